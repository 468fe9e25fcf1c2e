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

    /** A message with an OK button. */
    public static AlertDialog createSimpleAlert(Context context, String title, String message) {
        return new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setPositiveButton(R.string.okMobile, null).create();
    }

    public static AlertDialog createSimpleAlert(Context context, int title, int message) {
        return createSimpleAlert(context, context.getString(title), context.getString(message));
    }

    /** A dialog around the view; the caller adds the buttons. */
    public static AlertDialog createAlertFromView(Context context, String title, View view) {
        return new AlertDialog.Builder(context).setTitle(title).setView(view).create();
    }

    public static ProgressDialog createProgressDialog(Context context, String message) {
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(message);
        return progressDialog;
    }

    /**
     * Asks whether to cancel the orders, each listed in a line, with a No button; the caller adds
     * Yes. Cancelling needs the session, so without one there is no popup.
     */
    public static AlertDialog createCancelOrderPopupEx(Activity activity, List<Order> orders)
            throws SessionData.NotFoundException {
        AccountInfoStoreManager.getTicket();
        StringBuilder message = new StringBuilder(activity.getString(R.string.cancelOrderQuestion));
        for (Order order : orders) {
            message.append('\n').append(order.getSide()).append(' ').append(order.getQuantity()).append(' ')
                    .append(order.getSecurity().getSymbol());
        }
        return new AlertDialog.Builder(activity).setTitle(R.string.cancelOrderTitle).setMessage(message)
                .setNegativeButton(R.string.noMobile, null).create();
    }
}
