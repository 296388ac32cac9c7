/*
 * Shows the full details of one incoming order and lets the user accept or decline it. onCreate
 * reads the order from the launching intent as JSON, fills the header, address, delivery, payment
 * and fee views from it, and binds its items to a list through the inner
 * PurchasedOrderListAdapter. Accepting sends the Accepted status for the order key at once.
 * Declining first opens a confirmation dialog that requires a typed reason before it sends the
 * Rejected status. After a successful status change the server's message is toasted and the
 * activity finishes.
 */
package com.quanenix.kkAfricanFood.acitivity;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.quanenix.kkAfricanFood.R;
import com.quanenix.kkAfricanFood.api.OrdersApi;
import com.quanenix.kkAfricanFood.api.OrderstatusApi;
import com.quanenix.kkAfricanFood.utils.ApiConfiguration;
import com.quanenix.kkAfricanFood.utils.ConnectivityInterceptor;
import com.quanenix.kkAfricanFood.utils.Constant;
import com.quanenix.kkAfricanFood.utils.CustomProgressDialog;
import com.quanenix.kkAfricanFood.utils.FontFunctions;
import com.quanenix.kkAfricanFood.utils.SessionManager;
import com.quanenix.kkAfricanFood.utils.StatusEnum;
import com.quanenix.kkAfricanFood.utils.Utility;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The order is parsed once in onCreate and captured as a final local by the click handlers, so no
 * field holds it.
 */
public class NewOrdersDetails extends AppCompatActivity {

    private ImageButton imgButtonClose;
    private PurchasedOrderListAdapter mAdapter;
    /**
     * Value views filled from the order; the fixed-label views further down get their text from
     * Constant instead.
     */
    private TextView PRD_customernames, POD_mobiledatas,
            POD_paymenttypes, POD_order_receivedatetimes, POD_areas, POd_Orderids,
            accept_view, decline_view, print_view, deliverytype
            , deliverytime, deliveryfees, vendorfees;
    /**
     * Clickable action rows; the listeners sit on these containers, not on the label TextViews
     * inside them.
     */
    private LinearLayout package_charge_lay, mAcceptLayout, mDeclineLayout, mPrintLayout, promo_code_amt_lay;
    private TextView txtPackageCharge, txtPromocode;
    private TextView vatTaxText, servicetaxText;
    /**
     * The progress dialog comes from CustomProgressDialog.getInstance(), so its isShowing state is
     * checked before each show and dismiss.
     */
    CustomProgressDialog mCustomProgressDialog;
    TextView delivery_address;
    TextView tv_cname;
    TextView tv_mobilenum;
    TextView tv_payment_type;
    TextView tv_order_time;
    TextView txt_delivery_type;
    TextView txt_delivery_time;
    TextView txt_item_detail;
    TextView txt_total_charges;
    private ImageView img_backarrow, tick_image, tick_image2;
    /**
     * Reassigned each time the decline dialog opens, so the ok handler always reads the reason box
     * of the dialog on screen.
     */
    TextView ok, cancel, txt_are_you_sure;
    EditText reason;

    /**
     * Binds every view, sets localized labels and layout direction, then fills the views from the
     * order before wiring the back, print, accept and decline handlers.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.punched_orders_dialog);
        mCustomProgressDialog = CustomProgressDialog.getInstance();
        imgButtonClose = (ImageButton) findViewById(R.id.img_close);
        img_backarrow = (ImageView) findViewById(R.id.POD_backarrow);
        tick_image = (ImageView) findViewById(R.id.tick_image);
        tick_image2 = (ImageView) findViewById(R.id.tick_image2);
        PRD_customernames = (TextView) findViewById(R.id.POD_customername);
        POD_mobiledatas = (TextView) findViewById(R.id.POD_mobiledata);
        POD_paymenttypes = (TextView) findViewById(R.id.POD_paymenttype);
        POD_order_receivedatetimes = (TextView) findViewById(R.id.POD_order_receivedatetime);
        POD_areas = (TextView) findViewById(R.id.POD_area);
        POd_Orderids = (TextView) findViewById(R.id.POd_Orderid);

        accept_view = (TextView) findViewById(R.id.tv_accept);
        decline_view = (TextView) findViewById(R.id.tv_decline);
        print_view = (TextView) findViewById(R.id.tv_print);
        deliveryfees = (TextView) findViewById(R.id.FL_delivery_charge);
        vendorfees = (TextView) findViewById(R.id.FL_vendor_charge);
        vatTaxText = (TextView) findViewById(R.id.vat_tax);
        servicetaxText = (TextView) findViewById(R.id.service_tax);
        txtPackageCharge = (TextView) findViewById(R.id.package_charge);
        txtPromocode = (TextView) findViewById(R.id.promo_code_amt);
        deliverytype = (TextView) findViewById(R.id.tv_delivery_type);
        deliverytime = (TextView) findViewById(R.id.tv_delivery_time);
        ListView listView = (ListView) findViewById(R.id.lvOrders);
        package_charge_lay = (LinearLayout) findViewById(R.id.package_charge_lay);
        promo_code_amt_lay = (LinearLayout) findViewById(R.id.promo_code_amt_lay);
        mAcceptLayout = (LinearLayout) findViewById(R.id.lay1);
        mDeclineLayout = (LinearLayout) findViewById(R.id.lay2);
        mPrintLayout = (LinearLayout) findViewById(R.id.lay3);
        tv_cname = (TextView) findViewById(R.id.tv_cname);
        tv_mobilenum = (TextView) findViewById(R.id.tv_mobilenum);
        tv_payment_type = (TextView) findViewById(R.id.tv_payment_type);
        tv_order_time = (TextView) findViewById(R.id.tv_order_time);
        txt_delivery_type = (TextView) findViewById(R.id.txt_delivery_type);
        txt_delivery_time = (TextView) findViewById(R.id.txt_delivery_time);
        delivery_address = (TextView) findViewById(R.id.delivery_address);
        txt_item_detail = (TextView) findViewById(R.id.txt_item_detail);
        txt_total_charges = (TextView) findViewById(R.id.txt_total_charges);

        // < --------------- lang --------------- >
        accept_view.setText(Constant.accept);
        // Labels come from Constant rather than string resources, so the shown language follows
        // whatever Constant currently holds.
        decline_view.setText(Constant.decline);
        tv_cname.setText(Constant.customer_name);
        tv_mobilenum.setText(Constant.mobile_number);
        tv_payment_type.setText(Constant.paymen_type);
        tv_order_time.setText(Constant.order_time);
        txt_delivery_type.setText(Constant.delivery_type);
        txt_delivery_time.setText(Constant.delivery_time);
        delivery_address.setText(Constant.delivery_address);
        txt_item_detail.setText(Constant.item_detail);
        txt_total_charges.setText(Constant.total_charges);

        // < --------------- lang --------------- >

        // ---- For RTL ---- //
        if (SessionManager.getInstance().getLanguageCode().equals("ar")) {
            // Layout direction exists only from API 17 (JELLY_BEAN_MR1), so older devices keep the
            // layout's own direction and gravity. Language code "ar" gives right-to-left with the
            // customer name right-aligned; any other code gives left-to-right.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
                PRD_customernames.setGravity(Gravity.RIGHT);
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
                PRD_customernames.setGravity(Gravity.LEFT);

            }
        }
        // Precondition: the launching intent must carry an "order" extra holding a JSON
        // OrdersApi.New_order; Gson returns null for a null string, and every later order access
        // depends on it.
        String orderString = getIntent().getStringExtra("order");
        Gson gson = new Gson();

        final OrdersApi.New_order order = gson.fromJson(orderString, OrdersApi.New_order.class);

        // Appending "" turns the value into text; a null field shows as the string "null".
        POD_mobiledatas.setText(order.getMobile_number() + "");
        PRD_customernames.setText(order.getUser_first_name() + "");

        // Only the first address in the list is used, its six parts joined with newlines. An empty
        // list hides both the address label and the value.
        if (order.getUser_address().size() > 0) {
            POD_areas.setText(order.getUser_address().get(0).getAddress_line1() + "\n" + order.getUser_address().get(0).getAddress_line2() + "\n"
                    + order.getUser_address().get(0).getArea() + "\n" + order.getUser_address().get(0).getCity() + "\n"
                    + order.getUser_address().get(0).getCountry() + "\n" + order.getUser_address().get(0).getZip_code());
        } else {
            POD_areas.setVisibility(View.GONE);
            delivery_address.setVisibility(View.GONE);
        }
        // Order type 1 means delivery; any other value, including 0, shows pickup.
        if (order.getOrder_type().equals(1)) {
            deliverytype.setText(Constant.delivery);
        } else {
            deliverytype.setText(Constant.pickup);
        }
        // Payment option 1 to 4 map to pending, success, failure and unconfirmed. Any other value
        // leaves the view's layout text in place.
        if (order.getPayment_option().equals(1)) {
            POD_paymenttypes.setText(Constant.pending);
        } else if (order.getPayment_option().equals(2)) {
            POD_paymenttypes.setText(Constant.success);
        } else if (order.getPayment_option().equals(3)) {
            POD_paymenttypes.setText(Constant.failure);
        } else if (order.getPayment_option().equals(4)) {
            POD_paymenttypes.setText(Constant.unconfirmed);
        }

        deliverytime.setText(order.getPickup_delivery_date_time());
        POD_order_receivedatetimes.setText(order.getOrder_date_time());

        String packagefee = "0";
        String promoamt = "0";
        String vat = "0";
        String servicetax = "0";
        if (Double.parseDouble(packagefee) < 1) {
            package_charge_lay.setVisibility(View.GONE);
        } else {
            txtPackageCharge.setText(Constant.currency_code + packagefee);
            package_charge_lay.setVisibility(View.VISIBLE);
        }
        if (Double.parseDouble(promoamt) < 1) {
            promo_code_amt_lay.setVisibility(View.GONE);
        } else {
            txtPromocode.setText(Constant.currency_code + promoamt);
            promo_code_amt_lay.setVisibility(View.VISIBLE);
        }

        if (Double.parseDouble(vat) < 1) {
            vatTaxText.setVisibility(View.GONE);
        } else {
            vatTaxText.setText(Constant.currency_code + vat);
            vatTaxText.setVisibility(View.VISIBLE);
        }
        if (Double.parseDouble(servicetax) < 1) {
            servicetaxText.setVisibility(View.GONE);

        } else {
            servicetaxText.setVisibility(View.VISIBLE);
            servicetaxText.setText(Constant.currency_code + servicetax);
        }
        // Each amount is prefixed with Constant.currency_code by plain string concatenation, with
        // no number formatting.
        deliveryfees.setText(Constant.currency_code + order.getDelivery_fee());
        vendorfees.setText(Constant.currency_code + order.getOrder_total());
        // Example: order number 42 renders as "(" + the order_id label + " #42)".
        POd_Orderids.setText("(" + Constant.order_id + " #" + order.getOrder_number() + ")");
        img_backarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                finish();
            }
        });
        // Returning true only for ACTION_MOVE consumes drags so the list itself never scrolls.
        // Taps and other actions return false and go through normal handling.
        listView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Prevent list view from scrolling
                return (event.getAction() == MotionEvent.ACTION_MOVE);
            }
        });
        // Bind data to listview
        mAdapter = new PurchasedOrderListAdapter(this, order.getItems());
        // Scrolling inside the list is off, so the Utility call that follows is relied on to size
        // the ListView from its rows.
        listView.setAdapter(mAdapter);
        listView.setScrollContainer(false);
        Utility.setListViewHeightBasedOnChildren(listView);

        // Accept needs no confirmation: a tap sends the status change straight away.
        mAcceptLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The check stops a second tap from showing the shared dialog again while a
                // request is already pending.
                if (!mCustomProgressDialog.isShowing()) {
                    mCustomProgressDialog.show(NewOrdersDetails.this, "", Constant.loading);
                }
                final OrderstatusApi orderStatusApi = ApiConfiguration.getInstance().getApiBuilder().create(OrderstatusApi.class);
                // The status is sent as a string by appending "" to the enum value. The login key
                // from SessionManager identifies the session, and the order key identifies the
                // order.
                Call<OrderstatusApi.OrderStatusResponse> call = orderStatusApi.change_order_status(SessionManager.getInstance().getloginkey(NewOrdersDetails.this)
                        , order.getOrder_key(), StatusEnum.Accepted.getValue() + "");
                // enqueue runs the request off the main thread; Retrofit on Android delivers these
                // callbacks on the main thread, so the Toasts and finish() are called there.
                call.enqueue(new Callback<OrderstatusApi.OrderStatusResponse>() {
                    @Override
                    public void onResponse(Call<OrderstatusApi.OrderStatusResponse> call, Response<OrderstatusApi.OrderStatusResponse> response) {
                        // The progress dialog is dismissed on every path, success, non-2xx
                        // response or failure, so it never stays on screen after the call ends.
                        if (response.isSuccessful()) {
                            if (mCustomProgressDialog.isShowing()) {
                                mCustomProgressDialog.dismiss();
                            }
                            // The toast shows the server's own message text, and finish() returns
                            // to the previous screen.
                            Toast.makeText(NewOrdersDetails.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                            finish();
                        } else {
                            if (mCustomProgressDialog.isShowing()) {
                                mCustomProgressDialog.dismiss();
                            }
                        }
                    }

                    // Covers transport errors, where no HTTP response arrived at all.
                    @Override
                    public void onFailure(Call<OrderstatusApi.OrderStatusResponse> call, Throwable t) {
                        if (mCustomProgressDialog.isShowing()) {
                            mCustomProgressDialog.dismiss();
                        }
                        // A NoConnectivityException from the ConnectivityInterceptor shows the
                        // localized no-internet text. Any other throwable shows its toString()
                        // output.
                        if (t instanceof ConnectivityInterceptor.NoConnectivityException) {
                            Toast.makeText(NewOrdersDetails.this, Constant.NoInternetConnection, Toast.LENGTH_LONG).show();
                        } else {
                            Toast.makeText(NewOrdersDetails.this, t.toString(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        });


        // Tapping the print label only closes the activity.
        print_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        // Decline builds a fresh dialog on each tap and wires its yes and no buttons before
        // showing it.
        mDeclineLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog layout supplies the confirmation text, a TextInputLayout holding the
                // reason box, and yes and no labels.
                final Dialog dialog = new Dialog(NewOrdersDetails.this);
                dialog.setContentView(R.layout.dialog_restaurant_review);
                Window window = dialog.getWindow();
                // Width matches the screen and height wraps the content; these are set on the
                // dialog's Window before it is shown.
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                window.setGravity(Gravity.CENTER);
                // Non-cancelable, so back and outside taps do nothing and only the no button
                // closes it.
                dialog.setCancelable(false);
                cancel = (TextView) dialog.findViewById(R.id.cancals);
                ok = (TextView) dialog.findViewById(R.id.oks);
                txt_are_you_sure = (TextView) dialog.findViewById(R.id.txt_are_you_sure);
                reason = (EditText) dialog.findViewById(R.id.tvReviewDesc);
                final TextInputLayout tilFirstName = (TextInputLayout) dialog.findViewById(R.id.tilFirstName);

                // The reason hint is set on the TextInputLayout, not the EditText, so it floats as
                // a label above the typed text.
                txt_are_you_sure.setText(Constant.txt_are_you_sure_want_to_decline);
                tilFirstName.setHint(Constant.reason);
                cancel.setText(Constant.no);
                ok.setText(Constant.yes);

                // Custom typefaces are applied per view through the FontFunctions singleton.
                FontFunctions.getInstance().Sketch(NewOrdersDetails.this, cancel);
                FontFunctions.getInstance().Sketch(NewOrdersDetails.this, ok);
                FontFunctions.getInstance().Sketch(NewOrdersDetails.this, txt_are_you_sure);
                FontFunctions.getInstance().Lato_Regular(NewOrdersDetails.this, reason);

                ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The request is sent only when the reason text is non-empty; otherwise a
                        // prompt toast shows and the dialog stays open.
                        if (reason.getText().toString() != null && !reason.getText().toString().isEmpty()) {
                            final OrderstatusApi orderStatusApi = ApiConfiguration.getInstance().getApiBuilder().create(OrderstatusApi.class);
                            // Declining uses the same call as accepting, with the Rejected status
                            // and the typed reason.
                            Call<OrderstatusApi.OrderStatusResponse> call = orderStatusApi.change_order_status(SessionManager.getInstance().getloginkey(NewOrdersDetails.this)
                                    , order.getOrder_key(), StatusEnum.REJECTED.getValue() + "", reason.getText().toString());
                            // Unlike accept, this path shows no progress dialog; the decline
                            // dialog stays visible until a response or failure dismisses it.
                            call.enqueue(new Callback<OrderstatusApi.OrderStatusResponse>() {
                                @Override
                                public void onResponse(Call<OrderstatusApi.OrderStatusResponse> call, Response<OrderstatusApi.OrderStatusResponse> response) {
                                    // The dialog is dismissed before the status check, so it
                                    // closes on success and error responses alike. Only a
                                    // successful response toasts and finishes.
                                    dialog.dismiss();
                                    if (response.isSuccessful()) {
                                        Toast.makeText(NewOrdersDetails.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                                        finish();
                                    }
                                }

                                @Override
                                public void onFailure(Call<OrderstatusApi.OrderStatusResponse> call, Throwable t) {
                                    // Failure also closes the dialog, so a retry means opening
                                    // decline again and retyping the reason.
                                    dialog.dismiss();
                                    if (t instanceof ConnectivityInterceptor.NoConnectivityException) {
                                        Toast.makeText(NewOrdersDetails.this, Constant.NoInternetConnection, Toast.LENGTH_LONG).show();
                                    } else {
                                        Toast.makeText(NewOrdersDetails.this, t.toString(), Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });

                        } else {
                            // An empty reason keeps the dialog open so the user can type one and
                            // press yes again.
                            Toast.makeText(NewOrdersDetails.this, Constant.plz_fill_the_reason, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                // cancel() closes the dialog without sending anything.
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.cancel();

                    }
                });

                // The dialog is shown only after all its listeners are set.
                dialog.show();
            }
        });

    }

    /**
     * Renders each order item as a row with name, ingredients, quantity, unit price and total,
     * reusing recycled row views through a ViewHolder stored in each view's tag.
     */
    public class PurchasedOrderListAdapter extends BaseAdapter {
        private final Context context;

        /**
         * Kept by reference and never copied or changed here. getCount reads its size, so it must
         * not be null.
         */
        private final List<OrdersApi.Item> items;
        /**
         * Holds only the holder of the row most recently bound; the per-view tag is what ties each
         * row to its own holder.
         */
        private ViewHolder holder;
        private String product_ingredients_details;

        /**
         * Uses the context both to get the LayoutInflater and for font loading in each ViewHolder.
         */
        public PurchasedOrderListAdapter(final Context context, List<OrdersApi.Item> items) {
            this.context = context;
            this.items = items;
        }

        /**
         * One row per item; the list length fixes how many times getView runs.
         */
        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int i) {
            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        /**
         * Inflates a row only when no recycled view is passed in; otherwise it reuses the holder
         * from the view's tag and only rebinds the item's values.
         */
        @Override
        public View getView(final int i, View view, ViewGroup viewGroup) {
            // The inflater is fetched on each call, even when a recycled view makes it unneeded.
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Gravity is set only at inflation, since a recycled row keeps the gravity it was
            // given when first created.
            if (view == null) {
                view = inflater.inflate(R.layout.row_orderdetail, null);
                // The tag link is what lets the later else branch recover this holder when Android
                // hands the view back for reuse.
                holder = new ViewHolder(view);
                view.setTag(holder);

                // ---- For RTL ---- //
                if (SessionManager.getInstance().getLanguageCode().equals("ar")) {
                    // Mirrors the activity's RTL rule: "ar" right-aligns the name, unit price and
                    // total columns, any other code left-aligns them, and nothing changes below
                    // API 17.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                        holder.product_item.setGravity(Gravity.RIGHT);
                        holder.product_unitprice.setGravity(Gravity.RIGHT);
                        holder.product_total.setGravity(Gravity.RIGHT);
                    }
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                        holder.product_item.setGravity(Gravity.LEFT);
                        holder.product_unitprice.setGravity(Gravity.LEFT);
                        holder.product_total.setGravity(Gravity.LEFT);
                    }
                }
            } else {
                holder = (ViewHolder) view.getTag();
            }

            // Values are rebound on every call because a recycled row still shows its previous
            // item. Example: quantity 3 becomes "3" through the + "" concatenation.
            holder.product_item.setText(items.get(i).getItem_name());
            holder.product_ingredients.setText(items.get(i).getIngredients_name());
            holder.product_quantity.setText(items.get(i).getQuantity() + "");
            holder.product_unitprice.setText(Constant.currency_code + items.get(i).getItem_price());
            holder.product_total.setText(Constant.currency_code + items.get(i).getTotal_price());
            // Forced visible on each bind, so a recycled row never keeps a hidden ingredient
            // block.
            holder.ingredientLay.setVisibility(View.VISIBLE);
            return view;
        }

        /**
         * Caches one row's view lookups so findViewById runs once per inflated row, not once per
         * bind.
         */
        private class ViewHolder {
            LinearLayout ingredientLay;
            TextView product_item;
            TextView product_ingredients;
            TextView product_quantity;
            TextView product_unitprice;
            TextView product_total;
            TextView cname_tv;
            TextView txt_quantity;
            TextView txt_unit_price;
            TextView txt_subtotal;

            /**
             * The fixed column labels and fonts are set once here, since they never vary by item;
             * getView only rebinds the item values.
             */
            public ViewHolder(View view) {
                product_item = (TextView) view.findViewById(R.id.ROD_product_item);
                product_ingredients = (TextView) view.findViewById(R.id.ROD_product_ingredients);
                ingredientLay = (LinearLayout) view.findViewById(R.id.ingredient);
                product_quantity = (TextView) view.findViewById(R.id.ROD_product_quantity);
                product_unitprice = (TextView) view.findViewById(R.id.ROD_product_unitprice);
                product_total = (TextView) view.findViewById(R.id.ROD_product_total);
                cname_tv = (TextView) view.findViewById(R.id.cname_tv);
                txt_quantity = (TextView) view.findViewById(R.id.txt_quantity);
                txt_unit_price = (TextView) view.findViewById(R.id.txt_unit_price);
                txt_subtotal = (TextView) view.findViewById(R.id.txt_subtotal);

                // Header labels such as item, quantity, unit price and subtotal come from
                // Constant, so each row carries its own header.
                cname_tv.setText(Constant.item);
                txt_quantity.setText(Constant.quantity);
                txt_unit_price.setText(Constant.unit_price);
                txt_subtotal.setText(Constant.subtotal);
                // Every text view in the row gets the Lato Regular face from FontFunctions using
                // the adapter's context.
                FontFunctions.getInstance().Lato_Regular(context, product_item);
                FontFunctions.getInstance().Lato_Regular(context, product_ingredients);
                FontFunctions.getInstance().Lato_Regular(context, product_quantity);
                FontFunctions.getInstance().Lato_Regular(context, product_unitprice);
                FontFunctions.getInstance().Lato_Regular(context, product_total);
                FontFunctions.getInstance().Lato_Regular(context, cname_tv);
                FontFunctions.getInstance().Lato_Regular(context, txt_quantity);
                FontFunctions.getInstance().Lato_Regular(context, txt_unit_price);
                FontFunctions.getInstance().Lato_Regular(context, txt_subtotal);
            }
        }
    }
}
