package com.daltatro.etnamobile.android.fragment.trade;

/**
 * The trade screen for all but option replaces: a trade whose first leg keeps an order's id
 * replaces that order.
 */
public class TradeFragment extends BaseTradeFragment {

    @Override
    protected boolean isReplace() {
        return trade.getLegs().get(0).getId() != null;
    }
}
