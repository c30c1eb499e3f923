/*
 * Shows a component's nested dependency logic in a modal, resizable dialog of nested tabs and lets
 * the user pick which dependent components to add. createDialogArea passes the top-level list to
 * createFolder. createFolder opens a tab for each All, Any-of or Not group and recurses into it.
 * It gathers the plain component entries of each level into one checkbox viewer, while a parallel
 * ViewerTreeNode tree records every tab, group and viewer. Each checkbox change runs updateDialog,
 * which re-evaluates that tree with traverseDepthTree, marks tabs with error or task icons and
 * enables OK only when the logic is met; getResult then reads back each listed component's checked
 * state.
 */
package com.ralvelor.mcuxpresso.core.datamodels.ui.widgets;

import com.crt.utils.analytics.Analytics;
import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.core.datamodels.expressions.ComponentPredicate;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.AllLogicType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.AnyOfLogicType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ComponentDependencyType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ComponentType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ComponentTypeEnum;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.IdentifiableType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.NotLogicType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.TopLevelComponentDependenciesType;
import com.ralvelor.mcuxpresso.core.datamodels.providers.ComplexDependenciesParams;
import com.ralvelor.mcuxpresso.core.datamodels.providers.ISDKManifest;
import com.ralvelor.mcuxpresso.core.datamodels.ui.Activator;
import com.ralvelor.mcuxpresso.core.datamodels.ui.Messages;
import com.ralvelor.mcuxpresso.core.datamodels.ui.types.WrapperType;
import com.ralvelor.mcuxpresso.core.datamodels.ui.wizards.ISDKPropertiesPage;
import com.ralvelor.mcuxpresso.datamodels.generic.types.IGenericSdkBoard;
import com.ralvelor.mcuxpresso.datamodels.generic.types.IGenericSdkCore;
import com.ralvelor.mcuxpresso.datamodels.generic.types.IGenericSdkDevice;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.viewers.CheckboxTreeViewer;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ScrolledForm;

/**
 * Serves as the properties page handed to each IdentifiableViewer it builds, while device, board,
 * core and project content are read from the wrapping page passed to the constructor.
 */
public class ComplexDependenciesDialog extends TitleAreaDialog implements ISDKPropertiesPage{
	
	/**
	 * Key under which each viewer stores the logic group enclosing its components;
	 * traverseDepthTree reads it back to choose which rule to check.
	 */
	private static final String KEY_PARENT_ITEM = "parent.item";
	private ScrolledForm form;
	/**
	 * Component whose dependencies are edited; its name goes into the form title and its id into
	 * the analytics call in getResult.
	 */
	private ComponentType component;
	/**
	 * Outcome of validating one subtree: noErrors false means its logic is not met, while
	 * hasWarnings true means some nested branch failed without failing this one, as with one unmet
	 * branch of an Any-of group.
	 */
	private static class ErrorResult {
		
		private boolean noErrors = true;
		private boolean hasWarnings = false;
		
	}
	
	/**
	 * Mirror of the tab layout used for validation and result collection: group nodes carry their
	 * logic item as content and a tab, leaf nodes carry a viewer, and the root has neither content
	 * nor tab.
	 */
	private static class ViewerTreeNode {
		
		private IdentifiableViewer viewer;
		private CTabItem tab;
		private Object content;
		/**
		 * True for every node inside a Not group, which inverts the rules traverseDepthTree
		 * applies to that node's viewer.
		 */
		private boolean notNode = false;
		private List<ViewerTreeNode> children = new ArrayList<ViewerTreeNode>();
		
		public IdentifiableViewer getViewer() {
			return viewer;
		}
		
		public void setTab(CTabItem tab) {
			this.tab = tab;
		}
		
		public CTabItem getTab() {
			return tab;
		}
		
		public void setViewer(IdentifiableViewer viewer) {
			this.viewer = viewer;
		}
		
		public List<ViewerTreeNode> getChildren() {
			return children;
		}
		
		public Object getContent() {
			return content;
		}
		
		public void setContent(Object content) {
			this.content = content;
		}

		public boolean isNotNode() {
			return notNode;
		}

		public void setNotNode(boolean notNode) {
			this.notNode = notNode;
		}
		
		
	}
	
	/**
	 * Maps each logic class to its tab label; the ComponentDependencyType entry labels the tab
	 * that holds plain components.
	 */
	private final Map<Class, String> AVAILABLE_TYPES = new LinkedHashMap<Class, String>();
	/**
	 * Component types a viewer will show; other types are left out of the viewers and out of the
	 * resolved dependency list.
	 */
	private final List<ComponentTypeEnum> AVAILABLE_COMPONENTS_TYPES = new ArrayList<ComponentTypeEnum>();
	
	/**
	 * Root of the validation tree, filled by createDialogArea before updateDialog first reads it.
	 */
	protected ViewerTreeNode viewersTree = new ViewerTreeNode();
	
	private TopLevelComponentDependenciesType complex;
	private FormToolkit toolkit;
	
	private ISDKManifest manifest;
	/**
	 * Returned by getProps; no code in this class puts entries into it.
	 */
	private Map<String, Object> props = new HashMap<String, Object>();
	/**
	 * Full, unfiltered component list behind each viewer, so traverseAllTree reports every listed
	 * component, including types the viewer does not show.
	 */
	private Map<IdentifiableViewer, List<ComponentType>> inputComponents = new HashMap<IdentifiableViewer, List<ComponentType>>();
	
	/**
	 * Stays true until the user changes any checkbox; getResult then returns null instead of a
	 * map.
	 */
	protected boolean userDefault = true;
	private ISDKPropertiesPage page;

	public ComplexDependenciesDialog(Shell parentShell, ComponentType component, ISDKManifest manifest, ISDKPropertiesPage page) {
		super(parentShell);
		this.component = component;
		// Only the top-level dependency list is kept, and createDialogArea reads it without a null
		// check, so the component must have dependencies.
		this.complex = component.getDependencies();
		this.manifest = manifest;
		this.page = page;
		setShellStyle(getShellStyle()|SWT.RESIZE);
		// Blocking makes open() return only after the dialog closes, so getResult can be read
		// straight after it.
		setBlockOnOpen(true);
		AVAILABLE_TYPES.put(AnyOfLogicType.class, Messages.ComplexDependenciesDialog_0);
		AVAILABLE_TYPES.put(AllLogicType.class, Messages.ComplexDependenciesDialog_1);
		AVAILABLE_TYPES.put(NotLogicType.class, Messages.ComplexDependenciesDialog_5);
		AVAILABLE_TYPES.put(ComponentDependencyType.class, Messages.ComplexDependenciesDialog_2);
		AVAILABLE_COMPONENTS_TYPES.add(ComponentTypeEnum.OS);
		AVAILABLE_COMPONENTS_TYPES.add(ComponentTypeEnum.DRIVER);
		AVAILABLE_COMPONENTS_TYPES.add(ComponentTypeEnum.CMSIS_DRIVER);
		AVAILABLE_COMPONENTS_TYPES.add(ComponentTypeEnum.CMSIS_INCLUDE);
		AVAILABLE_COMPONENTS_TYPES.add(ComponentTypeEnum.UTILITIES);
		AVAILABLE_COMPONENTS_TYPES.add(ComponentTypeEnum.MIDDLEWARE);
		AVAILABLE_COMPONENTS_TYPES.add(ComponentTypeEnum.BOARD_COMPONENT);
		AVAILABLE_COMPONENTS_TYPES.add(ComponentTypeEnum.ABSTRACTION_LAYER);
		AVAILABLE_COMPONENTS_TYPES.add(ComponentTypeEnum.SOFTWARE_COMPONENT);
		AVAILABLE_COMPONENTS_TYPES.add(ComponentTypeEnum.PROJECT_TEMPLATE);
		AVAILABLE_COMPONENTS_TYPES.add(ComponentTypeEnum.OTHER);
		
	}
	
	@Override
	protected Control createContents(Composite parent) {
		// Validation has to wait until super.createContents has built the button bar, because
		// updateDialog enables or disables the OK button.
		Control control = super.createContents(parent);
		updateDialog();
		return control;
	}
	
	/**
	 * A viewer node fails when its checked count does not fit the enclosing group: under All every
	 * entry must be checked, under Any-of at least one, and inside a Not the rule flips. So under
	 * a Not the node fails when every entry is checked if the group is All, and when any entry is
	 * checked if it is Any-of or Not. Group nodes then combine their children's results below.
	 */
	private ErrorResult traverseDepthTree(ViewerTreeNode node) {
		ErrorResult result = new ErrorResult();
		if (node != null) {
			CTabItem tab = node.getTab();
			IdentifiableViewer viewer = node.getViewer();
			if (viewer != null) {
				Object parentItem = viewer.getData(KEY_PARENT_ITEM);
				// leaf node
				if (parentItem instanceof AllLogicType) {
					if (node.isNotNode()) {
						if (viewer.getContent().size() == viewer.getInputSize()) {
							result.noErrors = false;
						}
					} else {
						if (viewer.getContent().size() != viewer.getInputSize()) {
							result.noErrors = false;
						}
					}						
				}
				if (parentItem instanceof AnyOfLogicType) {
					if (node.isNotNode()) {
						if (!viewer.getContent().isEmpty()) {
							result.noErrors = false;
						}
					} else {
						if (viewer.getContent().isEmpty()) {
							result.noErrors = false;
						}
					}					
				}
				if (parentItem instanceof NotLogicType) {
					if (!viewer.getContent().isEmpty()) {
						result.noErrors = false;
					}
				}
			}
			if (!result.noErrors) {
				setError(result, tab);
				return result;
			} else {
				// A passing node gets the task icon and an empty tooltip back, clearing an error
				// icon left by an earlier pass.
				if (tab != null) {
					tab.setImage(PlatformUI.getWorkbench().getSharedImages().getImage("IMG_OBJS_TASK_TSK")); //$NON-NLS-1$	
					tab.setToolTipText(""); //$NON-NLS-1$
				}
				// Any failing child raises a warning upward, even one this node tolerates.
				int errors = 0;
				for (ViewerTreeNode child : node.getChildren()) {
					ErrorResult depthNoError = traverseDepthTree(child);
					if (!depthNoError.noErrors) {
						errors++;
						result.hasWarnings = true;
					} else if (depthNoError.hasWarnings) {
						result.hasWarnings = depthNoError.hasWarnings;
					}
				}
				// At the root, a single failing child fails the whole dialog.
				if (node.getContent() == null && errors != 0) {
					setError(result, tab);
					return result;					
				}
				// An Any-of group fails only when every child fails; with two children and one
				// failing it passes with a warning.
				if (errors == node.getChildren().size() && node.getContent() instanceof AnyOfLogicType && errors != 0) {
					setError(result, tab);
					return result;					
				}
				// All and Not groups fail as soon as one child fails.
				if (errors != 0 && node.getContent() instanceof AllLogicType) {
					setError(result, tab);
					return result;
				}
				if (errors != 0 && node.getContent() instanceof NotLogicType) {
					setError(result, tab);
					return result;
				}
			}
			result.noErrors = true;
			return result;
		}
		return result;
	}

	/**
	 * The root has no tab, so for it only the result is changed.
	 */
	private void setError(ErrorResult result, CTabItem tab) {
		if (tab != null) {
			tab.setImage(PlatformUI.getWorkbench().getSharedImages().getImage("IMG_OBJS_ERROR_TSK")); //$NON-NLS-1$	
			tab.setToolTipText(Messages.ComplexDependenciesDialog_8);
		}
		result.noErrors = false;
	}
	
	@Override
	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		shell.setText(Messages.ComplexDependenciesDialog_3);
		this.setTitleImage(Activator.getDefault().getImage("img.sdk.manage.components")); //$NON-NLS-1$
	}
	
	@Override
	protected Control createDialogArea(Composite parent) {
		Composite main = (Composite) super.createDialogArea(parent);
		main.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, true));
		// Kept in a field because createViewer passes it to every viewer it builds.
		toolkit = new FormToolkit(parent.getDisplay());
		form = toolkit.createScrolledForm(main);
		form.setLayout(new GridLayout());
		form.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, true));
		form.setText(Messages.ComplexDependenciesDialog_4 + component.getName());
		Composite body = form.getBody();
		body.setLayout(new GridLayout());
		body.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, true));
		// The root gets no parent item and no tab; createFolder substitutes an All group for
		// top-level components.
		Composite folder = createFolder(body, complex.getAnyOfOrAllOrNot(), null, null, viewersTree);
		if (folder != null && folder instanceof CTabFolder) {
			((CTabFolder)folder).setSelection(0);
		}
		return main;
	}
	
	/**
	 * Builds the widgets for one level and records that level's tab and logic item in tree.
	 * Returns a tab folder when the level has a logic group, otherwise the level's viewer, or null
	 * when no component can be shown, in which case the enclosing tab gets no control.
	 */
	private Composite createFolder(Composite parent, List<Object> complex, Object parentItem, CTabItem parentTab, ViewerTreeNode tree) {
		List<ComponentType> components = new ArrayList<ComponentType>();
		CTabFolder folder = null;
		boolean needFolder = false;
		IdentifiableViewer viewer = null;
		// A folder is needed only when a logic group is present; a level of plain components is
		// shown as a bare viewer in the parent.
		for (Object item : complex) {
			if (item instanceof AllLogicType || item instanceof AnyOfLogicType || item instanceof NotLogicType) {
				needFolder = true;
				break;
			}
		}
		tree.setTab(parentTab);
		tree.setContent(parentItem);
		if (needFolder) {
			folder = new CTabFolder(parent, SWT.BORDER);
			folder.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, true));
			folder.setSimple(false);
			Display display = Display.getDefault();
			// The selection background fades vertically from gray to white, with color changes at
			// 25, 90 and 100 percent.
			folder.setSelectionBackground(
					new Color[]{display.getSystemColor(SWT.COLOR_GRAY),
								display.getSystemColor(SWT.COLOR_GRAY), 
								display.getSystemColor(SWT.COLOR_WHITE), 
								display.getSystemColor(SWT.COLOR_WHITE)}, new int[] {25, 90, 100}, true);
		}
		// At the top level parentItem becomes an All item, as top-level dependencies are all
		// required. That item is what a directly created viewer stores under KEY_PARENT_ITEM
		// and what traverseDepthTree matches against.
		if (parentItem == null) {
			parentItem = new AllLogicType();
		}
		// Logic items exist only when needFolder is true, so folder is not null inside these
		// branches; plain component entries are collected for a single viewer after the loop.
		for (Object item : complex) {
			if (item instanceof AllLogicType) {
				CTabItem tabItem = new CTabItem(folder, SWT.LEFT);
				tabItem.setText(AVAILABLE_TYPES.get(item.getClass()));
				List<Object> subLogic = ((AllLogicType)item).getAnyOfOrAllOrNot();
				ViewerTreeNode subTree = new ViewerTreeNode();
				subTree.setTab(tabItem);
				subTree.setContent(item);
				// All and Any-of groups inherit the Not flag, so a group nested anywhere under Not
				// stays inverted.
				subTree.setNotNode(tree.isNotNode());
				Composite subFolder = createFolder(folder, subLogic, item, tabItem, subTree);
				tree.getChildren().add(subTree);
				tabItem.setControl(subFolder);
			}
			if (item instanceof AnyOfLogicType) {
				CTabItem tabItem = new CTabItem(folder, SWT.LEFT);
				tabItem.setText(AVAILABLE_TYPES.get(item.getClass()));
				List<Object> subLogic = ((AnyOfLogicType)item).getAnyOfOrAllOrNot();
				ViewerTreeNode subTree = new ViewerTreeNode();
				subTree.setTab(tabItem);
				subTree.setContent(item);
				subTree.setNotNode(tree.isNotNode());
				Composite subFolder = createFolder(folder, subLogic, item, tabItem, subTree);
				tree.getChildren().add(subTree);
				tabItem.setControl(subFolder);				
			}
			if (item instanceof NotLogicType) {
				CTabItem tabItem = new CTabItem(folder, SWT.LEFT);
				tabItem.setText(AVAILABLE_TYPES.get(item.getClass()));
				List<Object> subLogic = ((NotLogicType)item).getAnyOfOrAllOrNot();
				ViewerTreeNode subTree = new ViewerTreeNode();
				subTree.setTab(tabItem);
				subTree.setContent(item);
				// A Not group turns the flag on for its whole subtree.
				subTree.setNotNode(true);
				Composite subFolder = createFolder(folder, subLogic, item, tabItem, subTree);
				tree.getChildren().add(subTree);
				tabItem.setControl(subFolder);				
			}
			if (item instanceof ComponentDependencyType) {
				components.add(((ComponentDependencyType)item).getValue());
			}
		}
		if (!components.isEmpty()) {
			CTabItem tabItem = null;
			if (needFolder) {
				tabItem = new CTabItem(folder, SWT.LEFT);
				tabItem.setText(AVAILABLE_TYPES.get(ComponentDependencyType.class));
			}
			ViewerTreeNode subTree = new ViewerTreeNode();
			viewer = createViewer(needFolder, folder, parent, parentItem, tabItem, components);
			if (viewer != null) {
				subTree.setViewer(viewer);
				// Without a folder the viewer shares the enclosing tab, so its errors show on that
				// tab's icon.
				subTree.setTab(needFolder ? tabItem : parentTab); 
				// This fresh item has no children, so the group checks in traverseDepthTree never
				// fail for the leaf; only its viewer rule counts.
				subTree.setContent(tree.isNotNode() ? new NotLogicType() : new AllLogicType());
				subTree.setNotNode(tree.isNotNode());
				tree.getChildren().add(subTree);
			}
		}
		if (folder != null) {
			// Opens the first tab of every nested folder.
			folder.setSelection(0);
		}
		return needFolder ? folder : viewer;
	}

	/**
	 * Maps the validation result to the title area: an error message with OK disabled, a warning
	 * with OK enabled, or no message.
	 */
	private void updateDialog() {
		ErrorResult result = traverseDepthTree(viewersTree);
		if (!result.noErrors) {
			setMessage(Messages.ComplexDependenciesDialog_8, IMessageProvider.ERROR);
			getButton(OK).setEnabled(false);
		} else if (result.hasWarnings) {
			setMessage(Messages.ComplexDependenciesDialog_7, IMessageProvider.WARNING);
			getButton(OK).setEnabled(true);
		} else {
			setMessage(null);
			getButton(OK).setEnabled(true);
		}
	}

	/**
	 * Builds the checkbox viewer for one level, wires it to revalidation and seeds it with the
	 * project content and its resolved dependencies. Returns null, disposing the tab made for it,
	 * when none of the components has a shown type.
	 */
	private IdentifiableViewer createViewer(boolean needFolder, CTabFolder folder, Composite parent, Object parentItem, CTabItem tabItem, List<ComponentType> components) {
		IdentifiableViewer componentViewer = new IdentifiableViewer(needFolder ? folder : parent, ComponentType.class, "", toolkit, false, this); //$NON-NLS-1$
		componentViewer.setComponentType(null);
		componentViewer.setLayout(new GridLayout());
		componentViewer.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, true));
		componentViewer.setData(KEY_PARENT_ITEM, parentItem);
		if (needFolder) {
			tabItem.setControl(componentViewer);
		}
		CheckboxTreeViewer checkViewer = (CheckboxTreeViewer) componentViewer.getViewer();
		// The viewer's own double-click handling is detached from the tree.
		checkViewer.removeDoubleClickListener(componentViewer.getDoubleClickListener());
		componentViewer.addSelectionListener(new ISelectionChangedListener() {
			@Override
			public void selectionChanged(SelectionChangedEvent event) {
				// Any change marks the result as user-made and revalidates every tab.
				userDefault = false;
				updateDialog();
			}
		});
		// Replaces the earlier layout with one that has no margins.
		GridLayout layoutContainer = new GridLayout();
		layoutContainer.marginBottom = 0;
		layoutContainer.marginHeight = 0;
		layoutContainer.marginLeft = 0;
		layoutContainer.marginRight = 0;
		layoutContainer.marginTop = 0;
		layoutContainer.marginWidth = 0;
		componentViewer.setLayout(layoutContainer);
		componentViewer.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, true));

		// The viewer input is a map whose only key, false, holds wrappers for the shown types.
		Map<Boolean, List<WrapperType>> map = new HashMap<Boolean, List<WrapperType>>();
		List<WrapperType> list = new ArrayList<WrapperType>();
		for (ComponentType component: components) {
			if (AVAILABLE_COMPONENTS_TYPES.contains(component.getType())) {
				list.add(new WrapperType(component, component.getId()));
			}
		}	
		// No node is added for a null viewer, so such a level takes no part in validation.
		if (list.isEmpty()) {
			if (tabItem != null) {
				tabItem.dispose();
			}
			return null;
		}
		map.put(false, list);
		inputComponents.put(componentViewer, components);
		// Device, board and core come from the wrapping page's props, not from this dialog's own
		// map.
		IGenericSdkDevice device = (IGenericSdkDevice) page.getProps().get("device"); //$NON-NLS-1$
		IGenericSdkBoard board = (IGenericSdkBoard) page.getProps().get("board"); //$NON-NLS-1$
		IGenericSdkCore core = (IGenericSdkCore) page.getProps().get("device.core"); //$NON-NLS-1$
		componentViewer.setInput(manifest, map, device, board, core, false, false);
		
		@SuppressWarnings("unchecked")
		List<ComponentType> content = (List<ComponentType>) page.getProps().get("project.content"); //$NON-NLS-1$
		List<ComponentType> dependencies = new ArrayList<ComponentType>();
		dependencies.addAll(content);
		List<ComponentType> dep = new ArrayList<ComponentType>();
		ComponentPredicate predicate = new ComponentPredicate((IGenericSdkCore)page.getProps().get("device.core")); //$NON-NLS-1$
		ComplexDependenciesParams complexDependenciesParamsIds = new ComplexDependenciesParams(board, device, core, null);
		try {
			// A failure while resolving is only logged; the viewer is then seeded with the content
			// plus whatever dep already holds.
			manifest.getDependencies(content, dep, predicate, complexDependenciesParamsIds);
		} catch (Exception e) {
			Reporter.log(e);
		}	 
		// Resolved dependencies are filtered by shown type, while the project content is passed in
		// unfiltered.
		for (ComponentType d : dep) {
			if (AVAILABLE_COMPONENTS_TYPES.contains(d.getType())) {
				dependencies.add(d);
			}
		}			
		componentViewer.initialize(dependencies, null);
		return componentViewer;
	}
	
	@Override
	public Map<String, Object> getProps() {
		return props;
	}

	/**
	 * Returns null when the user never changed a checkbox. Otherwise it maps every listed
	 * component to whether its viewer's content holds it, and records the action for analytics.
	 */
	public Map<IdentifiableType, Boolean> getResult() {
		if (userDefault) {
			return null;
		}
		
		Map<IdentifiableType, Boolean> result = new HashMap<IdentifiableType, Boolean>();
		traverseAllTree(viewersTree, result);
		Analytics.actionComplexDependencies(component.getId());
		return result;
	}
	
	/**
	 * Walks the tree depth-first; a component listed in several viewers keeps the state from the
	 * last viewer visited, because later puts replace earlier ones.
	 */
	public void traverseAllTree(ViewerTreeNode node, Map<IdentifiableType, Boolean> result) {
		if (node != null) {
			IdentifiableViewer viewer = node.getViewer();
			if (viewer != null) {
				for (IdentifiableType item : inputComponents.get(viewer)) {
					boolean checked = viewer.getContent().contains(item);
					result.put(item, checked);
				}
			}
			for (ViewerTreeNode child : node.getChildren()) {
				traverseAllTree(child, result);
			}
		}
	}

	/**
	 * These two page hooks are required by ISDKPropertiesPage; the dialog keeps no page state for
	 * them to act on.
	 */
	@Override
	public void refreshContent(Map<IdentifiableType, Boolean> newContent) {
		// do nothing
	}

	@Override
	public void resetPage() {
		// do nothing
	}

}
