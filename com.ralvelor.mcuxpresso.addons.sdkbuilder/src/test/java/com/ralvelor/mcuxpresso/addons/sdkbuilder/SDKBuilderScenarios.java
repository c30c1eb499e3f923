/*
 * Static scenarios that drive the plug-in's classes the way its wizard and editor tables do, run
 * inside the framework and called reflectively by SDKBuilderJobsTest. Each returns a list of
 * strings so that results cross the class-loader boundary as plain data. newSdkProject must run
 * before editAndSave, because the second reads the manifest file the first creates. Manifests are
 * read back from the files with the shared JAXB context so that each check covers what was
 * actually written.
 */
package com.ralvelor.mcuxpresso.addons.sdkbuilder;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.Marshaller;
import javax.xml.transform.stream.StreamSource;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;

import com.ralvelor.mcuxpresso.addons.sdkbuilder.builder.AddRemoveSDKProjectNatureHandler;
import com.ralvelor.mcuxpresso.addons.sdkbuilder.model.JAXBListener;
import com.ralvelor.mcuxpresso.addons.sdkbuilder.model.ManifestFactory;
import com.ralvelor.mcuxpresso.addons.sdkbuilder.model.properties.AbstractPropertyType;
import com.ralvelor.mcuxpresso.addons.sdkbuilder.model.properties.ExternalIDPropertyType;
import com.ralvelor.mcuxpresso.addons.sdkbuilder.model.properties.MemoryPropertyType;
import com.ralvelor.mcuxpresso.addons.sdkbuilder.model.properties.ParamDebugPropertyType;
import com.ralvelor.mcuxpresso.core.datamodels.SDKCachedState;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.DeviceType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.Manifest;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.MemoryBlockType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ParamType;

/**
 * The jobs of the SDK builder plug-in, run inside the framework (see {@link OsgiRunner}).
 */
public final class SDKBuilderScenarios {

	/**
	 * Schema path, used both to create the manifest and to check it when saving.
	 */
	private static final String SCHEMA = "manifest-schema/sdk_manifest_v3.15.xsd"; //$NON-NLS-1$

	private SDKBuilderScenarios() {
	}

	/**
	 * Makes an SDK project as the new SDK project wizard does: the nature, then a manifest with
	 * two external ids.
	 *
	 * @return whether the project has the nature, the manifest file's name and the external ids
	 *         read back from the file
	 */
	public static List<String> newSdkProject(String name) throws Exception {
		IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject(name);
		project.create(null);
		project.open(null);
		// A fresh project has no natures, so the toggle adds the SDK nature.
		AddRemoveSDKProjectNatureHandler.toggleNature(project);
		ManifestFactory factory = new ManifestFactory();
		factory.setIdentifiers(List.of("CPU_A", "CPU_B")); //$NON-NLS-1$ //$NON-NLS-2$
		IFile file = factory.create(project, SCHEMA, "3_15", name, "An SDK", "2.0.0", null, null); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		List<String> result = new ArrayList<>();
		result.add(String.valueOf(project.hasNature("com.ralvelor.mcuxpresso.addons.sdkbuilder.sdkProjectNature"))); //$NON-NLS-1$
		result.add(file.getName());
		// Ids are read from the file rather than from the factory's model, which shows they were
		// written.
		for (Manifest.ExternalDefinitions.Definition id : factory.getExternalIDs(read(file))) {
			result.add(id.getExtID());
		}
		return result;
	}

	/**
	 * Edits the external ids of the project's manifest through their table model, a rejected
	 * value included, and saves it checked against the schema.
	 *
	 * @return the rejection's message, then the external ids read back from the saved file
	 */
	public static List<String> editAndSave(String name) throws Exception {
		IFile file = ResourcesPlugin.getWorkspace().getRoot().getProject(name).getFile("sdk_manifest_v3_15.xml"); //$NON-NLS-1$
		Manifest manifest = read(file);
		ManifestFactory factory = new ManifestFactory();
		List<String> result = new ArrayList<>();
		// Index 1 is the second id written by newSdkProject, CPU_B.
		AbstractPropertyType row = new ExternalIDPropertyType(factory.getExternalIDs(manifest).get(1));
		try {
			// An empty id is rejected with an exception, and its message is the first result
			// entry.
			row.isValid("", 0); //$NON-NLS-1$
		} catch (Exception e) {
			result.add(e.getMessage());
		}
		// Not caught here: if CPU_C were rejected, the exception would end the scenario and fail
		// the test.
		row.isValid("CPU_C", 0); //$NON-NLS-1$
		// Column 0 holds the id, so CPU_B becomes CPU_C in the manifest's definition.
		row.setValue("CPU_C", 0); //$NON-NLS-1$
		// Appends a definition with the property type's default values, which the test expects
		// back as NEW_ID.
		factory.getExternalIDs(manifest).add(new ExternalIDPropertyType().getAdapter(Manifest.ExternalDefinitions.Definition.class));
		// as the editor saves: formatted, through the listener, checked against the schema
		Marshaller mar = SDKCachedState.getJaxbInstance(Manifest.class).createMarshaller();
		mar.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
		mar.setListener(new JAXBListener());
		// With a schema set, marshal throws for a manifest that breaks the schema, so an invalid
		// edit fails the scenario instead of being saved.
		mar.setSchema(SDKCachedState.getSchema(SCHEMA));
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		mar.marshal(manifest, out);
		// Force is true so the write goes through even when the workspace is out of sync with the
		// disk; no local history is kept.
		file.setContents(new java.io.ByteArrayInputStream(out.toByteArray()), true, false, null);
		for (Manifest.ExternalDefinitions.Definition id : factory.getExternalIDs(read(file))) {
			result.add(id.getExtID());
		}
		return result;
	}

	/**
	 * Edits the flash of a new device as its memory table does: the first block 64 KB from 0, a
	 * second one of 32 KB after it at 0x10000, then an address inside the first one tried for the
	 * second; then adds a debug parameter as its table does.
	 *
	 * @return the rejection of the inner block, the device's total flash in KB, then the new debug
	 *         parameter's label and stored name
	 */
	public static List<String> editDevice() throws Exception {
		ManifestFactory factory = new ManifestFactory();
		DeviceType device = factory.createDevice("NEW_DEVICE1", 1, new Manifest()); //$NON-NLS-1$
		List<MemoryBlockType> blocks = factory.getDeviceMemoryBlocks(device);
		// Column 2 takes the size: 0x10000 bytes is 64 KB for the first block.
		new MemoryPropertyType(blocks.get(0), blocks).setValue("0x10000", 2); //$NON-NLS-1$
		// The list already held two blocks, so the added flash block is at index 2.
		blocks.add(factory.createMemoryFlash(2));
		MemoryPropertyType second = new MemoryPropertyType(blocks.get(2), blocks);
		// 0x8000 bytes is 32 KB, and the address 0x10000 puts the block right after the first one,
		// which covers 0 to 0xFFFF.
		second.setValue("0x8000", 2); //$NON-NLS-1$
		second.setValue("0x10000", 1); //$NON-NLS-1$
		List<String> result = new ArrayList<>();
		try {
			// 0x9000 lies inside 0 to 0xFFFF, so the check must throw. If it were accepted, the
			// word accepted would make the expected list differ.
			second.isValid("0x9000", 1); //$NON-NLS-1$
			result.add("accepted"); //$NON-NLS-1$
		} catch (Exception e) {
			result.add(e.getMessage());
		}
		// 65536 plus 32768 bytes is 96 KB.
		result.add(String.valueOf(factory.createTotalMemory(blocks).getFlashSizeKb()));
		ParamDebugPropertyType param = new ParamDebugPropertyType();
		result.add(param.getValue(0));
		result.add(param.getAdapter(ParamType.class).getName());
		return result;
	}

	private static Manifest read(IFile file) throws Exception {
		JAXBContext context = SDKCachedState.getJaxbInstance(Manifest.class);
		try (InputStream in = file.getContents()) {
			// Unmarshalling with the declared type does not depend on a registered root element.
			return context.createUnmarshaller().unmarshal(new StreamSource(in), Manifest.class).getValue();
		}
	}
}
