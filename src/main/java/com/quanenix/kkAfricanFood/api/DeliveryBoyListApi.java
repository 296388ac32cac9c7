/*
 * Retrofit declaration that posts the language and branch key. Gson maps the reply's data array
 * onto drivers, each with a display name, a busy flag and the key that AssignToDeliveryBoyApi
 * takes.
 */
package com.quanenix.kkAfricanFood.api;

import com.quanenix.kkAfricanFood.utils.Urls;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Lists the branch's drivers.
 */
public interface DeliveryBoyListApi {

    @FormUrlEncoded
    @POST(Urls.DELIVERY_BOY_LIST)
    Call<DeliveryBoyListResponse> getDeliveryBoyList(@Field("language") String language, @Field("branch_key") String loginKey);

    class DeliveryBoyListResponse {
        /**
         * Null when the reply has no data array, so it must be checked before iterating.
         */
        private List<Datum> data;

        public List<Datum> getData() { return data; }
    }

    /**
     * is_busy is "1" for a driver already out on an order, "0" otherwise.
     */
    class Datum {
        private String name;
        /**
         * Text, not a boolean: test it with "1".equals(is_busy).
         */
        private String is_busy;
        private String driver_key;

        public String getName() { return name; }

        public String getIs_busy() { return is_busy; }

        public String getDriver_key() { return driver_key; }
    }
}
