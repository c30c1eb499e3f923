/*
 * Shows the JTAG entries of a JtagConfig in a checkbox table and lets the user make exactly one of
 * them active. The constructor picks the visible columns, createDialogArea builds the table
 * viewer, and createButtonsForButtonBar then sets the title and input. That order matters because
 * setOKButtonState fetches the OK button, which only exists once the buttons are created. The
 * check-state provider and listener keep a single checked row and write it into jtagConfig with
 * setActive, preferring an entry whose core name matches the target. update and setDefault pick an
 * active entry without opening the dialog, returning 0 when they set one and 1 otherwise.
 */
package com.ralvelor.mcuxpresso.core.debug.support.linkserver.emulators.jtag;

import com.crt.utils.gui.GenericColumnSorter;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.Assert;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.CheckboxTableViewer;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.jface.viewers.ICheckStateProvider;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;

public class JtagConfigDialog extends TitleAreaDialog {

	private final String TITLE;

	private final String configTypeName;

	public static final String PROP_TD = "td"; //$NON-NLS-1$
	public static final String PROP_DEVICE = "device"; //$NON-NLS-1$

	public static final String PROP_TAP_ID = "tapid"; //$NON-NLS-1$

	public static final String PROP_NAME = "name"; //$NON-NLS-1$
	public static final String PROP_IRLENGTH = "irlength"; //$NON-NLS-1$

	public static final String PROP_ADDITIONAL = "additional"; //$NON-NLS-1$

	private final JtagConfig jtagConfig;

	private CheckboxTableViewer tableViewer;

	/**
	 * Describes one table column: name is the viewer column property, title the header text, size
	 * the width in pixels and type the number returned by getColumnType; types 3 and 4 are the IR
	 * length and TD columns, shown only for JTAG.
	 */
	private static class ColumnInfo {
		String name;
		String title;
		int size;
		int type;

		ColumnInfo(String name, String title, int size, int type) {
			this.name = name;
			this.title = title;
			this.size = size;
			this.type = type;
		}
	}

	private final ColumnInfo[] allCcolumnInfo = new ColumnInfo[] {
			new ColumnInfo(PROP_DEVICE, Messages.JtagConfigDialog_0, 50,
					0),
			new ColumnInfo(PROP_NAME, Messages.JtagConfigDialog_1, 140,
					2),
			new ColumnInfo(PROP_TAP_ID, Messages.JtagConfigDialog_2, 75,
					1),
			new ColumnInfo(PROP_IRLENGTH, Messages.JtagConfigDialog_3, 45,
					3),
			new ColumnInfo(PROP_ADDITIONAL, Messages.JtagConfigDialog_4, 130,
					5),
			new ColumnInfo(PROP_TD, Messages.JtagConfigDialog_5, 70,
					4) };

	/**
	 * Filtered copy of allCcolumnInfo whose indexes are table column indexes, so with isJtag false
	 * it holds four entries and the additional column sits at index 3.
	 */
	private ColumnInfo[] columnInfo = null;

	private final String target;

	public boolean hasOverrideCoreIndex = false;

	public JtagConfigDialog(Shell parentShell, JtagConfig jtagConfig,
			boolean isJtag, String typeName, String target,
			boolean hasOverrideCoreIndex) {
		super(parentShell);
		this.jtagConfig = jtagConfig;
		this.target = target;
		this.hasOverrideCoreIndex = hasOverrideCoreIndex;
		this.configTypeName = typeName;
		TITLE = String.format(Messages.JtagConfigDialog_6, this.configTypeName);

		//
		// Construct the list of properties from the allCcolumnInfo list;
		// the IR length and TD columns are only shown for JTAG
		//
		ArrayList<ColumnInfo> info = new ArrayList<ColumnInfo>();
		for (ColumnInfo element : allCcolumnInfo) {
			if (isJtag || ((element.type != 3) && (element.type != 4))) {
				info.add(element);
			}
		}

		this.columnInfo = info.toArray(new ColumnInfo[info.size()]);
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		super.createButtonsForButtonBar(parent);
		intializeWidgets();
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite main = (Composite) super.createDialogArea(parent);

		int columns = 3;
		Composite comp = new Composite(main, SWT.NONE);
		GridLayout layout = new GridLayout();
		layout.makeColumnsEqualWidth = true;
		layout.numColumns = 3;
		layout.verticalSpacing = 10;
		comp.setLayout(layout);
		comp.setLayoutData(new GridData(GridData.FILL_BOTH));
		comp.setFont(parent.getFont());

		createTableViewer(comp, 3);

		return comp;
	}

	@SuppressWarnings("hiding")
	private void createTableViewer(Composite comp, int columns) {
		Table table = new Table(comp, SWT.CHECK | SWT.BORDER | SWT.V_SCROLL
				| SWT.SINGLE | SWT.FULL_SELECTION);
		GridData gd = setLayoutData(table, columns);
		gd.heightHint = 100;
		gd.widthHint = 350;
		table.setLayoutData(gd);
		table.setHeaderVisible(true);
		table.setLinesVisible(true);

		tableViewer = new CheckboxTableViewer(table);

		tableViewer.setUseHashlookup(true);

		final ArrayList<String> columnsList = new ArrayList<String>();
		for (ColumnInfo element : columnInfo) {
			columnsList.add(element.name);
		}
		String columnNames[] = columnsList.toArray(new String[columnsList
				.size()]);

		tableViewer.setColumnProperties(columnNames);

		final CellEditor editors[] = new CellEditor[columnNames.length];
		// Only the IR length column (type 3) gets a text editor; every other column gets a null
		// editor, so its cells cannot be edited in place.
		for (int i = 0; i < columnNames.length; ++i) {
			if (columnInfo[i].type == 3) {
				editors[i] = new TextCellEditor(tableViewer.getTable());
			} else {
				editors[i] = null;
			}
		}
		tableViewer.setCellEditors(editors);
		tableViewer.setCellModifier(new JtagConfigCellModifier(this));

		tableViewer.setLabelProvider(new JtagConfigLabelProvider(this));
		tableViewer.setContentProvider(new JtagConfigContentProvider());

		tableViewer.setCheckStateProvider(new ICheckStateProvider() {
			@Override
			public boolean isChecked(Object element) {
				Assert.isTrue(element instanceof IJtagEntry);
				IJtagEntry entry = (IJtagEntry) element;
				// While the viewer reports no checked element, the first entry asked about whose
				// core matches the target is made active and checked, so drawing the table can
				// change jtagConfig.
				if (matchCore(entry)
						&& tableViewer.getCheckedElements().length == 0) {
					jtagConfig.setActive(entry);
					return true;
				}
				return ((IJtagEntry) element).getActive();
			}

			@Override
			public boolean isGrayed(Object element) {
				return ((IJtagEntry) element).getDisabled();
			}
		});

		tableViewer.addCheckStateListener(new ICheckStateListener() {

			@Override
			public void checkStateChanged(CheckStateChangedEvent event) {
				IJtagEntry entry = (IJtagEntry) event.getElement();
				if (event.getChecked()) {
					// Checking a row replaces all checked rows with just that one; unchecking
					// clears every check but leaves jtagConfig's active entry as it was.
					tableViewer.setCheckedElements(new Object[] { event
							.getElement() });
					jtagConfig.setActive(entry);
				} else {
					tableViewer.setAllChecked(false);
				}

				// Passes true when the chosen entry's core does not match the target, which turns
				// the message into a warning; with nothing checked, OK is disabled and an error
				// shows instead.
				setOKButtonState(!matchCore(entry));
			}
		});

		for (int i = 0; i < columnInfo.length; ++i) {
			TableColumn column = new TableColumn(table, SWT.LEFT, i);
			column.setText(columnInfo[i].title);
			column.setWidth(columnInfo[i].size);

			// Only the device column (type 0) gets a sorter, which orders rows by getPosForDisplay
			// ascending; non-IJtagEntry objects compare equal.
			if (columnInfo[i].type == 0) {
				final GenericColumnSorter sorter = new GenericColumnSorter(
						tableViewer, column, columnInfo[i].type) {

					@Override
					protected int doCompare(Viewer viewer, Object obj1,
							Object obj2, int type) {
						if ((obj1 instanceof IJtagEntry)
								&& (obj2 instanceof IJtagEntry)) {
							return ((IJtagEntry) obj1).getPosForDisplay()
									- ((IJtagEntry) obj2).getPosForDisplay();
						}
						return 0;
					}
				};

				sorter.setSorter(sorter, 1);
			}
		}
	}

	public int getColumnType(int column) {
		return columnInfo[column].type;
	}

	/**
	 * Returns -1 when no visible column has this property, for example "irlength" when isJtag was
	 * false.
	 */
	public int getColumnType(String property) {
		for (ColumnInfo element : columnInfo) {
			if (property.equals(element.name)) {
				return element.type;
			}
		}
		return -1;
	}

	public String getTitle() {
		return TITLE;
	}

	private void intializeWidgets() {
		setTitle(TITLE);
		getShell().setText(TITLE);

		setInput();
	}

	public void setInput() {
		ArrayList<IJtagEntry> entries = jtagConfig.getEntries();

		// A lone entry is marked active before the input is set, so the check-state provider
		// reports it as checked.
		if (entries.size() == 1) {
			entries.get(0).setActive(true);
		}

		tableViewer.setInput(jtagConfig);

		// Passes false because the user has made no choice yet, so a checked entry gets the plain
		// message rather than the warning.
		setOKButtonState(false);
	}

	private GridData setLayoutData(Control control, int columns) {
		GridData gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = columns;
		control.setLayoutData(gd);
		return gd;
	}

	private void setOKButtonState(boolean incompatible) {
		Button okButton = getButton(IDialogConstants.OK_ID);
		int items = tableViewer.getTable().getItemCount();
		Object[] checked = tableViewer.getCheckedElements();
		// OK needs exactly one checked entry and requiresIRLength() to be false; when
		// requiresIRLength() is true, its error takes precedence over the count errors below.
		okButton.setEnabled(checked.length == 1 && !jtagConfig.requiresIRLength());

		String devicesMsg = String.format(
				Messages.JtagConfigDialog_7, items, configTypeName, (items == 1 ? Messages.JtagConfigDialog_8 : Messages.JtagConfigDialog_9));

		if (okButton.isEnabled()) {
			IJtagEntry entry = (IJtagEntry) (checked[0]);
			// getText is called with column type numbers: name (2), falling back to additional
			// (5), then a message formatted from the TAP ID (1) when both are null or blank.
			String deviceName = entry.getText(2);
			if (deviceName == null || deviceName.trim().isEmpty()) {
				deviceName = entry.getText(5);
			}
			if (deviceName == null || deviceName.trim().isEmpty()) {
				deviceName = String.format(Messages.JtagConfigDialog_10, entry.getText(1));
			}

			if (incompatible) {
				setMessage(String.format(Messages.JtagConfigDialog_11, devicesMsg, deviceName), IMessageProvider.WARNING);
			} else {
				setMessage(String.format(Messages.JtagConfigDialog_12, devicesMsg, deviceName));
			}
			setErrorMessage(null);
		} else {
			if (jtagConfig.requiresIRLength()) {
				setErrorMessage(Messages.JtagConfigDialog_13);
			} else if (items == 0) {
				// An empty table gets one error text; rows present without exactly one checked get
				// the other.
				setErrorMessage(String.format(Messages.JtagConfigDialog_14, devicesMsg));
			} else {
				setErrorMessage(String.format(Messages.JtagConfigDialog_15, devicesMsg));
			}
		}
	}

	public int setDefault() {
		int answer = 1; // No changes

		ArrayList<IJtagEntry> entries = jtagConfig.getEntries();
		// An empty config returns 1 and changes nothing.
		if (entries.size() > 0) {
			//
			// Make the first entry the default
			//
			jtagConfig.setActive(entries.get(0));

			answer = 0;
		}

		return answer;
	}

	public int update() {
		int answer = 1; // No changes
		//
		// Check and see if there is only one entry for the target
		//
		int countTarget = countJTAGEntries();

		// Only an unambiguous match is applied: with none or with two matching entries, nothing
		// changes and 1 is returned.
		if (countTarget == 1) {
			//
			// Find the entry and set it as the default
			//
			for (IJtagEntry entry : jtagConfig.getEntries()) {
				if (matchCore(entry)) {
					jtagConfig.setActive(entry);
					answer = 0;
					break;
				}
			}
		}
		return answer;
	}

	public int countJTAGEntries() {
		int countTarget = 0;
		List<IJtagEntry> entries = jtagConfig.getEntries();
		for (IJtagEntry entry : entries) {
			if (matchCore(entry)) {
				countTarget++;
			}
		}

		return countTarget;
	}

	/**
	 * Compares lowercased names three ways: equal; equal once "+" is read as "plus" (core
	 * "Cortex-M0+" matches target "cortex-m0plus"); or one a prefix of the other (core
	 * "cortex-m4f" matches target "cortex-m4"). A null target or core name becomes an empty
	 * string, which is a prefix of every name and so always matches.
	 */
	private boolean matchCore(IJtagEntry entry) {
		boolean matchCore = false;
		String s1 = (entry != null && entry.getCoreName() != null ? (entry.getCoreName().toLowerCase()) : "");
		String s2 = (target != null ? target.toLowerCase() : "");
		if (s1.equals(s2)) {
			matchCore = true;
		} else if (s1.replace("+", "plus").equals(s2.replace("+", "plus"))) {
			matchCore = true;
		} else if (s1.startsWith(s2) || s2.startsWith(s1)) {
			matchCore = true;
		}

		if (s1 != null && matchCore) {
			return true;
		} else {
			return false;
		}
	}
}
