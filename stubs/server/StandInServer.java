package server;

import com.mineto.server.MinetoAdServer;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

/**
 * Stands in for the servers the app calls (app config and upgrade, country code, ad placement
 * config, and what other areas mount here): one HTTP server on loopback. GET /AREA/FILE answers
 * the data file stubs/AREA/FILE; an area with its own logic mounts a handler under its path in
 * addRoutes(). The app's URLs (string resources) point at http://127.0.0.1:PORT/.
 * Tests call start() in-process and stop() after; main() starts it from the command line.
 */
public class StandInServer {

    public static final int PORT = 18931;
    public static final File DATA = new File(System.getProperty("standin.data", "stubs"));

    private static final String HOLDER = "standin.server";
    private static HttpServer server;

    /**
     * Starts the server, or joins the one already running in this JVM (each Robolectric sandbox
     * loads this class anew). While another process holds the port, waits up to a minute for it.
     */
    public static synchronized void start() throws IOException {
        server = (HttpServer) System.getProperties().get(HOLDER);
        if (server != null) {
            return;
        }
        for (int attempt = 0; server == null; attempt++) {
            try {
                server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), PORT), 0);
            } catch (BindException e) {
                if (attempt == 600) {
                    throw e;
                }
                sleep(100);
            }
        }
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                serveFile(exchange);
            }
        });
        addRoutes();
        server.start();
        System.getProperties().put(HOLDER, server);
    }

    public static synchronized void stop() {
        server = (HttpServer) System.getProperties().remove(HOLDER);
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    private static void addRoutes() {
        // One line per area with its own logic, e.g. mount("/area", new AreaHandler(new File(DATA, "area")));
        mount("/mineto", new MinetoAdServer(new File(DATA, "mineto")));
        mount("/charger", new ChargerConfigServer(new File(DATA, "charger")));
    }

    /**
     * Serves every request under path with handler (until unmount), in place of the data files.
     */
    public static synchronized void mount(String path, HttpHandler handler) {
        unmount(path);
        server.createContext(path, handler);
    }

    public static synchronized void unmount(String path) {
        try {
            server.removeContext(path);
        } catch (IllegalArgumentException notMounted) {
            // nothing mounted there
        }
    }

    /**
     * Answers path with a fixed status and body until unmount(path); used by tests for a server
     * that fails or answers nonsense.
     */
    public static void answer(String path, final int status, final String body) {
        mount(path, new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                send(exchange, status, "application/json", body.getBytes("UTF-8"));
            }
        });
    }

    static void serveFile(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        File file = new File(DATA, path);
        if (path.contains("..") || !file.isFile()) {
            send(exchange, 404, "text/plain", new byte[0]);
        } else if (path.endsWith(".json")) {
            send(exchange, 200, "application/json", Files.readAllBytes(file.toPath()));
        } else if (path.endsWith(".html")) {
            send(exchange, 200, "text/html", Files.readAllBytes(file.toPath()));
        } else if (path.endsWith(".apk")) {
            send(exchange, 200, "application/vnd.android.package-archive", Files.readAllBytes(file.toPath()));
        } else {
            send(exchange, 200, "application/octet-stream", Files.readAllBytes(file.toPath()));
        }
    }

    static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    private static void sleep(long millis) throws IOException {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new IOException(e);
        }
    }

    public static void main(String[] args) throws IOException {
        start();
        System.out.println("Stand-in server on http://127.0.0.1:" + PORT + "/ serving " + DATA.getAbsolutePath());
    }
}
