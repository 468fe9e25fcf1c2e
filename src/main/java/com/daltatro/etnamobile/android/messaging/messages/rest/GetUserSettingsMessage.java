/*
 * Posts under GET_USER_SETTINGS; DataManager keeps the answer as its user settings, which stay
 * null until it comes.
 */
package com.daltatro.etnamobile.android.messaging.messages.rest;

import com.daltatro.etnamobile.android.entities.enums.ResponseType;
import com.daltatro.etnamobile.android.entities.operations.Operation;
import com.daltatro.etnamobile.android.entities.settings.UserSettings;

/**
 * Asks for the user's settings.
 */
public class GetUserSettingsMessage extends RestMessage {

    public GetUserSettingsMessage(Operation operation) {
        super(ResponseType.GET_USER_SETTINGS, operation, UserSettings.class);
    }
}
