package master.flame.danmaku.danmaku.model;

/**
 * Stand-in for DanmakuFlameMaster's R2LDanmaku (not served): a danmaku that scrolls from right to
 * left over its duration.
 */
public class R2LDanmaku extends BaseDanmaku {

    public R2LDanmaku(Duration duration) {
        super(TYPE_SCROLL_RL);
        this.duration = duration;
    }
}
