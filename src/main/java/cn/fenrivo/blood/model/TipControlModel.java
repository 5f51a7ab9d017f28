/*
 * Plain record of titles, button text, description and an int drawable id for a tip block.
 */
package cn.fenrivo.blood.model;

/**
 * description   :教父段落「提示」 model 模版
 */
public class TipControlModel {
    public String headerTitle;
    public String tipsTitle;
    public String buttonText;
    public int tipDrawable;
    public String tipsDescription;
}
