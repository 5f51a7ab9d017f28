/*
 * A lazily created, process-wide registry that maps a tag string to a BaseViewModel, so a page can
 * store its view model and fetch it back later by tag. Pushing a tag that already maps to a model
 * keeps the first one, so removeViewModel must run before a new model can be stored under that
 * tag.
 */
package cn.fenrivo.blood.viewmodel.base;

import java.util.HashMap;

/**
 * 页面栈虚拟机管理者
 */
public class ViewModelManager {

    private ViewModelManager() {

    }

    private HashMap<String, BaseViewModel> mViewModelList = new HashMap<>();

    private static ViewModelManager sModelManager = null;

    /**
     * @return SModelManager
     */
    public static ViewModelManager getViewModelManager() {
        if (sModelManager == null) {
            sModelManager = new ViewModelManager();
        }
        return sModelManager;
    }

    /**
     * 进入虚拟机栈
     * @param tag
     * @param viewModel
     */
    public void pushViewModel(String tag, BaseViewModel viewModel) {
        if(mViewModelList.get(tag) == null) {
            mViewModelList.put(tag, viewModel);
        }
    }

    /**
     * 获取fragment 所对应的view Model数据
     * @param tag tag
     * @return fragment所对应的view model
     */
    public BaseViewModel getViewModel(String tag) {
        // Returns null for a tag that was never pushed or has been removed.
        return mViewModelList.get(tag);
    }

    /**
     * 不需要保存的时候，清除fragment与viewModel之间的关联关系
     * @param tag
     */
    public void removeViewModel(String tag) {
        mViewModelList.remove(tag);
    }

}
