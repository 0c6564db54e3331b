/*
 * Declares the app's HTTP calls for Retrofit. Each method is a form-encoded POST to a path under
 * the base URL, sends each parameter as the named form field, and returns a Single that emits the
 * parsed response once subscribed. Most calls also send the version name and code, and the
 * phone-book and member calls also carry server, owner, device and token.
 */
package com.pelmevel.customerClub.Models;

import io.reactivex.Single;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ApiService {

    @FormUrlEncoded
    @POST("login/device")
    Single<ResponseLogin> device(@Field("serverId") int serverId,
                                 @Field("v_name") String name,
                                 @Field("v_code") int code
    );

    /**
     * The field keys, such as "mobil", are the exact names the server receives, so changing one
     * here changes the request.
     */
    @FormUrlEncoded
    @POST("login")
    Single<LoginMobile> login(@Field("mobil") String mobil
    );

    /**
     * Sends the mobile number together with the code, the token and device details, and returns
     * the same response type as device.
     */
    @FormUrlEncoded
    @POST("login/verify")
    Single<ResponseLogin> verify(@Field("mobil") String mobil,
                                 @Field("code") String code,
                                 @Field("token") String token,
                                 @Field("device_info") String deviceInfo,
                                 @Field("v_name") String vName,
                                 @Field("v_code") int vCode,
                                 @Field("android_id") String androidId
    );

    @FormUrlEncoded
    @POST("application/api_get_version")
    Single<VersionData> checkNewVersion(@Field("app_id") String app_id,
                                        @Field("app_type") int app_type,
                                        @Field("v_name") String v_name,
                                        @Field("v_code") int v_code,
                                        @Field("device_lang") String device_lang
    );

    @FormUrlEncoded
    @POST("customer_club/get_default_phone_book")
    Single<PhonebookResponse> getPhoneBook(@Field("server") int server,
                                           @Field("owner") int owner,
                                           @Field("device") String device,
                                           @Field("token") String token,
                                           @Field("v_name") String v_name,
                                           @Field("v_code") int v_code
    );

    /**
     * The amount, name, sex and birth fields take the same types that AmountDialog.OnSaveClick
     * delivers: String, String, int, String.
     */
    @FormUrlEncoded
    @POST("customer_club/add")
    Single<Message> addMemberClub(@Field("server") int server,
                          @Field("owner") int owner,
                          @Field("device") String device,
                          @Field("token") String token,
                          @Field("mobil") String mobile,
                          @Field("phone_book") int phoneBook,
                          @Field("v_name") String v_name,
                          @Field("v_code") int v_code,
                          @Field("amount") String amount,
                          @Field("name") String name,
                          @Field("sex") int sex,
                          @Field("birth") String birth
    );


}
