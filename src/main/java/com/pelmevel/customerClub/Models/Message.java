package com.pelmevel.customerClub.Models;

import com.google.gson.annotations.SerializedName;

/**
 * Answer to customer_club/add: the server's message.
 */
public class Message {

    @SerializedName("message")
    private String message;

    public String getMessage() {
        return message;
    }
}
