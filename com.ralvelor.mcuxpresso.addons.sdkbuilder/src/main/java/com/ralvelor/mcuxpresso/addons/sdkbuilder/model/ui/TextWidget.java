/*
 * Shows a component's package base path in a disabled text field, with a toolbar button that opens
 * a folder picker to fill it in. setInput binds a ComponentType and calls load, which fills the
 * field (defaulting to "./") while checks are disabled and then fires a Verify event through
 * validate. Picking a folder writes its path into the field and fires FocusOut so that field's
 * listeners react. store copies the text back into the component unless checks are disabled, and
 * marks the container dirty. Because notifyListeners is overridden, events sent to this widget
 * reach the inner text field's listeners.
 */
package com.ralvelor.mcuxpresso.addons.sdkbuilder.model.ui;

import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.addons.sdkbuilder.Activator;
import com.ralvelor.mcuxpresso.addons.sdkbuilder.Messages;
import com.ralvelor.mcuxpresso.addons.sdkbuilder.editors.IManifestContainer;
import com.ralvelor.mcuxpresso.addons.sdkbuilder.model.ui.listeners.EmptyValidatorListener;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ComponentType;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.ui.dialogs.ElementTreeSelectionDialog;
import org.eclipse.ui.dialogs.ISelectionStatusValidator;
import org.eclipse.ui.forms.widgets.TableWrapData;
import org.eclipse.ui.ide.ResourceUtil;
import org.eclipse.ui.model.BaseWorkbenchContentProvider;
import org.eclipse.ui.model.WorkbenchLabelProvider;

public class TextWidget extends AbstractWidget {
	
	/**
	 * Disabled for typing, so its text changes only through load or the folder picker.
	 */
	private Text packageBasePathText;
	private ComponentType component;
	private ToolItem toolWS;

	public TextWidget(Composite parent, IManifestContainer container, Class type) throws Exception {
		super(parent, SWT.NONE, container, type);
		create();
	}

	@Override
	public void create() throws Exception {
		this.setLayout(createGridLayout(3, false, 0));
		this.setLayoutData(new TableWrapData(TableWrapData.FILL_GRAB, TableWrapData.FILL_GRAB));
		
		// The EmptyValidatorListener reports an error on this field when it is empty.
		packageBasePathText = createTextField(Messages.TextWidget_0, Messages.TextWidget_1, this, new EmptyValidatorListener(getPerentContainer()));
		packageBasePathText.setEnabled(false);
		this.toolWS = createTool(null, Activator.getDefault().getImage("img.widget.open"), this);
		toolWS.setToolTipText(Messages.TextWidgetToolTip);
		toolWS.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				IProject container = null;
				try {
					// If there is no editor or its input is not a workspace file, the exception is
					// logged and container stays null, so the dialog falls back to the workspace
					// root.
					container = ResourceUtil.getFile(getEditor().getEditorInput()).getProject();
				} catch (Exception e1) {
					Reporter.log(e1);
				}
				ElementTreeSelectionDialog dialog = new ElementTreeSelectionDialog(Display.getDefault().getActiveShell(),
						new WorkbenchLabelProvider(), new BaseWorkbenchContentProvider());
				dialog.setTitle(Messages.TextWidget_2);
				dialog.setMessage(Messages.TextWidget_3);
				// OK is enabled only when exactly one project or folder is selected. Anything else
				// shows an error status.
				dialog.setValidator(new ISelectionStatusValidator() {
					public IStatus validate(Object[] selection) {
						if(selection != null && selection.length == 1 && selection[0] instanceof IContainer) {
							return new Status(IStatus.OK, "com.ralvelor.mcuxpresso.addons.sdkbuilder", Messages.TextWidgetSelected + selection[0]);
						}
						return new Status(IStatus.ERROR, "com.ralvelor.mcuxpresso.addons.sdkbuilder", Messages.TextWidgetSelection);
					}
				});
				// Keeps only containers in the tree, so files never appear as choices.
				dialog.addFilter(new ViewerFilter() {
					public boolean select(Viewer viewer, Object parentElement, Object element) {
						if(element instanceof IContainer)
							return true;
						return false;
					}
				});
                if(container != null) {
                	dialog.setInput(container);
                } else {
                	dialog.setInput(ResourcesPlugin.getWorkspace().getRoot());	
                }
				dialog.setAllowMultiple(false);
				dialog.setBlockOnOpen(true);
				dialog.open();
				Object result = dialog.getFirstResult();
				if(result != null && result instanceof IContainer) {
					try {
						IContainer folder = (IContainer)result;
						// Inside an editor the path is relative to the project, for example
						// "src/drivers". Otherwise it is the full workspace path with the project
						// name, for example "/proj/src/drivers". toPortableString always uses '/'
						// separators.
						if(getEditor() != null) {
							packageBasePathText.setText(folder.getProjectRelativePath().toPortableString());
						} else {
							packageBasePathText.setText(folder.getFullPath().toPortableString());
						}
						// setText does not produce focus events, so FocusOut is sent by hand to
						// run the listeners that react when the user leaves the field.
						packageBasePathText.notifyListeners(SWT.FocusOut, new Event());
					} catch (Exception e1) {
						Reporter.log(e1);
					}
				}
			}
		});
	}
	
	@Override
	public void load() {
		// The flag makes store() skip writing while the field is filled programmatically, and it
		// stays set through validate().
		this.setDisableCheck(true);
		// load dereferences component, so it must be called only after setInput has bound one.
		if(component.getPackageBasePath() != null) {
			loadTextField(this.packageBasePathText, component.getPackageBasePath());
		} else {
			loadTextField(this.packageBasePathText, "./");
		}
		validate();
		setEnabled(true);
		setDisableCheck(false);
	}

	@Override
	public void store() {
		// Writes only when a component is bound and checks are not disabled. The container is
		// still marked dirty in either case.
		if(component != null && !isDisableCheck()) {
			component.setPackageBasePath(packageBasePathText.getText());
		}
		this.container.setDirty();
	}

	@Override
	public void setInput(Object input, Object... arguments) {
		if(input instanceof ComponentType) {
			this.component = (ComponentType)input;
			load();
		}
	}

	@Override
	public Object getInput() {
		return component;
	}

	@Override
	public void validate() {
		// Through the notifyListeners override below, the Verify event goes to the text field's
		// listeners.
		notifyListeners(SWT.Verify, new Event());
	}

	public void addModifyListener(ModifyListener modifyListener) {
		packageBasePathText.addModifyListener(modifyListener);
	}
	
	/**
	 * Redirects every notification meant for this composite to the inner text field, where the
	 * listeners are registered.
	 */
	@Override
	public void notifyListeners(int eventType, Event event) {
		packageBasePathText.notifyListeners(eventType, event);
	}
}
