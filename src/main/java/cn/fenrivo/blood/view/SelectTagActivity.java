/*
 * Lets the user pick a nickname, a tag and a blood type, then saves them locally and uploads them.
 * onCreate builds the views, seeds the nickname from NameZao.getName() and fills the blood-type
 * list. setFancy then binds two FancyCoverFlow carousels to string lists through TextAdapter. The
 * shared map collects userAlias from the text watcher and tag and blood from
 * FancySelectedListener. onCheckClick reads the map back, checks the alias, stores the UserModel,
 * sends the same three values to the server and closes the screen once the server reports success.
 */
package cn.fenrivo.blood.view;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.fenrivo.blood.R;
import cn.fenrivo.blood.app.AppContext;
import cn.fenrivo.blood.common.NameZao;
import cn.fenrivo.blood.common.SPUtils;
import cn.fenrivo.blood.dao.ApiHttpResponseHandler;
import cn.fenrivo.blood.dao.UserDao;
import cn.fenrivo.blood.model.MobclickAgentEvents;
import cn.fenrivo.blood.model.UserModel;
import cn.fenrivo.widget.fancycoverflow.FancyCoverFlow;
import cn.fenrivo.widget.fancycoverflow.FancyCoverFlowAdapter;
import cn.fenrivo.blood.model.base.RegexModel;
import cn.fenrivo.widget.utils.LogUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 选择标签界面
 */
public class SelectTagActivity extends BaseActivity {
	/**
	 * SPUtils key under which the tag list is cached as a JSON array string; setFancy parses it
	 * back into a List<String>.
	 */
	public static final String LABELDATE = "Label";
	private FancyCoverFlow mFancy, mFancyTwo;
	private EditText selectEdName;
	/**
	 * Holds the keys "userAlias", "tag" and "blood"; the text watcher and the selection listener
	 * write them and onCheckClick reads them.
	 */
	private Map<String, String> map;
	private SPUtils sp;
	/**
	 * tag starts empty and is filled only from the cached JSON; blood holds the five fixed choices
	 * added in initView.
	 */
	private List<String> tag, blood;
	private UserDao mUserDao;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_select_tag);
		initView();
		setFancy();
	}

	private void setFancy() {
		// The tag carousel gets an adapter and a listener only when cached JSON exists, so without
		// a cache "tag" is never put into the map.
		if (!TextUtils.isEmpty((String) sp.get(mContext, LABELDATE, ""))) {
			tag = new Gson().fromJson(
					(String) sp.get(mContext, LABELDATE, ""),
					new TypeToken<List<String>>() {
					}.getType());
			initFancy(mFancy, tag);
			LogUtils.e("走缓存数据");
		}
		// The blood carousel is always set up, whatever the cache holds.
		initFancy(mFancyTwo, blood);
	}

	private void initView() {
		sp = new SPUtils();
		mFancy = (FancyCoverFlow) findViewById(R.id.fancy);
		mFancyTwo = (FancyCoverFlow) findViewById(R.id.fancytwo);
		selectEdName = (EditText) findViewById(R.id.select_ed_name);
		String name = NameZao.getName();
		selectEdName.setText(name);
		// Puts the cursor after the third character, which relies on the generated name having at
		// least three characters.
		selectEdName.setSelection(3);
		mUserDao = new UserDao();

		map = new HashMap<String, String>();
		/* 上传用户昵称 */
		map.put("userAlias", name);

		tag = new ArrayList<String>();
		blood = new ArrayList<>();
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
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				if (s != null) {
					// Each keystroke overwrites the entry, so the map always holds the field's
					// current text.
					map.put("userAlias", s.toString());
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
	}

	/**
	 * The parameter shadows the field, so this configures whichever carousel is passed in.
	 * setSelection(2) starts on the third item, for example "O型" in the blood list. One listener
	 * type serves both carousels and tells them apart by parent.
	 */
	private void initFancy(FancyCoverFlow mFancy, List<String> mDate) {
		mFancy.setAdapter(new TextAdapter(mDate));
		mFancy.setUnselectedAlpha(1.0f);
		mFancy.setUnselectedSaturation(0.8f);
		mFancy.setUnselectedScale(0.5f);
		mFancy.setSpacing(2);
		mFancy.setMaxRotation(0);
		mFancy.setActionDistance(Integer.MAX_VALUE);
		mFancy.setSelection(2);
		mFancy.setOnItemSelectedListener(new FancySelectedListener());

	}

	private class TextAdapter extends FancyCoverFlowAdapter {

		private List<String> mDate;

		TextAdapter(List<String> mDate) {
			this.mDate = mDate;
		}

		@Override
		public int getCount() {
			// A null or empty list yields zero items rather than failing.
			return (mDate != null && mDate.size() > 0) ? mDate.size() : 0;
		}

		@Override
		public Object getItem(int i) {
			// Returns the position, not the string; getCoverFlowItem reads the list directly.
			return i;
		}

		@Override
		public long getItemId(int i) {
			return i;
		}

		@Override
		public View getCoverFlowItem(int i, View reuseableView, ViewGroup viewGroup) {

			TextView tv;
			// A recycled view keeps its size and colour, so only its text is updated.
			if (reuseableView != null) {
				tv = (TextView) reuseableView;
			} else {
				tv = new TextView(SelectTagActivity.this);
				tv.setLayoutParams(new FancyCoverFlow.LayoutParams((int) getResources()
						.getDimension(R.dimen.x200),
						(int) getResources().getDimension(R.dimen.x50)));
				tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.x10));
				tv.setTextColor(Color.parseColor("#ff4f51"));
				tv.setSingleLine();
			}

			tv.setText(mDate.get(i));

			return tv;
		}
	}

	private class FancySelectedListener implements AdapterView.OnItemSelectedListener {
		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int position,
				long id) {
			if (parent == mFancy) {
				// The position indexes back into the same list that was bound to this carousel.
				String tagText =tag.get(position);
				Log.i("选择了1", "mFancy--->" + tagText);
				// An empty tag is stored explicitly as "".
				if (TextUtils.isEmpty(tagText)) {
					map.put("tag", "");
				} else {
					map.put("tag",tagText);
				}
			} else if (parent == mFancyTwo) {
				Log.i("选择了2", "mFancyTwo--->"+blood.get(position));
				map.put("blood",blood.get(position));
			}
		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {

		}
	}

	public void onChangeNameClick(View view) {
		String name = NameZao.getName();
		// setText fires the TextWatcher, so the new name also reaches the map.
		selectEdName.setText(name);
		selectEdName.setSelection(3);

	}

	@Override
	public void setHeaderBar() {
	}

	public void onCheckClick(View view) {
		String userAlias = map.get("userAlias");
		String tag = map.get("tag");
		// Strips the "型" suffix, so "AB型" becomes "AB", while "其他" is left unchanged.
		String blood = map.get("blood").replace("型", "");
		// An alias that fails the check only shows a toast; nothing is saved or sent.
		if (!RegexModel.checkText(userAlias, RegexModel.REGUSERNAME)) {
			Toast.makeText(mContext, "昵称输入不符合标准~", Toast.LENGTH_SHORT).show();
		} else {
			UserModel userModel = AppContext.getInstance().getUserModel(gContext);
			userModel.setUserAlias(userAlias);
			userModel.setUserLabel(tag);
			userModel.setUserBloodType(blood);
			// Saved locally before the upload, so the local model changes even if the request
			// later fails.
			mUserDao.saveUserModel(gContext, userModel);
			/*下传数据到服务器*/
			JSONObject queryJsonObject = new JSONObject();
			try {
				queryJsonObject.put("userAlias", userAlias);
				queryJsonObject.put("userLabel", tag);
				queryJsonObject.put("userBloodType",blood);
				mUserDao.updateUserInfoModel(queryJsonObject, new ApiHttpResponseHandler(gContext) {
					@Override
					public void onSuccessEvent(int arg0, Header[] arg1, String arg2) {
						// The screen closes only inside the success callback.
						finish();
						MobclickAgent.onEvent(gContext, MobclickAgentEvents.LOGIN);
						overridePendingTransition(R.anim.push_down_in, R.anim.push_no_move);
					}
				});
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

}
