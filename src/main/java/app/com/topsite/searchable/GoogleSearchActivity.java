/*
 * Screen that only inflates the activity_google_search layout when created, with no state or logic
 * of its own.
 */
package app.com.topsite.searchable;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import app.com.topsite.R;

public class GoogleSearchActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_google_search);
    }
}
