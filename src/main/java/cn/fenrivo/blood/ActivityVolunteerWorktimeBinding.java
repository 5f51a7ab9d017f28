/*
 * Binds the volunteer work-time screen, feeding a LoadMoreRecyclerView from a VolunteerViewModel's
 * observable list and drawing a shared header through IncludeHeaderBinding. It uses the same cycle
 * as the status screen: setters and observable callbacks set bits in mDirtyFlags, and
 * executeBindings consumes them to push only the changed inputs. The list is handed to
 * BindAdapter.bindRecycleItemLayout together with the item layout and the id of the noWorktime
 * view. The recycler and noWorktime are public fields, and noWorktime is located by resource id
 * rather than by a binding slot tag.
 */
package cn.fenrivo.blood;

import android.view.View;

public class ActivityVolunteerWorktimeBinding extends android.databinding.ViewDataBinding {
	private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
	private static final android.util.SparseIntArray sViewsWithIds;
	static {
		// Four slots: 0 is the root, 1 the recycler, 2 the included header and 3 the noWorktime
		// view.
		sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(4);

		sIncludes.setIncludes(0, new String[] { "include_header" }, new int[] { 2 }, new int[] { R.layout.include_header });

		sViewsWithIds = new android.util.SparseIntArray();
		// noWorktime is mapped by its id into slot 3, which is why the constructor leaves its tag
		// unchanged.
		sViewsWithIds.put(R.id.no_worktime, 3);
	}
	@android.support.annotation.NonNull
	private final android.widget.LinearLayout rootLayout;
	@android.support.annotation.NonNull
	public final cn.fenrivo.blood.control.BaseTipsControl noWorktime;
	@android.support.annotation.NonNull
	public final cn.fenrivo.widget.loadmorerecyclerview.LoadMoreRecyclerView volWorktimeRv;
	@android.support.annotation.Nullable
	private final cn.fenrivo.blood.databinding.IncludeHeaderBinding includeHeader;
	@android.support.annotation.Nullable
	private cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel mHeaderBarViewModel;
	@android.support.annotation.Nullable
	private cn.fenrivo.blood.viewmodel.VolunteerViewModel mViewModel;

	/**
	 * Bit layout: 0x1 means the list notified, 0x2 a new header model, 0x4 a new volunteer model
	 * and 0x8 a full invalidation. Starts as all ones until the constructor's invalidateAll sets
	 * it to 0x8.
	 */
	private long mDirtyFlags = -1L;

	public ActivityVolunteerWorktimeBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
		// Three observable local fields are watched, at ids 0 (list), 1 (header model) and 2
		// (volunteer model).
		super(bindingComponent, root, 3);
		final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
		this.includeHeader = (cn.fenrivo.blood.databinding.IncludeHeaderBinding) bindings[2];
		setContainedBinding(this.includeHeader);
		this.rootLayout = (android.widget.LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.noWorktime = (cn.fenrivo.blood.control.BaseTipsControl) bindings[3];
		this.volWorktimeRv = (cn.fenrivo.widget.loadmorerecyclerview.LoadMoreRecyclerView) bindings[1];
		this.volWorktimeRv.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// 0x8 alone is enough because both the 0xd and 0xa masks contain it. The header is
			// invalidated separately because it keeps its own flags.
			mDirtyFlags = 0x8L;
		}
		includeHeader.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		// Work is still pending while the included header has unexecuted bindings, even if this
		// binding's own flags are clear.
		if (includeHeader.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
		boolean variableSet = true;
		// Id 47 selects the header model and 115 the volunteer model. Any other id returns false,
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
		// Re-points field id 1 at the new header model and sets 0x2, which reaches only the header
		// branch of executeBindings.
		updateRegistration(1, ViewModel);
		this.mHeaderBarViewModel = ViewModel;
		synchronized (this) {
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
		// Re-points field id 2 at the new volunteer model. Bit 0x4 matches 0xd, so the next pass
		// re-reads the list and rebinds the recycler.
		updateRegistration(2, ViewModel);
		this.mViewModel = ViewModel;
		synchronized (this) {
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
		switch (localFieldId) {
		case 0:
			// The object is cast to the element type without a check, because field id 0 is only
			// ever registered with oWorktimeDataList.
			return onChangeViewModelOWorktimeDataList((android.databinding.ObservableList<cn.fenrivo.blood.model.VolWorktimeModel>) object, fieldId);
		case 1:
			return onChangeHeaderBarViewModel((cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel) object, fieldId);
		case 2:
			return onChangeViewModel((cn.fenrivo.blood.viewmodel.VolunteerViewModel) object, fieldId);
		}
		return false;
	}

	private boolean onChangeViewModelOWorktimeDataList(android.databinding.ObservableList<cn.fenrivo.blood.model.VolWorktimeModel> ViewModelOWorktimeDataList, int fieldId) {
		// A notification reported as BR._all sets 0x1 and returns true. Any other field id returns
		// false and schedules nothing.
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
		// Flags are taken and cleared atomically, so notifications that arrive mid-pass set new
		// bits for a following pass.
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		android.databinding.ObservableList<cn.fenrivo.blood.model.VolWorktimeModel> viewModelOWorktimeDataList = null;
		cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel headerBarViewModel = mHeaderBarViewModel;
		cn.fenrivo.blood.viewmodel.VolunteerViewModel viewModel = mViewModel;

		// The list is re-read when it notified (0x1), when the view model changed (0x4) or on full
		// invalidation (0x8).
		if ((dirtyFlags & 0xdL) != 0) {
				if (viewModel != null) {
					// read viewModel.oWorktimeDataList
					viewModelOWorktimeDataList = viewModel.oWorktimeDataList;
				}
			// Keeps field id 0 on the current model's list, so replacing the view model also
			// replaces the watched list. It stays null when there is no view model.
			updateRegistration(0, viewModelOWorktimeDataList);
		}
		if ((dirtyFlags & 0xaL) != 0) {
				// Runs only for mask 0xa, that is, a new header model or a full invalidation.
				this.includeHeader.setHeaderBarViewModel(headerBarViewModel);
		}
		if ((dirtyFlags & 0xdL) != 0) {
				// Passes the item layout and the empty-state view's id, and explicitly passes null
				// for the remaining string, activity, fragment and view model arguments. A null
				// list is passed through unchanged when no view model is set.
				cn.fenrivo.blood.viewmodel.base.BindAdapter.bindRecycleItemLayout(this.volWorktimeRv, viewModelOWorktimeDataList, cn.fenrivo.blood.R.layout.adapter_volunteer_worktime, cn.fenrivo.blood.R.id.no_worktime, (java.lang.String) null, (cn.fenrivo.blood.activity.base.BaseActivity) null, (cn.fenrivo.blood.fragment.BaseFragment) null, (cn.fenrivo.blood.viewmodel.base.BaseViewModel) null);
		}
		// Flushes the header's own pending bindings on every pass, whatever this binding's flags
		// were.
		executeBindingsOn(this.includeHeader);
	}

	public static ActivityVolunteerWorktimeBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
		// The shorter overloads fill in DataBindingUtil's default component.
		return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
	}
	public static ActivityVolunteerWorktimeBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
		return android.databinding.DataBindingUtil.<ActivityVolunteerWorktimeBinding>inflate(inflater, cn.fenrivo.blood.R.layout.activity_volunteer_worktime, root, attachToRoot, bindingComponent);
	}
	public static ActivityVolunteerWorktimeBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
		return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
	}
	public static ActivityVolunteerWorktimeBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
		// Inflates without a parent, then goes through bind so the root tag is still checked.
		return bind(inflater.inflate(cn.fenrivo.blood.R.layout.activity_volunteer_worktime, null, false), bindingComponent);
	}
	public static ActivityVolunteerWorktimeBinding bind(@android.support.annotation.NonNull android.view.View view) {
		return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
	}
	public static ActivityVolunteerWorktimeBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
		// Any view whose tag is not this layout's tag, a null tag included, throws before a
		// binding is built.
		if (!"layout/activity_volunteer_worktime_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new ActivityVolunteerWorktimeBinding(bindingComponent, view);
	}
}
