/*
 * Copy action for a peripherals view: run takes the rows selected in the registers tree, turns
 * them into tab-separated text with one line per row holding every column's visible label, and
 * places that text on the system clipboard.
 */
package com.ralvelor.mcuxpresso.addons.peripheralsview.actions;

import com.ralvelor.mcuxpresso.addons.peripheralsview.Activator;
import com.ralvelor.mcuxpresso.addons.peripheralsview.Messages;
import com.ralvelor.mcuxpresso.addons.peripheralsview.view.AbstractPeripheralsView;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.dnd.Clipboard;
import org.eclipse.swt.dnd.TextTransfer;
import org.eclipse.swt.dnd.Transfer;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.actions.ActionFactory;

public class CopyRegisterAction extends Action {

    private final AbstractPeripheralsView view;

    /**
     * Constructor
     *
     */
    public CopyRegisterAction(AbstractPeripheralsView view) {
        super(Messages.AbstractPeripheralView_Copy_Selected);
        this.view = view;
        // Ties the action to the standard workbench Copy command id, so it can stand in for that
        // command in the view.
        this.setActionDefinitionId(ActionFactory.COPY.getCommandId());
        this.setImageDescriptor(Activator.getDefault().getImageDescriptor(Activator.IMG_COPY_ENABLED_ACTION));
        this.setDisabledImageDescriptor(Activator.getDefault().getImageDescriptor(Activator.IMG_COPY_DISABLED_ACTION));
    }

    /*
     * @see org.eclipse.jface.action.Action#run()
     */
    public void run() {
        copySelectedItems(view.getRegistersTree());
    }

    /*
     * Gets the selected tree items and copies them to system clipboard in text format
     */
    private void copySelectedItems(TreeViewer treeViewer) {
        TreeItem[] selectedItems = treeViewer.getTree().getSelection();
        int noColumns = treeViewer.getTree().getColumnCount();

        StringBuilder sb = new StringBuilder();

        // For example, two selected rows in a three-column tree give A, tab, B, tab, C, newline,
        // then D, tab, E, tab, F, newline; rows follow the order getSelection returns.
        for(TreeItem item : selectedItems) {
            for(int i = 0; i < noColumns; i++) {
                if(i > 0) {
                    sb.append('\t');
                }
                sb.append(item.getText(i));
            }
            sb.append('\n');
        }

        // getCurrent is null off the UI thread, so the default display is used instead.
        Display display = Display.getCurrent();
        if(display == null) {
            display = Display.getDefault();
        }

        String text = sb.toString();

        // An empty selection yields an empty string and leaves the clipboard untouched; the
        // Clipboard is disposed right after setting contents because it holds native resources.
        if(!text.isEmpty()) {
            Clipboard cb = new Clipboard(display);
            TextTransfer t = TextTransfer.getInstance();
            cb.setContents(new Object[]{text}, new Transfer[]{t});
            cb.dispose();
        }
    }
}
