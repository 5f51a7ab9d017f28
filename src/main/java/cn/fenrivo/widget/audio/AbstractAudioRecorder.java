/*
 * Base for the audio recorders. It holds the shared settings: output format, sample rate, target
 * directory under external storage and file name. Its constructor creates that directory, while
 * subclasses supply starting, stopping, the level reading and file handling.
 */
package cn.fenrivo.widget.audio;

import android.content.Context;
import android.os.Environment;
import android.widget.Toast;

import java.io.File;

public abstract class AbstractAudioRecorder {
    /**
     * Each constant carries the file extension for its format, which getString returns.
     */
    public enum RECORDTYPE{
        MP3(".mp3"),WAV(".wav"),RAW(".raw");
        private String name;
        RECORDTYPE(String _name){
            this.name = _name;
        }

        public String getString(){
            return this.name;
        }
    }
    //是否保存单次录音
    protected boolean isSaveSingleRecord;
    //采样率
    protected int SAMPLE_RATE_IN_HZ = 44100;

    //音频格式
    protected RECORDTYPE AUDIO_FORMAT = RECORDTYPE.RAW;

    //文件本地保存路径
    protected String path= Environment.getExternalStorageDirectory().getAbsolutePath() + "/blood/voice";

    //文件名
    protected String fileName;

    protected Context mContext;

    protected File tempFile=null;
    protected File realFile=null;
    protected int i=0;
    protected File dir;


    //创建目录
    private void createDir(){
        // Only warns when external storage is not mounted; the directory is still created below.
        if (!Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED))
        {
            Toast.makeText(mContext, "抱歉，系统没有检测到你的SD卡", Toast.LENGTH_SHORT).show();
        }
        // mkdirs also creates missing parent folders, and an existing directory is left as it is.
        dir = new File(path);
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }

    public void setRecordType(RECORDTYPE type){
        this.AUDIO_FORMAT = type;
    }

    /**
     * path is already set by its field initializer when createDir runs, so a subclass cannot
     * change the directory from its own constructor.
     */
    public AbstractAudioRecorder(Context _context,boolean _isSaveSingleRecord,String _fileName){
        this.mContext = _context;
        this.isSaveSingleRecord=_isSaveSingleRecord;
        this.fileName=_fileName;
        createDir();
    }

    public abstract void start() throws Exception;

    public abstract double getAmplitude();

    public abstract void stop();

    public abstract String getRealFilePath();

    public abstract void deleteRealFile();

    public abstract void close();
}
