/*
 * A search bar view that inflates control_baidumap_search into itself and forwards taps on its
 * search area to a registered listener. Callers reach the location row, its text and the search
 * area through the getters, and setViewWhite restyles the bar.
 */
package cn.fenrivo.blood.control;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.fenrivo.blood.R;

public class BaiduMapSearch extends LinearLayout {

    private RelativeLayout baidumap_location_rl;
    private TextView baidumap_location_tv;
    private LinearLayout baidumap_search_ll;
    private Resources res;

    /**
     * Field initializers run after the super call and before the constructor body, so the layout
     * is already attached when the constructor looks up its children.
     */
    private View baseView = ((LayoutInflater) getContext().getSystemService(
            Context.LAYOUT_INFLATER_SERVICE)).inflate(
            R.layout.control_baidumap_search, this, true);
    private IOnSearchClickListener onSearchClickListener;

    /**
     * This two-argument constructor is the only one, so the view is always built with an attribute
     * set, as layout inflation does.
     */
    public BaiduMapSearch(Context context, AttributeSet attrs) {
        super(context, attrs);

        res = context.getResources();

        baidumap_location_rl = (RelativeLayout) baseView
                .findViewById(R.id.baidumap_location_rl);
        baidumap_location_tv = (TextView) baseView
                .findViewById(R.id.baidumap_location_tv);
        baidumap_search_ll = (LinearLayout) baseView
                .findViewById(R.id.baidumap_search_ll);

        initControl();
    }

    private void initControl() {
        baidumap_search_ll.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps before a listener is set are ignored.
                if (null != onSearchClickListener) {
                    onSearchClickListener.onSearchClickListener();
                }
            }
        });
    }

    public void setViewWhite() {
        // Gives the location row a white background and the search area the theme's rounded-corner
        // drawable.
        baidumap_location_rl.setBackgroundColor(res.getColor(R.color.white));
        baidumap_search_ll.setBackgroundDrawable(res
                .getDrawable(R.drawable.button_theme_corner));
    }

    public RelativeLayout getBaidumap_location_rl() {
        return baidumap_location_rl;
    }

    public TextView getBaidumap_location_tv() {
        return baidumap_location_tv;
    }

    public LinearLayout getBaidumap_search_ll() {
        return baidumap_search_ll;
    }

    public interface IOnSearchClickListener {
        void onSearchClickListener();
    }

    public void setOnSearchClickListener(
            IOnSearchClickListener onSearchClickListener) {
        this.onSearchClickListener = onSearchClickListener;
    }
}
