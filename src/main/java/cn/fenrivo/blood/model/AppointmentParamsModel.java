/*
 * Parameters for appointment requests, mixing public nullable Integer and String fields with three
 * private strings. Only pointName and appointTime are bindable and notify when set; appointDate is
 * a plain property.
 */
package cn.fenrivo.blood.model;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import cn.fenrivo.blood.BR;

/**
 * Description ：用户预约参数模型类
 */
public class AppointmentParamsModel extends BaseObservable {

    /**
     * 预约记录ID（删除或者取消传递）
     */
    public Integer id = null;
    /**
     * 选择区域ID
     */
    public Integer stationAreaId = null;
    /**
     * 血液中心ID（站点ID）
     */
    public Integer pointId = null;
    /**
     * 预约地名称（献血屋）
     */
    private String pointName = "";
    /**
     * Coordinates are kept as strings and stay empty until assigned.
     */
    public String longitude = "";
    public String latitude = "";

    /**
     * Boxed Integer fields default to null, which stays distinct from an explicit 0.
     */
    public Integer pageSize = null;
    /**
     * 本月所有的预约数量
     */
    public Integer appointmentNum = null;
    /**
     * 当前月
     */
    private String appointTime = "";

    private String appointDate = "";

    @Bindable
    public String getPointName() {
        return pointName;
    }

    public void setPointName(String pointName) {
        this.pointName = pointName;
        notifyPropertyChanged(69);
    }

    @Bindable
    public String getAppointTime() {
        return appointTime;
    }

    public void setAppointTime(String appointTime) {
        this.appointTime = appointTime;
        notifyPropertyChanged(BR.appointTime);
    }

    public String getAppointDate() {
        return appointDate;
    }

    public void setAppointDate(String appointDate) {
        this.appointDate = appointDate;
    }
}
