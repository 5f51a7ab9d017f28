/*
 * Animates a WaveProgressView from its current count up to mPercentage, one step per delayed
 * Handler message. Builder-style setters supply the view, target, speed and listener, and start
 * launches the first tick. Each tick sets the view's current value, tells the listener and
 * schedules the next one until the count passes the target.
 */
package com.welvavik.lib.view.progressbar;

import android.os.Handler;
import android.os.Message;

/**
 * 功能描述：波浪进度条的可操作
 */
public class WaveProgressViewHelp {

    private WaveProgressView mWaveProgressbar;

    /**
     * 当前执行次数
     */
    private int mProgress;

    /**
     * 用百分比来计算判断终点
     */
    private int mPercentage;

    /**
     * 速度
     */
    private int mSpeed = 100;
    private WaveProgressViewHelpListener listener;

    public interface WaveProgressViewHelpListener{
        void OnWaveProgressViewCurrent(WaveProgressView progressView,int current);
    }

    public WaveProgressViewHelp setListener(WaveProgressViewHelpListener listener) {
        this.listener = listener;
        return this;
    }

    public WaveProgressViewHelp setmWaveProgressbar(WaveProgressView mWaveProgressbar) {
        this.mWaveProgressbar = mWaveProgressbar;
        return this;
    }

    public WaveProgressViewHelp setmPercentage(int mPercentage) {
        this.mPercentage = mPercentage;
        return this;
    }

    public WaveProgressViewHelp setmSpeed(int mSpeed) {
        this.mSpeed = mSpeed;
        return this;
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The count is raised before the check, so with percentage 3 ticks show 1, 2 and 3 and
            // the fourth tick, at count 4, stops without rescheduling.
            mProgress++;
            switch (msg.what) {
                case 0:
                    if(mProgress>mPercentage){
                        return;
                    }else {
                        // mWaveProgressbar must be set before ticks run, as it is used here
                        // without a null check.
                        mWaveProgressbar.setCurrent(mProgress, "");
                        if (listener!=null){
                            listener.OnWaveProgressViewCurrent(mWaveProgressbar,mProgress);
                        }
                        sendEmptyMessageDelayed(0, mSpeed);
                    }
                    break;
            }
        }
    };

    public void start() {
        // Removing any pending tick first keeps a repeated start from running two chains; the
        // count is not reset here, so counting continues from where it stopped.
        handler.removeMessages(0);
        handler.sendEmptyMessageDelayed(0, mSpeed);
    }

    public void start(int percentage,int speed){
        mPercentage = percentage;
        mSpeed = speed;
        // The count is reset to 0 and reported only when a view is set; without one the earlier
        // count is kept.
        if (mWaveProgressbar!=null) {
            mWaveProgressbar.setCurrent(0,"");
            mProgress = 0;
            if (listener!=null){
                listener.OnWaveProgressViewCurrent(mWaveProgressbar,mProgress);
            }
        }
        start();
    }
}
