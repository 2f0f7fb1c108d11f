/*
 * Static About screen: it inflates its layout and gives it a titled toolbar whose back arrow
 * closes the screen.
 */
package app.com.topsite.features.aboutUs;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import app.com.topsite.R;
import app.com.topsite.features.baseActivity.RootActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * what TopSite is
 */
public class AboutUsActivity extends RootActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        // Binding must follow setContentView, because the views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);
        setBackToolbar(toolbar, R.string.st_about_us);
    }

    @Override
    protected String UpdateScreenName() {
        return AboutUsActivity.class.getSimpleName();
    }
}
