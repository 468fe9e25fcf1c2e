package com.daltatro.etnamobile.android.adapters;

import android.app.Activity;
import android.view.ViewGroup;

import com.daltatro.etnamobile.android.R;
import com.daltatro.etnamobile.android.entities.AdvancedLeg;
import com.daltatro.etnamobile.android.entities.Order;
import com.daltatro.etnamobile.android.entities.Quote;
import com.daltatro.etnamobile.android.entities.Security;
import com.daltatro.etnamobile.android.interfaces.DataProcessor;
import com.daltatro.etnamobile.android.managers.DataManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * An order's legs: side, quantity, symbol and last price.
 */
public class OrdersLayoutAdapter extends BaseViewHolderAdapter<FieldViewHolderAdapter.FieldViewHolder, AdvancedLeg> {
    private final Map<Security, Quote> quotes = new HashMap<>();

    public OrdersLayoutAdapter(Activity activity, List<AdvancedLeg> legs, DataProcessor<Order> dataProcessor) {
        super(activity, legs);
        for (AdvancedLeg leg : legs) {
            updateQuote(DataManager.getInstance().getQuoteFor(leg.getSecurity()));
        }
    }

    public void updateQuote(Quote quote) {
        for (AdvancedLeg leg : items) {
            if (leg.getSecurity().equals(quote.getSecurity())) {
                quotes.put(quote.getSecurity(), quote);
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
        Quote quote = quotes.get(leg.getSecurity());
        holder.bind(leg.getSide() + " " + leg.getQuantity() + " " + leg.getSecurity().getSymbol(),
                quote == null ? "" : FieldViewHolderAdapter.format(quote.getLast(), quote.getPrecision()));
    }
}
