/*
 * Callback the link presenter fires once a link has been handed off.
 */
package app.com.topsite.features.externalLink;

public interface ExternalLinkView {
    void onOpenExternalLink();
}
