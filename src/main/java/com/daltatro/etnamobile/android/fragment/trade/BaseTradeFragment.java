/*
 * Edits and sends one trade read from the activity's "initTrade" extra, as a place or a replace
 * that each subclass decides. When a silent-trade listener is set before the view is made, no view
 * is inflated and onActivityCreated sends the trade at once. Otherwise the user edits quantity and
 * price and presses the button. The server's answer comes back through onMessageOk or
 * onMessageError, which either tell the listener or, on success, close the activity.
 */
package com.daltatro.etnamobile.android.fragment.trade;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.daltatro.etnamobile.android.R;
import com.daltatro.etnamobile.android.entities.Leg;
import com.daltatro.etnamobile.android.entities.Trade;
import com.daltatro.etnamobile.android.entities.enums.ResponseType;
import com.daltatro.etnamobile.android.entities.operations.TradeOperation;
import com.daltatro.etnamobile.android.entities.responses.Response;
import com.daltatro.etnamobile.android.fragment.BaseFragment;
import com.daltatro.etnamobile.android.managers.AccountInfoStoreManager;
import com.daltatro.etnamobile.android.managers.DataManager;
import com.daltatro.etnamobile.android.managers.SessionData;
import com.daltatro.etnamobile.android.messaging.messages.rest.PlaceTradeMessage;
import com.daltatro.etnamobile.android.messaging.messages.rest.ReplaceTradeMessage;

import java.util.Arrays;

/**
 * The trade screen: shows "initTrade", whose quantity and price the user may change, then places
 * or replaces it. With a silent-trade listener it has no view and trades at once.
 */
public abstract class BaseTradeFragment extends BaseFragment {

    /**
     * Told once the trade's answer arrives, success or error, in place of closing the activity.
     */
    public interface SilentTradeFinishedListener {
        void onTradeFinished();
    }

    protected Trade trade;
    private SilentTradeFinishedListener silentTradeFinishedListener;

    protected BaseTradeFragment() {
        // The two trade response types go to BaseFragment; DataManager passes a fragment only the
        // responses whose type its getResponseTypes lists.
        super(Arrays.asList(ResponseType.PLACE_TRADE, ResponseType.REPLACE_TRADE));
    }

    public void setSilentTradeFinishedListener(SilentTradeFinishedListener silentTradeFinishedListener) {
        this.silentTradeFinishedListener = silentTradeFinishedListener;
    }

    /** Whether the trade replaces its order rather than placing a new one. */
    protected abstract boolean isReplace();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The null view is what onActivityCreated reads to trade without the screen, so the
        // listener must be set before this runs.
        return silentTradeFinishedListener != null ? null : inflater.inflate(R.layout.trade_layout, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Must come before any isReplace call, since a subclass may read the trade there.
        trade = (Trade) getActivity().getIntent().getSerializableExtra("initTrade");
        View view = getView();
        if (view == null) {
            sendTrade();
            return;
        }
        int action = isReplace() ? R.string.replaceOrder : R.string.placeOrder;
        getActivity().setTitle(action);
        StringBuilder summary = new StringBuilder(String.valueOf(trade.getOrderType()));
        for (Leg leg : trade.getLegs()) {
            summary.append('\n').append(leg.getSide()).append(' ').append(leg.getSecurity().getSymbol());
        }
        ((TextView) view.findViewById(R.id.tradeSummary)).setText(summary);
        final EditText quantity = view.findViewById(R.id.tradeQuantity);
        final EditText price = view.findViewById(R.id.tradePrice);
        // The field starts from the first leg's quantity, so the trade needs at least one leg.
        quantity.setText(String.valueOf(trade.getLegs().get(0).getQuantity()));
        price.setText(String.valueOf(trade.getPrice()));
        Button button = view.findViewById(R.id.tradeButton);
        button.setText(action);
        button.setOnClickListener(v -> {
            try {
                // Every leg takes the same quantity from the one field, and the trade goes out
                // only when both fields parse.
                for (Leg leg : trade.getLegs()) {
                    leg.setQuantity(Long.parseLong(quantity.getText().toString()));
                }
                trade.setPrice(Double.parseDouble(price.getText().toString()));
                sendTrade();
            } catch (NumberFormatException e) {
                quantity.setError(getString(R.string.emptyField));
            }
        });
    }

    /**
     * Without a session nothing is sent and DataManager signs in again; the trade is not retried
     * afterwards.
     */
    private void sendTrade() {
        try {
            TradeOperation operation = new TradeOperation(AccountInfoStoreManager.getTicket(), trade);
            sendMessage(isReplace() ? new ReplaceTradeMessage(operation) : new PlaceTradeMessage(operation));
        } catch (SessionData.NotFoundException e) {
            DataManager.getInstance().notifySessionDataNotFound(e);
        }
    }

    @Override
    protected void onMessageOk(Response response) {
        // On success without a listener the activity closes; on error it stays open, so the user
        // may change the fields and press again.
        if (silentTradeFinishedListener != null) {
            silentTradeFinishedListener.onTradeFinished();
        } else {
            getActivity().finish();
        }
    }

    @Override
    protected boolean onMessageError(Response response) {
        super.onMessageError(response);
        if (silentTradeFinishedListener != null) {
            silentTradeFinishedListener.onTradeFinished();
        }
        return true;
    }
}
