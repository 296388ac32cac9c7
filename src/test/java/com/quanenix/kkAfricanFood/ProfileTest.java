package com.quanenix.kkAfricanFood;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.AutoCompleteTextView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.quanenix.kkAfricanFood.acitivity.UserProfile;
import com.quanenix.kkAfricanFood.acitivity.UserProfileEdit;
import com.quanenix.kkAfricanFood.utils.Constant;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

public class ProfileTest extends AppTestBase {
    private static final String NAME = "Riverside Kitchen";

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private Activity open(Class<? extends Activity> screen, int nameView) {
        loggedIn();
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        waitFor(() -> text(activity, nameView).equals(NAME));
        return activity;
    }

    private Activity edit() {
        return open(UserProfileEdit.class, R.id.etFirstName);
    }

    @Test
    public void profileShowsBranchFromServer() {
        Activity profile = open(UserProfile.class, R.id.tvFirstName);
        assertEquals("12 Market Street, Riverside", text(profile, R.id.tvLastName));
        assertEquals("riverside@kitchen.example.com", text(profile, R.id.tvEmail));
        assertEquals("0700123456", text(profile, R.id.tvMobileNo));
    }

    @Test
    public void editFillsFieldsFromServer() {
        Activity edit = edit();
        assertEquals("12 Market Street, Riverside", text(edit, R.id.etAddress));
        assertEquals("riverside@kitchen.example.com", text(edit, R.id.tvEmail));
        assertEquals("0700123456", text(edit, R.id.etMobileNo));
    }

    @Test
    public void emptyNameIsRefused() {
        Activity edit = edit();
        ((TextView) edit.findViewById(R.id.etFirstName)).setText("");
        click(edit, R.id.AL_btn_send);
        waitForToast(Constant.Enter_vaild_Name);
        assertEquals(NAME, server().branch().get("branch_name").getAsString());
    }

    @Test
    public void savedChangeReachesServer() {
        Activity edit = edit();
        ((TextView) edit.findViewById(R.id.etFirstName)).setText("Hillside Kitchen");
        click(edit, R.id.AL_btn_send);
        waitForToast("Profile updated");
        assertEquals("Hillside Kitchen", server().branch().get("branch_name").getAsString());
        assertEquals("0700123456", server().branch().get("contact_number1").getAsString());
    }

    @Test
    public void typedAddressBringsSuggestions() {
        AutoCompleteTextView address = edit().findViewById(R.id.etAddress);
        ListAdapter suggestions = address.getAdapter();
        address.setText("accra");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        waitFor(() -> suggestions.getCount() == 3);
        assertEquals("Osu, Accra, Ghana", suggestions.getItem(0));
        assertEquals("Adabraka, Accra, Ghana", suggestions.getItem(1));

        address.setText("timbuktu");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        waitFor(() -> suggestions.getCount() == 0);
    }
}
