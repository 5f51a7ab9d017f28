package net.lucode.hackware.magicindicator.abs;

/**
 * Stand-in for MagicIndicator's navigator interface (library not served): the view a
 * MagicIndicator shows, told of the pager's scrolling and of its own attach, detach and data change.
 */
public interface IPagerNavigator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    void onAttachToMagicIndicator();

    void onDetachFromMagicIndicator();

    void notifyDataSetChanged();
}
