/*
 * Makes URLSpans whose click passes the span's URL to the single callback given at construction,
 * in place of URLSpan's own click handling.
 */
package app.com.topsite.TopSiteUtils;

import android.text.style.URLSpan;
import android.view.View;

public class UrlSpanFactory {

    private final HelperUtils.LinkClickCallBack onWebLinkClickedListener;

    UrlSpanFactory(HelperUtils.LinkClickCallBack onWebLinkClickedListener) {

        this.onWebLinkClickedListener = onWebLinkClickedListener;
    }

    /**
     * Each span captures its own URL, and a null callback would make a click throw
     * NullPointerException.
     */
    URLSpan createSpanFor(final String webLinkUrl) {
        return new URLSpan(webLinkUrl) {

            @Override
            public void onClick(View widget) {
                onWebLinkClickedListener.onLinkClicked(webLinkUrl);
            }
        };

    }
}
