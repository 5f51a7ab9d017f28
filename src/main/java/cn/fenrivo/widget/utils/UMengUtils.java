/*
 * Shares through the system chooser with a plain-text intent. The title, content, link and the
 * image's URL each go on their own line. The UMImage is only read for its URL and is never
 * attached as an image.
 */
package cn.fenrivo.widget.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.widget.Toast;

import com.umeng.socialize.media.UMImage;

/**
 * 分享：用系统分享面板发出标题、内容和链接（图片以链接附在文字后）。
 */
public class UMengUtils {

    public static void share(Activity activity, String content, String title, String url, UMImage image) {
        if (activity == null) return;
        StringBuilder text = new StringBuilder();
        if (!StringUtils.isEmpty(title)) text.append(title).append('\n');
        if (!StringUtils.isEmpty(content)) text.append(content).append('\n');
        if (!StringUtils.isEmpty(url)) text.append(url);
        // When url is empty, content ends with a newline; the trim at putExtra removes that
        // trailing line break.
        if (image != null && !StringUtils.isEmpty(image.toUrl())) text.append('\n').append(image.toUrl());
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, text.toString().trim());
        try {
            activity.startActivity(Intent.createChooser(intent, "分享到"));
        } catch (ActivityNotFoundException e) {
            ToastUtils.showToast(activity, "没有可用的分享应用", Toast.LENGTH_SHORT);
        }
    }
}
