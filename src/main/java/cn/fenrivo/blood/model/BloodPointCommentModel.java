/*
 * A bean for rating the point of one donation: it carries the point's id and name, the donation's
 * serial number and date, three integer scores and a free-text comment, and every accessor stores
 * or returns its field unchanged.
 */
package cn.fenrivo.blood.model;

import cn.fenrivo.blood.model.base.BaseModel;

/**
 * A donor's rating of the point where a donation was made: three scores and a comment.
 */
public class BloodPointCommentModel extends BaseModel {

    private int pointId;
    private String pointName;
    private String serialNumber;
    private String donationDate;
    /**
     * The scores are plain ints with no bounds checked here; an unset score reads 0, the same as a
     * score explicitly set to 0.
     */
    private int score1;
    private int score2;
    private int score3;
    /**
     * comment stays null until set; no empty-string default is applied.
     */
    private String comment;

    public int getPointId() {
        return pointId;
    }

    public void setPointId(int pointId) {
        this.pointId = pointId;
    }

    public String getPointName() {
        return pointName;
    }

    public void setPointName(String pointName) {
        this.pointName = pointName;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public String getDonationDate() {
        return donationDate;
    }

    public void setDonationDate(String donationDate) {
        this.donationDate = donationDate;
    }

    public int getScore1() {
        return score1;
    }

    public void setScore1(int score1) {
        this.score1 = score1;
    }

    public int getScore2() {
        return score2;
    }

    public void setScore2(int score2) {
        this.score2 = score2;
    }

    public int getScore3() {
        return score3;
    }

    public void setScore3(int score3) {
        this.score3 = score3;
    }

    public String getComment() {
        return comment;
    }

    /**
     * Like the other setters here, this raises no binding change.
     */
    public void setComment(String comment) {
        this.comment = comment;
    }
}
