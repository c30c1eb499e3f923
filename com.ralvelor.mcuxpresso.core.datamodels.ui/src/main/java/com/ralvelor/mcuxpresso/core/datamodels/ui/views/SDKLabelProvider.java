/*
 * Supplies the text, images, tooltips and colored style ranges for the cells of the SDK tree and
 * table views, with one instance per column. update is the entry point: it takes the column text
 * from getColumnText and the base icon from getColumnImage. It then stacks info, non-default,
 * legacy or error overlays onto that icon, caching each composite in decoratorsMap until dispose.
 * Finally it colors prefixes of location and version texts with themed colors. Text and tooltips
 * dispatch on the element's runtime type, and wrappers and reference lists are resolved by
 * recursion. Some rows depend on the manifest selected in the viewer, and theme font or color
 * changes trigger a full viewer refresh.
 */
package com.ralvelor.mcuxpresso.core.datamodels.ui.views;

import com.crt.utils.general.Utils;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.ManifestContainer;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ComponentType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.DeviceType.EvaluationBoards.EvaluationBoard;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ExampleType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ExamplesType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.FileType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.IdentifiableType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.LinkerSettingsType.Linker;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.MemoryBlockType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.OptionType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ParamType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ReferenceType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ScriptType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.SourceType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.TotalMemoryType;
import com.ralvelor.mcuxpresso.core.datamodels.providers.ISDKManifest;
import com.ralvelor.mcuxpresso.core.datamodels.providers.SDKGitRepoProvider;
import com.ralvelor.mcuxpresso.core.datamodels.providers.SDKManifest;
import com.ralvelor.mcuxpresso.core.datamodels.providers.SDKManifestProvider;
import com.ralvelor.mcuxpresso.core.datamodels.ui.Activator;
import com.ralvelor.mcuxpresso.core.datamodels.ui.types.Category;
import com.ralvelor.mcuxpresso.core.datamodels.ui.types.WrapperType;
import com.ralvelor.mcuxpresso.datamodels.generic.types.IGenericSdkBoard;
import com.ralvelor.mcuxpresso.datamodels.generic.types.IGenericSdkDevice;
import com.ralvelor.mcuxpresso.datamodels.generic.types.IGenericSdkProvider.ProviderType;
import com.ralvelor.mcuxpresso.ide.theme.manager.ThemeManager;

import java.io.File;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.bind.JAXBException;

import org.eclipse.jface.fieldassist.FieldDecorationRegistry;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.resource.ColorRegistry;
import org.eclipse.jface.resource.FontRegistry;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.jface.viewers.ColumnViewer;
import org.eclipse.jface.viewers.DecorationOverlayIcon;
import org.eclipse.jface.viewers.IDecoration;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StyledCellLabelProvider;
import org.eclipse.jface.viewers.ViewerCell;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.custom.StyleRange;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.IEditorDescriptor;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.themes.IThemeManager;
import org.osgi.framework.Version;
import org.xml.sax.SAXException;

/**
 * Label provider for the SDK views: column texts, decorated images and tooltips.
 */
public class SDKLabelProvider extends StyledCellLabelProvider implements IPropertyChangeListener {

    /** The Constant STR_NOT_INSTALLED. */
    private static final String STR_NOT_INSTALLED = " (not installed)"; //$NON-NLS-1$

    /** The activator. */
    private static Activator activator = Activator.getDefault();

    /** The decorators map. */
    private Map<DecKey, Image> decoratorsMap = new HashMap<DecKey, Image>();

    /** The dec info. */
    private Image decInfo;

    /** The dec legacy. */
    private Image decLegacy;

    /** The dec error. */
    private Image decError;

    /** The dec non default. */
    private Image decNonDefault;

    /**
     * Localized labels that printInstalledSDKInfo places at the start of column 3 location text;
     * update matches the same constants with startsWith to color that prefix, so both sides must
     * keep using them.
     */
    private static final String WORKSPACE_LOCATION = com.ralvelor.mcuxpresso.core.datamodels.ui.Messages.SDKLabelProvider_16;
    private static final String COMMON_LOCATION = com.ralvelor.mcuxpresso.core.datamodels.ui.Messages.SDKLabelProvider_17;
    private static final String USER_LOCATION = com.ralvelor.mcuxpresso.core.datamodels.ui.Messages.SDKLabelProvider_18;
    private static final String PLUGINS_LOCATION = com.ralvelor.mcuxpresso.core.datamodels.ui.Messages.SDKLabelProvider_19;

    /**
     * Column index this instance renders; update passes it to getColumnText and getColumnImage,
     * and decorations and location or version styles apply only for particular columns (0, 1, 2 or
     * 3).
     */
    private int column;

    /**
     * Viewer whose selection getCurrentManifest reads and which propertyChange refreshes; when it
     * is null, neither happens.
     */
    private ColumnViewer viewer;

    /**
     * Preference store read in update for the "sdk.manifests.versions.enabled" flag that turns
     * version highlighting on.
     */
    private IPreferenceStore store;

    /**
     * Instantiates a new SDK label provider.
     *
     * @param column the column
     * @param viewer the viewer
     */
    public SDKLabelProvider(int column, ColumnViewer viewer) {
        this.column = column;
        this.viewer = viewer;
        // Overlay images are taken from the shared field decoration registry, so this class does
        // not dispose them; only composites built from them are owned here.
        decInfo = FieldDecorationRegistry.getDefault().getFieldDecoration(FieldDecorationRegistry.DEC_INFORMATION).getImage();
        decLegacy = FieldDecorationRegistry.getDefault().getFieldDecoration(FieldDecorationRegistry.DEC_WARNING).getImage();
        decError = FieldDecorationRegistry.getDefault().getFieldDecoration(FieldDecorationRegistry.DEC_ERROR).getImage();
        decNonDefault = FieldDecorationRegistry.getDefault().getFieldDecoration(FieldDecorationRegistry.DEC_CONTENT_PROPOSAL)
                .getImage();
        this.store = com.ralvelor.mcuxpresso.datamodels.generic.Activator.getDefault().getPreferenceStore();
        IThemeManager ithemeManager = PlatformUI.getWorkbench().getThemeManager();
        // Registering for theme changes lets propertyChange refresh the viewer when fonts or
        // colors change; dispose removes this listener again.
        ithemeManager.addPropertyChangeListener(this);
    }

    /**
     * Builds a tooltip by element type. Wrappers recurse to their inner element, and categories
     * and unknown types get none. SDK providers get one message with location, version range and
     * schema range. Identifiable elements and loaded manifests fall through to the shared
     * description, version and details block further down.
     */
    public String getToolTipText(Object element) {
        Object o = null;
        // Empty defaults mean the version lines below are skipped unless a manifest branch fills
        // them in.
        String manifestVersion = ""; //$NON-NLS-1$
        Version schemaVersion = null;
        String sdkVersion = ""; //$NON-NLS-1$
        ISDKManifest manifest = null;
        boolean isPlugin = false;
        if (element instanceof IdentifiableType) {
            o = (IdentifiableType) element;
        } else if (element instanceof WrapperType) {
            return getToolTipText(((WrapperType) element).getElement());
        } else if (element instanceof Category) {
            return null;
        } else if (element instanceof ISDKManifest) {
            manifest = (ISDKManifest) element;
            // A manifest whose instance is null leaves o null, so it ends with no tooltip at all.
            if (manifest.getInstance() != null) {
                o = manifest.getInstance();
                manifestVersion = manifest.getManifestFileItem().getVersion().toString();
                schemaVersion = manifest.getSchemaVersion();
                sdkVersion = manifest.getVersion().toString();
                String buildId = manifest.getManifestRevision();
                if (buildId != null && !buildId.isEmpty()) {
                    // Example: SDK version 2.6.0 with revision 123 becomes "2.6.0 (123)" in the
                    // tooltip.
                    sdkVersion += " (" + buildId + ")";
                }
            }
        } else if (element instanceof SDKManifestProvider) {
            SDKManifestProvider provider = (SDKManifestProvider) element;
            String providerManifestVersions = getProviderManifestVersions(provider);
            String commitID = SDKGitRepoProvider.getCommitID(provider);
            if (commitID != null) {
                // A Git-backed provider's commit ID is appended after the version range, in
                // parentheses.
                providerManifestVersions += " (" + commitID + ")";
            }
            return NLS.bind(com.ralvelor.mcuxpresso.core.datamodels.ui.Messages.SDKLabelProvider_15, new Object[] {
                    provider.getLocation(), providerManifestVersions, getProviderSchemaVersions(provider) });
        } else {
            return null;
        }
        if (o != null) {
            StringBuilder description = new StringBuilder();
            // The brief comes first, and the newline is added only when there is a brief, so a
            // description on its own starts without a blank line.
            description.append(((IdentifiableType) o).getBrief() != null ? ((IdentifiableType) o).getBrief().trim() : "");

            if (!description.toString().isEmpty()) {
                description.append("\n");
            }
            description.append(((IdentifiableType) o).getDescription() != null ? ((IdentifiableType) o).getDescription().trim()
                    : "");

            StringBuilder tooltip = new StringBuilder();
            // Wrapped at 100 characters so that long descriptions do not stretch the tooltip
            // window.
            tooltip.append(Utils.wrapText(description.toString(), 100));
            if (manifestVersion != null && !manifestVersion.isEmpty()) {
                tooltip.append(NLS.bind(com.ralvelor.mcuxpresso.core.datamodels.ui.Messages.SDKLabelProvider_7, manifestVersion));
            }
            if (sdkVersion != null && !sdkVersion.isEmpty()) {
                tooltip.append(NLS.bind(com.ralvelor.mcuxpresso.core.datamodels.ui.Messages.SDKLabelProvider_8, sdkVersion));
                // isPlugin decides below whether a default-provider manifest is described with the
                // plugin message rather than the default installation message.
                isPlugin = sdkVersion.contains("Epluginsite"); //$NON-NLS-1$
            }
            if (schemaVersion != null) {
                tooltip.append(NLS.bind(com.ralvelor.mcuxpresso.core.datamodels.ui.Messages.SDKLabelProvider_9, schemaVersion
                        .toString()));
            }
            if (manifest != null) {
                // Label describing the package as an archive or a folder, inserted into the
                // provider-specific details message.
                String isZip;
                if (manifest.isZip()) {
                    isZip = com.ralvelor.mcuxpresso.core.datamodels.ui.Messages.SDKLabelProvider_13;
                } else {
                    isZip = com.ralvelor.mcuxpresso.core.datamodels.ui.Messages.SDKLabelProvider_14;
                }

                SDKManifestProvider provider = manifest.getProvider();
                ProviderType providerType = provider.getProviderType();

                StringBuilder details = new StringBuilder();
                // Provider types without a case here, such as PROVIDER_NORMAL and PROVIDER_GIT,
                // add no details message.
                switch (providerType) {
                    case PROVIDER_DEFAULT:
                        if (isPlugin) {
                            details.append(NLS.bind(com.ralvelor.mcuxpresso.core.datamodels.ui.Messages.SDKLabelProvider_1, isZip));
                        } else {
                            details.append(NLS.bind(com.ralvelor.mcuxpresso.core.datamodels.ui.Messages.SDKLabelProvider_10, isZip));
                        }
                        break;
                    case PROVIDER_INTERNAL:
                        details.append(NLS.bind(com.ralvelor.mcuxpresso.core.datamodels.ui.Messages.SDKLabelProvider_11, isZip));
                        break;
                    case PROVIDER_PROJECT:
                        details.append(NLS.bind(com.ralvelor.mcuxpresso.core.datamodels.ui.Messages.SDKLabelProvider_12, isZip));
                        break;
                    case PROVIDER_PLUGINS:
                        details.append(NLS.bind(com.ralvelor.mcuxpresso.core.datamodels.ui.Messages.SDKLabelProvider_1, isZip));
                        break;
                }
                // Recomputes the same decoration flags that update computes for column 0, so the
                // tooltip explains the overlays actually shown on the icon.
                byte info = 0;
                if (column == 0) {
                    if (SDKManifestProvider.hasWarning(manifest, element)) {
                        info |= DecKey.DEC_INFO;
                    }
                    if (isNonDefault(manifest) && element instanceof ISDKManifest) {
                        info |= DecKey.DEC_NON_DEFAULT;
                    }
                    if (manifest.isLegacy() && element instanceof ISDKManifest) {
                        info |= DecKey.DEC_LEGACY;
                    }
                    // Only workspace-internal and project manifests are validated;
                    // simpleValidation throwing one of these exceptions marks the manifest as
                    // having errors.
                    if (ProviderType.PROVIDER_INTERNAL.equals(providerType) || ProviderType.PROVIDER_PROJECT.equals(providerType)) {
                        boolean hasErrors = false;
                        try {
                            manifest.simpleValidation();
                        } catch (JAXBException | IOException | SAXException e) {
                            hasErrors = true;
                        }
                        if (hasErrors && element instanceof ISDKManifest) {
                            // Plain assignment rather than OR: a validation error replaces any
                            // info, non-default or legacy flag, so only the error note is shown.
                            info = DecKey.DEC_ERROR;
                        }
                    }
                }
                // Each flag that is set appends its explanatory note, in the order info,
                // non-default, legacy, error.
                if ((info & DecKey.DEC_INFO) != 0) {
                    details.append(com.ralvelor.mcuxpresso.core.datamodels.ui.Messages.SDKLabelProvider_3);
                }
                if ((info & DecKey.DEC_NON_DEFAULT) != 0) {
                    details.append(com.ralvelor.mcuxpresso.core.datamodels.ui.Messages.SDKLabelProvider_4);
                }
                if ((info & DecKey.DEC_LEGACY) != 0) {
                    details.append(com.ralvelor.mcuxpresso.core.datamodels.ui.Messages.SDKLabelProvider_5);
                }
                if ((info & DecKey.DEC_ERROR) != 0) {
                    details.append(com.ralvelor.mcuxpresso.core.datamodels.ui.Messages.SDKLabelProvider_6);
                }
                // The details are wrapped at the same 100-character width as the description.
                tooltip.append(Utils.wrapText(details.toString(), 100));
            }
            if (!tooltip.toString().isEmpty()) {
                // Trimmed to drop trailing whitespace left by the wrapped parts; a tooltip that
                // ends up empty yields null instead.
                return tooltip.toString().trim();
            }
        }
        return null;
    }

    /** The images. */
    private static Image IMG_EXAMPLES = activator.getImage("img.view.sdk.example"); //$NON-NLS-1$
    /**
     * Static icons resolved once, when the class loads, from the activator's image registry, which
     * keeps ownership of them.
     */
    private static Image IMG_CATEGORY = activator.getImage("img.examples.category"); //$NON-NLS-1$
    private static Image IMG_COMPONENT = activator.getImage("img.view.sdk.component"); //$NON-NLS-1$
    private static Image IMG_EXAMPLE = activator.getImage("img.examples.item"); //$NON-NLS-1$
    private static Image IMG_MASK = activator.getImage("img.examples.mask"); //$NON-NLS-1$

    private static Image IMG_DEVICE = activator.getImage("img.view.sdk.device"); //$NON-NLS-1$

    /**
     * Chooses the undecorated base icon for an element in a column; update adds overlays later.
     * Manifests get a provider-specific package icon in column 0 and a zip or folder icon in
     * column 3. Providers get a fixed icon per column. Other model types get a type icon only in
     * column 0, and files get the icon of their default editor.
     */
    public Image getColumnImage(Object element, int columnIndex) {
        // -1 is treated as the first column, matching the combined-text convention of
        // getColumnText.
        if (columnIndex == -1) {
            columnIndex = 0;
        }
        if (element instanceof ISDKManifest) {
            ISDKManifest manifest = (ISDKManifest) element;
            switch (columnIndex) {
                case 0: {
                    SDKManifestProvider provider = manifest.getProvider();
                    ProviderType type = provider.getProviderType();
                    // Workspace-internal and plugin manifests share one icon, as do default and
                    // Git manifests.
                    switch (type) {
                        case PROVIDER_NORMAL:
                            return Activator.getDefault().getImage("img.view.sdk.package"); //$NON-NLS-1$
                        case PROVIDER_DEFAULT:
                            return Activator.getDefault().getImage("img.view.sdk.package.installed"); //$NON-NLS-1$
                        case PROVIDER_INTERNAL:
                            return Activator.getDefault().getImage("img.view.sdk.package.internal"); //$NON-NLS-1$
                        case PROVIDER_PROJECT:
                            return Activator.getDefault().getImage("img.view.sdk.package.project"); //$NON-NLS-1$
                        case PROVIDER_PLUGINS:
                            return Activator.getDefault().getImage("img.view.sdk.package.internal"); //$NON-NLS-1$
                        case PROVIDER_GIT:
                            return Activator.getDefault().getImage("img.view.sdk.package.installed"); //$NON-NLS-1$
                    }
                }
                case 1:
                case 2:
                    return null;
                case 3:
                    // Column 3 shows whether the package is stored as an archive or as an unpacked
                    // folder.
                    if (manifest.isZip()) {
                        return Activator.getDefault().getImage("img.view.sdk.package.zip"); //$NON-NLS-1$
                    } else {
                        return Activator.getDefault().getImage("img.view.sdk.package.folder"); //$NON-NLS-1$
                    }
            }
        } else if (element instanceof SDKManifestProvider) {
            switch (columnIndex) {
                case 0:
                    return Activator.getDefault().getImage("img.view.sdk.package.installed"); //$NON-NLS-1$
                case 1:
                case 2:
                    return null;
                case 3:
                    return Activator.getDefault().getImage("img.view.sdk.package.folder"); //$NON-NLS-1$
            }
        } else if (element instanceof ManifestContainer) {
            if (columnIndex == 0) {
                ManifestContainer container = (ManifestContainer) element;
                // Containers supply their own icon.
                return container.getImage();
            }
        } else if (element instanceof IGenericSdkDevice) {
            if (columnIndex == 0) {
                return IMG_DEVICE;
            }
        } else if (element instanceof ExamplesType) {
            if (columnIndex == 0) {
                return IMG_EXAMPLES;
            }
        } else if (element instanceof Category) {
            if (columnIndex == 0) {
                return IMG_CATEGORY;
            }
        } else if (element instanceof ExampleType) {
            if (columnIndex == 0) {
                return IMG_EXAMPLE;
            }
        } else if (element instanceof WrapperType) {
            if (columnIndex == 0) {
                return IMG_EXAMPLE;
            }
        } else if (element instanceof ComponentType) {
            if (columnIndex == 0) {
                return IMG_COMPONENT;
            }
        } else if (element instanceof FileType) {
            if (columnIndex == 0) {
                FileType file = ((FileType) element);
                // The file mask is used as a file name to look up the default editor; when none is
                // registered, the operating system's external editor icon is tried instead.
                IEditorDescriptor desc = PlatformUI.getWorkbench().getEditorRegistry()
                        .getDefaultEditor(file.getMask());
                ImageDescriptor imageDesc = null;
                if (desc != null) {
                    imageDesc = desc.getImageDescriptor();
                } else {
                    imageDesc = PlatformUI.getWorkbench().getEditorRegistry()
                            .getSystemExternalEditorImageDescriptor(file.getMask());
                }
                if (imageDesc != null) {
                    ImageRegistry registry = Activator.getDefault().getImageRegistry();
                    // Keyed by the descriptor's string form, so each distinct editor icon is
                    // registered once and then reused from the plugin's image registry, which owns
                    // and disposes it.
                    String key = "img.file.editor." + imageDesc.toString(); //$NON-NLS-1$
                    if (registry.getDescriptor(key) == null) {
                        registry.put(key, imageDesc);
                    }
                    return Activator.getDefault().getImage(key);
                }
            }
        } else if (element instanceof SourceType) {
            if (columnIndex == 0) {
                return IMG_MASK;
            }
        }
        return null;
    }

    /**
     * Formats one column of an installed SDK manifest, and is static so other views can reuse it.
     * Column 0 is the id, 1 the manifest version with an optional revision, 2 the schema version,
     * and 3 a location relative to a labelled root chosen by provider type. Other columns give
     * null.
     */
    public static String printInstalledSDKInfo(int columnIndex, ISDKManifest manifest, ProviderType type) {
        switch (columnIndex) {
            case 0:
                if (ProviderType.PROVIDER_INTERNAL.equals(type) || ProviderType.PROVIDER_PROJECT.equals(type)) {
                    // Internal and project manifests whose instance is missing show their manifest
                    // file name in place of the id.
                    if (manifest.getInstance() == null) {
                        return manifest.getManifestFileName(false).toString();
                    } else {
                        return manifest.getId();
                    }
                }
                return manifest.getId();
            case 1:
                String version = manifest.getManifestVersion(false);
                String buildId = manifest.getManifestRevision();
                if (buildId != null && !buildId.isEmpty()) {
                    // Example: version 2.5.0 with revision 42 gives "2.5.0 (42)"; update relies on
                    // the first space to split the version and revision styles.
                    return version + " (" + buildId + ")";
                } else {
                    return version;
                }
            case 2:
                Version sversion = manifest.getSchemaVersion();
                // A manifest without a schema version shows an empty cell rather than null.
                return sversion != null ? sversion.toString() : ""; //$NON-NLS-1$
            case 3:
                SDKManifestProvider provider = manifest.getProvider();
                switch (type) {
                    case PROVIDER_NORMAL:
                        return manifest.getManifestName();
                    case PROVIDER_DEFAULT:
                        // The provider's location is cut out of the manifest path and replaced by
                        // the default-location label; for example, a manifest at
                        // <location>/pkg.zip shows as the label followed by /pkg.zip.
                        return getDefaultLocation()
                          + manifest.getManifestName().replace(provider.getLocation().toString(), ""); //$NON-NLS-1$
                    case PROVIDER_INTERNAL:
                        // Internal manifests show the provider folder's name under the workspace
                        // label, while project and plugin manifests show the name of its parent
                        // folder.
                        return WORKSPACE_LOCATION + "/" + provider.getLocation().getName(); //$NON-NLS-1$
                    case PROVIDER_PROJECT:
                        return WORKSPACE_LOCATION + "/" + provider.getLocation().getParentFile().getName(); //$NON-NLS-1$
                    case PROVIDER_PLUGINS:
                        return PLUGINS_LOCATION + "/" + provider.getLocation().getParentFile().getName(); //$NON-NLS-1$
                    case PROVIDER_GIT:
                        String manifestName;
                        // A Git manifest with sub-manifests shows the path of the first
                        // sub-manifest, and otherwise its own manifest path.
                        List<String> subManifests = manifest.getSubManifests();
                        if (subManifests != null && !subManifests.isEmpty()) {
                            manifestName = subManifests.get(0);
                        } else {
                            manifestName = manifest.getManifestName();
                        }
                        Path providerLocation = Paths.get(provider.getLocation().toString());
                        String repoName = providerLocation.getFileName().toString();
                        // The repository location inside that path becomes a label carrying the
                        // repository folder's name; update colors text that starts with the same
                        // bound label.
                        return manifestName.replace(provider.getLocation().toString(),
                          NLS.bind(com.ralvelor.mcuxpresso.core.datamodels.ui.Messages.SDKLabelProvider_20, repoName));
                }
        }
        return null;
    }

    /**
     * Returns one column's text for any supported element, chosen by runtime type, or null when
     * that type has nothing for the column. Index -1 asks for all columns joined by spaces through
     * concat, and the number passed to concat is the last column that type fills.
     */
    public String getColumnText(Object element, int columnIndex) {
        if (element instanceof SDKManifestProvider) {
            SDKManifestProvider provider = (SDKManifestProvider) element;
            switch (columnIndex) {
                case 0:
                    // Only the last path segment of the provider location goes into the label.
                    Path providerLocation = Paths.get(provider.getLocation().toString());
                    return NLS.bind(com.ralvelor.mcuxpresso.core.datamodels.ui.Messages.SDKLabelProvider_2, providerLocation
                            .getFileName().toString());
                case 1:
                    String providerManifestVersions = getProviderManifestVersions(provider);
                    // Git providers get their commit ID appended; update styles the part from "("
                    // onward separately.
                    String commitID = SDKGitRepoProvider.getCommitID(provider);
                    if (commitID != null) {
                        providerManifestVersions += " (" + commitID + ")";
                    }
                    return providerManifestVersions;
                case 2:
                    return getProviderSchemaVersions(provider);
                case 3:
                    return provider.getLocation().toString();
            }
        } else if (element instanceof ISDKManifest) {
            ISDKManifest manifest = (ISDKManifest) element;
            // Manifest rows are formatted by the shared static helper, using the provider type of
            // the owning provider.
            ProviderType type = manifest.getProvider().getProviderType();
            return printInstalledSDKInfo(columnIndex, manifest, type);
        } else if (element instanceof Category) {
            Category type = (Category) element;
            // Categories have only a name, shown in column 0 or for the combined -1 request.
            columnIndex = columnIndex == -1 ? 0 : columnIndex;
            switch (columnIndex) {
                case 0:
                    return type.getName();
            }
        } else if (element instanceof WrapperType) {
            // A wrapper shows exactly the text of the element it wraps.
            return getColumnText(((WrapperType) element).getElement(), columnIndex);
        } else if (element instanceof TotalMemoryType) {
            TotalMemoryType totalMemory = (TotalMemoryType) element;
            switch (columnIndex) {
                case -1:
                    // Example: flash 512 and RAM 128 give "Memory Flash size=512 Ram size=128"; a
                    // zero or missing RAM size returns null for column 1, so only the column 0
                    // text remains.
                    return concat(element, 1);
                case 0:
                    Integer size = totalMemory.getFlashSizeKb();
                    // A null or zero flash size leaves the label as just "Memory".
                    if (size != null && size != 0) {
                        return "Memory Flash size=" + size; //$NON-NLS-1$
                    } else {
                        return "Memory"; //$NON-NLS-1$
                    }
                case 1:
                    size = totalMemory.getRamSizeKb();
                    if (size != null && size != 0) {
                        return "Ram size=" + size; //$NON-NLS-1$
                    }
            }
        } else if (element instanceof ExamplesType && (columnIndex == 0 || columnIndex == -1)) {
            // Example collections get a fixed localized label in column 0 and for -1, and nothing
            // in other columns.
            return com.ralvelor.mcuxpresso.core.datamodels.ui.Messages.SDKLabelProvider_0;
        } else if (element instanceof EvaluationBoard) {
            EvaluationBoard board = (EvaluationBoard) element;
            switch (columnIndex) {
                case -1:
                    return concat(element, 1);
                case 0:
                    // When the board's name object is not an IGenericSdkBoard, the cell is empty
                    // rather than null.
                    if (board.getName() instanceof IGenericSdkBoard) {
                        return board.getName().getName();
                    }
                    return ""; //$NON-NLS-1$
                case 1:
                    if (board.getName() instanceof IGenericSdkBoard) {
                        return board.getName().getVersion();
                    }
                    return ""; //$NON-NLS-1$
            }
        } else if (element instanceof SourceType) {
            SourceType source = (SourceType) element;
            switch (columnIndex) {
                case -1:
                    return concat(element, 2);
                case 0:
                    // The absolute path is preferred; the relative path is used only when no path
                    // is set.
                    return source.getPath() != null ? source.getPath() : source.getRelativePath();
                case 2:
                    return source.getType().toString();
            }
        } else if (element instanceof FileType) {
            FileType file = (FileType) element;
            switch (columnIndex) {
                case -1:
                    return concat(element, 1);
                case 0:
                    return file.getMask();
            }
        } else if (element instanceof Linker) {
            Linker linker = (Linker) element;
            switch (columnIndex) {
                case -1:
                    return concat(element, 1);
                case 0:
                    return linker.getProperty().toString();
                case 1:
                    return linker.getValue();
            }
        } else if (element instanceof OptionType) {
            OptionType option = (OptionType) element;
            switch (columnIndex) {
                case -1:
                    return concat(element, 2);
                case 0:
                    return option.getId();
                case 2:
                    return option.getType().toString();
            }
        } else if (element instanceof ParamType) {
            ParamType param = (ParamType) element;
            switch (columnIndex) {
                case -1:
                    return concat(element, 2);
                case 0:
                    return param.getName();
                case 1:
                    return param.getValue();
                case 2:
                    if (param.getType() != null) {
                        return param.getType().toString();
                    }
            }
        } else if (element instanceof ScriptType) {
            ScriptType script = (ScriptType) element;
            // Scripts backed by a source with files show the source path, the first file's mask
            // and the type. Scripts without a source show their inline script and emulators. A
            // source with an empty file list yields null in every column.
            SourceType source = script.getSource();
            if (source != null) {
                List<FileType> files = source.getFiles();
                if (!files.isEmpty()) {
                    switch (columnIndex) {
                        case -1:
                            return concat(element, 2);
                        case 0:
                            return source.getPath();
                        case 1:
                            return files.get(0).getMask();
                        case 2:
                            if (script.getType() != null) {
                                return script.getType().toString();
                            }
                    }
                }
            } else {
                switch (columnIndex) {
                    case -1:
                        return concat(element, 2);
                    case 0:
                        return script.getScript();
                    case 1:
                        return script.getEmulators();
                    case 2:
                        if (script.getType() != null) {
                            return script.getType().toString();
                        }
                }
            }
        } else if (element instanceof MemoryBlockType) {
            MemoryBlockType memoryBlock = (MemoryBlockType) element;
            switch (columnIndex) {
                case -1:
                    return concat(element, 4);
                case 0:
                    return memoryBlock.getName();
                case 1:
                    // Address and size are byte arrays read as unsigned big-endian numbers and
                    // printed in hex without leading zeros; for example, bytes 20 00 00 00 give
                    // "0x20000000".
                    return "0x" + new BigInteger(1, memoryBlock.getAddr()).toString(16);
                case 2:
                    return "0x" + new BigInteger(1, memoryBlock.getSize()).toString(16);
                case 3:
                    return memoryBlock.getAccess().toString();
                case 4:
                    return memoryBlock.getType().value();
            }
        } else if (element instanceof IGenericSdkDevice) {
            IGenericSdkDevice device = (IGenericSdkDevice) element;
            switch (columnIndex) {
                case -1:
                    return concat(element, 1);
                case 0:
                    String text = ""; //$NON-NLS-1$
                    text = device.getName();
                    // Installation state is checked against the manifest selected in the viewer;
                    // without such a selection the plain name is shown.
                    ISDKManifest currentManifest = getCurrentManifest();
                    if (currentManifest != null) {
                        File targetFolder = currentManifest.getSupportFolder(device.getId());
                        int result = SDKManifest.checkDeviceVersion(targetFolder, device.getId(), device.getVersion(),
                          currentManifest.getId());
                        // A negative result from checkDeviceVersion marks the device as missing
                        // from that manifest's support folder; update also colors such names with
                        // the not-installed color.
                        if (result < 0) {
                            text += STR_NOT_INSTALLED;
                        }
                    }
                    return text;

                case 1:
                    return device.getVersion();
            }
        } else if (element instanceof IdentifiableType) {
            IdentifiableType identifiable = (IdentifiableType) element;
            switch (columnIndex) {
                case -1:
                    return concat(element, 1);
                case 0:
                    return identifiable.getName();
                case 1:
                    return identifiable.getVersion();
            }
        } else if (element instanceof ReferenceType) {
            ReferenceType reference = (ReferenceType) element;
            List<Object> references = new ArrayList<Object>();
            // The referenced ids are copied into a plain list so that the List branch below
            // renders them; an empty reference renders as an empty string.
            if (!reference.getIdRefs().isEmpty()) {
                references.addAll(reference.getIdRefs());
            }
            return getColumnText(references, columnIndex);
        } else if (element instanceof List) {
            @SuppressWarnings("unchecked")
            List<IdentifiableType> list = (List<IdentifiableType>) element;
            StringBuffer buffer = new StringBuffer();
            Iterator<IdentifiableType> it = list.iterator();
            while (it.hasNext()) {
                IdentifiableType item = it.next();
                switch (columnIndex) {
                    case -1:
                        buffer.append(concat(item, 1));
                        break;
                    case 0:
                        if (item.getName() != null) {
                            buffer.append(item.getName());
                        }
                        break;
                    case 1:
                        if (item.getVersion() != null) {
                            buffer.append(item.getVersion());
                        }
                        break;
                }
                if (it.hasNext()) {
                    buffer.append(" "); //$NON-NLS-1$
                }
            }
            return buffer.toString();
        } else if (element instanceof ManifestContainer) {
            ManifestContainer container = (ManifestContainer) element;
            switch (columnIndex) {
                case -1:
                    return concat(element, 2);
                case 0:
                    return container.getName();
                case 1:
                    return container.getFullName();
                case 2:
                    return container.getVersion();
            }
        } else if (element instanceof String) {
            // Bare strings appear only in column 1.
            if (columnIndex == 1) {
                return element.toString();
            }
        }
        return null;
    }

    /**
     * Returns manifest versions string for given provider - e.g. "2.5.0 - 2.6.0" or "2.3.1" if all the versions are the
     * same.
     */
    private String getProviderManifestVersions(SDKManifestProvider provider) {
        // Each manifest's version string is parsed into an OSGi Version, so comparison is numeric
        // per segment and 2.10.0 sorts above 2.9.0; a string not in OSGi version form makes the
        // constructor throw.
        Version minVersion = null;
        Version maxVersion = null;

        for (ISDKManifest manifest : provider.getManifests()) {
            Version version = new Version(manifest.getManifestVersion(false));
            if (minVersion == null || version.compareTo(minVersion) < 0) {
                minVersion = version;
            }
            if (maxVersion == null || version.compareTo(maxVersion) > 0) {
                maxVersion = version;
            }
        }
        // Both stay null only when the provider has no manifests, which gives an empty cell.
        if (minVersion == null || maxVersion == null) {
            return ""; //$NON-NLS-1$
        }
        if (minVersion.compareTo(maxVersion) == 0) {
            return minVersion.toString();
        } else {
            return minVersion.toString() + " - " + maxVersion.toString(); //$NON-NLS-1$
        }
    }

    /**
     * Returns schema versions string for given provider - e.g. "2.5.0 - 2.6.0" or "2.3.1" if all the versions are the
     * same.
     */
    private String getProviderSchemaVersions(SDKManifestProvider provider) {
        // Uses the same min and max range logic as the manifest versions, but over parsed schema
        // versions that are already Version objects.
        Version minVersion = null;
        Version maxVersion = null;

        for (ISDKManifest manifest : provider.getManifests()) {
            Version version = manifest.getSchemaVersion();
            // manifests without a schema version are not part of the range
            if (version == null) {
                continue;
            }
            if (minVersion == null || version.compareTo(minVersion) < 0) {
                minVersion = version;
            }
            if (maxVersion == null || version.compareTo(maxVersion) > 0) {
                maxVersion = version;
            }
        }
        // Both stay null when no manifest carries a schema version, which gives an empty cell.
        if (minVersion == null || maxVersion == null) {
            return ""; //$NON-NLS-1$
        }
        if (minVersion.compareTo(maxVersion) == 0) {
            return minVersion.toString();
        } else {
            return minVersion.toString() + " - " + maxVersion.toString(); //$NON-NLS-1$
        }
    }

    /**
     * Concat.
     *
     * @param element the element
     * @param max the max
     * @return the string
     */
    private String concat(Object element, int max) {
        // Calls getColumnText for columns 0 through max inclusive, skipping null results, and
        // joins the rest with single spaces; it never passes -1, so it cannot recurse into itself.
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i <= max; i++) {
            String text = getColumnText(element, i);
            if (text != null) {
                buffer.append(text + " "); //$NON-NLS-1$
            }
        }
        // Trimming removes the trailing space left after the last part; with no parts the result
        // is an empty string.
        return buffer.toString().trim();
    }

    @Override
    public void dispose() {
        // Only cached composites are disposed here; base images and overlays belong to registries.
        for (Map.Entry<DecKey, Image> entry : decoratorsMap.entrySet()) {
            Image img = entry.getValue();
            if (img != null && !img.isDisposed()) {
                img.dispose();
            }
        }
        decoratorsMap.clear();
        IThemeManager ithemeManager = PlatformUI.getWorkbench().getThemeManager();
        // Undoes the listener registration made in the constructor before the superclass releases
        // its own resources.
        ithemeManager.removePropertyChangeListener(this);
        super.dispose();
    }

    /**
     * Gets the similar entry.
     *
     * @param decKey the dec key
     * @return the similar entry
     */
    private DecKey getSimilarEntry(DecKey decKey) {
        // Linear scan using DecKey.equals. The stored key instance it returns is then passed to
        // the map's get, which finds it by the identity hash DecKey inherits.
        for (Map.Entry<DecKey, Image> entry : decoratorsMap.entrySet()) {
            if (entry.getKey().equals(decKey)) {
                return entry.getKey();
            }
        }
        return null;
    }

    /**
     * Colors the whole cell text with the themed external-example color, replacing any style
     * ranges set earlier on the cell.
     */
    public static void markExternal(ViewerCell cell, String text) {
        ThemeManager themeManager = ThemeManager.getInstance();
        Color colorExternal = themeManager.getColor("com.ralvelor.mcuxpresso.sdk.wizard.colors.externalExample"); //$NON-NLS-1$
        StyleRange myStyledRange = new StyleRange(0, text.length(), colorExternal, null);
        StyleRange[] range = { myStyledRange };
        cell.setStyleRanges(range);
    }

    /**
     * The Class DecKey.
     */
    private static class DecKey {

        /** The Constant DEC_INFO. */
        public static final byte DEC_INFO = 0x01;

        /** The Constant DEC_LEGACY. */
        public static final byte DEC_LEGACY = 0x01 << 1;

        /** The Constant DEC_ERROR. */
        public static final byte DEC_ERROR = 0x01 << 2;

        /** The Constant DEC_NON_DEFAULT. */
        public static final byte DEC_NON_DEFAULT = 0x01 << 3;

        /** The element. */
        public Object element;

        /** The type. */
        public int type;

        /**
         * Pairs a base image with a flag byte so that each combination of icon and overlays maps
         * to one cached composite.
         */
        public DecKey(Object element, int type) {
            this.element = element;
            this.type = type;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj instanceof DecKey) {
                // Keys are equal when their flags match and their images are equal; element must
                // be non-null, which holds because update creates keys only for non-null images.
                if (this.type == ((DecKey) obj).type && this.element.equals(((DecKey) obj).element)) {
                    return true;
                }
                return false;
            }
            return false;
        }

    }

    /**
     * Creates an image with the overlay drawn at the given quadrant and disposes the previous composite, if any.
     */
    protected Image createDecoratedImage(Image baseImage, Image overlay, int where, Image oldImageToDispose) {
        // The overlay is wrapped in a descriptor and drawn at the quadrant given by an IDecoration
        // constant. The old composite is disposed only after the new one has been built from it,
        // so when update stacks overlays one at a time, only the final composite survives.
        DecorationOverlayIcon icon = new DecorationOverlayIcon(baseImage, ImageDescriptor.createFromImage(overlay), where);
        Image compImage = icon.createImage();
        if (oldImageToDispose != null) {
            oldImageToDispose.dispose();
        }
        return compImage;
    }

    /**
     * Renders one cell: it sets the text and the decorated image, then may apply themed style
     * ranges. Styles are reset first, and a later style branch replaces an earlier one through
     * setStyleRanges. The image cache is consulted before any composite is built.
     */
    public void update(ViewerCell cell) {
        Object element = cell.getElement();
        String text = getColumnText(element, column);
        Image image = getColumnImage(element, column);
        // clean up cell data
        cell.setStyleRanges(null);
        ThemeManager themeManager = ThemeManager.getInstance();
        Color colorDefault = themeManager.getColor("com.ralvelor.mcuxpresso.sdk.view.colors.sdkDefaultInstallLocation"); //$NON-NLS-1$
        Color colorWs = themeManager.getColor("com.ralvelor.mcuxpresso.sdk.view.colors.sdkInstallWorkspaceLocation"); //$NON-NLS-1$
        Color colorVersions = themeManager.getColor("com.ralvelor.mcuxpresso.sdk.view.colors.sdkVersions"); //$NON-NLS-1$
        Color colorNotInstalled = themeManager.getColor("com.ralvelor.mcuxpresso.sdk.view.colors.deviceNotInstalled"); //$NON-NLS-1$
        Color colorPlugins = themeManager.getColor("com.ralvelor.mcuxpresso.sdk.view.colors.plugins"); //$NON-NLS-1$
        // A null text leaves the cell's existing text in place.
        if (text != null) {
            cell.setText(text);
        }
        if (image != null) {
            Image decImage = null;
            byte type = 0x00;
            ISDKManifest manifest;
            // Non-manifest rows take their decoration state from the manifest selected in the
            // viewer.
            if (element instanceof ISDKManifest) {
                manifest = (ISDKManifest) element;
            } else {
                manifest = getCurrentManifest();
            }
            if (manifest != null) {
                // An info flag can apply to any element of that manifest; non-default, legacy and
                // error flags apply only to the manifest row itself, and all of them only in
                // column 0.
                if (column == 0 && SDKManifestProvider.hasWarning(manifest, element)) {
                    type |= DecKey.DEC_INFO;
                }
                if (column == 0 && isNonDefault(manifest) && element instanceof ISDKManifest) {
                    type |= DecKey.DEC_NON_DEFAULT;
                }
                if (column == 0 && manifest.isLegacy() && element instanceof ISDKManifest) {
                    type |= DecKey.DEC_LEGACY;
                }
                ProviderType pType = manifest.getProvider().getProviderType();
                if (ProviderType.PROVIDER_INTERNAL.equals(pType) || ProviderType.PROVIDER_PROJECT.equals(pType)) {
                    boolean hasErrors = false;
                    try {
                        manifest.simpleValidation();
                    } catch (JAXBException | IOException | SAXException e) {
                        hasErrors = true;
                    }
                    if (column == 0 && hasErrors && element instanceof ISDKManifest) {
                        // Assignment rather than OR: a validation error replaces every other flag,
                        // matching the tooltip's explanation.
                        type = DecKey.DEC_ERROR;
                    }
                }
            }

            // The key combines the base image with the flags; a zero flag byte still makes a key,
            // but no composite is built or cached for it.
            DecKey decKey = new DecKey(image, type);
            DecKey mapKey = null;
            // A cache hit reuses the stored composite, so identical icon and flag combinations
            // share one image.
            if ((mapKey = getSimilarEntry(decKey)) != null) {
                decImage = decoratorsMap.get(mapKey);
            } else {
                // compose the overlays onto the base image and cache the result
                if ((type & DecKey.DEC_INFO) != 0) {
                    // Overlays are stacked one by one, each built on the previous composite; for
                    // example, INFO|LEGACY gives an info overlay bottom-left, then a warning
                    // overlay top-left, and the intermediate image is disposed.
                    decImage = createDecoratedImage(decImage == null ? image : decImage, decInfo, IDecoration.BOTTOM_LEFT,
                      decImage);
                }
                if ((type & DecKey.DEC_NON_DEFAULT) != 0) {
                    decImage = createDecoratedImage(decImage == null ? image : decImage, decNonDefault,
                      IDecoration.TOP_RIGHT, decImage);
                }
                if ((type & DecKey.DEC_LEGACY) != 0) {
                    decImage = createDecoratedImage(decImage == null ? image : decImage, decLegacy, IDecoration.TOP_LEFT,
                      decImage);
                }
                if ((type & DecKey.DEC_ERROR) != 0) {
                    decImage = createDecoratedImage(decImage == null ? image : decImage, decError, IDecoration.BOTTOM_RIGHT,
                      decImage);
                }
                // Only real composites are cached; with no flags the plain base image is shown and
                // nothing is stored.
                if (decImage != null) {
                    decoratorsMap.put(decKey, decImage);
                } else {
                    decImage = image;
                }
            }
            cell.setImage(decImage);
        }

        // Externally sourced categories and examples are shown in the external-example color.
        if (text != null && element instanceof Category) {
            Category category = (Category) element;
            if (category.isExternal()) {
                markExternal(cell, text);
            }
        } else if (text != null && element instanceof WrapperType) {
            WrapperType example = (WrapperType) element;
            if (example.isExternal()) {
                markExternal(cell, text);
            }
        }
        // A device missing from the selected manifest's support folder has its whole name colored,
        // matching the " (not installed)" suffix added in getColumnText.
        if (text != null && element instanceof IGenericSdkDevice) {
            IGenericSdkDevice device = (IGenericSdkDevice) element;
            ISDKManifest manifest = getCurrentManifest();
            if (manifest != null) {
                File targetFolder = manifest.getSupportFolder(device.getId());
                int result = SDKManifest
                  .checkDeviceVersion(targetFolder, device.getId(), device.getVersion(), manifest.getId());
                if (result < 0) {
                    StyleRange myStyledRange = new StyleRange(0, text.length(), colorNotInstalled, null);
                    StyleRange[] range = { myStyledRange };
                    cell.setStyleRanges(range);
                }
            }
        } else {
            // In column 3 of a manifest row, only the leading location label that
            // printInstalledSDKInfo placed there is colored, with the color chosen by provider
            // type.
            if (text != null && element instanceof ISDKManifest && column == 3) {
                ISDKManifest pack = (ISDKManifest) element;
                SDKManifestProvider provider = pack.getProvider();
                ProviderType type = provider.getProviderType();
                // The default provider is styled only when the text actually starts with the
                // current default-location label.
                if (provider.isDefaultProvider() && text.startsWith(getDefaultLocation())) {
                    // add style only for installation part
                    StyleRange myStyledRange = new StyleRange(0, getDefaultLocation().length(), colorDefault, null);
                    StyleRange[] range = { myStyledRange };
                    cell.setStyleRanges(range);
                } else if (ProviderType.PROVIDER_INTERNAL.equals(type)
                  || (ProviderType.PROVIDER_PROJECT.equals(type) && text.startsWith(WORKSPACE_LOCATION))) {
                    // Internal manifests start with the workspace label in column 3 by
                    // construction, so only project manifests are checked with startsWith.
                    StyleRange myStyledRange = new StyleRange(0, WORKSPACE_LOCATION.length(), colorWs, null);
                    StyleRange[] range = { myStyledRange };
                    cell.setStyleRanges(range);
                } else if (ProviderType.PROVIDER_PLUGINS.equals(type) && text.startsWith(PLUGINS_LOCATION)) {
                    StyleRange myStyledRange = new StyleRange(0, PLUGINS_LOCATION.length(), colorPlugins, null);
                    StyleRange[] range = { myStyledRange };
                    cell.setStyleRanges(range);
                } else if (ProviderType.PROVIDER_GIT.equals(type)) {
                    Path providerLocation = Paths.get(provider.getLocation().toString());
                    String repoName = providerLocation.getFileName().toString();
                    final String repoPlaceholder = NLS.bind(
                            com.ralvelor.mcuxpresso.core.datamodels.ui.Messages.SDKLabelProvider_20, repoName);

                    // The repository label is rebuilt exactly as printInstalledSDKInfo builds it,
                    // so that startsWith can match the prefix.
                    if (text.startsWith(repoPlaceholder)) {
                        StyleRange myStyledRange = new StyleRange(0, repoPlaceholder.length(), colorWs, null);
                        StyleRange[] range = { myStyledRange };
                        cell.setStyleRanges(range);
                    }
                }
            }
            if (text != null && element instanceof ISDKManifest && column == 2) {
                ISDKManifest pack = (ISDKManifest) element;
                // The schema column is highlighted when a package holds more than one manifest
                // file and the versions preference is on.
                if (pack.getManifestsFiles().size() > 1 && store.getBoolean("sdk.manifests.versions.enabled")) { //$NON-NLS-1$
                    StyleRange myStyledRange = new StyleRange(0, text.length(), colorVersions, null);
                    StyleRange[] range = { myStyledRange };
                    cell.setStyleRanges(range);
                }
            }
            if (text != null && column == 1 && (element instanceof ISDKManifest || element instanceof SDKManifestProvider)) {
                StyleRange[] range;
                // Splits the version text: for manifests at the first space, before " (revision)",
                // and for providers at "(", before the commit ID. Example: "2.5.0 (42)" splits at
                // index 5.
                int index = -1;
                if (element instanceof ISDKManifest) {
                    index = text.indexOf(" "); //$NON-NLS-1$
                } else if (element instanceof SDKManifestProvider) {
                    index = text.indexOf("("); //$NON-NLS-1$
                }
                // With the preference on, the version part gets the versions color and any suffix
                // gets the default-location color; with it off, only a suffix is colored.
                if (store.getBoolean("sdk.manifests.versions.enabled")) {
                    if (index != -1) {
                        StyleRange buildNumberRange = new StyleRange(index, text.length(), colorDefault, null);
                        StyleRange myStyledRange = new StyleRange(0, index, colorVersions, null);
                        range = new StyleRange[] { myStyledRange, buildNumberRange };
                    } else {
                        StyleRange myStyledRange = new StyleRange(0, text.length(), colorVersions, null);
                        range = new StyleRange[] { myStyledRange };
                    }
                    cell.setStyleRanges(range);
                } else if (index != -1) {
                    StyleRange buildNumberRange = new StyleRange(index, text.length(), colorDefault, null);
                    range = new StyleRange[] { buildNumberRange };
                    cell.setStyleRanges(range);
                }
            }
        }
    }

    /**
     * Determine default location according to user settings and return the string to print.
     */
    private static String getDefaultLocation() {
        // Maps the install-location preference to its label; an unknown or empty value falls back
        // to the common label.
        IPreferenceStore store = com.ralvelor.mcuxpresso.datamodels.generic.Activator.getDefault().getPreferenceStore();
        String installLocation = store.getString("sdk.install.location");
        String location = COMMON_LOCATION;
        if ("sdk.install.shared".equals(installLocation)) { //$NON-NLS-1$
            location = COMMON_LOCATION;
        } else if ("sdk.install.workspace".equals(installLocation)) {
            location = WORKSPACE_LOCATION;
        } else if ("sdk.install.user".equals(installLocation)) {
            location = USER_LOCATION;
        }
        return location;
    }

    private boolean isNonDefault(ISDKManifest manifest) {
        IPreferenceStore store = com.ralvelor.mcuxpresso.datamodels.generic.Activator.getDefault().getPreferenceStore();
        // The preference holds entries of the form id=major.minor.micro; (for example
        // "SDK_A=2.5.0;"), searched with a regex built from the manifest id.
        String list = store.getString("sdk.manifest.versions.pref");
        String manifestName = manifest.getId();
        if (manifestName != null && list.contains(manifestName)) {
            String pattern = manifestName + "=([0-9]+\\.[0-9]+\\.[0-9]+);";
            Pattern regex = Pattern.compile(pattern);
            Matcher m = regex.matcher(list);
            // Only the first entry found for this id is used.
            if (m.find()) {
                String versionToMatch = m.group(1);
                // Returns true when the pinned version equals this manifest's current file version
                // and that file is not the last one in its manifest file list. Example: files
                // [2.5.0, 2.6.0] with 2.5.0 current sit at index 0, not the last index 1, so the
                // manifest counts as non-default.
                if (versionToMatch.equals(manifest.getManifestFileItem().getVersion().toString())
                  && manifest.getManifestsFiles().indexOf(manifest.getManifestFileItem()) != manifest.getManifestsFiles()
                     .size() - 1) {
                    return true;
                }
            }
        }
        // Without a matching pinned entry, the provider's own rule decides.
        return SDKManifestProvider.isNonDefault(manifest);
    }

    /**
     * Gets the currently selected manifest.
     *
     * @return the manifest
     */
    private ISDKManifest getCurrentManifest() {
        if (viewer != null) {
            // Uses the first element of the viewer's selection, and only when it is a manifest;
            // the cast expects the viewer to report structured selections.
            IStructuredSelection selection = (IStructuredSelection) viewer.getSelection();
            if (!selection.isEmpty() && selection.getFirstElement() instanceof ISDKManifest) {
                return (ISDKManifest) selection.getFirstElement();
            }
        }
        return null;
    }

    @Override
    public void propertyChange(PropertyChangeEvent event) {
        // Theme font or color changes trigger a refresh so that update re-reads the themed colors;
        // events from other sources are ignored.
        if (viewer != null && (event.getSource() instanceof FontRegistry || event.getSource() instanceof ColorRegistry)) {
            viewer.refresh();
        }
    }

}
