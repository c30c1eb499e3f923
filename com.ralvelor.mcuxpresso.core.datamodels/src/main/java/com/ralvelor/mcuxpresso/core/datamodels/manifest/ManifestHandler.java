/*
 * The parser must call setDocumentLocator before the first startElement, because both tag
 * callbacks read the current line from the locator. depth counts the elements currently open, and
 * matchDepth records the depth of the children of the last matched start tag. Each accepted tag
 * overwrites lineNumber, so the last one in document order wins.
 */
package com.ralvelor.mcuxpresso.core.datamodels.manifest;

import org.xml.sax.Attributes;
import org.xml.sax.Locator;
import org.xml.sax.helpers.DefaultHandler;

/**
 * SAX handler that finds the line of a manifest where new content can be inserted. The
 * {@link IXmlElementMatcher} decides which start and end tags are candidates; the line of the
 * last accepted candidate is kept. A matched end tag is accepted only when it is not nested deeper
 * than the children of the last matched start tag (or of the root), so elements of the same name
 * deeper inside the tree do not move the insertion point.
 */
public class ManifestHandler extends DefaultHandler {

	/**
	 * Decides which elements of the manifest are insertion points.
	 */
	public interface IXmlElementMatcher {

		/**
		 * @return true when the start tag is an insertion point
		 */
		boolean checkElement(String uri, String qName, Attributes attributes);

		/**
		 * @return true when the end tag is an insertion point
		 */
		boolean checkElementEnd(String uri, String qName);
	}

	private final IXmlElementMatcher matcher;
	private Locator locator;
	private int lineNumber = -1;
	private int depth = 0;
	/**
	 * Starts at 1, the depth of the root's children, so until a start tag matches, end tags of the
	 * root and of its children pass the depth check.
	 */
	private int matchDepth = 1;

	public ManifestHandler(IXmlElementMatcher matcher) {
		this.matcher = matcher;
	}

	@Override
	public void setDocumentLocator(Locator locator) {
		this.locator = locator;
	}

	@Override
	public void startElement(String uri, String localName, String qName, Attributes attributes) {
		if (matcher.checkElement(uri, qName, attributes)) {
			lineNumber = locator.getLineNumber();
			// matchDepth becomes the depth that the element's children will have. For example, a
			// matched child of the root opened at depth 1 sets it to 2, so end tags are then
			// accepted while depth is at most 3: for that element, its siblings and its own
			// children.
			matchDepth = depth + 1;
		}
		depth++;
	}

	@Override
	public void endElement(String uri, String localName, String qName) {
		// depth still counts this element here, because it is only decreased afterwards.
		if (depth <= matchDepth + 1 && matcher.checkElementEnd(uri, qName)) {
			lineNumber = locator.getLineNumber();
		}
		depth--;
	}

	/**
	 * @return line (1-based) of the tag found last, or -1 when no tag matched
	 */
	public int getLineNumber() {
		return lineNumber;
	}
}
