/*
 * Declares two overloads of one form POST. The three-argument one sends a plain status change, and
 * the four-argument one adds a reason field. Both map the reply onto a message only.
 */
package com.quanenix.kkAfricanFood.api;

import com.quanenix.kkAfricanFood.utils.Urls;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Sets an order's status to a StatusEnum value sent as text, for example "2" for accepted. A
 * decline also sends the vendor's reason.
 */
public interface OrderstatusApi {

    @FormUrlEncoded
    @POST(Urls.ORDER_STATUS)
    Call<OrderStatusResponse> change_order_status(@Field("branch_key") String loginKey, @Field("order_key") String orderKey,
                                                  @Field("order_status") String status);

    /**
     * Retrofit builds each method from its own parameters, so two methods on one path do not
     * conflict.
     */
    @FormUrlEncoded
    @POST(Urls.ORDER_STATUS)
    Call<OrderStatusResponse> change_order_status(@Field("branch_key") String loginKey, @Field("order_key") String orderKey,
                                                  @Field("order_status") String status, @Field("reason") String reason);

    class OrderStatusResponse {
        /**
         * No status is mapped, so callers judge success from the HTTP result.
         */
        private String message;

        public String getMessage() { return message; }
    }
}
