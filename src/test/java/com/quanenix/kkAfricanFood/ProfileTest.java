/*
 * Robolectric tests for the UserProfile screen and the UserProfileEdit screen, checked against the
 * branch data that server() holds. open() builds a screen after loggedIn() and waits until its
 * name view shows NAME. That marks the profile reply as applied, so every later assertion reads
 * server data. Saved edits are checked by reading server().branch() back. Address suggestions are
 * checked by typing into the AutoCompleteTextView and moving the main looper's clock on.
 */
package com.quanenix.kkAfricanFood;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.AutoCompleteTextView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.quanenix.kkAfricanFood.acitivity.UserProfile;
import com.quanenix.kkAfricanFood.acitivity.UserProfileEdit;
import com.quanenix.kkAfricanFood.utils.Constant;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowListPopupWindow;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ProfileTest extends AppTestBase {
    private static final String NAME = "Riverside Kitchen";

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private Activity open(Class<? extends Activity> screen, int nameView) {
        loggedIn();
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        // The name view is the marker for loading: until it equals NAME, the other fields may
        // still be empty.
        waitFor(() -> text(activity, nameView).equals(NAME));
        return activity;
    }

    private Activity edit() {
        return open(UserProfileEdit.class, R.id.etFirstName);
    }

    @Test
    public void profileShowsBranchFromServer() {
        Activity profile = open(UserProfile.class, R.id.tvFirstName);
        // The screen uses person-named views for branch fields; tvLastName shows the address line.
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
        // The toast comes from the screen's own check. The name on the server staying NAME shows
        // that no change got through.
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
        // A field that is not edited keeps its value on the server.
        assertEquals("0700123456", server().branch().get("contact_number1").getAsString());
    }

    @Test
    public void typedAddressBringsSuggestions() {
        AutoCompleteTextView address = edit().findViewById(R.id.etAddress);
        ListAdapter suggestions = address.getAdapter();
        address.setText("accra");
        // Moves the main looper's clock on 500 ms, so that work posted with a delay up to that
        // long runs. The reply then comes without the clock, which waitFor polls for.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // 3 is the count the adapter gives for "accra"; only the first two rows are checked by
        // name.
        waitFor(() -> suggestions.getCount() == 3);
        assertEquals("Osu, Accra, Ghana", suggestions.getItem(0));
        assertEquals("Adabraka, Accra, Ghana", suggestions.getItem(1));

        address.setText("timbuktu");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // Text that no place contains leaves the adapter empty, replacing the earlier rows.
        waitFor(() -> suggestions.getCount() == 0);
    }

    @Test
    public void typingOnWhileListIsOpenShowsNewSuggestionsAndPickFillsField() {
        // As on a device, the screen's window is visible and focused, so the suggestion list opens.
        System.setProperty("robolectric.areWindowsMarkedVisible", "true");
        try {
            loggedIn();
            // AutoCompleteTextView opens its list only when it has focus and its window has focus,
            // hence windowFocusChanged(true) here and requestFocus() below.
            Activity edit = Robolectric.buildActivity(UserProfileEdit.class).setup().windowFocusChanged(true).get();
            waitFor(() -> text(edit, R.id.etFirstName).equals(NAME));
            AutoCompleteTextView address = edit.findViewById(R.id.etAddress);
            address.requestFocus();
            address.setText("accra");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            // Polls the open list's laid-out rows until the first lookup's result is drawn.
            waitFor(() -> shown(address).contains("Osu, Accra, Ghana"));

            // New text while the list is still open must replace the rows in place. For "lagos"
            // that gives two places and a last row with the service's note.
            address.setText("lagos");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            waitFor(() -> shown(address).equals(Arrays.asList("Lagos Island, Lagos, Nigeria",
                    "Lekki Phase 1, Lagos, Nigeria", "Suggestions from the places service")));
            ListView rows = ShadowListPopupWindow.getLatestListPopupWindow().getListView();
            // Clicks the second row, position 1. The field must then hold that row's place text.
            rows.performItemClick(rows.getChildAt(1), 1, 1);
            assertEquals("Lekki Phase 1, Lagos, Nigeria", address.getText().toString());
        } finally {
            // Clearing the property in finally keeps the default for the tests that run after,
            // even when this one fails.
            System.clearProperty("robolectric.areWindowsMarkedVisible");
        }
    }

    /** The rows that the open suggestion list draws; none while it is closed. */
    private static List<String> shown(AutoCompleteTextView address) {
        List<String> rows = new ArrayList<>();
        // With the list closed there is nothing to read. getChildCount counts only the rows laid
        // out, not every item.
        ListView list = address.isPopupShowing() ? ShadowListPopupWindow.getLatestListPopupWindow().getListView() : null;
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            rows.add(((TextView) list.getChildAt(i).findViewById(R.id.autocompleteText)).getText().toString());
        }
        return rows;
    }
}
