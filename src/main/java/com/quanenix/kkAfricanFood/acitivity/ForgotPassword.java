/*
 * Screen that takes an email address and requests a password reset for it. onCreate binds the
 * submit row and its label through ButterKnife and finds the other views by id. It sets the window
 * direction and back-arrow image from the language code, then initView fills in the texts and
 * makes the activity the click listener. On submit, the trimmed address must be non-empty and
 * match the Android email pattern, and a network must be active. Only then does an asynchronous
 * Retrofit call send the language and address, with a progress dialog shown until it ends. A reply
 * with status 200 opens LoginActivity and closes this screen.
 */
package com.quanenix.kkAfricanFood.acitivity;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quanenix.kkAfricanFood.R;
import com.quanenix.kkAfricanFood.api.ForgotApi;
import com.quanenix.kkAfricanFood.utils.ApiConfiguration;
import com.quanenix.kkAfricanFood.utils.ConnectivityInterceptor;
import com.quanenix.kkAfricanFood.utils.Constant;
import com.quanenix.kkAfricanFood.utils.CustomProgressDialog;
import com.quanenix.kkAfricanFood.utils.SessionManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ForgotPassword extends AppCompatActivity implements View.OnClickListener {
    EditText edt_email;
    Button send_btn;
    String getnew_email;
    /**
     * Both are fetched again on every submit, so they reflect the network state at that moment.
     */
    private ConnectivityManager cm;
    private NetworkInfo netInfo;
    /**
     * Only rlySent and tvsent are bound by ButterKnife. The other views are found by id in
     * onCreate and initView.
     */
    @BindView(R.id.rly_sent)
    LinearLayout rlySent;
    ImageView imgbackarrow;
    @BindView(R.id.tvsent)
    TextView tvsent;
    TextView titleForgotPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_passwd);
        ButterKnife.bind(this);
        // Must be found before the language branch below, which sets its image. It is not a
        // @BindView field, so ButterKnife.bind does not fill it.
        imgbackarrow=(ImageView)findViewById(R.id.img_back_arrow);
        if (SessionManager.getInstance().getLanguageCode().equals("ar")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
                // The mirrored arrow is set only on API 17 and up, alongside the direction change.
                // Older devices keep the layout's own image.
                imgbackarrow.setImageResource(R.drawable.nav_back_arrow_rtl);
            }
        }else{
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
                imgbackarrow.setImageResource(R.drawable.nav_back_arrow);
            }
        }
        initView();
    }

    private void initView() {
        send_btn=(Button) findViewById(R.id.AL_btn_send);
        titleForgotPassword = (TextView)findViewById(R.id.title_forgotPassword);
        edt_email = (EditText) findViewById(R.id.AF_edt_email);
        titleForgotPassword.setText(Constant.forgotpassword);
        edt_email.setHint(Constant.email_id);
        tvsent.setText(Constant.submit);
        rlySent.setOnClickListener(this);
        imgbackarrow.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id, so the bound submit row and the looked-up back arrow share this
        // one listener.
        switch (v.getId())
        {
            case R.id.img_back_arrow:
                finish();
                break;
            case R.id.rly_sent:
                getnew_email = edt_email.getText().toString().trim();
                if (getnew_email.equals("")) {
                    Toast.makeText(ForgotPassword.this, Constant.txt_enteremailid, Toast.LENGTH_SHORT).show();
                }else if(!(isValidEmail(getnew_email))){
                    Toast.makeText(ForgotPassword.this, Constant.txt_enteremailid, Toast.LENGTH_SHORT).show();
                }else {
                    cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                    netInfo = cm.getActiveNetworkInfo();
                    // A null active network means no connection is up, so no request is made. A
                    // connection lost during the call is handled in onFailure instead.
                    if (netInfo == null) {
                        Toast.makeText(ForgotPassword.this, Constant.ChkInternet, Toast.LENGTH_LONG).show();
                    } else {

                        CustomProgressDialog.getInstance().show(ForgotPassword.this, "", Constant.loading);
                        ForgotApi forgotApi = ApiConfiguration.getInstance().getApiBuilder().create(ForgotApi.class);
                        // Sends the language in Constant.mLanguage along with the trimmed address
                        // that was checked above.
                        Call<ForgotApi.ForgotPassword> forgot_call = forgotApi.Forgot_Password(Constant.mLanguage,getnew_email);
                        forgot_call.enqueue(new Callback<ForgotApi.ForgotPassword>() {
                            @Override
                            public void onResponse(Call<ForgotApi.ForgotPassword> call, Response<ForgotApi.ForgotPassword> response) {
                                CustomProgressDialog.getInstance().dismiss();
                                // Only a 2xx reply whose body status is 200 leaves. Any other reply
                                // shows the server's message, or the HTTP reason phrase, and stays
                                // on this screen.
                                if (response.isSuccessful()) {
                                    if (response.body().getStatus().equals(200)) {
                                        Toast.makeText(ForgotPassword.this,response.body().getMessage(), Toast.LENGTH_SHORT).show();
                                        // Starts LoginActivity and finishes this screen, so
                                        // pressing back from login does not return here.
                                        Intent intent = new Intent(ForgotPassword.this, LoginActivity.class);
                                        startActivity(intent);
                                        finish();
                                    } else {
                                        Toast.makeText(ForgotPassword.this,response.body().getMessage(), Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    Toast.makeText(ForgotPassword.this,response.message(), Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onFailure(Call<ForgotApi.ForgotPassword> call, Throwable t) {
                                CustomProgressDialog.getInstance().dismiss();
                                // Writes the failure's stack trace to the log before the toast is
                                // shown.
                                t.printStackTrace();
                                if (t instanceof ConnectivityInterceptor.NoConnectivityException) {
                                    Toast.makeText(ForgotPassword.this, Constant.NoInternetConnection, Toast.LENGTH_LONG).show();
                                } else {
                                    Toast.makeText(ForgotPassword.this, t.toString(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                    }
                }
                break;
        }
    }

    /**
     * Null gives false. Otherwise the whole sequence must match Android's email pattern, because
     * matches() requires a full match rather than a partial one.
     */
    public final static boolean isValidEmail(CharSequence target) {
        if (target == null) {
            return false;
        } else {
            return Patterns.EMAIL_ADDRESS.matcher(target).matches();
        }
    }

}
