/*
 * Tests PunchedOrderDetails, which loads an order by its order_key extra, against VendorApiStub.
 * details opens the screen and waits until the customer name fills, which marks the order as
 * loaded. A test then taps an action view that the order's status makes visible and checks the
 * status the stub stores. The statuses seen here are 1 pending, 2 accepted, 5 delivered, 6
 * rejected and 7 assigned to a driver.
 */
package com.quanenix.kkAfricanFood;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.quanenix.kkAfricanFood.acitivity.HomeActivity;
import com.quanenix.kkAfricanFood.acitivity.PunchedOrderDetails;
import com.quanenix.kkAfricanFood.utils.Constant;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class OrderDetailsTest extends AppTestBase {

    private PunchedOrderDetails details(Intent intent) {
        loggedIn();
        PunchedOrderDetails d = Robolectric.buildActivity(PunchedOrderDetails.class, intent).setup().get();
        // An empty name means the order fetch has not answered yet.
        waitFor(() -> text(d, R.id.POD_customername1).length() > 0);
        return d;
    }

    private PunchedOrderDetails details(String orderKey) {
        return details(new Intent(app, PunchedOrderDetails.class).putExtra("order_key", orderKey));
    }

    private static String text(Object owner, int id) {
        // Accepts either an activity or a row view, so one helper reads both screen fields and
        // item rows.
        View v = owner instanceof Activity ? ((Activity) owner).findViewById(id) : ((View) owner).findViewById(id);
        return ((TextView) v).getText().toString();
    }

    private static int status(String orderKey) {
        return server().order(orderKey).get("order_status").getAsInt();
    }

    /** Taps the view, which must be on screen, and waits until the screen closes. */
    private static void tapAndWaitClosed(Activity a, int id) {
        // Visibility is asserted first because a hidden view can still be clicked in a test. This
        // proves the order's status offers the action.
        assertEquals(View.VISIBLE, a.findViewById(id).getVisibility());
        click(a, id);
        waitFor(a::isFinishing);
    }

    /**
     * Only opens and fills the dialog. The caller taps submit, so it can retry with other input.
     */
    private Dialog declineDialog(Activity d, String reason, String key) {
        click(d, R.id.layout_decline);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edt_reason)).setText(reason);
        ((EditText) dialog.findViewById(R.id.edt_secret_key)).setText(key);
        return dialog;
    }

    @Test
    public void homeRowOpensDetailsShowingCustomerItemsAndTotal() {
        loggedIn();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ListView list = home.findViewById(R.id.lv_punchedorderview);
        waitFor(() -> list.getAdapter() != null && !list.getAdapter().isEmpty());
        // Clicking the first row's view starts the details screen, which is then built from the
        // started Intent.
        list.getAdapter().getView(0, null, list).performClick();

        Intent intent = started(home);
        assertEquals(PunchedOrderDetails.class.getName(), intent.getComponent().getClassName());
        assertEquals("ORD-1008", intent.getStringExtra("order_key"));
        // Built with the Intent home started, so the screen loads the order_key the row passed.
        PunchedOrderDetails d = details(intent);
        assertEquals("Ama Owusu", text(d, R.id.POD_customername1));
        LinearLayout rows = d.findViewById(R.id.llItemDetails);
        // Heading, two items, the offer and the coupon.
        assertEquals(5, rows.getChildCount());
        assertEquals("Jollof Rice with Chicken\nExtra pepper", text(rows.getChildAt(1), R.id.tvItemName));
        assertEquals("Puff-puff", text(rows.getChildAt(2), R.id.tvItemName));
        // Row 4 is the coupon, shown with its description on a second line.
        assertEquals("WELCOME10\n(10% off a first order)", text(rows.getChildAt(4), R.id.tvItemName));
        assertEquals("£34.35", text(d, R.id.FL_vendor_charge1));
    }

    @Test
    public void acceptPendingOrderSetsAccepted() {
        // ORD-1007 is pending, so the accept view shows, and accepting writes status 2.
        tapAndWaitClosed(details("ORD-1007"), R.id.layout_accept);
        assertEquals(2, status("ORD-1007"));
    }

    @Test
    public void deliveredOnReadyPickupSetsDelivered() {
        // ORD-1006 is ready for pickup, so the delivered view shows, and tapping it writes status
        // 5.
        tapAndWaitClosed(details("ORD-1006"), R.id.llDelivered);
        assertEquals(5, status("ORD-1006"));
    }

    @Test
    public void assignToDriverListsDriversAndAssignsThePickedOne() {
        PunchedOrderDetails d = details("ORD-1005");
        assertEquals(View.VISIBLE, d.findViewById(R.id.llAssignToDriver).getVisibility());
        click(d, R.id.llAssignToDriver);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        ListAdapter drivers = list.getAdapter();
        // Three drivers are listed, and a busy driver's name carries a suffix taken from the
        // stub's data.
        assertEquals(3, drivers.getCount());
        assertEquals("Amara Okafor (Busy)", drivers.getItem(1));
        assertEquals("Tunde Bakare", drivers.getItem(2));

        // Picking row 2 assigns DRV-3. The order gets status 7 and that driver_key, and the driver
        // is marked busy.
        list.performItemClick(null, 2, 2);
        waitFor(d::isFinishing);
        assertEquals(7, status("ORD-1005"));
        assertEquals("DRV-3", server().order("ORD-1005").get("driver_key").getAsString());
        assertEquals("1", server().driver("DRV-3").get("is_busy").getAsString());
    }

    @Test
    public void declineNeedsTheSecretKeyThenRejects() {
        PunchedOrderDetails d = details("ORD-1008");
        // The server refuses a wrong secret key with its message, and the dialog, the screen and
        // status 1 all stay. Retyping the key in the same dialog then succeeds with status 6 and
        // the stored reason.
        Dialog dialog = declineDialog(d, "Out of jollof rice", "1111");
        dialog.findViewById(R.id.rly_Submit).performClick();
        waitForToast("Unauthorized");
        assertTrue(dialog.isShowing());
        assertFalse(d.isFinishing());
        assertEquals(1, status("ORD-1008"));

        ((EditText) dialog.findViewById(R.id.edt_secret_key)).setText("4321");
        dialog.findViewById(R.id.rly_Submit).performClick();
        waitFor(d::isFinishing);
        assertEquals(6, status("ORD-1008"));
        assertEquals("Out of jollof rice", server().order("ORD-1008").get("reject_reason").getAsString());
    }

    @Test
    public void declineDialogAsksForReasonThenKey() {
        PunchedOrderDetails d = details("ORD-1007");
        // A reason of one space counts as none and is checked before the key. With the reason
        // filled, an empty key gets its own message. Neither case sends anything.
        Dialog dialog = declineDialog(d, " ", "4321");
        dialog.findViewById(R.id.rly_Submit).performClick();
        waitForToast(Constant.enter_reason);

        ((EditText) dialog.findViewById(R.id.edt_reason)).setText("Closing early");
        ((EditText) dialog.findViewById(R.id.edt_secret_key)).setText("");
        dialog.findViewById(R.id.rly_Submit).performClick();
        waitForToast(Constant.enter_valid_secret_key);
        assertTrue(dialog.isShowing());
        assertEquals(1, status("ORD-1007"));
    }
}
