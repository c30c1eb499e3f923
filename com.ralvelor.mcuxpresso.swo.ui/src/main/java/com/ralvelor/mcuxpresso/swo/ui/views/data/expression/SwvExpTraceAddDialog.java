/*
 * Builds a dialog for choosing what to add to the data view. The user can check one or more global
 * variables in a sortable tree, type an expression, or give an address with an access size. The
 * dialog also takes a printf-style format and, optionally, trace settings: value, PC or address
 * content and read/write access. Each input change runs one of the doValidate methods, which share
 * the validExpression and validFormat flags and enable Finish and Next only when both hold. Finish
 * and Next both end in okPressed, which fills result and the trace fields. Callers read these
 * through the getters once open returns.
 */
package com.ralvelor.mcuxpresso.swo.ui.views.data.expression;

import com.crt.utils.dialogs.GadgetData;
import com.crt.utils.dialogs.GadgetDialog;
import com.ralvelor.mcuxpresso.swo.core.model.data.SwvDwtModel;
import com.ralvelor.mcuxpresso.swo.core.model.data.SwvExpressionItem;
import com.ralvelor.mcuxpresso.swo.core.model.data.SwvFormatString;
import com.ralvelor.mcuxpresso.swo.core.model.data.SwvSimpleIVariable;
import com.ralvelor.mcuxpresso.swo.ui.Activator;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import org.eclipse.core.runtime.Assert;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.IDialogSettings;
import org.eclipse.jface.layout.TreeColumnLayout;
import org.eclipse.jface.viewers.CheckboxTreeViewer;
import org.eclipse.jface.viewers.ColumnViewer;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.ICheckStateProvider;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;
import org.eclipse.swt.widgets.TreeItem;

/**
 * 
 * Dialog used to enter a new variable or expression for display in the Data view
 */

public class SwvExpTraceAddDialog extends GadgetDialog {
	public enum GlobalTreeColumns {
		NAME, TYPE
	}

	/**
	 * Each constant pairs a readable description with the format string that SwvFormatString
	 * parses. The two array builders below turn the constants into the format combo's items.
	 */
	private enum FormatType {

		CHAR("Character", "%c"), DECIMAL("Decimal integer", "%d"), HEX("Hexadecimal unsigned  integer",
				"0x%08x"), OCTAL("Octal unsigned ", "%o"), FLOAT("Floating point decimal ",
						"%f"), FLOAT2DP("Floating point decimal to 2 d.p.", "%.2f"), HEXFLOAT(
								"Hexadecimal floating-point number",
								"%a"), SCIENTIFIC("Scientific notation", "%e"), FLOATSHORTEST("Float - shortest of %e or %f",
										"%g");

		/**
		 * Both array builders walk this one cached array, so index i in the display list and index
		 * i in the bare-format list always name the same constant; the format combo relies on that
		 * to map a selection back to its format.
		 */
		private static final FormatType[] formats = FormatType.values();

		/**
		 * Builds the combo labels, e.g. DECIMAL becomes "Decimal integer - %d".
		 */
		public static String[] descAndFormatToArray() {
			final String[] ret = new String[FormatType.formats.length];
			int i = 0;
			for (final FormatType f : FormatType.formats) {
				ret[i++] = f.description + " - " + f.format;
			}
			return ret;
		}

		/**
		 * Builds the bare formats in the same order, e.g. index 1 is "%d", so a combo selection
		 * index can be looked up here directly.
		 */
		public static String[] formatToArray() {
			final String[] ret = new String[FormatType.formats.length];
			int i = 0;
			for (final FormatType f : FormatType.formats) {
				ret[i++] = f.format;
			}
			return ret;
		}

		private final String description;
		private final String format;

		FormatType(final String description, final String format) {
			this.description = description;
			this.format = format;
		}

		public String format() {
			return this.format;
		}

	}

	private final static String message = Messages.getString("SwvExpTraceAddDialog.6"); //$NON-NLS-1$
	private static final String DIALOG_SECTION = "AddExpressionDialog"; //$NON-NLS-N$
	private final static String symbolsButtonText = Messages.getString("SwvExpTraceAddDialog.0"); //$NON-NLS-1$
	private final static String expressionButtonText = Messages.getString("SwvExpTraceAddDialog.1"); //$NON-NLS-1$
	private final static String addressButtonText = Messages.getString("SwvExpTraceAddDialog.2"); //$NON-NLS-1$
	private final static String sizeLabelText = Messages.getString("SwvExpTraceAddDialog.3"); //$NON-NLS-1$

	private final static String traceButtonText = Messages.getString("SwvExpTraceAddDialog.4"); //$NON-NLS-1$

	private int expresionID;
	public final static int ASC = 1;
	private int traceFlagID;
	private boolean validFormat = true;
	private boolean validExpression;

	/**
	 * Only a default; okPressed overwrites it from the checkboxes through calculateTraceType
	 * before the dialog closes.
	 */
	private SwvExpressionItem.TraceTypes traceType = SwvExpressionItem.TraceTypes.VALUE; // Default trace type is Value

	private SwvExpressionItem.AccessTypes traceAccess = SwvExpressionItem.AccessTypes.READ; // Default access types are:
																							// Read only
	private static String[] sizeComboItems = { "8 bits", "16 bits", "32 bits" }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	/**
	 * Parallel to sizeComboItems: the selected index gives the access size in bytes, e.g. "16
	 * bits" at index 1 maps to 2.
	 */
	private static int[] sizeComboItemSizes = { 1, 2, 4 };
	/**
	 * Indexed by the format combo's selection index to replace a chosen description with its bare
	 * format string.
	 */
	private static String[] formatComboItemsStrings = FormatType.formatToArray();
	private static String[] formatComboItems = FormatType.descAndFormatToArray();
	private Text expressionText;
	private Text addressText;
	private Combo sizeCombo;
	private Button globalsButton;
	private Button expressionButton;
	private Button addressButton;
	private Button traceButton;

	/**
	 * Holds the rows the user has checked in the globals tree; it drives the tree's isChecked
	 * answer and its size is added to traceCount when checking the trace row limit. Membership
	 * uses the elements' equals and hashCode.
	 */
	private final Set<Object> checkedGlobals = new HashSet<Object>();
	private boolean enableTrace;
	private String formatString;

	Combo formatCombo;
	Button typeValueButton;
	Button typePCButton;
	Button typeAddressButton;
	Button readButton;
	Button writeButton;

	CheckboxTreeViewer globalsTreeViewer;

	/**
	 * Set by buttonPressed: true when the dialog was closed with Next rather than Finish.
	 */
	private boolean addMore = false;
	/**
	 * Stays null until okPressed runs, so a dialog closed only with Cancel returns null from
	 * getResult.
	 */
	private String[] result = null;
	/**
	 * Count passed in by the caller and added to the new rows when checking against the limit of
	 * four trace rows.
	 */
	private final int traceCount;
	private final String initialExpression;
	private final SwvSimpleIVariable[] globalsList;

	/**
	 * Only stores its arguments; no widget exists yet, so the validation methods, which touch
	 * widgets and buttons, must not be called from here.
	 */
	public SwvExpTraceAddDialog(Shell parentShell, String title, String expression, SwvDwtModel dwtModel,
			int traceCount, SwvSimpleIVariable[] newVars) {
		super(parentShell, title, SwvExpTraceAddDialog.message);

		// getDialogData returns an empty array, so the base dialog holds no gadget entries.
		this.setData(this.getDialogData(expression, 0));
		this.traceCount = traceCount;
		this.initialExpression = expression;
		this.globalsList = newVars;

	}

	/**
	 * Creates a button under parent and applies the given text, tooltip and enabled state. Layout
	 * data and the listener are applied only when they are non-null, so a null layout leaves the
	 * parent layout's defaults.
	 */
	private Button buildButton(Composite parent, int style, String text, String toolTip, Object layout, boolean enabled,
			SelectionListener selectionListener) {
		Button myButton = new Button(parent, style);
		myButton.setText(text);
		myButton.setToolTipText(toolTip);
		if (layout != null) {
			myButton.setLayoutData(layout);
		}
		myButton.setEnabled(enabled);
		if (selectionListener != null) {
			myButton.addSelectionListener(selectionListener);
		}
		return myButton;
	}

	/**
	 * Next and Finish both accept the dialog through okPressed and differ only in the addMore
	 * flag. Cancel goes through cancelPressed. Any other id is ignored.
	 */
	@Override
	protected void buttonPressed(int buttonId) {
		if (IDialogConstants.NEXT_ID == buttonId) {
			this.addMore = true;
			this.okPressed();
		} else if (IDialogConstants.FINISH_ID == buttonId) {
			this.addMore = false;
			this.okPressed();
		} else if (IDialogConstants.CANCEL_ID == buttonId) {
			this.cancelPressed();
		}
	}

	/**
	 * Both boxes checked gives READ_AND_WRITE and read alone gives READ. Otherwise the result is
	 * WRITE, which doReadWriteCheckBoxListener guarantees is then checked, since it never leaves
	 * both unchecked.
	 */
	private void calculateAccess() {
		if (readButton.getSelection() && writeButton.getSelection()) {
			this.traceAccess = SwvExpressionItem.AccessTypes.READ_AND_WRITE;
		} else {
			if (readButton.getSelection()) {
				this.traceAccess = SwvExpressionItem.AccessTypes.READ;
			} else {
				this.traceAccess = SwvExpressionItem.AccessTypes.WRITE;
			}
		}

	}

	/**
	 * Maps the three type checkboxes to one TraceTypes value. PC and Address are never both
	 * checked (doTypeCheckBoxListener clears the other), so PC is tested first without loss. For
	 * example, Value plus Address gives ADDRESS_AND_VALUE and Address alone gives ADDRESS.
	 */
	private void calculateTraceType() {
		if (typeValueButton.getSelection()) // User wants to see Value
		{
			if (typePCButton.getSelection()) // Value and PC
			{
				this.traceType = SwvExpressionItem.TraceTypes.PC_AND_VALUE;
			} else if (typeAddressButton.getSelection()) // Value and Address
			{
				this.traceType = SwvExpressionItem.TraceTypes.ADDRESS_AND_VALUE;
			} else {
				this.traceType = SwvExpressionItem.TraceTypes.VALUE;
			}

		} else // Does not want to see value
		{
			if (typePCButton.getSelection()) // Just PC
			{
				this.traceType = SwvExpressionItem.TraceTypes.PC;
			} else if (typeAddressButton.getSelection()) // Just address
			{
				this.traceType = SwvExpressionItem.TraceTypes.ADDRESS;
			} else {
				this.traceType = SwvExpressionItem.TraceTypes.VALUE;// based on the doTypeCheckBoxListener this will
																	// never happen
			}
		}
	}

	/**
	 * Finish is created as the default button. The two calls at the end must follow the
	 * createButton calls because every validation path looks up the Finish and Next buttons
	 * through getButton.
	 */
	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		this.createButton(parent, IDialogConstants.FINISH_ID, IDialogConstants.FINISH_LABEL, true);
		this.createButton(parent, IDialogConstants.NEXT_ID, IDialogConstants.NEXT_LABEL, false);
		this.createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);
		// A null event only sets which inputs are enabled and skips validation; the trace
		// selection call that follows then runs the validation for the current radio choice.
		this.doRadioButtonSelection(null);
		this.doTraceButtonSelection();

	}

	/**
	 * Builds a four-column grid: a radio button in the first column and its input spanning the
	 * other three for the globals tree and the expression, plus the format, trace and type/access
	 * rows. Modify listeners are added only after initial texts are set, so no validation runs
	 * before the button bar exists.
	 */
	@Override
	protected Control createDialogArea(Composite parent) {

		Composite composite = (Composite) super.createDialogArea(parent);
		this.getShell().setText(Messages.getString("SwvExpTraceAddDialog.7")); //$NON-NLS-1$
		composite.setLayout(new GridLayout(4, false));

		Listener radioButtonListener = new Listener() {
			@Override
			public void handleEvent(Event e) {
				doRadioButtonSelection(e);
			}
		};
		Listener traceButtonListener = new Listener() {
			@Override
			public void handleEvent(Event event) {
				doTraceButtonSelection();
			}

		};

		ModifyListener expressionTextModifyListener = new ModifyListener() {
			@Override
			public void modifyText(ModifyEvent e) {
				doExpressionTextModify();
			}
		};

		ModifyListener addressTextModifyListener = new ModifyListener() {
			@Override
			public void modifyText(ModifyEvent e) {
				doAddressTextModify();

			}

		};

		/*
		 * If user selects or checks an item, validate it.
		 */
		SelectionListener globalsTreeSelectionListener = new SelectionListener() {

			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
				// do nothing
			}

			@Override
			public void widgetSelected(SelectionEvent e) {
				doGlobalsTreeSelection(e);
			}
		};

		SelectionListener typeCheckBoxListener = new SelectionListener() {

			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
			}

			@Override
			public void widgetSelected(SelectionEvent e) {
				doTypeCheckBoxListener(e);
			}

		};

		SelectionListener readWriteCheckBoxListener = new SelectionListener() {

			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
			}

			@Override
			public void widgetSelected(SelectionEvent e) {
				doReadWriteCheckBoxListener(e);
			}

		};

		// Globals radio: when selected, the checked rows of the tree below are what okPressed
		// returns.
		this.globalsButton = new Button(composite, SWT.RADIO);
		this.globalsButton.setText(SwvExpTraceAddDialog.symbolsButtonText);
		this.globalsButton.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false));
		this.globalsButton.addListener(SWT.Selection, radioButtonListener);
		this.toolkit.adapt(this.globalsButton, true, true);

		Composite treeContainer = new Composite(composite, SWT.FILL);
		GridData gd = new GridData(SWT.FILL, SWT.FILL, true, true);
		treeContainer.setLayoutData(gd);
		// SINGLE with FULL_SELECTION lets one row be highlighted at a time, while several rows can
		// still be checked through their checkboxes.
		this.globalsTreeViewer = new CheckboxTreeViewer(treeContainer,
				SWT.BORDER | SWT.SINGLE | SWT.FULL_SELECTION);
		this.globalsTreeViewer.getTree().addSelectionListener(globalsTreeSelectionListener);
		this.globalsTreeViewer.setContentProvider(new SwvGlobalVariableContentProvider());
		this.globalsTreeViewer.setLabelProvider(new SwvGlobalVariablesLabelProvider());
		this.globalsTreeViewer.setComparer(null);
		// Every element starts unchecked and never grayed; the checked elements are kept in
		// checkedGlobals as the user toggles boxes.
		this.globalsTreeViewer.setCheckStateProvider(new ICheckStateProvider() {

			@Override
			public boolean isGrayed(Object element) {
				return false;
			}

			@Override
			public boolean isChecked(Object element) {
				return checkedGlobals.contains(element);
			}
		});
		GridData globalsGridData2 = new GridData(SWT.FILL, SWT.FILL, true, true, 3, 1);
		// Sizes the dialog area's height hint to twenty-one tree rows when the area uses GridData;
		// with any other layout data it is left unchanged.
		Object test = composite.getLayoutData();
		if (test instanceof GridData) {
			((GridData) test).heightHint = this.globalsTreeViewer.getTree().getItemHeight() * 21;
		}
		Tree tree = this.globalsTreeViewer.getTree();
		tree.setHeaderVisible(true);
		tree.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

		TreeColumnLayout layout = new TreeColumnLayout();
		treeContainer.setLayout(layout);
		// The tree sits alone in its own container because TreeColumnLayout must own the
		// container's layout; the container then spans the three grid columns beside the radio
		// button.
		treeContainer.setLayoutData(globalsGridData2);

		{
			TreeColumn nameCol = new TreeColumn(tree, SWT.NONE, GlobalTreeColumns.NAME.ordinal());
			nameCol.setText("Name"); //$NON-NLS-1$
			// Kept in a variable so it can be made the initial sort below. Names compare
			// case-insensitively, e.g. "adc" sorts before "Buf".
			ColumnViewerSorter cSorter = new ColumnViewerSorter(this.globalsTreeViewer, nameCol) {

				@Override
				protected int doCompare(Viewer viewer, Object e1, Object e2) {
					SwvSimpleIVariable p1 = (SwvSimpleIVariable) e1;
					SwvSimpleIVariable p2 = (SwvSimpleIVariable) e2;
					return p1.getName().compareToIgnoreCase(p2.getName());
				}
			};
			layout.setColumnData(nameCol, new ColumnWeightData(2));

			TreeColumn typeCol = new TreeColumn(tree, SWT.NONE, GlobalTreeColumns.TYPE.ordinal());
			typeCol.setText("Type"); //$NON-NLS-1$
			layout.setColumnData(typeCol, new ColumnWeightData(3));

			// Type sorter; it becomes active only when the user clicks the Type header.
			new ColumnViewerSorter(this.globalsTreeViewer, typeCol) {

				@Override
				protected int doCompare(Viewer viewer, Object e1, Object e2) {
					SwvSimpleIVariable p1 = (SwvSimpleIVariable) e1;
					SwvSimpleIVariable p2 = (SwvSimpleIVariable) e2;
					return p1.getTypeString().compareToIgnoreCase(p2.getTypeString());
				}
			};
			// Input must be set before sorting so doSort has rows to order.
			this.globalsTreeViewer.setInput(this.globalsList);
			// Passing ASC makes the name sorter the active comparator, so the list opens
			// sorted by name ascending.
			cSorter.doSort(cSorter, ColumnViewerSorter.ASC);// Make the variable view initially sorted by variable name
		}

		this.expressionButton = new Button(composite, SWT.RADIO);
		this.expressionButton.setText(SwvExpTraceAddDialog.expressionButtonText);
		this.expressionButton.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false));
		this.expressionButton.addListener(SWT.Selection, radioButtonListener);
		this.toolkit.adapt(this.expressionButton, true, true);
		this.expressionText = new Text(composite, SWT.BORDER);
		// An initial expression pre-fills the text and selects the expression radio; otherwise the
		// field starts empty.
		if ((this.initialExpression != null) && !this.initialExpression.isEmpty()) {
			this.expressionText.setText(this.initialExpression);
			this.expressionButton.setSelection(true);
		}
		this.expressionText.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false, 3, 1));
		this.expressionText.addModifyListener(expressionTextModifyListener);

		// Address radio: okPressed combines the address text with the size combo value into one
		// "size@address" string.
		this.addressButton = new Button(composite, SWT.RADIO);
		this.addressButton.setText(SwvExpTraceAddDialog.addressButtonText);
		this.addressButton.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false));
		this.addressButton.addListener(SWT.Selection, radioButtonListener);
		this.toolkit.adapt(this.addressButton, true, true);
		this.addressText = new Text(composite, SWT.BORDER);
		this.addressText.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false));
		this.addressText.addModifyListener(addressTextModifyListener);

		Label sizeLabel = new Label(composite, SWT.NONE);
		sizeLabel.setText("   " + SwvExpTraceAddDialog.sizeLabelText); //$NON-NLS-1$
		sizeLabel.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false));
		this.toolkit.adapt(sizeLabel, true, true);
		// Read-only, so the selection index is always one of the three entries used to index
		// sizeComboItemSizes.
		this.sizeCombo = new Combo(composite, SWT.READ_ONLY);
		this.sizeCombo.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false));
		this.sizeCombo.setItems(SwvExpTraceAddDialog.sizeComboItems);
		// Starts at "32 bits", which maps to 4 bytes.
		this.sizeCombo.select(2);

		// Generate Format Label
		String formatTooltip = "Choose a format or enter your own."; //$NON-NLS-1$
		Label formatLabel = new Label(composite, SWT.NONE);
		formatLabel.setText("Format:"); //$NON-NLS-1$
		formatLabel.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false));
		formatLabel.setToolTipText(formatTooltip);
		this.toolkit.adapt(formatLabel, true, true);

		// Create Format Combo Box
		this.formatCombo = new Combo(composite, SWT.DROP_DOWN);
		// Spans the three remaining grid columns so the format text lines up with the expression
		// field.
		this.formatCombo.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false, 3, 1));
		this.formatCombo.setItems(SwvExpTraceAddDialog.formatComboItems);
		// Selecting the HEX entry shows its description text, so the following setText replaces it
		// with the bare "0x%08x" that the format parser expects.
		this.formatCombo.select(FormatType.HEX.ordinal());
		this.formatCombo.setText(FormatType.HEX.format());
		// Picking a list entry shows "description - format"; this listener swaps in the bare
		// format so only the format reaches validation. The swap fires the modify listener below,
		// which revalidates.
		this.formatCombo.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				Combo combo = (Combo) e.getSource();
				// An index of -1 means the text was typed rather than picked, so it is left as
				// entered.
				if (combo.getSelectionIndex() >= 0) {
					combo.setText(SwvExpTraceAddDialog.formatComboItemsStrings[combo.getSelectionIndex()]);
				}
			}
		});
		// Every edit, typed or from the selection swap above, re-parses the format and updates
		// Finish and Next.
		this.formatCombo.addModifyListener(new ModifyListener() {

			@Override
			public void modifyText(ModifyEvent e) {
				doValidateFormat();
			}
		});
		this.formatCombo.setToolTipText(formatTooltip);

		// Generate Trace Button that will then disable/enable the checkboxes below
		this.traceButton = new Button(composite, SWT.CHECK);
		// Toggling trace revalidates, since trace can push the row count over the limit, and it
		// enables or disables the type and access checkboxes.
		this.traceButton.setText(SwvExpTraceAddDialog.traceButtonText);
		this.traceButton.setToolTipText("Enable trace on selected watched data item(s)"); //$NON-NLS-1$
		this.traceButton.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1));
		this.traceButton.addListener(SWT.Selection, traceButtonListener);
		this.toolkit.adapt(this.traceButton, true, true);

		// Generate a group to take all the type checkboxes
		Group typeGroup = new Group(composite, SWT.NONE);
		// Spans the three columns to the right of the trace checkbox; its own four-column grid
		// holds the type boxes and then the access boxes.
		typeGroup.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false, 3, 1));
		typeGroup.setLayout(new GridLayout(4, false));

		// Generate Value Check Box and add it to group
		this.typeValueButton = this.buildButton(typeGroup, SWT.CHECK, "Value", "Include value of variable in trace", //$NON-NLS-2$
				new GridData(SWT.LEFT, SWT.CENTER, false, false), true, typeCheckBoxListener);
		// Value starts checked so the type boxes never start all unchecked, which
		// doTypeCheckBoxListener keeps true from then on.
		this.typeValueButton.setSelection(true);// Default is to show the value

		// Generate PC Check Box and add it to group
		this.typePCButton = this.buildButton(typeGroup, SWT.CHECK, "PC",
				"Include PC in trace (can not be selected at the same time as Address)", //$NON-NLS-2$
				new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1), true, typeCheckBoxListener);

		// Generate Address Check Box and add it to group
		this.typeAddressButton = this.buildButton(typeGroup, SWT.CHECK, "Address",
				"Include address in trace (can not be selected at the same time as PC)", //$NON-NLS-2$
				new GridData(SWT.LEFT, SWT.CENTER, false, false), true, typeCheckBoxListener);

		// Generate Reads Check Box and add it to group
		this.readButton = this.buildButton(typeGroup, SWT.CHECK, "Read", "Include reads in trace view", null, true, //$NON-NLS-2$
				readWriteCheckBoxListener);
		// Read starts checked so at least one access box is always checked, matching the READ
		// default of traceAccess.
		this.readButton.setSelection(true);

		// Generate Writes Check Box and add it to group
		this.writeButton = this.buildButton(typeGroup, SWT.CHECK, "Write", "Include writes in trace view", null, true, //$NON-NLS-2$
				readWriteCheckBoxListener);

		// Exactly one radio ends up selected: expression when an initial expression was given,
		// otherwise globals.
		if ((this.initialExpression != null) && !this.initialExpression.isEmpty()) {
			this.expressionButton.setSelection(true);
		} else {
			this.globalsButton.setSelection(true);
		}

		return composite;
	}

	/**
	 * Address text uses the same emptiness, trace-limit and format checks as an expression; its
	 * content itself is not parsed here.
	 */
	private void doAddressTextModify() {
		this.doValidateExpression(this.addressText.getText());

	}

	private void doExpressionTextModify() {
		this.doValidateExpression(this.expressionText.getText());
	}

	/**
	 * Handles both a checkbox toggle and a plain row selection in the globals tree. Only a toggle
	 * changes checkedGlobals and reruns the trace-limit and format validation.
	 */
	private void doGlobalsTreeSelection(SelectionEvent e) {
		TreeItem treeItem = (TreeItem) e.item;
		SwvSimpleIVariable ivar = null;
		// Events without a row, or for rows that are not SwvSimpleIVariable, are ignored.
		if ((treeItem == null) || !(treeItem.getData() instanceof SwvSimpleIVariable)) {
			return;
		}
		ivar = (SwvSimpleIVariable) treeItem.getData();
		if (e.detail == SWT.CHECK) {
			// checkedGlobals holds the checked rows: a row is added on check and removed on
			// uncheck, and a rejected symbol is never added, so the trace row limit check stays
			// accurate.
			if (treeItem.getChecked()) {
				// A symbol rejected by validateSymbol has its box cleared again and is not
				// recorded, so the tree and checkedGlobals stay in step.
				if (!this.validateSymbol(ivar.getQualifiedName())) {
					treeItem.setChecked(false);
					return;
				}
				this.checkedGlobals.add(ivar);
			} else {
				this.checkedGlobals.remove(ivar);
				this.setMessage(SwvExpTraceAddDialog.message);
			}
			this.doValidateGlobals();

		} else if (e.detail == 0) {
			// Plain selection runs the symbol check without touching the checked set or the button
			// state.
			this.validateSymbol(ivar.getQualifiedName());
		}

	}

	/**
	 * Enables only the input that belongs to the selected radio, and enables the size combo
	 * together with the address text. An event from a radio button then validates that mode's
	 * input.
	 */
	private void doRadioButtonSelection(Event e) {
		this.globalsTreeViewer.getTree().setEnabled(this.globalsButton.getSelection());
		this.expressionText.setEnabled(this.expressionButton.getSelection());
		this.addressText.setEnabled(this.addressButton.getSelection());
		this.sizeCombo.setEnabled(this.addressButton.getSelection());
		// Null comes from createButtonsForButtonBar during setup, where only the enablement is
		// wanted.
		if (e == null) {
			return;
		}
		// The events' widgets are the three radio buttons, so the final branch handles the globals
		// radio.
		if (e.widget == this.expressionButton) {
			this.doValidateExpression(this.expressionText.getText());
		} else if (e.widget == this.addressButton) {
			this.doValidateExpression(this.addressText.getText());
		} else { // e.widget == this.globalsButton
			this.doValidateGlobals();
		}
	}

	/**
	 * Keeps at least one of Read and Write checked: clearing the last one checks the other, e.g.
	 * unchecking Read while Write is clear re-checks Write.
	 */
	private void doReadWriteCheckBoxListener(SelectionEvent e) {
		if (!this.readButton.getSelection() && !this.writeButton.getSelection()) // User has not selected any access
																					// types
		{
			if (e.getSource() == this.readButton) {
				this.writeButton.setSelection(true);
			} else if (e.getSource() == this.writeButton) {
				this.readButton.setSelection(true);
			} else {
				Assert.isLegal(false, "Unknown checkbox fired doReadWriteCheckBoxListener"); //$NON-NLS-1$
			}
		}

	}

	/**
	 * Revalidates the current mode first, so turning trace on rechecks the row limit, e.g. with
	 * three rows in use and two globals checked Finish becomes disabled. It then enables or
	 * disables all five type and access boxes together.
	 */
	private void doTraceButtonSelection() {
		// Make sure we always validate for number of trace rows.
		if (this.globalsButton.getSelection()) {
			this.doValidateGlobals();
		} else if (this.expressionButton.getSelection()) {
			this.doValidateExpression(this.expressionText.getText());
		} else {
			this.doValidateExpression(this.addressText.getText());
		}

		if (this.traceButton.getSelection()) {
			this.typeValueButton.setEnabled(true);
			this.typePCButton.setEnabled(true);
			this.typeAddressButton.setEnabled(true);
			this.readButton.setEnabled(true);
			this.writeButton.setEnabled(true);
		} else {
			this.typeValueButton.setEnabled(false);
			this.typePCButton.setEnabled(false);
			this.typeAddressButton.setEnabled(false);
			this.readButton.setEnabled(false);
			this.writeButton.setEnabled(false);
		}
	}

	/**
	 * First makes PC and Address mutually exclusive, with the box just clicked winning. If that
	 * leaves no type checked, the next box in the cycle Value, PC, Address is checked.
	 */
	private void doTypeCheckBoxListener(SelectionEvent e) {
		if (e.getSource() == this.typePCButton) { // User has selected PC (so diable address as can not have both)
			this.toggleCheckBoxes(this.typePCButton, this.typeAddressButton);
		} else if (e.getSource() == this.typeAddressButton) { // User has selected Address (so diable PC as can not have
																// both)
			this.toggleCheckBoxes(this.typeAddressButton, this.typePCButton);
		}
		if (!this.typeValueButton.getSelection() && !this.typePCButton.getSelection()
				&& !this.typeAddressButton.getSelection()) // User has not selected any type
		{
			// For example, unchecking Value while PC and Address are clear checks PC, and
			// unchecking PC alone checks Address.
			if (e.getSource() == this.typeValueButton) {
				this.typePCButton.setSelection(true);
			} else if (e.getSource() == this.typePCButton) {
				this.typeAddressButton.setSelection(true);
			} else if (e.getSource() == this.typeAddressButton) {
				this.typeValueButton.setSelection(true);
			} else {
				Assert.isLegal(false, "Unknown checkbox fired doTypeCheckBoxListener"); //$NON-NLS-1$
			}
		}
	}

	/**
	 * Shared by the expression and address inputs. An empty string resets the messages and
	 * disables Finish and Next. With trace on, traceCount at four or more gives an error, since
	 * one more row would exceed the limit. Otherwise the expression counts as valid and the format
	 * check decides the buttons.
	 */
	private void doValidateExpression(String expression) {
		if (expression.isEmpty()) { // expression field is empty
			this.setErrorMessage(null);
			this.setMessage(SwvExpTraceAddDialog.message);
			this.getButton(IDialogConstants.FINISH_ID).setEnabled(false);
			this.getButton(IDialogConstants.NEXT_ID).setEnabled(false);
			this.validExpression = false;
			return;
		}

		/*
		 * also do validation on the format
		 */
		// If the user wants to trace, check to see that we have free trace rows.
		if (this.traceButton.getSelection()) {
			// For example, traceCount 3 passes because the new row makes four, while traceCount 4
			// fails.
			if (this.traceCount >= 4) {
				this.setErrorMessage(Messages.getString("SwvExpTraceAddDialog.5")); //$NON-NLS-1$
				this.getButton(IDialogConstants.FINISH_ID).setEnabled(false);
				this.getButton(IDialogConstants.NEXT_ID).setEnabled(false);
				this.validExpression = false;
				return;
			}
		}
		// Any exception from validation is reported through the plug-in activator and not passed
		// to the SWT event loop.
		try {
			this.setErrorMessage(null);
			this.validExpression = true;
			this.doValidateFormat();

			// validExpression is true at this point, so these match what doValidateFormat just
			// set.
			this.getButton(IDialogConstants.FINISH_ID).setEnabled(this.validFormat);
			this.getButton(IDialogConstants.NEXT_ID).setEnabled(this.validFormat);
		} catch (Exception e) {
			Activator.getDefault().reportException(e);
		}
		return;
	}

	/**
	 * Called both from the format combo's modify listener and from the other validators. The
	 * buttons are enabled only when the current expression or globals choice is also valid, so a
	 * valid format alone never enables Finish.
	 */
	private void doValidateFormat() {
		String formatTmp = this.formatCombo.getText();
		// A null return from the factory is the only signal of an invalid format.
		SwvFormatString format = SwvFormatString.formatStringFactory(formatTmp);
		this.validFormat = format != null;
		if (this.validFormat) {
			this.setErrorMessage(null);
			this.setMessage(SwvExpTraceAddDialog.message);
		} else {
			this.setErrorMessage("Invalid format entered"); //$NON-NLS-1$
		}

		this.getButton(IDialogConstants.FINISH_ID).setEnabled(this.validExpression && this.validFormat);
		this.getButton(IDialogConstants.NEXT_ID).setEnabled(this.validExpression && this.validFormat);
	}

	/**
	 * With trace on, checked rows plus traceCount may not exceed four, e.g. 2 checked plus 3 in
	 * use gives 5 and fails. Otherwise at least one checked row is needed for validExpression.
	 */
	private void doValidateGlobals() {
		if (this.traceButton.getSelection() && (((this.checkedGlobals.size() + this.traceCount) > 4))) {
			this.setErrorMessage(Messages.getString("SwvExpTraceAddDialog.5")); //$NON-NLS-1$
			this.validExpression = false;
			this.getButton(IDialogConstants.FINISH_ID).setEnabled(false);
			this.getButton(IDialogConstants.NEXT_ID).setEnabled(false);
			return;
		}
		this.setErrorMessage(null);
		this.setMessage(SwvExpTraceAddDialog.message);
		this.validExpression = !this.checkedGlobals.isEmpty();
		this.getButton(IDialogConstants.FINISH_ID).setEnabled(this.validExpression && this.validFormat);
		this.getButton(IDialogConstants.NEXT_ID).setEnabled(this.validExpression && this.validFormat);
	}

	/**
	 * Meaningful only after okPressed has run calculateAccess; before that it returns the READ
	 * default.
	 */
	public SwvExpressionItem.AccessTypes getAccessType() {
		return this.traceAccess;
	}

	/**
	 * Lets the caller tell a Next close from a Finish close.
	 */
	public boolean getAddMore() {
		return this.addMore;
	}

	private GadgetData[] getDialogData(String expression, int flags) {
		return new GadgetData[0];
	}

	public String getExpression() {
		String[] values = super.getValues();
		return values[this.expresionID];
	}

	public String getFormatString() {
		return this.formatString;
	}

	/**
	 * One entry per checked global, or a single expression or "size@address" string, as built by
	 * okPressed.
	 */
	public String[] getResult() {
		return this.result;
	}

	/**
	 * Copied from the trace checkbox in okPressed; false until then.
	 */
	public boolean getTraceEnable() {
		return this.enableTrace;
	}

	public boolean getTraceFlag() {
		if (this.traceFlagID == -1) {
			return false;
		}

		String[] values = super.getValues();
		return Boolean.parseBoolean(values[this.traceFlagID]);
	}

	/**
	 * Meaningful only after okPressed has run calculateTraceType; before that it returns VALUE.
	 */
	public SwvExpressionItem.TraceTypes getTraceType() {
		return this.traceType;
	}

	@Override
	protected boolean isResizable() {
		return true;
	}

	/**
	 * Reads every widget before super.okPressed closes the dialog, because the widgets are
	 * disposed afterwards and the getters then serve the copied fields.
	 */
	@Override
	protected void okPressed() {
		if (this.globalsButton.getSelection()) { // Mutliple globals selected
			List<String> globalsSelection = new LinkedList<String>();
			// Uses the viewer's checked elements, in viewer order, and takes each qualified name.
			for (Object element : this.globalsTreeViewer.getCheckedElements()) {
				globalsSelection.add(((SwvSimpleIVariable) element).getQualifiedName());
			}
			this.result = globalsSelection.toArray(new String[globalsSelection.size()]);
		} else if (this.expressionButton.getSelection()) { // Expression should be evaluated for address
			this.result = new String[] { this.expressionText.getText() };
		} else { // Use given address for trace
			// For example, "16 bits" and the text 0x20000000 give "2@0x20000000".
			this.result = new String[] { String.valueOf(SwvExpTraceAddDialog.sizeComboItemSizes[this.sizeCombo
					.getSelectionIndex()]) + "@" + this.addressText.getText() };//$NON-NLS-1$
		}
		// These fields are copied whether or not trace is enabled, so callers should check
		// getTraceEnable before using the type and access values.
		this.enableTrace = this.traceButton.getSelection();
		this.formatString = this.formatCombo.getText();
		this.calculateTraceType();
		this.calculateAccess();
		super.okPressed();
	}

	/**
	 * After an OK close, stores the dialog data in this dialog's section of the plug-in's dialog
	 * settings. The section is created on first use, and nothing is stored on cancel.
	 */
	@Override
	public int open() {
		int returnValue = super.open();
		if (returnValue == Window.OK) {
			/* Read the dialog settings from the IDE */
			IDialogSettings settings = Activator.getDefault().getDialogSettings();
			IDialogSettings thisSection = settings.getSection(SwvExpTraceAddDialog.DIALOG_SECTION);
			if (thisSection == null) {
				thisSection = settings.addNewSection(SwvExpTraceAddDialog.DIALOG_SECTION);
			}
			this.storeSettings(thisSection, this.getData());
		}
		return returnValue;
	}

	/**
	 * Ensure that only one of two checkboxes are selected at anytime. The first
	 * checkbox takes precedence. If the first box is selected, ensure the second
	 * is deselected.
	 * 
	 * @param checkBox1
	 * @param checkBox2
	 */
	private void toggleCheckBoxes(Button checkBox1, Button checkBox2) {
		// Clears the second box only when the first is checked; unchecking the first leaves the
		// second as it is.
		if (checkBox1.getSelection()) {
			checkBox2.setSelection(false);
		}
	}

	private boolean validateSymbol(String symbol) {
		return true;
	}

	/**
	 * This class handles all of the sorting for the variable table
	 */
	@SuppressWarnings("unused")

	private abstract static class ColumnViewerSorter extends ViewerComparator {
		/**
		 * Direction values double as multipliers in compare: 1 keeps doCompare's order, -1
		 * reverses it, and 0 is used only while the sorter is not installed.
		 */
		public static final int ASC = 1;

		public static final int NONE = 0;

		public static final int DESC = -1;
		private int direction = NONE;

		private final TreeColumn column;
		private final ColumnViewer viewer;

		/**
		 * NONE removes the header indicator and the comparator, so rows fall back to input order.
		 * ASC or DESC marks this column, stores the direction in the given sorter and installs it.
		 */
		public void doSort(ColumnViewerSorter columnViewerSorter, int dir) {
			if (dir == ColumnViewerSorter.NONE) {
				this.column.getParent().setSortColumn(null);
				this.column.getParent().setSortDirection(SWT.NONE);
				this.viewer.setComparator(null);
			} else {
				this.column.getParent().setSortColumn(this.column);
				columnViewerSorter.direction = dir;

				// Ascending order is shown with the DOWN indicator

				if (dir == ColumnViewerSorter.ASC) {
					this.column.getParent().setSortDirection(SWT.DOWN);

				} else {
					this.column.getParent().setSortDirection(SWT.UP);
				}

				// Installing the same comparator again would not re-sort, so an already active
				// sorter is refreshed explicitly after its direction changes.
				if (this.viewer.getComparator() == columnViewerSorter) {
					this.viewer.refresh();
				} else {
					this.viewer.setComparator(columnViewerSorter);
				}

			}
		}

		/**
		 * Registers a header-click listener that cycles the sort. The first click on a column that
		 * is not the active sorter gives ascending, then descending, then unsorted.
		 */
		public ColumnViewerSorter(ColumnViewer columnViewer, TreeColumn treeColumn) {
			this.column = treeColumn;
			this.viewer = columnViewer;
			this.column.addSelectionListener(new SelectionAdapter() {
				@Override

				public void widgetSelected(SelectionEvent e) {
					// Clicks that arrive after the viewer's control is disposed are ignored.
					if (ColumnViewerSorter.this.viewer.getControl().isDisposed()) {
						return;
					}

					// Clicking a different column always restarts at ascending, whatever direction
					// this sorter held before.
					if (ColumnViewerSorter.this.viewer.getComparator() != ColumnViewerSorter.this) {
						doSort(ColumnViewerSorter.this, ColumnViewerSorter.ASC);
						return;
					}

					if (ColumnViewerSorter.this.direction == ColumnViewerSorter.ASC) {
						doSort(ColumnViewerSorter.this, ColumnViewerSorter.DESC);
						return;
					}
					if (ColumnViewerSorter.this.direction == ColumnViewerSorter.DESC) {
						doSort(ColumnViewerSorter.this, ColumnViewerSorter.NONE);
						return;
					}
				}
			});

		}

		/**
		 * Scales doCompare by direction, e.g. a negative result for "adc" vs "Buf" stays negative
		 * in ascending order and becomes positive in descending order.
		 */
		@Override
		public int compare(Viewer viewer, Object e1, Object e2) {
			return this.direction * doCompare(viewer, e1, e2);
		}

		/**
		 * Do the comparison
		 * 
		 * @param viewer
		 * @param e1
		 * @param e2
		 * @return
		 */
		protected abstract int doCompare(Viewer viewer, Object e1, Object e2);
	}

}
