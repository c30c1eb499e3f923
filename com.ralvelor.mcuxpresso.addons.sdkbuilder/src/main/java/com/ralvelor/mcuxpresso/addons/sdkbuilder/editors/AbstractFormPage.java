/*
 * Base for the SDK editor's form pages and for each page's IManifestContainer role. The
 * constructor takes the editor's manifest once. When the editor input resolves to a workspace
 * file, it also builds an SDKDataFactory for that file's project. createFormContent sets up the
 * heading and the one-column body in client, and subclasses build their sections into that body
 * with createSection. Message calls go to the managed form's message manager. Dirty marks go to
 * the editor, and the disable-check flag lets a subclass suppress store while it loads its
 * widgets.
 */
package com.ralvelor.mcuxpresso.addons.sdkbuilder.editors;

import com.ralvelor.mcuxpresso.addons.sdkbuilder.model.ManifestFactory;
import com.ralvelor.mcuxpresso.addons.sdkbuilder.model.SDKDataFactory;
import com.ralvelor.mcuxpresso.addons.sdkbuilder.model.ui.AbstractWidget;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.Manifest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.resources.IFile;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.editor.FormPage;
import org.eclipse.ui.forms.widgets.ExpandableComposite;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ScrolledForm;
import org.eclipse.ui.forms.widgets.Section;
import org.eclipse.ui.forms.widgets.TableWrapData;
import org.eclipse.ui.ide.ResourceUtil;

/**
 * A page of the SDK editor: a scrolled form whose body ({@link #client}) holds the page's widgets,
 * each editing one kind of property of the editor's manifest.
 */
public abstract class AbstractFormPage extends FormPage implements IManifestContainer {

	/**
	 * The owning editor, used for the manifest, for dirty marks and for page updates.
	 */
	protected SDKEditor editor;
	/** The body of the form, laid out in one column */
	protected Composite client;
	/**
	 * Each page has its own factory instance; the shown code keeps no state in it between pages.
	 */
	protected ManifestFactory factory = new ManifestFactory();
	/**
	 * Null when the editor input is not a workspace file, so subclasses must check it before use.
	 */
	protected SDKDataFactory sdkFactory;
	/**
	 * The editor's manifest object as it was at construction; pages edit this object in place.
	 */
	protected Manifest manifest;
	/** The widgets' inputs, by the property class of the widget */
	protected Map<Class, Object> inputs = new HashMap<Class, Object>();
	protected List<AbstractWidget> widgets = new ArrayList<AbstractWidget>();

	private final String header;
	private final Image image;
	/**
	 * Kept true by subclasses while their widgets load, so changes fired during loading are not
	 * written back.
	 */
	private boolean disableCheck = false;

	public AbstractFormPage(SDKEditor editor, String id, String title, String header, Image image) {
		super(editor, id, title);
		this.editor = editor;
		this.header = header;
		this.image = image;
		this.manifest = editor.getManifest();
		// The lookup returns null for input outside the workspace, and sdkFactory then stays null.
		IFile file = ResourceUtil.getFile(editor.getEditorInput());
		if (file != null) {
			sdkFactory = new SDKDataFactory(file.getProject(), manifest);
		}
	}

	@Override
	protected void createFormContent(IManagedForm managedForm) {
		ScrolledForm form = managedForm.getForm();
		form.setText(header);
		form.setImage(image);
		managedForm.getToolkit().decorateFormHeading(form.getForm());
		// client stays null until the form content is created, so createSection and anything that
		// uses client must run after this method.
		client = form.getBody();
		client.setLayout(AbstractWidget.createTableWrapLayout(1, true, 0));
	}

	/**
	 * @param expanded whether the section starts expanded (it can be collapsed)
	 * @return a section with the title and description, whose client is a composite laid out in
	 *         one column
	 */
	protected Section createSection(Composite parent, String title, String description, boolean expanded) {
		// The managed form exists only once the page's part control is created, so this method
		// cannot be called earlier.
		FormToolkit toolkit = getManagedForm().getToolkit();
		// The twistie lets the user collapse the section. The description flag is added only when
		// there is text, so a null description gives a section with no description row.
		int style = ExpandableComposite.TITLE_BAR | ExpandableComposite.TWISTIE
				| (expanded ? ExpandableComposite.EXPANDED : 0) | (description != null ? Section.DESCRIPTION : 0);
		Section section = toolkit.createSection(parent, style);
		section.setText(title);
		if (description != null) {
			section.setDescription(description);
		}
		// FILL_GRAB in both directions makes the section take the full width and the spare height
		// of the one-column body.
		section.setLayoutData(new TableWrapData(TableWrapData.FILL_GRAB, TableWrapData.FILL_GRAB));
		Composite sectionClient = toolkit.createComposite(section, SWT.NONE);
		sectionClient.setLayout(AbstractWidget.createTableWrapLayout(1, true, 0));
		section.setClient(sectionClient);
		return section;
	}

	@Override
	public IManagedForm getForm() {
		return getManagedForm();
	}

	@Override
	public SDKEditor getEditor() {
		return editor;
	}

	@Override
	public Manifest getManifest() {
		return manifest;
	}

	@Override
	public void addMessage(Object key, String message, Object data, int type, Control control) {
		getManagedForm().getMessageManager().addMessage(key, message, data, type, control);
	}

	@Override
	public void removeMessage(Object key, Control control) {
		getManagedForm().getMessageManager().removeMessage(key, control);
	}

	@Override
	public void removeAllMessages() {
		getManagedForm().getMessageManager().removeAllMessages();
	}

	@Override
	public void setDirty() {
		editor.setDirty();
	}

	public void setDisabledCheck(boolean disableCheck) {
		this.disableCheck = disableCheck;
	}

	@Override
	public boolean isDisableCheck() {
		return disableCheck;
	}

	/**
	 * @return whether the form shows an error
	 */
	public boolean hasErrors() {
		// The first check keeps a page whose form was never created from failing, and such a page
		// counts as having no errors.
		return getManagedForm() != null && getManagedForm().getForm().getMessageType() == IMessageProvider.ERROR;
	}

	/**
	 * Builds the widgets' inputs ({@link #inputs}) from the manifest.
	 */
	public abstract void loadModel();
}
