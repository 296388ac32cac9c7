/*
 * Signs a vendor in by checking the typed mobile number and password, sending them to the login
 * API and opening HomeActivity on success. The fields are trimmed and checked for emptiness, and
 * an active network is required before any request is made. The request carries the language, the
 * credentials, the device id and the device type, and it runs asynchronously while a progress
 * dialog is shown. A reply whose body status is 200 has its branch key, contact details, branch
 * name and access token saved through SessionManager; the next screen is then opened and this one
 * finished. At creation the layout direction follows the saved language, and OneSignal
 * notification handlers are registered.
 */
package com.quanenix.kkAfricanFood.acitivity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.onesignal.OneSignal;
import com.quanenix.kkAfricanFood.R;
import com.quanenix.kkAfricanFood.api.LoginApi;
import com.quanenix.kkAfricanFood.utils.ApiConfiguration;
import com.quanenix.kkAfricanFood.utils.ConnectivityInterceptor;
import com.quanenix.kkAfricanFood.utils.Constant;
import com.quanenix.kkAfricanFood.utils.CustomProgressDialog;
import com.quanenix.kkAfricanFood.utils.Session;
import com.quanenix.kkAfricanFood.utils.SessionManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The type Login activity.
 */
public class LoginActivity extends Activity implements View.OnClickListener {
    /**
     * The Get email.
     */
    String get_email, /**
     * The Get passwd.
     */
    get_passwd;
    /**
     * The Login.
     */
    Button Login;
    /**
     * The Edt email.
     */
    EditText edt_email, /**
     * The Edt pwd.
     */
    edt_pwd;
    /**
     * The rlyLogin
     */
    @BindView(R.id.rly_Login)
    LinearLayout rlyLogin;
    /**
     * The Tv forgotpwd.
     */
    TextView tv_forgotpwd;
    /**
     * The tvLogin
     */
    @BindView(R.id.tvLogin)
    TextView tvLogin;
    private ConnectivityManager cm;
    private NetworkInfo netInfo;
    private Session session;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_activity);
        ButterKnife.bind(this);
        // Only the code "ar" gives right-to-left; any other code gives left-to-right.
        // setLayoutDirection exists from API 17, so on older devices the direction is left as the
        // system sets it.
        if (SessionManager.getInstance().getLanguageCode().equals("ar")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
            }
        }

        initiateWidgets();
        session = new Session(getApplication());
        OneSignal
                .startInit(this)
                .setNotificationReceivedHandler(new ExampleNotificationReceivedHandler())
                .setNotificationOpenedHandler(new ExampleNotificationOpenHandler(this))
                .init();
        // Notifications that arrive while the app is in the foreground are shown as normal system
        // notifications.
        OneSignal.setInFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification);

    }

    private void initiateWidgets() {
        Login = (Button) findViewById(R.id.AL_btn_login);
        edt_email = (EditText) findViewById(R.id.AL_edt_email);
        edt_pwd = (EditText) findViewById(R.id.AL_edt_password);
        tv_forgotpwd = (TextView) findViewById(R.id.AL_txtview_forgot);
        // Hints and labels are set at runtime from Constant strings, replacing whatever text the
        // layout holds.
        edt_email.setHint(Constant.MobileNumber);
        edt_pwd.setHint(Constant.password);
        tv_forgotpwd.setText(Constant.forgotpassword);
        tvLogin.setText(Constant.login);
        // The listener is on the rlyLogin container, so the R.id.rly_Login case in onClick is what
        // starts a sign-in; the Login button found above gets no listener here.
        rlyLogin.setOnClickListener(this);
        tv_forgotpwd.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rly_Login:
                // Trimming makes input of only spaces count as empty, so "   " ends up in the
                // mobile-number prompt.
                get_email = edt_email.getText().toString().trim();
                get_passwd = edt_pwd.getText().toString().trim();
                // When both fields are empty the user gets the same mobile-number message as when
                // only the number is empty. The password message appears only once a number has
                // been typed.
                if (get_email.equals("") && get_passwd.equals("")) {
                    Toast.makeText(this, Constant.txt_entermobileno, Toast.LENGTH_SHORT).show();
                } else if (get_email.isEmpty()) {
                    Toast.makeText(this, Constant.txt_entermobileno, Toast.LENGTH_LONG).show();
                } else if (get_passwd.isEmpty()) {
                    Toast.makeText(this, Constant.pass_Valid, Toast.LENGTH_LONG).show();
                } else {
                    cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                    netInfo = cm.getActiveNetworkInfo();
                    // A null active network means no network at all, and no request is sent. If a
                    // network exists, its connected state is not checked here.
                    if (netInfo == null) {
                        Toast.makeText(this, Constant.ChkInternet, Toast.LENGTH_LONG).show();
                    } else {
                        // The dialog is shown before the request, and each callback path dismisses
                        // it.
                        CustomProgressDialog.getInstance().show(this, "", Constant.loading);
                        LoginApi mLoginApi = ApiConfiguration.getInstance().getApiBuilder().create(LoginApi.class);
                        // The arguments go in this order: language, mobile number, password,
                        // device id, device type.
                        Call<LoginApi.Login_Response> call = mLoginApi.Vendar_Login(Constant.mLanguage, get_email, get_passwd,
                                SessionManager.getInstance().getDeviceId(this), Constant.mDeviceType);
                        // enqueue returns at once. On Android, Retrofit delivers both callbacks on
                        // the main thread, so they can show toasts and start activities directly.
                        call.enqueue(new Callback<LoginApi.Login_Response>() {
                            @Override
                            public void onResponse(Call<LoginApi.Login_Response> call, Response<LoginApi.Login_Response> response) {
                                CustomProgressDialog.getInstance().dismiss();
                                // isSuccessful only means an HTTP 2xx reply. The app-level status
                                // in the body is checked on its own, so an HTTP 200 with a body
                                // status of, say, 401 leads to the invalid-credentials toast.
                                if (response.isSuccessful()) {
                                    if (response.body().getStatus() == 200) {
                                        // All session values are written before HomeActivity
                                        // starts.
                                        SessionManager.getInstance().setloginkey(LoginActivity.this, response.body().getData().getBranch_key());
                                        SessionManager.getInstance().setemail(LoginActivity.this, response.body().getData().getContact_email());
                                        SessionManager.getInstance().setusername(LoginActivity.this, response.body().getData().getContact_email());
                                        SessionManager.getInstance().setVendorname(LoginActivity.this, response.body().getData().getBranch_name());
                                        SessionManager.getInstance().setmobilenumber(LoginActivity.this, response.body().getData().getContact_number1());
                                        SessionManager.getInstance().setAccesstoken(LoginActivity.this, response.body().getData().getAccess_token());

                                        Intent intent = new Intent(LoginActivity.this, HomeActivity.class);
                                        startActivity(intent);
                                        // Finishing removes the login screen from the back stack,
                                        // so Back from the home screen does not return here.
                                        LoginActivity.this.finish();
                                    } else {
                                        CustomProgressDialog.getInstance().dismiss();
                                        Toast.makeText(LoginActivity.this, Constant.enter_valid_email_password, Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    // A non-2xx reply shows the HTTP reason phrase from the
                                    // response.
                                    Toast.makeText(LoginActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onFailure(Call<LoginApi.Login_Response> call, Throwable t) {
                                // A NoConnectivityException gives the no-internet message. Any
                                // other failure shows a Constant prefix followed by the
                                // throwable's own message.
                                if (t instanceof ConnectivityInterceptor.NoConnectivityException) {
                                    Toast.makeText(LoginActivity.this, Constant.NoInternetConnection, Toast.LENGTH_LONG).show();
                                } else {
                                    Toast.makeText(LoginActivity.this, Constant.get_number_formate_exception + t.getMessage(), Toast.LENGTH_SHORT).show();
                                }
                                CustomProgressDialog.getInstance().dismiss();
                            }
                        });

                    }
                }

                break;

            case R.id.AL_txtview_forgot:

                // The login screen stays on the back stack, so Back from ForgotPassword returns
                // here.
                Intent intent = new Intent(this, com.quanenix.kkAfricanFood.acitivity.ForgotPassword.class);
                startActivity(intent);
                break;
        }
    }

}
