/*
 * A LinearLayout that fills itself with the shared separator-line layout when created, from code
 * or from XML. Inflation attaches to this view, so the value stored in line is this BackLine
 * itself, not the root of the separator layout.
 */
package cn.fenrivo.widget.control;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import cn.fenrivo.blood.R;

public class BackLine extends LinearLayout {
    private LayoutInflater inflater;
    private LinearLayout   line;

    public BackLine(Context context) {
        this(context, null);
    }

    public BackLine(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        line = (LinearLayout) inflater.inflate(R.layout.include_separated_line, this, true);
    }

}
