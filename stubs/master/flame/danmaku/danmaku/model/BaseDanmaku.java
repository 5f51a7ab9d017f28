package master.flame.danmaku.danmaku.model;

/**
 * Stand-in for DanmakuFlameMaster's BaseDanmaku (not served): one comment of a danmaku view, its
 * text and look, when it appears (time, ms on the view's clock) and for how long (duration).
 */
public class BaseDanmaku {

    public static final int TYPE_SCROLL_RL = 1;
    public static final int TYPE_SCROLL_LR = 6;
    public static final int TYPE_FIX_TOP = 5;
    public static final int TYPE_FIX_BOTTOM = 4;

    /** Shown text; may be a Spanned holding an avatar ImageSpan. */
    public CharSequence text;
    public int textColor;
    public float textSize = -1;
    public int padding;
    /** Higher first when lines are full; 0 may be dropped. */
    public int priority;
    public boolean isLive;
    public boolean isGuest;
    public String userHash;
    public int userId;
    /** Measured size of the drawn danmaku, px (-1 until measured). */
    public float paintWidth = -1;
    public float paintHeight = -1;
    public Duration duration;
    public Object tag;

    private long time;
    private int type = TYPE_SCROLL_RL;

    public BaseDanmaku() {
    }

    public BaseDanmaku(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public long getDuration() {
        return duration == null ? 0 : duration.value;
    }

    public boolean isMeasured() {
        return paintWidth > 0 && paintHeight > 0;
    }
}
