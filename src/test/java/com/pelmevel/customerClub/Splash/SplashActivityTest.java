package com.pelmevel.customerClub.Splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.pelmevel.customerClub.ClubApiStandIn;
import com.pelmevel.customerClub.Host;
import com.pelmevel.customerClub.Login.LoginActivity;
import com.pelmevel.customerClub.Main.MainActivity;
import com.pelmevel.customerClub.Models.MApp;
import com.pelmevel.customerClub.R;
import com.pelmevel.customerClub.Web.WebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.ServerSocket;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void firstStartOpensLogin() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MApp);
        Host.start();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(R.style.Theme_CustomerClub, splash.getApplicationInfo().theme);
        Intent next = Host.nextStarted();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void storedDeviceIsRefreshedAndOpensMain() throws Exception {
        Host.start();
        try (ClubApiStandIn api = new ClubApiStandIn()) {
            api.logIn("09120000001");
            SharedPreferences config = RuntimeEnvironment.getApplication().getSharedPreferences("config", Context.MODE_PRIVATE);
            config.edit().putString("deviceTitle", "old").putString("phoneBookTitle", "").commit();

            Robolectric.buildActivity(SplashActivity.class).setup();

            Intent next = Host.nextStarted();
            assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
            assertEquals("فروشگاه نمونه", config.getString("deviceTitle", ""));
            Host.until(() -> !config.getString("phoneBookTitle", "").isEmpty());
            assertEquals("مشتریان فروشگاه", config.getString("phoneBookTitle", ""));
            assertTrue(config.getString("Privacy", "").contains("حریم خصوصی"));
            assertTrue(config.getString("TermsService", "").contains("شرایط استفاده"));
        }
    }

    @Test
    public void inactiveOrUnknownAccountOpensWeb() throws Exception {
        Host.start();
        SharedPreferences config = RuntimeEnvironment.getApplication().getSharedPreferences("config", Context.MODE_PRIVATE);
        config.edit().putString("mobil", "09120000003").putBoolean("deviceLogin", true).putString("deviceStatus", "true")
                .putString("deviceTypeAccount", "public").putString("deviceType", "limited-time").putInt("deviceActive", 0)
                .commit();

        Robolectric.buildActivity(SplashActivity.class).setup();

        assertEquals(WebActivity.class.getName(), Host.nextStarted().getComponent().getClassName());

        config.edit().putString("deviceTypeAccount", "agency").putString("deviceType", "unlimited").putInt("deviceActive", 1).commit();
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(WebActivity.class.getName(), Host.nextStarted().getComponent().getClassName());
    }

    @Test
    public void leavingBeforeTheChecksEndStopsTheTimer() throws Exception {
        Host.start();
        String setting = System.getProperty("club.api");
        try (ServerSocket silent = new ServerSocket(0)) {
            System.setProperty("club.api", "http://127.0.0.1:" + silent.getLocalPort() + "/");
            Robolectric.buildActivity(SplashActivity.class).setup().pause().stop().destroy();
        } finally {
            System.setProperty("club.api", setting);
        }
        Host.until(() -> !timerRunning());
        assertFalse(timerRunning());
    }

    private static boolean timerRunning() {
        return Thread.getAllStackTraces().keySet().stream().anyMatch(thread -> thread.getName().startsWith("Timer-"));
    }
}
