/*
 * Types the generic Response for the account-info answer: the constructor fixes the response type,
 * and getResult narrows the result to AccountInfo.
 */
package com.daltatro.etnamobile.android.entities.responses;

import com.daltatro.etnamobile.android.entities.AccountInfo;
import com.daltatro.etnamobile.android.entities.enums.ResponseType;

/**
 * The answer to the account-info request.
 */
public class AccountInfoResponse extends Response {

    public AccountInfoResponse(AccountInfo result, String error) {
        super(ResponseType.GET_ACCOUNT_INFO, result, error);
    }

    @Override
    public AccountInfo getResult() {
        return (AccountInfo) super.getResult();
    }
}
