package com.renvivik.happyminds.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

/**
 * Message dialogs. They are not cancelable, so only their buttons close them.
 */
public class DialogFactory {

    /**
     * A message with one OK button that runs the listener. titleId is a string resource, 0 for
     * none.
     */
    public static void showAConfirmationDialog(Context context, String message, int titleId,
                                               DialogInterface.OnClickListener listener) {
        builder(context, message, titleId)
                .setPositiveButton(android.R.string.ok, listener)
                .show();
    }

    /**
     * A question with Yes, which runs the listener, and No, which only closes the dialog.
     */
    public static void showAConfirDialog(Context context, String message, int titleId,
                                         DialogInterface.OnClickListener listener) {
        builder(context, message, titleId)
                .setPositiveButton(android.R.string.yes, listener)
                .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    private static AlertDialog.Builder builder(Context context, String message, int titleId) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setMessage(message)
                .setCancelable(false);
        if (titleId != 0) {
            builder.setTitle(titleId);
        }
        return builder;
    }
}
