/*
 * Stand-in for the company's point server, which can't be had here: the web server whose two
 * scripts, androidphp/initialcheck.php and androidphp/pointrincian.php, answer the app from the
 * company's books. This one answers both from the plain data file beside it (pointdata.txt), on
 * the JDK's own HTTP server. Start it with:  java stubs/PointServer.java PORT [DATAFILE]
 * The tests start it in-process through start().
 */
package gf.point;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PointServer {

	private String company = "";
	private String pin = "";
	private final Map<String, String> customers = new LinkedHashMap<String, String>();
	private final List<String[]> entries = new ArrayList<String[]>();

	public static void main(String[] args) throws IOException {
		HttpServer server = start(Integer.parseInt(args[0]), args.length > 1 ? args[1] : "stubs/pointdata.txt");
		System.out.println("Point server stand-in listening on port " + server.getAddress().getPort());
	}

	public static HttpServer start(int port, String dataFile) throws IOException {
		PointServer data = new PointServer();
		for (String line : Files.readAllLines(Paths.get(dataFile), StandardCharsets.UTF_8)) {
			String[] f = line.split("\\|", -1);
			switch (f[0]) {
			case "COMPANY":		data.company = f[1]; break;
			case "PIN":			data.pin = f[1]; break;
			case "CUSTOMER":	data.customers.put(f[1], f[2]); break;
			case "ENTRY":		data.entries.add(f); break;
			}
		}
		HttpServer server = HttpServer.create(new InetSocketAddress(port), 0);
		server.createContext("/", data::handle);
		server.start();
		return server;
	}

	private void handle(HttpExchange exchange) throws IOException {
		Map<String, String> form = new HashMap<String, String>();
		String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1);
		for (String pair : body.split("&")) {
			String[] kv = pair.split("=", 2);
			if (kv.length == 2)
				form.put(URLDecoder.decode(kv[0], "UTF-8"), URLDecoder.decode(kv[1], "UTF-8"));
		}
		String code = form.getOrDefault("pelcode", "");

		int status = 200;
		String answer;
		switch (exchange.getRequestURI().getPath()) {
		case "/androidphp/initialcheck.php":
			if (!pin.equals(form.get("PIN")))
				answer = "1";
			else if (!customers.containsKey(code))
				answer = "2";
			else
				answer = "{\"NP\":" + quote(company) + ",\"KD\":" + quote(code) + ",\"NM\":" + quote(customers.get(code)) + "}";
			break;
		case "/androidphp/pointrincian.php":
			answer = customers.containsKey(code) ? statement(code) : "2";
			break;
		default:
			status = 404;
			answer = "Object not found";
		}

		byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=UTF-8");
		exchange.sendResponseHeaders(status, bytes.length);
		exchange.getResponseBody().write(bytes);
		exchange.close();
	}

	// The customer's entries in date order; SISA is the running balance of DB minus CR.
	private String statement(String code) {
		List<String[]> own = new ArrayList<String[]>();
		for (String[] e : entries)
			if (e[1].equals(code)) own.add(e);
		own.sort((a, b) -> a[2].compareTo(b[2]));

		StringBuilder recs = new StringBuilder();
		long sisa = 0;
		for (String[] e : own) {
			long db = Long.parseLong(e[4].trim());
			long cr = Long.parseLong(e[5].trim());
			sisa += db - cr;
			if (recs.length() > 0) recs.append(',');
			recs.append("{\"TGL\":").append(quote(e[2])).append(",\"KET\":").append(quote(e[3]))
				.append(",\"DB\":").append(db).append(",\"CR\":").append(cr)
				.append(",\"SISA\":").append(sisa).append('}');
		}
		return "{\"Recs\":[" + recs + "]}";
	}

	private static String quote(String s) {
		return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
	}

}
