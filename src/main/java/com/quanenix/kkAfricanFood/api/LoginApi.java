/*
 * Retrofit declaration of the login form POST. Gson maps the reply onto a status and a data object
 * carrying the branch key, contact details and an access token.
 */
package com.quanenix.kkAfricanFood.api;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Logs a branch in with its mobile number and password. A body status of 200 means success.
 */
public interface LoginApi {

    @FormUrlEncoded
    @POST("login")
    Call<Login_Response> Vendar_Login(@Field("language") String language, @Field("mobile_number") String mobile,
                                      @Field("password") String password, @Field("device_id") String deviceId,
                                      @Field("device_type") String deviceType);

    class Login_Response {
        private Integer status;
        /**
         * Null when the reply has no data object, so reading it before the status check can throw.
         */
        private Data data;

        public Integer getStatus() { return status; }

        public Data getData() { return data; }
    }

    /**
     * The branch key is what the app keeps as its login key.
     */
    class Data {
        private String branch_key;
        private String contact_email;
        private String branch_name;
        private String contact_number1;
        /**
         * No call declared in these interfaces sends the token back.
         */
        private String access_token;

        public String getBranch_key() { return branch_key; }

        public String getContact_email() { return contact_email; }

        public String getBranch_name() { return branch_name; }

        public String getContact_number1() { return contact_number1; }

        public String getAccess_token() { return access_token; }
    }
}
