/*
 * Reads a text file from the app's assets into one string, decoding with the platform default
 * charset and dropping line breaks, so lines "a" and "b" become "ab".
 */
package cn.fenrivo.blood.common;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Asset 文件工具类
 */
public class AssetFileUtil {

    /**
     * 获取asset文件
     * @return 文件内容字符串
     */
    public static String getFromAssets(Context mContext, String filePath) {
        StringBuilder sb = new StringBuilder();
        InputStreamReader inputReader = null;
        BufferedReader bufReader = null;
        String line = null;
        try {
            inputReader = new InputStreamReader(
                    mContext.getAssets().open(filePath));
            bufReader = new BufferedReader(inputReader);

            // readLine strips each terminator and nothing is appended between lines, so line
            // structure is lost.
            while ((line = bufReader.readLine()) != null)
                sb.append(line);
        } catch (Exception e) {
            // Any failure, including a missing asset, is only printed; the method then returns
            // whatever was read so far, which may be the empty string.
            e.printStackTrace();
        } finally {
            // Both readers are closed in turn; closing an already closed reader has no effect, so
            // the second close does nothing extra.
            if (inputReader != null) {
                try {
                    inputReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (bufReader != null) {
                try {
                    bufReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return sb.toString();
    }
}
