package com.quanenix.kkAfricanFood.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

/**
 * The shared "Loading" dialog that requests open and close. At most one is shown at a time.
 */
public class CustomProgressDialog {
    private static final CustomProgressDialog ourInstance = new CustomProgressDialog();
    private ProgressDialog dialog;
    private Context owner;

    private CustomProgressDialog() {
    }

    public static CustomProgressDialog getInstance() {
        return ourInstance;
    }

    /**
     * Closes any dialog still showing, then shows a new one on the given activity. Does nothing
     * for a null context or an activity that is finishing or destroyed.
     */
    public void show(Context context, String title, String message) {
        dismiss();
        if (context == null || isGone(context, true)) {
            return;
        }
        dialog = new ProgressDialog(context);
        owner = context;
        dialog.setTitle(title);
        dialog.setMessage(message);
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Closes the dialog. Safe when none is shown or when its activity is already gone.
     */
    public void dismiss() {
        ProgressDialog d = dialog;
        Context c = owner;
        dialog = null;
        owner = null;
        if (d == null || !d.isShowing() || isGone(c, false)) {
            return;
        }
        try {
            d.dismiss();
        } catch (IllegalArgumentException e) {
            // The dialog's window was already detached from the window manager.
        }
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    /**
     * True for a destroyed activity, and with finishing set also for one that is finishing.
     */
    private static boolean isGone(Context context, boolean finishing) {
        if (!(context instanceof Activity)) {
            return false;
        }
        Activity activity = (Activity) context;
        return activity.isDestroyed() || (finishing && activity.isFinishing());
    }
}
