/*
 * First-run country picker. onCreate requests the country list. A successful answer replaces the
 * locally stored countries and fills the ListView with the names in server order. A tap stores the
 * chosen name and id in preferences and moves on to Home.
 */
package app.com.topsite.features.countrySelection;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import app.com.topsite.R;
import app.com.topsite.dataBase.DataBaseHelper;
import app.com.topsite.features.baseActivity.RootActivity;
import app.com.topsite.features.dashboard.activities.HomeActivity;
import app.com.topsite.models.getCounteryApiModel.GetCountryDatum;
import app.com.topsite.models.getCounteryApiModel.GetCountryResult;
import app.com.topsite.webService.apiImplimentation.GetCountryApiImpl;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnItemClick;

import java.util.ArrayList;
import java.util.List;

/**
 * first run: the user picks a country from the server's list, then Home opens
 */
public class SelectCountryActivity extends RootActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.lst_country)
    ListView lstCountry;
    /**
     * Replaced on success by the server's list, whose order matches the adapter's rows.
     */
    private List<GetCountryDatum> countryList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_country);
        ButterKnife.bind(this);
        toolbar.setTitle(R.string.st_select_country);
        setSupportActionBar(toolbar);
        // The list stays empty until the asynchronous answer arrives.
        hitGetCountryListApi();
    }

    @Override
    protected String UpdateScreenName() {
        return SelectCountryActivity.class.getSimpleName();
    }

    private void hitGetCountryListApi() {
        new GetCountryApiImpl().getCountryApiRequest(new GetCountryApiImpl.GetCountryRequestListener() {
            @Override
            public void showLoading() {
                showLoadingDialog();
            }

            @Override
            public void hideLoading() {
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(GetCountryResult getCountryResult) {
                countryList = getCountryResult.getData();
                // kept locally, as Home keeps them, so that Home lists them before the server answers
                DataBaseHelper helper = new DataBaseHelper(getRootContext());
                // Clearing first keeps stored countries from repeating across runs.
                helper.clearCountryList();
                List<String> countries = new ArrayList<>();
                for (GetCountryDatum datum : countryList) {
                    // The name is added before the insert, so a failed insert still keeps rows and
                    // positions aligned with countryList.
                    countries.add(datum.getCountryName());
                    try {
                        helper.insertAllCountries(datum);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // A row's position is therefore the index into countryList.
                lstCountry.setAdapter(new ArrayAdapter<>(getRootContext(), android.R.layout.simple_list_item_1, countries));
            }

            @Override
            public void onFailure(String errorMessage) {
                makeToast(errorMessage, Toast.LENGTH_SHORT);
            }

            @Override
            public void onOtherError(String errorMessage) {
                makeToast(errorMessage, Toast.LENGTH_SHORT);
            }

            @Override
            public void onNetworkError() {
                showNetworkErrorDialog();
            }
        });
    }

    @OnItemClick(R.id.lst_country)
    public void onCountrySelected(int position) {
        // Position indexes countryList directly; for example, tapping the third row picks the
        // third server entry.
        GetCountryDatum country = countryList.get(position);
        getSharedPrefrance().saveString("ts.selected.country.name", country.getCountryName());
        getSharedPrefrance().saveInt("ts.selected.country.id", country.getCountryId());
        startActivity(HomeActivity.class);
        // Finishing removes the picker, so Back from Home does not return to it.
        finish();
    }
}
