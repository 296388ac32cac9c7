/*
 * Retrofit declaration of a form POST that sends an order key and a driver key to the assign
 * endpoint. The reply type has no fields, so Gson maps any body to an empty object.
 */
package com.quanenix.kkAfricanFood.api;

import com.quanenix.kkAfricanFood.utils.Urls;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Hands an order to a driver.
 */
public interface AssignToDeliveryBoyApi {

    @FormUrlEncoded
    @POST(Urls.ASSIGN_TO_DELIVERYBOY)
    Call<AssignDeliveryBoyResponse> assignToDeliveryBoy(@Field("order_key") String orderKey, @Field("driver_key") String driverKey);

    /**
     * The caller only looks at the HTTP result, so no body field is read.
     */
    class AssignDeliveryBoyResponse {
    }
}
