/*
 * Retrofit declaration of the logout form POST, keyed by branch and device. Gson maps the reply
 * onto status and message.
 */
package com.quanenix.kkAfricanFood.api;

import com.quanenix.kkAfricanFood.utils.Urls;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Logs the branch out on this device.
 */
public interface LogoutApi {

    @FormUrlEncoded
    @POST(Urls.LOGOUT)
    Call<LogoutResponse> Logout(@Field("branch_key") String loginKey, @Field("device_id") String deviceId,
                                @Field("device_type") String deviceType);

    class LogoutResponse {
        private Integer status;
        private String message;

        public Integer getStatus() { return status; }

        public String getMessage() { return message; }
    }
}
