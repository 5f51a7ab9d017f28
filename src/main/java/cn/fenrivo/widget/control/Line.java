/*
 * Shows the same separator line as BackLine, but inflates it in field initializers. These run
 * after super(context, attrs), so getContext() is already available. Only the XML constructor
 * exists.
 */
package cn.fenrivo.widget.control;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import cn.fenrivo.blood.R;

public class Line extends LinearLayout {

    private LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    private LinearLayout   line     = (LinearLayout) inflater.inflate(R.layout.include_separated_line, this, true);


    public Line(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

}
