/*
 * Holds a lazily built Retrofit inside an eagerly created singleton. The first getApiBuilder call
 * picks the base URL, puts the connectivity check on a new OkHttp client and routes callbacks
 * through a main-looper Handler. Later calls return the same object, so the property is read only
 * once.
 */
package com.quanenix.kkAfricanFood.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the one Retrofit every screen uses. The base URL is the system property vendor.api.url
 * when set, else {@link Urls#BASE_URL}.
 */
public class ApiConfiguration {
    private static final ApiConfiguration ourInstance = new ApiConfiguration();
    private Retrofit retrofit;

    private ApiConfiguration() {
    }

    public static ApiConfiguration getInstance() {
        return ourInstance;
    }

    /**
     * Returns the Retrofit, built on the first call. Callbacks run on the main thread.
     */
    public Retrofit getApiBuilder() {
        if (retrofit == null) {
            // Whichever URL is chosen must end in "/", or Retrofit's baseUrl throws
            // IllegalArgumentException.
            String url = System.getProperty("vendor.api.url", "");
            if (url.isEmpty()) {
                url = Urls.BASE_URL;
            }
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(new ConnectivityInterceptor())
                    .build();
            final Handler main = new Handler(Looper.getMainLooper());
            retrofit = new Retrofit.Builder()
                    .baseUrl(url)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(new Executor() {
                        @Override
                        public void execute(Runnable command) {
                            // Posting to the main looper lets onResponse and onFailure touch views
                            // directly.
                            main.post(command);
                        }
                    })
                    .build();
        }
        return retrofit;
    }
}
