package master.flame.danmaku.danmaku.model;

/**
 * Stand-in for DanmakuFlameMaster's IDanmakus: a set of comments.
 */
public interface IDanmakus {
    boolean addItem(BaseDanmaku item);

    boolean removeItem(BaseDanmaku item);

    int size();

    boolean isEmpty();

    BaseDanmaku first();

    BaseDanmaku last();

    void clear();
}
