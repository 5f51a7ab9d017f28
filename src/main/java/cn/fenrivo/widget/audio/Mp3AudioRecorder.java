/*
 * Records 16-bit mono PCM from the microphone with AudioRecord and converts it to MP3. start
 * creates the AudioRecord when needed, makes the .raw and .mp3 files under the base directory and
 * runs a writer thread. While isRecording holds, that thread reads samples, updates the level
 * returned by getAmplitude and appends the samples to the .raw file. stop clears the flag, waits
 * for the writer, stops and releases the AudioRecord, and hands both paths to FLameUtils on a
 * separate thread. The isRecording flag is the only signal passed between the caller and the
 * writer thread.
 */
package cn.fenrivo.widget.audio;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.util.Log;

import com.pocketdigi.utils.FLameUtils;

import java.io.BufferedOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class Mp3AudioRecorder extends AbstractAudioRecorder{
    private String rawPath;
    private String mp3Path;

    private AudioRecord mRecorder;
    /**
     * Its length is the getMinBufferSize result, and each read fills at most that many samples.
     */
    private short[] mBuffer;
    private Double volume = 0.0d;
    /**
     * Volatile so that the writer thread sees stop clear it.
     */
    private volatile boolean isRecording = false;
    private boolean isConverting = false;
    private Thread writerThread;

    public Mp3AudioRecorder(Context _context,boolean _isSaveSingleRecord,String _fileName){
        super(_context,_isSaveSingleRecord,_fileName);
        this.SAMPLE_RATE_IN_HZ = 44100;
    }
    @Override
    public void start(){
        // A second start while recording is ignored.
        if(!isRecording) {
            // Recreated after each stop, because stop calls close, which nulls mRecorder.
            if (mRecorder == null) {
                initRecorder();
            }
            getFilePath();
            mRecorder.startRecording();
            // Set before the writer starts: it records only while this holds.
            isRecording=true;
            //调用函数完成文件写入工作
            startBufferedWrite(new File(rawPath));
        }
    }

    private void getFilePath(){
        try {
            // Paths are set only on the first start of an instance. A later start reuses them, and
            // the writer's FileOutputStream truncates the .raw file.
            if(rawPath == null) {
                File rawFile = new File(path, fileName + ".raw");
                rawFile.createNewFile();
                rawPath = rawFile.getAbsolutePath();
            }
            if(mp3Path == null) {
                File mp3File = new File(path, fileName + ".mp3");
                mp3File.createNewFile();
                mp3Path = mp3File.getAbsolutePath();
            }
            Log.d("rawPath",rawPath);
            Log.d("mp3Path",mp3Path);
            // Runs chmod 600 as a separate process, so only the app reads and writes the
            // recording; failures are only logged.
            runCommand("chmod 600 " + rawPath);
            runCommand("chmod 600 " + mp3Path);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public String getRealFilePath() {
        return mp3Path;
    }

    @Override
    public void deleteRealFile() {
        // Requires start to have run first, because while mp3Path is still null the File
        // constructor throws.
        File mp3File = new File(this.mp3Path);
        if(mp3File.exists()){
            mp3File.delete();
        }
    }

    public void close(){
        if (mRecorder != null) {
            mRecorder.release();
            mRecorder = null;
        }
    }

    private void initRecorder(){
        // getMinBufferSize returns a byte count, and the same number is used as the short length
        // of mBuffer and as the AudioRecord buffer size.
        int bufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE_IN_HZ, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT);
        Log.i("bufferSize",""+bufferSize);
        mBuffer = new short[bufferSize];
        mRecorder = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE_IN_HZ,
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize);
    }

    @Override
    public void stop() {
        if(isRecording){
            isRecording = false;
            try {
                // Waiting for the writer means the .raw file is flushed and closed before the
                // recorder stops and the conversion reads it.
                writerThread.join();
            } catch (InterruptedException e) {
                // Restores the interrupt flag so that the caller's thread still sees it.
                Thread.currentThread().interrupt();
            }
            mRecorder.stop();
            // Conversion runs in the background, so stop returns before the .mp3 is written. Until
            // then getRealFilePath points at the empty file made by createNewFile.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    isConverting = true;
                    //单通道，原始采样率，比特率
                    FLameUtils lameUtils = new FLameUtils(1, SAMPLE_RATE_IN_HZ, 96);
                    boolean convertOk = lameUtils.raw2mp3(rawPath, mp3Path);
                    Log.i("mp3 convertOk",""+ convertOk);
                    isConverting = false;
                }
            }).start();

            // Comes after the join, so the writer has stopped reading from mRecorder before it is
            // released and nulled.
            close();
        }
    }

    @Override
    public double getAmplitude() {
        // Returns the last level computed by the writer. It is 0.0 before the first read and stays
        // unchanged after stop.
        return this.volume;
    }

    /**
     * Returns true once the process has exited, whatever its exit code. If exec throws, process
     * stays null and the failing destroy call is caught and printed.
     */
    private boolean runCommand(String command) {
        boolean ret = false;
        Process process = null;
        try {
            process = Runtime.getRuntime().exec(command);
            process.waitFor();
            ret = true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                process.destroy();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return ret;
    }

    private void startBufferedWrite(final File file) {
        writerThread = new Thread(new Runnable() {
            @Override
            public void run() {
                //这里回去通过AudioRecord从mic采集声音
                //然后写到pcm raw文件中
                DataOutputStream output = null;
                try {
                    output = new DataOutputStream(new BufferedOutputStream(
                            new FileOutputStream(file)));
                    while (isRecording) {
                        // read returns the number of samples read or a negative error code. On a
                        // negative value both loops are skipped and the previous level is kept.
                        int readSize = mRecorder.read(mBuffer, 0, mBuffer.length);
                        long v = 0;
                        // The sum of squares over the readSize samples read, divided by readSize, is
                        // the mean square. 10 * log10 of it gives a dB figure: a mean
                        // of 10000 gives 40, which falls in the 30 to 80 bands used by AudioUtils.
                        for (int i = 0; i < readSize; i++) {
                            // Each product is computed as an int. The largest, 32768 × 32768 =
                            // 1,073,741,824, still fits, and the sum goes into a long.
                            v += mBuffer[i] * mBuffer[i];
                        }
                        if (readSize > 0) {
                            double mean = v / (double) readSize;
                            volume = mean > 0 ? 10 * Math.log10(mean) : 0.0d;
                        }
                        //log语句可以输出仅供调试时查看的信息，这些log信息对于用户来说都是没有什么意义的。
                        Log.i("Mp3 volumen",""+String.valueOf(volume));
                        for (int i = 0; i < readSize; i++) {
                            // writeShort emits the high byte first, so the .raw file holds
                            // big-endian samples.
                            output.writeShort(mBuffer[i]);
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }finally {
                    // flush and close each get their own try, so a failed flush still closes the
                    // stream.
                    if (output != null) {
                        try {
                            output.flush();
                        } catch (IOException e) {
                            e.printStackTrace();
                        } finally {
                            try {
                                output.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        });
        writerThread.start();
    }
}
