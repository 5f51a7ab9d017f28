/*
 * Holds one medal as parsed by Gson from the badge list and badge detail responses in
 * MedalViewModel, along with client-side flags for selection, read state and whether the medal
 * belongs to another user. Gson fills the fields by their names, and the list adapter and details
 * popups read them through the getters and data binding. Only the read flag notifies bound views
 * when it changes. getPushTipString turns badgeName into a congratulation message.
 */
package cn.fenrivo.blood.module.home.my.medal;

import android.annotation.SuppressLint;
import android.databinding.Bindable;

import cn.fenrivo.blood.BR;

import com.welvavik.lib.data.BasisItemData;

/**
 * <p>文件描述：勋章Model<p>
 */
@SuppressLint("ParcelCreator")
public class MedalModel extends BasisItemData {
    /**
     * Defaults to -1, and MedalViewModel also sets -1 on the trailing "more medals" placeholder.
     * onItemClick treats any negative id as that placeholder and shows a toast instead of loading
     * details.
     */
    private int id = -1;
    /**
     * 勋章名称
     */
    private String badgeName;
    /**
     * 培训名称
     */
    private String actionName;
    /**
     * 勋章类型
     */
    private String type;
    /**
     * 勋章头像框
     */
    private String avatarBox;
    /**
     * 获得勋章 存留的图标
     */
    private String badgeHasIcon;
    /**
     * 未获得勋章 图标
     */
    private String badgeNotIcon;
    /**
     * 勋章描述
     */
    private String badgeDescription;
    /**
     * 勋章获得规则
     */
    private String badgeActionRule;
    /**
     * 生效时间
     */
    private String createTime;
    /**
     * 底部左右的文本  用"\n" 加一个换行去判断一整个大文本 是get 还是not get 的状态然后显示
     * 如：  张某某熬夜达人
     获得时间2014.5.3
     */
    private String explain;
    /**
     * get 的状态  left文本
     */
    private String explainLeft;
    /**
     * get 的状态 right文本
     */
    private String explainRight;
    /**
     * 分享url
     */
    private String shareUrl;
    /**
     * 分享title
     */
    private String shareTitle;
    /**
     * 分享content
     */
    private String shareDescription;
    /**
     * 是否已经获得
     */
    private boolean get;
    /**
     * 是否阅读
     */
    @Bindable
    private boolean read;
    /**
     * 是否选择
     */
    private boolean isSelect;
    /**
     * 是否是其他人
     */
    private boolean isOther;

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    /**
     * When true, onItemClick opens no details popup for this medal.
     */
    public boolean isOther() {
        return isOther;
    }

    public void setOther(boolean other) {
        isOther = other;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareDescription() {
        return shareDescription;
    }

    public void setShareDescription(String shareDescription) {
        this.shareDescription = shareDescription;
    }

    /**
     * Set to true by onItemClick after the details popup is shown, and preset to true on the list
     * placeholder.
     */
    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
        // This is the only setter that calls notifyPropertyChanged. Changes to any other field
        // after binding do not refresh bound views until the item is bound again.
        notifyPropertyChanged(BR.read);
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getBadgeName() {
        return badgeName;
    }

    public void setBadgeName(String badgeName) {
        this.badgeName = badgeName;
    }

    public String getActionName() {
        return actionName;
    }

    public void setActionName(String actionName) {
        this.actionName = actionName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAvatarBox() {
        return avatarBox;
    }

    public void setAvatarBox(String avatarBox) {
        this.avatarBox = avatarBox;
    }

    public String getBadgeHasIcon() {
        return badgeHasIcon;
    }

    public void setBadgeHasIcon(String badgeHasIcon) {
        this.badgeHasIcon = badgeHasIcon;
    }

    public String getBadgeNotIcon() {
        return badgeNotIcon;
    }

    public void setBadgeNotIcon(String badgeNotIcon) {
        this.badgeNotIcon = badgeNotIcon;
    }

    public String getBadgeDescription() {
        return badgeDescription;
    }

    public void setBadgeDescription(String badgeDescription) {
        this.badgeDescription = badgeDescription;
    }

    public String getBadgeActionRule() {
        return badgeActionRule;
    }

    public void setBadgeActionRule(String badgeActionRule) {
        this.badgeActionRule = badgeActionRule;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getExplain() {
        return explain;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }

    public String getExplainLeft() {
        return explainLeft;
    }

    public void setExplainLeft(String explainLeft) {
        this.explainLeft = explainLeft;
    }

    public String getExplainRight() {
        return explainRight;
    }

    public void setExplainRight(String explainRight) {
        this.explainRight = explainRight;
    }

    /**
     * Decides several things: whether the medal counts toward the obtained total in the list
     * loaders, whether the "how to get" text can appear, and whether getBadgeDetails fills the
     * left/right explain blocks and reports the medal as read.
     */
    public boolean isGet() {
        return get;
    }

    public void setGet(boolean get) {
        this.get = get;
    }

    /**
     * Wraps badgeName in quotes inside fixed text by string concatenation, so a null name appears
     * as the literal text null.
     */
    public String getPushTipString() {
        return "恭喜你获得\"" + badgeName + "\"勋章及头像框";
    }

    @Override
    public String toString() {
        // Lists every server field plus get and read. isSelect and isOther are not included.
        return "MedalModel{" +
                "id=" + id +
                ", badgeName='" + badgeName + '\'' +
                ", actionName='" + actionName + '\'' +
                ", type='" + type + '\'' +
                ", avatarBox='" + avatarBox + '\'' +
                ", badgeHasIcon='" + badgeHasIcon + '\'' +
                ", badgeNotIcon='" + badgeNotIcon + '\'' +
                ", badgeDescription='" + badgeDescription + '\'' +
                ", badgeActionRule='" + badgeActionRule + '\'' +
                ", createTime='" + createTime + '\'' +
                ", explain='" + explain + '\'' +
                ", explainLeft='" + explainLeft + '\'' +
                ", explainRight='" + explainRight + '\'' +
                ", shareUrl='" + shareUrl + '\'' +
                ", shareTitle='" + shareTitle + '\'' +
                ", shareDescription='" + shareDescription + '\'' +
                ", get=" + get +
                ", read=" + read +
                '}';
    }
}
