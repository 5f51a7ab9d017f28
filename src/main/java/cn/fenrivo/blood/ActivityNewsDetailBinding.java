/*
 * Binds the activity_newsdetail layout to two view models: a HeaderBarViewModel handed to the
 * included header, and a FragmentHomeViewModel whose obserNewsModel field supplies a news item's
 * create time. Two listener slots feed onFieldChange, each setting a bit in mDirtyFlags: slot 1
 * watches the FragmentHomeViewModel, and slot 0 watches its obserNewsModel field. executeBindings
 * clears the flags and re-reads the field. It formats the create time twice with
 * DateTimeUtils.getDateTime and writes both strings to TextViews. Then it passes the header model
 * on and flushes the header. The other public views are only exposed, not bound.
 */
package cn.fenrivo.blood;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.fenrivo.blood.common.DateTimeUtils;
import cn.fenrivo.blood.databinding.IncludeHeaderBinding;
import cn.fenrivo.blood.model.NewsListModel;
import cn.fenrivo.blood.viewmodel.FragmentHomeViewModel;
import cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel;
import cn.fenrivo.widget.periscrope.FavorLayout;

public class ActivityNewsDetailBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final TextView activityNewsdetailAuthor;
    public final IncludeHeaderBinding activityNewsdetailHeader;
    public final TextView activityNewsdetailTime;
    public final TextView activityNewsdetailTitle;
    public final WebView activityNewsdetailWebview;
    public final FavorLayout activitynewsZan;
    private FragmentHomeViewModel mFragmentHomeViewMod;
    private HeaderBarViewModel mHeaderBarViewModel;
    private final RelativeLayout mboundView1;
    private long mDirtyFlags;
    public final ScrollView pagerScrollview;
    public final TextView visit;
    public final TextView visitcount;

    static {
        // Ten slots: 0 is the FavorLayout root; 1 is the RelativeLayout that holds the header
        // include at slot 4; 2 and 3 are the two date TextViews; 5 to 9 are the views found by id.
        sIncludes = new IncludedLayouts(10);
        sIncludes.setIncludes(1, new String[]{"include_header"}, new int[]{4}, new int[]{R.layout.include_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pager_scrollview, 5);
        sViewsWithIds.put(R.id.activity_newsdetail_title, 6);
        sViewsWithIds.put(R.id.visit, 7);
        sViewsWithIds.put(R.id.visitcount, 8);
        sViewsWithIds.put(R.id.activity_newsdetail_webview, 9);
    }

    public ActivityNewsDetailBinding(DataBindingComponent bindingComponent, View root) {
        // The 2 is the number of observed local slots, matching the two cases in onFieldChange.
        super(bindingComponent, root, 2);
        this.mDirtyFlags = -1;
        // Fills the array at the slot indexes from the static block; every cast below depends on
        // them.
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.activityNewsdetailAuthor = (TextView) bindings[2];
        // Clears layout tags on the views this binding itself addresses: the two date TextViews,
        // the root and slot 1.
        this.activityNewsdetailAuthor.setTag(null);
        this.activityNewsdetailHeader = (IncludeHeaderBinding) bindings[4];
        this.activityNewsdetailTime = (TextView) bindings[3];
        this.activityNewsdetailTime.setTag(null);
        this.activityNewsdetailTitle = (TextView) bindings[6];
        this.activityNewsdetailWebview = (WebView) bindings[9];
        this.activitynewsZan = (FavorLayout) bindings[0];
        this.activitynewsZan.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.pagerScrollview = (ScrollView) bindings[5];
        this.visit = (TextView) bindings[7];
        this.visitcount = (TextView) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 is the full-invalidate bit. The others are 1 for a change in the news field, 2
            // for the FragmentHomeViewModel and 4 for the header model.
            this.mDirtyFlags = 8;
        }
        this.activityNewsdetailHeader.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.activityNewsdetailHeader.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 36 selects the FragmentHomeViewModel and 38 the header model; any other id returns
        // false. Both casts are unchecked and throw ClassCastException on a wrong type.
        switch (variableId) {
            case 36:
                setFragmentHomeViewModel((FragmentHomeViewModel) variable);
                break;
            case 38:
                setHeaderBarViewModel((HeaderBarViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setHeaderBarViewModel(HeaderBarViewModel HeaderBarViewModel) {
        this.mHeaderBarViewModel = HeaderBarViewModel;
        synchronized (this) {
            // Bit 4 touches only the header, not the date text.
            this.mDirtyFlags |= 4;
        }
        super.requestRebind();
    }

    public HeaderBarViewModel getHeaderBarViewModel() {
        return this.mHeaderBarViewModel;
    }

    public void setFragmentHomeViewModel(FragmentHomeViewModel FragmentHomeViewModel) {
        // Moves the slot 1 listener onto the new view model, so its change events reach
        // onFieldChange.
        updateRegistration(1, FragmentHomeViewModel);
        this.mFragmentHomeViewMod = FragmentHomeViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        super.requestRebind();
    }

    public FragmentHomeViewModel getFragmentHomeViewModel() {
        return this.mFragmentHomeViewMod;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the obserNewsModel field registered in executeBindings; slot 1 is the
                // view model registered in setFragmentHomeViewModel.
                return onChangeOneWayObserN((ObservableField) object, fieldId);
            case 1:
                return onChangeFragmentHome((FragmentHomeViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeOneWayObserN(ObservableField<NewsListModel> observableField, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 dirties the binding; any other id returns false and changes nothing.
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeFragmentHome(FragmentHomeViewModel FragmentHomeViewModel, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // Uses the same bit as replacing the model, so the next pass re-reads
                    // obserNewsModel from it.
                    this.mDirtyFlags |= 2;
                }
                return true;
            default:
                return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Copy and reset under the lock, so a change arriving mid-pass sets bits for another
            // pass.
            this.mDirtyFlags = 0;
        }
        HeaderBarViewModel headerBarViewModel = this.mHeaderBarViewModel;
        NewsListModel obserNewsModelGet = null;
        int obserNewsModelGetCreateTime = 0;
        String activityNewsdetailAuthorJavaLangStringDateTimeUtilsGetDateTimeObserN = null;
        String activityNewsdetailTimeJavaLangStringObserNewsModelCreateTimeJavaLangStringDateTimeUtilsGetDateTime = null;
        FragmentHomeViewModel fragmentHomeViewModel = this.mFragmentHomeViewMod;
        ObservableField<NewsListModel> obserNewsModel = null;
        // Mask 11 is bits 1, 2 and 8: a new field value, a new or changed view model, or a full
        // invalidate. For example, flags 4 (header model only) gives 4 & 11 = 0, so this block and
        // the text writes are skipped.
        if ((dirtyFlags & 11) != 0) {
            if (fragmentHomeViewModel != null) {
                obserNewsModel = fragmentHomeViewModel.obserNewsModel;
            }
            // Re-points slot 0 at the field of the current view model, so a model swapped in later
            // is observed. With no view model the field passed is null.
            updateRegistration(0, obserNewsModel);
            if (obserNewsModel != null) {
                obserNewsModelGet = obserNewsModel.get();
            }
            if (obserNewsModelGet != null) {
                // createTime stays 0 when the view model, the field or its value is null, and that
                // 0 is still formatted below.
                obserNewsModelGetCreateTime = obserNewsModelGet.createTime;
            }
            // activityNewsdetailAuthor receives month, day and hour:minute, while
            // activityNewsdetailTime receives only month and day.
            activityNewsdetailAuthorJavaLangStringDateTimeUtilsGetDateTimeObserN = DateTimeUtils.getDateTime(obserNewsModelGetCreateTime, "MM-dd kk:mm");
            activityNewsdetailTimeJavaLangStringObserNewsModelCreateTimeJavaLangStringDateTimeUtilsGetDateTime = DateTimeUtils.getDateTime(obserNewsModelGetCreateTime, "MM-dd");
        }
        if ((dirtyFlags & 11) != 0) {
            this.activityNewsdetailAuthor.setText(activityNewsdetailAuthorJavaLangStringDateTimeUtilsGetDateTimeObserN);
            this.activityNewsdetailTime.setText(activityNewsdetailTimeJavaLangStringObserNewsModelCreateTimeJavaLangStringDateTimeUtilsGetDateTime);
        }
        // Mask 12 is bits 4 and 8, so the header is updated after setHeaderBarViewModel or
        // invalidateAll, but not on news changes: flags 1 gives 1 & 12 = 0.
        if ((12 & dirtyFlags) != 0) {
            this.activityNewsdetailHeader.setHeaderBarViewModel(headerBarViewModel);
        }
        // Runs on every pass, so the header's own pending changes apply together with this
        // binding's.
        this.activityNewsdetailHeader.executePendingBindings();
    }

    public static ActivityNewsDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityNewsDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into the given parent and returns the binding
        // created for its root.
        return (ActivityNewsDetailBinding) DataBindingUtil.inflate(inflater, R.layout.activity_newsdetail, root, attachToRoot, bindingComponent);
    }

    public static ActivityNewsDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityNewsDetailBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, then binds the new root view.
        return bind(inflater.inflate(R.layout.activity_newsdetail, null, false), bindingComponent);
    }

    public static ActivityNewsDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityNewsDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view tagged as the activity_newsdetail root is accepted; a null or different tag
        // throws a RuntimeException that includes the tag.
        if ("layout/activity_newsdetail_0".equals(view.getTag())) {
            return new ActivityNewsDetailBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
