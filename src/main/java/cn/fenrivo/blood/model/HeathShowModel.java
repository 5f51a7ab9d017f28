/*
 * Health score display data: a link, an index that may be null, and a percentage string.
 */
package cn.fenrivo.blood.model;

public class HeathShowModel {

    public String url;
    public Long healthIndex;//健康指数
    public String scoresPercent;//健康指数百分比
}
