/*
 * Fetches the logged-in vendor's orders and shows the punched orders from every returned entry in
 * one list, opening a detail screen when a row is tapped. get_function_punched_neworder runs from
 * onCreateView and again from onResume, so each visit reloads the list. When a reply arrives, the
 * callback rebuilds show_item_punching_list and the adapter together. Item clicks rely on that
 * pairing: the tapped position indexes the same list the adapter displays. A progress dialog is
 * shown before each request and dismissed in both callbacks.
 */
package com.quanenix.kkAfricanFood.acitivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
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
import com.quanenix.kkAfricanFood.adapter.PunchedOrderAdapter;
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

public class Punched_Order_Fragment extends Fragment {
    private ListView PunchedOrderview;
    /**
     * Holds the orders behind the current adapter, so a row position maps straight to its order;
     * it stays null until the first non-empty reply.
     */
    private List<OrdersApi.Punched_order> show_item_punching_list;
    TextView list_emptyElement2;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.punched_order, container, false);


        PunchedOrderview = view.findViewById(R.id.lv_punchedorderview);

        // This runs before the views below are looked up, but the reply is handled later on the
        // callback, so those views are ready by then. onResume also calls it, so the first show
        // sends two requests.
        get_function_punched_neworder();

        list_emptyElement2 = view.findViewById(R.id.list_emptyElement2);
        list_emptyElement2.setText(Constant.no_punched_order_avaliable);
        FontFunctions.getInstance().Sketch(getActivity(), list_emptyElement2);

        // The empty view is used when the adapter is null or has no rows, which is the case while
        // loading and after an empty reply.
        PunchedOrderview.setEmptyView(view.findViewById(R.id.list_emptyElement2));


        PunchedOrderview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // This is only reachable once an adapter exists, and the list was replaced
                // together with it, so the position stays in range.
                OrdersApi.Punched_order punchedorder = show_item_punching_list.get(position);

                Intent intent = new Intent(getActivity(), PunchedOrderDetails.class);
                Gson gson = new Gson();
                // The order goes to PunchedOrderDetails as a JSON string under the key "order".
                // The receiving screen must parse it back into the same type.
                String order = gson.toJson(punchedorder);
                intent.putExtra("order", order);
                startActivity(intent);


            }
        });

        return view;


    }

    @Override
    public void onResume() {
        super.onResume();


        // Each return to this screen fetches the list again, so orders changed elsewhere show up.
        get_function_punched_neworder();

    }


    public void get_function_punched_neworder() {

        // The dialog stays up until onResponse or onFailure dismisses it.
        CustomProgressDialog.getInstance().show(getActivity(), "", Constant.loading);

        OrdersApi mOrdersApi = ApiConfiguration.getInstance().getApiBuilder().create(OrdersApi.class);
        // The request carries the stored login key, the literal "1" and the device id and type
        // from Constant.
        Call<OrdersApi.VendorOrderResponse> call = mOrdersApi.Orders(SessionManager.getInstance().getloginkey(getActivity()), "1", Constant.mDeviceid, Constant.mDeviceType);
        call.enqueue(new Callback<OrdersApi.VendorOrderResponse>() {

            public List<OrdersApi.Item> show_item_punching_product_details_items;

            @Override
            public void onResponse(Call<OrdersApi.VendorOrderResponse> call, Response<OrdersApi.VendorOrderResponse> response) {

                try {
                    CustomProgressDialog.getInstance().dismiss();

                    // A reply that comes after the fragment is detached has no activity to show
                    // in, so it is dropped.
                    if (response.isSuccessful() && getActivity() != null) {
                        // Status is compared with equals, so the body's status must be the Integer
                        // 200; any other value shows the error toast.
                        if (response.body().getStatus().equals(200)) {

                            // An empty data list takes the old rows away.
                            if (!response.body().getData().isEmpty()) {
                                int length = response.body().getData().size();
                                int i;
                                // Each pass adds one entry's punched orders, so every entry's
                                // orders get shown.
                                show_item_punching_list = new ArrayList<>();
                                for (i = 0; i < length; ++i) {
                                    show_item_punching_list.addAll(response.body().getData().get(i).getPunched_orders());
                                }
                                // The adapter is stored in a static field on HomeActivity, so
                                // other code can reach the adapter currently shown here.
                                HomeActivity.punchadapter = new PunchedOrderAdapter(getActivity(), show_item_punching_list);
                                PunchedOrderview.setAdapter(HomeActivity.punchadapter);
                            } else {
                                PunchedOrderview.setAdapter(null);
                            }
                        } else {
                            // The dialog was already dismissed above, and dismissing it a second
                            // time here is harmless to the flow.
                            CustomProgressDialog.getInstance().dismiss();
                            Toast.makeText(getActivity(), Constant.response_error, Toast.LENGTH_SHORT).show();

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
                // Failures other than lost connectivity, and any failure once the fragment is
                // detached, only close the dialog.
                if (t instanceof ConnectivityInterceptor.NoConnectivityException && getActivity() != null) {
                    Toast.makeText(getActivity(), Constant.NoInternetConnection, Toast.LENGTH_LONG).show();
                }

            }
        });
    }
}
