/*
 * Tests LoginActivity and ForgotPassword against VendorApiStub. login builds a fresh login screen,
 * types the mobile number and password, and taps the login button. The test then waits for the
 * toast, finish or started activity that follows. A successful login is checked through the values
 * SessionManager stores, and failures through the latest toast and through no activity being
 * started.
 */
package com.quanenix.kkAfricanFood;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.EditText;

import com.quanenix.kkAfricanFood.acitivity.ForgotPassword;
import com.quanenix.kkAfricanFood.acitivity.HomeActivity;
import com.quanenix.kkAfricanFood.acitivity.LoginActivity;
import com.quanenix.kkAfricanFood.utils.Constant;
import com.quanenix.kkAfricanFood.utils.SessionManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends AppTestBase {

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private LoginActivity login(String mobile, String password) {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(a, R.id.AL_edt_email, mobile);
        type(a, R.id.AL_edt_password, password);
        click(a, R.id.rly_Login);
        return a;
    }

    /**
     * Throws NullPointerException when nothing was started, so it is called only where a start is
     * expected.
     */
    private static String className(Activity a) {
        return started(a).getComponent().getClassName();
    }

    @Test
    public void goodLoginStoresSessionAndOpensHome() {
        LoginActivity a = login("0700123456", "secret123");
        // The screen finishes once the reply is handled and HomeActivity has been started.
        waitFor(a::isFinishing);
        assertEquals(HomeActivity.class.getName(), className(a));
        SessionManager s = SessionManager.getInstance();
        assertEquals(BRANCH_KEY, s.getloginkey(app));
        assertEquals("Riverside Kitchen", s.getVendorname(app));
        assertEquals("riverside@kitchen.example.com", s.getemail(app));
        assertEquals("0700123456", s.getmobilenumber(app));
        // The stored access token must equal the one the stub now holds for the branch, which the
        // login request creates there.
        assertEquals(server().branch().get("access_token").getAsString(), s.getAccesstoken(app));
    }

    @Test
    public void emptyFieldsAndWrongPasswordStayWithMessage() {
        // Validation runs in a fixed order. An empty mobile number is reported before anything
        // about the password, even once the password is filled.
        LoginActivity a = login("", "");
        assertEquals(Constant.txt_entermobileno, ShadowToast.getTextOfLatestToast());
        type(a, R.id.AL_edt_password, "secret123");
        click(a, R.id.rly_Login);
        // There are two toasts, and both carry the mobile-number message, because filling only the
        // password does not change which check fails first.
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals(Constant.txt_entermobileno, ShadowToast.getTextOfLatestToast());
        type(a, R.id.AL_edt_email, "0700123456");
        type(a, R.id.AL_edt_password, "   ");
        click(a, R.id.rly_Login);
        // Three spaces count as no password.
        assertEquals(Constant.pass_Valid, ShadowToast.getTextOfLatestToast());
        type(a, R.id.AL_edt_password, "wrong-pass");
        click(a, R.id.rly_Login);
        // A wrong password does reach the server, and its refusal shows as the email/password
        // message. No screen starts and no key is stored.
        waitForToast(Constant.enter_valid_email_password);
        assertNull(started(a));
        assertFalse(a.isFinishing());
        assertEquals("", SessionManager.getInstance().getloginkey(app));
    }

    /** A network that is known but not connected passes the screen's check; the interceptor stops the call. */
    @Test
    public void requestWithoutConnectedNetworkEndsInNoInternetMessage() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        LoginActivity a = login("0700123456", "secret123");
        waitForToast(Constant.NoInternetConnection);
        assertNull(started(a));
        // The branch has no access_token, which proves the login request never reached the server.
        assertFalse(server().branch().has("access_token"));
    }

    @Test
    public void forgotPasswordChecksEmailThenReturnsToLogin() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The forgot link starts ForgotPassword, which is built here from that same Intent.
        click(login, R.id.AL_txtview_forgot);
        ForgotPassword a = Robolectric.buildActivity(ForgotPassword.class, started(login)).setup().get();
        // An incomplete address is refused on the device before any request.
        type(a, R.id.AF_edt_email, "riverside@kitchen");
        click(a, R.id.rly_sent);
        assertEquals(Constant.txt_enteremailid, ShadowToast.getTextOfLatestToast());
        type(a, R.id.AF_edt_email, "nobody@kitchen.example.com");
        click(a, R.id.rly_sent);
        // An unknown address gets the server's message, and the screen stays open.
        waitForToast("No branch has this e-mail address");
        assertFalse(a.isFinishing());
        // An address typed with spaces around it still succeeds. The screen then starts
        // LoginActivity and finishes.
        type(a, R.id.AF_edt_email, " riverside@kitchen.example.com ");
        click(a, R.id.rly_sent);
        waitForToast("A password reset link has been sent to riverside@kitchen.example.com");
        assertEquals(LoginActivity.class.getName(), className(a));
        assertTrue(a.isFinishing());
    }
}
