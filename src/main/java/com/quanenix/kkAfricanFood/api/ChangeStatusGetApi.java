/*
 * Retrofit declaration that posts a language and a branch key. Gson maps the reply onto status,
 * message and a nested data object holding the availability code.
 */
package com.quanenix.kkAfricanFood.api;

import com.quanenix.kkAfricanFood.utils.Urls;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Reads the shop's availability: "0" closed, "1" open, "2" busy.
 */
public interface ChangeStatusGetApi {

    @FormUrlEncoded
    @POST(Urls.SHOP_STATUS)
    Call<ShopStatusResponse> change_status_get(@Field("language") String language, @Field("branch_key") String loginKey);

    class ShopStatusResponse {
        private Integer status;
        private String message;
        private Data data;

        public Integer getStatus() { return status; }

        public String getMessage() { return message; }

        public Data getData() { return data; }
    }

    class Data {
        /**
         * Kept as text, so callers compare it with the strings "0", "1" or "2". It is unreachable
         * when data is null, which happens when the reply has no data object.
         */
        private String branch_availability_status;

        public String getBranch_availability_status() { return branch_availability_status; }
    }
}
