/*
 * Shows a list of property objects as a sortable, editable table inside a form section, and passes
 * the table's selection through to other listeners. The constructor registers a verify listener,
 * builds the section, table and columns in create(), and then sets the action state. setInput
 * copies the given list into the shared input list, gives each property the manifest, factory and
 * arguments, and loads it into the viewer. addElement opens a dialog for a new property and
 * appends the result. Changes from addElement go through store(), which saves through the parent
 * container, revalidates and marks the container dirty.
 */
package com.ralvelor.mcuxpresso.addons.sdkbuilder.model.ui;

import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.addons.sdkbuilder.Messages;
import com.ralvelor.mcuxpresso.addons.sdkbuilder.editors.IManifestContainer;
import com.ralvelor.mcuxpresso.addons.sdkbuilder.model.properties.AbstractPropertyType;
import com.ralvelor.mcuxpresso.addons.sdkbuilder.model.ui.listeners.PropertyEditorListener;
import com.ralvelor.mcuxpresso.addons.sdkbuilder.model.ui.listeners.PropertyWidgetValidatorListener;

import java.util.List;

import org.eclipse.jface.layout.TableColumnLayout;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ColumnViewer;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.ui.forms.widgets.Section;
import org.eclipse.ui.forms.widgets.TableWrapData;
import org.eclipse.ui.forms.widgets.TableWrapLayout;

public class PropertiesWidget extends AbstractWidget implements ISelectionProvider {

	private TableViewer tableViewer;

	private String title;
	private String description;
	private boolean twistie = false;

	private boolean expanded;
	private Composite tableContainer;
	/**
	 * Optional class whose fresh instances are passed in when addElement builds a template; while
	 * it is null, addElement uses the plain new element for clz.
	 */
	private Class childrenClass = null; // property implementation class needed

	/**
	 * Only stored here and returned by isRequired; nothing in this class reads it.
	 */
	private boolean required = false; // if this field has to be filled (virtual mapping)
	
	/**
	 * Properties widget constructor
	 * @param page
	 * @param parent
	 * @param title
	 * @param description
	 * @param clz
	 * @param twistie
	 * @param expanded
	 * @throws Exception
	 */

	public PropertiesWidget(IManifestContainer page, Composite parent, String title, String description, Class clz, boolean twistie, boolean expanded)
			throws Exception {
		super(parent, SWT.NONE, page, clz);

		this.title = title;
		this.description = description;
		this.twistie = twistie;

		this.expanded = expanded;

		addPropertyWidgetValidatorListener();

		create();

		// enableActions needs tableViewer, which create() assigns, so this call must stay after
		// create().
		enableActions(tableViewer);

	}

	public void addPropertyWidgetValidatorListener() {
		addListener(SWT.Verify, new PropertyWidgetValidatorListener(this, this));
	}

	/**
	 * Properties widget constructor
	 * @param page
	 * @param parent
	 * @param title
	 * @param description
	 * @param clz
	 * @throws Exception
	 */
	public PropertiesWidget(IManifestContainer page, Composite parent, String title, String description, Class clz) throws Exception {
		// The short constructor shows no twistie; its expanded value of false is read only when
		// twistie is set.
		this(page, parent, title, description, clz, false, false);
	}

	/**
	 * Method for widget view creation
	 */
	@Override
	public void create() {

		// Height hint in pixels for the table container, set on its layout data below.
		int minHeight = 150;
		TableWrapLayout layout = createTableWrapLayout(1, false, 0);
		setLayout(layout);
		setLayoutData(new TableWrapData(TableWrapData.FILL_GRAB, TableWrapData.FILL_GRAB));

		// The description flag is added only when a description is given, and the twistie style
		// only when requested; setExpanded below is applied only in the twistie case.
		final Section section = toolkit.createSection(this,
				Section.TITLE_BAR | (description != null ? 0x80 : 0) | (twistie ? Section.TWISTIE : 0));
		section.setText(title);

		if (description != null) {
			section.setDescription(description);
		}

		section.marginWidth = 5;
		section.marginHeight = 5;

		if (twistie) {
			section.setExpanded(expanded);
		}

		Composite client = toolkit.createComposite(section, SWT.NONE);
		client.setLayout(new TableWrapLayout());
		client.setLayoutData(new TableWrapData(TableWrapData.FILL_GRAB, TableWrapData.FILL_GRAB));

		section.setLayoutData(new TableWrapData(TableWrapData.FILL_GRAB, TableWrapData.FILL_GRAB));
		section.setClient(client);

		tableContainer = new Composite((Composite) section.getClient(), SWT.NONE);
		TableWrapData layoutData = new TableWrapData(TableWrapData.FILL_GRAB, TableWrapData.FILL_GRAB);
		layoutData.heightHint = minHeight; // pixels
		tableContainer.setLayoutData(layoutData);

		tableContainer.setLayout(createGridLayout(1, true, 0));

		Composite tableComposite = new Composite(tableContainer, SWT.NONE);
		GridData gd = new GridData(SWT.FILL, SWT.FILL, true, true);
		// A width hint of 1 makes the composite report almost no preferred width, so its width
		// comes from the FILL and grab settings rather than from the table's content.
		gd.widthHint = 1;
		tableComposite.setLayoutData(gd);

		TableColumnLayout layoutTable = new TableColumnLayout();
		tableComposite.setLayout(layoutTable);

		tableViewer = new TableViewer(tableComposite, SWT.BORDER | SWT.MULTI | SWT.FULL_SELECTION | SWT.V_SCROLL | SWT.H_SCROLL);

		Table table = tableViewer.getTable();

		table.setHeaderVisible(true);
		table.setToolTipText(description);
		table.setLinesVisible(true);

		// Column names come from the property class clz, and their order fixes the column index
		// used by the label providers, the sorter and compareTo.
		List<String> columns = AbstractPropertyType.getColumns(clz);

		buildColumns(columns, layoutTable);

		tableViewer.setContentProvider(new ArrayContentProvider());

		tableViewer.setColumnProperties(columns.toArray(new String[columns.size()]));

		// Each selection change reruns enableActions, so the action state follows the current
		// selection.
		tableViewer.addSelectionChangedListener(new ISelectionChangedListener() {
			@Override
			public void selectionChanged(SelectionChangedEvent event) {
				enableActions(tableViewer);
			}
		});

		// The double-click editor listener starts with the current doubleClickEnable flag.
		doubleClickListener = new PropertyEditorListener(this);
		doubleClickListener.setEnabled(doubleClickEnable);

		tableViewer.addDoubleClickListener(doubleClickListener);
		// The comparator starts with no sort column, so it does not reorder rows until a header is
		// clicked.
		tableViewer.setComparator(new PropertyWidgetSorter());

		// The toolbar is placed in the section's title area only if fillToolbar returns one.
		ToolBar toolbar = fillToolbar(section, tableViewer);

		if (toolbar != null) {
			section.setTextClient(toolbar);
		}
	}

	@Override
	public void load() {
		tableViewer.setInput(input);

		// we do not need ui to be updated during validation, so...(some listeners can be called, like selection,
		// focus...)
		setDisableCheck(true);
		validate();
		setDisableCheck(false);
	}

	@Override
	public void store() {
		// The parent container saves first, then validation runs, and the container is marked
		// dirty last.
		getPerentContainer().store();
		validate();
		getPerentContainer().setDirty();
	}

	private void buildColumns(List<String> columns, TableColumnLayout layoutTable) {

		// With an empty column list the loop body never runs, so no column is created and the
		// weight division below is never reached.
		for (int i = 0; i < columns.size(); i++) {

			// The loop index is copied into a final local so the header listener below can capture
			// it.
			final int column = i;
			String columnName = columns.get(i);

			TableViewerColumn tvc = new TableViewerColumn(tableViewer, SWT.NONE, i);

			final TableColumn tc = tvc.getColumn();

			tvc.setLabelProvider(new PropertyWidgetLabelProvider(i, tableViewer));

			tc.setText(columnName);

			tc.setResizable(true);

			// A header click flips the sorter direction even when it moves to a new column, sets
			// the sort column and the header indicator, and then refreshes so the comparator
			// reorders the rows.
			tc.addSelectionListener(new SelectionAdapter() {

				@Override
				public void widgetSelected(SelectionEvent event) {
					PropertyWidgetSorter sorter = (PropertyWidgetSorter) tableViewer.getComparator();
					sorter.doSort(column);
					tableViewer.getTable().setSortDirection(sorter.getDirection());
					tableViewer.getTable().setSortColumn(tc);
					tableViewer.refresh();
				}
			});

			// Weights split 100 by integer division; for example, three columns get 33 each. Each
			// column has a 20-pixel minimum width and can be resized.
			layoutTable.setColumnData(tc, new ColumnWeightData(100 / columns.size(), 20, true));
		}
	}

	@Override
	public void addElement(ColumnViewer viewer) {
		try {
			// The template is chosen in three steps: getTemplate with a fresh children instance,
			// then getNewElement with another fresh instance, then getNewElement for clz alone.
			// The children class needs a no-argument constructor. Any exception in this method,
			// including one from the dialog, is caught and logged through Reporter.
			AbstractPropertyType template = null;

			if (getChildrenClass() != null) {
				template = AbstractPropertyType.getTemplate(clz, getChildrenClass().getDeclaredConstructor().newInstance());
			}

			if (template == null && getChildrenClass() != null) {
				template = AbstractPropertyType.getNewElement(clz, getChildrenClass().getDeclaredConstructor().newInstance());
			}

			if (template == null) {
				template = AbstractPropertyType.getNewElement(clz);
			}

			// The template gets the widget's arguments, manifest and SDK factory before
			// initPropertyType and the dialog see it.
			template.setData(getArguments());
			template.setManifest(manifest);
			template.setSDKFactory(sdkFactory);

			initPropertyType(template);

			StructuredSelection selection = new StructuredSelection(template);

			EditListDialog dialog = new EditListDialog(Display.getDefault().getActiveShell(), Messages.PropertiesWidget_0 + getTitle(), selection, this);
			dialog.setBlockOnOpen(true);

			// On OK, the committed property gets the arguments and manifest again, is appended to
			// the shared input list and is saved through store(). Any other dialog result leaves
			// the input unchanged.
			if (dialog.open() == EditListDialog.OK) {

				AbstractPropertyType property = dialog.commit();

				property.setData(getArguments());
				property.setManifest(manifest);

				input.add(property);
				store();
			}

		} catch (Exception e) {
			Reporter.log(e);
		}
	}
	
	
	/**
	 * Initialize property type
	 * Specific widget can make some extra settings for concrete property
	 * @param prop
	 */
	public void initPropertyType(AbstractPropertyType prop) { }

	@Override
	public ColumnViewer getColumnViewer() {
		return tableViewer;
	}

	@Override
	public void addSelectionChangedListener(ISelectionChangedListener listener) {
		tableViewer.addSelectionChangedListener(listener);
	}

	@Override
	public ISelection getSelection() {
		return tableViewer.getSelection();
	}

	@Override
	public void removeSelectionChangedListener(ISelectionChangedListener listener) {
		tableViewer.removeSelectionChangedListener(listener);
	}

	@Override
	public void setSelection(ISelection selection) {
		// NOT IMPLEMENTED
	}

	@Override
	public Object getInput() {
		return input;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void setInput(Object input, Object ... arguments) {

		// Input that is not a List is ignored. A List replaces the contents of the existing input
		// list in place, so the viewer keeps using the same list object. Each property gets the
		// manifest, factory and arguments before load() validates it.
		if (input instanceof List<?>) {

			this.input.clear();
			this.input.addAll((List<AbstractPropertyType>) input);

			for (AbstractPropertyType property : this.input) {
				property.setManifest(manifest);
				property.setSDKFactory(getSdkFactory());
				property.setData(arguments);
			}

			setArguments(arguments);

			load();

			enableActions(tableViewer);

		}

	}

	public String getTitle() {
		return title;
	}

	public String getDescription() {
		return description;
	}

	@Override
	public void refresh() {
		// Passing true also updates the labels of existing rows, which reruns the label providers
		// and their validation colours.
		if (getColumnViewer() != null) {
			getColumnViewer().refresh(true);
		}
	}

	public Composite getTableContainer() {
		return tableContainer;
	}

	/**
	 * Each enable setter stores its flag and then reruns enableActions, so the new flag takes
	 * effect at once.
	 */
	public void enableDoubleClick(boolean enable) {
		doubleClickEnable = enable;
		enableActions(tableViewer);
	}

	public void enableClone(boolean enable) {
		cloneEnable = enable;
		enableActions(tableViewer);
	}

	public void enableMove(boolean enable) {
		moveEnable = enable;
		enableActions(tableViewer);
	}

	public void enableAdd(boolean enable) {
		addEnable = enable;
		enableActions(tableViewer);
	}

	public Class getChildrenClass() {
		return childrenClass;
	}

	public void setChildrenClass(Class childrenClass) {
		this.childrenClass = childrenClass;
	}

	public void setRequired(boolean required) {
		this.required = required;
	}

	public boolean isRequired() {
		return required;
	}
	
}
