/*
 * Declares notifyChanges, a hook ReportAdapter implements by calling notifyDataSetChanged.
 */
package com.quanenix.kkAfricanFood.adapter;

public interface BaseAdapterInterface {

    public void notifyChanges();
}
