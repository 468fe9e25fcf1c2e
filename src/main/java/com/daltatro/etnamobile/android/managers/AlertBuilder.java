/*
 * Static factories for the app's dialogs: plain message alerts, a dialog around a given view, a
 * progress dialog and the cancel-order question; each returns the dialog unshown.
 */
package com.daltatro.etnamobile.android.managers;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.daltatro.etnamobile.android.R;
import com.daltatro.etnamobile.android.entities.Order;

import java.util.List;

/**
 * Builds the app's dialogs; the callers show them.
 */
public class AlertBuilder {

    public static AlertDialog createSimpleAlert(Context context, String title, String message) {
        // The OK button has no listener, so clicking it only dismisses the dialog.
        return new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setPositiveButton(R.string.okMobile, null).create();
    }

    public static AlertDialog createSimpleAlert(Context context, int title, int message) {
        // Resolves both string resources before building, so both ids must name strings.
        return createSimpleAlert(context, context.getString(title), context.getString(message));
    }

    public static AlertDialog createAlertFromView(Context context, String title, View view) {
        return new AlertDialog.Builder(context).setTitle(title).setView(view).create();
    }

    public static ProgressDialog createProgressDialog(Context context, String message) {
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(message);
        return progressDialog;
    }

    /** Lists the orders, with a No button; the caller adds Yes. Needs the session. */
    public static AlertDialog createCancelOrderPopupEx(Activity activity, List<Order> orders)
            throws SessionData.NotFoundException {
        // Called only to throw when there is no session; the ticket itself is unused, and no
        // dialog is built without one.
        AccountInfoStoreManager.getTicket();
        // The question comes first, then a line per order: side, quantity and symbol.
        StringBuilder message = new StringBuilder(activity.getString(R.string.cancelOrderQuestion));
        for (Order order : orders) {
            message.append('\n').append(order.getSide()).append(' ').append(order.getQuantity()).append(' ')
                    .append(order.getSecurity().getSymbol());
        }
        return new AlertDialog.Builder(activity).setTitle(R.string.cancelOrderTitle).setMessage(message)
                .setNegativeButton(R.string.noMobile, null).create();
    }
}
