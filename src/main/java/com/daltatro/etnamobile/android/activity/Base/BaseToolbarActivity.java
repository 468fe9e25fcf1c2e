package com.daltatro.etnamobile.android.activity.Base;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.daltatro.etnamobile.android.R;

/**
 * An activity with its own Toolbar, which shows the title and the screen's actions.
 */
public abstract class BaseToolbarActivity extends AppCompatActivity {

    public Toolbar getToolbar() {
        return findViewById(R.id.toolbar);
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        getToolbar().setTitle(title);
    }
}
