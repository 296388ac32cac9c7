/*
 * Offers a static helper that measures every adapter row and writes their total into the list's
 * layout params.
 */
package com.quanenix.kkAfricanFood.utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * Layout helpers.
 */
public class Utility {

    /**
     * Sets the list's height to the summed measured height of all its adapter's rows plus the
     * dividers between them, so it shows every row without scrolling.
     */
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        // Before the first layout the list has no width, and rows are then measured unbounded.
        int width = listView.getWidth();
        // With a known width, rows are measured EXACTLY at that width, so wrapping text gets its
        // real height.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(width, width > 0 ? View.MeasureSpec.EXACTLY : View.MeasureSpec.UNSPECIFIED);
        int totalHeight = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            // Passing null as the convertView makes the adapter build a fresh row for each
            // position instead of reusing one.
            View row = adapter.getView(i, null, listView);
            row.measure(widthSpec, View.MeasureSpec.UNSPECIFIED);
            totalHeight += row.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Dividers sit only between rows. Three rows of 40 px with a 2 px divider give 120 + 2 × 2
        // = 124. An empty adapter gives 0 because of the max.
        params.height = totalHeight + listView.getDividerHeight() * Math.max(0, adapter.getCount() - 1);
        listView.setLayoutParams(params);
        // The new height takes effect on the next layout pass.
        listView.requestLayout();
    }
}
