/*
 * One news section: its id, name and article list. toString nests each NewsListModel's own
 * toString through the list.
 */
package cn.fenrivo.blood.model;

import java.util.List;

public class NewsColumnModel {

    public int sectionId;
    public String sectionName;
    public List<NewsListModel> articleList;

    @Override
    public String toString() {
        return "NewsColumnModel{" +
                "sectionId=" + sectionId +
                ", sectionName='" + sectionName + '\'' +
                ", articleList=" + articleList +
                '}';
    }
}
