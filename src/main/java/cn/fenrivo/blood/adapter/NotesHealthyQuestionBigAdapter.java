/*
 * Lists question texts in a ListView, one row per NotesQuestionBig, showing each item's question
 * text in a single TextView. Rows are inflated only when no recycled view is given, and a holder
 * kept in the view's tag avoids repeated lookups.
 */
package cn.fenrivo.blood.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.fenrivo.blood.R;
import cn.fenrivo.blood.control.NotesQuestionBig;

import java.util.List;

public class NotesHealthyQuestionBigAdapter extends BaseAdapter{
	
	private Context mContext = null;
	private final String inflater = Context.LAYOUT_INFLATER_SERVICE;
	private LayoutInflater layoutInflater;
	
	/**
	 * Stored by reference, so the caller's later changes are what getCount and getItem read.
	 */
	private List<NotesQuestionBig> questionList;
	
	public NotesHealthyQuestionBigAdapter( Context context, List<NotesQuestionBig> questionList) {
		mContext = context;
		layoutInflater = (LayoutInflater) mContext.getSystemService(inflater);
		this.questionList = questionList;
	}

	@Override
	public int getCount() {
		return questionList.size();
	}

	@Override
	public NotesQuestionBig getItem(int position) {
		return questionList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are just positions, so they change whenever the list is reordered.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		ViewHolder viewHolder;
		
		// A new view gets its holder stored as the tag; a recycled view returns it through getTag.
		if(convertView == null){
			viewHolder = new ViewHolder();
			convertView = layoutInflater.inflate(R.layout.control_notes_question_big, null);
			viewHolder.big_textview = (TextView) convertView.findViewById(R.id.question_big_body_textview);
			convertView.setTag(viewHolder);
		}else{
			viewHolder = (ViewHolder) convertView.getTag();
		}
		
		NotesQuestionBig model = getItem(position);
		// A null entry leaves the recycled row showing the text it last had.
		if(model != null){
			viewHolder.big_textview.setText(model.getQuestionText());
		}
		
		return convertView;
	}
	
	private static class ViewHolder{
		TextView big_textview;
	}

}
