/*
 * Builds a blood-check result query form at runtime and submits it. The form has three items,
 * added to both query_form and formItemsList: an ID type spinner, an ID number field, and a
 * donation serial field that can be typed or filled by scanning a barcode. Submitting validates
 * the ID number and the serial and hands both to BloodViewModel, which reports back through this
 * activity as its IactionListener. On success it opens BloodRecordDetailActivity with the returned
 * string, tagged so that screen parses it as a check result; on failure it shows a long toast.
 */
package cn.fenrivo.blood.view;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Html;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.fenrivo.blood.ActivityBloodCheckBinding;
import cn.fenrivo.blood.R;
import cn.fenrivo.blood.activity.base.BaseActivity;
import cn.fenrivo.blood.app.AppConfig;
import cn.fenrivo.blood.viewmodel.BloodViewModel;
import cn.fenrivo.blood.viewmodel.IactionListener;
import cn.fenrivo.widget.form.BaseFormItem;
import cn.fenrivo.widget.form.FormItemEditText;
import cn.fenrivo.widget.form.FormItemScanner;
import cn.fenrivo.widget.form.FormItemSpinner;
import cn.fenrivo.blood.model.base.RegexModel;
import cn.fenrivo.widget.scanner.CaptureQrcodeEANActivity;
import cn.fenrivo.widget.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class BloodQueryResultActivity extends BaseActivity implements IactionListener<String> {

    private ActivityBloodCheckBinding binding;
    private LinearLayout query_form;
    private BloodViewModel viewModel;
    private List<BaseFormItem> formItemsList;
    private TextView query_message;
    private Button query_commit;
    private LinearLayout query_gone;
    private FormItemEditText idCard;
    private FormItemScanner order;
    private ImageView scannerImage;
    private TextView rightTextView;

    /**
     * Toggle state for the serial help panel query_gone. It starts false, so the first tap on the
     * right-hand text makes the panel visible.
     */
    private Boolean isVisible = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_blood_check_result_query);
        binding.setHeaderBarViewModel(headerBarViewModel);
        // The view model is built before it is bound and gets this activity as its listener, so
        // its results arrive in SuccessCallback and FailCallback below.
        viewModel = new BloodViewModel(gContext);
        viewModel.setActionListener(this);
        binding.setBloodViewModel(viewModel);
        formItemsList = new ArrayList<>();
        query_form = binding.bloodCheckResultQueryForm;
        query_message = binding.bloodCheckResultQueryMessage;
        query_commit = binding.bloodCheckResultQueryCommit;
        // initActivity must run after these binding fields are assigned, because it adds views to
        // query_form and fills query_message.
        query_gone = binding.bloodCheckResultQueryGone;
        //初始化基本的内容
        initActivity();
    }

    @Override
    public void setHeaderBar() {
        headerBarViewModel.setBarTitleResourceId(R.string.blood_check_query);
    }

    /**
     * The order of the addView calls sets the on-screen order: ID type, ID number, serial. idCard
     * and order are kept as fields because commit and onActivityResult read them later.
     */
    public void initActivity() {
        //证件类型
        FormItemSpinner idType = new FormItemSpinner(gContext, null);
        idType.setContainer();
        idType.setTitle("证件类型");
        List<String> idTypeItem = new ArrayList<>();
        idTypeItem.add("身份证");
        idType.setRequired(true);
        // The spinner offers a single choice, the resident ID card.
        idType.initSpinner(idTypeItem, "请选择您的证件类型");
        formItemsList.add(idType);
        query_form.addView(idType);
        //证件号码
        idCard = new FormItemEditText(gContext, null);
        idCard.setContainer();
        idCard.setTitle("证件号码");
        idCard.getEditText().setInputType(InputType.TYPE_CLASS_TEXT);
        idCard.setRequired(true);
        idCard.setTextFormat(RegexModel.REGIDCARD);
        idCard.initEditText("请输入您的证件号码");
        formItemsList.add(idCard);
        query_form.addView(idCard);
        //流水号
        order = new FormItemScanner(gContext, null);
        order.setContainer();
        order.setTitle("献血流水号");
        order.setTextFormat(RegexModel.BLOODNUM);
        order.setRightText("流水号？");
        order.setRequired(true);
        order.initScanner("请输入或扫描献血流水号", R.drawable.scanner, null);
        rightTextView = order.getRightTextView();
        // Each tap flips isVisible and sets query_gone to VISIBLE or GONE to match, so taps
        // alternate between showing and hiding the help panel.
        rightTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isVisible = !isVisible;
                if (isVisible) {
                    query_gone.setVisibility(View.VISIBLE);
                } else {
                    query_gone.setVisibility(View.GONE);
                }
            }
        });
        scannerImage = order.getScannerImageView();
        // Selects barcode mode by setting a static field on the scanner class before starting it.
        // The request code is 0, and onActivityResult does not check it.
        scannerImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //扫一扫(条形码)
                CaptureQrcodeEANActivity.currentState = "onecode";
                // 自定义Intent
                Intent openCameraIntent = new Intent(gContext,
                        CaptureQrcodeEANActivity.class);
                // 等待Intent结果
                startActivityForResult(openCameraIntent, 0);
            }
        });
        // After the serial field is added, the footer text is built from HTML so the service phone
        // number from AppConfig appears in a colored font.
        formItemsList.add(order);
        query_form.addView(order);
        //底部提示信息
        query_message.setText(Html.fromHtml("请在献血4-7天后查询，如有不明，需要任何帮助请致电：<font color='#3691ea'>" + AppConfig.SERVE_PHONE + "</font>"));
    }

    //提交按钮
    public void commit(View v) {
        //表单验证，
        if (idCard.checkFormItem() & order.checkFormItem()) {
            //验证通过，提交数据
            viewModel.bloodQueryResultCommit(idCard.getViewInfo(), order.getViewInfo());
        } else {
            // Reached when either field fails. The single & above evaluates both checkFormItem
            // calls, so the serial is checked even when the ID number has already failed.
            ToastUtils.showToast(gContext, "填写有误，请重新输入", Toast.LENGTH_SHORT);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 判断是否成功扫描
        if (resultCode == RESULT_OK) {
            // 取出扫描结果并显示
            String scanResult = data.getExtras().getString(CaptureQrcodeEANActivity.RESULT_KEY);
            // Any RESULT_OK result is treated as a scan, whatever the requestCode. Every '=' is
            // removed from the text, so a scan of 12=34 fills in 1234.
            if (scanResult.contains("=")) {
                scanResult = scanResult.replaceAll("=", "");
            }
            //填入到用户填写项中
            order.setText(scanResult);
        }
    }

    @Override
    public void SuccessCallback(String value) {
        // These extras follow the contract BloodRecordDetailActivity reads: tag "tag" selects its
        // query branch, which parses "value" as a BloodCheckResultModel JSON.
        Bundle bundle = new Bundle();
        bundle.putString("tag", "tag");
        bundle.putString("value", value);
        appContext.startActivity(gContext, BloodRecordDetailActivity.class, bundle);
    }

    @Override
    public void FailCallback(String result) {
        // The result argument is not shown; the user always sees the fixed blood_query_result
        // string.
        ToastUtils.showToast(gContext, R.string.blood_query_result, Toast.LENGTH_LONG);
    }
}
