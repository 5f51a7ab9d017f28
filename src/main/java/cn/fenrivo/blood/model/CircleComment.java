/*
 * Holds one comment of a post as a list item: ids of the comment, its post and its author, display
 * fields and a reply target, each behind a plain getter and setter. Only getContent changes what
 * it returns, mapping null to an empty string; every other accessor passes its field through.
 */
package cn.fenrivo.blood.model;

import android.annotation.SuppressLint;

import com.welvavik.lib.data.BasisItemData;

/**
 * 帖子评论。cid/cnickname 是被回复人的 id 和昵称，为 0/空 时评论的是帖子本身。
 */
@SuppressLint("ParcelCreator")
public class CircleComment extends BasisItemData {

    /**
     * id, essayId and userId default to 0 when absent from the data.
     */
    private long id;
    private long essayId;
    private long userId;
    private String nickname;
    private String avatar;
    private long cid;
    private String cnickname;
    private String content;
    /**
     * address and createTimeStr arrive as ready-made text; no formatting happens here, unlike
     * CommentModel, which builds its time string from a timestamp.
     */
    private String address;
    private String createTimeStr;
    /** 在列表中的位置，绑定时写入 */
    private int position;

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

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public long getCid() {
        return cid;
    }

    public void setCid(long cid) {
        this.cid = cid;
    }

    public String getCnickname() {
        return cnickname;
    }

    public void setCnickname(String cnickname) {
        this.cnickname = cnickname;
    }

    public String getContent() {
        // Null becomes empty so text views and length checks always get a string; a stored empty
        // body reads the same as a missing one.
        return content == null ? "" : content;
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

    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public void setCreateTimeStr(String createTimeStr) {
        this.createTimeStr = createTimeStr;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        // The value is kept only as set: after rows are inserted or removed, a stale value points
        // at another row.
        this.position = position;
    }
}
