/*
 * Looks up address suggestions over HTTP. autocomplete builds a GET URL from the chosen base and
 * the encoded input, runs it synchronously on the instance's OkHttp client, and pulls each
 * prediction's description out of the JSON reply. Failures are logged and never thrown.
 */
package com.quanenix.kkAfricanFood.adapter;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Place descriptions from a places autocomplete web service. The service URL is the system
 * property places.api.url when set, else the Google Places autocomplete endpoint.
 */
public class PlaceAPI {
    private static final String TAG = PlaceAPI.class.getSimpleName();
    private static final String DEFAULT_URL = "https://maps.googleapis.com/maps/api/place/autocomplete/json";
    /**
     * One client per PlaceAPI instance, reused by every call on it.
     */
    private final OkHttpClient client = new OkHttpClient();

    /**
     * Blocks on the network, so it must run off the main thread. Returns predictions[].description
     * of the answer, or an empty list when the request or its parsing fails.
     */
    public ArrayList<String> autocomplete(String input) {
        ArrayList<String> result = new ArrayList<>();
        // Read again on every call, so a changed property applies to the next lookup without a new
        // instance.
        String base = System.getProperty("places.api.url", "");
        if (base.isEmpty()) {
            base = DEFAULT_URL;
        }
        // try-with-resources closes the response, and with it the body, on every path, including
        // the early return.
        try (Response response = client.newCall(new Request.Builder()
                .url(base + "?input=" + URLEncoder.encode(input, "UTF-8")).build()).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                Log.e(TAG, "Place autocomplete answered " + response.code());
                return result;
            }
            JSONArray predictions = new JSONObject(body.string()).optJSONArray("predictions");
            // A reply without a predictions array, or with entries lacking description, adds
            // nothing instead of failing.
            for (int i = 0; predictions != null && i < predictions.length(); i++) {
                JSONObject prediction = predictions.optJSONObject(i);
                if (prediction != null && prediction.has("description")) {
                    result.add(prediction.optString("description"));
                }
            }
        } catch (IOException | JSONException e) {
            Log.e(TAG, "Place autocomplete failed", e);
        }
        return result;
    }
}
