/*
 * Lists the users who liked a post, passed in as a fastjson array through the start bundle. A flag
 * in the same bundle decides whether tapping a user opens that user's circle list. The static
 * starter logs a UMeng event, serializes the list and launches the screen. onCreate parses the
 * list back, copies it into a BasisListData and binds its result list to the layout.
 */
package cn.fenrivo.blood.module.common;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import cn.fenrivo.blood.CircleLikedUserListBinding;
import cn.fenrivo.blood.R;
import cn.fenrivo.blood.activity.base.BaseActivity;
import cn.fenrivo.blood.app.AppContext;
import cn.fenrivo.blood.common.ObjectUtils;
import cn.fenrivo.blood.common.UMengStatistics;
import cn.fenrivo.blood.model.AddLikedUserModel;
import cn.fenrivo.blood.module.circle.CommunicationCircleListActivity;

import com.alibaba.fastjson.JSON;
import com.welvavik.lib.data.BasisListData;

import java.util.List;

public class UserIconListActivity extends BaseActivity {

	private static final String BUNDLE_ADDLIKED_TYPE = "BUNDLE_ADDLIKED_TYPE";
	private static final String IS_SHOW_USER_LIST_TYPE = "IS_SHOW_USER_LIST_TYPE"; 
	private CircleLikedUserListBinding binding;
	private BasisListData<AddLikedUserModel> mDataList;
	private boolean mIsShowUserList = false;

	/**
	 * Starts the screen with taps on users turned off.
	 */
	public static void startUserIconListActivity(BaseActivity baseActivity , List<AddLikedUserModel> arrayList){
		startUserIconListActivity(baseActivity, arrayList, false);
	}
	
	public static void startUserIconListActivity(BaseActivity baseActivity , List<AddLikedUserModel> arrayList , boolean isShowUserList){

		UMengStatistics.addEventCount(baseActivity, "find_jlq_dzrlb");
		Bundle bundle = new Bundle();
		// The whole list is sent as one JSON string, so only a String and a boolean go into the
		// Bundle.
		String addLikedUserModelListString = JSON.toJSONString(arrayList);
		bundle.putString(BUNDLE_ADDLIKED_TYPE, addLikedUserModelListString);
		bundle.putBoolean(IS_SHOW_USER_LIST_TYPE, isShowUserList);
		AppContext.getInstance().startActivity(baseActivity, UserIconListActivity.class, bundle);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		appManager.finishOldCurrentActivity();
		binding = DataBindingUtil.setContentView(this, R.layout.activity_circle_liked_user_list);
		binding.setHeaderBarViewModel(headerBarViewModel);
		binding.setActivity(this);
		if(bundleData != null ){
			String bundleDataString = bundleData.getString(BUNDLE_ADDLIKED_TYPE);
			if(!TextUtils.isEmpty(bundleDataString)){
				List<AddLikedUserModel> addLikedUserModels = JSON.parseArray(bundleDataString, AddLikedUserModel.class);
				// When the list is missing or empty, no data is bound and the tap flag keeps its
				// false default.
				if(!ObjectUtils.isEmpty(addLikedUserModels)){
					mDataList = new BasisListData<AddLikedUserModel>();
					mDataList.resultList.addAll(addLikedUserModels);
					initViewModel();
					
					mIsShowUserList = bundleData.getBoolean(IS_SHOW_USER_LIST_TYPE , false);
				}
			}
		}
		
	}
	
	private void initViewModel(){
		binding.setData(this.mDataList.resultList);
	}
	
	@Override
	public void setHeaderBar() {
		headerBarViewModel.setBarTitle("赞过的人");
	}

	/**
	 * Opens the tapped user's circle list only when the starter passed true; otherwise the tap
	 * does nothing.
	 */
	public synchronized void toUserEssayListClick(View view, AddLikedUserModel model){
		if(mIsShowUserList){
			CommunicationCircleListActivity.startCommunicationCircleUserActivity(model.getUserId());
		}

	}
}
