/*
 * Shows a resizable dialog that lists launch configurations, one tab-separated string per row,
 * split into name, image, location and launch type columns. The user picks an entry by selecting
 * it or double-clicking it, or deletes one through a context menu. The dialog area builds a themed
 * scrolled form that holds the table viewer. The OK button is created after that, and only then is
 * the input set, because enabling OK needs that button. The selection and double-click listeners
 * store the chosen string in a field that getSelectedEntry returns, and the shell size is saved in
 * a per-class settings section on every resize and read back as the next initial size.
 */
package com.ralvelor.mcuxpresso.core.debug.ui;

import com.crt.utils.Activator;
import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.core.debug.launch.ILaunchConfigHandler;
import com.ralvelor.mcuxpresso.core.debug.launch.NXPLaunchConfigUtils;
import com.ralvelor.mcuxpresso.ide.theme.manager.ThemeManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.Path;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.IDialogSettings;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.layout.TableColumnLayout;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ControlEvent;
import org.eclipse.swt.events.ControlListener;
import org.eclipse.swt.graphics.Cursor;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ScrolledForm;

public class TabListSelectionDialog extends TitleAreaDialog {
	/**
	 * Base size used when no size has been saved; getInitialSize adds room for
	 * DEFAULT_NUM_ROWS_IN_TABLE rows to its height.
	 */
	private static final Point DEFAULT_SIZE_WITH_EMPTY_FORM = new Point(800, 250);
	/** number of rows in the table when the dialogue should be initialized as empty */
	private static final int DEFAULT_NUM_ROWS_IN_TABLE = 6; 
	/**
	 * Keys under which the shell width and height are stored in this dialog's settings section.
	 */
	private static final String SETTINGS_HEIGHT = "settings.height"; //$NON-NLS-1$
	private static final String SETTINGS_WIDTH = "settings.width"; //$NON-NLS-1$
	/**
	 * Index of the field holding the workspace-relative path of the launch configuration file; the
	 * delete action resolves the file from it.
	 */
	private static final int LOCATION_COLUMN_NUMBER = 2;
	private static final String DEFAULT_SEPARATOR = "\t"; //$NON-NLS-1$

	public static class ContentProvider implements IStructuredContentProvider {
		public void dispose() {
		}
		public void inputChanged(Viewer viewer, Object oldInput,
				Object newInput) {
		}
		/**
		 * Returns the entries array itself when the viewer input is a String array, so each
		 * tab-separated string becomes one row; any other input yields null.
		 */
		public Object[] getElements(Object inputElement) {
			if (inputElement instanceof String[]) return (String[]) inputElement;
			return null;
		}
	}
	/**  
	 * Splits each separated entry passed to the dialog into the columns of a table row
	 * 
	 */
	public class LabelProvider implements ITableLabelProvider {

		/* (non-Javadoc)
		 * @see org.eclipse.jface.viewers.ITableLabelProvider#getColumnImage(java.lang.Object, int)
		 */
		@Override
		public Image getColumnImage(Object element, int columnIndex) {
			// Only the first column gets an icon. The entry's launch type name is compared with
			// each registered handler's type name, and the first match supplies its probe image.
			if (columnIndex == 0 && element instanceof String) {
		    	String[] entry = splitEntry((String) element);
		    	if (entry.length > COLUMN_LAUNCH_TYPE) {
		    		String type = entry[COLUMN_LAUNCH_TYPE];
					for (ILaunchConfigHandler handle : NXPLaunchConfigUtils.getExtensions()) {
						try {
				    		if (type != null && handle.getType() != null && type.equals(handle.getType().getName())) {
				    			return handle.getProbeImage();
				    		}
						} catch (Exception e) {
							// A failing handler is logged and skipped, so the remaining handlers
							// are still tried.
							Reporter.log(e);
						}
					}
				}
			}
			return null;
		}

		/* (non-Javadoc)
		 * @see org.eclipse.jface.viewers.ITableLabelProvider#getColumnText(java.lang.Object, int)
		 */
		@Override
		public String getColumnText(Object element, int columnIndex) {
			// Column text is the field at the same index in the split entry. A row with fewer
			// fields than columns leaves the extra cells blank: for example, "a\tb" shows nothing
			// under Location.
			if (element instanceof String) {
				String[] entry = splitEntry((String) element);
				if (entry.length > columnIndex) return entry[columnIndex];
			}
			return null;
		}


		/* (non-Javadoc)
		 * @see org.eclipse.jface.viewers.IBaseLabelProvider#addListener(org.eclipse.jface.viewers.ILabelProviderListener)
		 */
		public void addListener(ILabelProviderListener listener) {
		}

		/* (non-Javadoc)
		 * @see org.eclipse.jface.viewers.IBaseLabelProvider#dispose()
		 */
		public void dispose() {
		}

		/* (non-Javadoc)
		 * @see org.eclipse.jface.viewers.IBaseLabelProvider#isLabelProperty(java.lang.Object, java.lang.String)
		 */
		public boolean isLabelProperty(Object element, String property) {
			return false;
		}

		/* (non-Javadoc)
		 * @see org.eclipse.jface.viewers.IBaseLabelProvider#removeListener(org.eclipse.jface.viewers.ILabelProviderListener)
		 */
		public void removeListener(ILabelProviderListener listener) {
		}
		
	}

	/**
	 * Column headers in display order. Each index must match the field order of the entries, and
	 * columnWeights must hold a weight at every index.
	 */
	private String[] properties = new String[] {
			"Name", //$NON-NLS-1$
			"Image to Debug", //$NON-NLS-1$
			"Location", //$NON-NLS-1$
			"Launch Type" //$NON-NLS-1$
	};
	/**
	 * Field index holding the launch type name, which the label provider uses to find the probe
	 * image.
	 */
	private final int COLUMN_LAUNCH_TYPE = 3;
	private int[] columnWeights = new int[] {
			20, 20, 25, 25,
	};
	
	private String dialogTitle = "List Selection"; //$NON-NLS-1$
	private String dialogMessage = null;
	/**
	 * Tab separator used by splitEntry; a subclass can change it by overriding getColumnSeparator.
	 */
	private final String columnSeparator = "\t"; //$NON-NLS-1$
	private TableViewer tableViewer;
	private String selectedEntry = null;
	private String[] tableEntries;
	private ScrolledForm form;
	private Action actionDelete;

	/**
	 * A null title keeps the default title. The message and entries are stored as given and shown
	 * only once the button bar is created.
	 */
	public TabListSelectionDialog(Shell parentShell, String title, String message, String[] entries) {
		super(parentShell);
		
		setShellStyle(getShellStyle() | SWT.RESIZE);
		if (title != null)  dialogTitle = title;
		dialogMessage = message;
		tableEntries = entries;

		setHelpAvailable(false);
	}

	/**
	 * Settings are kept in a section named after the runtime class, which is created the first
	 * time it is missing, so each subclass keeps its own saved size.
	 */
	public IDialogSettings getDialogSettings() {
		 IDialogSettings settings = Activator.getDefault().getDialogSettings();
		 IDialogSettings thisSection = settings.getSection(this.getClass().getName());
		 if (thisSection == null)
		 {
		    thisSection = settings.addNewSection(this.getClass().getName());		 
		 }
		 return thisSection;
	}
	
	@Override
	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		// Every resize writes the current shell size, so the last size the user chose is used the
		// next time the dialog opens.
		newShell.addControlListener(new ControlListener() {
			@Override
			public void controlResized(ControlEvent e) {
				IDialogSettings settings = getDialogSettings();				
				settings.put(SETTINGS_WIDTH, getShell().getSize().x);
				settings.put(SETTINGS_HEIGHT, getShell().getSize().y);
			}
			@Override
			public void controlMoved(ControlEvent e) {}
		});
	}

	@Override
	protected Point getInitialSize() {
		IDialogSettings settings = getDialogSettings();
		Point initialSize = new Point(DEFAULT_SIZE_WITH_EMPTY_FORM.x, DEFAULT_SIZE_WITH_EMPTY_FORM.y);
		// getInt throws NumberFormatException when no size has been saved yet. The default height
		// then grows by six row heights: for 20-pixel rows, 250 + 6 × 20 = 370. This path needs
		// tableViewer to exist already.
		try {
			int width = settings.getInt(SETTINGS_WIDTH);
			int height = settings.getInt(SETTINGS_HEIGHT);
			// A saved size is used only when both sides are positive; otherwise the unchanged
			// 800×250 default is returned.
			if(width > 0 && height > 0) {
				return new Point(width, height);
			}
		} catch (NumberFormatException e) {
			initialSize.y +=  DEFAULT_NUM_ROWS_IN_TABLE * tableViewer.getTable().getItemHeight();
		}
		return initialSize;
	}
	
	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		// create OK and Cancel buttons by default
		super.createButtonsForButtonBar(parent);
		//do this here because setting the text will set enablement on the ok
		// button
		intializeWidgets();
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.dialogs.Dialog#createDialogArea(org.eclipse.swt.widgets.Composite)
	 */
	@Override
	protected Control createDialogArea(Composite parent) {
		Composite main = (Composite) super.createDialogArea(parent);
		
		FormToolkit toolkit = new FormToolkit(parent.getDisplay()); 
		form = toolkit.createScrolledForm(main);
        form.setLayout(new GridLayout());
        form.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
        form.setText("Launch Configuration Selection");
        
		// The toolkit background, the form header text and the form background take their colours
		// from the theme by key.
		toolkit.getColors().setBackground(ThemeManager.getInstance().getColor("com.ralvelor.mcuxpresso.sdk.wizard.colors.wizardBackground"));
		form.setForeground(ThemeManager.getInstance().getColor("com.ralvelor.mcuxpresso.sdk.wizard.colors.wizardHeader"));
		form.setBackground(ThemeManager.getInstance().getColor("com.ralvelor.mcuxpresso.sdk.wizard.colors.boardBackground"));
        
        Composite body = form.getBody();
        body.setLayout(new GridLayout());
        body.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
        Composite comp = toolkit.createComposite(form.getBody(), SWT.NONE);
        comp.setFont(parent.getFont());
		
		// TableColumnLayout shares the composite's width among the columns by weight, so the table
		// sits alone in its own composite.
		TableColumnLayout tableLayout = new TableColumnLayout();
		comp.setLayout(tableLayout);
		comp.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		createTableViewer(comp, tableLayout);
		return comp;
	}

	private void createTableViewer(Composite parent, TableColumnLayout tableLayout) {
		// SWT.SINGLE allows at most one selected row, which is what the listeners' use of
		// getFirstElement relies on.
		tableViewer = new TableViewer(parent, SWT.SINGLE | SWT.FULL_SELECTION | SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER);
		tableViewer.setUseHashlookup(true);
		Table table = tableViewer.getTable();
		table.setHeaderVisible(true);
		table.setLinesVisible(true);
		
		tableViewer.setColumnProperties(properties);
		for (int i = 0; i < properties.length; i++) {
			String columnProperty = properties[i];
			TableViewerColumn tvc = new TableViewerColumn(tableViewer, SWT.NONE);
			TableColumn column = tvc.getColumn();
			column.setText(columnProperty);
			column.setResizable(true);
			column.setMoveable(false);
			// The weights 20, 20, 25 and 25 split the width in proportion, so Name gets 20/90 of
			// it; true lets the user resize the column.
			tableLayout.setColumnData(column, new ColumnWeightData(columnWeights[i], true));
		}
		tableViewer.setLabelProvider(new LabelProvider());
		tableViewer.setContentProvider(new ContentProvider());
		tableViewer.addDoubleClickListener(new IDoubleClickListener() {
			@Override
			public void doubleClick(DoubleClickEvent event) {
				// Double-clicking a row records it and closes the dialog at once, showing a wait
				// cursor that is disposed together with the shell.
				IStructuredSelection selection = (IStructuredSelection) event.getSelection();
				if (selection.isEmpty()) {
					selectedEntry = null;
				} else {
					selectedEntry = (String) selection.getFirstElement();
					Cursor wait = new Cursor(getShell().getDisplay(), SWT.CURSOR_WAIT);
					getShell().setCursor(wait);
					getShell().addDisposeListener((e) -> {
						wait.dispose();
					});
					close();
				}
			}
		});
	
		// Each selection change updates the selected entry, whether Delete is enabled and whether
		// OK is enabled.
		tableViewer.addSelectionChangedListener(new ISelectionChangedListener() {
			@Override
			public void selectionChanged(SelectionChangedEvent event) {
				IStructuredSelection selection = (IStructuredSelection) event.getSelection();
				if (selection.isEmpty()) {
					selectedEntry = null;
					actionDelete.setEnabled(false);
				} else {
					selectedEntry = (String) selection.getFirstElement();
					actionDelete.setEnabled(true);
				}
				setOKButtonState();
			}
		});
		
		// The delete action is created here, before the table has any input, so actionDelete is
		// set before any selection event reaches the listener above.
		makeActions();
		hookContextMenu();
	}
	
	private void makeActions() {
		actionDelete = new Action() {
			public void run() {
				
				IStructuredSelection sel = (IStructuredSelection) tableViewer.getSelection();
				// Nothing is deleted unless the user confirms.
				boolean result = MessageDialog.openConfirm(Display.getDefault().getActiveShell(), "MCUXpresso IDE launch config delete", "Do you want to delete the selected launch configuration?");
				if (result) {
					try {
						String element = (String) sel.getFirstElement();
						String[] entries = splitEntry(element);
						// The location field is read as a workspace-relative path to the launch
						// configuration file. An entry with fewer than three fields throws here,
						// and the exception is only logged.
						IFile file = ResourcesPlugin.getWorkspace().getRoot().getFile(new Path(entries[LOCATION_COLUMN_NUMBER]));
						if (file != null) {
							ILaunchConfiguration launch = DebugPlugin.getDefault().getLaunchManager().getLaunchConfiguration(file);
							if (launch != null) {
								NXPLaunchConfigUtils.deleteLaunch(launch);
								// After the delete, the first equal string is removed from the
								// local array and the table is reloaded, which also recomputes the
								// OK button state.
								List<String> list = new ArrayList<String>(Arrays.asList(tableEntries));
								list.remove(element);
								tableEntries = list.toArray(new String[list.size()]);
								setInput();
							}
						}
					} catch (Exception e) {
						Reporter.log(e);
					}
					
				}
			}
		};
		actionDelete.setText("Delete...");
		actionDelete.setToolTipText("Delete launch configuration");
		actionDelete.setImageDescriptor(PlatformUI.getWorkbench().getSharedImages().getImageDescriptor(ISharedImages.IMG_TOOL_DELETE));
		actionDelete.setDisabledImageDescriptor(PlatformUI.getWorkbench().getSharedImages().getImageDescriptor(ISharedImages.IMG_TOOL_DELETE_DISABLED));
		actionDelete.setEnabled(false);		
	}

	private void hookContextMenu() {
		MenuManager menuMgr = new MenuManager("#PopupMenu"); //$NON-NLS-1$
		// With remove-all-when-shown set, the menu is emptied and refilled through fillContextMenu
		// each time it opens.
		menuMgr.setRemoveAllWhenShown(true);
		menuMgr.addMenuListener(new IMenuListener() {
			public void menuAboutToShow(IMenuManager manager) {
				fillContextMenu(manager);
			}
		});
		Menu menu = menuMgr.createContextMenu(tableViewer.getControl());
		tableViewer.getControl().setMenu(menu);
	}

	private void fillContextMenu(IMenuManager manager) {
		manager.add(actionDelete);
	}

	/**
	 * Called from createButtonsForButtonBar, after both the table and the OK button exist.
	 */
	private void intializeWidgets() {
		setTitle(dialogTitle);
		setMessage(dialogMessage);
		setInput();
	}
	
	/**
	 * Replaces the table contents with tableEntries and re-evaluates OK; both the table viewer and
	 * the OK button must already be created.
	 */
	public void setInput() {
		tableViewer.setInput(tableEntries);
		setOKButtonState();
	}
	
	private void setOKButtonState() {
		Button okButton = getButton(IDialogConstants.OK_ID);
		ISelection selection = tableViewer.getSelection();
		
		// OK is enabled only while a row is selected; otherwise an error message asks the user to
		// pick one.
		okButton.setEnabled(!selection.isEmpty());

		if (okButton.isEnabled()) setErrorMessage(null);
		else setErrorMessage("No entries selected. Make a selection before continuing");
	}

	protected boolean isResizable () {
		return true;
	}
	
	public String getSelectedEntry () {
		return selectedEntry;
	}

	protected String getColumnSeparator() {
		return columnSeparator;
	}
	
	/**
	 * Splits on getColumnSeparator, which String.split treats as a regular expression. Trailing
	 * empty fields are dropped, so "a\tb\t\t" gives two fields.
	 */
	protected String [] splitEntry(final String line) {
		return line.split(getColumnSeparator());
	}
}
