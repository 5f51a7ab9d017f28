package cn.fenrivo.blood.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import cn.fenrivo.blood.app.AppContext;
import cn.fenrivo.blood.activity.base.BaseActivity;
import cn.fenrivo.blood.app.AppStates;

/**
 * Fragment base: the app objects every page fragment uses, and the message hook through which
 * HomeActivity passes codes to its tabs.
 */
public class BaseFragment extends Fragment {
    protected Context gContext;
    protected AppContext appContext;
    protected AppStates appStates;
    protected Resources res;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        gContext = context;
        appContext = AppContext.getInstance();
        appStates = AppStates.getInstance();
        res = context.getResources();
    }

    /**
     * A message from the hosting activity (a code and its data); fragments override what they
     * handle.
     */
    public void onActivityForResult(String code, String data) {
    }

    public int getColor(@ColorRes int id) {
        return ContextCompat.getColor(gContext, id);
    }

    /** As BaseActivity's: the update and login filters of AppContext pick the started class. */
    public void startActivityForResult(Class<? extends BaseActivity> activity, int requestCode, Bundle bun) {
        if (appContext.isUseByUpdateIntercept(gContext, appStates)) {
            String className = appContext.loginPermissionFilter(gContext, activity.getName());
            Intent intent = new Intent();
            intent.setClassName(gContext, className);
            if (bun != null) {
                intent.putExtras(bun);
            }
            // Started from the activity, whose onActivityResult takes the result by this code.
            getActivity().startActivityForResult(intent, requestCode);
            appContext.onActivityAnim(getActivity(), className, true);
        }
    }
}
