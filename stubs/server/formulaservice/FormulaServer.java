package formulaservice;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

/**
 * Stand-in for the formula service at www.formula-service.example, which can't be had here: a JDK
 * HttpServer on a free loopback port. /formulaList.service answers the data file,
 * /attached/file/formula/(date)/(name) the bundled formula page of that name, /attached/image/ad/(date)/(name)
 * the placeholder image of that name in stubs/server; anything else is 404. useAsProxy() points the
 * JVM's HTTP proxy at it, so the app's URLs stay as written.
 */
public class FormulaServer {

	public static final File DATA = new File("stubs/server/formulaList.json");

	private final File data;
	private final HttpServer server;

	public FormulaServer(File data) throws IOException {
		this.data = data;
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/", this::handle);
		server.start();
	}

	public FormulaServer useAsProxy() {
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
		return this;
	}

	public void stop() {
		server.stop(0);
	}

	private void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		String name = path.substring(path.lastIndexOf('/') + 1);
		File file = null;
		if (path.equals("/formulaList.service")) {
			file = data;
		} else if (path.startsWith("/attached/file/formula/")) {
			file = new File("src/main/assets/defaultFormula", name);
		} else if (path.startsWith("/attached/image/ad/")) {
			file = new File("stubs/server", name);
		}
		if (file == null || !file.isFile()) {
			exchange.sendResponseHeaders(404, -1);
			exchange.close();
			return;
		}
		byte[] body = Files.readAllBytes(file.toPath());
		exchange.sendResponseHeaders(200, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}
}
