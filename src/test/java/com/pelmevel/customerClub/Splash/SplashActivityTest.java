package com.pelmevel.customerClub.Splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.pelmevel.customerClub.Host;
import com.pelmevel.customerClub.Login.LoginActivity;
import com.pelmevel.customerClub.Models.MApp;
import com.pelmevel.customerClub.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
}
