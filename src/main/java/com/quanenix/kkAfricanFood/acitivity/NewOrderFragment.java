/*
 * Shows the vendor's new orders in a list and keeps reloading them while the view exists. A load
 * runs on view creation, on every onResume, whenever the 61-second countdown ends, when
 * HomeActivity's refresh control is clicked, and on each local "IncomingRefresh" broadcast. Each
 * load asks OrdersApi for the orders of the stored login key. It then joins the new_order lists of
 * all data entries into show_item_lists and sets a new adapter, also kept in
 * HomeActivity.neworderadapter. Tapping a row opens NewOrdersDetails with that order passed as
 * Gson JSON. The countdown and the receiver are started in onCreateView and stopped in
 * onDestroyView, using the context that onAttach stores.
 */
package com.quanenix.kkAfricanFood.acitivity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.quanenix.kkAfricanFood.R;
import com.quanenix.kkAfricanFood.adapter.NewOrdersAdapter;
import com.quanenix.kkAfricanFood.api.OrdersApi;
import com.quanenix.kkAfricanFood.utils.ApiConfiguration;
import com.quanenix.kkAfricanFood.utils.ConnectivityInterceptor;
import com.quanenix.kkAfricanFood.utils.Constant;
import com.quanenix.kkAfricanFood.utils.CustomProgressDialog;
import com.quanenix.kkAfricanFood.utils.FontFunctions;
import com.quanenix.kkAfricanFood.utils.SessionManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The type Neworder.
 */
public class NewOrderFragment extends Fragment {

    private Context mContext;
    /**
     * The List Adapter items.
     */
    private List<OrdersApi.New_order> show_item_lists;
    /**
     * Holds the countdown now running. Each call to time_count replaces it, and a refresh click or
     * onDestroyView cancels it.
     */
    private CountDownTimer timer;
    /**
     * The List adapterlist
     */
    private ListView NewOrderView;
    /**
     * The list_emptyElement1
     */
    TextView list_emptyElement1;
    /**
     * While the view exists, any local "IncomingRefresh" broadcast reloads the new-order list.
     */
    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            get_function_neworder();
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.neworder, container, false);
        NewOrderView = (ListView) view.findViewById(R.id.lv_neworderview);
        list_emptyElement1 = (TextView) view.findViewById(R.id.list_emptyElement1);
        list_emptyElement1.setText(Constant.no_new_order_available);
        FontFunctions.getInstance().Sketch(getActivity(), list_emptyElement1);
        // The ListView shows this TextView when it has no adapter or an empty one, which covers
        // both the first load and the null adapter set for an empty reply.
        NewOrderView.setEmptyView(view.findViewById(R.id.list_emptyElement1));
        get_function_neworder();
        time_count();
        // This registration pairs with the unregister in onDestroyView, so the receiver lives
        // exactly as long as this view.
        LocalBroadcastManager.getInstance(mContext).registerReceiver(mMessageReceiver, new IntentFilter("IncomingRefresh"));
        // refresh_activitys is a static field of HomeActivity, and each new view sets its own
        // listener on it, replacing the previous one.
        HomeActivity.refresh_activitys.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The old timer is cancelled first; otherwise it would still finish, reload and
                // start a second countdown chain next to the new one.
                timer.cancel();
                time_count();
                get_function_neworder();
            }
        });
        NewOrderView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the same list that was handed to the adapter, so the tapped row
                // and the order read here match.
                OrdersApi.New_order itemDetails = show_item_lists.get(position);
                // The stored key is that of the order the vendor opens.
                SessionManager.getInstance().setoutletkey(getActivity(), itemDetails.getOrder_key());
                Intent intent = new Intent(getActivity(), NewOrdersDetails.class);
                Gson gson = new Gson();
                String json = gson.toJson(itemDetails);
                intent.putExtra("order", json);
                startActivity(intent);
            }
        });
    return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Coming back from NewOrdersDetails reloads the list, so an order handled there no longer
        // shows.
        get_function_neworder();
    }

    /**
     * Get function neworder.
     */
    public void get_function_neworder() {
        // With no activity attached, the load is skipped completely, so there is no dialog and no
        // request.
        if (getActivity() != null) {
            CustomProgressDialog.getInstance().show(getActivity(), "", Constant.loading);
            OrdersApi mOrdersApi = ApiConfiguration.getInstance().getApiBuilder().create(OrdersApi.class);
            Call<OrdersApi.VendorOrderResponse> call = mOrdersApi.Orders(SessionManager.getInstance().getloginkey(getActivity()),
                    "1", Constant.mDeviceid, Constant.mDeviceType);
            call.enqueue(new Callback<OrdersApi.VendorOrderResponse>() {
                @Override
                public void onResponse(Call<OrdersApi.VendorOrderResponse> call, Response<OrdersApi.VendorOrderResponse> response) {
                    try {
                        CustomProgressDialog.getInstance().dismiss();
                        // A reply that comes after the fragment is detached has no activity to
                        // show in, so it is dropped.
                        if (response.isSuccessful() && getActivity() != null) {
                            // Each pass adds one data entry's new orders, so every entry is shown.
                            if (!response.body().getData().isEmpty()) {
                                // A fresh list is built on every load, so no orders carry over
                                // from earlier loads. For example, data entries with 2 and 3 new
                                // orders give 5 rows.
                                show_item_lists = new ArrayList<>();
                                for (int j = 0; j < response.body().getData().size(); j++) {
                                    show_item_lists.addAll(response.body().getData().get(j).getNew_order());
                                }
                                HomeActivity.neworderadapter = new NewOrdersAdapter(getActivity(), show_item_lists);
                                NewOrderView.setAdapter(HomeActivity.neworderadapter);
                            } else {
                                // With empty data the old rows are taken away, and the HTTP
                                // message is shown.
                                NewOrderView.setAdapter(null);
                                CustomProgressDialog.getInstance().dismiss();
                                Toast.makeText(getActivity(), response.message(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    } catch (ArrayIndexOutOfBoundsException e) {
                        e.printStackTrace();
                        Log.e("tag", "arrayindexoutofbound: " + e.toString());

                    }
                }

                @Override
                public void onFailure(Call<OrdersApi.VendorOrderResponse> call, Throwable t) {
                    CustomProgressDialog.getInstance().dismiss();
                    // Only connectivity failures produce a toast, and only while the fragment is
                    // attached. Other failures just close the dialog.
                    if (t instanceof ConnectivityInterceptor.NoConnectivityException && getActivity() != null) {
                        Toast.makeText(getActivity(), Constant.NoInternetConnection, Toast.LENGTH_LONG).show();
                    }
                }
            });
        }
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The stored context is the one LocalBroadcastManager uses in onCreateView, onDestroyView
        // and onDetach.
        mContext = context;
    }




    @Override
    public void onDetach() {
        super.onDetach();
        // The receiver was already unregistered in onDestroyView. LocalBroadcastManager does
        // nothing when asked to unregister a receiver it does not hold.
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(mMessageReceiver);
    }

    /**
     * The countdown and the refresh receiver are started with the view, so they end with it; a new
     * view starts its own.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        timer.cancel();
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(mMessageReceiver);
    }

    /**
     * Time count.
     */
    public void time_count() {
        // The countdown runs 61000 ms with ticks every 1000 ms that do nothing. When it finishes,
        // it reloads and calls time_count again, so the list refreshes about every 61 seconds
        // until the timer is cancelled.
        timer = new CountDownTimer(61000, 1000) {
            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                timer.cancel();
                get_function_neworder();
                time_count();
            }
        }.start();
    }

}
