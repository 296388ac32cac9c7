/*
 * Retrofit declaration of the profile-save form POST, sending the same four values
 * GetProfileInfoApi reads. Gson maps its reply onto a text httpcode and a message.
 */
package com.quanenix.kkAfricanFood.api;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Saves the branch profile. Success is the text "200" in httpcode.
 */
public interface UpdateProfileApi {

    @FormUrlEncoded
    @POST("profile-update")
    Call<UpdateProfile> Update_Profile(@Field("language") String language, @Field("branch_address_line1") String address,
                                       @Field("branch_key") String loginKey, @Field("branch_name") String name,
                                       @Field("contact_email") String email, @Field("contact_number1") String mobile);

    class UpdateProfile {
        /**
         * Text, so test it with "200".equals(httpcode), which also returns false on null.
         */
        private String httpcode;
        private String message;

        public String getHttpcode() { return httpcode; }

        public String getMessage() { return message; }
    }
}
