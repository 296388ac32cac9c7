/*
 * Stores the Context passed to its package-private constructor in a final field.
 */
package com.quanenix.kkAfricanFood.utils;

import android.content.Context;

public class Commenclass {

    private final Context context;

    Commenclass (Context context) {
        this.context = context;
    }
  }
