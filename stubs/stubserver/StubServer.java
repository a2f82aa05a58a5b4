/*
 * Stand-in for the game's servers (the config file, the install beacon, the other-apps page and its
 * link log, the two install-referrer trackers, the AlroVik ad server with its banner and full-screen
 * ad pages and its display and click logs): one small HTTP server on 127.0.0.1 port 80, reached
 * under the code's own host names through stubs/hosts. A request is answered by the handler set for
 * "host/path" (or for the whole host), else from the data file stubs/server/<host>/<path>. Every
 * request it gets is recorded.
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class StubServer {

	public static final int PORT = 80;
	/** Where the data files are, one folder per host name. */
	public static final File DATA = new File("stubs/server");

	/** Works out the answer to one request; null answers 404. */
	public interface Handler {
		String answer(Request request) throws IOException;
	}

	/** One request as it was received. */
	public static final class Request {
		public final String method;
		public final String host;
		public final String path;
		/** The query parameters, decoded. */
		public final Map<String, String> params = new LinkedHashMap<String, String>();
		/** The request headers, names in lower case. */
		public final Map<String, String> headers = new LinkedHashMap<String, String>();
		public final String body;

		Request(HttpExchange exchange) throws IOException {
			method = exchange.getRequestMethod();
			String hostHeader = exchange.getRequestHeaders().getFirst("Host");
			host = hostHeader == null ? "" : hostHeader.replaceFirst(":\\d+$", "").toLowerCase();
			URI uri = exchange.getRequestURI();
			path = uri.getPath();
			if (uri.getRawQuery() != null) {
				for (String pair : uri.getRawQuery().split("&")) {
					int eq = pair.indexOf('=');
					String name = eq < 0 ? pair : pair.substring(0, eq);
					String value = eq < 0 ? "" : pair.substring(eq + 1);
					params.put(decode(name), decode(value));
				}
			}
			for (Map.Entry<String, List<String>> e : exchange.getRequestHeaders().entrySet()) {
				headers.put(e.getKey().toLowerCase(), e.getValue().get(0));
			}
			body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		}

		/** "http://host/path", without the query. */
		public String url() {
			return "http://" + host + path;
		}

		@Override
		public String toString() {
			return method + " " + url() + " " + params;
		}
	}

	private static final Map<String, Handler> handlers = new ConcurrentHashMap<String, Handler>();
	private static final List<Request> received = Collections.synchronizedList(new ArrayList<Request>());
	private static HttpServer server;

	static {
		// The install beacon: the install is counted when every value it names is there.
		handle("beacon.example", new Handler() {
			public String answer(Request request) {
				for (String name : new String[] { "platform", "version", "appid", "uuid" }) {
					if (isBlank(request.params.get(name))) {
						return "Error: no " + name;
					}
				}
				return "Successful";
			}
		});
		// The logs: the request itself, as recorded, is what they keep.
		Handler log = new Handler() {
			public String answer(Request request) {
				return "ok";
			}
		};
		handle("ads.brightfield.example/log", log);
		handle("ads.mdotm.com/ads/receiver.php", log);
		handle("conversion-tracker.example/ads/receiver", log);
		// The AlroVik ad server: the ad of an app is the data file ads/<app_id>, which holds the ad's
		// id; its banner page is ad/<id>/banner and its full-screen page fullad/<id>.
		handle("adserver.example/ads/getAd", new Handler() {
			public String answer(Request request) throws IOException {
				String appId = request.params.get("app_id");
				File ad = new File(DATA, "adserver.example/ads/" + appId);
				if (isBlank(appId) || appId.contains("/") || !ad.isFile()) {
					return "Error: no ad for this app";
				}
				String id = new String(Files.readAllBytes(ad.toPath()), StandardCharsets.UTF_8).trim();
				return "http://adserver.example/ad/" + id + "/banner,http://adserver.example/fullad/" + id;
			}
		});
		handle("adserver.example/log/newLog", log);
	}

	private StubServer() {
	}

	/** Starts the server, once; a later call while it runs does nothing. */
	public static synchronized void start() throws IOException {
		if (server != null) {
			return;
		}
		HttpServer s = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), PORT), 0);
		s.createContext("/", StubServer::serve);
		s.start();
		server = s;
	}

	public static synchronized void stop() {
		if (server != null) {
			server.stop(0);
			server = null;
		}
	}

	/** Sets the handler for "host/path", or for "host" (every path on that host). */
	public static void handle(String hostPath, Handler handler) {
		handlers.put(hostPath, handler);
	}

	/** The requests received so far whose URL (without the query) starts with the prefix. */
	public static List<Request> received(String urlPrefix) {
		List<Request> found = new ArrayList<Request>();
		synchronized (received) {
			for (Request r : received) {
				if (r.url().startsWith(urlPrefix)) {
					found.add(r);
				}
			}
		}
		return found;
	}

	/** Forgets the requests received so far. */
	public static void clear() {
		received.clear();
	}

	private static void serve(HttpExchange exchange) throws IOException {
		try {
			Request request = new Request(exchange);
			received.add(request);
			Handler handler = handlers.get(request.host + request.path);
			if (handler == null) {
				handler = handlers.get(request.host);
			}
			String answer = handler != null ? handler.answer(request) : dataFile(request);
			byte[] bytes = answer == null ? "Not found".getBytes(StandardCharsets.UTF_8)
					: answer.getBytes(StandardCharsets.UTF_8);
			exchange.getResponseHeaders().set("Content-Type",
					answer != null && answer.trim().startsWith("<") ? "text/html; charset=utf-8" : "text/plain; charset=utf-8");
			exchange.sendResponseHeaders(answer == null ? 404 : 200, bytes.length);
			OutputStream out = exchange.getResponseBody();
			out.write(bytes);
			out.close();
		} finally {
			exchange.close();
		}
	}

	/** The data file stubs/server/<host>/<path>, or null when there is none. */
	private static String dataFile(Request request) throws IOException {
		File file = new File(new File(DATA, request.host), request.path);
		if (request.host.isEmpty() || request.path.contains("..") || !file.isFile()) {
			return null;
		}
		return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
	}

	private static String decode(String s) {
		return URLDecoder.decode(s, StandardCharsets.UTF_8);
	}

	private static boolean isBlank(String s) {
		return s == null || s.trim().isEmpty();
	}
}
