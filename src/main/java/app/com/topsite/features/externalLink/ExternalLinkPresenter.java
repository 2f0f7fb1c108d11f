/*
 * Asks for an incoming link to be opened, or for the link screen to be closed.
 */
package app.com.topsite.features.externalLink;

import android.net.Uri;

public interface ExternalLinkPresenter {

    void openExternalLik(Uri urlUri);
    void finishActivity();

}
