/*
 * Shows a list of punched orders as clickable rows for an Android list view. getView either takes
 * a recycled row's ViewHolder from its tag or inflates row_punchedorders and builds one. On every
 * call it then reapplies layout direction and gravity from the session language, and fills order
 * number, name, time, amount, order status and payment status from the order at that position.
 * Tapping a row starts PunchedOrderDetails with that order's key as an extra.
 */
package com.quanenix.kkAfricanFood.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quanenix.kkAfricanFood.R;
import com.quanenix.kkAfricanFood.acitivity.PunchedOrderDetails;
import com.quanenix.kkAfricanFood.api.OrdersApi;
import com.quanenix.kkAfricanFood.utils.Constant;
import com.quanenix.kkAfricanFood.utils.SessionManager;
import com.quanenix.kkAfricanFood.utils.StatusEnum;

import java.util.List;

public class PunchedOrderAdapter extends BaseAdapter {
    /**
     * The caller's list, kept without copying; getCount, getView and the click handler all read it
     * directly.
     */
    private final List<OrdersApi.Punched_order> show_item_punching_list;
    Activity activity;
    private final LayoutInflater inflater;

    public PunchedOrderAdapter(Activity activity, List<OrdersApi.Punched_order> list) {
        this.activity = activity;
        this.show_item_punching_list = list;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return show_item_punching_list.size();
    }

    @Override
    public Object getItem(int position) {
        return show_item_punching_list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Returns 0 for each position, so no row has a distinct id.
        return 0;

    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder view;
        if (convertView == null) {
            // A null parent means the root's layout_ attributes in row_punchedorders are not
            // applied as layout params here.
            convertView = inflater.inflate(R.layout.row_punchedorders, null);
            view = new ViewHolder(convertView);
            convertView.setTag(view);
        } else {
            // The holder was put in the tag when this row was first inflated, so no view lookups
            // are repeated.
            view = (ViewHolder) convertView.getTag();
        }

        // Unlike the new-orders list, direction and gravity are set on every bind, so a recycled
        // row picks up a language change made after it was inflated.
        if (SessionManager.getInstance().getLanguageCode().equals("ar")) {

            // setLayoutDirection needs API 17; below it the row keeps the direction and gravity
            // its XML gives.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {

                view.ll_punchorder_items.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);

                view.txt_order_id.setGravity(Gravity.RIGHT);
                view.tv_orderid.setGravity(Gravity.RIGHT);


                view.txt_customer_name.setGravity(Gravity.RIGHT);
                view.tv_customname.setGravity(Gravity.RIGHT);


                view.txt_order_time.setGravity(Gravity.RIGHT);
                view.tv_Order_time.setGravity(Gravity.RIGHT);


                view.txt_payment.setGravity(Gravity.RIGHT);
                view.tv_payment.setGravity(Gravity.RIGHT);

                view.txt_amount.setGravity(Gravity.RIGHT);
                view.tv_amount.setGravity(Gravity.RIGHT);

                view.txt_status.setGravity(Gravity.RIGHT);
                view.tv_status.setGravity(Gravity.RIGHT);


            }
        } else {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {

                view.ll_punchorder_items.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);

                view.txt_order_id.setGravity(Gravity.LEFT);
                view.tv_orderid.setGravity(Gravity.LEFT);


                view.txt_customer_name.setGravity(Gravity.LEFT);
                view.tv_customname.setGravity(Gravity.LEFT);


                view.txt_order_time.setGravity(Gravity.LEFT);
                view.tv_Order_time.setGravity(Gravity.LEFT);


                view.txt_payment.setGravity(Gravity.LEFT);
                view.tv_payment.setGravity(Gravity.LEFT);

                view.txt_amount.setGravity(Gravity.LEFT);
                view.tv_amount.setGravity(Gravity.LEFT);

                view.txt_status.setGravity(Gravity.LEFT);
                view.tv_status.setGravity(Gravity.LEFT);


            }
        }

        // Order number gets a "#" prefix: 1052 shows as "#1052".
        view.tv_orderid.setText("#" + show_item_punching_list.get(position).getOrder_number());
        // First and last name joined by one space; a null part becomes the text "null" through
        // concatenation.
        view.tv_customname.setText(show_item_punching_list.get(position).getUser_first_name() + " " + show_item_punching_list.get(position).getUser_last_name());
        // The order time is shown through String.valueOf with no date formatting.
        view.tv_Order_time.setText(String.valueOf(show_item_punching_list.get(position).getOrder_date_time()));
        // Currency code placed directly before the total, with no space.
        view.tv_amount.setText(Constant.currency_code + show_item_punching_list.get(position).getOrder_total());


        // There is no default text for status; if no StatusEnum value matches, tv_status keeps
        // whatever a recycled row last showed.
        if (show_item_punching_list.get(position).getOrder_status().equals(StatusEnum.Pending.getValue())) {
            view.tv_status.setText(Constant.pending);
        } else if (show_item_punching_list.get(position).getOrder_status().equals(StatusEnum.Accepted.getValue())) {
            view.tv_status.setText(Constant.accepted);
        } else if (show_item_punching_list.get(position).getOrder_status().equals(StatusEnum.Prepared.getValue())) {
            view.tv_status.setText(Constant.prepared);

        } else if (show_item_punching_list.get(position).getOrder_status().equals(StatusEnum.ON_THE_WAY.getValue())) {
            view.tv_status.setText(Constant.on_the_way);

        } else if (show_item_punching_list.get(position).getOrder_status().equals(StatusEnum.DELIVERED.getValue())) {
            view.tv_status.setText(Constant.delivered);

        } else if (show_item_punching_list.get(position).getOrder_status().equals(StatusEnum.REJECTED.getValue())) {
            view.tv_status.setText(Constant.rejected);

        } else if (show_item_punching_list.get(position).getOrder_status().equals(StatusEnum.DELIVERY_BOY_ASSIGNED.getValue())) {
            view.tv_status.setText(Constant.delivery_boy_assigned);

        } else if (show_item_punching_list.get(position).getOrder_status().equals(StatusEnum.DELIVERY_BOY_ACCEPTED.getValue())) {
            view.tv_status.setText(Constant.delivery_boy_accepted);

        } else if (show_item_punching_list.get(position).getOrder_status().equals(StatusEnum.DELIVERY_BOY_REJECTED.getValue())) {
            view.tv_status.setText(Constant.delivery_boy_rejected);

        }

        // Payment codes 1 to 4 map to pending, success, failure and unconfirmed; any other value
        // leaves the previous text in place.
        if (show_item_punching_list.get(position).getPayment_status().equals(1)) {
            view.tv_payment.setText(Constant.pending);

        } else if (show_item_punching_list.get(position).getPayment_status().equals(2)) {
            view.tv_payment.setText(Constant.success);

        } else if (show_item_punching_list.get(position).getPayment_status().equals(3)) {
            view.tv_payment.setText(Constant.failure);

        } else if (show_item_punching_list.get(position).getPayment_status().equals(4)) {
            view.tv_payment.setText(Constant.unconfirmed);

        }
        // A new listener is set on each bind, replacing the one from the row's last position, so a
        // tap always belongs to the order this row now shows.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item is read from the list at tap time by the captured position, not taken
                // from the bind.
                OrdersApi.Punched_order shows_punch_orders = show_item_punching_list.get(position);
                Intent intent = new Intent(activity, PunchedOrderDetails.class);
                // Only the order key travels to the details screen, under the extra name
                // "order_key".
                intent.putExtra("order_key", shows_punch_orders.getOrder_key());
                activity.startActivity(intent);
            }
        });

        return convertView;
    }

    /**
     * Child views looked up once when a row is inflated; the constructor also writes the fixed
     * header labels from Constant, so they are not rewritten on each bind.
     */
    private class ViewHolder {
        TextView tv_orderid, tv_customname, tv_mblnum, tv_area, tv_branch, tv_Order_time, tv_payment, tv_amount, tv_status;
        TextView txt_order_id, txt_customer_name, txt_order_time, txt_payment, txt_amount, txt_status;
        LinearLayout ll_punchorder_items;

        public ViewHolder(View view) {
            tv_orderid = view.findViewById(R.id.oid_tv);
            tv_customname = view.findViewById(R.id.cname_tv);
            tv_Order_time = view.findViewById(R.id.ordertime_tv);
            tv_payment = view.findViewById(R.id.paymemnt_tv);
            tv_amount = view.findViewById(R.id.amount_tv);
            tv_status = view.findViewById(R.id.status_tv);


            txt_order_id = view.findViewById(R.id.txt_order_id);
            txt_customer_name = view.findViewById(R.id.txt_customer_name);
            txt_order_time = view.findViewById(R.id.txt_order_time);
            txt_payment = view.findViewById(R.id.txt_payment);
            txt_amount = view.findViewById(R.id.txt_amount);
            txt_status = view.findViewById(R.id.txt_status);
            ll_punchorder_items = view.findViewById(R.id.ll_punchorder_items);


            txt_order_id.setText(Constant.order_id);
            txt_customer_name.setText(Constant.customer_name);
            txt_order_time.setText(Constant.order_time);
            txt_payment.setText(Constant.payment);
            txt_amount.setText(Constant.amount);
            txt_status.setText(Constant.status);


        }
    }
}
