/*
 * Shows the manifest's components in one properties table on an editor form page and writes the
 * table's rows back into the manifest. loadModel wraps each ComponentType from the factory in a
 * ComponentPropertyType and puts the list into the inputs map under that class. load hands each
 * widget the list keyed by its property class, with setDisabledCheck raised while this runs. store
 * rebuilds the manifest's component list from the table, and validate forwards to every widget.
 */
package com.ralvelor.mcuxpresso.addons.sdkbuilder.editors;

import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.addons.sdkbuilder.Messages;
import com.ralvelor.mcuxpresso.addons.sdkbuilder.model.properties.AbstractPropertyType;
import com.ralvelor.mcuxpresso.addons.sdkbuilder.model.properties.ComponentPropertyType;
import com.ralvelor.mcuxpresso.addons.sdkbuilder.model.ui.AbstractWidget;
import com.ralvelor.mcuxpresso.addons.sdkbuilder.model.ui.PropertiesWidget;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ComponentType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.Manifest;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.widgets.TableWrapData;

public class SDKComponentsPage extends AbstractFormPage {
	
	
	public static final String PAGE_ID = "sdk.editor.components";
	
	public SDKComponentsPage(SDKEditor editor, Image logo) {
		super(editor, PAGE_ID, Messages.SDKComponentsPage_1, Messages.SDKComponentsPage_2, logo);
	}

	@Override
	public void loadModel() {
		List<AbstractPropertyType> input = new ArrayList<AbstractPropertyType>();
		List<ComponentType> components = factory.getComponents(manifest, null);
		for (ComponentType component : components) {
			// Each wrapper gets the SDK factory and the manifest it belongs to.
			ComponentPropertyType property = new ComponentPropertyType(component);
			property.setSDKFactory(sdkFactory);
			property.setManifest(manifest);
			input.add(property);
		}
		// The list is keyed by its property class so that load can match it to the widget whose
		// getPropertyClass returns the same class.
		inputs.put(ComponentPropertyType.class, input);
	}
	
	@Override
	public void createPartControl(Composite parent) {
		super.createPartControl(parent);
		try {
			PropertiesWidget widget = new PropertiesWidget(this, client, 
					Messages.SDKComponentsPage_3, 
					Messages.SDKComponentsPage_4,
					ComponentPropertyType.class);
			
			TableWrapData layout = new TableWrapData(256, 256);
			// Gives the table container a preferred height of 400 pixels.
			layout.heightHint = 400;
			widget.getTableContainer().setLayoutData(layout);
			
			widgets.add(widget);
			
			// The widget is already in widgets at this point, so load gives it its input and
			// initializes it.
			load();
			getForm().reflow(true);
		} catch (Exception e) {
			Reporter.log(e);
		}
	}
	
	@Override
	public void load() {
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
				List<AbstractPropertyType> input = (List<AbstractPropertyType>)widget.getInput();
				if (ComponentPropertyType.class.equals(clz)) {
					Manifest.Components components = factory.getComponents(manifest);
					// Clearing before re-adding makes the manifest's component list match the
					// table row for row, so deleted rows are dropped and the table order is kept.
					components.getComponent().clear();
					for (AbstractPropertyType property : input) {
						components.getComponent().add(property.getAdapter(ComponentType.class));
					}
					if (!components.getComponent().isEmpty()) {
						for (ComponentType component : components.getComponent()) {
							// An includePaths element with no entries is set to null, so no empty
							// container is kept.
							if ((component.getIncludePaths() != null) && component.getIncludePaths().getIncludePath().isEmpty()) {
								component.setIncludePaths(null);
							}
						}
						manifest.setComponents(components);
					} else {
						// With no components left, the components element is removed from the
						// manifest.
						manifest.setComponents(null);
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
