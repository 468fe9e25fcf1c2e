package com.daltatro.etnamobile.android.adapters;

import android.app.Activity;
import android.view.ViewGroup;

import com.daltatro.etnamobile.android.R;
import com.daltatro.etnamobile.android.entities.AdvancedLeg;
import com.daltatro.etnamobile.android.entities.Order;
import com.daltatro.etnamobile.android.entities.Quote;
import com.daltatro.etnamobile.android.entities.Security;
import com.daltatro.etnamobile.android.interfaces.DataProcessor;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The legs of an order, a row each: side, quantity and symbol, and the leg's last price once its
 * quote has come.
 */
public class OrdersLayoutAdapter extends BaseViewHolderAdapter<FieldViewHolderAdapter.FieldViewHolder, AdvancedLeg> {
    private final Map<Security, Quote> quotes = new HashMap<>();

    public OrdersLayoutAdapter(Activity activity, List<AdvancedLeg> legs, DataProcessor<Order> dataProcessor) {
        super(activity, legs);
    }

    /** Takes the quote when a leg trades its security. */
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
