/*
 * Keeps one process-wide ProgressDialog behind a singleton. show first closes whatever the
 * previous call left open, then builds a new non-cancelable dialog on the given context. dismiss
 * and isShowing both look at the last dialog built, and the tests read isShowing to tell whether a
 * screen sent a request.
 */
package com.quanenix.kkAfricanFood.utils;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * The shared "Loading" dialog that requests open and close. At most one is shown at a time.
 */
public class CustomProgressDialog {
    private static final CustomProgressDialog ourInstance = new CustomProgressDialog();
    /**
     * Holds the dialog from the latest show. It stays referenced after dismiss, so isShowing
     * relies on the dialog's own showing state rather than on null.
     */
    private ProgressDialog dialog;

    private CustomProgressDialog() {
    }

    public static CustomProgressDialog getInstance() {
        return ourInstance;
    }

    /**
     * Closes any dialog still showing, then shows a new one on the given activity.
     */
    public void show(Context context, String title, String message) {
        dismiss();
        dialog = new ProgressDialog(context);
        dialog.setTitle(title);
        dialog.setMessage(message);
        // Back cannot close it, so only dismiss or the next show removes it.
        dialog.setCancelable(false);
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }
}
