/*
 * Lets the user write and post a comment on either a news item or a blood-donation appointment,
 * then returns the posted text to the screen that opened it. The two static starters pack a post
 * URL, a resource id and a maximum length into a Bundle and use different request codes. onCreate
 * binds the layout, reads those extras and pops up the keyboard. Each text change updates the send
 * state and length tip on the view model. Sending picks a view model call by URL; results arrive
 * through successCallback and failCallback from both view models, and the page closes there.
 */
package cn.fenrivo.blood.activity;

import android.app.Service;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import cn.fenrivo.blood.ActivityCommentBinding;
import cn.fenrivo.blood.R;
import cn.fenrivo.blood.activity.base.BaseActivity;
import cn.fenrivo.blood.common.DoubleClickUtils;
import cn.fenrivo.blood.model.base.CodeWithStartActivityForResult;
import cn.fenrivo.blood.model.base.URLs;
import cn.fenrivo.blood.viewmodel.CommentsViewModel;
import cn.fenrivo.blood.viewmodel.PowerIntegralViewModel;
import cn.fenrivo.blood.viewmodel.base.AccessTokenViewModel;
import cn.fenrivo.blood.viewmodel.base.IactionListener;
import cn.fenrivo.blood.viewmodel.base.ViewModelManager;
import cn.fenrivo.widget.utils.StringUtils;
import cn.fenrivo.widget.utils.ToastUtils;

/**
 * 评论的activity
 */
public class CommentActivity extends BaseActivity implements IactionListener<String> {
	/**传递变量*/
	public static final String POST_URL="post_url";
	/**传递变量*/
	public static final String POST_RESOURCE_ID="post_resource_id";
	/**
	 * Key for the maximum comment length; when it is absent, observableInt keeps whatever value
	 * the view model already held.
	 */
	public static final String POST_COMMENT_MAX_COUNT="POST_COMMENT_MAX_COUNT";
	
	/**post_resource_id*/
	private Long postResourceId;
	
	/**访问评论的链接*/
	private String postUrl;
	
	/** dataBinding*/
	private ActivityCommentBinding binding;
	/** viewModel  */
	private CommentsViewModel viewModel;
	/**积分树viewmodel*/
	private PowerIntegralViewModel piViewModel;
	/**
	 * Holds the launch extras read in initState; it stays null when the activity was started
	 * without extras.
	 */
	private Bundle bundle;
	
	/**
	 * 详情页的跳转评论页
	 * @param activity 当前的activity
	 * @param newsId 新闻的id
	 */
	public static void startCommentActivityForNews(BaseActivity activity,long newsId){
		Bundle bun=new Bundle();
		bun.putString(POST_URL, URLs.POST_NEWS_COMMENT);
		bun.putLong(POST_RESOURCE_ID, newsId);
		bun.putInt(POST_COMMENT_MAX_COUNT, CommentsViewModel.COMMENT_MAX_COUNT_NEWS);
		// REQUEST_COMMENTS_NEWS_DETAIL marks a news comment, and APPOINTMENT_POST_ADD_COMMENT_CODE
		// below marks an appointment comment, so the caller can tell the two results apart.
		activity.startActivityForResult(CommentActivity.class, CodeWithStartActivityForResult.REQUEST_COMMENTS_NEWS_DETAIL,bun);
	}
	/**
	 * 献血预约的评论
	 * @param activity
	 * @param appointmentId 献血预约id
	 */
	public static void startCommentActivityForAppointment(BaseActivity activity,long appointmentId){
		Bundle bun=new Bundle();
		bun.putString(POST_URL, URLs.APPOINTMENT_POST_ADD_COMMENT);
		bun.putLong(POST_RESOURCE_ID, appointmentId);
		bun.putInt(POST_COMMENT_MAX_COUNT, CommentsViewModel.COMMENT_MAX_COUNT_BARRAGE);
		activity.startActivityForResult(CommentActivity.class, BloodStationDetailActivity.APPOINTMENT_POST_ADD_COMMENT_CODE,bun);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding=DataBindingUtil.setContentView(this, R.layout.activity_comment);
		// initViewModel must run before initState, because initState writes
		// viewModel.observableInt and calls onTextChangedOfComment, which reads the view model.
		initViewModel();
		initState();
		initEvents();
	}
	/**
	 * 初始化events
	 */
	private void initEvents(){
		final EditText et= binding.idCommentEt;//获取评论输入框
		// Waits 600 ms before focusing the input and opening the keyboard; any exception in the
		// runnable is swallowed.
		et.postDelayed(new Runnable(){public void run() {
			try {
				et.setFocusable(true);//弹起键盘
				et.setFocusableInTouchMode(true);
				et.requestFocus();
				InputMethodManager imm = (InputMethodManager) gContext.getSystemService(Service.INPUT_METHOD_SERVICE);//系统键盘服务
				// toggleSoftInput flips the keyboard's visibility rather than forcing it shown.
				imm.toggleSoftInput(0, InputMethodManager.HIDE_IMPLICIT_ONLY);

			} catch (Exception e) {
			}
		}}, 600);//600毫秒后弹起
	}
	
	/**
	 * 初始化什么的
	 */
	private void initState(){
		bundle=getIntent().getExtras();
		if(bundle!=null){
			if(bundle.containsKey(POST_URL)){//访问的url
				postUrl=bundle.getString(POST_URL);
			}
			if(bundle.containsKey(POST_RESOURCE_ID)){//键
				postResourceId=bundle.getLong(POST_RESOURCE_ID);
			}
			if(bundle.containsKey(POST_COMMENT_MAX_COUNT)){//获取评论的字数显示影响控件的状态
				// getInt's fallback applies only when the key exists but holds no int, since
				// containsKey has already been checked.
				viewModel.observableInt.set(bundle.getInt(POST_COMMENT_MAX_COUNT, CommentsViewModel.COMMENT_MAX_COUNT_NEWS));
			}
			
			
			// Runs the change handler with empty text, so send starts disabled and the tip hidden;
			// this is skipped when there are no extras.
			onTextChangedOfComment("",0,0,0);
		}

	}
	@Override
	protected void onStart() {
		super.onStart();
		// The listener is attached on every start, so results from a view model shared through
		// ViewModelManager reach this page while it is visible.
		viewModel.setActionListener(this);
	}
	/**
	 * viewmodel
	 */
	private void initViewModel(){
		// May reuse an instance registered in ViewModelManager, so its fields can carry over from
		// earlier use; onDestroy clears the edit text for that reason.
		viewModel=(CommentsViewModel) ViewModelManager.getViewModelManager().getViewModel(CommentsViewModel.class.getName());
		if(viewModel==null){//获取视图模型
			viewModel=new CommentsViewModel(gContext);
		}
		binding.setViewModel(viewModel);
		binding.setActivity(this);
		piViewModel=new PowerIntegralViewModel(gContext);//获取
		piViewModel.setActionListener(this);
	}
	
	//--------------外部调用------------------
	
	/**
	 * editText的text change 事件
	 * @param s
	 * @param start 该字符串的起始轴
	 * @param before 该字符串改变之前的字符长度
	 * @param count 该字符串改变的字符长度
	 */
	public void onTextChangedOfComment(CharSequence s,int start,int before,int count){
		// Trimming makes whitespace-only input count as empty, and surrounding spaces do not count
		// toward the limit.
		String commentsText = s.toString().trim();//评论文字去掉两边的空格
		if(StringUtils.isEmpty(commentsText)){//评论为空
			viewModel.obsIsCommentAvailable.set(false);//评论不可用
			viewModel.obsIsShowCommentTips.set(false);//无评论提醒 
		}else{
			// Example with a limit of 100: 95 characters give remainCount 5 and the tip "5/100";
			// 103 characters give -3 and fall to the else branch, which negates it to show
			// 超3字,无法发送.
			int remainCount=viewModel.observableInt.get()-commentsText.length();//剩余字数=最大字数-评论长度
			
			if(commentsText.length()>0 && commentsText.length()<=viewModel.observableInt.get()){//评论长度小于等于最大评论长度
				viewModel.obsIsCommentAvailable.set(true);//评论可用
				if(remainCount>=0){//评论剩余字数大于等于0
					viewModel.obsIsShowCommentTips.set(true);
					viewModel.obsCommentTips.set(remainCount+"/"+viewModel.observableInt.get());//显示剩余字数
				}else {//大于评论字数
					viewModel.obsIsShowCommentTips.set(false);	//不显示字数提示			
				}
			}else{//评论超长了
				viewModel.obsIsCommentAvailable.set(false);
				viewModel.obsIsShowCommentTips.set(true);
				viewModel.obsCommentTips.set("超"+-remainCount+"字,无法发送");
			}
		}
	}
	/**
	 * 顶部点击取消
	 */
	public synchronized void cancelClick(View view){
		super.onBackPressed();
	}
	/**
	 * 顶部点击发布点击
	 */
	public synchronized void sendCommentClick(View view){
		// Posting goes ahead only when DoubleClickUtils.isClickAllowed() returns true.
		if(DoubleClickUtils.isClickAllowed()){
			// If either extra was missing, the click does nothing.
			if(postUrl!=null && postResourceId!=null){//链接和id均不是空
				if(postUrl.equals(URLs.POST_NEWS_COMMENT)){//新闻评论的链接
					viewModel.postComment(postResourceId, postUrl);
				}else if(postUrl.equals(URLs.APPOINTMENT_POST_ADD_COMMENT)){//献血预约评论的链接
				    // The authority is read from the shared AccessTokenViewModel; the post below goes
				    // through this page's own viewModel.
				    AccessTokenViewModel accessTokenViewModel= (AccessTokenViewModel) ViewModelManager.getViewModelManager().getViewModel(AccessTokenViewModel.class.getName());//获取ViewModel
				    if(accessTokenViewModel.obsHasCurrentAuthority.get()){//有权限
				    	this.viewModel.postAppointmentComment(postResourceId);//评论 预约
				    }else{
				    	// The result Intent is still built from the typed text, and points may
				    	// still be added if a sign is present.
				    	this.successCallback("post_comment_success");//无权限时直接按评论成功处理
				    }
				}
			}
		}
	}
	
	@Override
	public void setHeaderBar() {}
	
	@Override
	public synchronized void failCallback(String result) {
		// Only the two listed strings are handled; any other string is ignored.
		switch (result) {
		case "post_comment_fail"://评论失败
			ToastUtils.showToast(gContext, "评论失败", Toast.LENGTH_SHORT);
			break;
		case "add_power_integral_error"://加积分异常
			 // A points error still closes the page; RESULT_OK was already set when the comment
			 // succeeded.
			 closeCurrentActivityForResult();
			break;
		default:
			break;
		}
		
	}

	@Override
	public synchronized void successCallback(String s) {
		switch (s) {
		case "post_comment_success"://评论成功
			Intent it=new Intent();
			// Returns the trimmed edit content to the caller under the key post_comment_success.
			it.putExtra("post_comment_success", viewModel.obsCurrentEditConment.get().trim());//返回评论的内容
			setResult(RESULT_OK, it);//设置result
			// With a current sign, closing is deferred to the points callbacks (success, fail or
			// error), each of which closes the page.
			if(appStates.currentSign!=null){//当前签到信息非空
				piViewModel.addPowerAndIntegralBySign();//按签到加能量和积分
			}else{
				closeCurrentActivityForResult();
				ToastUtils.showToast(gContext, "评论成功",Toast.LENGTH_SHORT);
			}
			break;
		case "add_power_integral_success"://加积分成功
			ToastUtils.showToast(gContext, piViewModel.tips, Toast.LENGTH_LONG);
			closeCurrentActivityForResult();
			break;
		case "add_power_integral_fail"://加积分失败
			closeCurrentActivityForResult();
			break;
		default:
			break;
		}
	}
	
	/**
	 * 关闭当前的评论页，且有返回关闭
	 */
	private void closeCurrentActivityForResult(){
		// Goes back only when appManager.isCurrentOfLaset(CommentActivity.class) returns true, so
		// a late callback does not pop a different screen.
		if(appManager.isCurrentOfLaset(CommentActivity.class)){
			super.onBackPressed();
		}
	}
	@Override
	protected void onDestroy() {
		// Empties the edit text on the possibly shared view model, so the next comment page starts
		// blank.
		viewModel.obsCurrentEditConment.set("");
		super.onDestroy();
	}

}
