// Stand-in for the app's PHP web API, run with `java stubs/server/ApiServer.java`: it answers
// user_registration.php and user_login.php on localhost:8080, form posts in and JSON out, and keeps
// the registered users in memory.
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ApiServer {
    /** mobile -> {name, password, email, refer} */
    static final Map<String, String[]> users = new ConcurrentHashMap<>();

    public static void main(String[] args) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 8080), 0);
        server.createContext("/user_registration.php", exchange -> {
            Map<String, String> form = form(exchange);
            String[] user = {form.get("name"), form.get("password"), form.get("email"), form.get("refer")};
            if (users.putIfAbsent(form.get("mobile"), user) != null) {
                reply(exchange, false, "Mobile No. already registered", "");
            } else {
                reply(exchange, true, "Registered successfully, please sign in", "");
            }
        });
        server.createContext("/user_login.php", exchange -> {
            Map<String, String> form = form(exchange);
            String[] user = users.get(form.get("mobile"));
            if (user == null) {
                reply(exchange, false, "Mobile No. is not registered", "");
            } else if (!user[1].equals(form.get("password"))) {
                reply(exchange, false, "Wrong password", "");
            } else {
                reply(exchange, true, "Signed in successfully", ",\"name\":" + quote(user[0]));
            }
        });
        server.start();
        System.out.println("Web API stand-in listening on http://localhost:8080/");
    }

    /** The posted form's fields, each "" when absent. */
    static Map<String, String> form(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        for (String name : new String[] {"name", "email", "mobile", "password", "refer"}) form.put(name, "");
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            String[] field = pair.split("=", 2);
            if (field.length == 2) form.put(URLDecoder.decode(field[0], "UTF-8"), URLDecoder.decode(field[1], "UTF-8"));
        }
        return form;
    }

    static void reply(HttpExchange exchange, boolean status, String message, String more) throws IOException {
        byte[] json = ("{\"status\":" + status + ",\"message\":" + quote(message) + more + "}").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, json.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(json);
        }
    }

    static String quote(String text) {
        StringBuilder out = new StringBuilder("\"");
        for (char c : text.toCharArray()) {
            if (c == '"' || c == '\\') out.append('\\').append(c);
            else if (c < ' ') out.append(String.format("\\u%04x", (int) c));
            else out.append(c);
        }
        return out.append('"').toString();
    }
}
