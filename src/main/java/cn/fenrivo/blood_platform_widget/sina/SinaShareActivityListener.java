package cn.fenrivo.blood_platform_widget.sina;

public interface SinaShareActivityListener {

    /**
     * Registers the callback that will receive onNewIntent calls.
     */
    void setSinaShareActivityCallback(SinaShareActivityCallback sinaShareActivityCallback);
}
