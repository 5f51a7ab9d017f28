/*
 * Holds one submitted appointment form record and mirrors its parsed content into data-binding
 * observables. setRecordContent parses the JSON array with Gson and copies entries 0 through 5
 * into the name, sex, phone, place, date and time observables, while setFormRecordStatus copies
 * the status into oAppointStatus. Bound views only see values that arrive through these two
 * setters.
 */
package cn.fenrivo.blood.model;

import android.databinding.ObservableField;
import android.databinding.ObservableInt;

import cn.fenrivo.blood.app.AppConfig;
import cn.fenrivo.blood.app.AppContext;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class FormRecordModel {
    public int PK_ID;
    public int FormID;
    public int UserID;
    /**
     * Stays null until setFormRecordStatus runs, so getFormRecordStatus can return null.
     */
    private Integer FormRecordStatus;
    private String RecordContent;//服务端保存的格式为数组转换的json 数据
    public int FormSignTime;
    public String TerminalIP;
    public String TerminalMac;
    public String TerminalBrowswer;
    public String TerminalSystem;

    /**
     * Each observable starts empty and is only overwritten when the parsed content has an entry at
     * its index.
     */
    public ObservableField<String> oAppointName = new ObservableField<>("");
    public ObservableField<String> oAppointDate = new ObservableField<>("");
    public ObservableField<String> oAppointTime =new ObservableField<>("");
    public ObservableField<String> oAppointPlaces = new ObservableField<>("");
    public ObservableField<String> oAppointUserSex = new ObservableField<>("");
    public ObservableField<String> oAppointTele = new ObservableField<>("");
    public ObservableInt oAppointStatus = new ObservableInt(0);
    private List<FormRecordItemModel> recordItemModels;

    public Integer getFormRecordStatus() {
        return FormRecordStatus;
    }

    public void setFormRecordStatus(int formRecordStatus) {
        this.FormRecordStatus = formRecordStatus;
        oAppointStatus.set(formRecordStatus);
    }

    public String getRecordContent() {
        return RecordContent;
    }

    /**
     * Parsing runs before RecordContent is stored, so malformed JSON throws from Gson and leaves
     * the earlier content, list and observables untouched.
     */
    public void setRecordContent(String recordContent) {
        Gson gson = new Gson();
        //通过gson解析数据
        recordItemModels = gson.fromJson(recordContent,new TypeToken<List<FormRecordItemModel>>(){}.getType());
        // Gson returns null for null or empty input; swapping in an empty list keeps the size
        // checks below from hitting null.
        if(recordItemModels == null){
            recordItemModels = new ArrayList<>();
        }
        // Entries map by list index, not by their position field: with three entries only name,
        // sex and phone change, while places, date and time keep their earlier values.
        if(recordItemModels.size()>0){
            oAppointName.set(recordItemModels.get(0).value);
        }
        if(recordItemModels.size()>1){
            oAppointUserSex.set(recordItemModels.get(1).value);
        }
        if(recordItemModels.size()>2){
            oAppointTele.set(recordItemModels.get(2).value);
        }
        if(recordItemModels.size()>3){
            oAppointPlaces.set(recordItemModels.get(3).value);
        }
        if(recordItemModels.size()>4){
            oAppointDate.set(recordItemModels.get(4).value);
        }
        if(recordItemModels.size()>5){
            oAppointTime.set(recordItemModels.get(5).value);
        }
        RecordContent = recordContent;
    }


    /**
     * Returns null until setRecordContent has run once.
     */
    public List<FormRecordItemModel> getRecordItemModels() {
        return recordItemModels;
    }

    /**
     * Prefixes AppConfig.HOST_URL to the logged-in user's photo path; without a login it returns
     * an empty string.
     */
    public String getUserPhoto() {
        AppContext appcontext = AppContext.getInstance();
        if(appcontext.isLogin(appcontext)){
            return AppConfig.HOST_URL +appcontext.getUserModel(appcontext).userPhoto;
        }

        return "";
    }
}
