/*
 * Provides the shared Eclipse view that shows peripheral registers in a multi-column tree.
 * Subclasses must assign contentProvider in their constructor and build the columns in
 * createColumns. createPartControl lays out an optional context caption, places the tree in a
 * sash, makes the tree the part's selection provider and binds the copy and find actions to their
 * commands. Content providers then drive the display through refresh and update, and
 * handleContentLoaded installs new input and sets which actions are enabled. Header clicks cycle
 * one shared sortOrder and call sortContent, which empties and refreshes the root and then
 * collapses its groups.
 */
package com.ralvelor.mcuxpresso.addons.peripheralsview.view;

import com.ralvelor.mcuxpresso.addons.peripheralsview.Activator;
import com.ralvelor.mcuxpresso.addons.peripheralsview.Messages;
import com.ralvelor.mcuxpresso.addons.peripheralsview.actions.CollapseAllAction;
import com.ralvelor.mcuxpresso.addons.peripheralsview.actions.CopyRegisterAction;
import com.ralvelor.mcuxpresso.addons.peripheralsview.actions.FindRegisterAction;
import com.ralvelor.mcuxpresso.addons.peripheralsview.model.PeripheralSorting;
import com.ralvelor.mcuxpresso.addons.peripheralsview.model.RootElement;
import com.ralvelor.mcuxpresso.addons.peripheralsview.model.TreeElement;
import com.ralvelor.mcuxpresso.addons.peripheralsview.providers.content.AbstractPeripheralsContentProvider;
import com.ralvelor.mcuxpresso.addons.peripheralsview.svd.wrapper.SvdSystem;

import java.util.Arrays;
import java.util.List;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IContributionItem;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.commands.ActionHandler;
import org.eclipse.jface.resource.FontDescriptor;
import org.eclipse.jface.viewers.CellLabelProvider;
import org.eclipse.jface.viewers.ColumnViewerToolTipSupport;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.TreeViewerColumn;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.handlers.IHandlerService;
import org.eclipse.ui.part.ViewPart;
import org.eclipse.ui.swt.IFocusService;

/**
 * Defines default view implementation. Offline/Applet mode is hiding some
 * features. Content provider is defined by managing class and different label
 * providers are used.
 */
public abstract class AbstractPeripheralsView extends ViewPart implements IContentChangeListener, IDoubleClickListener {

    /**
     * Used as a key in the viewer's data (see createPartControl), so code that holds only the
     * viewer can get back to this view.
     */
    public static final String PROPERTY_VIEW_ID = "com.ralvelor.mcuxpresso.addons.peripheralsview.view.PeripheralView";

    protected FormToolkit toolkit;
    /**
     * Null until a subclass constructor assigns it; it must be set before createPartControl,
     * because createTreeView hands it to the viewer.
     */
    protected AbstractPeripheralsContentProvider contentProvider;
    protected TreeViewer registersTree;
    protected Label contextLabel;
    protected final Action copyRegistersAction;
    protected final Action findAction;
    protected final Action collapseAllAction;
    /**
     * One value shared by both sort listeners, so clicking one column's header starts from the
     * order left by the other column.
     */
    protected PeripheralSorting sortOrder = PeripheralSorting.defaultOrder;

    /**
     * listens to name column sorting events
     */
    protected SelectionAdapter nameSortListener = new SelectionAdapter() {
        // Cycles default, then name ascending, then name descending, then back to default. If an
        // address order is active, the first click on Name falls into the else branch and returns
        // to default, not to name ascending.
        @Override
        public void widgetSelected(SelectionEvent e) {
            if (e.widget instanceof TreeColumn) {
                registersTree.getTree().setSortColumn((TreeColumn) e.widget);
                if (sortOrder == PeripheralSorting.nameAscendingOrder) {
                    sortOrder = PeripheralSorting.nameDescendingOrder;
                } else if (sortOrder == PeripheralSorting.defaultOrder) {
                    sortOrder = PeripheralSorting.nameAscendingOrder;
                } else {
                    sortOrder = PeripheralSorting.defaultOrder;
                }
            }
            // Runs even when the event does not come from a TreeColumn, in which case the current
            // order is just applied again.
            sortContent(sortOrder);
        }
    };

    /**
     * listens to address column sorting events
     */
    protected SelectionAdapter addressSortListener = new SelectionAdapter() {
        // Same cycle as the name listener, over the address orders; for example, from
        // nameDescendingOrder one click gives defaultOrder and a second gives
        // addressAscendingOrder.
        @Override
        public void widgetSelected(SelectionEvent e) {
            if (e.widget instanceof TreeColumn) {
                registersTree.getTree().setSortColumn((TreeColumn) e.widget);
                if (sortOrder == PeripheralSorting.addressAscendingOrder) {
                    sortOrder = PeripheralSorting.addressDescendingOrder;
                } else if (sortOrder == PeripheralSorting.defaultOrder) {
                    sortOrder = PeripheralSorting.addressAscendingOrder;
                } else {
                    sortOrder = PeripheralSorting.defaultOrder;
                }
            }
            sortContent(sortOrder);
        }
    };

    /**
     * Constructor, creates toolkit for the view
     */
    public AbstractPeripheralsView() {
        this.toolkit = new FormToolkit(Display.getDefault());

        this.copyRegistersAction = new CopyRegisterAction(this);
        // Copy stays disabled until the tree has a non-empty selection, and find until content
        // with a root has loaded (see handleContentLoaded).
        this.copyRegistersAction.setEnabled(false);
        this.findAction = new FindRegisterAction(this);
        this.findAction.setEnabled(false);
        this.collapseAllAction = new CollapseAllAction(this);
    }

    @Override
    public void dispose() {
        // Requires that createPartControl has run, since registersTree is dereferenced here
        // without a null check.
        registersTree.removeDoubleClickListener(this);
        IFocusService fs = getSite().getService(IFocusService.class);
        fs.removeFocusTracker(registersTree.getTree());
        super.dispose();
    }

    /**
     * Whether the current context label is shown above the registers tree.
     *
     * @return false by default, true otherwise
     */
    protected boolean showCurrentContext() {
        // When this returns true, createPartControl builds contextLabel; otherwise contextLabel
        // stays null and subclasses must not use it.
        return false;
    }

    /*
     * (non-Javadoc)
     * @see
     * org.eclipse.ui.part.WorkbenchPart#createPartControl(org.eclipse.swt.widgets
     * .Composite)
     */
    @Override
    public void createPartControl(Composite parent) {
        // two-column layout with vertical spacing
        GridLayout layout = new GridLayout(2, false);
        // Two grid columns let the bold caption and the context label sit on one row, while the
        // sash below spans both.
        layout.verticalSpacing = 5;
        parent.setLayout(layout);

        // now create context information
        if (showCurrentContext()) {
            Label label = toolkit.createLabel(parent, Messages.AbstractPeripheralView_View_Context);
            // A font made from a descriptor belongs to this code and is not freed with the label,
            // so the dispose listener on parent releases it.
            FontDescriptor boldFontDescriptor = FontDescriptor.createFrom(label.getFont()).setStyle(SWT.BOLD);
            Font boldFont = boldFontDescriptor.createFont(label.getDisplay());
            label.setFont(boldFont);
            parent.addDisposeListener(e -> boldFont.dispose());

            contextLabel = toolkit.createLabel(parent, Messages.AbstractPeripheralView_View_No_Device_Selected);
            // Gives UI tests a fixed key for finding the label, independent of its translated
            // text.
            contextLabel.setData(Activator.SWTBOT_DEFAULT_KEY, "peripheralview.ctxLabel");
            GridData labelData = new GridData(GridData.FILL_HORIZONTAL);
            labelData.grabExcessHorizontalSpace = true;
            contextLabel.setLayoutData(labelData);
        }

        SashForm sash = new SashForm(parent, SWT.VERTICAL);
        GridData sashData = new GridData(GridData.FILL_BOTH);
        sashData.grabExcessHorizontalSpace = true;
        sashData.grabExcessVerticalSpace = true;
        // Spanning two columns puts the tree under both labels and lets it fill the rest of the
        // view.
        sashData.horizontalSpan = 2;
        sash.setLayoutData(sashData);

        createTreeView(sash);

        // Lets other workbench parts see the registers selected in this tree.
        getSite().setSelectionProvider(registersTree);

        registersTree.setData(PROPERTY_VIEW_ID, this);

        // Binds each action to its command id, so the command's key binding runs the action;
        // nothing is bound when the service is unavailable.
        IHandlerService handlerService = getSite().getService(IHandlerService.class);
        if (handlerService != null) {
            handlerService.activateHandler(this.copyRegistersAction.getActionDefinitionId(),
                    new ActionHandler(this.copyRegistersAction));
            handlerService.activateHandler(this.findAction.getActionDefinitionId(),
                    new ActionHandler(this.findAction));
        }
    }

    /**
     * Creates needed tree viewer columns.
     */
    protected abstract void createColumns();

    /**
     * Creates viewer
     *
     * @param sash - sash form
     */
    private void createTreeView(SashForm sash) {
        // SWT.MULTI allows several registers to be selected for copying; SWT.VIRTUAL means items
        // are only filled in as they become visible.
        registersTree = new TreeViewer(sash,
                SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER | SWT.FULL_SELECTION | SWT.VIRTUAL);
        GridData treeData = new GridData(GridData.FILL_BOTH);
        treeData.grabExcessHorizontalSpace = true;
        treeData.grabExcessVerticalSpace = true;
        registersTree.getControl().setLayoutData(treeData);

        // create tree columns
        Tree tree = registersTree.getTree();
        tree.setLinesVisible(true);
        tree.setHeaderVisible(true);
        // Headers are made visible before the columns are added; subclasses add their columns
        // through createTreeColumn, which needs registersTree, already assigned above.
        createColumns();
        ColumnViewerToolTipSupport.enableFor(registersTree);

        // add other stuff
        registersTree.setContentProvider(contentProvider);

        // Hash lookup makes it faster to map an element to its item, which update,
        // getExpandedState and collapseToLevel all need.
        registersTree.setUseHashlookup(true);
        // Null input leaves the tree empty until handleContentLoaded supplies a root.
        registersTree.setInput(null);

        registersTree.addDoubleClickListener(this);

        registersTree.addSelectionChangedListener(new ISelectionChangedListener() {

            public void selectionChanged(SelectionChangedEvent event) {
                ISelection sel = registersTree.getSelection();
                // Keeps copy enabled only while at least one row is selected.
                copyRegistersAction.setEnabled(sel != null && !sel.isEmpty());

            }
        });

        createContextMenu();
    }

    /**
     * Creates a tree viewer column with common features.
     *
     * @param name - column name
     * @param index - column index
     * @param width - new column width
     * @param edit - true for editable tree column
     * @param sortSelectionListener - selection listener for sorting events
     * @param provider - label provider
     * @return created tree viewer column
     */
    protected TreeViewerColumn createTreeColumn(String name, int index, int width, boolean edit, SelectionListener sortSelectionListener, CellLabelProvider provider) {
        // The index fixes the column's starting position; moveable columns can then be rearranged
        // by the user.
        TreeViewerColumn column = new TreeViewerColumn(registersTree, SWT.NONE, index);
        column.getColumn().setText(name);
        column.getColumn().setAlignment(SWT.LEFT);
        column.getColumn().setWidth(width);
        column.getColumn().setMoveable(true);
        if (edit) {
            // Only columns created with edit set to true get in-place editing of values.
            column.setEditingSupport(new ValueEditingSupport(registersTree));
        }
        // With a null listener, clicking the header does not change the sort order.
        if (sortSelectionListener != null) {
            column.getColumn().addSelectionListener(sortSelectionListener);
        }
        column.setLabelProvider(provider);
        return column;
    }

    /**
     * Creates context menu for the tree
     */
    protected void createContextMenu() {
        MenuManager contextMenu = new MenuManager("#PeripheralViewerMenu");
        // The menu is emptied each time it is shown, and the listener adds the actions again, so
        // an override of getContextMenuActions is picked up on every opening.
        contextMenu.setRemoveAllWhenShown(true);
        contextMenu.addMenuListener(new IMenuListener() {
            @Override
            public void menuAboutToShow(IMenuManager mgr) {
                Arrays.asList(getContextMenuActions()).stream().forEach(action -> mgr.add(action));
            }
        });

        Menu menu = contextMenu.createContextMenu(registersTree.getControl());
        registersTree.getControl().setMenu(menu);
    }

    /**
     * @return actions which should appear in the context menu
     */
    protected Action[] getContextMenuActions() {
        // Find is listed before copy in the context menu; subclasses may return a different array.
        return new Action[] { findAction, copyRegistersAction };
    }

    public TreeViewer getRegistersTree() {
        return registersTree;
    }

    public AbstractPeripheralsContentProvider getContentProvider() {
        return contentProvider;
    }

    /*
     * (non-Javadoc)
     * @seeorg.eclipse.jface.viewers.IDoubleClickListener# doubleClick(org.eclipse.jface.viewers.DoubleClickEvent)
     */
    @Override
    public void doubleClick(DoubleClickEvent event) {
        // The cast relies on a TreeViewer always producing a structured selection.
        IStructuredSelection sel = (IStructuredSelection) event.getSelection();
        if (sel == null || sel.isEmpty()) {
            return;
        }

        Object element = sel.getFirstElement();
        // Double-click toggles the first selected element. An expanded one collapses with all its
        // descendants, while a collapsed one opens only one level.
        if (registersTree.getExpandedState(element)) {
            registersTree.collapseToLevel(element, TreeViewer.ALL_LEVELS);
        } else {
            registersTree.expandToLevel(element, 1);
        }
    }

    /*
     * (non-Javadoc)
     * @see org.eclipse.ui.part.WorkbenchPart#setFocus()
     */
    @Override
    public void setFocus() {
        // no action assigned here
    }

    /**
     * update the whole tree viewer
     */
    @Override
    public void refresh() {
        // Content providers may call this after the view is closed, so a disposed control is
        // skipped.
        if (registersTree.getControl().isDisposed())
        {
            return;
        }

        registersTree.refresh();

    }

    /**
     * update given element in the tree viewer
     */
    @Override
    public void update(Object element) {
        // Null properties ask the viewer to refresh every label of the element, not only some
        // columns.
        registersTree.update(element, null);
    }

    /**
     * Updates all items in the view toolbar.
     */
    protected void updateToolbar() {
        // Lets toolbar items re-evaluate their state; it runs after content loads and, in the
        // offline subclass, on each Project Explorer selection.
        IActionBars actionBar = getViewSite().getActionBars();
        if (actionBar != null) {
            IToolBarManager toolbarManager = actionBar.getToolBarManager();

            if (toolbarManager != null) {
                for (IContributionItem entry : toolbarManager.getItems()) {
                    entry.update();
                }
            }
        }

    }

    /**
     * sets input to tree viewer
     */
    public void handleContentLoaded(TreeElement content) {
        // Input is only set while the control exists, but the toolbar and the action states below
        // are updated either way.
        if (!registersTree.getControl().isDisposed())
        {
            registersTree.setInput(content);
        }
        updateToolbar();
        // Find depends on the provider having a root. Copy is disabled because new input leaves no
        // selected row.
        findAction.setEnabled(contentProvider.getRoot() != null);
        copyRegistersAction.setEnabled(false);
    }

    /**
     * collapse all expanded register nodes
     */
    public void collapseAll() {
        RootElement root = contentProvider.getRoot();
        if (root == null) {
            return;
        }

        // Only the root's direct children are examined; each expanded one collapses with all its
        // descendants, and the tree is refreshed afterwards.
        List<TreeElement> groups = root.getChildren(contentProvider);
        for (TreeElement group : groups) {
            if (registersTree.getExpandedState(group)) {
                registersTree.collapseToLevel(group, TreeViewer.ALL_LEVELS);
            }
        }
        registersTree.refresh();
    }

    /**
     * sorts registers
     * @param sortOrder - sorting type
     */
    public void sortContent(PeripheralSorting sortOrder) {
        // Maps the order to the header arrow: none for default, up for both ascending orders, and
        // down for everything else.
        if (sortOrder == PeripheralSorting.defaultOrder) {
            registersTree.getTree().setSortDirection(SWT.NONE);
        } else if (sortOrder == PeripheralSorting.addressAscendingOrder || sortOrder == PeripheralSorting.nameAscendingOrder) {
            registersTree.getTree().setSortDirection(SWT.UP);
        } else {
            registersTree.getTree().setSortDirection(SWT.DOWN);
        }
        // The provider is given the new order before the root is rebuilt, so the refresh below
        // runs with that order.
        contentProvider.setSortOrder(sortOrder);

        RootElement root = contentProvider.getRoot();
        if (root == null) {
            return;
        }

        // The system is saved before root.clear() and restored after refresh(), so the root keeps
        // the same system while the provider holds the new order; collapseAll then closes any
        // group left expanded.
        SvdSystem svdSystem = root.getSystem();
        root.clear();
        refresh();
        root.setSystem(svdSystem);
        collapseAll();
    }

}
