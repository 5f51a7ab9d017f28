/*
 * Turns a form definition delivered as JSON into a column of input widgets and collects their
 * answers into a FormRecordModel on submit. setForm stores the definition, sets the record's
 * FormID and rebuilds the widgets synchronously; setRecordData fills the built widgets from a
 * saved record; reset starts a fresh record and rebuilds. The commit button validates every widget
 * and, only when all pass, serializes the answers to JSON and passes the record to the submit
 * listener.
 */
package cn.fenrivo.blood.control;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import cn.fenrivo.blood.R;
import cn.fenrivo.blood.app.AppContext;
import cn.fenrivo.blood.model.AppointmentFormModel;
import cn.fenrivo.blood.model.ChoicesModel;
import cn.fenrivo.blood.model.FormRecordItemModel;
import cn.fenrivo.blood.model.FormRecordModel;
import cn.fenrivo.blood.model.GetFormModel;
import cn.fenrivo.widget.form.BaseFormItem;
import cn.fenrivo.widget.form.FormItemEditText;
import cn.fenrivo.widget.form.FormItemPhoneEditText;
import cn.fenrivo.widget.form.FormItemRadioGroup;
import cn.fenrivo.widget.form.FormItemSpinner;
import cn.fenrivo.blood.model.base.RegexModel;
import cn.fenrivo.widget.utils.ToastUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Builds a form from JSON field definitions and, on submit, hands the filled record to a listener.
 * Submit and setRecordData pair formItemControlsList with list by index. Definitions of any other
 * type are dropped from list while building, so the two line up.
 */
public class AppointmentForm extends LinearLayout {

    private LinearLayout form_container;
    private LayoutInflater mInflater;
    private View contentView;
    private Context mContext;
    /**
     * Scratch field holding the definition currently being built; each pass of the build loop
     * overwrites it.
     */
    private GetFormModel formField;
    /**
     * Parsed field definitions, pruned during building to the types that got a widget; null until
     * the first build with a network connection.
     */
    private List<GetFormModel> list;
    /**
     * Scratch reference to the widget being checked during submit.
     */
    private BaseFormItem baseform;
    private TextView titlemessage;
    private Button commit;

    private ScrollView scrollview;

    private IAppointmentFormSumbitListener submitListener = null;
    /**
     * Widgets in the order they were added to form_container, one per kept definition.
     */
    private List<BaseFormItem> formItemControlsList;
    /**
     * The record handed to the listener; each submit overwrites its content and passes the same
     * object, until setRecordData or reset replaces it.
     */
    private FormRecordModel formRecordModel=new FormRecordModel();
    private AppointmentFormModel appointmentModel;

    public interface IAppointmentFormSumbitListener {

        void onSubmit(FormRecordModel formRecord);
    }

    /**
     * This constructor builds the form the same way as the AttributeSet constructor, with no
     * attributes.
     */
    public AppointmentForm(Context context) {
        this(context, null);
    }

    public AppointmentForm(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext=context;
        mInflater = (LayoutInflater) getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        // With attach set to true, inflate returns this view as the root, which is why the cast to
        // LinearLayout holds and the children are found through contentView.
        contentView = (LinearLayout) mInflater.inflate(R.layout.viewpager_appointment_to, this, true);
        this.scrollview = (ScrollView) contentView.findViewById(R.id.viewpager_appointment_to_scrollview);
        this.titlemessage = (TextView) contentView.findViewById(R.id.viewpager_appointment_to_description);
        this.form_container = (LinearLayout) contentView.findViewById(R.id.viewpager_appointment_to_form);
        this.commit = (Button) contentView.findViewById(R.id.viewpager_appointment_to_commit);
        formItemControlsList= new ArrayList<BaseFormItem>();
        this.commit.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Every widget is checked even after one fails, so a toast is shown once per
                // invalid widget.
                boolean hasError = false;

                List<FormRecordItemModel> sublist = new ArrayList<FormRecordItemModel>();

                List<Object> data = new ArrayList<Object>();
                // Before the first build the widget list is empty, so a submit passes a record
                // whose content is "[]".
                for (int i = 0; i < formItemControlsList.size(); i++) {
                    String formdata = formItemControlsList.get(i).getViewInfo();
                    data.add(formdata);
                    baseform = formItemControlsList.get(i);
                    if( !baseform.checkFormItem()){
                        hasError=true;
                        ToastUtils.showToast(mContext,"验证信息错误，请重新填写",Toast.LENGTH_SHORT);
                    }
                    FormRecordItemModel formModel = new FormRecordItemModel();
                    // The type prefix is stripped, so "Fields::MobileField" is stored as
                    // "MobileField".
                    formModel.fieldtype = list.get(i).get_type().replace("Fields::","");
                    formModel.position = list.get(i).getPosition();
                    formModel.value = baseform.getViewInfo();
                    sublist.add(formModel);

                }
                // With a validation error or no listener, nothing is sent and the record keeps its
                // previous content.
                if( !hasError && null != submitListener){
                    Gson gson=new Gson();
                    String sublistdata=gson.toJson(sublist);
                    formRecordModel.setRecordContent(sublistdata);
                    submitListener.onSubmit(formRecordModel);
                }

            }
        });
    }

    public void setForm(AppointmentFormModel formmodel) {

        this.appointmentModel = formmodel;

        // Set on the current record object, which may be one installed by setRecordData.
        formRecordModel.FormID = appointmentModel.getPK_ID();

        // run() is called directly, so the build happens on the calling thread and finishes before
        // the button is enabled.
        new SetThread().run();

        // The button is enabled even when the build was skipped for lack of a network.
        commit.setEnabled(true);
    }

    // Builds the form items from the current appointment model
    class SetThread implements Runnable{
        @Override
        public void run() {
            // Without a network, the previous widgets and definitions are kept but hidden along
            // with the scroll view.
            if (AppContext.getInstance().isNetworkConnected()) {
                scrollview.setVisibility(View.VISIBLE);
                // Both the views and the widget list are cleared so indexes restart at 0 and line
                // up with the freshly parsed list.
                form_container.removeAllViews();
                formItemControlsList.clear();
                String description = appointmentModel.getFormDescription();
                // Only literal <p> and </p> tags are removed, so "<p>Bring ID</p>" shows as "Bring
                // ID"; an empty result hides the title.
                description = description.replace("<p>", "").replace("</p>", "");
                if( description.equals("") ){
                    titlemessage.setVisibility(View.GONE);
                } else {
                    titlemessage.setVisibility(View.VISIBLE);
                }
                titlemessage.setText(description);

                // An empty button name keeps the button's current text.
                if (!"".equals(appointmentModel.getFormBtnName())) {
                    commit.setText(appointmentModel.getFormBtnName());
                }

                Gson gson = new Gson();
                // Parses getFormContent into the definitions, replacing any previous list.
                list = gson.fromJson(appointmentModel.getFormContent(),
                        new TypeToken<List<GetFormModel>>() {
                        }.getType());
                for (int i = 0; i < list.size(); i++) {
                    // The widget count before this definition, used below to tell whether it
                    // produced a widget.
                    int builtBefore = formItemControlsList.size();
                    List<String> strList = new ArrayList<String>();
                    formField = list.get(i);
                    Log.i("value", formField.get_type());
                    // Each type test is an exact string match, so at most one branch adds a widget
                    // per definition.
                    if (formField.get_type().equals("Fields::TextField")) {
                        Log.i("value", formField.get_type());
                        FormItemEditText form_username = new FormItemEditText(mContext, null);
                        form_username.setContainer();
                        form_username.setDescription(formField.getNotes());
                        form_username.setTitle(formField.getLabel());
                        // A text field whose label is exactly 姓名 gets the RegexModel.REGUSERNAME
                        // format; other text fields get none.
                        if ("姓名".equals(formField.getLabel())) {
                            form_username.setTextFormat(RegexModel.REGUSERNAME);
                        }
                        form_username.setRequired(formField.isRequired());
                        formItemControlsList.add(form_username);
                        form_container.addView(form_username);
                    }
                    if (formField.get_type().equals("Fields::RadioButton")) {
                        Log.i("value", formField.get_type());
                        FormItemRadioGroup form_userbutton = new FormItemRadioGroup(mContext, null);
                        List<String> strs = new ArrayList<String>();
                        form_userbutton.setContainer();
                        form_userbutton.setDescription(formField.getNotes());
                        form_userbutton.setTitle(formField.getLabel());
                        int j = 0;
                        // Choice values become radio options in the order given, and option 0 is
                        // selected by default.
                        for (j = 0; j < formField.getChoices().size(); j++) {
                            String value = formField.getChoices().get(j)
                                    .getValue();
                            strs.add(value);
                        }
                        form_userbutton.initRadioGroup(strs);
                        form_userbutton.setRequired(formField.isRequired());
                        form_userbutton.setDefultSelect(0);
                        formItemControlsList.add(form_userbutton);
                        form_container.addView(form_userbutton);
                    }
                    if (formField.get_type().equals("Fields::MobileField")) {
                        FormItemPhoneEditText form_userphone = new FormItemPhoneEditText(mContext, null);
                        form_userphone.setContainer();
                        form_userphone.setRequired(formField.isRequired());
                        form_userphone.setDescription(formField.getNotes());
                        form_userphone.setTitle(formField.getLabel());
                        formItemControlsList.add(form_userphone);
                        form_container.addView(form_userphone);
                    }
                    if (formField.get_type().equals("Fields::DropDown")) {
                        FormItemSpinner form_userDrop = new FormItemSpinner(mContext, null);
                        form_userDrop.setContainer();
                        // The label doubles as the spinner's prompt note.
                        String note = formField.getLabel();
                        for (int n = 0; n < formField.getChoices().size(); n++) {
                            String value = formField.getChoices().get(n).getValue();
                            strList.add(value);
                        }
                        form_userDrop.setRequired(formField.isRequired());
                        form_userDrop.initSpinner(strList, note);
                        form_userDrop.setDescription(formField.getNotes());
                        form_userDrop.setTitle(formField.getLabel());
                        formItemControlsList.add(form_userDrop);
                        form_container.addView(form_userDrop);
                    }
                    if (formField.get_type().equals("Fields::OrderDateField")) {
                        FormItemSpinner form_userDate = new FormItemSpinner(mContext, null);
                        form_userDate.setContainer();
                        Calendar ca = Calendar.getInstance();
                        List<String> strList1 = new ArrayList<String>();
                        // orderdays is parsed as an integer, and a non-numeric value throws
                        // NumberFormatException out of the build.
                        int delaydays = Integer.parseInt(formField.orderdays);
                        // The loop is inclusive, so orderdays 2 gives three entries (today,
                        // tomorrow and the day after), each formatted as MM月dd日.
                        for (int h = 0; h <= delaydays; h++) {
                            Date d = new Date();
                            // The calendar is reset to the current time on each pass before h days
                            // are added, so offsets never accumulate.
                            ca.setTime(d);
                            ca.add(Calendar.DATE, h);// 你要加减的日期
                            d = ca.getTime();

                            SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日");
                            strList1.add(sdf.format(d));
                        }

                        form_userDate.initSpinner(strList1, "预约日期");
                        form_userDate.setDescription(formField.getNotes());
                        form_userDate.setTitle(formField.getLabel());
                        form_userDate.setRequired(formField.isRequired());
                        formItemControlsList.add(form_userDate);
                        form_container.addView(form_userDate);
                    }
                    if (formField.get_type().equals("Fields::TextArea")) {
                        // A TextArea uses the same FormItemEditText widget as a text field,
                        // without the name format.
                        FormItemEditText form_TextArea = new FormItemEditText(mContext, null);
                        form_TextArea.setContainer();
                        form_TextArea.setDescription(formField.getNotes());
                        form_TextArea.setTitle(formField.getLabel());
                        form_TextArea.setRequired(formField.isRequired());
                        formItemControlsList.add(form_TextArea);
                        form_container.addView(form_TextArea);
                    }
                    // With definitions [TextField, Unknown, MobileField], Unknown is removed at i
                    // = 1 and i steps back, so MobileField, now in slot 1, is built next rather
                    // than skipped.
                    if (formItemControlsList.size() == builtBefore) {
                        list.remove(i--);
                    }

                }
            }else {
                scrollview.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Replaces the current record, so FormID and later submits use this object, then copies its
     * item values into the widgets by index. The record must hold at least as many items as there
     * are widgets, and nothing is filled unless the form was built first.
     */
    public void setRecordData(FormRecordModel formrecord){
        this.formRecordModel = formrecord;
        for (int i=0;i< formItemControlsList.size();i++){
            formItemControlsList.get(i).setcontent(this.formRecordModel.getRecordItemModels().get(i).value);
        }
    }

    /**
     * Needs setForm to have been called, since it reads appointmentModel; rebuilding discards
     * whatever the user entered.
     */
    public void reset(){
        this.formRecordModel = new FormRecordModel();
        this.formRecordModel.FormID = appointmentModel.getPK_ID();
        new SetThread().run();
    }

    /**
     * Passing null turns submission into validation only.
     */
    public void setFormSubmitListener(IAppointmentFormSumbitListener _listener) {
        this.submitListener = _listener;
    }
}
