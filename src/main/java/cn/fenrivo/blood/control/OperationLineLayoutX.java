/*
 * Builds a navigation row like OperationLineLayout, but adds a middle title and a choice between a
 * right icon and a down icon. The attribute constructor inflates the row and reads unprefixed XML
 * attributes (Text, MiddleText, Value, Image, RightType) as resource references. The setters then
 * adjust the texts, title color and icon visibility.
 */
package cn.fenrivo.blood.control;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.fenrivo.blood.R;

public class OperationLineLayoutX extends LinearLayout{
	private TextView activity_my_data_title;
	private TextView activity_my_data_value;
	private ImageView activity_my_data_Image;
	private ImageView activity_my_data_righticon;
	private ImageView activity_my_data_downicon;
	private TextView activity_my_data_middletitle;
	/**
	 * Only calls super: no layout is inflated and no child view is looked up, so every field stays
	 * null.
	 */
	public OperationLineLayoutX(Context context) {
		super(context);
	}
	public OperationLineLayoutX(Context context, AttributeSet attrs) {
		super(context, attrs);
		((LayoutInflater) getContext().getSystemService(
				Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.adapter_operation_linex, this, true);
		activity_my_data_title = (TextView) findViewById(R.id.control_operation_line_text);
		activity_my_data_value = (TextView) findViewById(R.id.control_operation_line_tips);
		activity_my_data_Image = (ImageView) findViewById(R.id.control_operation_line_image);
		activity_my_data_righticon =(ImageView) findViewById(R.id.control_operation_line_righticon);
		activity_my_data_downicon =(ImageView) findViewById(R.id.control_operation_line_downicon);
		activity_my_data_middletitle = (TextView) findViewById(R.id.control_operation_line_middletext);
		// With a null namespace this reads the unprefixed attribute. It returns 0 when the
		// attribute is absent or is not a resource reference, so a literal text value leaves the
		// title as the layout sets it.
		int resouceId = attrs.getAttributeResourceValue(null, "Text", 0);
		if (resouceId != 0) {
			activity_my_data_title.setText(resouceId);
		}
		int resouceMiddleId = attrs.getAttributeResourceValue(null, "MiddleText", 0);
		if (resouceMiddleId != 0) {
			activity_my_data_middletitle.setText(resouceMiddleId);
		}
		int value = attrs.getAttributeResourceValue(null, "Value", 0);
		if (value != 0) {
			activity_my_data_value.setText(value);
		}
		// Without an Image reference the left image is removed with GONE and takes no space.
		int imageId = attrs.getAttributeResourceValue(null, "Image", 0);
		if (imageId != 0) {
			activity_my_data_Image.setImageResource(imageId);
		}else{
			activity_my_data_Image.setVisibility(View.GONE);
		}
		
		// Only whether RightType resolves to a nonzero resource matters. If it does, the right
		// icon shows and the down icon is removed; otherwise the down icon shows instead.
		int rightimageId = attrs.getAttributeResourceValue(null, "RightType", 0);
		if(rightimageId != 0){
			activity_my_data_righticon.setVisibility(View.VISIBLE);
			activity_my_data_downicon.setVisibility(View.GONE);
		}else{
			activity_my_data_righticon.setVisibility(View.GONE);
			activity_my_data_downicon.setVisibility(View.VISIBLE);
		}
		// The middle title is hidden even when MiddleText was set; showMiddleText must be called
		// to reveal it.
		activity_my_data_middletitle.setVisibility(View.GONE);
	}
	public void setValue(String value){
		this.activity_my_data_value.setText(value);
	}
	/**
	 * Both icons become INVISIBLE rather than GONE, so their space in the row is kept.
	 */
	public void hideRightIcon(){
		this.activity_my_data_righticon.setVisibility(INVISIBLE);
		this.activity_my_data_downicon.setVisibility(INVISIBLE);
	}
	public void showMiddleText(){
		this.activity_my_data_middletitle.setVisibility(View.VISIBLE);
	}
	public void setMiddleText(String value){
		this.activity_my_data_middletitle.setText(value);
	}
	public void setText(String text){
		this.activity_my_data_title.setText(text);
	}
	public void setTextColor(int colors){
		this.activity_my_data_title.setTextColor(colors);
	}
	public void hideLeftTitle(){
		this.activity_my_data_title.setVisibility(View.INVISIBLE);
	}
}
