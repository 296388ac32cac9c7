/*
 * Shows the signed-in user's profile as fetched from the server, with links to the edit and
 * change-password screens. onCreate sets the layout direction and back arrow from the session
 * language, fills the labels from Constant strings, wires the buttons, and then fetches the
 * profile. onResume fetches again, so a first launch sends two requests and returning from the
 * edit screen refreshes the values. Each fetch checks for an active network, shows the progress
 * dialog, and fills four text views inside the Retrofit callback.
 */
package com.quanenix.kkAfricanFood.acitivity;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.quanenix.kkAfricanFood.R;
import com.quanenix.kkAfricanFood.api.GetProfileInfoApi;
import com.quanenix.kkAfricanFood.customview.TechTextView;
import com.quanenix.kkAfricanFood.utils.ApiConfiguration;
import com.quanenix.kkAfricanFood.utils.ConnectivityInterceptor;
import com.quanenix.kkAfricanFood.utils.Constant;
import com.quanenix.kkAfricanFood.utils.CustomProgressDialog;
import com.quanenix.kkAfricanFood.utils.SessionManager;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserProfile extends AppCompatActivity {

    TextView tvFirstName, tvLastName, tvEmail, tvMobileNo, toolbar_title;
    Button btnEditProfile;
    Context context;
    /**
     * Shared by every network check; each check reads the service and the active network again
     * before testing netInfo.
     */
    private ConnectivityManager cm;
    private NetworkInfo netInfo;
    private TechTextView tvChangePassword;
    Toolbar toolbar;
    TextView txt_name, txt_lastname, txt_address, txt_mobilenumber;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_profile);
        context = this;

        cm = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Nothing in onCreate tests this value; the button handler and GetUserProfile read the
        // network again when they run.
        netInfo = cm.getActiveNetworkInfo();

        toolbar = findViewById(R.id.toolbar);
        // Language code "ar" gives a right-to-left window and the mirrored back arrow; every other
        // code gives left-to-right. View.setLayoutDirection exists only from API 17, so on older
        // devices neither the direction nor the icon is set.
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
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        txt_name = (TextView) findViewById(R.id.txt_name);
        btnEditProfile = findViewById(R.id.AL_btn_send);
        tvFirstName = findViewById(R.id.tvFirstName);
        tvLastName = findViewById(R.id.tvLastName);
        tvEmail = findViewById(R.id.tvEmail);
        tvMobileNo = findViewById(R.id.tvMobileNo);
        toolbar_title = findViewById(R.id.toolbar_title);
        txt_lastname = findViewById(R.id.txt_lastname);
        txt_address = findViewById(R.id.txt_address);
        txt_mobilenumber = findViewById(R.id.txt_mobilenumber);
        tvChangePassword = findViewById(R.id.tvChangePassword);
        // Label texts come from runtime Constant strings, not layout resources. The four value
        // views keep these texts until a successful fetch overwrites them.
        tvChangePassword.setText(Constant.changePassword);
        tvMobileNo.setText(Constant.MobileNumber);
        btnEditProfile.setText(Constant.EditProfile);
        txt_name.setText(Constant.name);
        toolbar_title.setText(Constant.profile);
        txt_lastname.setText(Constant.EnterAddress);
        txt_address.setText(Constant.EmailAddress);
        txt_mobilenumber.setText(Constant.RegisteredMobileNumber);
        btnEditProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cm = (ConnectivityManager) UserProfile.this.getSystemService(Context.CONNECTIVITY_SERVICE);
                netInfo = cm.getActiveNetworkInfo();
                // getActiveNetworkInfo returns null when no default network is active. In that
                // case only a toast is shown and the edit screen is not opened.
                if (netInfo == null) {
                    Toast.makeText(UserProfile.this, Constant.ChkInternet, Toast.LENGTH_LONG).show();
                } else {
                    Intent i=new Intent(context, UserProfileEdit.class);
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(i);
                }

            }
        });

        GetUserProfile();

        tvChangePassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(UserProfile.this, ChangePassword.class);
                startActivity(intent);
            }
        });

    }

    /**
     * Sends the language and the session login key to the profile endpoint. The UI is updated only
     * in the asynchronous callback, so the method returns before any value is shown.
     */
    private void GetUserProfile() {

        cm = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
        netInfo = cm.getActiveNetworkInfo();

        if (netInfo == null) {
            Toast.makeText(UserProfile.this, Constant.ChkInternet, Toast.LENGTH_LONG).show();
        } else {


            CustomProgressDialog.getInstance().show(UserProfile.this, "", Constant.loading);
            GetProfileInfoApi getProfile = ApiConfiguration.getInstance().getApiBuilder().create(GetProfileInfoApi.class);
            Call<GetProfileInfoApi.GetProfileInfo> call = getProfile.Get_Profile(Constant.mLanguage, SessionManager.getInstance().getloginkey(context));
            call.enqueue(new Callback<GetProfileInfoApi.GetProfileInfo>() {
                @Override
                public void onResponse(Call<GetProfileInfoApi.GetProfileInfo> call, Response<GetProfileInfoApi.GetProfileInfo> response) {

                    // The dialog is closed first, so every response path ends with it dismissed. A
                    // non-2xx response shows nothing else.
                    CustomProgressDialog.getInstance().dismiss();
                    if (response.isSuccessful()) {
                        // 200 is boxed to an Integer here, so the branch is taken only when the
                        // status equals the Integer 200. Any other status toasts the HTTP reason
                        // phrase instead.
                        if (response.body().getStatus().equals(200)) {

                            // The first-name view gets the branch name and the last-name view gets
                            // address line one; email and the first contact number follow.
                            tvFirstName.setText(response.body().getData().getBranch_name());
                            tvLastName.setText(response.body().getData().getBranch_address_line1());
                            tvEmail.setText(response.body().getData().getContact_email());
                            tvMobileNo.setText(response.body().getData().getContact_number1());
                        } else {
                            CustomProgressDialog.getInstance().dismiss();
                            Toast.makeText(UserProfile.this, response.message(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                @Override
                public void onFailure(Call<GetProfileInfoApi.GetProfileInfo> call, Throwable t) {

                    // Only a missing connection gets a message. Every other failure just closes
                    // the dialog.
                    if (t instanceof ConnectivityInterceptor.NoConnectivityException) {
                        Toast.makeText(UserProfile.this, Constant.NoInternetConnection, Toast.LENGTH_LONG).show();
                    }
                    CustomProgressDialog.getInstance().dismiss();

                }
            });
        }

    }
    @Override
    protected void onResume() {
        super.onResume();
        // Also runs right after onCreate, which has already started a fetch.
        GetUserProfile();

    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


}
