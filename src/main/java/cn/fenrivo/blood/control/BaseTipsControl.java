/*
 * Inflates the control_result layout into this LinearLayout and fills its image, title, message
 * and button from XML attributes, then lets callers replace them at run time. Button taps go
 * through a forwarding listener that calls whatever setButtonListener stored, unless setViewText
 * installs its own listener in its place. setChainText separately reveals a row of text plus a
 * link, and both parts are parsed as HTML.
 */
package cn.fenrivo.blood.control;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.fenrivo.blood.R;

public class BaseTipsControl extends LinearLayout {
    private Context mContext;
    private View.OnClickListener clickListener;
    private TextView tv_text, tv_message,tv_chain,tv_chain_text;
    private ImageView iv_image;
    private Button button;
    private View baseView;
    private LinearLayout ll_chain;

    public BaseTipsControl(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        // Inflating with attachToRoot true returns this view, so baseView and this are the same
        // object and findViewById on either one reaches the same children.
        baseView = ((LayoutInflater) getContext().getSystemService
                (Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout
                .control_result, this, true);
        iv_image = (ImageView) baseView.findViewById(R.id
                .control_coming_fail_image);
        tv_text = (TextView) baseView.findViewById(R.id
                .control_coming_fail_text);
        tv_message = (TextView) baseView.findViewById(R.id
                .control_coming_fail_message);
        button = (Button) baseView.findViewById(R.id
                .control_coming_fail_button);
        ll_chain = (LinearLayout)baseView.findViewById(R.id.control_coming_fail_chain_ll);
        tv_chain_text = (TextView)findViewById(R.id.control_coming_fail_chain_text);
        tv_chain = (TextView)findViewById(R.id.control_coming_fail_chain);

        // Reads clickListener at tap time, so setButtonListener may be called before or after
        // construction.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(clickListener!=null) clickListener.onClick(v);
            }
        });

        // Each attribute that is present makes its view visible, while absent ones keep the
        // visibility the layout gives.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R
                .styleable.TipsControl);

        Drawable tipsPhoto = typedArray.getDrawable(R.styleable.TipsControl_tipsPhoto);

        if (tipsPhoto != null) {
            iv_image.setImageDrawable(tipsPhoto);
        }

        String tipsTitle = typedArray.getString(R.styleable.TipsControl_tipsTitle);

        if (tipsTitle != null) {
            tv_text.setVisibility(VISIBLE);
            tv_text.setText(tipsTitle);
        }

        String tipsSubTitle = typedArray.getString(R.styleable.TipsControl_tipsSubTitle);

        if (tipsSubTitle != null) {
            tv_message.setVisibility(VISIBLE);
            tv_message.setText(tipsSubTitle);
        }

        String tipsButton = typedArray.getString(R.styleable.TipsControl_tipsButton);

        if (tipsButton != null) {
            button.setVisibility(VISIBLE);
            button.setText(tipsButton);
        }
        // The TypedArray must be recycled after the last read, and it must not be read afterwards.
        typedArray.recycle();
    }

    public void setButton(String buttonText) {
        button.setText(buttonText);
    }

    public void setButtonListener(View.OnClickListener _listner) {
        clickListener = _listner;
    }

    public void setViewText(Drawable image, String tv_text, String
            tv_subText, String buttonText, View.OnClickListener
                                    onClickListener) {

        if(image != null){
            iv_image.setImageDrawable(image);
        }
        // A null value hides the view. A non-null title makes its view visible again, but a
        // non-null message only sets text and does not make the view visible again.
        if(tv_text != null){
            this.tv_text.setVisibility(VISIBLE);
            this.tv_text.setText(tv_text);
        }else{
            this.tv_text.setVisibility(GONE);
        }

        if(tv_subText != null){
            // The subtitle is parsed as HTML, so tags in it are rendered rather than shown as
            // text.
            this.tv_message.setText(Html.fromHtml(tv_subText));
        }else{
            this.tv_message.setVisibility(GONE);
        }

        if(buttonText!=null){
            button.setVisibility(VISIBLE);
            button.setText(buttonText);
        }else{
            button.setVisibility(GONE);
        }

        // This replaces the forwarding listener set in the constructor, so a later
        // setButtonListener no longer takes effect on the button.
        if (buttonText != null && onClickListener != null) {
            button.setOnClickListener(onClickListener);
        }
    }
    /**
     * Always shows the chain row. A null text or chainText leaves that view's current text in
     * place, and the link gets a listener only when both chainText and chainListener are given.
     */
    public void setChainText(String text,String chainText,View.OnClickListener chainListener){
        ll_chain.setVisibility(VISIBLE);
        if(text != null){
            tv_chain_text.setText(Html.fromHtml(text));
        }
        if(chainText != null){
            tv_chain.setText(Html.fromHtml(chainText));
            // setFlags replaces the paint's whole flag set with the underline flag.
            tv_chain.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG );
        }
        if(chainText != null && chainListener != null){
            tv_chain.setOnClickListener(chainListener);
        }
    }
}
