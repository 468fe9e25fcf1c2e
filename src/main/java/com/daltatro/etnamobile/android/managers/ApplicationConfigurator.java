package com.daltatro.etnamobile.android.managers;

import android.content.res.Resources;

import com.daltatro.etnamobile.android.R;

/**
 * The app's configuration, read from the settings in res/values.
 */
public class ApplicationConfigurator {
    private final int overflowMenuType;
    private final boolean enableOrderDetailsMultilegReplaceOrder;

    public ApplicationConfigurator(Resources resources) {
        overflowMenuType = resources.getInteger(R.integer.overflowMenuType);
        enableOrderDetailsMultilegReplaceOrder = resources.getBoolean(R.bool.enableOrderDetailsMultilegReplaceOrder);
    }

    /** 1 puts the order actions under one overflow item. */
    public int getOverflowMenuType() {
        return overflowMenuType;
    }

    public boolean isEnableOrderDetailsMultilegReplaceOrder() {
        return enableOrderDetailsMultilegReplaceOrder;
    }
}
