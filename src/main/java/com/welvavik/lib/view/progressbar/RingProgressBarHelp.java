/*
 * Animates a RingProgressBar from 0 up to a target percentage one step at a time. startProgress
 * resets the count, notifies the listener and starts a self-reposting Runnable that sends message
 * 0 every mSpeed milliseconds. The Handler advances the bar on each message and, once the target
 * is passed, stops the Runnable and reports onProgressOver.
 */
package com.welvavik.lib.view.progressbar;

import android.os.Handler;
import android.os.Message;

/**
 * 功能描述：圆形进度条的可操作
 */
public class RingProgressBarHelp {

    private RingProgressBar mRingProgressBar;

    /**
     * 当前执行次数
     */
    private int mProgressSchedule;

    /**
     * 用百分比来计算判断终点
     */
    private int mPercentage;

    /**
     * 速度
     */
    private int mSpeed = 10;
    private Runnable mRunnable;

    private TheProgressListener mProgressListener;

    public RingProgressBarHelp(RingProgressBar ringProgressBar) {
        this.mRingProgressBar = ringProgressBar;
    }

    public RingProgressBarHelp(TheProgressListener progressListener, RingProgressBar ringProgressBar) {
        this.mProgressListener = progressListener;
        this.mRingProgressBar = ringProgressBar;
    }

    public void setmOverListener(TheProgressListener overListener) {
        this.mProgressListener = overListener;
    }

    /**
     * Created without a Looper, so it runs on the thread that constructs this helper, which must
     * have one.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            //handler接收到消息后调用方法
            if (msg.what == 0) {
                mProgressSchedule++;
                // The tick after the target ends the loop: with percentage 50 the bar shows 1
                // through 50, and the 51st tick removes the Runnable and calls onProgressOver.
                if (mProgressSchedule > mPercentage) {
                    mHandler.removeCallbacks(mRunnable);
                    if (mProgressListener != null) {
                        mProgressListener.onProgressOver();
                    }
                } else {
                    mRingProgressBar.setProgress(mProgressSchedule);
                }
            }
        }
    };

    /**
     * 执行进度，百分制
     *
     * @param percentage 目标进度
     * @param speed      每步间隔毫秒数
     */
    public void startProgress(int percentage, int speed) {
        mPercentage = percentage;
        mSpeed = speed;
        mProgressSchedule = 0;
        // A target of exactly 100 reports onProgressFill instead of onProgressStart.
        if (mPercentage == 100) {
            if (mProgressListener != null) {
                mProgressListener.onProgressFill();
            }
        } else {
            if (mProgressListener != null) {
                mProgressListener.onProgressStart();
            }
        }
        // Cancelling the previous Runnable and queued ticks keeps two loops from driving the bar
        // at once when startProgress is called again.
        if (mRunnable != null) {
            mHandler.removeCallbacks(mRunnable);
        }
        mHandler.removeMessages(0);
        mRunnable = new Runnable() {
            @Override
            public void run() {
                //handler发送消息，刷新进度条
                mHandler.sendEmptyMessage(0);
                //每隔mSpeed毫秒重复
                mHandler.postDelayed(this, mSpeed);
            }
        };
        //mSpeed作为绝对开机时间早已过去，因此立即执行
        mHandler.postAtTime(mRunnable, mSpeed);
    }

    /**
     * 进度条执行回调监听器
     * fill 目标进度为100时开始
     * over 动画执行结束
     * start 动画开始
     */
    public interface TheProgressListener {
        /**
         * Called instead of onProgressStart when the target is 100.
         */
        void onProgressFill();

        void onProgressOver();

        void onProgressStart();
    }

}
