/*
 * Turns plain text into a SpannableStringBuilder in which regex matches become clickable spans.
 * Each RegActionModel in actionList pairs a pattern with a MatchTextClickListener. The constructor
 * seeds two of them: a link pattern that opens the match in a browser and a phone pattern that
 * opens the dialer. addRegActionModel appends more. formatUrlString runs every pattern over the
 * whole input in list order and wraps each non-empty match in a SpannableClickable that carries
 * that pattern's listener.
 */
package cn.fenrivo.widget.circlefriends;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Browser;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.view.View;

import cn.fenrivo.blood.model.base.RegexModel;
import cn.fenrivo.widget.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 分享社字符串处理类
 */


public class CharSequenceFormater {

    /**
     * Patterns are applied in this list's order. Where a later pattern matches text already
     * covered by an earlier one, it adds its own span on top instead of replacing the earlier one.
     */
    private List<RegActionModel> actionList = new ArrayList<>();

    private String                                     startText;//字段前的文本
    private View.OnClickListener startTextClickListener;

    public CharSequenceFormater() {
        RegActionModel urlAction = new RegActionModel(new SpannableClickable.MatchTextClickListener() {
            @Override
            public void onTextClick(@NonNull String matchText, @NonNull View v) {
                Uri url = Uri.parse(matchText);
                Context context = v.getContext();
                Intent intentBrowser = new Intent(Intent.ACTION_VIEW, url);
                // Tags the browser intent with this app's package name as the browser application
                // id.
                intentBrowser.putExtra(Browser.EXTRA_APPLICATION_ID, context.getPackageName());
                context.startActivity(intentBrowser);
            }
        }, RegexModel.REG_BLOOD_LINK);

        actionList.add(urlAction);

        RegActionModel phoneAction = new RegActionModel(new SpannableClickable.MatchTextClickListener() {
            @Override
            public void onTextClick(@NonNull String matchText, @NonNull View v) {
                Context context = v.getContext();
                // Prefixing the match with the tel: scheme makes ACTION_DIAL open the dialer with
                // the number filled in; no call is placed.
                Intent intentTel = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + matchText));
                // NEW_TASK lets startActivity work even when the view's context is not an
                // Activity.
                intentTel.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intentTel);
            }
        }, RegexModel.REG_TELE_PHONE);

        actionList.add(phoneAction);
    }


    /**
     * 添加正则表达式
     *
     * @param actionModel
     */
    public void addRegActionModel(RegActionModel actionModel) {
        actionList.add(actionModel);
    }

    /**
     * 设置点击文字【好友】触发的事件
     *
     * @param startText
     * @param clickListener
     */
    public void setStartAction(@NonNull String startText, @NonNull View.OnClickListener clickListener) {
        this.startText = startText;
        this.startTextClickListener = clickListener;
    }

    /**
     * 格式化URL字符串
     *
     * @param contentStr
     * @return
     */
    public SpannableStringBuilder formatUrlString(String contentStr) {
        SpannableStringBuilder spWeibo;
        if (!StringUtils.isEmpty(contentStr)) {
            spWeibo = new SpannableStringBuilder(contentStr);
            try {
                for (RegActionModel actionModel : actionList) {
                    // Each action's pattern is compiled again on every call. A malformed regex
                    // throws here and is caught below. That stops this action and all later ones,
                    // while spans already set stay in place.
                    Matcher urlMatcher = Pattern.compile(actionModel.getRegString()).matcher(contentStr);
                    while (urlMatcher.find()) {
                        String matchText = urlMatcher.group();
                        if (!StringUtils.isEmpty(matchText)) {
                            // The span covers start inclusive to end exclusive; a match at offsets
                            // 4 to 20 is clickable on characters 4 through 19. EXCLUSIVE_EXCLUSIVE
                            // keeps text inserted at either edge out of the clickable range.
                            spWeibo.setSpan(new SpannableClickable(matchText, actionModel.getClickListener()), urlMatcher.start(), urlMatcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Null or empty input gives an empty builder, not null, so the result can be handed
            // straight to a TextView.
            spWeibo = new SpannableStringBuilder();

        }
        return spWeibo;
    }


    private SpannableString setClickableSpan(String textStr, SpannableClickable spannableClickable) {
        SpannableString subjectSpanText = new SpannableString(textStr);
        subjectSpanText.setSpan(spannableClickable,
                0,
                subjectSpanText.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return subjectSpanText;
    }


    public List<RegActionModel> getActionList() {
        // Returns the live list, so changes the caller makes affect later formatUrlString calls.
        return actionList;
    }

    /**
     * Pairs a regex string with the listener that receives the text it matches. The no-argument
     * constructor leaves both null, so both setters must be called before formatUrlString uses the
     * model.
     */
    public static class RegActionModel {
        private SpannableClickable.MatchTextClickListener clickListener;

        private String regString;

        public RegActionModel() {

        }

        public RegActionModel(SpannableClickable.MatchTextClickListener clickListener, String regString) {
            this.clickListener = clickListener;
            this.regString = regString;
        }

        public SpannableClickable.MatchTextClickListener getClickListener() {
            return clickListener;
        }

        public void setClickListener(SpannableClickable.MatchTextClickListener clickListener) {
            this.clickListener = clickListener;
        }

        public String getRegString() {
            return regString;
        }

        public void setRegString(String regString) {
            this.regString = regString;
        }
    }

}
