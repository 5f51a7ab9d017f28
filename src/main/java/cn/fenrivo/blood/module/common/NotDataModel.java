/*
 * Carries a placeholder screen's title, tip text and image resource id. NotDataActivity passes it
 * as Gson JSON and treats an empty string or an id of 0 as unset.
 */
package cn.fenrivo.blood.module.common;

import android.annotation.SuppressLint;

import com.welvavik.lib.data.BasisItemData;

/**
 * The ParcelCreator lint check is suppressed because no CREATOR field is declared.
 */
@SuppressLint("ParcelCreator")
public class NotDataModel extends BasisItemData{
	private String titleString ; 
	private int showImageId ; 
	private String showTipString ; 
	
	public String getTitleString() {
		return titleString;
	}
	public void setTitleString(String titleString) {
		this.titleString = titleString;
	}
	public int getShowImageId() {
		return showImageId;
	}
	public void setShowImageId(int showImageId) {
		this.showImageId = showImageId;
	}
	public String getShowTipString() {
		return showTipString;
	}
	public void setShowTipString(String showTipString) {
		this.showTipString = showTipString;
	}
}
