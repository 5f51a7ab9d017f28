/*
 * Binds the common popup window layout to a CommonPopupWindowViewModel, which supplies a title
 * text, a content text with bound gravity and four paddings, and a button with bound text and
 * visibility. The view model and each of its nine observable fields get their own local field id
 * and dirty bit. A change to one field therefore makes executeBindings reread and reapply only
 * that value, while replacing the view model or calling invalidateAll rereads everything. Bit 10
 * (1024) is the full-refresh bit set by invalidateAll. The close button and the two inner layouts
 * are exposed by id but never bound.
 */
package cn.fenrivo.blood;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableFloat;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.fenrivo.blood.module.common.CommonPopupWindowViewModel;

public class CommonPopupWindowBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    /**
     * Bits 0 to 8 follow the observables in the order of the cases in onFieldChange, and bit 10 is
     * the full refresh. The initial all-ones value is replaced by invalidateAll at the end of the
     * constructor, and every access holds the instance lock.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private CommonPopupWindowViewModel viewModel;
    @NonNull
    public final Button commenBtn;
    @NonNull
    public final LinearLayout commontLayout;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final ImageView idCloseBtn;
    @NonNull
    private final TextView tileTextView;
    @NonNull
    private final TextView contentTextView;
    @NonNull
    public final RelativeLayout noteLayout;

    static {
        // There are no included layouts. The three views listed here are reached by id at slots 4,
        // 5 and 6, after the four bound views at slots 0 to 3.
        includes = null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.content_layout, 4);
        viewsWithIds.put(R.id.commont_layout, 5);
        viewsWithIds.put(R.id.id_close_btn, 6);
    }

    public CommonPopupWindowBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten observed local fields: ids 0 to 8 for the view model's observables and id 9 for the
        // view model itself, matching the cases in onFieldChange.
        super(bindingComponent, root, 10);
        Object[] bindings = mapBindings(bindingComponent, root, 7, includes, viewsWithIds);
        this.commenBtn = (Button) bindings[3];
        // Only the bound views carry tags that need clearing; the views found by id are assigned
        // without touching their tags.
        this.commenBtn.setTag((Object) null);
        this.commontLayout = (LinearLayout) bindings[5];
        this.contentLayout = (LinearLayout) bindings[4];
        this.idCloseBtn = (ImageView) bindings[6];
        this.tileTextView = (TextView) bindings[1];
        this.tileTextView.setTag((Object) null);
        this.contentTextView = (TextView) bindings[2];
        this.contentTextView.setTag((Object) null);
        this.noteLayout = (RelativeLayout) bindings[0];
        this.noteLayout.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 1024 is bit 10 alone, and every mask in executeBindings includes it, so the next
            // pass rereads and reapplies all nine values.
            this.mDirtyFlags = 1024L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 115, the same id setViewModel passes to notifyPropertyChanged, is
        // accepted; any other id returns false.
        if (115 == variableId) {
            this.setViewModel((CommonPopupWindowViewModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setViewModel(@Nullable CommonPopupWindowViewModel viewModel) {
        // Local field 9 moves its listener to the new view model, so a later whole-object change
        // on it arrives in onFieldChange as case 9.
        this.updateRegistration(9, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 9 is part of every field mask in executeBindings, so a new view model forces
            // each observable to be fetched again from it.
            this.mDirtyFlags |= 512L;
        }

        this.notifyPropertyChanged(115);
        super.requestRebind();
    }

    @Nullable
    public CommonPopupWindowViewModel getViewModel() {
        return this.viewModel;
    }

    /**
     * Dispatches by local field id to the handler that sets that field's dirty bit. The bit is 1
     * shifted left by the case number; for example, case 3 sets 8. An unknown id returns false and
     * marks nothing.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean onChangePaddingTop;
        switch (localFieldId) {
            case 0:
                onChangePaddingTop = this.onChangePaddingTop((ObservableFloat) object, fieldId);
                break;
            case 1:
                onChangePaddingTop = this.onChangeIsShowBtn((ObservableBoolean) object, fieldId);
                break;
            case 2:
                onChangePaddingTop = this.onChangeBtnString((ObservableField) object, fieldId);
                break;
            case 3:
                onChangePaddingTop = this.onChangeContentString((ObservableField) object, fieldId);
                break;
            case 4:
                onChangePaddingTop = this.onChangeTileString((ObservableField) object, fieldId);
                break;
            case 5:
                onChangePaddingTop = this.onChangeGravity((ObservableInt) object, fieldId);
                break;
            case 6:
                onChangePaddingTop = this.onChangePaddingRight((ObservableFloat) object, fieldId);
                break;
            case 7:
                onChangePaddingTop = this.onChangePaddingBottom((ObservableFloat) object, fieldId);
                break;
            case 8:
                onChangePaddingTop = this.onChangePaddingLeft((ObservableFloat) object, fieldId);
                break;
            case 9:
                onChangePaddingTop = this.onChangeViewModel((CommonPopupWindowViewModel) object, fieldId);
                break;
            default:
                onChangePaddingTop = false;
        }

        return onChangePaddingTop;
    }

    private boolean onChangePaddingTop(ObservableFloat paddingTopObs, int fieldId) {
        // Like each handler below, only field id 0 counts as a change, which is the id a
        // whole-value change of an observable is reported with; any other id returns false.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangeIsShowBtn(ObservableBoolean isShowBtnObs, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangeBtnString(ObservableField<String> btnStringObs, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangeContentString(ObservableField<String> contentStringObs, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangeTileString(ObservableField<String> tileStringObs, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangeGravity(ObservableInt gravityObs, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 32L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangePaddingRight(ObservableFloat paddingRightObs, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 64L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangePaddingBottom(ObservableFloat paddingBottomObs, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 128L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangePaddingLeft(ObservableFloat paddingLeftObs, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 256L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangeViewModel(CommonPopupWindowViewModel viewModel, int fieldId) {
        // A whole-object change on the view model sets bit 9, which makes the next pass refetch
        // every observable from it.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 512L;
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Works in two phases. First it fetches the value of each dirty field from the view model,
     * then it applies each value to its view, using the same mask in both phases so a view is only
     * touched when its value was just read.
     */
    protected void executeBindings() {
        long dirtyFlags = 0L;
        String btnStringGet = null;
        ObservableFloat paddingTopObs = null;
        ObservableBoolean isShowBtnObs = null;
        boolean isShowBtnGet = false;
        CommonPopupWindowViewModel viewModel = null;
        int btnVisibility = 0;
        ObservableField<String> btnStringObs = null;
        ObservableField<String> contentStringObs = null;
        ObservableField<String> tileStringObs = null;
        ObservableInt gravityObs = null;
        int gravityGet = 0;
        ObservableFloat paddingRightObs = null;
        ObservableFloat paddingBottomObs = null;
        String contentStringGet = null;
        ObservableFloat paddingLeftObs = null;
        String tileStringGet = null;
        float paddingTopGet = 0.0F;
        float paddingRightGet = 0.0F;
        float paddingBottomGet = 0.0F;
        float paddingLeftGet = 0.0F;
        synchronized (this) {
            // Taking and clearing the flags together under the lock means a change that arrives
            // during this pass sets fresh bits for the next rebind instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // The view model is read once into a local, so both phases use the same instance even if
        // setViewModel runs meanwhile.
        viewModel = this.viewModel;
        // Each observable field has its own dirty bit; bit 9 (512) marks the whole view model.
        if ((2047L & dirtyFlags) != 0L) {
            // Mask 1537 is 1 + 512 + 1024, the padding-top bit, the view model bit and the
            // full-refresh bit. Each later mask is built the same way around its own field bit.
            if ((1537L & dirtyFlags) != 0L) {
                paddingTopObs = viewModel != null ? viewModel.mPaddingTop : null;
                // Re-registering under local field 0 moves the listener to the current observable,
                // so a replaced view model no longer notifies through its old one. A null
                // observable only unregisters and leaves the value at 0.0.
                this.updateRegistration(0, paddingTopObs);
                if (paddingTopObs != null) {
                    paddingTopGet = paddingTopObs.get();
                }
            }

            if ((1538L & dirtyFlags) != 0L) {
                isShowBtnObs = viewModel != null ? viewModel.mIsShowBtn : null;
                this.updateRegistration(1, isShowBtnObs);
                if (isShowBtnObs != null) {
                    isShowBtnGet = isShowBtnObs.get();
                }

                if ((1538L & dirtyFlags) != 0L) {
                    if (isShowBtnGet) {
                        dirtyFlags |= 4096L;
                    } else {
                        dirtyFlags |= 2048L;
                    }
                }

                // 0 is View.VISIBLE and 8 is View.GONE. A missing view model or observable leaves
                // isShowBtnGet false, which removes the button from the layout.
                btnVisibility = isShowBtnGet ? 0 : 8;
            }

            if ((1540L & dirtyFlags) != 0L) {
                btnStringObs = viewModel != null ? viewModel.mBtnString : null;
                this.updateRegistration(2, btnStringObs);
                if (btnStringObs != null) {
                    btnStringGet = btnStringObs.get();
                }
            }

            if ((1544L & dirtyFlags) != 0L) {
                contentStringObs = viewModel != null ? viewModel.mContentString : null;
                this.updateRegistration(3, contentStringObs);
                if (contentStringObs != null) {
                    contentStringGet = contentStringObs.get();
                }
            }

            if ((1552L & dirtyFlags) != 0L) {
                tileStringObs = viewModel != null ? viewModel.mTileString : null;
                this.updateRegistration(4, tileStringObs);
                if (tileStringObs != null) {
                    tileStringGet = tileStringObs.get();
                }
            }

            if ((1568L & dirtyFlags) != 0L) {
                gravityObs = viewModel != null ? viewModel.mGravity : null;
                this.updateRegistration(5, gravityObs);
                if (gravityObs != null) {
                    gravityGet = gravityObs.get();
                }
            }

            if ((1600L & dirtyFlags) != 0L) {
                paddingRightObs = viewModel != null ? viewModel.mPaddingRight : null;
                this.updateRegistration(6, paddingRightObs);
                if (paddingRightObs != null) {
                    paddingRightGet = paddingRightObs.get();
                }
            }

            if ((1664L & dirtyFlags) != 0L) {
                paddingBottomObs = viewModel != null ? viewModel.mPaddingBottom : null;
                this.updateRegistration(7, paddingBottomObs);
                if (paddingBottomObs != null) {
                    paddingBottomGet = paddingBottomObs.get();
                }
            }

            if ((1792L & dirtyFlags) != 0L) {
                if (viewModel != null) {
                    // With no view model the observable stays null, the registration for field 8
                    // is dropped and the left padding falls back to 0.0, as in the other blocks.
                    paddingLeftObs = viewModel.mPaddingLeft;
                }

                this.updateRegistration(8, paddingLeftObs);
                if (paddingLeftObs != null) {
                    paddingLeftGet = paddingLeftObs.get();
                }
            }
        }

        if ((1540L & dirtyFlags) != 0L) {
            // The button text has its own mask, 1540, so a change to mIsShowBtn alone (bit 1, mask
            // 1538) updates visibility without setting the text again.
            TextViewBindingAdapter.setText(this.commenBtn, btnStringGet);
        }

        if ((1538L & dirtyFlags) != 0L) {
            this.commenBtn.setVisibility(btnVisibility);
        }

        if ((1552L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.tileTextView, tileStringGet);
        }

        if ((1568L & dirtyFlags) != 0L) {
            // The fetched int is passed straight to setGravity; with no view model or observable
            // it stays 0.
            this.contentTextView.setGravity(gravityGet);
        }

        if ((1664L & dirtyFlags) != 0L) {
            // Each padding is applied on its own bit. For example, setting mPaddingBottom sets bit
            // 7 (128), and mask 1664 = 128 + 512 + 1024 matches only here, so only the bottom
            // padding of contentTextView changes.
            ViewBindingAdapter.setPaddingBottom(this.contentTextView, paddingBottomGet);
        }

        if ((1792L & dirtyFlags) != 0L) {
            ViewBindingAdapter.setPaddingLeft(this.contentTextView, paddingLeftGet);
        }

        if ((1600L & dirtyFlags) != 0L) {
            ViewBindingAdapter.setPaddingRight(this.contentTextView, paddingRightGet);
        }

        if ((1537L & dirtyFlags) != 0L) {
            ViewBindingAdapter.setPaddingTop(this.contentTextView, paddingTopGet);
        }

        if ((1544L & dirtyFlags) != 0L) {
            // Trace: mContentString.set reaches onFieldChange case 3 and sets bit 3 (8). Mask 1544
            // = 8 + 512 + 1024 then selects only the content fetch above and this setText call.
            TextViewBindingAdapter.setText(this.contentTextView, contentStringGet);
        }

    }

    @NonNull
    public static CommonPopupWindowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CommonPopupWindowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With a parent the library builds the binding from the layout id; the overloads without a
        // component pass the default component.
        return (CommonPopupWindowBinding) DataBindingUtil.inflate(inflater, R.layout.common_popup_window_layout, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static CommonPopupWindowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CommonPopupWindowBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The parentless path inflates a detached view and goes through bind, so the root's layout
        // tag is checked.
        return bind(inflater.inflate(R.layout.common_popup_window_layout, null, false), bindingComponent);
    }

    @NonNull
    public static CommonPopupWindowBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CommonPopupWindowBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root of this layout carries this tag, so a view from any other layout is rejected
        // with a RuntimeException.
        if (!"layout/common_popup_window_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new CommonPopupWindowBinding(bindingComponent, view);
        }
    }
}
