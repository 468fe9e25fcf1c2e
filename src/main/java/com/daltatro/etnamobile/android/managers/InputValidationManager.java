package com.daltatro.etnamobile.android.managers;

import java.util.regex.Pattern;

/**
 * The rules of the input fields.
 */
public class InputValidationManager {

    public enum ValidationType {
        /** Letters, digits, spaces, dots, dashes and underscores, and nothing else. */
        WATCHLIST_NAME("[\\p{L}\\d ._-]+");

        private final Pattern pattern;

        ValidationType(String regex) {
            pattern = Pattern.compile(regex);
        }

        public boolean isValid(String text) {
            return pattern.matcher(text).matches();
        }
    }
}
