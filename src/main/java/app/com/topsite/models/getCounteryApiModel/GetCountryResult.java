/*
 * Gson model of the country-list reply: a code, a message, and the data list. The list is null
 * when the data key is absent.
 */
package app.com.topsite.models.getCounteryApiModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetCountryResult {

    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private List<GetCountryDatum> data = null;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<GetCountryDatum> getData() {
        return data;
    }
}
