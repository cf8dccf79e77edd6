package server;

import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/**
 * Stands in for the charger config server, mounted at /charger of the stand-in server:
 * /charger/config.json answers code 102 (unchanged) when the request's file_ver is the one of
 * dataDir/config.json, that data otherwise; the area's other files (images) as they are.
 */
public class ChargerConfigServer implements HttpHandler {
    private final File dataDir;

    public ChargerConfigServer(File dataDir) {
        this.dataDir = dataDir;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String data = new String(Files.readAllBytes(new File(dataDir, "config.json").toPath()), "UTF-8");
        String fileVer = new JsonParser().parse(data).getAsJsonObject().getAsJsonObject("data").get("file_ver").getAsString();
        if (exchange.getRequestURI().getPath().equals("/charger/config.json")
                && ("&" + exchange.getRequestURI().getQuery() + "&").contains("&file_ver=" + fileVer + "&")) {
            StandInServer.send(exchange, 200, "application/json", "{\"code\":102}".getBytes("UTF-8"));
        } else {
            StandInServer.serveFile(exchange);
        }
    }
}
