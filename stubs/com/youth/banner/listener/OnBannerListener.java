package com.youth.banner.listener;

/**
 * Stand-in for the youth Banner library's click listener (not served): position is the index in
 * the banner's image list.
 */
public interface OnBannerListener {
    void OnBannerClick(int position);
}
