// Stand-in for the report server that ErrorReportTask and RegistrationTask post to.
// Start: java stubs/ReportServer.java PORT. It prints each post, path and fields, on one line.

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

public final class ReportServer {
    public static void main(String[] args) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
        server.createContext("/", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            StringBuilder line = new StringBuilder(exchange.getRequestURI().getPath());
            for (String field : body.split("&")) {
                line.append(' ').append(URLDecoder.decode(field, StandardCharsets.UTF_8));
            }
            System.out.println(line);
            exchange.sendResponseHeaders(200, 2);
            try (OutputStream output = exchange.getResponseBody()) {
                output.write("OK".getBytes(StandardCharsets.UTF_8));
            }
        });
        server.start();
        System.out.println("Report server on 127.0.0.1:" + args[0]);
    }
}
