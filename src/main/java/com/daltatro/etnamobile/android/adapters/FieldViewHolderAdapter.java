/*
 * Binds Field name and value pairs into rows of a layout chosen by the caller, found by the
 * fieldName and fieldValue ids. The static format gives a Double fixed decimals and serves other
 * screens' last prices too. With formatPrices off, values print with String.valueOf instead.
 */
package com.daltatro.etnamobile.android.adapters;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltatro.etnamobile.android.R;
import com.daltatro.etnamobile.android.entities.Field;

import java.util.List;
import java.util.Locale;

/**
 * Name and value rows; prices are shown with the quote's precision.
 */
public class FieldViewHolderAdapter extends BaseViewHolderAdapter<FieldViewHolderAdapter.FieldViewHolder, Field> {
    private final int precision;
    private final int layoutId;
    private final boolean formatPrices;

    public FieldViewHolderAdapter(Activity activity, List<Field> fields, int precision, int layoutId,
            boolean formatPrices) {
        super(activity, fields);
        this.precision = precision;
        this.layoutId = layoutId;
        this.formatPrices = formatPrices;
    }

    /** A price (a Double) with the precision's decimals. */
    public static String format(Object value, int precision) {
        if (value instanceof Double) {
            // Locale.US keeps a dot as the decimal separator. For 12.3456 with precision 2 the
            // pattern is "%.2f" and the result is "12.35".
            return String.format(Locale.US, "%." + precision + "f", value);
        }
        // Values that are not Doubles, such as enums or Longs, print by toString, and null prints
        // as an empty string.
        return value == null ? "" : value.toString();
    }

    @Override
    public FieldViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FieldViewHolder(activity.getLayoutInflater().inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(FieldViewHolder holder, int position) {
        Field field = items.get(position);
        Object value = field.getValue();
        // Unlike format, String.valueOf prints a null value as the word null.
        holder.bind(field.getName(), formatPrices ? format(value, precision) : String.valueOf(value));
    }

    public static class FieldViewHolder extends RecyclerView.ViewHolder {
        private final TextView name;
        private final TextView value;

        public FieldViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.fieldName);
            value = view.findViewById(R.id.fieldValue);
        }

        void bind(String name, String value) {
            this.name.setText(name);
            this.value.setText(value);
        }
    }
}
