/*
 * Renders report orders as rows of an Android list view and lets callers refresh it through
 * notifyChanges, which calls notifyDataSetChanged. When no recycled row is given, getView inflates
 * report_order_item and looks up its views. It also sets header labels, applies FontFunctions'
 * Lato_Regular, and sets right or left gravity on three value fields according to the session
 * language. A recycled row instead yields its holder from the tag. Each call then fills name,
 * order number, date-time, total, delivery status and payment type from the order at that
 * position, and stores the holder in the row's tag.
 */
package com.quanenix.kkAfricanFood.adapter;

import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quanenix.kkAfricanFood.R;
import com.quanenix.kkAfricanFood.api.ReportApi;
import com.quanenix.kkAfricanFood.utils.Constant;
import com.quanenix.kkAfricanFood.utils.FontFunctions;
import com.quanenix.kkAfricanFood.utils.SessionManager;
import com.quanenix.kkAfricanFood.utils.StatusEnum;

import java.util.List;

public class ReportAdapter extends BaseAdapter implements BaseAdapterInterface {
    private LayoutInflater inflater;
    private Context context;
    /**
     * The caller's list, held without copying; getCount and getView read it live, and rows redraw
     * from it once notifyChanges is called.
     */
    List<com.quanenix.kkAfricanFood.api.ReportApi.Datum> userOrders;

    public ReportAdapter(Context mainActivity, List<ReportApi.Datum> userOrders) {
        context = mainActivity;
        this.userOrders = userOrders;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return userOrders.size();
    }

    @Override
    public Object getItem(int i) {
        return userOrders.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Returns the position itself, so an id names a place in the list, not a particular order.
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        // A holder is created on every call, but on the reuse path it is replaced by the one from
        // the tag.
        ViewHolder viewHolder = new ViewHolder();
        if (view == null) {
            // Passing the parent with attachToRoot false keeps the root's layout params without
            // adding the row to the list yet.
            view = inflater.inflate(R.layout.report_order_item, viewGroup, false);
            viewHolder.lv_customer_name = (TextView) view.findViewById(R.id.lv_customer_name);
            viewHolder.lv_order_id = (TextView) view.findViewById(R.id.lv_order_id);
            viewHolder.lv_payment_type = (TextView) view.findViewById(R.id.lv_payment_type);
            viewHolder.lv_date_time = (TextView) view.findViewById(R.id.lv_date_time);
            viewHolder.lv_total_amount = (TextView) view.findViewById(R.id.lv_total_amount);
            viewHolder.lv_delivery_status = (TextView) view.findViewById(R.id.lv_delivery_status);

            viewHolder.txt_order_id = (TextView) view.findViewById(R.id.txt_order_id);
            viewHolder.txt_customer_name = (TextView) view.findViewById(R.id.txt_customer_name);
            viewHolder.txt_payment_type = (TextView) view.findViewById(R.id.txt_payment_type);
            viewHolder.txt_date_and_time = view.findViewById(R.id.txt_date_and_time);
            viewHolder.txt_order_total = view.findViewById(R.id.txt_order_total);
            viewHolder.delivery_status = (TextView) view.findViewById(R.id.delivery_status);

            viewHolder.txt_order_id.setText(Constant.order_id);
            viewHolder.txt_customer_name.setText(Constant.customer_name);
            viewHolder.txt_payment_type.setText(Constant.paymen_type);
            viewHolder.txt_date_and_time.setText(Constant.date_and_time);
            viewHolder.txt_order_total.setText(Constant.order_total);
            viewHolder.delivery_status.setText(Constant.delivery_status);


            // These font calls run once per inflated row; the value fields get the same font again
            // on every bind below.
            FontFunctions.getInstance().Lato_Regular(context, viewHolder.lv_customer_name);
            FontFunctions.getInstance().Lato_Regular(context, viewHolder.lv_order_id);
            FontFunctions.getInstance().Lato_Regular(context, viewHolder.lv_payment_type);
            FontFunctions.getInstance().Lato_Regular(context, viewHolder.lv_date_time);
            FontFunctions.getInstance().Lato_Regular(context, viewHolder.lv_total_amount);
            FontFunctions.getInstance().Lato_Regular(context, viewHolder.lv_delivery_status);
            FontFunctions.getInstance().Lato_Regular(context, viewHolder.txt_order_id);
            FontFunctions.getInstance().Lato_Regular(context, viewHolder.txt_customer_name);
            FontFunctions.getInstance().Lato_Regular(context, viewHolder.txt_payment_type);
            FontFunctions.getInstance().Lato_Regular(context, viewHolder.txt_order_total);
            FontFunctions.getInstance().Lato_Regular(context, viewHolder.delivery_status);


            // Gravity is set only for order id, name and total, and only when the row is first
            // inflated, so a recycled row keeps its earlier setting.
            if (SessionManager.getInstance().getLanguageCode().equals("ar")) {

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {

                    viewHolder.lv_order_id.setGravity(Gravity.RIGHT);
                    viewHolder.lv_customer_name.setGravity(Gravity.RIGHT);
                    viewHolder.lv_total_amount.setGravity(Gravity.RIGHT);

                }
            } else {

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {

                    viewHolder.lv_order_id.setGravity(Gravity.LEFT);
                    viewHolder.lv_customer_name.setGravity(Gravity.LEFT);
                    viewHolder.lv_total_amount.setGravity(Gravity.LEFT);

                }
            }
        }else{
            // This tag is the holder stored at the end of an earlier getView call for this row
            // view; without that setTag, getTag would return null and the field accesses below
            // would throw.
            viewHolder = (ViewHolder) view.getTag();
        }
        // First and last name joined by one space; concatenation writes a null part as "null".
        viewHolder.lv_customer_name.setText(userOrders.get(i).getUser_first_name() + " " + userOrders.get(i).getUser_last_name());
        viewHolder.lv_order_id.setText(userOrders.get(i).getOrder_number());
        // Date-time is shown as the text returned, with no formatting.
        viewHolder.lv_date_time.setText(userOrders.get(i).getOrder_date_time());
        // No separator between the currency code and the total.
        viewHolder.lv_total_amount.setText(Constant.currency_code + userOrders.get(i).getOrder_total());

        // These fonts are reapplied on each bind, including to views a freshly inflated row
        // already set.
        FontFunctions.getInstance().Lato_Regular(context, viewHolder.lv_order_id);
        FontFunctions.getInstance().Lato_Regular(context, viewHolder.lv_customer_name);
        FontFunctions.getInstance().Lato_Regular(context, viewHolder.lv_payment_type);
        FontFunctions.getInstance().Lato_Regular(context, viewHolder.lv_date_time);
        FontFunctions.getInstance().Lato_Regular(context, viewHolder.lv_total_amount);
        FontFunctions.getInstance().Lato_Regular(context, viewHolder.lv_delivery_status);
        // No fallback text: a status matching no StatusEnum value leaves a recycled row showing
        // its previous status.
        if (userOrders.get(i).getOrder_status().equals(StatusEnum.Pending.getValue())) {
            viewHolder.lv_delivery_status.setText(Constant.pending);

        } else if (userOrders.get(i).getOrder_status().equals(StatusEnum.Accepted.getValue())) {
            viewHolder.lv_delivery_status.setText(Constant.accepted);

        } else if (userOrders.get(i).getOrder_status().equals(StatusEnum.Prepared.getValue())) {
            viewHolder.lv_delivery_status.setText(Constant.prepared);

        } else if (userOrders.get(i).getOrder_status().equals(StatusEnum.ON_THE_WAY.getValue())) {
            viewHolder.lv_delivery_status.setText(Constant.on_the_way);

        } else if (userOrders.get(i).getOrder_status().equals(StatusEnum.DELIVERED.getValue())) {
            viewHolder.lv_delivery_status.setText(Constant.delivered);

        } else if (userOrders.get(i).getOrder_status().equals(StatusEnum.REJECTED.getValue())) {
            viewHolder.lv_delivery_status.setText(Constant.rejected);

        }
        else if (userOrders.get(i).getOrder_status().equals(StatusEnum.DELIVERY_BOY_ASSIGNED.getValue())) {
            viewHolder.lv_delivery_status.setText(Constant.delivery_boy_assigned);

        }

        else if (userOrders.get(i).getOrder_status().equals(StatusEnum.DELIVERY_BOY_ACCEPTED.getValue())) {
            viewHolder.lv_delivery_status.setText(Constant.delivery_boy_accepted);

        }

        else if (userOrders.get(i).getOrder_status().equals(StatusEnum.DELIVERY_BOY_REJECTED.getValue())) {
            viewHolder.lv_delivery_status.setText(Constant.delivery_boy_rejected);

        }

        // Payment option 0 shows the paymentTypeCOD label and 1 the paymentTypeOnline label; any
        // other value keeps the old text.
        if (userOrders.get(i).getPayment_option().equals(0)) {
            viewHolder.lv_payment_type.setText(Constant.paymentTypeCOD);

        } else if (userOrders.get(i).getPayment_option().equals(1)) {
            viewHolder.lv_payment_type.setText(Constant.paymentTypeOnline);

        }


        // Set after every bind, including the first, so the next reuse of this row view finds its
        // holder.
        view.setTag(viewHolder);
        return view;
    }

    @Override
    public void notifyChanges() {
        notifyDataSetChanged();
    }

    /**
     * Plain holder of the row's views; every field is filled only in the inflation branch of
     * getView.
     */
    public class ViewHolder {
        public TextView lv_customer_name, lv_order_id, lv_payment_type, lv_date_time, lv_total_amount, lv_delivery_status;
        public TextView txt_customer_name, txt_order_id, txt_payment_type, txt_date_and_time, txt_order_total, delivery_status;
    }
}
