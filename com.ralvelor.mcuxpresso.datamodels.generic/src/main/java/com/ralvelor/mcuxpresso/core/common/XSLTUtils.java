/*
 * Runs XSLT transformations through the JAXP TransformerFactory. svdTranslate picks the SVD
 * stylesheet from this class's own resources and hands off to xsltTranslate. That method builds a
 * fresh factory and transformer on every call, installs the optional resolver, copies the
 * properties in as stylesheet parameters and streams source into result. No state is kept between
 * calls, so calls do not depend on one another's order.
 */
package com.ralvelor.mcuxpresso.core.common;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Properties;

import javax.xml.transform.Result;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.URIResolver;
import javax.xml.transform.stream.StreamSource;

/**
 * Applies XSLT stylesheets with the JDK's XSLT processor.
 */
public class XSLTUtils {

	/**
	 * Stylesheet turning a CMSIS-SVD device description into the svdviewer model (system /
	 * peripheral / register / field / enums / enum).
	 */
	private static final String SVD_TRANSLATE_XSLT = "svdTranslate.xslt"; //$NON-NLS-1$

	/**
	 * Only static methods are offered; the private constructor keeps instances from being made.
	 */
	private XSLTUtils() {
	}

	/**
	 * Translates a CMSIS-SVD file into the XML the svdviewer model classes bind to.
	 */
	public static void svdTranslate(Source source, Result result) throws TransformerException, IOException {
		// getResource resolves SVD_TRANSLATE_XSLT relative to this class's package, so the
		// stylesheet has to sit beside the class. No resolver is passed, and the empty Properties
		// means no stylesheet parameter is set.
		xsltTranslate(source, result, XSLTUtils.class.getResource(SVD_TRANSLATE_XSLT), null, new Properties());
	}

	/**
	 * Applies the stylesheet at xsltUrl to source. Each property is passed as the stylesheet
	 * parameter of that name. uriResolver, when not null, resolves the documents the stylesheet
	 * includes, imports or opens with document().
	 */
	public static void xsltTranslate(Source source, Result result, URL xsltUrl, URIResolver uriResolver, Properties params)
			throws TransformerException, IOException {
		// A new factory is made on each call, so no factory or transformer is shared between
		// translations.
		TransformerFactory factory = TransformerFactory.newInstance();
		if (uriResolver != null) {
			// Set on the factory so that xsl:include and xsl:import are resolved through it while
			// the stylesheet is compiled.
			factory.setURIResolver(uriResolver);
		}
		try (InputStream xslt = xsltUrl.openStream()) {
			// Passing the external form of the URL as system id gives relative hrefs in the
			// stylesheet a base to resolve against, even though the bytes come from the opened
			// stream.
			Transformer transformer = factory.newTransformer(new StreamSource(xslt, xsltUrl.toExternalForm()));
			if (uriResolver != null) {
				// Set again on the transformer, which resolves document() calls at transform time
				// rather than at compile time.
				transformer.setURIResolver(uriResolver);
			}
			// stringPropertyNames also includes keys from the Properties' defaults, and only
			// String keys and values are taken; each is passed as a string parameter.
			for (String name : params.stringPropertyNames()) {
				transformer.setParameter(name, params.getProperty(name));
			}
			transformer.transform(source, result);
		}
	}
}
