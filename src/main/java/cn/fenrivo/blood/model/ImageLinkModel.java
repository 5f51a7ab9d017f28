/*
 * Describes one image link entry: its image path, title, target URL, URL and link types, display
 * window as long and string times, sort order and flags. Most state sits behind getter and setter
 * pairs; isAdsShow and state are public for direct use, and defImage holds a Drawable next to the
 * image path.
 */
package cn.fenrivo.blood.model;

import android.databinding.ObservableBoolean;
import android.graphics.drawable.Drawable;

import cn.fenrivo.blood.model.base.BaseModel;

public class ImageLinkModel extends BaseModel{
/**
 * image, url, urlType and linkType start as empty strings while title starts null, so before any
 * setter runs only title reads back null.
 */
private String image = "";//图片
private String title;//标题
private String url = "";//地址
private String urlType = "";//地址格式
private String linkType = "";//关联
/**
 * transient keeps this observable out of Java serialization and out of Gson by default; it starts
 * true until a binding or caller clears it.
 */
public transient ObservableBoolean isAdsShow = new ObservableBoolean(true);
public int state = 0;
private Drawable defImage;
public Drawable getDefImage() {
	return defImage;
}
public void setDefImage(Drawable defImage) {
	this.defImage = defImage;
}
private long createTime;
private String createTimeStr;
private boolean del;
private long endTime;//结束时间
private String endTimeStr;
private long id;
private boolean show;//是否显示
private int sortNum;
private long startTime;
private String startTimeStr;
public void setCreateTime(long createTime) {
	this.createTime = createTime;
}
public void setCreateTimeStr(String createTimeStr) {
	this.createTimeStr = createTimeStr;
}
public void setDel(boolean del) {
	this.del = del;
}
public void setEndTime(long endTime) {
	this.endTime = endTime;
}
public void setEndTimeStr(String endTimeStr) {
	this.endTimeStr = endTimeStr;
}
public void setId(long id) {
	this.id = id;
}
public void setImage(String image) {
	this.image = image;
}
public void setLinkType(String linkType) {
	this.linkType = linkType;
}
public void setShow(boolean show) {
	this.show = show;
}
public void setSortNum(int sortNum) {
	this.sortNum = sortNum;
}
public void setStartTime(long startTime) {
	this.startTime = startTime;
}
public void setStartTimeStr(String startTimeStr) {
	this.startTimeStr = startTimeStr;
}
public void setTitle(String title) {
	this.title = title;
}
public void setUrl(String url) {
	this.url = url;
}
public void setUrlType(String urlType) {
	this.urlType = urlType;
}
private boolean hasToken;
public boolean isHasToken() {
	return hasToken;
}
public void setHasToken(boolean hasToken) {
	this.hasToken = hasToken;
}
public long getCreateTime() {
	return createTime;
}
public String getCreateTimeStr() {
	return createTimeStr;
}
public boolean isDel() {
	return del;
}
public long getEndTime() {
	return endTime;
}
public String getEndTimeStr() {
	return endTimeStr;
}
public long getId() {
	return id;
}
public String getImage() {
	return image;
}
public String getLinkType() {
	return linkType;
}
public boolean isShow() {
	return show;
}
public int getSortNum() {
	return sortNum;
}
public long getStartTime() {
	return startTime;
}
public String getStartTimeStr() {
	return startTimeStr;
}
public String getTitle() {
	return title;
}
public String getUrl() {
	return url;
}
public String getUrlType() {
	return urlType;
}

/**
 * Covers only link, title, state, image, isAdsShow and id; times, sort order and the other flags
 * are left out.
 */
@Override
public String toString() {
	return "ImageLinkModel{" +
			"urlType='" + urlType + '\'' +
			", url='" + url + '\'' +
			", title='" + title + '\'' +
			", state=" + state +
			", linkType='" + linkType + '\'' +
			", image='" + image + '\'' +
			", isAdsShow=" + isAdsShow +
			", id=" + id +
			'}';
}


}
