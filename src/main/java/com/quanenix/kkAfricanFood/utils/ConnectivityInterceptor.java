/*
 * An OkHttp application interceptor that checks the active network before each request. It either
 * throws or passes the request on unchanged.
 */
package com.quanenix.kkAfricanFood.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Fails every request with {@link NoConnectivityException} while the device has no connected
 * network, so the call never reaches the server.
 */
public class ConnectivityInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        // Needs MyApplication.context to be set before the first request. The check runs again, on
        // the calling thread, for every call.
        ConnectivityManager cm = (ConnectivityManager) MyApplication.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            // Being an IOException, it reaches Retrofit's onFailure like any other network error.
            throw new NoConnectivityException();
        }
        return chain.proceed(chain.request());
    }

    /**
     * Thrown when there is no connected network. The screens' onFailure tests for this type.
     */
    public static class NoConnectivityException extends IOException {
        public NoConnectivityException() {
            super("No internet connection");
        }
    }
}
