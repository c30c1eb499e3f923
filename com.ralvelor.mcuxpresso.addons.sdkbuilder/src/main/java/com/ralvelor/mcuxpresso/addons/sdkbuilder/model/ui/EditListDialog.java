/*
 * Shows a form dialog for editing one property row taken from a selection. The constructor takes
 * the selected property, makes a working copy with getClone, and copies each column value into it.
 * createFormContent builds the widgets for each column, plus an optional identifiable panel and an
 * optional panel specific to the property, and then calls load to fill them. Messages sent through
 * addMessage are sorted by type, and any error-type key keeps OK disabled. save commits the widget
 * values into the working copy, then writes every column back into the selected property.
 */
package com.ralvelor.mcuxpresso.addons.sdkbuilder.model.ui;

import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.addons.sdkbuilder.Messages;
import com.ralvelor.mcuxpresso.addons.sdkbuilder.editors.IManifestContainer;
import com.ralvelor.mcuxpresso.addons.sdkbuilder.editors.SDKEditor;
import com.ralvelor.mcuxpresso.addons.sdkbuilder.model.properties.AbstractPropertyType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.IdentifiableType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.Manifest;
import com.ralvelor.mcuxpresso.ide.theme.manager.ThemeManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.forms.FormDialog;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.widgets.FormToolkit;

public class EditListDialog extends FormDialog implements IManifestContainer{

	private String title;
	private List<String> columns = new ArrayList<>();
	private PropertiesWidget properties;
	private AbstractPropertyType property;
	/**
	 * Maps a column index to its value for the columns that skipDialogColumn does not skip; the
	 * keys use the same indexes as getValue/setValue, so they can have gaps.
	 */
	private Map<Integer,Object> values=new HashMap<>();
	private Map<Integer, Control> widgets=new HashMap<>();
	/**
	 * Filled by the property's own buildUI; loaded, validated and committed alongside
	 * values/widgets.
	 */
	private Map<Integer,Object> specificValues=new HashMap<>();
	private Map<Integer, Control> specificWidgets=new HashMap<>();
	/**
	 * Message keys grouped by type; enableCommit looks only at errors, so infos and warnings never
	 * block OK.
	 */
	private List<Object> errors=new ArrayList<>();
	private List<Object> infos=new ArrayList<>();
	private List<Object> warnings=new ArrayList<>();
	private IManagedForm form;
	/**
	 * Working copy that the widgets edit; property, the selected original, is written only by
	 * save.
	 */
	private AbstractPropertyType internal;
	private IdentifiableWidget identifiableWidget;
	private boolean disableCheck;

	@Override
	public IManagedForm getForm(){
		return form;
	}

	/**
	 * The selection must be an IStructuredSelection whose first element is an
	 * AbstractPropertyType, otherwise the casts throw ClassCastException.
	 */
	public EditListDialog(Shell parentShell,String title,ISelection selection,PropertiesWidget properties) {
		super(parentShell);
		this.title=title;
		this.property=(AbstractPropertyType) ((IStructuredSelection)selection).getFirstElement();
		internal=property.getClone();
		internal.setData(properties.getArguments());
		internal.setManifest(properties.getManifest());
		this.columns.addAll(internal.getColumns());
		this.properties=properties;
		internal.setSDKFactory(properties.getSdkFactory());
		// Example: with three columns where column 1 is skipped, internal receives all three
		// values but values holds only keys 0 and 2.
		for(int i=0;i<internal.getColumns().size();i++) {
			Object value = property.getValue(i);
			internal.setValue(value,i);
			if (!internal.skipDialogColumn(internal.getColumns().get(i)))
				values.put(i, value);

		}
		setHelpAvailable(false);
	}

	@Override
	protected void createFormContent(IManagedForm form) {
		super.createFormContent(form);
		this.form=form;
		FormToolkit toolkit=form.getToolkit();
		toolkit.paintBordersFor(form.getForm());		
		ThemeManager tm = ThemeManager.getInstance();		
		toolkit.setBackground(tm.getColor("com.ralvelor.mcuxpresso.sdk.editor.colors.propertyEditorHeaderBackground"));		
        form.getForm().getForm().setBackground(tm.getColor("com.ralvelor.mcuxpresso.sdk.editor.colors.propertyEditorHeaderBackground"));
        form.getForm().getForm().getHead().setForeground(tm.getColor("com.ralvelor.mcuxpresso.sdk.editor.colors.propertyEditorHeaderForeground"));	
		form.getForm().setText(title);
		// Lets the form header refresh by itself as messages are added or removed.
		form.getMessageManager().setAutoUpdate(true);
		Composite mainParent=form.getForm().getBody();
		// Two grid columns, so the identifiable panel and the sash each set horizontalSpan 2 to
		// take the full width.
		mainParent.setLayout(new GridLayout(2, false));
		mainParent.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		// If building the identifiable panel throws, the error is logged and identifiableWidget
		// stays null, so load and loadIdentifiable skip it.
		if(internal.needsIdentifiable()) {
			try {
				Composite parent=form.getToolkit().createComposite(mainParent);
				parent.setLayout(AbstractWidget.createTableWrapLayout(1, false,0));
				GridData gd=new GridData(SWT.FILL, SWT.FILL, true, true);
				gd.horizontalSpan=2;
				parent.setLayoutData(gd);
				identifiableWidget=new IdentifiableWidget(this,parent,properties.getPropertyClass());
			} catch (Exception e) {
				Reporter.log(e);
			}
		}
		SashForm sashForm=new SashForm(mainParent, SWT.NONE);
		sashForm.setLayout(AbstractWidget.createGridLayout(1, false,0));
		GridData gd=new GridData(SWT.FILL, SWT.FILL, true, true);
		gd.horizontalSpan=2;
		sashForm.setLayoutData(gd);
		form.getToolkit().adapt(sashForm);
		Composite parent=form.getToolkit().createComposite(sashForm);
		parent.setLayout(AbstractWidget.createGridLayout(internal.editorColumns(), false,0));		
		parent.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		Composite specificParent=null;
		// The weights array must match the number of sash children: {1,2} gives the generic panel
		// a third of the width when a specific panel exists, {1} otherwise.
		if(internal.needSpecificUI()) {
			specificParent=form.getToolkit().createComposite(sashForm);
			specificParent.setLayout(AbstractWidget.createGridLayout(1, false,0));		
			specificParent.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));	
			sashForm.setWeights(new int[] {1,2});
		}
		else {
			sashForm.setWeights(new int[] {1});
		}
		// Creates one control per entry into widgets, keyed like values, so load, validate and
		// commit can pair them by index.
		AbstractWidget.updateControls(parent, internal, this, widgets, values);
		if(internal.needSpecificUI()&&specificParent!=null) {
			internal.buildUI(specificParent,specificValues,specificWidgets,form.getToolkit(),this);
		}
		// Runs last because it needs the widgets built above.
		load();
	}


	/**
	 * Reloads only the identifiable panel, the same first step as load, without touching the
	 * column widgets.
	 */
	public void loadIdentifiable() {
		if(identifiableWidget!=null) {
			identifiableWidget.setInput(internal.getAdapter(IdentifiableType.class));
			identifiableWidget.initialize();
		}
	}

	@Override
	public void load() {
		if(identifiableWidget!=null) {
			identifiableWidget.setInput(internal.getAdapter(IdentifiableType.class));
			identifiableWidget.initialize();
		}
		AbstractWidget.loadMap(values, widgets, properties, internal);
		AbstractWidget.loadMap(specificValues, specificWidgets, properties, internal);
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		super.createButtonsForButtonBar(parent);
		// Validation runs once the buttons exist; any messages it raises reach enableCommit, which
		// can then set the OK button.
		validate();
	}

	@Override
	public void validate() {
		AbstractWidget.notifyMap(values, widgets);
		AbstractWidget.notifyMap(specificValues, specificWidgets);
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		getShell().setText(Messages.EditListDialog_0);
		GridData gd=new GridData(SWT.FILL, SWT.FILL, true, true);
		// Keeps the dialog area at least 500 pixels wide.
		gd.minimumWidth=500;
		parent.setLayoutData(gd);
		return super.createDialogArea(parent);
	}

	public void commit(AbstractPropertyType property) {
		AbstractWidget.commitMap(property,values, widgets);
		AbstractWidget.commitMap(property,specificValues, specificWidgets);
	}

	/**
	 * getButton(OK) is null until the button bar is built, so calls made earlier, from
	 * createFormContent, change nothing; createButtonBar calls this again afterwards.
	 */
	public void enableCommit() {
		if(getButton(OK)!=null) {
			getButton(OK).setEnabled(errors.isEmpty());
		}
	}
	
	@Override
	protected Control createButtonBar(Composite parent) {
		Control ret = super.createButtonBar(parent);
		enableCommit();
		return ret;
	}

	/**
	 * Commits the widgets into internal, then copies each column by index into the selected
	 * property; example: columns 0..2 set property values 0, 1 and 2 from internal.
	 */
	public AbstractPropertyType save() {
		commit();
		for(int i=0;i<internal.getColumns().size();i++) {
			Object o=internal.getValue(i);
			property.setValue(o, i);
		}
		return property;
	}

	/**
	 * Returns the working copy, not the selected property.
	 */
	public AbstractPropertyType commit() {
		commit(internal);
		return internal;
	}

	@Override
	public SDKEditor getEditor() {
		return properties.getEditor();
	}

	@Override
	public Manifest getManifest() {
		return getEditor().getManifest();
	}

	/**
	 * Every type other than INFORMATION and WARNING, including NONE and ERROR, is counted as an
	 * error and disables OK; adding the same key twice stores it twice.
	 */
	@Override
	public void addMessage(Object key, String messageText, Object data, int messageType, Control control) {
		form.getMessageManager().addMessage(key, messageText, data, messageType, control);
		if(messageType==IMessageProvider.INFORMATION) {
			infos.add(key);
		}
		else if(messageType==IMessageProvider.WARNING) {
			warnings.add(key);
		}
		else {
			errors.add(key);
		}
		enableCommit();
	}

	@Override
	public void removeMessage(Object key, Control control) {
		// List.remove drops one occurrence of the key from each list, then OK is re-evaluated.
		form.getMessageManager().removeMessage(key, control);
		infos.remove(key);
		warnings.remove(key);
		errors.remove(key);
		enableCommit();
	}

	@Override
	public void setDirty() {
		// do nothing
	}

	@Override
	public void store() {
		// Commits only into the working copy; the selected property changes only through save.
		commit();
	}

	@Override
	public boolean isDisableCheck() {
		return disableCheck;
	}

	public void setDisableCheck(boolean disableCheck) {
		this.disableCheck=disableCheck;
	}

	/**
	 * Clearing errors here re-enables OK once the button exists.
	 */
	@Override
	public void removeAllMessages() {
		getForm().getMessageManager().removeAllMessages();
		infos.clear();
		warnings.clear();
		errors.clear();
		enableCommit();
	}

}
