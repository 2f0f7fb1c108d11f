/*
 * Scans text with a caller-supplied regex and returns each match as a MatchedUrl holding the
 * matched text and its start and end offsets, which WebLinkify turns into link spans.
 */
package app.com.topsite.TopSiteUtils;

import app.com.topsite.models.MatchedUrl;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UrlFinder {

    private final Pattern urlPattern;

    public UrlFinder(Pattern urlPattern) {
        this.urlPattern = urlPattern;
    }

    /**
     * Returns an empty list, never null, for null or empty text. Otherwise matches come back in
     * order of occurrence, with an exclusive end offset as Matcher reports it.
     */
    List<MatchedUrl> findUrlsIn(CharSequence text) {

        List<MatchedUrl> matchedUrls = new ArrayList<>();
        if (isEmpty(text)) {
            return matchedUrls;
        }

        Matcher matcher = this.urlPattern.matcher(text);
        while (matcher.find()) {
            matchedUrls.add(new MatchedUrl(matcher.group(), matcher.start(), matcher.end()));
        }
        return matchedUrls;
    }

    private boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }
}
