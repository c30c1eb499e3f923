/*
 * Hosts an Eclipse view that parses a build artifact (executable, object file or library) in a
 * background job and shows it in three tabbed trees: memory regions, memory contents and a stack
 * call graph. processFile schedules BuildArtifactParserJob, which builds both symbol trees off the
 * UI thread and then calls setInputData and postProcessFileActions on the UI thread. Those two
 * store rootIISymbol and rootCGSymbol, which the actions, search, source navigation and analytics
 * all read. Searching is debounced through a timer and applied through name filters shared with
 * the trees, while TabSelectionListener remembers per tab which search text and filter mode were
 * last applied. Static helpers open, create and list view instances so several files can be loaded
 * or compared side by side.
 */
package com.ralvelor.mcuxpresso.addons.imageinfo.views;

import com.crt.config.database.TargetConfig;
import com.crt.config.database.TargetConfigDatabase;
import com.crt.config.database.partssupport.AbstractChipConfigurationDatabase;
import com.crt.config.database.partssupport.PartSupportConfiguration;
import com.crt.utils.analytics.Analytics;
import com.crt.utils.buildartifacts.AbstractBuildArtifactSymbol;
import com.crt.utils.buildartifacts.BuildArtifactParser;
import com.crt.utils.buildartifacts.BuildArtifactSymbol;
import com.crt.utils.demangling.DemanglingUtils;
import com.crt.utils.general.BuildUtils;
import com.crt.utils.general.Reporter;
import com.crt.utils.general.SourceFileLookup;
import com.crt.utils.general.Utils;
import com.ralvelor.mcuxpresso.addons.imageinfo.Activator;
import com.ralvelor.mcuxpresso.addons.imageinfo.Messages;
import com.ralvelor.mcuxpresso.addons.imageinfo.SymbolTreeTooBigError;
import com.ralvelor.mcuxpresso.addons.imageinfo.commands.CollapseExpand;
import com.ralvelor.mcuxpresso.addons.imageinfo.commands.CopySymbols;
import com.ralvelor.mcuxpresso.addons.imageinfo.commands.DropFile;
import com.ralvelor.mcuxpresso.addons.imageinfo.commands.LoadFromProject;
import com.ralvelor.mcuxpresso.addons.imageinfo.data.callgraph.CallGraphNode;
import com.ralvelor.mcuxpresso.addons.imageinfo.data.control.callgraph.DisassemblyParser;
import com.ralvelor.mcuxpresso.addons.imageinfo.data.control.callgraph.StackUsageParser;
import com.ralvelor.mcuxpresso.addons.imageinfo.data.control.memoryinfo.HierarchyBuilder;
import com.ralvelor.mcuxpresso.addons.imageinfo.data.control.memoryinfo.MapLcfUtils;
import com.ralvelor.mcuxpresso.addons.imageinfo.views.callgraph.CallGraphSymbolsColumnLabelProvider;
import com.ralvelor.mcuxpresso.addons.imageinfo.views.callgraph.CallGraphSymbolsColumnSorter;
import com.ralvelor.mcuxpresso.addons.imageinfo.views.callgraph.CallGraphSymbolsTableColumn;
import com.ralvelor.mcuxpresso.addons.imageinfo.views.memoryinfo.MemoryInfoSymbolsColumnLabelProvider;
import com.ralvelor.mcuxpresso.addons.imageinfo.views.memoryinfo.MemoryInfoSymbolsColumnSorter;
import com.ralvelor.mcuxpresso.addons.imageinfo.views.memoryinfo.MemoryInfoSymbolsTableColumn;
import com.ralvelor.mcuxpresso.addons.imageinfo.views.memoryinfo.ViewerFiltersImageExtension;
import com.ralvelor.mcuxpresso.ide.theme.manager.ThemeManager;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.attribute.FileTime;
import java.text.DateFormat;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import java.util.Timer;
import java.util.TimerTask;
import java.util.function.BiPredicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.eclipse.cdt.core.model.CoreModel;
import org.eclipse.cdt.core.model.ICProject;
import org.eclipse.cdt.managedbuilder.core.IConfiguration;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceChangeEvent;
import org.eclipse.core.resources.IResourceChangeListener;
import org.eclipse.core.resources.IResourceDelta;
import org.eclipse.core.resources.IResourceDeltaVisitor;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.layout.TreeColumnLayout;
import org.eclipse.jface.resource.FontDescriptor;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.jface.viewers.ColumnViewerToolTipSupport;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITreeSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreePath;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.TreeViewerColumn;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.dnd.DND;
import org.eclipse.swt.dnd.DropTarget;
import org.eclipse.swt.dnd.FileTransfer;
import org.eclipse.swt.dnd.Transfer;
import org.eclipse.swt.events.FocusAdapter;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontMetrics;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;
import org.eclipse.ui.ISelectionListener;
import org.eclipse.ui.ISelectionService;
import org.eclipse.ui.IViewReference;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.part.ViewPart;
import org.eclipse.ui.themes.IThemeManager;

/**
 * Also listens to workbench theme property changes through propertyChange; the listener is
 * registered in createActions and removed in dispose.
 */
public class ImageInfoView extends ViewPart implements IPropertyChangeListener {

    /**
     * View id used both to open instances through page.showView and to recognise them in
     * getVisibleViews.
     */
    public static final String ID   = "com.ralvelor.mcuxpresso.addons.imageinfo.views.ImageInfoView";

    /**
     * Caps how many matches getSearchedElements hands back for selection; when the cap is hit,
     * warnReducedSearch makes the next sum label carry a warning prefix.
     */
    protected static final int MAX_ELEMENTS_AFTER_SEARCH = 100; // Limit the number of elements selected after a search

    /**
     * compareSymbolsHierarchies refuses to compare when either tree holds more elements than this,
     * as counted by getNumberOfElements.
     */
    protected static final int MAX_ELEMENTS_TEXT_COMPARE = 10000; // Limit the number of elements for which the comparison may be performed

    /**
     * Kind of data a tree shows; MEMORY_REGIONS and MEMORY_DETAILS both take rootIISymbol as
     * input, CALL_GRAPH takes rootCGSymbol.
     */
    public enum TableContentType {
        MEMORY_REGIONS,
        MEMORY_DETAILS,
        CALL_GRAPH
    };

    /**
     * Width of the search box in average characters, converted to pixels in createPartControl.
     */
    static final int MIN_NUM_CHARS_SEARCH_BOX = 17;

    /**
     * Splits a call graph node location into an optional directory prefix ending in a slash, a
     * file name and a line number; for example src/app/main.c:42 gives groups src/app/, main.c and
     * 42. Because the middle group is greedy, the split happens at the last colon.
     */
    final static Pattern symbolLine = Pattern.compile("^(.*/)?(.+):(.+)");

    /**
     * Pairs a tree viewer with the kind of data it shows, so loops over treeViewerWrappers can
     * pick the right root symbol, label providers and sorters.
     */
    public static class TreeViewerWrapper {

        public TreeViewerWrapper(TreeViewer treeViewer, TableContentType contentType) {
            this.treeViewer = treeViewer;
            this.contentType = contentType;
        }

        public TreeViewer getViewer() {
            return treeViewer;
        }

        public TableContentType getContentType() {
            return contentType;
        }

        public TreeViewer treeViewer;
        public TableContentType contentType;
    }

    /**
     * Filled by createTabs in tab order (regions, contents, call graph); hookContextMenu, setFocus
     * and the refresh loops depend on it being populated first.
     */
    protected List<TreeViewerWrapper> treeViewerWrappers;
    /**
     * Root of the memory tree from the last parse; its name is used as the artifact's file path by
     * reload, project lookup and the file-existence check.
     */
    protected AbstractBuildArtifactSymbol rootIISymbol;

    /**
     * Root of the call graph from the last parse, or null when the call graph could not be built.
     */
    protected AbstractBuildArtifactSymbol rootCGSymbol;

    protected IAction demangleAction;
    protected IAction browseAction;

    protected IAction reloadAction;
    protected IAction selectForComparisonAction;
    protected IAction newViewAction;

    protected IAction expandAllAction;
    protected IAction rawBytesSizesAction;
    protected IAction expandCurrentLevelAction;
    protected IAction collapseAllAction;
    protected IAction collapseParentAction;
    protected IAction collapseCurrentLevelAction;
    protected IAction collapseParentLevelAction;
    protected IAction copySelectionAction;
    protected IAction gotoMainAction;

    protected LoadFromProject loadFromProjectRootAction;
    protected LoadFromProject loadFromProjectActiveConfigAction;
    protected LoadFromProject loadFromProjectAllConfigsAction;

    protected MenuManager subMenuManagerCollapse;
    protected MenuManager subMenuManagerExpand;

    /**
     * Shared by all instances; incremented by each constructor and by newView to produce secondary
     * view ids.
     */
    private static int currentViewCount = 0;
    /**
     * Project the shown artifact belongs to, or null for files outside the workspace; set by
     * processFile and read by the resource listener, reload enablement and analytics.
     */
    private IProject currentProject;

    /**
     * One name filter per tree; searchTermChanged pushes the same text into all three, and
     * getSearchedElements tells which one belongs to a viewer by looking for it among that
     * viewer's filters.
     */
    private ViewerFilters.SymbolsFilterByName symbolsFilterByName_memUsage;
    private ViewerFilters.SymbolsFilterByName symbolsFilterByName_memContents;
    private ViewerFilters.SymbolsFilterByName symbolsFilterByName_callGraph;
    /**
     * Filter chains installed on the trees by createTabs; each chain ends with its tree's name
     * filter, so name matching is combined with the other filters in the chain.
     */
    private ViewerFilter[] memUsageFilter;
    private ViewerFilter[] memContentsFilter;

    private ViewerFilter[] graphContentsFilter;

    private IAction openMapAction;
    private IAction openLcfAction;

    private Composite memUsageTabComposite;
    private Composite memContentsTabComposite;
    private Composite stackCallGraphContentsTabComposite;
    private CTabFolder tabsFolder;
    private CTabItem memUsageTab;
    private CTabItem memContentsTab;
    private CTabItem stackCallGraphContentsTab;

    /**
     * Set by the parser job; updateFileLabelWarning uses both to decide which warnings the file
     * label shows.
     */
    protected boolean hasStackInfo;
    protected boolean hasSymbols;

    /**
     * Raised by getSearchedElements when it trims the match list, and cleared by computeSumLabel
     * once it has added the warning prefix.
     */
    protected boolean warnReducedSearch;

    // the label on top
    protected CLabel fileLabel;
    /**
     * Extra warning text for the file label, set when a source file of the current project changes
     * and cleared on each new load.
     */
    protected String fileLabelWarning;

    // the field showing sum of selected items size
    Label selectedItemsSum;

    // the text box for searching
    protected Text searchTermText;

    // the field filter button
    protected Button filterButton;

    // remembers the state of filter button for Image Info tabs
    protected boolean filterButtonII;

    // remembers the state of filter button for Call Graph tab
    protected boolean filterButtonCG;

    // the timer for delayed updates on keyboard hits
    protected Timer        searchTermUpdateTimer;

    /**
     * Null before createPartControl and again after dispose, which is how isDisposed lets the
     * background job skip updating a closed view.
     */
    Composite    rootComposite;

    /**
     * Secondary id under which newView opened this instance; null for the primary instance.
     */
    protected String viewInstanceId;

    /**
     * Theme colors read at construction and re-read by propertyChange when a matching theme
     * property changes.
     */
    protected Color fileLabelColor            = ThemeManager.getInstance().getColor("com.ralvelor.mcuxpresso.ide.theme.image.info.file.label.foreground");
    protected Color imageInfoTabGradient1     = ThemeManager.getInstance().getColor("com.ralvelor.mcuxpresso.ide.theme.image.info.tab.gradient1");
    protected Color imageInfoTabGradient2     = ThemeManager.getInstance().getColor("com.ralvelor.mcuxpresso.ide.theme.image.info.tab.gradient2");
    protected Color imageInfoTabBackground    = ThemeManager.getInstance().getColor("com.ralvelor.mcuxpresso.ide.theme.image.info.tab.background");
    protected Color errorColor                = ThemeManager.getInstance().getColor("com.ralvelor.mcuxpresso.ide.theme.image.info.error.foreground");

    // listens to the Project Explorer selection
    ISelectionListener selectionListenerForProjectExplorer;

    // the resource change listeners
    IResourceChangeListener postChangeResourceListener;
    IResourceChangeListener postBuildResourceListener;

    // listens to selection of tabs
    TabSelectionListener tabSelectionListener;

    /**
     * Parses one file on a worker thread and hands the results to the UI thread; each call to
     * processFile creates and schedules a fresh job.
     */
    class BuildArtifactParserJob extends Job {

        public BuildArtifactParserJob(String filePath, IProject project) {
            super(Messages.getString("ImageInfo.31"));
            this.filePath = filePath;
            this.project = project;
        }

        protected IProject project;
        protected String filePath;

        /**
         * Kept as fields because the CALL_GRAPH pass reads the artifact parser of the
         * HierarchyBuilder created by the earlier memory pass, and doArtifactAnalytics reads it
         * again after both passes.
         */
        HierarchyBuilder hierarchyBuilder;
        DisassemblyParser disassemblyParser;
        StackUsageParser suParser;

        /**
         * Builds one tree for the given kind and returns its root, or null on any failure. For
         * CALL_GRAPH it must run after the memory pass, since it reuses hierarchyBuilder's
         * artifact parser to set hasSymbols and to tell the stack usage parser whether the file is
         * a linked image.
         */
        protected AbstractBuildArtifactSymbol tryBuildHierarchy(TableContentType tableType) {
            try {
                if (tableType == TableContentType.MEMORY_REGIONS || tableType == TableContentType.MEMORY_DETAILS) {
                    hierarchyBuilder = new HierarchyBuilder(filePath);
                    return hierarchyBuilder.buildHierarchy(true);
                } else if (tableType == TableContentType.CALL_GRAPH) {
                    disassemblyParser = new DisassemblyParser(filePath);
                    CallGraphNode tRootSymbol = disassemblyParser.getCallGraph();

                    // Empty when the memory pass failed before creating the builder, so every
                    // value derived from it falls back to false, including hasSymbols.
                    Optional<BuildArtifactParser> artifactParser = Optional.ofNullable(hierarchyBuilder).map(h -> h.getArtifactParser());
                    hasSymbols = artifactParser.map(p -> p.getSymbols()).map(e -> !e.isEmpty()).orElse(false);

                    // The stack usage parser is given the artifact's directory in portable form as
                    // the project path.
                    IPath ipath = new Path( (new File(filePath)).getParent());
                    if (ipath != null) {
                        String projPath = ipath.toPortableString();

                        // The last argument is true only when a parser exists and the file is
                        // neither an object file nor a static library.
                        suParser = new StackUsageParser(filePath, projPath, tRootSymbol, artifactParser.map(p -> !p.isObjectFile()).orElse(false) && artifactParser.map(p -> !p.isStaticLibrary()).orElse(false));

                        hasStackInfo = suParser.hasStackInfo();
                    }

                    // remove empty assembly root nodes if we have stack info
                    if (hasStackInfo)
                        disassemblyParser.cleanUpCallGraphByEmptyAsmRootNodes();
                    
                    // Returned after the optional cleanup, which prunes empty assembly root nodes
                    // only when stack information was found.
                    return tRootSymbol;
                }

                return null;
            } catch (SymbolTreeTooBigError e) {
                // The dialog must be opened on the UI thread, so the job blocks in syncExec until
                // the user dismisses the warning that shows the node limit.
                Display.getDefault().syncExec(new Runnable() {
                    @Override
                    public void run() {
                        MessageDialog.openWarning(Display.getCurrent().getActiveShell(), com.ralvelor.mcuxpresso.addons.imageinfo.Messages.getString("ImageInfo.114"),
                                MessageFormat.format(com.ralvelor.mcuxpresso.addons.imageinfo.Messages.getString("ImageInfo.115"), e.getNodeLimit()));
                    }
                });
                return null;
            } catch (IOException e) {
                // Read failures and any other parse exception leave this tree null; if both trees
                // end up empty, postProcessFileActions shows an error message in the file label.
                return null;
            } catch (Exception e) {
                return null;
            }
        }

        @Override
        protected IStatus run(IProgressMonitor monitor) {
            // Marks the view busy and sets a wait cursor on the shell for the whole parse; both
            // are reset at the end of run.
            showBusy(true);
            monitor.beginTask(Messages.getString("ImageInfo.32"), IProgressMonitor.UNKNOWN);

            Display.getDefault().syncExec(new Runnable() {
                @Override
                public void run() {
                    getViewSite().getShell().setCursor(Display.getDefault().getSystemCursor(SWT.CURSOR_WAIT));
                }
            });

            // Order matters: the memory pass creates hierarchyBuilder, which the call graph pass
            // reads.
            AbstractBuildArtifactSymbol rootSymbolImageInfo = tryBuildHierarchy(TableContentType.MEMORY_DETAILS);
            AbstractBuildArtifactSymbol rootSymbolCallGraph = tryBuildHierarchy(TableContentType.CALL_GRAPH);

            // Inputs and labels are set in one synchronous UI call; the isDisposed check skips
            // them if the view was closed while parsing, but the cursor is restored in either
            // case.
            Display.getDefault().syncExec(() -> {
                if (!isDisposed()) {
                    setInputData(rootSymbolImageInfo, rootSymbolCallGraph);
                    postProcessFileActions(filePath);
                }
                getViewSite().getShell().setCursor(Display.getDefault().getSystemCursor(SWT.CURSOR_ARROW));
            });

            monitor.done();
            showBusy(false);

            // Analytics runs after the view is updated; the tab-usage record is reset so the first
            // tab shown for this file is reported again.
            doArtifactAnalytics();

            Display.getDefault().asyncExec(() -> tabSelectionListener.doTabsAnalytics(true));

            return Status.OK_STATUS;
        }

        /**
         * Reports the artifact kind as obj, lib or elf, checked in that order, together with the
         * project's target configuration; nothing is sent when the memory pass left no parser.
         */
        private void doArtifactAnalytics() {
            if (hierarchyBuilder == null) {
                return;
            }
            BuildArtifactParser artifactParser = hierarchyBuilder.getArtifactParser();
            if (artifactParser == null) {
                return;
            }
            String fileType = artifactParser.isObjectFile() ? "obj" : artifactParser.isStaticLibrary() ? "lib" : "elf"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
            // The target configuration is looked up by project name; files outside the workspace
            // report none.
            TargetConfig targetConfig = project == null ? null : TargetConfigDatabase.getDefault().findTargetConfig(project.getName());
            doAnalytics("action.image.info.artifact.parsed", targetConfig, fileType); //$NON-NLS-1$
        }

    };

    /**
     * Column descriptors for the regions tab; the numbers are relative weights handed to
     * ColumnWeightData in createSymbolsDataTree.
     */
    private MemoryInfoSymbolsTableColumn[] memUsageColumns = new MemoryInfoSymbolsTableColumn[] { new MemoryInfoSymbolsTableColumn(Messages.getString("ImageInfo.0"), Messages.getString("ImageInfo.1"), 15, MemoryInfoSymbolsTableColumn.SymbolsTableColumnType.REGION, true), //
            new MemoryInfoSymbolsTableColumn(Messages.getString("ImageInfo.2"), Messages.getString("ImageInfo.3"), 10, MemoryInfoSymbolsTableColumn.SymbolsTableColumnType.START_ADDRESS, true), //
            new MemoryInfoSymbolsTableColumn(Messages.getString("ImageInfo.4"), Messages.getString("ImageInfo.5"), 10, MemoryInfoSymbolsTableColumn.SymbolsTableColumnType.END_ADDRESS, true), //
            new MemoryInfoSymbolsTableColumn(Messages.getString("ImageInfo.6"), Messages.getString("ImageInfo.7"), 8, MemoryInfoSymbolsTableColumn.SymbolsTableColumnType.SIZE, true), //
            new MemoryInfoSymbolsTableColumn(Messages.getString("ImageInfo.8"), Messages.getString("ImageInfo.9"), 8, MemoryInfoSymbolsTableColumn.SymbolsTableColumnType.FREE, true), //
            new MemoryInfoSymbolsTableColumn(Messages.getString("ImageInfo.10"), Messages.getString("ImageInfo.11"), 8, MemoryInfoSymbolsTableColumn.SymbolsTableColumnType.USED, true), //
            new MemoryInfoSymbolsTableColumn(Messages.getString("ImageInfo.12"), Messages.getString("ImageInfo.13"), 8, MemoryInfoSymbolsTableColumn.SymbolsTableColumnType.USAGE, true) };

    /**
     * Columns for the memory contents tab; the size column reuses the same header and tooltip keys
     * as the regions tab.
     */
    private MemoryInfoSymbolsTableColumn[] allSymbolsColumns = new MemoryInfoSymbolsTableColumn[] { new MemoryInfoSymbolsTableColumn(Messages.getString("ImageInfo.14"), Messages.getString("ImageInfo.15"), 15, MemoryInfoSymbolsTableColumn.SymbolsTableColumnType.SYMBOL_NAME, true), //
            new MemoryInfoSymbolsTableColumn(Messages.getString("ImageInfo.16"), Messages.getString("ImageInfo.17"), 10, MemoryInfoSymbolsTableColumn.SymbolsTableColumnType.RUN_ADDRESS, true), //
            new MemoryInfoSymbolsTableColumn(Messages.getString("ImageInfo.18"), Messages.getString("ImageInfo.19"), 10, MemoryInfoSymbolsTableColumn.SymbolsTableColumnType.LOAD_ADDRESS, true), //
            new MemoryInfoSymbolsTableColumn(Messages.getString("ImageInfo.6"), Messages.getString("ImageInfo.7"), 8, MemoryInfoSymbolsTableColumn.SymbolsTableColumnType.SIZE, true), //
            new MemoryInfoSymbolsTableColumn(Messages.getString("ImageInfo.20"), Messages.getString("ImageInfo.21"), 10, MemoryInfoSymbolsTableColumn.SymbolsTableColumnType.TYPE, true) };

    /**
     * Columns for the call graph tab; the comment column's weight is raised to 30 when its tree is
     * built.
     */
    private CallGraphSymbolsTableColumn[] callGraphSymbolsColumns = new CallGraphSymbolsTableColumn[] { new CallGraphSymbolsTableColumn(Messages.getString("ImageInfo.80"), Messages.getString("ImageInfo.81"), 15, CallGraphSymbolsTableColumn.SymbolsTableColumnType.FUNCTION, true), //
            new CallGraphSymbolsTableColumn(Messages.getString("ImageInfo.82"), Messages.getString("ImageInfo.83"), 10,
                    CallGraphSymbolsTableColumn.SymbolsTableColumnType.DEPTH, true), //
            new CallGraphSymbolsTableColumn(Messages.getString("ImageInfo.84"), Messages.getString("ImageInfo.85"), 10,
                    CallGraphSymbolsTableColumn.SymbolsTableColumnType.LOCATION, true), //
            new CallGraphSymbolsTableColumn(Messages.getString("ImageInfo.86"), Messages.getString("ImageInfo.87"), 8, CallGraphSymbolsTableColumn.SymbolsTableColumnType.TYPE, true),
            new CallGraphSymbolsTableColumn(Messages.getString("ImageInfo.88"), Messages.getString("ImageInfo.89"), 10,
                    CallGraphSymbolsTableColumn.SymbolsTableColumnType.LOCAL_COST, true), //
            new CallGraphSymbolsTableColumn(Messages.getString("ImageInfo.90"), Messages.getString("ImageInfo.91"), 10,
                    CallGraphSymbolsTableColumn.SymbolsTableColumnType.FULL_COST, true), //
            new CallGraphSymbolsTableColumn(Messages.getString("ImageInfo.92"), Messages.getString("ImageInfo.93"), 10,
                    CallGraphSymbolsTableColumn.SymbolsTableColumnType.COMMENT, true) };

    /**
     * Sets defaults before any widget exists and builds the filter chains around the three name
     * filters, so createTabs can install them directly.
     */
    public ImageInfoView() {
        viewInstanceId = null;
        currentViewCount++;
        rootIISymbol = null;
        rootCGSymbol = null;
        currentProject = null;
        warnReducedSearch = false;
        fileLabelWarning = "";

        // Filter toggle state kept per tab group: on for the two memory tabs, off for the call
        // graph tab.
        this.filterButtonII = true;
        this.filterButtonCG = false;

        this.symbolsFilterByName_memUsage = new ViewerFilters.SymbolsFilterByName(false);
        this.symbolsFilterByName_memContents = new ViewerFilters.SymbolsFilterByName(true);

        this.symbolsFilterByName_callGraph = new ViewerFilters.SymbolsFilterByName(true);

        // The regions chain holds a region filter then its name filter; the contents chain puts
        // five ViewerFiltersImageExtension filters ahead of its name filter; the call graph chain
        // holds only its name filter.
        this.memUsageFilter = new ViewerFilter[] { //
                new ViewerFilters.FiltersCollection().addFilter(new ViewerFiltersImageExtension.MemRegionsFilter()).addFilter(symbolsFilterByName_memUsage) };
        this.memContentsFilter = new ViewerFilter[] { //
                new ViewerFilters.FiltersCollection().addFilter(new ViewerFiltersImageExtension.EmptyMemRegionsFilter()).addFilter(new ViewerFiltersImageExtension.LocalFilesFilter())
                        .addFilter(new ViewerFiltersImageExtension.UNDSectionFilter()).addFilter(new ViewerFiltersImageExtension.ABSSectionFilter())
                        .addFilter(new ViewerFiltersImageExtension.COMSectionFilter()).addFilter(symbolsFilterByName_memContents) };
        this.graphContentsFilter = new ViewerFilter[] { //
                new ViewerFilters.FiltersCollection().addFilter(symbolsFilterByName_callGraph)
        };

        // hasSymbols starts true so no missing-symbols warning shows before any file is parsed.
        hasSymbols  = true;
        hasStackInfo = false;

    }

    /**
     * Lays out a three-column grid: file label and separator across the full width, then sum
     * label, search box and filter toggle on one row, then the tab folder across all three
     * columns. The tabs must exist before createActions and the menus, since those walk
     * treeViewerWrappers and read tabsFolder.
     */
    @Override
    public void createPartControl(Composite parent) {

        treeViewerWrappers = new ArrayList<ImageInfoView.TreeViewerWrapper>();

        rootComposite = new Composite(parent, SWT.NONE);

        GridLayout layout = new GridLayout();
        layout.numColumns = 3;
        rootComposite.setLayout(layout);

        // the file label
        fileLabel = new CLabel(rootComposite, SWT.WRAP);
        fileLabel.setText(Messages.getString("ImageInfo.22")); //$NON-NLS-1$
        fileLabel.setForeground(fileLabelColor);
        // The bold font is created here and not taken from a registry, so the dispose listener on
        // rootComposite releases it together with the view.
        FontDescriptor boldFontDescriptor = FontDescriptor.createFrom(fileLabel.getFont()).setStyle(SWT.BOLD);
        Font boldFont = boldFontDescriptor.createFont(fileLabel.getDisplay());
        fileLabel.setFont(boldFont);
        rootComposite.addDisposeListener(e -> boldFont.dispose());
        GridData gd = new GridData(GridData.FILL_HORIZONTAL);
        gd.horizontalSpan = 3;
        fileLabel.setLayoutData(gd);

        // an horizontal line
        Label separator = new Label(rootComposite, SWT.SEPARATOR | SWT.HORIZONTAL);
        gd = new GridData(GridData.FILL_HORIZONTAL);
        gd.horizontalSpan = 3;
        separator.setLayoutData(gd);

        // the sum of selected items size
        selectedItemsSum = new Label(rootComposite, SWT.WRAP);
        GridData gd1 = new GridData(773);
        selectedItemsSum.setLayoutData(gd1);

        // the search box
        searchTermText = new Text(rootComposite, SWT.SINGLE | SWT.BORDER | SWT.ICON_CANCEL | SWT.ICON_SEARCH);
        gd = new GridData(7);
        searchTermText.setLayoutData(gd);
        // Each keystroke restarts a 500 ms timer, so the search runs once typing pauses.
        searchTermText.addModifyListener(new ModifyListener() {
            @Override
            public void modifyText(ModifyEvent e) {
                scheduleSearchTermUpdate(500, true);
            }
        });
        searchTermText.setMessage(Messages.getString("ImageInfo.58"));
        searchTermText.setToolTipText(Messages.getString("ImageInfo.59"));

        // the widest search box is defined by the hard-coded number of characters
        GC gc = new GC(searchTermText);
        gc.setFont(searchTermText.getFont());
        FontMetrics fontMetrics = gc.getFontMetrics();
        gd.widthHint = (int) (fontMetrics.getAverageCharacterWidth() * MIN_NUM_CHARS_SEARCH_BOX);
        gc.dispose();

        // the field filter button
        Image filterImage = Activator.getDefault().getImage("img_filter");
        filterButton = new Button(rootComposite, SWT.TOGGLE);
        filterButton.setToolTipText(Messages.getString("ImageInfo.60"));
        filterButton.setImage(filterImage);
        GridData gf = new GridData(7);
        filterButton.setLayoutData(gf);
        filterButton.setSelection(this.filterButtonII);
        // A click stores the new state in the flag for the current tab group, memory tabs or call
        // graph, then reapplies filtering; TabSelectionListener restores the matching flag when
        // tabs switch.
        filterButton.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                if (tabsFolder.getSelection() == stackCallGraphContentsTab)
                    ImageInfoView.this.filterButtonCG = filterButton.getSelection();
                else
                    ImageInfoView.this.filterButtonII = filterButton.getSelection();
                ImageInfoView.this.filteringModeChanged();
            }
        });

        // tabs strip
        createTabs(rootComposite);

        // Drag&Drop
        DropTarget dropTarget = new DropTarget(rootComposite, DND.DROP_COPY);
        dropTarget.setTransfer(new Transfer[] { FileTransfer.getInstance() });
        dropTarget.addDropListener(new DropFile(this));

        // Watches workspace changes so edits to sources of the current project can flag the shown
        // image as out of date.
        postChangeResourceListener = new ResourceChangeReporter();
        ResourcesPlugin.getWorkspace().addResourceChangeListener(postChangeResourceListener, IResourceChangeEvent.POST_CHANGE);

        // Resource events can arrive off the UI thread, so enablement is recomputed through
        // asyncExec after every build.
        postBuildResourceListener = event -> Display.getDefault().asyncExec(() -> updateProjectRelatedActionsEnablement());
        ResourcesPlugin.getWorkspace().addResourceChangeListener(postBuildResourceListener, IResourceChangeEvent.POST_BUILD);

        createActions();
        hookMenu();
        hookContextMenu();
        createToolbarActions();

        // Applies the initial filter modes to the name filters; the toggle's initial state was
        // already set from filterButtonII above.
        symbolsFilterByName_memUsage.setFilterMode(this.filterButtonII);
        symbolsFilterByName_memContents.setFilterMode(this.filterButtonII);
        symbolsFilterByName_callGraph.setFilterMode(this.filterButtonCG);
    }

    /**
     * Creates every action, registers the Project Explorer selection listener and the theme
     * listener (both removed in dispose), and ends by computing project-related enablement once
     * the load actions exist.
     */
    private void createActions() {
        demangleAction = new Action(Messages.getString("ImageInfo.35"), IAction.AS_CHECK_BOX) {
            // Every column label provider is cast to AbstractSymbolsColumnLabelProvider, which
            // holds because createSymbolsDataTree installs only such providers; the trees are then
            // refreshed so names are drawn again.
            public void run() {
                for (TreeViewerWrapper treeViewerWrapper : treeViewerWrappers) {
                    for (int c = 0; c < treeViewerWrapper.getViewer().getTree().getColumnCount(); c++) {
                        AbstractSymbolsColumnLabelProvider columnLabelProvider = (AbstractSymbolsColumnLabelProvider) treeViewerWrapper.getViewer().getLabelProvider(c);
                        columnLabelProvider.setDemangle(demangleAction.isChecked());
                    }
                }
                doRefreshNoRedraw();
            }
        };
        demangleAction.setToolTipText(Messages.getString("ImageInfo.35"));
        demangleAction.setImageDescriptor(Activator.getDefault().getImageDescriptor("img_cpp_demangle"));
        demangleAction.setChecked(false);

        // The generic load action is the parent of two radio sub-actions: load from the active
        // build configuration, checked by default, or from all configurations.
        loadFromProjectRootAction = new LoadFromProject(this, LoadFromProject.LoadFromProjectType.GENERIC, IAction.AS_UNSPECIFIED);
        loadFromProjectActiveConfigAction = new LoadFromProject(this, LoadFromProject.LoadFromProjectType.ACTIVE_BUILD_CONFIG, IAction.AS_RADIO_BUTTON);
        loadFromProjectAllConfigsAction = new LoadFromProject(this, LoadFromProject.LoadFromProjectType.ALL_BUILD_CONFIGS, IAction.AS_RADIO_BUTTON);
        loadFromProjectActiveConfigAction.setChecked(true);
        loadFromProjectRootAction.addSubAction(loadFromProjectActiveConfigAction);
        loadFromProjectRootAction.addSubAction(loadFromProjectAllConfigsAction);

        ISelectionService selectionService = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getSelectionService();
        // Selection changes in the Project Explorer can change what can be loaded, so load and
        // reload enablement is recomputed.
        selectionListenerForProjectExplorer = (part, selection) -> updateProjectRelatedActionsEnablement();
        selectionService.addSelectionListener("org.eclipse.ui.navigator.ProjectExplorer", selectionListenerForProjectExplorer);

        IThemeManager themeManager = PlatformUI.getWorkbench().getThemeManager();
        themeManager.addPropertyChangeListener(this);

        browseAction = new Action(Messages.getString("ImageInfo.23")) { //$NON-NLS-1$
            // Opens a file dialog starting at the workspace root location; a cancelled dialog
            // returns null and nothing is loaded.
            public void run() {
                FileDialog dialog = new FileDialog(getViewSite().getShell());
                dialog.setFilterExtensions(new String[] { "*.axf;*.elf;*.o;*.obj;*.a;*.lib", "*.*" }); //$NON-NLS-1$ //$NON-NLS-2$
                dialog.setFilterNames(new String[] { "Executables, libraries or object files", "Any file" });
                dialog.setFilterPath(ResourcesPlugin.getWorkspace().getRoot().getLocation().toOSString());

                Optional.ofNullable(dialog.open()).ifPresent(file -> processFile(file));
            }
        };
        browseAction.setToolTipText(Messages.getString("ImageInfo.24")); //$NON-NLS-1$
        browseAction.setImageDescriptor(Activator.getDefault().getImageDescriptor("img_browse"));
        browseAction.setEnabled(true);

        reloadAction = new Action(Messages.getString("ImageInfo.25")) {
            @Override
            public void run() {
                // Reparses the file named by the first non-null root, memory tree first, keeping
                // currentProject as the owning project.
                Stream.of(rootIISymbol, rootCGSymbol).filter(sym -> sym != null).findFirst().ifPresent(sym -> {
                    processFile(sym.getName(), currentProject);
                });
            }
        };
        reloadAction.setToolTipText(Messages.getString("ImageInfo.26"));
        reloadAction.setImageDescriptor(Activator.getDefault().getImageDescriptor("img_reload"));
        reloadAction.setEnabled(false);

        copySelectionAction = new Action(Messages.getString("ImageInfo.56")) { //$NON-NLS-1$
            // Copies the selection of the visible tree only; the action stays disabled until some
            // tree has a non-empty selection.
            public void run() {
                for (TreeViewerWrapper treeViewerWrapper : treeViewerWrappers)
                    if (treeViewerWrapper.getViewer().getControl().isVisible())
                        CopySymbols.copyToClipboard(treeViewerWrapper);
            }
        };

        copySelectionAction.setToolTipText(Messages.getString("ImageInfo.57")); //$NON-NLS-1$
        copySelectionAction.setImageDescriptor(Activator.getDefault().getImageDescriptor("img_copy_selection"));
        copySelectionAction.setEnabled(false);

        // Same pattern as demangling: toggles raw byte display on every column provider and
        // redraws the trees.
        rawBytesSizesAction = new Action(Messages.getString("ImageInfo.51"), IAction.AS_CHECK_BOX) {
            public void run() {
                for (TreeViewerWrapper treeViewerWrapper : treeViewerWrappers) {
                    for (int c = 0; c < treeViewerWrapper.getViewer().getTree().getColumnCount(); c++) {
                        AbstractSymbolsColumnLabelProvider columnLabelProvider = (AbstractSymbolsColumnLabelProvider) treeViewerWrapper.getViewer().getLabelProvider(c);
                        columnLabelProvider.setDisplayRawBytes(rawBytesSizesAction.isChecked());
                    }
                }
                doRefreshNoRedraw();
            }
        };
        rawBytesSizesAction.setToolTipText(Messages.getString("ImageInfo.51"));
        rawBytesSizesAction.setImageDescriptor(Activator.getDefault().getImageDescriptor("img_show_raw_bytes"));
        rawBytesSizesAction.setChecked(false);

        // Checking this in two views triggers a comparison between them; see
        // compareSymbolsHierarchies. It is enabled only after a file has loaded.
        selectForComparisonAction = new Action(Messages.getString("ImageInfo.61"), IAction.AS_CHECK_BOX) {
            public void run() {
                compareSymbolsHierarchies();
            }
        };
        selectForComparisonAction.setToolTipText(Messages.getString("ImageInfo.62"));
        selectForComparisonAction.setImageDescriptor(Activator.getDefault().getImageDescriptor("img_compare"));
        selectForComparisonAction.setChecked(false);
        selectForComparisonAction.setEnabled(false);

        newViewAction = new Action(Messages.getString("ImageInfo.33")) {
            @Override
            public void run() {
                ImageInfoView.newView();
            }
        };
        newViewAction.setToolTipText(Messages.getString("ImageInfo.34")); //$NON-NLS-1$
        newViewAction.setImageDescriptor(Activator.getDefault().getImageDescriptor("img_new_view"));

        // Collapse and expand commands act on this view; expand-all and collapse-all share one
        // label key.
        expandAllAction = new CollapseExpand(Messages.getString("ImageInfo.67"), this, CollapseExpand.Type.EXPAND_ALL);
        expandCurrentLevelAction = new CollapseExpand(Messages.getString("ImageInfo.72"), this, CollapseExpand.Type.EXPAND_CURRENT_LEVEL);
        collapseAllAction = new CollapseExpand(Messages.getString("ImageInfo.67"), this, CollapseExpand.Type.COLLAPSE_ALL);
        collapseParentAction = new CollapseExpand(Messages.getString("ImageInfo.68"), this, CollapseExpand.Type.COLLAPSE_PARENT);
        collapseCurrentLevelAction = new CollapseExpand(Messages.getString("ImageInfo.69"), this, CollapseExpand.Type.COLLAPSE_CURRENT_LEVEL);
        collapseParentLevelAction = new CollapseExpand(Messages.getString("ImageInfo.70"), this, CollapseExpand.Type.COLLAPSE_PARENT_LEVEL);

        openMapAction = new Action(Messages.getString("ImageInfo.52")) {
            @Override
            public void run() {
                // Looks the map file up again at run time and disables the action if it can no
                // longer be found.
                IResource mapFile = MapLcfUtils.getMapFile(rootIISymbol);
                ImageInfoView.this.openMapAction.setEnabled(mapFile != null);
                if (mapFile != null)
                    Utils.openFileInEditor(mapFile);
            }
        };
        openMapAction.setToolTipText(Messages.getString("ImageInfo.53"));
        openMapAction.setImageDescriptor(Activator.getDefault().getImageDescriptor("img_open_map"));
        // Recomputed after each load by postProcessFileActions and on Project Explorer selection
        // or build events.
        openMapAction.setEnabled(MapLcfUtils.getMapFile(rootIISymbol) != null);

        openLcfAction = new Action(Messages.getString("ImageInfo.54")) {
            @Override
            public void run() {
                IResource lcfScript = MapLcfUtils.getLcfScript(rootIISymbol);
                ImageInfoView.this.openLcfAction.setEnabled(lcfScript != null);
                if (lcfScript != null)
                    Utils.openFileInEditor(lcfScript);
            }
        };
        openLcfAction.setToolTipText(Messages.getString("ImageInfo.55"));
        openLcfAction.setImageDescriptor(Activator.getDefault().getImageDescriptor("img_open_lcf"));
        openLcfAction.setEnabled(MapLcfUtils.getLcfScript(rootIISymbol) != null);

        gotoMainAction = new Action(Messages.getString("ImageInfo.107")) {
            @Override
            public void run() {
                // Searches the tree of the active tab: the call graph root on the call graph tab,
                // the memory root on either memory tab.
                if (tabsFolder.getSelection() == stackCallGraphContentsTab) {
                    searchAndOpenMainSymbol(rootCGSymbol);
                } else {
                    searchAndOpenMainSymbol(rootIISymbol);
                }
            }
        };
        gotoMainAction.setToolTipText(Messages.getString("ImageInfo.108"));
        gotoMainAction.setImageDescriptor(Activator.getDefault().getImageDescriptor("img_stack_goto_main"));
        gotoMainAction.setEnabled(false);

        updateProjectRelatedActionsEnablement();
    }

    /**
     * Takes the first node named exactly main, selects it through a synthetic tab Selection event
     * whose data carries the node, then opens it in the source view; nothing happens when no such
     * node exists.
     */
    private void searchAndOpenMainSymbol(AbstractBuildArtifactSymbol node) {
        node.search(bpredEqualName, "main").findFirst().ifPresent(p -> {
            // let the tab listener select the found symbol
            Event selectionEvent = new Event();
            selectionEvent.data = new AbstractBuildArtifactSymbol[] { p };
            tabsFolder.notifyListeners(SWT.Selection, selectionEvent);

            displaySymbolInSourceView(p);
        });
    }

    /**
     * Exact, case-sensitive name match used with search on the symbol trees.
     */
    BiPredicate<AbstractBuildArtifactSymbol, String> bpredEqualName = (node, string) -> {
        return node.getName().equals(string);
    };

    /**
     * Fills the view menu and the tree context menu with the same groups as the toolbar; the
     * collapse and expand submenus are added only for the context menu.
     */
    protected void fillMenuActions(IMenuManager manager, boolean isContextMenu) {
        manager.add(loadFromProjectRootAction);
        manager.add(browseAction);
        manager.add(reloadAction);
        manager.add(new Separator());

        manager.add(openMapAction);
        manager.add(openLcfAction);
        manager.add(gotoMainAction);
        manager.add(new Separator());

        manager.add(demangleAction);
        manager.add(rawBytesSizesAction);
        manager.add(selectForComparisonAction);
        manager.add(new Separator());
        manager.add(copySelectionAction);
        manager.add(new Separator());

        manager.add(newViewAction);
        manager.add(new Separator());

        // Expand/Collapse section
        fillCollapseExpandActions(manager, isContextMenu);
        manager.add(new Separator());
    }

    /**
     * Toolbar counterpart of fillMenuActions, without the collapse and expand entries.
     */
    protected void fillToolbarActions(IToolBarManager manager) {
        manager.add(loadFromProjectRootAction);
        manager.add(browseAction);
        manager.add(reloadAction);
        manager.add(new Separator());

        manager.add(openMapAction);
        manager.add(openLcfAction);
        manager.add(gotoMainAction);
        manager.add(new Separator());

        manager.add(demangleAction);
        manager.add(rawBytesSizesAction);
        manager.add(selectForComparisonAction);
        manager.add(new Separator());
        manager.add(copySelectionAction);
        manager.add(new Separator());
        manager.add(newViewAction);
    }

    /**
     * Builds the three tabs, each holding one tree, and installs a SelectionProviderMediator as
     * the site's selection provider so the workbench sees the selection of whichever tree is
     * active. Wrappers are added in tab order, and the first tab is selected at the end.
     */
    protected void createTabs(Composite parent) {
        SelectionProviderMediator selectionMediator = new SelectionProviderMediator();
        getSite().setSelectionProvider(selectionMediator);

        tabsFolder = new CTabFolder(parent, SWT.BORDER);

        // listen to selection in tabs
        tabSelectionListener = new TabSelectionListener();
        tabsFolder.addSelectionListener(tabSelectionListener);

        GridData gdFolder = new GridData(SWT.FILL, SWT.FILL, true, true);
        gdFolder.horizontalSpan = 3;
        tabsFolder.setLayoutData(gdFolder);

        tabsFolder.setBackground(imageInfoTabBackground);
        // Selected tabs get a two-color gradient with the change at 80 percent, drawn vertically.
        tabsFolder.setSelectionBackground(new Color[] { imageInfoTabGradient1, imageInfoTabGradient2 }, new int[] { 80 }, true);


        memUsageTabComposite = new Composite(tabsFolder, SWT.NONE);
        memContentsTabComposite = new Composite(tabsFolder, SWT.NONE);
        stackCallGraphContentsTabComposite = new Composite(tabsFolder, SWT.NONE);

        // Tab "Memory Regions" i.e. "Memory Usage"
        memUsageTab = createTab(tabsFolder, 0, Messages.getString("ImageInfo.27"), Messages.getString("ImageInfo.28"), memUsageTabComposite);
        memUsageTab.setData(Activator.SWTBOT_DEFAULT_KEY, "imageinfo.memUsageTab");
        TreeViewerWrapper memUsageTreeViewerWrapper = createSymbolsDataTree(memUsageTabComposite, new SymbolsContentProvider(), memUsageColumns, memUsageFilter, TableContentType.MEMORY_REGIONS);
        memUsageTreeViewerWrapper.getViewer().getControl().setData(Activator.SWTBOT_DEFAULT_KEY, "imageinfo.memUsageTree");
        // Filters are checked before an expand marker is shown, so a region whose children are all
        // filtered out shows none.
        memUsageTreeViewerWrapper.getViewer().setExpandPreCheckFilters(true);
        // Double-clicking a memory region switches to the contents tab and sends a synthetic
        // Selection event whose data holds the region, so TabSelectionListener selects it in that
        // tab.
        memUsageTreeViewerWrapper.getViewer().addDoubleClickListener(event -> {
            if (event.getSelection() instanceof ITreeSelection) {
                ITreeSelection treeSelection = (ITreeSelection) event.getSelection();
                Stream.of(treeSelection.toArray()).map(sym -> (AbstractBuildArtifactSymbol) sym).filter(sym -> sym.hasType("memory region")).findFirst().ifPresent(sym -> {
                    tabsFolder.setSelection(memContentsTab);

                    // emulate the event

                    Event selectionEvent = new Event();
                    selectionEvent.data = new AbstractBuildArtifactSymbol[] { sym };
                    tabsFolder.notifyListeners(SWT.Selection, selectionEvent);
                });
            }
        });
        treeViewerWrappers.add(memUsageTreeViewerWrapper);

        // Tab "Memory Details" i.e. "Memory Contents"
        memContentsTab = createTab(tabsFolder, 1, Messages.getString("ImageInfo.29"), Messages.getString("ImageInfo.30"), memContentsTabComposite);
        memContentsTab.setData(Activator.SWTBOT_DEFAULT_KEY, "imageinfo.memContentTab");

        TreeViewerWrapper memContentsTreeViewerWrapper = createSymbolsDataTree(memContentsTabComposite, new SymbolsContentProvider(), allSymbolsColumns, memContentsFilter, TableContentType.MEMORY_DETAILS);
        // Double-click opens each selected symbol typed as function, object or with an empty type
        // in the source view; other selected symbols are ignored.
        memContentsTreeViewerWrapper.getViewer().addDoubleClickListener(event -> {
            if (event.getSelection() instanceof ITreeSelection) {
                ITreeSelection treeSelection = (ITreeSelection) event.getSelection();
                Stream.of(treeSelection.toArray()).map(sym -> (AbstractBuildArtifactSymbol) sym).filter(sym -> sym.hasType("function") || sym.hasType("object") || sym.hasType("")).forEach(sym -> {
                    displaySymbolInSourceView(sym);
                });
            }
        });
        memContentsTreeViewerWrapper.getViewer().getControl().setData(Activator.SWTBOT_DEFAULT_KEY, "imageinfo.memContentTree");
        // Selection changes recompute which collapse and expand actions apply to this tree.
        memContentsTreeViewerWrapper.getViewer().addSelectionChangedListener(event -> updateCollapseExpandActionsForSelection(memContentsTreeViewerWrapper));
        treeViewerWrappers.add(memContentsTreeViewerWrapper);

        // Tab "Call Graph" i.e. "Stack Call Graph"
        stackCallGraphContentsTab = createTab(tabsFolder, 2, Messages.getString("ImageInfo.76"), Messages.getString("ImageInfo.77"), stackCallGraphContentsTabComposite);
        stackCallGraphContentsTab.setData(Activator.SWTBOT_DEFAULT_KEY, "imageinfo.callGraphTab");
        TreeViewerWrapper callGraphTreeViewerWrapper = createSymbolsDataTree(stackCallGraphContentsTabComposite, new SymbolsContentProvider(), callGraphSymbolsColumns, graphContentsFilter, TableContentType.CALL_GRAPH);
        // Double-click opens the first selected call graph node at its recorded source location.
        callGraphTreeViewerWrapper.getViewer().addDoubleClickListener(event -> {
            IStructuredSelection selection = (IStructuredSelection) event.getSelection();
            CallGraphNode node = (CallGraphNode) selection.getFirstElement();
            if (node instanceof CallGraphNode) {
                displaySymbolInSourceView(node);
            }
        });
        callGraphTreeViewerWrapper.getViewer().getControl().setData(Activator.SWTBOT_DEFAULT_KEY, "imageinfo.callGraphTree");
        callGraphTreeViewerWrapper.getViewer().addSelectionChangedListener(event -> updateCollapseExpandActionsForSelection(callGraphTreeViewerWrapper));
        treeViewerWrappers.add(callGraphTreeViewerWrapper);

        // make sure we have the first tab activated
        tabsFolder.setSelection(0);
        selectionMediator.setActiveSelectionProvider(treeViewerWrappers.get(0).getViewer());
    }

    /**
     * Hides the regions tab when the memory root has no memory region child with children of its
     * own, and recreates it at index 0 with the same composite, selecting it, when such a region
     * appears again.
     */
    private void refreshMemUsageTabEnablement() {
        boolean showMemUsageTab = false;

        if (rootIISymbol != null)
            for (AbstractBuildArtifactSymbol sym : rootIISymbol.getChildren()) {
                if (sym.hasType("memory region") && !sym.getChildren().isEmpty()) {
                    showMemUsageTab = true;
                    break;
                }
            }

        if (!showMemUsageTab && memUsageTab != null) {
            memUsageTab.dispose();
            memUsageTab = null;
        } else if (showMemUsageTab && memUsageTab == null) {
            memUsageTab = createTab(tabsFolder, 0, Messages.getString("ImageInfo.27"), Messages.getString("ImageInfo.28"), memUsageTabComposite);
            tabsFolder.setSelection(0);
        }
    }

    /**
     * Derives the owning project from the path through Activator.
     */
    public void processFile(String filePath) {
        processFile(filePath, Activator.getProject(filePath));
    }


    /**
     * Parses and shows the given file in a background job.
     *
     * @param filePath
     *            Image to show
     * @param project
     *            relevant project if any
     */
    public void processFile(String filePath, IProject project) {
        // Parsing is asynchronous; currentProject is updated right after scheduling, before the
        // job has finished.
        BuildArtifactParserJob artifactParser = new BuildArtifactParserJob(filePath, project);
        artifactParser.schedule();
        currentProject = project;
    }

    /**
     * Spreads several files over views: the first goes to this view, the next ones to other
     * visible views, one each, and any left over to newly opened views. For example, with three
     * files and one other visible view, file 0 loads here, file 1 in that view and file 2 in a new
     * view. An empty list loads nothing.
     */
    public void processFiles(List<String> filePaths) {
        List<ImageInfoView> imageInfoViews = ImageInfoView.getVisibleViews();
        int fileIndx = 0;

        if (!filePaths.isEmpty()) {
            fileIndx = 0;
            this.processFile(filePaths.get(fileIndx));
            // getVisibleViews returns a fresh list, so removing this view only keeps it from
            // receiving a second file.
            imageInfoViews.remove(this);
        }
        for (fileIndx = 1; fileIndx < filePaths.size() && !imageInfoViews.isEmpty(); fileIndx++) {
            imageInfoViews.get(0).processFile(filePaths.get(fileIndx));
            imageInfoViews.remove(0);
        }
        for (; fileIndx < filePaths.size(); fileIndx++) {
            ImageInfoView newInstance = ImageInfoView.newView();

            newInstance.processFile(filePaths.get(fileIndx));
        }
    }

    /**
     * Factory hooks for column label providers; the casts require the column type to belong to the
     * matching column enum.
     */
    protected AbstractSymbolsColumnLabelProvider getImageInfoNewProvider(CommonSymbolsTableColumn.ISymbolsTableColumnType type) {
        return new MemoryInfoSymbolsColumnLabelProvider((MemoryInfoSymbolsTableColumn.SymbolsTableColumnType) type);
    }

    protected AbstractSymbolsColumnLabelProvider getCallGraphNewProvider(CommonSymbolsTableColumn.ISymbolsTableColumnType type) {
        return new CallGraphSymbolsColumnLabelProvider((CallGraphSymbolsTableColumn.SymbolsTableColumnType) type);
    }

    /**
     * Applies the search box text to all three name filters and records it for the active tab, so
     * a later tab switch can tell whether that tab needs a new search.
     */
    protected void searchTermChanged(String text) {
        symbolsFilterByName_memUsage.setSearchPattern(searchTermText.getText());
        symbolsFilterByName_memContents.setSearchPattern(searchTermText.getText());
        symbolsFilterByName_callGraph.setSearchPattern(searchTermText.getText());

        tabSelectionListener.searchTermChanged(tabsFolder.getSelectionIndex(), searchTermText.getText());
    }

    /** Return the elements matched by the search filter of the tree, limited to MAX_ELEMENTS_AFTER_SEARCH **/
    protected List<Object> getSearchedElements(TreeViewer treeViewer) {
        // Takes the matches of whichever name filter is installed on the viewer; a viewer with
        // none returns an empty list. With 150 matches, indices 99 to 148 are cleared, leaving the
        // first 99 and the last one, 100 in all.
        List<Object> elements = new ArrayList<>();

        if (ViewerFiltersImageExtension.containsFilter(treeViewer.getFilters(), symbolsFilterByName_memUsage))
            elements = symbolsFilterByName_memUsage.getMatchedElements();
        else if (ViewerFiltersImageExtension.containsFilter(treeViewer.getFilters(), symbolsFilterByName_memContents)) {
            elements = symbolsFilterByName_memContents.getMatchedElements();
        } else if (ViewerFilters.containsFilter(treeViewer.getFilters(), symbolsFilterByName_callGraph)) {
            elements = symbolsFilterByName_callGraph.getMatchedElements();
        }

        if (elements.size() > MAX_ELEMENTS_AFTER_SEARCH) {
            elements.subList(MAX_ELEMENTS_AFTER_SEARCH - 1, elements.size() - 1).clear();
            warnReducedSearch = true;
        }
        return elements;
    }

    /**
     * Pushes the stored toggle states into the name filters and records the visible toggle state
     * for the active tab.
     */
    protected void updateFilteringMode() {
        symbolsFilterByName_memUsage.setFilterMode(this.filterButtonII);
        symbolsFilterByName_memContents.setFilterMode(this.filterButtonII);
        symbolsFilterByName_callGraph.setFilterMode(this.filterButtonCG);

        tabSelectionListener.filteringModeChanged(tabsFolder.getSelectionIndex(), this.filterButton.getSelection());
    }

    /** Returns a column data sorter */
    protected AbstractSymbolsColumnSorter getNewImageInfoSymbolsColumnSorter(TreeViewer treeViewer, TreeViewerColumn treeViewColumn, int index) {
        // createSymbolsDataTree discards the returned sorter object.
        return new MemoryInfoSymbolsColumnSorter(treeViewer, treeViewColumn, index);
    }

    protected AbstractSymbolsColumnSorter getNewCallGraphSymbolsColumnSorter(TreeViewer treeViewer, TreeViewerColumn treeViewColumn, int index) {
        return new CallGraphSymbolsColumnSorter(treeViewer, treeViewColumn, index);
    }

    /**
     * Builds the sum text for a selection of two or more elements; the class of the first element
     * picks the format. Memory symbols add their sizes, skipping -1, while call graph nodes add
     * only positive local and full costs. For example, sizes 16 and -1 give a total of 16, shown
     * as 16 and 0x10.
     */
    protected String computeSumLabel(Object[] selectedSymbols) {
        TableContentType dataType = TableContentType.MEMORY_DETAILS;

        if (selectedSymbols != null && selectedSymbols.length > 0) {
            if (selectedSymbols[0] instanceof CallGraphNode)
                dataType = TableContentType.CALL_GRAPH;
            else if (selectedSymbols[0] instanceof BuildArtifactSymbol)
                dataType = TableContentType.MEMORY_DETAILS;
        }

        long sumLocal = 0;
        long sumFull = 0;

        for (Object sym : selectedSymbols) {
            if (sym instanceof BuildArtifactSymbol) {
                long size = ((BuildArtifactSymbol) sym).getSize();
                sumFull += size != -1L ? size : 0;
            } else if (sym instanceof CallGraphNode) {
                if (((CallGraphNode) sym).getLocalCost() > 0)
                    sumLocal += ((CallGraphNode) sym).getLocalCost();
                if (((CallGraphNode) sym).getFullCost() > 0)
                    sumFull += ((CallGraphNode) sym).getFullCost();
            }
        }

        String sumLabel = null;

        if (dataType == TableContentType.MEMORY_DETAILS) {
            sumLabel = MessageFormat.format(Messages.getString("ImageInfo.65"), selectedSymbols.length, MessageFormat.format(Messages.getString("ImageInfo.63"), sumFull, String.format("0x%x", sumFull), AbstractBuildArtifactSymbol.getFormattedSize(sumFull)));
        } else if (dataType == TableContentType.CALL_GRAPH) {
            String SumInfo = MessageFormat.format(Messages.getString("ImageInfo.98"), sumLocal, AbstractBuildArtifactSymbol.getFormattedSize(sumLocal), sumFull,
                    AbstractBuildArtifactSymbol.getFormattedSize(sumFull));
            sumLabel = MessageFormat.format(Messages.getString("ImageInfo.65"), selectedSymbols.length, SumInfo);
        }

        // A trimmed search result is reported once, as a prefix on the next label computed.
        if (warnReducedSearch) {
            sumLabel = Messages.getString("ImageInfo.101").concat(" ").concat(sumLabel);
            warnReducedSearch = false;
        }

        return sumLabel;
    }

    /**
     * Memory trees whose longest path is 4 or more open two levels on input, shallower ones open
     * none; the call graph tree's auto-expand level is never changed here.
     */
    private void configureAutoExpandLevel(TreeViewerWrapper treeViewerWrapper, AbstractBuildArtifactSymbol rootSymbol) {
        if (rootSymbol != null && treeViewerWrapper.contentType != TableContentType.CALL_GRAPH) {
            int longestPath = AbstractBuildArtifactSymbol.findLongestPath(rootSymbol);
            if (longestPath >= 4)
                treeViewerWrapper.getViewer().setAutoExpandLevel(2);
            else
                treeViewerWrapper.getViewer().setAutoExpandLevel(0);
        }
    }

    /**
     * Creates a multi-select tree with one column per descriptor, each given a label provider,
     * sorter and weight chosen by content type, installs the filters and keeps the copy action and
     * sum label in step with the selection.
     */
    protected TreeViewerWrapper createSymbolsDataTree(Composite parent, SymbolsContentProvider contentProvider, CommonSymbolsTableColumn[] columns, ViewerFilter[] filters,
            TableContentType contentType) {
        // Create the Tree
        TreeViewer treeViewer = new TreeViewer(parent, SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL | SWT.FULL_SELECTION);
        TreeViewerWrapper treeViewerWrapper = new TreeViewerWrapper(treeViewer, contentType);
        treeViewer.setContentProvider(contentProvider);

        // Hash lookup speeds up mapping elements to tree items and relies on elements having
        // consistent equals and hashCode.
        treeViewer.setUseHashlookup(true);
        // The view site serves as input until setInputData installs a root symbol.
        treeViewer.setInput(getViewSite());

        // Enables per-cell tooltips supplied by the column label providers.
        ColumnViewerToolTipSupport.enableFor(treeViewer);

        // Layout the columns
        TreeColumnLayout layout = new TreeColumnLayout();
        // TreeColumnLayout is set on the parent composite itself, so each tab composite holds only
        // this tree.
        parent.setLayout(layout);

        // Setup the columns
        final Tree tree = treeViewer.getTree();
        for (CommonSymbolsTableColumn element : columns) {
            TreeViewerColumn treeViewColumn = new TreeViewerColumn(treeViewer, SWT.LEFT);
            final TreeColumn treeColumn = treeViewColumn.getColumn();

            treeColumn.setText(element.header);
            treeColumn.setToolTipText(element.tooltip);
            treeColumn.setResizable(true);
            treeColumn.setMoveable(true);

            if (contentType == TableContentType.MEMORY_DETAILS || contentType == TableContentType.MEMORY_REGIONS) {
                treeViewColumn.setLabelProvider(getImageInfoNewProvider(element.type));
                getNewImageInfoSymbolsColumnSorter(treeViewer, treeViewColumn, element.type.getIndex());
            } else if (contentType == TableContentType.CALL_GRAPH) {
                // Widens the comment column; this changes the descriptor in
                // callGraphSymbolsColumns, which is built once per view.
                if (element.type == CallGraphSymbolsTableColumn.SymbolsTableColumnType.COMMENT)
                    element.weight = 30;
                treeViewColumn.setLabelProvider(getCallGraphNewProvider(element.type));
                getNewCallGraphSymbolsColumnSorter(treeViewer, treeViewColumn, element.type.getIndex());
            }
            // The weight also serves as the column's minimum width in pixels.
            layout.setColumnData(treeColumn, new ColumnWeightData(element.weight, element.weight, true));
        }
        tree.setLinesVisible(true);
        tree.setHeaderVisible(true);

        if (filters != null) {
            treeViewer.setFilters(filters);
        }

        // Cell painting beyond the label providers is done by SymbolsColumnPaintListener.
        treeViewer.getControl().addListener(SWT.PaintItem, new SymbolsColumnPaintListener());

        treeViewer.addSelectionChangedListener(new ISelectionChangedListener() {
            public void selectionChanged(SelectionChangedEvent event) {
                // Copy is enabled only for non-empty selections, and the sum label follows every
                // selection change.
                copySelectionAction.setEnabled(!event.getSelection().isEmpty());
                updateSumLabelForSelection(event.getSelection());
            }
        });

        // Refreshes copy enablement on focus, since one copy action is shared by all trees.
        treeViewer.getControl().addFocusListener(new FocusAdapter() {
            @Override
            public void focusGained(FocusEvent e) {
                copySelectionAction.setEnabled(!treeViewer.getSelection().isEmpty());
            }
        });

        return treeViewerWrapper;
    }

    /***************************************************************************
     *
     * Sets the tree viewer input. Updates the data in the table.
     *
     **************************************************************************/
    public void setInputData(AbstractBuildArtifactSymbol rootIISymbol, AbstractBuildArtifactSymbol rootCGSymbol) {
        // Hands each live tree its root by content type before storing the roots in fields; tab
        // caches are cleared so the next tab switch reruns search, and a non-empty search is
        // reapplied after 10 ms.
        for (TreeViewerWrapper treeViewerWrapper : treeViewerWrappers) {
            Control treeControl = treeViewerWrapper.getViewer().getControl();
            if (treeControl != null && !treeControl.isDisposed()) {
                if (treeViewerWrapper.contentType == TableContentType.MEMORY_DETAILS || treeViewerWrapper.contentType == TableContentType.MEMORY_REGIONS) {
                    configureAutoExpandLevel(treeViewerWrapper, rootIISymbol);
                    treeViewerWrapper.getViewer().setInput(rootIISymbol);
                } else if (treeViewerWrapper.contentType == TableContentType.CALL_GRAPH) {
                    configureAutoExpandLevel(treeViewerWrapper, rootCGSymbol);
                    treeViewerWrapper.getViewer().setInput(rootCGSymbol);
                }
            }
        }

        tabSelectionListener.inputChanged();

        if (!searchTermText.getText().isEmpty())
            scheduleSearchTermUpdate(10, true);

        // The fields are updated last, so code run from setInput above still sees the previous
        // roots.
        this.rootIISymbol = rootIISymbol;
        this.rootCGSymbol = rootCGSymbol;
    }

    /*
     * All actions which are done after the data has been loaded
     */
    protected void postProcessFileActions(String filePath) {
        // Clears the status line; runs after setInputData, so the fields already hold the new
        // roots.
        Reporter.statusMessage(null, true); // No status

        String formattedFilePath = null;
        fileLabelWarning = "";

        // Load counts as successful when either tree has children; the label then shows the
        // formatted path plus the file's modification time in the default locale, or just the path
        // if the time can't be read.
        if ((rootIISymbol != null && !rootIISymbol.getChildren().isEmpty()) || (rootCGSymbol != null && !rootCGSymbol.getChildren().isEmpty())) {
            formattedFilePath = Activator.getFormattedFilePath(filePath);
            String fileLabel = formattedFilePath;

            try {
                FileTime fileTime = Files.getLastModifiedTime(new File(filePath).toPath());
                DateFormat dateFormat = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM, Locale.getDefault());
                fileLabel = fileLabel + " - " + dateFormat.format(fileTime.toMillis());
            } catch (IOException | IllegalArgumentException e) {
            }

            updateFileLabel(fileLabel);
        } else {
            // Otherwise the label shows an error message, which also becomes the view's title
            // tooltip.
            String errMessage = formattedFilePath = MessageFormat.format(Messages.getString("ImageInfo.38"), Activator.getFormattedFilePath(filePath));

            updateFileLabel(errMessage);
        }
        // set the tooltip on the view, too
        setTitleToolTip(formattedFilePath);

        // adapt the buttons
        this.openMapAction.setEnabled(MapLcfUtils.getMapFile(rootIISymbol) != null);
        this.openLcfAction.setEnabled(MapLcfUtils.getLcfScript(rootIISymbol) != null);
        this.gotoMainAction.setEnabled(Optional.ofNullable(rootIISymbol).map(t -> t.search(bpredEqualName, "main").count() != 0).orElse(false));
        this.reloadAction.setEnabled(rootIISymbol != null);
        this.selectForComparisonAction.setEnabled(rootIISymbol != null);

        // Runs last, so the regions tab is shown or hidden for the new data.
        refreshMemUsageTabEnablement();
    }

    // view opening & multiple view handling

    public static ImageInfoView showView() {
        // Opens or activates a view: the primary instance when none is visible, otherwise the
        // first visible one by its secondary id. Returns null when there is no active window or
        // page, or the view can't be created.
        IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
        if (window != null) {
            IWorkbenchPage page = window.getActivePage();
            if (page != null) {
                try {
                    List<ImageInfoView> visibleViews = getVisibleViews();
                    if (visibleViews.size() == 0)

                        return (ImageInfoView) page.showView(ImageInfoView.ID, null, IWorkbenchPage.VIEW_ACTIVATE);
                    else
                        return (ImageInfoView) page.showView(ImageInfoView.ID, visibleViews.get(0).getViewInstanceId(), IWorkbenchPage.VIEW_ACTIVATE);
                } catch (PartInitException e) {
                    // Ignore it
                }
            }
        }

        return null;
    }

    /**
     * Opens a new instance under a fresh secondary id and makes it visible without activating it;
     * returns null on the same failures as showView.
     */
    public static ImageInfoView newView() {
        IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
        if (window != null) {
            IWorkbenchPage page = window.getActivePage();
            if (page != null) {
                try {

                    // The counter is pre-incremented, so every call asks for an id larger than any
                    // this method used before.
                    ImageInfoView view = (ImageInfoView) page.showView(ImageInfoView.ID, Integer.toString(++currentViewCount), IWorkbenchPage.VIEW_VISIBLE);
                    view.setViewInstanceId(Integer.toString(currentViewCount)); // set this for a new instance.
                    return view;
                } catch (PartInitException e) {
                    // Ignore it
                }
            }
        }

        return null;
    }

    /**
     * Collects the instances of this view on the active page that have already been created;
     * references whose view is not instantiated are skipped. Returns an empty list when there is
     * no active window or page.
     */
    public static List<ImageInfoView> getVisibleViews() {
        List<ImageInfoView> instances = new ArrayList<ImageInfoView>();

        IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
        if (window != null) {
            IWorkbenchPage page = window.getActivePage();
            if (page != null) {
                for (IViewReference viewReference : page.getViewReferences()) {
                    if (viewReference.getId().equals(ImageInfoView.ID) && viewReference.getView(false) != null) {
                        instances.add((ImageInfoView) viewReference.getView(false));
                    }
                }
                return instances;
            }
        }

        return instances;
    }

    protected String getViewInstanceId() {
        return viewInstanceId;
    }

    protected void setViewInstanceId(String viewInstanceId) {
        this.viewInstanceId = viewInstanceId;
    }

    /**
     * Walks post-change deltas; any change to a C, C++, assembly or header file inside
     * currentProject sets the out-of-date warning on the file label.
     */
    private class ResourceChangeReporter implements IResourceChangeListener, IResourceDeltaVisitor {

        public void resourceChanged(IResourceChangeEvent event) {
            IResourceDelta delta;

            switch (event.getType()) {
            case IResourceChangeEvent.POST_CHANGE:
                delta = event.getDelta();
                try {
                    // A CoreException while visiting is ignored, leaving the label unchanged.
                    delta.accept(this);
                } catch (CoreException e) {
                }
                break;

            default:
                break;
            }
        }

        @Override
        public boolean visit(IResourceDelta delta) throws CoreException {
            IResource resource = delta.getResource();

            // Only files are checked; returning true keeps the visit descending into folders.
            if (resource instanceof IFile) {
                IFile file = (IFile) resource;
                IProject prj = file.getProject();
                if (prj != null && prj.equals(currentProject)) {
                    String fileExtension = file.getFileExtension();
                    // Files without an extension are skipped but the walk continues.
                    if (fileExtension == null)
                        return true;
                    if (fileExtension.equalsIgnoreCase("c") || fileExtension.equalsIgnoreCase("h") || fileExtension.equalsIgnoreCase("s") || fileExtension.equalsIgnoreCase("cpp")
                            || fileExtension.equalsIgnoreCase("hpp")) {
                        // Delta visits run off the UI thread, so the label update goes through
                        // asyncExec.
                        Display.getDefault().asyncExec(new Runnable() {
                            @Override
                            public void run() {
                                fileLabelWarning = Messages.getString("ImageInfo.99");
                                updateFileLabelWarning();
                            }
                        });
                    }
                }
            }

            return true;
        }

    }

    /**
     * Reacts to tab switches and emulated selection events by pointing the selection mediator and
     * filter toggle at the visible tree and rerunning search only when needed. mapSearchedStr and
     * mapFilteringMode hold, per tab index, the search text and filter mode last applied;
     * mapTabUsage remembers which content types were already reported to analytics for the current
     * file.
     */
    private class TabSelectionListener extends SelectionAdapter {

        Map<Integer, String> mapSearchedStr = new HashMap<>();
        Map<Integer, Boolean> mapFilteringMode = new HashMap<>();
        Map<TableContentType, Boolean> mapTabUsage = initTabUsageMap();

        public void searchTermChanged(int tabIndex, String searchTerm) {
            mapSearchedStr.put(tabIndex, searchTerm);
        }

        public void filteringModeChanged(int tabIndex, boolean filteringMode) {
            mapFilteringMode.put(tabIndex, filteringMode);
        }

        /**
         * New input invalidates what each tab last applied, forcing a fresh search on the next
         * switch.
         */
        public void inputChanged() {
            mapSearchedStr.clear();
            mapFilteringMode.clear();
        }

        @Override
        public void widgetSelected(SelectionEvent event) {
            // Only the visible tree, the one on the selected tab, is handled.
            for (TreeViewerWrapper treeViewerWrapper : treeViewerWrappers) {
                if (!treeViewerWrapper.getViewer().getControl().isVisible())
                    continue;

                Boolean filteringState = filterButtonII;
                if (tabsFolder.getSelection() == stackCallGraphContentsTab) {
                    filteringState = filterButtonCG;
                }
                filterButton.setSelection(filteringState);

                SelectionProviderMediator selectionMediator = (SelectionProviderMediator) getSite().getSelectionProvider();
                selectionMediator.setActiveSelectionProvider(treeViewerWrapper.getViewer());
                updateSumLabelForSelection(treeViewerWrapper.getViewer().getSelection());
                updateFileLabelWarning();

                // Emulated events carry the symbols to select in their data; real tab clicks carry
                // none.
                AbstractBuildArtifactSymbol[] symbolsToSelect = event.data instanceof AbstractBuildArtifactSymbol[] ? (AbstractBuildArtifactSymbol[]) event.data : null;

                int selectedTab = tabsFolder.getSelectionIndex();
                // Search runs after 50 ms only if the text or filter mode differs from what this
                // tab last applied, or symbols must be selected; switching back to a tab already
                // searched with the same text and mode skips the refresh.
                if (!searchTermText.getText().equals(mapSearchedStr.get(selectedTab)) || !filteringState.equals(mapFilteringMode.get(selectedTab)) || symbolsToSelect != null) {
                    scheduleSearchTermUpdateWithSelection(50, true, symbolsToSelect);
                }
                // Records this tab's state whether or not a search was scheduled.
                searchTermChanged(selectedTab, searchTermText.getText());
                filteringModeChanged(selectedTab, filteringState);
            }
            doTabsAnalytics(false);
        }

        /**
         * Reports each content type at most once per file, the record being reset after each
         * parse; nothing is reported with no data loaded or no visible tree.
         */
        private void doTabsAnalytics(boolean resetTabsUsage) {
            if (resetTabsUsage) {
                mapTabUsage = initTabUsageMap();
            }
            if (rootIISymbol == null && rootCGSymbol == null) {
                return;
            }
            TreeViewerWrapper visibleTree = getVisibleTree();
            if (visibleTree == null) {
                return;
            }
            TableContentType dataType = visibleTree.getContentType();
            if (mapTabUsage.getOrDefault(dataType, false).booleanValue()) {
                return;
            }
            TargetConfig targetConfig = currentProject == null ? null : TargetConfigDatabase.getDefault().findTargetConfig(currentProject.getName());
            doAnalytics("action.image.info.tab.used", targetConfig, dataType.name()); //$NON-NLS-1$
            mapTabUsage.put(dataType, true);
        }

        /**
         * Map with every content type set to false.
         */
        private Map<TableContentType, Boolean> initTabUsageMap() {
            return Arrays.stream(TableContentType.values()).collect(Collectors.toMap(tabType -> tabType, tabType -> false));
        }

    }

    /**
     * One context menu manager is shared by all three trees and refilled on every show, because
     * setRemoveAllWhenShown empties it, so its entries can follow the current tab.
     */
    protected void hookContextMenu() {
        MenuManager menuManager = new MenuManager("#PopupMenuForTrees"); //$NON-NLS-1$
        menuManager.setRemoveAllWhenShown(true);
        menuManager.addMenuListener(new IMenuListener() {
            public void menuAboutToShow(IMenuManager manager) {
                fillMenuActions(manager, true);
            }
        });

        for (TreeViewerWrapper viewerWrapper : treeViewerWrappers) {
            Menu menu = menuManager.createContextMenu(viewerWrapper.getViewer().getControl());
            viewerWrapper.getViewer().getControl().setMenu(menu);
        }
    }

    protected void hookMenu() {
        IMenuManager menuManager = getViewSite().getActionBars().getMenuManager();
        fillMenuActions(menuManager, false);
    }

    /**
     * Inserts the tab at the given index and shows the composite as its content.
     */
    protected CTabItem createTab(CTabFolder tabFolder, int index, String text, String tooltip, Composite control) {
        CTabItem tab;
        tab = new CTabItem(tabFolder, 128, index);
        tab.setText(text);
        tab.setToolTipText(tooltip);
        tab.setControl(control);
        return tab;
    }

    @Override
    public void setFocus() {
        // Focuses the regions tree, the first wrapper, whichever tab is selected.
        if (treeViewerWrappers.size() > 0)
            treeViewerWrappers.get(0).getViewer().getControl().setFocus();
    }

    /**
     * Maps the selected tab back to its content type; null if the selection matches no known tab.
     */
    private TableContentType getActiveContentType() {
        if (tabsFolder.getSelection() == memUsageTab)
            return TableContentType.MEMORY_REGIONS;
        else if (tabsFolder.getSelection() == memContentsTab)
            return TableContentType.MEMORY_DETAILS;
        else if (tabsFolder.getSelection() == stackCallGraphContentsTab)
            return TableContentType.CALL_GRAPH;
        else
            return null;
    }

    /**
     * Looks for another visible view whose compare action is checked; when found, both are
     * unchecked and their roots for their active tabs are compared, the other view on the left. If
     * none is checked, this view's action stays checked, waiting for a partner. A tree over
     * MAX_ELEMENTS_TEXT_COMPARE elements brings a warning and ends the loop.
     */
    void compareSymbolsHierarchies() {
        List<ImageInfoView> imageInfoViews = getVisibleViews();

        for (ImageInfoView imageInfoView : imageInfoViews) {
            if (imageInfoView != this && imageInfoView.selectForComparisonAction.isChecked()) {
                TableContentType firstDataType = imageInfoView.getActiveContentType();
                TableContentType secondDataType = getActiveContentType();

                AbstractBuildArtifactSymbol leftSymbol = null;
                AbstractBuildArtifactSymbol rightSymbol = null;

                if (firstDataType == TableContentType.MEMORY_DETAILS || firstDataType == TableContentType.MEMORY_REGIONS)
                    leftSymbol = imageInfoView.rootIISymbol;
                else if (firstDataType == TableContentType.CALL_GRAPH)
                    leftSymbol = imageInfoView.rootCGSymbol;

                if (secondDataType == TableContentType.MEMORY_DETAILS || secondDataType == TableContentType.MEMORY_REGIONS)
                    rightSymbol = rootIISymbol;
                else if (secondDataType == TableContentType.CALL_GRAPH)
                    rightSymbol = rootCGSymbol;

                // Both checks are cleared before the size check, so an oversized pair still resets
                // the actions.
                imageInfoView.selectForComparisonAction.setChecked(false);
                selectForComparisonAction.setChecked(false);

                if (leftSymbol != null && rightSymbol != null) {
                    if (AbstractBuildArtifactSymbol.getNumberOfElements(leftSymbol) > MAX_ELEMENTS_TEXT_COMPARE || AbstractBuildArtifactSymbol.getNumberOfElements(rightSymbol) > MAX_ELEMENTS_TEXT_COMPARE) {
                        MessageDialog.openWarning(Display.getCurrent().getActiveShell(), com.ralvelor.mcuxpresso.addons.imageinfo.Messages.getString("ImageInfo.102"),
                                MessageFormat.format(com.ralvelor.mcuxpresso.addons.imageinfo.Messages.getString("ImageInfo.103"), MAX_ELEMENTS_TEXT_COMPARE));
                        break;
                    }

                    CompareUtils.compare(leftSymbol, rightSymbol);
                }
            }
        }
    }

    /**
     * Loads the project's build artifact when BuildUtils finds one; otherwise nothing happens.
     */
    public void processFileFromProject(IProject project) {
        Optional.ofNullable(BuildUtils.getBuildArtifactFromProject(project)).ifPresent(filePath -> processFile(filePath.toOSString(), project));
    }

    /**
     * Same, for the artifact of a given build configuration.
     */
    public void processFileFromProject(IProject project, IConfiguration buildConfig) {
        Optional.ofNullable(BuildUtils.getBuildArtifactFromBuildConfig(project, buildConfig)).ifPresent(filePath -> processFile(filePath.toOSString(), project));
    }

    /**
     * First tree whose control is visible, which is the one on the selected tab; null if none is
     * visible.
     */
    public TreeViewerWrapper getVisibleTree() {
        return treeViewerWrappers.stream().filter(wrapper -> wrapper.getViewer().getControl().isVisible()).findFirst().orElse(null);
    }

    /**
     * Only for the context menu, and not on the regions tab. The collapse submenu is built once;
     * the expand submenu is rebuilt each time because expand-all is left out on the call graph
     * tab.
     */
    protected void fillCollapseExpandActions(IMenuManager manager, boolean isContextMenu) {
        if (isContextMenu) {
            if (subMenuManagerCollapse == null) {
                subMenuManagerCollapse = new MenuManager(Messages.getString("ImageInfo.66"));
                subMenuManagerCollapse.setImageDescriptor(Activator.getDefault().getImageDescriptor("img_collapse"));
                subMenuManagerCollapse.add(collapseAllAction);
                subMenuManagerCollapse.add(collapseParentAction);
                subMenuManagerCollapse.add(collapseCurrentLevelAction);
                subMenuManagerCollapse.add(collapseParentLevelAction);
            }

            if (subMenuManagerExpand == null) {
                subMenuManagerExpand = new MenuManager(Messages.getString("ImageInfo.71"));
                subMenuManagerExpand.setImageDescriptor(Activator.getDefault().getImageDescriptor("img_expand"));
            }

            subMenuManagerExpand.removeAll();
            if (tabsFolder.getSelection() != stackCallGraphContentsTab) {
                subMenuManagerExpand.add(expandAllAction);
            }
            subMenuManagerExpand.add(expandCurrentLevelAction);

            if (tabsFolder.getSelection() != memUsageTab) {
                manager.add(subMenuManagerCollapse);
                manager.add(subMenuManagerExpand);
            }
        }
    }

    /**
     * Collapse-all is enabled when anything is expanded; expand-all and expand-current-level are
     * always enabled.
     */
    private void updateCollapseExpandActionsForSelection(TreeViewerWrapper treeViewerWrapper) {
        TreePath[] expandedPaths = treeViewerWrapper.getViewer().getExpandedTreePaths();

        collapseAllAction.setEnabled(expandedPaths != null && expandedPaths.length > 0);
        expandAllAction.setEnabled(true);

        collapseParentAction.setEnabled(false);
        collapseParentLevelAction.setEnabled(false);

        TreePath[] selectedPaths = treeViewerWrapper.getViewer().getStructuredSelection().getPaths();

        // Parent actions need a selected element that is not top-level: a path of two or more
        // segments has a parent path that itself has a parent path, the empty one.
        for (TreePath treePath : selectedPaths) {
            if (treePath.getParentPath() != null && treePath.getParentPath().getParentPath() != null) {
                collapseParentAction.setEnabled(true);
                collapseParentLevelAction.setEnabled(true);
                break;
            }
        }

        collapseCurrentLevelAction.setEnabled(false);
        // For a single selected path of 3 segments minPath becomes 2, so any expanded path of 3 or
        // more segments enables collapse-current-level; with no selection minPath stays
        // Integer.MAX_VALUE and the action stays disabled.
        int minPath = Integer.MAX_VALUE;
        for (TreePath selectedTreePath : selectedPaths) {
            if (selectedTreePath.getSegmentCount() < minPath) {
                minPath = selectedTreePath.getSegmentCount() - 1;
            }
        }
        for (TreePath treePath : expandedPaths) {
            if (treePath.getSegmentCount() > minPath) {
                collapseCurrentLevelAction.setEnabled(true);
                break;
            }
        }
        expandCurrentLevelAction.setEnabled(true);
    }

    /**
     * Shows the sum only for tree selections of two or more elements; otherwise clears the label,
     * relayouting only when it held text.
     */
    protected void updateSumLabelForSelection(ISelection selection) {
        if (!selection.isEmpty() && selection instanceof ITreeSelection) {
            ITreeSelection treeSelection = (ITreeSelection) selection;

            Object[] selectedSymbols = treeSelection.toArray();
            if (selectedSymbols.length > 1) {
                String sumLabel = computeSumLabel(selectedSymbols);
                selectedItemsSum.setText(sumLabel);
                selectedItemsSum.setToolTipText(sumLabel);

                selectedItemsSum.getParent().layout();
                return;
            }
        }

        if (selectedItemsSum.getText() != null && !selectedItemsSum.getText().isEmpty()) {
            selectedItemsSum.setText("");
            selectedItemsSum.setToolTipText("");

            selectedItemsSum.getParent().layout();
        }
    }

    /**
     * Called from listeners as well as createActions; the build listener is registered before
     * createActions runs, so each action is null-checked. Reload needs the file named by the first
     * non-null root to exist and either no project or an accessible one.
     */
    protected void updateProjectRelatedActionsEnablement() {
        boolean fileExists = Stream.of(rootIISymbol, rootCGSymbol).filter(sym -> sym != null).findFirst().map(sym -> Paths.get(sym.getName()).toFile().exists()).orElse(false);
        boolean fileExistsOutsideWorkspace = fileExists && this.currentProject == null;
        boolean fileAccessibleInProject = fileExists && this.currentProject != null && this.currentProject.isAccessible();

        Optional.ofNullable(loadFromProjectActiveConfigAction).ifPresent(action -> {
            action.setEnabled(!action.getItemsToLoad(true).isEmpty());
        });

        Optional.ofNullable(loadFromProjectAllConfigsAction).ifPresent(action -> {
            action.setEnabled(!action.getItemsToLoad(true).isEmpty());
        });

        Optional.ofNullable(loadFromProjectRootAction).ifPresent(action -> {
            // The parent load action is enabled when either sub-action is.
            action.setEnabled(loadFromProjectActiveConfigAction.isEnabled() || loadFromProjectAllConfigsAction.isEnabled());
        });

        Optional.ofNullable(reloadAction).ifPresent(action -> {
            action.setEnabled(fileAccessibleInProject || fileExistsOutsideWorkspace);
        });

        Optional.ofNullable(openMapAction).ifPresent(action -> {
            action.setEnabled(MapLcfUtils.getMapFile(rootIISymbol) != null);
        });

        Optional.ofNullable(openLcfAction).ifPresent(action -> {
            action.setEnabled(MapLcfUtils.getLcfScript(rootIISymbol) != null);
        });
    }

    protected void scheduleSearchTermUpdate(long delayMs, boolean alwaysRefresh) {
        scheduleSearchTermUpdateWithSelection(delayMs, alwaysRefresh, null);
    }

    /**
     * Debounces searches: any pending timer is cancelled and a new one started, and when it fires
     * the work moves to the UI thread. The text is first compiled as a regular expression; an
     * invalid one is shown in errorColor with the syntax error as tooltip, and no tree is touched.
     */
    protected void scheduleSearchTermUpdateWithSelection(long delayMs, boolean alwaysRefresh, AbstractBuildArtifactSymbol[] symbolsToSelect) {
        if (this.searchTermUpdateTimer != null)
            this.searchTermUpdateTimer.cancel();

        Shell shell = getViewSite().getShell();
        // A new Timer is created per schedule because a cancelled Timer rejects further
        // scheduling.
        this.searchTermUpdateTimer = new Timer();
        this.searchTermUpdateTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                Display.getDefault().asyncExec(new Runnable() {
                    public void run() {
                        shell.setCursor(Display.getDefault().getSystemCursor(SWT.CURSOR_WAIT));
                        searchTermText.setForeground(tabsFolder.getForeground());
                        searchTermText.setToolTipText(Messages.getString("ImageInfo.59"));

                        try {
                            Pattern.compile(searchTermText.getText());
                            searchTermChanged(searchTermText.getText());

                            for (TreeViewerWrapper treeViewerWrapper : treeViewerWrappers) {
                                TreeViewer treeViewer = treeViewerWrapper.getViewer();
                                if (treeViewer.getControl().isVisible()) {
                                    // With alwaysRefresh false and an empty search box, the tree
                                    // is not refreshed.
                                    if (alwaysRefresh || !searchTermText.getText().isEmpty()) {
                                        treeViewer.getControl().setRedraw(false);
                                        treeViewer.refresh(false);
                                        treeViewer.getControl().setRedraw(true);
                                    }

                                    if (!searchTermText.getText().isEmpty()) {
                                        // With the filter toggle on, matches are not collected:
                                        // the tree is expanded and only passed symbols are
                                        // selected. With it off, the matched elements, capped by
                                        // getSearchedElements, are selected and the first one
                                        // revealed.
                                        if (filterButton.getSelection()) // Retrieve selection only when not using filter
                                        {
                                            Object[] selection = symbolsToSelect != null ? symbolsToSelect : new Object[] {};
                                            treeViewer.setSelection(new StructuredSelection(selection), true);
                                            treeViewer.expandAll();
                                        } else {
                                            List<Object> elements = symbolsToSelect != null ? Arrays.asList(symbolsToSelect) : getSearchedElements(treeViewer);
                                            treeViewer.setSelection(new StructuredSelection(elements), true);
                                            if (elements.size() > 0)
                                                treeViewer.reveal(elements.get(0));
                                        }
                                    } else {
                                        // With an empty search the selection is cleared when the
                                        // toggle is off, then any passed symbols are selected.
                                        if (!filterButton.getSelection()) // clear the selection when not filtering
                                            treeViewer.setSelection(new StructuredSelection());
                                        Optional.ofNullable(symbolsToSelect).ifPresent(symbols -> treeViewer.setSelection(new StructuredSelection(symbols), true));
                                    }
                                }
                            }
                        } catch (PatternSyntaxException e) {
                            searchTermText.setForeground(errorColor);
                            searchTermText.setToolTipText(e.getMessage());
                        }

                        shell.setCursor(Display.getDefault().getSystemCursor(SWT.CURSOR_ARROW));
                    }
                });
            }
        }, delayMs);
    }

    /**
     * Applies the new toggle state and reruns search after 10 ms; with alwaysRefresh false the
     * trees are refreshed only if the search box has text.
     */
    protected void filteringModeChanged() {
        updateFilteringMode();
        scheduleSearchTermUpdate(10, false);
    }

    /**
     * Routes by the visible tab: memory tabs look the symbol up by name in the project, the call
     * graph tab first tries the node's recorded file and line.
     */
    protected void displaySymbolInSourceView(final AbstractBuildArtifactSymbol symbol) {
        TreeViewerWrapper treeViewerWrapper = getVisibleTree();
        TableContentType dataType = treeViewerWrapper.getContentType();

        if (dataType == TableContentType.MEMORY_DETAILS || dataType == TableContentType.MEMORY_REGIONS)
            mainDisplaySymbolInSourceView(symbol);
        else if (dataType == TableContentType.CALL_GRAPH)
            extendedDisplaySymbolInSourceView(symbol);
    }

    /**
     * Takes the project from the path stored as the name of the root matching the symbol's class,
     * then looks the demangled name up in that project.
     */
    protected void mainDisplaySymbolInSourceView(final AbstractBuildArtifactSymbol symbol) {
        String name = null;

        if (symbol instanceof BuildArtifactSymbol) {
            name = rootIISymbol.getName();
        } else if (symbol instanceof CallGraphNode) {
            name = rootCGSymbol.getName();
        }

        String symbolName = symbol.getDemangledName(2);

        IProject project = Activator.getProject(name);

        Utils.displaySymbolInSourceView(project, symbolName);
    }

    /**
     * Parses the node location with symbolLine and asks SourceFileLookup for the file; leading
     * segments are then dropped until the project holds it, e.g. a/src/main.c, then src/main.c,
     * then main.c. Any failure along the way falls back to mainDisplaySymbolInSourceView.
     */
    protected void extendedDisplaySymbolInSourceView(final AbstractBuildArtifactSymbol symbol) {
        // try to open the source file at the line given by the node location
        IProject project = Activator.getProject(rootCGSymbol.getName());
        if (project != null) {
            ICProject cProject = CoreModel.getDefault().getCModel().getCProject(project.getName());
            if (cProject != null) {
                Matcher functionMatcher = symbolLine.matcher(((CallGraphNode) symbol).getLocation());

                if (functionMatcher.matches()) {
                    String file = functionMatcher.group(2);
                    Integer lineNumber = Integer.parseInt(functionMatcher.group(3));
                    String searchedStr = symbol.getDemangledName(2);

                    if (searchedStr == null)
                        searchedStr = symbol.getName();
                    // Removes the first parenthesized part, so foo(int, char) becomes foo; the
                    // plain name is used when no demangled one exists.
                    String symbolName = searchedStr.replaceFirst("\\((.*)\\)", "");

                    IPath filePath = SourceFileLookup.findFile(cProject, symbolName, file);
                    if (filePath != null) {

                        IFile sourceFile = project.getFile(filePath);

                        // Stops when the path runs out of segments, and the last path tried is
                        // opened at the line number.
                        while (!sourceFile.exists()) {
                            filePath = filePath.removeFirstSegments(1);

                            if (filePath.segmentCount() == 0)
                                break;

                            sourceFile = project.getFile(filePath);
                        }

                        SourceFileLookup.openFileInEditorAtLineNumber(sourceFile, lineNumber);
                        return;
                    }
                }
            }
        }

        // source file not found, fall back to looking up the symbol in the project
        mainDisplaySymbolInSourceView(symbol);
    }

    /**
     * The text is formatted again through Activator before display, then the warning icon and
     * tooltip are recomputed.
     */
    protected void updateFileLabel(String filePath) {
        fileLabel.setText(Activator.getFormattedFilePath(filePath));
        this.updateFileLabelWarning();
        fileLabel.getParent().layout(true);
    }

    /**
     * We show warning, when
     * <ul>
     * <li>there's no information on symbols in the image</li>
     * <li>there's no stack information where it is supposed to exist</li>
     * <li>some source code of the project was changed</li>
     * </ul>
     */
    protected void updateFileLabelWarning() {

        // May run from asyncExec after the view's widgets are gone.
        if (fileLabel.isDisposed())
            return;

        final String NEW_LINE = "\n";

        // Joins warnings line by line: changed sources, missing symbols, and missing stack info,
        // the last only on the call graph tab with a call graph loaded.
        String toolTip = this.fileLabelWarning;
        
        if (!hasSymbols) {
            if (!toolTip.contentEquals(""))
                toolTip = toolTip.concat(NEW_LINE);

            toolTip = toolTip.concat(Messages.getString("ImageInfo.104"));
        }

        if (tabsFolder.getSelection() == stackCallGraphContentsTab && !hasStackInfo && rootCGSymbol != null) {
            if (!toolTip.contentEquals("")) {
                toolTip = toolTip.concat(NEW_LINE);
            }

            toolTip = toolTip.concat(Messages.getString("ImageInfo.73")); //$NON-NLS-1$
        }


        // Any warning shows the warning icon with the warnings as tooltip; with none, the icon is
        // removed and the tooltip repeats the label text.
        if (!toolTip.isEmpty()) {
            if (fileLabel.getImage() == null) {
                Image image = Activator.getDefault().getImage("img_warning");
                fileLabel.setImage(image);
            }
            fileLabel.setToolTipText(toolTip);
        } else {
            Image img = fileLabel.getImage();
            if (img != null)
                fileLabel.setImage(null);
            fileLabel.setToolTipText(fileLabel.getText());
        }
    }

    protected void createToolbarActions() {
        fillToolbarActions(getViewSite().getActionBars().getToolBarManager());
    }

    /**
     * Reapplies theme colors and refreshes every tree with drawing suspended during the refresh.
     */
    protected void doRefreshNoRedraw() {
        fileLabel.setForeground(fileLabelColor);
        fileLabel.redraw();

        tabsFolder.setBackground(imageInfoTabBackground);
        tabsFolder.redraw();


        for (TreeViewerWrapper treeViewerWrapper : treeViewerWrappers) {
            treeViewerWrapper.getViewer().getControl().setRedraw(false);
            treeViewerWrapper.getViewer().refresh();
            treeViewerWrapper.getViewer().getControl().setRedraw(true);
        }
    }

    /**
     * True before createPartControl and after dispose.
     */
    public boolean isDisposed() {
        if (rootComposite == null)
            return true;
        else
            return false;
    }

    /**
     * Unregisters the listeners added in createPartControl and createActions, then clears the
     * roots and rootComposite so a running parse job skips its UI update.
     */
    @Override
    public void dispose() {
        ISelectionService selectionService = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getSelectionService();
        selectionService.removeSelectionListener("org.eclipse.ui.navigator.ProjectExplorer", selectionListenerForProjectExplorer);

        ResourcesPlugin.getWorkspace().removeResourceChangeListener(postChangeResourceListener);
        ResourcesPlugin.getWorkspace().removeResourceChangeListener(postBuildResourceListener);

        PlatformUI.getWorkbench().getThemeManager().removePropertyChangeListener(this);

        rootIISymbol = null;
        rootCGSymbol = null;
        rootComposite = null;
        DemanglingUtils.getInstance().dispose();
        super.dispose();
    }

    /**
     * Only theme properties under this view's prefix matter: the static colors of label providers
     * and the paint listener are refreshed, the view's own colors re-read, and the trees redrawn.
     */
    @Override
    public void propertyChange(PropertyChangeEvent event) {
        String changed = event.getProperty();

        if (changed.startsWith("com.ralvelor.mcuxpresso.ide.theme.image.info")) {
            AbstractSymbolsColumnLabelProvider.refreshColors();
            SymbolsColumnPaintListener.refreshColors();

            fileLabelColor = ThemeManager.getInstance().getColor("com.ralvelor.mcuxpresso.ide.theme.image.info.file.label.foreground");
            imageInfoTabGradient1 = ThemeManager.getInstance().getColor("com.ralvelor.mcuxpresso.ide.theme.image.info.tab.gradient1");
            imageInfoTabGradient2 = ThemeManager.getInstance().getColor("com.ralvelor.mcuxpresso.ide.theme.image.info.tab.gradient2");
            imageInfoTabBackground = ThemeManager.getInstance().getColor("com.ralvelor.mcuxpresso.ide.theme.image.info.tab.background");
            errorColor = ThemeManager.getInstance().getColor("com.ralvelor.mcuxpresso.ide.theme.image.info.error.foreground");

            doRefreshNoRedraw();
        }
    }

    /**
     * Collects device, SDK name, SDK version and board id from the target configuration, using the
     * first chip vendor database whose isInstalled() is false, then sends the event matching the
     * action key; unknown keys send nothing, and with no configuration all four values are null.
     */
    private static void doAnalytics(String action, TargetConfig targetConfig, String artifactTypeOrTabName) {
        String device = null;
        String sdk = null;
        String sdkVersion = null;
        String boardId = null;
        if (targetConfig != null) {
            device = targetConfig.getVendorPackage().getChip();
            List<AbstractChipConfigurationDatabase> cvdbs = PartSupportConfiguration.getInstance().getChipVendorDatabases();
            for (AbstractChipConfigurationDatabase db : cvdbs) {
                if (db.isInstalled()) {
                    continue;
                }
                sdk = db.getEntry(targetConfig.getProject(), "sdkName"); //$NON-NLS-1$
                sdkVersion = db.getEntry(targetConfig.getProject(), "sdkVersion"); //$NON-NLS-1$
                boardId = db.getEntry(targetConfig.getProject(), "boardId"); //$NON-NLS-1$
                break;
            }
        }
        if ("action.image.info.artifact.parsed".equals(action)) { //$NON-NLS-1$
            Analytics.actionImageInfoParseArtifact(device, boardId, sdk, sdkVersion, artifactTypeOrTabName);
        } else if ("action.image.info.tab.used".equals(action)) { //$NON-NLS-1$
            Analytics.actionImageInfoTabUsed(device, boardId, sdk, sdkVersion, artifactTypeOrTabName);
        }
    }

}
