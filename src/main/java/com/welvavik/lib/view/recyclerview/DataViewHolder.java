/*
 * Holder type that the adapter is parameterized on; it adds nothing to BaseViewHolder.
 */
package com.welvavik.lib.view.recyclerview;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;

public class DataViewHolder extends BaseViewHolder {

    public DataViewHolder(View itemView) {
        super(itemView);
    }

}
