/*
 * Base class for Eclipse views that show model data in one tree viewer, or in two viewers stacked
 * in a SashForm where the parent viewer's selection drives the child viewer. createPartControl
 * builds three pages under one StackLayout: the viewers, a progress bar and a status message.
 * showPage, showMessage, refreshData, clearData and enableAllViewers make their widget changes in
 * scheduled UIJobs, so they can be called off the UI thread. A page-wide part listener records
 * visibility and asks the lazily created controller for data when the view becomes visible, the
 * model is ready and the pause toggle is off. The pause and save actions are created in
 * createPartControl, so showMessage, isViewPaused, enableAllActions and refreshData need that
 * method to have run first.
 */
package com.ralvelor.mcuxpresso.tad.common.view;

import com.ralvelor.mcuxpresso.tad.common.controller.TadFactoryDataStatus;
import com.ralvelor.mcuxpresso.tad.common.controller.TadViewController;
import com.ralvelor.mcuxpresso.tad.common.logger.Log;
import com.ralvelor.mcuxpresso.tad.common.logger.LogType;
import com.ralvelor.mcuxpresso.tad.common.messages.Messages;
import com.ralvelor.mcuxpresso.tad.common.model.Auxiliary;
import com.ralvelor.mcuxpresso.tad.common.model.TadModel;
import com.ralvelor.mcuxpresso.tad.common.view.action.PauseViewAction;
import com.ralvelor.mcuxpresso.tad.common.view.action.SaveToClipboard;
import com.ralvelor.mcuxpresso.tad.common.view.action.SaveToFileAction;
import com.ralvelor.mcuxpresso.tad.common.view.column.TadColumn;
import com.ralvelor.mcuxpresso.tad.common.view.items.TadItem;
import com.ralvelor.mcuxpresso.tad.common.view.providers.TadBarGraphProvider;
import com.ralvelor.mcuxpresso.tad.common.view.providers.TadEditingSupport;
import com.ralvelor.mcuxpresso.tad.common.view.providers.TadItemColumnLabelProvider;
import com.ralvelor.mcuxpresso.tad.common.view.providers.TadItemsViewerComparator;
import com.ralvelor.mcuxpresso.tad.common.view.providers.TadTreeContentProvider;

import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.layout.TreeColumnLayout;
import org.eclipse.jface.viewers.ColumnViewerToolTipSupport;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StyledCellLabelProvider;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.TreeViewerColumn;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.custom.StackLayout;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.ProgressBar;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.IPartListener2;
import org.eclipse.ui.IWorkbenchPartReference;
import org.eclipse.ui.part.ViewPart;
import org.eclipse.ui.progress.UIJob;

/**
 * Super class to avoid deep copying the code for everything in ViewParts. The abstract class
 * handles all the small stuff like menu, toolbar, popup menu.
 * 
 * A single view has one (parent) viewer, a double view has a parent and a child viewer.
 * 
 */
@SuppressWarnings("restriction")
public abstract class TadView extends ViewPart {

    /**
     * Shared with the toolbar and popup actions; its isTadReady gates data requests and its logger
     * supplies the exception text on the message page.
     */
    private TadModel tadModel;
    private TadViewType viewType;
    /**
     * LinkedHashMap keeps insertion order, so loops over the viewers visit PARENT before CHILD;
     * the dispose listener empties it.
     */
    private Map<TadViewViewerType, TreeViewer> viewers;
    /**
     * Read once by createTreeViewer inside createPartControl, so columns must be added before the
     * part control is created.
     */
    protected List<TadColumn> parentColumns;
    protected List<TadColumn> childColumns;
    /**
     * Only passed to SashForm.setWeights when the view type is DOUBLE.
     */
    private TadDoubleViewWeight doubleViewWeight;
    /**
     * Kept in a field so the dispose listener can remove the same instance from the page.
     */
    private IPartListener2 partListener;
    /**
     * Set by the part listener on partVisible and partHidden; false until the view is first shown.
     */
    private boolean visible;

    /* GUI elements */
    private Composite parentComposite;
    /**
     * The progress, message and viewer composites are the three pages of the StackLayout held in
     * layout.
     */
    private Composite progressViewComposite;
    private Composite messageViewComposite;
    private CLabel messageLabel;
    private Label messageDescLabel;
    private Text exceptionText;
    private Composite tadViewComposite;
    /**
     * Its topControl decides which page is visible; parentComposite.layout() must follow every
     * change to apply it.
     */
    private StackLayout layout;
    /**
     * Created lazily by getController, so a view has at most one controller.
     */
    private TadViewController viewController;
    /**
     * The very first column is selected by default, but otherwise, keep the previously set
     * index.
     */
    private int previousSortColumn;

    /**
     * Compared by reference in the parent viewer's selection listener so that reselecting the same
     * row does not reset the child viewer's input.
     */
    private TadItem previouslySelectedItem;
    /**
     * Both actions are null until createPartControl runs.
     */
    private Action saveToCSV;
    private Action pauseView;

    protected abstract TadView getTadView();

    /**
     * The default weight is SAME and uses third party library (SWT) SashForm. Only set
     * in super class.
     * 
     * @param tadModel
     * @param type view type
     */
    public TadView(TadModel tadModel, TadViewType type) {
        // A sort column index of 0 means the first column gets the sort indicator the first time
        // enableViewer enables a viewer.
        this.tadModel = tadModel;
        this.viewType = type;
        this.doubleViewWeight = TadDoubleViewWeight.SAME;
        this.viewers = new LinkedHashMap<>();
        this.parentColumns = new LinkedList<>();
        this.childColumns = new LinkedList<>();
        this.previousSortColumn = 0;
        this.previouslySelectedItem = null;
    }

    /**
     * Sets weight for only double view. These weight values can be found in a SWT library
     * (SashForm).
     * 
     * @param tadModel
     * @param type view type
     * @param weight provides the weight size for both views
     * @see {@link TadDoubleViewWeight}
     */
    public TadView(TadModel tadModel, TadViewType type, TadDoubleViewWeight weight) {
        // The weight only matters when type is DOUBLE; a SINGLE view never reads it.
        this(tadModel, type);
        this.doubleViewWeight = weight;
    }

    /***
     * Will create TadViewController only if it is needed.
     * 
     * @return TadViewController
     */
    public TadViewController getController() {
        // createPartControl calls this early, so the controller exists before the part listener or
        // dispose listener can use it.
        if (viewController == null) {
            viewController = createController();
        }

        return viewController;
    }

    /***
     * {@link TadView} can have only 1 {@link TadViewController}.
     * 
     * @return TadViewController of this view
     */
    protected abstract TadViewController createController();

    /**
     * Gets all viewers for this view (a double view has 2 viewers - parent and child)
     * 
     * @return viewers by viewer type
     */
    public Map<TadViewViewerType, TreeViewer> getTreeViewers() {
        return this.viewers;
    }

    /**
     * Order matters: the part and dispose listeners are registered first, then the controller, the
     * three pages, the viewers for the view type, the toolbar actions and the per-viewer popup
     * menus, and the viewer page is put on top last.
     */
    @Override
    public void createPartControl(Composite parent) {
        /*
         * Tracks when this view becomes visible or hidden.
         */
        partListener = new IPartListener2() {
            @Override
            public void partVisible(IWorkbenchPartReference partRef) {
                // The listener is page-wide and receives events for every part; getPart(false)
                // does not restore the part, and the equality check limits the reaction to this
                // view. The progress page is shown only when the controller has no data yet, so
                // data already loaded stays on screen while a new request runs.
                if (TadView.this.equals(partRef.getPart(false))) {
                    setVisible(true);
                    if (tadModel.isTadReady() && !isViewPaused()) {
                        if (!getController().isDataReady()) {
                            showProgressBar();
                        }

                        getController().requestData();
                    }
                }
            }

            @Override
            public void partOpened(IWorkbenchPartReference partRef) {}

            @Override
            public void partInputChanged(IWorkbenchPartReference partRef) {}

            @Override
            public void partHidden(IWorkbenchPartReference partRef) {
                // Only the flag changes here; hiding the view does not stop or cancel a data
                // request.
                if (TadView.this.equals(partRef.getPart(false))) {
                    setVisible(false);
                }
            }

            @Override
            public void partDeactivated(IWorkbenchPartReference partRef) {}

            @Override
            public void partClosed(IWorkbenchPartReference partRef) {}

            @Override
            public void partBroughtToTop(IWorkbenchPartReference partRef) {}

            @Override
            public void partActivated(IWorkbenchPartReference partRef) {}
        };
        this.getSite().getPage().addPartListener(partListener);

        // Clearing the map makes later refreshData and clearData calls loop over nothing, and
        // makes enableAllViewers return early. The listener and controller are released together
        // with the widget tree.
        parent.addDisposeListener(new DisposeListener() {
            @Override
            public void widgetDisposed(DisposeEvent event) {
                TadView.this.viewers.clear();
                TadView.this.getSite().getPage().removePartListener(partListener);
                TadView.this.getController().dispose();
            }
        });

        /* init data controller */
        this.getController();

        // Each child created under parentComposite becomes one page of the stack, and only the
        // topControl page is drawn.
        parentComposite = new Composite(parent, SWT.NONE);
        layout = new StackLayout();
        parentComposite.setLayout(layout);

        // create the views
        tadViewComposite = new Composite(parentComposite, SWT.NONE);
        tadViewComposite.setLayout(new FillLayout());

        // create spinner and status view
        progressViewComposite = new Composite(parentComposite, SWT.NONE);

        // Single-column grid: the label sits above a progress bar that fills the width.
        GridLayout gridLayout = new GridLayout();
        gridLayout.numColumns = 1;
        progressViewComposite.setLayout(gridLayout);

        Label label = new Label(progressViewComposite, SWT.NONE);
        label.setText(Messages.Info_FetchingData);

        ProgressBar pb = new ProgressBar(progressViewComposite, SWT.HORIZONTAL | SWT.INDETERMINATE);
        pb.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

        // Title label with a status icon, a wrapped description and a read-only exception text
        // that only ERROR_WITH_LOGS makes visible.
        messageViewComposite = new Composite(parentComposite, SWT.NONE);

        GridLayout gridLayout1 = new GridLayout();
        gridLayout1.numColumns = 1;
        messageViewComposite.setLayout(gridLayout1);

        messageLabel = new CLabel(messageViewComposite, SWT.CENTER);
        messageLabel.setLayoutData(new GridData(GridData.FILL_BOTH));
        messageDescLabel = new Label(messageViewComposite, SWT.WRAP | SWT.CENTER);
        messageDescLabel.setLayoutData(new GridData(GridData.FILL_BOTH));
        exceptionText = new Text(messageViewComposite, SWT.V_SCROLL | SWT.WRAP | SWT.READ_ONLY);
        exceptionText.setLayoutData(new GridData(GridData.FILL_BOTH));

        // SINGLE creates one PARENT viewer and DOUBLE creates a PARENT viewer above a CHILD
        // viewer; any other type creates none and leaves the map empty.
        switch (viewType) {
        case SINGLE:
            // create single viewer object and add it to the map
            TreeViewer viewer = createTreeViewer(new Composite(tadViewComposite, SWT.NONE), this.parentColumns);
            viewer.setContentProvider(new TadTreeContentProvider(TadViewViewerType.PARENT));
            this.viewers.put(TadViewViewerType.PARENT, viewer);
            break;
        case DOUBLE:
            // create sash form and two tree viewers in it and add them in the map with a given key
            SashForm sashForm = new SashForm(tadViewComposite, SWT.VERTICAL);
            // The gray background shows through as the sash line between the two viewers.
            sashForm.setBackground(sashForm.getDisplay().getSystemColor(SWT.COLOR_GRAY));
            final TreeViewer parentViewer = createTreeViewer(new Composite(sashForm, SWT.NONE), this.parentColumns);
            final TreeViewer childViewer = createTreeViewer(new Composite(sashForm, SWT.NONE), this.childColumns);
            // Called after both viewers exist, because SashForm requires the weights array to have
            // one entry per child.
            sashForm.setWeights(doubleViewWeight.getWeight());

            // A child row selected in the parent viewer is mapped to its parent item, so the child
            // viewer always shows the children of a top-level item; selecting row B under item A
            // sets the child input to A.
            parentViewer.addSelectionChangedListener(new ISelectionChangedListener() {
                public void selectionChanged(SelectionChangedEvent event) {
                    if (childViewer != null && event.getSelection() instanceof IStructuredSelection) {
                        IStructuredSelection selection = (IStructuredSelection) event.getSelection();
                        if (selection.getFirstElement() instanceof TadItem) {
                            TadItem selectedItem = (TadItem) selection.getFirstElement();
                            TadItem activeItem = selectedItem.isParent() ? selectedItem : selectedItem.getParent();

                            /* only react to a newly selected item */
                            if (selectedItem != null && selectedItem != previouslySelectedItem) {
                                previouslySelectedItem = selectedItem;
                                // A top-level item without children leaves the child viewer
                                // disabled, and enableViewer also clears its sort indicator.
                                enableViewer(childViewer, activeItem.hasChildItems());
                                childViewer.setInput(activeItem);
                            }
                        }
                    }
                }
            });

            // Both viewers use the same provider class; the viewer type tells each one whether to
            // produce parent rows or child rows from the same input.
            parentViewer.setContentProvider(new TadTreeContentProvider(TadViewViewerType.PARENT));
            childViewer.setContentProvider(new TadTreeContentProvider(TadViewViewerType.CHILD));
            this.viewers.put(TadViewViewerType.PARENT, parentViewer);
            this.viewers.put(TadViewViewerType.CHILD, childViewer);
            break;
        default:
            break;
        }

        // toolbar
        IToolBarManager toolbar = getViewSite().getActionBars().getToolBarManager();

        // Shared by the save-to-file action and every clipboard action created for the popup
        // menus.
        final Shell parentShell = getViewSite().getShell();

        // Starts disabled and unchecked; refreshData or enableAllActions enables it once data is
        // shown.
        pauseView = new PauseViewAction(tadModel, this);
        pauseView.setEnabled(false);
        pauseView.setChecked(false);
        toolbar.add(pauseView);

        // separator
        toolbar.add(new Separator());

        // Gets the viewers map and the view title; it stays disabled until refreshData or
        // enableAllActions is called with true.
        saveToCSV = new SaveToFileAction(tadModel, parentShell, getTitle(), viewers);
        saveToCSV.setEnabled(false);
        toolbar.add(saveToCSV);

        // popup menu
        for (final TreeViewer viewer : viewers.values()) {
            // setRemoveAllWhenShown empties the menu each time it opens, so the listener adds a
            // fresh SaveToClipboard bound to this viewer on every opening.
            MenuManager menuMgr = new MenuManager();
            menuMgr.setRemoveAllWhenShown(true);
            menuMgr.addMenuListener(new IMenuListener() {
                @Override
                public void menuAboutToShow(IMenuManager manager) {
                    manager.add(new SaveToClipboard(tadModel, parentShell, viewer));
                }
            });
            viewer.getControl().setMenu(menuMgr.createContextMenu(viewer.getTree()));
        }

        // The viewer page is shown even though the viewers are still disabled and empty;
        // partVisible switches to the progress page if data is still missing.
        this.showTadView();
    }

    /**
     * Creates a tree viewer with the given columns. Clicking a column header sorts by that
     * column.
     * 
     * @param composite
     * @param columnsList
     * @return the created viewer, initially disabled
     */
    private TreeViewer createTreeViewer(Composite composite, List<TadColumn> columnsList) {
        // set ratio to a composite (all columns must have the weight)
        final TreeColumnLayout layout = new TreeColumnLayout();
        // TreeColumnLayout sizes columns by their weights relative to each other, so weights 2 and
        // 1 give two thirds and one third of the width; every column needs weight data.
        composite.setLayout(layout);

        final TreeViewer viewer = new TreeViewer(composite, SWT.FULL_SELECTION | SWT.BORDER);
        final Tree tree = viewer.getTree();
        tree.setHeaderVisible(true);
        tree.setLinesVisible(true);

        // One read-only editor is shared by every column of this tree through its
        // TadEditingSupport.
        TextCellEditor cellEditor = new TextCellEditor(tree, SWT.READ_ONLY);

        for (final TadColumn column : columnsList) {
            final TreeViewerColumn treeViewerColumn = new TreeViewerColumn(viewer, SWT.NONE);

            final TreeColumn treeColumn = treeViewerColumn.getColumn();
            layout.setColumnData(treeColumn, new ColumnWeightData(column.getWeight()));
            treeColumn.setText(column.getName());
            treeColumn.setToolTipText(column.getTooltip());
            treeViewerColumn.setEditingSupport(new TadEditingSupport(viewer, cellEditor, column));

            // sorting column happens when user clicks the name
            treeColumn.addSelectionListener(new SelectionListener() {

                @Override
                public void widgetSelected(SelectionEvent e) {
                    // Clicking the current sort column flips the direction, and clicking another
                    // column makes it the sort column with DOWN; three clicks on one header give
                    // DOWN, UP, DOWN. A new comparator for this column is installed on every
                    // click.
                    TreeColumn selectedColumn = (TreeColumn) e.getSource();
                    if (tree.getSortColumn() == selectedColumn) {
                        tree.setSortDirection((tree.getSortDirection() == SWT.UP) ? SWT.DOWN : SWT.UP);
                    } else {
                        tree.setSortColumn(selectedColumn);
                        tree.setSortDirection(SWT.DOWN);
                    }

                    viewer.setComparator(new TadItemsViewerComparator(column));
                }

                @Override
                public void widgetDefaultSelected(SelectionEvent e) {
                    // do nothing
                }
            });

            /* set content for each viewer */
            StyledCellLabelProvider styledCellLabelProvider = column.getStyledCell();
            // A column that supplies its own styled provider uses it, and a bar graph provider
            // also gets the column's dependency, id and name. Otherwise the subclass supplies the
            // label provider.
            if (styledCellLabelProvider != null) {
                if (styledCellLabelProvider instanceof TadBarGraphProvider) {
                    TadBarGraphProvider barGraphProvider = (TadBarGraphProvider) styledCellLabelProvider;
                    barGraphProvider.setDependency(column.getDependency());
                    barGraphProvider.setColumnId(column.getId());
                    barGraphProvider.setColumnName(column.getName());
                }

                treeViewerColumn.setLabelProvider(styledCellLabelProvider);
            } else {
                treeViewerColumn.setLabelProvider(createColumnLabelProvider(column));
            }
        }

        // It is neeeded to show tool tips
        ColumnViewerToolTipSupport.enableFor(viewer);

        /*
         * Viewer is disabled until it has some content.
         */
        viewer.getControl().setEnabled(false);

        return viewer;
    }

    protected abstract TadItemColumnLabelProvider createColumnLabelProvider(TadColumn column);

    /**
     * Shows the actual page (viewer)
     * 
     * @param composite
     */
    private void showPage(final Composite composite) {
        // Runs later on the UI thread, so the page is switched only if the widgets still exist at
        // that time. A system job does not show up in the progress UI.
        UIJob job = new UIJob("Show page") {
            public IStatus runInUIThread(IProgressMonitor monitor) {
                if (parentComposite != null && !parentComposite.isDisposed() && layout != null && composite != null) {
                    layout.topControl = composite;
                    parentComposite.layout();
                }

                return Status.OK_STATUS;
            }
        };

        job.setSystem(true);
        job.setUser(false);
        job.schedule();
    }

    /**
     * Displays the message page
     * 
     * @param dataStatus
     *            status
     * @param message
     *            the message to be displayed
     */
    public void showMessage(final TadFactoryDataStatus dataStatus, final String message) {
        // The job switches to the message page only if every message widget is alive and message
        // is not null; otherwise nothing is shown.
        UIJob job = new UIJob("") {
            @Override
            public IStatus runInUIThread(IProgressMonitor monitor) {
                /* all UI elements must be not null or not disposed */
                if (parentComposite != null && !parentComposite.isDisposed() && layout != null &&
                        messageViewComposite != null && !messageViewComposite.isDisposed() &&
                        messageLabel != null && !messageLabel.isDisposed() &&
                        messageDescLabel != null && !messageDescLabel.isDisposed() &&
                        exceptionText != null && !exceptionText.isDisposed() &&
                        message != null) {
                    messageLabel.setText(Auxiliary.capitalize(dataStatus.toString()));
                    messageDescLabel.setText(message);
                    exceptionText.setVisible(false);

                    switch (dataStatus) {
                    case ERROR_WITH_LOGS:
                    case ERROR:
                        messageLabel.setImage(TadModel.ERROR_IMG);
                        /* there can be multiple exception messages, but must show only last one */
                        if (dataStatus == TadFactoryDataStatus.ERROR_WITH_LOGS) {
                            exceptionText.setVisible(true);
                            Log[] logs = tadModel.getLogger().getLogs();
                            for (int i = logs.length - 1; i >= 0; i--) {
                                if (logs[i].getType() == LogType.EXCEPTION) {
                                    exceptionText.setText(logs[i].toString());
                                    break;
                                }
                            }
                        }
                        break;
                    case SUCCESS:
                        // SUCCESS is not a message state: it is logged as an error and the job
                        // cancels without switching pages.
                        tadModel.getLogger().error(Messages.Error_ShowMessage);
                        return Status.CANCEL_STATUS;
                    case WARNING:
                        messageLabel.setImage(TadModel.WARNING_BIG_IMG);
                        break;
                    case INFORMATION:
                        messageLabel.setImage(TadModel.INFORMATION_IMG);
                        break;
                    }

                    layout.topControl = messageViewComposite;
                    parentComposite.layout();
                }

                return Status.OK_STATUS;
            }
        };

        job.setSystem(true);
        job.setUser(false);
        job.schedule();

        // These run at once on the caller's thread, before the job does. Unchecking pause lets the
        // next partVisible request data again.
        saveToCSV.setEnabled(false);
        pauseView.setEnabled(false);
        pauseView.setChecked(false);
    }

    /**
     * Displays the page
     */
    public void showProgressBar() {
        showPage(progressViewComposite);
    }

    /**
     * Displays the page
     */
    public void showTadView() {
        showPage(tadViewComposite);
    }

    @Override
    public void setFocus() {
        // do nothing
    }

    public boolean isVisible() {
        return this.visible;
    }

    private void setVisible(boolean isVisible) {
        this.visible = isVisible;
    }

    /** 
     * This can determine can view be refreshed or not.
     * @return true if view is paused
     */
    public boolean isViewPaused() {
        // Reads the toggle's checked state, which is the only pause flag; throws if
        // createPartControl has not run yet.
        return pauseView.isChecked();
    }
    
    /**
     * Centralizes all actions and menu entries
     * @param enable
     */
    public void enableAllActions(boolean enable) {
        // Disabling also unchecks pause, so actions are never greyed out while the view stays
        // paused.
        saveToCSV.setEnabled(enable);
        pauseView.setEnabled(enable);
        if (!enable) {
            pauseView.setChecked(false);
        }
    }

    /**
     * Refreshes all viewers
     * @param data can be null, any item or a list of items
     * @param enabled whether the viewers and actions get enabled
     */
    public void refreshData(final Object data, final boolean enabled) {
        // One job per viewer sets the same input on each; in a double view each content provider
        // picks its own rows from it. The actions change right away, before any job runs.
        for (final TreeViewer viewer : viewers.values()) {
            UIJob job = new UIJob("Refresh " + getTitle()) {
                public IStatus runInUIThread(IProgressMonitor monitor) {
                    if (viewer.getControl().isDisposed()) {
                        return Status.CANCEL_STATUS;
                    }

                    viewer.setInput(data);
                    viewer.getControl().setEnabled(enabled);
                    return Status.OK_STATUS;
                }
            };

            job.setSystem(true);
            job.setUser(false);
            job.schedule();
        }

        enableAllActions(enabled);
        
        if (!enabled) {
            pauseView.setChecked(false);
        }
    }

    /**
     * Removes all input data and clears all viewers.
     */
    public void clearData() {
        // Only the inputs are cleared; enabled states of the viewers and actions stay as they
        // were.
        for (final Viewer viewer : viewers.values()) {
            UIJob job = new UIJob("Clear " + getTitle()) {
                public IStatus runInUIThread(IProgressMonitor monitor) {
                    if (viewer.getControl().isDisposed()) {
                        return Status.CANCEL_STATUS;
                    }

                    viewer.setInput(null);
                    return Status.OK_STATUS;
                }
            };

            job.setSystem(true);
            job.setUser(false);
            job.schedule();
        }
    }

    /**
     * Enables or disables all viewers
     * 
     * @param enable
     */
    public void enableAllViewers(final boolean enable) {
        // Returns early unless both viewers exist and are alive, so in a single view this method
        // does nothing.
        final TreeViewer viewer = viewers.get(TadViewViewerType.PARENT);
        final TreeViewer childViewer = viewers.get(TadViewViewerType.CHILD);

        if (viewer == null || viewer.getControl().isDisposed() ||
                childViewer == null || childViewer.getControl().isDisposed()) {
            return;
        }

        UIJob job = new UIJob((enable ? "Enable " : "Disable ") + getTitle()) {
            public IStatus runInUIThread(IProgressMonitor monitor) {
                if (viewer.getControl().isDisposed()) {
                    return Status.CANCEL_STATUS;
                }

                enableViewer(viewer, enable);
                Tree tree = viewer.getTree();
                /* if child viewer is present */
                if (childViewer != null) {
                    if (childViewer.getControl().isDisposed()) {
                        return Status.CANCEL_STATUS;
                    }
                    /* same enabled state as parent viewer */
                    enableViewer(childViewer, enable);
                    // The first valid top-level row is selected and fed to the child viewer by
                    // hand, because setting the SWT selection directly does not notify the
                    // viewer's selection listener.
                    if (enable && tree.getItems().length > 0) {
                        for (TreeItem treeItem : tree.getItems()) {
                            TadItem item = (TadItem) treeItem.getData();
                            if (item.isValid()) {
                                tree.setSelection(treeItem);
                                childViewer.setInput(item);
                                /* need to disable child viewer if no child items exists */
                                enableViewer(childViewer, item.hasChildItems());
                                break;
                            }
                        }
                    }
                }
                return Status.OK_STATUS;
            }
        };

        job.setSystem(true);
        job.setUser(false);
        job.schedule();
    }

    /**
     * Not every item has children, so the viewer is enabled or disabled based on that.
     * 
     * @param viewer
     * @param shouldEnable
     */
    public void enableViewer(TreeViewer viewer, boolean shouldEnable) {
        // Enabling puts the UP sort indicator on the remembered column index, or removes the
        // indicator if the tree has too few columns. Disabling records the index of the current
        // sort column, matched by header text, before clearing the indicator. Only the indicator
        // changes; a comparator set by a header click stays. The index is shared by both viewers:
        // after column 3 of a 5-column parent was the sort column, a 2-column child gets no
        // indicator.
        if (viewer == null) {
            return;
        }

        Tree tree = viewer.getTree();

        if (tree.isDisposed()) {
            return;
        }

        if (shouldEnable) {
            if (tree.getColumnCount() > previousSortColumn) {
                tree.setSortColumn(tree.getColumn(previousSortColumn));
            } else {
                tree.setSortColumn(null);
            }
            tree.setSortDirection(SWT.UP);
        } else {
            /* remember the index of the current sort column */
            if (tree.getSortColumn() != null) {
                int index = 0;
                for (TreeColumn column : tree.getColumns()) {
                    if (column.getText().equals(tree.getSortColumn().getText())) {
                        previousSortColumn = index;
                        break;
                    }
                    index++;
                }
            }
            /* reset sorting column - there can be sorting option by user or not */
            tree.setSortColumn(null);
            tree.setSortDirection(SWT.NONE);
        }

        viewer.getControl().setEnabled(shouldEnable);
    }
}
