/*
 * Binds the question detail screen, which holds an included header and a WebView. The header bar
 * model is passed down to the included header binding. invalidateAll, hasPendingBindings and
 * executeBindings all forward to that child, so the two stay in step. The WebView is only exposed
 * as a public field, and no pass writes to it. The question view model is stored and marks a bit,
 * but executeBindings does not read it.
 */
package cn.fenrivo.blood;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import cn.fenrivo.blood.databinding.IncludeHeaderBinding;
import cn.fenrivo.blood.viewmodel.ServiceNomalQuestionViewModel;
import cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel;

/**
 * Binds activity_question_detail (view/NomalQuestionDetailActivity): the header and the answer's page.
 */
public class QuestionDetailBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final WebView questionDetail;
    private final IncludeHeaderBinding includeHeaderBinding;
    private final LinearLayout mboundView0;
    private HeaderBarViewModel mHeaderBarViewModel;
    private ServiceNomalQuestionViewModel mViewModel;
    private long mDirtyFlags = -1L;

    static {
        // Three binding slots: 0 is the root, 1 the included header and 2 the WebView. setIncludes
        // places include_header at index 1 under the root, and the WebView is mapped by its id to
        // index 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"include_header"},
                new int[]{1}, new int[]{R.layout.include_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.question_detail, 2);
    }

    public QuestionDetailBinding(DataBindingComponent bindingComponent, View root) {
        // No observed slots are reserved, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.questionDetail = (WebView) bindings[2];
        this.includeHeaderBinding = (IncludeHeaderBinding) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 is the full-rebind bit; together with bit 1 it forms mask 5 in
            // executeBindings.
            this.mDirtyFlags = 4;
        }
        // The included binding is invalidated too, so its views are rebound on the next pass
        // rather than waiting for changes of its own.
        this.includeHeaderBinding.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header include counts as pending here, so flushing this binding also
        // flushes the header.
        return this.includeHeaderBinding.hasPendingBindings();
    }

    public boolean setVariable(int variableId, Object variable) {
        // Any id not listed returns false, and a value of the wrong class throws
        // ClassCastException at the cast.
        switch (variableId) {
            case 38:
                setHeaderBarViewModel((HeaderBarViewModel) variable);
                return true;
            case 115:
                setViewModel((ServiceNomalQuestionViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    public void setHeaderBarViewModel(HeaderBarViewModel HeaderBarViewModel) {
        this.mHeaderBarViewModel = HeaderBarViewModel;
        synchronized (this) {
            // No notifyPropertyChanged call is made, so listeners on this binding's own properties
            // are not told about the new model.
            this.mDirtyFlags |= 1;
        }
        super.requestRebind();
    }

    public HeaderBarViewModel getHeaderBarViewModel() {
        return this.mHeaderBarViewModel;
    }

    public void setViewModel(ServiceNomalQuestionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        super.requestRebind();
    }

    public ServiceNomalQuestionViewModel getViewModel() {
        return this.mViewModel;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Mask 5 covers bit 1 (header model) and bit 4 (full rebind). Example: setViewModel alone
        // leaves the flags at 2. 2 & 5 is 0, so the header keeps its model and only the child's
        // pending pass runs.
        if ((dirtyFlags & 5) != 0) {
            this.includeHeaderBinding.setHeaderBarViewModel(this.mHeaderBarViewModel);
        }
        // Runs the child's pending bindings in this same pass, after its model may have been
        // replaced just above.
        this.includeHeaderBinding.executePendingBindings();
    }

    public static QuestionDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static QuestionDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (QuestionDetailBinding) DataBindingUtil.inflate(inflater, R.layout.activity_question_detail, root, attachToRoot, bindingComponent);
    }

    public static QuestionDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static QuestionDetailBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, then bind checks the root's tag.
        return bind(inflater.inflate(R.layout.activity_question_detail, null, false), bindingComponent);
    }

    public static QuestionDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static QuestionDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; any other view throws.
        if ("layout/activity_question_detail_0".equals(view.getTag())) {
            return new QuestionDetailBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
