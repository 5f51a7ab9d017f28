/*
 * Declares four loader state codes, 0x21 to 0x24, with a state getter and setter for load-more
 * footers.
 */
package cn.fenrivo.widget.xrecyclerview.base;

public interface LoaderStateInterface {
    public static final int IDLE=0x21;
    public static final int RELEASE_LOAD_MORE=0x22;
    public static final int LOADING_MORE=0x23;
    public static final int NO_MORE=0x24;

    public void setState(int state);
    public int getState();
}
