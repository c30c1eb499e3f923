/*
 * Edits a board example element. Name, brief and category are text columns, and a fourth column
 * holds the external source descriptor, which has its own editor. buildUI places an
 * ExternalExampleWidget, fed with the descriptor wrapped in an ExternalPropertyType, beside a
 * button that generates the example XML through the SDK factory and a checkbox whose state is
 * passed to that call. Choosing a project in the widget renames the example after the project,
 * regenerates its id and extends the source path with category and name. The board for generation
 * is the first BoardType found among the arguments.
 */
package com.ralvelor.mcuxpresso.addons.sdkbuilder.model.properties;

import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.addons.sdkbuilder.Messages;
import com.ralvelor.mcuxpresso.addons.sdkbuilder.editors.IManifestContainer;
import com.ralvelor.mcuxpresso.addons.sdkbuilder.model.ui.EditListDialog;
import com.ralvelor.mcuxpresso.addons.sdkbuilder.model.ui.ExternalExampleWidget;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.BoardType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ExampleType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.SourceGeneralType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.SourceType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 * Editor property type class for ExampleType.<br>
 *  It provides all necessary information for property table editor.
 */
public class ExamplePropertyType extends AbstractPropertyType {
	
	/**
	 * internal element
	 */
	private ExampleType element = null;

	/**
	 * Labels of the columns offered in the edit dialog; skipDialogColumn hides every column whose
	 * label is missing here.
	 */
	private String[] DIALOG_COLUMNS;
	
	/**
	 * Created at the end of buildUI, after the create button's listener is registered; this works
	 * because the listener reads it only when the button is clicked.
	 */
	private Button ignoreButton;
	
	/**
	 * Constructor
	 */
	public ExamplePropertyType() {
		// A new example starts with an empty name.
		element = factory.createExample("");
		init();		
	}
	
	/**
	 * Constructor
	 * @param example is an element to be "edited"
	 */
	public ExamplePropertyType(ExampleType example) {
		element = example;
		init();
	}

	@Override
	protected void init() {
		COLUMNS = new String[] {Messages.ExamplePropertyType_1, Messages.ExamplePropertyType_3, 
				Messages.ExamplePropertyType_4, Messages.ExamplePropertyType_5};
		
		// columns shown in the edit dialog
		DIALOG_COLUMNS = new String[] {Messages.ExamplePropertyType_6, Messages.ExamplePropertyType_7};

		TOOLTIPS = new String[] {Messages.ExamplePropertyType_8, Messages.ExamplePropertyType_10, 
				Messages.ExamplePropertyType_11, Messages.ExamplePropertyType_12};
		
		setInternal(element);
	}

	@Override
	public List<Object> getPossibleValues(int column) {
		switch (column) {
		case 0:
		case 1:
		case 2:
			return null;
		case 3:
			// The choices for column 3 are the paths of the element's sources, collected into a
			// new list on each call.
			List<Object> sources = new ArrayList<Object>();
			for (SourceType source : element.getSource())
				sources.add(source.getPath());
			return sources;			
		}
		return null;
	}

	@Override
	public Object getValue(int column) {
		switch (column) {
		case 0:
			return element.getName();
		case 1:
			return element.getBrief();
		case 2:
			return element.getCategory();
		case 3:
			if (element.getExternal() != null)
				return element.getExternal();
			break;
		}
		
		return null;
	}

	@Override
	public WidgetType getType(int column) {
		switch (column) {
		case 0:
			return WidgetType.TYPE_TEXT;
		case 1:
			return WidgetType.TYPE_TEXT;
		case 2:
			return WidgetType.TYPE_TEXT;
		case 3:
			// Column 3 has no standard widget. buildUI registers its widget at COLUMNS.length-1,
			// which is this index.
			return WidgetType.TYPE_SPECIFIC;
		}
		return WidgetType.TYPE_TEXT;
	}


	@Override
	public void isValid(Object value, int column) throws Exception {
		switch (column) {
		case 0:
			if (!(value instanceof String) || ((String)value).isEmpty()) 
				throw new Exception(Messages.ExamplePropertyType_13);
			break;
		case 2:
			if (!(value instanceof String) || ((String)value).isEmpty()) 
				throw new Exception(Messages.ExamplePropertyType_14);
			break;
		case 3:
			// Column 3 ignores the passed value and checks the element's current external
			// descriptor through a SourcesPropertyType that gets the same SDK factory, manifest
			// and arguments; a missing descriptor is an error.
			if (element.getExternal() != null) {
				SourcesPropertyType property = new SourcesPropertyType(element.getExternal());
				property.setSDKFactory(getSdkFactory());
				property.setManifest(manifest);
				property.setData(arguments);
				property.isValid();
			}
			else
				throw new Exception(Messages.ExamplePropertyType_15);
			break;
		}
	}

	@Override
	public void setValue(Object value, int column) {
		switch (column) {
		case 0:
			element.setName(value.toString());
			// Renaming regenerates the element id from the new name.
			factory.setElementId(element, null);
			break;
		case 1:
			element.setBrief(value.toString());
			break;
		case 2:
			// A null category is ignored, so the previous category stays.
			if (value != null)
				element.setCategory(value.toString());
			break;
		case 3:
			// the UI delivers a list with a single item
			if (value instanceof List) {
				if (!((List<?>)value).isEmpty()) {
					Object item = ((List<?>)value).get(0);
					setValue(item, column);
				}				
			}			
			else if (value instanceof SourceType) 
				element.setExternal((SourceGeneralType)value);
			break;
		}
		
	}

	
	@Override
	public Class getPossibleValueClass(int column) {
		switch (column) {
		case 0:
		case 1:
		case 2:
		case 3:
			// All four columns report SourceGeneralType as their value class.
			return SourceGeneralType.class;
		}
		return null;
	}

	
	@Override
	public boolean needsIdentifiable() {
		return true;
	}

	@Override
	public boolean skipDialogColumn(String column) {
		boolean skip = true;
		for (String c : DIALOG_COLUMNS) {
			if (c.equals(column)) {
				skip = false;
				break;
			}
		}
		return skip;
	}

	@Override
	public boolean needSpecificUI() {
		return true;
	}

	@Override
	public void buildUI(Composite parent, Map<Integer, Object> values, Map<Integer, Control> widgets, final FormToolkit toolkit,
			IManifestContainer container) {
		// Any exception while building the UI is only logged, which can leave a partly built UI.
		try {
			List<AbstractPropertyType> input = new ArrayList<AbstractPropertyType>();
			// The table input holds one ExternalPropertyType when an external descriptor exists
			// and is empty otherwise.
			if (element.getExternal() != null) {
				ExternalPropertyType property = new ExternalPropertyType(element.getExternal());
				property.setSDKFactory(sdkFactory);
				property.setManifest(manifest);
				property.setData(arguments);
				property.setMultiple(false); // single element
				input.add(property);
			}
			
			// wrap table and button
			Composite composite = toolkit.createComposite(parent);
			// The two-column grid puts the list widget on the left and a button column on the
			// right.
			composite.setLayout(new GridLayout(2, false));
			composite.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, true));
			
			final ExternalExampleWidget widget = new ExternalExampleWidget(container, composite, Messages.ExamplePropertyType_16, 
					Messages.ExamplePropertyType_17, ExternalPropertyType.class) {
				@Override
				public void store() { // project chosen => change element name, ID and source path accordingly
					// With project "blinky" and category "demo", a source path "boards/x" becomes
					// "boards/x/demo/blinky". The name and id change first, so the path uses the
					// new name. An EditListDialog container then reloads its identifiable fields.
					// super.store runs in every case, even when no project is chosen.
					IProject project = getProject();
					if (project != null) {
						element.setName(project.getName());
						factory.setElementId(element, null);
						if (container instanceof EditListDialog)
							((EditListDialog) container).loadIdentifiable();
						if (!input.isEmpty()) { // alter directory for files
							AbstractPropertyType item = input.get(0);
							// Column 0 of the wrapped property is expected to hold a list, and its
							// first entry is cast to SourceType.
							Object value = item.getValue(0);
							if (value instanceof List<?>) {
								// there is only one
								SourceType source = (SourceType)((List<?>)value).get(0);
								source.setPath(source.getPath()+"/"+element.getCategory() +"/"+element.getName()); //$NON-NLS-1$ //$NON-NLS-2$
							}
						}
					}
					super.store();
				}

				@Override
				protected boolean isAddAllowed() {
					// Adding also needs a non-empty category; when refused, an error dialog opens
					// before false is returned.
					boolean allowed = super.isAddAllowed() && (element.getCategory() != null && !element.getCategory().isEmpty());
					if (!allowed) {
						MessageDialog.openError(Display.getDefault().getActiveShell(), Messages.ExamplePropertyType_20, 
								Messages.ExamplePropertyType_21);
					}
					return allowed;
				}
			};
			// The widget is marked required, and clone, double-click, move and add are all turned
			// off, so its entries are edited in place.
			widget.setInput(input, arguments);
			widget.setRequired(true);
			widget.enableClone(false);
			widget.enableDoubleClick(false);
			widget.enableMove(false);
			widget.enableAdd(false);
			GridData layoutData = new GridData(GridData.FILL, GridData.FILL, true, true);
			layoutData.minimumWidth = 500;
			widget.setLayoutData(layoutData);
			// Both the widget and the input list are registered under the index of the last
			// column, 3, so the editor reads column 3's value from this input.
			widgets.put(COLUMNS.length-1, widget);
			values.put(COLUMNS.length-1, input);
			
			// A nested one-column composite stacks the create button above the checkbox.
			composite = toolkit.createComposite(composite);
			composite.setLayout(new GridLayout(1, false));
			composite.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, true));			
			
			Button createButton = new Button(composite, SWT.PUSH);
			createButton.setText(Messages.ExamplePropertyType_22);
			createButton.setToolTipText(Messages.ExamplePropertyType_23);
			createButton.setEnabled(true);
			createButton.setLayoutData(new GridData(SWT.CENTER, GridData.FILL, false, false));
			createButton.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					// Generation runs only with a non-empty category and a chosen project.
					// Otherwise an error dialog opens, and a missing project is reported ahead of
					// a missing category.
					if (element.getCategory() != null && !element.getCategory().isEmpty() && widget.getProject() != null) {
						try {
							BoardType board = getBoard();

							// With board folder "boards/frdm", category "demo" and name "blinky",
							// the external path becomes "boards/frdm/demo/blinky" and the first
							// file mask becomes "blinky.xml". Errors in these steps, including
							// those from a missing board, descriptor or file, reach the catch
							// below and are only logged.
							String path = sdkFactory.getBoardFolder(board, new NullProgressMonitor()).getProjectRelativePath().toString();
							element.getExternal().setPath(path+"/"+element.getCategory() +"/"+element.getName()); //$NON-NLS-1$ //$NON-NLS-2$
							element.getExternal().getFiles().get(0).setMask(element.getName()+".xml"); //$NON-NLS-1$
							
							// path is reused for the root of all board folders, which
							// createExampleXML receives along with the example id, name, category,
							// board id and checkbox state.
							path = sdkFactory.getBoardFolders().getProjectRelativePath().toString();
							sdkFactory.createExampleXML(element.getExternal(), widget.getProject(), path, element.getId(), 
									element.getName(), element.getCategory(), board.getId(), ignoreButton.getSelection());
						
							// Validation runs before the refresh so that the redrawn widget shows
							// the new markers.
							widget.validate(); // update markers
							widget.refresh(); // update UI
						} catch (Exception e1) {
							Reporter.log(e1);
						}						
					}
					else if (widget.getProject() == null)
						MessageDialog.openError(Display.getDefault().getActiveShell(), Messages.ExamplePropertyType_27, 
							Messages.ExamplePropertyType_28);
					else
						MessageDialog.openError(Display.getDefault().getActiveShell(), Messages.ExamplePropertyType_29, 
							Messages.ExamplePropertyType_30);
				}
			});
			
			// ignore all files
			ignoreButton = new Button(composite, SWT.CHECK);
			ignoreButton.setText(Messages.ExamplePropertyType_31);
			ignoreButton.setToolTipText(Messages.ExamplePropertyType_32);
			ignoreButton.setEnabled(true);
		} catch (Exception e) {
			Reporter.log(e);
		}
	}


	/**
	 * Get board from arguments
	 * @return board or null
	 */
	protected BoardType getBoard() {
		// Returns the first BoardType among the arguments, or null when there is none.
		BoardType board = null;
		for (Object argument : getArguments()) {
			if (argument instanceof BoardType) {
				board = (BoardType)argument;
				break;
			}
		}
		return board;
	}
}
