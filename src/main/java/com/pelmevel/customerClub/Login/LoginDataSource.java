/*
 * Contract shared by each login layer: a login call returning a Single of LoginMobile, plus
 * Context-taking getters and setters for values kept on the device.
 */
package com.pelmevel.customerClub.Login;

import android.content.Context;

import com.pelmevel.customerClub.Models.LoginMobile;

import io.reactivex.Single;

public interface LoginDataSource {
    Single<LoginMobile> login(String mobil);
    String getFireBaseToken(Context context);
    void setFireBaseToken(Context context,String token);
    void setMobilNumber(Context context,String mobil);
    String getMobilNumber(Context context);
    String getPrivacy(Context context);
    String getTermsService(Context context);

}
