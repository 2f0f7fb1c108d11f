/*
 * Turns web addresses in a TextView's current text into clickable links that report to a callback.
 * It takes the text as a Spannable, strips existing URLSpans, finds Patterns.WEB_URL matches with
 * UrlFinder, wraps each range in a span from UrlSpanFactory, and writes the text back.
 */
package app.com.topsite.TopSiteUtils;

import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.util.Patterns;
import android.widget.TextView;

import app.com.topsite.models.MatchedUrl;

import java.util.List;

public class WebLinkify
{

    public static void addLinks(@NonNull TextView textView, @NonNull HelperUtils.LinkClickCallBack callback)
    {
        Spannable wordToSpannable = getSpannableTextOf(textView);
        // Clearing existing URLSpans first stops earlier links, such as those from HTML, from
        // overlapping or doubling the new spans.
        removeAllUrlSpansFrom(wordToSpannable);

        UrlFinder urlFinder = new UrlFinder(Patterns.WEB_URL);
        List<MatchedUrl> matchedWebUrls = urlFinder.findUrlsIn(wordToSpannable);

        UrlSpanFactory spanFactory = new UrlSpanFactory(callback);
        for (MatchedUrl webUrl : matchedWebUrls)
        {
            URLSpan urlSpan = spanFactory.createSpanFor(webUrl.url);
            // The offsets come from matching this same Spannable, so each span covers exactly the
            // matched URL.
            wordToSpannable.setSpan(urlSpan, webUrl.start, webUrl.end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        textView.setText(wordToSpannable);
        // LinkMovementMethod is what delivers taps to the spans, so it is set only when at least
        // one link was added.
        if (matchedWebUrls.size() > 0)
        {
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    private static void removeAllUrlSpansFrom(Spannable wordToSpannable)
    {
        for (URLSpan span : wordToSpannable.getSpans(0, wordToSpannable.length(), URLSpan.class))
        {
            wordToSpannable.removeSpan(span);
        }
    }


    private static Spannable getSpannableTextOf(TextView textView)
    {
        final CharSequence currentText = textView.getText();
        // Text that is already Spannable is reused so spans are applied in place; anything else is
        // copied into a new SpannableString.
        return currentText instanceof Spannable ? (Spannable) currentText : SpannableString.valueOf(currentText);
    }

}
