package cn.fenrivo.blood.app;

import android.app.Activity;

import cn.fenrivo.blood.activity.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/**
 * Stack of the open pages: BaseActivity adds itself in onCreate and removes itself in onDestroy;
 * React Native pages are kept in a list of their own.
 */
public class AppManager {
    private static AppManager instance;
    private final Stack<BaseActivity> activityStack = new Stack<>();
    private final List<Activity> rnActivityList = new ArrayList<>();

    public static synchronized AppManager getAppManager() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    public void addActivity(BaseActivity activity) {
        activityStack.add(activity);
    }

    public void removeActivityOfStack(Activity activity) {
        activityStack.remove(activity);
    }

    public void addRNActivity(Activity activity) {
        rnActivityList.add(activity);
    }

    public void removeRNActivity(Activity activity) {
        rnActivityList.remove(activity);
    }

    /**
     * The page on top of the stack, null when none is open.
     */
    public BaseActivity currentActivity() {
        return activityStack.isEmpty() ? null : activityStack.lastElement();
    }

    public int getLength() {
        return activityStack.size();
    }

    /**
     * The newest open page of that class, null when none is open.
     */
    @SuppressWarnings("unchecked")
    public <T extends Activity> T getActivity(Class<T> cls) {
        for (int i = activityStack.size() - 1; i >= 0; i--) {
            if (activityStack.get(i).getClass().equals(cls)) {
                return (T) activityStack.get(i);
            }
        }
        for (int i = rnActivityList.size() - 1; i >= 0; i--) {
            Activity activity = rnActivityList.get(i);
            if (activity.getClass().equals(cls)) {
                return (T) activity;
            }
        }
        return null;
    }

    /**
     * The open React Native page of that class, null when none is open.
     */
    @SuppressWarnings("unchecked")
    public <T extends Activity> T getRNActivity(Class<T> cls) {
        for (Activity activity : rnActivityList) {
            if (activity.getClass().equals(cls)) {
                return (T) activity;
            }
        }
        return null;
    }

    public boolean containsActivity(Class<?> cls) {
        return indexOf(cls) >= 0;
    }

    /**
     * Whether the page on top of the stack is of that class.
     */
    public boolean isCurrentOfLaset(Class<?> cls) {
        BaseActivity current = currentActivity();
        return current != null && current.getClass().equals(cls);
    }

    public void finishActivity() {
        finishActivity(currentActivity());
    }

    public void finishActivity(Activity activity) {
        if (activity != null) {
            activityStack.remove(activity);
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * Finishes every open page of the given classes.
     */
    public void finishActivity(Class<?>... classes) {
        for (BaseActivity activity : new ArrayList<>(activityStack)) {
            for (Class<?> cls : classes) {
                if (activity.getClass().equals(cls)) {
                    finishActivity(activity);
                }
            }
        }
    }

    public void finishActivity(String className) {
        for (BaseActivity activity : new ArrayList<>(activityStack)) {
            if (activity.getClass().getName().equals(className)) {
                finishActivity(activity);
            }
        }
    }

    /**
     * Finishes the older pages of that class, keeping the newest one.
     */
    public void finishOldActivity(Class<?> cls) {
        int newest = indexOf(cls);
        for (int i = newest - 1; i >= 0; i--) {
            if (activityStack.get(i).getClass().equals(cls)) {
                finishActivity(activityStack.get(i));
            }
        }
    }

    /**
     * Finishes the older pages of the current page's class.
     */
    public void finishOldCurrentActivity() {
        BaseActivity current = currentActivity();
        if (current != null) {
            finishOldActivity(current.getClass());
        }
    }

    /**
     * Finishes the page below the current one.
     */
    public void finishPreviousActivity() {
        finishActivityForLength(1);
    }

    /**
     * Finishes the count pages right below the current one.
     */
    public void finishActivityForLength(int count) {
        int top = activityStack.size() - 1;
        for (int i = top - 1; i >= 0 && i >= top - count; i--) {
            finishActivity(activityStack.get(i));
        }
    }

    /**
     * Finishes the pages lying between the newest page of class from and the newest page of class
     * to, both kept.
     */
    public void finishActivityToActivity(Class<?> from, Class<?> to) {
        int start = indexOf(from);
        int end = indexOf(to);
        if (start < 0 || end < 0) {
            return;
        }
        for (int i = end - 1; i > start; i--) {
            finishActivity(activityStack.get(i));
        }
    }

    public void finishAllActivity() {
        for (BaseActivity activity : new ArrayList<>(activityStack)) {
            finishActivity(activity);
        }
        for (Activity activity : new ArrayList<>(rnActivityList)) {
            activity.finish();
        }
        rnActivityList.clear();
    }

    private int indexOf(Class<?> cls) {
        for (int i = activityStack.size() - 1; i >= 0; i--) {
            if (activityStack.get(i).getClass().equals(cls)) {
                return i;
            }
        }
        return -1;
    }
}
