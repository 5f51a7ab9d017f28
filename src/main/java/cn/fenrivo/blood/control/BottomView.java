/*
 * Presents a bottom sheet by adding an inflated layout to the activity's content view rather than
 * by drawing this View itself. show adds the layout and slides the content in. dismiss slides the
 * content out, and the out-animation's end callback then removes the layout and clears isShowing.
 * The two flags guard both calls so a sheet is not added twice or dismissed while it is leaving.
 * Left, right and background taps all route to dismiss unless a listener overrides a button.
 */
package cn.fenrivo.blood.control;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import cn.fenrivo.blood.R;

/**
 * 底部滑动view
 * */
public class BottomView extends View {
    /**
     * True from show until the slide-out animation ends, not until dismiss is called.
     */
    private boolean isShowing = false;
    /**
     * True only while the slide-out animation runs, and show and dismiss are ignored during that
     * time.
     */
    private boolean isActive = false;

    private ViewGroup mParentView;//父view
    private View mRootView;//根view
    private ViewGroup mContainerView;//中间容器view
    private View mContentView;//中间主体view
    private TextView mTitleView;//标题view
    private TextView mLeftTextView;//左边tv
    private TextView mRightTextView;//右边tv
    private  Context mContext;

    private Animation mInAnimation;//进入动画
    private Animation mOutAnimation;//离开动画

    private OnLeftClickListener mOnLeftClickListener;
    private OnRightClickListener mOnRightClickListener;

    public BottomView(Context context) {
        super(context);
        mContext = context;
        initView();
        initEvent();
        initAnimations();
    }

    private void initView(){
        // The context must be an Activity, or this cast throws ClassCastException.
        mParentView = (ViewGroup) ((Activity)mContext).getWindow().getDecorView().findViewById(android.R.id.content);
        mRootView = inflate(mContext,R.layout.control_bottom_view,null);
        mContentView = mRootView.findViewById(R.id.content);
        mContainerView = (ViewGroup)mRootView.findViewById(R.id.content_container);
        mTitleView = (TextView)mRootView.findViewById(R.id.title);
        mLeftTextView = (TextView)mRootView.findViewById(R.id.left_text);
        mRightTextView = (TextView)mRootView.findViewById(R.id.right_text);
    }

    private void initAnimations(){
        mInAnimation = AnimationUtils.loadAnimation(mContext,R.anim.slide_in_bottom);
        mOutAnimation = AnimationUtils.loadAnimation(mContext,R.anim.slide_out_bottom);
        mOutAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                isActive = true;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                isActive = false;
                // The root is removed once the slide-out has played.
                mParentView.removeView(mRootView);
                isShowing = false;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    private void initEvent(){
        mLeftTextView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener the button falls back to dismiss, so a listener that is set
                // must call dismiss itself if it wants the sheet closed.
                if(mOnLeftClickListener == null){
                    dismiss();
                } else {
                    mOnLeftClickListener.onClick();
                }
            }
        });
        mRightTextView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mOnRightClickListener == null){
                    dismiss();
                }else{
                    mOnRightClickListener.onClick();
                }
            }
        });
        // Tapping the area around the content dismisses the sheet.
        mRootView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // A listener makes the content clickable, so taps on it are consumed there and do not
        // reach the root's dismiss listener.
        mContentView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }

    public void setLeftText(String text){ mLeftTextView.setText(text);}

    public void setLeftText(int res){
        mLeftTextView.setText(res);
    }

    public void setRightText(String text){
        mRightTextView.setText(text);
    }

    public void setRightText(int res){
        mRightTextView.setText(res);
    }

    public void setTitle(String text){ mTitleView.setText(text);}

    public void setTitle(int res){
        mTitleView.setText(res);
    }

    public void setContentView(View view){
        // Adds rather than replaces, so each call stacks another child in the container.
        mContainerView.addView(view);
    }

    public void setOnLeftClickListener(OnLeftClickListener listener){
        mOnLeftClickListener = listener;
    }

    public void setOnRightClickListener(OnRightClickListener listener){mOnRightClickListener = listener;}

    public synchronized void show(){
        if(!isShowing && !isActive){
            mParentView.addView(mRootView);
            mContentView.startAnimation(mInAnimation);
            isShowing = true;
        }
    }

    public synchronized void dismiss(){
        // Only starts the animation. isShowing stays true until the animation's end callback, so a
        // show call made meanwhile does nothing.
        if(isShowing && !isActive){
            mContentView.startAnimation(mOutAnimation);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Consumes every touch delivered to this view.
        return true;
    }

    public interface OnLeftClickListener{
        void onClick();
    }

    public interface OnRightClickListener{
        void onClick();
    }
}
