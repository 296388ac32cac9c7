/*
 * Gives each order status a fixed integer code from 1 to 9. getValue returns that stored code, not
 * the zero-based ordinal, so reordering the constants leaves the codes unchanged.
 */
package com.quanenix.kkAfricanFood.utils;

/**
 * Enum for Order statuses
 */
public enum StatusEnum {

    Pending(1),
    Accepted(2),
    Prepared(3),
    ON_THE_WAY(4),
    DELIVERED(5),
    REJECTED(6),

    DELIVERY_BOY_ASSIGNED(7),
    DELIVERY_BOY_ACCEPTED(8),
    DELIVERY_BOY_REJECTED(9);


    private int intValue;

    StatusEnum(int value) {
        this.intValue = value;
    }

    public int getValue() {
        return intValue;
    }
}
