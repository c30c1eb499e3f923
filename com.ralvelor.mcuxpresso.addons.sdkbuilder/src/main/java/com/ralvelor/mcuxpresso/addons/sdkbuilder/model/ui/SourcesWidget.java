/*
 * Shows a component's sources as a tree of property rows with their files beneath them. setInput
 * splits each incoming SourcesPropertyType into one SourcesPropertyType per SourceType, binds each
 * to the component, factory, manifest and arguments, and then load() hands them to
 * SourcesContentProvider and a SourcesLabelProvider for each column before validating. Selecting a
 * file row disables the actions, and clicking a column header re-sorts. store() only validates,
 * since edits already live in the property objects.
 */
package com.ralvelor.mcuxpresso.addons.sdkbuilder.model.ui;

import com.ralvelor.mcuxpresso.addons.sdkbuilder.editors.IManifestContainer;
import com.ralvelor.mcuxpresso.addons.sdkbuilder.model.properties.AbstractPropertyType;
import com.ralvelor.mcuxpresso.addons.sdkbuilder.model.properties.SourcesPropertyType;
import com.ralvelor.mcuxpresso.addons.sdkbuilder.model.ui.listeners.PropertyEditorListener;
import com.ralvelor.mcuxpresso.addons.sdkbuilder.model.ui.listeners.SourceWidgetValidatorListener;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ComponentType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.FileType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.SourceType;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.layout.TreeColumnLayout;
import org.eclipse.jface.viewers.ColumnViewer;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.TreeViewerColumn;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;
import org.eclipse.ui.forms.widgets.Section;

/**
 * Widget showing the sources of a component as a tree
 *
 */
@SuppressWarnings("rawtypes")
public class SourcesWidget extends PropertiesWidget {

	private TreeViewer treeViewer;

	private Composite tableContainer;

	/**
	 * Given to every row built in setInput or passed to initPropertyType, and to the validator
	 * listener.
	 */
	private ComponentType component;

	/**
	 * C-tor
	 *
	 * @param component
	 *            component owning the sources
	 * @param page
	 *            {@link IManifestContainer}
	 * @param parent
	 *            widget parent
	 * @param title
	 *            widget title
	 * @param description
	 *            widget description
	 * @param clz
	 *            handled {@link AbstractPropertyType} implementation class
	 * @throws Exception
	 *             if the widget cannot be created
	 */
	public SourcesWidget(ComponentType component, IManifestContainer page, Composite parent, String title,
			String description, Class clz) throws Exception {
		super(page, parent, title, description, clz);
		// enableActions does nothing while the viewer is null.
		this.enableActions(treeViewer);
		this.component = component;
		// Must come after the component is assigned, because the validator listener receives the
		// component when it is built.
		addPropertyWidgetValidatorListener();
	}

	public void addPropertyWidgetValidatorListener() {
		this.addListener(SWT.Verify, new SourceWidgetValidatorListener(this, this, component));
	}

	/**
	 * Widget creation
	 */
	@Override
	public void create()
	{
		this.setLayout(new FillLayout());
		GridData layoutData = new GridData(SWT.FILL, SWT.FILL, true, true);
		// Keeps the widget at least 900 pixels wide.
		layoutData.minimumWidth = 900;
		this.setLayoutData(layoutData);

		String description = this.getDescription();

		Section section = toolkit
				.createSection(this,
						Section.TITLE_BAR | (description != null ? Section.DESCRIPTION : SWT.NONE));
		section.setText(this.getTitle());
		if(description !=null)
		section.setDescription(description);
		section.marginWidth = 5;
		section.marginHeight = 5;

		Composite client = toolkit.createComposite(section, SWT.NONE);
		client.setLayout(new FillLayout());
		section.setClient(client);

		this.tableContainer = new Composite((Composite) section.getClient(),
				SWT.NONE);
		this.tableContainer.setLayout(this.createGridLayout(1, true, 0));

		Composite tableComposite = new Composite(tableContainer, SWT.NONE);
		GridData gd = new GridData(SWT.FILL, SWT.FILL, true, true);
		// A width hint of 1 keeps the tree's content from pushing the parent wider; the grab flags
		// still let it fill the available space.
		gd.widthHint = 1;
		tableComposite.setLayoutData(gd);
		TreeColumnLayout layoutTable = new TreeColumnLayout();
		tableComposite.setLayout(layoutTable);
		treeViewer = new TreeViewer(tableComposite, SWT.H_SCROLL
				| SWT.V_SCROLL | SWT.MULTI | SWT.FULL_SELECTION | SWT.BORDER);
		Tree tree = treeViewer.getTree();
		tree.setHeaderVisible(true);
		tree.setToolTipText(description);
		tree.setLinesVisible(true);

		// Column names and weights come from the property class; each list index becomes the
		// column index handed to SourcesLabelProvider.
		List<String> columns = AbstractPropertyType.getColumns(clz);
		List<Integer> sizes = AbstractPropertyType.getColumnSizes(clz);

		buildColumns(columns,sizes,layoutTable);

		treeViewer.setContentProvider(new SourcesContentProvider());
		treeViewer.setColumnProperties(columns.toArray(new String[columns
				.size()]));

		treeViewer.addSelectionChangedListener(new ISelectionChangedListener() {

			@Override
			public void selectionChanged(SelectionChangedEvent event) {
				// Action enablement is worked out again on every selection change.
				SourcesWidget.this.enableActions(treeViewer);
			}
		});
		treeViewer.setComparator(new PropertyWidgetSorter());

		this.doubleClickListener = new PropertyEditorListener(this);
		this.doubleClickListener.setEnabled(doubleClickEnable);
		treeViewer.addDoubleClickListener(doubleClickListener);
		// The toolbar sits in the section title only when fillToolbar returns one.
		ToolBar toolbar = this.fillToolbar(section, treeViewer);
		if (toolbar != null) {
			section.setTextClient(toolbar);
		}
	}

	/**
	 * Creates columns, each one with its own SourcesLabelProvider
	 *
	 * @param columns
	 *            column names
	 * @param sizes
	 *            column weights, may be null or empty
	 * @param layoutTable
	 *            layout receiving the column data
	 */
	private void buildColumns(List<String> columns, List<Integer> sizes, TreeColumnLayout layoutTable)
	{
		for(int i=0; i<columns.size(); i++)
		{
			// A final copy of the index for the header click listener.
			final int column = i;
			String columnName = columns.get(i);
			final TreeViewerColumn tvc = new TreeViewerColumn(treeViewer, SWT.NONE, i);
			final TreeColumn tc = tvc.getColumn();
			tvc.setLabelProvider(new SourcesLabelProvider(i));
			tc.setText(columnName);
			tc.setResizable(true);
			tc.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					PropertyWidgetSorter sorter =
							(PropertyWidgetSorter)treeViewer.getComparator();
					// The comparator's sort state for this column is updated, its direction is
					// shown in the header, and the tree is refreshed.
					sorter.doSort(column);
					int dir = sorter.getDirection();
					treeViewer.getTree().setSortDirection(dir);
					treeViewer.getTree().setSortColumn(tc);
					treeViewer.refresh();
				}
			});
			//set weights of columns according to components
			if(sizes == null || sizes.isEmpty())
			{
				// Splits 100 evenly with integer division, so three columns get a weight of 33
				// each, with a 100-pixel minimum.
				layoutTable.setColumnData(tc, new ColumnWeightData(100/columns.size(), 100, true));
			}
			else
			{
				// Weights are read by column index, so sizes needs at least as many entries as
				// columns; the minimum width is 50 pixels.
				layoutTable.setColumnData(tc, new ColumnWeightData(sizes.get(i),50, true));
			}
		}
	}

	/* (non-Javadoc)
	 * @see com.ralvelor.mcuxpresso.addons.sdkbuilder.model.ui.PropertiesWidget#getColumnViewer()
	 */
	@Override
	public ColumnViewer getColumnViewer() {
		return treeViewer;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void load() {
		treeViewer.setInput(input);
		// validate() runs between setDisableCheck(true) and setDisableCheck(false), so the flag is
		// on only during this pass.
		this.setDisableCheck(true);
		this.validate();
		this.setDisableCheck(false);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void setInput(Object input, Object... arguments) {
		//change input types!
		if(input instanceof List<?>)
		{
			// The previous rows are dropped, and input items that are not SourcesPropertyType are
			// ignored.
			this.input.clear();
			List<SourcesPropertyType> sources = new ArrayList<SourcesPropertyType>();
			for (Object item : (List<?>)input )
			{
				if(item instanceof SourcesPropertyType)
				{
					SourcesPropertyType property = (SourcesPropertyType)item;
					// Each SourceType in the property's list becomes its own row, so a property
					// holding two sources gives two top-level rows.
					List<SourceType> list = (List<SourceType>) property.getAdapter(List.class);
					for(SourceType element : list)
					{
						SourcesPropertyType newProperty = new SourcesPropertyType(element);
						// Copies the original property's factory; the loop below then sets the
						// widget's own factory on every row.
						newProperty.setSDKFactory(property.getSdkFactory());
						newProperty.setComponent(component);
						sources.add(newProperty);
					}
				}
			}

			this.input.addAll(sources);
			for (AbstractPropertyType item : this.input) {
				AbstractPropertyType property = item;

				property.setManifest(manifest);
				property.setSDKFactory(this.getSdkFactory());
				property.setData(arguments);
			}
			// Arguments are saved before load() validates the new rows.
			this.setArguments(arguments);

			load();
			// Enablement is refreshed for whatever selection is left after the new input.
			this.enableActions(this.treeViewer);
		}
	}

	@Override
	protected void enableActions(ColumnViewer viewer) {

		if(viewer != null)
		{
			IStructuredSelection selection = (IStructuredSelection) viewer.getSelection();
			Object element = selection.getFirstElement();
			// File rows turn off every action; only property rows can be acted on.
			if(element instanceof FileType)
			{
				super.enableActions(false);
			}
			else
			{
				super.enableActions(viewer);
			}
		}
	}

	@Override
	public void addSelectionChangedListener(ISelectionChangedListener listener) {
		this.treeViewer.addSelectionChangedListener(listener);

	}

	@Override
	public ISelection getSelection() {
		return treeViewer.getSelection();
	}

	@Override
	public void removeSelectionChangedListener(
			ISelectionChangedListener listener) {
		treeViewer.removeSelectionChangedListener(listener);
	}

	@Override
	public void setSelection(ISelection selection) {
		//not being used
	}

	@Override
	public Object getInput() {
		return input;
	}

	@Override
	public Composite getTableContainer() {
		return tableContainer;
	}

	@Override
	public void store() {
		// Rows are edited in place, so storing only re-runs validation.
		this.validate();
	}

	@Override
	public void initPropertyType(AbstractPropertyType prop)
	{
		// Properties of other types are left untouched.
		if(prop instanceof SourcesPropertyType)
		{
			((SourcesPropertyType)prop).setComponent(component);
		}
	}
}
