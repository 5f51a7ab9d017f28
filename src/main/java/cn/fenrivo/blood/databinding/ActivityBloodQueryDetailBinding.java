/*
 * Connects the views of the activity_blood_query_detail layout to a BloodQueryViewModel and a
 * HeaderBarViewModel, keeping labels, images, rating bars and an edit field in step with the
 * model's observables. Setters and observable callbacks only OR bits into mDirtyFlags and ask for
 * a rebind. executeBindings later takes and clears those bits under the lock, reads only the model
 * fields whose bits are set, re-registers listeners on them and writes the derived values to the
 * views. Each observable owns one bit and one listener slot, and bit 0x800 means a full refresh.
 * The included header layout has its own binding, which receives the header model and is flushed
 * at the end of each pass.
 */
package cn.fenrivo.blood.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import cn.fenrivo.blood.R;
import cn.fenrivo.blood.common.DateTimeUtils;
import cn.fenrivo.blood.view.CircleImageView;
import cn.fenrivo.blood.model.BloodQueryDetailModel;
import cn.fenrivo.blood.viewmodel.base.BindAdapter;
import cn.fenrivo.blood.viewmodel.BindableString;
import cn.fenrivo.blood.viewmodel.BloodQueryViewModel;
import cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel;

/**
 * Dirty bits used below: 0x1 view model, 0x2 publicNo, 0x4 service, 0x8 obsQueryDetailModel, 0x10
 * rhBloodGroup, 0x20 bloodUserName, 0x40 facilities, 0x80 displayPicture, 0x100 helpadvice, 0x200
 * isCanScole, 0x400 header view model and 0x800 full invalidate.
 */
public class ActivityBloodQueryDetailBinding extends ViewDataBinding {
	/**
	 * Describes one include: the root at binding index 0 holds include_header, whose binding lands
	 * at index 16 of the mapped array.
	 */
	private static final IncludedLayouts sIncludes;
	/**
	 * Null because every view this class keeps is reached by its binding index, not looked up by a
	 * view id.
	 */
	private static final SparseIntArray sViewsWithIds;
	public final CircleImageView imageDetailHeadportrait;

	private final IncludeHeaderBinding mboundView0;
	private final LinearLayout mboundView01;
	private final TextView mboundView10;
	private final RatingBar mboundView12;
	private final RatingBar mboundView13;
	private final EditText mboundView14;
	private final LinearLayout mboundView15;
	private final TextView mboundView2;
	private final TextView mboundView3;
	private final TextView mboundView4;
	private final TextView mboundView5;
	private final TextView mboundView6;
	private final TextView mboundView7;
	private final TextView mboundView8;
	private final ImageView mboundView9;
	public final RatingBar ratingBar;
	// variables
	private HeaderBarViewModel mHeaderBarViewModel;
	private BloodQueryViewModel mViewModel;
	/**
	 * Starts with every bit set; the constructor's invalidateAll then overwrites it with exactly
	 * 0x800 before any binding runs.
	 */
	private long mDirtyFlags = -1L;

	static {
		sIncludes = new ViewDataBinding.IncludedLayouts(17);
		sIncludes.setIncludes(0, new String[] { "include_header" }, new int[] { 16 },
				new int[] { R.layout.include_header });
		sViewsWithIds = null;
	}

	public ActivityBloodQueryDetailBinding(DataBindingComponent bindingComponent, View root) {
		// The 10 is the number of observable listener slots, matching localFieldId 0 to 9 in
		// onFieldChange.
		super(bindingComponent, root, 10);
		// Walks the inflated tree once and fills a 17-slot array indexed by the binding indices of
		// the layout, with the included header's binding object at slot 16.
		final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
		this.imageDetailHeadportrait = (CircleImageView) bindings[1];
		// Clears the tag the view carried so mapBindings could find it, leaving the tag free for
		// other use.
		this.imageDetailHeadportrait.setTag(null);
		this.mboundView0 = (IncludeHeaderBinding) bindings[16];
		this.mboundView01 = (LinearLayout) bindings[0];
		this.mboundView01.setTag(null);
		this.mboundView10 = (TextView) bindings[10];
		this.mboundView10.setTag(null);
		this.mboundView12 = (RatingBar) bindings[12];
		this.mboundView12.setTag(null);
		this.mboundView13 = (RatingBar) bindings[13];
		this.mboundView13.setTag(null);
		this.mboundView14 = (EditText) bindings[14];
		this.mboundView14.setTag(null);
		this.mboundView15 = (LinearLayout) bindings[15];
		this.mboundView15.setTag(null);
		this.mboundView2 = (TextView) bindings[2];
		this.mboundView2.setTag(null);
		this.mboundView3 = (TextView) bindings[3];
		this.mboundView3.setTag(null);
		this.mboundView4 = (TextView) bindings[4];
		this.mboundView4.setTag(null);
		this.mboundView5 = (TextView) bindings[5];
		this.mboundView5.setTag(null);
		this.mboundView6 = (TextView) bindings[6];
		this.mboundView6.setTag(null);
		this.mboundView7 = (TextView) bindings[7];
		this.mboundView7.setTag(null);
		this.mboundView8 = (TextView) bindings[8];
		this.mboundView8.setTag(null);
		this.mboundView9 = (ImageView) bindings[9];
		this.mboundView9.setTag(null);
		this.ratingBar = (RatingBar) bindings[11];
		this.ratingBar.setTag(null);
		// Tags the root with this binding so the root view can later be mapped back to it.
		this.setRootTag(root);
		// Marks everything dirty so the first executeBindings fills every view, even if no model
		// is ever set.
		invalidateAll();
	}

	/**
	 * @return true if this binding or the included header has bindings pending, false otherwise.
	 */
	@Override
	public boolean hasPendingBindings() {
		// Only the own flag check runs under the lock; the header binding guards its own state, so
		// it is asked after the lock is released.
		synchronized (this) {
			if (this.mDirtyFlags != 0) {
				return true;
			}
		}
		if (this.mboundView0.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	public static ActivityBloodQueryDetailBinding bind(View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	public static ActivityBloodQueryDetailBinding bind(View view, DataBindingComponent bindingComponent) {
		// The root must carry the tag of this exact layout; any other tag, including none at all,
		// throws, and since equals is called on the literal a null tag gives "view:null" rather
		// than a NullPointerException.
		if (!"layout/activity_blood_query_detail_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new ActivityBloodQueryDetailBinding(bindingComponent, view);
	}

	public static ActivityBloodQueryDetailBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	public static ActivityBloodQueryDetailBinding inflate(LayoutInflater inflater,
			DataBindingComponent bindingComponent) {
		// Inflates with no parent and without attaching, then goes through the same tag check as a
		// hand-supplied view.
		return bind(inflater.inflate(R.layout.activity_blood_query_detail, null, false), bindingComponent);
	}

	public static ActivityBloodQueryDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	public static ActivityBloodQueryDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
			DataBindingComponent bindingComponent) {
		// Lets DataBindingUtil pick the binding class for the layout, so the result is cast
		// instead of built directly.
		return (ActivityBloodQueryDetailBinding) DataBindingUtil.inflate(inflater, R.layout.activity_blood_query_detail,
				root, attachToRoot, bindingComponent);
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		// Ids 38 and 91 are the only variables this layout accepts; any other id is left alone and
		// reported with false.
		switch (variableId) {
		case 38:
			setHeaderBarViewModel((HeaderBarViewModel) variable);
			return true;
		case 91:
			setViewModel((BloodQueryViewModel) variable);
			return true;
		}
		return false;
	}

	public void setViewModel(BloodQueryViewModel viewModel) {
		// Moves listener slot 0 to the new model so its change notices reach onFieldChange;
		// setting bit 0x1 matters because every read mask in executeBindings except 0xc00 contains
		// it, so all model fields are re-read.
		updateRegistration(0, viewModel);
		this.mViewModel = viewModel;
		synchronized (this) {
			mDirtyFlags |= 0x1L;
		}
		super.requestRebind();
	}

	public void setHeaderBarViewModel(HeaderBarViewModel headerBarViewModel) {
		// No listener is registered here, so changes inside the header model are not seen by this
		// binding; bit 0x400 only decides whether the object is handed to the included header.
		this.mHeaderBarViewModel = headerBarViewModel;
		synchronized (this) {
			mDirtyFlags |= 0x400L;
		}
		super.requestRebind();
	}

	public HeaderBarViewModel getHeaderBarViewModel() {
		return mHeaderBarViewModel;
	}

	public BloodQueryViewModel getViewModel() {
		return mViewModel;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// localFieldId says which registered observable fired, using the slot numbers passed to
		// updateRegistration; an unknown slot changes nothing and returns false.
		switch (localFieldId) {
		case 0:
			return onChangeViewModel((BloodQueryViewModel) object, fieldId);
		case 1:
			return onChangeOneWayPublic((BindableString) object, fieldId);
		case 2:
			return onChangeOneWayServic((BindableString) object, fieldId);
		case 3:
			return onChangeOneWayObsQue((ObservableField<BloodQueryDetailModel>) object, fieldId);
		case 4:
			return onChangeOneWayRhBloo((ObservableField<String>) object, fieldId);
		case 5:
			return onChangeOneWayBloodU((ObservableField<String>) object, fieldId);
		case 6:
			return onChangeOneWayFacili((BindableString) object, fieldId);
		case 7:
			return onChangeOneWayDispla((ObservableField<String>) object, fieldId);
		case 8:
			return onChangeOneWayHelpad((BindableString) object, fieldId);
		case 9:
			return onChangeOneWayIsCanS((ObservableBoolean) object, fieldId);
		}
		return false;
	}

	private boolean onChangeViewModel(BloodQueryViewModel ViewModel, int fieldId) {
		// Only fieldId 0, a change of the whole object, dirties the view model; notices for single
		// properties return false and schedule no rebind.
		switch (fieldId) {
		case 0: {
			synchronized (this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		}
		return false;
	}

	private boolean onChangeOneWayPublic(BindableString oneWayPublicNoViewModel, int fieldId) {
		// Each handler below follows the same pattern with its own bit; for example a whole-object
		// change of helpadvice sets 0x100, which only the 0x901 mask tests.
		switch (fieldId) {
		case 0: {
			synchronized (this) {
				mDirtyFlags |= 0x2L;
			}
			return true;
		}
		}
		return false;
	}

	private boolean onChangeOneWayServic(BindableString oneWayServiceViewModel, int fieldId) {
		switch (fieldId) {
		case 0: {
			synchronized (this) {
				mDirtyFlags |= 0x4L;
			}
			return true;
		}
		}
		return false;
	}

	private boolean onChangeOneWayObsQue(ObservableField<BloodQueryDetailModel> oneWayObsQueryDetailModelViewModel,
			int fieldId) {
		switch (fieldId) {
		case 0: {
			synchronized (this) {
				mDirtyFlags |= 0x8L;
			}
			return true;
		}
		}
		return false;
	}

	private boolean onChangeOneWayRhBloo(ObservableField<String> oneWayRhBloodGroupViewModel, int fieldId) {
		switch (fieldId) {
		case 0: {
			synchronized (this) {
				mDirtyFlags |= 0x10L;
			}
			return true;
		}
		}
		return false;
	}

	private boolean onChangeOneWayBloodU(ObservableField<String> oneWayBloodUserNameViewModel, int fieldId) {
		switch (fieldId) {
		case 0: {
			synchronized (this) {
				mDirtyFlags |= 0x20L;
			}
			return true;
		}
		}
		return false;
	}

	private boolean onChangeOneWayFacili(BindableString oneWayFacilitiesViewModel, int fieldId) {
		switch (fieldId) {
		case 0: {
			synchronized (this) {
				mDirtyFlags |= 0x40L;
			}
			return true;
		}
		}
		return false;
	}

	private boolean onChangeOneWayDispla(ObservableField<String> oneWayDisplayPictureViewModel, int fieldId) {
		switch (fieldId) {
		case 0: {
			synchronized (this) {
				mDirtyFlags |= 0x80L;
			}
			return true;
		}
		}
		return false;
	}

	private boolean onChangeOneWayHelpad(BindableString oneWayHelpadviceViewModel, int fieldId) {
		switch (fieldId) {
		case 0: {
			synchronized (this) {
				mDirtyFlags |= 0x100L;
			}
			return true;
		}
		}
		return false;
	}

	private boolean onChangeOneWayIsCanS(ObservableBoolean oneWayIsCanScoleViewModel, int fieldId) {
		switch (fieldId) {
		case 0: {
			synchronized (this) {
				mDirtyFlags |= 0x200L;
			}
			return true;
		}
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Assigns rather than ORs, dropping any pending single bits; that is enough because
			// 0x800 is part of every mask below.
			mDirtyFlags = 0x800L;
		}
		// The included header keeps its own flags, so it has to be invalidated separately.
		mboundView0.invalidateAll();
		requestRebind();
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			// The flags are copied and cleared in one locked step, so a change arriving while
			// views are being written sets fresh bits and triggers another pass instead of being
			// lost.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		boolean isCanScoleViewModelGet = false;
		java.lang.String donationType = null;
		cn.fenrivo.blood.viewmodel.BindableString helpadviceViewModel = null;
		boolean isHeathy = false;
		java.lang.String aboBloodGroup = null;
		java.lang.String donationDate = null;
		java.lang.String donationPlace = null;
		java.lang.String donationResult = null;
		java.lang.String donationTypeText = null;
		android.graphics.drawable.Drawable healthStatusDrawable = null;
		java.lang.String healthStatusText = null;
		java.lang.String aboBloodGroupText = null;
		java.lang.String donationDateText = null;
		java.lang.String donationResultText = null;
		cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel headerBarViewModel = mHeaderBarViewModel;
		cn.fenrivo.blood.viewmodel.BloodQueryViewModel viewModel = mViewModel;
		cn.fenrivo.blood.model.BloodQueryDetailModel obsQueryDetailModelGet = null;
		android.databinding.ObservableBoolean isCanScole = null;
		int isCanScolePositionViewVisibility = 0;
		cn.fenrivo.blood.viewmodel.BindableString facilitiesViewModel = null;
		boolean isCanScolePositionViewEnabled = false;
		android.databinding.ObservableField<String> rhBloodGroup = null;
		java.lang.String rhBloodGroupValue = null;
		java.lang.String rhBloodGroupText = null;
		android.databinding.ObservableField<String> bloodUserName = null;
		java.lang.String bloodUserNameValue = null;
		cn.fenrivo.blood.viewmodel.BindableString serviceViewModel = null;
		cn.fenrivo.blood.viewmodel.BindableString publicNoViewModel = null;
		android.databinding.ObservableField<String> displayPicture = null;
		java.lang.String displayPictureValue = null;
		android.databinding.ObservableField<cn.fenrivo.blood.model.BloodQueryDetailModel> obsQueryDetailModel = null;

		// 0xbff is every model bit plus 0x800 but not 0x400, so a change to the header model alone
		// skips all model reads.
		if ((dirtyFlags & 0xbffL) != 0) {

			// Example: after publicNo fires, dirtyFlags is 0x2; 0x2 & 0x803 is non-zero, so only
			// this block and the matching view write run.
			if ((dirtyFlags & 0x803L) != 0) {

				if (viewModel != null) {
					// read viewModel.publicNo
					publicNoViewModel = viewModel.publicNo;
				}
				// Points slot 1 at whatever publicNo object is current now, so a replaced object
				// stops driving the view and the new one starts.
				updateRegistration(1, publicNoViewModel);
			}
			if ((dirtyFlags & 0x805L) != 0) {

				if (viewModel != null) {
					// read viewModel.service
					serviceViewModel = viewModel.service;
				}
				updateRegistration(2, serviceViewModel);
			}
			if ((dirtyFlags & 0x809L) != 0) {

				if (viewModel != null) {
					// read viewModel.obsQueryDetailModel
					obsQueryDetailModel = viewModel.obsQueryDetailModel;
				}
				// Slot 3 watches the holder of the detail model, so calling set on it refires this
				// block.
				updateRegistration(3, obsQueryDetailModel);

				if (obsQueryDetailModel != null) {
					// read viewModel.obsQueryDetailModel.get()
					obsQueryDetailModelGet = obsQueryDetailModel.get();
				}

				// If the model or its content is null, every detail string stays null and isHeathy
				// stays false.
				if (obsQueryDetailModelGet != null) {
					// read viewModel.obsQueryDetailModel.get().donationType
					donationType = obsQueryDetailModelGet.donationType;
					// read viewModel.obsQueryDetailModel.get().isHeathy
					isHeathy = obsQueryDetailModelGet.isHeathy;
					// read viewModel.obsQueryDetailModel.get().aboBloodGroup
					aboBloodGroup = obsQueryDetailModelGet.aboBloodGroup;
					// read viewModel.obsQueryDetailModel.get().donationDate
					donationDate = obsQueryDetailModelGet.donationDate;
					// read viewModel.obsQueryDetailModel.get().donationPlace
					donationPlace = obsQueryDetailModelGet.donationPlace;
					// read viewModel.obsQueryDetailModel.get().donationResult
					donationResult = obsQueryDetailModelGet.donationResult;
				}
			}

			if (((dirtyFlags & 0x809L) != 0)) {
				if (isHeathy) {
					dirtyFlags |= 0x2000L;
					dirtyFlags |= 0x80000L;
				} else {
					dirtyFlags |= 0x1000L;
					dirtyFlags |= 0x40000L;
				}
			}
			if ((dirtyFlags & 0x809L) != 0) {

				// read "标本：" + donationType
				donationTypeText = "标本：" + donationType;
			}

			if ((dirtyFlags & 0x809L) != 0) {
				// read viewModel.obsQueryDetailModel.get().isHeathy ?
				// @drawable/query_normal_icon : @drawable/query_ove_icon
				healthStatusDrawable = isHeathy ? getDrawableFromResource(
						mboundView9, R.drawable.query_normal_icon) : getDrawableFromResource(mboundView9, R.drawable.query_ove_icon);
			}
			if ((dirtyFlags & 0x809L) != 0) {

				// read viewModel.obsQueryDetailModel.get().isHeathy ? "身体棒棒哒！"
				// : "您当前身体状态不太好哦"
				healthStatusText = isHeathy ? "身体棒棒哒！"
						: "您当前身体状态不太好哦";
				// read "血型：" + aboBloodGroup
				aboBloodGroupText = "血型："
						+ aboBloodGroup;
				// read viewModel.obsQueryDetailModel.get().donationDate
				donationDateText = DateTimeUtils
						.getDateTimeString(donationDate);
				// read "您的血液检测结果：" + donationResult
				donationResultText = "您的血液检测结果："
						+ donationResult;
			}
			if ((dirtyFlags & 0x811L) != 0) {

				if (viewModel != null) {
					// read viewModel.rhBloodGroup
					rhBloodGroup = viewModel.rhBloodGroup;
				}
				// Slot 4 tracks rhBloodGroup; its value is read only after the null check so a
				// missing model leaves rhBloodGroupValue null.
				updateRegistration(4, rhBloodGroup);

				if (rhBloodGroup != null) {
					// read viewModel.rhBloodGroup.get()
					rhBloodGroupValue = rhBloodGroup
							.get();
				}
			}

			if ((dirtyFlags & 0x811L) != 0) {

				// read "Rh：" + viewModel.rhBloodGroup.get()
				rhBloodGroupText = "Rh："
						+ rhBloodGroupValue;
			}
			if ((dirtyFlags & 0x821L) != 0) {

				if (viewModel != null) {
					// read viewModel.bloodUserName
					bloodUserName = viewModel.bloodUserName;
				}
				// Slot 5 tracks bloodUserName, which is written to mboundView2 further down under
				// the same 0x821 mask.
				updateRegistration(5, bloodUserName);

				if (bloodUserName != null) {
					// read viewModel.bloodUserName.get()
					bloodUserNameValue = bloodUserName.get();
				}
			}
			if ((dirtyFlags & 0x841L) != 0) {

				if (viewModel != null) {
					// read viewModel.facilities
					facilitiesViewModel = viewModel.facilities;
				}
				updateRegistration(6, facilitiesViewModel);
			}
			if ((dirtyFlags & 0x881L) != 0) {

				if (viewModel != null) {
					// read viewModel.displayPicture
					displayPicture = viewModel.displayPicture;
				}
				// Slot 7 tracks displayPicture; its current value feeds the head portrait image
				// below.
				updateRegistration(7, displayPicture);

				if (displayPicture != null) {
					// read viewModel.displayPicture.get()
					displayPictureValue = displayPicture.get();
				}
			}
			if ((dirtyFlags & 0x901L) != 0) {

				if (viewModel != null) {
					// read viewModel.helpadvice
					helpadviceViewModel = viewModel.helpadvice;
				}
				updateRegistration(8, helpadviceViewModel);
			}
			if ((dirtyFlags & 0xa01L) != 0) {

				if (viewModel != null) {
					// read viewModel.isCanScole
					isCanScole = viewModel.isCanScole;
				}
				// Slot 9 tracks isCanScole; a missing model or observable leaves the flag false.
				updateRegistration(9, isCanScole);

				if (isCanScole != null) {
					// read viewModel.isCanScole.get()
					isCanScoleViewModelGet = isCanScole.get();
				}
			}

			if ((dirtyFlags & 0xa01L) != 0) {
				if (isCanScoleViewModelGet) {
					dirtyFlags |= 0x8000L;
					dirtyFlags |= 0x20000L;
				} else {
					dirtyFlags |= 0x4000L;
					dirtyFlags |= 0x10000L;
				}
				// rating widgets are shown and editable only while scoring is allowed
				isCanScolePositionViewVisibility = isCanScoleViewModelGet ? View.VISIBLE : View.GONE;
				isCanScolePositionViewEnabled = isCanScoleViewModelGet;
			}
		}

		if ((dirtyFlags & 0x881L) != 0) {
			// Passes the picture value together with default_head as the third argument, so
			// BindAdapter has a drawable to use beside the given picture.
			BindAdapter.bindImageViewwithdef(
					this.imageDetailHeadportrait,
					displayPictureValue,
					getDrawableFromResource(this.imageDetailHeadportrait, R.drawable.default_head));
		}
		// Fires when the header variable changed or on a full invalidate, handing the current
		// header model to the included binding.
		if ((dirtyFlags & 0xc00L) != 0) {
			this.mboundView0.setHeaderBarViewModel(headerBarViewModel);
		}
		// All detail-model views are written together under 0x809, so a new detail model refreshes
		// place, date, blood group, type, result, status text and icon at once.
		if ((dirtyFlags & 0x809L) != 0) {
			this.mboundView10.setText(healthStatusText);
			this.mboundView3.setText(donationPlace);
			this.mboundView4.setText(donationDateText);
			this.mboundView5.setText(aboBloodGroupText);
			this.mboundView7.setText(donationTypeText);
			this.mboundView8.setText(donationResultText);
			ImageViewBindingAdapter.setImageDrawable(this.mboundView9,
					healthStatusDrawable);
		}
		// Enables or disables the three rating bars and the edit field, and shows or hides
		// container mboundView15, all from the single isCanScole value.
		if ((dirtyFlags & 0xa01L) != 0) {
			this.mboundView12.setEnabled(isCanScolePositionViewEnabled);
			this.mboundView13.setEnabled(isCanScolePositionViewEnabled);
			this.mboundView14.setEnabled(isCanScolePositionViewEnabled);
			this.mboundView15.setVisibility(isCanScolePositionViewVisibility);
			this.ratingBar.setEnabled(isCanScolePositionViewEnabled);
		}
		if ((dirtyFlags & 0x805L) != 0) {
			// The service value goes to mboundView12 through the two-argument BindAdapter overload
			// taking a BindableString.
			BindAdapter.bindImageViewwithdef(this.mboundView12,
					serviceViewModel);
		}
		if ((dirtyFlags & 0x803L) != 0) {
			BindAdapter.bindImageViewwithdef(this.mboundView13,
					publicNoViewModel);
		}
		if ((dirtyFlags & 0x901L) != 0) {
			// helpadvice goes to the edit field through BindAdapter.bindEditText rather than
			// setText.
			BindAdapter.bindEditText(this.mboundView14,
					helpadviceViewModel);
		}
		if ((dirtyFlags & 0x821L) != 0) {
			this.mboundView2.setText(bloodUserNameValue);
		}
		if ((dirtyFlags & 0x811L) != 0) {
			this.mboundView6.setText(rhBloodGroupText);
		}
		if ((dirtyFlags & 0x841L) != 0) {
			// The facilities value drives the public ratingBar through the same BindAdapter
			// overload as the other two rating bars.
			BindAdapter
					.bindImageViewwithdef(this.ratingBar, facilitiesViewModel);
		}
		// Runs last and on every pass, so any bindings pending in the header, including a model
		// handed over just above, are applied in the same frame as this layout.
		this.mboundView0.executePendingBindings();
	}
}
