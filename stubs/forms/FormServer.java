// Stands in for the form server that Redeem posts claims to; run: java stubs/forms/FormServer.java PORT
package forms;

import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class FormServer {
	public final BlockingQueue<Map<String, String>> responses = new LinkedBlockingQueue<>();
	public final HttpServer http;

	public FormServer(int port) throws IOException {
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		http.createContext("/", exchange -> {
			Map<String, String> fields = new LinkedHashMap<>();
			for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
				String[] kv = pair.split("=", 2);
				fields.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
			}
			responses.add(fields);
			System.out.println("Recorded " + fields);
			byte[] page = "<p>Your response has been recorded.</p>".getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, page.length);
			exchange.getResponseBody().write(page);
			exchange.close();
		});
		http.start();
	}

	public static void main(String[] args) throws IOException {
		new FormServer(Integer.parseInt(args[0]));
	}
}
