/*
 * Debounces clicks with one shared timestamp: a click is allowed only if the previous call,
 * allowed or not, was more than a window ago.
 */
package cn.fenrivo.blood.common;

public class DoubleClickUtils {
    private static long lastClickTime;

    /**
     * @return 短时间内连续点击返回false
     */
    public static boolean isClickAllowed() {
        long time = System.currentTimeMillis();
        if (lastClickTime == 0 || time - lastClickTime > 1000) {
            lastClickTime = time;
            return true;
        }
        // A rejected click still moves the timestamp, so with the 1000 ms window clicks at 0, 600
        // and 1500 ms allow only the first, since 1500 is 900 after 600.
        lastClickTime = time;
        return false;
    }

    /**
     * @return 短时间内连续点击返回false
     */
    public static boolean valideTimeClick(long valideTime) {
        long time = System.currentTimeMillis();
        // Same rule with a caller-given window; it shares lastClickTime with isClickAllowed, so
        // calls to either affect the other.
        if (lastClickTime == 0 || time - lastClickTime > valideTime) {
            lastClickTime = time;
            return true;
        }
        lastClickTime = time;
        return false;
    }
}
