/*
 * Looks up each view that Report marks with a binding and stores it in the matching field, then
 * clears those fields again on unbind.
 */
package com.quanenix.kkAfricanFood.acitivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanenix.kkAfricanFood.R;

public class Report_ViewBinding implements Unbinder {
  private Report target;

  @UiThread
  public Report_ViewBinding(Report target) {
    // Binds against the activity's decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Report_ViewBinding(Report target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type stops binding with an error
    // that names the field.
    target.lvUserOrder = Utils.findRequiredViewAsType(source, R.id.reportlist_view, "field 'lvUserOrder'", ListView.class);
    target.v_fromDate = Utils.findRequiredViewAsType(source, R.id.tv_from_Dateview, "field 'v_fromDate'", TextView.class);
    target.v_ToDate = Utils.findRequiredViewAsType(source, R.id.tv_to_Dateview, "field 'v_ToDate'", TextView.class);
    target.spnr = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spnr'", TextView.class);
    target.ok_btn = Utils.findRequiredViewAsType(source, R.id.ok_button, "field 'ok_btn'", ImageButton.class);
    target.lv_footer_detail = Utils.findRequiredViewAsType(source, R.id.lv_footer_detail, "field 'lv_footer_detail'", TextView.class);
    target.lv_footer = Utils.findRequiredViewAsType(source, R.id.lv_footer, "field 'lv_footer'", TextView.class);
    target.noorder_view = Utils.findRequiredViewAsType(source, R.id.tv_noorderview, "field 'noorder_view'", TextView.class);
    target.footer_layout = Utils.findRequiredViewAsType(source, R.id.llTotal, "field 'footer_layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Report target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the binding no longer holds the activity.
    this.target = null;

    target.lvUserOrder = null;
    target.v_fromDate = null;
    target.v_ToDate = null;
    target.spnr = null;
    target.ok_btn = null;
    target.lv_footer_detail = null;
    target.lv_footer = null;
    target.noorder_view = null;
    target.footer_layout = null;
  }
}
