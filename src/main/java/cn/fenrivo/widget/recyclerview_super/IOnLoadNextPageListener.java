/*
 * Single-method callback interface that receives a View when the next page is requested.
 */
package cn.fenrivo.widget.recyclerview_super;

import android.view.View;

public interface IOnLoadNextPageListener {

    void onLoadNextPage(View view);

}
