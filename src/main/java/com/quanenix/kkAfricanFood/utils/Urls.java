/*
 * Holds the API base address and the relative endpoint paths as string constants.
 */
package com.quanenix.kkAfricanFood.utils;

/**
 * It uses for api's urls
 */
public class Urls {

    /**
     * Package-private, so only this package reads it directly. The endpoint names have no leading
     * slash, so appending one after the trailing slash gives a single separator: BASE_URL + LOGOUT
     * ends in "vendor/logout".
     */
    static final String BASE_URL = "https://www.vendor-api.example/api/v1/vendor/";

    public static final String SHOP_STATUS = "shopstatus";
    public static final String UPDATE_SHOP_STATUS = "shopstatus-change";
    public static final String ORDER_STATUS = "order-status";
    public static final String ORDER_DETAILS = "order-details";
    public static final String REJECT_ORDER_VERIFY = "reject-order-verify";
    public static final String DELIVERY_BOY_LIST = "deliveryboy";
    public static final String ASSIGN_TO_DELIVERYBOY = "deliveryboy-assign";
    public static final String REPORT = "report";
    public static final String CHANGE_PASSWORD = "change-password";
    public static final String LOGOUT = "logout";

}
