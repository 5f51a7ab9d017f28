/*
 * A form card inflated into this layout, holding an image, a message line, a body container and a
 * button. The constructor sets the message to HTML text asking the user to complete personal
 * information, with a red asterisk marking required items. Callers then use the getters to set the
 * image, add rows to the body and handle the button.
 */
package cn.fenrivo.blood.control;

import android.content.Context;
import android.content.res.Resources;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.fenrivo.blood.R;

public class SSNotesForm extends LinearLayout {

	private Context mContext;
	private View baseView;
	private TextView textView_message;
	private ImageView image;
	private Resources res;
	private Button form_button;
	private LinearLayout llFormItem;

	public SSNotesForm(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.mContext = context;
		baseView = ((LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.control_ss_notes_form, this, true));
		res = this.getResources();
		image = (ImageView) baseView.findViewById(R.id.notes_viewpager_form_image);
		textView_message = (TextView) baseView.findViewById(R.id.notes_viewpager_form_message);
		llFormItem = (LinearLayout) baseView.findViewById(R.id.notes_viewpager_form_item);
		// Searched from this view rather than from baseView; because inflate with attach set to
		// true returns this, both reach the same children.
		form_button = (Button) findViewById(R.id.notes_viewpager_form_button);
		init();
	}

	private void init() {
		textView_message.setText(Html.fromHtml("请完善个人信息：（<font color='#ff0000'>*</font>为必填项目）"));
	}

	public ImageView getImage() {
		return image;
	}

	public LinearLayout getLLBody() {
		return llFormItem;
	}

	public Button getButton() {
		return form_button;
	}
}
