/*
 * Tests NewOrdersDetails, the screen for one new order. details fetches the branch's new orders
 * through the app's own OrdersApi, picks one by key and passes it to the screen as a Gson JSON
 * extra named order. Accept and decline are driven through their views. Results are read from the
 * status and reject reason the stub stores for the order.
 */
package com.quanenix.kkAfricanFood;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.quanenix.kkAfricanFood.acitivity.NewOrdersDetails;
import com.quanenix.kkAfricanFood.api.OrdersApi;
import com.quanenix.kkAfricanFood.utils.ApiConfiguration;
import com.quanenix.kkAfricanFood.utils.Constant;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class NewOrdersDetailsTest extends AppTestBase {

    /** Starts the screen as NewOrderFragment does, with the order as the app fetched it. */
    private NewOrdersDetails details(String orderKey) throws Exception {
        loggedIn();
        // Uses the app's own API builder, so the fetch reaches the same server the app uses.
        OrdersApi api = ApiConfiguration.getInstance().getApiBuilder().create(OrdersApi.class);
        OrdersApi.New_order order = null;
        // The call runs synchronously on the test thread before the screen exists. Only the
        // new_order list of the first data element is searched.
        for (OrdersApi.New_order o : api.Orders(BRANCH_KEY, "1", Constant.mDeviceid, Constant.mDeviceType)
                .execute().body().getData().get(0).getNew_order()) {
            if (o.getOrder_key().equals(orderKey)) {
                // When no key matches, order stays null and the extra becomes the JSON text null.
                order = o;
            }
        }
        Intent intent = new Intent(app, NewOrdersDetails.class).putExtra("order", new Gson().toJson(order));
        return Robolectric.buildActivity(NewOrdersDetails.class, intent).setup().get();
    }

    private static String text(NewOrdersDetails d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    private static int status(String orderKey) {
        return server().order(orderKey).get("order_status").getAsInt();
    }

    private static Dialog declineWith(NewOrdersDetails d, String reason) {
        // lay2 opens the decline dialog and oks submits it. The dialog is returned so a test can
        // check whether it closed.
        click(d, R.id.lay2);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.tvReviewDesc)).setText(reason);
        dialog.findViewById(R.id.oks).performClick();
        return dialog;
    }

    @Test
    public void showsOrderAndAcceptSetsAcceptedAndCloses() throws Exception {
        NewOrdersDetails d = details("ORD-1008");
        assertEquals("Ama", text(d, R.id.POD_customername));
        // The order id shows the Constant label with the key's digits, so ORD-1008 gives #1008.
        assertEquals("(" + Constant.order_id + " #1008)", text(d, R.id.POd_Orderid));
        assertEquals(2, ((ListView) d.findViewById(R.id.lvOrders)).getAdapter().getCount());
        assertEquals("£34.35", text(d, R.id.FL_vendor_charge));

        // Tapping lay1 accepts the order, which writes status 2 and finishes the screen.
        click(d, R.id.lay1);
        waitFor(d::isFinishing);
        assertEquals(2, status("ORD-1008"));
    }

    @Test
    public void declineWithReasonRejectsAndCloses() throws Exception {
        NewOrdersDetails d = details("ORD-1007");
        Dialog dialog = declineWith(d, "Kitchen closed");
        waitFor(d::isFinishing);
        assertFalse(dialog.isShowing());
        // Status 6 marks a rejected order, and the typed reason is stored with it.
        assertEquals(6, status("ORD-1007"));
        assertEquals("Kitchen closed", server().order("ORD-1007").get("reject_reason").getAsString());
    }

    @Test
    public void declineWithoutReasonWarnsAndKeepsOrder() throws Exception {
        NewOrdersDetails d = details("ORD-1007");
        // An empty reason only toasts a warning. The dialog stays open and the order stays at
        // status 1, so nothing was sent.
        Dialog dialog = declineWith(d, "");
        waitForToast(Constant.plz_fill_the_reason);
        assertTrue(dialog.isShowing());
        assertFalse(d.isFinishing());
        assertEquals(1, status("ORD-1007"));
    }

    @Test
    public void showsOrderTimeAndDeliveryTimeInTheirViews() throws Exception {
        NewOrdersDetails d = details("ORD-1008");
        // The order time and the delivery time from the fetched order go to separate views.
        assertEquals("2026-04-21 12:10", text(d, R.id.POD_order_receivedatetime));
        assertEquals("2026-04-21 12:55", text(d, R.id.tv_delivery_time));
    }
}
