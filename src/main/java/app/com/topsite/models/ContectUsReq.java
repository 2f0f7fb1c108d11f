/*
 * Gson model of the contact-us request body; its setters fill the name, email and message JSON
 * keys.
 */
package app.com.topsite.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ContectUsReq {

    @SerializedName("name")
    @Expose
    String name;
    @SerializedName("email")
    @Expose
    String email;
    @SerializedName("message")
    @Expose
    String message;

    public void setName(String name) {
        this.name = name;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
