/*
 * Tests the change-password screen against VendorApiStub. Each test logs in and opens
 * ChangePassword, then drives it through save, which fills the three fields, taps save and reads
 * one field's error. Device-side checks are compared with Constant's messages. Server outcomes are
 * checked through the branch password the stub holds.
 */
package com.quanenix.kkAfricanFood;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.widget.EditText;

import com.quanenix.kkAfricanFood.acitivity.ChangePassword;
import com.quanenix.kkAfricanFood.acitivity.HomeActivity;
import com.quanenix.kkAfricanFood.acitivity.LoginActivity;
import com.quanenix.kkAfricanFood.utils.Constant;
import com.quanenix.kkAfricanFood.utils.CustomProgressDialog;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

public class ChangePasswordTest extends AppTestBase {
    private Activity screen;

    @Before
    public void openScreen() {
        loggedIn();
        screen = Robolectric.buildActivity(ChangePassword.class).setup().get();
    }

    /** Fills the three fields, taps save and returns the error shown on the field errorId. */
    private String save(String current, String fresh, String confirm, int errorId) {
        ((EditText) screen.findViewById(R.id.et_current_password)).setText(current);
        ((EditText) screen.findViewById(R.id.etnew_password)).setText(fresh);
        ((EditText) screen.findViewById(R.id.et_confirm_password)).setText(confirm);
        // Validation happens on the device first, and any error is read back from the field the
        // caller names.
        click(screen, R.id.rly_saveChanges);
        CharSequence error = ((EditText) screen.findViewById(errorId)).getError();
        // A field without an error gives null, so a caller can tell "no error" apart from a
        // message.
        return error == null ? null : error.toString();
    }

    private String password() {
        return server().branch().get("password").getAsString();
    }

    @Test
    public void shortOrMismatchedPasswordsAreRefusedOnDevice() {
        // Each case fails on a different field: a five-character current password, then a
        // five-character new password, then new and confirm values that differ.
        assertEquals(Constant.password_length_error, save("secre", "newpass1", "newpass1", R.id.et_current_password));
        assertEquals(Constant.password_length_error, save("secret123", "new12", "new12", R.id.etnew_password));
        assertEquals(Constant.enter_new_confirm_is_same, save("secret123", "newpass1", "newpass2", R.id.et_confirm_password));
        // The shared progress dialog being closed shows that all three cases stopped on the device
        // before any request went out.
        assertFalse("no request sent", CustomProgressDialog.getInstance().isShowing());
    }

    @Test
    public void newPasswordIsStoredAndLogsIn() {
        save("secret123", "newpass1", "newpass1", R.id.et_confirm_password);
        // The screen finishes only after the server accepts the change, so the stored password is
        // read after that.
        waitFor(screen::isFinishing);
        assertEquals("newpass1", password());

        // Logging in through LoginActivity with the new password proves the server now accepts it,
        // because success starts HomeActivity.
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.AL_edt_email)).setText("0700123456");
        ((EditText) login.findViewById(R.id.AL_edt_password)).setText("newpass1");
        click(login, R.id.rly_Login);
        waitFor(() -> started(login) != null);
        assertEquals(HomeActivity.class.getName(), started(login).getComponent().getClassName());
    }

    @Test
    public void wrongCurrentPasswordShowsServerMessageAndStays() {
        save("wrongpass", "newpass1", "newpass1", R.id.et_confirm_password);
        // The toast carries the server's message text. The password keeps its seeded value and the
        // screen stays open.
        waitForToast("The current password is wrong");
        assertFalse(screen.isFinishing());
        assertEquals("secret123", password());
    }
}
