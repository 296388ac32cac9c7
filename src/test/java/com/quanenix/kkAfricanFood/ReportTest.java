/*
 * Robolectric tests for the Report screen, which lists orders with a total and filters them by
 * date range and status. Before each test the screen is opened and waits for all 8 orders.
 * pickDate and pickStatus drive the screen's own dialogs. apply() presses the filter button and
 * waits until the list gets a new adapter, then checks the row count. The expected rows and totals
 * follow from the server's orders and their dates and statuses.
 */
package com.quanenix.kkAfricanFood;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.quanenix.kkAfricanFood.acitivity.Report;
import com.quanenix.kkAfricanFood.api.ReportApi;
import com.quanenix.kkAfricanFood.utils.Constant;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.text.DecimalFormat;

public class ReportTest extends AppTestBase {
    private Activity report;

    @Before
    public void openReport() {
        loggedIn();
        report = Robolectric.buildActivity(Report.class).setup().get();
        // rows() is -1 until an adapter is set, so this waits for the first load to finish with
        // all eight orders.
        waitFor(() -> rows() == 8);
    }

    private ListView list() {
        return report.findViewById(R.id.reportlist_view);
    }

    private int rows() {
        // -1 tells "not loaded" apart from an empty list's 0.
        return list().getAdapter() == null ? -1 : list().getAdapter().getCount();
    }

    private String order(int row) {
        return ((ReportApi.Datum) list().getAdapter().getItem(row)).getOrder_number();
    }

    /** Month is 1-based here; the picker's is 0-based. */
    private void pickDate(int viewId, int year, int month, int day) {
        click(report, viewId);
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The picker's month is 0-based: pickDate(..., 2026, 3, 1) calls updateDate(2026, 2, 1), 1
        // March.
        dialog.updateDate(year, month - 1, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs what the OK click posted, so the date label is set when this returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void pickStatus(int index) {
        click(report, R.id.spinner);
        ListView statuses = ShadowDialog.getLatestDialog().findViewById(R.id.listView1);
        // Waits until all five status rows are laid out, so that getChildAt(index) has a view.
        // Child index equals position only while the list is not scrolled.
        waitFor(() -> statuses.getChildCount() == 5);
        statuses.performItemClick(statuses.getChildAt(index), index, index);
    }

    /** Runs the filter and waits until the list has been replaced. */
    private void apply(int expectedRows) {
        Object before = list().getAdapter();
        click(report, R.id.ok_button);
        // Compares adapter objects, not counts, so a reply with the same number of rows as before
        // still ends the wait.
        waitFor(() -> list().getAdapter() != before);
        assertEquals(expectedRows, rows());
    }

    @Test
    public void listsEveryOrderWithTotal() {
        double total = 0;
        for (int i = 1001; i <= 1008; i++) {
            // The expected total is summed from order_total on the server for ORD-1001 to
            // ORD-1008.
            total += server().order("ORD-" + i).get("order_total").getAsDouble();
        }
        TextView footer = report.findViewById(R.id.lv_footer_detail);
        // "#,###.00" groups thousands and always gives two decimals: 1234.5 shows as "1,234.50",
        // and 0.5 as ".50".
        assertEquals(Constant.currency_code + new DecimalFormat("#,###.00").format(total), footer.getText().toString());
        assertEquals(View.VISIBLE, report.findViewById(R.id.llTotal).getVisibility());
    }

    @Test
    public void dateRangeNarrowsRows() {
        pickDate(R.id.tv_from_Dateview, 2026, 3, 1);
        pickDate(R.id.tv_to_Dateview, 2026, 3, 31);
        // The label's month is not padded and its day is: 1 March 2026 shows as "2026-3-01".
        assertEquals("2026-3-01", ((TextView) report.findViewById(R.id.tv_from_Dateview)).getText().toString());
        // March 2026, both bounds included, gives three orders, #1005 in the first row and #1003
        // in the last, totalling 61.95.
        apply(3);
        assertEquals("1005", order(0));
        assertEquals("1003", order(2));
        assertEquals(Constant.currency_code + "61.95",
                ((TextView) report.findViewById(R.id.lv_footer_detail)).getText().toString());
    }

    @Test
    public void statusFilterNarrowsRows() {
        // Index 2 is the delivered entry; only order 1002 matches.
        pickStatus(2);
        assertEquals(Constant.delivered, ((TextView) report.findViewById(R.id.spinner)).getText().toString());
        apply(1);
        assertEquals("1002", order(0));
    }

    @Test
    @Config(qualifiers = "w320dp-h240dp")
    public void scrolledStatusListPicksTheTappedRow() {
        click(report, R.id.spinner);
        ListView statuses = ShadowDialog.getLatestDialog().findViewById(R.id.listView1);
        statuses.setSelection(4);
        waitFor(() -> statuses.getFirstVisiblePosition() > 0);
        // After scrolling, the last child row holds position 4. Its child index is smaller, so the
        // picked label must come from the position.
        statuses.performItemClick(statuses.getChildAt(statuses.getChildCount() - 1), 4, 4);
        assertEquals(Constant.pending, ((TextView) report.findViewById(R.id.spinner)).getText().toString());
    }

    @Test
    public void filterMatchingNothingShowsNoOrders() {
        // Index 4 is pending; with an upper date of 31 March 2026, no order is expected to match.
        pickStatus(4);
        pickDate(R.id.tv_to_Dateview, 2026, 3, 31);
        apply(0);
        TextView none = report.findViewById(R.id.tv_noorderview);
        assertEquals(View.VISIBLE, none.getVisibility());
        assertEquals(Constant.noordersfound, none.getText().toString());
        assertEquals(View.GONE, list().getVisibility());
        assertEquals(View.GONE, report.findViewById(R.id.llTotal).getVisibility());
    }

    @Test
    public void failedSearchDoesNotHideTotalOfTheNextOne() {
        // network() is given a disconnected Wi-Fi; what it returns is passed back below to restore
        // the connection.
        NetworkInfo network = network(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        // The button is clicked directly, not through apply(), because a failed search sets no new
        // adapter to wait for.
        click(report, R.id.ok_button);
        waitForToast(Constant.NoInternetConnection);
        network(network);
        apply(8);
        // isShown is true only if the footer and all its parents are visible, so it catches a
        // total row left hidden by the failed search.
        assertTrue(report.findViewById(R.id.lv_footer_detail).isShown());
    }
}
