/*
 * Checks that AchGraphQLUtils.getProducts sends its query to the URL held in the AchUtils GraphQL
 * system property and builds products from the answer. A local HttpServer records the decoded
 * query and replies with three product edges. The test then checks the query text, which products
 * were kept, their fields, and AchUtils.isAppSWPack against the kept list. The property is cleared
 * and the server stopped in the finally block, so later tests never see either.
 */
package com.ralvelor.mcuxpresso.core.datamodels.ui.ach;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * The hub's product list is read from the GraphQL answer of the server set in the settings.
 */
class AchGraphQLUtilsTest {

	/**
	 * Builds one edge of a toolchains or categories connection; e.g. node("Audio", "5", "audio")
	 * gives {"node":{"name":"Audio","id":"5","strId":"audio"}}. The values are pasted in as they
	 * are, so they must hold no quotes.
	 */
	private static String node(String name, String id, String strId) {
		return "{\"node\":{\"name\":\"" + name + "\",\"id\":\"" + id + "\",\"strId\":\"" + strId + "\"}}";
	}

	@Test
	void productsComeFromTheConfiguredServer() throws Exception {
		// A one-element array lets the handler lambda, which can only capture effectively final
		// locals, hand the query back to the test.
		String[] query = new String[1];
		// Port 0 lets the system pick a free port, which is read back from getAddress when the URL
		// is built.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/gql/", exchange -> {
			// The raw query holds the URL-encoded GraphQL text that follows "query="; decoding it
			// lets the assertion match plain text.
			query[0] = URLDecoder.decode(exchange.getRequestURI().getRawQuery(), StandardCharsets.UTF_8);
			String product = "{\"node\":{\"name\":\"Demo pack\",\"id\":\"17\",\"strId\":\"demo-pack\","
					+ "\"type\":{\"name\":\"App SW pack\",\"id\":\"3\",\"strId\":\"sw_pack\"},\"longDescription\":\"A pack\","
					+ "\"source\":\"https://github.com/org/demo-pack.git\","
					+ "\"toolchains\":{\"edges\":[" + node("MCUXpresso", "1", "mcux") + "]},"
					+ "\"categories\":{\"edges\":[" + node("Audio", "5", "audio") + "]}}}";
			// no long description: dropped
			String broken = "{\"node\":{\"name\":\"Broken\",\"id\":\"18\",\"strId\":\"broken\","
					+ "\"type\":{\"name\":\"Demo\",\"id\":\"4\",\"strId\":\"demo\"},"
					+ "\"toolchains\":{\"edges\":[]},\"categories\":{\"edges\":[]}}}";
			// Has a long description but no source, so it is kept and its source stays null.
			String plain = "{\"node\":{\"name\":\"Blinky\",\"id\":\"19\",\"strId\":\"blinky\","
					+ "\"type\":{\"name\":\"Demo\",\"id\":\"4\",\"strId\":\"demo\"},\"longDescription\":\"Blinks\","
					+ "\"toolchains\":{\"edges\":[]},\"categories\":{\"edges\":[]}}}";
			// Edge order matters: once the broken edge is dropped, index 0 is the pack and index 1
			// is Blinky.
			byte[] body = ("{\"data\":{\"products\":{\"edges\":[" + product + "," + broken + "," + plain + "]}}}").getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		try {
			// The URL ends with "?query=", so the query text is appended straight after it and
			// arrives as the handler's raw query.
			System.setProperty(AchUtils.ACH_URL_GRAPHQL_PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort() + "/gql/?query=");
			List<AchGraphQLUtils.Product> products = AchGraphQLUtils.getProducts();

			assertTrue(query[0].contains("products(visible:true)"), query[0]);
			// Three edges were sent, and the one lacking longDescription is dropped, which leaves
			// 2.
			assertEquals(2, products.size());
			AchGraphQLUtils.Product pack = products.get(0);
			assertEquals("Demo pack", pack.info().name());
			assertEquals("demo-pack", pack.info().id());
			assertEquals("sw_pack", pack.type().id());
			assertEquals("mcux", pack.toolchains().get(0).id());
			assertEquals("audio", pack.categories().get(0).id());
			assertNull(products.get(1).source());
			// The first URL is the pack's source; the second is the source of no returned product.
			assertTrue(AchUtils.isAppSWPack(products, "https://github.com/org/demo-pack.git"));
			assertFalse(AchUtils.isAppSWPack(products, "https://github.com/org/blinky.git"));
		} finally {
			System.clearProperty(AchUtils.ACH_URL_GRAPHQL_PROPERTY);
			server.stop(0);
		}
	}
}
