/*
 * Gson model for the server's common reply: a code, a message and a notification count, all read
 * as strings and only through getters.
 */
package app.com.topsite.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Common {

    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("notification_count")
    @Expose
    private String notificationCount;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getNotificationCount() {
        return notificationCount;
    }
}
