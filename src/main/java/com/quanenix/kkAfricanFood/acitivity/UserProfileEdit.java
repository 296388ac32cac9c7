/*
 * Lets the user edit their profile name and address, with place suggestions while typing the
 * address. onCreate loads the current profile into the fields, then makes the update button
 * validate the inputs and post them, together with the read-only email and mobile number, to the
 * update endpoint. Address lookups run on a background HandlerThread. Each keystroke cancels
 * pending work and schedules a query 500 ms later; the query then sends message 1, which the
 * handler relays to the UI thread so the adapter is notified there. startLookupThread must run
 * before the address watcher fires, and onDestroy clears and quits that thread.
 */
package com.quanenix.kkAfricanFood.acitivity;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.Process;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.quanenix.kkAfricanFood.R;
import com.quanenix.kkAfricanFood.adapter.PlacesAutoCompleteAdapter;
import com.quanenix.kkAfricanFood.api.GetProfileInfoApi;
import com.quanenix.kkAfricanFood.api.UpdateProfileApi;
import com.quanenix.kkAfricanFood.customview.TechTextView;
import com.quanenix.kkAfricanFood.utils.ApiConfiguration;
import com.quanenix.kkAfricanFood.utils.ConnectivityInterceptor;
import com.quanenix.kkAfricanFood.utils.Constant;
import com.quanenix.kkAfricanFood.utils.CustomProgressDialog;
import com.quanenix.kkAfricanFood.utils.SessionManager;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserProfileEdit extends AppCompatActivity {

    /**
     * Also used as the name of the lookup HandlerThread.
     */
    private static String TAG = UserProfileEdit.class.getSimpleName();
    EditText etFirstName;
    /**
     * Display-only views, but their current text is still sent by UpdatePro along with the edited
     * fields.
     */
    TextView etMobileNo;
    AutoCompleteTextView etVendorContactAddress;
    TextView tvEmail, txt_email, txt_profileinfo, txt_mobilenumber;
    Button btnUpdate;
    Context context;
    private ConnectivityManager cm;
    private NetworkInfo netInfo;
    private TechTextView tvChangePassword;
    private PlacesAutoCompleteAdapter mAdapter;
    /**
     * Handler on a background thread that runs place lookups off the main thread. It is created in
     * startLookupThread and quit in onDestroy.
     */
    Handler mThreadHandler;
    /**
     * Owns the looper that mThreadHandler posts to; it is quit in onDestroy.
     */
    HandlerThread mHandlerThread;
    TextInputLayout tilFirstName, tilLastName;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_profile_edit);
        context = this;

        etFirstName = findViewById(R.id.etFirstName);
        etVendorContactAddress = findViewById(R.id.etAddress);
        tvEmail = findViewById(R.id.tvEmail);
        etMobileNo = findViewById(R.id.etMobileNo);
        // Bound to the view with id txt_address, yet given the registered-email hint.
        txt_email = findViewById(R.id.txt_address);
        txt_email.setHint(Constant.RegisteredEmailId);
        txt_profileinfo = findViewById(R.id.txt_profileinfo);
        txt_profileinfo.setText(Constant.UpdateProfileDetails);
        txt_mobilenumber = findViewById(R.id.txt_mobilenumber);
        txt_mobilenumber.setText(Constant.RegisteredMobileNumber);
        tilFirstName =  findViewById(R.id.tilFirstName);
        tilFirstName.setHint(Constant.EnterName);
       tilLastName =  findViewById(R.id.tilLastName);
       tilLastName.setHint(Constant.EnterAddress);
       tvChangePassword = findViewById(R.id.tvChangePassword);
        tvChangePassword.setText(Constant.changePassword);
        btnUpdate= findViewById(R.id.AL_btn_send);
        btnUpdate.setText(Constant.UpdateProfileDetails);


        // Fills the fields asynchronously. Retrofit delivers the callback after onCreate returns,
        // so by then the lookup thread exists. Setting the address text there fires the text
        // watcher and schedules one lookup.
        getProfileDetails();
        btnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateProfile();

            }
        });

        mAdapter = new PlacesAutoCompleteAdapter(UserProfileEdit.this, R.layout.autocomplete_list_item);
        // Must run before any text change. onTextChanged uses mThreadHandler without a null check.
        startLookupThread();
        etVendorContactAddress.setAdapter(mAdapter);
        etVendorContactAddress.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(final AdapterView<?> parent, final View view, int position, final long id) {
                // A picked suggestion is only shown in a toast; nothing else is stored.
                final String str = (String) parent.getItemAtPosition(position);
                Toast.makeText(UserProfileEdit.this, str, Toast.LENGTH_SHORT).show();
            }
        });
        etVendorContactAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                final String value = s.toString();
                // Debounce place lookups: only the last change within 500 ms is queried
                mThreadHandler.removeCallbacksAndMessages(null);
                // Runs on the lookup thread, so the lookup does not block the UI. The result
                // replaces the adapter's list. A non-empty result gets a "footer" entry appended:
                // three places become four entries, while an empty result stays empty.
                mThreadHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mAdapter.resultList = mAdapter.mPlaceAPI.autocomplete(value);
                        if (mAdapter.resultList.size() > 0) {
                            mAdapter.resultList.add("footer");
                        }
                        // Message 1 is the only code that handleMessage acts on.
                        mThreadHandler.sendEmptyMessage(1);
                    }
                }, 500);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        tvChangePassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(UserProfileEdit.this, ChangePassword.class);
                startActivity(intent);
            }
        });

    }

    /**
     * Checks run in order: network, then name, then address. Only the first failing check is
     * reported, and UpdatePro runs only when all pass. The checks test only for empty text, so an
     * entry of spaces passes.
     */
    private void updateProfile() {

        cm = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
        netInfo = cm.getActiveNetworkInfo();

        if (netInfo == null) {
            Toast.makeText(UserProfileEdit.this, "Please Enable Internet Connection", Toast.LENGTH_LONG).show();
        } else if (etFirstName.getText().toString().isEmpty()) {
            Toast.makeText(UserProfileEdit.this, Constant.Enter_vaild_Name, Toast.LENGTH_SHORT).show();
        } else if (etVendorContactAddress.getText().toString().isEmpty()) {
            Toast.makeText(UserProfileEdit.this, Constant.Enter_vaild_address, Toast.LENGTH_SHORT).show();
        } else {
            UpdatePro();
        }
    }

    private void UpdatePro() {
        CustomProgressDialog.getInstance().show(UserProfileEdit.this, "", "Loading");
        UpdateProfileApi updaProfile = ApiConfiguration.getInstance().getApiBuilder().create(UpdateProfileApi.class);
        // Arguments go in the endpoint's order: language, address, login key, name, email, mobile
        // number.
        Call<UpdateProfileApi.UpdateProfile> call = updaProfile.Update_Profile(Constant.mLanguage, etVendorContactAddress.getText().toString(), SessionManager.getInstance().getloginkey(context), etFirstName.getText().toString(), tvEmail.getText().toString(), etMobileNo.getText().toString());
        call.enqueue(new Callback<UpdateProfileApi.UpdateProfile>() {
            @Override
            public void onResponse(Call<UpdateProfileApi.UpdateProfile> call, Response<UpdateProfileApi.UpdateProfile> response) {

                CustomProgressDialog.getInstance().dismiss();
                if (response.isSuccessful()) {
                    // Here the HTTP code is compared as the String "200". Both branches toast the
                    // server's message, so success and failure look alike to the user. A non-2xx
                    // response shows nothing.
                    if (response.body().getHttpcode().equals("200")) {

                        Toast.makeText(context, response.body().getMessage(), Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(context, response.body().getMessage(), Toast.LENGTH_LONG).show();
                        CustomProgressDialog.getInstance().dismiss();
                    }
                }
            }

            @Override
            public void onFailure(Call<UpdateProfileApi.UpdateProfile> call, Throwable t) {

                if (t instanceof ConnectivityInterceptor.NoConnectivityException) {
                    Toast.makeText(UserProfileEdit.this, Constant.NoInternetConnection, Toast.LENGTH_LONG).show();
                }
                CustomProgressDialog.getInstance().dismiss();
            }
        });
    }

    /**
     * Same request as the profile screen, but the results fill the editable fields, and the email
     * and mobile views, so they can be sent back unchanged.
     */
    private void getProfileDetails() {
        cm = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
        netInfo = cm.getActiveNetworkInfo();

        if (netInfo == null) {
            Toast.makeText(UserProfileEdit.this, "Please Enable Internet Connection", Toast.LENGTH_LONG).show();
        } else {


            CustomProgressDialog.getInstance().show(UserProfileEdit.this, "", "Loading");
            GetProfileInfoApi getProfile = ApiConfiguration.getInstance().getApiBuilder().create(GetProfileInfoApi.class);
            Call<GetProfileInfoApi.GetProfileInfo> call = getProfile.Get_Profile(Constant.mLanguage, SessionManager.getInstance().getloginkey(context));
            call.enqueue(new Callback<GetProfileInfoApi.GetProfileInfo>() {
                @Override
                public void onResponse(Call<GetProfileInfoApi.GetProfileInfo> call, Response<GetProfileInfoApi.GetProfileInfo> response) {

                    CustomProgressDialog.getInstance().dismiss();
                    if (response.isSuccessful()) {
                        // Compares status with 200; any other value shows the HTTP reason phrase.
                        if (response.body().getStatus().equals(200)) {
                            etFirstName.setText(response.body().getData().getBranch_name());
                            etVendorContactAddress.setText(response.body().getData().getBranch_address_line1());
                            etMobileNo.setText(response.body().getData().getContact_number1());
                            tvEmail.setText(response.body().getData().getContact_email());


                        } else {
                            CustomProgressDialog.getInstance().dismiss();
                            Toast.makeText(UserProfileEdit.this, response.message(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                @Override
                public void onFailure(Call<GetProfileInfoApi.GetProfileInfo> call, Throwable t) {

                    if (t instanceof ConnectivityInterceptor.NoConnectivityException) {
                        Toast.makeText(UserProfileEdit.this, Constant.NoInternetConnection, Toast.LENGTH_LONG).show();
                    }
                    CustomProgressDialog.getInstance().dismiss();

                }
            });
        }
        // Runs at once, whatever the network state, before any response arrives.
        etFirstName.requestFocus();
    }

    public boolean isValidEmail(CharSequence target) {
        if (target == null) {
            return false;
        } else {
            return Patterns.EMAIL_ADDRESS.matcher(target).matches();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // mThreadHandler is set only by startLookupThread. Pending debounced lookups are removed
        // before the looper is quit.
        if (mThreadHandler != null) {
            mThreadHandler.removeCallbacksAndMessages(null);
            mHandlerThread.quit();
        }
    }

    /**
     * Creates the thread and handler at most once, since a non-null handler skips the whole body.
     * The thread runs at background priority.
     */
    public void startLookupThread() {
        if (mThreadHandler == null) {
            mHandlerThread = new HandlerThread(TAG, Process.THREAD_PRIORITY_BACKGROUND);
            mHandlerThread.start();

            mThreadHandler = new Handler(mHandlerThread.getLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    // Exceptions are printed and swallowed, so a failing message does not stop the
                    // lookup thread.
                    try {
                        if (msg.what == 1) {
                            // The adapter's observers are the dropdown's views, so the adapter is
                            // told of the new list on the main thread.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ArrayList<String> resultList = mAdapter.resultList;
                                    // A non-empty list refreshes the dropdown's views. A null or
                                    // empty list marks the adapter's data as invalid instead.
                                    if (resultList != null && resultList.size() > 0) {
                                        mAdapter.notifyDataSetChanged();
                                    } else {
                                        mAdapter.notifyDataSetInvalidated();
                                    }
                                }
                            });
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };

        }
    }

}
