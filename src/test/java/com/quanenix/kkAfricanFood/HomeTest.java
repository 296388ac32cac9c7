/*
 * Tests HomeActivity, the order list of a logged-in branch, against VendorApiStub. Screens are
 * opened through open so that close can tear each one down, and home waits until the first fetch
 * lists the two new orders. Tests change order states on the server with setStatus, trigger a
 * reload by tab, refresh icon, one-minute timer or push, and then read the list through orders.
 * Other tests cover the back-press exit, the shop-status dialog, logout, the language change and
 * an offline start.
 */
package com.quanenix.kkAfricanFood;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.onesignal.OSNotification;
import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OneSignal;
import com.quanenix.kkAfricanFood.acitivity.HomeActivity;
import com.quanenix.kkAfricanFood.acitivity.LoginActivity;
import com.quanenix.kkAfricanFood.acitivity.SplashActivity;
import com.quanenix.kkAfricanFood.api.OrdersApi;
import com.quanenix.kkAfricanFood.utils.Constant;
import com.quanenix.kkAfricanFood.utils.SessionManager;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HomeTest extends AppTestBase {
    /**
     * The keys the seeded data shows under the new-orders tab, in the order the screen lists them.
     */
    private static final List<String> NEW = Arrays.asList("ORD-1008", "ORD-1007");
    /**
     * Controllers of every screen a test opened, so that close can tear them down.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    /** Stops the screens, so that none stays registered with the event bus for the next test. */
    @After
    public void close() {
        for (ActivityController<?> c : opened) {
            c.pause().stop().destroy();
        }
    }

    private <T extends Activity> T open(Class<T> type, android.content.Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(c);
        return c.get();
    }

    /** HomeActivity as the logged-in user sees it once its first order fetch has answered. */
    private HomeActivity home() {
        loggedIn();
        HomeActivity h = open(HomeActivity.class, null);
        waitFor(() -> NEW.equals(orders(h)));
        return h;
    }

    /** Order keys in the list the home screen shows. */
    private static List<String> orders(HomeActivity h) {
        List<String> keys = new ArrayList<>();
        ListAdapter a = ((ListView) h.findViewById(R.id.lv_punchedorderview)).getAdapter();
        // The null check covers the time before the first reply sets an adapter, which yields an
        // empty list.
        for (int i = 0; a != null && i < a.getCount(); i++) {
            // Rows on both tabs are read as OrdersApi.Punched_order.
            keys.add(((OrdersApi.Punched_order) a.getItem(i)).getOrder_key());
        }
        return keys;
    }

    private static void setStatus(String order, int status) {
        // Edits the stub's data directly, so the screen sees the change only on its next fetch.
        server().order(order).addProperty("order_status", status);
    }

    @Test
    public void tabsListNewAndAcceptedOrders() {
        HomeActivity h = home();
        click(h, R.id.tvAcceptedOrders);
        // The accepted tab lists five orders, and switching back reloads the two new ones.
        waitFor(() -> Arrays.asList("ORD-1006", "ORD-1005", "ORD-1004", "ORD-1003", "ORD-1002").equals(orders(h)));
        click(h, R.id.tvNewOrders);
        waitFor(() -> NEW.equals(orders(h)));
    }

    @Test
    public void refreshIconAndEveryMinuteReloadNewOrders() {
        HomeActivity h = home();
        click(h, R.id.tvAcceptedOrders);
        waitFor(() -> orders(h).size() == 5);
        // Status 1 moves ORD-1003 into the new orders, so the refresh icon must bring the list to
        // three keys.
        setStatus("ORD-1003", 1);
        click(h, R.id.refresh_activity);
        waitFor(() -> Arrays.asList("ORD-1008", "ORD-1007", "ORD-1003").equals(orders(h)));
        // Status 2 is accepted, so after the minute ORD-1008 drops out of the new orders.
        setStatus("ORD-1008", 2);
        // Advancing the looper by 60 s fires the one-minute reload without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        waitFor(() -> Arrays.asList("ORD-1007", "ORD-1003").equals(orders(h)));
    }

    @Test
    public void recreatedHomeKeepsOneMinuteRefresh() {
        loggedIn();
        ActivityController<HomeActivity> c = Robolectric.buildActivity(HomeActivity.class).setup();
        // recreate destroys and rebuilds the activity. The controller it returns is the one close
        // must tear down.
        opened.add(c.recreate());
        waitFor(() -> NEW.equals(orders(c.get())));
        // Each order load shows a dialog, so counting shown dialogs counts loads. Exactly one more
        // after a minute means only one timer survived the recreation.
        int loads = ShadowDialog.getShownDialogs().size();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("one order load a minute", loads + 1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() {
        HomeActivity h = home();
        // The first Back shows the double-back toast. After 2 s that window has passed, so the
        // second Back only toasts again, and the third Back, within 2 s, finishes the screen.
        h.onBackPressed();
        assertEquals(Constant.doubleback, ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        h.onBackPressed();
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(h.isFinishing());
        h.onBackPressed();
        assertTrue(h.isFinishing());
    }

    @Test
    public void shopStatusDialogShowsAndChangesServerStatus() {
        HomeActivity h = home();
        shadowOf(h).clickMenuItem(R.id.change_status);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView rows = d.getListView();
        // The dialog opens with row 1, the open status, checked. Choosing row 2 and confirming
        // must write 2 to the branch's availability status.
        assertEquals(1, rows.getCheckedItemPosition());
        assertEquals(Constant.open, rows.getAdapter().getItem(1));
        rows.performItemClick(null, 2, 0);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> server().branch().get("branch_availability_status").getAsInt() == 2);
    }

    @Test
    public void logoutClearsSessionAndOpensLogin() {
        HomeActivity h = home();
        shadowOf(h).clickMenuItem(R.id.logout);
        // Finishing marks the end of logout, so the session is read only after it.
        waitFor(h::isFinishing);
        assertEquals("", SessionManager.getInstance().getloginkey(app));
        assertEquals("", SessionManager.getInstance().getVendorname(app));
        assertEquals(LoginActivity.class.getName(), started(h).getComponent().getClassName());
    }

    @Test
    public void pushReceivedReloadsOrdersAndOpenedShowsToast() {
        HomeActivity h = home();
        setStatus("ORD-1003", 1);
        // Calls the handlers the app registered with OneSignal directly, using empty objects. The
        // received handler must reload the list, which now includes ORD-1003.
        OneSignal.receivedHandler().notificationReceived(new OSNotification());
        waitFor(() -> orders(h).contains("ORD-1003"));
        OneSignal.openedHandler().notificationOpened(new OSNotificationOpenResult());
        assertEquals("Notification opened", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void arabicRestartsThroughSplashIntoRightToLeftHome() {
        HomeActivity h = home();
        // Picking Arabic finishes home and starts SplashActivity. After its 4 s, the splash opens
        // a new HomeActivity whose tab label and layout direction reflect the new locale.
        shadowOf(h).clickMenuItem(R.id.language);
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.radioBtnArab).performClick();
        assertTrue(h.isFinishing());
        assertEquals(SplashActivity.class.getName(), started(h).getComponent().getClassName());
        Activity splash = open(SplashActivity.class, started(h));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        HomeActivity arabic = open(HomeActivity.class, started(splash));
        assertEquals("\u0637\u0644\u0628\u0627\u062a \u062c\u062f\u064a\u062f\u0629",
                ((TextView) arabic.findViewById(R.id.tvNewOrders)).getText().toString());
        assertEquals(View.LAYOUT_DIRECTION_RTL, arabic.getWindow().getDecorView().getLayoutDirection());
    }

    @Test
    public void openedOfflineShowsEmptyListThatTheMinuteRefreshFillsOnceOnline() {
        loggedIn();
        // Keeps the previous network so it can be restored before the minute refresh.
        NetworkInfo network = network(null);
        HomeActivity h = open(HomeActivity.class, null);
        // With no network, the screen toasts the internet message and shows the empty-list view
        // instead of fetching.
        assertTrue(ShadowToast.showedToast(Constant.ChkInternet));
        assertEquals(View.VISIBLE, h.findViewById(R.id.list_emptyElement2).getVisibility());
        network(network);
        // The one-minute refresh keeps running after an offline start and fills the list once the
        // network is back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        waitFor(() -> NEW.equals(orders(h)));
    }
}
