/*
 * Wraps the default phone book reply for Gson: status and data come from the JSON keys of those
 * names, and data stays null when the reply omits it.
 */
package com.pelmevel.customerClub.Models;

import com.google.gson.annotations.SerializedName;

/**
 * Answer to customer_club/get_default_phone_book: the owner's default phone book.
 */
public class PhonebookResponse {

    @SerializedName("status")
    private boolean status;

    @SerializedName("data")
    private Phonebook data;

    public boolean isStatus() {
        return status;
    }

    public Phonebook getData() {
        return data;
    }
}
