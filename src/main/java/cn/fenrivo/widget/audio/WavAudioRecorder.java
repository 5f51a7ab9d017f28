package cn.fenrivo.widget.audio;

import android.content.Context;
import android.media.MediaRecorder;
import android.util.Log;

import cn.fenrivo.widget.utils.FileUtils;
import cn.fenrivo.widget.utils.LogUtils;

import java.io.File;

public class WavAudioRecorder extends AbstractAudioRecorder {

    MediaRecorder recorder;

    public WavAudioRecorder(Context mContext, boolean isSaveSingleRecord , String fileName) {
        super(mContext,isSaveSingleRecord,fileName);
    }

    @Override
    public void start() throws Exception {
        // Numbered mode takes the next number with no file yet, so each take gets its own file
        // (1, 2, 3…), also when AudioUtils makes a new recorder per take. Single mode reuses one
        // temp file, and each start overwrites it.
        if(!isSaveSingleRecord){   //如果不是单根录音，则使用自增记录录音方式
            do {
                i++;
                tempFile = new File(dir, i + AUDIO_FORMAT.getString());
            } while (tempFile.exists());
        }else{
            tempFile = new File(dir, "temp" + AUDIO_FORMAT.getString());    //单根录音用temp临时文件，成功录音结束才保存至外部文件
        }
        LogUtils.i(tempFile.getAbsolutePath());
        // The MediaRecorder calls must run in this order: source, format, encoder, rate, output
        // file, prepare, start. Calling them in any other order throws IllegalStateException.
        recorder = new MediaRecorder();
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.DEFAULT);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        recorder.setAudioSamplingRate(SAMPLE_RATE_IN_HZ);//设置采样率
        recorder.setOutputFile(tempFile.getAbsolutePath());
        recorder.prepare();
        recorder.start();
    }

    @Override
    public void deleteRealFile() {
        if (realFile.exists()) {
            realFile.delete();
        }
    }

    @Override
    public void stop() {
        recorder.stop();
        recorder.release();
        // In single mode the saved file is named after fileName. The temp recording is copied there
        // and then removed, so only the copy remains. In numbered mode each take keeps its own file.
        realFile = isSaveSingleRecord ? new File(dir, fileName + AUDIO_FORMAT.getString()) : tempFile;
        if(isSaveSingleRecord && tempFile.exists()) {
            FileUtils.copyFile(tempFile.getAbsolutePath(), realFile.getAbsolutePath());
        }
        if(isSaveSingleRecord) deleteTempFile();
        close();
    }

    public void deleteTempFile() {
        if(tempFile.exists()) {
            tempFile.delete();
        }
    }

    @Override
    public String getRealFilePath() {
        // Returns an empty string when stop has not run yet or the saved file does not exist.
        return realFile != null && realFile.exists() ? realFile.getAbsolutePath() : "";
    }

    @Override
    public double getAmplitude() {//获取分贝
        double db = 0;
        if (recorder != null) {
            // getMaxAmplitude gives the peak since the previous call. Values of 1 or less leave db
            // at 0, which avoids log10 of 0 and negative results. For example, 32767 gives about
            // 90.3.
            double ratio = (double) recorder.getMaxAmplitude();
            if (ratio > 1) {
                db = 20 * Math.log10(ratio);
            }
            Log.d("wav 分贝值", "分贝值："+db);
        }
        return db;
    }

    @Override
    public void close() {
        if(recorder!=null) recorder.release();
    }
}
