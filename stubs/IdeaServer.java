// Stands in for the makers' idea server, which can't be had here: it takes the ideas that
// IdeaManager posts to /addIdea, keeps them in a list and prints them.
// Start it with: java stubs/IdeaServer.java [port]   (8080 by default)
package stubs;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

public class IdeaServer {

	public final List<String> ideas = new CopyOnWriteArrayList<String>();
	private final HttpServer server;

	public IdeaServer(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/addIdea", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				// The app's form entity is in ISO-8859-1, and its Content-Type names no charset.
				String body = new String(exchange.getRequestBody().readAllBytes(), "ISO-8859-1");
				for (String pair : body.split("&")) {
					if (pair.startsWith("text=")) {
						String text = URLDecoder.decode(pair.substring(5), "ISO-8859-1");
						ideas.add(text);
						System.out.println("Idea: " + text);
					}
				}
				exchange.sendResponseHeaders(200, -1);
			}
		});
		server.start();
	}

	public int getPort() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	public static void main(String[] args) throws IOException {
		IdeaServer s = new IdeaServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
		System.out.println("Idea server at http://127.0.0.1:" + s.getPort() + "/addIdea");
	}

}
