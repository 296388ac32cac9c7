/*
 * Declares the paged order-list call and the Gson types of its reply. Each data entry holds a
 * pending list of New_order and a full list of Punched_order. New_order extends Punched_order, so
 * one row renderer can take either. User_address and Item are shared with OrderDetailsApi, whose
 * order and item types reuse them.
 */
package com.quanenix.kkAfricanFood.api;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Fetches the branch's orders: data[0].new_order holds the pending ones and
 * data[0].punched_orders all of them.
 */
public interface OrdersApi {

    @FormUrlEncoded
    @POST("orders")
    Call<VendorOrderResponse> Orders(@Field("branch_key") String loginKey, @Field("page") String page,
                                     @Field("device_id") String deviceId, @Field("device_type") String deviceType);

    class VendorOrderResponse {
        private Integer status;
        /**
         * Null or empty when the reply has no data, so data.get(0) needs that check first.
         */
        private List<Datum> data;

        public Integer getStatus() { return status; }

        public List<Datum> getData() { return data; }
    }

    class Datum {
        private List<New_order> new_order;
        /**
         * The field names must match the JSON keys exactly, plural punched_orders and singular
         * new_order, for Gson to fill them.
         */
        private List<Punched_order> punched_orders;

        public List<New_order> getNew_order() { return new_order; }

        public List<Punched_order> getPunched_orders() { return punched_orders; }
    }

    /**
     * One row of an order list. Order status runs 1 to 9 as in StatusEnum, payment status 1 to 4.
     */
    class Punched_order {
        private String order_key;
        private String order_number;
        private String user_first_name;
        private String user_last_name;
        private String order_date_time;
        /**
         * Text as sent, for example "12.50", so it must be parsed before any arithmetic.
         */
        private String order_total;
        /**
         * Boxed, so a missing status is null. Switch on it or unbox it only after a null check.
         */
        private Integer order_status;
        private Integer payment_status;

        public String getOrder_key() { return order_key; }

        public String getOrder_number() { return order_number; }

        public String getUser_first_name() { return user_first_name; }

        public String getUser_last_name() { return user_last_name; }

        public String getOrder_date_time() { return order_date_time; }

        public String getOrder_total() { return order_total; }

        public Integer getOrder_status() { return order_status; }

        public Integer getPayment_status() { return payment_status; }
    }

    /**
     * A pending order: the row fields plus what NewOrdersDetails shows. Order type 1 is delivery,
     * 2 pickup.
     */
    class New_order extends Punched_order {
        /**
         * Gson fills these fields as well as the inherited ones, since it also reads superclass
         * fields.
         */
        private String mobile_number;
        private List<User_address> user_address;
        private Integer order_type;
        private Integer payment_option;
        private String pickup_delivery_date_time;
        /**
         * A Double while the totals are text, and null when absent.
         */
        private Double delivery_fee;
        private List<Item> items;

        public String getMobile_number() { return mobile_number; }

        public List<User_address> getUser_address() { return user_address; }

        public Integer getOrder_type() { return order_type; }

        public Integer getPayment_option() { return payment_option; }

        public String getPickup_delivery_date_time() { return pickup_delivery_date_time; }

        public Double getDelivery_fee() { return delivery_fee; }

        public List<Item> getItems() { return items; }
    }

    /**
     * Each part is text and may be null or empty when the reply lacks it.
     */
    class User_address {
        private String address_line1;
        private String address_line2;
        private String area;
        private String city;
        private String country;
        private String zip_code;

        public String getAddress_line1() { return address_line1; }

        public String getAddress_line2() { return address_line2; }

        public String getArea() { return area; }

        public String getCity() { return city; }

        public String getCountry() { return country; }

        public String getZip_code() { return zip_code; }
    }

    class Item {
        private String item_name;
        private String ingredients_name;
        /**
         * With quantity 2 and item_price "4.00", total_price is whatever the reply says, for
         * example "8.00". Nothing here computes it.
         */
        private Integer quantity;
        private String item_price;
        private String total_price;

        public String getItem_name() { return item_name; }

        public String getIngredients_name() { return ingredients_name; }

        public Integer getQuantity() { return quantity; }

        public String getItem_price() { return item_price; }

        public String getTotal_price() { return total_price; }
    }
}
