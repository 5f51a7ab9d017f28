package master.flame.danmaku.controller;

import master.flame.danmaku.danmaku.model.IDanmakus;

/**
 * Stand-in for DanmakuFlameMaster's IDanmakuView (the library is not served): the type of a view
 * that shows scrolling comments, and the listener for taps on them.
 */
public interface IDanmakuView {
    interface OnDanmakuClickListener {
        /** The comments under a tap; true when the tap is used. */
        boolean onDanmakuClick(IDanmakus danmakus);

        boolean onDanmakuLongClick(IDanmakus danmakus);

        /** A tap on the view where no comment is. */
        boolean onViewClick(IDanmakuView view);
    }
}
