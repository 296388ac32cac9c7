/*
 * A subclass that adds nothing. It has only the two-argument constructor, the one layout inflation
 * calls.
 */
package com.quanenix.kkAfricanFood.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A plain TextView used by name in layouts.
 */
public class TechTextView extends TextView {

    public TechTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
