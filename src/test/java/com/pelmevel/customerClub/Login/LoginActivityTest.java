/*
 * Drives LoginActivity under Robolectric, against ClubApiStandIn where a test needs a server. Each
 * test starts the Firebase provider first and lets Snackbars run out afterward, so one test's
 * Snackbar cannot hold back the next. The tests cover sending a number and opening the verify
 * screen, the server's refusal of an unknown number, the error when no API process runs, and the
 * privacy and terms dialogs built from texts stored in the config preferences.
 */
package com.pelmevel.customerClub.Login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.pelmevel.customerClub.ClubApiStandIn;
import com.pelmevel.customerClub.Host;
import com.pelmevel.customerClub.LoginVerify.LoginVerifyActivity;
import com.pelmevel.customerClub.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Before
    public void setUp() {
        Host.start();
    }

    @After
    public void tearDown() {
        Host.letSnackbarsRunOut();
    }

    @Test
    public void sendPostsLoginAndOpensVerify() throws Exception {
        try (ClubApiStandIn api = new ClubApiStandIn()) {
            // A number saved under the config key mobil is what the screen pre-fills, as the next
            // assertion checks.
            RuntimeEnvironment.getApplication().getSharedPreferences("config", Context.MODE_PRIVATE)
                    .edit().putString("mobil", "09120000001").commit();
            LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
            EditText number = login.findViewById(R.id.edt_login_mobile);
            Button send = login.findViewById(R.id.btn_login_send);
            assertEquals("09120000001", number.getText().toString());
            // Send stays disabled until the terms checkbox is ticked, as the next lines check.
            assertFalse(send.isEnabled());
            ((CheckBox) login.findViewById(R.id.ch_login_termsOfService)).setChecked(true);
            assertTrue(send.isEnabled());

            send.performClick();

            Intent next = Host.nextStarted();
            assertEquals(LoginVerifyActivity.class.getName(), next.getComponent().getClassName());
            assertEquals("09120000001", next.getStringExtra("mobileNumber"));
            assertEquals("کد ورود به 09120000001 فرستاده شد", Host.waitForSnackbar(login));
            // Waiting for the SMS line proves the API process really received the request, not
            // only that the screen moved on.
            api.smsCode("09120000001");
        }
    }

    /**
     * Opens the login screen with the number passed as the mobileNumber extra, ticks the terms box
     * and presses send. It returns at once, without waiting for the reply.
     */
    private static LoginActivity sent(String mobile) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).putExtra("mobileNumber", mobile)).setup().get();
        ((CheckBox) login.findViewById(R.id.ch_login_termsOfService)).setChecked(true);
        login.findViewById(R.id.btn_login_send).performClick();
        return login;
    }

    @Test
    public void unknownNumberShowsTheServersMessageAndStays() throws Exception {
        try (ClubApiStandIn api = new ClubApiStandIn()) {
            LoginActivity login = sent("09990000000");
            assertEquals("شماره 09990000000 در باشگاه ثبت نشده است", Host.waitForSnackbar(login));
            assertNull(shadowOf(login).getNextStartedActivity());
        }
    }

    @Test
    public void serverErrorShowsTryAgain() throws Exception {
        // With no ClubApiStandIn opened there is no local server to answer, and the screen must
        // show error_try_again and start nothing.
        LoginActivity login = sent("09120000001");
        assertEquals(login.getString(R.string.error_try_again), Host.waitForSnackbar(login));
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void privacyAndTermsLinksShowTheStoredTexts() {
        RuntimeEnvironment.getApplication().getSharedPreferences("config", Context.MODE_PRIVATE).edit()
                .putString("Privacy", "<b>Privacy</b> text").putString("TermsService", "<p>Terms text</p>").commit();
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity login = controller.get();

        login.findViewById(R.id.txt_login_privacy).performClick();
        assertEquals("Privacy text", shownDialogText(login));
        login.findViewById(R.id.txt_login_termsService).performClick();
        // Runs the pending dialog transaction so the terms dialog is attached before the activity
        // is re-created.
        login.getSupportFragmentManager().executePendingTransactions();
        // The open dialog comes back with its text when the screen is re-created.
        assertEquals("Terms text", shownDialogText(controller.recreate().get()));
    }

    /**
     * Finds the open dialog by its SEARCH_DIALOG tag and reads and trims its message text. It then
     * dismisses the dialog and flushes the dismissal, so the next click starts with no dialog
     * open.
     */
    private static String shownDialogText(LoginActivity login) {
        login.getSupportFragmentManager().executePendingTransactions();
        DialogFragment dialog = (DialogFragment) login.getSupportFragmentManager().findFragmentByTag("SEARCH_DIALOG");
        String text = ((TextView) dialog.getView().findViewById(R.id.txt_privacyDialog_message)).getText().toString().trim();
        dialog.dismiss();
        login.getSupportFragmentManager().executePendingTransactions();
        return text;
    }
}
