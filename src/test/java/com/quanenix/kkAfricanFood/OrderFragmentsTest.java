/*
 * Robolectric tests for the two pager tabs of the home screen, new orders and all orders. tab()
 * builds HomeActivity once per test and keeps it in home. Each call adds a fresh Pager_Adapter
 * fragment into the activity's content view, keeps it in fragment, and returns the tab's list once
 * it has an adapter. The tests check the order numbers each tab lists and what a click on a new
 * order starts and records. They also check that a detached tab stops loading, and that replies
 * reaching a tab after it is removed make nothing throw.
 */
package com.quanenix.kkAfricanFood;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.quanenix.kkAfricanFood.acitivity.HomeActivity;
import com.quanenix.kkAfricanFood.acitivity.NewOrdersDetails;
import com.quanenix.kkAfricanFood.adapter.Pager_Adapter;
import com.quanenix.kkAfricanFood.api.OrdersApi;
import com.quanenix.kkAfricanFood.utils.CustomProgressDialog;
import com.quanenix.kkAfricanFood.utils.SessionManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

public class OrderFragmentsTest extends AppTestBase {

    private HomeActivity home;
    private Fragment fragment;

    /** The pager's fragment at the position, shown in the home screen, and its list once filled. */
    private ListView tab(int position, int listId) {
        loggedIn();
        // The activity is reused, so a second call in the same test adds the next tab to the same
        // home screen.
        if (home == null) {
            home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        }
        fragment = new Pager_Adapter(home.getSupportFragmentManager()).getItem(position);
        // commitNow runs the transaction at once, so the fragment's view exists when it is looked
        // up on the next line.
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ListView list = fragment.getView().findViewById(listId);
        // The tab is filled only once its load answers, and rows() needs the adapter, so waitFor
        // polls until one is set.
        waitFor(() -> list.getAdapter() != null);
        return list;
    }

    /** The order numbers the rows show. */
    private static List<String> rows(ListView list) {
        ListAdapter adapter = list.getAdapter();
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            // A null convertView makes getView build a fresh row for each position, so every order
            // is read, not only the rows laid out on screen.
            shown.add(((TextView) adapter.getView(i, null, list).findViewById(R.id.oid_tv)).getText().toString());
        }
        return shown;
    }

    @Test
    public void pagerTabsListNewAndAllOrders() {
        // Only #1008 and #1007 are new, and the all-orders tab lists all eight from the highest
        // number down.
        assertEquals(List.of("#1008", "#1007"), rows(tab(0, R.id.lv_neworderview)));
        assertEquals(List.of("#1008", "#1007", "#1006", "#1005", "#1004", "#1003", "#1002", "#1001"),
                rows(tab(1, R.id.lv_punchedorderview)));
    }

    @Test
    public void newOrderRowOpensDetailsWithTheOrder() {
        ListView list = tab(0, R.id.lv_neworderview);
        // Position 1 is the second row, #1007; no row view is passed.
        list.performItemClick(null, 1, 0);
        Intent intent = started(home);
        assertEquals(NewOrdersDetails.class.getName(), intent.getComponent().getClassName());
        // The order reaches the details screen as a JSON extra, which Gson maps back to
        // OrdersApi.New_order.
        OrdersApi.New_order order = new Gson().fromJson(intent.getStringExtra("order"), OrdersApi.New_order.class);
        assertEquals("ORD-1007", order.getOrder_key());
        assertEquals("Egusi Soup with Pounded Yam", order.getItems().get(0).getItem_name());
        // Each click overwrites the key in SessionManager: ORD-1007 after row 1, then ORD-1008
        // after row 0.
        assertEquals("ORD-1007", SessionManager.getInstance().getoutletkey(app));
        list.performItemClick(null, 0, 0);
        assertEquals("ORD-1008", SessionManager.getInstance().getoutletkey(app));
    }

    @Test
    public void newOrdersTabStopsReloadingOnceItsViewIsGone() {
        tab(0, R.id.lv_neworderview);
        home.getSupportFragmentManager().beginTransaction().detach(fragment).commitNow();
        // The tab's first load must be over, so that its dialog is not counted below.
        waitFor(() -> !CustomProgressDialog.getInstance().isShowing());
        // The home screen's minute refresh comes a second before the tab's 61 s countdown ends.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        // Each load shows a progress dialog, so the count of dialogs shown so far serves as the
        // count of loads up to this point.
        int loads = ShadowDialog.getShownDialogs().size();
        LocalBroadcastManager.getInstance(home).sendBroadcast(new Intent("IncomingRefresh"));
        // One more second reaches the end of the 61 s countdown, after the push broadcast has been
        // sent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("no load from the tab's countdown or a push", loads, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void repliesThatComeAfterATabIsGoneAreDropped() {
        loggedIn();
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Runs once online and then once offline. offline() is called only on the second pass and
        // stays in force for it.
        for (boolean online : new boolean[] {true, false}) {
            if (!online) {
                offline();
            }
            for (int position = 0; position < 2; position++) {
                // A previous load must be over before the next tab is added, so that replies from
                // different tabs don't overlap.
                waitFor(() -> !CustomProgressDialog.getInstance().isShowing());
                Fragment f = new Pager_Adapter(home.getSupportFragmentManager()).getItem(position);
                home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
                // The tab is removed straight after it is added, so its load answers with no view
                // left. The test has no assertion and passes as long as nothing throws.
                home.getSupportFragmentManager().beginTransaction().remove(f).commitNow();
                waitFor(() -> !CustomProgressDialog.getInstance().isShowing());
            }
        }
    }
}
