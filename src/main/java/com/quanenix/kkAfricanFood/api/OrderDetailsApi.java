/*
 * Declares the order-details call and the Gson types its reply maps onto. The reply nests as a
 * data list whose entries hold an order list, and each order carries customer, address, money,
 * items, offers and coupons. Address rows reuse OrdersApi.User_address and items extend
 * OrdersApi.Item, so code written for the order list can render these too.
 */
package com.quanenix.kkAfricanFood.api;

import com.quanenix.kkAfricanFood.utils.Urls;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Fetches one order by key. The order is data[0].order[0].
 */
public interface OrderDetailsApi {

    @FormUrlEncoded
    @POST(Urls.ORDER_DETAILS)
    Call<OrderDetailsResponse> orderDetails(@Field("language") String language, @Field("order_key") String orderKey);

    class OrderDetailsResponse {
        /**
         * The order is reached through data.get(0).getOrder().get(0). Either list may be null or
         * empty and must be checked first.
         */
        private List<Datum> data;

        public List<Datum> getData() { return data; }
    }

    class Datum {
        private List<Order> order;

        public List<Order> getOrder() { return order; }
    }

    /**
     * Order type 1 is delivery, 2 pickup. Payment option 0 is cash on delivery, 1 online. The fee,
     * tax, loyalty and coupon amounts are numbers, 0 when unused.
     */
    class Order {
        private String order_key;
        private String order_number;
        private String user_first_name;
        private String user_last_name;
        private String mobile_number;
        private List<OrdersApi.User_address> user_address;
        /**
         * Boxed, so unboxing a missing status into an int throws NullPointerException.
         */
        private Integer order_status;
        private Integer order_type;
        private Integer payment_option;
        private String order_date_time;
        private String pickup_delivery_date_time;
        /**
         * These Doubles are null, not 0, when the key is missing. For example, adding a fee of 2.5
         * to a null tax throws on unboxing, so each needs a null check first.
         */
        private Double delivery_fee;
        private Double tax;
        private Double loyalty_points_value;
        private Double coupon_offer_value;
        /**
         * Text, unlike the fee fields, so comparing it with their sum needs parsing, for example
         * Double.parseDouble("12.50").
         */
        private String order_total;
        /**
         * Each of these three lists is null when the reply lacks its key.
         */
        private List<Item> items;
        private List<Offer> offers;
        private List<Coupon> coupons;

        public String getOrder_key() { return order_key; }

        public String getOrder_number() { return order_number; }

        public String getUser_first_name() { return user_first_name; }

        public String getUser_last_name() { return user_last_name; }

        public String getMobile_number() { return mobile_number; }

        public List<OrdersApi.User_address> getUser_address() { return user_address; }

        public Integer getOrder_status() { return order_status; }

        public Integer getOrder_type() { return order_type; }

        public Integer getPayment_option() { return payment_option; }

        public String getOrder_date_time() { return order_date_time; }

        public String getPickup_delivery_date_time() { return pickup_delivery_date_time; }

        public Double getDelivery_fee() { return delivery_fee; }

        public Double getTax() { return tax; }

        public Double getLoyalty_points_value() { return loyalty_points_value; }

        public Double getCoupon_offer_value() { return coupon_offer_value; }

        public String getOrder_total() { return order_total; }

        public List<Item> getItems() { return items; }

        public List<Offer> getOffers() { return offers; }

        public List<Coupon> getCoupons() { return coupons; }
    }

    /**
     * An ordered item, as in the order list.
     */
    class Item extends OrdersApi.Item {
    }

    class Offer {
        private String offer_title;
        private String offer_text1;
        /**
         * The quantity is a boxed Integer but the price is text. A line total such as 2 × "3.50"
         * needs both converted first.
         */
        private Integer quantity;
        private String offer_price;

        public String getOffer_title() { return offer_title; }

        public String getOffer_text1() { return offer_text1; }

        public Integer getQuantity() { return quantity; }

        public String getOffer_price() { return offer_price; }
    }

    class Coupon {
        private String coupon_name;
        private String coupon_description;
        /**
         * Text, while the order's coupon_offer_value is a Double.
         */
        private String coupon_value;

        public String getCoupon_name() { return coupon_name; }

        public String getCoupon_description() { return coupon_description; }

        public String getCoupon_value() { return coupon_value; }
    }
}
