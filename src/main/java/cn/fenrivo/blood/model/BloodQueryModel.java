/*
 * Holds a donor's donation history: overall totals, plus one Donations entry per donation, each
 * with its own Collections breakdown of type and amount.
 */
package cn.fenrivo.blood.model;

import java.util.List;

public class BloodQueryModel {
    public int donationCount;// 总共献血多少次
    public int plasmapheresisAmount;// 捐献单采血总包
    public int wholeBloodAmount;// 捐献全血总量

    public List<Donations> donations;

    /**
     * Donations and Collections are inner, non-static classes, so each instance is tied to an
     * enclosing instance of the outer class.
     */
    public class Donations {
        public String donationDate;// 本次捐献日期
        public String bloodDate; //全血
        public String detailbloodDate; //成分血具体的献血日期
        public String donationPlace;// 本次捐献地点
        public String donationSerial;// 本次捐献编码
        public int bloodType;// 0是全血，1是成分献血，2是外采
        public boolean isDetailVisible = false; //成分血是否展开显示具体的成分信息
        public boolean isLastItem = false;
        public List<Collections> collections;
        public int conclusion;// 是否合格, 1:合格, 2:不合格, 4:正在检测, 默认值:需要联系血站

        public int visibilityItemR;
        public int visibilityDate;

        public class Collections {
            public String donationType;// 捐献类型
            public int amount;// 捐献数量
        }
    }
}
