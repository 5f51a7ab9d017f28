package com.bigkoo.pickerview.listener;

import android.view.View;

/**
 * Stand-in for the bigkoo picker library's CustomListener (not served): lets the caller wire up
 * the views of a custom picker header once it is inflated.
 */
public interface CustomListener {
    void customLayout(View v);
}
