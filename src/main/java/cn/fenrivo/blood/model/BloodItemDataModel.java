/*
 * Serializable record of one item's URL with like, visit and share counters. It also keeps the
 * latest like, visit and share times as strings, plus the last share target.
 */
package cn.fenrivo.blood.model;

import java.io.Serializable;

public class BloodItemDataModel implements Serializable {
    public String _id;
    public String createDate;
    public String url;
    public int likeCount;
    public int visitCount;
    public int shareCount;
    public String lastLikeTime;
    public String lastVisitTime;
    public String lastShareTime;
    public String lastShareTarget;
}
