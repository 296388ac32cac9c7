/*
 * Screen where a signed-in user changes their password. onCreate inflates the layout, binds the
 * views through ButterKnife, and sets the window direction from the saved language code. It then
 * hands off to initTextListener, which fills in the localized texts and routes every click to
 * onClick. On save, the three fields are checked in a fixed order. If they pass, changePassword
 * sends the session's login key with the current and new passwords as an asynchronous Retrofit
 * call. A progress dialog stays up until a reply or failure arrives, and the screen closes only on
 * a body status of 200.
 */
package com.quanenix.kkAfricanFood.acitivity;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quanenix.kkAfricanFood.R;
import com.quanenix.kkAfricanFood.api.ChangePasswordApi;
import com.quanenix.kkAfricanFood.utils.ApiConfiguration;
import com.quanenix.kkAfricanFood.utils.ConnectivityInterceptor;
import com.quanenix.kkAfricanFood.utils.Constant;
import com.quanenix.kkAfricanFood.utils.CustomProgressDialog;
import com.quanenix.kkAfricanFood.utils.SessionManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangePassword extends AppCompatActivity implements View.OnClickListener{

    @BindView(R.id.img_back_arrow)
    ImageView imgBackArrow;
    @BindView(R.id.title_change_password)
    TextView titleChangePassword;
    @BindView(R.id.rly_top)
    RelativeLayout rlyTop;
    @BindView(R.id.layout_logo)
    RelativeLayout layoutLogo;
    @BindView(R.id.tv_current_password)
    TextView tvCurrentPassword;
    @BindView(R.id.img_current_password)
    ImageView imgCurrentPassword;
    @BindView(R.id.et_current_password)
    EditText etCurrentPassword;
    @BindView(R.id.img_current_password_close)
    ImageView imgCurrentPasswordClose;
    @BindView(R.id.tv_new_password)
    TextView tvNewPassword;
    @BindView(R.id.img_newpassword)
    ImageView imgNewpassword;
    @BindView(R.id.etnew_password)
    EditText etnewPassword;
    @BindView(R.id.img_newpassword_close)
    ImageView imgNewpasswordClose;
    @BindView(R.id.tv_confirm_password)
    TextView tvConfirmPassword;
    @BindView(R.id.img_confirm_password)
    ImageView imgConfirmPassword;
    @BindView(R.id.et_confirm_password)
    EditText etConfirmPassword;
    @BindView(R.id.img_confirm_password_close)
    ImageView imgConfirmPasswordClose;
    @BindView(R.id.tvSaveChanges)
    TextView tvSaveChanges;
    @BindView(R.id.rly_saveChanges)
    LinearLayout rlySaveChanges;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        // Must come after setContentView, because the binding looks up each id in the inflated
        // layout and throws if a required view is absent.
        ButterKnife.bind(this);
        // Arabic flips the whole window to right-to-left, and any other code forces left-to-right.
        // View layout direction exists only from API 17 (JELLY_BEAN_MR1), so older devices keep
        // the default.
        if (SessionManager.getInstance().getLanguageCode().equals("ar")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);

            }
        }else{
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);

            }
        }
        initTextListener();
    }

    /**
     * Texts come from Constant rather than from resources, so they follow whatever strings
     * Constant holds. The activity itself is the one click listener for the three clear icons, the
     * back arrow and the save row.
     */
    private void initTextListener() {
        titleChangePassword.setText(Constant.change_password);
        etCurrentPassword.setHint(Constant.current_password);
        etnewPassword.setHint(Constant.new_password);
        etConfirmPassword.setHint(Constant.confirmpassword);
        tvSaveChanges.setText(Constant.save_changes);
        imgCurrentPasswordClose.setOnClickListener(this);
        imgNewpasswordClose.setOnClickListener(this);
        imgConfirmPasswordClose.setOnClickListener(this);
        imgBackArrow.setOnClickListener(this);
        rlySaveChanges.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Views are compared by identity, so only the five views registered in initTextListener
        // trigger anything here.
        if (view == rlySaveChanges) {
            // Checks run top to bottom and stop at the first failure, so only one field shows an
            // error at a time. Length is measured after trimming, so "  abc  " counts as 3 and
            // fails the 6-character minimum. Example: current "abc123", new "abcdef" and confirm
            // "abcdeg" pass every length check and fail only the match test, which marks the
            // confirm field.
            if (etCurrentPassword.getText().toString().trim().equals("")) {
                etCurrentPassword.setError(Constant.enter_current_password);
            } else if (etCurrentPassword.getText().toString().trim().length() < 6) {
                etCurrentPassword.setError(Constant.password_length_error);
            } else if (etnewPassword.getText().toString().trim().equals("")) {
                etnewPassword.setError(Constant.enter_new_password);
            } else if (etnewPassword.getText().toString().trim().length() < 6) {
                etnewPassword.setError(Constant.password_length_error);
            } else if (etConfirmPassword.getText().toString().trim().equals("")) {
                etConfirmPassword.setError(Constant.enter_confirm_password);
            } else if (etConfirmPassword.getText().toString().trim().length() < 6) {
                etConfirmPassword.setError(Constant.password_length_error);
            } else if (!etnewPassword.getText().toString().trim().equals(etConfirmPassword.getText().toString().trim())) {
                 etConfirmPassword.setError(Constant.enter_new_confirm_is_same);
            } else {
                // The trimmed values are what get sent, so leading or trailing spaces typed by the
                // user never reach the server.
                String currentPassword = etCurrentPassword.getText().toString().trim();
                String newPassword =  etnewPassword.getText().toString().trim();
                // The session's login key is passed as the first argument, which changePassword
                // names vendorKey.
                String branchKey = SessionManager.getInstance().getloginkey(this);
                changePassword(branchKey, currentPassword, newPassword);
            }
        } else if (view==imgCurrentPasswordClose) {
            etCurrentPassword.setText("");
        } else if (view==imgNewpasswordClose) {
            etnewPassword.setText("");
        }else if (view==imgConfirmPasswordClose) {
            etConfirmPassword.setText("");
        } else if (view==imgBackArrow) {
            onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        // Hides the keyboard from whichever view has focus before closing. With no focused view
        // there is no window token, so the hide step is skipped.
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        finish();
    }

    /**
     * Shows the shared progress dialog, then enqueues the call so the network work runs off the
     * main thread. Retrofit on Android delivers both callbacks on the main thread, and each
     * callback dismisses the dialog before doing anything else.
     */
    public void changePassword(String vendorKey, String customer_password, String new_password){
        CustomProgressDialog.getInstance().show(this,"",Constant.loading);
        ChangePasswordApi changePasswordApi = ApiConfiguration.getInstance().getApiBuilder().create(ChangePasswordApi.class);
        Call<ChangePasswordApi.ChangePasswordResponse> catCall = changePasswordApi.changePassword(vendorKey, customer_password, new_password);
        catCall.enqueue(new Callback<ChangePasswordApi.ChangePasswordResponse>() {
            @Override
            public void onResponse(Call<ChangePasswordApi.ChangePasswordResponse> call, Response<ChangePasswordApi.ChangePasswordResponse> response) {
                CustomProgressDialog.getInstance().dismiss();
                // A 2xx reply always toasts the server's message, but the screen closes only when
                // getStatus() equals 200. Other statuses leave the user on the form to try again.
                // A non-2xx reply shows the HTTP reason phrase instead.
                if (response.isSuccessful()){
                    Toast.makeText(ChangePassword.this, response.body().getMessage(), Toast.LENGTH_LONG).show();
                    if (response.body().getStatus().equals(200)){
                        finish();
                    }
                }else{
                    Toast.makeText(ChangePassword.this,response.message(),Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<ChangePasswordApi.ChangePasswordResponse> call, Throwable t) {
                CustomProgressDialog.getInstance().dismiss();
                // A NoConnectivityException shows the no-internet text; any other failure shows its
                // own text.
                if (t instanceof ConnectivityInterceptor.NoConnectivityException) {
                    Toast.makeText(ChangePassword.this, Constant.NoInternetConnection, Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(ChangePassword.this, t.toString(), Toast.LENGTH_LONG).show();
                }
            }
        });
    }
}
