/*
 * Adds the photo's own id and the id of its post to the inherited link and size fields, both plain
 * longs that read 0 when unset.
 */
package cn.fenrivo.blood.model;

/**
 * 帖子附件图片
 */
public class CircleEssayPhotoModel extends CirclePhotoModel {

    private long id;
    private long essayId;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getEssayId() {
        return essayId;
    }

    public void setEssayId(long essayId) {
        this.essayId = essayId;
    }
}
