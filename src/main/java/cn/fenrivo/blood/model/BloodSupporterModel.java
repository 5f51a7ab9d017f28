/*
 * One page of supporter entries: number, size, the first and last flags and the two totals
 * describe the page, and resultList holds its SupportModel rows.
 */
package cn.fenrivo.blood.model;

import java.util.ArrayList;
import java.util.List;

public class BloodSupporterModel {

    public int number;
    public int size;
    public boolean last;
    public int totalPages;
    public int totalElements;
    public boolean first;

    /**
     * Starts as an empty list, so it is non-null until reassigned.
     */
    public List<SupportModel> resultList = new ArrayList<>();

    /**
     * Inner, non-static class: each instance is tied to an enclosing BloodSupporterModel and
     * cannot be created without one.
     */
    public class SupportModel {
        public String avatar;
        public String nickName;
        public String comment;
        public String date;
    }

    @Override
    public String toString() {
        return "BloodSupporterModel{" +
                "number=" + number +
                ", size=" + size +
                ", last=" + last +
                ", totalPages=" + totalPages +
                ", totalElements=" + totalElements +
                ", first=" + first +
                ", resultList=" + resultList +
                '}';
    }
}
