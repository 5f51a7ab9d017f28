/*
 * Serializable state of one honor badge for display and sharing. Callers fill it in groups: init
 * sets the approval flag, both icon values, both URLs, the action name and description;
 * setApproveTo sets the badge name and approve-to prompt; setApproveSuccess sets the success
 * texts; setShare sets the sharing texts, user, platform and date. Each group overwrites only its
 * own fields, so a group never called leaves its fields null or 0, and the getters read them back
 * unchanged.
 */
package cn.fenrivo.blood.model;

import java.io.Serializable;

public class HonorMedalModel implements Serializable {
	/**
	 * Pinned at 1 so Java serialization compares this value rather than one computed from the
	 * class layout.
	 */
	private static final long serialVersionUID = 1L;
	public int HonorID;
	private boolean IsApprove;
	private int BadgeHasIcon;
	private int BadgeNotIcon;
	private String HasUrl;
	private String NotUrl;
	private String ActionName;
	private String description;

	private String BadgeName;
	private String approveToDescript;
	private int approveToBackgroundColor;
	private int approveToIcon;
	private int approveToShape;
	private String approveToUrl;

	private String approveSuccessTitle;
	private String approveSuccessHead;
	private String approveSuccessDescript;
	private int approveSuccessBackgroundColorId;
	/**
	 * Public and not filled by setShare, so callers assign it directly.
	 */
	public String shareIconUrl;
	private String shareHead;
	private String shareFoot;
	private int shareBackgroundColorId;
	private String userName; 
	private String platform;
	 
	private String approveDate;
	
	/**
	 * No method of this class assigns StationID; getStationID returns whatever a deserializer put
	 * there, or 0.
	 */
	private int StationID;
	
	public String getApproveToUrl() {
		return approveToUrl;
	}

	public void init(boolean isapprove, int badgehasicon, int badgenoticon,
			String hasurl, String noturl, String actionname,
			String description_) {
		this.IsApprove = isapprove;
		this.BadgeHasIcon = badgehasicon;
		this.BadgeNotIcon = badgenoticon;
		this.HasUrl = hasurl;
		this.NotUrl = noturl;
		this.ActionName = actionname;
		this.description = description_;
	}

	public void setApproveTo(String badgename, String approveToDescript_,
			int approveToBackgroundColor_, int approveToIcon_,
			int approveToShape_, String approveToUrl_) {

		this.BadgeName = badgename;
		this.approveToDescript = approveToDescript_;
		this.approveToBackgroundColor = approveToBackgroundColor_;
		this.approveToIcon = approveToIcon_;
		this.approveToShape = approveToShape_;
		this.approveToUrl = approveToUrl_;
	}

	public void setApproveSuccess(String approveSuccessTitle,
			String approveSuccessHead, String approveSuccessDescript,
			int approveSuccessBackgroundColor) {

		this.approveSuccessTitle = approveSuccessTitle;
		this.approveSuccessHead = approveSuccessHead;
		this.approveSuccessDescript = approveSuccessDescript;
		this.approveSuccessBackgroundColorId = approveSuccessBackgroundColor;

	}

	/**
	 * shareBackgroundColor is unboxed into an int field, so null throws NullPointerException after
	 * the head and foot are stored but before the user name, platform and date are.
	 */
	public void setShare(String shareHead, String shareFoot,
			Integer shareBackgroundColor, String userName,String platform,String approveDate) {
		this.shareHead = shareHead;
		this.shareFoot = shareFoot;
		this.shareBackgroundColorId = shareBackgroundColor;
		this.userName = userName;
		this.platform = platform;
		this.approveDate = approveDate;
	}

	public int getStationID() {
		return StationID;
	}

	public boolean isIsApprove() {
		return IsApprove;
	}

	public int getBadgeHasIcon() {
		return BadgeHasIcon;
	}

	public int getBadgeNotIcon() {
		return BadgeNotIcon;
	}

	public String getHasUrl() {
		return HasUrl;
	}

	public String getNotUrl() {
		return NotUrl;
	}

	public String getActionName() {
		return ActionName;
	}

	public String getBadgeName() {
		return BadgeName;
	}

	public String getApproveToDescript() {
		return approveToDescript;
	}

	public int getApproveToBackgroundColor() {
		return approveToBackgroundColor;
	}

	public int getApproveToIcon() {
		return approveToIcon;
	}

	public int getApproveToShape() {
		return approveToShape;
	}

	public String getApproveSuccessTitle() {
		return approveSuccessTitle;
	}

	public String getApproveSuccessHead() {
		return approveSuccessHead;
	}

	public String getApproveSuccessDescript() {
		return approveSuccessDescript;
	}

	public int getApproveSuccessBackgroundColor() {
		return approveSuccessBackgroundColorId;
	}

	public String getShareHead() {
		return shareHead;
	}

	public String getShareFoot() {
		return shareFoot;
	}

	/**
	 * Boxes the stored int back into an Integer, so it never returns null.
	 */
	public Integer getShareBackgroundColorId() {
		return shareBackgroundColorId;
	}

	public String getUserName() {
		return userName;
	}

	public String getPlatform() {
		return platform;
	}

	public String getApproveDate() {
		return approveDate;
	}

	public String getDescription() {
		return description;
	}


	/**
	 * Changes the approval flag after init without resetting icons, URLs or texts.
	 */
	public void setIsApprove(boolean isApprove) {
		IsApprove = isApprove;
	}

}
