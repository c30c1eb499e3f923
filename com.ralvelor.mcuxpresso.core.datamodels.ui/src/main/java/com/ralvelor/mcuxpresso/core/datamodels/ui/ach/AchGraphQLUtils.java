/*
 * Fetches catalogue data from a GraphQL endpoint and turns it into Node and Product records. Each
 * public getter sends one fixed query, blocks until the body arrives, then walks
 * data.<root>.edges[].node in the JSON. A bad entry is logged at debug level and skipped, so the
 * rest still load. A response that cannot be parsed, including the empty string returned after a
 * failed send, is logged and gives an empty list. No state is shared between calls: each request
 * builds its own HttpClient.
 */
package com.ralvelor.mcuxpresso.core.datamodels.ui.ach;

import com.crt.utils.general.Reporter;

import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AchGraphQLUtils {

	public static final String APP_SW_PACK_TYPE_NAME = "sw_pack"; //$NON-NLS-1$
	public static final String TOOLCHAIN_MCUX_TYPE_NAME = "mcux"; //$NON-NLS-1$

	/**
	 * Name plus two identifiers for any catalogue item. Every parser below passes the JSON strId
	 * as the second argument and the JSON id as the third, so id() holds the strId text and
	 * strId() holds the JSON id; AchUtils matches against id().
	 */
	public static record Node( String name, String id, String strId) {};

	/**
	 * One catalogue product: info describes the product itself and type its product type. source
	 * is null when the JSON has no source. toolchains and categories hold the nested edges lists,
	 * in response order.
	 */
	public static record Product( //
			Node info, //
			Node type, //
			String longDescription, //
			String source, //
			List<Node> toolchains, //
			List<Node> categories) {
	}; //

	/**
	 * These keys must match the field names requested in the query strings below; renaming a field
	 * in a query means changing its key here too.
	 */
	private static final String DATA = "data"; //$NON-NLS-1$
	private static final String EDGES = "edges"; //$NON-NLS-1$
	private static final String NAME = "name"; //$NON-NLS-1$
	private static final String ID = "id"; //$NON-NLS-1$
	private static final String STR_ID = "strId"; //$NON-NLS-1$
	private static final String SOURCE = "source"; //$NON-NLS-1$
	private static final String NODE = "node"; //$NON-NLS-1$
	private static final String TOOLCHAINS = "toolchains"; //$NON-NLS-1$
	private static final String PRODUCTS = "products"; //$NON-NLS-1$
	private static final String LONG_DESCRIPTION = "longDescription"; //$NON-NLS-1$
	private static final String CATEGORIES = "categories"; //$NON-NLS-1$
	private static final String TYPES = "types"; //$NON-NLS-1$
	private static final String TYPE = "type"; //$NON-NLS-1$

	/**
	 * Each query asks only for visible items and selects name, strId and id per node. The whole
	 * text is URL-encoded into the address, so its tabs and newlines only add length.
	 */
	private static final String Q_PRODUCT_TYPES_ALL = //
			"{\n" + "\ttypes(visible:true) {\n" + 
			"\t\tedges {\n" +
			"\t\t\tnode {\n" +
			"\t\t\t\tname,\n" +
			"\t\t\t\tstrId,\n" +
			"\t\t\t\tid\n" +
			"\t \t\t}\n" + 
			"\t\t}\n" + 
			"\t}\n" + 
			"}\n"; 

	private static final String Q_TOOLCHAINS_ALL = //
			"{\n" + "\ttoolchains(visible:true) {\n" + 
			"\t\tedges {\n" +
			"\t\t\tnode {\n" +
			"\t\t\t\tname,\n" +
			"\t\t\t\tid,\n" +
			"\t\t\t\tstrId\n" +
			"\t\t\t}\n" + 
			"\t\t}\n" + 
			"\t}\n" + 
			"}\n"; 

	/**
	 * Nests type, toolchains and categories under each product; toolchains and categories are
	 * edges/node connections, parsed the same way as the top level.
	 */
	private static final String Q_PRODUCTS_ALL = //
			"{\n" + "\tproducts(visible:true) {\n" + //
					"\t\tedges {\n" + //
					"\t\t\tnode {\n" + //
					"\t\t\t\tname,\n" + //
					"\t\t\t\tid,\n" + //
					"\t\t\t\tstrId,\n" + //
					"\t\t\t\ttype {\n" + //
					"\t\t\t\t\tname,\n" + //
					"\t\t\t\t\tid,\n" + //
					"\t\t\t\t\tstrId\n" + //
					"\t\t\t\t},\n" + //
					"\t\t\t\tlongDescription,\n" + //
					"\t\t\t\tsource,\n" + //
					"\t\t\t\ttoolchains {\n" + //
					"\t\t\t\t\tedges {\n" + //
					"\t\t\t\t\t\tnode {\n" + //
					"\t\t\t\t\t\t\tname,\n" + //
					"\t\t\t\t\t\t\tid,\n" + //
					"\t\t\t\t\t\t\tstrId\n" + //
					"\t\t\t\t\t\t}\n" + //
					"\t\t\t\t\t}\n" + //
					"\t\t\t\t},\n" + //
					"\t\t\t\tcategories {\n" + //
					"\t\t\t\t\tedges {\n" + //
					"\t\t\t\t\t\tnode {\n" + //
					"\t\t\t\t\t\t\tname,\n" + //
					"\t\t\t\t\t\t\tid,\n" + //
					"\t\t\t\t\t\t\tstrId\n" + //
					"\t\t\t\t\t\t}\n" + //
					"\t\t\t\t\t}\n" + //
					"\t\t\t\t}\n" + //
					"\t\t\t}\n" + //
					"\t\t}\n" + //
					"\t}\n" + //
					"}\n"; //

	/**
	 * Appends the URL-encoded query to the base address, so the base must already end with the
	 * query parameter and '=', for example ".../gql/?query=". Redirects are always followed. If
	 * building the URI throws, the error is logged and null is returned. Otherwise the request is
	 * sent asynchronously and the pending response is returned.
	 */
	private static CompletableFuture<HttpResponse<String>> doRequest(String url, String query) {
		try {
			HttpRequest httpRequest = HttpRequest.newBuilder() //
					.uri(new URI(url + URLEncoder.encode(query, StandardCharsets.UTF_8))) //
					.GET() //
					.build();

			CompletableFuture<HttpResponse<String>> httpResponse = HttpClient.newBuilder() //
					.followRedirects(HttpClient.Redirect.ALWAYS) //
					.build() //
					.sendAsync(httpRequest, HttpResponse.BodyHandlers.ofString());
			return httpResponse;
		} catch( Exception e) {
			Reporter.log(e);
			return null;
		}
	}

	/**
	 * Blocks until the response completes and returns its body whatever the HTTP status. If the
	 * wait is interrupted or the send fails, it returns "" and the caller's JSON parse then fails.
	 */
	private static String doRequestAndWait( String url, String query) {
		CompletableFuture<HttpResponse<String>> httpResponse = doRequest(url, query);
		try {
			return httpResponse.get().body();
		} catch (InterruptedException | ExecutionException e) {
			Reporter.log(e);
			return ""; //$NON-NLS-1$
		}
	}

	/**
	 * Lists product types. The result is always a list, never null; it is empty when the request
	 * or the top-level parse fails.
	 */
	public static List<Node> getAppTypes() {
		ArrayList<Node> appTypes = new ArrayList<>();
		try {
			String appTypesStr = doRequestAndWait(AchUtils.getAchGrapQLURL(), Q_PRODUCT_TYPES_ALL);

			JSONArray appTypesRoot = new JSONObject(appTypesStr) //
					.getJSONObject(DATA) //
					.getJSONObject(TYPES) //
					.getJSONArray(EDGES);
			// Each edge is parsed in its own try block, so an edge missing name, strId or id is
			// dropped without losing the others.
			for (int i = 0; i < appTypesRoot.length(); i++) {
				try {
					JSONObject obj = appTypesRoot.getJSONObject(i).getJSONObject(NODE);
					appTypes.add(new Node( //
							obj.getString(NAME), //
							obj.getString(STR_ID), //
							obj.getString(ID)));
				} catch (JSONException e) {
					// skip malformed entries
					Reporter.logDebug("com.ralvelor.mcuxpresso.core.datamodels.ui", e); //$NON-NLS-1$
				}
			}
			return appTypes;
		} catch (JSONException err) {
			// Reached when the envelope is missing data, types or edges, or the body is not JSON.
			// Nothing has been added to the list yet, so the caller gets an empty list.
			Reporter.log(err);
		}
		return appTypes;
	}

	/**
	 * Same flow as getAppTypes, but reads the toolchains root; the returned list holds Node
	 * records.
	 */
	public static List<?> getToolchains() {
		ArrayList<Node> toolchains = new ArrayList<>();
		try {
			String toolchainsStr = doRequestAndWait(AchUtils.getAchGrapQLURL(), Q_TOOLCHAINS_ALL);

			JSONArray toolchainsRoot = new JSONObject(toolchainsStr) //
					.getJSONObject(DATA) //
					.getJSONObject(TOOLCHAINS) //
					.getJSONArray(EDGES);
			for (int i = 0; i < toolchainsRoot.length(); i++) {
				try {
					JSONObject obj = toolchainsRoot.getJSONObject(i).getJSONObject(NODE);
					toolchains.add(new Node( //
							obj.getString(NAME), //
							obj.getString(STR_ID), //
							obj.getString(ID)));
				} catch (JSONException e) {
					// skip malformed entries
					Reporter.logDebug("com.ralvelor.mcuxpresso.core.datamodels.ui", e); //$NON-NLS-1$
				}
			}
			return toolchains;
		} catch (JSONException err) {
			Reporter.log(err);
		}
		return toolchains;
	}

	/**
	 * Builds one Product per edge. A product is kept only if its node, type, toolchains,
	 * categories, name, strId, id and longDescription all parse, and every nested toolchain and
	 * category node is complete. Otherwise the whole product is skipped.
	 */
	public static List<Product> getProducts() {
		ArrayList<Product> products = new ArrayList<>();
		try {
			String productsStr = doRequestAndWait(AchUtils.getAchGrapQLURL(), Q_PRODUCTS_ALL);

			JSONArray productsRoot = new JSONObject(productsStr) //
					.getJSONObject(DATA) //
					.getJSONObject(PRODUCTS) //
					.getJSONArray(EDGES);
			for (int i = 0; i < productsRoot.length(); i++) {
				try {
					JSONObject obj = productsRoot.getJSONObject(i).getJSONObject(NODE);
					// The type object is required; a product without one throws here and is
					// skipped.
					JSONObject typeObj = obj.getJSONObject(TYPE);

					ArrayList<Node> toolchains = new ArrayList<>();
					// An empty toolchains edges array gives an empty list. A missing toolchains
					// object throws and drops the product.
					JSONArray toolchainsRoot = obj.getJSONObject(TOOLCHAINS).getJSONArray(EDGES);
					for (int j = 0; j < toolchainsRoot.length(); j++) {
						JSONObject toolchainObj = toolchainsRoot.getJSONObject(j).getJSONObject(NODE);
						toolchains.add(new Node( //
								toolchainObj.getString(NAME), //
								toolchainObj.getString(STR_ID), //
								toolchainObj.getString(ID)));
					}

					ArrayList<Node> categories = new ArrayList<>();
					JSONArray categoriesRoot = obj.getJSONObject(CATEGORIES).getJSONArray(EDGES);
					for (int j = 0; j < categoriesRoot.length(); j++) {
						JSONObject categoryObj = categoriesRoot.getJSONObject(j).getJSONObject(NODE);
						categories.add(new Node( //
								categoryObj.getString(NAME), //
								categoryObj.getString(STR_ID), //
								categoryObj.getString(ID)));
					}

					// source is the only optional field: when getString throws, the product keeps
					// a null source instead of being skipped.
					String source = null;
					try {
						source = obj.getString(SOURCE);
					} catch (JSONException e) {
						// the source item is optional
					}

					products.add(new Product( //
							new Node( //
									obj.getString(NAME), //
									obj.getString(STR_ID), //
									obj.getString(ID)),
							new Node( //
									typeObj.getString(NAME), //
									typeObj.getString(STR_ID), //
									typeObj.getString(ID)),
							obj.getString(LONG_DESCRIPTION), //
							source, //
							toolchains, //
							categories));
				} catch (JSONException e) {
					// skip malformed entries
					Reporter.logDebug("com.ralvelor.mcuxpresso.core.datamodels.ui", e); //$NON-NLS-1$
				}
			}
			return products;
		} catch (JSONException err) {
			Reporter.log(err);
		}
		return products;
	}
}
