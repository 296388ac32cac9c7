/*
 * Persists login and device details as strings in one private SharedPreferences file named by
 * SHOGALBAIT. It also keeps a product list and an item name in static fields, which live only as
 * long as the process. Each getter opens the same file and returns an empty string when its key is
 * absent, so an unset value and a stored empty string look the same. Setters write with apply(),
 * which updates the in-memory copy at once and saves to disk in the background. The language
 * methods use MyApplication.context instead of a passed Context, so that field must be set before
 * they run.
 */
package com.quanenix.kkAfricanFood.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.quanenix.kkAfricanFood.model.Product_detail6;

import java.util.List;

/**
 * It uses to store user's details using {@link SharedPreferences}
 */
public class SessionManager {

    /**
     * Names the preferences file used by every method. It is public and not final, so reassigning
     * it switches all later reads and writes to another file.
     */
    public static String SHOGALBAIT = "GhizaVendor";
    /**
     * Static, so every caller shares one list whatever instance or Context it uses; it is lost
     * when the process ends.
     */
    static List<Product_detail6> product_details_6_;
    static List<Product_detail6> product_detailsNewOrder6;
    private static SessionManager ourInstance = new SessionManager();
    /**
     * Static and in memory only; it stays null until setProductItemDetails is called.
     */
    private static String item_name;

    /**
     * Private constructor
     */
    private SessionManager() {
    }

    public static SessionManager getInstance() {
        return ourInstance;
    }

    public void setDeviceId(Context mContext, String deviceid) {
        SharedPreferences prefs = mContext.getSharedPreferences(SHOGALBAIT, Context.MODE_PRIVATE);
        // Stored under the key "mDeviceId1"; getDeviceId must read the same key.
        prefs.edit().putString("mDeviceId1", deviceid).apply();
    }

    public String getDeviceId(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(SHOGALBAIT, Context.MODE_PRIVATE);
        // Returns "" when no device id has been saved, for example on first launch.
        String deviceid = prefs.getString("mDeviceId1", "");
        return deviceid;
    }
    public void setAccesstoken(Context mContext, String Accesstoken) {
        SharedPreferences prefs = mContext.getSharedPreferences(SHOGALBAIT, Context.MODE_PRIVATE);
        prefs.edit().putString("Accesstoken", Accesstoken).apply();
    }

    public String getAccesstoken(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(SHOGALBAIT, Context.MODE_PRIVATE);
        String Accesstoken = prefs.getString("Accesstoken", "");
        return Accesstoken;
    }
    public void setVendorname(Context mContext, String Vendorname) {
        SharedPreferences prefs = mContext.getSharedPreferences(SHOGALBAIT, Context.MODE_PRIVATE);
        prefs.edit().putString("Vendorname", Vendorname).apply();
    }

    public String getVendorname(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(SHOGALBAIT, Context.MODE_PRIVATE);
        String Vendorname = prefs.getString("Vendorname", "");
        return Vendorname;
    }





    public void setloginkey(Context context, String key) {
        SharedPreferences pref = context.getSharedPreferences(SHOGALBAIT, Context.MODE_PRIVATE);
        pref.edit().putString("Login_key", key).apply();
    }
    public String getloginkey(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(SHOGALBAIT, Context.MODE_PRIVATE);
        String Login_key = prefs.getString("Login_key", "");
        return Login_key;
    }

    public void setusername(Context context, String name) {
        SharedPreferences pref = context.getSharedPreferences(SHOGALBAIT, Context.MODE_PRIVATE);
        pref.edit().putString("Login_user", name).apply();
    }

    public String getusername(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(SHOGALBAIT, Context.MODE_PRIVATE);
        String Login_user = prefs.getString("Login_user", "");
        return Login_user;
    }

    public void setmobilenumber(Context context, String mobile) {
        SharedPreferences pref = context.getSharedPreferences(SHOGALBAIT, Context.MODE_PRIVATE);
        pref.edit().putString("Login_mobile", mobile).apply();
    }

    public String getmobilenumber(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(SHOGALBAIT, Context.MODE_PRIVATE);
        String Login_mobile = prefs.getString("Login_mobile", "");
        return Login_mobile;
    }

    public void setemail(Context context, String email) {
        SharedPreferences pref = context.getSharedPreferences(SHOGALBAIT, Context.MODE_PRIVATE);
        pref.edit().putString("Login_email", email).apply();
    }

    public String getemail(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(SHOGALBAIT, Context.MODE_PRIVATE);
        String Login_email = prefs.getString("Login_email", "");
        return Login_email;
    }

    public void setreferencecode(Context context, String referencecode) {
        SharedPreferences pref = context.getSharedPreferences(SHOGALBAIT, Context.MODE_PRIVATE);
        pref.edit().putString("Login_referencecode", referencecode).apply();
    }

    public String getreferencecode(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(SHOGALBAIT, Context.MODE_PRIVATE);
        String Login_referencecode = prefs.getString("Login_referencecode", "");
        return Login_referencecode;
    }

    public void setoutletkey(Context context, String outletkey) {
        SharedPreferences pref = context.getSharedPreferences(SHOGALBAIT, Context.MODE_PRIVATE);
        pref.edit().putString("Login_outletkey", outletkey).apply();
    }

    public String getoutletkey(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(SHOGALBAIT, Context.MODE_PRIVATE);
        String Login_outletkey = prefs.getString("Login_outletkey", "");
        return Login_outletkey;
    }

    public static void setProductDetails(List<Product_detail6> product_details) {
        // Keeps the caller's list reference, not a copy, so later changes the caller makes to that
        // list show through getProduct_details_.
        product_details_6_ = product_details;
    }

    /**
     * return {@link Product_detail6} held items
     *
     * @return list of product details
     */
    public static List<Product_detail6> getProduct_details_() {
        // Returns null until setProductDetails has been called in this process.
        return product_details_6_;
    }

    public static void setProductItemDetails(String ingredient_name) {
        item_name = ingredient_name;
    }

    public static String getProductItemDetails() {
        return item_name;
    }

    public void loginclear(Context mContext) {
        SharedPreferences pref = mContext.getSharedPreferences(SHOGALBAIT, Context.MODE_PRIVATE);
        // Each removal opens its own editor and applies separately, so this makes six saves. The
        // device id, reference code, outlet key and language settings are left in place.
        pref.edit().remove("Login_key").apply();
        pref.edit().remove("Login_email").apply();
        pref.edit().remove("Login_user").apply();
        pref.edit().remove("Vendorname").apply();
        pref.edit().remove("Login_mobile").apply();
        pref.edit().remove("Accesstoken").apply();

    }

    /**
     * One preferences file holds the language code and the "AppDirection" integer that
     * setLanguageCode derives from it.
     */
    private static final String LANGUAGE_CODE = "Language_code";


    public String getLanguageCode() {
        String mSelectLanguageCode;
        // Defaults to "en" only when the key has never been written. A stored empty string comes
        // back as "".
        mSelectLanguageCode = MyApplication.context.getSharedPreferences(SHOGALBAIT, Context.MODE_PRIVATE).getString(LANGUAGE_CODE, "en");

        return mSelectLanguageCode;
    }

    public void setLanguageCode(String mSelectLanguageCode) {
        SharedPreferences pref = MyApplication.context.getSharedPreferences(SHOGALBAIT, Context.MODE_PRIVATE);
        // Null is stored as "". After setLanguageCode(null), getLanguageCode returns "", not "en",
        // because the key now exists.
        pref.edit().putString(LANGUAGE_CODE, mSelectLanguageCode == null ? "" : mSelectLanguageCode).apply();
        // LTR is written first and replaced only for Arabic. Example: "ar" writes LTR, reads back
        // "ar", then writes RTL; "en" or "" leaves LTR.
        pref.edit().putInt("AppDirection", Constant.AppDirection.LTR.getValue()).apply();
        // Reads the code back instead of using the parameter; this works because apply() has
        // already updated the in-memory copy. The match is case-sensitive, so "AR" stays LTR.
        if (getInstance().getLanguageCode().equals("ar")) {
            pref.edit().putInt("AppDirection", Constant.AppDirection.RTL.getValue()).apply();
        }
    }
}
