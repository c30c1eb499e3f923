/*
 * Shows installed SDKs, their boards and their devices in three tabs of one scrolled form, and
 * offers actions to import, copy, paste, open, activate, delete and re-index SDKs. A background
 * job collects manifests from every SDKManifestProvider through doRefresh, then hands them to
 * updateInput on the UI thread, which resets the input of all three viewers. Providers report
 * changes through a shared ISDKListener that refreshes the viewers, and RefreshJob rebuilds the
 * part database after checkbox toggles, version changes, preference changes and uninstalls.
 * createPartControl builds the tabs before makeActions fills the action fields, so the tab
 * selection listeners that touch those actions rely on no selection event arriving before then.
 */
package com.ralvelor.mcuxpresso.core.datamodels.ui.views;

import com.crt.config.database.ChipVendor;
import com.crt.config.database.partssupport.AbstractChipConfigurationDatabase;
import com.crt.config.database.partssupport.PartSupportConfiguration;
import com.crt.utils.general.Reporter;
import com.crt.utils.general.Utils;
import com.crt.utils.gui.CustomActivatedComboBoxCellEditor;
import com.crt.utils.gui.LinkToolTip;
import com.ralvelor.mcuxpresso.core.datamodels.exceptions.ISDKListener;
import com.ralvelor.mcuxpresso.core.datamodels.exceptions.SDKException;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.MemoryBlocTypeEnum;
import com.ralvelor.mcuxpresso.core.datamodels.providers.ISDKManifest;
import com.ralvelor.mcuxpresso.core.datamodels.providers.ResourcesProvider;
import com.ralvelor.mcuxpresso.core.datamodels.providers.SDKGitRepoProvider;
import com.ralvelor.mcuxpresso.core.datamodels.providers.SDKManifest;
import com.ralvelor.mcuxpresso.core.datamodels.providers.SDKManifest.ManifestFileItem;
import com.ralvelor.mcuxpresso.core.datamodels.providers.SDKManifestProvider;
import com.ralvelor.mcuxpresso.core.datamodels.ui.Messages;
import com.ralvelor.mcuxpresso.core.datamodels.ui.SDKHandlingUtils;
import com.ralvelor.mcuxpresso.core.datamodels.ui.handlers.OpenInstallSDKsCommand;
import com.ralvelor.mcuxpresso.core.datamodels.ui.jobs.RefreshJob;
import com.ralvelor.mcuxpresso.core.datamodels.ui.jobs.SDKDeleteJob;
import com.ralvelor.mcuxpresso.core.datamodels.ui.jobs.SDKImportJob;
import com.ralvelor.mcuxpresso.core.datamodels.ui.links.SDKHandle;
import com.ralvelor.mcuxpresso.core.datamodels.ui.listeners.SDKTransferDropAdapter;
import com.ralvelor.mcuxpresso.core.datamodels.ui.listeners.SDKViewHyperlinkAdapter;
import com.ralvelor.mcuxpresso.core.datamodels.ui.types.BoardWrapperType;
import com.ralvelor.mcuxpresso.core.datamodels.ui.widgets.ImportGitSdkRepoWizard;
import com.ralvelor.mcuxpresso.core.datamodels.ui.wizards.AbstractSDKWizard;
import com.ralvelor.mcuxpresso.core.datamodels.ui.wizards.BoardDeviceSelectionPage;
import com.ralvelor.mcuxpresso.datamodels.generic.Activator;
import com.ralvelor.mcuxpresso.datamodels.generic.IPreferenceConstants;
import com.ralvelor.mcuxpresso.datamodels.generic.types.IGenericSdkBoard;
import com.ralvelor.mcuxpresso.datamodels.generic.types.IGenericSdkDevice;
import com.ralvelor.mcuxpresso.datamodels.generic.types.IGenericSdkProvider;
import com.ralvelor.mcuxpresso.datamodels.generic.types.IGenericSdkProvider.ProviderType;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.xml.bind.JAXBException;

import org.eclipse.core.filesystem.EFS;
import org.eclipse.core.filesystem.IFileStore;
import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.IJobChangeEvent;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.core.runtime.jobs.JobChangeAdapter;
import org.eclipse.equinox.p2.core.ProvisionException;
import org.eclipse.equinox.p2.metadata.IInstallableUnit;
import org.eclipse.equinox.p2.query.IQuery;
import org.eclipse.equinox.p2.query.QueryUtil;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.layout.TableColumnLayout;
import org.eclipse.jface.layout.TreeColumnLayout;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferenceDialog;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.text.ITextOperationTarget;
import org.eclipse.jface.text.ITextViewer;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.CheckboxTreeViewer;
import org.eclipse.jface.viewers.ColumnViewer;
import org.eclipse.jface.viewers.ColumnViewerToolTipSupport;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.EditingSupport;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.jface.viewers.ICheckStateProvider;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.TreeViewerColumn;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.dnd.Clipboard;
import org.eclipse.swt.dnd.DND;
import org.eclipse.swt.dnd.DragSource;
import org.eclipse.swt.dnd.DragSourceEvent;
import org.eclipse.swt.dnd.DragSourceListener;
import org.eclipse.swt.dnd.DropTarget;
import org.eclipse.swt.dnd.FileTransfer;
import org.eclipse.swt.dnd.Transfer;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.DirectoryDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.IPartListener2;
import org.eclipse.ui.IPersistableElement;
import org.eclipse.ui.ISelectionListener;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.IViewSite;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchPartReference;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.BaseSelectionListenerAction;
import org.eclipse.ui.browser.IWebBrowser;
import org.eclipse.ui.dialogs.PreferencesUtil;
import org.eclipse.ui.forms.IMessageManager;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ScrolledForm;
import org.eclipse.ui.ide.IDE;
import org.eclipse.ui.part.ViewPart;
import org.eclipse.ui.texteditor.ITextEditor;
import org.eclipse.ui.views.contentoutline.ContentOutline;
import org.eclipse.ui.views.contentoutline.IContentOutlinePage;
import org.eclipse.ui.wizards.IWizardDescriptor;
import org.xml.sax.SAXException;

/**
 * The editor-part members near the end of the class do nothing or return false or null; the
 * class's own work is done through the view, selection, preference and part listener callbacks.
 */
public class SDKView extends ViewPart implements ISelectionListener, IPropertyChangeListener, IPartListener2, IEditorPart {

    /**
     * openDocument checks document masks against this suffix: such pages open in place from the
     * SDK's base folder, while any other document is first copied into a temp folder.
     */
    public static final String INDEX_HTML = "index.html"; //$NON-NLS-1$

    /**
     * Prefix for the keys of form warnings added in updateInput; each key is this prefix followed
     * by the hash of the warning text.
     */
    private static final String KEY_MSG_REFRESH = Messages.SDKView_0;

    public static final String ID = "com.ralvelor.mcuxpresso.core.datamodels.ui.views.SDKView"; //$NON-NLS-1$

    /**
     * Index of the manifest schema version column in columnProperties; createSDKsTab adds combo
     * editing support only to this column and COLUMN_SDK_VERSION.
     */
    public static final int COLUMN_MANIFEST_VERSION = 2;
    /**
     * Index of the SDK version column; both indices must match header positions in
     * columnProperties or the combo editors land on the wrong column.
     */
    public static final int COLUMN_SDK_VERSION = 1;

    /**
     * Header texts of the SDK tree, one column per entry; columnWeights is read with the same
     * index, so it needs at least as many entries.
     */
    public static String[] columnProperties = new String[] {
        Messages.SDKView_15,
        Messages.SDKView_18,
        Messages.SDKView_43,
        Messages.SDKView_5
    };
    /**
     * Relative column widths for TreeColumnLayout: with a total of 130, the first column gets
     * 40/130, roughly 31 percent of the width.
     */
    public static int[] columnWeights = new int[] {
        40,
        20,
        20,
        50
    };

    /**
     * Header texts of the devices tree; the index of each entry is the column number that
     * DevicesSorter and DevicesLabelProvider receive.
     */
    public static String[] columnDevicesProperties = new String[] {
        Messages.SDKView_47,
        Messages.SDKView_50,
        Messages.SDKView_54,
        Messages.SDKView_57
    };

    /**
     * Relative widths of the devices columns, read by the same index as columnDevicesProperties.
     */
    public static int[] columnDevicesWeights = { 50, 20, 15, 15 };

    /**
     * Header texts of the boards table; the entry index is the column number that BoardsSorter
     * switches on.
     */
    public static String[] columnBoardsProperties = new String[] {
        Messages.SDKView_58,
        Messages.SDKView_59,
        Messages.SDKView_60,
        Messages.SDKView_61
    };

    /**
     * Relative widths of the boards columns, read by the same index as columnBoardsProperties.
     */
    public static int[] columnBoardsWeights = { 50, 20, 15, 15 };

    /**
     * Hosts every control of the view; background jobs and asyncExec runnables test isDisposed on
     * it before touching it, because the view may close while they run.
     */
    private ScrolledForm form;

    /**
     * Handles files dropped on the form; the paste action also feeds clipboard paths to its
     * importSDK.
     */
    private SDKTransferDropAdapter sdkTransferDropListener = new SDKTransferDropAdapter(this);
    /**
     * Toolbar drop-down that groups the four toolbar import actions created in makeActions.
     */
    private SDKImportRootMenuAction importGenericAction;
    /**
     * Toolbar copies of the import actions; unlike the context menu versions they get no image,
     * and each calls the same import method as its menu twin.
     */
    private Action actionGitHubFolderToolbar;
    private Action actionRemoteGitHubToolbar;
    private Action actionZipImportToolbar;
    private Action actionFolderImportToolbar;
    private Action actionKEX;

    /**
     * Sorts the viewer rows by the selected column
     */
    private static abstract class AbstractSDKViewSorter extends ViewerComparator {
        /**
         * SWT sort constants are reused as directions so getDirection can be passed straight to
         * setSortDirection on the table or tree.
         */
        protected static final int ASCENDING = SWT.UP;
        protected static final int DESCENDING = SWT.DOWN;

        /**
         * Starts ascending, but doSort flips it before the first sort, so the first header click
         * sorts descending.
         */
        protected int direction = ASCENDING;
        /**
         * Column index used by compare; 0 until a header is clicked.
         */
        protected int column = 0;

        public int getDirection() {
            return this.direction;
        }

        /**
         * Flips the direction on every call, whichever column is clicked: clicking column 0 gives
         * descending on column 0, then clicking column 2 gives ascending on column 2, not a fresh
         * descending.
         */
        public void doSort(int column) {
            if (direction == ASCENDING) {
                direction = DESCENDING;
            }
            else {
                direction = ASCENDING;
            }

            this.column = column;
        }

    }

    /**
     * Orders devices tree rows of type ChipVendor; any other pair compares as equal and keeps its
     * order relative to the other.
     */
    private static class DevicesSorter extends AbstractSDKViewSorter {
        @Override
        public int compare(Viewer viewer, Object e1, Object e2) {
            int rc = 0;
            // Only allow sorting of ChipVendor entities
            if (e1 instanceof ChipVendor && e2 instanceof ChipVendor) {
                ChipVendor m1 = (ChipVendor) e1;
                ChipVendor m2 = (ChipVendor) e2;
                // Determine which column and do the appropriate sort
                switch (column) {
                    case 0:
                        // Column 0 compares the row texts lexicographically, so "B10" sorts before
                        // "B2".
                        rc = m1.getText().compareTo(m2.getText());
                        break;
                    // Column 1 compares the core strings; group rows with children yield an empty
                    // string and so sort before every leaf with cores in ascending order.
                    case 1: {
                        String core1 = getCore(m1);
                        String core2 = getCore(m2);
                        rc = core1.compareTo(core2);
                    }
                        break;
                    // Column 2 reads RAM only for rows that are not installed and have a device;
                    // if either side has no value the pair compares as 0.
                    case 2: {
                        Integer val1 = null;
                        Integer val2 = null;

                        IGenericSdkDevice device1 = DevicesLabelProvider.getDevice(m1);
                        if (!m1.isInstalled() && device1 != null) {
                            val1 = device1.getTotalRamMemory();
                        }

                        IGenericSdkDevice device2 = DevicesLabelProvider.getDevice(m2);
                        if (!m2.isInstalled() && device2 != null) {
                            val2 = device2.getTotalRamMemory();
                        }

                        // Both values must exist: 256 against 512 gives a negative result, while
                        // 256 against a missing value gives 0.
                        if (val1 != null && val2 != null) {
                            rc = val1.compareTo(val2);
                        }
                    }
                        break;
                    // Column 3 does the same for flash size, with the same rule for missing
                    // values.
                    case 3: {
                        Integer val1 = null;
                        Integer val2 = null;

                        IGenericSdkDevice device1 = DevicesLabelProvider.getDevice(m1);
                        if (!m1.isInstalled() && device1 != null) {
                            val1 = device1.getTotalFlashMemory();
                        }

                        IGenericSdkDevice device2 = DevicesLabelProvider.getDevice(m2);
                        if (!m2.isInstalled() && device2 != null) {
                            val2 = device2.getTotalFlashMemory();
                        }

                        if (val1 != null && val2 != null) {
                            rc = val1.compareTo(val2);
                        }
                    }
                        break;
                    default:
                        rc = 0;
                }
            }

            // If descending order, flip the direction
            if (direction == DESCENDING) {
                rc = -rc;
            }
            return rc;
        }

        /**
         * Returns cores only for leaf rows with a known device; any other row yields an empty
         * string so compareTo gets a non-null value.
         */
        private String getCore(ChipVendor cv) {
            if (cv.getChildren() == null || cv.getChildren().length == 0) {
                IGenericSdkDevice device = DevicesLabelProvider.getDevice(cv);
                if (device != null) {
                    return DevicesLabelProvider.getCores(device);
                }
            }
            return ""; //$NON-NLS-1$
        }
    }

    /**
     * Orders boards table rows of type BoardWrapperType by name, package id, RAM or flash, chosen
     * by the clicked column.
     */
    private static class BoardsSorter extends AbstractSDKViewSorter {
        @Override
        public int compare(Viewer viewer, Object e1, Object e2) {
            int rc = 0;

            // Only allow sorting of BoardWrapperType entities
            if (e1 instanceof BoardWrapperType && e2 instanceof BoardWrapperType) {
                BoardWrapperType m1 = (BoardWrapperType) e1;
                BoardWrapperType m2 = (BoardWrapperType) e2;
                // Determine which column and do the appropriate sort
                switch (column) {
                    case 0:
                        rc = m1.getBoard().getName().compareTo(m2.getBoard().getName());
                        break;
                    case 1:
                        // Column 1 compares the package id of each board, so boards sharing a
                        // package appear next to each other.
                        rc = m1.getBoard().getPackage().getId().compareTo(m2.getBoard().getPackage().getId());
                        break;
                    // Memory sizes come from the wrapper's memory map as strings and are parsed
                    // here; Integer.valueOf throws NumberFormatException for text that is not a
                    // number and for a missing (null) entry.
                    case 2: {
                        Integer val1 = null;
                        Integer val2 = null;

                        try {
                            // "512" parses to 512; text that is not a number leaves val1 null, and
                            // then the pair compares as 0.
                            val1 = Integer.valueOf(m1.getMemory().get(MemoryBlocTypeEnum.RAM));
                        }
                        catch (NumberFormatException e) {
                            // leave as is
                        }

                        try {
                            val2 = Integer.valueOf(m2.getMemory().get(MemoryBlocTypeEnum.RAM));
                        }
                        catch (NumberFormatException e) {
                            // leave as is
                        }

                        if (val1 != null && val2 != null) {
                            rc = val1.compareTo(val2);
                        }
                    }
                        break;
                    // Column 3 parses flash sizes with the same rules as RAM in column 2.
                    case 3: {
                        Integer val1 = null;
                        Integer val2 = null;

                        try {
                            val1 = Integer.valueOf(m1.getMemory().get(MemoryBlocTypeEnum.FLASH));
                        }
                        catch (NumberFormatException e) {
                            // leave as is
                        }

                        try {
                            val2 = Integer.valueOf(m2.getMemory().get(MemoryBlocTypeEnum.FLASH));
                        }
                        catch (NumberFormatException e) {
                            // leave as is
                        }

                        if (val1 != null && val2 != null) {
                            rc = val1.compareTo(val2);
                        }
                    }
                        break;
                    default:
                        rc = 0;
                }
            }

            // If descending order, flip the direction
            if (direction == DESCENDING) {
                rc = -rc;
            }
            return rc;
        }
    }

    /**
     * Field job scheduled once from createPartControl as a system job; it reloads every provider
     * and then pushes the result to the viewers.
     */
    private Job refreshJob = new Job(Messages.SDKView_7) {

        @Override
        public IStatus run(IProgressMonitor monitor) {
            // The total amount of work is unknown because the number of providers and manifests is
            // only found while loading.
            monitor.beginTask(Messages.SDKView_8, IProgressMonitor.UNKNOWN);
            // Filled on the job thread by doRefresh and read by the second UI runnable, which is
            // posted only after doRefresh returns, so the UI sees the complete list.
            List<ISDKManifest> manifests = new ArrayList<ISDKManifest>();

            // Busy state is set from the UI thread because SWT widgets may only be touched there.
            Display.getDefault().asyncExec(new Runnable() {

                @Override
                public void run() {
                    // The view may be closed (e.g. the workbench shut down) while the job runs.
                    if (!form.isDisposed()) {
                        form.setBusy(true);
                    }
                }

            });

            // load devices/boards from part support configurations
            PartSupportConfiguration.getInstance();

            // load SDKs description
            doRefresh(manifests, true);

            monitor.done();

            // Posted after loading finishes; updateInput replaces all three viewer inputs and
            // clears the busy state.
            Display.getDefault().asyncExec(new Runnable() {

                @Override
                public void run() {
                    // The view can be disposed between the job finishing and this runnable
                    // running, so the form is checked first.
                    if (form.isDisposed()) {
                        return;
                    }
                    updateInput(manifests);
                    form.reflow(true);
                    form.setBusy(false);
                }

            });
            return Status.OK_STATUS;
        }
    };

    /**
     * Single database refresh job shared by checkbox toggles, recreate, the paths preference and
     * uninstall; callers set its recreate flag, rule and user flag before scheduling it.
     */
    private RefreshJob refreshDBJob = new RefreshJob(Messages.SDKView_11);

    /**
     * Registered on every provider by doRefresh and propertyChange and removed in dispose; on any
     * notification it refreshes all three viewers.
     */
    private ISDKListener listener = new ISDKListener() {

        // Display captured when the view object is built, so handle can be called from any thread
        // and still post to the UI thread.
        private Display display = Display.getDefault();

        @Override
        public void handle(Object data) {
            // asyncExec lets providers notify from background threads without blocking them.
            display.asyncExec(new Runnable() {

                @Override
                public void run() {
                    // Each viewer is checked for null and for a disposed control, because
                    // notifications can arrive before createPartControl or after dispose.
                    if (sdkViewer != null && !sdkViewer.getTree().isDisposed()) {
                        sdkViewer.refresh(true);
                    }
                    // devicesViewer is held as ColumnViewer, so it is cast to TreeViewer to reach
                    // its Tree; createDevicesTab returns a TreeViewer, which makes the cast hold.
                    if (devicesViewer != null && !((TreeViewer) devicesViewer).getTree().isDisposed()) {
                        devicesViewer.refresh(true);
                    }
                    // boardsViewer is cast to TableViewer for the same reason; createBoardsTab
                    // returns a TableViewer.
                    if (boardsViewer != null && !((TableViewer) boardsViewer).getTable().isDisposed()) {
                        boardsViewer.refresh(true);
                    }
                }

            });
        }

    };

    private Action actionDelete;
    private Action actionZipImport;
    private Action actionFolderImport;

    /**
     * Manifest behind the first selected row of the SDK tree, or null when that row is not a
     * manifest; getAdapter creates the outline page only once this is set, and updateInput clears
     * it.
     */
    protected ISDKManifest currentManifest;
    private Action actionUnZipImport;

    /**
     * Plugin preference store; the view listens to it for path and install location changes and
     * reads versions, read-only and deletion settings from it.
     */
    private IPreferenceStore store;
    private Action actionPref;
    private Label label;
    private FormToolkit toolkit;

    /** The clipboard instance. */
    private Clipboard cb = new Clipboard(Display.getDefault());
    private Action actionGitHubFolder;
    private Action actionRemoteGitHub;

    /**
     * The installed SDKs tree; it is also the site's selection provider, so the workbench sees
     * manifest selections.
     */
    private CheckboxTreeViewer sdkViewer;

    /**
     * Devices tree held as ColumnViewer; the listener casts it back to TreeViewer.
     */
    private ColumnViewer devicesViewer;

    /**
     * Boards table held as ColumnViewer; the listener casts it back to TableViewer.
     */
    private ColumnViewer boardsViewer;

    private Action actionOpenFolder;

    private Action actionOpenDefFolder;
    private Action actionRecreate;

    private Action actionCopySDK;
    private Action actionPasteSDK;

    /**
     * Outline page, created lazily in getAdapter and refreshed on selection and input changes.
     */
    private SDKManifestDetailsPage outline;

    private Action actionInstallSDKs;

    /**
     * Shared by the boards and devices context menus; each viewer's selection listener sets its
     * enabled state and passes it the selection that run reads.
     */
    private BaseSelectionListenerAction actionOpenNPW;

    /**
     * Offered only in the boards menu; enabled only for boards that are not internal.
     */
    private BaseSelectionListenerAction actionOpenImportExamplesWizard;

    /**
     * The constructor.
     */
    public SDKView() {
        // The store is fetched in the constructor so init can register the preference listener
        // before any controls exist.
        store = Activator.getDefault().getPreferenceStore();
    }

    /**
     * Registers the view as page selection listener, part listener and preference listener before
     * super.init; dispose removes all three.
     */
    @Override
    public void init(IViewSite site) throws PartInitException {
        site.getPage().addSelectionListener(this);
        site.getPage().addPartListener(this);
        store.addPropertyChangeListener(this);
        super.init(site);
    }

    /**
     * Answers requests for IContentOutlinePage or a supertype with the lazily created details
     * page; before a manifest is selected it returns null.
     */
    @SuppressWarnings("unchecked")
    @Override
    public <T> T getAdapter(Class<T> adapter) {
        if (adapter.isAssignableFrom(IContentOutlinePage.class)) {
            // The page is created at most once and then reused, even when the current manifest
            // changes later.
            if (outline == null && getCurrentManifest() != null) {
                outline = new SDKManifestDetailsPage(this);
            }
            return (T) outline;
        }
        else {
            return super.getAdapter(adapter);
        }
    }

    /**
     * Undoes the registrations from init and detaches the shared listener from every provider, so
     * providers stop posting refreshes to disposed viewers.
     */
    @Override
    public void dispose() {
        getSite().getPage().removeSelectionListener(this);
        getSite().getPage().removePartListener(this);
        store.removePropertyChangeListener(this);

        for (SDKManifestProvider provider : SDKManifestProvider.getInstance()) {
            provider.removeListener(listener);
        }
        super.dispose();
    }

    /**
     * Builds the form, description label, three tabs and drag-and-drop, then actions, menus and
     * toolbar, and finally schedules the first refresh job; the job is scheduled last so every
     * viewer it updates exists by then.
     */
    @Override
    public void createPartControl(Composite parent) {
        toolkit = new FormToolkit(parent.getDisplay());

        form = toolkit.createScrolledForm(parent);
        form.setImage(com.ralvelor.mcuxpresso.core.datamodels.ui.Activator.getDefault().getImage("img.view.sdk")); //$NON-NLS-1$
        form.setLayout(new FillLayout());
        form.setText(Messages.SDKView_13);
        // Messages that updateInput adds to the form can carry hyperlinks, which this adapter
        // handles with the form's shell.
        form.getForm().addMessageHyperlinkListener(new SDKViewHyperlinkAdapter(form.getShell()));

        Composite body = form.getBody();
        body.setLayout(new GridLayout());

        label = toolkit.createLabel(body, ""); //$NON-NLS-1$
        label.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
        // Called once the label exists; refreshDescription skips the label while it is still null.
        refreshDescription();

        CTabFolder folder = new CTabFolder(body, SWT.BORDER);
        folder.setLayout(new FillLayout());
        GridData gridData = new GridData(SWT.FILL, SWT.FILL, true, true);
        // A height hint of 1 keeps the preferred height of the tab folder small, so the folder
        // takes the space left over instead of making the whole form scroll to fit every row.
        gridData.heightHint = 1;
        folder.setLayoutData(gridData);
        folder.setSimple(false);

        // The SDK tab is created first, so it is tab 0, which setSelection(0) shows.
        sdkViewer = createSDKsTab(folder);
        // Publishing the SDK tree's selection lets this view's own selectionChanged and other
        // workbench listeners react to manifest selections.
        getSite().setSelectionProvider(sdkViewer);

        // devicesViewer is assigned last of the three viewers; updateInput relies on this order
        // when it checks only devicesViewer for null.
        boardsViewer = createBoardsTab(folder);
        devicesViewer = createDevicesTab(folder);

        folder.setSelection(0);
        toolkit.adapt(folder);

        // Drop handling
        Control control = form;
        // The drop target covers the whole form and accepts copies of files only; the drop adapter
        // imports them.
        DropTarget dropTarget = new DropTarget(control, DND.DROP_COPY);
        dropTarget.setTransfer(new Transfer[] { FileTransfer.getInstance() });
        dropTarget.addDropListener(sdkTransferDropListener);

        // Drag handling
        DragSource dragSource = new DragSource(sdkViewer.getControl(), DND.DROP_COPY | DND.DROP_MOVE);
        dragSource.setTransfer(new Transfer[] { FileTransfer.getInstance() });
        dragSource.addDragListener(new DragSourceListener() {
            @Override
            public void dragFinished(DragSourceEvent event) {
            }

            @Override
            public void dragSetData(DragSourceEvent event) {
                // Manually figuring out what to pass as 'data' based on the
                // drag-type
                if (FileTransfer.getInstance().isSupportedType(event.dataType)) {
                    IStructuredSelection selection = (IStructuredSelection) sdkViewer.getSelection();
                    String[] listOfFiles = new String[selection.size()];
                    int index = 0;
                    for (Iterator<?> it = selection.iterator(); it.hasNext(); ) {
                        Object obj = it.next();
                        if (obj instanceof ISDKManifest) {
                            listOfFiles[index] = ((ISDKManifest) obj).getManifestName();
                        }
                        else if (obj instanceof SDKManifestProvider) {
                            listOfFiles[index] = ((SDKManifestProvider) obj).getLocation().toString();
                        }
                        index++;
                    }

                    event.data = listOfFiles;
                    event.doit = true;
                }
            }

            @Override
            public void dragStart(DragSourceEvent event) {
                // An empty selection cancels the drag, so dragSetData is not asked for data when
                // there is nothing to export.
                if (sdkViewer.getSelection().isEmpty()) {
                    event.doit = false;
                }
            }
        });

        form.layout(true, true);

        // makeActions must run before hookContextMenu and contributeToActionBars, which add the
        // action fields to menus and the toolbar.
        makeActions();
        hookContextMenu();
        contributeToActionBars();

        // System job without user flag, so the initial load does not show up as a user operation.
        refreshJob.setUser(false);
        refreshJob.setSystem(true);
        refreshJob.schedule();
    }

    /**
     * Builds the boards tab: a search field above a single-selection table whose filter reads the
     * search text on every refresh.
     */
    private ColumnViewer createBoardsTab(CTabFolder folder) {
        CTabItem item = new CTabItem(folder, SWT.LEFT);
        item.setText(Messages.SDKView_62);
        Composite parent = toolkit.createComposite(folder, SWT.NONE);
        parent.setLayout(new GridLayout(1, false));
        parent.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

        Text search = new Text(parent, SWT.BORDER);
        search.setMessage(Messages.SDKInstallDialog_9);
        search.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));

        Composite composite = toolkit.createComposite(parent, SWT.NONE);
        TableColumnLayout tableLayout = new TableColumnLayout();
        composite.setLayout(tableLayout);
        composite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

        // No SWT.MULTI style, so the table selects one row at a time, matching the single-element
        // checks in its selection listener.
        final TableViewer viewer = new TableViewer(composite, SWT.V_SCROLL | SWT.H_SCROLL | SWT.FULL_SELECTION);
        viewer.setColumnProperties(columnBoardsProperties);
        // Hash lookup maps elements to rows by equals and hashCode; getBoards creates new wrappers
        // on every call.
        viewer.setUseHashlookup(true);
        viewer.setComparator(new BoardsSorter());
        viewer.addFilter(new ViewerFilter() {
            @Override
            public boolean select(Viewer viewer, Object parentElement, Object element) {
                if (element instanceof BoardWrapperType) {
                    BoardWrapperType wrapper = (BoardWrapperType) element;
                    IGenericSdkBoard board = wrapper.getBoard();

                    String text = null;
                    // The filter can run while the tab is being torn down, so a disposed search
                    // field is treated as no search text.
                    if (!search.isDisposed()) {
                        text = search.getText();
                    }
                    if (text != null && !text.isEmpty()) {
                        text = text.toLowerCase();
                        if (board.getId().toLowerCase().contains(text) || board.getName().toLowerCase().contains(text)
                            || board.getPackage().getId().toLowerCase().contains(text)) {
                            return true;
                        }
                        else {
                            return false;
                        }
                    }
                    return true;
                }
                else {
                    return false;
                }
            }
        });
        toolkit.adapt(viewer.getControl(), true, true);
        item.setControl(parent);
        // Every keystroke refreshes the viewer, which reruns the filter with the new text.
        search.addModifyListener(new ModifyListener() {
            @Override
            public void modifyText(ModifyEvent e) {
                viewer.refresh();
            }
        });

        Table table = viewer.getTable();
        table.setHeaderVisible(true);

        // One column per header text; the column index is handed to the label provider and to the
        // sorter on header clicks.
        for (int i = 0; i < columnBoardsProperties.length; i++) {
            String columnProperty = columnBoardsProperties[i];

            TableViewerColumn tvc = new TableViewerColumn(viewer, SWT.NONE);
            BoardsLabelProvider labelProvider = new BoardsLabelProvider(viewer, i);
            tvc.setLabelProvider(labelProvider);
            final TableColumn column = tvc.getColumn();
            final int c = i;
            // Only the first column gets link tooltips from its label provider.
            if (c == 0) {
                LinkToolTip.enableFor(viewer, 2, labelProvider);
            }
            // A header click toggles the sort direction, marks the clicked column in the table
            // header and resorts.
            column.addSelectionListener(new SelectionAdapter() {
                @Override
                public void widgetSelected(SelectionEvent event) {
                    AbstractSDKViewSorter sorter = (AbstractSDKViewSorter) viewer.getComparator();
                    sorter.doSort(c);
                    int dir = sorter.getDirection();
                    viewer.getTable().setSortDirection(dir);
                    viewer.getTable().setSortColumn(column);
                    viewer.refresh();
                }
            });
            column.setText(columnProperty);
            column.setResizable(true);
            column.setMoveable(false);
            tableLayout.setColumnData(column, new ColumnWeightData(columnBoardsWeights[i], true));
        }
        // getBoards returns a List, which ArrayContentProvider turns into rows.
        viewer.setContentProvider(new ArrayContentProvider());
        viewer.addSelectionChangedListener(new ISelectionChangedListener() {

            @Override
            public void selectionChanged(SelectionChangedEvent event) {
                // Both wizard actions are disabled first, so any selection other than one board
                // row leaves them off.
                IStructuredSelection selection = (IStructuredSelection) event.getSelection();
                actionOpenNPW.setEnabled(false);
                actionOpenImportExamplesWizard.setEnabled(false);
                if (selection.size() == 1) {
                    if (selection.getFirstElement() instanceof BoardWrapperType) {
                        BoardWrapperType wrapper = (BoardWrapperType) selection.getFirstElement();
                        // Internal boards come from ResourcesProvider; they may start a new
                        // project but not import examples.
                        if (wrapper.isInternal()) {
                            actionOpenNPW.setEnabled(true);
                            // Passing the selection makes it what the action's run method reads
                            // through getStructuredSelection.
                            actionOpenNPW.selectionChanged(selection);
                            actionOpenImportExamplesWizard.setEnabled(false);
                        }
                        else {
                            actionOpenNPW.setEnabled(true);
                            actionOpenNPW.selectionChanged(selection);
                            actionOpenImportExamplesWizard.setEnabled(true);
                            actionOpenImportExamplesWizard.selectionChanged(selection);
                        }
                    }
                }
            }

        });
        // Initial rows are the boards known at tab creation; updateInput replaces them after each
        // refresh.
        viewer.setInput(getBoards());
        return viewer;
    }

    /**
     * Collects boards from active manifests of every provider except project providers, marked not
     * internal, then every board of every ResourcesProvider manifest, marked internal and taken
     * regardless of activity; a board found in two manifests gets two rows.
     */
    private List<BoardWrapperType> getBoards() {
        List<BoardWrapperType> boards = new ArrayList<BoardWrapperType>();
        for (SDKManifestProvider provider : SDKManifestProvider.getInstance()) {
            if (IGenericSdkProvider.ProviderType.PROVIDER_PROJECT.equals(provider.getProviderType())) {
                continue;
            }
            for (ISDKManifest manifest : provider.getManifests()) {
                if (manifest.isActive()) {
                    for (IGenericSdkBoard board : manifest.getBoards()) {
                        BoardWrapperType wrapper = new BoardWrapperType(board, manifest);
                        wrapper.setInternal(false);
                        boards.add(wrapper);
                    }
                }
            }
        }
        for (ISDKManifest manifest : ResourcesProvider.getInstance().getManifests()) {
            for (IGenericSdkBoard board : manifest.getBoards()) {
                BoardWrapperType wrapper = new BoardWrapperType(board, manifest);
                wrapper.setInternal(true);
                boards.add(wrapper);
            }
        }
        return boards;
    }

    /**
     * Builds the devices tab: a search field above a tree that expands two levels by default and
     * is filtered by chip name.
     */
    private ColumnViewer createDevicesTab(CTabFolder folder) {
        CTabItem item = new CTabItem(folder, SWT.LEFT);
        item.setText(Messages.SDKView_63);
        Composite parent = toolkit.createComposite(folder, SWT.NONE);
        parent.setLayout(new GridLayout(1, false));
        parent.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

        Text search = new Text(parent, SWT.BORDER);
        search.setMessage(Messages.SDKInstallDialog_9);
        search.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));

        Composite composite = toolkit.createComposite(parent, SWT.NONE);
        TreeColumnLayout treeLayout = new TreeColumnLayout();
        composite.setLayout(treeLayout);
        composite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

        final TreeViewer viewer = new TreeViewer(composite, SWT.V_SCROLL | SWT.H_SCROLL | SWT.FULL_SELECTION);
        viewer.setColumnProperties(columnDevicesProperties);
        viewer.setUseHashlookup(true);
        viewer.setAutoExpandLevel(2);
        viewer.setComparator(new DevicesSorter());
        viewer.addFilter(new ViewerFilter() {

            @Override
            public boolean select(Viewer viewer, Object parentElement, Object element) {
                if (element instanceof ChipVendor) {
                    ChipVendor chip = (ChipVendor) element;
                    String text = null;
                    if (!search.isDisposed()) {
                        text = search.getText();
                    }

                    if (text != null && !text.isEmpty()) {
                        text = text.toLowerCase();
                        if (chip.getChip() != null) {
                            return chip.getChip().toLowerCase().contains(text);
                        }
                        else if (chip.getChildren().length != 0) {
                            for (ChipVendor item : chip.getChildren()) {
                                if (item.getChip().toLowerCase().contains(text)) {
                                    return true;
                                }
                            }
                            return false;
                        }
                    }

                    return true;
                }
                return true;
            }

        });
        toolkit.adapt(viewer.getControl(), true, true);
        item.setControl(parent);
        search.addModifyListener(new ModifyListener() {
            @Override
            public void modifyText(ModifyEvent e) {
                viewer.refresh();
            }
        });

        Tree tree = viewer.getTree();
        tree.setHeaderVisible(true);

        // One column per header text; the first column gets link tooltips as in the boards tab.
        for (int i = 0; i < columnDevicesProperties.length; i++) {
            String columnProperty = columnDevicesProperties[i];

            TreeViewerColumn tvc = new TreeViewerColumn(viewer, SWT.NONE);
            DevicesLabelProvider labelProvider = new DevicesLabelProvider(i);
            tvc.setLabelProvider(labelProvider);
            final TreeColumn column = tvc.getColumn();
            final int c = i;
            if (i == 0) {
                LinkToolTip.enableFor(viewer, 2, labelProvider);
            }
            // Header clicks toggle direction and resort, as in the boards table.
            column.addSelectionListener(new SelectionAdapter() {
                @Override
                public void widgetSelected(SelectionEvent event) {
                    AbstractSDKViewSorter sorter = (AbstractSDKViewSorter) viewer.getComparator();
                    sorter.doSort(c);
                    int dir = sorter.getDirection();
                    viewer.getTree().setSortDirection(dir);
                    viewer.getTree().setSortColumn(column);
                    viewer.refresh();
                }
            });
            column.setText(columnProperty);
            column.setResizable(true);
            column.setMoveable(false);
            treeLayout.setColumnData(column, new ColumnWeightData(columnDevicesWeights[i], true));
        }
        viewer.setContentProvider(new DevicesContentProvider());
        // New project is enabled only for a single leaf ChipVendor, that is, a row with no
        // children; group rows leave it disabled.
        viewer.addSelectionChangedListener(new ISelectionChangedListener() {

            @Override
            public void selectionChanged(SelectionChangedEvent event) {
                IStructuredSelection selection = (IStructuredSelection) event.getSelection();
                actionOpenNPW.setEnabled(false);
                if (selection.size() == 1 && selection.getFirstElement() instanceof ChipVendor) {
                    ChipVendor cv = (ChipVendor) selection.getFirstElement();
                    if (cv.getChildren() == null || cv.getChildren().length == 0) {
                        actionOpenNPW.setEnabled(true);
                        actionOpenNPW.selectionChanged(selection);
                    }
                }
            }

        });
        // Starts with an empty array input; updateInput sets the same empty array again after each
        // refresh.
        viewer.setInput(new Object[0]);
        viewer.refresh(true);
        return viewer;
    }

    /**
     * Delete is allowed when every selected manifest belongs to a provider that is default, passes
     * isMCUXpressoProvider or is of plugins type; providers in the selection never block it, so a
     * selection of providers alone enables delete.
     */
    private boolean isActionDeleteEnabled(IStructuredSelection selection) {
        // No manifest is selected
        if (selection.isEmpty()) {
            return false;
        }

        for (Iterator<?> iterator = selection.iterator(); iterator.hasNext(); ) {
            Object item = iterator.next();
            if (item instanceof ISDKManifest) {
                ISDKManifest manifest = (ISDKManifest) item;
                boolean enableDelete = manifest.getProvider().isDefaultProvider() || manifest.getProvider().isMCUXpressoProvider()
                    || manifest.getProvider().isProvider(ProviderType.PROVIDER_PLUGINS);
                if (!enableDelete) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Unzip import is allowed only when every selected item is a zipped manifest; any provider or
     * unzipped manifest disables it.
     */
    private boolean isActionUnZipImportEnabled(IStructuredSelection selection) {
        // No manifest is selected
        if (selection.isEmpty()) {
            return false;
        }

        for (Iterator<?> iterator = selection.iterator(); iterator.hasNext(); ) {
            Object item = iterator.next();
            if ((item instanceof ISDKManifest && !((ISDKManifest) item).isZip()) || item instanceof SDKManifestProvider) {
                return false;
            }
        }
        return true;
    }

    /**
     * Opening the containing folder works for any non-empty selection, manifest or provider.
     */
    private boolean isActionOpenFolderEnabled(IStructuredSelection selection) {
        // No manifest is selected
        if (selection.isEmpty()) {
            return false;
        }
        return true;
    }

    /**
     * Copy is blocked by any provider row and by any manifest from a git provider; every other
     * manifest can be copied.
     */
    private boolean isActionCopySDKEnabled(IStructuredSelection selection) {
        // No manifest is selected
        if (selection.isEmpty()) {
            return false;
        }

        for (Iterator<?> iterator = selection.iterator(); iterator.hasNext(); ) {
            Object item = iterator.next();
            if ((item instanceof ISDKManifest && ((ISDKManifest) item).getProvider().getProviderType().equals(ProviderType.PROVIDER_GIT))
                || item instanceof SDKManifestProvider) {
                return false;
            }
        }
        return true;
    }

    /**
     * Builds the SDK tab: a multi-selection checkbox tree where the check state shows whether a
     * manifest is active, with optional combo editors for the version columns.
     */
    private CheckboxTreeViewer createSDKsTab(CTabFolder folder) {
        CTabItem item = new CTabItem(folder, SWT.LEFT);
        item.setText(Messages.SDKView_64);

        Composite composite = toolkit.createComposite(folder, SWT.NONE);
        TreeColumnLayout treeLayout = new TreeColumnLayout();
        composite.setLayout(treeLayout);
        composite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
        item.setControl(composite);

        final CheckboxTreeViewer viewer = new CheckboxTreeViewer(composite, SWT.MULTI | SWT.V_SCROLL | SWT.H_SCROLL | SWT.FULL_SELECTION);
        viewer.setColumnProperties(columnProperties);
        // The header listener casts the comparator to IdentifierSorter, so the comparator set here
        // must stay of that type.
        viewer.setComparator(new IdentifierSorter());
        viewer.setUseHashlookup(true);
        toolkit.adapt(viewer.getControl(), true, true);

        Tree tree = viewer.getTree();
        // Tags the tree under the SWTBot key so UI tests can find it by this name.
        tree.setData(com.ralvelor.mcuxpresso.core.datamodels.ui.Activator.SWTBOT_DEFAULT_KEY, "InstalledSdkView"); //$NON-NLS-1$

        tree.setHeaderVisible(true);
        for (int i = 0; i < columnProperties.length; i++) {
            String columnProperty = columnProperties[i];

            TreeViewerColumn tvc = new TreeViewerColumn(viewer, SWT.NONE);
            tvc.setLabelProvider(new SDKLabelProvider(i, viewer));
            TreeColumn column = tvc.getColumn();
            final int c = i;
            // Version editors are added only for the two version columns and only if the
            // preference is true when the tab is built; changing the preference later does not add
            // or remove them.
            if (i == COLUMN_MANIFEST_VERSION || i == COLUMN_SDK_VERSION) {
                final int columnIndex = i;
                if (store.getBoolean("sdk.manifests.versions.enabled")) { //$NON-NLS-1$
                    tvc.setEditingSupport(new EditingSupport(viewer) {

                        // The value is the index chosen in the combo, in the order built by
                        // getCellEditor; choosing the entry that is already active returns early,
                        // otherwise the database is rebuilt through actionRecreate.
                        @Override
                        protected void setValue(Object element, Object value) {
                            Assert.isTrue(element instanceof ISDKManifest);
                            ISDKManifest manifest = (ISDKManifest) element;
                            switch (columnIndex) {
                                case COLUMN_MANIFEST_VERSION: {
                                    // manifest schema version
                                    if (!manifest.getSchemaVersion()
                                        .equals(manifest.getManifestsFiles().get(Integer.parseInt(value.toString())).getVersion())) {
                                        manifest.setActiveVersion(manifest.getManifestsFiles().get(Integer.parseInt(value.toString())));
                                    }
                                    else {
                                        return;
                                    }
                                }
                                    break;
                                case COLUMN_SDK_VERSION: {
                                    // SDK version
                                    List<ISDKManifest> sdks = SDKManifestProvider.getManifestsDB(manifest.getId());
                                    if (sdks != null) {
                                        ISDKManifest sdkToUse = sdks.get(Integer.parseInt(value.toString()));
                                        if (manifest.getManifestVersion(false).equals(sdkToUse.getVersion().toString())) {
                                            return;
                                        }
                                        SDKManifestProvider.setActiveSDKVersion(sdkToUse);
                                    }
                                    else {
                                        return;
                                    }
                                }
                                    break;
                            }
                            actionRecreate.run();
                        }

                        // Returns the combo index of the current version, matching getCellEditor's
                        // order; when nothing matches, index 0 is shown.
                        @Override
                        protected Object getValue(Object element) {
                            Assert.isTrue(element instanceof ISDKManifest);
                            ISDKManifest manifest = (ISDKManifest) element;
                            switch (columnIndex) {
                                case COLUMN_MANIFEST_VERSION: {
                                    for (int i = 0; i < manifest.getManifestsFiles().size(); i++) {
                                        if (manifest.getSchemaVersion().equals(manifest.getManifestsFiles().get(i).getVersion())) {
                                            return i;
                                        }
                                    }
                                }
                                    break;
                                case COLUMN_SDK_VERSION: {
                                    List<ISDKManifest> sdks = SDKManifestProvider.getManifestsDB(manifest.getId());
                                    if (sdks != null) {
                                        for (int i = 0; i < sdks.size(); i++) {
                                            if (manifest.getManifestVersion(false).equals(sdks.get(i).getVersion().toString())) {
                                                return i;
                                            }
                                        }
                                    }
                                }
                                    break;
                            }
                            return 0;
                        }

                        // Items are listed in the same order used by getValue and setValue, so a
                        // combo index maps to the same manifest file or SDK in all three methods.
                        @Override
                        protected CellEditor getCellEditor(Object element) {
                            Assert.isTrue(element instanceof ISDKManifest);
                            ISDKManifest manifest = (ISDKManifest) element;
                            List<String> items = new ArrayList<String>();
                            switch (columnIndex) {
                                case COLUMN_MANIFEST_VERSION: {
                                    for (ManifestFileItem item : manifest.getManifestsFiles()) {
                                        items.add(item.getVersion().toString());
                                    }
                                }
                                    break;
                                case COLUMN_SDK_VERSION: {
                                    List<ISDKManifest> sdks = SDKManifestProvider.getManifestsDB(manifest.getId());
                                    if (sdks != null) {
                                        for (ISDKManifest item : sdks) {
                                            items.add(item.getManifestVersion(false));
                                        }
                                    }
                                }
                                    break;
                            }
                            return new CustomActivatedComboBoxCellEditor(viewer.getTree(), items.toArray(new String[items.size()]),
                                SWT.READ_ONLY);
                        }

                        // Editing is offered only when there is more than one version to choose
                        // from; a single entry leaves the cell read-only.
                        @Override
                        protected boolean canEdit(Object element) {
                            Assert.isTrue(element instanceof ISDKManifest);
                            ISDKManifest manifest = (ISDKManifest) element;
                            switch (columnIndex) {
                                case COLUMN_MANIFEST_VERSION: {
                                    if (manifest.getManifestsFiles().size() > 1) {
                                        return true;
                                    }
                                }
                                    break;
                                case COLUMN_SDK_VERSION: {
                                    List<ISDKManifest> sdks = SDKManifestProvider.getManifestsDB(manifest.getId());
                                    if (sdks != null) {
                                        if (sdks.size() > 1) {
                                            return true;
                                        }
                                    }
                                }
                                    break;
                            }
                            return false;
                        }

                    });
                }
            }
            // Header clicks toggle the IdentifierSorter direction and resort the tree.
            column.addSelectionListener(new SelectionAdapter() {
                @Override
                public void widgetSelected(SelectionEvent event) {
                    IdentifierSorter sorter = (IdentifierSorter) viewer.getComparator();
                    sorter.doSort(c);
                    int dir = sorter.getDirection();
                    viewer.getTree().setSortDirection(dir);
                    viewer.getTree().setSortColumn(column);
                    viewer.refresh();
                }
            });
            column.setText(columnProperty);
            column.setResizable(true);
            column.setMoveable(false);
            treeLayout.setColumnData(column, new ColumnWeightData(columnWeights[i], true));
        }
        viewer.setContentProvider(new SDKTreeContentProvider());
        // Recomputes the four selection-based actions, then tracks the first selected element as
        // current manifest, even in a multi-selection.
        viewer.addSelectionChangedListener(new ISelectionChangedListener() {

            @Override
            public void selectionChanged(SelectionChangedEvent event) {
                IStructuredSelection selection = (IStructuredSelection) event.getSelection();
                actionOpenFolder.setEnabled(isActionOpenFolderEnabled(selection));
                actionDelete.setEnabled(isActionDeleteEnabled(selection));
                actionUnZipImport.setEnabled(isActionUnZipImportEnabled(selection));
                actionCopySDK.setEnabled(isActionCopySDKEnabled(selection));

                Object selectedItem = selection.getFirstElement();
                if (selectedItem instanceof ISDKManifest) {
                    currentManifest = (ISDKManifest) selectedItem;
                    if (viewer.getSelection().isEmpty()) {
                        form.setMessage(null, IMessageProvider.NONE);
                    }
                    else {
                        // The legacy warning is decided only for normal and default providers; for
                        // other provider types the form message is left as it was.
                        ProviderType type = currentManifest.getProvider().getProviderType();
                        if (ProviderType.PROVIDER_NORMAL.equals(type) || ProviderType.PROVIDER_DEFAULT.equals(type)) {
                            if (currentManifest.isLegacy()) {
                                form.setMessage(Messages.SDKView_2, IMessageProvider.WARNING);
                            }
                            else {
                                form.setMessage(null, IMessageProvider.NONE);
                            }
                        }
                    }
                }
                else {
                    // A provider row or other non-manifest element clears both the current
                    // manifest and any warning.
                    currentManifest = null;
                    form.setMessage(null, IMessageProvider.NONE);
                }

            }

        });
        // Paste has no selection rule; instead it is enabled on each mouse press when the
        // clipboard holds file paths, which can also come from other applications.
        viewer.getControl().addMouseListener(new MouseListener() {

            @Override
            public void mouseDoubleClick(MouseEvent e) {
            }

            @Override
            public void mouseDown(MouseEvent e) {
                Object ft = cb.getContents(FileTransfer.getInstance());
                if (ft != null) {
                    actionPasteSDK.setEnabled(true);
                }
                else {
                    actionPasteSDK.setEnabled(false);
                }
            }

            @Override
            public void mouseUp(MouseEvent e) {
            }

        });

        // Checking or unchecking a row changes activity on a user job, then refreshes the
        // database, the tree and the projects.
        viewer.addCheckStateListener(new ICheckStateListener() {
            @Override
            public void checkStateChanged(final CheckStateChangedEvent event) {
                final boolean state = event.getChecked();
                final Object element = event.getElement();
                // The id is used only in the progress text: a manifest shows its id, a provider
                // its location.
                final String id;
                if (element instanceof ISDKManifest) {
                    id = ((ISDKManifest) element).getId();
                }
                else if (element instanceof SDKManifestProvider) {
                    id = ((SDKManifestProvider) element).getLocation().toString();
                }
                else {
                    // Other rows cannot be activated, so their check mark is removed again right
                    // away.
                    viewer.setChecked(element, false);
                    return;
                }

                final Job refreshJob = new Job(Messages.SDKView_16) {

                    @Override
                    public IStatus run(IProgressMonitor monitor) {
                        if (state) {
                            monitor.beginTask(Messages.SDKView_17 + id + Messages.SDKView_1, IProgressMonitor.UNKNOWN);
                        }
                        else {
                            monitor.beginTask(Messages.SDKView_19 + id + "...", IProgressMonitor.UNKNOWN); //$NON-NLS-1$
                        }

                        Display.getDefault().asyncExec(new Runnable() {

                            @Override
                            public void run() {
                                form.setBusy(true);
                            }

                        });

                        // A manifest is set active with a second argument of true; a provider
                        // applies the state to each of its manifests with false.
                        if (element instanceof ISDKManifest) {
                            ((ISDKManifest) element).setActive(state, true);
                        }
                        else if (element instanceof SDKManifestProvider) {
                            for (ISDKManifest manifest : ((SDKManifestProvider) element).getManifests()) {
                                manifest.setActive(state, false);
                            }
                        }

                        // syncExec makes the job wait until the database refresh is scheduled and
                        // the tree redrawn before it clears the busy state and refreshes projects.
                        Display.getDefault().syncExec(new Runnable() {

                            @Override
                            public void run() {
                                refreshDBJob.schedule();
                                viewer.refresh(true);
                            }

                        });

                        Display.getDefault().asyncExec(new Runnable() {

                            @Override
                            public void run() {
                                form.setBusy(false);
                            }

                        });

                        SDKManifestProvider.refreshProjects();
                        monitor.done();
                        return Status.OK_STATUS;
                    }
                };

                // Marked as a user job so the activation appears to the user as a running
                // operation.
                refreshJob.setUser(true);
                refreshJob.setSystem(false);
                refreshJob.schedule();
            }
        });
        // Check marks are derived from model state: a manifest is checked when active, a provider
        // when any of its manifests is active, and no row is ever grayed.
        viewer.setCheckStateProvider(new ICheckStateProvider() {

            @Override
            public boolean isGrayed(Object element) {
                return false;
            }

            @Override
            public boolean isChecked(Object element) {
                if (element instanceof ISDKManifest) {
                    ISDKManifest manifest = (ISDKManifest) element;
                    return manifest.isActive();
                }
                else if (element instanceof SDKManifestProvider) {
                    for (ISDKManifest manifest : ((SDKManifestProvider) element).getManifests()) {
                        if (manifest.isActive()) {
                            return true;
                        }
                    }
                    return false;
                }
                return false;
            }

        });
        // Enables tooltips for the SDK tree's label providers.
        ColumnViewerToolTipSupport.enableFor(viewer, 2);
        viewer.refresh(true);
        return viewer;
    }

    /**
     * Maps the install location preference to a label text: "sdk.install.user" shows the user
     * location label in brackets; an unknown value leaves empty brackets.
     */
    private void refreshDescription() {
        String pref = store.getString("sdk.install.location"); //$NON-NLS-1$
        String installLocation = ""; //$NON-NLS-1$
        if ("sdk.install.workspace".equals(pref)) { //$NON-NLS-1$
            installLocation = IPreferenceConstants.L_SDK_INSTALL_LOCATION_WS;
        }
        else if ("sdk.install.shared".equals(pref)) { //$NON-NLS-1$
            installLocation = IPreferenceConstants.L_SDK_INSTALL_LOCATION_SHARED;
        }
        else if ("sdk.install.user".equals(pref)) { //$NON-NLS-1$
            installLocation = IPreferenceConstants.L_SDK_INSTALL_LOCATION_USER;
        }

        if (label != null) {
            // Newlines are removed so the description stays on one line in the label.
            label.setText(SDKHandle.MESSAGE.replace("\n", "") + " [" + installLocation + "]"); //$NON-NLS-1$ //$NON-NLS-2$
            label.update();
        }
    }

    /**
     * Read each time an SDK document is opened, so open and openDocument follow the current
     * setting when they set the editor's editable state.
     */
    public static boolean getReadOnlyPreference() {
        IPreferenceStore store = Activator.getDefault().getPreferenceStore();
        boolean readOnly = store.getBoolean("sdk.files.readonly"); //$NON-NLS-1$
        return readOnly;
    }

    /**
     * Installs three context menus; each is rebuilt every time it is shown because
     * setRemoveAllWhenShown is true, and each is registered with the site so other contributions
     * can join it.
     */
    private void hookContextMenu() {
        MenuManager menuMgr = new MenuManager("#PopupMenu"); //$NON-NLS-1$
        menuMgr.setRemoveAllWhenShown(true);
        menuMgr.addMenuListener(new IMenuListener() {
            @Override
            public void menuAboutToShow(IMenuManager manager) {
                SDKView.this.fillContextMenu(manager);
            }
        });
        Menu menu = menuMgr.createContextMenu(sdkViewer.getControl());
        sdkViewer.getControl().setMenu(menu);
        getSite().registerContextMenu(menuMgr, sdkViewer);

        // Boards menu offers both wizards; their enabled state comes from the boards selection
        // listener.
        menuMgr = new MenuManager("#PopupMenuBoards"); //$NON-NLS-1$
        menuMgr.setRemoveAllWhenShown(true);
        menuMgr.addMenuListener(new IMenuListener() {
            @Override
            public void menuAboutToShow(IMenuManager manager) {
                manager.add(actionOpenNPW);
                manager.add(actionOpenImportExamplesWizard);
            }
        });
        menu = menuMgr.createContextMenu(boardsViewer.getControl());
        boardsViewer.getControl().setMenu(menu);
        getSite().registerContextMenu(menuMgr, boardsViewer);

        // Devices menu offers only the new project wizard.
        menuMgr = new MenuManager("#PopupMenuDevices"); //$NON-NLS-1$
        menuMgr.setRemoveAllWhenShown(true);
        menuMgr.addMenuListener(new IMenuListener() {
            @Override
            public void menuAboutToShow(IMenuManager manager) {
                manager.add(actionOpenNPW);
            }
        });
        menu = menuMgr.createContextMenu(devicesViewer.getControl());
        devicesViewer.getControl().setMenu(menu);
        getSite().registerContextMenu(menuMgr, devicesViewer);
    }

    private void contributeToActionBars() {
        fillLocalToolBar(getViewSite().getActionBars().getToolBarManager());
    }

    /**
     * Fills the SDK tree menu in groups: imports and install, clipboard and default folder,
     * per-selection actions, then recreate; the three separators share the name "additions".
     */
    private void fillContextMenu(IMenuManager manager) {
        manager.add(actionZipImport);
        manager.add(actionFolderImport);
        manager.add(actionGitHubFolder);
        manager.add(actionRemoteGitHub);

        manager.add(actionInstallSDKs);
        manager.add(new Separator("additions")); //$NON-NLS-1$
        manager.add(actionCopySDK);

        manager.add(actionPasteSDK);
        manager.add(actionOpenDefFolder);

        manager.add(new Separator("additions")); //$NON-NLS-1$
        manager.add(actionOpenFolder);
        manager.add(actionUnZipImport);
        manager.add(actionDelete);
        manager.add(new Separator("additions")); //$NON-NLS-1$
        manager.add(actionRecreate);
    }

    /**
     * Toolbar holds the import drop-down, install, the web page action, recreate and preferences;
     * update(true) forces the new items to appear.
     */
    private void fillLocalToolBar(IToolBarManager manager) {
        manager.add(importGenericAction);
        manager.add(actionInstallSDKs);
        manager.add(actionKEX);
        manager.add(actionRecreate);
        manager.add(new Separator());
        manager.add(actionPref);
        manager.add(new Separator());
        manager.update(true);
    }

    /**
     * Opens the git import wizard with the flag that excludes its first page.
     */
    private void localGitHubImport() {
        ImportGitSdkRepoWizard wizard = new ImportGitSdkRepoWizard(ImportGitSdkRepoWizard.FLAG_EXCLUDE_FIRST_PAGE);
        WizardDialog wizardDialog = new WizardDialog(getSite().getShell(), wizard);
        wizardDialog.open();
    }

    private void remoteGitHubImport() {
        // When checkWestInstalled returns false, a message with a link is shown and the wizard is
        // not opened.
        if (!SDKGitRepoProvider.checkWestInstalled()) {
            Reporter.showMessageBoxWithLink(Messages.SDKView_67, Messages.SDKView_68, 4);
            return;
        }

        ImportGitSdkRepoWizard wizard = new ImportGitSdkRepoWizard();
        WizardDialog wizardDialog = new WizardDialog(Display.getDefault().getActiveShell(), wizard);
        wizardDialog.open();
    }

    /**
     * Lets the user pick several zip files; each one is checked for a package description and a
     * zip manifest, the rest are reported together as unsupported, and accepted ones go to a user
     * import job.
     */
    private void zipImport() {
        List<ISDKManifest> manifests = new ArrayList<ISDKManifest>();
        List<String> unsupported = new ArrayList<String>();
        FileDialog dialog = new FileDialog(getSite().getShell(), SWT.MULTI);
        dialog.setText(Messages.SDKView_29);
        dialog.setFilterExtensions(new String[] { "*.zip" }); //$NON-NLS-1$
        dialog.open();
        // Selected names are relative to the dialog's filter path: folder "/d" and "a.zip" give
        // "/d/a.zip".
        String basePath = dialog.getFilterPath();
        String[] result = dialog.getFileNames();
        if (result != null) {
            for (String path : result) {
                try {
                    File file = new File(basePath + File.separator + path);
                    if (SDKManifestProvider.containsPackDesc(file)) {
                        ISDKManifest manifest = new SDKManifest(basePath + File.separator + path, null);
                        if (manifest.isZip()) {
                            manifests.add(manifest);
                        }
                        else {
                            unsupported.add(basePath + File.separator + path);
                        }
                    }
                    else {
                        unsupported.add(basePath + File.separator + path);
                    }
                }
                catch (Throwable e) {
                    Reporter.log(Messages.SDKView_31 + path);
                }
            }
        }
        if (!unsupported.isEmpty()) {
            Reporter.reportError(Messages.SDKTransferDropAdapter_3, Messages.SDKTransferDropAdapter_1 + unsupported);
        }

        if (!manifests.isEmpty()) {
            // Zip manifests go in the second list of SDKImportJob; folderImport passes its
            // manifests in the first.
            SDKImportJob importJob = new SDKImportJob(this, new ArrayList<ISDKManifest>(), manifests,
                new SDKImportJob.SDKImportCallbackForAnalytics(manifests));
            importJob.setUser(true);
            importJob.setSystem(false);
            importJob.schedule();
        }
    }

    /**
     * Lets the user pick one folder; it is imported only if it holds a package description and its
     * manifest is not a zip, otherwise it is reported as unsupported.
     */
    private void folderImport() {
        List<ISDKManifest> manifests = new ArrayList<ISDKManifest>();
        List<String> unsupported = new ArrayList<String>();

        DirectoryDialog dialog = new DirectoryDialog(getSite().getShell());
        dialog.setText(Messages.SDKView_34);
        String path = dialog.open();

        if (path != null) {
            try {
                File file = new File(path);
                if (SDKManifestProvider.containsPackDesc(file)) {
                    ISDKManifest manifest = new SDKManifest(path, null);
                    if (!manifest.isZip() && new File(path).isDirectory()) {
                        manifests.add(manifest);
                    }
                    else {
                        unsupported.add(path);
                    }
                }
                else {
                    unsupported.add(path);
                }
            }
            catch (Throwable e) {
                Reporter.log(Messages.SDKView_35 + path);
            }
        }
        if (!unsupported.isEmpty()) {
            Reporter.reportError(Messages.SDKTransferDropAdapter_3, Messages.SDKTransferDropAdapter_1 + unsupported);
        }

        if (!manifests.isEmpty()) {
            SDKImportJob importJob = new SDKImportJob(this, manifests, new ArrayList<ISDKManifest>(),
                new SDKImportJob.SDKImportCallbackForAnalytics(manifests));
            importJob.setUser(true);
            importJob.setSystem(false);
            importJob.schedule();
        }
    }

    /**
     * Creates every action; each import has a context menu version with images and a toolbar copy
     * without them, and both call the same method.
     */
    private void makeActions() {
        actionGitHubFolder = new Action() {
            @Override
            public void run() {
                localGitHubImport();
            }
        };
        actionGitHubFolder.setToolTipText(Messages.SDKView_78);
        actionGitHubFolder.setText(Messages.SDKView_79);
        actionGitHubFolder.setImageDescriptor(PlatformUI.getWorkbench().getSharedImages().getImageDescriptor(ISharedImages.IMG_TOOL_BACK));
        actionGitHubFolder.setDisabledImageDescriptor(
            PlatformUI.getWorkbench().getSharedImages().getImageDescriptor(ISharedImages.IMG_TOOL_BACK_DISABLED));
        actionGitHubFolder.setEnabled(true);

        actionGitHubFolderToolbar = new Action() {
            @Override
            public void run() {
                localGitHubImport();
            }
        };
        actionGitHubFolderToolbar.setToolTipText(Messages.SDKView_78);
        actionGitHubFolderToolbar.setText(Messages.SDKView_79);
        actionGitHubFolderToolbar.setEnabled(true);

        actionRemoteGitHub = new Action() {
            @Override
            public void run() {
                remoteGitHubImport();
            }
        };
        actionRemoteGitHub.setToolTipText(Messages.SDKView_65);
        actionRemoteGitHub.setText(Messages.SDKView_66);
        actionRemoteGitHub.setImageDescriptor(PlatformUI.getWorkbench().getSharedImages().getImageDescriptor(ISharedImages.IMG_TOOL_BACK));
        actionRemoteGitHub.setDisabledImageDescriptor(
            PlatformUI.getWorkbench().getSharedImages().getImageDescriptor(ISharedImages.IMG_TOOL_BACK_DISABLED));
        actionRemoteGitHub.setEnabled(true);

        actionRemoteGitHubToolbar = new Action() {
            @Override
            public void run() {
                remoteGitHubImport();
            }
        };
        actionRemoteGitHubToolbar.setToolTipText(Messages.SDKView_65);
        actionRemoteGitHubToolbar.setText(Messages.SDKView_66);
        actionRemoteGitHubToolbar.setEnabled(true);

        actionZipImport = new Action() {
            @Override
            public void run() {
                zipImport();
            }
        };
        actionZipImport.setText(Messages.SDKView_32);
        actionZipImport.setToolTipText(Messages.SDKView_33);
        actionZipImport.setImageDescriptor(PlatformUI.getWorkbench().getSharedImages().getImageDescriptor(ISharedImages.IMG_TOOL_BACK));
        actionZipImport.setDisabledImageDescriptor(
            PlatformUI.getWorkbench().getSharedImages().getImageDescriptor(ISharedImages.IMG_TOOL_BACK_DISABLED));
        actionZipImport.setEnabled(true);

        actionZipImportToolbar = new Action() {
            @Override
            public void run() {
                zipImport();
            }
        };
        actionZipImportToolbar.setText(Messages.SDKView_32);
        actionZipImportToolbar.setToolTipText(Messages.SDKView_33);
        actionZipImportToolbar.setEnabled(true);

        // Reimports the selected zipped SDKs with replace and forced unzip; the typed iterator
        // relies on the unzip enablement rule, which allows only manifests in the selection.
        actionUnZipImport = new Action() {
            @Override
            public void run() {
                List<ISDKManifest> manifests = new ArrayList<ISDKManifest>();
                IStructuredSelection sel = (IStructuredSelection) sdkViewer.getSelection();
                Iterator<ISDKManifest> it = sel.iterator();
                while (it.hasNext()) {
                    ISDKManifest item = it.next();
                    manifests.add(item);
                }

                if (!manifests.isEmpty()) {
                    SDKImportJob importJob = new SDKImportJob(SDKView.this, new ArrayList<ISDKManifest>(), manifests);
                    importJob.setReplace(true);
                    importJob.setForceUnzip(true);
                    importJob.setUser(true);
                    importJob.setSystem(false);
                    importJob.schedule();
                }
            }
        };
        actionUnZipImport.setText(Messages.SDKView_3);
        actionUnZipImport.setToolTipText(Messages.SDKView_4);
        actionUnZipImport
            .setImageDescriptor(com.ralvelor.mcuxpresso.core.datamodels.ui.Activator.getDefault().getImageDescriptor("img.view.sdk.package.unzip")); //$NON-NLS-1$
        actionUnZipImport
            .setDisabledImageDescriptor(com.ralvelor.mcuxpresso.core.datamodels.ui.Activator.getDefault().getImageDescriptor("img.view.sdk.package.unzip.disabled")); //$NON-NLS-1$
        actionUnZipImport.setEnabled(false);

        actionFolderImport = new Action() {
            @Override
            public void run() {
                folderImport();
            }
        };
        actionFolderImport.setText(Messages.SDKView_36);
        actionFolderImport.setToolTipText(Messages.SDKView_37);
        actionFolderImport.setImageDescriptor(PlatformUI.getWorkbench().getSharedImages().getImageDescriptor(ISharedImages.IMG_TOOL_BACK));
        actionFolderImport.setDisabledImageDescriptor(
            PlatformUI.getWorkbench().getSharedImages().getImageDescriptor(ISharedImages.IMG_TOOL_BACK_DISABLED));
        actionFolderImport.setEnabled(true);

        actionFolderImportToolbar = new Action() {
            @Override
            public void run() {
                folderImport();
            }
        };
        actionFolderImportToolbar.setText(Messages.SDKView_36);
        actionFolderImportToolbar.setToolTipText(Messages.SDKView_37);
        actionFolderImportToolbar.setEnabled(true);

        // The toolbar drop-down lists zip, folder, local git and remote git import in this order.
        importGenericAction = new SDKImportRootMenuAction(this);
        importGenericAction.addSubAction(actionZipImportToolbar);
        importGenericAction.addSubAction(actionFolderImportToolbar);
        importGenericAction.addSubAction(actionGitHubFolderToolbar);
        importGenericAction.addSubAction(actionRemoteGitHubToolbar);

        // Puts the manifest names of the selected SDKManifest rows on the clipboard as a file
        // list; other row types are skipped, so the list may be shorter than the selection.
        actionCopySDK = new Action() {
            @Override
            public void run() {
                IStructuredSelection selection = (IStructuredSelection) sdkViewer.getSelection();
                Iterator<SDKManifest> it = selection.iterator();
                List<String> listOfFiles = new ArrayList<String>();
                while (it.hasNext()) {
                    Object manifest = it.next();
                    if (manifest instanceof SDKManifest) {
                        listOfFiles.add(((SDKManifest) manifest).getManifestName());
                    }
                }

                String[] filesNames = listOfFiles.toArray(new String[0]);
                cb.setContents(new Object[] { filesNames }, new Transfer[] { FileTransfer.getInstance() });
            }
        };
        actionCopySDK.setText(Messages.SDKView_410);
        actionCopySDK.setToolTipText(Messages.SDKView_410);
        actionCopySDK.setImageDescriptor(PlatformUI.getWorkbench().getSharedImages().getImageDescriptor(ISharedImages.IMG_TOOL_COPY));
        actionCopySDK.setDisabledImageDescriptor(
            PlatformUI.getWorkbench().getSharedImages().getImageDescriptor(ISharedImages.IMG_TOOL_COPY_DISABLED));
        actionCopySDK.setEnabled(false);

        // Reads file paths back from the clipboard and imports them through the drop adapter;
        // nothing happens when the clipboard holds no file list.
        actionPasteSDK = new Action() {
            @Override
            public void run() {
                Object ft = cb.getContents(FileTransfer.getInstance());
                if (ft != null) {
                    String[] paths = (String[]) ft;
                    sdkTransferDropListener.dragOperationChanged(null);
                    sdkTransferDropListener.importSDK(paths);
                }
            }
        };
        actionPasteSDK.setText(Messages.SDKView_411);
        actionPasteSDK.setToolTipText(Messages.SDKView_411);
        actionPasteSDK.setImageDescriptor(PlatformUI.getWorkbench().getSharedImages().getImageDescriptor(ISharedImages.IMG_TOOL_PASTE));
        actionPasteSDK.setDisabledImageDescriptor(
            PlatformUI.getWorkbench().getSharedImages().getImageDescriptor(ISharedImages.IMG_TOOL_PASTE_DISABLED));

        // Opens a file browser for each selected row; for a zip or git manifest the last path
        // segment is removed, so "/a/b/sdk.zip" opens "/a/b". Providers open their location.
        actionOpenFolder = new Action() {
            @Override
            public void run() {
                IStructuredSelection sel = (IStructuredSelection) sdkViewer.getSelection();
                Iterator<Object> it = sel.iterator();
                String location = null;
                while (it.hasNext()) {
                    Object item = it.next();
                    if (item instanceof ISDKManifest) {
                        ISDKManifest manifest = (ISDKManifest) item;
                        location = manifest.getManifestName();
                        SDKManifestProvider provider = manifest.getProvider();
                        if ((provider != null && ProviderType.PROVIDER_GIT == provider.getProviderType()) || manifest.isZip()) {
                            int index = location.lastIndexOf(File.separator);
                            location = location.substring(0, index);
                        }
                    }
                    else {
                        location = ((SDKManifestProvider) item).getLocation().toString();
                    }

                    try {
                        Utils.launch(location, false);
                    }
                    catch (Exception e) {
                        // A failure for one row is logged and the loop goes on with the next row.
                        Reporter.log(e);
                    }
                }
            }
        };
        actionOpenFolder.setText(Messages.SDKView_38);
        actionOpenFolder.setToolTipText(Messages.SDKView_39);
        actionOpenFolder
            .setImageDescriptor(PlatformUI.getWorkbench().getSharedImages().getImageDescriptor(ISharedImages.IMG_TOOL_FORWARD));
        actionOpenFolder.setDisabledImageDescriptor(
            PlatformUI.getWorkbench().getSharedImages().getImageDescriptor(ISharedImages.IMG_TOOL_FORWARD_DISABLED));
        actionOpenFolder.setEnabled(false);

        // Opens the default SDK folder reported by SDKManifestProvider; failures are only logged.
        actionOpenDefFolder = new Action() {

            @Override
            public void run() {
                File location = new File(SDKManifestProvider.getDefaultPath());
                try {
                    Utils.launch(location.toString(), false);
                }
                catch (Exception e) {
                    Reporter.log(e);
                }
            }
        };
        actionOpenDefFolder.setText(Messages.SDKView_40);
        actionOpenDefFolder.setToolTipText(Messages.SDKView_41);
        actionOpenDefFolder
            .setImageDescriptor(PlatformUI.getWorkbench().getSharedImages().getImageDescriptor(ISharedImages.IMG_OBJ_FOLDER));
        actionOpenDefFolder.setEnabled(true);

        // Splits the selection into manifests and providers and hands both lists to
        // performUninstallSDKs, which asks for confirmation.
        actionDelete = new Action() {
            @Override
            public void run() {

                IStructuredSelection selection = (IStructuredSelection) sdkViewer.getSelection();

                Iterator<?> iter = selection.iterator();
                List<ISDKManifest> selectedManifests = new ArrayList<ISDKManifest>();
                List<SDKManifestProvider> selectedProviders = new ArrayList<SDKManifestProvider>();
                while (iter.hasNext()) {
                    Object entry = iter.next();
                    if (entry instanceof ISDKManifest) {
                        selectedManifests.add((ISDKManifest) entry);
                    }
                    else if (entry instanceof SDKManifestProvider) {
                        selectedProviders.add((SDKManifestProvider) entry);
                    }
                }
                performUninstallSDKs(selectedManifests, selectedProviders);
            }
        };
        actionDelete.setText(Messages.SDKView_48);
        actionDelete.setToolTipText(Messages.SDKView_49);
        actionDelete.setImageDescriptor(PlatformUI.getWorkbench().getSharedImages().getImageDescriptor(ISharedImages.IMG_TOOL_DELETE));
        actionDelete.setDisabledImageDescriptor(
            PlatformUI.getWorkbench().getSharedImages().getImageDescriptor(ISharedImages.IMG_TOOL_DELETE_DISABLED));
        actionDelete.setEnabled(false);

        // Runs the install SDKs command with a null event; any failure is only logged.
        actionInstallSDKs = new Action() {
            @Override
            public void run() {
                try {
                    new OpenInstallSDKsCommand().execute(null);
                }
                catch (Exception e) {
                    Reporter.log(e);
                }
            }
        };

        actionInstallSDKs.setImageDescriptor(
            com.ralvelor.mcuxpresso.core.datamodels.Activator.getDefault().getImageDescriptor("img.sdk.logo")); //$NON-NLS-1$
        actionInstallSDKs.setText(Messages.SDKView_70);
        actionInstallSDKs.setToolTipText(Messages.SDKView_70);

        // Opens a fixed web page in the workbench's internal browser; browser or address errors
        // are only logged.
        actionKEX = new Action() {
            @Override
            public void run() {
                try {
                    IWebBrowser browser = PlatformUI.getWorkbench().getBrowserSupport().createBrowser("internal"); //$NON-NLS-1$
                    browser.openURL(new URL("https://sdk-portal.example")); //$NON-NLS-1$
                }
                catch (PartInitException | MalformedURLException e) {
                    Reporter.log(e);
                }
            }
        };

        actionKEX.setImageDescriptor(com.ralvelor.mcuxpresso.core.datamodels.ui.Activator.getDefault().getImageDescriptor("img.web")); //$NON-NLS-1$
        actionKEX.setToolTipText(Messages.SDKView_52);

        // Clears SDKException.loadErrorLogged so load errors are reported again, removes any rule
        // left from an uninstall, and schedules a full rebuild of the part database as a user job.
        actionRecreate = new Action() {
            @Override
            public void run() {
                SDKException.loadErrorLogged = false;
                refreshDBJob.setRule(null);
                refreshDBJob.setRecreate(true);
                refreshDBJob.setUser(true);
                refreshDBJob.setSystem(false);
                refreshDBJob.schedule();
            }
        };
        actionRecreate.setText(Messages.SDKView_55);
        actionRecreate.setToolTipText(Messages.SDKView_56);
        actionRecreate.setImageDescriptor(com.ralvelor.mcuxpresso.core.datamodels.ui.Activator.getDefault().getImageDescriptor("img.recreate")); //$NON-NLS-1$

        // Opens the preference page for SDK installation; a null dialog means the page was not
        // found and nothing opens.
        actionPref = new Action() {

            @Override
            public void run() {
                PreferenceDialog pref = PreferencesUtil.createPreferenceDialogOn(Display.getDefault().getActiveShell(),
                    "com.ralvelor.mcuxpresso.datamodels.generic.ui.preferences.SDKPreferencePageInstall", null, null); //$NON-NLS-1$
                if (pref != null) {
                    pref.open();
                }
            }
        };
        actionPref.setText(Messages.SDKView_6);
        actionPref.setToolTipText(Messages.SDKView_14);
        actionPref.setImageDescriptor(com.ralvelor.mcuxpresso.core.datamodels.ui.Activator.getDefault().getImageDescriptor("img.preferences")); //$NON-NLS-1$

        // Starts the new project wizard with whatever one selected row provides: a leaf device
        // gives its chip id, a board gives its id, its manifest and the device found by its
        // package id. With no usable selection every value stays null.
        actionOpenNPW = new BaseSelectionListenerAction("open.npw.action") { //$NON-NLS-1$

            @Override
            public void run() {
                IStructuredSelection selection = getStructuredSelection();
                String deviceId = null;
                String boardId = null;
                ISDKManifest manifest = null;

                if (selection.size() == 1) {
                    if (selection.getFirstElement() instanceof ChipVendor) {
                        ChipVendor cv = (ChipVendor) selection.getFirstElement();
                        if (cv.getChildren() == null || cv.getChildren().length == 0) {
                            deviceId = cv.getChip();
                        }
                    }
                    else if (selection.getFirstElement() instanceof BoardWrapperType) {
                        BoardWrapperType wrapper = (BoardWrapperType) selection.getFirstElement();
                        boardId = wrapper.getBoard().getId();
                        manifest = wrapper.getManifest();
                        IGenericSdkDevice device = manifest.getDeviceByPackageId(wrapper.getBoard().getPackage().getId());
                        if (device != null) {
                            deviceId = device.getId();
                        }
                    }
                }

                openWizard("com.ralvelor.mcuxpresso.datamodels.wizards.SDKWizard", boardId, deviceId, manifest); //$NON-NLS-1$
            }
        };
        actionOpenNPW.setText(Messages.SDKView_71);
        actionOpenNPW.setToolTipText(Messages.SDKView_72);
        actionOpenNPW.setImageDescriptor(PlatformUI.getWorkbench().getSharedImages().getImageDescriptor(ISharedImages.IMG_TOOL_NEW_WIZARD));

        // Starts the example import wizard; an internal board passes only its manifest, while
        // other boards also pass board and device ids.
        actionOpenImportExamplesWizard = new BaseSelectionListenerAction("open.import.examples.wizard.action") { //$NON-NLS-1$

            @Override
            public void run() {
                IStructuredSelection selection = getStructuredSelection();
                String boardId = null;
                String deviceId = null;
                ISDKManifest manifest = null;

                if (selection.size() == 1) {
                    if (selection.getFirstElement() instanceof BoardWrapperType) {
                        BoardWrapperType wrapper = (BoardWrapperType) selection.getFirstElement();
                        manifest = wrapper.getManifest();
                        IGenericSdkDevice device = manifest.getDeviceByPackageId(wrapper.getBoard().getPackage().getId());
                        if (!wrapper.isInternal()) {
                            boardId = wrapper.getBoard().getId();
                            if (device != null) {
                                deviceId = device.getId();
                            }
                        }
                    }
                }

                openWizard("com.ralvelor.mcuxpresso.datamodels.wizards.SDKImportWizard", boardId, deviceId, manifest); //$NON-NLS-1$
            }

        };
        actionOpenImportExamplesWizard.setText(Messages.SDKView_73);
        actionOpenImportExamplesWizard.setToolTipText(Messages.SDKView_74);
        actionOpenImportExamplesWizard
            .setImageDescriptor(PlatformUI.getWorkbench().getSharedImages().getImageDescriptor(ISharedImages.IMG_TOOL_NEW_WIZARD));
    }

    /**
     * Looks up the wizard by id, preselects device, board and SDK id, then opens it modally; an
     * unknown id or a wizard of another type ends in the catch and is only logged.
     */
    protected void openWizard(String wizardId, String boardId, String deviceId, ISDKManifest manifest) {
        try {
            IWizardDescriptor descriptor = PlatformUI.getWorkbench().getNewWizardRegistry().findWizard(wizardId);
            AbstractSDKWizard wizard = (AbstractSDKWizard) descriptor.createWizard();
            // Without a manifest the SDK id passed to the wizard is null.
            if (manifest != null) {
                wizard.setInitialSelection(deviceId, boardId, manifest.getId());
            }
            else {
                wizard.setInitialSelection(deviceId, boardId, null);
            }

            WizardDialog wizDialog = new WizardDialog(Display.getDefault().getActiveShell(), wizard);
            wizDialog.create();
            wizDialog.open();
        }
        catch (Exception e) {
            Reporter.log(e);
        }
    }

    @Override
    public void setFocus() {
        sdkViewer.getControl().setFocus();
    }

    /**
     * Reacts only to non-empty selections from this view: it makes the outline view treat this
     * view as active, which asks getAdapter for the details page, then refreshes that page.
     */
    @Override
    public void selectionChanged(IWorkbenchPart part, ISelection selection) {
        if (part instanceof SDKView && !selection.isEmpty()) {

            ContentOutline view = (ContentOutline) PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage()
                .findView("org.eclipse.ui.views.ContentOutline"); //$NON-NLS-1$

            if (view != null) {
                view.partActivated(this);
                if (outline != null) {
                    outline.refresh();
                }
            }
        }
    }

    @Override
    public void propertyChange(PropertyChangeEvent event) {
        // A change of SDK paths resets the board selection page, schedules a database refresh and
        // shows the manifests providers already hold, without calling provider.refresh.
        if ("sdk.paths.pref".equals(event.getProperty())) { //$NON-NLS-1$
            final List<ISDKManifest> manifests = new ArrayList<ISDKManifest>();
            BoardDeviceSelectionPage.reset();
            refreshDBJob.schedule();
            for (SDKManifestProvider provider : SDKManifestProvider.getInstance()) {
                manifests.addAll(provider.getManifests());
                provider.addListener(listener);
            }
            // The viewers are updated later on the UI thread, since property events may come from
            // any thread.
            Display.getDefault().asyncExec(() -> updateInput(manifests));
        }
        else if ("sdk.install.location".equals(event.getProperty())) { //$NON-NLS-1$
            // An install location change only updates the description label.
            Display.getDefault().asyncExec(() -> refreshDescription());
        }
    }

    /**
     * Guarded because it runs through asyncExec and the view may be closed by then, or still be
     * building its tabs (a refresh may run while the UI thread waits for the part databases).
     * currentManifest is cleared because the old row objects are replaced.
     */
    public void updateInput(List<ISDKManifest> manifests) {
        // devicesViewer is assigned after the other two viewers, so a non-null value means all
        // three viewers exist.
        if (!form.isDisposed() && devicesViewer != null) {
            currentManifest = null;
            if (outline != null) {
                outline.refresh();
            }
            IMessageManager mng = form.getMessageManager();
            // Warnings come from SDKManifestProvider with the manifest as their data; warnings
            // with the same text get the same key.
            Map<ISDKManifest, String> messages = SDKManifestProvider.getMessages();
            // Old warnings are removed first so fixed problems do not stay on the form.
            mng.removeAllMessages();
            if (!messages.isEmpty()) {
                for (Map.Entry<ISDKManifest, String> entry : messages.entrySet()) {
                    String message = entry.getValue();
                    int hash = message.hashCode();
                    mng.addMessage(KEY_MSG_REFRESH + hash, message, entry.getKey(), IMessageProvider.WARNING);
                }
            }
            mng.update();
            sdkViewer.setInput(manifests);
            // The devices tree gets a fresh empty array and the boards table a fresh board list
            // built from the new manifests.
            devicesViewer.setInput(new Object[0]);
            boardsViewer.setInput(getBoards());
        }
    }

    /**
     * Runs on the refresh job's thread: attaches the listener to each provider, optionally reloads
     * it, and appends its manifests, gathering reload errors into one SDKException to report once.
     */
    public void doRefresh(List<ISDKManifest> manifests, boolean doRefresh) {
        SDKException ex = new SDKException();
        SDKManifestProvider.clearMessages();
        for (SDKManifestProvider provider : SDKManifestProvider.getInstance()) {
            provider.addListener(listener);

            try {
                // Callers passing false only collect manifests; reload errors are then not
                // gathered.
                if (doRefresh) {
                    try {
                        provider.refresh();
                    }
                    catch (SDKException e) {
                        // collect loading errors
                        ex.getExList().add(e);
                    }
                }

                manifests.addAll(provider.getManifests());
            }
            catch (IOException | SAXException | JAXBException e) {
                Reporter.log(e);
            }
        }

        // remove deleted SDKs from disabled SDKs list
        String disabledList = store.getString("sdk.manifest.active.pref"); //$NON-NLS-1$
        // Keeps only IDs of loaded manifests that appear in the stored list, rebuilt with ";"
        // after each ID: stored "a;b;c;" with only a and c loaded becomes "a;c;". The test is a
        // substring match on the stored text. An empty list is left alone.
        if ((disabledList != null) && (!disabledList.equals(""))) { //$NON-NLS-1$
            String updatedDisabledList = ""; //$NON-NLS-1$
            for (ISDKManifest manifest : manifests) {
                if (disabledList.contains(manifest.getManifestUniqueID())) {
                    updatedDisabledList = updatedDisabledList.concat(manifest.getManifestUniqueID()) + ";"; //$NON-NLS-1$
                }
            }
            store.setValue("sdk.manifest.active.pref", updatedDisabledList); //$NON-NLS-1$
        }

        // report loading errors
        if (!ex.getExList().isEmpty()) {
            SDKException.notifyLoadError(ex);
        }
        // When the preference allows it, manifests flagged as wrong are deleted and the refresh
        // job waits for the delete job to finish before returning.
        if (store.getBoolean("delete.wrong.sdk")) { //$NON-NLS-1$
            if (!ex.getWrongManifests().isEmpty()) {
                SDKDeleteJob deleteJob = new SDKDeleteJob(new StructuredSelection(ex.getWrongManifests()));
                deleteJob.setUser(true);
                deleteJob.setSystem(false);
                deleteJob.schedule();

                try {
                    // join blocks this thread until deletion ends, so the caller sees the SDK list
                    // after the deletion; an interrupt is only logged.
                    deleteJob.join();
                }
                catch (InterruptedException e) {
                    Reporter.log(e);
                }
            }
        }
    }

    /**
     * Refreshes each chip vendor database; with recreate the manifest cache is cleared before each
     * database refresh. An error shows on the form and is logged, and the loop continues with the
     * next database.
     */
    public void doDBRefresh(boolean recreate, IProgressMonitor monitor) {
        for (AbstractChipConfigurationDatabase db : PartSupportConfiguration.getInstance().getChipVendorDatabases()) {
            try {
                if (recreate) {
                    SDKManifestProvider.clearCache();
                }
                db.refresh(recreate, monitor);
            }
            catch (final Exception e) {
                Display.getDefault().asyncExec(new Runnable() {
                    @Override
                    public void run() {
                        form.setMessage(e.getMessage(), IMessageProvider.ERROR);
                    }
                });
                Reporter.log(e);
            }
        }
    }

    public ISDKManifest getCurrentManifest() {
        return currentManifest;
    }

    @Override
    public void partActivated(IWorkbenchPartReference partRef) {
    }

    @Override
    public void partBroughtToTop(IWorkbenchPartReference partRef) {
        // Any part brought to top refreshes all three viewers; null viewers are skipped in case
        // this comes before the tabs exist.
        Stream.of(sdkViewer, devicesViewer, boardsViewer).filter(Objects::nonNull).forEach(viewer -> viewer.refresh(true));
    }

    @Override
    public void partClosed(IWorkbenchPartReference partRef) {
    }

    @Override
    public void partDeactivated(IWorkbenchPartReference partRef) {
    }

    @Override
    public void partOpened(IWorkbenchPartReference partRef) {
    }

    @Override
    public void partHidden(IWorkbenchPartReference partRef) {
    }

    @Override
    public void partVisible(IWorkbenchPartReference partRef) {
    }

    @Override
    public void partInputChanged(IWorkbenchPartReference partRef) {
    }

    /**
     * Copies the SDK resource stream into a temp folder under the base support folder and opens it
     * in an editor; text editors become read-only when the read-only preference is set. A null
     * stream only shows an error.
     */
    public static void open(IWorkbenchPage page, ISDKManifest manifest, InputStream stream, String file)
        throws IOException, CoreException {
        if (stream != null) {
            // Base folder "/s" and file "a.h" give "/s/temp/a.h"; the folder is created on first
            // use.
            String destPath = SDKManifestProvider.getBaseSupportFolder().getAbsolutePath() + "/temp/"; //$NON-NLS-1$
            if (!Files.exists(Paths.get(destPath))) {
                new File(destPath).mkdirs();
            }

            // An existing copy with the same name is replaced, so reopening shows the SDK's
            // current content.
            Files.copy(stream, Paths.get(destPath + file), StandardCopyOption.REPLACE_EXISTING);
            File fileToOpen = new File(destPath + file);
            IFileStore fileStore = EFS.getLocalFileSystem().getStore(fileToOpen.toURI());
            IEditorPart editor = IDE.openEditorOnFileStore(page, fileStore);
            if (editor instanceof ITextEditor) {
                ITextEditor textEditor = (ITextEditor) page.getActiveEditor();
                ITextViewer viewer = (ITextViewer) textEditor.getAdapter(ITextOperationTarget.class);
                if (viewer != null) {
                    viewer.setEditable(!SDKView.getReadOnlyPreference());
                }
            }
        }
        else {
            String message = NLS.bind(Messages.SDKView_24, file);
            Reporter.reportError(Messages.SDKView_30, message);
        }
    }

    /**
     * Opens an SDK document named by path and mask: pages ending in index.html open in place from
     * the SDK's base folder, any other document goes through a temp copy via open.
     */
    public static void openDocument(IWorkbenchPage page, final ISDKManifest manifest, final String path, final String mask) {
        try {
            if (!mask.endsWith(INDEX_HTML)) {
                // The stream is opened from path + "/" + mask and closed by try-with-resources
                // after open has copied it.
                try (InputStream stream = manifest.getResourceStream(path + "/" + mask, false);) { //$NON-NLS-1$
                    open(page, manifest, stream, mask);
                }
            }
            else {
                // Path "docs" and mask "api/index.html" open base folder + "/docs/api/index.html".
                File html = new File(manifest.getBaseFolder().getPath() + "/" + path + "/" + mask); //$NON-NLS-1$ //$NON-NLS-2$
                IFileStore fileStore = EFS.getLocalFileSystem().getStore(html.toURI());
                IEditorPart editor = IDE.openEditorOnFileStore(page, fileStore);
                if (editor instanceof ITextEditor) {
                    ITextEditor textEditor = (ITextEditor) page.getActiveEditor();
                    ITextViewer viewer = (ITextViewer) textEditor.getAdapter(ITextOperationTarget.class);
                    if (viewer != null) {
                        viewer.setEditable(!SDKView.getReadOnlyPreference());
                    }
                }
            }
        }
        catch (IOException | CoreException e) {
            Reporter.log(e);
            String message = NLS.bind(Messages.SDKView_51, mask);
            Reporter.reportError(Messages.SDKView_53, message);
        }
    }

    /**
     * Exposes the SDK tree to import and other helper classes.
     */
    public ColumnViewer getSDKViewer() {
        return sdkViewer;
    }

    @Override
    public void doSave(IProgressMonitor monitor) {
    }

    @Override
    public void doSaveAs() {
    }

    @Override
    public boolean isDirty() {
        return false;
    }

    @Override
    public boolean isSaveAsAllowed() {
        return false;
    }

    @Override
    public boolean isSaveOnCloseNeeded() {
        return false;
    }

    /**
     * A new empty input is returned on each call; it reports exists() as false, and its name,
     * tooltip, image, adapter and persistable are all null.
     */
    @Override
    public IEditorInput getEditorInput() {
        return new IEditorInput() {
            @Override
            public boolean exists() {
                return false;
            }

            @Override
            public String getToolTipText() {
                return null;
            }

            @Override
            public ImageDescriptor getImageDescriptor() {
                return null;
            }

            @Override
            public String getName() {
                return null;
            }

            @Override
            public <T> T getAdapter(Class<T> adapter) {
                return null;
            }

            @Override
            public IPersistableElement getPersistable() {
                return null;
            }
        };
    }

    @Override
    public IEditorSite getEditorSite() {
        return null;
    }

    @Override
    public void init(IEditorSite site, IEditorInput input) throws PartInitException {
    }

    /**
     * Uninstalls manifests and git providers after confirmation: manifests of plugins type become
     * p2 units to uninstall, other manifests are deleted from disk, git links and their cache
     * folders are removed, then the database is rebuilt.
     */
    protected void performUninstallSDKs(List<ISDKManifest> sdksToUninstall, List<SDKManifestProvider> providersToUninstall) {
        List<ISDKManifest> selectedManifests1 = sdksToUninstall.stream()
            .filter(manifest -> manifest.getProvider().getProviderType() != ProviderType.PROVIDER_PLUGINS)
            .collect(Collectors.toList());
        List<ISDKManifest> selectedManifests2 = sdksToUninstall.stream()
            .filter(manifest -> manifest.getProvider().getProviderType() == ProviderType.PROVIDER_PLUGINS)
            .collect(Collectors.toList());
        if (!selectedManifests1.isEmpty() || !selectedManifests2.isEmpty() || !providersToUninstall.isEmpty()) {
            // Git repositories are named by the last segment of their location, so "/r/repoX"
            // shows as "repoX"; duplicates are dropped.
            String gitReposToRemove = providersToUninstall.stream()
                .map(provider -> Paths.get(provider.getLocation().toString()).getFileName().toString()).distinct()
                .collect(Collectors.joining(", ")); //$NON-NLS-1$
            // Manifests show as id_version: SDK "A" version "1.0" with repository "repoX" gives
            // "A_1.0, repoX"; an empty part is dropped so no stray comma appears.
            String sdksToRemove = sdksToUninstall.stream().map(manifest -> manifest.getId() + "_" + manifest.getVersion().toString()) //$NON-NLS-1$
                .distinct().collect(Collectors.joining(", ")); //$NON-NLS-1$
            sdksToRemove = Arrays.stream(new String[] { sdksToRemove, gitReposToRemove }).filter(string -> !string.isBlank())
                .collect(Collectors.joining(", ")); //$NON-NLS-1$
            boolean doRemove = MessageDialog.openConfirm(Display.getDefault().getActiveShell(), Messages.SDKView_42,
                MessageFormat.format(Messages.SDKInstallView_12, sdksToRemove));
            if (doRemove) {
                List<IInstallableUnit> toUninstallIUs = new ArrayList<>();
                try {
                    // One p2 query per plugin manifest matches units whose name property equals
                    // the manifest id; createCompoundQuery with false joins them with OR.
                    List<IQuery<IInstallableUnit>> pluginSDKsQueries = selectedManifests2.stream()
                        .map(manifest -> QueryUtil.createIUPropertyQuery(IInstallableUnit.PROP_NAME, manifest.getId()))
                        .collect(Collectors.toList());
                    if (!pluginSDKsQueries.isEmpty()) {
                        IQuery<IInstallableUnit> pluginSDKsQuery = QueryUtil.createCompoundQuery(pluginSDKsQueries, false);
                        toUninstallIUs = SDKHandlingUtils.getInstalledIUs(pluginSDKsQuery, new NullProgressMonitor());
                    }
                }
                catch (ProvisionException e) {
                    // A provisioning failure is logged and leaves the unit list empty, so the
                    // later branches treat it as no plugin units to uninstall.
                    Reporter.log(e);
                }

                // The shared refresh job is set to rebuild as a user job before any branch below
                // schedules it.
                refreshDBJob.setRecreate(true);
                refreshDBJob.setUser(true);
                refreshDBJob.setSystem(false);

                // Delete git repository links and their cache folders
                for (SDKManifestProvider provider : providersToUninstall) {
                    // The cache folder is deleted only when the git link itself was deleted; a
                    // failed link deletion is logged and the cache is kept.
                    if (!provider.getGitLink().delete()) {
                        Reporter.log("Failed to delete: " + provider.getGitLink().toString()); //$NON-NLS-1$
                    }
                    else {
                        SDKGitRepoProvider.deleteGitCacheFolderPath(provider.getLocation().getAbsolutePath());
                    }
                }

                // When the plugin uninstall finishes, the callback deletes the other manifests and
                // gives the refresh the delete job's rule, so the refresh does not run while that
                // job holds the rule.
                SDKHandlingUtils.performUninstallPluginSDKsIUs(toUninstallIUs, SDKHandlingUtils.getProvisioningUI(),
                    new JobChangeAdapter() {
                    @Override
                    public void done(IJobChangeEvent event) {
                        Job job = SDKHandlingUtils.performDeleteSDKs(selectedManifests1, false);
                        refreshDBJob.setRule(job != null ? job.getRule() : null);
                        refreshDBJob.schedule();
                    }
                });

                // Case when 0 PluginSDKs to remove, and Non-PluginSDKs are
                // selected for deletion
                if (!selectedManifests1.isEmpty() && toUninstallIUs.isEmpty()) {
                    Job job2 = SDKHandlingUtils.performDeleteSDKs(selectedManifests1, false);
                    refreshDBJob.setRule(job2 != null ? job2.getRule() : null);
                    refreshDBJob.schedule();
                }

                // Case when git repo(s) are selected for deletion, and
                // 0 non-PluginSDKs/PluginSDKs are selected for deletion
                if (!providersToUninstall.isEmpty() && selectedManifests1.isEmpty() && toUninstallIUs.isEmpty()) {
                    refreshDBJob.schedule();
                }

                // The install SDKs view is updated whenever something was uninstalled, deleted or
                // unlinked.
                if (!(toUninstallIUs.isEmpty() && selectedManifests1.isEmpty() && providersToUninstall.isEmpty())) {
                    SDKHandlingUtils.updateInstallSDKsView();
                }
            }
        }
    }

}
