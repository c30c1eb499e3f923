/*
 * A section holding a sortable tree table of include properties for one component, with a toolbar
 * and double-click editing. create() builds the section, the columns defined by the property
 * class, the sorter and the listeners. setInput takes a list of include properties and expands
 * each into one row per component include it adapts to, binding every row to the component. It
 * then applies manifest, factory and arguments to all rows, reloads and validates. store() only
 * re-runs validation.
 */
package com.ralvelor.mcuxpresso.addons.sdkbuilder.model.ui;

import com.ralvelor.mcuxpresso.addons.sdkbuilder.editors.IManifestContainer;
import com.ralvelor.mcuxpresso.addons.sdkbuilder.model.properties.AbstractPropertyType;
import com.ralvelor.mcuxpresso.addons.sdkbuilder.model.properties.IncludePropertyType;
import com.ralvelor.mcuxpresso.addons.sdkbuilder.model.ui.listeners.PropertyEditorListener;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ComponentIncludeType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ComponentType;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.layout.TreeColumnLayout;
import org.eclipse.jface.viewers.ColumnViewer;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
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

public class IncludeWidget extends PropertiesWidget {
    private TreeViewer treeViewer;
    private Composite tableContainer;

    /**
     * Assigned after the super constructor; it is handed to every row built in setInput and to
     * each property passed to initPropertyType.
     */
    private ComponentType component;

    /**
     * enableActions is called with treeViewer right after super, and the override below skips it
     * if the viewer is still null.
     */
    public IncludeWidget(ComponentType component, IManifestContainer page, Composite parent, String title, String description, Class clz) throws Exception {
        super(page, parent, title, description, clz);
        enableActions(treeViewer);

        this.component = component;
    }

    @Override
    public void create() {
        setLayout(new FillLayout());
        GridData layoutData = new GridData(SWT.FILL, SWT.FILL, true, true);
        // Keeps the section at least 900 pixels wide so that all columns stay readable.
        layoutData.minimumWidth = 900;
        setLayoutData(layoutData);

        String description = getDescription();
        Section section = toolkit.createSection(this, Section.TITLE_BAR | (description != null ? Section.DESCRIPTION : 0));
        section.setText(getTitle());
        if (description != null) {
            section.setDescription(description);
        }
        section.marginWidth = 5;
        section.marginHeight = 5;

        Composite client = toolkit.createComposite(section, SWT.NONE);
        client.setLayout(new FillLayout());
        section.setClient(client);

        tableContainer = new Composite((Composite) section.getClient(), SWT.NONE);
        tableContainer.setLayout(createGridLayout(1, true, 0));

        Composite tableComposite = new Composite(tableContainer, SWT.NONE);
        GridData gd = new GridData(SWT.FILL, SWT.FILL, true, true);
        // A tiny width hint keeps the tree's preferred width from widening the layout; the fill
        // and grab settings then decide its real width.
        gd.widthHint = 1;
        tableComposite.setLayoutData(gd);
        TreeColumnLayout layoutTable = new TreeColumnLayout();
        tableComposite.setLayout(layoutTable);

        treeViewer = new TreeViewer(tableComposite, SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL | SWT.FULL_SELECTION | SWT.BORDER);
        Tree tree = treeViewer.getTree();

        tree.setHeaderVisible(true);
        tree.setToolTipText(description);
        tree.setLinesVisible(true);

        // Column names and optional weights come from the property class, so the columns always
        // match what the label providers show.
        List<String> columns = AbstractPropertyType.getColumns(clz);
        List<Integer> sizes = AbstractPropertyType.getColumnSizes(clz);
        buildColumns(columns, sizes, layoutTable);

        treeViewer.setContentProvider(new IncludeContentProvider());

        treeViewer.setColumnProperties(columns.toArray(new String[columns.size()]));
        treeViewer.addSelectionChangedListener(new ISelectionChangedListener() {

            @Override
            public void selectionChanged(SelectionChangedEvent event) {
                enableActions(treeViewer);
            }
        });
        // A single sorter is shared by every column; clicking a header tells it which column to
        // sort by.
        treeViewer.setComparator(new PropertyWidgetSorter());
        doubleClickListener = new PropertyEditorListener(this);
        doubleClickListener.setEnabled(doubleClickEnable);
        treeViewer.addDoubleClickListener(doubleClickListener);

        ToolBar toolbar = fillToolbar(section, treeViewer);
        if (toolbar != null) {
            section.setTextClient(toolbar);
        }

    }

    /**
     * The loop index is used as the column position, the label provider index and the sort key, so
     * names, sizes and label providers must line up by position.
     */
    private void buildColumns(List<String> columns, List<Integer> sizes, TreeColumnLayout layoutTable) {
        for (int i = 0; i < columns.size(); i++) {
            final int column = i;
            final String columnName = columns.get(i);
            TreeViewerColumn tvc = new TreeViewerColumn(treeViewer, SWT.NONE, i);

            final TreeColumn tc = tvc.getColumn();
            tvc.setLabelProvider(new IncludesLabelProvider(i));
            tc.setText(columnName);
            tc.setResizable(true);
            tc.addSelectionListener(new SelectionAdapter() {
                @Override
                public void widgetSelected(SelectionEvent event) {
                    PropertyWidgetSorter sorter = (PropertyWidgetSorter) treeViewer.getComparator();
                    // The direction is read back from the sorter after sorting so the header arrow
                    // matches the order actually applied.
                    sorter.doSort(column);
                    int dir = sorter.getDirection();
                    treeViewer.getTree().setSortDirection(dir);
                    treeViewer.getTree().setSortColumn(tc);
                    treeViewer.refresh();
                }
            });
            // Without sizes every column gets an equal weight by integer division, e.g. three
            // columns get 33 each, with a 100-pixel minimum. Otherwise sizes.get(i) is the weight
            // with a 50-pixel minimum, so sizes needs at least one entry per column.
            if (sizes == null || sizes.isEmpty()) {
                layoutTable.setColumnData(tc, new ColumnWeightData(100 / columns.size(), 100, true));
            } else {
                layoutTable.setColumnData(tc, new ColumnWeightData(sizes.get(i), 50, true));
            }
        }
    }


    @Override
    public ColumnViewer getColumnViewer() {
        return treeViewer;
    }

    @Override
    public void load() {
        // validate() runs with the disable check switched on, and it is switched back off
        // afterwards.
        treeViewer.setInput(input);
        setDisableCheck(true);
        validate();
        setDisableCheck(false);
    }

    @Override
    public void setInput(Object input, Object... arguments) {
        if (input instanceof List) {
            // The inherited row list is cleared first, so repeated calls replace the rows instead
            // of adding to them.
            this.input.clear();
            List<IncludePropertyType> includes = new ArrayList<>();
            for (Object item : (List) input) {
                if (item instanceof IncludePropertyType) {
                    IncludePropertyType property = (IncludePropertyType) item;
                    for (Object element : property.getAdapter(List.class)) {
                        IncludePropertyType newProperty = new IncludePropertyType((ComponentIncludeType) element);
                        newProperty.setSDKFactory(property.getSdkFactory());
                        newProperty.setComponent(component);
                        includes.add(newProperty);
                    }
                }
            }
            this.input.addAll(includes);
            // Every row gets the widget's manifest, factory and arguments, on top of the factory
            // copied from its source property.
            for (AbstractPropertyType property : this.input) {
                property.setManifest(manifest);
                property.setSDKFactory(getSdkFactory());
                property.setData(arguments);
            }

            setArguments(arguments);
            load();
            enableActions(treeViewer);
        }
    }

    @Override
    protected void enableActions(ColumnViewer viewer) {
        if (viewer != null) {
            super.enableActions(viewer);
        }
    }


    @Override
    public void addSelectionChangedListener(ISelectionChangedListener listener) {
        treeViewer.addSelectionChangedListener(listener);
    }

    @Override
    public ISelection getSelection() {
        return treeViewer.getSelection();
    }

    @Override
    public void removeSelectionChangedListener(ISelectionChangedListener listener) {
        treeViewer.removeSelectionChangedListener(listener);
    }

    @Override
    public void setSelection(ISelection selection) {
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
        validate();

    }

    @Override
    public void initPropertyType(AbstractPropertyType prop) {
        if (prop instanceof IncludePropertyType) {
            ((IncludePropertyType)prop).setComponent(component);
        }

    }

}
