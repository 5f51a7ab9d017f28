/*
 * Base for the view models. It gives subclasses the context, the app and state singletons,
 * resources, an action listener and a list of RxJava observers. Unless told otherwise, the
 * constructor registers each instance with ViewModelManager. The paging callback turns a
 * ListPagesModel's first and last flags into string codes for the listener. The sendEven variants
 * wrap a caller's source in an Observable and subscribe every observer registered so far through
 * evenCreate, so observers must be added before sending.
 */
package cn.fenrivo.blood.viewmodel.base;

import android.content.Context;
import android.content.res.Resources;
import android.databinding.BaseObservable;
import android.graphics.drawable.Drawable;

import cn.fenrivo.blood.app.AppContext;
import cn.fenrivo.blood.app.AppStates;
import cn.fenrivo.blood.common.ObjectUtils;
import cn.fenrivo.blood.model.ListPagesModel;
import cn.fenrivo.widget.utils.StringUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;

public class BaseViewModel<T> extends BaseObservable implements Serializable {
    protected Context gContext;
    protected AppContext appContext;

    protected IactionListener iactionListener;
    public AppStates appStates;
    public Resources res;
    public String TAG_ACTIVITY_NAME;
    /**
     * Observers added by evenCreate; each send subscribes all of them at that moment.
     */
    private ArrayList<Observer<T>> mObservers = new ArrayList<>();

    public BaseViewModel(Context context) {
        this(context, true);
    }

    /**
     * isManager false skips the ViewModelManager registration.
     */
    public BaseViewModel(Context context, boolean isManager) {
        this.gContext = context;
        this.appContext = AppContext.getInstance();
        this.appStates = AppStates.getInstance();
        // Resources are taken once from the construction context; setContext does not refresh
        // them.
        this.res = gContext.getResources();
        if (isManager) {
            // Registered under the fully qualified class name.
            ViewModelManager.getViewModelManager().pushViewModel(getClass().getName(), this);
        }
    }

    /**
     * Replaces only the context; res still refers to the resources fetched in the constructor.
     */
    public void setContext(Context mContext) {
        this.gContext = mContext;
    }

    public void setActionListener(IactionListener listener) {
        this.iactionListener = listener;
    }

    /**
     * 获取字符串资源
     *
     * @return
     */
    public String getString(int resouceId) {
        return res.getString(resouceId);
    }

    /**
     * 获取图片资源
     *
     * @param resourceId
     * @return
     */
    public Drawable getDrawble(int resourceId) {
        return res.getDrawable(resourceId);
    }


    /**
     * 分页方法回调
     *
     * @param listPagesModel
     */
    public void callbackSuccessWithPage(ListPagesModel listPagesModel) {
        callbackSuccessWithPage(listPagesModel, null);
    }

    /**
     * A null or empty endFlag becomes an empty suffix. Both-first-and-last is tested before first
     * alone, so a single page is not reported as only first. For example, a first and last page
     * with endFlag _a sends page_success_first_and_last_a, and an empty model sends page_empty_a
     * through failCallback.
     */
    public void callbackSuccessWithPage(ListPagesModel listPagesModel, String endFlag) {
        if (iactionListener != null) {
            if (StringUtils.isEmpty(endFlag)) endFlag = "";
            if (ObjectUtils.isEmpty(listPagesModel)) {
                iactionListener.failCallback("page_empty" + endFlag);
            } else if (listPagesModel.first && listPagesModel.last) {
                iactionListener.successCallback("page_success_first_and_last" + endFlag);
            } else if (listPagesModel.first) {
                iactionListener.successCallback("page_success_first" + endFlag);
            } else if (listPagesModel.last) {
                iactionListener.successCallback("page_success_nomore" + endFlag);
            } else {
                iactionListener.successCallback("page_success" + endFlag);
            }
        }
    }

    //初始化订阅事件,发送事件，非清理
    public void sendEvenNewThread(ObservableOnSubscribe<T> observableOnSubscribe) {
        // The source runs on a new thread and emissions are delivered on the Android main thread.
        Observable<T> tObservable = Observable.create(observableOnSubscribe)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
        subscribe(tObservable);
    }

    public void sendEvenIoThread(ObservableOnSubscribe<T> observableOnSubscribe) {
        Observable<T> tObservable = Observable.create(observableOnSubscribe)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        subscribe(tObservable);
    }

    /**
     * Without subscribeOn, the source runs on whichever thread calls this method, at subscribe
     * time.
     */
    public void sendEven(ObservableOnSubscribe<T> observableOnSubscribe) {
        Observable<T> tObservable = Observable.create(observableOnSubscribe)
                .observeOn(AndroidSchedulers.mainThread());

        subscribe(tObservable);
    }

    /**
     * Observable.create is cold, so each observer runs the source separately: two registered
     * observers mean two runs, and none means no run.
     */
    private void subscribe(Observable<T> tObservable) {
        for (Observer<T> observer : mObservers) {
            tObservable.subscribe(observer);
        }
    }

    //移除订阅事件
    public boolean removeEven(Observer<T> tObserver) {
        // Returns true only if the observer was registered; subscriptions already made are not
        // disposed.
        return mObservers.remove(tObserver);
    }

    //清空订阅事件
    public void clearEven() {
        mObservers.clear();
    }

    //注册订阅事件
    public void evenCreate(Observer<T> tObserver) {
        mObservers.add(tObserver);
    }

}
