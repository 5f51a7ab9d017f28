/*
 * ListView adapter showing each SortModel as a single line of its name, in the platform's
 * simple_list_item_1 layout. updateListView swaps in another list and redraws.
 */
package cn.fenrivo.blood.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.fenrivo.blood.model.SortModel;

import java.util.List;

/**
 * The city picker's search results: one line per matching city.
 */
public class SortListViewAdapter extends BaseAdapter {
    private final Context context;
    private List<SortModel> list;

    public SortListViewAdapter(Context context, List<SortModel> list) {
        this.context = context;
        this.list = list;
    }

    /** Shows another list, e.g. the cities matching the search text. */
    public void updateListView(List<SortModel> list) {
        // The adapter keeps the list it is given, so later changes to that list show at the next
        // redraw.
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list shows no lines.
        return list == null ? 0 : list.size();
    }

    @Override
    public SortModel getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A row layout is inflated only when the list has no view to reuse.
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(getItem(position).getName());
        return convertView;
    }
}
