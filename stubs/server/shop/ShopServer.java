/*
 * Runs a JDK HttpServer on localhost. A POSTed urlencoded form with a mail key is appended to
 * mails; otherwise one with regid replaces any earlier registration under that regid; otherwise it
 * gets 400. Any other method reads a file under the folder or gets 404, and the accessors return
 * copies under the handler's lock.
 */
package shop;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the shop's server, on localhost. It keeps the forms the app POSTs: a registration
 * (posturl: regid, storeid and device fields) under its regid, a mail (posturl2: regid, mail,
 * storeid) in a list, printing each; GET serves files from a folder (a push message's images).
 * Run: java stubs/server/shop/ShopServer.java [port] [folder]
 */
public class ShopServer {
    private final HttpServer server;
    private final File folder;
    private final Map<String, Map<String, String>> registrations = new LinkedHashMap<String, Map<String, String>>();
    private final List<Map<String, String>> mails = new ArrayList<Map<String, String>>();

    public ShopServer(int port, File folder) throws IOException {
        this.folder = folder;
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static void main(String[] args) throws IOException {
        new ShopServer(args.length > 0 ? Integer.parseInt(args[0]) : 18765, new File(args.length > 1 ? args[1] : "."));
        System.out.println("shop server on http://localhost:" + (args.length > 0 ? args[0] : "18765") + "/");
    }

    public synchronized Map<String, Map<String, String>> registrations() {
        return new LinkedHashMap<String, Map<String, String>>(registrations);
    }

    public synchronized List<Map<String, String>> mails() {
        return new ArrayList<Map<String, String>>(mails);
    }

    public void stop() {
        server.stop(1);
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        byte[] body = new byte[0];
        if ("POST".equals(exchange.getRequestMethod())) {
            Map<String, String> form = decode(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            synchronized (this) {
                if (form.containsKey("mail")) {
                    mails.add(form);
                } else if (form.containsKey("regid")) {
                    registrations.put(form.get("regid"), form);
                } else {
                    status = 400;
                }
            }
            System.out.println(exchange.getRequestURI().getPath() + " " + status + " " + form);
        } else {
            File file = new File(folder, exchange.getRequestURI().getPath());
            if (file.isFile()) {
                body = Files.readAllBytes(file.toPath());
            } else {
                status = 404;
            }
        }
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    private static Map<String, String> decode(String query) {
        Map<String, String> form = new LinkedHashMap<String, String>();
        for (String pair : query.split("&")) {
            if (!pair.isEmpty()) {
                int eq = pair.indexOf('=');
                form.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }
}
