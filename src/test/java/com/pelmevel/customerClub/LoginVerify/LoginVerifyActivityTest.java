/*
 * Tests LoginVerifyActivity under Robolectric. A login call first makes ClubApiStandIn send an
 * SMS, the printed code is typed into the sixth code field, and the screen then checks it and
 * routes on. The tests check that a right code stores the device in the config preferences and
 * opens MainActivity, that a wrong code returns to LoginActivity, and that inactive or unknown
 * accounts open WebActivity. They also check the error on a failed request and the number edit
 * after two minutes.
 */
package com.pelmevel.customerClub.LoginVerify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.pelmevel.customerClub.ClubApiStandIn;
import com.pelmevel.customerClub.Host;
import com.pelmevel.customerClub.Login.LoginActivity;
import com.pelmevel.customerClub.Main.MainActivity;
import com.pelmevel.customerClub.Models.ApiProvider;
import com.pelmevel.customerClub.R;
import com.pelmevel.customerClub.Web.WebActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LoginVerifyActivityTest {

    @Before
    public void setUp() {
        Host.start();
    }

    @After
    public void tearDown() {
        Host.letSnackbarsRunOut();
    }

    @Test
    public void codeLogsInAndOpensMain() throws Exception {
        try (ClubApiStandIn api = new ClubApiStandIn()) {
            // The login request must come first, because it is what makes the API process send the
            // SMS code that smsCode reads back.
            ApiProvider.apiProvider().login("09120000001").blockingGet();
            LoginVerifyActivity verify = Host.verifyScreen("09120000001");
            assertTrue(((TextView) verify.findViewById(R.id.txt_loginVerify_showNumber)).getText().toString().endsWith("09120000001"));

            ((EditText) verify.findViewById(R.id.edt_loginVerify_6)).setText(api.smsCode("09120000001"));

            // Typing the code is enough to submit; nextStarted runs the main looper until the
            // reply has been handled and a screen has started.
            Intent next = Host.nextStarted();
            assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
            SharedPreferences config = verify.getSharedPreferences("config", Context.MODE_PRIVATE);
            assertTrue(config.getBoolean("deviceLogin", false));
            // These values come from the device the server returned for this number: owner 1, with
            // the phone book titled مشتریان فروشگاه.
            assertEquals(1, config.getInt("deviceOwner", 0));
            assertEquals("مشتریان فروشگاه", config.getString("phoneBookTitle", ""));
        }
    }

    /**
     * Opens a fresh verify screen for the number, types the code and gives the class name of the
     * screen started next.
     */
    private static String routeAfter(String mobile, String code) throws Exception {
        LoginVerifyActivity verify = Host.verifyScreen(mobile);
        ((EditText) verify.findViewById(R.id.edt_loginVerify_6)).setText(code);
        return Host.nextStarted().getComponent().getClassName();
    }

    @Test
    public void inactiveOrUnknownAccountOpensWebAndWrongCodeGoesBackToLogin() throws Exception {
        try (ClubApiStandIn api = new ClubApiStandIn()) {
            ApiProvider.apiProvider().login("09120000003").blockingGet();
            String code = api.smsCode("09120000003");
            // Picks a code sure to differ from the real one: 000000, unless the real code is
            // 000000, in which case 111111.
            String wrong = code.equals("000000") ? "111111" : "000000";
            assertEquals(LoginActivity.class.getName(), routeAfter("09120000003", wrong));
            assertEquals(WebActivity.class.getName(), routeAfter("09120000003", code));
            ApiProvider.apiProvider().login("09120000004").blockingGet();
            assertEquals(WebActivity.class.getName(), routeAfter("09120000004", api.smsCode("09120000004")));
        }
    }

    @Test
    public void serverErrorShowsTryAgain() throws Exception {
        // No ClubApiStandIn runs here, so the screen must stay put and show error_try_again.
        LoginVerifyActivity verify = Host.verifyScreen("09120000001");
        ((EditText) verify.findViewById(R.id.edt_loginVerify_6)).setText("123456");
        assertEquals(verify.getString(R.string.error_try_again), Host.waitForSnackbar(verify));
        assertNull(shadowOf(verify).getNextStartedActivity());
    }

    @Test
    public void afterTwoMinutesTheNumberCanBeEdited() {
        LoginVerifyActivity verify = Host.verifyScreen("09120000001");
        View edit = verify.findViewById(R.id.txt_loginVerify_edit);
        assertEquals(View.GONE, edit.getVisibility());
        assertEquals(View.GONE, verify.findViewById(R.id.txt_loginVerify_resend).getVisibility());

        // Advancing the looper clock 121 seconds passes the two-minute countdown by one second;
        // edit and resend then appear and the timer hides.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(121));

        assertEquals(View.VISIBLE, edit.getVisibility());
        assertEquals(View.VISIBLE, verify.findViewById(R.id.txt_loginVerify_resend).getVisibility());
        assertEquals(View.GONE, verify.findViewById(R.id.txt_loginVerify_timer).getVisibility());
        edit.performClick();
        // Edit goes back to LoginActivity with the same number in mobileNumber, so it can be
        // corrected.
        Intent back = shadowOf(verify).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), back.getComponent().getClassName());
        assertEquals("09120000001", back.getStringExtra("mobileNumber"));
    }
}
