/*
 * Holds one news section: id, name, display order and its NewsModel article list, which stays null
 * until assigned; toString prints all but sectionOrder.
 */
package cn.fenrivo.blood.model;

import cn.fenrivo.blood.model.base.BaseModel;

import java.util.List;

public class NewsSectionModel extends BaseModel{
    public int      sectionId;
    public String sectionName;
    public int    sectionOrder;
    public List<NewsModel> articleList;

    @Override
    public String toString() {
        return "NewsSectionModel{" +
               "sectionId=" + sectionId +
               ", sectionName='" + sectionName + '\'' +
               ", articleList=" + articleList +
               '}';
    }
}
