/*
 * Lists question texts in a ListView, one row per NotesQuestionSmall, each with a TextView for the
 * question and an image button. The button's click handler comes from the item itself. Rows are
 * inflated only when no recycled view is given, and a holder kept in the view's tag avoids
 * repeated lookups.
 */
package cn.fenrivo.blood.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.fenrivo.blood.R;
import cn.fenrivo.blood.control.NotesQuestionSmall;

import java.util.List;

public class NotesHealthyQuestionSmallAdapter extends BaseAdapter{
	
	private Context mContext = null;
	private final String inflater = Context.LAYOUT_INFLATER_SERVICE;
	private LayoutInflater layoutInflater;
	
	/**
	 * Stored by reference; each item supplies both the text and the button's click listener.
	 */
	private List<NotesQuestionSmall> questionList;
	
	public NotesHealthyQuestionSmallAdapter( Context context, List<NotesQuestionSmall> questionList) {
		mContext = context;
		layoutInflater = (LayoutInflater) mContext.getSystemService(inflater);
		this.questionList = questionList;
	}

	@Override
	public int getCount() {
		return questionList.size();
	}

	@Override
	public NotesQuestionSmall getItem(int position) {
		return questionList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		ViewHolder viewHolder;
		
		// A new view gets its holder stored as the tag; a recycled view returns it through getTag.
		if(convertView == null){
			viewHolder = new ViewHolder();
			convertView = layoutInflater.inflate(R.layout.control_notes_question_small, null);
			viewHolder.small_textview = (TextView) convertView.findViewById(R.id.question_small_body_textview);
			viewHolder.btn = (ImageView) convertView.findViewById(R.id.question_small_body_button);
			convertView.setTag(viewHolder);
		}else{
			viewHolder = (ViewHolder) convertView.getTag();
		}
		
		NotesQuestionSmall model = getItem(position);
		// A null entry leaves the recycled row's text and listener from the item it showed before.
		if(model != null){
			viewHolder.small_textview.setText(model.getQuestionText());
			// The listener is replaced on every bind, so a recycled button does not keep acting
			// for the row it showed before.
			viewHolder.btn.setOnClickListener(model.getListener());
		}
		
		
		return convertView;
	}
	
	private static class ViewHolder{
		TextView small_textview;
		ImageView btn;
	}

}
