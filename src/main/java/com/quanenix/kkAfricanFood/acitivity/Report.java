/*
 * Shows an order report for the logged-in user, filtered by a from date, a to date and a delivery
 * status picked from a dialog, with a footer summing every order total. The date pickers and the
 * status dialog only update fields. getReports reads those fields and sends them when the OK
 * button is pressed. It also runs once on create, while both dates are still empty strings. Each
 * reply replaces the adapter and recomputes the footer. An empty result or a failed call hides the
 * list and footer and shows the no-orders text instead.
 */
package com.quanenix.kkAfricanFood.acitivity;

import android.app.DatePickerDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quanenix.kkAfricanFood.R;
import com.quanenix.kkAfricanFood.adapter.ReportAdapter;
import com.quanenix.kkAfricanFood.api.ReportApi;
import com.quanenix.kkAfricanFood.utils.ApiConfiguration;
import com.quanenix.kkAfricanFood.utils.ConnectivityInterceptor;
import com.quanenix.kkAfricanFood.utils.Constant;
import com.quanenix.kkAfricanFood.utils.CustomProgressDialog;
import com.quanenix.kkAfricanFood.utils.FontFunctions;
import com.quanenix.kkAfricanFood.utils.SessionManager;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class Report extends AppCompatActivity {
    @BindView(R.id.reportlist_view)
    ListView lvUserOrder;
    @BindView(R.id.tv_from_Dateview)
    TextView v_fromDate;
    @BindView(R.id.tv_to_Dateview)
    TextView v_ToDate;
    @BindView(R.id.spinner)
    TextView spnr;
    @BindView(R.id.ok_button)
    ImageButton ok_btn;
    /**
     * Sent as-is by getReports and left empty until a date is picked. The pickers write it as
     * year-month-day, with the month not padded and the day padded to two digits.
     */
    String fromDate;
    @BindView(R.id.lv_footer_detail)
    TextView lv_footer_detail;
    @BindView(R.id.lv_footer)
    TextView lv_footer;
    @BindView(R.id.tv_noorderview)
    TextView noorder_view;
    @BindView(R.id.llTotal)
    LinearLayout footer_layout;
    private NetworkInfo netInfo;
    private ConnectivityManager cm;
    Context context;
    private ReportAdapter mAdapter;
    String output;
    String currentDate;
    private String deliveryStatus;
    int pos;
    /**
     * The index of the tapped status row, with 0 meaning the first row (all). getReports sends it
     * through String.valueOf; before any pick the field is null.
     */
    Integer selectPosition;
    Toolbar toolbar;
    TextView toolbar_title;

    String toDate;
    /**
     * The last data list received, kept together with the adapter built from it.
     */
    List<ReportApi.Datum> reports;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report);
        ButterKnife.bind(this);

        //date
        Calendar c = Calendar.getInstance();
        // The pattern yields year-month-day with two-digit month and day.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        currentDate = df.format(c.getTime());
        // deliveryStatus later holds the tapped row's label text. The request uses selectPosition,
        // not this field.
        deliveryStatus = "0";
        fromDate = "";
        toDate = "";

        context = this;
        cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // This is only a snapshot from onCreate; getReports and the row click query the network
        // again before they use it.
        netInfo = cm.getActiveNetworkInfo();

        toolbar = findViewById(R.id.toolbar);
        // Arabic switches the window to right-to-left and mirrors the back arrow. Layout direction
        // needs API 17, so older devices keep the default direction and icon.
        if (SessionManager.getInstance().getLanguageCode().equals("ar")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
                toolbar.setNavigationIcon(ContextCompat.getDrawable(this, R.drawable.nav_back_arrow_rtl));
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
                toolbar.setNavigationIcon(ContextCompat.getDrawable(this, R.drawable.nav_back_arrow));
            }
        }

        // The first load uses empty from and to dates and whatever selectPosition holds at this
        // point.
        getReports();
        toolbar_title = findViewById(R.id.toolbar_title);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        toolbar_title.setText(Constant.report);

        noorder_view.setText(Constant.noordersfound);
        lv_footer.setText(Constant.total);


        spnr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The order of this list sets the index stored in selectPosition: all is 0,
                // confirmed 1, delivered 2, cancelled 3 and pending 4.
                ArrayList<String> array = new ArrayList<String>();

                array.add(Constant.all);
                array.add(Constant.confirmed);
                array.add(Constant.delivered);
                array.add(Constant.cancelled);
                array.add(Constant.pending);
                final AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);

                // The dialog is created before its list listener is set, so the listener can close
                // the same dialog it lives in.
                final AlertDialog OptionDialog = alertDialog.create();
                View convertView = getLayoutInflater().inflate(R.layout.dialog_show_payment_list, null);

                OptionDialog.setView(convertView);

                OptionDialog.setTitle(Constant.selectdeliverystatus);
                ListView lv = (ListView) convertView.findViewById(R.id.listView1);
                ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, array);
                lv.setAdapter(adapter);


                lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Picking a row only records the choice; no request is sent until OK is
                        // pressed.
                        selectPosition = position;
                        // The tapped row itself; child indexes follow scrolling, positions do not.
                        final TextView tv = (TextView) view;
                        deliveryStatus = tv.getText().toString();
                        spnr.setText(deliveryStatus);
                        OptionDialog.dismiss();
                    }
                });


                OptionDialog.show();

            }
        });


        v_fromDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Calendar c = Calendar.getInstance();
                int mYear = c.get(Calendar.YEAR); // current year
                int mMonth = c.get(Calendar.MONTH); // current month
                int mDay = c.get(Calendar.DAY_OF_MONTH); // current day

                DatePickerDialog datePickerDialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                        // monthOfYear is zero-based, hence the +1. For example, month index 2 and
                        // day 5 give the middle and last parts "3" and "05", since only the day is
                        // padded.
                        String Dates = (year) + "-"
                                + (monthOfYear + 1) + "-"
                                + (dayOfMonth < 10 ? ("0" + dayOfMonth) : dayOfMonth);

                        fromDate = Dates;
                        v_fromDate.setText(Dates);
                    }
                }, mYear, mMonth, mDay);
                datePickerDialog.show();
                // The maximum is set after show, and it limits picks to today or earlier.
                datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());

            }
        });


        v_ToDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Calendar c = Calendar.getInstance();
                int mYear = c.get(Calendar.YEAR); // current year
                int mMonth = c.get(Calendar.MONTH); // current month
                int mDay = c.get(Calendar.DAY_OF_MONTH); // current day

                DatePickerDialog datePickerDialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                        String Dates = (year) + "-"
                                + (monthOfYear + 1) + "-"
                                + (dayOfMonth < 10 ? ("0" + dayOfMonth) : dayOfMonth);

                        // The to date gets the same format and the same today limit as the from
                        // date.
                        toDate = Dates;
                        v_ToDate.setText(Dates);
                    }
                }, mYear, mMonth, mDay);
                datePickerDialog.show();
                datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());

            }
        });


        ok_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // This re-runs the request with the current dates and status index.
                getReports();

            }
        });


        // These labels replace the picked values on screen only. fromDate and toDate themselves
        // stay empty until a date is picked.
        v_fromDate.setText(Constant.fromdate);
        v_ToDate.setText(Constant.todate);
        spnr.setText(Constant.all);

        FontFunctions.getInstance().Lato_Regular(context, v_fromDate);
        FontFunctions.getInstance().Lato_Regular(context, v_ToDate);
        FontFunctions.getInstance().Lato_Regular(context, spnr);
        lvUserOrder.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping a row only checks connectivity and warns when there is no network; it
                // opens nothing.
                cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                netInfo = cm.getActiveNetworkInfo();
                if (netInfo == null) {
                    Toast.makeText(Report.this, Constant.ChkInternet,
                            Toast.LENGTH_LONG).show();
                }
            }
        });


    }

    /**
     * Checks connectivity first. With no active network it only shows a toast and leaves the list
     * as it was. Otherwise it sends the report request and fills the list and footer from the
     * reply.
     */
    private void getReports() {
        cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        netInfo = cm.getActiveNetworkInfo();
        if (netInfo == null) {
            Toast.makeText(Report.this, Constant.ChkInternet,
                    Toast.LENGTH_LONG).show();
        } else {
            CustomProgressDialog.getInstance().show(context, "", Constant.loading);
            ReportApi report = ApiConfiguration.getInstance().getApiBuilder().create(ReportApi.class);
            // The arguments, in order, are the language, the session login key, both dates as
            // stored, and the status index as a string.
            Call<ReportApi.ReportsListResponse> call = report.Report_Call(Constant.mLanguage,SessionManager.getInstance().getloginkey(context), fromDate, toDate, String.valueOf(selectPosition));
            call.enqueue(new retrofit2.Callback<ReportApi.ReportsListResponse>() {
                @Override
                public void onResponse(Call<ReportApi.ReportsListResponse> call, Response<ReportApi.ReportsListResponse> response) {
                    CustomProgressDialog.getInstance().dismiss();
                    // Replies that are not successful or not status 200 leave the previous list
                    // and visibility untouched; only the dialog closes.
                    if (response.isSuccessful() && response.body().getStatus().equals(200)) {

                        reports = response.body().getData();

                        mAdapter = new ReportAdapter(context, reports);
                        lvUserOrder.setAdapter(mAdapter);
                        double total = 0;
                        // Each order total is parsed and added to a running sum. A total that
                        // cannot be parsed counts as 0 and does not stop the loop.
                        for (int count = 0; count < response.body().getData().size(); count++) {
                            double amt = 0;
                            try {
                                amt = Double.parseDouble(response.body().getData().get(count).getOrder_total());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            total = total + amt;
                            // The pattern gives grouped thousands and exactly two decimals. For
                            // example, totals "12.5" and "1222" sum to 1234.5, which formats as
                            // "1,234.50".
                            DecimalFormat myFormatter = new DecimalFormat("#,###.00");
                            output = myFormatter.format(total);
                        }
                        // The currency code is joined to the formatted sum, with no separator
                        // between them.
                        String tot = Constant.currency_code + output;
                        lv_footer_detail.setText(tot);
                        // The list and footer show only when at least one order came back;
                        // otherwise the no-orders text replaces them.
                        if (response.body().getData().size() > 0) {
                            lvUserOrder.setVisibility(View.VISIBLE);
                            noorder_view.setVisibility(View.GONE);
                            footer_layout.setVisibility(View.VISIBLE);
                        } else {
                            noorder_view.setVisibility(View.VISIBLE);
                            lvUserOrder.setVisibility(View.GONE);
                            footer_layout.setVisibility(View.GONE);
                        }


                    }


                }

                @Override
                public void onFailure(Call<ReportApi.ReportsListResponse> call, Throwable t) {
                    t.printStackTrace();
                    CustomProgressDialog.getInstance().dismiss();
                    // Any failure clears the screen to the no-orders state. Only lost connectivity
                    // adds a toast.
                    noorder_view.setVisibility(View.VISIBLE);
                    lvUserOrder.setVisibility(View.GONE);
                    footer_layout.setVisibility(View.GONE);

                    if (t instanceof ConnectivityInterceptor.NoConnectivityException) {
                        Toast.makeText(Report.this, Constant.NoInternetConnection, Toast.LENGTH_LONG).show();
                    }

                }
            });


        }
    }
}
