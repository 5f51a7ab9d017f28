package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.baidu.mapapi.BMapManager;

import java.util.List;

/**
 * Stand-in for Baidu's MapView (the map SDK is not served). It draws no base map: a plain
 * background with the markers put on its BaiduMap, each icon standing on its position. A tap on a
 * marker or on the map reaches the map's listeners; dragging moves the map centre.
 */
public class MapView extends FrameLayout {
    private final BaiduMap map;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int touchSlop;
    private float downX, downY, lastX, lastY;
    private boolean dragging;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        BMapManager.setContext(context);
        map = new BaiduMap(this);
        setWillNotDraw(false);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public final BaiduMap getMap() {
        return map;
    }

    /**
     * Does nothing in this stub; the SDK's MapView resumes or pauses its map rendering in onResume
     * and onPause.
     */
    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        map.clear();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (getWidth() > 0 && getHeight() > 0) {
            post(map::onLoaded);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.rgb(0xF2, 0xEF, 0xE9));
        Projection projection = map.getProjection();
        for (Overlay overlay : map.getOverlays()) {
            if (!(overlay instanceof Marker) || !overlay.visible) {
                continue;
            }
            Marker marker = (Marker) overlay;
            Point p = projection.toScreenLocation(marker.position);
            Bitmap icon = marker.icon == null ? null : marker.icon.getBitmap();
            if (icon != null) {
                canvas.drawBitmap(icon, p.x - icon.getWidth() / 2f, p.y - icon.getHeight(), paint);
            } else {
                paint.setColor(Color.rgb(0xE5, 0x39, 0x35));
                canvas.drawCircle(p.x, p.y - 12, 12, paint);
            }
        }
    }

    /** The topmost visible marker whose icon covers view pixel (x, y). */
    Marker markerAt(int x, int y) {
        Projection projection = map.getProjection();
        List<Overlay> overlays = map.getOverlays();
        for (int i = overlays.size() - 1; i >= 0; i--) {
            Overlay overlay = overlays.get(i);
            if (!(overlay instanceof Marker) || !overlay.visible) {
                continue;
            }
            Marker marker = (Marker) overlay;
            Point p = projection.toScreenLocation(marker.position);
            Bitmap icon = marker.icon == null ? null : marker.icon.getBitmap();
            int w = icon != null ? icon.getWidth() : 24;
            int h = icon != null ? icon.getHeight() : 24;
            if (x >= p.x - w / 2 && x <= p.x + w / 2 && y >= p.y - h && y <= p.y) {
                return marker;
            }
        }
        return null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                downY = lastY = event.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.hypot(event.getX() - downX, event.getY() - downY) > touchSlop) {
                    dragging = true;
                }
                // The map does not follow the finger while it moves: its centre changes once, when
                // the finger lifts. There is also no pinch or double-tap zoom, unlike the SDK's
                // map.
                if (dragging) {
                    lastX = event.getX();
                    lastY = event.getY();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    // the point that was under the finger's start now lies under its end
                    Projection projection = map.getProjection();
                    Point centre = new Point(getWidth() / 2 - (int) (lastX - downX), getHeight() / 2 - (int) (lastY - downY));
                    map.changeStatus(new MapStatus(projection.fromScreenLocation(centre), map.getMapStatus().zoom),
                            BaiduMap.REASON_GESTURE);
                } else {
                    map.onTap((int) event.getX(), (int) event.getY());
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
