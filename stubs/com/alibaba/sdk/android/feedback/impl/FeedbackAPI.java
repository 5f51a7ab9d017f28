package com.alibaba.sdk.android.feedback.impl;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.widget.EditText;
import android.widget.Toast;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Alibaba's user-feedback SDK (not served): openFeedbackActivity shows a plain
 * dialog where the user writes feedback; a sent text goes to the log, as there is no feedback
 * service here. setUICustomInfo keeps the options; themeColor tints the send button.
 */
public class FeedbackAPI {

    private static final Map<String, String> uiCustomInfo = new HashMap<>();

    public static void setUICustomInfo(Map<String, String> info) {
        uiCustomInfo.clear();
        if (info != null) {
            uiCustomInfo.putAll(info);
        }
    }

    public static void openFeedbackActivity(final Context context) {
        final EditText input = new EditText(context);
        input.setHint("请写下您的意见或建议");
        input.setMinLines(4);
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle("意见反馈")
                .setView(input)
                .setNegativeButton("取消", null)
                .setPositiveButton("提交", (d, which) -> {
                    String text = input.getText().toString().trim();
                    if (text.isEmpty()) {
                        return;
                    }
                    Log.i("FeedbackAPI", "feedback: " + text);
                    Toast.makeText(context, "感谢您的反馈", Toast.LENGTH_SHORT).show();
                })
                .show();
        String themeColor = uiCustomInfo.get("themeColor");
        if (themeColor != null) {
            try {
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.parseColor(themeColor));
            } catch (IllegalArgumentException ignored) {
                // keeps the default colour for a value that is not a colour
            }
        }
    }
}
