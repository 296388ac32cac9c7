/*
 * Declares the report call and its reply types. The reply maps onto a status and a list of order
 * rows, each with number, customer names, time, total, status and payment option. The dates are
 * sent as plain text, so the caller formats them.
 */
package com.quanenix.kkAfricanFood.api;

import com.quanenix.kkAfricanFood.utils.Urls;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Lists the branch's orders between two dates (yyyy-M-dd, empty for no bound) with a status
 * filter: "0" all, "1" confirmed, "2" delivered, "3" cancelled, "4" pending.
 */
public interface ReportApi {

    @FormUrlEncoded
    @POST(Urls.REPORT)
    Call<ReportsListResponse> Report_Call(@Field("language") String language, @Field("branch_key") String loginKey,
                                          @Field("from_date") String fromDate, @Field("to_date") String toDate,
                                          @Field("order_status") String status);

    class ReportsListResponse {
        private Integer status;
        /**
         * Null when the reply has no rows array, so it must be checked before iterating.
         */
        private List<Datum> data;

        public Integer getStatus() { return status; }

        public List<Datum> getData() { return data; }
    }

    /**
     * Payment option 0 is cash on delivery, 1 online.
     */
    class Datum {
        private String order_number;
        private String user_first_name;
        private String user_last_name;
        private String order_date_time;
        private String order_total;
        /**
         * The row's own order status, a separate code set from the filter values sent.
         */
        private Integer order_status;
        /**
         * Boxed, with 0 and 1 as the known values and null when the key is absent.
         */
        private Integer payment_option;

        public String getOrder_number() { return order_number; }

        public String getUser_first_name() { return user_first_name; }

        public String getUser_last_name() { return user_last_name; }

        public String getOrder_date_time() { return order_date_time; }

        public String getOrder_total() { return order_total; }

        public Integer getOrder_status() { return order_status; }

        public Integer getPayment_option() { return payment_option; }
    }
}
