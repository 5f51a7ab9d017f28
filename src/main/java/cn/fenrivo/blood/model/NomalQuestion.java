/*
 * Holds one page of question results: first/last flags, totals, page size and number, and
 * resultList, which starts empty instead of null.
 */
package cn.fenrivo.blood.model;

import java.util.ArrayList;
import java.util.List;

public class NomalQuestion {
    public boolean  last;
    public int totalElements;
    public int totalPages;
    public boolean  first;
    public int size;
    public int number;

    public List<QuestionModel> resultList = new ArrayList<>();

    /**
     * Non-static inner class, so each instance needs an enclosing NomalQuestion; here
     * albumPhotoList is a single string and the times are long.
     */
    public class QuestionModel {
        public String description;
        public String detail;
        public String author;
        public String  albumPhotoList;
        public long    createTime;
        public long    updateTime;
        public long    id;

        public int     hints;
        public int     sectionId;
        public int     type;
        public String  shareLink;

        public String  sectionName; // 显示标签
        public String  name;        // 显示标题
        public String    photo;        // 显示封面上的图

    }
}
