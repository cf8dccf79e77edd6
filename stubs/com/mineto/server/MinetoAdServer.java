package com.mineto.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the Mineto ad server (the in-app ad SDK's backend), mounted at /mineto of the
 * stand-in server (server.StandInServer):
 * config, ads for a placement from data files (dataDir/ads/PLACEMENT.json, its HTML creative in
 * PLACEMENT.html), redirect chains (dataDir/redirects.json), images (dataDir/img/), and a sink
 * that records every tracking call.
 */
public class MinetoAdServer implements HttpHandler {
    private final File dataDir;
    private static final List<String> trackingCalls = Collections.synchronizedList(new ArrayList<String>());

    public MinetoAdServer(File dataDir) {
        this.dataDir = dataDir;
    }

    /**
     * Path and query of each call to /mineto/track/..., in order.
     */
    public static List<String> getTrackingCalls() {
        return trackingCalls;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getRawQuery();
        String body = read(exchange.getRequestBody());
        if (path.equals("/mineto/config")) {
            answer(exchange, 200, "application/json", encode(text(new File(dataDir, "config.json"))));
        } else if (path.equals("/mineto/ad")) {
            answer(exchange, 200, "application/json", encode(ads(query, body)));
        } else if (path.startsWith("/mineto/track/")) {
            trackingCalls.add(path + (query == null ? "" : "?" + query));
            answer(exchange, 200, "text/plain", "");
        } else if (path.startsWith("/mineto/r/")) {
            redirect(exchange, path.substring("/mineto/r/".length()));
        } else if (path.startsWith("/mineto/img/") && new File(dataDir, path.substring("/mineto/".length())).isFile()) {
            answer(exchange, 200, "image/png", new File(dataDir, path.substring("/mineto/".length())));
        } else {
            answer(exchange, 404, "text/plain", "");
        }
    }

    private String ads(String query, String body) throws IOException {
        if (query == null || !query.contains("app_key=") || query.contains("app_key=null")) {
            return status(400, null);
        }
        String placementId = new JsonParser().parse(body).getAsJsonObject().get("placementId").getAsString();
        File file = new File(dataDir, "ads/" + placementId.replaceAll("[^A-Za-z0-9_-]", "_") + ".json");
        if (!file.isFile()) {
            return status(2002, null);
        }
        JsonObject ad = new JsonParser().parse(text(file)).getAsJsonObject();
        File html = new File(dataDir, "ads/" + file.getName().replace(".json", ".html"));
        if (html.isFile()) {
            for (JsonElement item : ad.getAsJsonArray("items")) {
                item.getAsJsonObject().getAsJsonObject("data").addProperty("html", text(html));
            }
        }
        return status(200, ad);
    }

    private void redirect(HttpExchange exchange, String name) throws IOException {
        JsonObject hop = new JsonParser().parse(text(new File(dataDir, "redirects.json"))).getAsJsonObject().getAsJsonObject(name);
        if (hop == null) {
            answer(exchange, 404, "text/plain", "");
        } else if (hop.has("location")) {
            exchange.getResponseHeaders().set("Location", hop.get("location").getAsString());
            answer(exchange, 302, "text/plain", "");
        } else {
            answer(exchange, 200, "text/html", hop.get("body").getAsString());
        }
    }

    private static String status(int code, JsonObject data) {
        JsonObject envelope = new JsonObject();
        JsonObject status = new JsonObject();
        status.addProperty("code", code);
        envelope.add("status", status);
        if (data != null) {
            envelope.add("data", data);
        }
        return new Gson().toJson(envelope);
    }

    private static String encode(String text) throws IOException {
        return URLEncoder.encode(text, "UTF-8");
    }

    private static String text(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), "UTF-8");
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] chunk = new byte[4096];
        int len;
        while ((len = in.read(chunk)) != -1) {
            out.write(chunk, 0, len);
        }
        return out.toString("UTF-8");
    }

    private static void answer(HttpExchange exchange, int code, String type, Object content) throws IOException {
        byte[] bytes = content instanceof File ? Files.readAllBytes(((File) content).toPath())
                : String.valueOf(content).getBytes("UTF-8");
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }
}
