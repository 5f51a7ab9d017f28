/*
 * A chainable settings object read by AudioUtils: time limits in seconds, whether to keep each
 * recording, the base file name and the output type. The defaults are 15 s, 1 s, true and MP3, and
 * each setter returns this so that calls can be chained.
 */
package cn.fenrivo.widget.audio;

public class RecordOption {
    private int MAX_TIME = 15;    //最长录制时间，单位秒
    private int MIN_TIME = 1;        //最短录制时间，单位秒，0为无时间限制，建议设为1

    private boolean isSaveSingleRecord = true;

    /**
     * Stays null until setFileName gets a non-null value; the recorders build their file paths
     * from it.
     */
    private String fileName;

    private AbstractAudioRecorder.RECORDTYPE recordtype = AbstractAudioRecorder.RECORDTYPE.MP3;

    /**
     * A null argument leaves the current value, and setMaxTime and setFileName behave the same
     * way.
     */
    public RecordOption setMinTime(Integer MIN_TIME){
        if(MIN_TIME != null) {
            this.MIN_TIME = MIN_TIME;
        }
        return this;
    }

    public RecordOption setMaxTime(Integer MAX_TIME){
        if(MAX_TIME != null){
            this.MAX_TIME = MAX_TIME;
        }
        return this;
    }

    public RecordOption setIsSaveSingleRecord(boolean isSaveSingleRecord){
        this.isSaveSingleRecord = isSaveSingleRecord;
        return this;
    }

    public RecordOption setFileName(String fileName){
        if(fileName != null) {
            this.fileName = fileName;
        }
        return this;
    }

    /**
     * Unlike the other setters, this one stores null as given, and AudioUtils then takes its
     * non-MP3 branch.
     */
    public RecordOption setRecordType(AbstractAudioRecorder.RECORDTYPE _type){
        this.recordtype = _type;
        return this;
    }

    public int getMAX_TIME() {
        return MAX_TIME;
    }

    public int getMIN_TIME() {
        return MIN_TIME;
    }

    public boolean isSaveSingleRecord() {
        return isSaveSingleRecord;
    }


    public String getFileName() {
        return fileName;
    }

    public AbstractAudioRecorder.RECORDTYPE getRecordType() {
        return recordtype;
    }

}
