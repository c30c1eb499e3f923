/*
 * Start page that never shows itself: on becoming visible it closes the hosting wizard and opens
 * the legacy import-XML-script wizard for the chip and board stored in the shared props map. The
 * work is deferred with timerExec so it runs after the page switch finishes. The welcome handler
 * is called only when the legacy wizard ends with OK.
 */
package com.ralvelor.mcuxpresso.core.datamodels.ui.wizards;

import com.crt.config.database.ChipVendor;
import com.crt.quickstart.views.wizards.advimport.ImportXMLScriptWizard;
import com.crt.quickstart.views.wizards.wizlist.WizList;
import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.core.datamodels.ui.Messages;
import com.ralvelor.mcuxpresso.core.datamodels.ui.handlers.AbstractWelcomeSupportHandler;
import com.ralvelor.mcuxpresso.datamodels.generic.types.IGenericSdkBoard;

import java.util.HashMap;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.IWizard;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.PlatformUI;

public class OldStyleWizardStartPage extends AbstractSDKPage {

    /**
     * Same map object the wizard created; it supplies the chip and board entries.
     */
    private HashMap<String, Object> props;
    private AbstractWelcomeSupportHandler welcomeHandler;
    
    @SuppressWarnings("unchecked")
    protected OldStyleWizardStartPage(IStructuredSelection selection, AbstractWelcomeSupportHandler welcomeHandler) {
        super(selection, "", false); //$NON-NLS-1$
        // Requires the selection's first element to be a HashMap, as AbstractSDKWizard's selection
        // is.
        this.props = (HashMap<String, Object>) selection.getFirstElement();
        this.welcomeHandler = welcomeHandler;
   }

    public void createControl(Composite parent) {
        super.createControl(parent);
        setControl(form);
    }

    /**
     * Always false.
     */
    public boolean checkDialog() { return false; }

    public void setVisible(boolean visible) {
        // Always passes false, so this page's own content is never displayed.
        super.setVisible(false);
        if (visible) {
            // A one-millisecond timer defers the work to a later turn of the UI loop, after
            // setVisible returns.
            Display.getDefault().timerExec(1, new Runnable() {
                public void run() {
                    try {
                        // The current wizard's shell closes first so only the legacy wizard is
                        // left open.
                        getShell().close();
                        // Values under chip and board must be a ChipVendor and an
                        // IGenericSdkBoard, else a ClassCastException is thrown; a missing board
                        // gives null.
                        openOldStyleWizard((ChipVendor) props.get("chip"), (IGenericSdkBoard) props.get("board")); //$NON-NLS-1$ //$NON-NLS-2$
                    } catch (CoreException e) {
                        // A CoreException is shown in an error dialog on the active shell and also
                        // logged.
                        MessageDialog.openError(Display.getDefault().getActiveShell(), Messages.OldStyleWizardStartPage_1, Messages.OldStyleWizardStartPage_2 + e.getMessage());
                        Reporter.log(e);
                    }
                }
            });
        }
    }
    
    /**
     * Minimum dialog size for the legacy wizard; runWizard only grows the dialog to these values.
     */
    public static final int SIZING_WIZARD_WIDTH = 470;
    public static final int SIZING_WIZARD_HEIGHT = 550;

    @SuppressWarnings("restriction")
    private void openOldStyleWizard(ChipVendor cv, IGenericSdkBoard board) throws CoreException {
            WizList wl = new WizList();
            IStructuredSelection selectionToPass = StructuredSelection.EMPTY;        
            // The board id is passed only when a board was chosen, otherwise null.
            ImportXMLScriptWizard wizard = new ImportXMLScriptWizard(Messages.OldStyleWizardStartPage_3, Messages.OldStyleWizardStartPage_4, null, null, cv, board != null ? board.getId() : null, false, wl, null);
            IWorkbench workbench = PlatformUI.getWorkbench();
            wizard.init(workbench, selectionToPass);
            if (runWizard(wizard) == Window.OK && welcomeHandler != null) {
                welcomeHandler.handleWelcome();
            }
    }

    /**
     * Nothing to refresh.
     */
    public void refresh() {}

    private int runWizard(IWizard wizard) {
        WizardDialog wizDialog = new WizardDialog(getShell(), wizard);
        wizDialog.create();
        Point defaultSize = wizDialog.getShell().getSize();
        // Each dimension takes the larger of minimum and default; a default of 400 by 600 becomes
        // 470 by 600.
        wizDialog.getShell().setSize(Math.max(SIZING_WIZARD_WIDTH, defaultSize.x), Math.max(SIZING_WIZARD_HEIGHT, defaultSize.y));
        // Returns the dialog's return code, which openOldStyleWizard compares with Window.OK.
        return wizDialog.open();
    }
}
