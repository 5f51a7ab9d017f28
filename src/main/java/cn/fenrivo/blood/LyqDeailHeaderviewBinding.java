/*
 * Binds the detail header layout's views to a LyqDetailViewModel and the observables it holds. One
 * dirty bit per watched value means a rebind touches only the views that depend on changed values.
 * A caller gets an instance from inflate or bind, then supplies the model through
 * setLyqDetailViewModel or setVariable, which registers it in slot 4 and schedules a rebind.
 * executeBindings takes and clears the dirty mask, re-reads only the flagged observables and
 * re-registers each in its slot, then writes text, images and the share listener. onFieldChange
 * turns later observable changes back into dirty bits, and the cycle repeats.
 */
package cn.fenrivo.blood;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.fenrivo.blood.control.CommentsTo;
import cn.fenrivo.blood.model.AggregatorModel;
import cn.fenrivo.blood.viewmodel.base.BindAdapter;
import cn.fenrivo.blood.viewmodel.LyqDetailViewModel;
import cn.fenrivo.widget.periscrope.FavorLayout;

public class LyqDeailHeaderviewBinding extends ViewDataBinding {

    /**
     * No included sub-layouts, so mapBindings has no nested bindings to create.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    /**
     * Views that have an id but no binding expression, mapped to slots 10 to 13 of the bindings
     * array; slots 0 to 9 are the bound views found through layout tags.
     */
    private static final SparseIntArray sViewsWithIds =
            new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.lyq_detail_likecontainer, 10);
        sViewsWithIds.put(R.id.lly_seen, 11);
        sViewsWithIds.put(R.id.lyq_lly_like, 12);
        sViewsWithIds.put(R.id.lyq_comments_to, 13);
    }

    /**
     * Views in slots 10 to 13 are exposed only for callers; executeBindings never writes to them.
     */
    public final LinearLayout llySeen;
    public final CommentsTo lyqCommentsTo;
    public final TextView lyqDetail;
    public final FavorLayout lyqDetailLikecontainer;
    public final ImageView lyqHead;
    public final ImageView lyqImgLike;
    public final TextView lyqLike;
    public final LinearLayout lyqLlyLike;
    public final LinearLayout lyqLlyShare;
    public final TextView lyqNickname;
    public final ImageView lyqPhoto;
    public final TextView lyqSeen;
    public final TextView lyqTime;
    /**
     * May be null; every read in executeBindings then falls back to null, 0 or false.
     */
    private LyqDetailViewModel mLyqDetailViewModel;
    /**
     * Bit layout: 0x1 oisLiked, 0x2 oUserName, 0x4 oDescription, 0x8 oPhotoTime, 0x10 the model,
     * 0x20 oPhotoUrl, 0x40 oVisitCount, 0x80 oUserPhoto, 0x100 oLikeCount, 0x200 full refresh.
     * Starts as -1L so hasPendingBindings is true until the constructor's invalidateAll narrows it
     * to 0x200.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout mboundView0;


    public LyqDeailHeaderviewBinding(DataBindingComponent bindingComponent, View root) {
        // The 9 is the number of observable slots, matching local field ids 0 to 8 handled in
        // onFieldChange.
        super(bindingComponent, root, 9);
        // 14 is the total number of views: the root at 0, bound views at 1 to 9, and the four
        // id-only views at 10 to 13.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.llySeen = (LinearLayout) bindings[11];
        this.lyqCommentsTo = (CommentsTo) bindings[13];
        this.lyqDetail = (TextView) bindings[6];
        // Clears the tag that mapBindings used to find this view; the id-only views such as
        // llySeen keep theirs.
        this.lyqDetail.setTag(null);
        this.lyqDetailLikecontainer = (FavorLayout) bindings[10];
        this.lyqHead = (ImageView) bindings[7];
        this.lyqHead.setTag(null);
        this.lyqImgLike = (ImageView) bindings[3];
        this.lyqImgLike.setTag(null);
        this.lyqLike = (TextView) bindings[4];
        this.lyqLike.setTag(null);
        this.lyqLlyLike = (LinearLayout) bindings[12];
        this.lyqLlyShare = (LinearLayout) bindings[5];
        this.lyqLlyShare.setTag(null);
        this.lyqNickname = (TextView) bindings[8];
        this.lyqNickname.setTag(null);
        this.lyqPhoto = (ImageView) bindings[1];
        this.lyqPhoto.setTag(null);
        this.lyqSeen = (TextView) bindings[2];
        this.lyqSeen.setTag(null);
        this.lyqTime = (TextView) bindings[9];
        this.lyqTime.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view so the data binding library can find it from the
        // view later.
        setRootTag(root);
        // Sets the 0x200 bit, which every mask in executeBindings includes, so the first pass
        // writes every bound view.
        invalidateAll();
    }

    /**
     * Each inflate overload ends in one of two paths: DataBindingUtil.inflate, or a plain inflate
     * with no parent followed by bind.
     */
    public static LyqDeailHeaderviewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static LyqDeailHeaderviewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (LyqDeailHeaderviewBinding)DataBindingUtil.<LyqDeailHeaderviewBinding>inflate(inflater, R.layout.activity_lyq_detail_headerview, root, attachToRoot, bindingComponent);
    }
    public static LyqDeailHeaderviewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static LyqDeailHeaderviewBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_lyq_detail_headerview, null, false), bindingComponent);
    }
    public static LyqDeailHeaderviewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static LyqDeailHeaderviewBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; a view inflated from any other layout throws, and
        // the message names the tag it found.
        if (!"layout/activity_lyq_detail_headerview_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LyqDeailHeaderviewBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        // Uses the same lock under which executeBindings reads and clears mDirtyFlags.
        synchronized(this) {
                // Assigns rather than ORs: 0x200 is in every mask, so earlier bits add nothing.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from the moment any bit is set until executeBindings clears the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 52 is accepted; any other id returns false, so the caller can tell the variable
        // was not consumed.
        boolean variableSet = true;
        switch (variableId) {
            case 52 :
                setLyqDetailViewModel((LyqDetailViewModel) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setLyqDetailViewModel(LyqDetailViewModel LyqDetailViewModel) {
        // Moves slot 4's listener from the old model to the new one (a null model just drops it).
        // Bit 0x10 is in every mask, so all values derived from the model are re-read.
        updateRegistration(4, LyqDetailViewModel);
        this.mLyqDetailViewModel = LyqDetailViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Schedules executeBindings instead of running it now, so several setter calls in a row
        // collapse into one pass.
        super.requestRebind();
    }
    public LyqDetailViewModel getLyqDetailViewModel() {
        return mLyqDetailViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, so the switch mirrors the bit
        // layout of mDirtyFlags. Each handler returns true only for fieldId 0, the id these
        // observables report when their value changes. True asks the base class to rebind; an
        // unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeOneWayOisLik((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeOneWayOUserN((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeOneWayODescr((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeOneWayOPhoto((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeLyqDetailVie((LyqDetailViewModel) object, fieldId);
            case 5 :
                return onChangeOneWayOPhoto1((ObservableField<String>) object, fieldId);
            case 6 :
                return onChangeOneWayOVisit((ObservableInt) object, fieldId);
            case 7 :
                return onChangeOneWayOUserP((ObservableField<String>) object, fieldId);
            case 8 :
                return onChangeOneWayOLikeC((ObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * This and the handlers below each OR their own bit under the lock. For example, a change to
     * the liked flag sets 0x1, which only the 0x211 mask picks up, so only the like icon is
     * redrawn.
     */
    private boolean onChangeOneWayOisLik(ObservableBoolean OneWayOisLik, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeOneWayOUserN(ObservableField<String> OneWayOUserN, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeOneWayODescr(ObservableField<String> OneWayODescr, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeOneWayOPhoto(ObservableField<String> OneWayOPhoto, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * For the model itself, only a whole-object notification counts; notifications for a specific
     * property return false and cause no rebind.
     */
    private boolean onChangeLyqDetailVie(LyqDetailViewModel LyqDetailVie, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeOneWayOPhoto1(ObservableField<String> OneWayOPhoto1, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeOneWayOVisit(ObservableInt OneWayOVisit, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeOneWayOUserP(ObservableField<String> OneWayOUserP, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeOneWayOLikeC(ObservableInt OneWayOLikeC, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshots and clears the mask under the lock. A change that arrives while this pass runs
        // sets fresh bits and triggers another pass, so it is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when the model or an observable is null: null
        // text, 0 counts, and the not-liked icon.
        ObservableBoolean oisLikedObservable = null;
        String visitCountText = null;
        String photoTimeSbGet = null;
        int oVisitCountGet = 0;
        ObservableField<String> lyqDetailViewModelOUserName = null;
        ObservableField<String> lyqDetailViewModelODescrip = null;
        View.OnClickListener lyqDetailViewModelShare = null;
        AggregatorModel aggregatorModel = null;
        int oLikeCountGet = 0;
        String oUserPhotoGet = null;
        String oPhotoTimeGet = null;
        String likeCountText = null;
        String oUserNameGet = null;
        ObservableField<String> lyqDetailViewModelOPhotoTim = null;
        Drawable aggregatorModelOisLikedOisLikGetLyqImgLik = null;
        LyqDetailViewModel lyqDetailViewModel = mLyqDetailViewModel;
        String oPhotoUrlGet = null;
        boolean oisLikGet = false;
        ObservableField<String> lyqDetailViewModelOPhotoUrl = null;
        ObservableInt oVisitCountObservable = null;
        ObservableField<String> lyqDetailViewModelOUserPho = null;
        ObservableInt oLikeCountObservable = null;
        String oDescriptionGet = null;

        // 0x3ff covers bits 0x1 to 0x200, so any pending change means some value must be re-read.
        if ((dirtyFlags & 0x3ffL) != 0) {

            // 0x212 is full refresh 0x200, model 0x10 and user name 0x2. Each block below uses the
            // same pattern of 0x200, 0x10 and its own bit.
            if ((dirtyFlags & 0x212L) != 0) {
                if (lyqDetailViewModel != null) {
                    // read lyqDetailViewModel.oUserName
                    lyqDetailViewModelOUserName = lyqDetailViewModel.oUserName;
                }
                // Re-registers slot 1 on every read, so a replaced observable gets the listener
                // and the old one loses it; null just unregisters.
                updateRegistration(1, lyqDetailViewModelOUserName);
                if (lyqDetailViewModelOUserName != null) {
                    // read lyqDetailViewModel.oUserName.get()
                    oUserNameGet = lyqDetailViewModelOUserName.get();
                }
            }
            if ((dirtyFlags & 0x214L) != 0) {
                if (lyqDetailViewModel != null) {
                    // read lyqDetailViewModel.oDescription
                    lyqDetailViewModelODescrip = lyqDetailViewModel.oDescription;
                }
                updateRegistration(2, lyqDetailViewModelODescrip);
                if (lyqDetailViewModelODescrip != null) {
                    // read lyqDetailViewModel.oDescription.get()
                    oDescriptionGet = lyqDetailViewModelODescrip.get();
                }
            }
            // The share listener is not observable and gets no slot, so only a model change or a
            // full refresh updates it.
            if ((dirtyFlags & 0x210L) != 0 && lyqDetailViewModel != null) {
                // read lyqDetailViewModel.share
                lyqDetailViewModelShare = lyqDetailViewModel.share;
            }
            // 0x351 is the union of the three masks below (0x211, 0x250, 0x310), so
            // aggregatorModel is read once for all of them. It is not observed itself; replacing
            // it on the model shows only after a model or full-refresh bit.
            if ((dirtyFlags & 0x351L) != 0) {
                if (lyqDetailViewModel != null) {
                    // read lyqDetailViewModel.aggregatorModel
                    aggregatorModel = lyqDetailViewModel.aggregatorModel;
                }

                // 0x211 is full refresh, model and liked bits. A true liked value selects
                // lyq_like_red; false or a null observable selects lyq_like.
                if ((dirtyFlags & 0x211L) != 0) {
                        if (aggregatorModel != null) {
                            // read aggregatorModel.oisLiked
                            oisLikedObservable = aggregatorModel.oisLiked;
                        }
                        updateRegistration(0, oisLikedObservable);
                        if (oisLikedObservable != null) {
                            // read aggregatorModel.oisLiked.get()
                            oisLikGet = oisLikedObservable.get();
                        }
                    if((dirtyFlags & 0x211L) != 0) {
                        if(oisLikGet) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }

                        // read oisLiked.get() ? @drawable/lyq_like_red : @drawable/lyq_like
                        aggregatorModelOisLikedOisLikGetLyqImgLik = oisLikGet ? getDrawableFromResource(lyqImgLike, R.drawable.lyq_like_red) : getDrawableFromResource(lyqImgLike, R.drawable.lyq_like);
                }
                // 0x250 is full refresh, model and visit-count bits. The count is wrapped in
                // brackets: 12 becomes "(12)", and a null observable gives "(0)".
                if ((dirtyFlags & 0x250L) != 0) {
                    if (aggregatorModel != null) {
                        // read aggregatorModel.oVisitCount
                        oVisitCountObservable = aggregatorModel.oVisitCount;
                    }
                    updateRegistration(6, oVisitCountObservable);
                    if (oVisitCountObservable != null) {
                        // read aggregatorModel.oVisitCount.get()
                        oVisitCountGet = oVisitCountObservable.get();
                    }
                    // read ("(" + aggregatorModel.oVisitCount.get() + ")")
                    String visitCountOpen = "(" + oVisitCountGet;
                    visitCountText = visitCountOpen + ")";
                }
                // 0x310 is full refresh, model and like-count bits, with the same bracket format:
                // 5 becomes "(5)".
                if ((dirtyFlags & 0x310L) != 0) {
                    if (aggregatorModel != null) {
                        // read aggregatorModel.oLikeCount
                        oLikeCountObservable = aggregatorModel.oLikeCount;
                    }
                    updateRegistration(8, oLikeCountObservable);
                    if (oLikeCountObservable != null) {
                        // read aggregatorModel.oLikeCount.get()
                        oLikeCountGet = oLikeCountObservable.get();
                    }
                    // read ("(" + aggregatorModel.oLikeCount.get() + ")")
                    String likeCountOpen = "(" + oLikeCountGet;
                    likeCountText = likeCountOpen + ")";
                }
            }
            // 0x218 is full refresh, model and photo-time bits. The text is 于, then the time, then
            // two spaces, then 留影; for example, "10:30" becomes "于10:30  留影".
            if ((dirtyFlags & 0x218L) != 0) {
                if (lyqDetailViewModel != null) {
                    // read lyqDetailViewModel.oPhotoTime
                    lyqDetailViewModelOPhotoTim = lyqDetailViewModel.oPhotoTime;
                }
                updateRegistration(3, lyqDetailViewModelOPhotoTim);
                if (lyqDetailViewModelOPhotoTim != null) {
                    // read lyqDetailViewModel.oPhotoTime.get()
                    oPhotoTimeGet = lyqDetailViewModelOPhotoTim.get();
                }
                // read (("于" + lyqDetailViewModel.oPhotoTime.get()) + "  留影")
                String photoTime = "于" + oPhotoTimeGet;
                photoTimeSbGet = photoTime + "  留影";
            }
            // 0x230 is full refresh, model and photo-URL bits, re-registered in slot 5.
            if ((dirtyFlags & 0x230L) != 0) {
                if (lyqDetailViewModel != null) {
                    // read lyqDetailViewModel.oPhotoUrl
                    lyqDetailViewModelOPhotoUrl = lyqDetailViewModel.oPhotoUrl;
                }
                updateRegistration(5, lyqDetailViewModelOPhotoUrl);
                if (lyqDetailViewModelOPhotoUrl != null) {
                    // read lyqDetailViewModel.oPhotoUrl.get()
                    oPhotoUrlGet = lyqDetailViewModelOPhotoUrl.get();
                }
            }
            // 0x290 is full refresh, model and user-photo bits, re-registered in slot 7.
            if ((dirtyFlags & 0x290L) != 0) {
                if (lyqDetailViewModel != null) {
                    // read lyqDetailViewModel.oUserPhoto
                    lyqDetailViewModelOUserPho = lyqDetailViewModel.oUserPhoto;
                }
                updateRegistration(7, lyqDetailViewModelOUserPho);
                if (lyqDetailViewModelOUserPho != null) {
                    // read lyqDetailViewModel.oUserPhoto.get()
                    oUserPhotoGet = lyqDetailViewModelOUserPho.get();
                }
            }
        }
        // All reads finish before any view is written. Each write reuses the mask of the value it
        // shows, so a view is touched only when that value was re-read.
        if ((dirtyFlags & 0x214L) != 0) {
            this.lyqDetail.setText(oDescriptionGet);
        }
        if ((dirtyFlags & 0x290L) != 0) {
            // Passes the avatar URL, possibly null, to BindAdapter together with the default_head
            // drawable.
            BindAdapter.bindImageViewwithdef(this.lyqHead, oUserPhotoGet, getDrawableFromResource(this.lyqHead, R.drawable.default_head));
        }
        if ((dirtyFlags & 0x211L) != 0) {
            // Uses the drawable picked in the 0x211 block.
            ImageViewBindingAdapter.setImageDrawable(this.lyqImgLike, aggregatorModelOisLikedOisLikGetLyqImgLik);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            this.lyqLike.setText(likeCountText);
        }
        if ((dirtyFlags & 0x210L) != 0) {
            // With a null model the listener is null, which removes any earlier click handler from
            // the share row.
            this.lyqLlyShare.setOnClickListener(lyqDetailViewModelShare);
        }
        if ((dirtyFlags & 0x212L) != 0) {
            this.lyqNickname.setText(oUserNameGet);
        }
        if ((dirtyFlags & 0x230L) != 0) {
            // Same adapter as the avatar, but with the photo URL and the def_photo drawable.
            BindAdapter.bindImageViewwithdef(this.lyqPhoto, oPhotoUrlGet, getDrawableFromResource(this.lyqPhoto, R.drawable.def_photo));
        }
        if ((dirtyFlags & 0x250L) != 0) {
            // Shows the bracketed visit count built in the 0x250 block.
            this.lyqSeen.setText(visitCountText);
        }
        if ((dirtyFlags & 0x218L) != 0) {
            // Shows the time sentence built in the 0x218 block.
            this.lyqTime.setText(photoTimeSbGet);
        }
    }

}
