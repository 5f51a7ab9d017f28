/*
 * Connects the volunteer application form layout to three view models and keeps its views in step
 * with them. The setters and the change callbacks record what changed as bits in mDirtyFlags and
 * ask for a rebind. executeBindings later reads and clears those bits, moves listeners onto the
 * current observables, and writes only the affected values into the form. Name, id card, phone and
 * email go to edit texts, job, education and address to text views, and two lists fill grid views.
 * The static inflate and bind methods build the binding, and bind checks the root view's tag
 * first.
 */
package cn.fenrivo.blood;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.fenrivo.blood.activity.base.BaseActivity;
import cn.fenrivo.blood.control.GridViewNoScroll;
import cn.fenrivo.blood.databinding.IncludeHeaderBinding;
import cn.fenrivo.blood.fragment.BaseFragment;
import cn.fenrivo.blood.model.BloodDictionaryModel;
import cn.fenrivo.blood.model.VolApplyInfoModel;
import cn.fenrivo.blood.viewmodel.BindableString;
import cn.fenrivo.blood.viewmodel.VolunteerViewModel;
import cn.fenrivo.blood.viewmodel.base.BaseViewModel;
import cn.fenrivo.blood.viewmodel.base.BindAdapter;
import cn.fenrivo.blood.viewmodel.base.DictsViewModel;
import cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel;

public class ActivityVolunteerApplyFormBinding extends ViewDataBinding {
   /**
    * Describes the single included layout: root slot 0 holds include_header, whose binding lands
    * in slot 11 of the 19-slot array that mapBindings fills.
    */
   @Nullable
   private static final ViewDataBinding.IncludedLayouts sIncludes;
   /**
    * Maps the ids of views that have an id but no binding expression to slots 12 through 18, so
    * the constructor can expose them as public fields.
    */
   @Nullable
   private static final SparseIntArray sViewsWithIds;
   @Nullable
   private HeaderBarViewModel mHeaderBarViewModel;
   @Nullable
   private DictsViewModel mPublicViewModel;
   @Nullable
   private VolunteerViewModel mViewModel;
   /**
    * Pending updates, one bit per input. Email 1, address 2, phone 4, job 8, id card 16, name 32,
    * service time list 64, apply model 128, education 256, service address list 512, header view
    * model 1024, view model 2048, public view model 4096, full invalidation 8192. Every read and
    * write goes through synchronized(this).
    */
   private long mDirtyFlags;
   @NonNull
   public final TextView formLableEdu;
   @NonNull
   public final TextView formLableJob;
   @NonNull
   public final TextView formLableLive;
   /**
    * Binding of the included header; it counts toward hasPendingBindings and is run at the end of
    * each executeBindings.
    */
   @Nullable
   private final IncludeHeaderBinding mboundView0;
   @NonNull
   private final LinearLayout mboundView01;
   @NonNull
   private final LinearLayout mboundView1;
   @NonNull
   private final GridViewNoScroll mboundView10;
   @NonNull
   private final EditText mboundView2;
   @NonNull
   private final EditText mboundView3;
   @NonNull
   private final EditText mboundView4;
   @NonNull
   private final EditText mboundView5;
   @NonNull
   private final TextView mboundView6;
   @NonNull
   private final TextView mboundView7;
   @NonNull
   private final TextView mboundView8;
   @NonNull
   private final GridViewNoScroll mboundView9;
   @NonNull
   public final RadioButton volFormRbNo;
   @NonNull
   public final RadioButton volFormRbYes;
   @NonNull
   public final RadioGroup volFormRg;
   @NonNull
   public final TextView volunteerFormLableIsblood;

   static {
      sIncludes = new ViewDataBinding.IncludedLayouts(19);
      sIncludes.setIncludes(0, new String[]{"include_header"}, new int[]{11}, new int[]{R.layout.include_header});
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(R.id.form_lable_job, 12);
      sViewsWithIds.put(R.id.form_lable_edu, 13);
      sViewsWithIds.put(R.id.form_lable_live, 14);
      sViewsWithIds.put(R.id.volunteer_form_lable_isblood, 15);
      sViewsWithIds.put(R.id.vol_form_rg, 16);
      sViewsWithIds.put(R.id.vol_form_rb_yes, 17);
      sViewsWithIds.put(R.id.vol_form_rb_no, 18);
   }

   public ActivityVolunteerApplyFormBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
      // The 13 passed to the superclass is the number of observable listener slots, which matches
      // cases 0 to 12 in onFieldChange.
      super(bindingComponent, root, 13);
      // All bits set until invalidateAll at the end of the constructor narrows the value to 8192.
      this.mDirtyFlags = -1L;
      // Slots 0 to 10 hold views with binding expressions, slot 11 the header include and slots 12
      // to 18 the views from sViewsWithIds; the casts below depend on this order.
      Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
      this.formLableEdu = (TextView)bindings[13];
      this.formLableJob = (TextView)bindings[12];
      this.formLableLive = (TextView)bindings[14];
      this.mboundView0 = (IncludeHeaderBinding)bindings[11];
      // Registers the include as a child binding of this one.
      this.setContainedBinding(this.mboundView0);
      this.mboundView01 = (LinearLayout)bindings[0];
      // Each bound view's tag is reset to null once the view is held in a field.
      this.mboundView01.setTag((Object)null);
      this.mboundView1 = (LinearLayout)bindings[1];
      this.mboundView1.setTag((Object)null);
      this.mboundView10 = (GridViewNoScroll)bindings[10];
      this.mboundView10.setTag((Object)null);
      this.mboundView2 = (EditText)bindings[2];
      this.mboundView2.setTag((Object)null);
      this.mboundView3 = (EditText)bindings[3];
      this.mboundView3.setTag((Object)null);
      this.mboundView4 = (EditText)bindings[4];
      this.mboundView4.setTag((Object)null);
      this.mboundView5 = (EditText)bindings[5];
      this.mboundView5.setTag((Object)null);
      this.mboundView6 = (TextView)bindings[6];
      this.mboundView6.setTag((Object)null);
      this.mboundView7 = (TextView)bindings[7];
      this.mboundView7.setTag((Object)null);
      this.mboundView8 = (TextView)bindings[8];
      this.mboundView8.setTag((Object)null);
      this.mboundView9 = (GridViewNoScroll)bindings[9];
      this.mboundView9.setTag((Object)null);
      this.volFormRbNo = (RadioButton)bindings[18];
      this.volFormRbYes = (RadioButton)bindings[17];
      this.volFormRg = (RadioGroup)bindings[16];
      this.volunteerFormLableIsblood = (TextView)bindings[15];
      // Attaches this binding to the root view.
      this.setRootTag(root);
      // Done last, after every field is assigned, so that the first pass pushes every value.
      this.invalidateAll();
   }

   /**
    * Replaces all flags with 8192 alone. Every mask tested in executeBindings contains 8192, so
    * the next pass refreshes every view; the header include is invalidated as well.
    */
   public void invalidateAll() {
      synchronized(this) {
         this.mDirtyFlags = 8192L;
      }

      this.mboundView0.invalidateAll();
      this.requestRebind();
   }

   /**
    * Returns true if any bit of this binding is set, otherwise defers to the header include; the
    * lock covers only the read of this binding's own flags.
    */
   public boolean hasPendingBindings() {
      synchronized(this) {
         if(this.mDirtyFlags != 0L) {
            return true;
         }
      }

      return this.mboundView0.hasPendingBindings()?true:false;
   }

   /**
    * Routes by id: 47 goes to the header bar model, 115 to the view model and 92 to the public
    * view model. Any other id changes nothing and returns false, so the caller can tell the
    * variable does not belong here.
    */
   public boolean setVariable(int variableId, @Nullable Object variable) {
      boolean variableSet = true;
      if(47 == variableId) {
         this.setHeaderBarViewModel((HeaderBarViewModel)variable);
      } else if(115 == variableId) {
         this.setViewModel((VolunteerViewModel)variable);
      } else if(92 == variableId) {
         this.setPublicViewModel((DictsViewModel)variable);
      } else {
         variableSet = false;
      }

      return variableSet;
   }

   /**
    * Moves listener slot 10 from the old header model to the new one (null just drops it), sets
    * bit 1024 and notifies with the same id 47 that setVariable uses, then schedules a rebind.
    * executeBindings passes the model to the include under mask 9216.
    */
   public void setHeaderBarViewModel(@Nullable HeaderBarViewModel HeaderBarViewModel) {
      this.updateRegistration(10, HeaderBarViewModel);
      this.mHeaderBarViewModel = HeaderBarViewModel;
      synchronized(this) {
         this.mDirtyFlags |= 1024L;
      }

      this.notifyPropertyChanged(47);
      super.requestRebind();
   }

   @Nullable
   public HeaderBarViewModel getHeaderBarViewModel() {
      return this.mHeaderBarViewModel;
   }

   /**
    * Same pattern with slot 11, bit 2048 and id 115. Bit 2048 is in every mask read through the
    * view model, so a new view model refreshes all form fields and both grids.
    */
   public void setViewModel(@Nullable VolunteerViewModel ViewModel) {
      this.updateRegistration(11, ViewModel);
      this.mViewModel = ViewModel;
      synchronized(this) {
         this.mDirtyFlags |= 2048L;
      }

      this.notifyPropertyChanged(115);
      super.requestRebind();
   }

   @Nullable
   public VolunteerViewModel getViewModel() {
      return this.mViewModel;
   }

   /**
    * Only stores the reference; it registers no listener, sets no dirty bit and requests no
    * rebind.
    */
   public void setPublicViewModel(@Nullable DictsViewModel PublicViewModel) {
      this.mPublicViewModel = PublicViewModel;
   }

   @Nullable
   public DictsViewModel getPublicViewModel() {
      return this.mPublicViewModel;
   }

   /**
    * Called when an observable in one of the listener slots reports a change. The slot number
    * chooses the handler, which sets that slot's bit, and a true result tells the base class a
    * rebind is needed. Slots outside 0 to 12 return false.
    */
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      switch(localFieldId) {
      case 0:
         return this.onChangeViewModelOApplyModelVolEmail((BindableString)object, fieldId);
      case 1:
         return this.onChangeViewModelOApplyModelVolAdress((ObservableField)object, fieldId);
      case 2:
         return this.onChangeViewModelOApplyModelVolPhoneNum((BindableString)object, fieldId);
      case 3:
         return this.onChangeViewModelOApplyModelVolJob((ObservableField)object, fieldId);
      case 4:
         return this.onChangeViewModelOApplyModelVolIdCard((BindableString)object, fieldId);
      case 5:
         return this.onChangeViewModelOApplyModelVolName((BindableString)object, fieldId);
      case 6:
         return this.onChangeViewModelOFormServiceTime((ObservableList)object, fieldId);
      case 7:
         return this.onChangeViewModelOApplyModel((VolApplyInfoModel)object, fieldId);
      case 8:
         return this.onChangeViewModelOApplyModelVolEducation((ObservableField)object, fieldId);
      case 9:
         return this.onChangeViewModelOFormServiceAdress((ObservableList)object, fieldId);
      case 10:
         return this.onChangeHeaderBarViewModel((HeaderBarViewModel)object, fieldId);
      case 11:
         return this.onChangeViewModel((VolunteerViewModel)object, fieldId);
      case 12:
         return this.onChangePublicViewModel((DictsViewModel)object, fieldId);
      default:
         return false;
      }
   }

   /**
    * A field id other than 0 is ignored and returns false. Id 0 sets bit 1, so the next pass reads
    * the email again and rebinds mboundView5. The handlers below follow the same pattern, each
    * with its own bit.
    */
   private boolean onChangeViewModelOApplyModelVolEmail(BindableString ViewModelOApplyModelVolEmail, int fieldId) {
      if(fieldId != 0) {
         return false;
      } else {
         synchronized(this) {
            this.mDirtyFlags |= 1L;
         }

         return true;
      }
   }

   /**
    * Bit 2: address text, shown in mboundView8.
    */
   private boolean onChangeViewModelOApplyModelVolAdress(ObservableField<String> ViewModelOApplyModelVolAdress, int fieldId) {
      if(fieldId != 0) {
         return false;
      } else {
         synchronized(this) {
            this.mDirtyFlags |= 2L;
         }

         return true;
      }
   }

   /**
    * Bit 4: phone number, bound into mboundView4.
    */
   private boolean onChangeViewModelOApplyModelVolPhoneNum(BindableString ViewModelOApplyModelVolPhoneNum, int fieldId) {
      if(fieldId != 0) {
         return false;
      } else {
         synchronized(this) {
            this.mDirtyFlags |= 4L;
         }

         return true;
      }
   }

   /**
    * Bit 8: job text, shown in mboundView6.
    */
   private boolean onChangeViewModelOApplyModelVolJob(ObservableField<String> ViewModelOApplyModelVolJob, int fieldId) {
      if(fieldId != 0) {
         return false;
      } else {
         synchronized(this) {
            this.mDirtyFlags |= 8L;
         }

         return true;
      }
   }

   /**
    * Bit 16: id card, bound into mboundView3.
    */
   private boolean onChangeViewModelOApplyModelVolIdCard(BindableString ViewModelOApplyModelVolIdCard, int fieldId) {
      if(fieldId != 0) {
         return false;
      } else {
         synchronized(this) {
            this.mDirtyFlags |= 16L;
         }

         return true;
      }
   }

   /**
    * Bit 32: name, bound into mboundView2.
    */
   private boolean onChangeViewModelOApplyModelVolName(BindableString ViewModelOApplyModelVolName, int fieldId) {
      if(fieldId != 0) {
         return false;
      } else {
         synchronized(this) {
            this.mDirtyFlags |= 32L;
         }

         return true;
      }
   }

   /**
    * Bit 64: service time list, which refills the grid mboundView10.
    */
   private boolean onChangeViewModelOFormServiceTime(ObservableList<BloodDictionaryModel> ViewModelOFormServiceTime, int fieldId) {
      if(fieldId != 0) {
         return false;
      } else {
         synchronized(this) {
            this.mDirtyFlags |= 64L;
         }

         return true;
      }
   }

   /**
    * Bit 128: the apply model itself. It is part of all seven field masks, so a change reads every
    * field it holds again.
    */
   private boolean onChangeViewModelOApplyModel(VolApplyInfoModel ViewModelOApplyModel, int fieldId) {
      if(fieldId != 0) {
         return false;
      } else {
         synchronized(this) {
            this.mDirtyFlags |= 128L;
         }

         return true;
      }
   }

   /**
    * Bit 256: education text, shown in mboundView7.
    */
   private boolean onChangeViewModelOApplyModelVolEducation(ObservableField<String> ViewModelOApplyModelVolEducation, int fieldId) {
      if(fieldId != 0) {
         return false;
      } else {
         synchronized(this) {
            this.mDirtyFlags |= 256L;
         }

         return true;
      }
   }

   /**
    * Bit 512: service address list, which refills the grid mboundView9.
    */
   private boolean onChangeViewModelOFormServiceAdress(ObservableList<BloodDictionaryModel> ViewModelOFormServiceAdress, int fieldId) {
      if(fieldId != 0) {
         return false;
      } else {
         synchronized(this) {
            this.mDirtyFlags |= 512L;
         }

         return true;
      }
   }

   /**
    * Bit 1024: header view model, passed to the include.
    */
   private boolean onChangeHeaderBarViewModel(HeaderBarViewModel HeaderBarViewModel, int fieldId) {
      if(fieldId != 0) {
         return false;
      } else {
         synchronized(this) {
            this.mDirtyFlags |= 1024L;
         }

         return true;
      }
   }

   /**
    * Bit 2048: the whole view model.
    */
   private boolean onChangeViewModel(VolunteerViewModel ViewModel, int fieldId) {
      if(fieldId != 0) {
         return false;
      } else {
         synchronized(this) {
            this.mDirtyFlags |= 2048L;
         }

         return true;
      }
   }

   /**
    * Bit 4096. None of the masks in executeBindings contains it, so it causes a pass that updates
    * no view.
    */
   private boolean onChangePublicViewModel(DictsViewModel PublicViewModel, int fieldId) {
      if(fieldId != 0) {
         return false;
      } else {
         synchronized(this) {
            this.mDirtyFlags |= 4096L;
         }

         return true;
      }
   }

   protected void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         // Snapshot and clear happen under the lock, so a change that arrives during the pass sets
         // fresh bits for the next pass and is not lost.
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      // The locals start at null, so a null view model or apply model writes null into the views
      // instead of leaving old values.
      BindableString viewModelOApplyModelVolEmail = null;
      ObservableField<String> viewModelOApplyModelVolAdress = null;
      String viewModelOApplyModelVolEducationGet = null;
      BindableString viewModelOApplyModelVolPhoneNum = null;
      ObservableField<String> viewModelOApplyModelVolJob = null;
      BindableString viewModelOApplyModelVolIdCard = null;
      BindableString viewModelOApplyModelVolName = null;
      String viewModelOApplyModelVolAdressGet = null;
      ObservableList<BloodDictionaryModel> viewModelOFormServiceTime = null;
      VolApplyInfoModel viewModelOApplyModel = null;
      String viewModelOApplyModelVolJobGet = null;
      ObservableField<String> viewModelOApplyModelVolEducation = null;
      ObservableList<BloodDictionaryModel> viewModelOFormServiceAdress = null;
      HeaderBarViewModel headerBarViewModel = this.mHeaderBarViewModel;
      VolunteerViewModel viewModel = this.mViewModel;
      // 11263 is every bit except 1024 and 4096, meaning anything read through the view model.
      if((dirtyFlags & 11263L) != 0L) {
         // 10304 = 8192 + 2048 + 64: a full refresh, a new view model or a change to the service
         // time list.
         if((dirtyFlags & 10304L) != 0L) {
            if(viewModel != null) {
               viewModelOFormServiceTime = viewModel.oFormServiceTime;
            }

            // Registering again in slot 6 moves the listener to whatever list is current,
            // including null.
            this.updateRegistration(6, viewModelOFormServiceTime);
         }

         // 10687 covers 8192, 2048, bit 128 and the bits of the seven fields, so the apply model
         // is fetched and registered in slot 7 before any field is read from it. Example: a name
         // edit sets only bit 32. 32 & 11263 and 32 & 10687 are nonzero, but of the field masks
         // only 10400 contains 32, so only mboundView2 rebinds.
         if((dirtyFlags & 10687L) != 0L) {
            if(viewModel != null) {
               viewModelOApplyModel = viewModel.oApplyModel;
            }

            this.updateRegistration(7, viewModelOApplyModel);
            // Each field mask is 10240 (8192 + 2048) plus 128 plus the field's own bit; for email
            // that is 10240 + 128 + 1 = 10369.
            if((dirtyFlags & 10369L) != 0L) {
               if(viewModelOApplyModel != null) {
                  viewModelOApplyModelVolEmail = viewModelOApplyModel.volEmail;
               }

               this.updateRegistration(0, viewModelOApplyModelVolEmail);
            }

            if((dirtyFlags & 10370L) != 0L) {
               if(viewModelOApplyModel != null) {
                  // Address, job and education are ObservableField values reached through getters
                  // and unwrapped with get(), so their text views get plain strings. The
                  // BindableString fields go whole to bindEditText.
                  viewModelOApplyModelVolAdress = viewModelOApplyModel.getVolAdress();
               }

               this.updateRegistration(1, viewModelOApplyModelVolAdress);
               if(viewModelOApplyModelVolAdress != null) {
                  viewModelOApplyModelVolAdressGet = viewModelOApplyModelVolAdress.get();
               }
            }

            if((dirtyFlags & 10372L) != 0L) {
               if(viewModelOApplyModel != null) {
                  viewModelOApplyModelVolPhoneNum = viewModelOApplyModel.volPhoneNum;
               }

               this.updateRegistration(2, viewModelOApplyModelVolPhoneNum);
            }

            if((dirtyFlags & 10376L) != 0L) {
               if(viewModelOApplyModel != null) {
                  viewModelOApplyModelVolJob = viewModelOApplyModel.getVolJob();
               }

               this.updateRegistration(3, viewModelOApplyModelVolJob);
               if(viewModelOApplyModelVolJob != null) {
                  viewModelOApplyModelVolJobGet = viewModelOApplyModelVolJob.get();
               }
            }

            if((dirtyFlags & 10384L) != 0L) {
               if(viewModelOApplyModel != null) {
                  viewModelOApplyModelVolIdCard = viewModelOApplyModel.volIdCard;
               }

               this.updateRegistration(4, viewModelOApplyModelVolIdCard);
            }

            if((dirtyFlags & 10400L) != 0L) {
               if(viewModelOApplyModel != null) {
                  viewModelOApplyModelVolName = viewModelOApplyModel.volName;
               }

               this.updateRegistration(5, viewModelOApplyModelVolName);
            }

            // 10624 = 10240 + 256 + 128, for education.
            if((dirtyFlags & 10624L) != 0L) {
               if(viewModelOApplyModel != null) {
                  viewModelOApplyModelVolEducation = viewModelOApplyModel.getVolEducation();
               }

               this.updateRegistration(8, viewModelOApplyModelVolEducation);
               if(viewModelOApplyModelVolEducation != null) {
                  viewModelOApplyModelVolEducationGet = viewModelOApplyModelVolEducation.get();
               }
            }
         }

         // 10752 = 10240 + 512, the service address list, which is read from the view model and
         // not from the apply model.
         if((dirtyFlags & 10752L) != 0L) {
            if(viewModel != null) {
               viewModelOFormServiceAdress = viewModel.oFormServiceAdress;
            }

            this.updateRegistration(9, viewModelOFormServiceAdress);
         }
      }

      // 9216 = 8192 + 1024, so only a full refresh or a new header model reaches the include.
      if((dirtyFlags & 9216L) != 0L) {
         this.mboundView0.setHeaderBarViewModel(headerBarViewModel);
      }

      if((dirtyFlags & 10304L) != 0L) {
         // Fills the grid with the service time list using its item layout; the name and the
         // activity, fragment and view model arguments are passed as null.
         BindAdapter.bindGridViewItemLayout(this.mboundView10, viewModelOFormServiceTime, R.layout.adapter_volunteer_service_time_item, (String)null, (BaseActivity)null, (BaseFragment)null, (BaseViewModel)null);
      }

      if((dirtyFlags & 10400L) != 0L) {
         // Receives the whole BindableString, not its text.
         BindAdapter.bindEditText(this.mboundView2, viewModelOApplyModelVolName);
      }

      if((dirtyFlags & 10384L) != 0L) {
         BindAdapter.bindEditText(this.mboundView3, viewModelOApplyModelVolIdCard);
      }

      if((dirtyFlags & 10372L) != 0L) {
         BindAdapter.bindEditText(this.mboundView4, viewModelOApplyModelVolPhoneNum);
      }

      if((dirtyFlags & 10369L) != 0L) {
         BindAdapter.bindEditText(this.mboundView5, viewModelOApplyModelVolEmail);
      }

      if((dirtyFlags & 10376L) != 0L) {
         // Job, education and address are written as plain strings with the standard text setter.
         TextViewBindingAdapter.setText(this.mboundView6, viewModelOApplyModelVolJobGet);
      }

      if((dirtyFlags & 10624L) != 0L) {
         TextViewBindingAdapter.setText(this.mboundView7, viewModelOApplyModelVolEducationGet);
      }

      if((dirtyFlags & 10370L) != 0L) {
         TextViewBindingAdapter.setText(this.mboundView8, viewModelOApplyModelVolAdressGet);
      }

      if((dirtyFlags & 10752L) != 0L) {
         // Same call as the service time grid, with the service address list and its own item
         // layout.
         BindAdapter.bindGridViewItemLayout(this.mboundView9, viewModelOFormServiceAdress, R.layout.adapter_volunteer_service_adress_item, (String)null, (BaseActivity)null, (BaseFragment)null, (BaseViewModel)null);
      }

      // Runs the include's pending bindings after its view model was set above.
      executeBindingsOn(this.mboundView0);
   }

   @NonNull
   public static ActivityVolunteerApplyFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
      // Uses the default binding component; the same holds for the other overloads without a
      // component argument.
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   public static ActivityVolunteerApplyFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
      // DataBindingUtil.inflate creates the view and its binding, attaching the view to root only
      // when attachToRoot is true.
      return (ActivityVolunteerApplyFormBinding)DataBindingUtil.inflate(inflater, R.layout.activity_volunteer_apply_form, root, attachToRoot, bindingComponent);
   }

   @NonNull
   public static ActivityVolunteerApplyFormBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   public static ActivityVolunteerApplyFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
      // Inflates with no parent and does not attach the view, then goes through bind, so the tag
      // check applies.
      return bind(inflater.inflate(R.layout.activity_volunteer_apply_form, (ViewGroup)null, false), bindingComponent);
   }

   @NonNull
   public static ActivityVolunteerApplyFormBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   public static ActivityVolunteerApplyFormBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
      // The root must carry the tag "layout/activity_volunteer_apply_form_0". Any other view,
      // including one with a null tag, throws a RuntimeException that shows the tag it found.
      if(!"layout/activity_volunteer_apply_form_0".equals(view.getTag())) {
         throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
      } else {
         return new ActivityVolunteerApplyFormBinding(bindingComponent, view);
      }
   }

}
