/*
 * Tests the MainActivity keypad under Robolectric. The type helper presses digit buttons by
 * indexing DIGITS with each character. A logged-in device comes either from ClubApiStandIn.logIn
 * or from values written straight into the config preferences. The tests cover registering a
 * customer on OK, the keypad's eleven-digit rules, and the cases of no network and of a missing or
 * inactive device. They also cover the amount dialog that the AmountSetting flag brings up.
 */
package com.pelmevel.customerClub.Main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.pelmevel.customerClub.ClubApiStandIn;
import com.pelmevel.customerClub.Host;
import com.pelmevel.customerClub.Login.LoginActivity;
import com.pelmevel.customerClub.Models.AmountDialog;
import com.pelmevel.customerClub.Web.WebActivity;
import com.pelmevel.customerClub.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Ordered so that DIGITS[d] is the button for digit d, the order type depends on.
     */
    private static final int[] DIGITS = {R.id.btn_main_0, R.id.btn_main_1, R.id.btn_main_2, R.id.btn_main_3,
            R.id.btn_main_4, R.id.btn_main_5, R.id.btn_main_6, R.id.btn_main_7, R.id.btn_main_8, R.id.btn_main_9};

    @Before
    public void setUp() {
        Host.start();
    }

    @After
    public void tearDown() {
        Host.letSnackbarsRunOut();
    }

    private static void type(MainActivity main, String number) {
        // c - '0' turns '7' into index 7, so only strings of digits may be passed.
        for (char c : number.toCharArray())
            main.findViewById(DIGITS[c - '0']).performClick();
    }

    @Test
    public void okRegistersTheCustomer() throws Exception {
        try (ClubApiStandIn api = new ClubApiStandIn()) {
            // logIn stores the device for 09120000001 in the config preferences before the keypad
            // screen is built.
            api.logIn("09120000001");
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            // On start, the screen announces the phone book it registers into, under the title
            // stored at login.
            assertEquals(main.getString(R.string.register_in_phone_book) + " مشتریان فروشگاه", Host.waitForSnackbar(main));

            type(main, "09351234567");
            // Clearing toasts first means the wait below ends on the reply's toast and not on an
            // older one.
            ShadowToast.reset();
            main.findViewById(R.id.btn_main_ok).performClick();

            Host.until(() -> ShadowToast.getLatestToast() != null);
            // The reply names the number, the phone book and its member count, here 1 for the
            // first member.
            assertEquals("شماره 09351234567 در مشتریان فروشگاه ثبت شد؛ 1 عضو", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void keypadKeepsElevenDigits() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs out the start-up Snackbar so lastSnackbar reads only the one each press causes.
        Host.letSnackbarsRunOut();
        TextView number = main.findViewById(R.id.txt_main_number);
        main.findViewById(R.id.btn_main_ok).performClick();
        assertEquals(main.getString(R.string.No_number_entered), Host.lastSnackbar(main));
        main.findViewById(R.id.btn_main_back).performClick();
        assertEquals(main.getString(R.string.No_number_entered), Host.lastSnackbar(main));

        // Ten digits are one short, so OK refuses with number_digits_not_valid and keeps the
        // digits shown.
        type(main, "0935123456");
        main.findViewById(R.id.btn_main_ok).performClick();
        assertEquals(main.getString(R.string.number_digits_not_valid), Host.lastSnackbar(main));
        assertEquals("0935123456", number.getText().toString());

        // The 11th digit, 7, is kept, making 09351234567; the 12th, 8, is refused with
        // maximum_11_digits_allowed. Back then removes one digit.
        type(main, "78");
        assertEquals(main.getString(R.string.maximum_11_digits_allowed), Host.lastSnackbar(main));
        assertEquals("09351234567", number.getText().toString());
        main.findViewById(R.id.btn_main_back).performClick();
        assertEquals("0935123456", number.getText().toString());
    }

    @Test
    public void noNetworkSendsNothing() {
        // The device fields are written directly so the screen has a device without logging in;
        // only the network is missing.
        RuntimeEnvironment.getApplication().getSharedPreferences("config", Context.MODE_PRIVATE).edit()
                .putInt("deviceOwner", 1).putString("deviceDeviceId", "d").putInt("deviceActive", 1).commit();
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        type(main, "09351234567");
        ShadowToast.reset();

        main.findViewById(R.id.btn_main_ok).performClick();

        assertEquals(main.getString(R.string.disConnectInternet), ShadowToast.getTextOfLatestToast());
        // Even with no network, the typed number is cleared and no screen is started.
        assertEquals("", ((TextView) main.findViewById(R.id.txt_main_number)).getText().toString());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void missingOrInactiveDeviceLeavesTheKeypad() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        type(main, "09351234567");
        main.findViewById(R.id.btn_main_ok).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // An owner and id with deviceActive 0 counts as an inactive device and opens WebActivity;
        // with nothing stored, OK opened LoginActivity.
        RuntimeEnvironment.getApplication().getSharedPreferences("config", Context.MODE_PRIVATE).edit()
                .putInt("deviceOwner", 1).putString("deviceDeviceId", "d").putInt("deviceActive", 0).commit();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        type(main, "09351234567");
        main.findViewById(R.id.btn_main_ok).performClick();
        assertEquals(WebActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void amountDialogRegistersTheCustomerWithItsFields() throws Exception {
        try (ClubApiStandIn api = new ClubApiStandIn()) {
            api.logIn("09120000001");
            RuntimeEnvironment.getApplication().getSharedPreferences("config", Context.MODE_PRIVATE).edit()
                    .putBoolean("AmountSetting", true).commit();
            ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
            type(controller.get(), "09351234567");
            controller.get().findViewById(R.id.btn_main_ok).performClick();
            controller.get().getSupportFragmentManager().executePendingTransactions();
            // Re-created with the dialog open, the screen starts over without it.
            MainActivity main = controller.recreate().get();
            main.getSupportFragmentManager().executePendingTransactions();
            assertNull(main.getSupportFragmentManager().findFragmentByTag("SEARCH_DIALOG"));

            type(main, "09351234567");
            main.findViewById(R.id.btn_main_ok).performClick();
            main.getSupportFragmentManager().executePendingTransactions();
            // Typing again on the re-created screen opens a fresh dialog, found by its
            // SEARCH_DIALOG tag.
            AmountDialog dialog = (AmountDialog) main.getSupportFragmentManager().findFragmentByTag("SEARCH_DIALOG");

            ((EditText) dialog.getView().findViewById(R.id.txt_dialogAmount_price)).setText("50000");
            ((EditText) dialog.getView().findViewById(R.id.txt_dialogAmount_name)).setText("Sara");
            ((RadioGroup) dialog.getView().findViewById(R.id.group_dialogAmount_sex)).check(1);
            // The year picker is the first child of the date layout. Setting its value does not
            // fire the listener, so the test calls the listener by hand with old 1400 and new
            // 1375.
            NumberPicker year = (NumberPicker) ((LinearLayout) dialog.getView().findViewById(R.id.p_dialogAmount_persionDate)).getChildAt(0);
            year.setValue(1375);
            shadowOf(year).getOnValueChangeListener().onValueChange(year, 1400, 1375);
            dialog.getView().findViewById(R.id.btn_dialogAmount_save).performClick();

            // The API process prints each stored member with its fields, so this line shows that
            // amount, name, sex and birth reached the server. Birth 1375/1/1 shows that the month
            // and day kept 1.
            assertEquals("Member 09351234567 in مشتریان فروشگاه: {amount=50000, name=Sara, sex=1, birth=1375/1/1}",
                    api.waitFor("Member 09351234567"));
        }
    }
}
