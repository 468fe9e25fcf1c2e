package com.daltatro.etnamobile.android.messaging.messages.rest;

import com.daltatro.etnamobile.android.entities.enums.ResponseType;

import java.util.Collections;

/**
 * Signs in with the user's name; answers with the session's ticket.
 */
public class LoginMessage extends RestMessage {

    public LoginMessage(String user) {
        super(ResponseType.LOGIN, Collections.singletonMap("user", user), String.class);
    }
}
