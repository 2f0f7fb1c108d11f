/*
 * Carries out link actions by casting its context to the host activity, so the context must be an
 * OpenExternalLink. It passes the URI to that activity's browsUrl, then notifies the view.
 */
package app.com.topsite.features.externalLink;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

public class ExternalLinkPresenterImpl implements ExternalLinkPresenter {

    Context context;
    ExternalLinkView linkView;

    public ExternalLinkPresenterImpl(Context context, ExternalLinkView linkView) {
        this.linkView = linkView;
        this.context = context;

    }

    @Override
    public void openExternalLik(Uri urlUri) {
        ((OpenExternalLink) context).browsUrl(urlUri);
        // The view responds by finishing the activity, so the screen closes right after the link
        // is handed off.
        linkView.onOpenExternalLink();
    }

    @Override
    public void finishActivity() {
        ((Activity)context).finish();
    }
}
