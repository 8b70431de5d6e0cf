/*
 * Stand-in for the CDN that serves the library XML: an HTTP server on this machine that serves
 * the files of a folder by the request's path. The app reaches it as the JVM's HTTP proxy
 * (http.proxyHost, http.proxyPort), so its own URL goes here unchanged.
 * Run: java stubs/cdn/CdnServer.java stubs 8080
 */
package cdn;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public class CdnServer {

	/** Serves folder on port of the loopback address (0 picks a free one); returns the server. */
	public static HttpServer start(File folder, int port) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", exchange -> {
			File file = new File(folder, exchange.getRequestURI().getPath());
			if (file.isFile() && file.getCanonicalPath().startsWith(folder.getCanonicalPath())) {
				byte[] body = Files.readAllBytes(file.toPath());
				exchange.sendResponseHeaders(200, body.length);
				try (OutputStream out = exchange.getResponseBody()) {
					out.write(body);
				}
			} else {
				exchange.sendResponseHeaders(404, -1);
			}
			exchange.close();
		});
		server.start();
		return server;
	}

	public static void main(String[] args) throws IOException {
		HttpServer server = start(new File(args[0]), Integer.parseInt(args[1]));
		System.out.println("CDN stand-in serving " + args[0] + " on port " + server.getAddress().getPort());
	}
}
