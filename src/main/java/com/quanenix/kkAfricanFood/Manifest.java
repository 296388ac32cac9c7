/*
 * Holds the app's fully qualified C2D_MESSAGE permission name as a constant.
 */
package com.quanenix.kkAfricanFood;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.quanenix.kkAfricanFood.permission.C2D_MESSAGE";
    }
}
