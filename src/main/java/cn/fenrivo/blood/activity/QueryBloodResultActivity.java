/*
 * Shows the blood test report for one donation and lets the user rate a collection point and phone
 * the blood station. The donation serial comes from the intent extra; without it the report is
 * requested with serial "0". onCreate runs its setup in a fixed order: the serial is read before
 * the header is built, and the view models exist before the list adapter and the data requests use
 * them. BloodApproveViewModel reports results as string codes to successCallback and failCallback.
 * These set obsResultState and the other observable fields, which the layout reads through the
 * activity binding.
 */
package cn.fenrivo.blood.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.Toast;

import cn.fenrivo.blood.R;
import cn.fenrivo.blood.activity.base.BaseActivity;
import cn.fenrivo.blood.adapter.RecyclerItemAdapter;
import cn.fenrivo.blood.app.AppContext;
import cn.fenrivo.blood.databinding.ActivityQueryBloodResultBinding;
import cn.fenrivo.blood.model.BloodPointCommentModel;
import cn.fenrivo.blood.model.BloodQueryPointModel;
import cn.fenrivo.blood.viewmodel.BloodApproveViewModel;
import cn.fenrivo.blood.viewmodel.UserViewModel;
import cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel;
import cn.fenrivo.blood.viewmodel.base.IactionListener;
import cn.fenrivo.widget.utils.StringUtils;
import cn.fenrivo.widget.utils.ToastUtils;

/**
 * 查血结果页面
 */
public class QueryBloodResultActivity extends BaseActivity implements IactionListener<String> {

    /**
     * Intent extra key for the donation serial; when it is absent, the report is requested with
     * serial "0" and the header gets a history button.
     */
    public static final String STATE_DONATION_SERIAL_STRING="state_donation_serial_string";
    public static final int RESULT_HAS_RESULT=1;
    public static final int RESULT_NO_RESULT=2;
    public static final int RESULT_NO_DONATION=3;
    private ActivityQueryBloodResultBinding binding;
    private String state_serial;
    private BloodApproveViewModel viewModel;
    private UserViewModel userViewModel;
    private RecyclerView bloodPointsRv;
    private RecyclerItemAdapter adapter;
    /**
     * Observable fields read by the layout through binding.setActivity(this);
     * obsSelectedBloodPoint is the point a new rating is filed against.
     */
    public ObservableBoolean obsIsBloodPointsVisible=new ObservableBoolean(false);
    public ObservableBoolean obsAlreadyComment=new ObservableBoolean(false);
    public ObservableField<BloodQueryPointModel> obsSelectedBloodPoint=new ObservableField<>();

    public ObservableInt obsResultState=new ObservableInt();  //当前状态 1： 有检测结果  2： 无检测结果 3： 无献血记录


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding= DataBindingUtil.setContentView(this, R.layout.activity_query_blood_result);
        // initState must run before initHeaderbar, which decides on the history button from
        // state_serial; initViewModel must run before initView and initData, which both use
        // viewModel.
        initState();
        initHeaderbar();
        initViewModel();
        initView();
        initData();

    }

    private void initHeaderbar() {
        headerBarViewModel.setBarTitle("血液检测报告");
        if(state_serial==null){//没有传入献血编码时,右上角加【献血历史】按钮
            headerBarViewModel.setRightText("献血历史").
                    setOnClickListener(new HeaderBarViewModel.HeaderClickListener() {
                @Override
                public void leftClickListener(View v) {
                    onBackPressed();
                }

                @Override
                public void rightClickListener(View v) {
                    appContext.startActivity(gContext, QueryBloodHistoryActivity.class,null);
                }
            });
        }
    }


    private void initState() {
        Bundle bun=getIntent().getExtras();
        if(bun!=null&&bun.containsKey(STATE_DONATION_SERIAL_STRING)){
            state_serial=bun.getString(STATE_DONATION_SERIAL_STRING);
        }
    }

    private void initViewModel(){
        binding.setActivity(this);
        binding.setHeaderBarViewModel(headerBarViewModel);
        viewModel=new BloodApproveViewModel(gContext);
        binding.setViewModel(viewModel);
        userViewModel=new UserViewModel(gContext);
        binding.setUserViewModel(userViewModel);
        binding.setCity(appStates.accessTokenModel.city);

    }

    @Override
    protected void onStart() {
        super.onStart();
        // The listener is set on every start; every request result for this screen arrives through
        // successCallback or failCallback.
        viewModel.setActionListener(this);
    }

    private void initView() {
        bloodPointsRv = binding.rvBloodPoints;
        bloodPointsRv.setLayoutManager(new LinearLayoutManager(gContext));
        // The adapter reads viewModel.bloodPoints directly, so the rows refresh when that list is
        // filled and notifyDataSetChanged is called in successCallback.
        adapter=new RecyclerItemAdapter(gContext,viewModel.bloodPoints,R.layout.adapter_blood_point);

        bloodPointsRv.setAdapter(adapter);

        // Without LinkMovementMethod, the ClickableSpan built in setPhoneIcon would not receive
        // taps on resultDesc.
        binding.resultDesc.setMovementMethod(LinkMovementMethod.getInstance());

    }

    /**
     * Returns null for empty text. Otherwise it wraps the text, and if the text ends with the
     * six-character marker "[icon]", both spans cover that marker. For "Call 123[icon]" (length
     * 14) both spans cover indexes 8 to 14, so the marker is drawn as a tappable phone icon.
     */
    public SpannableString setPhoneIcon(String desc){
        if(StringUtils.isEmpty(desc)) return null;
        SpannableString spannableString=new SpannableString(desc);
        if (desc.endsWith("[icon]")){
            //获取资源图片
            Drawable d = AppContext.getInstance().getResources().getDrawable(R.drawable.ic_clickable_phone);
            //指定图片绘制区域(左上角的(0,0)点,宽度、高度为图片固有尺寸)
            d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            ImageSpan imageSpan= new ImageSpan(d,ImageSpan.ALIGN_BOTTOM){
                @Override
                public void draw(Canvas canvas, CharSequence text, int start, int end,
                                 float x, int top, int y, int bottom, Paint paint)
                {
                    // transY is the line bottom minus the drawable height (its bounds start at 0),
                    // raised by half the font descent. With bottom 60, bounds bottom 40 and
                    // descent 8, transY is 20 - 4 = 16.
                    Drawable b=getDrawable();
                    // save and restore keep the translation from affecting text drawn after the
                    // icon.
                    canvas.save();
                    //这里的是居中的，默认是贴近最底端的
                    int transY=bottom-b.getBounds().bottom;
                    transY=transY-paint.getFontMetricsInt().descent/2;
                    canvas.translate(x, transY);
                    b.draw(canvas);
                    canvas.restore();
                }
            };

            ClickableSpan clickableSpan=new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // A tap does nothing until the station info has loaded a non-empty phone
                    // number.
                    if(!StringUtils.isEmpty(viewModel.obsStationInfo.get().tel)){
                        callPhoneAppointmentDetail();
                    }
                }
            };

            spannableString.setSpan(clickableSpan,desc.length()-6,desc.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            spannableString.setSpan(imageSpan,desc.length()-6,desc.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }





    private void initData() {
        // A fresh comment model starts with all three scores at 0; successCallback later fills in
        // the serial and donation date that createComment submits with it.
        BloodPointCommentModel commentModel=new BloodPointCommentModel();
        commentModel.setScore1(0);
        commentModel.setScore2(0);
        commentModel.setScore3(0);
        viewModel.obsBloodPointComment.set(commentModel);
        if(state_serial==null){
            viewModel.getDonationResultBySerial("0");
        }else {
            viewModel.getDonationResultBySerial(state_serial);
        }
        viewModel.getBloodPoints();
        // The station info loaded for the token's city supplies the phone number used by the call
        // dialog.
        viewModel.getStationInfo(appStates.accessTokenModel.city);
    }

    //血站列表点击事件
    public void toggleBloodPoints(View view){
        obsIsBloodPointsVisible.set(!obsIsBloodPointsVisible.get());
    }

    //血站点击事件
    public void onBloodPointItemClick(View view){
        // Expects the tapped item view's tag to hold its BloodQueryPointModel.
        BloodQueryPointModel bloodQueryPointModel= (BloodQueryPointModel) view.getTag();
        obsSelectedBloodPoint.set(bloodQueryPointModel);
    }
    //点击评论提交
    public void createComment(View v){
        // Uses the current selection: the first point once the list loads, or the already-rated
        // point set on get_comment_success.
        viewModel.obsBloodPointComment.get().setPointId(obsSelectedBloodPoint.get().id);
        viewModel.createBloodPointComment();
    }
    //拨打预约电话
    private void callPhoneAppointmentDetail() {
        appContext.displayDialog(mContext, null,
                String.format("确认拨打%s？",viewModel.obsStationInfo.get().tel), "确定", "取消", v -> {
                    call(viewModel.obsStationInfo.get().tel);
                },null);

    }
    private void call(String callNum){
        if(!StringUtils.isEmpty(callNum)){
            Intent intent = new Intent(Intent.ACTION_CALL);
            intent.setData(Uri.parse("tel:" + callNum));
            // Without the CALL_PHONE permission granted, nothing is started, and no permission
            // request is made here.
            if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                mContext.startActivity(intent);
            }
        }
    }

    //马上预约
    public void gotoAppointment(View v){
        appContext.startActivity(gContext,getString(R.string.blood_appointment),null);
    }

    /**
     * Left empty; the header bar is set up in initHeaderbar after the intent serial is read.
     */
    @Override
    public void setHeaderBar() {

    }

    public BloodApproveViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public void successCallback(String result) {
        switch (result){
            case "get_donation_result_success":
                if(!StringUtils.isEmpty(viewModel.donationResultDetail.get().donationType)){  //有献血类型说明真的是这次献血的结果
                    obsResultState.set(RESULT_HAS_RESULT);
                    // Loads any rating already made for this serial, and copies the serial and
                    // donation date into the pending comment so a later submit carries them.
                    viewModel.getBloodPointComment(viewModel.donationResultDetail.get().bloodSerial);
                    viewModel.obsBloodPointComment.get().setSerialNumber(viewModel.donationResultDetail.get().bloodSerial);
                    viewModel.obsBloodPointComment.get().setDonationDate(viewModel.donationResultDetail.get().donationDate);
                }else {
                    // A record came back without a donation type, so the screen shows it as having
                    // no test result.
                    obsResultState.set(RESULT_NO_RESULT);
                }

                break;
            case "get_blood_points_success":
                // Preselects the first point; this expects the list to hold at least one entry.
                obsSelectedBloodPoint.set(viewModel.bloodPoints.get(0));
                if(adapter.getItemCount()>4){
                    // With more than four points, the list height is fixed at four rows of x56
                    // each; with 6 points, 4 rows show and the rest scroll.
                    bloodPointsRv.getLayoutParams().height= ((int) res.getDimension(R.dimen.x56))*4;
                }
                adapter.notifyDataSetChanged();
                break;
            case "get_comment_success":
                obsAlreadyComment.set(true);
                // A new model holding only the rated point's id and name replaces the selection,
                // so the layout shows which point was rated.
                BloodQueryPointModel bloodQueryPointModel=new BloodQueryPointModel();
                bloodQueryPointModel.id=viewModel.obsBloodPointComment.get().getPointId();
                bloodQueryPointModel.pointName=viewModel.obsBloodPointComment.get().getPointName();
                obsSelectedBloodPoint.set(bloodQueryPointModel);
                break;
            case "create_comment_success":
                ToastUtils.showToast(gContext,"成功提交评分",Toast.LENGTH_LONG);
                obsAlreadyComment.set(true);
                break;
        }
    }

    @Override
    public void failCallback(String result) {
        switch (result){
            case "get_donation_result_fail_404":
                // A 404 means no donation record: the state becomes RESULT_NO_DONATION and the
                // history button's text and listener are cleared. The case then falls through to
                // the break below.
                obsResultState.set(RESULT_NO_DONATION);
                headerBarViewModel.setRightText("").setOnClickListener(null);
            // A general failure leaves obsResultState unchanged.
            case "get_donation_result_fail":
                break;
        }
    }

}
