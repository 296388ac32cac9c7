/*
 * Shows one order to the vendor and lets them move it through its statuses. onCreate binds the
 * views, labels them from Constant, hides every action row and fetches the order by the intent's
 * "order_key". When the details arrive they are stored in order, and setOrderDetails fills the
 * customer, address, payment and charge fields. It then picks the visible action row from the
 * order's status and type and appends item, offer and coupon rows to llItemDetails. Each action
 * (prepare, accept, decline, assign a driver, mark delivered) sends one Retrofit call keyed by
 * order and closes the screen on success, so every click path needs the details call to have
 * finished first.
 */
package com.quanenix.kkAfricanFood.acitivity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.quanenix.kkAfricanFood.R;
import com.quanenix.kkAfricanFood.api.AssignToDeliveryBoyApi;
import com.quanenix.kkAfricanFood.api.DeliveryBoyListApi;
import com.quanenix.kkAfricanFood.api.OrderDetailsApi;
import com.quanenix.kkAfricanFood.api.OrdersApi;
import com.quanenix.kkAfricanFood.api.OrderstatusApi;
import com.quanenix.kkAfricanFood.api.RejectOrderApi;
import com.quanenix.kkAfricanFood.utils.ApiConfiguration;
import com.quanenix.kkAfricanFood.utils.ConnectivityInterceptor;
import com.quanenix.kkAfricanFood.utils.Constant;
import com.quanenix.kkAfricanFood.utils.CustomProgressDialog;
import com.quanenix.kkAfricanFood.utils.FontFunctions;
import com.quanenix.kkAfricanFood.utils.SessionManager;
import com.quanenix.kkAfricanFood.utils.StatusEnum;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PunchedOrderDetails extends AppCompatActivity implements View.OnClickListener {

    private PurchasedOrderListAdapter1 mAdapter;
    private TextView PRD_customernames, POD_mobiledatas, POD_areas, POD_order_receivedatetimes, POD_streetnames;
    private TextView POD_paymenttypes, decline_view, accept_view, POd_Orderids, deliveryfees, vendorfees, print_view;
    private String product;
    private ImageView img_arrowback;
    private ImageButton imgButtonClose;
    private TextView txtPackageCharge, txtPromocode, vatTaxText, servicetaxText, vendorCharges;
    private LinearLayout package_charge_lay, promo_code_amt_lay, vendor_charge_lay;
    private LinearLayout llPrepareAccept, llPrepareDeclined, llAssignToDriver, llPrepareStatus, llDelivered;
    LinearLayout lays_accept;
    private TextView tvDelivered;
    TextView tvAssignToDriver;
    private LinearLayout llItemDetails;
    CustomProgressDialog mCustomProgressDialog;
    private TextView tvName, tvQuantity, tvPrice;
    /**
     * The order on screen; null until the details response arrives, after which every action
     * request takes its key from it rather than from order_key.
     */
    private OrderDetailsApi.Order order;
    private TextView deliverytime, deliverytype;
    /**
     * Copy of the order's status taken in setOrderDetails and compared against StatusEnum values
     * to choose which action rows are visible.
     */
    private Integer orderStatus;
    private TextView tvDeliveryBoyRejected, tvDeliveryBoyAccepted, tvOfferUsed, tvLoyalityUsed;
    private TextView tvDeliveryBoyAssigned, tvOffers, tvLoyality, tvDelivery;
    TextView tvAccept, tv_accept1, tv_decline;
    private LinearLayout llOffer, llLoyality, llDelivery;
    private EditText reason;
    LinearLayout layout_accept, layout_decline;
    TextView cancel;
    TextView ok, tv_payment_type, tv_order_time, tv_mobilenum1, tv_cname1, txt_delivery_detail_address, txt_item_details;
    TextView txt_total_charges;
    LinearLayout llAccept;
    public static String product_items_details;
    /**
     * Index of the last row added by addItems; addOffers reads it to pick its first stripe colour
     * and then resets it to 0.
     */
    int lastItem = 0;
    /**
     * Index of the last row added by addOffers; addCoupons reads it to choose the first coupon's
     * stripe and resets it to 0 inside that first pass.
     */
    int lastOffer = 0;
    /**
     * Key from the launching intent's "order_key" extra, used only for the details request in
     * onCreate; it is null if the extra is absent.
     */
    private String order_key;

    /**
     * Builds the screen but shows nothing order-specific. It binds views, sets captions, applies
     * the layout direction, wires listeners, hides all action rows and starts the details request,
     * whose callback fills the rest.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.punched_orders_dialog1);

        // The instance returned by getInstance, which onCreate also uses directly; click handlers
        // test isShowing on this field so a repeat tap during a pending request does not show it
        // twice.
        mCustomProgressDialog = CustomProgressDialog.getInstance();
        order_key = getIntent().getStringExtra("order_key");

        imgButtonClose = (ImageButton) findViewById(R.id.img_close11);
        img_arrowback = (ImageView) findViewById(R.id.POD_backarrow1);
        PRD_customernames = (TextView) findViewById(R.id.POD_customername1);
        deliverytype = (TextView) findViewById(R.id.tv_delivery_type);
        deliverytime = (TextView) findViewById(R.id.tv_delivery_time);
        POD_mobiledatas = (TextView) findViewById(R.id.POD_mobiledata1);
        POD_paymenttypes = (TextView) findViewById(R.id.POD_paymenttype1);
        POD_order_receivedatetimes = (TextView) findViewById(R.id.POD_order_receivedatetime1);
        POD_areas = (TextView) findViewById(R.id.POD_area1);
        POd_Orderids = (TextView) findViewById(R.id.POd_Orderid1);
        accept_view = (TextView) findViewById(R.id.tv_accept11);
        decline_view = (TextView) findViewById(R.id.tv_decline1);
        print_view = (TextView) findViewById(R.id.tv_print1);

        deliveryfees = (TextView) findViewById(R.id.FL_delivery_charge1);
        txtPackageCharge = (TextView) findViewById(R.id.package_charge);
        txtPromocode = (TextView) findViewById(R.id.promo_code_amt);
        vatTaxText = (TextView) findViewById(R.id.vat_tax);
        servicetaxText = (TextView) findViewById(R.id.service_tax);
        vendorCharges = (TextView) findViewById(R.id.vendor_charges);

        tvAccept = (TextView) findViewById(R.id.tvAccept);
        tv_accept1 = (TextView) findViewById(R.id.tv_accept1);
        tv_decline = (TextView) findViewById(R.id.tv_decline);

        vendorfees = (TextView) findViewById(R.id.FL_vendor_charge1);
        package_charge_lay = (LinearLayout) findViewById(R.id.package_charge_lay);
        promo_code_amt_lay = (LinearLayout) findViewById(R.id.promo_code_amt_lay);
        vendor_charge_lay = (LinearLayout) findViewById(R.id.vendor_charges_lay);


        llPrepareAccept = (LinearLayout) findViewById(R.id.llPrepareAccept);
        llPrepareDeclined = (LinearLayout) findViewById(R.id.llPrepareDeclined);
        llAssignToDriver = (LinearLayout) findViewById(R.id.llAssignToDriver);
        llPrepareStatus = (LinearLayout) findViewById(R.id.llPrepareStatus);
        llDelivered = (LinearLayout) findViewById(R.id.llDelivered);
        tvDelivered = (TextView) findViewById(R.id.tvDelivered);
        lays_accept = (LinearLayout) findViewById(R.id.lays_accept);
        llAccept = (LinearLayout) findViewById(R.id.llAccept);
        layout_accept = (LinearLayout) findViewById(R.id.layout_accept);
        layout_decline = (LinearLayout) findViewById(R.id.layout_decline);
        tvAssignToDriver = (TextView) findViewById(R.id.tvAssignToDriver);

        llItemDetails = (LinearLayout) findViewById(R.id.llItemDetails);
        tvName = (TextView) findViewById(R.id.tvName);
        tvQuantity = (TextView) findViewById(R.id.tvQuantity);
        tvPrice = (TextView) findViewById(R.id.tvPrice);

        tvDeliveryBoyAssigned = (TextView) findViewById(R.id.tvDeliveryBoyAssigned);
        tvDeliveryBoyRejected = (TextView) findViewById(R.id.tvDeliveryBoyRejected);
        tvDeliveryBoyAccepted = (TextView) findViewById(R.id.tvDeliveryBoyAccepted);

        tvOffers = (TextView) findViewById(R.id.tvOffers);
        tvOfferUsed = (TextView) findViewById(R.id.tvOfferUsed);
        tvLoyality = (TextView) findViewById(R.id.tvLoyality);
        tvLoyalityUsed = (TextView) findViewById(R.id.tvLoyalityUsed);
        tvDelivery = (TextView) findViewById(R.id.tvDelivery);

        llLoyality = (LinearLayout) findViewById(R.id.llLoyality);
        llOffer = (LinearLayout) findViewById(R.id.llOffer);
        llDelivery = (LinearLayout) findViewById(R.id.llDelivery);
        // Captions come from Constant fields at runtime rather than from layout text, so every
        // heading must be set here before the screen is seen.
        tvAssignToDriver.setText(Constant.assignToDriver);
        tvDeliveryBoyAssigned.setText(Constant.deliveryBoyAssigned);
        tvDeliveryBoyRejected.setText(Constant.delivery_boy_rejected);
        tvDeliveryBoyAccepted.setText(Constant.delivery_boy_accepted);
        tvAccept.setText(Constant.accept);
        tv_accept1.setText(Constant.accept);
        tv_decline.setText(Constant.decline);
        tvName.setText(Constant.name);
        tvQuantity.setText(Constant.quantity);
        tvPrice.setText(Constant.price);
        tvDelivery.setText(Constant.deliveryCharges);
        tvLoyality.setText(Constant.loyalityUsed);
        tvOffers.setText(Constant.couponValue);

        tv_cname1 = (TextView) findViewById(R.id.tv_cname1);
        tv_mobilenum1 = (TextView) findViewById(R.id.tv_mobilenum1);
        tv_payment_type = (TextView) findViewById(R.id.tv_payment_type);
        tv_order_time = (TextView) findViewById(R.id.tv_order_time);
        txt_delivery_type = (TextView) findViewById(R.id.txt_delivery_type);
        txt_delivery_time = (TextView) findViewById(R.id.txt_delivery_time);
        txt_delivery_detail_address = (TextView) findViewById(R.id.txt_delivery_detail_address);
        txt_item_details = (TextView) findViewById(R.id.txt_item_details);
        txt_total_charges = (TextView) findViewById(R.id.txt_total_charges);

        accept_view.setText(Constant.prepare);
        decline_view.setText(Constant.decline);
        tv_cname1.setText(Constant.customer_name);
        tv_mobilenum1.setText(Constant.MobileNumber);
        tv_payment_type.setText(Constant.paymen_type);
        tv_order_time.setText(Constant.order_time);

        txt_delivery_type.setText(Constant.delivery_type);
        txt_delivery_detail_address.setText(Constant.delivery_address);
        txt_item_details.setText(Constant.item_detail);
        txt_total_charges.setText(Constant.total_charges);


        // For the "ar" language code the window is mirrored to right-to-left, the name and area
        // text align right and the back arrow swaps to its mirrored drawable; any other code
        // forces left-to-right. setLayoutDirection exists only from API 17 (JELLY_BEAN_MR1), so on
        // older devices none of these three changes happens.
        if (SessionManager.getInstance().getLanguageCode().equals("ar")) {
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
                PRD_customernames.setGravity(Gravity.RIGHT);
                POD_areas.setGravity(Gravity.RIGHT);
                img_arrowback.setImageResource(R.drawable.nav_back_arrow_rtl);
            }
        } else {
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
                PRD_customernames.setGravity(Gravity.LEFT);
                POD_areas.setGravity(Gravity.LEFT);
                img_arrowback.setImageResource(R.drawable.nav_back_arrow);
            }
        }

        // The status-changing rows share this activity as their listener, and onClick tells them
        // apart by object identity.
        tvDelivered.setText(Constant.delivered);
        llDelivered.setOnClickListener(this);
        layout_accept.setOnClickListener(this);
        llAccept.setOnClickListener(this);
        layout_decline.setOnClickListener(this);

        // The back arrow closes the screen without sending any request.
        img_arrowback.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });

        llPrepareAccept.setOnClickListener(this);
        llAssignToDriver.setOnClickListener(this);
        // Shown before the details request and dismissed in both of its callbacks.
        CustomProgressDialog.getInstance().show(this, "", Constant.loading);

        // Every action row starts hidden and setOrderDetails reveals the one that fits the status.
        // Keeping them hidden matters because each click handler reads order, which stays null
        // until the response arrives.
        llPrepareStatus.setVisibility(View.GONE);
        llAssignToDriver.setVisibility(View.GONE);
        tvDeliveryBoyAssigned.setVisibility(View.GONE);
        tvDeliveryBoyRejected.setVisibility(View.GONE);
        tvDeliveryBoyAccepted.setVisibility(View.GONE);
        llDelivered.setVisibility(View.GONE);
        lays_accept.setVisibility(View.GONE);
        llAccept.setVisibility(View.GONE);

        // The details request sends Constant.mLanguage and the intent key; unlike the action
        // requests it sends no login key.
        OrderDetailsApi orderDetailsApi = ApiConfiguration.getInstance().getApiBuilder().create(OrderDetailsApi.class);
        Call<OrderDetailsApi.OrderDetailsResponse> call = orderDetailsApi.orderDetails(Constant.mLanguage,order_key);
        call.enqueue(new Callback<OrderDetailsApi.OrderDetailsResponse>() {
            @Override
            public void onResponse(Call<OrderDetailsApi.OrderDetailsResponse> call, Response<OrderDetailsApi.OrderDetailsResponse> response) {
                CustomProgressDialog.getInstance().dismiss();
                // A non-2xx reply closes the screen at once. A successful reply whose data list,
                // or whose first entry's order list, is empty leaves the screen open with captions
                // only and order still null.
                if (response.isSuccessful()) {
                    if (response.body().getData().size() > 0) {
                        if (response.body().getData().get(0).getOrder().size() > 0) {
                            // Only the first order of the first data entry is used.
                            order = response.body().getData().get(0).getOrder().get(0);
                            setOrderDetails();

                        }
                    }
                } else {
                    finish();
                }
            }

            // Any transport failure closes the screen; only a missing connection gets a toast
            // first.
            @Override
            public void onFailure(Call<OrderDetailsApi.OrderDetailsResponse> call, Throwable t) {
                t.printStackTrace();
                CustomProgressDialog.getInstance().dismiss();
                if (t instanceof ConnectivityInterceptor.NoConnectivityException) {
                    Toast.makeText(PunchedOrderDetails.this, Constant.NoInternetConnection, Toast.LENGTH_LONG).show();
                }
                finish();
            }
        });
    }

    /**
     * Headings for delivery time and type; setOrderDetails switches txt_delivery_time between
     * delivery and pickup wording.
     */
    TextView txt_delivery_time;
    TextView txt_delivery_type;

    /**
     * Appends one row per coupon below the offers, with quantity fixed at "1" and the coupon value
     * as price. Only the first coupon's stripe can depend on lastOffer, because lastOffer is reset
     * to 0 during that first pass. Every later coupon takes the else branch and follows its own
     * index: gray on even and grey_color on odd.
     */
    private void addCoupons() {
        for (int count = 0; count < order.getCoupons().size(); count++) {
            View inflatLayout = getLayoutInflater().inflate(R.layout.inflate_item_details, null);

            TextView tvNameValue = (TextView) inflatLayout.findViewById(R.id.tvItemName);
            TextView tvQuantityValue = (TextView) inflatLayout.findViewById(R.id.tvItemQuantity);
            TextView tvPriceValue = (TextView) inflatLayout.findViewById(R.id.tvItemPrice);
            // With a non-empty description the row reads the coupon name, then the description in
            // parentheses on a second line; otherwise it reads just the name.
            tvNameValue.setText(!order.getCoupons().get(count).getCoupon_description().isEmpty() ? order.getCoupons().get(count).getCoupon_name() + "\n(" + order.getCoupons().get(count).getCoupon_description() + ")" : order.getCoupons().get(count).getCoupon_name());
            tvQuantityValue.setText("1");
            tvPriceValue.setText(String.valueOf(order.getCoupons().get(count).getCoupon_value()));

            // A nonzero even lastOffer (three, five or more offers) starts the coupons on
            // grey_color. Zero or odd starts them on gray; zero also covers no offers or a single
            // offer. For example, lastOffer 1 (two offers) gives coupon 0 gray and coupon 1
            // grey_color.
            if (lastOffer != 0 && lastOffer % 2 == 0) {
                if (count % 2 == 0) {
                    inflatLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.grey_color));
                } else {
                    inflatLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.gray));
                }
                lastOffer = 0;
            } else {
                if (count % 2 == 0) {
                    inflatLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.gray));
                } else {
                    inflatLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.grey_color));
                }
            }

            // Rows are appended in call order, so coupons always sit below the item and offer
            // rows.
            llItemDetails.addView(inflatLayout);
        }
    }

    /**
     * Appends one row per offer with its quantity and offer price, choosing the first stripe from
     * lastItem so the colours carry on from the item rows. It records each index in lastOffer for
     * addCoupons and resets lastItem to 0 once done.
     */
    private void addOffers() {
        for (int count = 0; count < order.getOffers().size(); count++) {
            View inflatLayout = getLayoutInflater().inflate(R.layout.inflate_item_details, null);

            TextView tvNameValue = (TextView) inflatLayout.findViewById(R.id.tvItemName);
            TextView tvQuantityValue = (TextView) inflatLayout.findViewById(R.id.tvItemQuantity);
            TextView tvPriceValue = (TextView) inflatLayout.findViewById(R.id.tvItemPrice);

            OrderDetailsApi.Offer offer = order.getOffers().get(count);
            // The title is always followed by a newline. The text1 part in parentheses is added
            // only when non-empty, so an offer without text1 ends in an empty second line.
            String offerName = offer.getOffer_title() + "\n" + (!offer.getOffer_text1().isEmpty() ? " (" + offer.getOffer_text1() + ")" : "");

            tvNameValue.setText(offerName);
            tvQuantityValue.setText(String.valueOf(offer.getQuantity()));
            tvPriceValue.setText(String.valueOf(offer.getOffer_price()));
            // An odd last item index means the last item row is grey_color, so the offers start gray.
            if (lastItem % 2 == 1) {
                if (count % 2 == 0) {
                    inflatLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.gray));
                } else {
                    inflatLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.grey_color));
                }
            } else {
                // An even lastItem starts the offers on grey_color; that includes 0, which covers
                // no items or one item. For example, three items (lastItem 2) are striped gray,
                // grey_color, gray, and the offers then go grey_color, gray, and so on.
                if (count % 2 == 0) {
                    inflatLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.grey_color));
                } else {
                    inflatLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.gray));
                }
            }
            // After the loop lastOffer holds the last offer's index; with no offers it keeps its
            // starting value of 0, since setOrderDetails runs once per screen.
            lastOffer = count;
            llItemDetails.addView(inflatLayout);
        }
        // Reset only after every offer row has read it.
        lastItem = 0;
    }

    /**
     * Appends one row per ordered item, showing the line total (getTotal_price) rather than a unit
     * price. Rows are striped gray on even indices and grey_color on odd. It leaves lastItem at
     * the last index for addOffers; with no items lastItem stays 0.
     */
    private void addItems() {
        for (int count = 0; count < order.getItems().size(); count++) {
            View inflatLayout = getLayoutInflater().inflate(R.layout.inflate_item_details, null);

            TextView tvNameValue = (TextView) inflatLayout.findViewById(R.id.tvItemName);
            TextView tvQuantityValue = (TextView) inflatLayout.findViewById(R.id.tvItemQuantity);
            TextView tvPriceValue = (TextView) inflatLayout.findViewById(R.id.tvItemPrice);

            OrderDetailsApi.Item item = order.getItems().get(count);

            // Ingredients go on a second line only when the field is non-null; an empty string
            // still adds the newline.
            String name = item.getIngredients_name() == null ? item.getItem_name() : item.getItem_name() + "\n" + item.getIngredients_name();

            tvQuantityValue.setText(String.valueOf(item.getQuantity()));
            tvPriceValue.setText(String.valueOf(item.getTotal_price()));
            tvNameValue.setText(name);
            if (count % 2 == 0) {
                inflatLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.gray));
            } else {
                inflatLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.grey_color));
            }
            lastItem = count;
            llItemDetails.addView(inflatLayout);
        }
    }

    /**
     * Dispatches by view identity. Prepare and delivered go through updateOrderStatus, assign
     * fetches the driver list, both accept rows post the Accepted status inline, and decline opens
     * the reason dialog. Every branch uses order, so each relies on the details having loaded.
     */
    @Override
    public void onClick(View v) {

        if (v == llPrepareAccept) {
            // Sends StatusEnum.Prepared's value converted to a string, which is the form
            // change_order_status takes.
            updateOrderStatus(String.valueOf(StatusEnum.Prepared.getValue()));

        } else if (v == llAssignToDriver) {
            // Checked first so a second tap while a request is running does not show the dialog
            // again.
            if (!mCustomProgressDialog.isShowing()) {
                mCustomProgressDialog.show(PunchedOrderDetails.this, "", Constant.loading);
            }
            DeliveryBoyListApi deliveryBoyListApi = ApiConfiguration.getInstance().getApiBuilder().create(DeliveryBoyListApi.class);
            // The driver list is fetched with the session language code and the stored login key.
            Call<DeliveryBoyListApi.DeliveryBoyListResponse> call = deliveryBoyListApi.getDeliveryBoyList(SessionManager.getInstance().getLanguageCode(), SessionManager.getInstance().getloginkey(this));
            call.enqueue(new Callback<DeliveryBoyListApi.DeliveryBoyListResponse>() {
                @Override
                public void onResponse(Call<DeliveryBoyListApi.DeliveryBoyListResponse> call, Response<DeliveryBoyListApi.DeliveryBoyListResponse> response) {
                    mCustomProgressDialog.dismiss();
                    if (response.isSuccessful()) {

                        if (response.body().getData().size() > 0) {

                            final AlertDialog.Builder builderSingle = new AlertDialog.Builder(PunchedOrderDetails.this);
                            builderSingle.setIcon(R.drawable.ic_launcher);
                            builderSingle.setTitle(Constant.select_delivery_boy_to_assign_order);
                            // data keeps the response order and the adapter strings are added in
                            // that same order, so the index passed to the item listener maps
                            // straight back to the matching driver in data.
                            final List<DeliveryBoyListApi.Datum> data = response.body().getData();
                            final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(PunchedOrderDetails.this, android.R.layout.select_dialog_singlechoice);
                            for (int count = 0; count < response.body().getData().size(); count++) {
                                // A driver whose is_busy is "1" gets a " (Busy)" suffix; busy
                                // drivers remain selectable.
                                if (response.body().getData().get(count).getIs_busy().equals("1")) {
                                    arrayAdapter.add(response.body().getData().get(count).getName() + " (Busy)");
                                } else {
                                    arrayAdapter.add(response.body().getData().get(count).getName());
                                }
                            }
                            builderSingle.setNegativeButton(Constant.cancel, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });

                            builderSingle.setAdapter(arrayAdapter, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Uses the key stored on the loaded order, not the intent's
                                    // order_key, and dismisses the picker right after starting the
                                    // request.
                                    assignToDeliveryBoy(data.get(which).getDriver_key(), order.getOrder_key());
                                    dialog.dismiss();
                                }
                            });
                            builderSingle.show();
                        } else {
                            // An empty driver list gives a toast and no picker.
                            Toast.makeText(PunchedOrderDetails.this, "No DeliveryB oy Found", Toast.LENGTH_LONG).show();
                        }


                    } else {
                        // A non-2xx reply shows the HTTP reason phrase from the response.
                        Toast.makeText(PunchedOrderDetails.this, response.message(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<DeliveryBoyListApi.DeliveryBoyListResponse> call, Throwable t) {
                    mCustomProgressDialog.dismiss();
                    t.printStackTrace();
                    // Failures other than lost connectivity only print the stack trace and show
                    // nothing to the user.
                    if (t instanceof ConnectivityInterceptor.NoConnectivityException) {
                        Toast.makeText(PunchedOrderDetails.this, Constant.NoInternetConnection, Toast.LENGTH_LONG).show();
                    }
                }
            });
        } else if (v == llDelivered) {
            updateOrderStatus(String.valueOf(StatusEnum.DELIVERED.getValue()));
        } else if (v == layout_accept) {
            // Posts the Accepted status with the login key; on success the server's message is
            // shown and the screen closes.
            if (!mCustomProgressDialog.isShowing()) {
                mCustomProgressDialog.show(PunchedOrderDetails.this, "", Constant.loading);
            }
            OrderstatusApi orderStatusApi = ApiConfiguration.getInstance().getApiBuilder().create(OrderstatusApi.class);
            Call<OrderstatusApi.OrderStatusResponse> call = orderStatusApi.change_order_status(SessionManager.getInstance().getloginkey(this), order.getOrder_key(), "" + StatusEnum.Accepted.getValue());
            call.enqueue(new Callback<OrderstatusApi.OrderStatusResponse>() {
                @Override
                public void onResponse(Call<OrderstatusApi.OrderStatusResponse> call, Response<OrderstatusApi.OrderStatusResponse> response) {
                    if (response.isSuccessful()) {
                        if (mCustomProgressDialog.isShowing()) {
                            mCustomProgressDialog.dismiss();
                        }
                        Toast.makeText(PunchedOrderDetails.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        finish();
                    } else {
                        // On a non-2xx reply the progress is dismissed with no message and the
                        // screen stays open.
                        if (mCustomProgressDialog.isShowing()) {
                            mCustomProgressDialog.dismiss();
                        }

                    }
                }

                @Override
                public void onFailure(Call<OrderstatusApi.OrderStatusResponse> call, Throwable t) {
                    if (mCustomProgressDialog.isShowing()) {
                        mCustomProgressDialog.dismiss();
                    }
                    // Any failure, including lost connectivity, is shown as the throwable's own
                    // text.
                    Toast.makeText(PunchedOrderDetails.this, t.toString(), Toast.LENGTH_SHORT).show();


                }
            });
        } else if (v == llAccept) {
            // Sends the same request as layout_accept. llAccept is the row setOrderDetails shows
            // for REJECTED orders, and its failure path shows the no-connection text separately.
            if (!mCustomProgressDialog.isShowing()) {
                mCustomProgressDialog.show(PunchedOrderDetails.this, "", Constant.loading);
            }
            OrderstatusApi orderStatusApi = ApiConfiguration.getInstance().getApiBuilder().create(OrderstatusApi.class);
            Call<OrderstatusApi.OrderStatusResponse> call = orderStatusApi.change_order_status(SessionManager.getInstance().getloginkey(this), order.getOrder_key(), "" + StatusEnum.Accepted.getValue());
            call.enqueue(new Callback<OrderstatusApi.OrderStatusResponse>() {
                @Override
                public void onResponse(Call<OrderstatusApi.OrderStatusResponse> call, Response<OrderstatusApi.OrderStatusResponse> response) {
                    if (response.isSuccessful()) {
                        if (mCustomProgressDialog.isShowing()) {
                            mCustomProgressDialog.dismiss();
                        }
                        Toast.makeText(PunchedOrderDetails.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        finish();
                    } else {
                        if (mCustomProgressDialog.isShowing()) {
                            mCustomProgressDialog.dismiss();
                        }

                    }
                }

                @Override
                public void onFailure(Call<OrderstatusApi.OrderStatusResponse> call, Throwable t) {
                    if (mCustomProgressDialog.isShowing()) {
                        mCustomProgressDialog.dismiss();
                    }
                    if (t instanceof ConnectivityInterceptor.NoConnectivityException) {
                        Toast.makeText(PunchedOrderDetails.this, Constant.NoInternetConnection, Toast.LENGTH_LONG).show();

                    } else {
                        Toast.makeText(PunchedOrderDetails.this, t.toString(), Toast.LENGTH_SHORT).show();
                    }

                }
            });
        } else if (v == layout_decline) {
            // Declining needs a reason and a secret key, collected by the dialog before any
            // request is sent.
            declineDialog();
        }
    }

    /**
     * Builds a title-less dialog over a transparent window so the custom layout's own shape is
     * what shows. Outside touches do not close it; the close icon cancels it. Submit calls
     * rejectOrderCall only when both fields are non-blank after trimming.
     */
    private void declineDialog() {
        final Dialog dialog = new Dialog(PunchedOrderDetails.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_decline_dialog_box);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(false);
        ImageView img_cancel = (ImageView) dialog.findViewById(R.id.img_cancel);
        final EditText edt_reason = (EditText) dialog.findViewById(R.id.edt_reason);
        final EditText edt_secret_key = (EditText) dialog.findViewById(R.id.edt_secret_key);
        Button button = (Button) dialog.findViewById(R.id.btn_submit);
        LinearLayout rly_Submit = (LinearLayout) dialog.findViewById(R.id.rly_Submit);
        TextView tvSubmit = (TextView) dialog.findViewById(R.id.tvSubmit);

        // Set strings
        edt_reason.setHint(Constant.reason);
        edt_secret_key.setHint(Constant.secret_key);
        tvSubmit.setText(Constant.submit);

        // Sketch is applied to the submit caption and Lato_Regular to both inputs, through
        // FontFunctions.
        FontFunctions.getInstance().Sketch(PunchedOrderDetails.this, tvSubmit);
        FontFunctions.getInstance().Lato_Regular(PunchedOrderDetails.this, edt_reason);
        FontFunctions.getInstance().Lato_Regular(PunchedOrderDetails.this, edt_secret_key);

        rly_Submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The reason is checked before the secret key, so with both empty only the reason
                // prompt appears.
                if (edt_reason.getText().toString().trim().equals("")) {
                    Toast.makeText(PunchedOrderDetails.this, Constant.enter_reason, Toast.LENGTH_SHORT).show();
                } else if (edt_secret_key.getText().toString().trim().equals("")) {
                    Toast.makeText(PunchedOrderDetails.this, Constant.enter_valid_secret_key, Toast.LENGTH_SHORT).show();
                } else {
                    // The dialog is handed on so it closes only after the reject request succeeds;
                    // on any other outcome it stays open for another try.
                    rejectOrderCall(edt_reason.getText().toString().trim(), edt_secret_key.getText().toString().trim(), dialog);
                }
            }
        });

        img_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });

        dialog.show();
    }

    /**
     * Posts the rejection for the loaded order with the session language and login key. The API
     * takes the secret key before the reason, the reverse of this method's parameter order.
     */
    private void rejectOrderCall(String reason, String secret_key, final Dialog dialog) {
        if (!mCustomProgressDialog.isShowing()) {
            mCustomProgressDialog.show(PunchedOrderDetails.this, "", Constant.loading);
        }
        RejectOrderApi rejectOrderApi = ApiConfiguration.getInstance().getApiBuilder().create(RejectOrderApi.class);
        Call<RejectOrderApi.RejectOrderApiResponse> call = rejectOrderApi.rejectorder(SessionManager.getInstance().getLanguageCode(), SessionManager.getInstance().getloginkey(this), order.getOrder_key(), secret_key, reason);
        call.enqueue(new Callback<RejectOrderApi.RejectOrderApiResponse>() {
            @Override
            public void onResponse(Call<RejectOrderApi.RejectOrderApiResponse> call, Response<RejectOrderApi.RejectOrderApiResponse> response) {
                // Success dismisses the progress, shows the server message, closes the dialog and
                // then the activity. A non-2xx reply keeps both open and shows the HTTP reason
                // phrase.
                if (response.isSuccessful()) {
                    if (mCustomProgressDialog.isShowing()) {
                        mCustomProgressDialog.dismiss();
                    }
                    Toast.makeText(PunchedOrderDetails.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    dialog.dismiss();
                    finish();
                } else {
                    if (mCustomProgressDialog.isShowing()) {
                        mCustomProgressDialog.dismiss();
                    }
                    Toast.makeText(PunchedOrderDetails.this, response.message(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<RejectOrderApi.RejectOrderApiResponse> call, Throwable t) {
                if (mCustomProgressDialog.isShowing()) {
                    mCustomProgressDialog.dismiss();
                }
                // A lost connection gets the Constant.NoInternetConnection text; any other failure
                // shows the throwable's text.
                if (t instanceof ConnectivityInterceptor.NoConnectivityException) {
                    Toast.makeText(PunchedOrderDetails.this, Constant.NoInternetConnection, Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(PunchedOrderDetails.this, t.toString(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    /**
     * Assigns the chosen driver; the API takes the order key first, then the driver key. No
     * progress dialog is shown. Success closes the screen without a message, and a non-2xx reply
     * shows the HTTP reason phrase and keeps it open.
     */
    private void assignToDeliveryBoy(String driver_key, String order_key) {
        AssignToDeliveryBoyApi assignToDeliveryBoyApi = ApiConfiguration.getInstance().getApiBuilder().create(AssignToDeliveryBoyApi.class);
        // order_key here is the parameter, which shadows the field of the same name.
        Call<AssignToDeliveryBoyApi.AssignDeliveryBoyResponse> call = assignToDeliveryBoyApi.assignToDeliveryBoy(order_key, driver_key);
        call.enqueue(new Callback<AssignToDeliveryBoyApi.AssignDeliveryBoyResponse>() {
            @Override
            public void onResponse(Call<AssignToDeliveryBoyApi.AssignDeliveryBoyResponse> call, Response<AssignToDeliveryBoyApi.AssignDeliveryBoyResponse> response) {
                if (response.isSuccessful()) {
                    finish();
                } else {
                    Toast.makeText(PunchedOrderDetails.this, response.message(), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<AssignToDeliveryBoyApi.AssignDeliveryBoyResponse> call, Throwable t) {
                t.printStackTrace();
                if (t instanceof ConnectivityInterceptor.NoConnectivityException) {
                    Toast.makeText(PunchedOrderDetails.this, Constant.NoInternetConnection, Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(PunchedOrderDetails.this, t.toString(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Shared path for the prepare and delivered taps; it posts the given status value for the
     * loaded order with the login key. Progress is dismissed before the outcome is checked.
     * Success shows the server message and closes the screen, a non-2xx reply shows the HTTP
     * reason phrase and leaves it open, and a failure shows the no-connection text or the
     * throwable.
     */
    private void updateOrderStatus(String status) {

        if (!mCustomProgressDialog.isShowing()) {
            mCustomProgressDialog.show(PunchedOrderDetails.this, "", "Loading.....");
        }
        OrderstatusApi orderStatusApi = ApiConfiguration.getInstance().getApiBuilder().create(OrderstatusApi.class);
        Call<OrderstatusApi.OrderStatusResponse> call = orderStatusApi.change_order_status(SessionManager.getInstance().getloginkey(this), order.getOrder_key(), status);
        call.enqueue(new Callback<OrderstatusApi.OrderStatusResponse>() {
            @Override
            public void onResponse(Call<OrderstatusApi.OrderStatusResponse> call, Response<OrderstatusApi.OrderStatusResponse> response) {
                if (mCustomProgressDialog.isShowing()) {
                    mCustomProgressDialog.dismiss();
                }
                if (response.isSuccessful()) {
                    Toast.makeText(PunchedOrderDetails.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    Toast.makeText(PunchedOrderDetails.this, response.message(), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<OrderstatusApi.OrderStatusResponse> call, Throwable t) {
                if (mCustomProgressDialog.isShowing()) {
                    mCustomProgressDialog.dismiss();
                }
                if (t instanceof ConnectivityInterceptor.NoConnectivityException) {
                    Toast.makeText(PunchedOrderDetails.this, Constant.NoInternetConnection, Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(PunchedOrderDetails.this, t.toString(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    /**
     * Runs once the details response has set order. It fills the header, address, payment, times
     * and charges, then chooses the visible action row from orderStatus and the order type. It
     * ends by building the item, offer and coupon rows in a fixed order, since each row builder
     * reads the index the previous one left behind.
     */
    private void setOrderDetails() {
        // The name is the first and last name joined by one space.
        PRD_customernames.setText(order.getUser_first_name() + " " + order.getUser_last_name());
        POD_mobiledatas.setText("" + order.getMobile_number());
        // Only the first address is shown, with its six parts on separate lines; with no address
        // both the text and its heading are hidden.
        if (order.getUser_address().size() > 0) {
            POD_areas.setText(order.getUser_address().get(0).getAddress_line1() + "\n" + order.getUser_address().get(0).getAddress_line2() + "\n" + order.getUser_address().get(0).getArea() + "\n" + order.getUser_address().get(0).getCity() + "\n" + order.getUser_address().get(0).getCountry() + "\n" + order.getUser_address().get(0).getZip_code());
        } else {
            POD_areas.setVisibility(View.GONE);
            txt_delivery_detail_address.setVisibility(View.GONE);
        }
        if (order.getOrder_status().equals(StatusEnum.Pending.getValue())) {
            deliverytype.setText(Constant.pending);
        }
        if (order.getOrder_status().equals(StatusEnum.Accepted.getValue())) {
            deliverytype.setText(Constant.accepted);
        }
        if (order.getOrder_status().equals(StatusEnum.Prepared.getValue())) {
            deliverytype.setText(Constant.prepared);
        }
        if (order.getOrder_status().equals(StatusEnum.ON_THE_WAY.getValue())) {
            deliverytype.setText(Constant.on_the_way);
        }
        if (order.getOrder_status().equals(StatusEnum.DELIVERED.getValue())) {
            deliverytype.setText(Constant.delivered);
        }
        if (order.getOrder_status().equals(StatusEnum.REJECTED.getValue())) {
            deliverytype.setText(Constant.rejected);
        }
        if (order.getOrder_status().equals(StatusEnum.DELIVERY_BOY_ASSIGNED.getValue())) {
            deliverytype.setText(Constant.delivery_boy_assigned);
        }
        if (order.getOrder_status().equals(StatusEnum.DELIVERY_BOY_ACCEPTED.getValue())) {
            deliverytype.setText(Constant.delivery_boy_accepted);
        }
        if (order.getOrder_status().equals(StatusEnum.DELIVERY_BOY_REJECTED.getValue())) {
            deliverytype.setText(Constant.delivery_boy_rejected);
        }

        // Payment option 0 shows Constant.paymentTypeCOD and 1 shows Constant.paymentTypeOnline;
        // any other value leaves the text as the layout set it.
        if (order.getPayment_option().equals(0)) {
            POD_paymenttypes.setText(Constant.paymentTypeCOD);
        } else if (order.getPayment_option().equals(1)) {
            POD_paymenttypes.setText(Constant.paymentTypeOnline);
        }


        deliverytime.setText(order.getPickup_delivery_date_time());
        POD_order_receivedatetimes.setText(order.getOrder_date_time());
        // Stored in the field so the visibility chain below compares this one value.
        orderStatus = order.getOrder_status();
        // Order type 1 writes the delivery label into deliverytype; every other type writes the
        // pickup label.
        if (order.getOrder_type().equals(1)) {
            deliverytype.setText(Constant.delivery);
        }
        else {
            deliverytype.setText(Constant.pickup);
        }

        // Accepted and Prepared behave the same: order type 2 shows only the Delivered row, and
        // any other type shows Assign to driver. Every branch sets all eight rows, so nothing
        // depends on the defaults set in onCreate.
        if (orderStatus.equals(StatusEnum.Accepted.getValue())) {
            if (order.getOrder_type().equals(2)) {
                llPrepareStatus.setVisibility(View.GONE);
                llAssignToDriver.setVisibility(View.GONE);
                tvDeliveryBoyAssigned.setVisibility(View.GONE);
                tvDeliveryBoyRejected.setVisibility(View.GONE);
                tvDeliveryBoyAccepted.setVisibility(View.GONE);
                llDelivered.setVisibility(View.VISIBLE);
                lays_accept.setVisibility(View.GONE);
                llAccept.setVisibility(View.GONE);
            } else {
                llPrepareStatus.setVisibility(View.GONE);
                llAssignToDriver.setVisibility(View.VISIBLE);
                tvDeliveryBoyAssigned.setVisibility(View.GONE);
                tvDeliveryBoyRejected.setVisibility(View.GONE);
                tvDeliveryBoyAccepted.setVisibility(View.GONE);
                llDelivered.setVisibility(View.GONE);
                lays_accept.setVisibility(View.GONE);
                llAccept.setVisibility(View.GONE);

            }
        } else if (orderStatus.equals(StatusEnum.Prepared.getValue())) {
            if (order.getOrder_type().equals(2)) {
                llPrepareStatus.setVisibility(View.GONE);
                llAssignToDriver.setVisibility(View.GONE);
                tvDeliveryBoyAssigned.setVisibility(View.GONE);
                tvDeliveryBoyRejected.setVisibility(View.GONE);
                tvDeliveryBoyAccepted.setVisibility(View.GONE);
                llDelivered.setVisibility(View.VISIBLE);
                lays_accept.setVisibility(View.GONE);
                llAccept.setVisibility(View.GONE);
            } else {
                llPrepareStatus.setVisibility(View.GONE);
                llAssignToDriver.setVisibility(View.VISIBLE);
                tvDeliveryBoyAssigned.setVisibility(View.GONE);
                tvDeliveryBoyRejected.setVisibility(View.GONE);
                tvDeliveryBoyAccepted.setVisibility(View.GONE);
                llDelivered.setVisibility(View.GONE);
                lays_accept.setVisibility(View.GONE);
                llAccept.setVisibility(View.GONE);
            }
        } else if (orderStatus.equals(StatusEnum.DELIVERY_BOY_ASSIGNED.getValue())) {
            // Driver assigned and driver accepted each show only their matching label, with no
            // action. A driver rejection shows its label together with Assign to driver so another
            // driver can be picked.
            llPrepareStatus.setVisibility(View.GONE);
            llAssignToDriver.setVisibility(View.GONE);
            tvDeliveryBoyAssigned.setVisibility(View.VISIBLE);
            tvDeliveryBoyRejected.setVisibility(View.GONE);
            tvDeliveryBoyAccepted.setVisibility(View.GONE);
            llDelivered.setVisibility(View.GONE);
            lays_accept.setVisibility(View.GONE);
            llAccept.setVisibility(View.GONE);
        } else if (orderStatus.equals(StatusEnum.DELIVERY_BOY_ACCEPTED.getValue())) {
            llPrepareStatus.setVisibility(View.GONE);
            llAssignToDriver.setVisibility(View.GONE);
            tvDeliveryBoyAssigned.setVisibility(View.GONE);
            tvDeliveryBoyRejected.setVisibility(View.GONE);
            tvDeliveryBoyAccepted.setVisibility(View.VISIBLE);
            llDelivered.setVisibility(View.GONE);
            lays_accept.setVisibility(View.GONE);
            llAccept.setVisibility(View.GONE);
        } else if (orderStatus.equals(StatusEnum.DELIVERY_BOY_REJECTED.getValue())) {
            llPrepareStatus.setVisibility(View.GONE);
            llAssignToDriver.setVisibility(View.VISIBLE);
            tvDeliveryBoyAssigned.setVisibility(View.GONE);
            tvDeliveryBoyRejected.setVisibility(View.VISIBLE);
            tvDeliveryBoyAccepted.setVisibility(View.GONE);
            llDelivered.setVisibility(View.GONE);
            lays_accept.setVisibility(View.GONE);
            llAccept.setVisibility(View.GONE);
        } else if (orderStatus.equals(StatusEnum.ON_THE_WAY.getValue())) {
            // An order on the way can be marked delivered; a delivered order shows no action at
            // all.
            llPrepareStatus.setVisibility(View.GONE);
            llAssignToDriver.setVisibility(View.GONE);
            tvDeliveryBoyAssigned.setVisibility(View.GONE);
            tvDeliveryBoyRejected.setVisibility(View.GONE);
            tvDeliveryBoyAccepted.setVisibility(View.GONE);
            llDelivered.setVisibility(View.VISIBLE);
            lays_accept.setVisibility(View.GONE);
            llAccept.setVisibility(View.GONE);
        } else if (orderStatus.equals(StatusEnum.DELIVERED.getValue())) {
            llPrepareStatus.setVisibility(View.GONE);
            llAssignToDriver.setVisibility(View.GONE);
            tvDeliveryBoyAssigned.setVisibility(View.GONE);
            tvDeliveryBoyRejected.setVisibility(View.GONE);
            tvDeliveryBoyAccepted.setVisibility(View.GONE);
            llDelivered.setVisibility(View.GONE);
            lays_accept.setVisibility(View.GONE);
            llAccept.setVisibility(View.GONE);
        } else if (orderStatus.equals(StatusEnum.Pending.getValue())) {
            // Pending shows lays_accept and REJECTED shows llAccept. A status that matches none of
            // these branches keeps the all-hidden state from onCreate.
            llPrepareStatus.setVisibility(View.GONE);
            llAssignToDriver.setVisibility(View.GONE);
            tvDeliveryBoyAssigned.setVisibility(View.GONE);
            tvDeliveryBoyRejected.setVisibility(View.GONE);
            tvDeliveryBoyAccepted.setVisibility(View.GONE);
            llDelivered.setVisibility(View.GONE);
            llAccept.setVisibility(View.GONE);
            lays_accept.setVisibility(View.VISIBLE);
        } else if (orderStatus.equals(StatusEnum.REJECTED.getValue())) {
            llPrepareStatus.setVisibility(View.GONE);
            llAssignToDriver.setVisibility(View.GONE);
            tvDeliveryBoyAssigned.setVisibility(View.GONE);
            tvDeliveryBoyRejected.setVisibility(View.GONE);
            tvDeliveryBoyAccepted.setVisibility(View.GONE);
            llDelivered.setVisibility(View.GONE);
            lays_accept.setVisibility(View.GONE);
            llAccept.setVisibility(View.VISIBLE);
        }
        String vendorCharg = "0";
        if (Float.parseFloat(vendorCharg) > 0) {
            vendorCharges.setText(Constant.currency_code + vendorCharg);
            vendor_charge_lay.setVisibility(View.VISIBLE);
        } else {
            vendor_charge_lay.setVisibility(View.GONE);
        }
        String packagefee = "0";
        if (Double.parseDouble(packagefee) < 1) {
            package_charge_lay.setVisibility(View.GONE);
        } else {
            txtPackageCharge.setText(Constant.currency_code + packagefee);
            package_charge_lay.setVisibility(View.VISIBLE);
        }
        String promoamt = "0";

        if (Double.parseDouble(promoamt) < 1) {
            promo_code_amt_lay.setVisibility(View.GONE);
        } else {
            txtPromocode.setText(Constant.currency_code + promoamt);
            promo_code_amt_lay.setVisibility(View.VISIBLE);
        }

        String vat = "0";
        if (Double.parseDouble(vat) < 1) {
            vatTaxText.setVisibility(View.GONE);
        } else {
            vatTaxText.setVisibility(View.VISIBLE);
            vatTaxText.setText(Constant.currency_code + vat);
        }
        // Only a negative tax hides the line; a tax of 0 still shows, prefixed with the currency
        // code.
        if (order.getTax() < 0) {
            servicetaxText.setVisibility(View.GONE);
        } else {
            servicetaxText.setVisibility(View.VISIBLE);
            servicetaxText.setText(Constant.currency_code + order.getTax());
        }

        // The delivery fee, loyalty value and coupon value rows each appear only when their amount
        // is greater than zero.
        if (order.getDelivery_fee() > 0) {
            llDelivery.setVisibility(View.VISIBLE);
            deliveryfees.setText(Constant.currency_code + order.getDelivery_fee());
        } else {
            llDelivery.setVisibility(View.GONE);
        }
        // vendorfees shows the order total with the currency code in front.
        vendorfees.setText(Constant.currency_code + order.getOrder_total());
        // The number is wrapped in parentheses after the Constant.order_id label and a space;
        // order number 57, for example, reads as the label followed by 57, all in brackets.
        POd_Orderids.setText("(" + Constant.order_id + " " + order.getOrder_number() + ")");
        if (order.getLoyalty_points_value() > 0) {
            llLoyality.setVisibility(View.VISIBLE);
            tvLoyalityUsed.setText(Constant.currency_code + order.getLoyalty_points_value());
        } else {
            llLoyality.setVisibility(View.GONE);
        }

        if (order.getCoupon_offer_value() > 0) {
            llOffer.setVisibility(View.VISIBLE);
            tvOfferUsed.setText(Constant.currency_code + order.getCoupon_offer_value());
        } else {
            llOffer.setVisibility(View.GONE);
        }

        // The heading follows the same order-type rule as above: type 1 gets the delivery time
        // wording, any other type the pickup time wording.
        if (order.getOrder_type().equals(1)) {
            txt_delivery_time.setText(Constant.delivery_time);

        } else {
            txt_delivery_time.setText(Constant.pickup_time);
        }

        // The order of these calls matters: addOffers reads lastItem from addItems, and addCoupons
        // reads lastOffer from addOffers.
        addItems();
        addOffers();
        addCoupons();
    }

    /**
     * BaseAdapter over OrdersApi items that shows each item's name, ingredients, quantity, unit
     * price and line total in a row_orderdetail row, reusing views through a ViewHolder kept in
     * the row's tag.
     */
    public class PurchasedOrderListAdapter1 extends BaseAdapter {

        private final List<OrdersApi.Item> items;
        private final Context context;
        /**
         * Shared holder field, reassigned on every getView call before use.
         */
        private ViewHolder holder;
        private String product_ingredients_details;

        public PurchasedOrderListAdapter1(Context context, List<OrdersApi.Item> items) {
            this.context = context;
            this.items = items;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        /**
         * Returns the position itself rather than the item at that position.
         */
        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup viewGroup) {



            // A new row is inflated only when there is no recycled view. Its holder is stored as
            // the tag, and text gravity for the session language is set only then, because a
            // recycled row keeps the gravity it was given.
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.row_orderdetail,
                        null);

                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
                if (SessionManager.getInstance().getLanguageCode().equals("ar")) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                        holder.product_item.setGravity(Gravity.RIGHT);
                        holder.product_unitprice.setGravity(Gravity.RIGHT);
                        holder.product_total.setGravity(Gravity.RIGHT);
                        holder.txt_ingredients.setGravity(Gravity.RIGHT);
                        holder.product_ingredients.setGravity(Gravity.RIGHT);
                    }
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                        holder.product_item.setGravity(Gravity.LEFT);
                        holder.product_unitprice.setGravity(Gravity.LEFT);
                        holder.product_total.setGravity(Gravity.LEFT);
                        holder.txt_ingredients.setGravity(Gravity.LEFT);
                        holder.product_ingredients.setGravity(Gravity.LEFT);

                    }
                }
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // Every bind rewrites all five values, so a recycled row never shows a previous item's
            // data; the prices get Constant.currency_code in front.
            holder.product_item.setText(items.get(position).getItem_name());
            holder.product_ingredients.setText(items.get(position).getIngredients_name());
            holder.product_quantity.setText(items.get(position).getQuantity() + "");
            holder.product_unitprice.setText(Constant.currency_code + items.get(position).getItem_price());
            holder.product_total.setText(Constant.currency_code + items.get(position).getTotal_price());
            return convertView;
        }


        /**
         * Finds the row's views once, sets the heading captions from Constant and applies
         * Lato_Regular to every text. This work therefore runs once per inflated row, not on every
         * bind.
         */
        private class ViewHolder {
            LinearLayout ingredientLay;
            TextView product_item, txt_ingredients, product_ingredients, product_quantity, product_unitprice, product_total;
            TextView cname_tv, txt_quantity, txt_subtotal, txt_unit_price;
            public ViewHolder(View view) {


                ingredientLay = (LinearLayout) view.findViewById(R.id.ingredient);

                product_item = (TextView) view.findViewById(R.id.ROD_product_item);
                product_ingredients = (TextView) view.findViewById(R.id.ROD_product_ingredients);
                txt_ingredients = (TextView) view.findViewById(R.id.txt_ingredients);
                product_quantity = (TextView) view.findViewById(R.id.ROD_product_quantity);
                product_unitprice = (TextView) view.findViewById(R.id.ROD_product_unitprice);
                product_total = (TextView) view.findViewById(R.id.ROD_product_total);

                cname_tv = (TextView) view.findViewById(R.id.cname_tv);
                txt_quantity = (TextView) view.findViewById(R.id.txt_quantity);
                txt_subtotal = (TextView) view.findViewById(R.id.txt_subtotal);
                txt_unit_price = (TextView) view.findViewById(R.id.txt_unit_price);

                // Set strings
                cname_tv.setText(Constant.itemName);
                txt_quantity.setText(Constant.quantity);
                txt_subtotal.setText(Constant.subtotal);
                txt_unit_price.setText(Constant.unit_price);
                txt_ingredients.setText(Constant.ingredients);

                FontFunctions.getInstance().Lato_Regular(context, cname_tv);
                FontFunctions.getInstance().Lato_Regular(context, txt_quantity);
                FontFunctions.getInstance().Lato_Regular(context, txt_subtotal);
                FontFunctions.getInstance().Lato_Regular(context, txt_unit_price);
                FontFunctions.getInstance().Lato_Regular(context, product_item);
                FontFunctions.getInstance().Lato_Regular(context, product_ingredients);
                FontFunctions.getInstance().Lato_Regular(context, product_quantity);
                FontFunctions.getInstance().Lato_Regular(context, product_unitprice);
                FontFunctions.getInstance().Lato_Regular(context, product_total);
                FontFunctions.getInstance().Lato_Regular(context, txt_ingredients);
            }
        }
    }
}
