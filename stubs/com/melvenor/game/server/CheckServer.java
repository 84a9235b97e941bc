package com.melvenor.game.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the game's check server, on 127.0.0.1: sdklogin answers code 1 for a username and a
 * token, check answers code 1 with data.sign for a username, cporderid and amount, else code 0.
 */
public class CheckServer {

    private final HttpServer server;

    public volatile Map<String, String> lastForm;

    public CheckServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/paysdk/sdklogin/hyhongtu/", exchange -> {
            Map<String, String> form = readForm(exchange);
            answer(exchange, filled(form, "username", "token") ? "{\"code\":1}" : "{\"code\":0}");
        });
        server.createContext("/paysdk/check/hyhongtu/", exchange -> {
            Map<String, String> form = readForm(exchange);
            answer(exchange, filled(form, "username", "cporderid", "amount") ? "{\"code\":1,\"data\":{\"sign\":\""
                    + sign(form.get("username"), form.get("cporderid"), form.get("amount")) + "\"}}" : "{\"code\":0}");
        });
        server.start();
    }

    /** The address that the sdk.server setting takes. */
    public String address() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** The pay sign: MD5 of username, cporderid and amount, in hex. */
    public static String sign(String username, String cporderid, String amount) {
        try {
            byte[] text = (username + cporderid + amount).getBytes(StandardCharsets.UTF_8);
            return new BigInteger(1, MessageDigest.getInstance("MD5").digest(text)).toString(16);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private Map<String, String> readForm(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        for (String field : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
            String[] pair = field.split("=", 2);
            form.put(URLDecoder.decode(pair[0], "UTF-8"), pair.length > 1 ? URLDecoder.decode(pair[1], "UTF-8") : "");
        }
        return lastForm = form;
    }

    private static boolean filled(Map<String, String> form, String... names) {
        for (String name : names) {
            if (form.getOrDefault(name, "").isEmpty()) {
                return false;
            }
        }
        return true;
    }

    private static void answer(HttpExchange exchange, String json) throws IOException {
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
