/*
 * Shows a floating points animation. The constructor inflates a layout and attaches it to the
 * window straight away. Each addJifenAnim call then moves that window, sets the shown number and
 * runs fade-and-move animations on seven child views. The window stays attached between calls
 * until destory removes it, so one instance serves repeated animations. addJifen and addJifenDelay
 * build each AnimatorSet, moving translationY through two or three keyframes while fading alpha.
 */
package cn.fenrivo.blood.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.View;
import android.view.WindowManager;

import cn.fenrivo.blood.JifenAnimViewBinding;
import cn.fenrivo.blood.R;
import cn.fenrivo.blood.activity.base.BaseActivity;
import cn.fenrivo.widget.utils.LogUtils;

/**
 * 积分增加/减少动画
 */

public class JifenAddAnim {


    private WindowManager wm;
    private WindowManager.LayoutParams lp;
    private JifenAnimViewBinding binding;
    private BaseActivity activity;

    public JifenAddAnim(BaseActivity activity) {
        this.activity = activity;
        binding= DataBindingUtil.inflate(activity.getLayoutInflater(),R.layout.view_jifen_add_anim,null,false);

        wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);

        //浮动窗口：宽度自适应，高度600，不可聚焦
        lp = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, 600,
                WindowManager.LayoutParams.TYPE_TOAST, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, 8);
        // The view is added here, so it stays in the window until destory is called, even while no
        // animation runs.
        wm.addView(binding.getRoot(),lp);
    }

    /**
     *
     * @param x
     * @param y
     * @param jifenNum
     */
    public synchronized void addJifenAnim(int x, int y, int jifenNum){

        LogUtils.i("jifen_"+x+"--"+y);
        // A coordinate of 0 means keep the previous position, so once the window is placed
        // elsewhere it cannot be moved back to 0.
        if(x!=0){
            lp.x=x;
        }
        if(y!=0){
            lp.y=y;
        }
        wm.updateViewLayout(binding.getRoot(),lp);
        binding.setValue(String.valueOf(jifenNum));
        float detalY1=-76;
        float detalY2=10;

        addJifen(binding.idJifenLeftOne,0,detalY1,0,0.8f,0,500);
        // Here the two locals are passed in the other order. These views first move down to 10 and
        // then up to -76 over 1100 ms (1300 ms for the Three views), while the One views go
        // straight from 0 to -76 in 500 ms.
        addJifen(binding.idJifenLeftTwo,0,detalY2,detalY1,0.8f,0,1100);
        addJifen(binding.idJifenLeftThree,0,detalY2,detalY1,1.0f,0,1300);

        // The number rises 100 from its rest position while fading from 1 to 0 over 1800 ms. Every
        // set ends at alpha 0, which leaves the window invisible.
        addJifen(binding.idJifenContent,0,-100,0,1,0,1800);


        addJifen(binding.idJifenRightOne,0,detalY1,0,0.8f,0,500);
        addJifen(binding.idJifenRightTwo,0,detalY2,detalY1,0.8f,0,1100);
        addJifen(binding.idJifenRightThree,0,detalY2,detalY1,1.0f,0,1300);
    }

    public void destory(){
        try {
            wm.removeView(binding.getRoot());
        }catch (Exception e){
            e.printStackTrace();
        }

    }


    public View getView() {
        return binding.getRoot();
    }


    public void addJifen(final View view, float startY, float detalY1, float detalY2, float alphaStart, float alphaEnd, int duration) {
        addJifenDelay(view, startY, detalY1, detalY2, alphaStart, alphaEnd, duration, 0);
    }

    public void addJifenDelay(final View view, float startY, float detalY1, float detalY2, float alphaStart, float alphaEnd, int duration, int startDelay) {
        ObjectAnimator move;
        // A detalY2 of 0 selects the two-keyframe path, so a second keyframe back at exactly
        // startY cannot be expressed.
        if (detalY2 != 0) {
            move = ObjectAnimator.ofFloat(view, "translationY", startY, startY + detalY1, startY + detalY2);
        } else {
            move = ObjectAnimator.ofFloat(view, "translationY", startY, startY + detalY1);
        }

        ObjectAnimator alpha = ObjectAnimator.ofFloat(view, "alpha", alphaStart, alphaEnd);


        AnimatorSet animSet = new AnimatorSet();
        animSet.playTogether(move,alpha);
        // The duration applies to both the move and the fade, so they finish together.
        animSet.setDuration(duration);
        animSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                view.clearAnimation();
            }
        });
        if (startDelay==0) {
            animSet.start();
        }else{
            animSet.setStartDelay(startDelay);
            animSet.start();
        }
    }
}
