/*
 * Shows one list of the Liuyingqiang view model, country or city, as a swipeable pager opened at
 * the tapped position, and lets the user share the photo shown. The view model is not created
 * here. It is taken from the running LiuyingqiangActivity through AppManager, so the pager and
 * shareClick both read the lists that activity has loaded.
 */
package cn.fenrivo.blood.view;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Toast;

import cn.fenrivo.blood.ActivityLyqDetailBinding;
import cn.fenrivo.blood.R;
import cn.fenrivo.blood.activity.base.BaseActivity;
import cn.fenrivo.blood.adapter.ViewPagerALYItemAdapter;
import cn.fenrivo.blood.app.AppConfig;
import cn.fenrivo.blood.app.AppManager;
import cn.fenrivo.blood.model.LYQModel;
import cn.fenrivo.blood.viewmodel.LyqViewModel;
import cn.fenrivo.widget.utils.ToastUtils;
import cn.fenrivo.widget.utils.UMengUtils;

import com.umeng.socialize.media.UMImage;

public class LyqDetailActivity extends BaseActivity{

    /**
     * The extra key whose value, "country" or "city", chooses the list; LiuyingqiangActivity sets
     * it together with "position".
     */
    public static final String FLAG = "flag";

    //滑动控件
    private ViewPager lyq_detail_viewpager;
    //传递过来的参数
    private Bundle bundle;

    private ActivityLyqDetailBinding binding;

    private LyqViewModel viewModel;

    private int position;
    private String flag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,R.layout.activity_lyq_detail);
        binding.setHeaderBarViewModel(headerBarViewModel);
        bundle = getIntent().getExtras();
        position = bundle.getInt("position");
        flag = bundle.getString(FLAG);
        // Depends on LiuyingqiangActivity still being held by AppManager while this screen is
        // open.
        LiuyingqiangActivity activity = AppManager.getAppManager().getActivity(LiuyingqiangActivity.class);
        viewModel = activity.getViewModel();
        lyq_detail_viewpager = binding.lyqDetailViewpager;
        lyq_detail_viewpager.setAdapter(new ViewPagerALYItemAdapter(gContext,flag));
        // The adapter is set before setCurrentItem, so the passed position can be selected.
        lyq_detail_viewpager.setCurrentItem(position);
    }

    public void shareClick(View v){
        // The tag holds the page's index. The flag "country" selects countryDataList, and any
        // other flag selects the city list.
        int index = (int)v.getTag();
        LYQModel.AiLiuYingModel model;
        if(flag.equals("country")){
            model = viewModel.countryDataList.get(index);
        }else{
            model = viewModel.cityDataList.get(index);
        }
        // Sharing needs both a model and its share link. The image URL is APIHOST2 with photoPath
        // appended directly. Otherwise a long toast is shown.
        if(model != null && model.shareLink != null){
            UMengUtils.share(this,model.photoText,"爱留影-今日献血",model.shareLink,new UMImage(gContext, AppConfig.APIHOST2+model.photoPath));
        }else {
            ToastUtils.showToast(gContext,"暂时无法获取分享链接",Toast.LENGTH_LONG);
        }
    }

    @Override
    public void setHeaderBar() {
        headerBarViewModel.setBarTitleResourceId(R.string.lyq_detail);
    }

}
