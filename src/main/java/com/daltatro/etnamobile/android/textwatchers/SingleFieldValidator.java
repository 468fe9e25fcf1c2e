package com.daltatro.etnamobile.android.textwatchers;

import android.widget.EditText;

import com.daltatro.etnamobile.android.managers.InputValidationManager;

/**
 * The rule of one input field, kept as the field's tag: it sets the field's error to the empty
 * text or the error text, or clears it.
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

    /** Checks the field's trimmed text; true when it has an error. */
    public boolean isWithError(EditText editText) {
        String text = editText.getText().toString().trim();
        editText.setError(text.isEmpty() ? emptyText : validationType.isValid(text) ? null : errorText);
        return editText.getError() != null;
    }
}
