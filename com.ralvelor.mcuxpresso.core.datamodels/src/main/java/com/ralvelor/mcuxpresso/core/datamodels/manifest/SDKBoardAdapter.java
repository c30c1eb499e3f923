/*
 * Wraps a manifest board, exposing its package, whether it has external flash, and its examples,
 * and appends new external examples both to the in-memory board and to the manifest file.
 * addExternalExample builds the example with createExternalExample and adds it to the board's
 * examples. It then SAX-parses the manifest with a ManifestHandler driven by XmlElementMatcher to
 * get a line number. Finally it serializes the new XML and splices its lines into the file at that
 * number.
 */
package com.ralvelor.mcuxpresso.core.datamodels.manifest;

import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.core.datamodels.Messages;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.BoardType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.CompilerEnum;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.CompilerType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ExampleType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ExamplesType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.FileType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.MemoryBlocTypeEnum;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.MemoryBlockType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.MemoryType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.SourceGeneralType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.SourceTypeEnum;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ToolchainEnum;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ToolchainType;
import com.ralvelor.mcuxpresso.core.datamodels.providers.ISDKManifest;
import com.ralvelor.mcuxpresso.datamodels.generic.types.IGenericSdkBoard;
import com.ralvelor.mcuxpresso.datamodels.generic.types.IGenericSdkPackage;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Iterator;
import java.util.List;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.namespace.QName;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Wrapper for the SDK board. It gives access to the board package, memories
 * and examples
 *
 */
public final class SDKBoardAdapter extends SDKIdentifiableAdapter implements IGenericSdkBoard {

	private final IGenericSdkPackage sdkPackage;

	/**
	 * Answers, for each start and end tag, whether the element belongs to the board whose id it
	 * was given; boardElemFound carries that state from one SAX event to the next.
	 */
	private static class XmlElementMatcher implements ManifestHandler.IXmlElementMatcher {

		private String boardId;
		private boolean boardElemFound;

		public XmlElementMatcher(String boardId) {
			this.boardId = boardId;
			boardElemFound = false;
		}

		@Override
		public boolean checkElement(String localName, String qName, Attributes attributes) {
			if (qName.equals("board")) {
				String val = attributes.getValue("id");
				// Each board start tag sets the flag afresh, so a board with another id clears it
				// and that board's tags stop matching.
				boardElemFound = boardId.equals(val);
				return boardElemFound;
			} else if (qName.equals("examples")) {
				// An examples start tag matches only after the wanted board's start tag has set
				// the flag.
				if (boardElemFound) {
					return true;
				}
			} else if (qName.equals("device") || qName.equals("component")) {
				// Device and component tags clear the flag, so examples inside them never match
				// even after the board was seen.
				boardElemFound = false;
				return false;
			}
			return false;
		}

		@Override
		public boolean checkElementEnd(String localName, String qName) {
			boolean res = false;
			if (qName.equals("description") || qName.equals("image") || qName.equals("metadataSet")
					|| qName.equals("memory") || qName.equals("total_memory")) {
				// These closing tags match only while the wanted board is current.
				res = boardElemFound;
			}
			return res;
		}

	}

	public SDKBoardAdapter(BoardType board) {
		super(board);
		// Built once here; replacing the board's package later is not reflected by getPackage.
		this.sdkPackage = new SDKPackageAdapter(board.getPackage());
	}

	@Override
	public IGenericSdkPackage getPackage() {
		return sdkPackage;
	}

	@Override
	public BoardType getObject() {
		return (BoardType) wrappedJaxbObject;
	}

	/**
	 * Stops at the first EXT_FLASH or SPIFI block in any memory; a board with no memories or no
	 * blocks gives false.
	 */
	public boolean hasExternalFlash() {
		for (MemoryType memory : ((BoardType) wrappedJaxbObject).getMemory()) {
			for (MemoryBlockType block : memory.getMemoryBlock()) {
				if (MemoryBlocTypeEnum.EXT_FLASH.equals(block.getType())
						|| MemoryBlocTypeEnum.SPIFI.equals(block.getType())) {
					return true;
				}
			}
		}
		return false;
	}
	
	/**
	 * Create external example
	 * 
	 * @param manifest
	 * @param id
	 * @param brief
	 * @param category
	 * @param folder
	 * @param name
	 * @return
	 */
	public static ExampleType createExternalExample(ISDKManifest manifest, String id, String brief, String category, String folder, String name) {
		ExampleType example = new ExampleType();
		example.setName(name);
		example.setId(id);
		example.setBrief(brief);
		example.setCategory(category);

		CompilerType compiler = null;
		// Takes the first GCC compiler the manifest declares; with no compilers element or no GCC
		// entry, the example lists no compiler.
		if (manifest.getInstance().getCompilers() != null) {
			for (CompilerType comp : manifest.getInstance().getCompilers().getCompiler()) {
				if (CompilerEnum.GCC.equals((comp.getType()))) {
					compiler = comp;
					break;
				}
			}
		}
		if (compiler != null) {
			example.getCompiler().add(compiler);
		}

		ToolchainType toolchain = null;
		// Same rule for the toolchain: only the first MCUXPRESSO one is attached, or none.
		if (manifest.getInstance().getToolchains() != null) {
			for (ToolchainType tool : manifest.getInstance().getToolchains().getToolchain()) {
				if (ToolchainEnum.MCUXPRESSO.equals(tool.getType())) {
					toolchain = tool;
					break;
				}
			}
		}
		if (toolchain != null) {
			example.getToolchain().add(toolchain);
		}
		SourceGeneralType ext = new SourceGeneralType();
		// Backslashes become forward slashes, so "boards\demo" is stored as "boards/demo".
		ext.setPath(folder.replace('\\', '/'));
		ext.setType(SourceTypeEnum.XML);
		FileType file = new FileType();
		// The example's XML file is the name plus ".xml"; for example, the name "hello" gives the
		// mask "hello.xml" in that folder.
		file.setMask(name + ".xml");
		ext.getFiles().add(file);
		example.setExternal(ext);	
		return example;
	}

	public IStatus addExternalExample(ISDKManifest manifest, String id, String brief, String category, String folder, String name) {

		ExampleType example = createExternalExample(manifest, id, brief, category, folder, name);

		// Stays null unless the board had no examples element; a non-null value below means the
		// whole new examples element, not just the example, is written to the file.
		ExamplesType examplesType = null;

		if (((BoardType) wrappedJaxbObject).getExamples() == null) {
			examplesType = new ExamplesType();
			((BoardType) wrappedJaxbObject).setExamples(examplesType);
		}
		((BoardType) wrappedJaxbObject).getExamples().getExample().add(example);

		try {
			SAXParserFactory factory = SAXParserFactory.newInstance();
			factory.setValidating(true);
			// do not resolve external entities of the manifest
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			SAXParser parser = factory.newSAXParser();
			ManifestHandler handler = new ManifestHandler(new XmlElementMatcher(getId()));
			parser.parse(manifest.getManifestName(), handler);
			int lineNumber = handler.getLineNumber();
			// A negative line number means the handler found no insertion point; the file is left
			// untouched and the method ends with the error status.
			if (lineNumber >= 0) {
				// The serialized text is split on LF or CRLF, and its first line is never
				// inserted, so at least two lines are needed.
				String[] exampleElem = manifest.serializeObject(
						new JAXBElement<ExampleType>(new QName("example"), ExampleType.class, null, example),
						ExampleType.class).split("\\r?\\n");
				if (exampleElem.length > 1) {
					Path manifestPath = Paths.get(manifest.getManifestName());
					List<String> lines = Files.readAllLines(manifestPath, StandardCharsets.UTF_8);

					if (examplesType != null) {
						String[] examplesElem = manifest.serializeObject(
								new JAXBElement<ExamplesType>(new QName("examples"), ExamplesType.class, null,
										examplesType),
								ExamplesType.class).split("\\r?\\n");
						for (int i = 1; i < examplesElem.length; i++) {
							lines.add(lineNumber + i - 1, examplesElem[i].replaceAll("\\s*xmlns\\:ns2=\\\"[^\\\"]*\\\"", ""));
						}
					} else {
						for (int i = 1; i < exampleElem.length; i++) {
							lines.add(lineNumber + i - 1, exampleElem[i].replaceAll("\\s*xmlns\\:ns2=\\\"[^\\\"]*\\\"", ""));
						}
					}
					// The whole file is rewritten as UTF-8 with the spliced lines.
					Files.write(manifestPath, lines, StandardCharsets.UTF_8);
					return Status.OK_STATUS;
				}
			}

		} catch (JAXBException | IOException | SAXException | ParserConfigurationException e) {
			Reporter.log(e);
			// Parse, serialization and I/O failures are logged and returned as an error that
			// carries the exception.
			return Status.error(Messages.SDKBoardAdapter_0, e);
		}
		return Status.error(Messages.SDKBoardAdapter_0);
	}

	public boolean hasExample(String name, String category) {
		BoardType board = (BoardType) wrappedJaxbObject;
		ExamplesType examples = board.getExamples();
		if (examples != null) {
			for (ExampleType ex : examples.getExample()) {
				// Name and category must both match exactly, including case.
				if (ex.getName().equals(name) && ex.getCategory().equals(category)) {
					return true;
				}
			}
		}
		return false;
	}
}
