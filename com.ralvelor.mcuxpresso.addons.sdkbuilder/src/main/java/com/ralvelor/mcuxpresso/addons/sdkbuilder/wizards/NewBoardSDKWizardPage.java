/*
 * The page collects the source SDK project, an editable board description and a choice between
 * writing the SDK into a zip file or importing it, and keeps every value in the properties map it
 * shares with the owning wizard. Text and button listeners write into that map and then call
 * dialogChanged, which sets the error message and whether the page is complete. The board widget
 * reports its own problems through addMessage and removeMessage, and those are shown before any
 * ordinary check. The board object enters the map only through store, and load must run after the
 * widgets exist, because initialize writes into containerText.
 */
package com.ralvelor.mcuxpresso.addons.sdkbuilder.wizards;

import com.crt.utils.dialogs.BrowseProjectDialog;
import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.addons.sdkbuilder.Activator;
import com.ralvelor.mcuxpresso.addons.sdkbuilder.Messages;
import com.ralvelor.mcuxpresso.addons.sdkbuilder.editors.IManifestContainer;
import com.ralvelor.mcuxpresso.addons.sdkbuilder.editors.SDKEditor;
import com.ralvelor.mcuxpresso.addons.sdkbuilder.model.ui.IdentifiableWidget;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.BoardType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.Manifest;

import java.util.LinkedHashMap;
import java.util.Map;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.Path;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ScrolledForm;
import org.eclipse.ui.forms.widgets.Section;
import org.eclipse.ui.forms.widgets.TableWrapData;
import org.eclipse.ui.forms.widgets.TableWrapLayout;

/**
 * The wizard page selects the SDK project to export the board from, edits the
 * board data and chooses between exporting into a zip file and importing.
 */

public class NewBoardSDKWizardPage extends WizardPage implements ISDKProjectWizard, IManifestContainer {

    /**
     * Map shared with the owning wizard; this page writes P_PROJECT_NAME, P_SDK_BOARD,
     * P_SDK_BOARD_WIZARD_EXPORT and P_SDK_ZIP_FULLPATH into it.
     */
    private Map<String, Object> properties;
    private Text containerText;
	Button zipRadio;
	Button importRadio;
	private Button browseZipFile;
	private Text sdkZipPath;
    private IStructuredSelection selection;
    /**
     * Board widget messages keyed by their reporter; insertion order is kept, so dialogChanged
     * shows the oldest one, and reporting again under the same key replaces the text without
     * moving it.
     */
    private Map<Object,String> messages = new LinkedHashMap<Object, String>();
	private IdentifiableWidget identifableWidget;

    /**
     * Creates the page storing its input into the given wizard properties.
     */
    public NewBoardSDKWizardPage(Map<String, Object> properties, IStructuredSelection selection) {
        super("wizardBoardPage");
        setTitle(Messages.NewBoardSDKWizardPage_0);
        setDescription(Messages.NewBoardSDKWizardPage_1);
        this.properties = properties;
        this.selection = selection;
    }

	/** {@inheritDoc}
     * @see IDialogPage#createControl(Composite)
     */
    public void createControl(Composite parent) {
        FormToolkit toolkit = new FormToolkit(Display.getDefault());
        ScrolledForm formItem = toolkit.createScrolledForm(parent);
		Composite body = formItem.getBody(); 
		body.setLayout(new TableWrapLayout());
		body.setLayoutData(new TableWrapData(TableWrapData.FILL_GRAB, TableWrapData.FILL_GRAB));
		Composite container = toolkit.createComposite(body);
		
		// The same GridLayout instance is later reused for the output section, so both composites
		// get three unequal columns.
		@SuppressWarnings("null")
		final GridLayout layout = new GridLayout();
		container.setLayout(layout);
		layout.numColumns = 3;
		layout.makeColumnsEqualWidth = false;
		layout.verticalSpacing = 9;
		
		container.setLayoutData(new TableWrapData(TableWrapData.FILL_GRAB, TableWrapData.FILL_GRAB));
		Label label = new Label(container, SWT.NULL);
        label.setText(Messages.NewBoardSDKWizardPage_2);
        containerText = new Text(container, SWT.BORDER | SWT.SINGLE);
        GridData gd = new GridData(GridData.FILL_HORIZONTAL);
        containerText.setLayoutData(gd);
        containerText.setToolTipText(Messages.NewBoardSDKWizardPage_3);
        // Each edit copies the text into P_PROJECT_NAME, so the map always matches the field,
        // including text set by the browse button or by initialize.
        containerText.addModifyListener(new ModifyListener() {
            public void modifyText(ModifyEvent e) {
                properties.put(P_PROJECT_NAME, containerText.getText());
                dialogChanged();
            }
        });
        final Button  btn = new Button(container, SWT.PUSH);
        btn.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false));
        btn.setText(Messages.NewBoardSDKWizardPage_4);
        btn.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent e) {
				BrowseProjectDialog dlg = new BrowseProjectDialog(btn.getDisplay().getActiveShell(), Messages.NewBoardSDKWizardPage_5, Messages.NewBoardSDKWizardPage_6);
                if(dlg.open() == Dialog.OK){
                    // If the dialog returns several projects, each setText overwrites the last, so
                    // only the last result remains.
                    for(Object object : dlg.getResult()){
                        containerText.setText(object.toString());
                    }
                }
                // Validation also runs when the dialog is cancelled, which is harmless because
                // nothing changed.
                dialogChanged();
            }
        });
        // If the board widget can't be built, the error is only logged and the rest of the page is
        // still created.
        try {
        	Image placeHolder = Activator.getDefault().getImage("img.board.default");
			identifableWidget = new IdentifiableWidget(this, body, BoardType.class, placeHolder);
			identifableWidget.setTitle(Messages.NewBoardSDKWizardPage_7);
		} catch (Exception e) {
			Reporter.log(e);
		}
        Section section = toolkit.createSection(body, Section.TITLE_BAR);
        section.setText(Messages.NewBoardSDKWizardPage_8);
		Composite client = toolkit.createComposite(section, SWT.NONE);
		client.setLayout(layout);
		section.setLayoutData(new TableWrapData(TableWrapData.FILL_GRAB, TableWrapData.FILL_GRAB));
		section.setClient(client);
		// Both radios sit in the same composite, so SWT keeps them mutually exclusive; zip is
		// selected first, matching the export flag that initialize sets to true.
		zipRadio = new Button(client, SWT.RADIO);
		zipRadio.setText(Messages.NewBoardSDKWizardPage_9);
		zipRadio.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false));
		zipRadio.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(@SuppressWarnings("unused") SelectionEvent e) {
				updateZipFileEntry();
			}
		});
		zipRadio.setSelection(true);
		// Read-only, so the path can only come from the save dialog below.
		sdkZipPath = new Text(client, SWT.BORDER | SWT.READ_ONLY);
		sdkZipPath.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		browseZipFile = new Button(client, SWT.PUSH);
		browseZipFile.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false));
		browseZipFile.setText(Messages.NewBoardSDKWizardPage_15);
		browseZipFile.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(@SuppressWarnings("unused") SelectionEvent e) { 
				FileDialog dialog = new FileDialog (browseZipFile.getDisplay().getActiveShell(), SWT.SAVE);
				dialog.setFilterExtensions (new String [] {"*.zip"}); //$NON-NLS-1$
				String filename = sdkZipPath.getText();
				// With no path chosen yet, a name is suggested from the board stored in the map,
				// for example a board named "myboard" gives "SDK_2.x_myboard.zip"; if no board was
				// stored yet, the dialog opens with an empty name.
				if(filename.isEmpty()){
					BoardType board = (BoardType)properties.get(P_SDK_BOARD);
					if(board != null){
						filename = "SDK_2.x_" + board.getName() + ".zip";
					}
				}
				dialog.setFileName (filename);
				String selected = dialog.open();
				// A cancelled dialog returns null and leaves both the map and the field unchanged.
				if(selected != null && !selected.isEmpty()) {
					properties.put(P_SDK_ZIP_FULLPATH, selected);
					sdkZipPath.setText(selected);
					dialogChanged();
				}
			}
		});
		importRadio = new Button(client, SWT.RADIO);
        GridData gridData = new GridData(SWT.FILL, SWT.LEFT, false, false);
        // Spanning all three columns puts the import radio on its own row below the zip row.
        gridData.horizontalSpan = 3;
		importRadio.setLayoutData(gridData);
		importRadio.setText(Messages.NewBoardSDKWizardPage_10);
		importRadio.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(@SuppressWarnings("unused") SelectionEvent e) {
				updateZipFileEntry();
			}
		});
		importRadio.setSelection(false);
        
        // load comes before the first dialogChanged so that the project taken from the selection
        // and the default board are in place when the page is first validated.
        load();
        dialogChanged();
        setControl(formItem);
        //dirty hack to get transparent background
		body.setBackground(containerText.getBackground());
    }
    
    /**
     * Tests if the current workbench selection is a suitable container to use.
     */
    private void initialize() {
        if (selection != null) {
            @SuppressWarnings("unchecked")
            IStructuredSelection sel = selection;
            // Only the first selected element counts; anything that is not a project leaves the
            // field empty, and the page then reports a missing project name.
            Object element = sel.getFirstElement();
            if(element instanceof IProject) {
                containerText.setText(((IProject)element).getName());
            }
        }
        // Export starts as true to match the zip radio selected by default.
        properties.put(P_SDK_BOARD_WIZARD_EXPORT, true);
    }

    /**
     * Validates the page input and updates the status.
     */
    private void dialogChanged() {
        // A pending board widget message takes precedence over every other check, so the page
        // stays incomplete until the widget clears it.
        if(!messages.isEmpty()) {
            updateStatus(messages.values().iterator().next());
            return;
        }
        IResource container = ResourcesPlugin.getWorkspace().getRoot().findMember(new Path(getContainerName()));
        // The empty-name check comes after the lookup, so an empty field gets its own message
        // rather than the not-found one.
        if (getContainerName().length() == 0) {
        	updateStatus(Messages.NewBoardSDKWizardPage_11);
            return;
        }
        if (container == null || !(container.exists())) {
            updateStatus(Messages.NewBoardSDKWizardPage_12);
            return;
        }
        if(!isSDKProject(container)){
        	updateStatus(Messages.NewBoardSDKWizardPage_13);
            return;
        }
        // Only zip mode needs a target path; in import mode an empty path is accepted.
        if(zipRadio.getSelection() && sdkZipPath.getText().isEmpty()){
        	updateStatus(Messages.NewBoardSDKWizardPage_19);
            return;
        }
        updateStatus(null);
    }

    /**
     * @param container Resource whose project is tested
     * @return true if the project has the SDK nature
     */
    private boolean isSDKProject(IResource container) {
        IProject project = container.getProject();
        try {
            // hasNature throws CoreException for a project that is missing or closed, and that
            // case counts as not an SDK project.
            return project.hasNature("com.ralvelor.mcuxpresso.core.datamodels.sdkNature");
        } catch (CoreException e) {
            return false;
        }
    }

    /**
     * Updates the status line and the page completeness.
     * @param message Error message to display
     */
    private void updateStatus(String message) {
        setErrorMessage(message);
        // The page is complete exactly when no error message is set.
        setPageComplete(message == null);
    }

    /**
     * @return Name of container as selected by user
     */
    private String getContainerName() {
        return containerText.getText();
    }

	/**
	 * The page has no editor, manifest or managed form, so these container methods return null.
	 */
	public SDKEditor getEditor() {
		return null;
	}

	public Manifest getManifest() {
		return null;
	}

	/**
	 * Only the key and text are kept; data, type and control are ignored, and each change
	 * revalidates the page.
	 */
	public void addMessage(Object key, String messageText, Object data, int type, Control control) {
		messages.put(key, messageText);
		updateMessages();				
	}

	public void removeMessage(Object key, @SuppressWarnings("unused") Control control) {
		messages.remove(key);
		updateMessages();				

	}

	public void store() {
		// Copies the widget's current board into P_SDK_BOARD, where the wizard reads it when
		// finishing.
		properties.put(P_SDK_BOARD, identifableWidget.getInput());
	}

	public void load() {
		initialize();
		// A new default board built from message texts replaces whatever the widget showed before.
		BoardType board = new BoardType();
		board.setName(Messages.NewBoardSDKWizardPage_14);
		board.setBrief(Messages.NewBoardSDKWizardPage_16);
		board.setVersion(Messages.NewBoardSDKWizardPage_17);
		board.setDescription(Messages.NewBoardSDKWizardPage_18);
		identifableWidget.setInput(board);
		identifableWidget.load();
	}

	/**
	 * Returning false leaves the board widget's checks switched on.
	 */
	public boolean isDisableCheck() {
		return false;
	}

	/**
	 * Editing the board marks nothing dirty, because the page has no editor to save.
	 */
	public void setDirty() {
	}

	public void removeAllMessages() {
		messages.clear();
		updateMessages();
	}

	public IManagedForm getForm() {
		return null;
	}

	/**
	 * Refreshes the status after the board widget messages changed; dialogChanged shows a widget
	 * message first and runs ordinary validation only when none are left.
	 */
	private void updateMessages() {
		// Widget message changes go through the same validation as ordinary input.
		dialogChanged();
	}

	public void validate() {
		dialogChanged();
		
	}
	
	private void updateZipFileEntry(){
		// The zip radio state becomes the export flag, enables or disables the path controls, and
		// revalidates, so switching to import clears a missing-path error.
		boolean zipSelected = zipRadio.getSelection();
		properties.put(P_SDK_BOARD_WIZARD_EXPORT, zipSelected);
		sdkZipPath.setEnabled(zipSelected);
		browseZipFile.setEnabled(zipSelected);
		dialogChanged();		
	}	
}
