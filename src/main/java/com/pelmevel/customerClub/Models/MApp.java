/*
 * Prepares the process at app start. It asks Google Play services to install or update the
 * security provider, builds and initializes a TLSv1 SSLContext and creates an engine from it, and
 * then starts ACRA crash reporting. The class annotations make ACRA send reports as JSON by HTTP
 * POST with basic authentication.
 */
package com.pelmevel.customerClub.Models;

import androidx.multidex.MultiDexApplication;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.security.ProviderInstaller;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.SSLContext;

import com.pelmevel.customerClub.BuildConfig;

import org.acra.ACRA;
import org.acra.annotation.AcraCore;
import org.acra.annotation.AcraHttpSender;
import org.acra.data.StringFormat;
import org.acra.sender.HttpSender;

@AcraHttpSender(uri = "https://api.club.example/application/api_android_report",
        httpMethod = HttpSender.Method.POST,
        basicAuthLogin = "app_club",
        basicAuthPassword = "<ACRA_PASSWORD>")
@AcraCore(buildConfigClass = BuildConfig.class,
        reportFormat = StringFormat.JSON)
public class MApp extends MultiDexApplication {
    @Override
    public void onCreate() {
        super.onCreate();
        try {
            ProviderInstaller.installIfNeeded(getApplicationContext());
            SSLContext sslContext;
            sslContext = SSLContext.getInstance("TLSv1");
            sslContext.init(null, null, null);
            sslContext.createSSLEngine();
            // ACRA.init sits after the provider steps in the same try, so any exception caught
            // from those steps skips crash-reporting setup.
            ACRA.init(this);
        } catch (GooglePlayServicesRepairableException | GooglePlayServicesNotAvailableException |
                 NoSuchAlgorithmException | KeyManagementException e) {
            e.printStackTrace();
        }
    }
}
