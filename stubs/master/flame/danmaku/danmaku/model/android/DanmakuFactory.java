package master.flame.danmaku.danmaku.model.android;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.Duration;

/**
 * Stand-in for DanmakuFlameMaster's DanmakuFactory (not served): makes danmakus of a type with
 * the context's on-screen duration.
 */
public class DanmakuFactory {

    /** On-screen time of a scrolling danmaku before the speed factor. */
    public static final long DEFAULT_DURATION = 3800;

    private final DanmakuContext context;

    DanmakuFactory(DanmakuContext context) {
        this.context = context;
    }

    public BaseDanmaku createDanmaku(int type) {
        BaseDanmaku danmaku = new BaseDanmaku(type);
        Duration duration = new Duration(DEFAULT_DURATION);
        duration.setFactor(context.scrollSpeedFactor);
        danmaku.duration = duration;
        return danmaku;
    }
}
