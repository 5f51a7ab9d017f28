/*
 * Selects whether a link opens inside or outside the app.
 */
package cn.fenrivo.blood.enumtype;

/**
 * 打开webview链接的类型类
 */

public enum OpenWebviewType {
    INNER("inner"),OUTER("outer");

    private String openType;

    OpenWebviewType(String openType) {
        this.openType = openType;
    }

    /**
     * 字符串转成enum
     * @param openType
     * @return
     */
    public static OpenWebviewType getOpenWebviewType(String openType){
        // After trimming, only the exact lower-case string "inner" selects INNER; "Inner", "" or
        // any other value selects OUTER.
        if("inner".equals(openType.trim())){
            return INNER;
        }else{
            return OUTER;
        }
    }

    public String getType() {
        return openType;
    }
}
