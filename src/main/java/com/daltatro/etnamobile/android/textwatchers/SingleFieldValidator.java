/*
 * Checks an EditText against one validation type and sets the field's error text for empty or
 * invalid input.
 */
package com.daltatro.etnamobile.android.textwatchers;

import android.widget.EditText;

import com.daltatro.etnamobile.android.managers.InputValidationManager;

/**
 * An input field's rule, kept as its tag.
 */
public class SingleFieldValidator {
    private final InputValidationManager.ValidationType validationType;
    private final String errorText;
    private final String emptyText;

    public SingleFieldValidator(InputValidationManager.ValidationType validationType, String errorText,
            String emptyText) {
        this.validationType = validationType;
        this.errorText = errorText;
        this.emptyText = emptyText;
    }

    /** Sets or clears the field's error; true when set. */
    public boolean isWithError(EditText editText) {
        // Trimmed only for the check: "  " counts as empty, and with WATCHLIST_NAME " my list "
        // passes while "a/b" gets errorText.
        String text = editText.getText().toString().trim();
        editText.setError(text.isEmpty() ? emptyText : validationType.isValid(text) ? null : errorText);
        return editText.getError() != null;
    }
}
