/*
 * Binds one news-feed entry, a NewsDynamicModel, onto the adapter_dynamic row layout. Setters and
 * observable-field callbacks only mark bits in mDirtyFlags and request a rebind. executeBindings
 * later reads and clears those bits under the lock, then pushes text, visibility and images to the
 * cached views. The like count is the one live value: its ObservableField is registered in
 * listener slot 0, so a change to it redraws only the like label. Instances come from the static
 * inflate and bind methods, which need the root view to carry this layout's tag.
 */
package cn.fenrivo.blood.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.fenrivo.blood.R;
import cn.fenrivo.blood.model.AggregatorModel;
import cn.fenrivo.blood.BR;
import cn.fenrivo.blood.model.NewsDynamicModel;
import cn.fenrivo.blood.viewmodel.base.BindAdapter;

public class AdapterDynamicBinding extends ViewDataBinding {
    /**
     * There are no included sub-layouts, so mapBindings receives null here.
     */
    private static final IncludedLayouts sIncludes = null;
    /**
     * Views with an id but no binding expression are found by resource id. The numbers are their
     * slots in the bindings array, which become entries 12 and 13 in the constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView acitivitydynamicLoveImage;
    public final TextView acitivitydynamicTime;
    public final TextView adapterDynamicDescription;
    public final ImageView adapterDynamicImage;
    public final LinearLayout adapterDynamicLlphotoscontainer;
    public final LinearLayout adapterDynamicNewscontainer;
    public final LinearLayout adapterDynamicPhotocontainer;
    public final TextView adapterDynamicPhotosTitle;
    public final TextView adapterDynamicTitle;
    private NewsDynamicModel mItem;
    // 0x1: like count changed, 0x2: item set, 0x4: invalidate all
    private long mDirtyFlags = -1L;
    /**
     * The mboundView fields are bound views that have no public id. mboundView1 is the news block,
     * whose visibility is the opposite of the photo container's, and mboundView9 to mboundView11
     * are the three thumbnails.
     */
    private final LinearLayout mboundView0;
    private final LinearLayout mboundView1;
    private final ImageView mboundView10;
    private final ImageView mboundView11;
    private final ImageView mboundView9;

    static {
        sViewsWithIds.put(R.id.adapter_dynamic_newscontainer, 12);
        sViewsWithIds.put(R.id.adapter_dynamic_photocontainer, 13);
    }

    public AdapterDynamicBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observable-listener slot, slot 0, which executeBindings uses for the
        // like-count field.
        super(bindingComponent, root, 1);
        // Walks the inflated tree once and returns its 14 views indexed by binding slot. The casts
        // below rely on that slot order matching the layout.
        Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.acitivitydynamicLoveImage = (TextView) bindings[5];
        // Clears the tag that mapBindings used to locate this view, which leaves the view's tag
        // free.
        this.acitivitydynamicLoveImage.setTag(null);
        this.acitivitydynamicTime = (TextView) bindings[6];
        this.acitivitydynamicTime.setTag(null);
        this.adapterDynamicDescription = (TextView) bindings[4];
        this.adapterDynamicDescription.setTag(null);
        this.adapterDynamicImage = (ImageView) bindings[2];
        this.adapterDynamicImage.setTag(null);
        this.adapterDynamicLlphotoscontainer = (LinearLayout) bindings[7];
        this.adapterDynamicLlphotoscontainer.setTag(null);
        // The two id-only containers were located by id rather than by tag, so their tags are left
        // untouched.
        this.adapterDynamicNewscontainer = (LinearLayout) bindings[12];
        this.adapterDynamicPhotocontainer = (LinearLayout) bindings[13];
        this.adapterDynamicPhotosTitle = (TextView) bindings[8];
        this.adapterDynamicPhotosTitle.setTag(null);
        this.adapterDynamicTitle = (TextView) bindings[3];
        this.adapterDynamicTitle.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (ImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (ImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView9 = (ImageView) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // Forces a complete first bind as soon as every view field is assigned.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags rather than ORing them in, because 0x4 alone passes every mask
            // in executeBindings.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Only the item (BR.item, which RecyclerItemAdapter sets) is accepted; any other id
            // returns false and leaves the binding unchanged.
            case BR.item:
                setItem((NewsDynamicModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setItem(NewsDynamicModel Item) {
        // The field is assigned before the bit is set, so the pass that sees bit 0x2 reads the new
        // item. A null item is accepted and binds empty text and default images.
        this.mItem = Item;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        super.requestRebind();
    }

    public NewsDynamicModel getItem() {
        return this.mItem;
    }

    /**
     * Only local field 0, the like-count observable, is watched. Returning true tells the base
     * class that a rebind is needed.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeLikeCountMax((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only fieldId 0 counts as a change. It marks bit 0x1, so only the like label is redrawn.
     */
    private boolean onChangeLikeCountMax(ObservableField<String> likeCountMaxField, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are read and zeroed under the lock, so a setter that runs during this pass
            // sets fresh bits for the next pass instead of losing them.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        boolean likeCountMaxNotNull = false;
        AggregatorModel aggregatorModel = null;
        String thirdImgUrl = null;
        String visibilityType = null;
        String likeCountMax = null;
        NewsDynamicModel item = this.mItem;
        String description = null;
        String secondImgUrl = null;
        String imgUrl = null;
        String time = null;
        int newsVisibility = 0;
        String[] imgUrls = null;
        int photosVisibility = 0;
        String likeCountText = null;
        ObservableField<String> oLikeCountMax = null;
        String firstImgUrl = null;
        String title = null;
        // Mask 7 covers all three bits, so the like count is re-read after any change. Example: a
        // like update sets only 0x1, which passes here but fails the mask 6 test below, so the
        // title and images are left alone.
        if ((7 & dirtyFlags) != 0) {
            if (item != null) {
                aggregatorModel = item.aggregatorModel;
            }
            if (aggregatorModel != null) {
                oLikeCountMax = aggregatorModel.oLikeCountMax;
            }
            // Points listener slot 0 at the current item's field, so switching items follows the
            // new aggregator's count. With no item or no aggregator, null is passed.
            updateRegistration(0, oLikeCountMax);
            if (oLikeCountMax != null) {
                likeCountMax = oLikeCountMax.get();
            }
            likeCountMaxNotNull = likeCountMax != null;
            if ((7 & dirtyFlags) != 0) {
                if (likeCountMaxNotNull) {
                    dirtyFlags |= 256;
                } else {
                    dirtyFlags |= 128;
                }
            }
        }
        // Mask 6 passes only for a new item or a full invalidate.
        if ((dirtyFlags & 6) != 0) {
            if (item != null) {
                // With a null item every value stays null, so the row shows empty text and the
                // default images.
                visibilityType = item.setVisibility();
                description = item.description;
                imgUrl = item.imgUrl;
                time = item.setTime();
                imgUrls = item.getImgUrls();
                title = item.title;
            }
            boolean visibilityTypeNull = visibilityType == null;
            if ((6 & dirtyFlags) != 0) {
                if (visibilityTypeNull) {
                    dirtyFlags = dirtyFlags | 16 | 64;
                } else {
                    dirtyFlags = dirtyFlags | 8 | 32;
                }
            }
            // Entries 0, 1 and 2 of the URL array feed mboundView9, mboundView10 and mboundView11
            // in that order.
            if (imgUrls != null) {
                thirdImgUrl = getFromArray(imgUrls, 2);
                secondImgUrl = getFromArray(imgUrls, 1);
                firstImgUrl = getFromArray(imgUrls, 0);
            }
            // The values 0 and 8 are View.VISIBLE and View.GONE. A null visibility type shows the
            // news block (mboundView1) and hides the photos container; any non-null value does the
            // opposite.
            newsVisibility = visibilityTypeNull ? 0 : 8;
            photosVisibility = visibilityTypeNull ? 8 : 0;
        }
        if ((7 & dirtyFlags) != 0) {
            if (likeCountMaxNotNull) {
                likeCountText = likeCountMax;
            } else {
                // A null count, or no aggregator at all, displays "0". Example: a field holding
                // "15" displays 15.
                likeCountText = "0";
            }
        }
        if ((dirtyFlags & 7) != 0) {
            this.acitivitydynamicLoveImage.setText(likeCountText);
        }
        if ((dirtyFlags & 6) != 0) {
            this.acitivitydynamicTime.setText(time);
            this.adapterDynamicDescription.setText(description);
            // Every image call is given def_photo from the root's resources as its default
            // drawable.
            BindAdapter.bindImageViewwithdef(this.adapterDynamicImage, imgUrl, getDrawableFromResource(getRoot(), R.drawable.def_photo));
            this.adapterDynamicLlphotoscontainer.setVisibility(photosVisibility);
            this.adapterDynamicPhotosTitle.setText(title);
            // The same title goes to both layouts, and only one of those layouts is visible at a
            // time.
            this.adapterDynamicTitle.setText(title);
            this.mboundView1.setVisibility(newsVisibility);
            BindAdapter.bindImageViewwithdef(this.mboundView10, secondImgUrl, getDrawableFromResource(getRoot(), R.drawable.def_photo));
            BindAdapter.bindImageViewwithdef(this.mboundView11, thirdImgUrl, getDrawableFromResource(getRoot(), R.drawable.def_photo));
            BindAdapter.bindImageViewwithdef(this.mboundView9, firstImgUrl, getDrawableFromResource(getRoot(), R.drawable.def_photo));
        }
    }

    public static AdapterDynamicBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static AdapterDynamicBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (AdapterDynamicBinding) DataBindingUtil.inflate(inflater, R.layout.adapter_dynamic, root, attachToRoot, bindingComponent);
    }

    public static AdapterDynamicBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static AdapterDynamicBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through bind so that the tag check still applies.
        return bind(inflater.inflate(R.layout.adapter_dynamic, null, false), bindingComponent);
    }

    public static AdapterDynamicBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static AdapterDynamicBinding bind(View view, DataBindingComponent bindingComponent) {
        // Checks the tag before the constructor casts any views. A view without this layout's tag
        // makes bind throw a RuntimeException.
        if ("layout/adapter_dynamic_0".equals(view.getTag())) {
            return new AdapterDynamicBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
