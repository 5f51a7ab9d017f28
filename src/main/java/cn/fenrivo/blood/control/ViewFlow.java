package cn.fenrivo.blood.control;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * A horizontally paging view whose indicator (FlowIndicator) is told of each switch.
 */
public class ViewFlow extends ViewPager {

    public ViewFlow(Context context) {
        super(context);
    }

    public ViewFlow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface ViewSwitchListener {
        void onSwitched(View view, int position);
    }
}
