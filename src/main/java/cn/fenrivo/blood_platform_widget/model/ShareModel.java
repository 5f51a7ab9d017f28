package cn.fenrivo.blood_platform_widget.model;

import cn.fenrivo.blood_platform_widget.type.ShareTypeEnum;

import java.util.ArrayList;

/**
 * What is shared: a web page with its title, text and picture unless shareTypeEnum says otherwise.
 */
public class ShareModel {
    public String shareTitle;
    public String shareContent;
    public String shareUrl;
    public String shareImageUrl;
    public String shareLocalImageUrl;
    public ArrayList<String> shareImageListUrls;
    public String mediaUrl;
    public ShareTypeEnum shareTypeEnum = ShareTypeEnum.WEBPAGE;
}
