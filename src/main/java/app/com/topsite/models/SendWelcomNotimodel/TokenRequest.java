/*
 * Gson request body carrying one device token, written under the JSON key device_token.
 */
package app.com.topsite.models.SendWelcomNotimodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TokenRequest {

    @SerializedName("device_token")
    @Expose
    String deviceToken;

    public String getDeviceToken() {
        return deviceToken;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }
}
