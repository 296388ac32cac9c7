/*
 * Retrofit declaration of the reset request. Its path is a literal, resolved against the Retrofit
 * base URL.
 */
package com.quanenix.kkAfricanFood.api;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Asks for a password reset for the branch with the given e-mail address.
 */
public interface ForgotApi {

    @FormUrlEncoded
    @POST("forgot-password")
    Call<ForgotPassword> Forgot_Password(@Field("language") String language, @Field("email") String email);

    class ForgotPassword {
        /**
         * Boxed, so this stays null when the reply omits it.
         */
        private Integer status;
        private String message;

        public Integer getStatus() { return status; }

        public String getMessage() { return message; }
    }
}
