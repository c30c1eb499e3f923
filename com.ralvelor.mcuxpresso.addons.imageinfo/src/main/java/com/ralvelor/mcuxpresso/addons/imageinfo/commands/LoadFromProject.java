/*
 * Provides an Eclipse JFace action that plays two roles: when its type is GENERIC it is the "Load
 * from Project" drop-down button, and it is its own menu creator; when its type is
 * ACTIVE_BUILD_CONFIG or ALL_BUILD_CONFIGS it is an entry inside that drop-down. Entries are
 * registered with addSubAction, and each menu is filled from that list only once, the first time
 * it is requested, so every entry must be added before then. Running the button forwards to the
 * first checked entry. An entry collects the accessible selected projects whose build
 * configurations have an existing artifact, then hands each project and configuration pair to an
 * image info view: the originating view first, then other visible views, then new views.
 */
package com.ralvelor.mcuxpresso.addons.imageinfo.commands;

import com.crt.utils.general.BuildUtils;
import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.addons.imageinfo.Activator;
import com.ralvelor.mcuxpresso.addons.imageinfo.Messages;
import com.ralvelor.mcuxpresso.addons.imageinfo.views.ImageInfoView;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import org.eclipse.cdt.managedbuilder.core.IConfiguration;
import org.eclipse.cdt.managedbuilder.core.IManagedBuildInfo;
import org.eclipse.cdt.managedbuilder.core.ManagedBuildManager;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IPath;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IMenuCreator;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Menu;

/**
 * "Load from Project" sub-menu of the "Load Image" button.
 */
public class LoadFromProject extends Action implements IMenuCreator {
    
    public enum LoadFromProjectType {
        GENERIC,
        ACTIVE_BUILD_CONFIG,
        ALL_BUILD_CONFIGS
    }
    
    /**
     * View that owns this action; doRun always sends it the first project and configuration pair
     * before any other view.
     */
    private ImageInfoView view;
    private LoadFromProject.LoadFromProjectType type;
    /**
     * Created lazily, one per getMenu overload, cached afterwards and released in dispose.
     */
    private Menu popupMenu, dropDownMenu;
    /**
     * Entries shown in the drop-down, kept in insertion order; run() scans them in the same order
     * to find the checked one.
     */
    private List<LoadFromProject> loadFromProjectActions;
    
    /**
     * The null text is replaced by setUp. Only the GENERIC type installs a menu creator, so only
     * that action shows a drop-down.
     */
    public LoadFromProject(ImageInfoView view, LoadFromProject.LoadFromProjectType type, int style) {
        super(null, style);
        this.view = view;
        this.type = type;
        this.loadFromProjectActions = new ArrayList<LoadFromProject>();
        setUp();                
        if (this.type == LoadFromProjectType.GENERIC) {
            setMenuCreator(this);
        }
    }
    
    /**
     * Sets the label and tooltip for each type; only the GENERIC button also gets an icon.
     */
    private void setUp() {
        switch (this.type) {
        case GENERIC:
            this.setText(Messages.getString("ImageInfo.36")); //$NON-NLS-1$
            this.setToolTipText(Messages.getString("ImageInfo.37")); //$NON-NLS-1$
            this.setImageDescriptor(Activator.getDefault().getImageDescriptor("img_load_from_project")); //$NON-NLS-1$
            break;
        case ACTIVE_BUILD_CONFIG:
            this.setText(Messages.getString("ImageInfo.109")); //$NON-NLS-1$
            this.setToolTipText(Messages.getString("ImageInfo.110")); //$NON-NLS-1$
            break;
        case ALL_BUILD_CONFIGS:
            this.setText(Messages.getString("ImageInfo.111")); //$NON-NLS-1$
            this.setToolTipText(Messages.getString("ImageInfo.112")); //$NON-NLS-1$
            break;
        }
    }
    
    public void run() {
        // Delegate to the first checked sub-action, if any
        for (Action action : loadFromProjectActions) {
            if (action.isChecked()) {
                action.run();
                return;
            }
        }
        // With no checked entry, the action acts only if it is itself checked: it loads when
        // enabled and otherwise reports a status message. A GENERIC action that reaches doRun
        // loads nothing, because getItemsToLoad collects nothing for that type.
        if (isChecked()) {
            if (isEnabled()) {
                doRun();
            }
            else {
                Reporter.statusMessage(Messages.getString("ImageInfo.113"), true); //$NON-NLS-1$
            }
        }
    }

    @Override
    public void dispose() {
        // Either menu stays null if its getMenu overload was never called, so null menus are
        // skipped.
        Optional.ofNullable(this.popupMenu).ifPresent(Menu::dispose);
        Optional.ofNullable(this.dropDownMenu).ifPresent(Menu::dispose);
    }

    @Override
    public Menu getMenu(Control parent) {
        // Built only on the first call, so entries added with addSubAction after this point never
        // show up in this menu.
        if (popupMenu == null) {
            popupMenu = new Menu(parent);
            fillMenuActions(popupMenu);
        }
        return popupMenu;
    }

    @Override
    public Menu getMenu(Menu parent) {
        if (dropDownMenu == null) {
            dropDownMenu = new Menu(parent);
            fillMenuActions(dropDownMenu);
        }
        return dropDownMenu;
    }
    
    public void addSubAction(LoadFromProject action) {
        this.loadFromProjectActions.add(action);
    }
    
    private void fillMenuActions(Menu menu) {
        // Each entry is wrapped in a new ActionContributionItem; index -1 makes fill append it,
        // which keeps the list order in the menu.
        loadFromProjectActions.stream()
            .map(ActionContributionItem::new)
            .forEach(actionItem -> actionItem.fill(menu, -1));
    }
    
    /**
     * Holder that pairs one project with the build configurations that will be loaded from it.
     */
    public static class ProjectWithBuildConfigs {
        public IProject project;
        public List<IConfiguration> buildConfigs;
        
        public ProjectWithBuildConfigs(IProject project, List<IConfiguration> buildConfigs) {
            this.project = project;
            this.buildConfigs = buildConfigs;
        }
    }
    
    /**
     * Walks the selected projects and skips those that are not accessible. With
     * checkBuiltArtifacts set, a configuration counts only if its artifact path is non-null and
     * the file exists on disk. Projects left with no configuration are dropped, so no returned
     * item has an empty list, and the GENERIC type always returns an empty list.
     */
    public List<ProjectWithBuildConfigs> getItemsToLoad(boolean checkBuiltArtifacts) {
        List<ProjectWithBuildConfigs> projectsWithBuildConfigs = new ArrayList<>();
        
        for (IProject project : Activator.getSelectedProjects()) {
            
            if (!project.isAccessible()) {
                continue;
            }
            
            List<IConfiguration> buildConfigs = new ArrayList<>();
            IConfiguration buildConfig;
            IPath buildArtifact;
            
            switch(type) {
            case ACTIVE_BUILD_CONFIG:
                // Projects without managed build info are left with no configuration and are
                // therefore omitted.
                IManagedBuildInfo buildInfo = ManagedBuildManager.getBuildInfo(project);
                if (buildInfo != null) {
                    buildConfig = BuildUtils.getRawBuildConfiguration(project, buildInfo.getConfigurationName());
                    if (buildConfig != null) {
                        buildArtifact = BuildUtils.getBuildArtifactFromBuildConfig(project, buildConfig);
                        if (checkBuiltArtifacts && (buildArtifact == null || !buildArtifact.toFile().exists())) {
                            // This continue belongs to the project loop, so a missing artifact
                            // skips the whole project.
                            continue;
                        }
                        buildConfigs.add(buildConfig);
                    }
                }
                break;
            case ALL_BUILD_CONFIGS:
                // Each configuration is checked on its own; for example, if Debug is built and
                // Release is not, only Debug is kept.
                for (IConfiguration configuration : BuildUtils.getRawBuildConfigurations(project)) {
                    buildArtifact = BuildUtils.getBuildArtifactFromBuildConfig(project, configuration);
                    if (!checkBuiltArtifacts || (buildArtifact != null && buildArtifact.toFile().exists())) {
                        buildConfigs.add(configuration);
                    }
                }
                break;
            default:
                break;
            }
            
            if (!buildConfigs.isEmpty()) {
                projectsWithBuildConfigs.add(new ProjectWithBuildConfigs(project, buildConfigs));
            }
        }
        return projectsWithBuildConfigs;
    }
    
    /**
     * Hands out the pairs in order. For example, with three pairs and one other visible view, the
     * first pair goes to this view, the second to the visible view and the third to a newly
     * created view. Each view receives at most one pair.
     */
    private void doRun() {
        List<ImageInfoView> imageInfoViews = ImageInfoView.getVisibleViews();
        boolean storedViewPopulated = false;
        
        List<ProjectWithBuildConfigs> items = getItemsToLoad(true);
        
        for (ProjectWithBuildConfigs item : items) {
            for (IConfiguration buildConfig : item.buildConfigs) {
                if (!storedViewPopulated) {
                    // For the view in which "Load from Project" was selected
                    view.processFileFromProject(item.project, buildConfig);
                    storedViewPopulated = true;
                    // Removing the originating view stops the later pairs from being loaded into
                    // it again.
                    imageInfoViews.remove(view);
                }
                else {
                    // For the subsequent projects create a new view
                    // or load on the visible view.
                    if (imageInfoViews.isEmpty()) {
                        ImageInfoView.newView().processFileFromProject(item.project, buildConfig);
                    }
                    else {
                        imageInfoViews.get(0).processFileFromProject(item.project, buildConfig);
                        // The used view is removed so the next pair goes to a different view.
                        imageInfoViews.remove(0);
                    }
                }
            }
        }
    }

}
