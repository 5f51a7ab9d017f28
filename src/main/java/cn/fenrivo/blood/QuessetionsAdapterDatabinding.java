/*
 * Binds one question row of a list to its views. An item model supplies the photo, the name and a
 * date, an index is stored as the tag of the clickable row, and a view model receives clicks. Each
 * setter sets a bit in mDirtyFlags and asks for a rebind. executeBindings later takes and clears
 * those bits and rewrites only the views whose inputs changed. A row click goes through one shared
 * listener into _internalCallbackOnClick, which hands the clicked view and the current item to the
 * view model.
 */
package cn.fenrivo.blood;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.fenrivo.blood.common.DateTimeUtils;
import cn.fenrivo.blood.model.NomalQuestion;
import cn.fenrivo.blood.viewmodel.ServiceNomalQuestionViewModel;
import cn.fenrivo.blood.viewmodel.base.ImageBindAdapter;

import com.welvavik.lib.view.RoundImageView;

public class QuessetionsAdapterDatabinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps the comments layout's view id to binding slot 5, so mapBindings finds that view by its
     * id; the other views are found through the layout tags that the constructor clears
     * afterwards.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.comments_layout, 5);
    }

    @NonNull
    public final RelativeLayout commentsLayout;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final RelativeLayout mboundView1;
    @NonNull
    public final TextView newsDate;
    @NonNull
    public final RoundImageView newsIcon;
    @NonNull
    public final TextView newsName;
    @Nullable
    private NomalQuestion.QuestionModel mItem;
    @Nullable
    private int mIndex;
    @Nullable
    private ServiceNomalQuestionViewModel mViewModel;
    /**
     * Bits: 0x1 view model, 0x2 item, 0x4 index, 0x8 full rebind. The field starts at -1, but the
     * constructor's invalidateAll replaces that with 0x8.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public QuessetionsAdapterDatabinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The last argument reserves one observable slot; setViewModel uses it as slot 0.
        super(bindingComponent, root, 1);
        // Collects the layout's six views into an array indexed by slot: 0 is the root, 1 to 4 are
        // the tagged views, and 5 is the view found by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.commentsLayout = (RelativeLayout) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Each tag used for mapping is cleared once its view is captured.
        this.mboundView0.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.newsDate = (TextView) bindings[4];
        this.newsDate.setTag(null);
        this.newsIcon = (RoundImageView) bindings[2];
        this.newsIcon.setTag(null);
        this.newsName = (TextView) bindings[3];
        this.newsName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Schedules the first full pass, so the click listener is attached and every view is
        // filled before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because bit 0x8 alone passes every check in
            // executeBindings, so any other bits would add nothing.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Routes a variable id to its setter and returns false for any other id, so callers can
        // tell that this layout declares no such variable. For id 56 the object is unboxed from
        // Integer, so a null there throws.
        if (70 == variableId) {
            setItem((NomalQuestion.QuestionModel) variable);
        } else if (56 == variableId) {
            setIndex((Integer) variable);
        } else if (115 == variableId) {
            setViewModel((ServiceNomalQuestionViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The item is not registered as an observable, so the row refreshes only when a new item is
     * set here, not when fields inside it change.
     */
    public void setItem(@Nullable NomalQuestion.QuestionModel Item) {
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }

    @Nullable
    public NomalQuestion.QuestionModel getItem() {
        return mItem;
    }

    public void setIndex(int Index) {
        this.mIndex = Index;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }

    public int getIndex() {
        return mIndex;
    }

    public void setViewModel(@Nullable ServiceNomalQuestionViewModel ViewModel) {
        // Puts the view model in observable slot 0 and replaces any earlier registration there, so
        // whole-object change notifications from it reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(115);
        super.requestRebind();
    }

    @Nullable
    public ServiceNomalQuestionViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only slot registered here; returning true tells the base class that a
        // rebind is needed.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((ServiceNomalQuestionViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(ServiceNomalQuestionViewModel ViewModel, int fieldId) {
        // Only a whole-object notification marks the view model dirty; a change reported for a
        // single property id is ignored.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot and clears it under the lock, so a setter that runs after this point
        // sets fresh bits and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final NomalQuestion.QuestionModel item = mItem;
        String newsDateModelTime = null;
        java.lang.String newsIconModelPhoto = null;
        java.lang.String newsNameModelName = null;
        final int index = mIndex;
        final ServiceNomalQuestionViewModel viewModel = mViewModel;

        // 0xa means the item (0x2) or a full rebind (0x8). With a null item, photo and name stay
        // null and the time stays 0, so the date is formatted from zero milliseconds.
        if ((dirtyFlags & 0xaL) != 0) {
            // The seconds value is scaled to milliseconds before formatting as month-day; for
            // example, updateTime 86400 becomes 86,400,000.
            long newsDateModelTimeInt = 0L;

                if (item != null) {
                    // read item.photo
                    newsIconModelPhoto = item.photo;
                    // read item.updateTime
                    newsDateModelTimeInt = item.updateTime;
                    // read item.name
                    newsNameModelName = item.name;
                }

            // updateTime is in seconds
            newsDateModelTime = DateTimeUtils.getDateTime(newsDateModelTimeInt * 1000, "MM-dd");
        }

        // The listener never changes after construction, so it is attached only on a full pass.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
        }
        // 0xc means the index (0x4) or a full rebind (0x8). The row carries the index as its tag,
        // so the view passed to itemClick on a click holds the position.
        if ((dirtyFlags & 0xcL) != 0) {
            this.mboundView1.setTag(index);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.newsDate, newsDateModelTime);
            // Only the photo URL is bound; every other argument of bindImageViewAll is passed as
            // null.
            ImageBindAdapter.bindImageViewAll(this.newsIcon, newsIconModelPhoto, (Drawable) null,
                    (ImageBindAdapter.TransformationEnum) null, (String) null, (Integer) null, (AlphaAnimation) null);
            TextViewBindingAdapter.setText(this.newsName, newsNameModelName);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Reads the fields at click time, so the item and view model in use are the current ones,
        // not those from the last bind. With no view model the click does nothing, and a null item
        // is passed on as is.
        final NomalQuestion.QuestionModel item = mItem;
        final ServiceNomalQuestionViewModel viewModel = mViewModel;
        // viewModel != null
        final boolean viewModelJavaLangObjectNull = viewModel != null;


        if (viewModelJavaLangObjectNull) {

            viewModel.itemClick(callbackArg_0,item);
        }
    }

    @NonNull
    public static QuessetionsAdapterDatabinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static QuessetionsAdapterDatabinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the row layout and returns this binding for it.
        return DataBindingUtil.<QuessetionsAdapterDatabinding>inflate(inflater, R.layout.adapter_nomal_question, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static QuessetionsAdapterDatabinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static QuessetionsAdapterDatabinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the root gets no layout params from a container.
        return bind(inflater.inflate(R.layout.adapter_nomal_question, null, false), bindingComponent);
    }

    @NonNull
    public static QuessetionsAdapterDatabinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static QuessetionsAdapterDatabinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose root tag is not this layout's marker, because slot mapping
        // depends on that layout.
        if (!"layout/adapter_nomal_question_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new QuessetionsAdapterDatabinding(bindingComponent, view);
    }
}
