/*
 * Robolectric tests for SplashActivity. The splash waits four seconds, then opens LoginActivity,
 * or HomeActivity after loggedIn(). It stays put with a toast when offline. splashFor builds the
 * screen and moves the main looper's clock on by the time given.
 */
package com.quanenix.kkAfricanFood;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.quanenix.kkAfricanFood.acitivity.HomeActivity;
import com.quanenix.kkAfricanFood.acitivity.LoginActivity;
import com.quanenix.kkAfricanFood.acitivity.SplashActivity;
import com.quanenix.kkAfricanFood.utils.Constant;
import com.quanenix.kkAfricanFood.utils.SessionManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class SplashTest extends AppTestBase {

    private Activity splashFor(Duration time) {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(time);
        return splash;
    }

    @Test
    public void withoutLoginKeyOpensLoginAfterFourSecondsAndStoresPushId() {
        // At 3900 ms nothing has started; another 100 ms, 4000 in all, opens login. Together the
        // two steps place the delay between 3.9 and 4 seconds.
        Activity splash = splashFor(Duration.ofMillis(3900));
        assertNull(started(splash));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(LoginActivity.class.getName(), started(splash).getComponent().getClassName());
        // A non-empty device id shows that a push id was stored during the splash.
        assertFalse(SessionManager.getInstance().getDeviceId(app).isEmpty());
    }

    @Test
    public void withLoginKeyOpensHome() {
        loggedIn();
        Activity splash = splashFor(Duration.ofSeconds(4));
        assertEquals(HomeActivity.class.getName(), started(splash).getComponent().getClassName());
    }

    @Test
    public void offlineStaysWithMessage() {
        offline();
        Activity splash = splashFor(Duration.ofSeconds(4));
        assertNull(started(splash));
        assertEquals(Constant.inter_net_connection, ShadowToast.getTextOfLatestToast());
    }
}
