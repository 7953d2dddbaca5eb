package kr.co.allabex.allabex;

/** The build's constants (what the Android build would generate): this build has no product flavour. */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "kr.co.allabex.allabex";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = 373;
    public static final String VERSION_NAME = "3.7.3";
}
