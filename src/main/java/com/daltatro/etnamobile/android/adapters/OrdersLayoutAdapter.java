/*
 * Lists an order's legs, one row each, reusing FieldViewHolder with the detailed row layout. Each
 * bind reads the leg's current quote from DataManager. So updateQuote only has to request a rebind
 * when an incoming quote matches a shown leg.
 */
package com.daltatro.etnamobile.android.adapters;

import android.app.Activity;
import android.view.ViewGroup;

import com.daltatro.etnamobile.android.R;
import com.daltatro.etnamobile.android.entities.AdvancedLeg;
import com.daltatro.etnamobile.android.entities.Order;
import com.daltatro.etnamobile.android.entities.Quote;
import com.daltatro.etnamobile.android.interfaces.DataProcessor;
import com.daltatro.etnamobile.android.managers.DataManager;

import java.util.List;

/**
 * An order's legs: side, quantity, symbol and last price.
 */
public class OrdersLayoutAdapter extends BaseViewHolderAdapter<FieldViewHolderAdapter.FieldViewHolder, AdvancedLeg> {
    public OrdersLayoutAdapter(Activity activity, List<AdvancedLeg> legs, DataProcessor<Order> dataProcessor) {
        super(activity, legs);
    }

    /** The rows read their quotes from DataManager, which holds this one already. */
    public void updateQuote(Quote quote) {
        for (AdvancedLeg leg : items) {
            // Securities compare by symbol. The first match redraws every row, so one notify is
            // enough and the loop stops.
            if (leg.getSecurity().equals(quote.getSecurity())) {
                notifyDataSetChanged();
                return;
            }
        }
    }

    @Override
    public FieldViewHolderAdapter.FieldViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FieldViewHolderAdapter.FieldViewHolder(activity.getLayoutInflater()
                .inflate(R.layout.order_position_detailed_field_row, parent, false));
    }

    @Override
    public void onBindViewHolder(FieldViewHolderAdapter.FieldViewHolder holder, int position) {
        AdvancedLeg leg = items.get(position);
        Quote quote = DataManager.getInstance().getQuoteFor(leg.getSecurity());
        // A row reads like "Buy 100 XYZ" beside the last price, which stays empty while the quote
        // has none.
        holder.bind(leg.getSide() + " " + leg.getQuantity() + " " + leg.getSecurity().getSymbol(),
                FieldViewHolderAdapter.format(quote.getLast(), quote.getPrecision()));
    }
}
