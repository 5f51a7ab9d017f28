package cn.fenrivo.blood;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "cn.fenrivo.blood";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "z360";
    public static final int VERSION_CODE = 75;
    public static final String VERSION_NAME = "2.0.2";
    public static final boolean LOG_DEBUG = false;
    public static final boolean IS_CRASH = false;
    public static final boolean TINKER_ENABLE = false;
}
