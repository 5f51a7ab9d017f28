package com.bigkoo.alertview;

/**
 * Stand-in for the bigkoo AlertView library's click listener (not served): o is the AlertView,
 * position the button (destructive buttons first, then the others; AlertView.CANCELPOSITION for
 * cancel).
 */
public interface OnItemClickListener {
    void onItemClick(Object o, int position);
}
