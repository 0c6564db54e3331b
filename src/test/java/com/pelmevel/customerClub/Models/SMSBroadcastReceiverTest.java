package com.pelmevel.customerClub.Models;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.provider.Telephony;
import android.widget.EditText;

import com.pelmevel.customerClub.ClubApiStandIn;
import com.pelmevel.customerClub.Host;
import com.pelmevel.customerClub.Main.MainActivity;
import com.pelmevel.customerClub.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class SMSBroadcastReceiverTest {
    @Before
    public void setUp() {
        Host.start();
    }

    @After
    public void tearDown() {
        Host.letSnackbarsRunOut();
    }

    private static EditText open(String mobile) {
        return Host.verifyScreen(mobile).findViewById(R.id.edt_loginVerify_6);
    }

    /** Delivers an SMS as the system does: an SMS-DELIVER PDU in UCS-2, in the "pdus" extra. */
    private static void receive(String body) {
        ByteArrayOutputStream pdu = new ByteArrayOutputStream();
        byte[] text = body.getBytes(StandardCharsets.UTF_16BE);
        pdu.writeBytes(new byte[]{0x00, 0x04, 0x0B, (byte) 0x81, 0x10, 0x32, 0x54, 0x76, (byte) 0x98, (byte) 0xF0,
                0x00, 0x08, 0x62, 0x21, 0x71, 0x21, 0x00, 0x00, 0x00, (byte) text.length});
        pdu.writeBytes(text);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Telephony.Sms.Intents.SMS_RECEIVED_ACTION)
                .putExtra("pdus", new Object[]{pdu.toByteArray()}).putExtra("format", "3gpp"));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void codeFromTheSmsStartsVerification() throws Exception {
        try (ClubApiStandIn api = new ClubApiStandIn()) {
            ApiProvider.apiProvider().login("09120000001").blockingGet();
            String sms = api.waitFor("SMS to 09120000001: ");
            EditText code = open("09120000001");

            receive(sms.substring("SMS to 09120000001: ".length()));

            assertEquals(api.smsCode("09120000001"), code.getText().toString());
            assertEquals(MainActivity.class.getName(), Host.nextStarted().getComponent().getClassName());
        }
    }

    @Test
    public void otherMessagesChangeNothing() {
        EditText code = open("09120000001");
        receive("بانک: کد 123456. تست");
        receive("نمونه: کد 12345. تست");
        receive("نمونه کد 123456. تست");
        assertEquals("", code.getText().toString());
    }
}
