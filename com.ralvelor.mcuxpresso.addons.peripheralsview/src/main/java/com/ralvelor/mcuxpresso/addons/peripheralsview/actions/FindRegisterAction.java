/*
 * Find action for a peripherals view: run flattens every element below the content provider's root
 * into a list inside a cancellable progress dialog, lets the user pick one name from a filterable
 * selection dialog, then maps the chosen model element to its SWT tree item by following child
 * indices down from the top and scrolls to and selects it. The flattening runs in a forked
 * runnable, and the list it fills is read only after dialog.run has returned.
 */
package com.ralvelor.mcuxpresso.addons.peripheralsview.actions;

import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.addons.peripheralsview.Activator;
import com.ralvelor.mcuxpresso.addons.peripheralsview.Messages;
import com.ralvelor.mcuxpresso.addons.peripheralsview.model.TreeElement;
import com.ralvelor.mcuxpresso.addons.peripheralsview.providers.content.AbstractPeripheralsContentProvider;
import com.ralvelor.mcuxpresso.addons.peripheralsview.providers.label.NameLabelProvider;
import com.ralvelor.mcuxpresso.addons.peripheralsview.view.AbstractPeripheralsView;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.actions.ActionFactory;
import org.eclipse.ui.dialogs.ElementListSelectionDialog;

public class FindRegisterAction extends Action {

    private final AbstractPeripheralsView view;

    /**
     * Constructor
     *
     */
    public FindRegisterAction(AbstractPeripheralsView view) {
        super(Messages.FindRegisterAction_0);
        this.setActionDefinitionId(ActionFactory.FIND.getCommandId());
        this.view = view;
        this.setImageDescriptor(Activator.getDefault().getImageDescriptor(Activator.IMG_FIND_ACTION));
    }

    /*
     * @see org.eclipse.jface.action.Action#run()
     */
    public void run() {

        final AbstractPeripheralsContentProvider provider = view.getContentProvider();

        // With no root there is nothing to search, so neither dialog is shown.
        if(provider.getRoot() == null) {
            return;
        }

        final List<Object> list = new ArrayList<Object>();

        // Run in own progress monitor to allow cancellation of operation
        IRunnableWithProgress runnable = new IRunnableWithProgress() {
                @Override
                public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
                    TreeElement root = provider.getRoot();
                    // The root itself is left out and only its descendants are offered; children
                    // come from the provider and are added depth-first with each parent before its
                    // children, e.g. P, then P's first child and all its descendants, then P's
                    // second child.
                    for(TreeElement child : root.getChildren(provider)) {
                        addElementToList(child, list);
                    }
                }

                private void addElementToList(TreeElement elem, List<Object> list) {
                    list.add(elem);
                    for(TreeElement child : elem.getChildren(provider)) {
                        addElementToList(child, list);
                    }
                }
            };

        ProgressMonitorDialog dialog = new ProgressMonitorDialog(view.getViewSite().getShell());
        dialog.setCancelable(true);

        try {
            dialog.run(true, true, runnable);
        }
        catch(InvocationTargetException e) {
            Reporter.log(e);
        }
        catch(InterruptedException e) {
            Reporter.log(e);
        }

        // A cancelled progress dialog skips the selection dialog entirely; errors thrown by the
        // runnable are only logged, and unless the monitor reports cancellation the dialog still
        // opens with whatever the list holds.
        IProgressMonitor monitor = dialog.getProgressMonitor();

        if(!monitor.isCanceled()) {

            ElementListSelectionDialog refFindDialog = new ElementListSelectionDialog(view.getViewSite().getShell(), new NameLabelProvider(true));

            refFindDialog.setElements(list.toArray());
            refFindDialog.setMultipleSelection(false);
            refFindDialog.setTitle(Messages.Find);
            refFindDialog.setMessage(Messages.SpecifyElementToSelect);

            if(refFindDialog.open() == ElementListSelectionDialog.OK) {
                Object[] elements = refFindDialog.getResult();
                // Multiple selection is off, so a single-element result is the only case acted on.
                if(elements.length == 1) {
                    selectElement(view.getRegistersTree(), (TreeElement)elements[0]);
                }
            }
        }
    }

    private void selectElement(TreeViewer treeView, TreeElement selected) {
        List<TreeElement> path = getTreePath(selected);

        TreeItem item = null;

        // Walks from the root down; the root has no parent and is skipped, and each later
        // element's position among its parent's children picks the next widget item. E.g. path R,
        // P, X with P at index 2 under R and X at index 5 under P resolves to
        // tree.getItem(2).getItem(5). This requires the widget's item order to match the model's
        // child order.
        for(TreeElement elem : path) {

            TreeElement parent = elem.getParent();
            if(parent == null) {
                continue;
            }

            int index = parent.indexOf(elem);

            if(item == null) {
                item = treeView.getTree().getItem(index);
            }
            else {
                item = item.getItem(index);
            }
        }

        // Deselects the item currently at the top, scrolls the target up to the top and selects
        // it.
        treeView.getTree().deselect(treeView.getTree().getTopItem());
        treeView.getTree().setTopItem(item);
        treeView.getTree().select(item);
    }

    /**
     * Gets list of parent elements to specified {@link TreeElement} from root to the {@link TreeElement} (inclusive)
     *
     * @param element the element to get path to in Tree
     * @return ordered list from Root to specified element
    */
    private List<TreeElement> getTreePath(TreeElement element) {
        List<TreeElement> path = new ArrayList<TreeElement>();
        // Recurses up through parents before adding the element itself, so the list comes out root
        // first, e.g. R, P, X for register X under peripheral P under root R.
        if(element.getParent() != null) {
            path.addAll(getTreePath(element.getParent()));
        }
        path.add(element);
        return path;
    }


}
