/*
 * Shows the SDKs of a remote repository as one tabbed table per category, and lets the user
 * install, import or remove them from a workbench view. A repository refresh job fills the
 * categories. setViewerInput waits for that job in a background job, then rebuilds the tabs on the
 * UI thread through createTabs and createViewer; each tab holds a filtered, sortable table plus
 * search and check-box filters. The table selection is mirrored into result, which enables the
 * bottom buttons and is copied by buttonPressed to drive an import (doImportSDKs) or a removal
 * (performUninstallSDKs). Both paths change the entries' state flags, recompute update flags
 * against the manifest database, then either hide the view or repaint the changed rows, and
 * schedule a database refresh. Images created for table cells are collected and freed in dispose.
 */
package com.ralvelor.mcuxpresso.core.datamodels.ui.views;

import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.core.datamodels.providers.ISDKManifest;
import com.ralvelor.mcuxpresso.core.datamodels.providers.SDKManifestProvider;
import com.ralvelor.mcuxpresso.core.datamodels.ui.Messages;
import com.ralvelor.mcuxpresso.core.datamodels.ui.SDKHandlingUtils;
import com.ralvelor.mcuxpresso.core.datamodels.ui.handlers.OpenInstallSDKsCommand;
import com.ralvelor.mcuxpresso.core.datamodels.ui.jobs.RefreshJob;
import com.ralvelor.mcuxpresso.core.datamodels.ui.jobs.RefreshSDKRepoJob;
import com.ralvelor.mcuxpresso.core.datamodels.ui.jobs.SDKP2SiteImportJob;
import com.ralvelor.mcuxpresso.core.datamodels.ui.wizards.AbstractSDKWizard;
import com.ralvelor.mcuxpresso.datamodels.generic.Activator;
import com.ralvelor.mcuxpresso.datamodels.generic.ui.types.SDKBoardsPluginCategory;
import com.ralvelor.mcuxpresso.datamodels.generic.ui.types.SDKInstallSorter;
import com.ralvelor.mcuxpresso.datamodels.generic.ui.types.SDKPluginCategory;
import com.ralvelor.mcuxpresso.datamodels.generic.ui.types.SDKPluginInfo;
import com.ralvelor.mcuxpresso.ide.theme.manager.ThemeManager;

import java.net.MalformedURLException;
import java.net.URI;
import java.net.URL;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.IJobChangeEvent;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.core.runtime.jobs.JobChangeAdapter;
import org.eclipse.equinox.p2.core.ProvisionException;
import org.eclipse.equinox.p2.metadata.IArtifactKey;
import org.eclipse.equinox.p2.metadata.IInstallableUnit;
import org.eclipse.equinox.p2.query.IQuery;
import org.eclipse.equinox.p2.query.QueryUtil;
import org.eclipse.equinox.p2.ui.ProvisioningUI;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.layout.TableColumnLayout;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.jface.viewers.ColumnViewerToolTipSupport;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerCell;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.jface.window.ToolTip;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.events.MouseTrackListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Cursor;
import org.eclipse.swt.graphics.FontMetrics;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IPartListener2;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.IViewSite;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPartReference;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.commands.ICommandService;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ScrolledForm;
import org.eclipse.ui.internal.WorkbenchWindow;
import org.eclipse.ui.part.ViewPart;
import org.eclipse.ui.progress.UIJob;
import org.eclipse.ui.wizards.IWizardDescriptor;
import org.osgi.framework.Version;

public class SDKInstallView extends ViewPart implements IPartListener2, IPropertyChangeListener {

	public static final String 					ID = "com.ralvelor.mcuxpresso.core.datamodels.ui.views.SDKInstallView"; //$NON-NLS-1$

	/**
	 * Address opened in the external browser when the mouse is pressed on the left banner image.
	 */
	private static final String HTTP_MCUXPRESSO_NXP_COM = "https://sdk-builder.example/"; //$NON-NLS-1$

	/**
	 * Keys under which each tab item stores its table viewer and category; the folder's selection
	 * listener reads them back to reset tabs that are not showing.
	 */
	private static final String TAB_VIEWER_KEY = "tab.viewer.key"; //$NON-NLS-1$
	private static final String TAB_CATEGORY_KEY = "tab.category.key"; //$NON-NLS-1$
	/**
	 * The width is in dialog units, converted to pixels with the dialog font's average character
	 * width; the height is used directly as pixels.
	 */
	private static final int BUTTON_DEFAULT_WIDTH = 130;
	private static final int BUTTON_DEFAULT_HEIGHT = 50;

	/**
	 * Columns of the filter pane grid. The first row holds the search label, the search text and
	 * the clear button; the check-box row spans two columns, and the dynamic filter area spans all
	 * three.
	 */
	private static final int FILTER_COLUMNS = 3;
	
	/**
	 * Button identifiers, stored as widget data on each button and passed back to buttonPressed;
	 * the buttons map is keyed by them. CANCEL_ID has no case in createButton's switch, so it is
	 * the only button that starts enabled.
	 */
	private static final int INSTALL_ID 						= 10;
	private static final int INSTALL_NPW_ID 					= 20;
	private static final int INSTALL_EX_ID 						= 30;
	private static final int UNINSTALL_ID 						= 40;
	private static final int CANCEL_ID 							= -1;

	private static final String INSTALL_LABEL					= Messages.SDKInstallDialog_0;
	private static final String INSTALL_NPW_LABEL				= Messages.SDKInstallDialog_1;
	private static final String INSTALL_EX_LABEL				= Messages.SDKInstallDialog_2;
	private static final String UNINSTALL_LABEL					= Messages.SDKInstallDialog_4;
	private static final String CANCEL_LABEL					= Messages.SDKInstallDialog_3;
	private static final String IMPORT_JOB_NAME					= Messages.SDKInstallView_15;	
	/**
	 * Dialog units per average character width, used by convertHorizontalDLUsToPixels.
	 */
	private static final int						HORIZONTAL_DIALOG_UNIT_PER_CHAR	= 4;

	/**
	 * Created with the object, then replaced in createPartControl by one bound to the parent's
	 * display; every form widget of the view comes from the replacement.
	 */
	private FormToolkit 						toolkit		= new FormToolkit(Display.getDefault());

	private ScrolledForm						form;

	/**
	 * Categories in tab order, sorted by name in setViewerInput; addFiltering relies on the same
	 * order to map a category to a tab index.
	 */
	private List<SDKPluginCategory>				categories = new ArrayList<>();
	/**
	 * Mirror of the current table selection, refilled on every post-selection change.
	 * buttonPressed copies it before acting, and openWizard reads it later for the board and
	 * device ids.
	 */
	private List<SDKPluginInfo>					result = new ArrayList<>();
	private Cursor								cursorsHand;
	private Cursor								cursorsArrow;

	/**
	 * Per-category filter switches read by each viewer's filter. createTabs resets them to
	 * show-latest on and hide-installed off whenever the tabs are rebuilt.
	 */
	private Map<SDKPluginCategory, Boolean>		showLatest = new HashMap<>();
	private Map<SDKPluginCategory, Boolean>		hideInstalled = new HashMap<>();
	/**
	 * Shared by every boards category: when set, the first column of their tables shows no image.
	 */
	private boolean								hideImages = false;
	/**
	 * When set, the view hides itself after an install or uninstall finishes; when cleared, the
	 * affected rows are repainted instead. The check-box toolbar action toggles it.
	 */
	private boolean								closeAfterInstallOrUninstall = true;
	private HashMap<Integer, Button> 			buttons = new HashMap<>();
	/**
	 * Viewer of each category's current tab. It is cleared when the tabs are rebuilt and filled
	 * again by createViewer, and updateViewEntries uses it to find the rows to repaint.
	 */
	private HashMap<SDKPluginCategory,Viewer>	viewers = new HashMap<>();
	private CTabFolder							folder;
	/**
	 * Dialog font metrics captured in createPartControl. convertHorizontalDLUsToPixels needs them,
	 * so buttons can only be laid out after they are set.
	 */
	private FontMetrics							fontMetrics;
	private Action								actionRefresh;
	private Action								actionCloseAfterInstallOrUninstall;
	private RefreshSDKRepoJob					refreshSDKRepoJob;
	private ProvisioningUI						provisioningUI;
	/**
	 * Images this view allocated for table cells; they are owned here and disposed together in
	 * dispose.
	 */
	private List<Image>							imagesCreated = new ArrayList<>();
	private SDKHandlingUtils.CommitOperationListener	commitListener;
	private OpenInstallSDKsCommand				command;
	/**
	 * Tab index and search text that createTabs applies when addFiltering ran before the tabs
	 * existed.
	 */
	private int									initialTab = 0;
	private String								initialSearchText = ""; //$NON-NLS-1$
	
	
	/**
	 * The provisioning UI is obtained with the commit listener attached; performUninstallSDKs
	 * clears that listener's callback before each uninstall.
	 */
	public SDKInstallView() {
		refreshSDKRepoJob = new RefreshSDKRepoJob();
		commitListener = new SDKHandlingUtils.CommitOperationListener();
		provisioningUI = SDKHandlingUtils.getProvisioningUIWithListener(commitListener);
	}
	
	/**
	 * Listens to part events of the whole page and to preference changes of the generic
	 * activator's store; dispose removes both registrations.
	 */
	@Override
	public void init(IViewSite site) throws PartInitException {
		site.getPage().addPartListener(this);
		IPreferenceStore store = Activator.getDefault().getPreferenceStore();
		store.addPropertyChangeListener(this);
		super.init(site);
	}
	
	/**
	 * Frees every image and cursor this view created before unregistering. The null checks cover a
	 * view whose controls were never built.
	 */
	@Override
	public void dispose() {
		imagesCreated.forEach(Image::dispose);
		imagesCreated.clear();
		if (cursorsHand != null) {
			cursorsHand.dispose();
			cursorsHand = null;
		}
		if (cursorsArrow != null) {
			cursorsArrow.dispose();
			cursorsArrow = null;
		}
		getViewSite().getPage().removePartListener(this);
		IPreferenceStore store = Activator.getDefault().getPreferenceStore();
		store.removePropertyChangeListener(this);
		super.dispose();
	}
	
	/**
	 * Schedules the repository refresh as a user-visible job whose completion callback is
	 * setViewerInput, so every refresh ends with the tabs rebuilt. Errors while scheduling are
	 * only logged.
	 */
	private void refreshRepository() {
		try {
			refreshSDKRepoJob.setViewCallBack(()->setViewerInput());
			refreshSDKRepoJob.setUser(true);
			refreshSDKRepoJob.setSystem(false);
			refreshSDKRepoJob.schedule();
		}
		catch (Exception ex) {
			Reporter.log(ex);
		}
	}

	/**
	 * Runs as a hidden system job so the wait for the refresh never blocks the UI thread. All
	 * widget access goes through the display, and each UI block first checks that the form still
	 * exists, because the view may close in the meantime.
	 */
	private void setViewerInput() {
		Job job = new Job(com.ralvelor.mcuxpresso.core.datamodels.ui.Messages.SDKInstallView_0) {
			
			@Override
			protected IStatus run(IProgressMonitor monitor) {
				// The busy state and warning are shown only while a refresh is running; syncExec
				// makes them appear before the wait starts.
				if (RefreshSDKRepoJob.isRefreshing()) {
					Display.getDefault().syncExec(()->{ 
							// in case form is disposed already, do nothing.
							if (!form.isDisposed()) {
								form.setBusy(true);
								form.setMessage(com.ralvelor.mcuxpresso.core.datamodels.ui.Messages.SDKInstallView_1, IMessageProvider.WARNING);				
							}
						});
				}
				// Polls every 10 ms until the refresh ends or reports an error. An interrupt is
				// swallowed, so polling simply continues.
				while (RefreshSDKRepoJob.isRefreshing() 
						&& RefreshSDKRepoJob.error() == null) {
					try {
						Thread.sleep(10);
					} catch (InterruptedException e) {
					}
				}
				 
				// Sorting the returned list in place fixes the tab order by name; for example,
				// categories B and A give tabs A then B.
				categories = RefreshSDKRepoJob.getCategories();
				Collections.sort(categories, new Comparator<SDKPluginCategory>() {
					@Override
					public int compare(SDKPluginCategory o1, SDKPluginCategory o2) {
						return o1.getName().compareTo(o2.getName());
					}});
				
				Display.getDefault().syncExec(()->{
					if (form.isDisposed()) {
						return;
					}					
					
					// An error takes precedence over the empty warning. With no error and no
					// categories the warning is shown; otherwise the message is cleared and the
					// busy state ends.
					String error = RefreshSDKRepoJob.error();
					if (error == null) {
						if (categories.isEmpty()) {
							form.setMessage(com.ralvelor.mcuxpresso.core.datamodels.ui.Messages.SDKInstallView_16, IMessageProvider.WARNING);
						} else {
							form.setMessage(null, IMessageProvider.NONE);	
						}						
					} else {
						form.setMessage(error, IMessageProvider.ERROR);
					}
					form.setBusy(false);
				});
				
				URI siteURI = refreshSDKRepoJob.getSiteURI();
				
				// If any category is stale for the current site, a new refresh starts instead of
				// building tabs. Its callback calls setViewerInput again, so tabs are built only
				// once every category is current.
				for (SDKPluginCategory category: categories) {
					if (category.needsUpdate(siteURI)) {
						refreshRepository();
						return Status.CANCEL_STATUS;
					}
				}
				
				// The tabs are rebuilt asynchronously: the old tab items and their controls are
				// disposed, the viewer map is emptied, createTabs makes fresh tabs, and each new
				// viewer receives its category's plugins as input. Redraw is off so the folder is
				// not repainted in the middle of the rebuild.
				Display.getDefault().asyncExec(()->{
					if (form.isDisposed()) {
						return;
					}
					
					folder.setRedraw(false);
					for (CTabItem item: folder.getItems()) {
						// Disposal errors are ignored because a control may already have gone with
						// its parent.
						try {
							if (item.getControl() != null) {
								item.getControl().dispose();
							}
							item.dispose();
						} catch (Exception ex) {
							// do nothing, there may be disposed already
						}				
					}
					viewers.clear();
					
					form.layout(true, true);
					form.reflow(true);
					
					form.setText(Messages.SDKInstallDialog_5 + siteURI);			
					createTabs();		
					form.reflow(true);
					folder.setRedraw(true);					
					
					Set<SDKPluginCategory> keys = viewers.keySet();
					for (Iterator<SDKPluginCategory> it = keys.iterator(); it.hasNext();) {
						SDKPluginCategory key = it.next();	
						Viewer viewer = viewers.get(key);
						viewer.setInput(key.getPlugins());				
					}
				});				
				
				return Status.OK_STATUS;
			}
		};
		job.setUser(false);
		job.setSystem(true);
		job.schedule();
	}
	
	/**
	 * Builds the form: a wrapping intro label, a row with the clickable banner and the tab folder,
	 * and the button bar below. Actions are made before the toolbar is filled, and setViewerInput
	 * comes last so the folder exists when the tabs are created.
	 */
	public void createPartControl(Composite parent) {
		// The font metrics must be read before any button is created, because setButtonLayoutData
		// converts dialog units with them.
		GC gc = new GC(parent);
		gc.setFont(JFaceResources.getDialogFont());
		fontMetrics = gc.getFontMetrics();
		gc.dispose();
		
		cursorsHand = new Cursor(parent.getDisplay(), SWT.CURSOR_HAND);
		cursorsArrow = new Cursor(parent.getDisplay(), SWT.CURSOR_ARROW);
		
		toolkit = new FormToolkit(parent.getDisplay());
		form = toolkit.createScrolledForm(parent);          
		GridLayout gridLayout = new GridLayout();
		form.setLayout(gridLayout);
		GridData gridData = new GridData(SWT.FILL, SWT.FILL, true, true);
		form.setLayoutData(gridData);
		form.setText(com.ralvelor.mcuxpresso.core.datamodels.ui.Messages.SDKInstallDialog_5 + refreshSDKRepoJob.getSiteURI());
		form.setImage(com.ralvelor.mcuxpresso.core.datamodels.ui.Activator.getDefault().getImage("img.logo.sdk.32.big")); //$NON-NLS-1$				
		
		Composite body = form.getBody();
		body.setLayout(new GridLayout(1,false));
		body.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		
		Label label = toolkit.createLabel(body, com.ralvelor.mcuxpresso.core.datamodels.ui.Messages.SDKInstallDialog_6, SWT.WRAP);
		label.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 2, 1));
		
		Composite container = toolkit.createComposite(body);
		container.setLayout(new GridLayout(2,false));
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		
		Composite leftImage = toolkit.createComposite(container, SWT.BORDER);
		leftImage.setLayout(new GridLayout());
		leftImage.setLayoutData(new GridData(SWT.FILL, 128, false, false));
		Label image = toolkit.createLabel(leftImage, "", SWT.NONE); //$NON-NLS-1$
		image.setImage(com.ralvelor.mcuxpresso.core.datamodels.ui.Activator.getDefault().getImage("img.left.banner")); //$NON-NLS-1$
		// The hand cursor over the banner signals that pressing it opens the browser.
		image.addMouseTrackListener(new MouseTrackListener() {
			
			@Override
			public void mouseHover(MouseEvent e) {
				// nothing to do
			}
			
			@Override
			public void mouseExit(MouseEvent e) {
				image.setCursor(cursorsArrow);
			}
			
			@Override
			public void mouseEnter(MouseEvent e) {
				image.setCursor(cursorsHand);
			}
		});
		
		image.addMouseListener(new MouseListener() {
			
			@Override
			public void mouseUp(MouseEvent e) {
				// nothing to do
			}
			
			@Override
			public void mouseDown(MouseEvent e) {				
		        // Opens on mouse down; a failure to open the browser or to parse the address is
		        // only logged.
		        try {
					PlatformUI.getWorkbench().getBrowserSupport().getExternalBrowser().openURL(new URL(HTTP_MCUXPRESSO_NXP_COM));
				} catch (PartInitException | MalformedURLException e1) {
					Reporter.log(e1);
				}
			}
			
			@Override
			public void mouseDoubleClick(MouseEvent e) {
				// nothing to do
			}
		});
		
		folder = new CTabFolder(container, SWT.BORDER);
		folder.setLayout(new FillLayout());
		folder.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		folder.setSimple(false);		
		folder.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// When another tab is chosen, every tab that is not showing loses its table
				// selection and has its category's filters cleared.
				for (CTabItem item: folder.getItems()) {
					if (!item.isShowing()) {
						TableViewer viewer = (TableViewer) item.getData(TAB_VIEWER_KEY);
						SDKPluginCategory category = (SDKPluginCategory) item.getData(TAB_CATEGORY_KEY);
						viewer.setSelection(StructuredSelection.EMPTY);
						category.clearFilters();
					}
				}
				super.widgetSelected(e);
			}
		});
		
		Composite buttonsParent = toolkit.createComposite(body);
		// Starts with four grid columns, and each createButton call adds one more, so all the
		// buttons share one row.
		buttonsParent.setLayout(new GridLayout(4, false));
		buttonsParent.setLayoutData(new GridData(SWT.CENTER, SWT.FILL, true, false));
		createButtonsForButtonBar(buttonsParent);
		
		
		makeActions();
		contributeToActionBars();
		
		setViewerInput();
	}
	
	private void contributeToActionBars() {
		fillLocalToolBar(getViewSite().getActionBars().getToolBarManager());
	}

	/**
	 * Refresh comes first, then a separator and the close-after toggle.
	 */
	private void fillLocalToolBar(IToolBarManager manager) {
		manager.add(actionRefresh);
		manager.add(new Separator());
		manager.add(actionCloseAfterInstallOrUninstall);		
		manager.update(true);
	}
	
	private void makeActions() {
		// Marks the form busy at once and starts a repository refresh; setViewerInput clears the
		// busy state when the refresh has finished.
		actionRefresh = new Action("refresh.repo", Action.AS_PUSH_BUTTON) { //$NON-NLS-1$
			@Override
			public void run() {
				if (!form.isDisposed()) {
					form.setBusy(true);
					form.setMessage(com.ralvelor.mcuxpresso.core.datamodels.ui.Messages.SDKInstallView_1, IMessageProvider.WARNING);					
				}
				refreshRepository();
			}
		};
		actionRefresh.setText(com.ralvelor.mcuxpresso.core.datamodels.ui.Messages.SDKInstallView_2);
		actionRefresh.setToolTipText(com.ralvelor.mcuxpresso.core.datamodels.ui.Messages.SDKInstallView_3);
		actionRefresh.setImageDescriptor(com.ralvelor.mcuxpresso.core.datamodels.ui.Activator.getDefault().getImageDescriptor("img.refresh")); //$NON-NLS-1$

		// The check box only flips the field. Its checked state is initialised from the field, so
		// the two start in step.
		actionCloseAfterInstallOrUninstall = new Action("close.on.install", Action.AS_CHECK_BOX) { //$NON-NLS-1$
			@Override
			public void run() {
				closeAfterInstallOrUninstall = !closeAfterInstallOrUninstall;
			}
		};
		actionCloseAfterInstallOrUninstall.setChecked(closeAfterInstallOrUninstall);
		actionCloseAfterInstallOrUninstall.setText(com.ralvelor.mcuxpresso.core.datamodels.ui.Messages.SDKInstallView_4);
		actionCloseAfterInstallOrUninstall.setToolTipText(Messages.SDKInstallView_11);
		actionCloseAfterInstallOrUninstall.setImageDescriptor(PlatformUI.getWorkbench().getSharedImages().getImageDescriptor(ISharedImages.IMG_DEF_VIEW));		
	}

	/**
	 * Creates one tab per category in sorted order; each tab gets a sash with the table on the
	 * left and the filter pane on the right. The filter switches are reset on every rebuild, and
	 * the initial tab and search text come from addFiltering.
	 */
	private void createTabs() {
		for (SDKPluginCategory category: categories) {
			// Drops the category's references to old widgets before new ones are attached.
			category.clearUI();
			
			CTabItem item = new CTabItem(folder, SWT.LEFT);
			item.setText(category.getName());

			Composite control = toolkit.createComposite(folder);
			control.setLayout(new GridLayout());
			control.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
			
			SashForm sashForm = new SashForm(control, SWT.HORIZONTAL);
			sashForm.setLayout(new FillLayout());
			GridData gridData = new GridData(SWT.FILL, SWT.FILL, true, true);
			// A height hint of 1 keeps the sash's preferred height from growing the form, while
			// the fill and grab flags still give it all the available space.
			gridData.heightHint = 1;
			sashForm.setLayoutData(gridData);
			Composite tableControl = toolkit.createComposite(sashForm);

			TableColumnLayout tableLayout = new TableColumnLayout();
			tableControl.setLayout(tableLayout);
			tableControl.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
			
			Composite filter = toolkit.createComposite(sashForm);
			filter.setLayout(new GridLayout(FILTER_COLUMNS, false));
			filter.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));			
			
			toolkit.createLabel(filter,Messages.SDKInstallDialog_8);
			Text search = new Text(filter,SWT.BORDER);
			
			// Filled in before createViewer so the viewer's filter sees the text, and before the
			// modify listener is added, so setting it triggers no refresh.
			search.setText(initialSearchText);
			
			createViewer(item, category, tableControl,tableLayout,search);

			search.setMessage(Messages.SDKInstallDialog_9);
			search.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
			search.addModifyListener(new ModifyListener() {
				@Override
				public void modifyText(ModifyEvent e) {
					// Each edit refilters the table through the viewer filter, which reads this
					// text field.
					category.getViewer().refresh();
				}
			});
			search.setToolTipText(category.getSearchToolTip());

			Button clearFilters = toolkit.createButton(filter, "", SWT.PUSH); //$NON-NLS-1$
			clearFilters.setToolTipText(Messages.SDKInstallDialog_11);
			clearFilters.setImage(com.ralvelor.mcuxpresso.core.datamodels.ui.Activator.getDefault().getImage("img.clean.filter")); //$NON-NLS-1$
			clearFilters.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					category.clearFilters();
				}
			});
			
			Composite buttonsComposite = toolkit.createComposite(filter);
			// Boards categories get a third column for the hide-images check box.
			buttonsComposite.setLayout(new GridLayout((category instanceof SDKBoardsPluginCategory) ? 3 : 2, false));
			buttonsComposite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 2, 1));		
			
			// Hide-installed starts off and show-latest starts on for every new tab.
			hideInstalled.put(category, Boolean.FALSE);							
			Button hideInstalledBtn = toolkit.createButton(buttonsComposite, Messages.SDKInstallDialog_14, SWT.CHECK);
			hideInstalledBtn.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					hideInstalled.put(category, hideInstalledBtn.getSelection());
					category.getViewer().refresh();
				}
			});
			hideInstalledBtn.setSelection(hideInstalled.get(category));
			hideInstalledBtn.setToolTipText(Messages.SDKInstallDialog_15);
			
			Button showLatestBtn = toolkit.createButton(buttonsComposite, Messages.SDKInstallDialog_16, SWT.CHECK);
			showLatestBtn.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					showLatest.put(category, showLatestBtn.getSelection());
					category.getViewer().refresh();					
				}
			});
			showLatest.put(category, Boolean.TRUE);			
			showLatestBtn.setSelection(showLatest.get(category));
			showLatestBtn.setToolTipText(Messages.SDKInstallDialog_17);
			if (category instanceof SDKBoardsPluginCategory) {
				Button hideImagesBtn = toolkit.createButton(buttonsComposite, Messages.SDKInstallView_5, SWT.CHECK);
				hideImagesBtn.addSelectionListener(new SelectionAdapter() {
					@Override
					public void widgetSelected(SelectionEvent e) {
						// Changing the image setting rebuilds the table. The old children are
						// disposed, createViewer makes a new viewer that replaces the category's
						// entry in viewers, and the plugins are set as input again. The flag is
						// shared, so other boards tabs pick it up at their next repaint.
						hideImages = hideImagesBtn.getSelection();
						tableControl.setRedraw(false);
						for(Control child: tableControl.getChildren()) {
							child.dispose();
						}
						createViewer(item, category, tableControl,tableLayout, search);
						Viewer viewer = viewers.get(category);
						viewer.setInput(category.getPlugins());
						tableControl.layout(true, true);
						tableControl.setRedraw(true);
					}
				});
				hideImagesBtn.setSelection(hideImages);
				hideImagesBtn.setToolTipText(Messages.SDKInstallView_6); 												
			}
						
			
			Composite dynFilter = toolkit.createComposite(filter);
			dynFilter.setLayout(new GridLayout(1,false));
			gridData = new GridData(SWT.FILL, SWT.FILL, false, true);
			gridData.horizontalSpan = FILTER_COLUMNS;
			dynFilter.setLayoutData(gridData);
			// Category-specific filter controls go into a cell that spans all filter columns.
			category.buildFilters(toolkit, dynFilter);
			
			// The table and the filter pane share the width in a 623 : 373 ratio.
			sashForm.setWeights(new int[] {623,373} );
				
			item.setControl(control);
		}
		
		// Selects the tab chosen by addFiltering, or the first tab by default.
		folder.setSelection(initialTab);
	}

	/**
	 * Returns the highest version among the category's plugins named sdk, starting from
	 * versionToMatch so the result is never lower than it. Versions compare numerically by
	 * segment: with 2.9.0 and 2.10.0 listed, 2.10.0 is returned.
	 */
	private Version getLatestVersion(String versionToMatch, String sdk, SDKPluginCategory category) {
		Version latest = new Version(versionToMatch);		
		for (SDKPluginInfo plugin: category.getPlugins()) {
			if (plugin.getPluginName().equals(sdk) ) {
				Version pluginVersion = new Version(plugin.getPluginVersion());
				if (latest.compareTo(pluginVersion) < 0 ) {
					latest = pluginVersion;
				}
			}
		}
		return latest;
	}

	/**
	 * Builds the table viewer of one tab: filter, sorter, selection listener, one column per
	 * category column with its label provider, header sorting and double-click handling. The tab
	 * item and the category both keep a reference to the viewer, and viewers maps the category to
	 * it.
	 */
	private void createViewer(CTabItem item, SDKPluginCategory category, Composite tableControl, TableColumnLayout tableLayout, Text search) {
		final String[] columnProperties = category.getColumns();				
		final int[] columnWidth = category.getWeights();
		final TableViewer viewer = new TableViewer(tableControl, SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL | SWT.FULL_SELECTION | SWT.BORDER);
		item.setData(TAB_VIEWER_KEY, viewer);
		item.setData(TAB_CATEGORY_KEY, category);
		category.setViewer(viewer);
		viewer.setFilters(new ViewerFilter[] {
				new ViewerFilter() {
					@Override
					public boolean select(Viewer viewer, Object parentElement, Object element) {
						Assert.isTrue(element instanceof SDKPluginInfo);
						SDKPluginInfo pInfo = (SDKPluginInfo)element;
						// An entry passes three checks. With hide-installed on, installed or
						// available entries are dropped unless they are updates. With show-latest
						// on, only the highest version of each plugin name stays. Finally, the
						// category's search must match the text field. Example: with show-latest
						// on and versions 1.0.0 and 2.0.0 of one SDK, only 2.0.0 can appear.
						if (hideInstalled.get(category) && (pInfo.isInstalled() || pInfo.isAvailable()) && !pInfo.isUpdate()) {
							return false;
						}
						boolean isLatest = true;
						if (showLatest.get(category)) {
							// An entry counts as latest when no plugin of the same name in the
							// category has a higher version.
							isLatest = new Version(pInfo.getPluginVersion()).compareTo(getLatestVersion(pInfo.getPluginVersion(), pInfo.getPluginName(), category)) >= 0;
							if (isLatest && category.search(pInfo, search)) {
								return true;
							}
							return false;
						}
						return category.search(pInfo,search);
					}
				}
		});
		viewer.setColumnProperties(columnProperties);
		viewer.setComparator(new SDKInstallSorter(category));
		viewer.addPostSelectionChangedListener(new ISelectionChangedListener() {
			
				// True when no selected entry has a device property; an empty selection also gives
				// true.
				protected boolean containsBoardsOnly(IStructuredSelection sel) {
					boolean containsBoardsOnly = true;
					if (!sel.isEmpty()) {
						for (Iterator<SDKPluginInfo> it = sel.iterator();it.hasNext();) {
							SDKPluginInfo item = it.next();
							if (item.getProperties().containsKey("device")) { //$NON-NLS-1$
								containsBoardsOnly = false;
								break;
							}
						}
					}					
					return containsBoardsOnly;
				}
			
				@Override
				public void selectionChanged(SelectionChangedEvent event) {
					// Rebuilds result from scratch and folds every selected entry into the two
					// flags, so a single entry that blocks an action disables it for the whole
					// selection.
					result.clear();
					boolean installEnabled = true;
					boolean uninstallEnabled = true;
					IStructuredSelection selection = (IStructuredSelection) event.getSelection();
					@SuppressWarnings("unchecked")
					List<SDKPluginInfo> selectedItems = selection.toList();
					for (SDKPluginInfo pluginSDK: selectedItems) {						
						result.add(pluginSDK);
						// Install needs an entry that is not downloading and is either neither
						// installed nor available, or is marked as an update; && binds tighter
						// than ||.
						installEnabled = installEnabled && !pluginSDK.isDownloading() && (!pluginSDK.isInstalled() && !pluginSDK.isAvailable() || pluginSDK.isUpdate());
						// Uninstall needs an entry that is not downloading and is installed, is an
						// update, or is available without being a repository SDK.
						uninstallEnabled = uninstallEnabled && !pluginSDK.isDownloading() && ((pluginSDK.isAvailable() && !pluginSDK.isRepoSDK()) || pluginSDK.isInstalled() || pluginSDK.isUpdate());						
					}
					
					// Both flags stay true for an empty selection, so each button also checks the
					// size. Install needs one or more entries, the other two install variants need
					// exactly one, and INSTALL_EX_ID also needs that entry to have no device
					// property.
					getButton(INSTALL_EX_ID).setEnabled(installEnabled && selection.size() == 1 && containsBoardsOnly(selection));
					getButton(INSTALL_ID).setEnabled(installEnabled && !selection.isEmpty());
					getButton(INSTALL_NPW_ID).setEnabled(installEnabled && selection.size() == 1);
					getButton(UNINSTALL_ID).setEnabled(uninstallEnabled && !selection.isEmpty());
				}
			});
		
		// Each column captures its property name and index for its label provider and header
		// listener; the weights come from the category in the same order.
		for (int i = 0; i < columnProperties.length; i++) {
			final String columnProperty = columnProperties[i];
			final int index = i;
			TableViewerColumn tvc = new TableViewerColumn(viewer, SWT.NONE);
			final TableColumn column = tvc.getColumn();
			column.setText(category.adaptColumnName(columnProperty));
			column.setResizable(true);
			column.setMoveable(false);
			
			tableLayout.setColumnData(column, new ColumnWeightData(columnWidth[i], true));
			
			tvc.setLabelProvider(new ColumnLabelProvider() {
				@Override
				public String getToolTipText(Object element) {
					Assert.isTrue(element instanceof SDKPluginInfo);
					SDKPluginInfo pInfo = (SDKPluginInfo)element;
					// The status column's tooltip names the state in the priority order
					// downloading, update, installed, then available, with separate text for an
					// available repository SDK. Other columns, and a status with none of these
					// states, use the category's text.
					if (SDKPluginCategory.COLUMN_STATUS.equals(columnProperty)) {
						if (pInfo.isDownloading()) {
							return Messages.SDKInstallView_14;
						} else if (pInfo.isUpdate()) {
							return  Messages.SDKInstallView_7;
						} else if (pInfo.isInstalled()) {
							return Messages.SDKInstallView_8;
						} else if (pInfo.isAvailable()) {
							if (pInfo.isRepoSDK()) {
								return Messages.SDKInstallView_13;
							}
							return Messages.SDKInstallView_9;
						}
					}
					return category.getToolTipText(pInfo);
				}
				@Override
				public String getText(Object element) {
					Assert.isTrue(element instanceof SDKPluginInfo);
					SDKPluginInfo pInfo = (SDKPluginInfo)element;
					if (SDKPluginCategory.COLUMN_STATUS.equals(columnProperty)) {
						// The status column shows no text; its image is set in update.
						return null;
					}
					return category.getText(pInfo,index);
				}
			
				@Override
				public Image getImage(Object element) {
					Assert.isTrue(element instanceof SDKPluginInfo);
					SDKPluginInfo pInfo = (SDKPluginInfo)element;					
					// Images in the first column of boards tables are hidden when hideImages is
					// set. A missing board image is replaced by the placeholder at half its size,
					// and every first-column image of a boards table is redrawn on a 100 by 75
					// canvas. Each image made here is recorded in imagesCreated and disposed with
					// the view.
					if ((category instanceof SDKBoardsPluginCategory) && hideImages && index == 0) {
						return null;
					}
					
					boolean bNewImage = false;
					Image image = category.getImage(pInfo, index);
					if (image == null && "board".equals(columnProperty)) { //$NON-NLS-1$
						image = com.ralvelor.mcuxpresso.core.datamodels.ui.Activator.getDefault().getImage("img.board.placeholder"); //$NON-NLS-1$
						ImageData data = image.getImageData().scaledTo(image.getBounds().width / 2, image.getBounds().height / 2);						
						image = new Image(Display.getDefault(),data);
						bNewImage = true;
					}
					
					if ((category instanceof SDKBoardsPluginCategory) && index == 0) {
						Image scaledImage = scale(image, 100, 75);
						// The half-size placeholder is only an intermediate copy, so it is freed
						// once the canvas version exists.
						if (bNewImage) {
							image.dispose();
						}
						image = scaledImage;
						bNewImage = true;
					}
					
					if (bNewImage) {
						imagesCreated.add(image);
					}					
					return image;
				}
				
				@Override
				public void update(ViewerCell cell) {
					// After the default update, status cells get a cached state icon, chosen in
					// the same priority order as the tooltip. A cell with none of these states
					// keeps what the default update set.
					super.update(cell);
					Object element = cell.getElement();
					Assert.isTrue(element instanceof SDKPluginInfo);
					SDKPluginInfo pInfo = (SDKPluginInfo)element;					
					if (SDKPluginCategory.COLUMN_STATUS.equals(columnProperty)) {
						Image image = null;
						if (pInfo.isDownloading()) {
							image = scaledStatusImage(com.ralvelor.mcuxpresso.core.datamodels.ui.Activator.getDefault().getImage("img.sdk.install.download")); //$NON-NLS-1$
						} else if (pInfo.isUpdate()) {
							image = scaledStatusImage(com.ralvelor.mcuxpresso.core.datamodels.ui.Activator.getDefault().getImage("img.sdk.install.update")); //$NON-NLS-1$
						} else if (pInfo.isInstalled()) {
							image = scaledStatusImage(com.ralvelor.mcuxpresso.core.datamodels.ui.Activator.getDefault().getImage("img.sdk.install.installed")); //$NON-NLS-1$
						} else if (pInfo.isAvailable()) {
							image = scaledStatusImage(com.ralvelor.mcuxpresso.core.datamodels.ui.Activator.getDefault().getImage("img.sdk.install.available")); //$NON-NLS-1$
						}
						if (image != null) {
							cell.setImage(image);
						}
					}
				}
				
				// Draws the image unscaled at the left edge, centred vertically on a canvas filled
				// with the table background, then makes that background colour transparent. On a
				// 75-pixel canvas, a 50-pixel image starts at y = 12, and a 95-pixel image starts
				// at y = -10 and loses rows at the top and bottom. A null image yields an empty
				// transparent canvas.
				private Image scale(Image image, int maxWidth,int maxHaight) {
					Image canvas = new Image(Display.getDefault(), maxWidth, maxHaight);
					int hCanvas = canvas.getBounds().height;
					int hImage = image != null ? image.getBounds().height : 0;
					GC gc = new GC(canvas);
					gc.setAntialias(SWT.ON);
					gc.setBackground(viewer.getTable().getBackground());
					gc.fillRectangle(0, 0, maxWidth, maxHaight);
					if (image != null) {
						gc.drawImage(image, 0, (hCanvas - hImage) / 2);
					}
					gc.dispose();
					ImageData data = canvas.getImageData();
					int whitePixel = data.palette.getPixel(viewer.getTable().getBackground().getRGB());
					data.transparentPixel = whitePixel;
					canvas.dispose();
					return new Image(Display.getDefault(), data);
				}

				// Cache per label provider, keyed by source image, so each status icon is prepared
				// once per column; every cached image is also listed in imagesCreated.
				private final Map<Image, Image> scaledStatusImages = new HashMap<>();

				private Image scaledStatusImage(Image source) {
					return scaledStatusImages.computeIfAbsent(source, src -> {
						Image scaled = scale(src, 100, 75);
						imagesCreated.add(scaled);
						return scaled;
					});
				}

				@Override
				public Color getForeground(Object element) {
					ThemeManager themeManager = ThemeManager.getInstance();
					Color colorInstalled = themeManager.getColor("com.ralvelor.mcuxpresso.sdk.view.colors.sdkInstall.item.installed"); //$NON-NLS-1$
					Color colorUpdate = themeManager.getColor("com.ralvelor.mcuxpresso.sdk.view.colors.sdkInstall.item.update"); //$NON-NLS-1$
					Color colorAvailable = themeManager.getColor("com.ralvelor.mcuxpresso.sdk.view.colors.sdkInstall.item.available"); //$NON-NLS-1$
					Assert.isTrue(element instanceof SDKPluginInfo);
					SDKPluginInfo pInfo = (SDKPluginInfo)element;
					boolean isInstalled = pInfo.isInstalled();
					boolean isUpdate = pInfo.isUpdate();
					boolean isAvailable = pInfo.isAvailable();
					if (isInstalled) {
						return colorInstalled;
					} else if (isUpdate) {
						return colorUpdate;
					} else if (isAvailable) {
						return colorAvailable;
					}
					return null;
				}
			});
			
			// A header click makes the sorter sort by this column, copies its direction to the
			// table header, and refreshes so the rows are re-sorted.
			column.addSelectionListener(new SelectionAdapter() {				
				@Override
				public void widgetSelected(SelectionEvent event) {
					SDKInstallSorter sorter = (SDKInstallSorter)viewer.getComparator();
					sorter.doSort(index);
					int dir = sorter.getDirection();
					viewer.getTable().setSortDirection(dir);
					viewer.getTable().setSortColumn(column);
					viewer.refresh();
				}
			});
						
		}		
		// Enables the per-cell tooltips supplied by getToolTipText.
		ColumnViewerToolTipSupport.enableFor(viewer,ToolTip.NO_RECREATE);
		viewer.setContentProvider(new ArrayContentProvider());		
		viewer.addDoubleClickListener(new IDoubleClickListener(){
			
			UIJob job = null;
			
			public void doubleClick(final DoubleClickEvent event)
			{
				// A job left over from an earlier double-click is cancelled if it has not run yet.
				// The new job opens the entry's URL in the external browser, but only for a single
				// selected entry that has a URL; browser or URL errors are logged.
				if (job != null) {
					job.cancel();
					job = null;
				}
				job = new UIJob(com.ralvelor.mcuxpresso.core.datamodels.ui.Messages.SDKInstallDialog_12) {
					public IStatus runInUIThread(IProgressMonitor monitor) {
						
						IStructuredSelection selection = (IStructuredSelection) event.getSelection();
						if (selection.size() == 1)
						{
							SDKPluginInfo info = (SDKPluginInfo)selection.getFirstElement();					
							String url = info.getUrl();
							if (url != null) {
								try {
									PlatformUI.getWorkbench().getBrowserSupport().getExternalBrowser().openURL(new URL(url));
								} catch (PartInitException | MalformedURLException e) {
									Reporter.log(e);
								}
							}
						}
						return Status.OK_STATUS;
					}
				};

				job.schedule();	
			}
		});
		Table table = viewer.getTable();
		table.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));		
		table.setHeaderVisible(true);
						
		// Lets the category refresh its filters now that the viewer is attached, then records the
		// viewer for updateViewEntries and for the rebuild loop.
		category.refreshFilters();
		viewers.put(category, viewer);		
	}

	@Override
	public void setFocus() {
	}
	
	/**
	 * Adds one column to the parent grid per button and stores the id as widget data, so one
	 * listener routes every press to buttonPressed. The default button becomes the shell's
	 * default. Every button except cancel starts disabled until a selection enables it.
	 */
	private Button createButton(Composite parent, int id, String label,
			boolean defaultButton) {

		((GridLayout) parent.getLayout()).numColumns++;

		Button button = new Button(parent, SWT.PUSH);

		button.setText(label);
		button.setFont(JFaceResources.getDialogFont());
		button.setData(Integer.valueOf(id));
		button.addSelectionListener(SelectionListener.widgetSelectedAdapter(event -> buttonPressed((Integer) event.widget.getData())));
		if (defaultButton) {
			Shell shell = parent.getShell();
			if (shell != null) {
				shell.setDefaultButton(button);
			}
		}
		setButtonLayoutData(button);

		buttons.put(id,button);
		switch (id) {
			case INSTALL_ID: {
				button.setToolTipText(Messages.SDKInstallDialog_18);
				button.setEnabled(false);
				break;
			}
			case INSTALL_NPW_ID: {
				button.setToolTipText(Messages.SDKInstallDialog_19);
				button.setImage(com.ralvelor.mcuxpresso.core.datamodels.ui.Activator.getDefault().getImage("img.edit.big")); //$NON-NLS-1$				
				button.setEnabled(false);
				break;
			}
			
			case INSTALL_EX_ID: {
				button.setToolTipText(Messages.SDKInstallDialog_20);
				button.setImage(com.ralvelor.mcuxpresso.core.datamodels.ui.Activator.getDefault().getImage("img.edit.big")); //$NON-NLS-1$				
				button.setEnabled(false);
				break;
			}
			
			case UNINSTALL_ID: {
				button.setToolTipText(Messages.SDKInstallDialog_40);
				button.setImage(com.ralvelor.mcuxpresso.core.datamodels.ui.Activator.getDefault().getImage("img.list.del.big")); //$NON-NLS-1$
				button.setEnabled(false);
				break;
			}			
		}
		return button;
	}

	
	/**
	 * Marks the entries as downloading and repaints them, then imports their artifacts in one user
	 * job. Entries that share an artifact are grouped, so the artifact is imported once and all
	 * its entries become available on success. The callback runs once the flags are settled,
	 * whether or not the import succeeded.
	 */
	private void doImportSDKs(List<SDKPluginInfo> plugins, Runnable callback) {
		HashMap<IArtifactKey, ArrayList<SDKPluginInfo>> artifactToPluginInfo = new HashMap<>();
		for (SDKPluginInfo sdkInfo : plugins) {
			sdkInfo.setDownloading(true);
			artifactToPluginInfo.computeIfAbsent(sdkInfo.getArtifact(), __->new ArrayList<>()).add(sdkInfo);
		}
		updateViewEntries(plugins);

		SDKP2SiteImportJob importJob = new SDKP2SiteImportJob(IMPORT_JOB_NAME, new ArrayList<>(artifactToPluginInfo.keySet()), 
				RefreshSDKRepoJob.getArtifactRepository(), refreshSDKRepoJob.getSiteURI().toString());

		importJob.addJobChangeListener(new JobChangeAdapter() {
			@Override
			public void done(IJobChangeEvent event) {
				if (command != null) {
					command.handleWelcome();
				}
				// Downloading is cleared for every entry, succeeded or not, before the successful
				// ones are marked available.
				for (SDKPluginInfo pInfo : plugins) {
					pInfo.setDownloading(false);
				}
				SDKP2SiteImportJob job = (SDKP2SiteImportJob) event.getJob();
				ArrayList<SDKPluginInfo> needsUpdateRecomputing = new ArrayList<>();
				for (IArtifactKey artifact : job.getSuccesfullyImportedArtifacts()) {
					for (SDKPluginInfo pInfo : artifactToPluginInfo.get(artifact)) {
						pInfo.setAvailable(true);
					}
					needsUpdateRecomputing.addAll(artifactToPluginInfo.get(artifact));
				}

				// Only entries whose artifacts were imported successfully feed the update
				// recomputation.
				List<SDKPluginInfo> updateEntries = recomputeUpdateable(needsUpdateRecomputing);

				if (!closeAfterInstallOrUninstall) {
					// NOTE: update also needs to be called for all updateEntries,
					// after doImportSDK operation there are probably entries that
					// were InstallInfo::isUpdate == true and needs update for GUI.
					updateViewEntries(Stream.concat(updateEntries.stream(), plugins.stream()).toList());
				}
				callback.run();
			}
		});

		importJob.setUser(true);
		importJob.setSystem(false);
		importJob.schedule();
		return;
	}

	/**
	 * Update view entries after their state changed
	 * @param plugins SDKPluginInfo items to update
	 */
	public void updateViewEntries(List<SDKPluginInfo> plugins) {
		if (plugins == null || plugins.isEmpty()) {
			return;
		}
		// The viewer is found by the first entry's category, so only rows of that category's table
		// are repainted. On the UI thread the rows update directly; from any other thread the
		// update goes through asyncExec.
		SDKPluginCategory category = plugins.get(0).getPluginCategory();
		TableViewer tv = (TableViewer) viewers.get(category);
		if (tv == null || tv.getTable().isDisposed()) {
			return;
		}
		if (Display.getDefault().getThread().equals(Thread.currentThread())) {
			tv.update(plugins.toArray(), null);
		} else {
			Display.getDefault().asyncExec(()->tv.update(plugins.toArray(), null));
		}
	}
	
	/**
	 * Recompute update for all plugins in the category of given entries 
	 * @param changedEntries - view entries for which the update status has changed
	 * @return view entries which update status need to be updated
	 */
	private List<SDKPluginInfo> recomputeUpdateable(List<SDKPluginInfo> changedEntries) {
		List<SDKPluginInfo> entriesToUpdate = new ArrayList<>(changedEntries);
		// For each distinct category among the changed entries, every plugin carrying a changed
		// entry's name is marked as an update when its version is higher than the newest manifest
		// in the database. Example: with a newest manifest of 2.12.0, a 2.13.0 plugin becomes an
		// update and a 2.12.0 plugin does not; with no manifests the flag is cleared. Entries
		// whose flag flipped are appended to a copy of the input, so the result may repeat
		// entries.
		changedEntries.stream().map(pluginSDK->pluginSDK.getPluginCategory()).distinct().forEach(category->{
			List<SDKPluginInfo> allPlugins = category.getPlugins();
			for (SDKPluginInfo changedEntry : changedEntries) {
				List<ISDKManifest> sdks = SDKManifestProvider.getManifestsDB(changedEntry.getPluginName());
				// Newest manifest version stored under the changed entry's name, or null when the
				// database has none.
				ISDKManifest latestVersionSDKManifest = (sdks == null) ? null : sdks.stream().max((m1, m2) -> m1.getVersion().compareTo(m2.getVersion())).orElse(null);
				for (SDKPluginInfo sdkInfo : allPlugins) {
					if (!sdkInfo.getPluginName().equals(changedEntry.getPluginName())) {
						continue;
					}
					Version sdkEntryVersion = Version.parseVersion(sdkInfo.getPluginVersion());
					boolean savedUpdateFlag = sdkInfo.isUpdate();
					if (latestVersionSDKManifest != null) {
						sdkInfo.setUpdate(sdkEntryVersion.compareTo(latestVersionSDKManifest.getVersion()) > 0);
					} else {
						sdkInfo.setUpdate(false);
					}
					if (savedUpdateFlag != sdkInfo.isUpdate()) {
						entriesToUpdate.add(sdkInfo);
					}
				}
			}
		});

		return entriesToUpdate;
	}
			
	protected void buttonPressed(int buttonId) {
		// Works on a copy, so selection changes made while jobs run do not alter the entries being
		// processed.
		ArrayList<SDKPluginInfo> selection = new ArrayList<SDKPluginInfo>(result);
		final RefreshJob refreshDBJob = new RefreshJob(com.ralvelor.mcuxpresso.core.datamodels.ui.Messages.SDKInstallView_10);
		// One refresh job per press. The install paths schedule it 500 ms after the import
		// callback runs, and uninstall schedules it when the removal finishes.
		refreshDBJob.setRecreate(true);
		IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow()
				.getActivePage();
		
		
		switch (buttonId) {
			case CANCEL_ID: {
				hideSDKInstallPage(page);
				break;
			}
			
			case INSTALL_ID: {
				doImportSDKs(selection, () -> {
					refreshDBJob.schedule(500);
					performFinishAction(page);
					SDKHandlingUtils.analyticsInstallPlugins(selection);
				});
				break;
			}
			
			case INSTALL_NPW_ID: {
				doImportSDKs(selection, () -> {
					refreshDBJob.schedule(500);
					// The wizard opens once the database refresh job is done.
					refreshDBJob.addJobChangeListener(new JobChangeAdapter () {
						@Override
						public void done(IJobChangeEvent event) {
							openWizard("com.ralvelor.mcuxpresso.datamodels.wizards.SDKWizard");
						}					
					});				
					performFinishAction(page);
					SDKHandlingUtils.analyticsInstallPlugins(selection);
				});
				break;
			}
			
			case INSTALL_EX_ID: {
				doImportSDKs(selection, () -> {
					refreshDBJob.schedule(500);
					refreshDBJob.addJobChangeListener(new JobChangeAdapter () {
						@Override
						public void done(IJobChangeEvent event) {
							openWizard("com.ralvelor.mcuxpresso.datamodels.wizards.SDKImportWizard");
						}					
					});
					performFinishAction(page);
					SDKHandlingUtils.analyticsInstallPlugins(selection);
				});
				break;
			}
			
			case UNINSTALL_ID: {
				performUninstallSDKs(selection, refreshDBJob);				
				break;
			}
		}			
	}

	private void performFinishAction(IWorkbenchPage page) {		
		// Hides the view only when the close-after toggle is on.
		if (closeAfterInstallOrUninstall) { 
			hideSDKInstallPage(page);
		}
	}

	private void hideSDKInstallPage(IWorkbenchPage page) {
		// Hiding goes through asyncExec, so this can be called from job threads.
		Display.getDefault().asyncExec(new Runnable() {
			
			@Override
			public void run() {
				page.hideView(SDKInstallView.this);				
			}
		});
	}

	public void openWizard(String wizardId) {
		Display.getDefault().asyncExec(new Runnable() {			
			@Override
			public void run() {
				try {
					String deviceId = null;
					String boardId = null;
					// With exactly one selected entry, its board id seeds the wizard, and the
					// device id is read as well unless the board id is the empty string. Any
					// failure, including an unknown wizard id, is logged.
					if (result.size() == 1) {
						SDKPluginInfo item = result.get(0);
						boardId = item.getProperties().get("board"); //$NON-NLS-1$
						if (boardId == null || !boardId.isEmpty()) {
							deviceId = item.getProperties().get("device"); //$NON-NLS-1$
						}
					}
					
					IWorkbench workbench = PlatformUI.getWorkbench();
					Shell shell = workbench.getActiveWorkbenchWindow().getShell();
					IWizardDescriptor descriptor =  workbench.getNewWizardRegistry().findWizard(wizardId);
					// The wizard must be an AbstractSDKWizard; any other type raises a
					// ClassCastException, which is logged.
					AbstractSDKWizard wizard = (AbstractSDKWizard)descriptor.createWizard();
					wizard.setInitialSelection(deviceId, boardId, null);
					WizardDialog wizDialog = new WizardDialog(shell,wizard);
					wizDialog.create();
					wizDialog.open();
				} catch (Exception e) {
					Reporter.log(e);
				}				
			}
		});
	}

	/**
	 * Asks for confirmation, listing each distinct name_version pair such as a_1.0, b_2.0. It then
	 * removes installed plugins through provisioning and available SDKs through performDeleteSDKs;
	 * an update entry belongs to both groups. The completion steps hide the view or repaint rows,
	 * then schedule the database refresh.
	 */
	protected void performUninstallSDKs(List<SDKPluginInfo> sdksToDelete, RefreshJob refreshDBJob) {
		if (sdksToDelete.isEmpty()) {
			return;
		}
		String sdksToRemove = sdksToDelete.stream().map((item) -> {
			return item.getPluginName() + "_" + item.getPluginVersion();
		}).distinct().collect(Collectors.joining(", "));

		boolean doRemove = MessageDialog.openConfirm(Display.getDefault().getActiveShell(),
				com.ralvelor.mcuxpresso.core.datamodels.ui.Messages.SDKView_42,
				MessageFormat
						.format(com.ralvelor.mcuxpresso.core.datamodels.ui.Messages.SDKInstallView_12,
								sdksToRemove));

		if (doRemove) {
			// Installed or update entries are removed as plugins; available or update entries are
			// removed as file system SDKs.
			List<SDKPluginInfo> pluginSDKs = sdksToDelete.stream().filter(pluginInfo -> { return pluginInfo.isInstalled() || pluginInfo.isUpdate(); }).collect(Collectors.toList());
			List<SDKPluginInfo> filesystemSDKs = sdksToDelete.stream().filter(pluginInfo -> { return pluginInfo.isAvailable() || pluginInfo.isUpdate(); }).collect(Collectors.toList());
			// Collects the manifests the DB holds under each plugin name with the selected version,
			// or every one of them for an update entry. Names without a DB entry contribute nothing.
			List<ISDKManifest> filesystemSDKManifests = filesystemSDKs.stream().flatMap(pluginInfo -> Optional.ofNullable(SDKManifestProvider.getManifestsDB(pluginInfo.getPluginName())).map(Collection::stream).orElseGet(Stream::empty)
					.filter(manifest -> pluginInfo.isUpdate() || Version.parseVersion(pluginInfo.getPluginVersion()).compareTo(manifest.getVersion()) == 0)).collect(Collectors.toList());
			List<IInstallableUnit> toUninstallIUs = new ArrayList<>();

			try {
				// One IU query per feature id, joined as a union. A provisioning failure is logged
				// and leaves the IU list empty, so removal falls to the direct path below when
				// there are available SDKs.
				List<IQuery<IInstallableUnit>> pluginSDKsQueries = pluginSDKs.stream().map(pluginSDK-> QueryUtil.createIUQuery(pluginSDK.getFeature().getId())).collect(Collectors.toList());
				if (!pluginSDKsQueries.isEmpty()) {
					IQuery<IInstallableUnit> pluginSDKsQuery = QueryUtil.createCompoundQuery(pluginSDKsQueries, false);
					toUninstallIUs = SDKHandlingUtils.getInstalledIUs(pluginSDKsQuery, new NullProgressMonitor());
				}
			}
			catch (ProvisionException e) {
				Reporter.log(e);
			}
			
			refreshDBJob.setRecreate(true);
			refreshDBJob.setUser(true);
			refreshDBJob.setSystem(false);
			
			IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
			// The commit listener's callback is cleared before the uninstall operation starts.
			commitListener.setCallback(null);
			// After the plugin uninstall finishes: delete the SDKs, clear the available and
			// installed flags, drop the manifests from the database, recompute update flags, then
			// hide or repaint, and run the refresh job under the delete job's scheduling rule.
			SDKHandlingUtils.performUninstallPluginSDKsIUs(toUninstallIUs, provisioningUI, 	new JobChangeAdapter() {
				@Override
				public void done(IJobChangeEvent event) {
					SDKHandlingUtils.analyticsUninstallPlugins(pluginSDKs);
					Job job = SDKHandlingUtils.performDeleteSDKs(filesystemSDKManifests, false);
					SDKHandlingUtils.analyticsUninstallPlugins(filesystemSDKs);

					SDKHandlingUtils.processSDKPluginInfoItems(filesystemSDKs, (pluginSDK) -> pluginSDK.setAvailable(false));
					SDKHandlingUtils.processSDKPluginInfoItems(pluginSDKs, (pluginSDK) -> pluginSDK.setInstalled(false));
					for (ISDKManifest manifest : filesystemSDKManifests) {
						SDKManifestProvider.getManifestsDB(manifest.getId()).remove(manifest);
					}

					List<SDKPluginInfo> updateEntries = recomputeUpdateable(sdksToDelete);

					if (closeAfterInstallOrUninstall) {
						hideSDKInstallPage(page);
					} else {
						updateViewEntries(Stream.concat(updateEntries.stream(), sdksToDelete.stream()).toList());
					}

					// With the delete job's rule, the refresh cannot run at the same time as the
					// deletion.
					refreshDBJob.setRule(job != null ? job.getRule() : null);
					refreshDBJob.schedule();
				}
			});

			// When plugins were only available, and there is no IUs for uninstall, call uninstall sdk handler directly and finish
			if (toUninstallIUs.isEmpty() && !filesystemSDKs.isEmpty()) {
				Job job = SDKHandlingUtils.performDeleteSDKs(filesystemSDKManifests, false);
				SDKHandlingUtils.analyticsUninstallPlugins(filesystemSDKs);

				SDKHandlingUtils.processSDKPluginInfoItems(filesystemSDKs, (pluginSDK) -> pluginSDK.setAvailable(false));
				SDKHandlingUtils.processSDKPluginInfoItems(pluginSDKs, (pluginSDK) -> pluginSDK.setInstalled(false));
				filesystemSDKs.stream().forEach(fsSDK -> { fsSDK.setAvailable(false); });
				for (ISDKManifest manifest : filesystemSDKManifests) {
					SDKManifestProvider.getManifestsDB(manifest.getId()).remove(manifest);
				}

				List<SDKPluginInfo> updateEntries = recomputeUpdateable(sdksToDelete);

				if (closeAfterInstallOrUninstall) {
					hideSDKInstallPage(page);
				} else {
					updateViewEntries(Stream.concat(updateEntries.stream(), sdksToDelete.stream()).toList());
				}

				refreshDBJob.setRule(job != null ? job.getRule() : null);
				refreshDBJob.schedule();
			}
		}
	}
	
	private Button getButton(int id) {
		return buttons.get(id);		
	}	

	protected void createButtonsForButtonBar(Composite parent) {
		// The order of creation sets the left-to-right order of the buttons in the row.
		createButton(parent, INSTALL_NPW_ID, INSTALL_NPW_LABEL, false);
		createButton(parent, INSTALL_EX_ID, INSTALL_EX_LABEL, false);
		createButton(parent, INSTALL_ID, INSTALL_LABEL, true);
		createButton(parent, UNINSTALL_ID, UNINSTALL_LABEL, false);		
		createButton(parent, CANCEL_ID, CANCEL_LABEL, false);
	}
	
	protected void setButtonLayoutData(Button button) {
		// Buttons are at least 130 dialog units wide, widened to their content if needed, and a
		// fixed 50 pixels high.
		GridData data = new GridData(SWT.FILL, SWT.FILL, false, false);
		data.heightHint = BUTTON_DEFAULT_HEIGHT; 
		data.minimumHeight = BUTTON_DEFAULT_HEIGHT;
		int widthHint = convertHorizontalDLUsToPixels(BUTTON_DEFAULT_WIDTH);
		Point minSize = button.computeSize(SWT.DEFAULT, SWT.DEFAULT, true);
		data.widthHint = Math.max(widthHint, minSize.x);
		button.setLayoutData(data);
	}

	public int convertHorizontalDLUsToPixels(int dlus) {
		// Rounds to the nearest pixel. With an average character width of 6, 130 units give (780 +
		// 2) / 4 = 195.5, truncated to 195; with a width of 7 they give 228.
		return (int) ((fontMetrics.getAverageCharacterWidth() * dlus
				+ HORIZONTAL_DIALOG_UNIT_PER_CHAR / 2.0) / HORIZONTAL_DIALOG_UNIT_PER_CHAR);
	}
	
	private void setToolbarVisibility(boolean visible) {
		// Shows or hides the active window's cool bar and perspective bar, then refreshes that
		// window's toggle-command UI elements so their state matches.
		WorkbenchWindow window = (WorkbenchWindow) PlatformUI.getWorkbench().getActiveWorkbenchWindow();

		window.setCoolBarVisible(visible);
		window.setPerspectiveBarVisible(visible);
		ICommandService commandService = window.getService(ICommandService.class);
		Map<String, WorkbenchWindow> filter = new HashMap<>();
		filter.put("org.eclipse.ui.IWorkbenchWindow", window);
		commandService.refreshElements("org.eclipse.ui.ToggleCoolbarAction",filter);
	}
	
	@Override
	public void partActivated(IWorkbenchPartReference partRef) {

	}

	@Override
	public void partBroughtToTop(IWorkbenchPartReference partRef) {

	}

	@Override
	public void partClosed(IWorkbenchPartReference partRef) {
		// The listener covers every part on the page, so closing any part restores the toolbars.
		setToolbarVisibility(true);
	}

	@Override
	public void partDeactivated(IWorkbenchPartReference partRef) {

	}

	@Override
	public void partOpened(IWorkbenchPartReference partRef) {
		// Opening any part on the page hides the cool bar and the perspective bar.
		setToolbarVisibility(false);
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
	
	public void setSourceCommand(OpenInstallSDKsCommand command) {
		// When set, the command's welcome handling runs after every import finishes.
		this.command = command;
	}

	@Override
	public void propertyChange(PropertyChangeEvent event) {
		String changed = event.getProperty();
		// Any preference whose key starts with the update-site prefix triggers a repository
		// refresh, which ends by rebuilding the tabs.
		if (changed.startsWith("sdk.install.update.site")) { //$NON-NLS-1$
			refreshRepository();
		}
	}

	public void refreshSDKsInstallationStatus() {
		// Public entry point for a refresh. It rebuilds the tabs like the toolbar action does, but
		// without first showing the busy state.
		refreshRepository();	
	}

	
	public void addFiltering(String sdkname) { 
		// i is used as a tab index, so the categories are taken in the tabs' order (by name).
		// Every match overwrites the previous one, so the last match wins. Before the tabs
		// exist, the text and tab are stored for createTabs. Afterwards, setting the text
		// refreshes the viewer through its modify listener.
		int i = 0;
		for (SDKPluginCategory category : RefreshSDKRepoJob.getCategories().stream().sorted(Comparator.comparing(SDKPluginCategory::getName)).toList()) {
			for (SDKPluginInfo plugin : category.getPlugins()) {
				// Matches on a substring of the plugin name. The search text becomes that plugin's
				// first-column text in its category.
				if (plugin.getPluginName().contains(sdkname)) {
					if (category.getSearchText() == null || category.getSearchText().isDisposed()) {
						initialTab = i;
						initialSearchText = category.getText(plugin, 0);
					} else {
						category.getSearchText().setText(category.getText(plugin, 0));
						folder.setSelection(i);
					}
				}
			}
			i++;
		}
	}
}
