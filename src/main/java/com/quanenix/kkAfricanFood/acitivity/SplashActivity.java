/*
 * Starts the app behind a full-screen splash. It loads the text labels, sets English as the
 * default language when none is stored, and registers a OneSignal callback that stores the push
 * user id as the device id. After 4 seconds it checks the network. It then opens the login screen
 * when no login key is stored, or the home screen when one is. With no network it only shows a
 * toast and stays on the splash.
 */
package com.quanenix.kkAfricanFood.acitivity;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.onesignal.OneSignal;
import com.quanenix.kkAfricanFood.R;
import com.quanenix.kkAfricanFood.utils.Constant;
import com.quanenix.kkAfricanFood.utils.SessionManager;

public class SplashActivity extends AppCompatActivity {
    private ConnectivityManager cm;
    private NetworkInfo netInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title feature must be requested before setContentView, or the request fails.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main);
        // The labels are loaded before any Constant text is used, including the toast shown later.
        Constant.initLabels(this);
        OneSignal.setInFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification);

        // An empty stored code means no language was ever chosen, so English becomes the default.
        if (SessionManager.getInstance().getLanguageCode().equals("")) {

            SessionManager.getInstance().setLanguageCode("en");
        }
        OneSignal.idsAvailable(new OneSignal.IdsAvailableHandler() {
            @Override
            public void idsAvailable(String userId, String registrationId) {

                // The id may arrive after the 4-second delay. In that case the next screen starts
                // before the device id is stored.
                SessionManager.getInstance().setDeviceId(SplashActivity.this, userId);
                Log.d("debug", "User:" + userId);
                if (registrationId != null)
                    Log.d("debug", "registrationId:" + registrationId);

            }
        });
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                netInfo = cm.getActiveNetworkInfo();
                // The screen stays on the splash after this toast. Nothing retries, so the user
                // has to restart.
                if (netInfo == null)
                    Toast.makeText(SplashActivity.this, Constant.inter_net_connection, Toast.LENGTH_LONG).show();
                else {
                    // An empty login key means no session is stored, so the login screen opens
                    // instead of home.
                    if (SessionManager.getInstance().getloginkey(SplashActivity.this).equals("")) {
                        Intent in = new Intent(SplashActivity.this, LoginActivity.class);
                        // finish removes the splash from the back stack, so going back from the
                        // next screen does not return here.
                        finish();
                        startActivity(in);
                    } else {
                        Intent in = new Intent(SplashActivity.this, HomeActivity.class);
                        finish();
                        startActivity(in);
                    }
                }


            }
        }, 4000);
    }
}
