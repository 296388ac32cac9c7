/*
 * Retrofit declaration of the verified reject form POST. It sends the language, the branch and
 * order keys, the secret key and the reason, and maps only the reply's message.
 */
package com.quanenix.kkAfricanFood.api;

import com.quanenix.kkAfricanFood.utils.Urls;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Declines an accepted order. The branch's secret key must match, otherwise the reply is an HTTP
 * error.
 */
public interface RejectOrderApi {

    @FormUrlEncoded
    @POST(Urls.REJECT_ORDER_VERIFY)
    Call<RejectOrderApiResponse> rejectorder(@Field("language") String language, @Field("branch_key") String loginKey,
                                             @Field("order_key") String orderKey, @Field("secret_key") String secretKey,
                                             @Field("reason") String reason);

    class RejectOrderApiResponse {
        /**
         * On an HTTP error Retrofit leaves body() null and the server's text is in errorBody.
         */
        private String message;

        public String getMessage() { return message; }
    }
}
