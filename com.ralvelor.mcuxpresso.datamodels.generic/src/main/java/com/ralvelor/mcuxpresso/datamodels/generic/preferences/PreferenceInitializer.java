/*
 * Sets default SDK preferences and builds "sdk.paths.pref", a list of SDK folders joined by the
 * platform path separator. initializeDefaultPreferences registers the defaults, disables every
 * known p2 repository, adds a single update site, and makes sure the first provider's default
 * folder exists. It then calls addPreviousVersion, which walks a base directory for V_PATH folders
 * under two-digit parents and appends the ones not already listed. The remaining static helpers
 * pass a call on to every SDK provider manager held by GenericSdkHolder.
 */
package com.ralvelor.mcuxpresso.datamodels.generic.preferences;

import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.datamodels.generic.Activator;
import com.ralvelor.mcuxpresso.datamodels.generic.GenericSdkHolder;
import com.ralvelor.mcuxpresso.datamodels.generic.IPreferenceConstants;
import com.ralvelor.mcuxpresso.datamodels.generic.InstallLocationComparator;
import com.ralvelor.mcuxpresso.datamodels.generic.types.IGenericSdkProviderManager;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.nio.file.FileVisitResult;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.SimpleFileVisitor;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.core.runtime.preferences.AbstractPreferenceInitializer;
import org.eclipse.equinox.internal.p2.ui.ProvUI;
import org.eclipse.equinox.internal.p2.ui.ProvUIActivator;
import org.eclipse.equinox.p2.repository.IRepository;
import org.eclipse.equinox.p2.repository.IRepositoryManager;
import org.eclipse.equinox.p2.repository.artifact.IArtifactRepositoryManager;
import org.eclipse.equinox.p2.repository.metadata.IMetadataRepositoryManager;
import org.eclipse.equinox.p2.ui.ProvisioningUI;
import org.eclipse.jface.preference.IPreferenceStore;

/**
 * This Class is for initialization of the preferences for the SDK locations and update repositories.
 */
public class PreferenceInitializer extends AbstractPreferenceInitializer {

    /**
     * Merges SDK folders found under basePath into "sdk.paths.pref". A found folder is kept only
     * if its V_PATH child exists and is not empty. For example, /h/M/11/V_PATH yields /h/M/11,
     * which is stored as /h/M/11/V_PATH.
     */
    public static void addPreviousVersion(IPreferenceStore store, String basePath) {
        final List<String> folders = new ArrayList<>();
        if (new File(basePath).exists()) {
            try {
                Files.walkFileTree(Paths.get(basePath), new SimpleFileVisitor<Path>() {
                    @Override
                    public FileVisitResult preVisitDirectory(Path dir, BasicFileAttributes attrs)
                            throws IOException {
                        // The name is tested with endsWith, not equals, so any directory name with
                        // V_PATH as a suffix qualifies.
                        String name = dir.getFileName().toString();
                        if (name.endsWith(IPreferenceConstants.V_PATH)) {
                            // The parent directory must be named with exactly two digits, for
                            // example "11". Once a match is found, its subtree is skipped, so
                            // nested V_PATH folders are never visited.
                            if (dir.getName(dir.getNameCount() - 2).toString().matches("([0-9][0-9])?")) { //$NON-NLS-1$
                                // A folder under "02" is matched and its subtree skipped, but it
                                // is not collected here. It enters the list only when "02" itself
                                // is passed as basePath.
                                if (!dir.toString().endsWith("02" + File.separator + IPreferenceConstants.V_PATH)) { //$NON-NLS-1$
                                    folders.add(new org.eclipse.core.runtime.Path(dir.getParent().toString()).toOSString());
                                }
                                return FileVisitResult.SKIP_SUBTREE;
                            }
                        }
                        return FileVisitResult.CONTINUE;
                    }

                    @Override
                    public FileVisitResult visitFile(Path file, BasicFileAttributes attrs) throws IOException {
                        return FileVisitResult.CONTINUE;
                    }
                });
            } catch (IOException e) {
                // A walk failure is only logged, and basePath is still added below.
                Reporter.log(e);
            }
        }

        // Because basePath is always added, the list is never empty past this point. The sort
        // fixes the order in which new entries are appended.
        folders.add(basePath);
        Collections.sort(folders, new InstallLocationComparator());

        String paths = store.getString("sdk.paths.pref"); //$NON-NLS-1$
        // When nothing is stored yet, the list is seeded from the provider defaults after
        // refreshing them. Each entry is followed by a separator, so two defaults D1 and D2 give
        // "D1;D2;" on Windows.
        if (paths == null || paths.isEmpty()) {
            StringBuffer strBuffer = new StringBuffer();

            // update SDK default path for service usage
            updateDefaultPaths();

            List<String> defaultPaths = getDefaultPaths();
            if (!defaultPaths.isEmpty()) {
                for (String defaultPath : defaultPaths) {
                    strBuffer.append(defaultPath);
                    strBuffer.append(File.pathSeparator);
                }
            }
            paths = strBuffer.toString();
        }

        StringBuffer buffer = new StringBuffer();
        if (!folders.isEmpty() && folders.size() > 0) {
            for (int i = 0; i < folders.size(); i++) {
                // dont add same folders
                boolean addPath = true;
                // check if shared package
                String pkg = folders.get(i) + File.separator + IPreferenceConstants.V_PATH;
                // A folder whose V_PATH child is missing or has no entries is dropped, even if it
                // was found by the walk.
                if (!new File(pkg).exists() || (new File(pkg).listFiles().length <= 0)) {
                    continue;
                }
                org.eclipse.core.runtime.Path path = new org.eclipse.core.runtime.Path(pkg);
                // Entries are compared as Eclipse Path values, not raw strings. Only entries
                // already stored are checked, so two folders found in this loop are not compared
                // with each other.
                for (String item : paths.split(File.pathSeparator)) {
                    org.eclipse.core.runtime.Path itemPath = new org.eclipse.core.runtime.Path(item);
                    // if equal, do not add to string buffer
                    if (itemPath.equals(path)) {
                        addPath = false;
                        break;
                    }
                }

                if (addPath) {
                    buffer.append(pkg);
                    buffer.append(File.pathSeparator);
                }
            }

        }

        // The new entries follow the stored ones after a separator. With paths "A" and a single
        // new entry "B", the result is "A;B;".
        store.setValue("sdk.paths.pref", paths +  //$NON-NLS-1$
                                                                      File.pathSeparator + buffer.toString());
    }

    /*
     * (non-Javadoc)
     *
     * @see org.eclipse.core.runtime.preferences.AbstractPreferenceInitializer#initializeDefaultPreferences()
     */
    @Override
    public void initializeDefaultPreferences() {
        // setDefault does not touch values the user has stored, so these only fill in unset keys.
        IPreferenceStore store = Activator.getDefault().getPreferenceStore();
        store.setDefault("sdk.install.location", "sdk.install.shared"); //$NON-NLS-1$ //$NON-NLS-2$
        store.setDefault("sdk.install.location.user", ""); //$NON-NLS-1$ //$NON-NLS-2$
        store.setDefault("sdk.complex.dependencies", true); //$NON-NLS-1$
        store.setDefault("sdk.middleware", true); //$NON-NLS-1$
        store.setDefault("sdk.startup.policy", false); //$NON-NLS-1$
        store.setDefault("sdk.startup.repo.no.refresh", false); //$NON-NLS-1$
        store.setDefault("ide.use.flashdriver", true); //$NON-NLS-1$
        store.setDefault("sdk.install.zip", false); //$NON-NLS-1$
        store.setDefault("sdk.install.zip.toggle", true); //$NON-NLS-1$
        store.setDefault("sdk.files.readonly", true); //$NON-NLS-1$
        store.setDefault("sdk.manifests.versions.enabled", false); //$NON-NLS-1$
        store.setDefault("sdk.component.confirm", false); //$NON-NLS-1$
        store.setDefault("sdk.component.overwrite.policy", IPreferenceConstants.V_SDK_COMP.value()); //$NON-NLS-1$
        store.setDefault("sdk.component.delete.policy", IPreferenceConstants.V_SDK_COMP.value()); //$NON-NLS-1$
        store.setDefault("delete.wrong.sdk", false); //$NON-NLS-1$
        store.setDefault("example.semihost.default", false); //$NON-NLS-1$
        store.setDefault("example.hardfault.default", true); //$NON-NLS-1$
        store.setDefault("sdk.options.check", true); //$NON-NLS-1$
        store.setDefault("sdk.enable.wizard.selection", false); //$NON-NLS-1$

        // Disabling has to come first. Added first, the new site would be among the known
        // repositories and would be disabled too, leaving no site enabled.
        disableRepositories();
        addRepository("https://sdk-updates.example/eclipse/sdk", "MCUXpresso IDE SDKs Update Site");
        store.setDefault("sdk.install.update.site", "https://sdk-updates.example/eclipse/sdk"); //$NON-NLS-1$

        // This needs at least one registered provider manager, because get(0) on an empty list
        // throws.
        File file = new File(getDefaultPaths().get(0));

        boolean addPrevious = false;
        // This is read before setDefault below. After that call, getString would return the
        // default folder, and a workspace with nothing stored would no longer look new.
        boolean newWorkspace = (store.getString("sdk.paths.pref") == null) || //$NON-NLS-1$
                               store.getString("sdk.paths.pref").isEmpty(); //$NON-NLS-1$

        if (!file.exists()) {
            addPrevious = true;
            // A failed mkdirs is only logged, and initialization carries on with the missing
            // folder.
            if (!file.mkdirs()) {
                Reporter.log(String.format("Could not create folder: %s", file.getAbsolutePath()));
            }
        }

        // From here on the stored list reads as at least this folder, so addPreviousVersion does
        // not run its seeding branch when called from this method.
        store.setDefault("sdk.paths.pref", file.getAbsolutePath()); //$NON-NLS-1$

        // Add previous versions when the default folder was missing or the workspace is new.
        if (addPrevious || newWorkspace) {
            // The base is the user's home directory joined with Activator.MCUXPRESSO.
            String basePath = System.getProperty("user.home") + File.separator + Activator.MCUXPRESSO;
            addPreviousVersion(store, basePath);
        }

        // On a new workspace the "02" folder is scanned as a base of its own. This is how
        // "02/V_PATH", which the first walk skips, can still be added.
        if (newWorkspace) {
            String basePath = System.getProperty("user.home") + File.separator + Activator.MCUXPRESSO;
            String productVersion = "02";
            addPreviousVersion(store, basePath + File.separator + productVersion);
        }
    }

    /**
     * Turns off every known artifact and metadata repository. Nothing happens when the
     * provisioning UI activator is not running, and any exception is logged rather than thrown.
     */
    private void disableRepositories() {
        try {
            ProvUIActivator provUiActivator = ProvUIActivator.getDefault();
            if (provUiActivator != null) {
                ProvisioningUI ui = provUiActivator.getProvisioningUI();
                IArtifactRepositoryManager artifactManager = ProvUI.getArtifactRepositoryManager(ui.getSession());
                for (URI test : artifactManager.getKnownRepositories(IRepositoryManager.REPOSITORIES_ALL)) {
                    artifactManager.setEnabled(test, false);
                }

                IMetadataRepositoryManager metadataManager = ProvUI.getMetadataRepositoryManager(ui.getSession());
                for (URI test : metadataManager.getKnownRepositories(IRepositoryManager.REPOSITORIES_ALL)) {
                    metadataManager.setEnabled(test, false);
                }
            }
        } catch (Exception e) {
            Reporter.log(e);
        }
    }

    /**
     * Registers the URI with both the artifact and the metadata manager, enables it, and sets both
     * its name and nickname to the given label. A malformed URI lands in the catch and is logged.
     */
    private void addRepository(String repo, String name) {
        try {
            ProvUIActivator provUiActivator = ProvUIActivator.getDefault();
            if (provUiActivator != null) {
                ProvisioningUI ui = provUiActivator.getProvisioningUI();
                URI uri = new URI(repo);

                IArtifactRepositoryManager artifactManager = ProvUI.getArtifactRepositoryManager(ui.getSession());
                artifactManager.addRepository(uri);
                artifactManager.setEnabled(uri, true);
                artifactManager.setRepositoryProperty(uri, IRepository.PROP_NAME, name);
                artifactManager.setRepositoryProperty(uri, IRepository.PROP_NICKNAME, name);

                IMetadataRepositoryManager metadataManager = ProvUI.getMetadataRepositoryManager(ui.getSession());
                metadataManager.addRepository(uri);
                metadataManager.setEnabled(uri, true);
                metadataManager.setRepositoryProperty(uri, IRepository.PROP_NAME, name);
                metadataManager.setRepositoryProperty(uri, IRepository.PROP_NICKNAME, name);
            }
        } catch (Exception e) {
            Reporter.log(e);
        }
    }

    /**
     * Resets the path list to its default, so any merged entries are dropped, then puts path at
     * the front. The containment check is a case-insensitive substring test: with the default
     * "C:\SDKs", the path "c:\sdks" is not added again.
     */
    public static void initForTest(String path, boolean useInternalFlash) {
        IPreferenceStore store = Activator.getDefault().getPreferenceStore();
        store.setToDefault("sdk.paths.pref"); //$NON-NLS-1$
        String paths = store.getString("sdk.paths.pref"); //$NON-NLS-1$

        if (!paths.toLowerCase().contains(path.toLowerCase())) {
            store.setValue("sdk.paths.pref", path + File.pathSeparator + paths); //$NON-NLS-1$
        }

        // Stored as a user value, so it overrides the true default set during initialization.
        store.setValue("ide.use.flashdriver", useInternalFlash); //$NON-NLS-1$
    }

    /**
     * Returns the default paths of all SDK provider managers.
     */
    public static List<String> getDefaultPaths() {
        // The order follows getSdkProviderManagers, and the result is empty when no managers are
        // registered.
        List<String> paths = new ArrayList<>();
        for (IGenericSdkProviderManager providerManager : GenericSdkHolder.getInstance().getSdkProviderManagers()) {
            paths.add(providerManager.getDefaultPath());
        }
        return paths;
    }

    /**
     * Updates the default path of all SDK provider managers.
     */
    public static void updateDefaultPaths() {
        // addPreviousVersion calls this before getDefaultPaths so the defaults it seeds from are
        // current.
        for (IGenericSdkProviderManager providerManager : GenericSdkHolder.getInstance().getSdkProviderManagers()) {
            providerManager.updateDefaultPath();
        }
    }

    /**
     * Clears the cache of all SDK provider managers.
     */
    public static void clearCache() {
        // Each manager clears its own cache, and no cache is shared between managers here.
        for (IGenericSdkProviderManager providerManager : GenericSdkHolder.getInstance().getSdkProviderManagers()) {
            providerManager.clearCache();
        }
    }

}
