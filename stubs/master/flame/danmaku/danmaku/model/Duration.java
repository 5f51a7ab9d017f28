package master.flame.danmaku.danmaku.model;

/**
 * Stand-in for DanmakuFlameMaster's Duration (not served): how long a danmaku stays on screen,
 * in ms, times a speed factor.
 */
public class Duration {

    private long mInitialDuration;
    private float factor = 1.0f;
    public long value;

    public Duration(long initialDuration) {
        mInitialDuration = initialDuration;
        value = initialDuration;
    }

    public void setValue(long initialDuration) {
        mInitialDuration = initialDuration;
        value = (long) (mInitialDuration * factor);
    }

    /** A factor above 1 makes the danmaku slower. */
    public void setFactor(float f) {
        if (factor != f) {
            factor = f;
            value = (long) (mInitialDuration * f);
        }
    }
}
