package com.pelmevel.customerClub.Models;

import com.google.gson.annotations.SerializedName;

/**
 * Answer to login/verify and login/device: the status, the server's message and the device.
 */
public class ResponseLogin {

    @SerializedName("status")
    private boolean status;

    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private Device data;

    public boolean isStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public Device getData() {
        return data;
    }
}
