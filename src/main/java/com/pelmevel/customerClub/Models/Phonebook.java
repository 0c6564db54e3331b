/*
 * Holds one phone book as parsed by Gson, with the id and the title filled from the "id" and
 * "phone_book_title" JSON keys. The getters and setters only read and write the two public fields.
 */
package com.pelmevel.customerClub.Models;

import com.google.gson.annotations.SerializedName;

public class Phonebook {

    @SerializedName("id")
    public int id;
    @SerializedName("phone_book_title")
    public String phoneBookTitle;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPhoneBookTitle() {
        return phoneBookTitle;
    }

    public void setPhoneBookTitle(String phoneBookTitle) {
        this.phoneBookTitle = phoneBookTitle;
    }
}
