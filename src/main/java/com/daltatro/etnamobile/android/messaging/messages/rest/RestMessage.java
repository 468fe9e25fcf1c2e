/*
 * Each subclass fixes the response type, the body and the Java type to parse the result into. send
 * then makes one blocking HTTP call and wraps the outcome in a Response, which subclasses may
 * change by overriding createResponse.
 */
package com.daltatro.etnamobile.android.messaging.messages.rest;

import com.daltatro.etnamobile.android.entities.enums.ResponseType;
import com.daltatro.etnamobile.android.entities.responses.Response;
import com.daltatro.etnamobile.android.utils.Logger;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * A request to the server: its body is posted as JSON to the server's URL followed by the
 * response type's name, and the server answers {"result": ..., "error": ...}.
 */
public abstract class RestMessage {
    private static final Gson GSON = new Gson();
    private final ResponseType responseType;
    private final Object body;
    private final Type resultType;

    protected RestMessage(ResponseType responseType, Object body, Type resultType) {
        this.responseType = responseType;
        this.body = body;
        this.resultType = resultType;
    }

    /** Sends the request and waits for the answer; a failed connection answers as an error. */
    public Response send(String serverUrl) {
        try {
            // The enum name is appended as is, so serverUrl must end with the path's separator; a
            // LOGIN message posts to serverUrl followed by LOGIN.
            HttpURLConnection connection = (HttpURLConnection) new URL(serverUrl + responseType.name()).openConnection();
            // Allowing output makes the request a POST carrying the body as JSON.
            connection.setDoOutput(true);
            try (Writer writer = new OutputStreamWriter(connection.getOutputStream(), StandardCharsets.UTF_8)) {
                GSON.toJson(body, writer);
            }
            // An HTTP error status makes getInputStream throw an IOException, which ends in the
            // error response below.
            try (Reader reader = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
                JsonObject answer = JsonParser.parseReader(reader).getAsJsonObject();
                // A missing error field means success.
                JsonElement error = answer.get("error");
                return createResponse(GSON.fromJson(answer.get("result"), resultType),
                        error == null ? null : error.getAsString());
            }
        } catch (IOException e) {
            Logger.printToLog(e);
            // The result is null and the error is the exception's text.
            return createResponse(null, e.toString());
        }
    }

    protected Response createResponse(Object result, String error) {
        return new Response(responseType, result, error);
    }
}
