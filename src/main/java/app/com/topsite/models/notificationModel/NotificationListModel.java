/*
 * Gson model of the notification-list reply: a code, a message, and NotificationListData entries
 * under data. The list is null when the data key is absent.
 */
package app.com.topsite.models.notificationModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NotificationListModel {

    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private List<NotificationListData> data = null;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<NotificationListData> getData() {
        return data;
    }
}
