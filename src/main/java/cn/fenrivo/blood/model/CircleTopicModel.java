package cn.fenrivo.blood.model;

import com.welvavik.lib.data.BasisItemData;

/**
 * A topic of the communication circle.
 */
public class CircleTopicModel extends BasisItemData {
    public long id;
    public String name;
    public String description;
    // picture on the home page and on the topic list
    public String indexImg;
    public String listImg;
    public int readCount;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getIndexImg() {
        return indexImg;
    }

    public String getListImg() {
        return listImg;
    }

    public int getReadCount() {
        return readCount;
    }
}
