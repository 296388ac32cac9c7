/*
 * ButterKnife view binding for ChangePassword. The constructor looks up each of the 18 views by id
 * under a source view and stores it in the matching target field. It throws if an id is missing or
 * its view has the wrong class. unbind nulls those same fields and the stored target, so it can
 * run only once.
 */
package com.quanenix.kkAfricanFood.acitivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanenix.kkAfricanFood.R;

public class ChangePassword_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null value marks the binding as already
   * released.
   */
  private ChangePassword target;

  /**
   * Uses the window's decor view as the search root, so every id must exist somewhere in the
   * activity's content.
   */
  @UiThread
  public ChangePassword_ViewBinding(ChangePassword target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The quoted string names the field in the error raised when an id is absent or its view is not
   * of the requested class.
   */
  @UiThread
  public ChangePassword_ViewBinding(ChangePassword target, View source) {
    this.target = target;

    target.imgBackArrow = Utils.findRequiredViewAsType(source, R.id.img_back_arrow, "field 'imgBackArrow'", ImageView.class);
    target.titleChangePassword = Utils.findRequiredViewAsType(source, R.id.title_change_password, "field 'titleChangePassword'", TextView.class);
    target.rlyTop = Utils.findRequiredViewAsType(source, R.id.rly_top, "field 'rlyTop'", RelativeLayout.class);
    target.layoutLogo = Utils.findRequiredViewAsType(source, R.id.layout_logo, "field 'layoutLogo'", RelativeLayout.class);
    target.tvCurrentPassword = Utils.findRequiredViewAsType(source, R.id.tv_current_password, "field 'tvCurrentPassword'", TextView.class);
    target.imgCurrentPassword = Utils.findRequiredViewAsType(source, R.id.img_current_password, "field 'imgCurrentPassword'", ImageView.class);
    target.etCurrentPassword = Utils.findRequiredViewAsType(source, R.id.et_current_password, "field 'etCurrentPassword'", EditText.class);
    target.imgCurrentPasswordClose = Utils.findRequiredViewAsType(source, R.id.img_current_password_close, "field 'imgCurrentPasswordClose'", ImageView.class);
    target.tvNewPassword = Utils.findRequiredViewAsType(source, R.id.tv_new_password, "field 'tvNewPassword'", TextView.class);
    target.imgNewpassword = Utils.findRequiredViewAsType(source, R.id.img_newpassword, "field 'imgNewpassword'", ImageView.class);
    target.etnewPassword = Utils.findRequiredViewAsType(source, R.id.etnew_password, "field 'etnewPassword'", EditText.class);
    target.imgNewpasswordClose = Utils.findRequiredViewAsType(source, R.id.img_newpassword_close, "field 'imgNewpasswordClose'", ImageView.class);
    target.tvConfirmPassword = Utils.findRequiredViewAsType(source, R.id.tv_confirm_password, "field 'tvConfirmPassword'", TextView.class);
    target.imgConfirmPassword = Utils.findRequiredViewAsType(source, R.id.img_confirm_password, "field 'imgConfirmPassword'", ImageView.class);
    target.etConfirmPassword = Utils.findRequiredViewAsType(source, R.id.et_confirm_password, "field 'etConfirmPassword'", EditText.class);
    target.imgConfirmPasswordClose = Utils.findRequiredViewAsType(source, R.id.img_confirm_password_close, "field 'imgConfirmPasswordClose'", ImageView.class);
    target.tvSaveChanges = Utils.findRequiredViewAsType(source, R.id.tvSaveChanges, "field 'tvSaveChanges'", TextView.class);
    target.rlySaveChanges = Utils.findRequiredViewAsType(source, R.id.rly_saveChanges, "field 'rlySaveChanges'", LinearLayout.class);
  }

  /**
   * A second call finds target null and throws. Clearing target first, then each field, drops the
   * activity's references to its views.
   */
  @Override
  @CallSuper
  public void unbind() {
    ChangePassword target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Covers the same 18 fields as the constructor, in the same order. A field added there needs a
    // matching line here.
    target.imgBackArrow = null;
    target.titleChangePassword = null;
    target.rlyTop = null;
    target.layoutLogo = null;
    target.tvCurrentPassword = null;
    target.imgCurrentPassword = null;
    target.etCurrentPassword = null;
    target.imgCurrentPasswordClose = null;
    target.tvNewPassword = null;
    target.imgNewpassword = null;
    target.etnewPassword = null;
    target.imgNewpasswordClose = null;
    target.tvConfirmPassword = null;
    target.imgConfirmPassword = null;
    target.etConfirmPassword = null;
    target.imgConfirmPasswordClose = null;
    target.tvSaveChanges = null;
    target.rlySaveChanges = null;
  }
}
