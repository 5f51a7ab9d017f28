/*
 * One page of photo-wall entries: paging fields plus a list of AiLiuYingModel items. Each item
 * carries its text, image, print and voice paths, author and WeChat profile, and long timestamps.
 * It also has like and view counters whose setters notify data binding, so bound counts refresh
 * when changed.
 */
package cn.fenrivo.blood.model;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import java.util.List;

public class LYQModel {

    /**
     * totalPages : 4
     * size : 10
     * number : 1
     * last : false
     */

    public int totalPages;
    public int size;
    public int number;
    public boolean last;
    public List<AiLiuYingModel> resultList;

    public static class AiLiuYingModel extends BaseObservable {
        public int id;
        public String openId;
        public int stationId;
        public long userId;
        public String photoText;
        public String photoPath;
        public String printPhoto;
        public String photoVoicePath;
        public String city = "";

        public String wxUserNickName = "";//微信昵称
        public String wxUserPhoto = "";

        public long createTime;
        public long printTime;

        public String shareLink;

        @Bindable
        private int likeTimes;

        @Bindable
        private int watchCount;

        public int getWatchCount() {
            return watchCount;
        }

        public void setWatchCount(int watchCount) {
            this.watchCount = watchCount;
            notifyPropertyChanged(92);
        }


        public int getLikeTimes() {
            return likeTimes;
        }

        public void setLikeTimes(int likeTimes) {
            this.likeTimes = likeTimes;
            notifyPropertyChanged(49);
        }




    }
}
