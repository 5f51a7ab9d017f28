/*
 * Shows blood-stock levels for types A, B, AB and O as a four-page ViewPager, with a matching row
 * of radio buttons and triangle markers. The constructor gets a BloodStationSettingModel from
 * BloodAmountViewModel. It shows and stores the donor total, parses the inventory JSON into
 * per-type detail models, and styles each page and button by its stock status. Button clicks and
 * page swipes both go through setCurrentBlood and setCurrentTriangle, which keeps the checked
 * button, the visible page and the triangle in step. The view model calls back into NewsViewIntent
 * to open DynamicListActivity.
 */
package cn.fenrivo.blood.control;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import cn.fenrivo.blood.R;
import cn.fenrivo.blood.adapter.ViewPagerAdapter;
import cn.fenrivo.blood.common.ArrayUtils;
import cn.fenrivo.blood.common.SPUtils;
import cn.fenrivo.blood.databinding.ControlBloodAmountBinding;
import cn.fenrivo.blood.model.BloodStationDetailModel;
import cn.fenrivo.blood.model.BloodStationSettingModel;
import cn.fenrivo.blood.view.DynamicListActivity;
import cn.fenrivo.blood.viewmodel.BloodAmountViewModel;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class BloodAmountViewPager extends LinearLayout implements BloodAmountViewModel.BloodAmountListener {

    private Context mContext;
    private LayoutInflater layoutInflater;
    private LinearLayout control_linearlayout;
    /**
     * Fixed type order: index i here is also the index of the page, radio button, triangle and
     * inventory entry, and onClick matches button labels against these strings.
     */
    private final String[] bloodTypelist=new String[]{"A","B","AB","O"};
    private List<BloodStationDetailModel> bloodlist;
    /**
     * Page backgrounds, indexed by the status number parsed from a detail model's whole-blood or
     * platelet status.
     */
    private int[] drawableList=new int[]{
            R.drawable.blood_photo_fragment_less,
            R.drawable.blood_photo_fragment_normol,
            R.drawable.blood_photo_fragment_more
    };
    /**
     * Radio-button backgrounds, indexed the same way by each inventory entry's AmountStatus.
     */
    private int[] rbBackDrawableList=new int[]{
            R.drawable.button_selector_blood_less,
            R.drawable.button_selector_blood_normal,
            R.drawable.button_selector_blood_more,
    };

    private  BloodAmountViewModel bloodAmountViewModel ;
    private ControlBloodAmountBinding llContainerBinding;
    private ViewPager  activity_Fragment_viewpager;
    private RadioButton[]  mRadioButton;
    private ImageView[] mImageView;
    private List<View> bloodViewPagers = new ArrayList<View>(); //viewPager数据集合
    private BloodStationSettingModel bloodStationModel;

    public BloodAmountViewPager(Context context) {
        super(context);
        mContext=context;
        layoutInflater = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With attachToRoot true the layout becomes this control's child, and the binding supplies
        // the pager, buttons and triangles used below.
        llContainerBinding = DataBindingUtil.inflate(layoutInflater, R.layout.control_blood_amount, this, true);// 这里一定要改成this
        activity_Fragment_viewpager=llContainerBinding.activityControlviewpager;
        bloodAmountViewModel = new BloodAmountViewModel(mContext);
        bloodAmountViewModel.setBloodAmountListener(this);
        llContainerBinding.setBloodAmountViewModel(bloodAmountViewModel);
        // The three init steps run in this order because initData indexes bloodViewPagers and
        // mRadioButton, which initView builds.
        bloodStationModel= bloodAmountViewModel.getBloodSetting();
        initView(bloodStationModel);
        initData(bloodStationModel);
        initViewPager();
        // Checks the A button directly rather than through setCurrentBlood, so the pager stays on
        // its default first page.
        mRadioButton[0].setChecked(true);
    }

    private void initView(BloodStationSettingModel bloodStationModel) {

        control_linearlayout=llContainerBinding.controlLinearlayout;
        DonorSumControl text=new DonorSumControl(mContext, null);

        // The donor total is saved under the key DonatedPeopleSum, then shown in white style in a
        // DonorSumControl appended to control_linearlayout.
        int num=bloodStationModel.DonatedPeopleSum;
        SPUtils spUtils=new SPUtils();
        spUtils.put(mContext,"DonatedPeopleSum",num);
        text.setWhiteStyle();
        text.setText(num);

        control_linearlayout.addView(text);

        mRadioButton=new RadioButton[]{llContainerBinding.bloodbuttonTypeA,llContainerBinding.bloodbuttonTypeB,llContainerBinding.bloodbuttonTypeAB,llContainerBinding.bloodbuttonTypeO};
        mImageView=new ImageView[]{llContainerBinding.bloodBottomTriangleOne,llContainerBinding.bloodBottomTriangleTwo,llContainerBinding.bloodBottomTriangleThree,llContainerBinding.bloodBottomTriangleFour};

        for (int i = 0; i < mRadioButton.length; i++) {
            mRadioButton[i].setOnClickListener(new btnBloodClick());
        }
        // Inflates one parentless page per blood type; initViewPager hands this list to the
        // adapter.
        for (int i = 0; i < bloodTypelist.length; i++) {
            bloodViewPagers.add(LayoutInflater.from(mContext).inflate(R.layout.viewpager_fragment_photoview, null));
        }
    }

    private void initData(BloodStationSettingModel bloodStationModel) {
        Gson gson = new Gson();
        bloodlist=  new ArrayList<BloodStationDetailModel>();
        // BloodInventory must hold a JSON array; a null or empty string makes Gson return null,
        // and the size() call below then throws.
        bloodlist= gson.fromJson(bloodStationModel.BloodInventory, new TypeToken<List<BloodStationDetailModel>>() {
        }.getType());

        // Entries are matched to pages and buttons by position, so the array must list at most
        // four entries, in A, B, AB, O order.
        for (int i=0;i<bloodlist.size();i++){
            initStatus(bloodViewPagers.get(i),i);
            // AmountStatus must be a decimal integer string, or parseInt throws
            // NumberFormatException; for example, "1" is passed as index 1 into rbBackDrawableList
            // through ArrayUtils.getArrayValue.
            mRadioButton[i].setBackgroundResource(ArrayUtils.getArrayValue(rbBackDrawableList,Integer.parseInt(bloodlist.get(i).AmountStatus)));
        }
    }

    /**
     * Each of the two TextViews gets its status text from getAmountStatusText and a background
     * picked from drawableList, with the parsed status as the index.
     */
    private void initStatus(View view,int i) {
        TextView allbloodphoto=(TextView)view.findViewById(R.id.allbloodphoto);
        TextView plateletphoto=(TextView)view.findViewById(R.id.plateletphoto);
        BloodStationDetailModel curdetail=bloodlist.get(i);

        String fullbloodstatus=curdetail.getAllBloodAmountStatus();
        String platestatus=curdetail.getPlateleBloodAmountStatus();
        allbloodphoto.setText(BloodStationDetailModel.getAmountStatusText(fullbloodstatus));
        plateletphoto.setText(BloodStationDetailModel.getAmountStatusText(platestatus));
        allbloodphoto.setBackgroundResource(ArrayUtils.getArrayValue(drawableList,Integer.parseInt(fullbloodstatus)));
        plateletphoto.setBackgroundResource(ArrayUtils.getArrayValue(drawableList,Integer.parseInt(platestatus)));
    }


    /**
     * Needs mContext to be an Activity because of the cast below. The adapter serves the pages
     * built in initView.
     */
    private void initViewPager() {
        // getting the screen dimensions
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) mContext).getWindowManager().getDefaultDisplay()
                .getMetrics(dm);
        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(mContext, bloodViewPagers);
        activity_Fragment_viewpager.setAdapter(viewPagerAdapter);

        activity_Fragment_viewpager.setOnPageChangeListener(new MyPageChangeListener());
    }

    @Override
    public void NewsViewIntent(String key,int id){
        Intent intent = new Intent(mContext, DynamicListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(key, id);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }

    /**
     * 选中当前血型
     * @param typeid
     */
    private void setCurrentBlood(int typeid) {
        // typeid must be 0 to 3. Changing the pager item fires onPageSelected, which calls back
        // here with the same index; setting the current item again does not fire it, so the calls
        // stop there.
        mRadioButton[typeid].setChecked(true);
        activity_Fragment_viewpager.setCurrentItem(typeid);
    }

    /**
     * 选中当前的三角形
     * @param typeid
     */
    private void setCurrentTriangle(int typeid){
        for (int i = 0; i < mImageView.length; i++)
        {
            mImageView[i].setVisibility(INVISIBLE);
        }

        // Every triangle is hidden first, so exactly one is visible afterwards.
        mImageView[typeid].setVisibility(VISIBLE);
    }

    //设置radioButton监听
    public  class btnBloodClick implements OnClickListener {
        @Override
        public void onClick(View v) {
            // An unmatched label falls back to index 0, type A; for example, the label "AB" gives
            // curIndex 2.
            String curblood= ((RadioButton) v).getText().toString();

            int curIndex=0;
            for ( int i = 0; i < bloodTypelist.length; i++) {
                mImageView[i].setVisibility(INVISIBLE);
                if (bloodTypelist[i].equals(curblood))
                    curIndex=i;
            }
            setCurrentBlood(curIndex);
            setCurrentTriangle(curIndex);
        }
    }

    private class MyPageChangeListener implements ViewPager.OnPageChangeListener {



        @Override
        public void onPageScrollStateChanged(int arg0) {

        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        @Override
        public void onPageSelected(int position) {
            // Swipe path: mirrors the newly selected page onto the radio group and the triangle
            // row.
            setCurrentBlood(position);
            setCurrentTriangle(position);
        }

    }

}
