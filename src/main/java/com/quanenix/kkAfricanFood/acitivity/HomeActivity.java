/*
 * Shows a vendor's punched orders split into a New Orders tab and an Accepted Orders tab, and
 * offers logout, shop-status change, report, profile and language actions from the options menu.
 * get_function_punched_neworder fetches the orders through Retrofit, sorts them into the newOrders
 * and acceptedOrders lists and binds one list to PunchedOrderview. It runs from onResume, from the
 * tab and refresh buttons, and from a RefreshOrdersEvent that autoRefresh posts once a minute.
 * That event reaches onEvent only while the screen is registered with EventBus, between onStart
 * and onStop. Layout direction follows the stored language code, with "ar" giving right-to-left.
 */
package com.quanenix.kkAfricanFood.acitivity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.NavigationView;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.onesignal.OneSignal;
import com.quanenix.kkAfricanFood.R;
import com.quanenix.kkAfricanFood.adapter.NewOrdersAdapter;
import com.quanenix.kkAfricanFood.adapter.Pager_Adapter;
import com.quanenix.kkAfricanFood.adapter.PunchedOrderAdapter;
import com.quanenix.kkAfricanFood.api.ChangeStatusGetApi;
import com.quanenix.kkAfricanFood.api.ChangesStatusApi;
import com.quanenix.kkAfricanFood.api.LogoutApi;
import com.quanenix.kkAfricanFood.api.OrdersApi;
import com.quanenix.kkAfricanFood.eventbus.RefreshOrdersEvent;
import com.quanenix.kkAfricanFood.model.MessageEvent;
import com.quanenix.kkAfricanFood.utils.ApiConfiguration;
import com.quanenix.kkAfricanFood.utils.ConnectivityInterceptor;
import com.quanenix.kkAfricanFood.utils.Constant;
import com.quanenix.kkAfricanFood.utils.CustomProgressDialog;
import com.quanenix.kkAfricanFood.utils.FontFunctions;
import com.quanenix.kkAfricanFood.utils.MyApplication;
import com.quanenix.kkAfricanFood.utils.SessionManager;
import com.quanenix.kkAfricanFood.utils.StatusEnum;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Response;

public class HomeActivity extends AppCompatActivity implements View.OnClickListener,
        NavigationView.OnNavigationItemSelectedListener {

    private ViewPager pager;
    /**
     * Static, so any class can reach the refresh icon; it is assigned only when initiateWidgets
     * runs.
     */
    public static ImageView refresh_activitys;
    private RelativeLayout parent;
    private PopupWindow popup;
    private Pager_Adapter adapter;
    private Dialog dialog;
    /**
     * Holds the refresh chain started by autoRefresh; onDestroy sets it to null, and a firing
     * runnable reschedules only while it is non-null.
     */
    private Handler handler;
    final Context context = this;
    private NetworkInfo netInfo;
    private ConnectivityManager cm;
    private Dialog menu_dialog;
    private ImageView settings_img;
    private TextView apptitle;
    public static NewOrdersAdapter neworderadapter;
    ListView NewOrderView;
    /**
     * Shop availability index from the last status fetch, used as the preselected row of the
     * status dialog: 0 closed, 1 open, 2 busy.
     */
    Integer status;
    private ListView PunchedOrderview;
    /**
     * Static and replaced with a new adapter on every successful non-empty order response.
     */
    public static PunchedOrderAdapter punchadapter;
    private TextView tvNewOrders, tvAcceptedOrders;
    TextView list_emptyElement2;
    /**
     * Set by the first back press and cleared 2000 ms later; a second press while it is set leaves
     * the screen.
     */
    boolean doubleBackToExitPressedOnce = false;
    /**
     * Delay between automatic order refreshes: 60 * 1000 = 60000 ms, one minute.
     */
    private final int AUTO_REFRESH = 60 * 1000;


    /**
     * Sets the layout direction from the language, wires views, sets up push notifications when a
     * network is present, and starts the one-minute refresh chain.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activityhome);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);


        // Connectivity is read once here; the Report menu item later reuses this value unless
        // another action has read it again since.
        cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        netInfo = cm.getActiveNetworkInfo();

        // setLayoutDirection exists only from API 17 (JELLY_BEAN_MR1), so older devices keep the
        // default direction.
        if (SessionManager.getInstance().getLanguageCode().equals("ar")){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            }
        }else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
            }
        }

        // Without a network, initiateWidgets and the notification setup are skipped, so the title
        // stays unset and the settings and refresh icons get no click listener; the order list is
        // still set up below.
        if (netInfo == null) {
            Toast.makeText(this, Constant.ChkInternet, Toast.LENGTH_LONG).show();
        } else {

            initiateWidgets();

            // Received and opened notifications go to the two handler classes, and notifications
            // that arrive while the app is in front are shown as normal notifications.
            OneSignal.startInit(this)
                    .setNotificationReceivedHandler(new ExampleNotificationReceivedHandler())
                    .setNotificationOpenedHandler(new ExampleNotificationOpenHandler(this))
                    .init();
            OneSignal.setInFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification);
            OneSignal.idsAvailable(new OneSignal.IdsAvailableHandler() {
                @Override
                public void idsAvailable(String userId, String registrationId) {

                    // The empty-string concatenation stores the id as text, so a null id is saved
                    // as "null".
                    SessionManager.getInstance().setDeviceId(HomeActivity.this, "" + userId);
                }
            });
        }
        PunchedOrderview = (ListView) findViewById(R.id.lv_punchedorderview);
        list_emptyElement2 = (TextView) findViewById(R.id.list_emptyElement2);
        list_emptyElement2.setText(Constant.no_punched_order_avaliable);
        tvAcceptedOrders = (TextView) findViewById(R.id.tvAcceptedOrders);
        tvNewOrders = (TextView) findViewById(R.id.tvNewOrders);
        tvAcceptedOrders.setOnClickListener(this);
        tvNewOrders.setOnClickListener(this);
        tvNewOrders.setText(Constant.new_orders);
        tvAcceptedOrders.setText(Constant.accepted_orders);
        // The list shows list_emptyElement2 whenever it has no adapter or an empty one.
        PunchedOrderview.setEmptyView(findViewById(R.id.list_emptyElement2));

        // Each onCreate starts its own refresh chain on a new Handler, and onDestroy ends it.
        autoRefresh();
    }

    /**
     * Always reloads into the New Orders tab, whichever tab was open.
     */
    private void refresh_tabhost() {
        get_function_punched_neworder(1);
    }

    /**
     * Binds the toolbar views and sets the vendor name from the session as the title with the
     * Sketch font.
     */
    private void initiateWidgets() {
        settings_img = (ImageView) findViewById(R.id.settings_img);
        refresh_activitys = (ImageView) findViewById(R.id.refresh_activity);
        apptitle = (TextView) findViewById(R.id.app_title);
        NewOrderView = (ListView) findViewById(R.id.lv_neworderview);
        parent = (RelativeLayout) findViewById(R.id.parent);
        apptitle.setText(SessionManager.getInstance().getVendorname(this));

        settings_img.setOnClickListener(this);
        refresh_activitys.setOnClickListener(this);
        FontFunctions.getInstance().Sketch(this, apptitle);

    }

    /**
     * menu_dialog must already hold a Dialog; its window is sized to the full display size before
     * the status layout is set and shown.
     */
    public void dialogfunction_status() {
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;
        int height = size.y;

        menu_dialog.getWindow().setLayout(width, height);
        menu_dialog.setTitle(Constant.neworderlist);
        menu_dialog.setContentView(R.layout.activity_status);
        ImageView imageViews = (ImageView) menu_dialog.findViewById(R.id.imageView_pop);
        imageViews.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                menu_dialog.dismiss();
            }
        });

        menu_dialog.show();
    }

    // action bar
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.ss, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * One listener serves the settings icon (logout), the refresh icon, both tab labels, a close
     * icon and a status entry.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            // The settings icon logs out: with a network it sends the login key, device id and
            // device type, and only a body status of 200 clears the session and opens
            // LoginActivity.
            case R.id.settings_img:
                cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                netInfo = cm.getActiveNetworkInfo();
                if (netInfo == null) {
                    Toast.makeText(this, Constant.ChkInternet, Toast.LENGTH_LONG).show();
                } else {
                    // The progress dialog is dismissed in both onResponse and onFailure, so each
                    // outcome closes it.
                    CustomProgressDialog.getInstance().show(this, "", Constant.loading);
                    LogoutApi logoutApi = ApiConfiguration.getInstance().getApiBuilder().create(LogoutApi.class);
                    Call<LogoutApi.LogoutResponse> logOut_responseCall = logoutApi.Logout(SessionManager.getInstance()
                            .getloginkey(this), SessionManager.getInstance().getDeviceId(this), Constant.mDeviceType);
                    logOut_responseCall.enqueue(new retrofit2.Callback<LogoutApi.LogoutResponse>() {
                        @Override
                        public void onResponse(Call<LogoutApi.LogoutResponse> call, Response<LogoutApi.LogoutResponse> response) {
                            CustomProgressDialog.getInstance().dismiss();
                            if (response.isSuccessful()) {
                                if (response.body().getStatus().equals(200)) {
                                    SessionManager.getInstance().loginclear(HomeActivity.this);
                                    Toast.makeText(context, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                                    startActivity(new Intent(HomeActivity.this, LoginActivity.class));
                                    finish();
                                }
                            } else {
                                CustomProgressDialog.getInstance().dismiss();
                            }
                        }

                        @Override
                        public void onFailure(Call<LogoutApi.LogoutResponse> call, Throwable t) {
                            CustomProgressDialog.getInstance().dismiss();
                            if (t instanceof ConnectivityInterceptor.NoConnectivityException) {
                                Toast.makeText(HomeActivity.this, Constant.NoInternetConnection, Toast.LENGTH_LONG).show();
                            } else {
                                Toast.makeText(context, t.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                            t.printStackTrace();
                        }
                    });
                }

                break;
            // dialog is only dismissed here when it already holds a Dialog.
            case R.id.img_close:
                if (dialog != null) {
                    dialog.dismiss();
                }
                break;

            // The refresh icon reloads the orders and shows New Orders.
            case R.id.refresh_activity:
                refresh_tabhost();
                break;

            // Highlights the Accepted tab at once; the fetch colours the tabs again when its
            // response arrives.
            case R.id.tvAcceptedOrders:
                tvAcceptedOrders.setBackgroundColor(ContextCompat.getColor(this, R.color.green_color1));
                tvAcceptedOrders.setTextColor(MyApplication.context.getResources().getColor(R.color.black));
                tvNewOrders.setBackgroundColor(ContextCompat.getColor(this, R.color.black));
                tvNewOrders.setTextColor(MyApplication.context.getResources().getColor(R.color.white));
                get_function_punched_neworder(2);
                break;
            case R.id.tvNewOrders:
                tvNewOrders.setBackgroundColor(ContextCompat.getColor(this, R.color.green_color1));
                tvNewOrders.setTextColor(MyApplication.context.getResources().getColor(R.color.black));
                tvAcceptedOrders.setBackgroundColor(ContextCompat.getColor(this, R.color.black));
                tvAcceptedOrders.setTextColor(MyApplication.context.getResources().getColor(R.color.white));
                get_function_punched_neworder(1);
                break;

            // Opens the full-screen status dialog and then closes popup, which must already hold a
            // PopupWindow.
            case R.id.tv_status:
                dialogfunction_status();
                popup.dismiss();
                break;
        }
    }

    /**
     * Example: a press at 0 ms shows the toast; another press before 2000 ms calls
     * super.onBackPressed, while one after 2000 ms starts the cycle again.
     */
    @Override
    public void onBackPressed() {
        if (doubleBackToExitPressedOnce) {
            super.onBackPressed();
        } else {
            doubleBackToExitPressedOnce = true;
            Toast.makeText(this, Constant.doubleback, Toast.LENGTH_SHORT).show();

            // A new Handler per first press clears the flag after 2000 ms.
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    doubleBackToExitPressedOnce = false;
                }
            }, 2000);
        }
    }

    /**
     * Logs each MessageEvent on the main thread and does nothing else.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        Log.e("tag", "checing to enter: " + event.toString());
    }

    /**
     * Registers for EventBus events; it must stay paired with the unregister in onStop, as
     * EventBus rejects registering the same subscriber twice.
     */
    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    /**
     * After this, RefreshOrdersEvents from the refresh chain find no subscriber here until onStart
     * registers again.
     */
    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Returning false marks no navigation item as selected.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        return false;
    }


    /**
     * Menu items with their own case return true, except logout, which breaks out and falls
     * through to the superclass result.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // Same logout request and response handling as the settings icon in onClick.
            case R.id.logout:
                cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                netInfo = cm.getActiveNetworkInfo();
                if (netInfo == null) {
                    Toast.makeText(this, Constant.ChkInternet, Toast.LENGTH_LONG).show();
                } else {
                    CustomProgressDialog.getInstance().show(this, "", Constant.loading);
                    LogoutApi logoutApi = ApiConfiguration.getInstance().getApiBuilder().create(LogoutApi.class);
                    Call<LogoutApi.LogoutResponse> logOut_responseCall = logoutApi.Logout(SessionManager.getInstance()
                            .getloginkey(this), SessionManager.getInstance().getDeviceId(this), Constant.mDeviceType);
                    logOut_responseCall.enqueue(new retrofit2.Callback<LogoutApi.LogoutResponse>() {
                        @Override
                        public void onResponse(Call<LogoutApi.LogoutResponse> call, Response<LogoutApi.LogoutResponse> response) {
                            CustomProgressDialog.getInstance().dismiss();
                            if (response.isSuccessful()) {
                                if (response.body().getStatus().equals(200)) {
                                    SessionManager.getInstance().loginclear(HomeActivity.this);
                                    Toast.makeText(context, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                                    startActivity(new Intent(HomeActivity.this, LoginActivity.class));
                                    finish();
                                }
                            } else {
                                CustomProgressDialog.getInstance().dismiss();
                            }
                        }

                        @Override
                        public void onFailure(Call<LogoutApi.LogoutResponse> call, Throwable t) {
                            CustomProgressDialog.getInstance().dismiss();
                            if (t instanceof ConnectivityInterceptor.NoConnectivityException) {
                                Toast.makeText(HomeActivity.this, Constant.NoInternetConnection, Toast.LENGTH_LONG).show();
                            } else {
                                Toast.makeText(context, t.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                            t.printStackTrace();
                        }
                    });
                }
                break;
            // Fetches the current shop status first; the choice dialog opens only after that
            // response arrives.
            case R.id.change_status:
                changeStatusGetApiCall();
                return true;
            case R.id.report:
                // Reuses the last stored netInfo instead of querying the ConnectivityManager
                // again.
                if (netInfo == null) {
                    Toast.makeText(this, Constant.ChkInternet, Toast.LENGTH_LONG).show();
                } else {
                    Intent intente = new Intent(this, Report.class);
                    startActivity(intente);
                }
                return true;
            // Opens the profile screen without a network check.
            case R.id.edit_profile:
                Intent intent = new Intent(this, UserProfile.class);
                startActivity(intent);
                return true;
            case R.id.language:
                showLanguageDialog();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds a title-less dialog with a transparent background that closes only through a radio
     * choice or the cancel text.
     */
    private void showLanguageDialog() {
        Dialog dialog = new Dialog(HomeActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_language_dialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(false);

        TextView textView_display_msg = (TextView) dialog.findViewById(R.id.textView_display_msg);
        RadioGroup radioGroupLanguage = (RadioGroup) dialog.findViewById(R.id.radioGroupLanguage);
        RadioButton radioBtnEnglish = (RadioButton) dialog.findViewById(R.id.radioBtnEnglish);
        RadioButton radioBtnArab = (RadioButton) dialog.findViewById(R.id.radioBtnArab);
        TextView txt_cancel = (TextView) dialog.findViewById(R.id.txt_cancel);
        // English is checked first, then the stored code below decides; a code other than "en" or
        // "ar" leaves English checked.
        radioBtnEnglish.setChecked(true);

        textView_display_msg.setText(Constant.choose_language);
        txt_cancel.setText(Constant.cancel);
        radioBtnEnglish.setText(Constant.lan_english);
        radioBtnArab.setText(Constant.lan_arab);

        FontFunctions.getInstance().Sketch(this, textView_display_msg);
        FontFunctions.getInstance().Sketch(this, txt_cancel);
        FontFunctions.getInstance().Lato_Black(this, radioBtnEnglish);
        FontFunctions.getInstance().Lato_Black(this, radioBtnArab);

        // Applies the language's direction to the whole window and to the radio group, and aligns
        // the cancel text to the opposite side.
        if (SessionManager.getInstance().getLanguageCode().equals("ar")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
                txt_cancel.setGravity(Gravity.LEFT);
                radioGroupLanguage.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
                txt_cancel.setGravity(Gravity.RIGHT);
                radioGroupLanguage.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
            }
        }

        if (SessionManager.getInstance().getLanguageCode().equals("en")) {
            radioBtnEnglish.setChecked(true);
            radioBtnArab.setChecked(false);
        } else if (SessionManager.getInstance().getLanguageCode().equals("ar")) {
            radioBtnEnglish.setChecked(false);
            radioBtnArab.setChecked(true);
        }

        // Choosing a language saves its code, closes the dialog and restarts from SplashActivity,
        // finishing this screen so it is rebuilt in the new language.
        radioBtnEnglish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SessionManager.getInstance().setLanguageCode("en");
                dialog.cancel();
                startActivity(new Intent(HomeActivity.this, SplashActivity.class));
                finish();

            }
        });

        radioBtnArab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                SessionManager.getInstance().setLanguageCode("ar");
                startActivity(new Intent(HomeActivity.this, SplashActivity.class));
                finish();
            }
        });

        txt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });
        dialog.show();
    }

    /**
     * Reads the shop's current availability, stores it in status and then shows the single-choice
     * status dialog.
     */
    private void changeStatusGetApiCall() {
        cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        netInfo = cm.getActiveNetworkInfo();
        if (netInfo == null) {
            Toast.makeText(this, Constant.ChkInternet, Toast.LENGTH_LONG).show();
        } else {
            CustomProgressDialog.getInstance().show(this, "", Constant.loading);
            ChangeStatusGetApi changesta = ApiConfiguration.getInstance().getApiBuilder().create(ChangeStatusGetApi.class);
            // The request sends Constant.mLanguage and the login key.
            Call<ChangeStatusGetApi.ShopStatusResponse> call = changesta.change_status_get(Constant.mLanguage,
                    SessionManager.getInstance().getloginkey(context));
            call.enqueue(new retrofit2.Callback<ChangeStatusGetApi.ShopStatusResponse>() {
                @Override
                public void onResponse(Call<ChangeStatusGetApi.ShopStatusResponse> call, Response<ChangeStatusGetApi.ShopStatusResponse> response) {
                    CustomProgressDialog.getInstance().dismiss();
                    if (response.isSuccessful()) {
                        if (response.body().getStatus().equals(200)) {

                            // The availability arrives as text and must hold only digits, as
                            // Integer.parseInt throws otherwise; the value becomes the preselected
                            // row.
                            status = Integer.parseInt(response.body().getData().getBranch_availability_status());

                            // The dialog is built here, after status is set, because it reads
                            // status for its checked row.
                            Dialog dialog = onCreateDialogSingleChoice();
                            dialog.show();
                        } else {
                            CustomProgressDialog.getInstance().dismiss();
                            Toast.makeText(HomeActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                @Override
                public void onFailure(Call<ChangeStatusGetApi.ShopStatusResponse> call, Throwable t) {
                    CustomProgressDialog.getInstance().dismiss();
                    if (t instanceof ConnectivityInterceptor.NoConnectivityException) {
                        Toast.makeText(HomeActivity.this, Constant.NoInternetConnection, Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(HomeActivity.this, t.toString(), Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }

    /**
     * status must be set before this is called, as it is unboxed to the int index of the
     * preselected row.
     */
    public Dialog onCreateDialogSingleChoice() {

        //Initialize the Alert Dialog
        AlertDialog.Builder builder = new AlertDialog.Builder(HomeActivity.this);

        //Source of the data in the DIalog
        String[] array = {Constant.closed, Constant.open, Constant.busy};

        // Array order fixes the index sent to the server: closed 0, open 1, busy 2.
        builder.setTitle(Constant.choosestatus).
                setSingleChoiceItems(array, status, new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                    }
                })

                // Set the action buttons
                .setPositiveButton(Constant.ok, new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int id) {

                        // Reads the row checked when OK is pressed; choosing busy sends "2".
                        int selectedPosition = ((AlertDialog) dialog).getListView().getCheckedItemPosition();

                        changeStatus(String.valueOf(selectedPosition));
                    }
                })

                .setNegativeButton(Constant.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });
        return builder.create();
    }

    /**
     * Sends the chosen status index as text with the language and login key, and shows the server
     * message whether or not the body status is 200.
     */
    private void changeStatus(String value) {
        cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        netInfo = cm.getActiveNetworkInfo();
        if (netInfo == null) {
            Toast.makeText(this, Constant.ChkInternet, Toast.LENGTH_LONG).show();
        } else {
            CustomProgressDialog.getInstance().show(this, "", Constant.loading);
            ChangesStatusApi changesta = ApiConfiguration.getInstance().getApiBuilder().create(ChangesStatusApi.class);
            Call<ChangesStatusApi.ChangeShopStatusResponse> call = changesta.change_status(Constant.mLanguage,
                    SessionManager.getInstance().getloginkey(context), value);
            call.enqueue(new retrofit2.Callback<ChangesStatusApi.ChangeShopStatusResponse>() {
                @Override
                public void onResponse(Call<ChangesStatusApi.ChangeShopStatusResponse> call, Response<ChangesStatusApi.ChangeShopStatusResponse> response) {
                    CustomProgressDialog.getInstance().dismiss();
                    if (response.isSuccessful()) {
                        if (response.body().getStatus().equals(200)) {
                            Toast.makeText(HomeActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        } else {
                            CustomProgressDialog.getInstance().dismiss();
                            Toast.makeText(HomeActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                @Override
                public void onFailure(Call<ChangesStatusApi.ChangeShopStatusResponse> call, Throwable t) {
                    CustomProgressDialog.getInstance().dismiss();
                    if (t instanceof ConnectivityInterceptor.NoConnectivityException) {
                        Toast.makeText(HomeActivity.this, Constant.NoInternetConnection, Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(HomeActivity.this, t.toString(), Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }

    /**
     * Reloads each time the screen comes to the front, which resets the view to the New Orders
     * tab.
     */
    @Override
    protected void onResume() {
        super.onResume();
        get_function_punched_neworder(1);
    }

    /**
     * currentTab only picks which list is bound (1 New Orders, any other value Accepted); the
     * request is the same for both tabs.
     */
    public void get_function_punched_neworder(final Integer currentTab) {
        CustomProgressDialog.getInstance().show(this, "", Constant.loading);
        OrdersApi mOrdersApi = ApiConfiguration.getInstance().getApiBuilder().create(OrdersApi.class);
        // Sends the login key, the fixed value "1", Constant.mDeviceid and the device type.
        Call<OrdersApi.VendorOrderResponse> call = mOrdersApi.Orders(SessionManager.getInstance().getloginkey(this),
                "1",
                Constant.mDeviceid, Constant.mDeviceType);

        call.enqueue(new retrofit2.Callback<OrdersApi.VendorOrderResponse>() {
            public List<OrdersApi.Item> show_item_punching_product_details_items;

            @Override
            public void onResponse(Call<OrdersApi.VendorOrderResponse> call, Response<OrdersApi.VendorOrderResponse> response) {
                // Only ArrayIndexOutOfBoundsException is caught and logged; any other exception in
                // the response handling is not caught here.
                try {
                    CustomProgressDialog.getInstance().dismiss();
                    if (response.isSuccessful()) {
                        if (response.body().getStatus().equals(200)) {

                            // When data is empty, the adapter is taken away, so the list shows
                            // its empty text in place of the old orders.
                            if (!response.body().getData().isEmpty()) {
                                // Both lists are emptied before sorting, so each response replaces
                                // the earlier orders instead of adding to them.
                                int length = response.body().getData().size();
                                newOrders.clear();
                                acceptedOrders.clear();
                                // Only the first element of data is read, and its punched orders
                                // are sorted one by one.
                                for (int count = 0; length > 0 && count < response.body().getData().get(0).getPunched_orders().size(); count++) {
                                    // Pending orders go to New Orders; for example statuses
                                    // Pending, Rejected, and any other give one new order, one
                                    // accepted order and one dropped.
                                    if (response.body().getData().get(0).getPunched_orders().get(count).getOrder_status().equals(StatusEnum.Pending.getValue())) {
                                        newOrders.add(response.body().getData().get(0).getPunched_orders().get(count));
                                    } else if (!response.body().getData().get(0).getPunched_orders().get(count).getOrder_status().equals(StatusEnum.REJECTED.getValue())) {
                                        acceptedOrders.add(response.body().getData().get(0).getPunched_orders().get(count));
                                    }
                                }

                                // Binds a new adapter for the chosen tab and colours that tab
                                // label green on black text, the other black on white text.
                                if (currentTab == 1) {
                                    punchadapter = new PunchedOrderAdapter(HomeActivity.this, newOrders);
                                    PunchedOrderview.setAdapter(punchadapter);
                                    tvNewOrders.setBackgroundColor(ContextCompat.getColor(HomeActivity.this, R.color.green_color1));
                                    tvNewOrders.setTextColor(MyApplication.context.getResources().getColor(R.color.black));
                                    tvAcceptedOrders.setBackgroundColor(ContextCompat.getColor(HomeActivity.this, R.color.black));
                                    tvAcceptedOrders.setTextColor(MyApplication.context.getResources().getColor(R.color.white));
                                } else {
                                    punchadapter = new PunchedOrderAdapter(HomeActivity.this, acceptedOrders);
                                    PunchedOrderview.setAdapter(punchadapter);
                                    tvAcceptedOrders.setBackgroundColor(ContextCompat.getColor(HomeActivity.this, R.color.green_color1));
                                    tvAcceptedOrders.setTextColor(MyApplication.context.getResources().getColor(R.color.black));
                                    tvNewOrders.setBackgroundColor(ContextCompat.getColor(HomeActivity.this, R.color.black));
                                    tvNewOrders.setTextColor(MyApplication.context.getResources().getColor(R.color.white));
                                }
                            } else {
                                PunchedOrderview.setAdapter(null);
                            }
                        } else {
                            CustomProgressDialog.getInstance().dismiss();
                            Toast.makeText(HomeActivity.this, Constant.response_error, Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (ArrayIndexOutOfBoundsException e) {
                    // The error is logged and the list keeps whatever adapter it had.
                    e.printStackTrace();
                    Log.e("tag", "arrayindexoutofbound: " + e.toString());
                }

            }

            // Only a NoConnectivityException shows a toast; other failures are just printed.
            @Override
            public void onFailure(Call<OrdersApi.VendorOrderResponse> call, Throwable t) {
                CustomProgressDialog.getInstance().dismiss();
                t.printStackTrace();
                if (t instanceof ConnectivityInterceptor.NoConnectivityException) {
                    Toast.makeText(HomeActivity.this, Constant.NoInternetConnection, Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * Schedules a RefreshOrdersEvent every AUTO_REFRESH ms and then reschedules itself from inside
     * the runnable. The chain continues for as long as handler is non-null when the runnable
     * fires, which is until onDestroy.
     */
    private void autoRefresh() {
        // A new Handler on the main thread, so each runnable and the EventBus post it makes run
        // there.
        handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post(new RefreshOrdersEvent());
                // onDestroy nulls handler, so a runnable that fires afterwards posts its event but
                // starts no further link.
                if (handler != null) {
                    autoRefresh();
                }
            }
        }, AUTO_REFRESH);
    }

    /**
     * Ends this screen's refresh chain, so that a destroyed or recreated screen leaves none behind.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes every pending runnable of the chain before the handler is dropped.
        handler.removeCallbacksAndMessages(null);
        handler = null;
    }

    /**
     * Runs on the posting thread, the main thread for the refresh chain, and reloads into the New
     * Orders tab.
     */
    @Subscribe
    public void onEvent(RefreshOrdersEvent refreshOrdersEvent) {
        get_function_punched_neworder(1);
    }


    /**
     * Shared by the order callback and the adapters, these lists hold the Pending orders and the
     * non-Pending, non-Rejected orders from the last non-empty response.
     */
    private List<OrdersApi.Punched_order> newOrders = new ArrayList<>();
    private List<OrdersApi.Punched_order> acceptedOrders = new ArrayList<>();

}
