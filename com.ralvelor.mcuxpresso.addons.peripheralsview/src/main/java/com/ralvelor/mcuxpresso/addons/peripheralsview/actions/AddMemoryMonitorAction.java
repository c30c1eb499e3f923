/*
 * Shows a given target address in the Eclipse Memory view. The constructor fixes the address as a
 * hex string used both for the tooltip and later as an expression, and run opens the Memory view,
 * creates a DSF memory block for that address in the stored execution context, registers it with
 * the debug memory block manager and adds a raw-memory rendering to one rendering pane. Any step
 * that cannot proceed makes run stop quietly, with exceptions only logged.
 */
package com.ralvelor.mcuxpresso.addons.peripheralsview.actions;

import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.addons.peripheralsview.Activator;
import com.ralvelor.mcuxpresso.addons.peripheralsview.Messages;

import org.eclipse.cdt.dsf.datamodel.DMContexts;
import org.eclipse.cdt.dsf.datamodel.IDMContext;
import org.eclipse.cdt.dsf.debug.model.DsfMemoryBlockRetrieval;
import org.eclipse.cdt.dsf.mi.service.IMIExecutionDMContext;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.model.IMemoryBlock;
import org.eclipse.debug.core.model.IMemoryBlockExtension;
import org.eclipse.debug.core.model.IMemoryBlockRetrieval;
import org.eclipse.debug.internal.ui.views.memory.MemoryViewUtil;
import org.eclipse.debug.ui.DebugUITools;
import org.eclipse.debug.ui.memory.IMemoryRendering;
import org.eclipse.debug.ui.memory.IMemoryRenderingContainer;
import org.eclipse.debug.ui.memory.IMemoryRenderingSite;
import org.eclipse.debug.ui.memory.IMemoryRenderingType;
import org.eclipse.jface.action.Action;
import org.eclipse.osgi.util.NLS;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;

public class AddMemoryMonitorAction extends Action {

    private final String address;
    private IMIExecutionDMContext execContext;

    /*
     * Constructor
    */
    public AddMemoryMonitorAction(String name, long location, IMIExecutionDMContext execContext) {
        super(name);
        // Long.toHexString gives lowercase digits without padding, so location 1073741824 yields
        // "0x40000000"; this same string becomes the address expression for the memory block.
        this.address = ("0x" + Long.toHexString(location));
        this.execContext = execContext;

        this.setToolTipText(NLS.bind(Messages.AddMemoryMonitorAction_Address_Tooltip, address));
        this.setImageDescriptor(Activator.getDefault().getImageDescriptor(Activator.IMG_ADD_MEMORY_MAIN_ACTION));
    }

    /*
     * @see org.eclipse.jface.action.Action#run()
    */
    public void run() {

        IMemoryRenderingSite memoryView = null;

        try {
            // TODO: Check for existing Memory monitor for address and set focus instead of create a new if exists!
            IViewPart view = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().showView("org.eclipse.debug.ui.MemoryView");
            // showView opens or activates the view; if the result is not a rendering site,
            // memoryView stays null and run does nothing further.
            if(view instanceof IMemoryRenderingSite) {
                memoryView = (IMemoryRenderingSite)view;
            }
        } catch (PartInitException e) {
            Reporter.log(e);
        }

        // Get default raw memory rendering type
        IMemoryRenderingType renderingType = DebugUITools.getMemoryRenderingManager().getRenderingType("org.eclipse.debug.ui.rendering.raw_memory");

        if(memoryView != null && renderingType != null) {
            try {
                IDMContext dmContext = DMContexts.getAncestorOfType(execContext, IDMContext.class);
                IMemoryBlockRetrieval standardMemRetrieval = MemoryViewUtil.getMemoryBlockRetrieval(dmContext);

                // Only DSF retrievals are handled; for any other retrieval type nothing is added
                // and no rendering is created.
                if(standardMemRetrieval instanceof DsfMemoryBlockRetrieval) {
                    IMemoryBlockExtension memBlock = ((DsfMemoryBlockRetrieval)standardMemRetrieval).getExtendedMemoryBlock(address, execContext);
                    // Registering the block with the manager lists it among the Memory view's
                    // monitors; the rendering created below is what shows its contents.
                    DebugPlugin.getDefault().getMemoryBlockManager().addMemoryBlocks(new IMemoryBlock[]{memBlock});

                    // Renderings go into the pane with this fixed id; init must receive the
                    // container and block before the rendering is added to that container.
                    IMemoryRenderingContainer container = memoryView.getContainer("org.eclipse.debug.ui.MemoryView.RenderingViewPane.1");
                    IMemoryRendering rendering = renderingType.createRendering();
                    rendering.init(container, memBlock);
                    container.addMemoryRendering(rendering);
                }
            } catch (CoreException e) {
                Reporter.log(e);
            }
        }
    }
}
