package com.pelmevel.customerClub.Models;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the ApiService. The server's base address is the "club.api" setting (a system property),
 * so a run or a test can point the app at a server on this machine.
 */
public class ApiProvider {

    public static String baseUrl() {
        return System.getProperty("club.api", "https://api.club.example/");
    }

    public static ApiService apiProvider() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        return retrofit.create(ApiService.class);
    }
}
