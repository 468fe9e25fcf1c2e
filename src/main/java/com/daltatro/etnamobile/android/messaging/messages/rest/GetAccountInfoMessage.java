/*
 * Posts under GET_ACCOUNT_INFO, and DataManager passes the answer to its account info data source.
 */
package com.daltatro.etnamobile.android.messaging.messages.rest;

import com.daltatro.etnamobile.android.entities.AccountInfo;
import com.daltatro.etnamobile.android.entities.enums.ResponseType;
import com.daltatro.etnamobile.android.entities.operations.Operation;
import com.daltatro.etnamobile.android.entities.responses.AccountInfoResponse;
import com.daltatro.etnamobile.android.entities.responses.Response;

/**
 * Asks for the account holder's details; answers as an AccountInfoResponse.
 */
public class GetAccountInfoMessage extends RestMessage {

    public GetAccountInfoMessage(Operation operation) {
        super(ResponseType.GET_ACCOUNT_INFO, operation, AccountInfo.class);
    }

    @Override
    protected Response createResponse(Object result, String error) {
        // Wraps the parsed result in the AccountInfoResponse subtype; a failed call gives a null
        // result along with the error text.
        return new AccountInfoResponse((AccountInfo) result, error);
    }
}
