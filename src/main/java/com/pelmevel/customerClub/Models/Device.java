/*
 * Holds one device record as Gson builds it from a login reply. Each private field takes the JSON
 * key named in its @SerializedName, and the getters only read those fields back, since the class
 * has no setters. A key the reply leaves out keeps the Java default: 0 for the int fields and null
 * for the String ones. So callers cannot tell a missing number from a real zero.
 */
package com.pelmevel.customerClub.Models;

import com.google.gson.annotations.SerializedName;

/**
 * The device that the server registered for a shop's account, with that account's fields and its
 * default phone book.
 */
public class Device {

    @SerializedName("id")
    private int id;

    @SerializedName("device_id")
    private String deviceId;

    @SerializedName("owner")
    private int owner;

    @SerializedName("title")
    private String title;

    @SerializedName("type")
    private String type;

    @SerializedName("type_account")
    private String typeAccount;

    @SerializedName("status")
    private String status;

    /**
     * Kept as an int rather than a boolean, so the value arrives as a JSON number and is read back
     * unchanged.
     */
    @SerializedName("active")
    private int active;

    @SerializedName("group")
    private int group;

    @SerializedName("sms_panel_register")
    private int smsPanelRegister;

    @SerializedName("phone_book")
    private int phoneBook;

    @SerializedName("phone_book_title")
    private String phoneBookTitle;

    public int getId() {
        return id;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public int getOwner() {
        return owner;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getTypeAccount() {
        return typeAccount;
    }

    public String getStatus() {
        return status;
    }

    public int getActive() {
        return active;
    }

    public int getGroup() {
        return group;
    }

    public int getSmsPanelRegister() {
        return smsPanelRegister;
    }

    public int getPhoneBook() {
        return phoneBook;
    }

    public String getPhoneBookTitle() {
        return phoneBookTitle;
    }
}
