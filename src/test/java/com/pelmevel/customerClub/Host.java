package com.pelmevel.customerClub;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.google.firebase.provider.FirebaseInitProvider;
import com.pelmevel.customerClub.LoginVerify.LoginVerifyActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * The host's part of running the app under Robolectric: what a device does at start and while
 * the app waits on its own threads.
 */
public final class Host {
    private Host() {
    }

    /** Starts the manifest's FirebaseInitProvider, as a device does before the first screen. */
    public static void start() {
        Robolectric.setupContentProvider(FirebaseInitProvider.class,
                "com.pelmevel.customerClub.firebaseinitprovider");
    }

    /**
     * Lets the Snackbars shown so far run out while the main looper still runs. One left showing,
     * here or in an earlier test, would hold back the next Snackbar in a queue that holds it only
     * weakly, where a garbage collection loses it.
     */
    public static void letSnackbarsRunOut() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
    }

    /** Opens the verify screen for the number; the focus that its window holds is the host's part. */
    public static LoginVerifyActivity verifyScreen(String mobile) {
        LoginVerifyActivity verify = Robolectric.buildActivity(LoginVerifyActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LoginVerifyActivity.class).putExtra("mobileNumber", mobile)).setup().get();
        shadowOf(verify).setCurrentFocus(verify.findViewById(R.id.edt_loginVerify_6));
        return verify;
    }

    /** Runs the main looper until the app starts another screen, or gives up after 20 seconds. */
    public static Intent nextStarted() throws InterruptedException {
        Intent[] next = new Intent[1];
        until(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Runs the main looper until the condition holds, or gives up after 20 seconds. */
    public static void until(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The text of the Snackbar that the screen shows, or null. */
    public static String snackbar(Activity activity) {
        TextView text = activity.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    /** Waits for the screen's Snackbar and gives its text. */
    public static String waitForSnackbar(Activity activity) throws InterruptedException {
        until(() -> snackbar(activity) != null);
        return snackbar(activity);
    }

    /** Lets a second of the screen's time pass, then gives the text of its Snackbar and lets it run out. */
    public static String lastSnackbar(Activity activity) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        String text = snackbar(activity);
        letSnackbarsRunOut();
        return text;
    }
}
