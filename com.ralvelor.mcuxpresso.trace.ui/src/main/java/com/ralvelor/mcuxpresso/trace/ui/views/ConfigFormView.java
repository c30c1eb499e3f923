/*
 * An Eclipse view that shows the trace configuration form for the current trace service. fillForm
 * rebuilds the whole form each time: it disposes the previous scrolled form, creates a new
 * ManagedForm in `parent`, asks TargetFormFactory for a TargetForm matching the current
 * traceConfigurer and service, and lets that form fill the body. updatedTraceService reloads
 * traceConfigurer from the service's project details, or sets it to null, then rebuilds. It runs
 * when input is set and when project details announce a new configurer or feature set.
 * updateConfigurerFromForm copies the form's values into the configurer for callers. The toolbar,
 * menu, action and viewer hooks add nothing.
 */
package com.ralvelor.mcuxpresso.trace.ui.views;

import com.ralvelor.mcuxpresso.trace.core.configure.Features;
import com.ralvelor.mcuxpresso.trace.core.configure.TraceConfigurer;
import com.ralvelor.mcuxpresso.trace.core.constants.ResourceIdentifier;
import com.ralvelor.mcuxpresso.trace.core.manager.EtbProjectDetails;
import com.ralvelor.mcuxpresso.trace.ui.views.forms.NullTargetForm;
import com.ralvelor.mcuxpresso.trace.ui.views.forms.TargetForm;
import com.ralvelor.mcuxpresso.trace.ui.views.forms.TargetFormFactory;

import java.beans.PropertyChangeEvent;

import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.ManagedForm;
import org.eclipse.ui.forms.widgets.ColumnLayout;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ScrolledForm;

@SuppressWarnings("restriction")
public class ConfigFormView extends EtbServiceView 
{
    public final static String ID = "com.ralvelor.mcuxpresso.trace.ui.views.ConfigFormView";
    private FormToolkit toolkit;

    private static final ResourceIdentifier[] EMPTY_RESOURCES = new ResourceIdentifier[0];
    /**
     * Starts as a shared empty array rather than null.
     */
    ResourceIdentifier[] resources = EMPTY_RESOURCES;

    private static final String[] EMPTY_STRING_ARRAY = new String[0];
    String[] resourceStrings = EMPTY_STRING_ARRAY;

    protected Composite parent;

    /**
     * Null until fillForm runs; replaced on every rebuild.
     */
    protected TargetForm targetForm = null;

    /**
     * Null when there is no service or no project details. It is handed to the factory, which
     * picks the form from it.
     */
    protected TraceConfigurer traceConfigurer = null;

    /**
     * Create contents of the view part.
     * 
     * @param parent
     */
    @Override
    public void createPartControl(Composite parent) {
        // Stored before fillForm, which lays out into it; later rebuilds reuse the same parent.
        this.parent = parent;

        fillForm();

        createActions();
        initializeToolBar();
        initializeMenu();

        // The base view's setup runs after the form and bars are in place.
        super.createPartControl(parent);
    }

    ScrolledForm scrldfrmConfigure;
    IManagedForm managedForm;

    public void fillForm() {
        // Create the FillLayout
        FillLayout fillLayout = new FillLayout(SWT.VERTICAL);

        // Set the FillLayout as the layout for the parent
        parent.setLayout(fillLayout);

        // Make sure the form does not exist already
        if (scrldfrmConfigure != null) {
            // Disposing the old form keeps one form in the parent; without it, each rebuild would
            // stack another form.
            if (!scrldfrmConfigure.isDisposed()) {
                scrldfrmConfigure.dispose();
            }
        }
        managedForm = new ManagedForm(parent);
        scrldfrmConfigure = managedForm.getForm();
        // The toolkit is replaced on every rebuild; dispose() releases whichever toolkit is
        // current.
        toolkit = managedForm.getToolkit();
        toolkit.paintBordersFor(scrldfrmConfigure);
        scrldfrmConfigure.setText("Configure");
        scrldfrmConfigure.getBody().setLayout(new ColumnLayout());

        Composite formBody = scrldfrmConfigure.getBody();

        targetForm = TargetFormFactory.getTargetForm(traceConfigurer, getTraceService(), managedForm);

        // Reflowing before and after filling keeps the scroll extents in step with the new
        // content. parent.layout() then sizes the result.
        scrldfrmConfigure.reflow(true);

        targetForm.fillForm(toolkit, formBody);

        scrldfrmConfigure.reflow(true);

        parent.layout();
    }

    /**
     * Create the actions.
     */
    protected void createActions() {
	}

    @Override
    public void dispose() {
        // toolkit is assigned by fillForm, which createPartControl calls first.
        toolkit.dispose();
        super.dispose();
    }

    protected void fillContextMenu(IMenuManager menu) {
    }

    protected String getHelpContextId() {
        return null;
    }

    /**
     * Initialize the toolbar.
     */
    protected void initializeToolBar() {
        // Only fetches the manager; no contributions are added.
        @SuppressWarnings("unused")
        IToolBarManager toolbarManager = getViewSite().getActionBars().getToolBarManager();        
    }

    /**
     * Configure the toolbar, registering actions.
     */
    protected void configureToolBar(IToolBarManager tbm){
    }

    /**
     * Initialize the menu.
     */
    private void initializeMenu() {
        @SuppressWarnings("unused")
        IMenuManager menuManager = getViewSite().getActionBars().getMenuManager();
    }
    
    protected Viewer createViewer(Composite parent) {
        return null;
    }

    /**
     * Set the focus.
     */
    @Override
    public void setFocus() {
        // Set the focus
        if (parent != null && !parent.isDisposed()) {
            // Focus is forced only while the parent widget still exists.
            parent.forceFocus();
        }
    }

    @Override
    public void propertyChange(PropertyChangeEvent e) {
        // Events from other sources are ignored. Only a new TraceConfigurer or Features value
        // triggers a rebuild.
        if (!(e.getSource() instanceof EtbProjectDetails))
            return;
        
        if (e.getNewValue() instanceof TraceConfigurer) {
            updatedTraceService();            
        } else if (e.getNewValue() instanceof Features) {
        	updatedTraceService();
        }
    }
    @Override
	protected void setInputFromTraceService() {		
    	updatedTraceService();
	}
    @Override
	public boolean isAvailable(){
    	// True from createPartControl until the parent widget is disposed.
    	return (parent != null && !parent.isDisposed()); 
    }
    
    @Override
	protected void updatedTraceService() {
		// fTraceService is inherited from the base view; both it and its project details may be
		// null.
		if( (fTraceService != null) && (fTraceService.getTraceProjectDetails() != null) ){
			traceConfigurer = fTraceService.getTraceProjectDetails().getTraceConfigurer();
		} else {
			traceConfigurer = null;
		}
		fillForm();        
    }

    public TraceConfigurer updateConfigurerFromForm() {
        // Returns null when there is no form, or only a NullTargetForm, to read from. Otherwise
        // the form writes into the configurer held here, and that same object is returned.
        if (targetForm != null && !(targetForm instanceof NullTargetForm)) {
            targetForm.updateConfigurerFromForm();
            return traceConfigurer;
        }
        return null;
    }

    public TargetForm getTargetForm() {
		return targetForm;
	} 
}
