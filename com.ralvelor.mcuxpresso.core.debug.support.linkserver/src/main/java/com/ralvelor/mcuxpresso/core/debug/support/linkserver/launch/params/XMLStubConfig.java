/*
 * Checks a configuration XML document against a schema bundled with the com.crt.config plug-in,
 * and turns such a document into JAXB objects. validate() builds a Schema from
 * Data/configSchema.xsd, attaches an error handler that collects schema violations as ERROR
 * statuses, and runs the document through it. buildTargetParams() separately unmarshals a document
 * into a class the caller chooses. The two methods share no state, so either can be called alone
 * and in any order; LSInputImpl only carries streams for the resolver inside validate().
 */
package com.ralvelor.mcuxpresso.core.debug.support.linkserver.launch.params;

import com.crt.config.Activator;
import com.crt.utils.general.Reporter;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.xml.XMLConstants;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.Unmarshaller;
import javax.xml.transform.Source;
import javax.xml.transform.stream.StreamSource;
import javax.xml.validation.Schema;
import javax.xml.validation.SchemaFactory;
import javax.xml.validation.Validator;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Status;
import org.w3c.dom.ls.LSInput;
import org.w3c.dom.ls.LSResourceResolver;
import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class XMLStubConfig {
	/**
	 * Bare LSInput that carries the ids, base URI and byte stream given to its constructor;
	 * encoding, string data and character stream stay null and certifiedText stays false unless a
	 * setter is called.
	 */
	static class LSInputImpl implements LSInput {
		private String baseURI;
		private String encoding;
		private String systemId;
		private String publicId;
		private String stringData;
		private InputStream byteStream;
		private Reader characterStream;
		private boolean certifiedText;
		public LSInputImpl(String publicId, String systemId, String baseURI, InputStream resourceAsStream) {
			this.baseURI = baseURI;
			this.publicId = publicId;
			this.systemId = systemId;
			byteStream = resourceAsStream;
		}
		@Override
		public String getBaseURI() {
			return baseURI;
		}
		@Override
		public InputStream getByteStream() {
			return byteStream;
		}
		@Override
		public boolean getCertifiedText() {
			return certifiedText;
		}
		@Override
		public Reader getCharacterStream() {
			return characterStream;
		}
		@Override
		public String getEncoding() {
			return encoding;
		}
		@Override
		public String getPublicId() {
			return publicId;
		}
		@Override
		public String getStringData() {
			return stringData;
		}
		@Override
		public String getSystemId() {
			return systemId;
		}
		@Override
		public void setBaseURI(String baseURI) {
			this.baseURI = baseURI;
			
		}
		@Override
		public void setByteStream(InputStream byteStream) {
			this.byteStream = byteStream;
		}
		@Override
		public void setCertifiedText(boolean certifiedText) {
			this.certifiedText = certifiedText;
		}
		@Override
		public void setCharacterStream(Reader characterStream) {
			this.characterStream = characterStream;
		}
		@Override
		public void setEncoding(String encoding) {
			this.encoding = encoding;
		}
		@Override
		public void setPublicId(String publicId) {
			this.publicId = publicId;
		}
		@Override
		public void setStringData(String stringData) {
			this.stringData = stringData;
		}
		@Override
		public void setSystemId(String systemId) {
			this.systemId = systemId;
	}
	}
	
	/**
	 * Returns one ERROR status per reported error or fatal error. An empty list means nothing was
	 * reported, not that validation ran, because a failure to read the schema or the document is
	 * only logged.
	 */
	public List<Status> validate(URL xmlHref) {
		List<Status> status = new ArrayList<>();
		
		try {
			SchemaFactory sf = SchemaFactory.newInstance(XMLConstants.W3C_XML_SCHEMA_NS_URI);
			URL url = FileLocator.find(Activator.getDefault().getBundle(), new Path("Data/configSchema.xsd"), null); //$NON-NLS-1$ 
			Schema schema = sf.newSchema(url);
			// Maps a referenced systemId to Data/<systemId> inside the same bundle. If its stream
			// can't be opened, the IOException is logged and requireNonNull then throws a
			// NullPointerException carrying the formatted message.
			sf.setResourceResolver(new LSResourceResolver() {
				@Override
				public LSInput resolveResource(String type,
						String namespaceURI, String publicId, String systemId,
						String baseURI) {
					URL url = FileLocator.find(Activator.getDefault().getBundle(), new Path("Data/" + systemId), null); //$NON-NLS-1$ 
					InputStream resourceAsStream = null;
					try {
						resourceAsStream = url.openStream();
					} catch (IOException e) {
						Reporter.log(e);
					}
					Objects.requireNonNull(resourceAsStream, String.format(Messages.XMLStubConfig_2, systemId));
					return new LSInputImpl(publicId, systemId, baseURI, resourceAsStream);
			}});
			Validator validator = schema.newValidator();
	
			// Warnings are dropped; errors and fatal errors each become an ERROR Status with the
			// LinkServer plug-in id, the parser message and the exception.
			validator.setErrorHandler(new ErrorHandler() {
				@Override
				public void warning(SAXParseException exception)
						throws SAXException {	
					// ignore warning, just report errors
				}
				@Override
				public void fatalError(SAXParseException exception)
						throws SAXException {
					status.add(new Status(IStatus.ERROR, com.ralvelor.mcuxpresso.core.debug.support.linkserver.Activator.getDefault().getPluginID(), exception.getMessage(), exception));
				}
				@Override
				public void error(SAXParseException exception)
						throws SAXException {
					
					// errors caused by xi:include elements are not reported
					String regex = "cvc-complex-type.2.4.a: Invalid content was found starting with element 'xi:include'"; //$NON-NLS-1$
					// Errors whose message begins with the xi:include content complaint are
					// skipped; any other error is recorded.
					if(exception.getMessage().startsWith(regex)) return;
					status.add(new Status(IStatus.ERROR, com.ralvelor.mcuxpresso.core.debug.support.linkserver.Activator.getDefault().getPluginID(), exception.getMessage(), exception));
				}
			});
			Source source = new StreamSource(xmlHref.openStream());
			validator.validate(source);
		} catch (SAXException | IOException e) {
			Reporter.log(e);
		}
        
		return status;
	}
	
	/**
	 * Unmarshals the document as cls, using a JAXBContext built from cls's package and class
	 * loader, so that package must hold the JAXB classes for the document; any exception is logged
	 * and null is returned.
	 */
	public <T> T buildTargetParams(URL xmlHref, Class<T> cls) {
		try {
			
			JAXBContext jc = JAXBContext.newInstance( cls.getPackageName(), cls.getClassLoader() );
			Unmarshaller um = jc.createUnmarshaller();
			
			JAXBElement<T> root = um.unmarshal(new StreamSource(xmlHref.openStream()), cls);
			return root.getValue();
		} catch (Exception e) {
			Reporter.log(e);
		}
		return null;
	}
	
}
