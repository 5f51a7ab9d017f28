package master.flame.danmaku.danmaku.model;

/**
 * Stand-in for DanmakuFlameMaster's DanmakuTimer: the play clock of a danmaku view, in ms.
 */
public class DanmakuTimer {
    public long currMillisecond;
    private long lastInterval;

    /** Sets the clock and returns how far it moved. */
    public long update(long curr) {
        lastInterval = curr - currMillisecond;
        currMillisecond = curr;
        return lastInterval;
    }

    public long add(long mills) {
        return update(currMillisecond + mills);
    }

    public long lastInterval() {
        return lastInterval;
    }
}
