/*
 * Holds constant names; the Chrome package name is what RootActivity.browsUrl checks before
 * opening a custom tab.
 */
package app.com.topsite.TopSiteUtils;

public class TsContents {

    public static class NameSpaces {
        public static final String chromePackageName = "com.android.chrome";
    }
}
