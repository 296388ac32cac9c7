/*
 * Retrofit declaration of the password-change form POST. The three arguments become form fields,
 * and Gson maps the reply onto status and message.
 */
package com.quanenix.kkAfricanFood.api;

import com.quanenix.kkAfricanFood.utils.Urls;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Replaces the branch's password. The vendor key is the branch key kept as the login key.
 */
public interface ChangePasswordApi {

    @FormUrlEncoded
    @POST(Urls.CHANGE_PASSWORD)
    Call<ChangePasswordResponse> changePassword(@Field("vendor_key") String vendorKey, @Field("current_password") String currentPassword,
                                                @Field("new_password") String newPassword);

    class ChangePasswordResponse {
        /**
         * Boxed, so both fields stay null when the reply lacks them. Unboxing status without a
         * check would then throw.
         */
        private Integer status;
        private String message;

        public Integer getStatus() { return status; }

        public String getMessage() { return message; }
    }
}
