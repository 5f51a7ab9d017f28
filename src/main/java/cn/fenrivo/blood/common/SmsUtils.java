package cn.fenrivo.blood.common;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Text messages.
 */
public class SmsUtils {

    /**
     * Opens the messaging app with the number and text filled in; the user sends it.
     */
    public static void sendSms(Context context, String phone, String content) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + phone));
        intent.putExtra("sms_body", content);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
