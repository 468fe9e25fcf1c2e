package com.daltatro.etnamobile.android.entities.responses;

import com.daltatro.etnamobile.android.entities.enums.ResponseType;

/**
 * The server's answer to a request: its result, or the error that refused it.
 */
public class Response {
    private final ResponseType responseType;
    private final Object result;
    private final String error;

    public Response(ResponseType responseType, Object result, String error) {
        this.responseType = responseType;
        this.result = result;
        this.error = error;
    }

    public ResponseType getResponseType() {
        return responseType;
    }

    public Object getResult() {
        return result;
    }

    /** Null when the request succeeded. */
    public String getError() {
        return error;
    }
}
