/*
 * Names the image slots used for banners and ads; getImageLinkType returns the slot string, which
 * often differs from the constant name, for example HomeBG gives "HOMEPAGE_BG".
 */
package cn.fenrivo.blood.enumtype;

/**
 * 广告图图特转常量类
 */
public enum ImageLinkType {
    HomeBG("HOMEPAGE_BG"),
    AdsImageLink("HOMEPAGE_ADS"),//首页头部
    HomeAdsImageLink("HOMEPAGE_TURNSBANNER"),//广告页面轮播
    HOMEPAGE_START_ADS("HOMEPAGE_START_ADS"),//启动页广告页面
    BANNER("HOMEPAGE_BANNER"),//首页加载广告
    ActivitysImageLink("ACTIVITY_SQUARE"),//动态首页
    HotTopicImageLink("HOT_TOPIC");//热门推荐

    private String typeName;

    ImageLinkType(String typeName) {
        this.typeName = typeName;
    }

    public String getImageLinkType(){
        return typeName;
    }
}
