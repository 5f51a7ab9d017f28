/*
 * A ClickableSpan that passes the exact text it covers to a MatchTextClickListener when tapped. It
 * draws that text in a color and size taken from resource ids, with no underline or shadow. The
 * setters return this, so they can be chained right after construction. Both values are read from
 * the application resources each time the span is drawn.
 */
package cn.fenrivo.widget.circlefriends;

import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import cn.fenrivo.blood.R;
import cn.fenrivo.blood.app.AppContext;

/**
 * 分享社，自定义可点击的span
 */
public class SpannableClickable extends ClickableSpan {

    private int textColorId = R.color.text_color_highlight;
    private int textSizeId = R.dimen.x28;

    private String matchText;
    private MatchTextClickListener listener;

    /**
     * Resources come from the application singleton, so colors and dimensions resolve without the
     * host view's context.
     */
    private Resources res = AppContext.getInstance().getResources();

    public SpannableClickable(String matchText, MatchTextClickListener listener) {
        this.matchText = matchText;
        this.listener = listener;
    }


    /**
     * 设置字体颜色
     *
     * @param textColorId
     */
    public SpannableClickable setTextColorId(int textColorId) {

        this.textColorId = textColorId;
        return this;
    }

    /**
     * 设置字体大小
     *
     * @param textSizeId
     */
    public SpannableClickable setTextSizeId(int textSizeId) {
        this.textSizeId = textSizeId;
        return this;
    }


    @Override
    public void onClick(View widget) {
        // The listener must be supplied at construction; it is called without a null check.
        listener.onTextClick(matchText, widget);
    }


    @Override
    public void updateDrawState(TextPaint ds) {
        // super applies the link color and underline first, and the lines below then override
        // both.
        super.updateDrawState(ds);
        ds.setColor(res.getColor(textColorId));
        ds.setTextSize(res.getDimension(textSizeId));
        ds.setUnderlineText(false); //去掉下划线
        ds.clearShadowLayer();//清除阴影
    }


    public interface MatchTextClickListener {
        void onTextClick(@NonNull String matchText, @NonNull View widget);
    }
}
