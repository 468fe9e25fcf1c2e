package com.daltatro.etnamobile.android.entities.enums;

/**
 * How a list shows its rows.
 */
public enum UiState {
    VIEW, EDIT
}
