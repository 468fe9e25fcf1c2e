package com.daltatro.etnamobile.android.fragment.trade;

/**
 * The option trade screen; "optionTicket_Mode_Data" says it replaces the order.
 */
public class OptionTradeFragment extends BaseTradeFragment {

    @Override
    protected boolean isReplace() {
        return getActivity().getIntent().getBooleanExtra("optionTicket_Mode_Data", false);
    }
}
