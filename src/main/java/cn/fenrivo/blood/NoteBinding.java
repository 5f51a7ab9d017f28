/*
 * Binds one NotesModel row and its row index onto the adapter_note layout: a name, sex, age,
 * last-modified time, a status text and a print-code grid. Setters and observable callbacks only
 * OR bits into mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits
 * and writes only the views whose bit group is set. The item is observed under local id 1 and its
 * noteName under local id 0, and onFieldChange turns their change ids into bits. One status value
 * drives four view writes together: background, status text, text colour and print-code
 * visibility.
 */
package cn.fenrivo.blood;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;

public class NoteBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    public final cn.fenrivo.blood.control.GridTextviewFour notePrintCode;
    // variables
    @Nullable
    private int mIndex;
    @Nullable
    private cn.fenrivo.blood.model.NotesModel mItem;
    /**
     * Bits: 0x1 noteName changed, 0x2 item replaced or fully changed, 0x4 index, 0x8 status, 0x10
     * sex, 0x20 age, 0x40 lastModifiedTimeString, 0x80 full invalidate. Starting as all ones keeps
     * hasPendingBindings true until the constructor narrows the value to 0x80.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public NoteBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the number of observable slots used with updateRegistration and onFieldChange:
        // local id 0 for noteName and local id 1 for the item.
        super(bindingComponent, root, 2);
        // Collects the layout's 8 views into bindings[0..7] by their tags, so each index used
        // below must match that layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find the view; mboundView1 and notePrintCode
        // later reuse their tag slot for the row index.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.notePrintCode = (cn.fenrivo.blood.control.GridTextviewFour) bindings[7];
        this.notePrintCode.setTag(null);
        setRootTag(root);
        // Schedules a first full bind, so every view gets a value even before an item or index is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is contained in every view group mask that executeBindings tests (0x83,
                // 0xa2, 0xc2, 0x8a, 0x92, 0x84), so the next pass rewrites all views; replacing
                // the bits rather than OR-ing them loses nothing.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A remaining bit from a setter, an observable callback or invalidateAll means
            // executeBindings has not consumed it yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only ids 70 (item) and 56 (index) are accepted; any other id returns false and changes
        // nothing. Id 56 needs a non-null Integer, because the value is unboxed into setIndex's
        // int parameter.
        if (70 == variableId) {
            setItem((cn.fenrivo.blood.model.NotesModel) variable);
        }
        else if (56 == variableId) {
            setIndex((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable cn.fenrivo.blood.model.NotesModel Item) {
        // Moves observable slot 1 onto the new item, so its property changes reach onChangeItem.
        updateRegistration(1, Item);
        this.mItem = Item;
        synchronized(this) {
            // 0x2 lies in every item-derived group (name, age, time, status, sex) but not in the
            // index group 0x84.
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding's own item property, then asks for executeBindings to
        // be scheduled.
        notifyPropertyChanged(70);
        super.requestRebind();
    }
    @Nullable
    public cn.fenrivo.blood.model.NotesModel getItem() {
        return mItem;
    }
    public void setIndex(int Index) {
        // Only the 0x84 group reads mIndex, so this setter refreshes just the two view tags.
        this.mIndex = Index;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }
    public int getIndex() {
        return mIndex;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the watched noteName and id 1 the item; returning true means a bit was set
        // and a rebind is wanted.
        switch (localFieldId) {
            case 0 :
                return onChangeNoteName((cn.fenrivo.blood.viewmodel.BindableString) object, fieldId);
            case 1 :
                return onChangeItem((cn.fenrivo.blood.model.NotesModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNoteName(cn.fenrivo.blood.viewmodel.BindableString NoteName, int fieldId) {
        // Only a whole-object change (BR._all) is handled; it sets 0x1, which falls only in the
        // name group 0x83.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItem(cn.fenrivo.blood.model.NotesModel Item, int fieldId) {
        // A whole-item change marks every item group through 0x2, while each single property id
        // below marks only its own group; for example a status change (104) sets 0x8, which lies
        // only in the status mask 0x8a.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 104) {
            // status
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 98) {
            // sex
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 11) {
            // age
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 72) {
            // lastModifiedTimeString
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the pending bits and clears them under the lock, so a setter that runs while the
        // views are being written sets fresh bits for the next pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.fenrivo.blood.viewmodel.BindableString itemNoteName = null;
        cn.fenrivo.blood.model.NotesModel item = mItem;
        boolean StatusInt1 = false;
        java.lang.Integer itemAge = null;
        int index = mIndex;
        android.graphics.drawable.Drawable mboundView1Background = null;
        java.lang.String javaLangStringMItemLastModifiedTimeString = null;
        java.lang.Integer itemStatus = null;
        java.lang.String StatusString1 = null;
        java.lang.String StatusString = null;
        java.lang.String javaLangStringMItemLastModifiedTimeString1 = null;
        boolean StatusInt2 = false;
        java.lang.String javaLangStringMainSex = null;
        java.lang.String javaLangStringMItemAge = null;
        int mboundView6TextColor = 0;
        java.lang.Integer itemSex = null;
        int notePrintCodeVisibility = 0;

        // 0xfb is every bit touching item data; a pass caused only by setIndex (0x4) skips all
        // item reads.
        if ((dirtyFlags & 0xfbL) != 0) {


                if ((dirtyFlags & 0x83L) != 0) {

                        if (item != null) {
                            // read item.noteName
                            itemNoteName = item.noteName;
                        }
                        // Re-points slot 0 at the current item's noteName, or at null when item is
                        // null, so later changes on that object come back through
                        // onChangeNoteName.
                        updateRegistration(0, itemNoteName);
                }
                // With a null item or a null age, Java string concatenation yields the text null
                // followed by 岁.
                if ((dirtyFlags & 0xa2L) != 0) {


                        if (item != null) {
                            // read item.age
                            itemAge = item.getAge();
                        }


                        // read item.age + "岁"
                        javaLangStringMItemAge = itemAge + "岁";
                }
                // A null item or time likewise gives the text null followed by 填写.
                if ((dirtyFlags & 0xc2L) != 0) {


                        if (item != null) {
                            // read item.lastModifiedTimeString
                            javaLangStringMItemLastModifiedTimeString = item.getLastModifiedTimeString();
                        }


                        // read item.lastModifiedTimeString + "填写"
                        javaLangStringMItemLastModifiedTimeString1 = javaLangStringMItemLastModifiedTimeString + "填写";
                }
                // safeUnbox turns a null status into 0, so a missing status is handled like any
                // value other than 1 or 2.
                if ((dirtyFlags & 0x8aL) != 0) {


                        if (item != null) {
                            // read item.status
                            itemStatus = item.getStatus();
                        }




                        // read item.status
                        int statusValue = android.databinding.DynamicUtil.safeUnbox(itemStatus);
                    // read item.status == 1
                    StatusInt1 = statusValue == 1;
                    // read item.status == 2
                    StatusInt2 = statusValue == 2;
                    // The bits set from here on live only in the local copy and steer later
                    // branches within this pass; 0x1000 is set only when status is not 1.
                    if ((dirtyFlags & 0x8aL) != 0) {
                        if(StatusInt1) {
                                dirtyFlags |= 0x200L;
                                dirtyFlags |= 0x2000L;
                                dirtyFlags |= 0x80000L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                                dirtyFlags |= 0x1000L;
                                dirtyFlags |= 0x40000L;
                        }
                    }
                    if ((dirtyFlags & 0x1000L) != 0) {
                        if(StatusInt2) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }
                    // Example: status 2 makes StatusInt1 false and StatusInt2 true, so the row
                    // gets the gray background, a GONE print-code grid and the notes_has_print
                    // colour; status 1 gives the green background, a visible grid and the
                    // lable_color colour.
                    if ((dirtyFlags & 0x8aL) != 0) {
                        if(StatusInt2) {
                                dirtyFlags |= 0x20000L;
                        }
                        else {
                                dirtyFlags |= 0x10000L;
                        }
                    }
                    // read (item.status) == (1) ? @drawable/background_theme_green : @drawable/background_gray
                    mboundView1Background = StatusInt1 ? getDrawableFromResource(mboundView1, R.drawable.background_theme_green) : getDrawableFromResource(mboundView1, R.drawable.background_gray);
                    // read (item.status) == (1) ? VISIBLE : GONE
                    notePrintCodeVisibility = StatusInt1 ? android.view.View.VISIBLE : android.view.View.GONE;
                    // read (item.status) == (2) ? @color/notes_has_print : @color/lable_color
                    mboundView6TextColor = StatusInt2 ? getColorFromResource(mboundView6, R.color.notes_has_print) : getColorFromResource(mboundView6, R.color.lable_color);
                }
                // A null sex also unboxes to 0, so any value other than 1 shows 女.
                if ((dirtyFlags & 0x92L) != 0) {


                        if (item != null) {
                            // read item.sex
                            itemSex = item.getSex();
                        }




                        // read item.sex == 1
                        boolean SexInt1 = android.databinding.DynamicUtil.safeUnbox(itemSex) == 1;
                    if ((dirtyFlags & 0x92L) != 0) {
                        if(SexInt1) {
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x4000L;
                        }
                    }
                    // read (item.sex) == (1) ? "男" : "女"
                    javaLangStringMainSex = SexInt1 ? "男" : "女";
                }
        }
        // Runs only when status was read and was not 1 in this pass: 2 yields 已打印, any other value
        // 已过期.
        if ((dirtyFlags & 0x1000L) != 0) {
                // read item.status == 2 ? "已打印" : "已过期"
                StatusString1 = StatusInt2 ? "已打印" : "已过期";
        }
        // Nests the two choices: status 1 shows 请输入打印码, otherwise the text chosen above; for
        // example status 3 gives 已过期.
        if ((dirtyFlags & 0x8aL) != 0) {
                // read item.status == 1 ? "请输入打印码" : item.status == 2 ? "已打印" : "已过期"
                StatusString = StatusInt1 ? "请输入打印码" : StatusString1;
        }
        // Background, text, colour and grid visibility are written in one step from the same
        // status value.
        if ((dirtyFlags & 0x8aL) != 0) {
                // read (item.status) == (1) ? @drawable/background_theme_green : @drawable/background_gray
                android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, mboundView1Background);
                // read item.status == 1 ? "请输入打印码" : item.status == 2 ? "已打印" : "已过期"
                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, StatusString);
                // read (item.status) == (2) ? @color/notes_has_print : @color/lable_color
                this.mboundView6.setTextColor(mboundView6TextColor);
                // read (item.status) == (1) ? VISIBLE : GONE
                this.notePrintCode.setVisibility(notePrintCodeVisibility);
        }
        // Stores the row index as the tag of the row container and of the print-code grid, where a
        // later getTag() can read it back.
        if ((dirtyFlags & 0x84L) != 0) {
                // read index
                this.mboundView1.setTag(Integer.valueOf(index));
                // read index
                this.notePrintCode.setTag(Integer.valueOf(index));
        }
        // convertBindableToString turns the watched BindableString into the name text; it receives
        // null when the item is null.
        if ((dirtyFlags & 0x83L) != 0) {
                // read BindAdapter.convertBindableToString(item.noteName)
                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, cn.fenrivo.blood.viewmodel.base.BindAdapter.convertBindableToString(itemNoteName));
        }
        if ((dirtyFlags & 0x92L) != 0) {
                // read (item.sex) == (1) ? "男" : "女"
                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, javaLangStringMainSex);
        }
        if ((dirtyFlags & 0xa2L) != 0) {
                // read item.age + "岁"
                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, javaLangStringMItemAge);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
                // read item.lastModifiedTimeString + "填写"
                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, javaLangStringMItemLastModifiedTimeString1);
        }
    }
    /**
     * Uses the default DataBindingComponent; the overloads let a caller add a parent, an attach
     * flag or its own component.
     */
    public static NoteBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static NoteBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (NoteBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, cn.fenrivo.blood.R.layout.adapter_note, root, attachToRoot, bindingComponent);
    }
    public static NoteBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static NoteBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and then binds the root, so the returned binding's view is not
        // attached to any view group.
        return bind(inflater.inflate(cn.fenrivo.blood.R.layout.adapter_note, null, false), bindingComponent);
    }
    public static NoteBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static NoteBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects a view whose root tag is not the adapter_note layout tag, throwing
        // RuntimeException with the tag found instead of building a binding on the wrong views.
        if (!"layout/adapter_note_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new NoteBinding(bindingComponent, view);
    }
}
