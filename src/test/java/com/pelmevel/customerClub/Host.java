package com.pelmevel.customerClub;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.google.firebase.provider.FirebaseInitProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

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

    /** Runs the main looper until the app starts another screen, or gives up after 20 seconds. */
    public static Intent nextStarted() throws InterruptedException {
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (intent != null)
                return intent;
            Thread.sleep(50);
        }
        return null;
    }

    /** Runs the main looper until the condition holds, or gives up after 20 seconds. */
    public static void until(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
