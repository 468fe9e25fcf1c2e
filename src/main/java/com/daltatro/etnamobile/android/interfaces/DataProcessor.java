package com.daltatro.etnamobile.android.interfaces;

import com.daltatro.etnamobile.android.entities.enums.ResponseType;

/**
 * Takes an item that a row, or another part of a screen, hands on with what to do with it.
 */
public interface DataProcessor<T> {
    void processData(ResponseType responseType, T data);
}
