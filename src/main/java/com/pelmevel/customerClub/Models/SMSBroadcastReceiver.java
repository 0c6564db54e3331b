/*
 * Reads incoming SMS messages, and when one begins with the expected sender text, pulls a
 * six-digit code out of it and passes the digits to LoginVerifyActivity.setVerify. Each PDU in the
 * broadcast is decoded on its own, and any exception raised while parsing is printed and ignored.
 */
package com.pelmevel.customerClub.Models;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Telephony;
import android.telephony.SmsMessage;

import com.pelmevel.customerClub.LoginVerify.LoginVerifyActivity;

public class SMSBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals(Telephony.Sms.Intents.SMS_RECEIVED_ACTION)) {
            Bundle bundle = intent.getExtras();
            SmsMessage[] msgs;
            if (bundle != null) {
                try {
                    Object[] pdus = (Object[]) bundle.get("pdus");
                    msgs = new SmsMessage[pdus.length];

                    for (int i = 0; i < msgs.length; i++) {
                        msgs[i] = SmsMessage.createFromPdu((byte[]) pdus[i]);
                        String body = msgs[i].getMessageBody();
                        // The text before the first colon is compared with a fixed string; if
                        // there is no text after the colon, reading the second part throws into
                        // the catch below.
                        String[] bodyArray = body.split(":");
                        String sender = bodyArray[0];
                        if (sender.equals("نمونه")) {
                            String[] token = bodyArray[1].split("\\.");
                            // split drops trailing empty strings, so a part made only of periods
                            // gives an empty array, which this check skips.
                            if (token.length > 0) {
                                String code = token[0].replaceAll("[^0-9]", "");
                                // Takes the part after the colon up to the first period and keeps
                                // only its digits, so " code 123456" becomes "123456"; the
                                // look-ahead split then yields six one-character strings, "1"
                                // through "6".
                                String[] codeArray = code.split("(?!^)");
                                // Only an exact six-digit result is passed on; more or fewer
                                // digits are ignored.
                                if (codeArray.length == 6) {
                                    LoginVerifyActivity.setVerify(codeArray);
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
