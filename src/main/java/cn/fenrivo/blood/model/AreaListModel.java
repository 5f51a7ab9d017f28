package cn.fenrivo.blood.model;

/**
 * Description ：区域列表模型
 */
public class AreaListModel {

    /**
     * id : 1
     * areaName : ddd
     * createTime : 2016-06-30
     */

    public int id;
    /**
     * createTime is a date string such as "2016-06-30", not a number.
     */
    public String areaName;
    public String createTime;
}
