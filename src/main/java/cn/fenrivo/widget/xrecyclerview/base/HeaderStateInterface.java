/*
 * Declares the state codes a pull-to-refresh header uses: four int states, a state getter and
 * setter, and a pull-distance callback.
 */
package cn.fenrivo.widget.xrecyclerview.base;

public interface HeaderStateInterface {
    public static final int IDLE=0x12;//空闲状态
    public static final int REFRESHING=0x13;//刷新状态
    public static final int RELEASE_REFRESH=0x14;//可以刷新状态
    public static final int NO_UPDATE=0x15;//没有刷新
    public void setState(int state);//设置当前状态
    public int getState();//获取当前状态
    public void setPullDistance(int bottom,int height);//设置当前状态下拉的比例
}
