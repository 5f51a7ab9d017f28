/*
 * Holds a page's statistics: visit, like and comment counts, the latest comments, and share and
 * visit times. Each count is kept both as a plain Integer and as an observable field for data
 * binding. The setters are what keep the two in step, so a count written any other way leaves its
 * observable copy at 0.
 */
package cn.fenrivo.blood.model;

import android.databinding.ObservableArrayList;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;

import java.util.List;

public class AggregatorModel {

    public String accessToken = "";

    public String url;
    public String createDate;
    public String lastVisitTime;
    public String lastShareTarget;
    public String lastShareTime;
    public String lastLikeTime;

    /**
     * These counts stay null until their setters run, while their observable copies start at 0, so
     * the getters can return null.
     */
    private Integer visitCount;
    private Integer likeCount;
    private Integer commentCount;

    public ObservableInt oVisitCount = new ObservableInt(0);
    public ObservableInt oLikeCount = new ObservableInt(0);
    public ObservableInt oCommentCount = new ObservableInt(0);
    public ObservableBoolean oisLiked = new ObservableBoolean(false);
    /**
     * Holds the like count as display text; it stays null until setLikeCount is called.
     */
    public ObservableField<String> oLikeCountMax = new ObservableField<>();

    private List<AggregatorCommentModel> lastComments;
    public ObservableArrayList<AggregatorCommentModel> oLastComments = new ObservableArrayList<>();

    public Integer getVisitCount() {
        return visitCount;
    }

    public Integer getLikeCount() {
        return likeCount;
    }

    public Integer getCommentCount() {
        return commentCount;
    }

    public void setVisitCount(int _value) {
        visitCount = _value;
        oVisitCount.set(_value);
    }

    public void setLikeCount(int _value) {
        likeCount = _value;
        oLikeCount.set(_value);
        // The plain number is set first and then replaced when the value is over 999. For example,
        // 999 shows "999", and 1000 or more shows "999+".
        oLikeCountMax.set(""+_value);
        if(_value>999) oLikeCountMax.set("999+");
    }

    public void setCommentCount(int _value) {
        commentCount = _value;
        oCommentCount.set(_value);
    }

    public List<AggregatorCommentModel> getLastComments() {
        return lastComments;
    }

    public void setLastComments(List<AggregatorCommentModel> lastComments) {
        this.lastComments = lastComments;
        this.oLastComments.clear();
        // The observable list is cleared before the copy so it mirrors the new list exactly. A
        // null argument makes addAll throw NullPointerException after the clear, which leaves
        // oLastComments empty.
        this.oLastComments.addAll(lastComments);
    }

    @Override
    public String toString() {
        return "AggregatorModel [accessToken=" + accessToken + ", url=" + url
                + ", createDate=" + createDate + ", lastVisitTime="
                + lastVisitTime + ", lastShareTarget=" + lastShareTarget
                + ", lastShareTime=" + lastShareTime + ", lastLikeTime="
                + lastLikeTime + ", visitCount=" + visitCount + ", likeCount="
                + likeCount + ", lastComments=" + lastComments + "]";
    }
}
