/*
 * Binds the volunteer-status screen's views to a VolunteerViewModel and a HeaderBarViewModel, and
 * draws the header through a nested IncludeHeaderBinding. Setters and observable callbacks only
 * record what changed as bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits, then writes only to the views whose inputs changed. One boolean, whether the
 * volunteer state equals 1, picks the status icon, the status text and its color, and the button
 * label. Instances come from the static inflate and bind factories, and bind checks the root
 * view's tag before the constructor maps the views.
 */
package cn.fenrivo.blood;

import android.view.View;

public class ActivityVolunteerTipsBinding extends android.databinding.ViewDataBinding {
	private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
	private static final android.util.SparseIntArray sViewsWithIds;
	static {
		// Five slots: indices 0 to 3 hold this layout's own views and index 4 holds the included
		// header layout, which sits under the root at index 0.
		sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(5);

		sIncludes.setIncludes(0, new String[] { "include_header" }, new int[] { 4 }, new int[] { R.layout.include_header });

		// No view is looked up by resource id here, so the id table stays null and every view is
		// reached through its slot index.
		sViewsWithIds = null;
	}
	@android.support.annotation.NonNull
	private final android.widget.LinearLayout rootLayout;
	@android.support.annotation.NonNull
	private final android.widget.ImageView statusIconView;
	@android.support.annotation.NonNull
	private final android.widget.TextView statusTextView;
	@android.support.annotation.NonNull
	private final android.widget.Button actionButton;
	@android.support.annotation.Nullable
	private final cn.fenrivo.blood.databinding.IncludeHeaderBinding includeHeader;
	@android.support.annotation.Nullable
	private cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel mHeaderBarViewModel;
	@android.support.annotation.Nullable
	private cn.fenrivo.blood.viewmodel.VolunteerViewModel mViewModel;

	/**
	 * Bit set of pending updates: 0x1 is the volunteer state value, 0x2 the header view model, 0x4
	 * the volunteer view model and 0x8 a full invalidation. It starts as all ones until the
	 * constructor's invalidateAll replaces it with 0x8.
	 */
	private long mDirtyFlags = -1L;

	public ActivityVolunteerTipsBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
		// The 3 is the number of observable local fields this binding can watch, matching ids 0, 1
		// and 2 in onFieldChange.
		super(bindingComponent, root, 3);
		final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
		this.includeHeader = (cn.fenrivo.blood.databinding.IncludeHeaderBinding) bindings[4];
		setContainedBinding(this.includeHeader);
		this.rootLayout = (android.widget.LinearLayout) bindings[0];
		// The tags only served mapBindings to locate the views, so they are cleared once the views
		// are assigned.
		this.rootLayout.setTag(null);
		this.statusIconView = (android.widget.ImageView) bindings[1];
		this.statusIconView.setTag(null);
		this.statusTextView = (android.widget.TextView) bindings[2];
		this.statusTextView.setTag(null);
		this.actionButton = (android.widget.Button) bindings[3];
		this.actionButton.setTag(null);
		setRootTag(root);
		// Marks everything dirty so that the first executeBindings fills every view.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Setting 0x8 alone is enough because both masks tested in executeBindings, 0xd and
			// 0xa, contain it. The header keeps its own flags and so is invalidated separately.
			mDirtyFlags = 0x8L;
		}
		includeHeader.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			// Work is pending if this binding has any dirty bit or if the included header still
			// has its own pending bindings.
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		if (includeHeader.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
		boolean variableSet = true;
		// Dispatches on the variable id: 47 goes to the header model and 115 to the volunteer
		// model. Any other id returns false so the caller knows this binding has no such variable,
		// and a value of the wrong type fails at the cast.
		if (47 == variableId) {
			setHeaderBarViewModel((cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel) variable);
		} else if (115 == variableId) {
			setViewModel((cn.fenrivo.blood.viewmodel.VolunteerViewModel) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	public void setHeaderBarViewModel(@android.support.annotation.Nullable cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel ViewModel) {
		// Moves the observation at local field id 1 to the new header model, so that its later
		// changes arrive in onFieldChange case 1.
		updateRegistration(1, ViewModel);
		this.mHeaderBarViewModel = ViewModel;
		synchronized (this) {
			// Bit 0x2 matches the 0xa mask but not 0xd, so the next pass pushes only the header
			// and leaves the status views untouched.
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(47);
		super.requestRebind();
	}

	@android.support.annotation.Nullable
	public cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel getHeaderBarViewModel() {
		return mHeaderBarViewModel;
	}

	public void setViewModel(@android.support.annotation.Nullable cn.fenrivo.blood.viewmodel.VolunteerViewModel ViewModel) {
		// Moves the observation at local field id 2 to the new volunteer model, so that its later
		// changes arrive in onFieldChange case 2.
		updateRegistration(2, ViewModel);
		this.mViewModel = ViewModel;
		synchronized (this) {
			// Bit 0x4 matches 0xd, so the next pass re-reads volunteerState and refreshes the
			// icon, text, color and button.
			mDirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(115);
		super.requestRebind();
	}

	@android.support.annotation.Nullable
	public cn.fenrivo.blood.viewmodel.VolunteerViewModel getViewModel() {
		return mViewModel;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// The local field ids match the updateRegistration calls: 0 is volunteerState, 1 the
		// header model and 2 the volunteer model. Returning true tells the caller that a rebind is
		// needed.
		switch (localFieldId) {
		case 0:
			return onChangeViewModelVolunteerState((android.databinding.ObservableInt) object, fieldId);
		case 1:
			return onChangeHeaderBarViewModel((cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel) object, fieldId);
		case 2:
			return onChangeViewModel((cn.fenrivo.blood.viewmodel.VolunteerViewModel) object, fieldId);
		}
		return false;
	}

	private boolean onChangeViewModelVolunteerState(android.databinding.ObservableInt ViewModelVolunteerState, int fieldId) {
		// Only a whole-object notification (BR._all) marks this dirty. A change reported under any
		// other property id returns false and schedules nothing.
		if (fieldId == cn.fenrivo.blood.BR._all) {
			synchronized (this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeHeaderBarViewModel(cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel HeaderBarViewModel, int fieldId) {
		if (fieldId == cn.fenrivo.blood.BR._all) {
			synchronized (this) {
				mDirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModel(cn.fenrivo.blood.viewmodel.VolunteerViewModel ViewModel, int fieldId) {
		if (fieldId == cn.fenrivo.blood.BR._all) {
			synchronized (this) {
				mDirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		// Flags are copied and cleared under the lock, so a change that arrives while the views
		// are updating sets fresh bits for another pass instead of being lost.
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		java.lang.String statusText = null;
		java.lang.String actionButtonText = null;
		android.graphics.drawable.Drawable statusIcon = null;
		android.databinding.ObservableInt viewModelVolunteerState = null;
		int statusTextColor = 0;
		cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel headerBarViewModel = mHeaderBarViewModel;
		int viewModelVolunteerStateGet = 0;
		cn.fenrivo.blood.viewmodel.VolunteerViewModel viewModel = mViewModel;

		// Mask 0xd covers a state change (0x1), a new view model (0x4) or a full invalidation
		// (0x8). Any one of them means the status views must be recomputed.
		if ((dirtyFlags & 0xdL) != 0) {
				if (viewModel != null) {
					// read viewModel.volunteerState
					viewModelVolunteerState = viewModel.volunteerState;
				}
			// Re-registering on every pass keeps field id 0 on the current model's volunteerState,
			// so replacing the view model also replaces the observable being watched.
			updateRegistration(0, viewModelVolunteerState);

			// With no view model or no state object, the value stays 0 and counts as not a
			// volunteer.
			if (viewModelVolunteerState != null) {
				// read viewModel.volunteerState.get()
				viewModelVolunteerStateGet = viewModelVolunteerState.get();
			}

				// read viewModel.volunteerState.get() == 1
				boolean isVolunteer = viewModelVolunteerStateGet == 1;
			if((dirtyFlags & 0xdL) != 0) {
				if(isVolunteer) {
						dirtyFlags |= 0x20L;
						dirtyFlags |= 0x80L;
						dirtyFlags |= 0x200L;
						dirtyFlags |= 0x800L;
				}
				else {
						dirtyFlags |= 0x10L;
						dirtyFlags |= 0x40L;
						dirtyFlags |= 0x100L;
						dirtyFlags |= 0x400L;
				}
			}

			// Only state 1 selects the first text and label. For example, states 0, 2 or -1 all
			// show the second text and the apply label.
			statusText = isVolunteer ? "您已成为志愿者" : "您还不是志愿者现在申请吧！";
			actionButtonText = isVolunteer ? "我的工时" : "立即申请";
			if (isVolunteer) {
				// Drawables and colors are resolved from resources against the target view on each
				// pass where the mask matches.
				statusIcon = getDrawableFromResource(statusIconView, R.drawable.volunteer_approve_success);
			}
			else {
				statusIcon = getDrawableFromResource(statusIconView, R.drawable.volunteer_not_volunteer);
			}
			if (isVolunteer) {
				statusTextColor = getColorFromResource(statusTextView, R.color.theme_color);
			}
			else {
				statusTextColor = getColorFromResource(statusTextView, R.color.gray_font_color);
			}
		}
		// Mask 0xa is a new header model (0x2) or a full invalidation (0x8), and only then is the
		// model handed down to the included binding.
		if ((dirtyFlags & 0xaL) != 0) {
				this.includeHeader.setHeaderBarViewModel(headerBarViewModel);
		}
		if ((dirtyFlags & 0xdL) != 0) {
				// Writes happen under the same 0xd mask that computed the values, so the initial
				// nulls and zeros are never written on their own.
				android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.statusIconView, statusIcon);
				android.databinding.adapters.TextViewBindingAdapter.setText(this.statusTextView, statusText);
				this.statusTextView.setTextColor(statusTextColor);
				android.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton, actionButtonText);
		}
		// Flushes the header's own pending bindings on every pass, including passes where this
		// binding changed nothing there.
		executeBindingsOn(this.includeHeader);
	}

	public static ActivityVolunteerTipsBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
		// These shorter overloads fill in DataBindingUtil's default component.
		return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
	}
	public static ActivityVolunteerTipsBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
		return android.databinding.DataBindingUtil.<ActivityVolunteerTipsBinding>inflate(inflater, cn.fenrivo.blood.R.layout.activity_volunteer_approve_success, root, attachToRoot, bindingComponent);
	}
	public static ActivityVolunteerTipsBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
		return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
	}
	public static ActivityVolunteerTipsBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
		// Inflates with no parent, then maps the result through bind, which checks the tag.
		return bind(inflater.inflate(cn.fenrivo.blood.R.layout.activity_volunteer_approve_success, null, false), bindingComponent);
	}
	public static ActivityVolunteerTipsBinding bind(@android.support.annotation.NonNull android.view.View view) {
		return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
	}
	public static ActivityVolunteerTipsBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
		// The root's tag must equal this layout's tag. Any other view, including one with a null
		// tag, throws rather than being mapped into the wrong slots.
		if (!"layout/activity_volunteer_approve_success_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new ActivityVolunteerTipsBinding(bindingComponent, view);
	}
}
