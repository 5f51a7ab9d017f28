/*
 * Item touch listener for a RecyclerView that turns gestures over its rows into item callbacks.
 * Each intercepted event over a row goes to a GestureDetector. A single tap makes
 * onInterceptTouchEvent report a click for the row under the finger, and the listener's answer
 * decides whether the RecyclerView takes the event. A long press is reported from the detector's
 * own callback for the row under the press point.
 */
package cn.fenrivo.blood.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Reports taps and long presses on the items of a RecyclerView.
 */
public class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {
    private final OnItemClickListener listener;
    private final GestureDetector gestureDetector;

    public interface OnItemClickListener {
        /**
         * True when the tap is consumed.
         */
        boolean onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }

    public RecyclerItemClickListener(Context context, final RecyclerView recyclerView, OnItemClickListener listener) {
        this.listener = listener;
        // The detector reports the end of a single tap through onSingleTapUp, and a long press
        // through onLongPress.
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // True marks the up event of a single tap, so onTouchEvent below returns true only
                // for that event.
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                // The row under the press point; a press between rows finds none and reports
                // nothing.
                View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                if (child != null) {
                    // The position comes from RecyclerView and is NO_POSITION (-1) for a row that
                    // is being removed.
                    RecyclerItemClickListener.this.listener.onItemLongClick(child, recyclerView.getChildAdapterPosition(child));
                }
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent e) {
        View child = view.findChildViewUnder(e.getX(), e.getY());
        // The detector only sees events that land on a row, and it returns true only for a
        // completed single tap.
        if (child != null && gestureDetector.onTouchEvent(e)) {
            // The listener's true makes the RecyclerView intercept, so the row's own views do not
            // get the event.
            return listener.onItemClick(child, view.getChildAdapterPosition(child));
        }
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView view, MotionEvent motionEvent) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
