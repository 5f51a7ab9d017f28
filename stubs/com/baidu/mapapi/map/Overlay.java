package com.baidu.mapapi.map;

import android.os.Bundle;

/**
 * Stand-in for Baidu's Overlay: something put on a map; it stays there until removed.
 */
public abstract class Overlay {
    BaiduMap map;
    Bundle extraInfo;
    boolean visible = true;

    public Bundle getExtraInfo() {
        return extraInfo;
    }

    public void setExtraInfo(Bundle extraInfo) {
        this.extraInfo = extraInfo;
        changed();
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        changed();
    }

    public void remove() {
        if (map != null) {
            map.removeOverlay(this);
        }
    }

    void changed() {
        if (map != null) {
            map.redraw();
        }
    }
}
