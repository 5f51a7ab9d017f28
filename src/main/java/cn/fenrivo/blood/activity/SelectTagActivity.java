/*
 * Lets the user pick a nickname, a tag and a blood type from two horizontal carousels, then saves
 * them to the server and to the locally cached user model. onCreate's order matters: init creates
 * the shared map and loads the WeChat login model, initView fills the name field and builds the
 * blood list, initData asks the view model for tags, and setFancy fills the blood carousel at
 * once. The tag carousel is filled only when successCallback reports get_user_lable_success. The
 * map holds the current userAlias, tag and blood values, which the text watcher and the carousel
 * selection listener keep up to date, and onCheckClick reads them when submitting.
 */
package cn.fenrivo.blood.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.fenrivo.blood.R;
import cn.fenrivo.blood.activity.base.BaseActivity;
import cn.fenrivo.blood.common.NameZao;
import cn.fenrivo.blood.common.ObjectUtils;
import cn.fenrivo.blood.dao.ApiHttpResponseHandler;
import cn.fenrivo.blood.dao.UserDao;
import cn.fenrivo.blood.model.UserModel;
import cn.fenrivo.blood.model.base.RegexModel;
import cn.fenrivo.blood.viewmodel.UserViewModel;
import cn.fenrivo.blood.viewmodel.base.IactionListener;
import cn.fenrivo.blood_platform_widget.wechat.api.WechatUserInfoModel;
import cn.fenrivo.widget.fancycoverflow.FancyCoverFlow;
import cn.fenrivo.widget.fancycoverflow.FancyCoverFlowAdapter;
import cn.fenrivo.widget.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

public class SelectTagActivity extends BaseActivity implements IactionListener<String> {

	private FancyCoverFlow mFancy, mFancyTwo;
	private EditText selectEdName;
	private Map<String, String> map;
	private List<String> blood;
	private UserViewModel viewModel;
	private UserDao mUserDao;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_select_tag);
		init();
		initViewModel();
		initView();
		initData();
		setFancy();
	}

    private void init() {
        mUserDao = new UserDao(gContext);
        weixinLoginModel = appContext.getWeixinLoginModel(gContext);
        map = new HashMap<String, String>();
    }

    private void initViewModel() {
        viewModel = new UserViewModel(gContext);
        viewModel.setActionListener(this);
    }

	private void initData() {
		viewModel.getLable();
	}

    private void setFancy() {
		initFancy(mFancyTwo, blood);
    }

	private WechatUserInfoModel weixinLoginModel;
	private void initView() {
		mFancy = (FancyCoverFlow) findViewById(R.id.fancy);
		mFancyTwo = (FancyCoverFlow) findViewById(R.id.fancytwo);
		selectEdName = (EditText) findViewById(R.id.select_ed_name);
		String userAlias = null;
		// A non-empty WeChat nickname is preferred. Otherwise a name from NameZao.getName() is
		// used and the cursor is placed at index 3, which requires that name to be at least 3
		// characters long.
		if(weixinLoginModel != null&&!StringUtils.isEmpty(weixinLoginModel.getNickname())){
            userAlias = weixinLoginModel.getNickname();
            selectEdName.setText(userAlias);
		}else{
			userAlias = NameZao.getName();
			selectEdName.setText(userAlias);
			selectEdName.setSelection(3);
		}
		// Stored by hand because the text watcher is attached only afterwards in edEvent, so it
		// did not see this setText.
		map.put("userAlias",userAlias);
		blood = new ArrayList<String>();
		blood.add("A型");
		blood.add("B型");
		blood.add("O型");
		blood.add("AB型");
		blood.add("其他");
		edEvent();
	}

	private void edEvent() {
		selectEdName.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Each edit, including the setText in onChangeNameClick, overwrites userAlias in
				// the map.
				if (s != null) {
					map.put("userAlias", s.toString());
				}

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
	}

	@Override
	public void setHeaderBar() {
	}

	/**
	 * The parameter shadows the field mFancy, so whichever carousel is passed in gets configured.
	 * Both carousels start on index 2, which in the blood list is O型.
	 */
	private void initFancy(FancyCoverFlow mFancy, List<String> mDate) {
		mFancy.setAdapter(new TextAdapter(mDate));
		mFancy.setUnselectedAlpha(1f);
		mFancy.setUnselectedSaturation(0.8f);
		mFancy.setUnselectedScale(0.5f);
		mFancy.setSpacing(2);
		mFancy.setMaxRotation(0);
		mFancy.setActionDistance(Integer.MAX_VALUE);
		mFancy.setSelection(2);
		mFancy.setOnItemSelectedListener(new FancySelectedListener());
	}

	public void onChangeNameClick(View view) {
		String name = NameZao.getName();
		selectEdName.setText(name);
		selectEdName.setSelection(3);
	}

	public void onCheckClick(View view) {
		final String userAlias = map.get("userAlias");
		// Strips the 型 suffix, so A型 becomes A and AB型 becomes AB, while 其他 is sent unchanged.
		final String blood = map.get("blood").replace("型", "");
		if (!RegexModel.checkText(userAlias,RegexModel.REG_USER_ALIAS)) {
			Toast.makeText(mContext, "抱歉，请将昵称控制在2-20字符", Toast.LENGTH_SHORT).show();
		} else {
			final String tag = map.get("tag");
			JSONObject json = new JSONObject();
			try {
				json.put("userAlias", userAlias);
				json.put("userLabel", tag);
				json.put("userBloodType", blood);
				// Only onSuccessEvent is overridden here. After the server accepts the update, the
				// same three values are copied into the cached UserModel and saved through UserDao
				// before the screen closes.
				mUserDao.updateUserInfoModel(json, new ApiHttpResponseHandler(gContext) {
					@Override
					public void onSuccessEvent(int arg0, Header[] arg1, String result) {
						UserModel userModel = appContext.getUserModel(gContext);
						userModel.userAlias = userAlias;
						userModel.userLabel = tag;
						userModel.userBloodType = blood;
						mUserDao.saveUserModel(userModel);
						onBackPressed();
					}
				});
			} catch (JSONException e) {
				e.printStackTrace();
			}

		}
	}

    @Override
    public void successCallback(String action) {
        if("get_user_lable_success".equals(action)){
			initFancy(mFancy,viewModel.tagList);
		}
    }

    @Override
    public void failCallback(String result) {

    }

    private class TextAdapter extends FancyCoverFlowAdapter {
		private List<String> mDate;

		TextAdapter(List<String> date) {
			mDate = date;
		}

		@Override
		public View getCoverFlowItem(int i, View reuseableView, ViewGroup viewGroup) {
			TextView view = null;

			if (reuseableView != null) {
				view = (TextView) reuseableView;
			} else {
				view = new TextView(SelectTagActivity.this);
				// New TextViews are built only when there is no view to reuse; a reused view keeps
				// its size and colour and only gets new text.
				view.setLayoutParams(new FancyCoverFlow.LayoutParams((int) getResources().getDimension(R.dimen.x200), (int) getResources().getDimension(R.dimen.x50)));
				view.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.x10));
				view.setTextColor(Color.parseColor("#ff4f51"));
				view.setSingleLine();
			}
			view.setText(mDate.get(i));
			return view;
		}

		@Override
		public int getCount() {
			// A null or empty list yields 0, so a carousel given no data shows no items.
			return mDate != null && mDate.size() > 0 ? mDate.size() : 0;
		}

		@Override
		public Object getItem(int i) {
			return i;
		}

		@Override
		public long getItemId(int i) {
			return i;
		}
	}

	private class FancySelectedListener implements AdapterView.OnItemSelectedListener {
		@Override
		public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

			if (adapterView == mFancy&& ObjectUtils.notEmpty(viewModel.tagList)) {
				String tag = viewModel.tagList.get(i);
				// TextUtils.isEmpty also treats null as empty, so a null tag is stored as an empty
				// string.
				if(TextUtils.isEmpty(tag)){
					map.put("tag", "");
				}else{
					map.put("tag",tag);
				}
			}else if (adapterView == mFancyTwo) {
				// The blood carousel's position indexes straight into the blood list built in
				// initView.
				map.put("blood", blood.get(i));
			}
		}

		@Override
		public void onNothingSelected(AdapterView<?> adapterView) {

		}
	}
}
