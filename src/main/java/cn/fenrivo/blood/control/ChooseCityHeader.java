/*
 * Header for the donation-city chooser. It inflates control_choose_city into itself through data
 * binding, binds a ChooseCityViewModel and a BaiduViewModel, and requests hot cities at once. The
 * grid and the current-city TextView are public fields for the host to use.
 */
package cn.fenrivo.blood.control;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.fenrivo.blood.R;
import cn.fenrivo.blood.app.AppStates;
import cn.fenrivo.blood.databinding.ControlChooseCityBinding;
import cn.fenrivo.blood.viewmodel.ChooseCityViewModel;
import cn.fenrivo.blood.viewmodel.base.BaiduViewModel;

/**
 * 献血城市选择HeaderView
 */
public class ChooseCityHeader extends LinearLayout {
    private Context mContext;
    ControlChooseCityBinding binding;
    public ChooseCityViewModel chooseCityViewModel;
    public GridViewForScrollView gridview;
    public TextView locationCityText; //定位城市
    private LayoutInflater layoutInflater;

    public ChooseCityHeader(Context context){
        super(context);
        mContext=context;
        layoutInflater = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.control_choose_city, this, true);// 这里一定要改成this
        chooseCityViewModel=new ChooseCityViewModel(this.getContext());
        binding.setViewModel(chooseCityViewModel);
        // Found by id rather than through the binding; the cast requires gridview_hotcity to be a
        // GridViewForScrollView.
        gridview=(GridViewForScrollView) findViewById(R.id.gridview_hotcity);
        locationCityText=binding.currentCity;
        // The location city is read once, at construction. Later changes to
        // AppStates.locationCity are not reflected here.
        String city= AppStates.getInstance().locationCity;
        BaiduViewModel baiduViewModel = new BaiduViewModel(this.getContext());
        // Seeds the location observable so the bound layout shows the current city.
        baiduViewModel.obsLocation.set(city);
        binding.setBaiduViewModel(baiduViewModel);
        getHotCity();
    }

    private void getHotCity() {
        chooseCityViewModel.getHotCity();
    }
}
