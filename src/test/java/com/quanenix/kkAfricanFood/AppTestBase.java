/*
 * Gives every Robolectric test a running VendorApiStub and points the app at it through system
 * properties. One server is shared by the whole run and reset before each test. Helpers build on
 * that state: loggedIn writes the session key, network and offline swap the shadow connectivity
 * state, and waitFor pumps the main looper while server replies arrive on other threads. started
 * and click read and drive activities. Subclasses use these only after startServer has run,
 * because app and the labels are set there.
 */
package com.quanenix.kkAfricanFood;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;

import com.quanenix.kkAfricanFood.utils.Constant;
import com.quanenix.kkAfricanFood.utils.SessionManager;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import vendorstub.VendorApiStub;

/**
 * Runs each test against the stand-in vendor API on this machine, with the state of its data
 * file, and the app's labels filled as the splash fills them.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /** Seeded in stubs/vendor-data.json. */
    protected static final String BRANCH_KEY = "BR-1001";

    private static VendorApiStub server;

    protected Context app;

    protected static VendorApiStub server() {
        return server;
    }

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the server pick a free port. Later tests only reset its data, so each test
        // starts from the same seeded branch and orders.
        if (server == null) {
            server = VendorApiStub.start(0);
        } else {
            server.reset();
        }
        System.setProperty("vendor.api.url", server.baseUrl());
        System.setProperty("places.api.url", server.placesUrl());
        app = RuntimeEnvironment.getApplication();
        // Labels are filled each time because tests open screens directly, without passing through
        // the splash that normally fills them.
        Constant.initLabels(app);
    }

    @After
    public void idleMain() {
        // Runs main-thread work a test left queued, so that it does not spill into the next test.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Stores the login key as a login does. */
    protected void loggedIn() {
        SessionManager.getInstance().setloginkey(app, BRANCH_KEY);
    }

    protected void offline() {
        network(null);
    }

    /** Sets the active network, null for none, and returns the one it replaces. */
    protected NetworkInfo network(NetworkInfo info) {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Keeps the old value so a test can go offline and later restore the same network.
        NetworkInfo before = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(info);
        return before;
    }

    /** Runs the main looper until the condition holds, as the server answers on other threads. */
    protected static void waitFor(BooleanSupplier condition) {
        // 500 rounds with a 10 ms sleep bound the wait at about 5 s, matching the failure message.
        // Idling before each check delivers the callbacks that replies posted.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt fails the test instead of being swallowed.
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("condition not met in 5 s");
    }

    protected static void waitForToast(String text) {
        // Only the most recent toast is compared, so a later toast hides an earlier matching one.
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The activity that the given one started last, or null. */
    protected static Intent started(Activity activity) {
        // peek leaves the Intent in the shadow's queue, so repeated calls return the same Intent.
        return shadowOf(activity).peekNextStartedActivity();
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        // Runs the click listener synchronously. An id missing from the layout gives a null view
        // and a NullPointerException.
        view.performClick();
    }
}
