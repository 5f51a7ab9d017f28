package cn.fenrivo.blood_platform_widget.type;

/**
 * 分享内容的类型：决定各渠道的分享方式
 */
public enum ShareTypeEnum {
    WEBPAGE,
    IMAGE_TEXT,
    IMAGE,
    MUSIC,
    APPLICATION
}
