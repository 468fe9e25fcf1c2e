/*
 * Hosts a fragment named by the starting intent and can head it with a security's symbol and last
 * price. onCreate looks up the quote through DataManager and formats it with
 * FieldViewHolderAdapter.format. The fragment is added only on a fresh start.
 */
package com.daltatro.etnamobile.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.daltatro.etnamobile.android.R;
import com.daltatro.etnamobile.android.activity.Base.BaseToolbarActivity;
import com.daltatro.etnamobile.android.adapters.FieldViewHolderAdapter;
import com.daltatro.etnamobile.android.entities.Quote;
import com.daltatro.etnamobile.android.entities.Security;
import com.daltatro.etnamobile.android.managers.DataManager;

/**
 * Hosts the fragment class given in "fragmentClassData", below the quote of "selectedSecurity"
 * unless "quoteDetailsVisible" is false.
 */
public class QuoteDetailsActivity extends BaseToolbarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.quote_details_layout);
        Intent intent = getIntent();
        Security security = (Security) intent.getSerializableExtra("selectedSecurity");
        // The quote line shows only when a security was passed and the flag is not false. A
        // missing flag counts as true.
        if (security != null && intent.getBooleanExtra("quoteDetailsVisible", true)) {
            Quote quote = DataManager.getInstance().getQuoteFor(security);
            TextView quoteText = findViewById(R.id.quoteText);
            // Until the quote has a last price, format returns an empty string, so only the symbol
            // and a trailing space show.
            quoteText.setText(security.getSymbol() + " " + FieldViewHolderAdapter.format(quote.getLast(), quote.getPrecision()));
            quoteText.setVisibility(View.VISIBLE);
        }
        // After recreation the fragment manager restores the fragment itself, and adding it again
        // here would stack a second copy.
        if (savedInstanceState == null) {
            Class<?> fragmentClass = (Class<?>) intent.getSerializableExtra("fragmentClassData");
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragmentContainer, Fragment.instantiate(this, fragmentClass.getName())).commit();
        }
    }
}
