/*
 * Shows one result row with a left label, an optional right label and a divider line, all set
 * through initActivity after the constructor has inflated the layout and found the three views.
 */
package cn.fenrivo.blood.control;

import android.content.Context;
import android.content.res.Resources;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.fenrivo.blood.R;

/**
 * 志愿者报名审核通过控件
 */
public class VolunteerApproveResult extends LinearLayout {

	private Context mContext;
	private Resources res;
	private View baseView;

	private TextView tv_left;
	private TextView tv_right;
	private LinearLayout line;

	public VolunteerApproveResult(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		res = this.getResources();

		LayoutInflater inflater = (LayoutInflater) this.getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		baseView = (LinearLayout) inflater.inflate(
				R.layout.control_volunteer_approve_result, this, true);

		tv_left = (TextView) this
				.findViewById(R.id.approve_commit_result_item_left);
		tv_right = (TextView) this
				.findViewById(R.id.approve_commit_result_item_right);
		line = (LinearLayout) this
				.findViewById(R.id.approve_commit_result_item_line);
	}

	/**
	 * 控制器初始化，用于显示的数据赋值
	 * 
	 * @param leftLabel
	 *            左侧显示的文案
	 * @param rightLabel
	 *            右侧显示文案
	 */
	public void initActivity(String leftLabel, String rightLabel,
							 Integer leftLabelColor, Integer rightLabelColor, Boolean hasline) {
		// A null left label keeps whatever text the view already has.
		if (leftLabel != null) {
			tv_left.setText(Html.fromHtml(leftLabel));
		}
		// The right label's presence decides its visibility, so passing null hides it instead of
		// leaving old text showing.
		if (rightLabel != null) {
			tv_right.setVisibility(View.VISIBLE);
			tv_right.setText(Html.fromHtml(rightLabel));
		} else {
			tv_right.setVisibility(View.GONE);
		}
		// Colors arrive as color resource ids and are resolved through Resources.getColor, not as
		// packed ARGB values.
		if (leftLabelColor != null) {
			tv_left.setTextColor(res.getColor(leftLabelColor));
		}
		if (rightLabel != null && rightLabelColor != null) {
			tv_right.setTextColor(res.getColor(rightLabelColor));
		}
		// Only an explicit false hides the divider; null or true shows it.
		if (hasline != null && hasline == false) {
			line.setVisibility(View.GONE);
		} else {
			line.setVisibility(View.VISIBLE);
		}
	}
}
