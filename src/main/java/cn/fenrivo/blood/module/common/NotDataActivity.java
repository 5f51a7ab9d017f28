/*
 * Shows a placeholder screen whose title, tip text and image come from a NotDataModel. The model
 * is passed in as Gson JSON through the start bundle, and any field left empty or not positive
 * keeps the layout's default.
 */
package cn.fenrivo.blood.module.common;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;

import cn.fenrivo.blood.NoDataActivityBinding;
import cn.fenrivo.blood.R;
import cn.fenrivo.blood.activity.base.BaseActivity;
import cn.fenrivo.blood.app.AppContext;
import cn.fenrivo.blood.app.AppManager;

import com.google.gson.Gson;

public class NotDataActivity extends BaseActivity{
	
	public static final String NO_DATA_ACTIVITY_DATA = "NO_DATA_ACTIVITY_DATA" ; 
	private NotDataModel notDataModel;
	private NoDataActivityBinding mBinding;
	
	
	/**
	 * Does nothing for a null model. Otherwise it serializes the model and starts this screen from
	 * the activity that AppManager reports as current.
	 */
	public static  void startNoDataActivity(NotDataModel model){
		if(model != null ){
			Bundle bundle= new Bundle();
			String toJson = new Gson().toJson(model);
			bundle.putString(NO_DATA_ACTIVITY_DATA, toJson );
			AppContext instance = AppContext.getInstance();
			BaseActivity currentActivity = AppManager.getAppManager().currentActivity();
			instance.startActivity(currentActivity, NotDataActivity.class , bundle);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mBinding = DataBindingUtil.setContentView(this, R.layout.common_not_data_layout);
		// Each value is applied only when it is present, and the header view model is bound only
		// after a model has been parsed.
		if(bundleData != null ){
			String data = bundleData.getString(NO_DATA_ACTIVITY_DATA);
			if(!TextUtils.isEmpty(data)){
				NotDataModel notDataModel = new Gson().fromJson(data, NotDataModel.class);
				if(notDataModel != null){
					if(!TextUtils.isEmpty(notDataModel.getTitleString())){
						headerBarViewModel.setBarTitle(notDataModel.getTitleString());
					}
					if(!TextUtils.isEmpty(notDataModel.getShowTipString())){
						mBinding.tipText.setText(notDataModel.getShowTipString());
					}
					// An id of zero or less means no image was set, so the layout's own image
					// stays.
					if(notDataModel.getShowImageId() > 0){
						mBinding.tipImage.setImageResource(notDataModel.getShowImageId());
					}
					initViewModel();
				}
			}
		}
	}
	
	private void initViewModel(){
		mBinding.setHeaderBarViewModel(headerBarViewModel);
	}

	/**
	 * Left empty because the title is taken from the model in onCreate instead.
	 */
	@Override
	public void setHeaderBar() {
		
	}
}
