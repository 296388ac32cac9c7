/*
 * Wires the LoginActivity screen's two views into its fields and later clears them. Binding looks
 * each id up under a root view and stores the typed view in the target. unbind nulls those fields
 * and drops the target, so the activity's views are no longer held after it.
 */
package com.quanenix.kkAfricanFood.acitivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanenix.kkAfricanFood.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from binding until unbind, and null afterwards.
   */
  private LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the root, so setContentView must run before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // Throws when the id is absent under the root or the view is not of the given class. The
    // quoted text names the field in that error message.
    target.rlyLogin = Utils.findRequiredViewAsType(source, R.id.rly_Login, "field 'rlyLogin'", LinearLayout.class);
    target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tvLogin, "field 'tvLogin'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // unbind may run only once. A second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlyLogin = null;
    target.tvLogin = null;
  }
}
