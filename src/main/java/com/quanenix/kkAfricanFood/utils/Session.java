/*
 * Wraps the Context given at construction in a final field and exposes nothing else.
 */
package com.quanenix.kkAfricanFood.utils;

import android.content.Context;

/**
 * Holds the context it was created with.
 */
public class Session {
    private final Context context;

    public Session(Context context) {
        this.context = context;
    }
}
