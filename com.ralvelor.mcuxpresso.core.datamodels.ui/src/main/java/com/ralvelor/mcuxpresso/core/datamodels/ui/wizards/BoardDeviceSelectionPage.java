/*
 * Lets the user pick a board from a grid of image tiles, or a device from one selector section per
 * chip vendor database, along with the SDK manifest to use. The choice is recorded in the shared
 * props map under keys such as "board", "chip", "device", "package" and "manifest". The
 * constructor collects board wrappers from active manifests and resolves any initial board or
 * device id into static cached fields that outlive a page instance. createControl builds the
 * selector sections, the filterable board grid and the device and SDK sections, then restores the
 * cached choice. Selector listeners, tile clicks and keys, and SDK table selections all update
 * props and end in checkDialog, which sets the page message and completion and queues a refresh of
 * the following pages; doCheck is turned off around programmatic filter and selector changes so
 * the filter listener and checkDialog do not refilter tiles midway.
 */
package com.ralvelor.mcuxpresso.core.datamodels.ui.wizards;

import com.crt.advproject.ChipVendorDatabase;
import com.crt.config.database.ChipVendor;
import com.crt.config.database.IVendorPackageListener;
import com.crt.config.database.VendorPackageSelector;
import com.crt.config.database.partssupport.AbstractChipConfigurationDatabase;
import com.crt.config.database.partssupport.PartSupportConfiguration;
import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.core.datamodels.SDKChipVendorDatabase;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.CoreType;
import com.ralvelor.mcuxpresso.core.datamodels.providers.ISDKManifest;
import com.ralvelor.mcuxpresso.core.datamodels.providers.ResourcesProvider;
import com.ralvelor.mcuxpresso.core.datamodels.providers.SDKGitRepoProvider;
import com.ralvelor.mcuxpresso.core.datamodels.providers.SDKManifestProvider;
import com.ralvelor.mcuxpresso.core.datamodels.providers.SDKSoftwareProvider;
import com.ralvelor.mcuxpresso.core.datamodels.ui.Activator;
import com.ralvelor.mcuxpresso.core.datamodels.ui.Messages;
import com.ralvelor.mcuxpresso.core.datamodels.ui.types.BoardWrapperType;
import com.ralvelor.mcuxpresso.core.datamodels.ui.views.IdentifierSorter;
import com.ralvelor.mcuxpresso.core.datamodels.ui.views.SDKLabelProvider;
import com.ralvelor.mcuxpresso.core.datamodels.ui.views.SDKView;
import com.ralvelor.mcuxpresso.datamodels.generic.types.IGenericSdkBoard;
import com.ralvelor.mcuxpresso.datamodels.generic.types.IGenericSdkCore;
import com.ralvelor.mcuxpresso.datamodels.generic.types.IGenericSdkDevice;
import com.ralvelor.mcuxpresso.datamodels.generic.types.IGenericSdkPackage;
import com.ralvelor.mcuxpresso.datamodels.generic.types.IGenericSdkProvider;
import com.ralvelor.mcuxpresso.ide.theme.manager.ThemeManager;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.action.ToolBarManager;
import org.eclipse.jface.layout.TableColumnLayout;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.resource.FontDescriptor;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ColumnViewerToolTipSupport;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.window.ToolTip;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.BusyIndicator;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.events.MouseTrackListener;
import org.eclipse.swt.events.PaintEvent;
import org.eclipse.swt.events.PaintListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Cursor;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Canvas;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Link;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.events.ExpansionAdapter;
import org.eclipse.ui.forms.events.ExpansionEvent;
import org.eclipse.ui.forms.widgets.ExpandableComposite;
import org.eclipse.ui.forms.widgets.ScrolledForm;
import org.eclipse.ui.forms.widgets.Section;
import org.eclipse.ui.forms.widgets.TableWrapData;
import org.eclipse.ui.forms.widgets.TableWrapLayout;

/**
 * Wizard page that prompts the user
 * to select a board or device and the SDK
 *
 */
public class BoardDeviceSelectionPage extends AbstractSDKPage {
	
	/**
	 * Title of the SDK table section; checkOldStyle writes it back on each call before it may
	 * replace it with a prompt.
	 */
	private static final String SDK_SECTION_TITLE = Messages.BoardDeviceSelectionPage_1;

	/**
	 * Shown as a warning in the SDK section when the chosen manifest has no board on any package
	 * of the selected device.
	 */
	private static final String SELECT_DEVICE_MSG = Messages.BoardDeviceSelectionPage_12;

	/**
	 * Error prompt used when a board is still required, by checkDialog and by checkOldStyle.
	 */
	private static final String SELECT_BOARD_MSG = Messages.BoardDeviceSelectionPage_13;

	/**
	 * Prompt shown by checkOldStyle for new projects while no manifest is chosen.
	 */
	private static final String SELECT_SDK_MSG = Messages.BoardDeviceSelectionPage_6;

	/**
	 * Prefix of the device section title; checkDialog appends the chip and board text to it.
	 */
	private static final String SELECTED_DEVICE_STR = Messages.BoardDeviceSelectionPage_0;

	private static final String TOOLTIP_SDK = Messages.BoardDeviceSelectionPage_14;

	/**
	 * Sort keys understood by orderBoard; any other value leaves the order untouched because the
	 * comparator then returns 0.
	 */
	private static final int BOARD_ORDER_NAME = 0;

	private static final int BOARD_ORDER_DEVICE = 1;

	/**
	 * Key under which the filter Text keeps the list of selectors whose boards were hidden by
	 * collapsing their section; filterAll reads and updates that list.
	 */
	private static final String KEY_FILTER_VPS = "filter.vps"; //$NON-NLS-1$

	/**
	 * Created on the default display when the page object is built, shared by every tile and link,
	 * and released in dispose.
	 */
	private final Cursor cursorHand = new Cursor(Display.getDefault(), SWT.CURSOR_HAND);
	private final Cursor cursorArrow = new Cursor(Display.getDefault(), SWT.CURSOR_ARROW);

	/**
	 * Size hint of each tile canvas; the paint listener also uses it to place the SDK badge in the
	 * tile's bottom-right corner.
	 */
	public static final int IMAGE_HEIGHT = 150;
	
	private static final int DEFAULT_WIDTH = 850;
	
	public static final int IMAGE_WIDTH = 200;
	
	private static final int BOARDS_COLUMNS = 4;

	private ScrolledForm sc;

	/**
	 * Selector-to-section map used to find a selector's section and to iterate all selectors; as a
	 * HashMap its iteration order does not follow creation order.
	 */
	private Map<VendorPackageSelector, Section> vpsList = new HashMap<VendorPackageSelector, Section>();

	private Section descriptionSection;

	/**
	 * Tiles in the order of boards after the last drawBoards; each carries data keys "board",
	 * "manifest", "manifest.database" and "internal.selected", which the filters and the selection
	 * code read.
	 */
	private ArrayList<Composite> boardComposites = new ArrayList<Composite>();

	/**
	 * While false, the filter modify listener ignores text changes and checkDialog clears the
	 * filter text instead of narrowing tiles by device; callers set it false around their own
	 * changes and back to true afterwards.
	 */
	private boolean doCheck = true;
	
	/**
	 * Board and manifest pairs to draw, filled by the constructor and refresh and reordered in
	 * place by orderBoard.
	 */
	private List<BoardWrapperType> boards = new ArrayList<BoardWrapperType>();

	private Text filter;

	private Action cleanFilter;

	private Text targetDescription;

	private Text chipDescription;

	private Image sdkLogo;

	/**
	 * Last chip chosen in a selector, or null after clearDeviceAndSdkSections; its installed flag
	 * decides old-style mode in checkOldStyle.
	 */
	protected ChipVendor selectedChip;

	private TableViewer viewer;

	private Section sdkSection;

	/**
	 * Set once resource-manifest boards have been considered, so refresh adds them at most once.
	 */
	private boolean installedAdded = false;

	/**
	 * Flipped before each sort click; orderBoard negates the natural comparison whenever the flag
	 * it receives is true.
	 */
	private boolean sortNameAscending = false;

	private boolean sortDeviceAscending = true;

	/**
	 * Original title bar foreground of the SDK section, restored by checkOldStyle on each call.
	 */
	private Color sdkSectionColor;

	/**
	 * True when an initial board or device id was given; createControl then pushes the restored
	 * chip into its selector once and clears the flag.
	 */
	private boolean forceInitialChipSelection;

	/**
	 * Set by selectBoard and cleared by unselectBoard or by a timer one second later; while set, a
	 * chip change keeps the board and the chip and SDK listeners skip checkDialog.
	 */
	private boolean userBoardSelected;

	/**
	 * Set by clicks on the empty grid area so the next unselectBoard keeps the current tile
	 * visibility instead of clearing the filter; unselectBoard consumes it.
	 */
	private boolean outsideMouseSelection;

	/**
	 * Set by a double click on the empty grid area so the pending single-click timer does nothing.
	 */
	private boolean mouseDoubleClick;

	/**
	 * Static, so a choice made on one page instance is restored by the next one until reset clears
	 * the cache.
	 */
	private static String cachedChip;
	private static String cachedVendor;
	private static ISDKManifest cachedManifest;
	/**
	 * Board part of the cached choice, null when only a device was chosen.
	 */
	private static AtomicReference<IGenericSdkBoard> cachedBoard = new AtomicReference<IGenericSdkBoard>();

	/**
	 * Constructor for the page
	 *
	 * @param selection The selection that was passed to the wizard
	 */
	public BoardDeviceSelectionPage(ISelection selection, String title, String initialBoardId, String initialDeviceId, String initialManifestId, boolean newProject) {
		super(selection, title, false);

		setNewProject(newProject);
		// Badge drawn on tiles whose manifest is an SDK.
		sdkLogo = Activator.getDefault().getImage("img.logo.sdk.32"); //$NON-NLS-1$
		PartSupportConfiguration.getInstance();
		// Either initial id makes createControl select the restored chip again in its selector.
		if (initialBoardId != null || initialDeviceId != null) {
			forceInitialChipSelection = true;
		}

		boolean foundInitial = false;
		
		// Project-type providers are skipped here, as they are in findManifest.
		for (SDKManifestProvider provider : SDKManifestProvider.getInstance()) {
			if (IGenericSdkProvider.ProviderType.PROVIDER_PROJECT.equals(provider.getProviderType())) {
				continue;
			}
			for (ISDKManifest manifest : provider.getManifests()) {
				if (manifest.isActive()) {
					// Boards of every active manifest are shown, whether or not it holds the
					// initial selection.
					displayAllBoards(manifest);
					// A null initialManifestId lets every active manifest be searched. The call
					// sits before the || so it runs for each matching manifest even after a hit,
					// and a later manifest can overwrite the cached choice.
					if (initialManifestId == null || initialManifestId.equals(manifest.getId())) {
						foundInitial = doInitialSelection(initialBoardId, initialDeviceId, manifest, false) || foundInitial;
					}
				}
			}
		}
		// Only when no active SDK manifest held the initial ids are the resource manifests tried,
		// with the device-database lookup enabled.
		if (!foundInitial) {
            // initial board not found, try it in the resource manifests
            List<ISDKManifest> manifests = ResourcesProvider.getInstance().getManifests();
			for (ISDKManifest manifest : manifests) {
			    displayAllBoards(manifest);
                doInitialSelection(initialBoardId, initialDeviceId, manifest, true);
			}
		}

		// Completion is decided later by checkDialog and checkOldStyle.
		setPageComplete(false);
	}

    /**
     * Resolves the initial ids against one manifest into the static cache and reports whether
     * anything matched; an inactive manifest returns false with the cache untouched. The first
     * device whose id equals initialDeviceId is cached with no board; then each board whose id
     * equals initialBoardId and whose package maps to a device overrides it, the last such board
     * winning. With lookupInternal and no match in the manifest, the chip vendor databases are
     * searched instead.
     */
    private boolean doInitialSelection(String initialBoardId, String initialDeviceId, ISDKManifest manifest, boolean lookupInternal) {
        boolean foundInitial = false;
        if (manifest.isActive()) {
            for (IGenericSdkDevice dev : manifest.getDevices()) {
                // A null initialDeviceId matches no device, since equals(null) is false.
                if (!dev.getId().equals(initialDeviceId)) {
                    continue;
                }
                cachedVendor = dev.getMetadata("vendor"); //$NON-NLS-1$
                cachedChip = dev.getId();
                cachedBoard.set(null);
                cachedManifest = manifest;
                foundInitial = true;
                break;
            }
            for (IGenericSdkBoard board : manifest.getBoards()) {
                if (initialBoardId != null && board.getId().equals(initialBoardId)) {
                    // The board's device is found through its package id; a board whose package
                    // has no device in this manifest is skipped.
                    IGenericSdkDevice dev = manifest.getDeviceByPackageId(board.getPackage().getId());
                    if (dev == null) {
                        continue;
                    }
                    cachedVendor = dev.getMetadata("vendor"); //$NON-NLS-1$
                    cachedBoard.set(board);
                    cachedChip = dev.getId();
                    cachedManifest = manifest;
                    foundInitial = true;
                }
            }
            if (!foundInitial && lookupInternal) {
            	for (AbstractChipConfigurationDatabase db : PartSupportConfiguration.getInstance().getChipVendorDatabases()) {
            		// ok, lets find this in device db
                    cachedVendor = "NXP"; //$NON-NLS-1$
                    foundInitial = true;
                    // Passing the database class limits the lookup to that database; the first
                    // database holding the chip fills the cache and ends the loop.
                    ChipVendor chip = PartSupportConfiguration.getInstance().findChipVendor(cachedVendor, initialDeviceId, db.getClass());
                    if (chip != null) {
                        cachedChip = chip.getChip();
                        cachedBoard.set(null);
                        cachedManifest = manifest;
                        foundInitial = true;
                        break;
                    }
                }
            }
        }
        return foundInitial;
    }

    /**
     * Wraps each board of the manifest and appends it to boards. Git SDK providers always add
     * their boards, even when an equal wrapper is present; other manifests add only boards not yet
     * present, and only when allowResourcesManifest admits the manifest. Through the short
     * circuit, allowResourcesManifest runs only for boards not already in the list.
     */
    private void displayAllBoards(ISDKManifest manifest) {
        for (IGenericSdkBoard board : manifest.getBoards()) {
            BoardWrapperType wrapper = new BoardWrapperType(board, manifest);
            if (SDKGitRepoProvider.isSdkGitProvider(manifest.getProvider()) || (!boards.contains(wrapper) && allowResourcesManifest(manifest))) {
            	boards.add(wrapper);
            }
        }
    }
    
	/**
	 * Admits every manifest except the one with the fixed resources id, which is admitted only for
	 * new projects; meeting that manifest also sets installedAdded so refresh won't add its boards
	 * again.
	 */
	private boolean allowResourcesManifest(ISDKManifest manifest) {
		if (manifest.getId().equals("SDK_LPC_RESOURCES")) { //$NON-NLS-1$
			installedAdded = true;
			if (isNewProject()) {
				return true;
			}
			return false;
		}
		return true;
	}

	/**
	 * Clears the selection of every selector other than the given one, so only one database shows
	 * a selected chip.
	 */
	protected void deselect(VendorPackageSelector selected) {
		for (VendorPackageSelector vps : vpsList.keySet()) {
			if (!vps.equals(selected)) {
				StructuredSelection selection = StructuredSelection.EMPTY;
				vps.setSelection(selection);
			}
		}
	}

	/**
	 * Builds the page and restores the cached choice. Order matters: the selector sections come
	 * first because their restoration fills props, the board section and SDK table follow, then
	 * the description is filled from props, refresh draws the tiles, and checkDialog runs with
	 * doCheck off so it clears the filter rather than narrowing by device.
	 */
	@Override
	public void createControl(Composite parent) {
		super.createControl(parent);

		// Shared map that later pages also read; every listener below writes into it.
		Map<String, Object> props = getProps();

		GridLayout layout = getBaseGridLayout();
		// Two columns: the database sections go in the first, the board section in the second.
		layout.numColumns = 2;
		container.setLayout(layout);

        Composite deviceContainer = toolkit.createComposite(container);
        TableWrapLayout layoutDevContainer = new TableWrapLayout();
        layoutDevContainer.bottomMargin = 0;
        layoutDevContainer.leftMargin = 0;
        layoutDevContainer.rightMargin = 0;
        layoutDevContainer.topMargin = 0;
        deviceContainer.setLayout(layoutDevContainer);
        deviceContainer.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));

		for (AbstractChipConfigurationDatabase db : PartSupportConfiguration.getInstance().getChipVendorDatabases()) {
		    // In existing-project mode installed databases get no section, and a cached board
		    // belonging to a resource manifest is dropped so it is not reselected.
		    if (db.isInstalled() && !isNewProject()) {
		        // installed databases get no section here
		        for (ISDKManifest m : ResourcesProvider.getInstance().getManifests()) {
		            if (m.getBoards().contains(cachedBoard.get())) {
                        cachedBoard.set(null);
		            }
		        }
		        continue;
		    }
		    String dbDescription = db.getDescription();
		    // A description holding an <a>...</a> pair is handed to the selector to render, so the
		    // section is created without the DESCRIPTION style.
		    boolean isLink = dbDescription.contains("<a>") && dbDescription.contains("</a>");
		    final Section section = toolkit.createSection(deviceContainer, ((isLink) ? 0 : Section.DESCRIPTION) | ExpandableComposite.TITLE_BAR | Section.EXPANDED | ExpandableComposite.TWISTIE);
            TableWrapData layoutData = new TableWrapData(TableWrapData.FILL_GRAB, TableWrapData.FILL_GRAB);
            if (isNewProject()) {
		        layoutData.heightHint = 250;
		    } else {
		        layoutData.heightHint = 500;
		    }
            section.setLayout(getBaseGridLayout());
		    section.setLayoutData(layoutData);
		    section.setText(db.getName());
		    section.setExpanded(true);

		    Composite sectionClient = toolkit.createComposite(section);
		    sectionClient.setLayout(getBaseGridLayout());
		    sectionClient.setLayoutData(new TableWrapData(TableWrapData.FILL_GRAB, TableWrapData.FILL_GRAB));

		    final VendorPackageSelector vps = new VendorPackageSelector(sectionClient, db);
		    vps.setInput(new Object[] {});
		    if (db instanceof SDKChipVendorDatabase) {
		        vps.createSDKDataBaseToolbar(section, db.getChipCategoryLogo());
		    }
		    if (isLink) {
		        vps.setDescription(db, section, toolkit);
		    } else {
		        section.setDescription(dbDescription);
		    }
		    // Collapsing or expanding a section reruns filterAll in change mode, which records the
		    // collapsed selector under KEY_FILTER_VPS and hides or shows tiles of that database
		    // kind; the old filter text is then written back.
		    section.addExpansionListener(new ExpansionAdapter() {
		        @Override
		        public void expansionStateChanged(ExpansionEvent e) {
		            String oldFilter = filter.getText();
		            filterAll(true);
		            filter.setText(oldFilter);
		        }
		    });

		    // Restores the cached chip only into a selector of the same kind as the cached
		    // manifest (installed database with resource manifest, device database with SDK
		    // manifest). Props get the chip, its device in that manifest, the device's first
		    // package and cleared core keys, and the next pages are refreshed.
		    if (cachedChip != null && cachedVendor != null && isInstalled(vps, cachedManifest)) {
		        ChipVendor chipVendor = vps.getDataBase().findChipVendor(cachedVendor, cachedChip);
		        selectedChip = chipVendor;
		        if (chipVendor != null) {
		            vps.setSelection(chipVendor);
		            props.put("chip", chipVendor); //$NON-NLS-1$
		            IGenericSdkDevice device = SDKManifestProvider.findDevice(chipVendor, cachedManifest);
		            if (device != null && !device.getPackages().isEmpty()) {
		                props.put("package", device.getPackages().get(0)); //$NON-NLS-1$
		            }
		            props.put("device", device); //$NON-NLS-1$
		            // Core choices belong to the previous device, so they are cleared whenever the
		            // device is set; the same pattern recurs below.
		            props.put("core.role", null); //$NON-NLS-1$
		            props.put("device.core", null); //$NON-NLS-1$
		            refreshNext();
		        }
		    }

		    // Runs when a chip is picked in this selector: clears the other selectors, may drop
		    // the board, updates the cache and props, refills the SDK table and description, and
		    // rechecks the page unless a board selection is in progress.
		    vps.addTargetChangedListener(new IVendorPackageListener() {

		        public void selectionChanged(ChipVendor chip) {
		            deselect(vps);
		            selectedChip = chip;

		            // The board is dropped only when the cached choice matches this selector's
		            // kind, the chip id differs from the cached one, the cached board's package
		            // maps to a device in the cached manifest, and no board was picked in the last
		            // second. Example: a board for chip A is cached and the user picks chip B, so
		            // the board is unselected.
		            if (cachedChip != null && cachedVendor != null && isInstalled(vps, cachedManifest)) {
		                if (!chip.getChip().equals(cachedChip) || !chip.getVendor().equals(cachedVendor)) {
		                    if (cachedBoard.get() != null && cachedManifest != null) {
		                        IGenericSdkDevice device = cachedManifest.getDeviceByPackageId(cachedBoard.get().getPackage().getId());
		                        if (device != null) {
		                            if (!chip.getChip().equals(cachedChip) && !userBoardSelected) {
		                                unselectBoard(true);
		                            }
		                        }
		                    }
		                }
		            }

		            cachedChip = chip.getChip();
		            cachedVendor = chip.getVendor();
		            // An installed chip switches the page to the first resource manifest and
		            // records it in props.
		            if (chip.isInstalled()) {
		            	manifest = ResourcesProvider.getInstance().getManifests().get(0);
		            	cachedManifest = manifest;
		            	getProps().put("manifest", manifest); //$NON-NLS-1$
		            }
		            
		            ((AbstractSDKPage) getNextPage()).setUserModifiedProjectName(false);
		            props.put("chip", chip); //$NON-NLS-1$

		            // Refilled without forcing a selection, so with a board set the table
		            // selection is left alone.
		            List<ISDKManifest> list = findManifest(chip);
		            setSDKSelection(list, false);

		            // The previous package is kept while it is still one of the new device's
		            // packages; otherwise the board's package or, without a board, the device's
		            // first package is used.
		            IGenericSdkDevice device = SDKManifestProvider.findDevice(chip, manifest);
		            IGenericSdkBoard board = (IGenericSdkBoard) getProps().get("board"); //$NON-NLS-1$
		            Object oldPkg = props.get("package"); //$NON-NLS-1$
		            if (device != null && !device.getPackages().isEmpty()) {
		                if (props.get("package") == null || !device.getPackages().contains(oldPkg)) { //$NON-NLS-1$
		                    props.put("package", board != null ? board.getPackage() : device.getPackages().get(0)); //$NON-NLS-1$
		                }
		            }
		            props.put("device", device); //$NON-NLS-1$
		            props.put("core.role", null); //$NON-NLS-1$
                    props.put("device.core", null); //$NON-NLS-1$

		            // The page after next rebuilds its options for the new chip when it exists.
		            SDKAdvancedPage advPage = (SDKAdvancedPage) ((AbstractSDKPage) getNextPage()).getNextPage();
		            if (advPage != null) {
		                advPage.setupOptions();
		            }
		            updateDescription(chip, device, manifest);
                    // selectBoard calls checkDialog itself, so it is skipped here while
                    // userBoardSelected is set.
                    if (!userBoardSelected) {
                        checkDialog();
                    }
		        }
		    });
		    
		    // Handles selection of a family node, one with a family but no chip: every tile is
		    // hidden, tiles whose package belongs to any child chip's device are shown, the filter
		    // hint shows the family, device props and the manifest are cleared, and the page is
		    // marked incomplete with an error.
		    vps.addSelectionChangedListener(new ISelectionChangedListener() {
				
				@Override
				public void selectionChanged(SelectionChangedEvent event) {
	                if (event.getSelection() instanceof IStructuredSelection) {
	                    IStructuredSelection selection = (IStructuredSelection) event.getSelection();
	                    if (selection.size() > 0) {
	                    	deselect(vps);

	        				ChipVendor cv = (ChipVendor) selection.getFirstElement();
	        				
	        				String family = cv.getFamily();
	        				// Leaf chips and nodes without a family return here; the
	        				// target-changed listener handles leaf chips.
	        				if (family == null || cv.getChip() != null) {
	        					return;
	        				}
	        				unselectBoard(true);
	        				
	        				// Keeps the modify listener from refiltering when the filter text is
	        				// cleared below.
	        				doCheck = false;
	        				form.setRedraw(false);
	        				hideAll();
							for (ChipVendor chip : cv.getChildren()) {
								IGenericSdkDevice device = SDKManifestProvider.findDevice(chip, null);
								// Family mode only reveals tiles, so after hideAll the result is
								// the union of every child's boards.
								filterBoard(device, true);
							}
			    			sc.getBody().layout(true);
	
			    			filter.setText(""); //$NON-NLS-1$
		    				filter.setMessage(Messages.BoardDeviceSelectionPage_2 + family);	    
	
			    			doCheck = true;
			    			form.setRedraw(true);
			    			
			    			props.put("chip", null); //$NON-NLS-1$
			    			props.put("device", null); //$NON-NLS-1$
			    			props.put("device.core", null); //$NON-NLS-1$
			    			props.put("core.role", null); //$NON-NLS-1$
			    			props.put("manifest", null); //$NON-NLS-1$
			    			clearDeviceAndSdkSections();
			    			
		    				setMessage(Messages.BoardDeviceSelectionPage_3, ERROR);
		    				setPageComplete(false);
		    				
		    				return;
	                    }
	                }				
				}
			});
		    // Registered only after its listeners are attached; deselect, filterAll and
		    // doFilterDevice iterate this map.
		    vpsList.put(vps, section);
		    section.setClient(sectionClient);
		}

		final Section section = toolkit.createSection(container, ExpandableComposite.TITLE_BAR | Section.DESCRIPTION | Section.EXPANDED);
		section.setLayout(getBaseGridLayout());
		section.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		section.setText(Messages.BoardDeviceSelectionPage_4);
		section.setDescription(Messages.BoardDeviceSelectionPage_5);
		section.setExpanded(true);

		Composite sectionClient = toolkit.createComposite(section);

		sectionClient.setLayout(getBaseGridLayout());
		sectionClient.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

		ToolBarManager toolBarManager = new ToolBarManager(SWT.FLAT);
		final ToolBar toolbar = toolBarManager.createControl(section);
		toolbar.setCursor(Display.getDefault().getSystemCursor(SWT.CURSOR_HAND));
		addActions(toolBarManager);

		section.setTextClient(toolbar);

		filter = toolkit.createText(sectionClient, "", SWT.SEARCH | SWT.ICON_CANCEL); //$NON-NLS-1$
		// Starts as an empty list of selectors hidden by collapsed sections; filterAll mutates
		// this same list.
		filter.setData(KEY_FILTER_VPS, new ArrayList<VendorPackageSelector>());
		filter.setData(Activator.SWTBOT_DEFAULT_KEY, "sdkwizard.filter"); //$NON-NLS-1$
		filter.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
		filter.setMessage(Messages.BoardDeviceSelectionPage_7);
		// On user edits, tiles are first reset to section-based visibility by filterAll, then
		// filterBoard narrows them by the text; programmatic edits under doCheck false are
		// ignored.
		filter.addModifyListener(new ModifyListener() {

			public void modifyText(ModifyEvent e) {
				if (doCheck) {
					filter.setMessage(Messages.BoardDeviceSelectionPage_8);
					filterAll(false);
					filterBoard(filter.getText());
				}
			}
		});

		GridData layoutDataSC = new GridData(SWT.FILL, SWT.FILL, true, true);
		layoutDataSC.heightHint = 300;
		layoutDataSC.minimumHeight = 300;
		layoutDataSC.widthHint = DEFAULT_WIDTH;
		layoutDataSC.minimumWidth = DEFAULT_WIDTH;
		GridLayout layoutChild = new GridLayout(BOARDS_COLUMNS, true);

		sc = toolkit.createScrolledForm(sectionClient);
		sc.setMinHeight(300);
		sc.setExpandVertical(true);
		sc.setLayout(getBaseGridLayout());
		sc.setLayoutData(layoutDataSC);
		sc.addListener(SWT.Activate, new Listener() {
			
			public void handleEvent(Event e) {
				sc.setFocus();				
			}
		});
		
		// A double click on the empty grid area clears the chip, board, SDK table and filter; the
		// flag makes the pending single-click timer do nothing.
		sc.getBody().addListener(SWT.MouseDoubleClick, new Listener() {

			public void handleEvent(Event event) {
				outsideMouseSelection = true;
				mouseDoubleClick = true;
				clearFilter();
			}
		});
		
		// A single click on the empty grid area unselects the board after the double-click
		// interval unless a double click arrived. Example: with a 500 ms interval, a second click
		// at 200 ms sets mouseDoubleClick, so the timer at 500 ms returns without unselecting.
		sc.getBody().addListener(SWT.MouseDown, new Listener() {
			
			public void handleEvent(Event event) {
				final Display display = Display.getDefault();
				mouseDoubleClick = false;
				display.timerExec(display.getDoubleClickTime(), new Runnable() {
					
					public void run() {
						if (mouseDoubleClick) {
							return;
						}
						outsideMouseSelection = true;
						unselectBoard(true);
					}
				});
			}
		});
		sc.getBody().setLayout(layoutChild);

		// No board is selected when the controls are first built; drawBoards marks tile selection
		// from this key.
		props.put("board", null); //$NON-NLS-1$

		toolkit.adapt(sc);

		// Second row on the form body: the device description in the first column, the SDK table
		// in the second.
		Composite details = toolkit.createComposite(form.getBody());
		layout = getBaseGridLayout();
		layout.numColumns = 2;
		layout.makeColumnsEqualWidth = true;
		details.setLayout(layout);
		details.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		Composite descriptionComposite = createSection(details, SELECTED_DEVICE_STR, null, false, false, true);
		descriptionSection = (Section) descriptionComposite.getParent();

		layout = getBaseGridLayout();
		layout.numColumns = 2;
		layout.makeColumnsEqualWidth = false;
		descriptionComposite.setLayout(layout);
		descriptionComposite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

		Label label = toolkit.createLabel(descriptionComposite, Messages.BoardDeviceSelectionPage_9);

		// The bold font is derived once for both labels and disposed with the description
		// composite.
		FontDescriptor boldDescriptor = FontDescriptor.createFrom(label.getFont()).setStyle(SWT.BOLD);
		final Font boldFont = boldDescriptor.createFont(label.getDisplay());
		
		label.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		label.setFont(boldFont);
		targetDescription = new Text(descriptionComposite, SWT.WRAP);
		toolkit.adapt(targetDescription, false, false);
		targetDescription.setEditable(false);
		targetDescription.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		label = toolkit.createLabel(descriptionComposite, Messages.BoardDeviceSelectionPage_10);
		label.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
		label.setFont(boldFont);

		descriptionComposite.addDisposeListener(e -> boldFont.dispose());
		
		chipDescription = new Text(descriptionComposite, SWT.WRAP);
		toolkit.adapt(chipDescription, false, false);
		chipDescription.setEditable(false);
		GridData descLeyoutData = new GridData(SWT.FILL, SWT.FILL, true, true);
		descLeyoutData.widthHint = 400;
		descLeyoutData.heightHint = 60;
		descLeyoutData.minimumHeight = 60;
		chipDescription.setLayoutData(descLeyoutData);
			
		Composite sdkContainer = createSection(details, SDK_SECTION_TITLE, null, false, false, true);
		sdkSection = (Section) sdkContainer.getParent();
		// Saved so checkOldStyle can restore the title colour after showing a prompt.
		sdkSectionColor = sdkSection.getTitleBarForeground();

		TableColumnLayout tableLayout = new TableColumnLayout();
		sdkContainer.setLayout(tableLayout);
		sdkContainer.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		
		// For existing projects the SDK table is enabled only when the sdk.enable.wizard.selection
		// preference is set.
		if (!isNewProject()) {
			sdkContainer.setEnabled(getSDKEnablePreference());
			sdkSection.setToolTipText(TOOLTIP_SDK);
		}

		createSDKViewer(sdkContainer, tableLayout);

		section.setClient(sectionClient);
		setControl(form);

		// propagate the selection
		ChipVendor chip = (ChipVendor) props.get("chip"); //$NON-NLS-1$
		IGenericSdkDevice device = (IGenericSdkDevice) props.get("device"); //$NON-NLS-1$
		ISDKManifest manifest = (ISDKManifest) props.get("manifest"); //$NON-NLS-1$
		// The description is filled only when the restoration above set chip, device and manifest.
		if (chip !=  null && device != null && manifest != null) {
			updateDescription(chip, device, manifest);
		}
		// Adds resource boards for new projects, sorts by device and draws the tiles, reselecting
		// the cached board.
		refresh();

		// Runs with doCheck off, so the filter text is cleared rather than tiles narrowed by
		// device.
		doCheck = false;
		checkDialog();
		doCheck = true;
		// The restored chip is pushed again into the selector whose database equals the chip's
		// database, now that every control exists.
		if (forceInitialChipSelection && selectedChip != null) {
			// force the selection of the initial chip
			for (VendorPackageSelector vps : vpsList.keySet()) {
				if (vps.getDataBase().equals(selectedChip.getDb())) {
					vps.setSelection(selectedChip);
				}
			}
		}
		forceInitialChipSelection = false;
	}

	/**
	 * True when the selector's database kind matches the manifest kind: installed database with a
	 * resource manifest, or device database with a manifest outside the resources. A null manifest
	 * is not in the resource list, so it matches only a non-installed database.
	 */
	private boolean isInstalled(VendorPackageSelector vps, ISDKManifest manifest) {
		// whether the chip db is the installed (resources) one
		boolean result = vps.getDataBase().isInstalled();
		if (result && ResourcesProvider.getInstance().getManifests().contains(manifest)) {
			// installed db and resources manifest selected? then it is valid
			return true;
		} else if (!result && !ResourcesProvider.getInstance().getManifests().contains(manifest)) {
			// DEvice db and non resources manifest selected? then valid
			return true;
		}
		return false;
	}

	/**
	 * Builds the single-selection SDK table under a TableColumnLayout. Headers sort through
	 * IdentifierSorter, resource manifests are left out of the rows, and selecting a row sets the
	 * page manifest, refreshes the next pages and rechecks the page.
	 */
	private void createSDKViewer(Composite sdkContainer, TableColumnLayout tableLayout) {

		viewer = new TableViewer(sdkContainer, SWT.SINGLE | SWT.H_SCROLL | SWT.V_SCROLL | SWT.FULL_SELECTION);
		viewer.setComparator(new IdentifierSorter());
		toolkit.adapt(viewer.getControl(), true, true);

		final Table table = viewer.getTable();
		table.setHeaderVisible(true);

		if (!isNewProject()) {
			Color sdksWigetColor = ThemeManager.getInstance().getColor("com.ralvelor.mcuxpresso.sdk.wizard.colors.sdksItemsInstalled"); //$NON-NLS-1$
			table.setForeground(sdksWigetColor);
		}

		viewer.setColumnProperties(SDKView.columnProperties);
		for (int i = 0; i < SDKView.columnProperties.length; i++) {

			final String columnProperty = SDKView.columnProperties[i];
			final TableViewerColumn tvc = new TableViewerColumn(viewer, SWT.NONE);
			tvc.setLabelProvider(new SDKLabelProvider(i, viewer));
			final TableColumn column = tvc.getColumn();

			final int c = i;
			// Each header click asks the sorter to sort by that column and shows its direction on
			// the header.
			column.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent event) {
					IdentifierSorter sorter = (IdentifierSorter) viewer.getComparator();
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
			// Weights come from SDKView.columnWeights at the same index, so that array must be at
			// least as long as columnProperties.
			tableLayout.setColumnData(column, new ColumnWeightData(SDKView.columnWeights[i], true));
		}
		// Input must be a List of ISDKManifest; resource manifests are dropped from the rows but
		// stay in the input.
		viewer.setContentProvider(new ArrayContentProvider() {		
			@Override
			public Object[] getElements(Object inputElement) {
				List<ISDKManifest> manifests = (List<ISDKManifest>) inputElement;
				List<ISDKManifest> result = new ArrayList<>();
				for (ISDKManifest manifest : manifests) {
					if (!ResourcesProvider.getInstance().getManifests().contains(manifest)) {
						result.add(manifest);
					}
				}
				return result.toArray(new ISDKManifest[result.size()]);
			}
		});
		// An empty selection still yields a manifest when the first input item is a resource
		// manifest, which never appears as a row. Example: an installed chip gives the input
		// [resource manifest], no row shows, and that manifest is still stored in props.
		viewer.addSelectionChangedListener(new ISelectionChangedListener() {
			
			@Override
			public void selectionChanged(SelectionChangedEvent event) {
				IStructuredSelection selection = (IStructuredSelection) event.getSelection();
				List content = selection.toList();
				ISDKManifest item = null;
				if (!selection.isEmpty()) {
					item = (ISDKManifest) content.get(0);
				} else {
					List<ISDKManifest> list = (List<ISDKManifest>) viewer.getInput();
					if (!list.isEmpty() && ResourcesProvider.getInstance().getManifests().contains(list.get(0))) {
						item = list.get(0);
					}
				}
				// The page field follows the selection even when null, while the static cache
				// keeps its last non-null manifest.
				manifest = item;
				if (manifest != null) {
					cachedManifest = item;
				}
				getProps().put("manifest", item); //$NON-NLS-1$

                ((AbstractSDKPage) getNextPage()).setUserModifiedProjectName(false);
				refreshNext();
                if (!userBoardSelected) {
                    checkDialog();
                }
			}
		});
		ColumnViewerToolTipSupport.enableFor(viewer, ToolTip.NO_RECREATE);
		
		// A chip restored from the cache fills the table at creation time.
		if (selectedChip != null) {
			List<ISDKManifest> list = findManifest(selectedChip);
			setSDKSelection(list, false);
		}
	}

	/**
	 * Sets the SDK table input and maybe its selection so board and device agree. Without an
	 * aligned manifest the list is shown and the board's manifest is the candidate; if the board's
	 * manifest has no devices, both manifests are shown and the aligned one is selected regardless
	 * of list and force; otherwise the list is shown with its first item as candidate. The
	 * candidate is applied only when forced or no board is set, and only for a one-item list;
	 * larger or empty lists clear the selection.
	 */
	private void setSDKSelection(List<ISDKManifest> list, boolean force) {
		// align the SDK selection between the selected board and device
		IGenericSdkBoard board = (IGenericSdkBoard) getProps().get("board"); //$NON-NLS-1$
		IGenericSdkDevice device = (IGenericSdkDevice) getProps().get("device"); //$NON-NLS-1$
		// Null unless both board and device are set and SDKSoftwareProvider finds a manifest
		// aligning them.
		ISDKManifest deviceManifest = (board != null && device != null) ? SDKSoftwareProvider.isDeviceAligned(board, device) : null; 
		ISDKManifest boardManifest = board != null ? SDKSoftwareProvider.getBoardManifest(board) : null;
		boolean doSelection = false;
		Object selection = null;
		if (deviceManifest == null) {
			// display board manifest
			doSelection = true;
			selection = boardManifest;
		} else if (boardManifest != null && boardManifest.getDevices().isEmpty()) {
			// board manifest without devices - show both manifests
			List<ISDKManifest> items = new ArrayList<>();
			items.add(deviceManifest);
			items.add(boardManifest);
			
			viewer.setInput(items);
			viewer.setSelection(new StructuredSelection(items.get(0)));
		} else {
			// normal flow - select the first manifest of the list
			doSelection = true;
            if (!list.isEmpty()) {
                selection = list.get(0);
            }
		}
		
		if (doSelection) {
			viewer.setInput(list);
	
			if (force || board == null) {
				// Example: list [A] with no board selects A; list [A, B] clears the selection so
				// the user must pick.
				if (list.size() == 1) {
					if (selection == null && !list.isEmpty()) {
						selection = list.get(0);
					}
					viewer.setSelection(new StructuredSelection(new Object[] { selection }));
				} else {
					viewer.setSelection(StructuredSelection.EMPTY);
				}
			}
		}
	}

	/**
	 * Fills the core and description texts. Several cores are listed by their getCortex names
	 * after a prefix, separated by spaces; a single core shows the type of its CoreType object;
	 * any failure, such as a null device or no cores, leaves the core text empty. The form is
	 * reflowed so the wrapped text fits.
	 */
	protected void updateDescription(ChipVendor chip, IGenericSdkDevice device, ISDKManifest manifest) {

		// set target
		try {
			if (device.getCores().size() > 1) {
				StringBuffer buffer = new StringBuffer();
				buffer.append(Messages.BoardDeviceSelectionPage_11);
				for (IGenericSdkCore core : device.getCores()) {
					buffer.append(core.getCortex().getName());
					buffer.append(" "); //$NON-NLS-1$
				}
				targetDescription.setText(buffer.toString());
			} else {
				targetDescription.setText(((CoreType) device.getCores().get(0).getObject()).getType().value());
			}
		} catch (Exception e) {
			targetDescription.setText(""); //$NON-NLS-1$
		}

		// set description
		if (device != null && device.getDescription() != null) {
			chipDescription.setText(device.getDescription());
		} else {
			chipDescription.setText(""); //$NON-NLS-1$
		}
		form.reflow(true);
	}

	/**
	 * Creates the clear-filter action and two sort actions for the section toolbar. Each sort
	 * click keeps the filter text and cached board, flips its own direction flag, sorts and
	 * redraws every tile, swaps its icon, reapplies section visibility and the text filter, and
	 * reselects the cached board.
	 */
	private void addActions(ToolBarManager toolBarManager) {
		cleanFilter = new Action("clean.filter") { //$NON-NLS-1$

			@Override
			public void run() {
				clearFilter();
			}
		};
		cleanFilter.setToolTipText(Messages.BoardDeviceSelectionPage_15);
		cleanFilter.setImageDescriptor(Activator.getDefault().getImageDescriptor("img.clean.filter")); //$NON-NLS-1$

		Action sortName = new Action("sort.name") { //$NON-NLS-1$

			@Override
			public void run() {
				sc.setRedraw(false);
				String oldFilter = filter.getText();

				// Read before redrawing so the same board can be selected on the rebuilt tiles.
				IGenericSdkBoard oldSelection = cachedBoard.get();

				sortNameAscending = !sortNameAscending;

				orderBoard(BOARD_ORDER_NAME, sortNameAscending);
				drawBoards(getProps(), sc);

				if (sortNameAscending) {
					setImageDescriptor(Activator.getDefault().getImageDescriptor("img.sort.name.asc")); //$NON-NLS-1$
				} else {
					setImageDescriptor(Activator.getDefault().getImageDescriptor("img.sort.name.desc")); //$NON-NLS-1$
				}

				// Rebuilt tiles start visible, so section visibility is recomputed and the old
				// text written back for the modify listener.
				filterAll(false);
				filter.setText(oldFilter);
				if (oldSelection != null) {
					selectBoard(cachedManifest, oldSelection);
				}
				sc.reflow(true);
				sc.setRedraw(true);
				
				// Refreshes the toolbar so the changed icon shows.
				toolBarManager.update(true);
			}
		};
		sortName.setToolTipText(Messages.BoardDeviceSelectionPage_17);
		if (sortNameAscending) {
			sortName.setImageDescriptor(Activator.getDefault().getImageDescriptor("img.sort.name.asc")); //$NON-NLS-1$
		} else {
			sortName.setImageDescriptor(Activator.getDefault().getImageDescriptor("img.sort.name.desc")); //$NON-NLS-1$
		}

		Action sortDevice = new Action("sort.device") { //$NON-NLS-1$

			@Override
			public void run() {
				sc.setRedraw(false);
				String oldFilter = filter.getText();

				IGenericSdkBoard oldSelection = cachedBoard.get();

				sortDeviceAscending = !sortDeviceAscending;

				orderBoard(BOARD_ORDER_DEVICE, sortDeviceAscending);
				drawBoards(getProps(), sc);

				if (sortDeviceAscending) {
					setImageDescriptor(Activator.getDefault().getImageDescriptor("img.sort.dev.asc")); //$NON-NLS-1$
				} else {
					setImageDescriptor(Activator.getDefault().getImageDescriptor("img.sort.dev.desc")); //$NON-NLS-1$

				}

				filterAll(false);
				filter.setText(oldFilter);
				if (oldSelection != null) {
					selectBoard(cachedManifest, oldSelection);
				}
				sc.reflow(true);
				sc.setRedraw(true);
				
				toolBarManager.update(true);
			}
		};
		sortDevice.setToolTipText(Messages.BoardDeviceSelectionPage_19);
		if (sortDeviceAscending) {
			sortDevice.setImageDescriptor(Activator.getDefault().getImageDescriptor("img.sort.dev.asc")); //$NON-NLS-1$
		} else {
			sortDevice.setImageDescriptor(Activator.getDefault().getImageDescriptor("img.sort.dev.desc")); //$NON-NLS-1$
		}

		toolBarManager.add(sortName);
		toolBarManager.add(sortDevice);
		toolBarManager.add(new Separator());
		toolBarManager.add(cleanFilter);
		
		toolBarManager.update(true);
	}

	/**
	 * Lists the manifests offering a chip. For a non-installed chip, each active manifest of a
	 * non-project provider is added once per device whose id equals the chip and whose vendor
	 * metadata, with a fixed default, equals the chip's vendor. For an installed chip the list
	 * holds at most the resource manifest found for it. The list may be empty.
	 */
	protected List<ISDKManifest> findManifest(ChipVendor chip) {
	    List<ISDKManifest> list = new ArrayList<ISDKManifest>();
		if (!chip.isInstalled()) {
			for (SDKManifestProvider provider : SDKManifestProvider.getInstance()) {
				if (IGenericSdkProvider.ProviderType.PROVIDER_PROJECT.equals(provider.getProviderType())) {
					continue;
				}
				for (ISDKManifest manifest : provider.getManifests()) {
					if (manifest.isActive()) {
						for (IGenericSdkDevice device : manifest.getDevices()) {
							if (device.getId().equals(chip.getChip()) && device.getMetadata("vendor", false, "NXP").equals(chip.getVendor())) { //$NON-NLS-1$ //$NON-NLS-2$
			                    list.add(manifest);
							}
						}
					}
				}
			}
		} else {
		    ISDKManifest resource = ResourcesProvider.getInstance().find(chip);
		    if (resource != null) {
		        list.add(resource);
		    }
		}
		return list;
	}

	/**
	 * Narrows visible tiles by text; tiles already excluded by filterAll stay hidden. A tile stays
	 * when the text, ignoring case, occurs in one of its keywords, its id, name, package id or
	 * package name. Example: text "abc" keeps a board whose id is "XABC-1". A null or empty text
	 * shows every tile not already excluded. The view then scrolls back to the top.
	 */
	private void filterBoard(String prefix) {

		for (Composite c : boardComposites) {

			IGenericSdkBoard board = (IGenericSdkBoard) c.getData("board"); //$NON-NLS-1$

			boolean isFiltered = ((GridData) c.getLayoutData()).exclude;
			if (!isFiltered) {
				if (prefix != null && prefix.length() != 0) {
					if (keywordsLookup(board, prefix)) {
						((GridData) c.getLayoutData()).exclude = false;
						c.setVisible(true);
					} else if (board.getId().toLowerCase().contains(prefix.toLowerCase())) {
						((GridData) c.getLayoutData()).exclude = false;
						c.setVisible(true);
					} else if (board.getName().toLowerCase().contains(prefix.toLowerCase())) {
						((GridData) c.getLayoutData()).exclude = false;
						c.setVisible(true);
					} else if (board.getPackage().getId().toLowerCase().contains(prefix.toLowerCase())) {
						((GridData) c.getLayoutData()).exclude = false;
						c.setVisible(true);
					} else if (board.getPackage().getName().toLowerCase().contains(prefix.toLowerCase())) {
						((GridData) c.getLayoutData()).exclude = false;
						c.setVisible(true);
					} else {
						((GridData) c.getLayoutData()).exclude = true;
						c.setVisible(false);
					}
				} else {
					((GridData) c.getLayoutData()).exclude = false;
					c.setVisible(true);
				}
			} else {
				((GridData) c.getLayoutData()).exclude = true;
				c.setVisible(false);
			}
		}
		sc.setOrigin(0, 0);
		sc.getBody().layout(true);
	}

	/**
	 * True when any whitespace-separated word of the board's "keywords" metadata contains the
	 * text, ignoring case. Example: keywords "wifi ble" with text "BL" match on "ble". Boards
	 * without keywords never match.
	 */
	private boolean keywordsLookup(IGenericSdkBoard board, String prefix) {
		String keywords = (String) board.getMetadata("keywords", false, null); //$NON-NLS-1$
		if (keywords != null) {
			for (String keyword : keywords.split("\\s")) { //$NON-NLS-1$
				if (keyword.toLowerCase().trim().contains(prefix.toLowerCase())) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Sets each tile's visibility from the expansion of its database sections, matching tiles to
	 * selectors by comparing the tile's "manifest.database" class with the selector's database
	 * class. In check mode (change false) a tile shows only if every matching selector has an
	 * expanded section and is not listed under KEY_FILTER_VPS, and a tile with no device for its
	 * package stays shown. In change mode the first matching selector decides, and it is added to
	 * the list when the tile is hidden and it is not yet listed, otherwise removed.
	 */
	private void filterAll(boolean change) {

		boolean visible = false;

		sc.setRedraw(false);
		for (Composite c : boardComposites) {

			GridData layoutData = (GridData) c.getLayoutData();
			visible = false;
			boolean allVisible = true;

			IGenericSdkBoard board = (IGenericSdkBoard) c.getData("board"); //$NON-NLS-1$
			ISDKManifest manifest = (ISDKManifest) c.getData("manifest"); //$NON-NLS-1$
			IGenericSdkDevice device = manifest.getDeviceByPackageId(board.getPackage().getId());
			if (device != null) {
				for (Entry<VendorPackageSelector, Section> entry : vpsList.entrySet()) {
					VendorPackageSelector vps = entry.getKey();

					AbstractChipConfigurationDatabase db = vps.getDataBase();
					// Exact class comparison, so a subclass of a database class does not match.
					if (!c.getData("manifest.database").equals(db.getClass())) { //$NON-NLS-1$
						continue;
					}

					final Section section = findSection(vps);
					
					visible = section.isExpanded() && !((List) filter.getData(KEY_FILTER_VPS)).contains(vps);
					
					if (change) {
						if (!visible && !((List) filter.getData(KEY_FILTER_VPS)).contains(vps)) {
							((List) filter.getData(KEY_FILTER_VPS)).add(vps);
						} else {
							((List) filter.getData(KEY_FILTER_VPS)).remove(vps);
						}
						break;
					} else {
						if (!visible) {
							allVisible = false;
						}
					}
				}
			}
			// In check mode the result is the AND over all matching selectors.
			if (!change) {
				visible = allVisible;
			}
			layoutData.exclude = !visible;
			c.setVisible(visible);
		}
		// Relayout and reflow so excluded tiles release their grid cells.
		sc.getBody().layout(true);
		sc.reflow(true);
		sc.setRedraw(true);
	}
	
	private Section findSection(VendorPackageSelector vps) {
		return vpsList.get(vps);
	}

	
	/**
	 * Searches a ChipVendor tree depth first for a node of the given vendor that matches the chip
	 * name, else the package id with underscores turned into slashes, else the raw package id;
	 * each node's children are searched after it. Example: package id "AB_CD" is tried as "AB/CD"
	 * and as "AB_CD". Returns null when nothing matches or the array is null.
	 */
	public static ChipVendor findChip(ChipVendor[] dbs, String vendor, String chip, IGenericSdkDevice device, IGenericSdkPackage packageType, boolean family) {
		if (dbs != null) {
			for (ChipVendor c : dbs) {
				if (c.getVendor().equals(vendor)) {
					if (SDKManifestProvider.matchPart(chip, device.getId(), c, family)) {
						return c;
					}
					chip = packageType.getId().replace("_", "/"); //$NON-NLS-1$ //$NON-NLS-2$
					if (SDKManifestProvider.matchPart(chip, device.getId(), c, family) 
							|| SDKManifestProvider.matchPart(packageType.getId(), device.getId(), c, family)) {
						return c;
					}
				}
		
				ChipVendor child = findChip(c.getChildren(), vendor, chip, device, packageType, family);
				if (child != null) {
					return child;
				}
			}
		}
		return null;
	}

	/**
	 * Shows only tiles whose board package is one of the device's packages. In family mode matches
	 * are only revealed and others left as they are, so repeated calls build a union; otherwise
	 * non-matching tiles are hidden, and a null device hides all. A selected board whose tile is
	 * not a match is unselected.
	 */
	private void filterBoard(IGenericSdkDevice device, boolean family) {

		boolean visible = false;

		for (Composite c : boardComposites) {
			IGenericSdkBoard board = (IGenericSdkBoard) c.getData("board"); //$NON-NLS-1$

			GridData layoutData = (GridData) c.getLayoutData();
			visible = false;

			if (device != null) {

				for (IGenericSdkPackage pkg: device.getPackages()) {
					if (pkg.getId().equals(board.getPackage().getId())) {
						visible = true;
						break;
					}
				}
				
			}
			if (family) {
				if (visible) {
					layoutData.exclude = !visible;
					c.setVisible(visible);
				}
			} else {
				layoutData.exclude = !visible;
				c.setVisible(visible);
			}
			
			// Passing false skips checkDialog, which matters because checkDialog reaches this
			// method through doFilterBoards.
			if (board.equals(cachedBoard.get()) && !visible) {
				unselectBoard(false);
			}
		}
		sc.getBody().layout(true);
	}

	/**
	 * For new projects the boards of the resource manifests are added once; then tiles are sorted
	 * by device and drawn again.
	 */
	@Override
	public void refresh() {
		
		if (isNewProject() && !installedAdded) {
		    for (ISDKManifest manifest : ResourcesProvider.getInstance().getManifests()) {
		        for (IGenericSdkBoard board : manifest.getBoards()) {
		            BoardWrapperType wrapper = new BoardWrapperType(board, manifest);
		            if (!boards.contains(wrapper)) {
		                boards.add(wrapper);
		            }
		        }
		    }
			installedAdded = true;
		}
		// Always sorts with the ascending flag true, regardless of sortDeviceAscending.
		orderBoard(BOARD_ORDER_DEVICE, true);
		drawBoards(getProps(), sc);
		form.reflow(true);
	}

	private void refreshNext() {
		// Deferred to the event loop so the next pages refresh after the current handler has
		// finished updating props.
		Display.getDefault().asyncExec(new Runnable() {
			
			public void run() {
				((AbstractSDKPage) getNextPage()).refresh();
				
				// The page after next is force-refreshed only outside old-style mode.
				if (!oldStyle && (AbstractSDKPage) getNextPage().getNextPage() != null) {
					((AbstractSDKPage) getNextPage().getNextPage()).forceRefresh();
				}
			}
		});		
	}

	/**
	 * Derives the page state from props and the cached board. With doCheck on, tiles are narrowed
	 * to the selected device; otherwise the filter text is cleared. A board the user just picked
	 * also selects its chip through doFilterDevice. New projects need only a chip; existing
	 * projects need chip and board. checkOldStyle may then override message and completion, and
	 * the next pages are refreshed. Always returns true.
	 */
	@Override
	public boolean checkDialog() {

		// Busy cursor while the check runs; form is null before createControl.
		if (form != null) {
			form.setCursor(Display.getDefault().getSystemCursor(SWT.CURSOR_WAIT));
			form.setBusy(true);
		}

		Map<String, Object> props = getProps();
		ChipVendor cv = (ChipVendor) props.get("chip"); //$NON-NLS-1$
		IGenericSdkDevice device = (IGenericSdkDevice) props.get("device"); //$NON-NLS-1$

		if (doCheck) {
			doFilterBoards(device);
		} else {
			filter.setText(""); //$NON-NLS-1$
		}

		if (doCheck && cachedBoard.get() != null && userBoardSelected) {
			cv = doFilterDevice(cachedBoard.get(), (ChipVendor) props.get("chip")); //$NON-NLS-1$
		}

		// A new project with a board but no chip found leaves the message and completion
		// unchanged.
		if (isNewProject()) {
			if (cv == null && cachedBoard.get() == null) {
				descriptionSection.setText(SELECTED_DEVICE_STR);
				setMessage(Messages.BoardDeviceSelectionPage_24, ERROR);
				setPageComplete(false);
			} else if (cv != null) {
				// Example: chip text "X" and board "B" give "X" followed by
				// BoardDeviceSelectionPage_25 and "B".
				String contentMessage = cv.getText() + ((cachedBoard.get() != null) 
						? Messages.BoardDeviceSelectionPage_25 + cachedBoard.get().getName()
								: Messages.BoardDeviceSelectionPage_26);
				
				String message = buildMessage(contentMessage);
				
				descriptionSection.setText(SELECTED_DEVICE_STR + contentMessage);

				setMessage(message, INFORMATION);
				setPageComplete(true);// New project
			}

		} else {

			// Existing projects need a board as well as a chip.
			if (cv == null && cachedBoard.get() == null) {
				descriptionSection.setText(SELECTED_DEVICE_STR);
				setMessage(Messages.BoardDeviceSelectionPage_27, ERROR);

				setPageComplete(false);
			} else if (cv != null && cachedBoard.get() == null) {
				descriptionSection.setText(SELECTED_DEVICE_STR + cv.getText());
				setMessage(Messages.BoardDeviceSelectionPage_13, ERROR);
				setPageComplete(false);
			} else if (cv != null && cachedBoard.get() != null) {
				String contentMessage = cv.getText() + Messages.BoardDeviceSelectionPage_28 + cachedBoard.get().getName();
				String message = buildMessage(contentMessage);
				
				descriptionSection.setText(SELECTED_DEVICE_STR + contentMessage);

				setMessage(message, INFORMATION);
				setPageComplete(true);
			}
		}

		// Runs after the messages above so its SDK prompt can override them.
		checkOldStyle(device, cachedBoard.get());

		if (form != null) {
			form.setCursor(null);
			form.setBusy(false);
		}
		refreshNext();
		
		return true;
	}

	/**
	 * Joins a mode-specific prefix, a separator message and the chip and board text.
	 */
	private String buildMessage(String contentMessage) {
		String message = ""; //$NON-NLS-1$
		if (isNewProject()) {
			message = Messages.BoardDeviceSelectionPage_30;
		} else {
			message = Messages.BoardDeviceSelectionPage_31;
		}

		message = message + Messages.BoardDeviceSelectionPage_32 + contentMessage;
		
		return message;
	}

	/**
	 * Resets the SDK section title and colour, then checks the SDK choice. An installed chip sets
	 * "wizard.old.style" and oldStyle and forces the page complete. Otherwise, with no manifest
	 * and no error already shown, the SDK section and page show an error. For existing projects
	 * with manifest and device but no board, an error asks for a board when the manifest has one
	 * on a device package, and a warning asks for another device when it has none; both leave the
	 * page incomplete.
	 */
	private void checkOldStyle(IGenericSdkDevice device, IGenericSdkBoard board) {
		sdkSection.setText(SDK_SECTION_TITLE);
		sdkSection.setTitleBarForeground(sdkSectionColor);

		if (selectedChip != null && selectedChip.isInstalled()) {
			getProps().put("wizard.old.style", true); //$NON-NLS-1$
			setPageComplete(true);
			oldStyle = true;
		} else {
			getProps().put("wizard.old.style", false); //$NON-NLS-1$
			oldStyle = false;
			String message = null;
			Color sdkScroler = null;

			Color sdkSelectionError = ThemeManager.getInstance().getColor("com.ralvelor.mcuxpresso.sdk.wizard.colors.sdkSelectionError"); //$NON-NLS-1$
			// An error already set by checkDialog is kept rather than replaced.
			if (manifest == null && getMessageType() != ERROR) {
				if (isNewProject()) {
					message = SELECT_SDK_MSG;
				} else {
					message = SELECT_BOARD_MSG;
				}
				sdkSection.setText(message);
				sdkSection.setForeground(sdkSelectionError);
				setMessage(message, ERROR);
				setPageComplete(false);
				
			} else if (!isNewProject() && manifest != null && device != null && board == null) {
				boolean containsPackage = false;
				List<String> packageIds = new ArrayList<String>();
				for (IGenericSdkPackage pack : device.getPackages()) {
					packageIds.add(pack.getId());					
				}
				for (IGenericSdkBoard manifestBoard : manifest.getBoards()) {
					if (packageIds.contains(manifestBoard.getPackage().getId())) {
						containsPackage = true;
						break;
					}
				}
				int messageType;
				if (!containsPackage) {
					message = SELECT_DEVICE_MSG;
					sdkScroler = ThemeManager.getInstance().getColor("com.ralvelor.mcuxpresso.sdk.wizard.colors.sdkSelectionWarning"); //$NON-NLS-1$
					messageType = WARNING;

				} else {
					message = SELECT_BOARD_MSG;
					sdkScroler = sdkSelectionError;
					messageType = ERROR;
				}
				sdkSection.setText(message);
				sdkSection.setForeground(sdkScroler);
				setMessage(message, messageType);
				setPageComplete(false);
			}
		}
	}

	/**
	 * Finds the chip for a board via the manifest in props, trying three name sources per selector
	 * database, each only if the previous found nothing: the device id, then the board's package
	 * id with underscores turned into slashes (falling back to a tree search with findChip), then
	 * each device package id converted likewise. The vendor comes from the device's "vendor"
	 * metadata with a fixed default. With no manifest or no candidate it returns null; with no
	 * device for the package it returns the selected chip unchanged.
	 */
	private ChipVendor doFilterDevice(IGenericSdkBoard board, ChipVendor selected) {
		Map<String, Object> props = getProps();
		ISDKManifest manifest = (ISDKManifest) props.get("manifest"); //$NON-NLS-1$

		Map<VendorPackageSelector, ChipVendor> chips = new HashMap<VendorPackageSelector, ChipVendor>();

		if (manifest != null) {
			IGenericSdkDevice device = manifest.getDeviceByPackageId(board.getPackage().getId());
			if (device == null) {
				return selected;
			}
			String chip = device.getId();
			String vendor = (String) device.getMetadata("vendor", false, "NXP"); //$NON-NLS-1$ //$NON-NLS-2$
			for (VendorPackageSelector vps : vpsList.keySet()) {
				ChipVendor chipVendor = vps.getDataBase().findChipVendor(vendor, chip);
				if (chipVendor != null) {
					chips.put(vps, chipVendor);
				}
			}

			if (chips.isEmpty()) {
				// Example: package id "AB_CD" is looked up as "AB/CD".
				chip = board.getPackage().getId().replace("_", "/"); //$NON-NLS-1$ //$NON-NLS-2$
				for (VendorPackageSelector vps : vpsList.keySet()) {
					ChipVendor chipVendor = vps.getDataBase().findChipVendor(vendor, chip);

					if (chipVendor == null) {
						chipVendor = findChip(vps.getDataBase().getDatabase(), vendor, chip, device, board.getPackage(), false);
					}
					if (chipVendor != null) {
						chips.put(vps, chipVendor);
					}
				}
			}

			if (chips.isEmpty()) {

				// A later package found in the same selector replaces the earlier candidate for
				// that selector.
				for (IGenericSdkPackage pkg : device.getPackages()) {
					chip = pkg.getId().replace("_", "/"); //$NON-NLS-1$ //$NON-NLS-2$

					for (VendorPackageSelector vps : vpsList.keySet()) {
						ChipVendor chipVendor = vps.getDataBase().findChipVendor(vendor, chip);

						if (chipVendor != null) {
							chips.put(vps, chipVendor);
						}
					}
				}
			}
		}

		if (!chips.isEmpty()) {
			return getDBChip(chips, manifest);
		}
		return null;
	}

	/**
	 * Picks one candidate chip and selects it in its selector with doCheck off. A single candidate
	 * is used directly; with several, the first whose installed flag matches whether the manifest
	 * is a resource manifest wins, in HashMap iteration order. Returns null when no candidate
	 * matches that kind.
	 */
	private ChipVendor getDBChip(Map<VendorPackageSelector, ChipVendor> chips, ISDKManifest manifest) {
		if (chips.size() == 1) {
			Entry<VendorPackageSelector, ChipVendor> entry = chips.entrySet().iterator().next(); 
			final VendorPackageSelector vps = entry.getKey();
			final ChipVendor chip = entry.getValue();
			doCheck = false;
			vps.setSelection(chip);
			doCheck = true;
			return chip;
		} else {
			boolean isInstalled = ResourcesProvider.getInstance().getManifests().contains(manifest);

			for (Entry<VendorPackageSelector, ChipVendor> entry : chips.entrySet()) {
				ChipVendor chip = entry.getValue();
				if (isInstalled && chip.isInstalled()) {
					doCheck = false;
					entry.getKey().setSelection(chip);
					doCheck = true;
					return chip;
				} else if (!isInstalled && !chip.isInstalled()) {
					doCheck = false;
					entry.getKey().setSelection(chip);
					doCheck = true;
					return chip;
				}
			}
		}
		return null;
	}

	/**
	 * Narrows tiles to the device's boards and shows the device's full name, or its name, as
	 * filter hint; without a device the filter text is just cleared. doCheck is off throughout so
	 * clearing the text does not refilter.
	 */
	private void doFilterBoards(IGenericSdkDevice device) {

		doCheck = false;
		if (device != null) {

			filterBoard(device, false);
			filter.setText(""); //$NON-NLS-1$

			String displayName = device.getFullName(); 
			if (displayName == null) {
				displayName = device.getName();
			}
			
			filter.setMessage(Messages.BoardDeviceSelectionPage_41 + displayName); 
		} else {
			filter.setText(""); //$NON-NLS-1$
		}
		doCheck = true;
	}

	/**
	 * Disposes the old tiles and builds one per entry in boards, in list order, each with an image
	 * canvas and an id label or link. Canvas listeners select boards on click and key presses,
	 * highlight on hover and move the selection between tiles. Afterwards the cached board is
	 * selected again and the tiles narrowed to its device.
	 */
	private void drawBoards(final Map<String, Object> props, ScrolledForm sc) {

		for (Control child : boardComposites) {
			child.dispose();
		}
		boardComposites.clear();
		
		for (final BoardWrapperType boardWrapper: boards) {
			final IGenericSdkBoard board = boardWrapper.getBoard();
			final ISDKManifest key = boardWrapper.getManifest();
			
			final Composite container = toolkit.createComposite(sc.getBody(), SWT.NONE);
			container.setLayout(getBaseGridLayout());
			container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false));
			container.setData("board", board); //$NON-NLS-1$
			container.setData("manifest", key); //$NON-NLS-1$
			// Tiles remember which database class their manifest belongs to; filterAll matches
			// selectors against it.
			if (key.isSDK()) {
				container.setData("manifest.database", SDKChipVendorDatabase.class); //$NON-NLS-1$
			} else {
				container.setData("manifest.database", ChipVendorDatabase.class); //$NON-NLS-1$
			}
			container.setBackgroundMode(SWT.INHERIT_FORCE);

			boardComposites.add(container);

			// Identity comparison with the board held in props.
			if (props.get("board") == board) { //$NON-NLS-1$
				container.setData("internal.selected", true); //$NON-NLS-1$
				select(true, container);
			} else {
				container.setData("internal.selected", false); //$NON-NLS-1$
				select(false, container);
			}
				

			final Canvas canvas = new Canvas(container, SWT.DOUBLE_BUFFERED | SWT.TRANSPARENT);
			canvas.setToolTipText(createBoardTooltip(board, key));
			GridData layoutImage = new GridData(SWT.FILL, SWT.FILL, true, true);
			layoutImage.heightHint = IMAGE_HEIGHT;
			layoutImage.minimumHeight = IMAGE_HEIGHT;
			layoutImage.widthHint = IMAGE_WIDTH;
			layoutImage.minimumWidth = IMAGE_WIDTH;
			canvas.setLayoutData(layoutImage);

			canvas.setData(Activator.SWTBOT_DEFAULT_KEY, "sdkwizard.selectedboard." + boardWrapper.getBoard().getId().toLowerCase()); //$NON-NLS-1$

			canvas.addKeyListener(new KeyAdapter() {
				
				@Override
				public void keyPressed(KeyEvent e) {			
					// TAB selects this tile's board when none is selected, otherwise moves focus
					// to the shell.
					if (e.keyCode == SWT.TAB) {
						BusyIndicator.showWhile(Display.getDefault(), new Runnable() {
							
							public void run() {
								if (getSelectedBoard() == null) {
									selectBoard(key, board);							
								} else {
									getContainer().getShell().setFocus();
								}
							}
						});
					} else if (e.keyCode == SWT.ARROW_RIGHT) {
						BusyIndicator.showWhile(Display.getDefault(), new Runnable() {
							
							// Moves to the next visible tile by walking the list from the end,
							// remembering the last visible tile seen; on reaching the selected
							// tile the remembered one is its next visible neighbour. Example:
							// visible A, B, C with A selected: C then B is remembered, and B is
							// selected at A. With nothing selected, the first tile is chosen,
							// visible or not.
							public void run() {
								Composite searchedBoardContainer = null;
								IGenericSdkBoard currSelectedBoard = getSelectedBoard();
								if (currSelectedBoard != null) {

									for (int index = boardComposites.size() - 1; index >= 0 ; index--) {
										if (currSelectedBoard == (IGenericSdkBoard)boardComposites.get(index).getData("board") && searchedBoardContainer != null) {//$NON-NLS-1$
											selectBoard((ISDKManifest)searchedBoardContainer.getData("manifest"), //$NON-NLS-1$
													(IGenericSdkBoard)searchedBoardContainer.getData("board")); //$NON-NLS-1$
											return;
										}
										if (boardComposites.get(index).isVisible()) {
											searchedBoardContainer = boardComposites.get(index);
										}
									}
								} else {
									selectBoard((ISDKManifest) boardComposites.get(0).getData("manifest"), //$NON-NLS-1$
											(IGenericSdkBoard)boardComposites.get(0).getData("board")); //$NON-NLS-1$
								}
							}
						});
					} else if (e.keyCode == SWT.ARROW_LEFT) {
						BusyIndicator.showWhile(Display.getDefault(), new Runnable() {
							
							// Mirror of the right-arrow case walking forward, so the previous
							// visible tile is chosen; with nothing selected, the last tile.
							public void run() {
								Composite searchedBoardContainer = null;
								IGenericSdkBoard currSelectedBoard = getSelectedBoard();
								if (currSelectedBoard != null) {
									for (Composite c : boardComposites) {
										if (currSelectedBoard == (IGenericSdkBoard)c.getData("board") && searchedBoardContainer != null) {//$NON-NLS-1$
											selectBoard((ISDKManifest)searchedBoardContainer.getData("manifest"), //$NON-NLS-1$
													(IGenericSdkBoard)searchedBoardContainer.getData("board")); //$NON-NLS-1$
											return;
										}
										if (c.isVisible()) {
											searchedBoardContainer = c;
										}
									}
								} else {
									selectBoard((ISDKManifest) boardComposites.get(boardComposites.size() - 1).getData("manifest"), //$NON-NLS-1$
											(IGenericSdkBoard)boardComposites.get(boardComposites.size() - 1).getData("board")); //$NON-NLS-1$
								}
							}
						});
					} else if (e.keyCode == 10 || e.keyCode == 13) {
						// Key codes 10 and 13 (line feed and carriage return) select the current
						// board, or this tile's board when none, and move to the next page.
						BusyIndicator.showWhile(Display.getDefault(), new Runnable() {
							
							public void run() {
								ISDKManifest selectedManifest = getSelectedManifest();
								IGenericSdkBoard selectedBoard = getSelectedBoard();
								if (selectedBoard == null || selectedManifest == null) {
									selectBoard(key, board);									
								} else {
									selectBoard(getSelectedManifest(), getSelectedBoard());
								}
								getContainer().showPage(getNextPage());
							}
						});

					}
					
				}
				
			});
			canvas.addPaintListener(new PaintListener() {
				public void paintControl(PaintEvent e) {
					final Rectangle rect = canvas.getBounds();
					
					// Falls back to a placeholder image when the manifest has no image for the
					// board.
					Image img = key.getImage(board.getImage());
					if (img == null) {
						img = Activator.getDefault().getImage("img.board.placeholder"); //$NON-NLS-1$
					}
					Rectangle imgBounds = img.getBounds();

					// Centres the image in the canvas bounds; a 100x50 image on a 200x150 canvas
					// is drawn at (50, 50).
					e.gc.drawImage(img, (rect.width - imgBounds.width) / 2, (rect.height - imgBounds.height) / 2);					
					// The badge is placed against the fixed 200x150 size, not the canvas bounds.
					if (key.isSDK()) {
						e.gc.drawImage(sdkLogo, IMAGE_WIDTH - sdkLogo.getBounds().width, IMAGE_HEIGHT - sdkLogo.getBounds().height);
					}
				}
			});
			// Hover and enter highlight the tile; exit restores the colours of all tiles from
			// their selection flags.
			canvas.addMouseTrackListener(new MouseTrackListener() {
				
				public void mouseHover(MouseEvent e) {
					highlight(true, container);
				}
				
				public void mouseExit(MouseEvent e) {
					highlight(false, container);
					container.setCursor(cursorArrow);
					checkBoardSelection();
				}
				
				public void mouseEnter(MouseEvent e) {
					highlight(true, container);
					container.setCursor(cursorHand);
				}
			});
			// Separates single from double clicks: the first press arms a timer for the
			// double-click interval, and presses toggle a counter between 0 and 1. Example: press
			// at 0 ms sets 1 and arms the timer, a press at 200 ms sets 0, the double-click
			// handler selects the board and opens the next page, and the timer sees 0 and returns.
			// A lone press leaves 1, so the timer selects the board.
			canvas.addMouseListener(new MouseListener() {

				private AtomicInteger clicks = new AtomicInteger(0);

				public void mouseUp(MouseEvent e) {
				}

				public void mouseDown(MouseEvent e) {

                    synchronized (this) {
                        if (clicks.get() == 0) {
                            Display.getDefault().timerExec(Display.getDefault().getDoubleClickTime(), new Runnable() {
                                public void run() {
                                    // a double click within the interval has already reset the counter
                                    if (clicks.get() == 0) {
                                        return;
                                    }
                                    clicks.set(0);
                                    BusyIndicator.showWhile(Display.getDefault(), new Runnable() {
                                        
                                        public void run() {
                                            selectBoard(key, board);
                                        }
                                    });
                                    
                                }
                            });
                        }
                        clicks.set((clicks.get() + 1) % 2);
                    }
				}

				public void mouseDoubleClick(MouseEvent e) {
                    synchronized (this) {
                        clicks.set(0);
                        BusyIndicator.showWhile(Display.getDefault(), new Runnable() {
                            
                            public void run() {
                                selectBoard(key, board);
                                getContainer().showPage(getNextPage());
                            }
                        });
                    }
				}
			});
			GridData layoutBoard = new GridData(SWT.CENTER, SWT.CENTER, true, true);

			// A board with a link gets a clickable id that opens in the external browser; failures
			// are logged.
			if (board.getLink() != null && !board.getLink().isEmpty()) {
				final Link link = new Link(container, SWT.CENTER | SWT.WRAP);
				link.setText("<a>" + board.getId() + "</a>"); //$NON-NLS-1$ //$NON-NLS-2$
				link.setTouchEnabled(true);
				link.addMouseTrackListener(new MouseTrackListener() {
					
					public void mouseHover(MouseEvent e) {
						highlight(true, container);
					}
					
					public void mouseExit(MouseEvent e) {
						link.setCursor(cursorArrow);
					}
					
					public void mouseEnter(MouseEvent e) {
						link.setCursor(cursorHand);
					}
				});
				link.addSelectionListener(new SelectionListener() {
					public void widgetSelected(SelectionEvent e) {
						try {
							PlatformUI.getWorkbench().getBrowserSupport().getExternalBrowser().openURL(new URL(board.getLink()));
						} catch (PartInitException | MalformedURLException e1) {
							Reporter.log(e1);
						}
					}

					public void widgetDefaultSelected(SelectionEvent e) {

					}
				});
				link.setToolTipText(board.getDescription() != null ? board.getDescription().trim() : ""); //$NON-NLS-1$
				link.setLayoutData(layoutBoard);
				link.setEnabled(true);
			} else {
				// Otherwise the id is a plain label with the trimmed description as tooltip.
				Label link = toolkit.createLabel(container, board.getId(), SWT.CENTER | SWT.WRAP);
				link.setBackground(null);
				link.setToolTipText(board.getDescription() != null ? board.getDescription().trim() : ""); //$NON-NLS-1$
				link.setLayoutData(layoutBoard);
			}
		}
		// The page container, not a tile, is redrawn and laid out here.
		container.redraw();
		container.layout(true);
		container.update();

		sc.reflow(true);
		// The cached board is selected on the rebuilt tiles and the grid narrowed to a device
		// holding its package; break leaves only the inner loop, so a later device with the same
		// package id filters again.
		if ((cachedBoard.get() != null) && (cachedManifest != null)) {
			selectBoard(cachedManifest, cachedBoard.get());
			if (cachedManifest != null) {
				for (IGenericSdkDevice device : cachedManifest.getDevices()) {
					for (IGenericSdkPackage pkg: device.getPackages()) {
						if (pkg.getId().equals(cachedBoard.get().getPackage().getId())) {
							doFilterBoards(device);
							break;
						} 
					}
				}
			}
		}
	}

	/**
	 * Trimmed board description plus, for SDK manifests, a line naming the manifest id.
	 */
	private String createBoardTooltip(IGenericSdkBoard board, ISDKManifest key) {
		String tooltip = board.getDescription() != null ? board.getDescription().trim() : "";  //$NON-NLS-1$
		if (key.isSDK()) {
			if (!tooltip.isEmpty()) {
				tooltip += "\n"; //$NON-NLS-1$
			}
			tooltip += Messages.BoardDeviceSelectionPage_21 + key.getId();
		}
		return tooltip.trim();
	}

	/**
	 * Sorts boards in place by upper-cased board name or by the device name of the board's
	 * package. Pairs where either device is missing compare equal, and since Collections.sort is
	 * stable they keep their prior order. A true flag negates every comparison.
	 */
	private void orderBoard(final int type, final boolean ascending) {

		Collections.sort(boards, new Comparator<BoardWrapperType>() {
			public int compare(BoardWrapperType w1, BoardWrapperType w2) {
				int ret = 0;
				IGenericSdkBoard b1 = w1.getBoard();
				IGenericSdkBoard b2 = w2.getBoard();
				
				ISDKManifest m1 = w1.getManifest();
				ISDKManifest m2 = w2.getManifest();
				
				switch (type) {
				case BOARD_ORDER_NAME:
					ret = b1.getName().toUpperCase().compareTo(b2.getName().toUpperCase());
					break;
				case BOARD_ORDER_DEVICE:
					IGenericSdkDevice d1 = m1.getDeviceByPackageId(b1.getPackage().getId());
					IGenericSdkDevice d2 = m2.getDeviceByPackageId(b2.getPackage().getId());
					if (d1 != null && d2 != null) {
						ret = d1.getName().compareTo(d2.getName());
					}
					break;
				default:
					break;
				}
				if (ascending) {
					ret = -ret;
				}
				return ret;
			}

		});
	}

	

	/**
	 * Hover colour; select below sets the persistent colour; both skip disposed tiles.
	 */
	private void highlight(boolean selected, Composite compBoard) {
		if (compBoard.isDisposed()) {
			return;
		}
		ThemeManager themeManager = ThemeManager.getInstance();
		if (selected) {
			Color highlightedBoardColor = themeManager.getColor("com.ralvelor.mcuxpresso.sdk.wizard.colors.highlightedBoard"); //$NON-NLS-1$
			compBoard.setBackground(highlightedBoardColor);
		} else {
			Color boardBackground = themeManager.getColor("com.ralvelor.mcuxpresso.sdk.wizard.colors.boardBackground"); //$NON-NLS-1$
			compBoard.setBackground(boardBackground);
		}
	}
	
	private void select(boolean selected, Composite compBoard) {
		if (compBoard.isDisposed()) {
			return;
		}
		ThemeManager themeManager = ThemeManager.getInstance();
		if (selected) {
			Color selectedBoardColor = themeManager.getColor("com.ralvelor.mcuxpresso.sdk.wizard.colors.selectedBoard"); //$NON-NLS-1$
			compBoard.setBackground(selectedBoardColor);
		} else {
			Color boardBackground = themeManager.getColor("com.ralvelor.mcuxpresso.sdk.wizard.colors.boardBackground"); //$NON-NLS-1$
			compBoard.setBackground(boardBackground);
		}
	}

	/**
	 * Repaints every live tile from its "internal.selected" flag, undoing hover highlighting.
	 */
	private void checkBoardSelection() {
		for (Composite c : boardComposites) {
			if (c.isDisposed()) {
				continue;
			}
			Object data = c.getData("internal.selected"); //$NON-NLS-1$
			if (data != null && (Boolean)data) {
				select(true, c);
			} else {
				select(false, c);
			}
		}
	}

	/**
	 * Clears the board from tiles, props and cache, refills the SDK table for the selected chip
	 * with a forced selection and clears the next page. With checkDialog true, the page is
	 * rechecked with doCheck off; then a pending click-outside flag is consumed and tile
	 * visibility kept, otherwise the filter is emptied and section-based visibility restored.
	 */
	private void unselectBoard(boolean checkDialog) {
		userBoardSelected = false;
		Map<String, Object> props = getProps();

		for (Composite c  : boardComposites) {
			c.setData("internal.selected", false); //$NON-NLS-1$
		}
		props.put("board", null); //$NON-NLS-1$
		cachedBoard.set(null);
		checkBoardSelection();

		if (selectedChip != null) {
			List<ISDKManifest> list = findManifest(selectedChip);
			setSDKSelection(list, true);
		}
		
	    ((AbstractSDKPage) getNextPage()).clearContent();

	    if (checkDialog) {
    	    doCheck = false;
    	    checkDialog();
    	    doCheck = true;
    	    if (outsideMouseSelection) {
    	        outsideMouseSelection = false;
    	    } else {
    	        filter.setText(""); //$NON-NLS-1$
    	        filterAll(false);
    	    }
	    }
	}

	/**
	 * Both getters read props under the page lock that selectBoard also holds.
	 */
	private synchronized IGenericSdkBoard getSelectedBoard() {
		Map<String, Object> props = getProps();
		return (IGenericSdkBoard) props.get("board"); //$NON-NLS-1$
	}

	private synchronized ISDKManifest getSelectedManifest() {
		Map<String, Object> props = getProps();
		return (ISDKManifest) props.get("manifest"); //$NON-NLS-1$
	}

	/**
	 * Makes the given board the selection: flags its tile, stores the board, the device for its
	 * package and the package in props, clears chip and core keys, shows only this manifest in the
	 * SDK table with forced selection, caches the board, resets the next page and rechecks the
	 * page. userBoardSelected stays true for one second, so listeners reacting in that window keep
	 * the board and skip checkDialog.
	 */
	private synchronized void selectBoard(ISDKManifest manifest, final IGenericSdkBoard board) {
		if (form != null) {
			form.setRedraw(false);
		}
		userBoardSelected = true;
		Map<String, Object> props = getProps();

		for (Composite c : boardComposites) {
			IGenericSdkBoard data = (IGenericSdkBoard)c.getData("board"); //$NON-NLS-1$
			// A tile is marked only when both id equality and equals hold.
			if (board != null && data != null && board.getId().equals(data.getId()) && board.equals(data)) {
				c.setData("internal.selected", true); //$NON-NLS-1$
			} else {
				c.setData("internal.selected", false); //$NON-NLS-1$
			}
		}

		props.put("board", board); //$NON-NLS-1$
		
		List<ISDKManifest> list = new ArrayList<ISDKManifest>();
		list.add(manifest);
		viewer.setInput(list);
		setSDKSelection(list, true);
		cachedBoard.set(board);

		if (manifest != null && board != null) {
			props.put("device", manifest.getDeviceByPackageId(board.getPackage().getId())); //$NON-NLS-1$
			props.put("package", board.getPackage()); //$NON-NLS-1$
	        props.put("core.role", null); //$NON-NLS-1$
	        props.put("device.core", null); //$NON-NLS-1$
		} else {
			props.put("device", null); //$NON-NLS-1$
			props.put("package", null); //$NON-NLS-1$
	        props.put("core.role", null); //$NON-NLS-1$
	        props.put("device.core", null); //$NON-NLS-1$
		}
		// The chip is cleared so checkDialog derives it again from the board through
		// doFilterDevice.
		props.put("chip", null); //$NON-NLS-1$

		((AbstractSDKPage) getNextPage()).clearContent();

		((AbstractSDKPage) getNextPage()).setUserModifiedProjectName(false);
        ((AbstractSDKPage) getNextPage()).resetPage();
		checkBoardSelection();
		checkDialog();
		

		if (sc != null) {
			sc.setOrigin(0, 0);
		}

		if (form != null) {
			form.setRedraw(true);
		}
		
		Display.getDefault().timerExec(1000, new Runnable() {
			
			public void run() {
				userBoardSelected = false;
			}
		});
	}

	/**
	 * Hides and excludes every tile, ahead of a family filter that reveals matches.
	 */
	private void hideAll() {
		for (Composite c : boardComposites) {
			
			GridData layoutData = (GridData) c.getLayoutData();
			boolean visible = false;

			layoutData.exclude = !visible;
			c.setVisible(visible);
		}
	}

	/**
	 * Drops the static cache, the chip and SDK sections, the board and every selector selection,
	 * then empties the filter text.
	 */
	private void clearFilter() {
		reset();
		clearDeviceAndSdkSections();

		unselectBoard(true);
		for (VendorPackageSelector vps : vpsList.keySet()) {
			vps.clearSelection();
		}
		filter.setText(""); //$NON-NLS-1$

	}

	/**
	 * Clears the chip in the field and props, empties the SDK table and both description texts;
	 * the "manifest" entry in props is not touched here.
	 */
	private void clearDeviceAndSdkSections() {
		selectedChip = null;
		getProps().put("chip", null); //$NON-NLS-1$
		List<ISDKManifest> list = new ArrayList<ISDKManifest>();
		viewer.setInput(list);
		targetDescription.setText(""); //$NON-NLS-1$
		chipDescription.setText(""); //$NON-NLS-1$
	}

	/**
	 * Clears the static cache shared by all page instances; clearFilter calls it too.
	 */
	public static void reset() {
		cachedBoard.set(null);
		cachedChip = null;
		cachedManifest = null;
		cachedVendor = null;
	}

    /**
     * Reads a boolean from the generic data model plugin's preference store; an unset key yields
     * false unless a default is registered.
     */
    public boolean getSDKEnablePreference() {
		IPreferenceStore store = com.ralvelor.mcuxpresso.datamodels.generic.Activator.getDefault().getPreferenceStore();
		return store.getBoolean("sdk.enable.wizard.selection"); //$NON-NLS-1$ 
    }

    /**
     * Releases the two cursors created with the page before the base disposal.
     */
    @Override
    public void dispose() {
        cursorHand.dispose();
        cursorArrow.dispose();
        super.dispose();
    }
    
}
