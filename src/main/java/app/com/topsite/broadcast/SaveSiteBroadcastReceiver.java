/*
 * Handles a broadcast whose intent data holds a site URL and saves that site through the home
 * screen's save method, but only while user_sites holds fewer than 12 rows; otherwise it shows the
 * selection error as a long toast.
 */
package app.com.topsite.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import app.com.topsite.R;
import app.com.topsite.dataBase.DataBaseHelper;
import app.com.topsite.features.dashboard.fragments.HomeFragment.HomeFragment;

public class SaveSiteBroadcastReceiver extends BroadcastReceiver {
    private String TAG = SaveSiteBroadcastReceiver.class.getSimpleName();

    /*Receiver for saving a particular site*/

    @Override
    public void onReceive(Context context, Intent intent) {
        int selectedSiteCount = new DataBaseHelper(context).getSelectedSitesCount();
        // The cap counts every selected row: with 11 saved the URL is saved, while with 12 or more
        // the URL is dropped and only the toast appears.
        if(selectedSiteCount  < 12) {
            String url = intent.getDataString();
            new HomeFragment().savePerticulerSite(context,url);
        }else {
            Toast.makeText(context, context.getResources().getString(R.string.st_dialog_message_selection_error),Toast.LENGTH_LONG).show();
        }

        Log.d(TAG, "onReceive: "+intent.getData());
    }
}
