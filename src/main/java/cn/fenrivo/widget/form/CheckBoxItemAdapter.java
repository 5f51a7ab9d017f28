/*
 * An adapter that shows each entry of an insertion-ordered map from integer key to label as a
 * checkbox, in map order. The keys of checked entries are kept in the public valuelist. getView
 * reads that list to restore check marks, and each checkbox's listener adds to it or removes from
 * it. A position is mapped to its entry by walking the key set, so finding an entry takes time in
 * proportion to its position.
 */
package cn.fenrivo.widget.form;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import cn.fenrivo.blood.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

public class CheckBoxItemAdapter extends BaseAdapter {
	/**
	 * The same string as Context.LAYOUT_INFLATER_SERVICE.
	 */
	private String                    inflaterService = "layout_inflater";
	private LayoutInflater            layoutInflater;
	private LinkedHashMap<Integer, String> checkboxList;
	private Context                   mcontext;

	public HashMap<Integer, Boolean> state     = new HashMap<Integer, Boolean>();
	/**
	 * Keys of checked entries in the order they were checked; callers read this list for the
	 * selection.
	 */
	public List<Integer>             valuelist = new ArrayList<Integer>();

	public CheckBoxItemAdapter(Context context, LinkedHashMap<Integer, String> _checkboxList) {
		this.mcontext = context;
		this.checkboxList = _checkboxList;
		layoutInflater = (LayoutInflater) mcontext.getSystemService(inflaterService);
	}

	@Override
	public int getCount() {
		// Uses the caller's map directly, so changes to that map appear after
		// notifyDataSetChanged.
		return checkboxList.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the label of the position-th entry in insertion order.
		return new ArrayList<String>(checkboxList.values()).get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// Views are never reused. Each call inflates a fresh checkbox whose checked state is
		// restored from valuelist.
		View view = layoutInflater.inflate(R.layout.adapter_form_checkbox, null);
		final CheckBox checkbox = (CheckBox) view.findViewById(R.id.adapter_checkbox_item);

		// Walks the keys in insertion order up to the position-th one. If position is past the
		// end, key keeps the last key visited and val stays empty. For an empty map, key stays
		// null.
		Iterator<Integer> iter = checkboxList.keySet().iterator();
		Object key = null;
		String val = "";
		int i = 0;
		while (iter.hasNext()) {
			key = iter.next();
			if (i == position) {
				val = checkboxList.get(key);
				break;
			}
			i++;
		}
		Log.i("value", val);

		final Integer curkey = (Integer) key;

		checkbox.setText(val);
		// The checked state is restored before the listener is attached, so restoring it does not
		// fire onCheckedChanged and add the key again.
		checkbox.setChecked(curkey != null && valuelist.contains(curkey));

		checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
				    if (curkey != null) {
						valuelist.add(curkey);
					}
				} else {
					for (int j = 0; j < valuelist.size(); j++) {
						if (curkey == valuelist.get(j)) {
							valuelist.remove(j);
						}
					}
				}
			}
		});

		return view;
	}
}
