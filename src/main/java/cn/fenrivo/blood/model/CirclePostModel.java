/*
 * A mutable bean for publishing a post, set field by field.
 */
package cn.fenrivo.blood.model;

import java.util.List;

/**
 * 发帖请求：内容、话题、地址和图片
 */
public class CirclePostModel {

    /**
     * topicId is a boxed Long so it can stay null when the post has no topic, where a long would
     * default to 0.
     */
    private Long topicId;
    private String content;
    private String address;
    private List<CirclePhotoModel> circleAttachments;

    public Long getTopicId() {
        return topicId;
    }

    public void setTopicId(Long topicId) {
        this.topicId = topicId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public List<CirclePhotoModel> getCircleAttachments() {
        return circleAttachments;
    }

    public void setCircleAttachments(List<CirclePhotoModel> circleAttachments) {
        // The list is stored as given, not copied, and is null until set.
        this.circleAttachments = circleAttachments;
    }
}
