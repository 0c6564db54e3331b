package com.pelmevel.customerClub.Models;

import com.google.gson.annotations.SerializedName;

/**
 * Answer to the login request: whether a code was sent, and the server's message.
 */
public class LoginMobile {

    @SerializedName("status")
    private boolean status;

    @SerializedName("message")
    private String message;

    public boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
