package com.ralvelor.mcuxpresso.addons.peripheralsview.view;

import com.ralvelor.mcuxpresso.addons.peripheralsview.Activator;
import com.ralvelor.mcuxpresso.addons.peripheralsview.Messages;
import com.ralvelor.mcuxpresso.addons.peripheralsview.actions.ClearContentAction;
import com.ralvelor.mcuxpresso.addons.peripheralsview.actions.ImportAction;
import com.ralvelor.mcuxpresso.addons.peripheralsview.actions.SelectDeviceAction;
import com.ralvelor.mcuxpresso.addons.peripheralsview.actions.SelectProjectDeviceAction;
import com.ralvelor.mcuxpresso.addons.peripheralsview.model.TreeElement;
import com.ralvelor.mcuxpresso.addons.peripheralsview.providers.content.OfflinePeripheralsContentProvider;
import com.ralvelor.mcuxpresso.addons.peripheralsview.providers.label.AccessLabelProvider;
import com.ralvelor.mcuxpresso.addons.peripheralsview.providers.label.DescriptionLabelProvider;
import com.ralvelor.mcuxpresso.addons.peripheralsview.providers.label.LocationLabelProvider;
import com.ralvelor.mcuxpresso.addons.peripheralsview.providers.label.NameLabelProvider;
import com.ralvelor.mcuxpresso.addons.peripheralsview.providers.label.ResetValueLabelProvider;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.ISelectionListener;
import org.eclipse.ui.ISelectionService;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.PlatformUI;

/**
 * Offline peripherals view showing the registers of an imported or selected
 * device, together with the current context label.
 */
public class OfflinePeripheralsView extends AbstractPeripheralsView {

    /**
     * Kept in a field so dispose can remove the same listener instance that was added.
     */
    private ISelectionListener selectionListenerForProjectExplorer = null;

    /** The import svd action. Locates inside the view toolbar */
    private final Action importAction;

    /**
     * The select device action.
     */
    private final Action selectDeviceAction;

    /**
     * The select device action. For projects in workspace only
     */
    private final Action selectProjectDeviceAction;

    /** The clear all action. Locates inside the view toolbar */
    private final Action clearContentAction;

    /**
     * Creates the view with its content provider and toolbar actions.
     */
    public OfflinePeripheralsView() {
        super();

        // assign the content provider
        this.contentProvider = new OfflinePeripheralsContentProvider();

        // prepare toolbar actions
        this.importAction = new ImportAction(this);
        this.selectDeviceAction = new SelectDeviceAction(this);
        this.clearContentAction = new ClearContentAction(this);
        this.selectProjectDeviceAction = new SelectProjectDeviceAction(this);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected boolean showCurrentContext() {
        // Turning this on creates contextLabel, which handleContentLoaded writes to without a null
        // check.
        return true;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void createPartControl(Composite parent) {
        // Must run first, because it creates registersTree, which is used below.
        super.createPartControl(parent);

        IToolBarManager mainToolbar = getViewSite().getActionBars().getToolBarManager();

        // Items appear in the toolbar in the order they are added.
        mainToolbar.add(importAction);
        mainToolbar.add(selectProjectDeviceAction);
        mainToolbar.add(selectDeviceAction);
        mainToolbar.add(new Separator());
        mainToolbar.add(clearContentAction);
        mainToolbar.add(collapseAllAction);

        /*
         * This line declare the key for the Peripheral Offline View.
         * The key is used by SWTBot for the component identification
         * instead of using the text because it will be changed by the localization.
         */
        registersTree.getControl().setData(Activator.SWTBOT_DEFAULT_KEY, "offlineperipheralview.treeView");
        // Any selection change in the Project Explorer re-evaluates the toolbar items, since their
        // enablement can depend on the selected project.
        selectionListenerForProjectExplorer = (part, selection) -> updateToolbar();

        IWorkbench workbench = PlatformUI.getWorkbench();
        ISelectionService selectionService = workbench.getActiveWorkbenchWindow().getSelectionService();
        // The listener is registered only for the Project Explorer part, not for every selection
        // in the window.
        if (selectionService != null)
            selectionService.addSelectionListener("org.eclipse.ui.navigator.ProjectExplorer",
                    selectionListenerForProjectExplorer);
    }

    /*
     * (non-Javadoc)
     * @see org.eclipse.ui.part.WorkbenchPart#dispose()
     */
    @Override
    public void dispose() {
        // The superclass releases the tree first, then the selection listener is removed.
        super.dispose();

        IWorkbench workbench = PlatformUI.getWorkbench();
        ISelectionService selectionService = workbench.getActiveWorkbenchWindow().getSelectionService();
        if (selectionService != null)
            selectionService.removeSelectionListener("org.eclipse.ui.navigator.ProjectExplorer",
                    selectionListenerForProjectExplorer);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void createColumns() {
        // Indices run from 0 to 4 in display order, and widths are in pixels. Only the reset value
        // column is editable, and only name and location can be sorted.
        createTreeColumn(Messages.NameColumn, 0, 210, false, nameSortListener, new NameLabelProvider(false));
        createTreeColumn(Messages.ResetValueColumn, 1, 130, true, null, new ResetValueLabelProvider());
        createTreeColumn(Messages.AccessColumn, 2, 50, false, null, new AccessLabelProvider());
        createTreeColumn(Messages.LocationColumn, 3, 80, false, addressSortListener, new LocationLabelProvider());
        createTreeColumn(Messages.DescriptionColumn, 4, 300, false, null, new DescriptionLabelProvider());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void handleContentLoaded(TreeElement content) {
        super.handleContentLoaded(content);

        // prepare content details
        StringBuilder contextName = new StringBuilder();
        StringBuilder contextDetails = new StringBuilder();
        ((OfflinePeripheralsContentProvider) this.contentProvider).getContextDetails(contextName, contextDetails);
        this.contextLabel.setText(contextName.toString());
        this.contextLabel.setToolTipText(contextDetails.toString());
    }

}
