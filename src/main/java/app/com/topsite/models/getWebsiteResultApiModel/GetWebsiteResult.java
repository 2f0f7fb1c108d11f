/*
 * Gson model of the website-list reply: a code, a message, and GetWebsiteDatum entries under data.
 * The list is null when the data key is absent.
 */
package app.com.topsite.models.getWebsiteResultApiModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetWebsiteResult {

    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private List<GetWebsiteDatum> data = null;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<GetWebsiteDatum> getData() {
        return data;
    }
}
