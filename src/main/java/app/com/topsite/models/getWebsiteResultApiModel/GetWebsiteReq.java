/*
 * Gson request body sending a country id as a string under the JSON key country_id.
 */
package app.com.topsite.models.getWebsiteResultApiModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetWebsiteReq {


    @SerializedName("country_id")
    @Expose
    String countryId;

    public String getCountryId() {
        return countryId;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }
}
