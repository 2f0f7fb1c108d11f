/*
 * Turns a broadcast that carries a URL into a system share sheet offering that URL as plain text.
 */
package app.com.topsite.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import app.com.topsite.R;

public class ShareBroadcastReceiver extends BroadcastReceiver {
    private String TAG = ShareBroadcastReceiver.class.getSimpleName();

    /*Receiver for sharing the url of the page open in the custom tab*/

    @Override
    public void onReceive(Context context, Intent intent) {
        String url = intent.getDataString();
        Log.d(TAG, "onReceive: " + url);
        // A broadcast with no data URI does nothing.
        if (url != null) {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_TEXT, url);
            Intent chooserIntent = Intent.createChooser(shareIntent, context.getResources().getString(R.string.share_link_using));
            // A receiver's context is not an Activity, so starting an activity from it needs a new
            // task.
            chooserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(chooserIntent);
        }
    }
}
