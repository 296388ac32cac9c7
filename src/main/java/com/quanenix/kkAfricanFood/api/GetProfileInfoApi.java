/*
 * Retrofit declaration that reads the profile for one branch key. Gson maps the reply onto a
 * status and a data object holding the name, first address line, e-mail and first phone number.
 */
package com.quanenix.kkAfricanFood.api;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Reads the branch profile.
 */
public interface GetProfileInfoApi {

    @FormUrlEncoded
    @POST("profile")
    Call<GetProfileInfo> Get_Profile(@Field("language") String language, @Field("branch_key") String loginKey);

    class GetProfileInfo {
        private Integer status;
        private Data data;

        public Integer getStatus() { return status; }

        public Data getData() { return data; }
    }

    /**
     * Holds the same four values UpdateProfileApi sends, so a screen can load them here and post
     * them back unchanged.
     */
    class Data {
        private String branch_name;
        private String branch_address_line1;
        private String contact_email;
        private String contact_number1;

        public String getBranch_name() { return branch_name; }

        public String getBranch_address_line1() { return branch_address_line1; }

        public String getContact_email() { return contact_email; }

        public String getContact_number1() { return contact_number1; }
    }
}
