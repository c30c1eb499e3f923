/*
 * A form section that edits the identity fields shared by manifest elements (name, full name,
 * brief, version, description and image) plus two nested property tables, one for metadata entries
 * and one for defines. setInput keeps the element and calls load, which fills every field and
 * table while the disable-check flag is raised. Each text and image field has a modify listener
 * that calls store, so after loading any edit copies all fields and both tables back into the
 * element and marks the container dirty. setEnabled, which load calls last, decides per element
 * kind which fields stay editable and which extra validators are attached.
 */
package com.ralvelor.mcuxpresso.addons.sdkbuilder.model.ui;

import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.addons.sdkbuilder.Messages;
import com.ralvelor.mcuxpresso.addons.sdkbuilder.editors.IManifestContainer;
import com.ralvelor.mcuxpresso.addons.sdkbuilder.model.properties.AbstractPropertyType;
import com.ralvelor.mcuxpresso.addons.sdkbuilder.model.properties.DefinePropertyType;
import com.ralvelor.mcuxpresso.addons.sdkbuilder.model.properties.MetadataPropertyType;
import com.ralvelor.mcuxpresso.addons.sdkbuilder.model.ui.listeners.EmptyValidatorListener;
import com.ralvelor.mcuxpresso.addons.sdkbuilder.model.ui.listeners.SDKNameChangeListener;
import com.ralvelor.mcuxpresso.addons.sdkbuilder.model.ui.listeners.SourceImageValidatorListener;
import com.ralvelor.mcuxpresso.addons.sdkbuilder.model.ui.listeners.VersionValidatorListener;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.DefineType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.DefinesType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.DeviceType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.IdentifiableBase;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.IdentifiableForBoard;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.IdentifiableForComponent;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.IdentifiableForDevice;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.IdentifiableForExample;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.IdentifiableForKSDK;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.IdentifiableForManifestRoot;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.IdentifiableForToolchain;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.IdentifiableType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.IdentifiableWithDefines;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.MetadataSetType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.MetadataType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.SourceGeneralType;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.widgets.TableWrapData;
import org.eclipse.ui.forms.widgets.TableWrapLayout;

public class IdentifiableWidget extends AbstractWidget {
	private Text nameText;
	private Text fullNameText;
	private Text briefText;
	private Text versionText;
	private Text descriptionText;
	private ImageSourceText imageText;
	
	/**
	 * The element being edited. While it is null, store writes nothing and load clears every
	 * field.
	 */
	private IdentifiableType item;
	/**
	 * Read only by create when it builds the section heading; when null the default heading
	 * message is used.
	 */
	private String title;
	/**
	 * When set, create builds the image field as an ImageSourceText directly, and load shows this
	 * image whenever the element has no image of its own.
	 */
	private Image imagePlaceholder;
	public IdentifiableWidget(IManifestContainer page, Composite parent, Class clz) throws Exception {
		super(parent,SWT.NONE,page,clz);
		create();
	}
	public IdentifiableWidget(IManifestContainer page, Composite parent, Class clz, Image placeHolder) throws Exception {
		super(parent,SWT.NONE,page,clz);
		// The placeholder is assigned before create runs, because create checks it to choose how
		// to build the image field.
		this.imagePlaceholder = placeHolder;
		create();
	}
	
	@Override
	public void create() {
		// Builds a one-column outer layout holding a collapsible section. The section client has
		// two columns: a grid of labelled text fields, then the image field and the two property
		// tables.
		TableWrapLayout layout = createTableWrapLayout(1, false, 0);
		this.setLayout(layout);
		this.setLayoutData(new TableWrapData(256, 256));
		this.section = this.createSection(this, title != null ? title : Messages.IdentifiableWidget_0, Messages.IdentifiableWidget_1, true);
		Composite client = (Composite)section.getClient();
		client.setLayout(this.createTableWrapLayout(2, false, 0));
		client.setLayoutData(new TableWrapData(256, 256));
		Composite composite = new Composite(client,SWT.NONE);
		composite.setLayout(this.createGridLayout(2, false, 5));
		composite.setLayoutData(new TableWrapData(256, 256));
		try {
			nameText = this.createTextField(Messages.IdentifiableWidget_2,Messages.IdentifiableWidget_3, composite,new EmptyValidatorListener(getPerentContainer()));
			// Each modify listener stores first and then fires SWT.Verify with an empty event, so
			// any Verify listeners on the field, such as the validators setEnabled attaches, run
			// again against the new text.
			nameText.addModifyListener(new ModifyListener() {
				@Override
				public void modifyText(ModifyEvent e) {
					store();
					e.widget.notifyListeners(SWT.Verify, new Event());
				}
			});
			// The full name gets an empty-value validator only when the edited model class is
			// DeviceType; other kinds get no validator here.
			fullNameText = this.createTextField(Messages.IdentifiableWidget_4, Messages.IdentifiableWidget_5, composite, clz.equals(DeviceType.class) ? 
					new EmptyValidatorListener(getPerentContainer()) : null);
			fullNameText.addModifyListener(new ModifyListener() {
				@Override
				public void modifyText(ModifyEvent e) {
					store();
					e.widget.notifyListeners(SWT.Verify, new Event());
				}
			});
			briefText = this.createTextField(Messages.IdentifiableWidget_6, Messages.IdentifiableWidget_7, composite, null);
			briefText.addModifyListener(new ModifyListener() {
				@Override
				public void modifyText(ModifyEvent e) {
					store();
					e.widget.notifyListeners(SWT.Verify, new Event());
				}
			});
			versionText = this.createTextField(Messages.IdentifiableWidget_8, Messages.IdentifiableWidget_9, composite, new VersionValidatorListener(getPerentContainer()));
			versionText.addModifyListener(new ModifyListener() {
				@Override
				public void modifyText(ModifyEvent e) {
					store();
					e.widget.notifyListeners(SWT.Verify, new Event());
				}
			});
			
			descriptionText = this.createTextBox(Messages.IdentifiableWidget_10, Messages.IdentifiableWidget_11, composite, null);
			descriptionText.addModifyListener(new ModifyListener() {
				@Override
				public void modifyText(ModifyEvent e) {
					store();
					e.widget.notifyListeners(SWT.Verify, new Event());
				}
			});
			// With a placeholder, the field is built directly on the section client with the
			// container passed in; otherwise the shared createSourceText helper builds it.
			if (this.imagePlaceholder != null) {
				imageText = new ImageSourceText(client, Messages.IdentifiableWidget_12, Messages.IdentifiableWidget_13, true, this.container,new SourceImageValidatorListener(getPerentContainer()), true);
			} else {
				imageText = this.createSourceText(Messages.IdentifiableWidget_12, Messages.IdentifiableWidget_13, true,client,new SourceImageValidatorListener(getPerentContainer()));
			}
			imageText.addModifyListener(new ModifyListener() {
				@Override
				public void modifyText(ModifyEvent e) {
					store();
					e.widget.notifyListeners(SWT.Verify, new Event());
				}
			});
			// Both tables go into widgets, which setEnabled, load and store loop over. Each table
			// is told apart by its property class (metadata or define), and load and store use
			// that class to pick its data.
			PropertiesWidget widget = new PropertiesWidget(this,client,Messages.IdentifiableWidget_14,Messages.IdentifiableWidget_15,MetadataPropertyType.class,true,false);
			widgets.add(widget);
			widget = new PropertiesWidget(this,client,Messages.IdentifiableWidget_16,Messages.IdentifiableWidget_17,DefinePropertyType.class,true,false);
			widgets.add(widget);
		} catch (Exception e) {
			// A failure is logged and not rethrown, so construction completes with the fields
			// created up to that point.
			Reporter.log(e);
		}
	}
	@Override
	public void setEnabled(boolean enabled) {
		// All fields first take the requested state, then the first chain turns off fields that
		// the element's kind keeps fixed. Component and toolchain elements keep every field
		// editable.
		nameText.setEnabled(enabled);
		fullNameText.setEnabled(enabled);
		briefText.setEnabled(enabled);
		versionText.setEnabled(enabled);
		descriptionText.setEnabled(enabled);
		imageText.setEnabled(enabled);
		// Each chain stops at the first interface the element implements, so for an element
		// matching several kinds the order of the checks decides the outcome.
		if (item instanceof IdentifiableForDevice) {
			versionText.setEnabled(false);
		} else if (item instanceof IdentifiableForBoard) {
			fullNameText.setEnabled(false);
			versionText.setEnabled(false);
		} else if (item instanceof IdentifiableForComponent) {	
		} else if (item instanceof IdentifiableForExample) {
			fullNameText.setEnabled(false);
			versionText.setEnabled(false);
		} else if (item instanceof IdentifiableForKSDK) {
			fullNameText.setEnabled(false);
		} else if (item instanceof IdentifiableForToolchain) {
		} else if (item instanceof IdentifiableBase) {
			fullNameText.setEnabled(false);
			versionText.setEnabled(false);
		} else if (item instanceof IdentifiableWithDefines) {
			fullNameText.setEnabled(false);
			versionText.setEnabled(false);
		}
		// The second chain adds validators by kind: empty checks on the full name for devices and
		// toolchains, empty checks on the version for components, SDK and toolchain elements, and
		// an SDK name listener on the name for the manifest root.
		if (item instanceof IdentifiableForDevice) {
			fullNameText.addListener(SWT.FocusOut, new EmptyValidatorListener(getPerentContainer()));
			fullNameText.addListener(SWT.Verify, new EmptyValidatorListener(getPerentContainer()));
		} else if (item instanceof IdentifiableForBoard) {
		} else if (item instanceof IdentifiableForComponent) {
			versionText.addListener(SWT.FocusOut, new EmptyValidatorListener(getPerentContainer()));
			versionText.addListener(SWT.Verify, new EmptyValidatorListener(getPerentContainer()));
		} else if (item instanceof IdentifiableForExample) {
		} else if (item instanceof IdentifiableForKSDK) {
			versionText.addListener(SWT.FocusOut, new EmptyValidatorListener(getPerentContainer()));
			versionText.addListener(SWT.Verify, new EmptyValidatorListener(getPerentContainer()));
		} else if (item instanceof IdentifiableForToolchain) {
			fullNameText.addListener(SWT.FocusOut, new EmptyValidatorListener(getPerentContainer()));
			fullNameText.addListener(SWT.Verify, new EmptyValidatorListener(getPerentContainer()));
			versionText.addListener(SWT.FocusOut, new EmptyValidatorListener(getPerentContainer()));
			versionText.addListener(SWT.Verify, new EmptyValidatorListener(getPerentContainer()));
		} else if (item instanceof IdentifiableForManifestRoot ) {
			nameText.addListener(SWT.Verify, new SDKNameChangeListener(getPerentContainer()));
			nameText.addListener(SWT.FocusOut, new SDKNameChangeListener(getPerentContainer()));
		} else if (item instanceof IdentifiableBase) {
		} else if (item instanceof IdentifiableWithDefines) {
		}
		// Nested tables get the same enabled state, but no per-kind rules.
		for (AbstractWidget widget : widgets) {
			widget.setEnabled(enabled);
		}
	}
	@Override
	public void load() {
		// Raised first because filling the fields triggers their modify listeners; store sees the
		// flag and writes nothing back while the old and new values are mixed.
		setDisableCheck(true);
		if (item != null) {
			// Wraps each metadata entry of the element in a MetadataPropertyType, and each define
			// in a DefinePropertyType, and keeps both lists in inputs keyed by that class. Each
			// table then receives the list whose key matches its property class.
			List<AbstractPropertyType> input = new ArrayList<AbstractPropertyType>();
			MetadataSetType metadataSet = factory.getMetadataSet(item);
			for (MetadataType meta : metadataSet.getMetadata()) {
				input.add(new MetadataPropertyType(meta));
			}
			inputs.put(MetadataPropertyType.class, input);
			input = new ArrayList<AbstractPropertyType>();
			DefinesType defineSet = factory.getDefines(item);
			for (DefineType define : defineSet.getDefine()) {
				input.add(new DefinePropertyType(define));
			}
			inputs.put(DefinePropertyType.class, input);
			for (AbstractWidget widget : widgets) {
				widget.setInput(inputs.get(widget.getPropertyClass()));
				widget.initialize();
			}
			loadTextField(nameText,item.getName());
			loadTextField(fullNameText,item.getFullName());
			loadTextField(briefText,item.getBrief());
			loadTextField(versionText,item.getVersion());
			loadTextField(descriptionText,item.getDescription());
			// When the item has no image, the image field is cleared, and the placeholder is shown
			// if one was given.
			if (item.getImage() != null) {
				loadSourceField(imageText, item.getImage());
			} else {
				imageText.setInput(null);
				if (imagePlaceholder != null) {
					imageText.setImage(imagePlaceholder);
				}
			}
		} else {
			// Without an element every field is emptied and the tables are given null input.
			loadTextField(nameText,"");
			loadTextField(fullNameText,"");
			loadTextField(briefText,"");
			loadTextField(versionText,"");
			loadTextField(descriptionText,"");
			loadSourceField(imageText,null);
			for (AbstractWidget widget : widgets) {
				widget.setInput(null);
				widget.initialize();
			}
		}
		// Reapplies the per-kind enable rules for the newly loaded element before edits may be
		// stored again.
		setEnabled(true);
		setDisableCheck(false);
	}
	@Override
	public void store() {
		// Skipped while no element is set or while load is filling the fields.
		if (item != null && !isDisableCheck()) {
			item.setName(nameText.getText());
			item.setFullName(fullNameText.getText());
			item.setBrief(briefText.getText());
			item.setVersion(versionText.getText());
			item.setDescription(descriptionText.getText());
			// The image field's input must be a SourceGeneralType or null for this cast to
			// succeed.
			item.setImage((SourceGeneralType)imageText.getInput());
			factory.setElementId(item,null);
			for (AbstractWidget widget : widgets) {
				// Each table's input is expected to be a list of AbstractPropertyType rows.
				List<AbstractPropertyType> widgetInput = (List<AbstractPropertyType>) widget.getInput();
				// The match uses isAssignableFrom, so a table whose property class is
				// MetadataPropertyType or one of its supertypes takes the metadata branch.
				if (widget.getPropertyClass().isAssignableFrom(MetadataPropertyType.class)) {
					MetadataSetType metadatas = factory.getMetadataSet(item);
					// The element's list is cleared and rebuilt from the table rows through
					// getAdapter, so removed rows vanish and the stored order follows the table.
					metadatas.getMetadata().clear();
					// The loop variable named item shadows the field only inside the loop;
					// getDefines below still receives the edited element.
					for (AbstractPropertyType item : widgetInput) {
						metadatas.getMetadata().add(item.getAdapter(MetadataType.class));						
					}
				} else if (widget.getPropertyClass().isAssignableFrom(DefinePropertyType.class)) {
					DefinesType defines = factory.getDefines(item);
					defines.getDefine().clear();
					for (AbstractPropertyType item : widgetInput) {
						defines.getDefine().add(item.getAdapter(DefineType.class));						
					}					
				}
			}
			// Marks the editor container dirty after every accepted store.
			container.setDirty();
		}
	}
	@Override
	public void setInput(Object input, Object... arguments) {
		// Null or any input that is not an IdentifiableType is ignored, and the current element
		// and fields stay as they are.
		if (input instanceof IdentifiableType) {
			item = (IdentifiableType) input;
			load();
		}
	}
	@Override
	public Object getInput() {
		return item;
	}
	/**
	 * Takes effect only if create runs again, since the constructors build the heading before this
	 * can be called.
	 */
	public void setTitle(String title) {
		this.title = title;
	}
}
