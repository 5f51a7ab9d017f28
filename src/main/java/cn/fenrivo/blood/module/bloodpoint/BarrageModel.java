package cn.fenrivo.blood.module.bloodpoint;

/**
 * A bullet comment over a station's pictures: the avatar to show and the words.
 */
public class BarrageModel {
    private String url;
    private String comment;

    public String getUrl() {
        return url;
    }

    public String getComment() {
        return comment;
    }
}
