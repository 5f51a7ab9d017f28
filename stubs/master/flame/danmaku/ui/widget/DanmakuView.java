package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.os.SystemClock;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.controller.IDanmakuView;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.android.BaseCacheStuffer;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.DanmakuFactory;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for DanmakuFlameMaster's DanmakuView (not served): a view with its own play clock that
 * scrolls each danmaku from right to left across free lines while its time is on, drawn by the
 * context's cache stuffer. It reports when it is prepared and when each danmaku first shows, and
 * passes taps on danmakus to the click listener. Danmakus may be added from any thread.
 */
public class DanmakuView extends View implements IDanmakuView {

    private static final long FRAME_MS = 16;

    private DrawHandler.Callback mCallback;
    private OnDanmakuClickListener mClickListener;
    private DanmakuContext mContext;
    private final DanmakuTimer mTimer = new DanmakuTimer();
    private volatile long mCurrentTime;
    private final List<BaseDanmaku> mDanmakus = new ArrayList<>();
    private final Map<BaseDanmaku, Integer> mLines = new HashMap<>();
    private final Map<BaseDanmaku, RectF> mDrawn = new HashMap<>();
    private final Set<BaseDanmaku> mScaled = new HashSet<>();
    private final TextPaint mPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
    private boolean mPrepared;
    private boolean mStarted;
    private boolean mPaused;
    private boolean mReleased;
    private boolean mShowFps;
    private long mLastFrame;

    /**
     * Each frame runs on the main thread, stepped every 16 ms by postDelayed, whereas the
     * library's DanmakuView advances its clock and draws from its own handler thread.
     */
    private final Runnable mFrame = new Runnable() {
        @Override
        public void run() {
            if (!mStarted || mPaused || mReleased) return;
            long now = SystemClock.uptimeMillis();
            mTimer.add(now - mLastFrame);
            mCurrentTime = mTimer.currMillisecond;
            mLastFrame = now;
            if (mCallback != null) mCallback.updateTimer(mTimer);
            invalidate();
            postDelayed(this, FRAME_MS);
        }
    };

    public DanmakuView(Context context) {
        super(context);
    }

    public DanmakuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DanmakuView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setCallback(DrawHandler.Callback callback) {
        mCallback = callback;
    }

    public void setOnDanmakuClickListener(OnDanmakuClickListener listener) {
        mClickListener = listener;
    }

    /** Takes the parser's danmakus and the settings; reports prepared() on the main thread. */
    public void prepare(BaseDanmakuParser parser, DanmakuContext context) {
        mContext = context;
        IDanmakus initial = parser == null ? null : parser.getDanmakus();
        synchronized (mDanmakus) {
            while (initial != null && !initial.isEmpty()) {
                BaseDanmaku d = initial.first();
                initial.removeItem(d);
                mDanmakus.add(d);
            }
        }
        mPrepared = true;
        post(new Runnable() {
            @Override
            public void run() {
                if (mCallback != null && !mReleased) mCallback.prepared();
            }
        });
    }

    public boolean isPrepared() {
        return mPrepared;
    }

    public void start() {
        if (mReleased) return;
        mStarted = true;
        mPaused = false;
        mLastFrame = SystemClock.uptimeMillis();
        removeCallbacks(mFrame);
        post(mFrame);
    }

    public void pause() {
        mPaused = true;
        removeCallbacks(mFrame);
    }

    public void resume() {
        if (!mStarted || mReleased) return;
        mPaused = false;
        mLastFrame = SystemClock.uptimeMillis();
        removeCallbacks(mFrame);
        post(mFrame);
    }

    public boolean isPaused() {
        return mPaused;
    }

    public void release() {
        mReleased = true;
        mStarted = false;
        removeCallbacks(mFrame);
        synchronized (mDanmakus) {
            mDanmakus.clear();
            mLines.clear();
            mDrawn.clear();
        }
    }

    /** The play clock, ms since start. */
    public long getCurrentTime() {
        return mCurrentTime;
    }

    public void addDanmaku(BaseDanmaku danmaku) {
        if (danmaku == null || mReleased) return;
        synchronized (mDanmakus) {
            mDanmakus.add(danmaku);
        }
        postInvalidate();
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(INVISIBLE);
    }

    public void showFPS(boolean show) {
        mShowFps = show;
    }

    /** Drawing always goes straight to the canvas here. */
    public void enableDanmakuDrawingCache(boolean enable) {
    }

    private long durationOf(BaseDanmaku d) {
        long duration = d.getDuration();
        return duration > 0 ? duration : DanmakuFactory.DEFAULT_DURATION;
    }

    /** The lowest line whose last danmaku has moved clear of the right edge; -1 when all are full. */
    private int freeLine(BaseDanmaku d, int lineCount, float margin) {
        for (int line = 0; line < lineCount; line++) {
            boolean free = true;
            for (Map.Entry<BaseDanmaku, Integer> e : mLines.entrySet()) {
                if (e.getValue() != line) continue;
                RectF r = mDrawn.get(e.getKey());
                if (r == null || r.right + margin > getWidth()) {
                    free = false;
                    break;
                }
            }
            if (free) return line;
        }
        return -1;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mContext == null || !mStarted) return;
        BaseCacheStuffer stuffer = mContext.cacheStuffer;
        long now = mCurrentTime;
        float margin = mContext.danmakuMargin;
        List<BaseDanmaku> snapshot;
        synchronized (mDanmakus) {
            snapshot = new ArrayList<>(mDanmakus);
        }
        float lineHeight = 0;
        for (BaseDanmaku d : snapshot) {
            if (d.getTime() > now) continue;
            if (!mScaled.contains(d)) {
                if (d.textSize > 0) d.textSize *= mContext.scaleTextSize;
                mScaled.add(d);
            }
            if (!d.isMeasured()) stuffer.measure(d, mPaint, false);
            lineHeight = Math.max(lineHeight, d.paintHeight);
        }
        int maxLines = lineHeight <= 0 ? 1 : (int) Math.max(1, getHeight() / (lineHeight + margin));
        // Only the scrolling type's line limit is read; the context's overlap prevention and
        // duplicate merging are never applied here, unlike the library.
        Integer limit = mContext.maximumLines.get(BaseDanmaku.TYPE_SCROLL_RL);
        if (limit != null && limit > 0) maxLines = Math.min(maxLines, limit);

        for (BaseDanmaku d : snapshot) {
            long time = d.getTime();
            if (time > now) continue;
            long duration = durationOf(d);
            if (now > time + duration) {
                synchronized (mDanmakus) {
                    mDanmakus.remove(d);
                }
                mLines.remove(d);
                mDrawn.remove(d);
                mScaled.remove(d);
                stuffer.releaseResource(d);
                continue;
            }
            Integer line = mLines.get(d);
            if (line == null) {
                int free = freeLine(d, maxLines, margin);
                if (free < 0) continue;  // waits until a line clears
                line = free;
                mLines.put(d, line);
                if (mCallback != null) mCallback.danmakuShown(d);
            }
            float progress = (now - time) / (float) duration;
            // Every danmaku scrolls right to left whatever its type, unlike the library, which
            // keeps top and bottom types fixed in place.
            float left = getWidth() - progress * (getWidth() + d.paintWidth);
            float top = getPaddingTop() + line * (lineHeight + margin);
            RectF rect = mDrawn.get(d);
            if (rect == null) {
                rect = new RectF();
                mDrawn.put(d, rect);
            }
            rect.set(left, top, left + d.paintWidth, top + d.paintHeight);
            stuffer.drawDanmaku(d, canvas, left, top, mPaint, false);
        }
        if (mShowFps) {
            mPaint.setColor(Color.WHITE);
            // Shows the number of danmakus held, not a frame rate as the library's showFPS does.
            canvas.drawText("danmakus: " + snapshot.size(), 10, getHeight() - 10, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mClickListener == null) return super.onTouchEvent(event);
        if (event.getAction() == MotionEvent.ACTION_UP) {
            Danmakus hits = new Danmakus();
            for (Map.Entry<BaseDanmaku, RectF> e : mDrawn.entrySet()) {
                if (e.getValue().contains(event.getX(), event.getY())) hits.addItem(e.getKey());
            }
            boolean used = !hits.isEmpty() && mClickListener.onDanmakuClick(hits);
            if (!used) used = mClickListener.onViewClick(this);
            return used;
        }
        return true;
    }
}
