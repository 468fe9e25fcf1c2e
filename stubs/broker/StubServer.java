/*
 * Stand-in for the broker's trading server, which cannot be had here; not the project's own code.
 * An in-memory HTTP server on localhost: the app posts each request as JSON to /<ResponseType>
 * and gets {"result": ...} or {"error": ...}. Sign-in is a plain stand-in: any user gets a new
 * ticket, whose session starts from its own copy of the seed file; other requests need a known
 * ticket. No fills, no market data of its own. Run: broker.StubServer <port> <seed.json>
 */
package broker;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class StubServer {
    private final JsonObject seed;
    private final Map<String, JsonObject> sessions = new HashMap<>();
    private long nextId = 1000;

    public StubServer(int port, JsonObject seed) throws IOException {
        this.seed = seed;
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static void main(String[] args) throws IOException {
        new StubServer(Integer.parseInt(args[0]), JsonParser.parseString(Files.readString(Path.of(args[1]))).getAsJsonObject());
        System.out.println("Stand-in server listening on localhost:" + args[0]);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        JsonObject answer = new JsonObject();
        try {
            JsonObject body = JsonParser.parseReader(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)).getAsJsonObject();
            answer.add("result", answer(exchange.getRequestURI().getPath().substring(1), body));
        } catch (RuntimeException e) {
            answer.addProperty("error", e.getMessage());
        }
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JsonElement answer(String request, JsonObject body) {
        if (request.equals("LOGIN")) {
            String ticket = UUID.randomUUID().toString();
            sessions.put(ticket, seed.deepCopy());
            return new JsonPrimitive(ticket);
        }
        JsonObject session = body.has("ticket") ? sessions.get(body.get("ticket").getAsString()) : null;
        if (session == null) {
            throw new IllegalArgumentException("Unknown ticket: sign in first");
        }
        JsonArray watchlists = session.getAsJsonArray("watchlists");
        JsonArray orders = session.getAsJsonArray("orders");
        switch (request) {
            case "GET_USER_SETTINGS":
                return session.get("userSettings");
            case "GET_ACCOUNT_INFO":
                return session.get("accountInfo");
            case "GET_POSITIONS":
                return session.get("positions");
            case "GET_ORDERS_PAGE":
                return orders;
            case "GET_WATCHLISTS":
                return watchlists;
            case "QUOTE_UPDATE":
                return find(session.getAsJsonArray("quotes"), "Security", body.get("security"));
            case "ADD_WATCHLIST":
                checkName(watchlists, body.get("name"));
                JsonObject watchlist = new JsonObject();
                watchlist.addProperty("Id", nextId++);
                watchlist.add("Name", body.get("name"));
                watchlists.add(watchlist);
                return watchlists;
            case "RENAME_WATCHLIST":
                checkName(watchlists, body.get("name"));
                find(watchlists, "Id", body.get("id")).add("Name", body.get("name"));
                return watchlists;
            case "DELETE_WATCHLIST":
                watchlists.remove(find(watchlists, "Id", body.get("id")));
                return watchlists;
            case "PLACE_TRADE":
                JsonObject placed = toOrder(body.getAsJsonObject("trade"), new JsonPrimitive(nextId++));
                placed.addProperty("Status", "New");
                orders.add(placed);
                return placed;
            case "REPLACE_TRADE":
                JsonObject trade = body.getAsJsonObject("trade");
                JsonObject old = find(orders, "Id", trade.get("Id"));
                JsonObject replaced = toOrder(trade, old.get("Id"));
                replaced.add("Status", old.get("Status"));
                replaced.add("AccountId", old.get("AccountId"));
                orders.set(orders.asList().indexOf(old), replaced);
                return replaced;
            case "CANCEL_ORDER":
                JsonObject order = find(orders, "Id", body.get("orderId"));
                if (order.get("Status").getAsString().equals("Cancelled")) {
                    throw new IllegalStateException("The order is already cancelled");
                }
                order.addProperty("Status", "Cancelled");
                return body.get("orderId");
            default:
                throw new IllegalArgumentException("Unknown request " + request);
        }
    }

    /** An order from a trade: side and quantity of its first leg, its legs if more than one. */
    private JsonObject toOrder(JsonObject trade, JsonElement id) {
        JsonObject order = trade.deepCopy();
        order.add("Id", id);
        order.add("Security", order.remove("parent"));
        JsonArray legs = order.getAsJsonArray("Legs");
        JsonObject first = legs.get(0).getAsJsonObject();
        order.add("Side", first.get("Side"));
        order.add("Quantity", first.get("Quantity"));
        if (legs.size() < 2) {
            legs = new JsonArray();
        }
        for (JsonElement leg : legs) {
            if (!leg.getAsJsonObject().has("Id")) {
                leg.getAsJsonObject().addProperty("Id", nextId++);
            }
            leg.getAsJsonObject().add("ParentOrderId", id);
        }
        order.add("Legs", legs);
        return order;
    }

    private static void checkName(JsonArray watchlists, JsonElement name) {
        for (JsonElement watchlist : watchlists) {
            if (watchlist.getAsJsonObject().get("Name").equals(name)) {
                throw new IllegalArgumentException("A watchlist named " + name.getAsString() + " already exists");
            }
        }
    }

    private static JsonObject find(JsonArray array, String key, JsonElement value) {
        for (JsonElement element : array) {
            if (element.getAsJsonObject().get(key).equals(value)) {
                return element.getAsJsonObject();
            }
        }
        throw new IllegalArgumentException("No " + key + " " + value);
    }
}
