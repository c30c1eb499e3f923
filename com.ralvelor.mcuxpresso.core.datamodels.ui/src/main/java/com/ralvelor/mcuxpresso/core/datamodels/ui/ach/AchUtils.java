/*
 * Picks the catalogue web and GraphQL addresses, derives clone locations, and classifies a Git URL
 * by matching it against the product list from AchGraphQLUtils. An environment variable, read once
 * when the class loads, switches between the normal and internal addresses. A system property read
 * on every call can override the GraphQL address. The classification methods accept an
 * already-fetched product list; when given null, they fetch one with a blocking network call.
 */
package com.ralvelor.mcuxpresso.core.datamodels.ui.ach;

import com.crt.utils.general.Reporter;

import java.io.File;
import java.net.URISyntaxException;
import java.util.List;
import java.util.function.Predicate;
import java.util.regex.Pattern;

import org.eclipse.egit.core.RepositoryUtil;
import org.eclipse.jgit.transport.URIish;

public class AchUtils {

	private static final String MCUXPRESSO_USE_ACH_INTERNAL_ENV_VAR = "MCUXPRESSO_USE_ACH_INTERNAL"; //$NON-NLS-1$

	/**
	 * Written only by the static initializer below, so changing the environment variable has no
	 * effect until the class is loaded again.
	 */
	private static boolean USE_INTERNAL_URLS = false;

	private static final String ACH_URL = "https://apps.example/appcodehub?toolchain=mcux"; //$NON-NLS-1$
	private static final String ACH_URL_INTERNAL =
			"https://preview.example/appcodehub?toolchain=mcux"; //$NON-NLS-1$

	private static final String ACH_URL_GRAPHQL =
			"https://apps.example/alpapi/gql/?query="; //$NON-NLS-1$
	private static final String ACH_URL_GRAPHQL_INTERNAL =
			"https://preview.example/alpapi/gql/?query="; //$NON-NLS-1$

	/** System property (e.g. a -D line of the IDE's ini file) that replaces the GraphQL address. */
	public static final String ACH_URL_GRAPHQL_PROPERTY = "ach.graphql.url"; //$NON-NLS-1$

	public static final String GITHUB_BASE_URL = "github.com/"; //$NON-NLS-1$
	public static final String ACH_GIT_EXT = ".git"; //$NON-NLS-1$

	static {
		// "true" (exact, case-sensitive) or any non-zero integer selects the internal addresses.
		// For example "1" or "-2" gives true, while "0", "yes" or "TRUE" give false. When the
		// variable is unset, parseInt(null) throws NumberFormatException and the value stays 0, so
		// the flag is false.
		String useInternalACH = System.getenv(MCUXPRESSO_USE_ACH_INTERNAL_ENV_VAR);
		if (Boolean.TRUE.toString().equals(useInternalACH)) {
			USE_INTERNAL_URLS = true;
		} else {
			int useInternalACHInt = 0;
			try {
				useInternalACHInt = Integer.parseInt(useInternalACH);
			} catch (NumberFormatException e) {
			}
			USE_INTERNAL_URLS = useInternalACHInt != 0;
		}
	}

	/**
	 * Joins EGit's default repository folder with the URL's humanish name. For example
	 * ".../owner/demo.git" gives "<default dir>/demo". An unparsable URL is logged and gives "".
	 */
	public static String getDefaultGitCloneLocation(String url) {
		File parentDir = new File(RepositoryUtil.getDefaultRepositoryDir());
		try {
			return new File(parentDir, new URIish(url).getHumanishName()).getAbsolutePath();
		} catch (IllegalArgumentException | URISyntaxException e) {
			Reporter.log(e);
		}
		return ""; //$NON-NLS-1$
	}

	/**
	 * True when some product's id() (the JSON strId) equals the URL's humanish name and its type
	 * id() is "sw_pack". A failed fetch yields an empty list and so false.
	 */
	public static boolean isAppSWPack(List<AchGraphQLUtils.Product> cachedProducts, String repoURL) {
		try {
			String projectName = new URIish(repoURL).getHumanishName();
			List<AchGraphQLUtils.Product> products = (cachedProducts != null ? cachedProducts : AchGraphQLUtils.getProducts());

			return products.stream()
					.filter( p -> p.info().id().equals(projectName))
					.filter( p -> AchGraphQLUtils.APP_SW_PACK_TYPE_NAME.equals(p.type().id()))
				 .findFirst()
				 .isPresent();
		} catch (URISyntaxException e) {
			Reporter.log(e);
		}
		return false;
	}

	public static boolean supportsMCUXpressoToolchain(List<AchGraphQLUtils.Product> cachedProducts, String repoURL) {

		try {
			String projectName = new URIish(repoURL).getHumanishName();

			List<AchGraphQLUtils.Product> products = (cachedProducts != null ? cachedProducts : AchGraphQLUtils.getProducts());
			// When any product matches by name, only the name matches decide the result. The
			// source-path fallback below is not tried, even if none of those products lists the
			// mcux toolchain.
			boolean identifiedProject =
					products.stream()
							.anyMatch( p -> p.info().id().equals(projectName));

			// simple case (standard project from ACH)
			if (identifiedProject)
				return products.stream()
						.filter( p -> p.info().id().equals(projectName))
						.filter( p -> p.toolchains().stream()
								.anyMatch( t -> AchGraphQLUtils.TOOLCHAIN_MCUX_TYPE_NAME.equals(t.id())))
				        .findFirst()
				        .isPresent();

			// not found by name: some projects have a different name on ACH,
			// so match owner + project of the URL against the product source

			String urlPath = new URIish(repoURL).getPath();
			// Strips the first ".git" and then a leading '/'. For example "/owner/proj.git"
			// becomes "owner/proj", which splits into two segments.
			urlPath = urlPath.replaceFirst(Pattern.quote(AchUtils.ACH_GIT_EXT), ""); //$NON-NLS-1$
			// need to remove the first '/' in the path
			if (urlPath.startsWith("/")) { //$NON-NLS-1$
				urlPath = urlPath.replaceFirst("/", ""); //$NON-NLS-1$ //$NON-NLS-2$
			}
			// Only owner/project paths qualify: "group/sub/proj" has three segments and returns
			// false.
			String[] segments = urlPath.split("/"); //$NON-NLS-1$

			// path must be owner + project
			if (segments.length != 2)
				return false;

			final String owner = segments[0];
			final String project = segments[1];
			// Compares only the first two segments of a product's source. For example, source
			// "owner/proj/tree/main" matches URL path "owner/proj".
			Predicate<AchGraphQLUtils.Product> checkSegments = p -> {
				// must have owner + project
				String[] sourceSegments = p.source().split("/"); //$NON-NLS-1$
				if (sourceSegments.length < 2) {
					return false;
				}
				// check starting part should match
				if (sourceSegments[0].equals(owner) && sourceSegments[1].equals(project)) {
					return true;
				}
				return false;
			};

			// Null sources are filtered first because the predicate splits source without a null
			// check.
			return products.stream() //
					.filter( p -> p.source() != null) //
					.filter( p -> checkSegments.test(p)) //
					.filter( p -> p.toolchains().stream() //
							.anyMatch( t -> AchGraphQLUtils.TOOLCHAIN_MCUX_TYPE_NAME.equals(t.id()))) //
					.findFirst() //
					.isPresent();
		} catch (URISyntaxException e) {
			Reporter.log(e);
		}
		return false;
	}

	public static String getAchURL() {
		return USE_INTERNAL_URLS ? ACH_URL_INTERNAL : ACH_URL;
	}

	public static String getAchGrapQLURL() {
		// A non-null ach.graphql.url system property wins over both built-in addresses. It is read
		// on each call, so it can change while the IDE runs.
		return System.getProperty(ACH_URL_GRAPHQL_PROPERTY, USE_INTERNAL_URLS ? ACH_URL_GRAPHQL_INTERNAL : ACH_URL_GRAPHQL);
	}

}
