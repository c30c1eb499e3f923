/*
 * Base for new-project wizards: subclasses fill the shared page list and implement doFinish, which
 * performFinish runs inside the wizard container with a progress monitor and cancel support. The
 * props map is wrapped as the only element of the selection, so pages built from that selection
 * read and write the same map. After a project is created, subclasses can call revealProject to
 * select it in the Project Explorer and showMain to open matching source files, both through the
 * workbench window captured at construction. The static helpers read tool options from the
 * managed-build project type with id com.crt.advproject.projecttype.exe.
 */
package com.ralvelor.mcuxpresso.core.datamodels.ui.wizards;

import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.core.datamodels.ui.Messages;
import com.ralvelor.mcuxpresso.core.datamodels.ui.handlers.AbstractWelcomeSupportHandler;
import com.ralvelor.mcuxpresso.datamodels.generic.types.OptionValueHolder;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.cdt.managedbuilder.core.BuildException;
import org.eclipse.cdt.managedbuilder.core.IConfiguration;
import org.eclipse.cdt.managedbuilder.core.IOption;
import org.eclipse.cdt.managedbuilder.core.IProjectType;
import org.eclipse.cdt.managedbuilder.core.ITool;
import org.eclipse.cdt.managedbuilder.core.ManagedBuildManager;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.OperationCanceledException;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.INewWizard;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.ide.IDE;
import org.eclipse.ui.navigator.CommonNavigator;

public abstract class AbstractSDKWizard extends Wizard implements INewWizard {

    /**
     * Must hold at least one page before the container calls canFinish, which reads index 0
     * unconditionally.
     */
    protected List<AbstractSDKPage> pages = new ArrayList<AbstractSDKPage>();
    
    protected IStructuredSelection selection;
    
    /**
     * Shared property map; it is the single element of selection, so pages see changes made
     * through either reference.
     */
    protected HashMap<String, Object> props = new HashMap<String, Object>();
    /**
     * Captured once in the constructor and null when no workbench window is active; both UI
     * helpers then do nothing.
     */
    private IWorkbenchWindow window;
    
    protected String initialDeviceId;
    protected String initialBoardId;
    protected String initialManifestId;
    
    protected AbstractWelcomeSupportHandler welcomeHandler;
    
    public AbstractSDKWizard() {
        super();
        setNeedsProgressMonitor(true);
        // Pages such as OldStyleWizardStartPage cast getFirstElement back to a HashMap, so this
        // must stay the map itself and not a copy.
        selection = new StructuredSelection(props);
        window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
    }
    
    public void init(IWorkbench workbench, IStructuredSelection selection) {
    }

    @Override
    public boolean canFinish() {
        // Finish stays disabled while the first page is showing, even when every page reports
        // itself complete.
        if (this.getContainer().getCurrentPage() == pages.get(0)) 
            return false;
        return super.canFinish();
    }

    public boolean performFinish() {
        final IRunnableWithProgress op = new IRunnableWithProgress() {
            @Override
            public void run(IProgressMonitor monitor) throws InvocationTargetException {
                try {
                    // A cancel thrown as OperationCanceledException ends quietly; any other
                    // exception is reported to the user; monitor.done runs in every case.
                    doFinish(monitor);
                }
                catch (OperationCanceledException ocx) {
                }
                catch (Exception e) {
                    Reporter.reportException(Messages.AbstractSDKWizard_0, e, Messages.AbstractSDKWizard_1);
                } 
                finally {
                    monitor.done();
                }
            }
        };

        try {
            // The fork and cancelable flags are both true, so doFinish may run outside the UI
            // thread; that is why the UI helpers below marshal their work through Display.
            getContainer().run(true, true, op);
        } catch (InterruptedException e) {
            // All three paths return true, so the wizard closes even after an interrupt or a
            // failure inside the operation.
            return true;
        } catch (InvocationTargetException e) {
            return true;
        }
        return true;
    }

    protected void showMain(final IProject project, final String exampleName, final boolean isCpp) {
        // asyncExec queues the work and returns at once, so editors open after the caller has
        // moved on.
        Display.getDefault().asyncExec(new Runnable() {    
            public void run() {
                if (window != null) {
                    IWorkbenchPage page = window.getActivePage();
                    if (page != null) {
                        IFolder srcFolder = project.getFolder("source"); //$NON-NLS-1$
                         if (srcFolder != null && srcFolder.exists()) {
                             try {
                                 for (IResource member : srcFolder.members()) {
                                     // The example name is preferred; the project name is used
                                     // only when exampleName is null.
                                     String name = exampleName != null ? exampleName : project.getName();
                                     // A member matches when its name up to the first dot is a
                                     // suffix or prefix of that name, or when it starts with main;
                                     // for example project hello_world and file hello_world.c give
                                     // base hello_world, which matches.
                                     if (name.endsWith(member.getName().split("\\.")[0]) || name.startsWith(member.getName().split("\\.")[0]) || member.getName().startsWith("main")) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                                         // Only files ending in .cpp (C++) or .c (C) are opened,
                                         // so a matching main.h is skipped.
                                         if (member.getName().endsWith(isCpp ? ".cpp" : ".c") && member instanceof IFile) { //$NON-NLS-1$ //$NON-NLS-2$
                                              if (member != null && member.exists()) {
                                                 try {
                                                     IDE.openEditor(page, (IFile) member);
                                                 } catch (Exception e1) {
                                                     Reporter.log(e1);
                                                 }
                                              }
                                         }
                                     }
                                 }
                             } catch (CoreException e) {
                                 Reporter.log(e);
                             }
                         }
                    }
                }
            }
        });
    }
    
    protected void revealProject(final IProject project) {
        try {
            // Depth one refreshes the project and its direct children so newly written folders
            // exist in the workspace before the explorer is asked to select the project.
            if (project != null)
                project.refreshLocal(IProject.DEPTH_ONE, null);
        } catch (CoreException e) {
            Reporter.log(e);
        }
        // syncExec blocks until the selection and focus change has run on the UI thread.
        Display.getDefault().syncExec(new Runnable() {    
            public void run() {
                if (window != null) {
                    IWorkbenchPage page = window.getActivePage();
                    if (page != null) {
                        IViewPart explorer = page.findView("org.eclipse.ui.navigator.ProjectExplorer"); //$NON-NLS-1$
                        if (explorer != null && explorer instanceof CommonNavigator){
                            if (project != null) { 
                                ((CommonNavigator)explorer).selectReveal(new StructuredSelection(project));
                                ((CommonNavigator)explorer).setFocus();
                            }
                        }
                    }
                }
            }
        });
    }
    
    
    /**
     * Runs inside the container operation; throw OperationCanceledException to stop without a
     * report, any other exception is reported.
     */
    protected abstract void doFinish(IProgressMonitor monitor) throws Exception;
    
    /**
     * Walks the first configuration of each project type with the fixed id, collecting all its
     * tools and adding an empty holder for every option base id not yet in the map. Existing
     * holders are left untouched, so values the caller set survive. With no matching type or no
     * configurations the list is empty and the map unchanged.
     */
    public static List<ITool> setupOptions(Map<String, OptionValueHolder> options) {
        List<ITool> tools = new ArrayList<ITool>();
        for (IProjectType type : ManagedBuildManager.getDefinedProjectTypes()) {
            if (type.getId().equals("com.crt.advproject.projecttype.exe")) { //$NON-NLS-1$
                IConfiguration[] configurations = type.getConfigurations();
                if (configurations.length == 0)
                    continue;
                IConfiguration cfg = configurations[0];
                for (ITool tool : cfg.getTools()) {
                    tools.add(tool);
                    for (IOption opt : tool.getOptions()) {
                        if (!options.containsKey(opt.getBaseId())) {
                            options.put(opt.getBaseId(), new OptionValueHolder(opt.getBaseId()));
                        }
                    }
                }
            }
        }
        return tools;
    }
    
    /**
     * Takes the first value stored for the default config in the linker header-library option as
     * an enum id, then returns the enum name that the first tool carrying that option gives for
     * it. Returns an empty string when no tool has the option or a BuildException occurs.
     */
    protected static String getLibrary(Map<String, OptionValueHolder> options, boolean isCpp) {
        // Stays empty when there is no holder or it has no values for the default config.
        String enumId = ""; //$NON-NLS-1$
        String optionId = isCpp ? "com.crt.advproject.link.cpp.hdrlib" : "com.crt.advproject.link.gcc.hdrlib"; //$NON-NLS-1$ //$NON-NLS-2$
        OptionValueHolder holder = options.get(optionId);
        if (holder != null) {
            Set<String> values = holder.getValues("com.ralvelor.mcuxpresso.default.config"); //$NON-NLS-1$
            if (!values.isEmpty())
                enumId = values.iterator().next();
        }
        try {
            for (IProjectType type : ManagedBuildManager.getDefinedProjectTypes()) {
                if (type.getId().equals("com.crt.advproject.projecttype.exe")) { //$NON-NLS-1$
                    for (IConfiguration cfg : type.getConfigurations()) {
                        for (ITool tool : cfg.getTools()) {
                            IOption option = tool.getOptionById(optionId);
                            if (option != null)
                                return option.getEnumName(enumId);
                        }
                    }
                }
            }
        } catch (BuildException e) {
            Reporter.log(e);
        }
        return ""; //$NON-NLS-1$
    }

    /**
     * Stores the device, board and manifest ids to preselect; any of them may be null.
     */
    public void setInitialSelection(String deviceId, String boardId, String manifestId) {
        this.initialDeviceId = deviceId;
        this.initialBoardId = boardId;
        initialManifestId = manifestId;
    }

    /**
     * Keeps one handler; a later call replaces the earlier one.
     */
    public void addWelcomeHandler(AbstractWelcomeSupportHandler welcomeHandler) {
        this.welcomeHandler = welcomeHandler;
    }      
}
