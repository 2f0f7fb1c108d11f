/*
 * Handles a broadcast whose intent data holds a site URL by passing that URL and the context to
 * the my-websites screen's remove method, then logs the received data.
 */
package app.com.topsite.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import app.com.topsite.features.myWebsites.MyWebSitesActivity;

public class RemoveSiteBroadcastReceiver extends BroadcastReceiver {
    private String TAG = RemoveSiteBroadcastReceiver.class.getSimpleName();
    @Override
    public void onReceive(Context context, Intent intent) {
        String url = intent.getDataString();

        new MyWebSitesActivity().onRemovePerticulerSite(context,url);

        Log.d(TAG, "onReceive: "+intent.getData());
    }
}
