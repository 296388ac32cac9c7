/*
 * Turns a list of new orders into rows for an Android list view. getView inflates row_neworder
 * only when no recycled row is offered, keeps its child views in a ViewHolder stored in the row's
 * tag, and on every call fills that holder from the order at the given position. The session's
 * language code is read once per inflated row. For "ar" it sets right-to-left layout with right
 * gravity; otherwise it sets left-to-right with left gravity. Order status and payment status
 * codes are turned into display strings from Constant.
 */
package com.quanenix.kkAfricanFood.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quanenix.kkAfricanFood.R;
import com.quanenix.kkAfricanFood.api.OrdersApi;
import com.quanenix.kkAfricanFood.utils.Constant;
import com.quanenix.kkAfricanFood.utils.SessionManager;
import com.quanenix.kkAfricanFood.utils.StatusEnum;

import java.util.List;

public class NewOrdersAdapter extends BaseAdapter {
    /**
     * The caller's list itself, stored without copying; getCount and getView read it live, so a
     * change to it shows only once the adapter is told to redraw.
     */
    private final List<OrdersApi.New_order> list;
    Activity activity;
    private final LayoutInflater inflater;

    public NewOrdersAdapter(Activity activity, List<OrdersApi.New_order> list) {
        this.activity = activity;
        this.list = list;
        // Fetched once from the activity so every row inflation reuses the same inflater.
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder view;
        // Direction and gravity are set only when a row is first inflated. A recycled row keeps
        // what it got at that time.
        if (convertView == null) {
            // Inflated with a null parent, so layout_ attributes on the root of row_neworder are
            // not turned into layout params here.
            convertView = inflater.inflate(R.layout.row_neworder, null);
            view = new ViewHolder(convertView);
            // Stored so that a recycled row can get its holder back without repeating the
            // findViewById lookups.
            convertView.setTag(view);

            if (SessionManager.getInstance().getLanguageCode().equals("ar")) {

                // setLayoutDirection exists only from API 17; on older devices the row keeps the
                // direction and gravity its XML gives.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {

                    view.ll_neworder_items.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);

                    view.txt_order_id.setGravity(Gravity.RIGHT);
                    view. tv_orderid.setGravity(Gravity.RIGHT);


                    view.txt_customerName.setGravity(Gravity.RIGHT);
                    view.tv_customname.setGravity(Gravity.RIGHT);


                    view.txt_order_time.setGravity(Gravity.RIGHT);
                    view.tv_Order_time.setGravity(Gravity.RIGHT);


                    view.txt_payment.setGravity(Gravity.RIGHT);
                    view.tv_payment.setGravity(Gravity.RIGHT);

                    view.txt_amount.setGravity(Gravity.RIGHT);
                    view.tv_amount.setGravity(Gravity.RIGHT);

                    view.tv_status.setGravity(Gravity.RIGHT);


                }
            } else {

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {

                    view.ll_neworder_items.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);

                    view.txt_order_id.setGravity(Gravity.LEFT);
                    view. tv_orderid.setGravity(Gravity.LEFT);


                    view.txt_customerName.setGravity(Gravity.LEFT);
                    view.tv_customname.setGravity(Gravity.LEFT);


                    view.txt_order_time.setGravity(Gravity.LEFT);
                    view.tv_Order_time.setGravity(Gravity.LEFT);


                    view.txt_payment.setGravity(Gravity.LEFT);
                    view.tv_payment.setGravity(Gravity.LEFT);

                    view.txt_amount.setGravity(Gravity.LEFT);
                    view.tv_amount.setGravity(Gravity.LEFT);

                    view.tv_status.setGravity(Gravity.LEFT);

                }
            }
        } else {
            view = (ViewHolder) convertView.getTag();
        }

        // Prefixes the order number with a hash, so order number 1052 reads "#1052".
        view.tv_orderid.setText("#" + list.get(position).getOrder_number());
        // Joins first and last name with one space; string concatenation turns a null part into
        // the text "null".
        view.tv_customname.setText(list.get(position).getUser_first_name() +" "+ list.get(position).getUser_last_name());
        view.tv_mblnum.setText(String.valueOf(list.get(position).getMobile_number()));

        // The order date-time goes through String.valueOf with no date formatting, so its plain
        // string form is shown.
        view.tv_Order_time.setText(String.valueOf(list.get(position).getOrder_date_time()));
        // Currency code and total are joined with no separator between them.
        view.tv_amount.setText(Constant.currency_code+list.get(position).getOrder_total());
        // The raw status is written first, so a code that none of the branches below matches is
        // still shown as-is rather than leaving old text.
        view.tv_status.setText(""+list.get(position).getOrder_status());
        // Checked in order against each StatusEnum value; the first equal one swaps the raw code
        // for its Constant label.
        if (list.get(position).getOrder_status().equals(StatusEnum.Pending.getValue())){
            view.tv_status.setText(Constant.pending);

        }else if (list.get(position).getOrder_status().equals(StatusEnum.Accepted.getValue())){
            view.tv_status.setText(Constant.accepted);

        }else if (list.get(position).getOrder_status().equals(StatusEnum.Prepared.getValue())){
            view.tv_status.setText(Constant.prepared);

        }else if (list.get(position).getOrder_status().equals(StatusEnum.ON_THE_WAY.getValue())){
            view.tv_status.setText(Constant.on_the_way);

        }else if (list.get(position).getOrder_status().equals(StatusEnum.DELIVERED.getValue())){
            view.tv_status.setText(Constant.delivered);

        }else if (list.get(position).getOrder_status().equals(StatusEnum.REJECTED.getValue())){
            view.tv_status.setText(Constant.rejected);

        }

        else if (list.get(position).getOrder_status().equals(StatusEnum.DELIVERY_BOY_ASSIGNED.getValue())){
            view.tv_status.setText(Constant.delivery_boy_assigned);

        }

        else if (list.get(position).getOrder_status().equals(StatusEnum.DELIVERY_BOY_ACCEPTED.getValue())){
            view.tv_status.setText(Constant.delivery_boy_accepted);

        }

        else if (list.get(position).getOrder_status().equals(StatusEnum.DELIVERY_BOY_REJECTED.getValue())){
            view.tv_status.setText(Constant.delivery_boy_rejected);

        }

        // Codes 1 to 4 map to pending, success, failure and unconfirmed. Any other value writes
        // nothing, so a recycled row keeps the payment text of the order it showed before.
        if (list.get(position).getPayment_status().equals(1)){
            view.tv_payment.setText(Constant.pending);

        }else if (list.get(position).getPayment_status().equals(2)){
            view.tv_payment.setText(Constant.success);

        }else if (list.get(position).getPayment_status().equals(3)){
            view.tv_payment.setText(Constant.failure);

        }

        else if (list.get(position).getPayment_status().equals(4)){
            view.tv_payment.setText(Constant.unconfirmed);

        }


        return convertView;
    }

    /**
     * Holds a row's child views, looked up once per inflation; the constructor also sets the fixed
     * header labels from Constant, so those texts are not rewritten on each bind.
     */
    private class ViewHolder {
        TextView tv_orderid, tv_customname, tv_mblnum, tv_area, tv_branch,
                tv_Order_time,tv_payment,tv_amount, tv_status;

        TextView txt_order_id,txt_customerName,txt_order_time,txt_payment,txt_amount,txt_status ;
        LinearLayout ll_neworder_items;

        public ViewHolder(View view) {
            tv_orderid = view.findViewById(R.id.oid_tv);
            tv_customname = view.findViewById(R.id.cname_tv);
            tv_mblnum = view.findViewById(R.id.mobile_tv);
            tv_area = view.findViewById(R.id.area_tv);
            tv_branch = view.findViewById(R.id.branch_tv);
            tv_Order_time = view.findViewById(R.id.ordertime_tv);
            tv_payment = view.findViewById(R.id.paymemnt_tv);
            tv_amount = view.findViewById(R.id.amount_tv);
            tv_status = view.findViewById(R.id.status_tv);
            txt_order_id = view.findViewById(R.id.txt_order_id);
            txt_customerName=view.findViewById(R.id.txt_customerName);
            txt_order_time=view.findViewById(R.id.txt_order_time);
            txt_payment=view.findViewById(R.id.txt_payment);
            txt_amount=view.findViewById(R.id.txt_amount);
            txt_status=view.findViewById(R.id.txt_status);
            ll_neworder_items=view.findViewById(R.id.ll_neworder_items);




            txt_order_id.setText(Constant.order_id);
            txt_customerName.setText(Constant.customer_name);
            txt_order_time.setText(Constant.order_time);
            txt_payment.setText(Constant.payment);
            txt_amount.setText(Constant.amount);
            txt_status.setText(Constant.status);




        }
    }
}
