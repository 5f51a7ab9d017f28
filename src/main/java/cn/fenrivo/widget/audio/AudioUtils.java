/*
 * Drives voice recording and playback for a UI. recordBegin picks an MP3 or WAV recorder from
 * RecordOption, starts it and launches a timer thread. Every 200 ms that thread adds to the
 * elapsed time, samples the level and reports both to OnAudioListener. A recording ends either
 * through recordStop or when the timer passes the maximum time, and endRecording decides which of
 * the two stops the recorder. Playback loads the recorder's output file into a MediaPlayer, which
 * palyBegin, playStop and playDestroy manage, while RECODE_STATE is shared between the caller's
 * thread and the timer thread.
 */
package cn.fenrivo.widget.audio;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.Toast;

import cn.fenrivo.blood.R;
import cn.fenrivo.widget.utils.FileUtils;
import cn.fenrivo.widget.utils.LogUtils;
import cn.fenrivo.widget.utils.ToastUtils;

import java.io.File;
import java.io.IOException;

public class AudioUtils{
    public static final int RECORD_SUCCESS = 1;
    public static final int VOICE_VALUE_AND_TIME_UPDATE=200;

    /**
     * These are the three state codes. RECODE_STATE starts at 0, which matches none of them, so
     * the first recordBegin sees "not recording".
     */
    private int RECORD_NO = 1;       //不在录音
    private int RECORD_ING = 2;       //正在录音
    private int RECODE_END = 3;       //录音状态结束
    /**
     * Volatile because the timer thread polls it while other threads change it.
     */
    private volatile int RECODE_STATE = 0;     //录音的状态
    private boolean playState = false;  //播放的状态

    private Context mContext;
    private Thread recordThread;
    private AbstractAudioRecorder audio;
    private MediaPlayer mediaPlayer = null;
    private AudioManager audioManager;

    private OnAudioListener onAudioListener;

    private RecordOption recordOption;

    //已录制时间
    private double recodeTime = 0.0;
    //当前音量大小
    private double voiceValue = 0.0;

    /**
     * startRecorder and lessMinTime run on the caller's thread, and recording and outofMaxTime run
     * on the timer thread. endRecorder comes from either the timer thread or recordStop, and
     * endPlay comes from the MediaPlayer completion listener.
     */
    public interface OnAudioListener{
        void startRecorder();

        void recording(int recordTime,int recordVolume);

        void outofMaxTime();

        void lessMinTime();

        void endRecorder();

        void startPlay();

        void endPlay();
    }

    public void setOnAudioListener(OnAudioListener _onAudioListener){
        this.onAudioListener=_onAudioListener;
    }

    public AudioUtils(Context mContext,RecordOption recordOption) {
        this.mContext = mContext;
        if(recordOption != null) {
            this.recordOption = recordOption;
        }
    }

    /*************************以下开始录音操作**********************************/

    /**
     * 录音开始
     */
    public void recordBegin(){
        // Any playback is paused before a new recording is set up.
        playStop();//先停止播放
        if (RECODE_STATE != RECORD_ING) {
            // Releasing the old player makes the next playback load the new recording's file
            // rather than the previous one.
            playDestroy();
            // Any type other than MP3, whether RAW, WAV or null, gets a WavAudioRecorder.
            if(this.recordOption.getRecordType() != AbstractAudioRecorder.RECORDTYPE.MP3) {
                audio = new WavAudioRecorder(this.mContext, recordOption.isSaveSingleRecord(), recordOption.getFileName());
            }else{
                audio = new Mp3AudioRecorder(this.mContext, recordOption.isSaveSingleRecord(), recordOption.getFileName());
            }
            audio.setRecordType(this.recordOption.getRecordType());

            // Set before audio.start so that the timer thread started below finds its loop
            // condition true. If start fails, the state goes back to RECORD_NO and no timer thread
            // is started.
            RECODE_STATE = RECORD_ING;                 //状态设置为录音中
            try {
                audio.start();
                if(onAudioListener != null) {
                   onAudioListener.startRecorder();
                }
                startTimerThread();                          //开启计时线程
            } catch (Exception e) {
                RECODE_STATE = RECORD_NO;
                LogUtils.i("系统录音器被占用");
                e.printStackTrace();
            }
        } else {
            // A call made while already recording only moves the state to RECODE_END. The timer
            // loop exits on its next check, and a later recordStop returns early because
            // endRecording no longer sees RECORD_ING.
            RECODE_STATE = RECODE_END;
        }
    }

    /**
     * Works only below Android M (API 23), and on M and above it does nothing. On a new thread it
     * records about 100 ms of microphone input with MediaRecorder into a temporary test.amr under
     * the voice folder, then releases the recorder and deletes the file.
     */
    public void textAudioRecord(){
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {

            new Thread(new Runnable() {
                @Override
                public void run() {
                    String testPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/blood/voice/test.amr";
                    File testfile = new File(testPath);
                    try {
                        testfile.createNewFile();
                    }catch (Exception e){
                    }
                    MediaRecorder mMediaRecorder=new MediaRecorder();
                    mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                    mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.DEFAULT);
                    mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.DEFAULT);
                    mMediaRecorder.setOutputFile(testfile.getAbsolutePath());
                    // Any failure in prepare, start, sleep or stop is only printed, and the
                    // recorder is still released below.
                    try {
                        mMediaRecorder.prepare();
                        mMediaRecorder.start();
                        Thread.currentThread().sleep(100);
                        mMediaRecorder.stop();
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    } catch (RuntimeException e) {
                        e.printStackTrace();
                    }
                    mMediaRecorder.release();
                    //删除测试文件
                    if(testfile.exists()){testfile.delete();}
                }
            }).start();



        }
    }

    /**
     * Synchronized so that recordStop and the timer thread cannot both see RECORD_ING. Only the
     * caller that flips it to RECODE_END gets true and goes on to stop the recorder, so audio.stop
     * and endRecorder do not run twice.
     */
    private synchronized boolean endRecording() {
        if (RECODE_STATE != RECORD_ING) {
            return false;
        }
        RECODE_STATE = RECODE_END;
        return true;
    }

    /**
     * 录音停止
     */
    public void recordStop(){
        if (endRecording()) {

            audio.stop();
            voiceValue = 0.0;
            // With MIN_TIME 1, stopping after 4 timer ticks leaves recodeTime near 0.8, so
            // lessMinTime fires instead of endRecorder. The file written by audio.stop is not
            // deleted here.
            if (recodeTime < recordOption.getMIN_TIME()) {
                //录制时间过短
                RECODE_STATE = RECORD_NO;
                if(onAudioListener != null) {
                    onAudioListener.lessMinTime();
                }
            } else {
                if(onAudioListener != null) {
                    onAudioListener.endRecorder();
                }
            }
        }
    }

    /*************************以下开始播放录音操作**********************************/
    /**
     * 播放开始
     */
    public void palyBegin(){
        if (playState) {
            playStop();
        }
        audioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
        // Playback is refused while the music stream volume is below 5; a toast is shown instead.
        if (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) < 5) {
            ToastUtils.showToast(mContext, "当前音量太小，请调高音量播放", Toast.LENGTH_SHORT);
        } else {
            playRecord();
        }
    }
    /**
     *播放停止
     */
    public void playStop(){
        // pause keeps the playback position, so a later palyBegin resumes from there instead of
        // restarting.
        if (playState && mediaPlayer != null) {
            mediaPlayer.pause();
        }
        playState = false;

    }

    /**
     * After this, playRecord builds a fresh player from getAudioPath.
     */
    public void playDestroy(){
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Errors from loading or starting the file, such as a missing file, are only printed, and
     * playState keeps its previous value.
     */
    private void playRecord(){
        //播放录音文件
        try {

            // The player is created and prepared only once, and later calls reuse the same data
            // source. playDestroy, also called when a new recording begins, clears it, so the next
            // call loads getAudioPath() again.
            if (mediaPlayer == null) {
                MediaPlayer player = new MediaPlayer();
                try {
                    player.setDataSource(getAudioPath());
                    player.prepare();
                } catch (IOException | RuntimeException e) {
                    player.release();
                    throw e;
                }
                mediaPlayer = player;
            }
            if(onAudioListener != null) {
                onAudioListener.startPlay();
            }
            mediaPlayer.start();
            playState = true;
            // The listener is set again on each play. The playState check keeps endPlay from
            // firing once playStop has cleared the flag.
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    if(playState) {
                        playState = false;
                        if(onAudioListener != null) {
                            onAudioListener.endPlay();
                        }
                    }
                }
            });
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    /**
     *  删除录音文件
     */
    public void deleteSingleFile(){
        File file = new File(getAudioPath());
        if(file.exists()){
            file.delete();
        }
    }
    /**
     * Returns an empty string before any recordBegin. Otherwise it returns the recorder's output
     * path, which for MP3 is the .mp3 file.
     */
    public String getAudioPath(){
        return audio == null ? "" : audio.getRealFilePath();
    }

    /**
     * Returns null rather than a missing file, for example before any recording or after
     * deleteSingleFile.
     */
    public File getRecordFile(){
        File file = new File(getAudioPath());
        if(!file.exists()){
            file = null;
        }
        return file;
    }

    public String getRecordBase64File(){
        return FileUtils.encodeBase64File(getAudioPath());
    }




    //多线程 控制 倒计时和音量
    private void startTimerThread() {
        recordThread = new Thread(new ImgThread());
        recordThread.start();

    }

    //录音时显示Dialog图片
    protected void setDialogImage(ImageView dialog_img) {
        // Maps voiceValue to one of seven images in 10-unit bands from 30 to 80. For example, 45
        // falls in 40–50 and shows voice_3, anything under 30 shows voice_1, and 80 or more shows
        // voice_7.
        if (voiceValue < 30.0) {
            dialog_img.setImageResource(R.drawable.voice_1);
        } else if (voiceValue >= 30.0 && voiceValue < 40.0) {
            dialog_img.setImageResource(R.drawable.voice_2);
        } else if (voiceValue >= 40.0 && voiceValue < 50.0) {
            dialog_img.setImageResource(R.drawable.voice_3);
        } else if (voiceValue >= 50.0 && voiceValue < 60.0) {
            dialog_img.setImageResource(R.drawable.voice_4);
        } else if (voiceValue >= 60.0 && voiceValue < 70.0) {
            dialog_img.setImageResource(R.drawable.voice_5);
        } else if (voiceValue >= 70.0 && voiceValue < 80.0) {
            dialog_img.setImageResource(R.drawable.voice_6);
        } else if (voiceValue >= 80.0) {
            dialog_img.setImageResource(R.drawable.voice_7);
        }
    }

    private class ImgThread implements Runnable {

        public void run() {
            // Reset on the timer thread so that each recording counts from zero.
            recodeTime = 0.0;
            while (RECODE_STATE == RECORD_ING) {
                try {
                    Thread.sleep(200);
                    // Checked again after the sleep so that a stop landing during the 200 ms does
                    // not add another tick.
                    if (RECODE_STATE == RECORD_ING) {
                        // Elapsed time is the tick count times 0.2, so with MAX_TIME 15 the limit
                        // is passed after about 75 ticks, roughly 15 s.
                        recodeTime += 0.2f;
                        //获取音量。
                        voiceValue = audio.getAmplitude();
                        if (recodeTime>recordOption.getMAX_TIME()) {
                            // If recordStop already ended the recording, the thread leaves without
                            // stopping the recorder a second time.
                            if (!endRecording()) {
                                break;
                            }
                            //存储文件
                            audio.stop();
                            if(onAudioListener != null) {
                                onAudioListener.outofMaxTime();
                                onAudioListener.endRecorder();
                            }
                        } else {
                            if(onAudioListener != null) {
                                // Both values are truncated for the callback, so 1.8 s reports 1
                                // and a level of 45.7 reports 45.
                                onAudioListener.recording((int) recodeTime,(int) voiceValue);
                            }
                        }
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public boolean isPlaying(){
        return this.playState;
    }

    public String getFileName(){
        return recordOption.getFileName();
    }

    /**
     * Truncated like the timer callback, so 0.8 s gives 0.
     */
    public int getRecodeTime(){
        return (int) recodeTime;
    }
}
