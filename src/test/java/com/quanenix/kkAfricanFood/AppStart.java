/*
 * Runs the app from its splash screen against VendorApiStub. It builds SplashActivity, advances
 * the main looper four seconds so the splash's delayed start fires, and reads which activity was
 * started. It then builds that activity with the same Intent and prints its simple name. The
 * printed lines are the whole result: nothing is asserted.
 */
package com.quanenix.kkAfricanFood;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.quanenix.kkAfricanFood.acitivity.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * The README's start command: launches the app at its splash against the stand-in vendor API,
 * follows the 4 s splash, opens the screen it leads to and prints which one that is. Not part
 * of `mvn test`.
 */
public class AppStart extends AppTestBase {
    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        System.out.println("Vendor API stand-in: " + server().baseUrl());
        Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The started Intent names its target only by class name, so the class is loaded by name
        // and cast before Robolectric can build it.
        Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
        Robolectric.buildActivity(screen, next).setup();
        // Runs the work the new screen posted during setup before its name is printed.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Screen opened: " + screen.getSimpleName());
    }
}
