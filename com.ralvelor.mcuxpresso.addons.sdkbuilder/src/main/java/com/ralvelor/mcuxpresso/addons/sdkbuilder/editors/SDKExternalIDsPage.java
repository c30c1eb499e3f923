/*
 * Form page that shows the manifest's external ID definitions in a properties table. loadModel
 * wraps each definition in an ExternalIDPropertyType and stores the list in inputs under that
 * class. load hands each widget the list stored for its property class. store writes the table
 * rows back into the manifest's definition list, and validate asks each widget to check its rows.
 */
package com.ralvelor.mcuxpresso.addons.sdkbuilder.editors;

import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.addons.sdkbuilder.Messages;
import com.ralvelor.mcuxpresso.addons.sdkbuilder.model.properties.AbstractPropertyType;
import com.ralvelor.mcuxpresso.addons.sdkbuilder.model.properties.ExternalIDPropertyType;
import com.ralvelor.mcuxpresso.addons.sdkbuilder.model.ui.AbstractWidget;
import com.ralvelor.mcuxpresso.addons.sdkbuilder.model.ui.PropertiesWidget;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.Manifest;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.widgets.TableWrapData;

public class SDKExternalIDsPage extends AbstractFormPage {

	public final static String PAGE_ID = "sdk.editor.external.id"; //$NON-NLS-1$

	public SDKExternalIDsPage(SDKEditor editor, Image image) {
		super(editor, PAGE_ID, Messages.SDKExternalIDsPage_1, Messages.SDKExternalIDsPage_2, image);
	}

	@Override
	public void loadModel() {
		// A fresh list is built on every call and replaces the previous entry in inputs, so a
		// reload shows only the definitions now in the manifest.
		List<AbstractPropertyType> input = new ArrayList<AbstractPropertyType>();
		List<Manifest.ExternalDefinitions.Definition> externals = factory.getExternalIDs(manifest);
		for (Manifest.ExternalDefinitions.Definition external : externals) {
			ExternalIDPropertyType property = new ExternalIDPropertyType(external);
			// Each property is given the factory and the manifest alongside its definition.
			property.setSDKFactory(sdkFactory);
			property.setManifest(manifest);
			input.add(property);
		}
		inputs.put(ExternalIDPropertyType.class, input);
	}

	@Override
	public void createPartControl(Composite parent) {
		super.createPartControl(parent);
		try {
			// The widget is registered before load is called, so load fills it.
			PropertiesWidget widget = new PropertiesWidget(this, client,
					Messages.SDKExternalIDsPage_3, 
					Messages.SDKExternalIDsPage_4,
					ExternalIDPropertyType.class);
			TableWrapData layout = new TableWrapData(TableWrapData.FILL_GRAB, TableWrapData.FILL_GRAB);
			// A height hint of 400 gives the table a fixed preferred height instead of sizing it
			// to its rows.
			layout.heightHint = 400;
			widget.getTableContainer().setLayoutData(layout);
			widgets.add(widget);
			load();
			getForm().reflow(true);
		} catch (Exception e) {
			// Any failure while building the page is logged, so the editor still opens.
			Reporter.log(e);
		}
	}

	@Override
	public void load() {
		// The disabled-check flag stays set for the whole reload and is cleared afterwards.
		setDisabledCheck(true);
		loadModel();
		for (AbstractWidget widget : widgets) {
			widget.setInput(inputs.get(widget.getPropertyClass()));
			widget.initialize();
		}
		setDisabledCheck(false);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void store() {
		for (AbstractWidget widget : widgets) {
			if (widget.getInput() instanceof List) {
				Class<AbstractPropertyType> clz = widget.getPropertyClass();
				List<AbstractPropertyType> input = (List<AbstractPropertyType>) widget.getInput();
				if (ExternalIDPropertyType.class.equals(clz)) {
					List<Manifest.ExternalDefinitions.Definition> externals = factory.getExternalIDs(manifest);
					// The list returned by getExternalIDs is cleared and refilled in table order,
					// using the Definition adapted from each row.
					externals.clear();
					for (AbstractPropertyType property : input) {
						externals.add(property.getAdapter(Manifest.ExternalDefinitions.Definition.class));
					}
				}
			}
		}
	}

	@Override
	public void validate() {
		for (AbstractWidget widget : widgets) {
			widget.validate();
		}
	}

}
