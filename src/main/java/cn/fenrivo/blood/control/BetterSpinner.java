/*
 * Makes an AutoCompleteTextView act as a spinner: it cannot take focus, so typing is not offered,
 * and a tap shows the adapter's items in the drop-down.
 */
package cn.fenrivo.blood.control;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Filter;

/**
 * A drop-down field: a tap shows the whole list of its adapter.
 */
public class BetterSpinner extends AutoCompleteTextView {

    public BetterSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFocusable(false);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Filter filter = getFilter();
                if (filter != null) {
                    // Filtering runs asynchronously; showing the list only in the callback
                    // displays the result for the null constraint rather than earlier filtered
                    // results.
                    filter.filter(null, new Filter.FilterListener() {
                        @Override
                        public void onFilterComplete(int count) {
                            showDropDown();
                        }
                    });
                } else {
                    showDropDown();
                }
            }
        });
    }
}
