/*
 * Holds one donation's test results. It turns the numeric conclusion into an icon and a message,
 * and turns the comma-separated openInformation into flags for which test items to show at first.
 * The icon switch and the text switch share the same codes: 1, 2 and 4 each have their own branch,
 * and every other value falls to the contact-the-station case.
 */
package cn.fenrivo.blood.model;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import cn.fenrivo.blood.R;
import cn.fenrivo.blood.app.AppContext;

import java.util.Arrays;
import java.util.List;

/**
 * 血液结果详细信息
 */
public class BloodQueryDetailModel {
    public String donorName;// 献血者姓名
    public String donationPlace;// 献血站点
    public String donationDate;// 献血日期
    public String donationType= "";// 献血类型

    public String bloodSerial;// 血液的流水号
    public String donationResult= "";//献血事件的答应结果
    public String rhBloodGroup= "";//Rh血型
    public String aboBloodGroup;// ABO血型
    public Double amount;// 初采量
    public int conclusion;// 是否合格, 1:合格, 2:不合格, 4:正在检测, 默认值:需要联系血站

    /* 默认初始条件下是否需要显示对应的内容 */
    public String openInformation;// 初始需要显示的信息的情况
    public boolean isHeathy;// 检测结果是否正常
    public String hepatitisB;// 乙肝
    public String hcv;// 丙肝
    public String alt;// 谷丙转氨酶

    /**
     * 返回对应检测结果的图标
     */
    public Drawable getQueryResultDrawable() {
        // Resources come from the application singleton, so this method needs no view or activity
        // context. A conclusion of 0 or 3 selects the contact-station icon.
        Resources res = AppContext.getInstance().getResources();
        Drawable drawable;

        switch (conclusion) {
            case 1:
                drawable = res.getDrawable(R.drawable.ic_blood_result_pass);
                break;
            case 2:
                drawable = res.getDrawable(R.drawable.ic_blood_result_fail);
                break;
            case 4:
                drawable = res.getDrawable(R.drawable.ic_blood_result_testing);
                break;
            default:
                drawable = res.getDrawable(R.drawable.ic_blood_result_contact_station);
                break;
        }

        return drawable;
    }

    /**
     * 返回对应检测结果的相关描述
     */
    public String getQueryResultDescription() {
        String description;

        switch (conclusion) {
            case 1:
                description = "恭喜您！\n您的血液检测结果合格！";
                break;
            case 2:
                description = "您的血液经检测不符合国家规定的血检标准！\n了解详细情况，请在工作日致电血站咨询 [icon]";
                break;
            case 4:
                description = "您的血液正在检测中\n结果一般在3-5个工作日内公布\n请耐心等待!";
                break;
            default:
                description = "需联系血站\n请在工作日致电血站咨询 [icon]";
                break;
        }

        return description;
    }

    /**
     * 谷丙转氨酶是否该默认展示
     */
    public boolean getShowAlt() {
        // openInformation must not be null, or split throws NullPointerException. Tokens are
        // matched exactly and case-sensitively, so "ALT,hcv" shows ALT, while "alt" or " ALT" with
        // a leading space does not match.
        String[] items = this.openInformation.split(",");
        List<String> list = Arrays.asList(items);
        return list.contains("ALT");
    }

    /**
     * 乙肝是否该默认展示
     */
    public boolean getShowHepatitisB() {
        // Applies the same exact-token test as getShowAlt, looking for "hepatitisB".
        String[] items = this.openInformation.split(",");
        List<String> list = Arrays.asList(items);
        return list.contains("hepatitisB");
    }

    /**
     * 丙肝是否该默认展示
     */
    public boolean getShowHcv() {
        String[] items = this.openInformation.split(",");
        List<String> list = Arrays.asList(items);
        return list.contains("hcv");
    }
}
