/*
 * Holds the version-check reply that Gson maps from JSON into these eight String fields through
 * their SerializedName keys, with a plain getter and setter for each field. Implementing
 * Serializable lets an instance be written with Java serialization. The splash screen reads only
 * privacy and termsService from it and stores them.
 */
package com.pelmevel.customerClub.Models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VersionData implements Serializable {
    /**
     * The JSON keys here and below are spelled "aplication"; a reply key spelled otherwise leaves
     * the field null, because Gson fills only the fields whose key matches.
     */
    @SerializedName("aplication_id")
    private String aplicationId;

    @SerializedName("aplication_version_number")
    private String aplicationVersionNumber;

    @SerializedName("aplication_version")
    private String aplicationVersion;

    @SerializedName("aplication_app_id")
    private String aplicationAppId;

    @SerializedName("app_type")
    private String appType;

    @SerializedName("url_load")
    private String urlLoad;

    /**
     * The splash screen stores this after a successful version check, together with termsService
     * below; a reply without this key passes null on.
     */
    @SerializedName("privacy")
    private String privacy;

    @SerializedName("terms_service")
    private String termsService;

    public void setAplicationId(String aplicationId) {
        this.aplicationId = aplicationId;
    }

    public String getAplicationId() {
        return aplicationId;
    }

    public void setAplicationVersionNumber(String aplicationVersionNumber) {
        this.aplicationVersionNumber = aplicationVersionNumber;
    }

    public String getAplicationVersionNumber() {
        return aplicationVersionNumber;
    }

    public void setAplicationVersion(String aplicationVersion) {
        this.aplicationVersion = aplicationVersion;
    }

    public String getAplicationVersion() {
        return aplicationVersion;
    }

    public void setAplicationAppId(String aplicationAppId) {
        this.aplicationAppId = aplicationAppId;
    }

    public String getAplicationAppId() {
        return aplicationAppId;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }

    public String getAppType() {
        return appType;
    }

    public void setUrlLoad(String urlLoad) {
        this.urlLoad = urlLoad;
    }

    public String getUrlLoad() {
        return urlLoad;
    }

    public String getPrivacy() {
        return privacy;
    }

    public void setPrivacy(String privacy) {
        this.privacy = privacy;
    }

    public String getTermsService() {
        return termsService;
    }

    public void setTermsService(String termsService) {
        this.termsService = termsService;
    }

    @Override
    public String toString() {
        // Prints each field under its JSON key, except termsService, which appears under its field
        // name; a null field prints as null.
        return
                "VersionData{" +
                        "aplication_id = '" + aplicationId + '\'' +
                        ",aplication_version_number = '" + aplicationVersionNumber + '\'' +
                        ",aplication_version = '" + aplicationVersion + '\'' +
                        ",aplication_app_id = '" + aplicationAppId + '\'' +
                        ",app_type = '" + appType + '\'' +
                        ",url_load = '" + urlLoad + '\'' +
                        ",privacy = '" + privacy + '\'' +
                        ",termsService = '" + termsService + '\'' +
                        "}";
    }
}
