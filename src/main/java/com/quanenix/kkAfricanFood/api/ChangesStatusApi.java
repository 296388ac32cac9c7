/*
 * Retrofit declaration of the form POST that writes the shop's availability. Gson maps its reply
 * onto status and message only.
 */
package com.quanenix.kkAfricanFood.api;

import com.quanenix.kkAfricanFood.utils.Urls;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Sets the shop's availability to the index sent as text: "0" closed, "1" open, "2" busy.
 */
public interface ChangesStatusApi {

    @FormUrlEncoded
    @POST(Urls.UPDATE_SHOP_STATUS)
    Call<ChangeShopStatusResponse> change_status(@Field("language") String language, @Field("branch_key") String loginKey,
                                                 @Field("branch_availability_status") String value);

    class ChangeShopStatusResponse {
        private Integer status;
        private String message;

        public Integer getStatus() { return status; }

        public String getMessage() { return message; }
    }
}
