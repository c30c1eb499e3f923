/*
 * Shows SDK components or examples as a checkbox tree inside a form section, with a text filter
 * and a toolbar, and records which of them the user has checked. The input is a map from a Boolean
 * (true holds externally imported examples) to lists of WrapperType items; the content provider
 * rebuilds a Category tree from each item's category path every time the viewer asks for root
 * elements. Checking goes through checkElement and addRemove, which keep the `elements` list, the
 * dependency calculator and the template file list in step, and the check-state provider reads the
 * checkbox and gray state back from that list. A device filter and a name filter decide what is
 * shown, while example options and messages, loaded lazily into ExampleOptions, drive the error
 * and warning icons and tooltips. setInput has to run before initialize or setChecked, since both
 * do nothing until the viewer has input.
 */
package com.ralvelor.mcuxpresso.core.datamodels.ui.widgets;

import com.crt.config.database.ChipVendor;
import com.crt.config.database.TargetConfig;
import com.crt.utils.general.Reporter;
import com.crt.utils.general.Utils;
import com.ralvelor.mcuxpresso.core.datamodels.ComponentDependencyCalculator;
import com.ralvelor.mcuxpresso.core.datamodels.TemplateFileType;
import com.ralvelor.mcuxpresso.core.datamodels.exceptions.SDKException;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.ManifestMerger;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.OptionsHandler;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.AllLogicType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.AnyOfLogicType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.BoardType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.CompilerType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ComponentSourceType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ComponentType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ComponentTypeEnum;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.CoreType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.DeviceType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ExampleSourceType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ExampleType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ExternalDefinitionType.ExternalDefinitions.Definition;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.FileType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.IdentifiableType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.NotLogicType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ToolchainType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.TopLevelComponentDependenciesType;
import com.ralvelor.mcuxpresso.core.datamodels.providers.ComplexDependenciesParams;
import com.ralvelor.mcuxpresso.core.datamodels.providers.ISDKManifest;
import com.ralvelor.mcuxpresso.core.datamodels.providers.ProjectParameters;
import com.ralvelor.mcuxpresso.core.datamodels.providers.SDKGitRepoProvider;
import com.ralvelor.mcuxpresso.core.datamodels.providers.SDKGitRepoProvider.WestProject;
import com.ralvelor.mcuxpresso.core.datamodels.providers.SDKManifest;
import com.ralvelor.mcuxpresso.core.datamodels.providers.SDKManifestProvider;
import com.ralvelor.mcuxpresso.core.datamodels.providers.SDKMessageHolder;
import com.ralvelor.mcuxpresso.core.datamodels.providers.SDKMessageHolder.SDKMessageType;
import com.ralvelor.mcuxpresso.core.datamodels.ui.Activator;
import com.ralvelor.mcuxpresso.core.datamodels.ui.Messages;
import com.ralvelor.mcuxpresso.core.datamodels.ui.SDKUIUtils;
import com.ralvelor.mcuxpresso.core.datamodels.ui.types.Category;
import com.ralvelor.mcuxpresso.core.datamodels.ui.types.WrapperType;
import com.ralvelor.mcuxpresso.core.datamodels.ui.views.IdentifierSorter;
import com.ralvelor.mcuxpresso.core.datamodels.ui.wizards.AbstractSDKPage;
import com.ralvelor.mcuxpresso.core.datamodels.ui.wizards.ISDKPropertiesPage;
import com.ralvelor.mcuxpresso.datamodels.generic.types.IGenericSdkBoard;
import com.ralvelor.mcuxpresso.datamodels.generic.types.IGenericSdkCore;
import com.ralvelor.mcuxpresso.datamodels.generic.types.IGenericSdkDevice;
import com.ralvelor.mcuxpresso.datamodels.generic.types.IGenericSdkPackage;
import com.ralvelor.mcuxpresso.datamodels.generic.types.OptionValueHolder;
import com.ralvelor.mcuxpresso.ide.theme.manager.ThemeManager;

import java.lang.reflect.InvocationTargetException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.SubMonitor;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.GroupMarker;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.action.ToolBarManager;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.fieldassist.ControlDecoration;
import org.eclipse.jface.layout.TreeColumnLayout;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.CheckboxTreeViewer;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.DecorationOverlayIcon;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.jface.viewers.ICheckStateProvider;
import org.eclipse.jface.viewers.IDecoration;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.StyledCellLabelProvider;
import org.eclipse.jface.viewers.TreePath;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.TreeViewerColumn;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerCell;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StyleRange;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.TreeColumn;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.widgets.ExpandableComposite;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Section;
import org.w3c.dom.Element;

public class IdentifiableViewer extends Composite implements ISelectionProvider
{
	/**
	 * Hover text of the control decoration that the check-state provider shows while the element
	 * last unchecked by the user is still checked.
	 */
	private final static String DECORATOR_TEXT = Messages.IdentifiableViewer_6;
	/**
	 * Suffix appended in italics, with the warning colour, to the name of every component the user
	 * checked directly.
	 */
	private final static String USER_SELECTED_TEXT = Messages.IdentifiableViewer_8;
	/**
	 * Ids of the toolbar group markers created in build; actions are added with appendToGroup on
	 * one of these ids, and addActions uses STANDARD_TOOLS.
	 */
	public static final String ADD_ONS = "add.ons";//$NON-NLS-1$
	public static final String STANDARD_TOOLS = "standard.tools";//$NON-NLS-1$
	/**
	 * SWT system colour taken from the default display; system colours belong to the display and
	 * are not disposed here.
	 */
	private static final Color WARNING_COLOR = Display.getDefault().getSystemColor(
		SWT.COLOR_DARK_YELLOW);

	private static Activator activator = Activator.getDefault();
	/**
	 * Shared images from the plug-in's image registry and the workbench; they are static, shared
	 * by all instances and not disposed by dispose().
	 */
	private static Image IMG_CATEGORY = activator.getImage("img.examples.category"); //$NON-NLS-1$
	private static Image IMG_EXAMPLE = activator.getImage("img.examples.item"); //$NON-NLS-1$
	private static Image IMG_FILE = PlatformUI.getWorkbench().getSharedImages().getImage(
			ISharedImages.IMG_OBJ_FILE);	
	
	/**
	 * Per-instance overlay of the example icon with a UART badge; it stays null unless build() ran
	 * with ExampleType as the element class, and it is then registered in createdImages so
	 * dispose() frees it.
	 */
	private Image DEC_EXAMPLE_UART = null;

	private static Image IMG_COMPONENT = activator.getImage("img.view.sdk.component"); //$NON-NLS-1$

	private static Image IMG_COMPLEX_DEFAULT = activator.getImage("img.view.sdk.complex.dep.default"); //$NON-NLS-1$
	private static Image IMG_COMPLEX_USER_DEFAULT = activator.getImage("img.view.sdk.complex.dep.user.default"); //$NON-NLS-1$
	private static Image IMG_COMPLEX_USER_MODIFIED = activator.getImage("img.view.sdk.complex.dep.user.modified"); //$NON-NLS-1$

	/**
	 * Components whose complex-dependency dialog was closed with OK: the first set gets those
	 * where the dialog returned no result, the second those where it returned a result. Tooltip
	 * and info icon check the first set before the second.
	 */
	protected Set<ComponentType> complexDepUserDefault = new HashSet<ComponentType>();
	protected Set<ComponentType> complexDepUserModified = new HashSet<ComponentType>();


	/**
	 * Column headers for component trees, four columns; the fourth column (index 3) only shows the
	 * complex-dependency info icon and tooltip.
	 */
	protected String[] columnPropertiesComponents = new String[] {
		Messages.IdentifiableViewer_0,
		Messages.IdentifiableViewer_11,
		Messages.IdentifiableViewer_1,
		Messages.IdentifiableViewer_9
		};
	/**
	 * Example trees have three columns, so column index 3 and its info logic never occur there.
	 */
	protected String[] columnPropertiesExamples = new String[] {
		Messages.IdentifiableViewer_0,
		Messages.IdentifiableViewer_11,
		Messages.IdentifiableViewer_1
		};
	/**
	 * Weights are read by column index in build, so a weights array passed to a constructor needs
	 * at least as many entries as there are columns.
	 */
	protected int[] columnWeights = new int[] { 40, 40, 10, 10 };
	

	/**
	 * One instance is created per column; the column index chosen at construction decides what
	 * update() renders for every row of that column.
	 */
	protected class IdentifiableLabelProvider extends StyledCellLabelProvider
	{
		/**
		 * Marker put into the name of an example whose linked project cannot be resolved;
		 * getForeground searches the cell text for it to pick the error colour.
		 */
		private final String ERROR_STR = Messages.IdentifiableViewer_7;
		protected int column;

		public IdentifiableLabelProvider(int column) 
		{	
			this.column = column;		
		}

		@Override
		public boolean useNativeToolTip(Object object) 
		{
			// On Linux the native tooltip is forced; elsewhere the JFace default applies.
			if(Utils.isLinux())
				return true;
			return super.useNativeToolTip(object);
		}

		@Override
		public String getToolTipText(Object element) 
		{
			// Priority of tooltips: errors first, then warnings, then the column-3
			// complex-dependency text, then brief and description; the first non-empty one wins.
			String errorMessage = getErrors(element);
			if (!errorMessage.isEmpty()) {
				return Messages.IdentifiableViewer_23 + errorMessage;
			}
			String warningMessage = getWarnings(element);
			if (!warningMessage.isEmpty()) {
				return Messages.IdentifiableViewer_24 + warningMessage;
			}
			if (element instanceof ComponentType && column == 3) {
				return getInfoTooltip((ComponentType) element);
			}

			if (element instanceof IdentifiableType)
			{
				// Brief and description are trimmed and joined with "<br/>". With brief " Blinky "
				// and no description the result is "Blinky<br/>"; the final trim removes only
				// whitespace, not the tag.
				String tooltip = ((IdentifiableType) element).getBrief() != null 
					? ((IdentifiableType) element).getBrief().trim() : ""; //$NON-NLS-1$
				tooltip += tooltip.length() != 0 ? "<br/>" : ""; //$NON-NLS-1$ //$NON-NLS-2$
				tooltip += ((IdentifiableType) element).getDescription() != null 
					? ((IdentifiableType) element).getDescription().trim() : ""; //$NON-NLS-1$
				// An "html" metadata entry, when it is a DOM Element, adds its text content after
				// another "<br/>".
				Object htmlText = SDKManifestProvider.getMetadata(
					(IdentifiableType) element, "html", true, null); //$NON-NLS-1$
				if (htmlText instanceof Element)
				{
					String content = ((Element)htmlText).getTextContent();
					tooltip += "<br/>" + content; //$NON-NLS-1$
				}
				return tooltip.length() != 0 ? tooltip.trim() : null;
			}
			else if (element instanceof WrapperType)
			{
				// A wrapper shows the tooltip of the element it wraps; Category rows return null
				// here but can still show the aggregated errors or warnings of their children from
				// the checks above.
				return getToolTipText(((WrapperType)element).getElement());
			}
			else if (element instanceof Category)
			{
				return null;
			}
			return null;
		}
		
		/**
		 * Template file rows are drawn in the italic variant of the default JFace font; every
		 * other row gets null, which the cell treats as the default font.
		 */
		public Font getFont(Object element) {
			if (element instanceof TemplateFileType) 
				return JFaceResources.getFontRegistry().getItalic(JFaceResources.DEFAULT_FONT);
			return null;
		}

		/**
		 * Column 0 holds the name, column 1 the brief, column 2 the version; categories fill only
		 * column 0, and template files show their file mask and a fixed label. A null result
		 * leaves the cell text as it was in update().
		 */
		public String getColumnText(Object element, int columnIndex) {
			if (element instanceof IdentifiableType)
			{			
				switch (columnIndex) {
				case 0:
					if( element instanceof ExampleType ) {
						ExampleType example = (ExampleType)element;
						StringBuffer buffer = new StringBuffer();
						// Each resolved linked project adds its name and ";" after a prefix text,
						// so an example "a" linked to "b" and "c" reads as "a" + prefix + "b;c;".
						if( !example.getLinkedProjects().isEmpty() ) {
							buffer.append(Messages.IdentifiableViewer_5);
							for( Object linked : example.getLinkedProjects() ) {
								if (linked instanceof ExampleType)
									buffer.append(((ExampleType)linked).getName() + ";"); //$NON-NLS-1$
								else if (linked instanceof Definition) {
									// A Definition is resolved through the manifest first and then
									// among imported external examples; a match found among the
									// externals is also added to the page's imported-examples
									// list, so drawing a row can change the page properties.
									ExampleType ex =
											manifest.findReference(
												(Definition) linked, ExampleType.class);
									if (ex == null) {
										ex = findExternalExamples(((Definition)linked).getExtID());
										if (ex != null) {
											List<ExampleType> imported = (List<ExampleType>) page.getProps().get(AbstractSDKPage.KEY_EXAMPLES_IMPORTED);
											if (imported != null && !imported.contains(ex)) {
												// We add imported example entry to properties
												imported.add(ex);
											}
										}
									}
									if (ex != null)
										buffer.append(ex.getName() + ";"); //$NON-NLS-1$
									else {
										// The buffer is replaced rather than appended to, so names
										// collected so far are dropped and the row shows the name,
										// the error marker and the unresolved id; the break ends
										// the scan at the first unresolved link.
										buffer = new StringBuffer(" " + ERROR_STR + 			//$NON-NLS-1$
												Messages.IdentifiableViewer_15 + ((Definition)linked).getExtID() ); 
										break;
									}
								}
							}
						}
						return ((IdentifiableType)element).getName() + buffer.toString(); 
					}
					
					return ((IdentifiableType)element).getName();
				case 1:
					return ((IdentifiableType)element).getBrief();
				case 2:
					return ((IdentifiableType)element).getVersion();
				}
			}
			else if (element instanceof Category)
			{
				// Categories have text only in column 0; other columns fall through to null.
				switch (columnIndex) {
				case 0:
					return ((Category) element).getName();
				}
			}
			else if (element instanceof WrapperType)
			{
				return getColumnText(((WrapperType)element).getElement(), columnIndex);
			}
			else if (element instanceof TemplateFileType) {
				switch (columnIndex) {
					case 0:
						FileType file = ((TemplateFileType)element).getFile();
						return file.getMask();
					case 1:
						return Messages.IdentifiableViewer_27;
				}
			}
			return null;
		}

		/**
		 * Icons are chosen by element type and column; component rows get an icon in column 0 and
		 * the complex-dependency icon in column 3, and wrappers take the icon of their element.
		 */
		public Image getColumnImage(Object element, int columnIndex) 
		{
			if ((element instanceof Category) && (columnIndex == 0)) {
				return IMG_CATEGORY;
			}
			if ((element instanceof ComponentType) && (columnIndex == 0)) {
				return IMG_COMPONENT;
			}
			if ((element instanceof ComponentType) && (columnIndex == 3)) {
				return getInfoImage((ComponentType) element);
			}
			if ((element instanceof ExampleType) && (columnIndex == 0)) {
				// The contains test runs first, so only checked examples pay for isUartSet, which
				// may load example options on the spot.
				if (elements.contains(element) && isUartSet((ExampleType)element))
					return DEC_EXAMPLE_UART;
				else 
					return IMG_EXAMPLE;
			}
			if (element instanceof WrapperType) {
				return getColumnImage(((WrapperType)element).getElement(), columnIndex);
			}
			if ((element instanceof TemplateFileType) && (columnIndex == 0)) {
				return IMG_FILE;
			}
			return null;
		}
		
	    /**
	     * Text for column 3: returned only when the component has top-level logic elements that
	     * isConfigurable accepts, and it tells whether the user kept the default, changed the
	     * choice, or has not opened the dialog yet.
	     */
	    private String getInfoTooltip(ComponentType element) {

	        TopLevelComponentDependenciesType complex = element.getDependencies();
	        if (complex != null && !complex.getAnyOfOrAllOrNot().isEmpty() && isConfigurable(complex.getAnyOfOrAllOrNot())) {
	            if (complexDepUserDefault.contains(element)) {
	                return Messages.IdentifiableViewer_12;
	            } else if (complexDepUserModified.contains(element)) {
	                return Messages.IdentifiableViewer_13;
	            } else {
	                return Messages.IdentifiableViewer_17;
	            }
	        }
	        return null;
	    }

	    private Image getInfoImage(ComponentType element) {
	        // The complex-dependencies preference is read on each call, so turning it off hides
	        // the column-3 icons at the next refresh, while getInfoTooltip does not read the
	        // preference.
	        boolean isComplexDepEnabled = com.ralvelor.mcuxpresso.datamodels.generic.Activator.getDefault().getPreferenceStore()
	                .getBoolean("sdk.complex.dependencies"); //$NON-NLS-1$

	        if (isComplexDepEnabled) {
	            TopLevelComponentDependenciesType complex = element.getDependencies();
	            if (complex != null && !complex.getAnyOfOrAllOrNot().isEmpty() && isConfigurable(complex.getAnyOfOrAllOrNot())) {
	                if (complexDepUserDefault.contains(element)) {
	                    return IMG_COMPLEX_USER_DEFAULT;
	                } else if (complexDepUserModified.contains(element)) {
	                    return IMG_COMPLEX_USER_MODIFIED;
	                }
	                return IMG_COMPLEX_DEFAULT;
	            }
	        }
	        return null;
	    }


		/**
		 * Returns whether the SDK_DEBUGCONSOLE define is set in the example's options for the
		 * page's "nature" property; options are loaded synchronously on first use, and an example
		 * without options reports false.
		 */
		private boolean isUartSet(ExampleType example) {
			if( !exampleOptions.isInitialized(example) ) {
				List<ExampleType> examples = new ArrayList<ExampleType>();
				examples.add(example);
				// loadExamples with true runs the loader on the calling thread, so the options
				// exist when the next line reads them.
				exampleOptions.loadExamples(examples, true);
			}
			Map<String, OptionValueHolder> options = exampleOptions.getExampleOptions(example);
			if( null != options ) {
				Map<String, Object> props = page.getProps();
				String nature = (String) props.get("nature"); //$NON-NLS-1$
				return OptionsHandler.isDefineSet("SDK_DEBUGCONSOLE", true, nature, options); //$NON-NLS-1$
			}
			return false;
		}

		/**
		 * Colour is chosen from theme colours: external categories, component wrappers (dependency
		 * colour only when the component is both a dependency and checked), example wrappers
		 * (error, linked or external colour) and template files whose parent component is
		 * unchecked. A null text yields null.
		 */
		public Color getForeground(Object element) {
			String text = getColumnText(element, column);
			ThemeManager themeManager = ThemeManager.getInstance();			
			if (text != null && element instanceof Category) {
				Category category = (Category)element;
				if (category.isExternal()) {
					return themeManager.getColor("com.ralvelor.mcuxpresso.sdk.wizard.colors.externalExample"); //$NON-NLS-1$
				}
			}
			else if (text != null && element instanceof WrapperType
					&& ((WrapperType)element).getElement() instanceof ComponentType) {
				WrapperType component = (WrapperType)element;
				// The dependency colour needs both conditions, so a component that is only pulled
				// in as a dependency but not in `elements` keeps the normal name colour.
				boolean isDep = isDependency( 
					(ComponentType)component.getElement()) &&
					elements.contains(component.getElement());
				
				Color compNameColor = themeManager.getColor("com.ralvelor.mcuxpresso.sdk.wizard.colors.componentName"); //$NON-NLS-1$
				Color dependencyColor = themeManager.getColor("com.ralvelor.mcuxpresso.sdk.wizard.colors.dependency"); //$NON-NLS-1$
				return isDep ? dependencyColor : compNameColor;
			}
			else if (text != null && element instanceof WrapperType
					&& ((WrapperType)element).getElement() instanceof ExampleType) {
				WrapperType example = (WrapperType)element;
				// Only column 0 can contain the error marker, because getColumnText adds it only
				// there.
				if (text.contains(ERROR_STR)) 
					return themeManager.getColor("com.ralvelor.mcuxpresso.sdk.wizard.colors.errorColor"); //$NON-NLS-1$
				if (example.getElement() instanceof ExampleType ) {
					ExampleType ex = (ExampleType)example.getElement();
					if (!ex.getLinkedProjects().isEmpty() && column == 0)
					{
						return themeManager.getColor("com.ralvelor.mcuxpresso.sdk.wizard.colors.linkedExample"); //$NON-NLS-1$
					}
				}
				// Linked and external colours apply only to column 0; the linked test comes first,
				// so a linked external example gets the linked colour.
				if (example.isExternal() && column == 0) {
					return themeManager.getColor("com.ralvelor.mcuxpresso.sdk.wizard.colors.externalExample"); //$NON-NLS-1$
				}
			}
			else if (text != null && element instanceof TemplateFileType) {
				TemplateFileType fileWrapper = (TemplateFileType)element;
				// Template files of a component that is not checked are greyed.
				if ( !elements.contains(fileWrapper.getParentComponent()) ) {
					return themeManager.getColor("com.ralvelor.mcuxpresso.sdk.wizard.colors.template.file.gray.label.foreground"); //$NON-NLS-1$
				}
			}
			return null;
		}

		/**
		 * Renders one cell: text, error or warning overlay in column 0, the user-selected suffix
		 * for components, foreground colour and font.
		 */
		public void update(ViewerCell cell) 
		{
			Object element = cell.getElement();
			String text = getColumnText(element, column);
			if (text != null) {
				// Newlines are turned into spaces so multi-line names or briefs stay on one row.
				text = text.replace("\n", " "); //$NON-NLS-1$ //$NON-NLS-2$
				cell.setText(text);
			}
			Image image = getColumnImage(element, column);
			if (column == 0) {
				// Errors take precedence over warnings; both are collected with getMessage, which
				// reports only for checked examples and for categories holding them.
				if (!getErrors(element).isEmpty()) {
					if (image == null) {
						image = PlatformUI.getWorkbench().getSharedImages().getImage(ISharedImages.IMG_OBJS_ERROR_TSK);
					}
					else {
						// Each overlay is a new Image created on every update of the cell and
						// tracked in createdImages, so it is freed only when this viewer is
						// disposed.
						image = new DecorationOverlayIcon(image, 
								PlatformUI.getWorkbench().getSharedImages()
									.getImageDescriptor(ISharedImages.IMG_DEC_FIELD_ERROR), 
								IDecoration.TOP_LEFT).createImage();
						createdImages.add(image);
					}
				}
				else if (!getWarnings(element).isEmpty()) {
					if (image == null) {
						image = PlatformUI.getWorkbench().getSharedImages().getImage(ISharedImages.IMG_OBJS_ERROR_TSK);
					}
					else {
						image = new DecorationOverlayIcon(image, 
							PlatformUI.getWorkbench().getSharedImages()
								.getImageDescriptor(ISharedImages.IMG_DEC_FIELD_WARNING), 
							IDecoration.TOP_LEFT).createImage();
						createdImages.add(image);
					}
				}		
			
			
				// Only column 0 of component wrappers gets the user-selected suffix.
				if (element instanceof WrapperType) {

					WrapperType component = (WrapperType) element;

					if (component.getElement() instanceof ComponentType) {
						ComponentType typedComponent = (ComponentType) component.getElement();

						// User components are those in userComponents, filled by the check
						// listener; automatically added components get no suffix.
						if (getUserComponents().contains(typedComponent)) {
							addInfoText(cell, USER_SELECTED_TEXT);
						} else {
							// Cells are reused between rows, so text and style ranges are reset
							// explicitly; otherwise a suffix style from an earlier row could
							// remain.
							cell.setText(text);
							cell.setStyleRanges(null);
						}
					}
				}
			}
			if (image != null) {
				cell.setImage(image);
			}
			Color color = getForeground(element);
			// A template file row with no colour still gets setForeground(null), which restores
			// the default colour after the row was greyed before.
			if (color != null || (color == null && element instanceof TemplateFileType)) {
				cell.setForeground(color);	
			}
			cell.setFont(getFont(element));		
		}
		
		/**
		 * Appends infoText to the current cell text and styles only the appended part; if the cell
		 * reads "gpio" and the suffix has 7 characters, the style range starts at 4 and spans 7.
		 * The cell text must be set before this is called.
		 */
		private static void addInfoText(ViewerCell cell, String infoText) {
			String cellText = cell.getText();
			String string = cellText + infoText;
			List<StyleRange> styleRange = new ArrayList<StyleRange>();
			// The start offset is the length of the old text, so the range covers exactly the
			// appended characters.
			int start = cellText.length();
			int length = infoText.length();
			StyleRange myStyledRange = new StyleRange(start, length, WARNING_COLOR, null);
			Font italicFont = JFaceResources.getFontRegistry().getItalic(JFaceResources.DEFAULT_FONT);
			myStyledRange.font = italicFont;
			styleRange.add(myStyledRange);
			cell.setText(string);
			cell.setStyleRanges(styleRange.toArray(new StyleRange[styleRange.size()]));
		}
	}
	
	/**
	 * Owned by this instance. dispose() disposes and clears every image in it.
	 */
	protected List<Image> createdImages = new ArrayList<Image>();
	
	/**
	 * Images made by this instance are freed before the widget itself; the static registry images
	 * are not in the list and stay with their owners.
	 */
	@Override
	public void dispose() {
		createdImages.forEach(Image::dispose);
		createdImages.clear();
		super.dispose();
	}

	// if at least one complex element is present, the component can behave different based on user choice 
    private boolean isConfigurable(List<Object> list) {

        // Trace: an AnyOf at this level returns true; All recurses with the same rules; Not
        // switches to isConfigurableNot, where All counts as a choice. So Not(All(x, y)) is
        // configurable, while a list holding only leaf references or an empty list returns false.
        for (Object item : list) {

            if (item instanceof AnyOfLogicType) {
                return true;
            } else if (item instanceof AllLogicType) {

                boolean result = isConfigurable(((AllLogicType) item).getAnyOfOrAllOrNot());
                if (result) {
                    return true;
                }
            } else if (item instanceof NotLogicType) {

                // Under a negation the roles of All and AnyOf swap, since not(all) behaves like a
                // choice among alternatives.
                boolean result = isConfigurableNot(((NotLogicType) item).getAnyOfOrAllOrNot());
                if (result) {
                    return true;
                }
            }
        }

        return false;
    }

    // in case of double negation, the component can behave different
    private boolean isConfigurableNot(List<Object> list) {

        // An AnyOf under a negation is configurable only if its own children are, judged by the
        // normal rules; a nested Not flips back through this method again.
        for (Object item : list) {
            if (item instanceof AnyOfLogicType) {

                boolean result = isConfigurable(((AnyOfLogicType) item).getAnyOfOrAllOrNot());
                if (result) {
                    return true;
                }
            } else if (item instanceof AllLogicType) {
                return true;
            } else if (item instanceof NotLogicType) {

                boolean result = isConfigurableNot(((NotLogicType) item).getAnyOfOrAllOrNot());
                if (result) {
                    return true;
                }
            }
        }

        return false;
    }
	
	/**
	 * Stores a message for the whole current manifest; getMessage appends it to every checked
	 * example, so it shows on each of them. Without a manifest the call does nothing.
	 */
	public void addMessage(SDKMessageType type, String msg) {
		if( manifest != null ) {
			SDKMessageHolder manifestGlobalMsg = new SDKMessageHolder();
			manifestGlobalMsg.addMessage(type, msg);
			exampleOptions.addGlobalMessages(manifest, manifestGlobalMsg);
			fViewer.refresh();
		}
	}
	
	/**
	 * Builds the text of all messages of one type for an element. Categories collect from their
	 * items and child categories only when user visible, wrappers delegate, components contribute
	 * nothing, and examples report only while checked.
	 */
	private String getMessage(Object element, SDKMessageType type) {
		StringBuilder errorMessages = new StringBuilder();
		if (element instanceof Category) {
			// Hidden categories contribute nothing, so errors of their examples do not show on
			// them.
			if (((Category)element).isUserVisible()) {
				for (WrapperType item : ((Category)element).getItems()) {
					errorMessages.append(getMessage(item, type));
				}
				for (Category child : ((Category)element).getChildren()) {
					errorMessages.append(getMessage(child, type));
				}
			}
		}
		// We do not count components but just examples as errors
		else if (element instanceof ComponentType) { }
		else if (element instanceof WrapperType) {
			errorMessages.append(getMessage(((WrapperType)element).getElement(), type));
		}
		else if (element instanceof ExampleType && elements.contains(element)) {
			// Options and messages of the example are loaded synchronously if missing, so the
			// first call for an example can be slow.
			ExampleType example = (ExampleType)element;
			if (!exampleOptions.isInitialized(example))
			{
				List<ExampleType> examples = new ArrayList<ExampleType>();
				examples.add(example);
				exampleOptions.loadExamples(examples, true);
			}
			StringBuilder exErrorMessages = new StringBuilder();
		
			SDKMessageHolder messageHolder = exampleOptions.getMessages(example);
		
			// A missing holder or missing global messages count as empty text.
			String exMsg = (messageHolder == null) ? "" : messageHolder.getMessage(type); //$NON-NLS-1$
			String gMsg = exampleOptions.hasGlobalMessages(manifest) ? 
				exampleOptions.getGlobalMessages(manifest).getMessage(type) : ""; //$NON-NLS-1$
				
			if (!exMsg.isEmpty()) {
				exErrorMessages.append(exMsg);
			}	

			// Own and global messages are joined with the system line separator, then prefixed
			// with the example name: example "hello" with own text "A" and global text "B" gives
			// "[hello] A", a line break, then "B".
			if (!gMsg.isEmpty()) {
				if (!exMsg.isEmpty()) {
					exErrorMessages.append(System.getProperty("line.separator")); //$NON-NLS-1$
				}
				exErrorMessages.append(gMsg);
			}
			if (exErrorMessages.length() > 0) {
				exErrorMessages.insert(0, "[" + example.getName() + "] ");  //$NON-NLS-1$//$NON-NLS-2$
				errorMessages.append(exErrorMessages);
			}
		}
		return errorMessages.toString();
	}
	
	protected String getErrors(Object element) {
		return getMessage(element, SDKMessageType.ERROR);
	}
	
	protected String getWarnings(Object element) {
		return getMessage(element, SDKMessageType.WARNING);
	}		
	
	/**
	 * Get examples errors as a concatenated string to display them in tooltip over viewer
	 */
	public String getErrors() {
		// Messages of all checked elements are concatenated with no separator between examples;
		// components add nothing.
		StringBuilder errorMessages = new StringBuilder();
		for (IdentifiableType item : elements) {
			errorMessages.append(getErrors(item));
		}
		return errorMessages.toString();
	}

	/**
	 * Answers from the dependency calculator, which addRemove fills with the checked components.
	 */
	public boolean isDependency(ComponentType element) {
		return compDep.isDependency(element);
	}
	
	/**
	 * Filters by the selected device, core and the outer board field. Only setDevice and setCore
	 * clear the cache; setInput calls both whenever the board changes, so cached results follow
	 * board changes made there.
	 */
	public class DeviceFilter extends ViewerFilter
	{
		private IGenericSdkDevice device;
		private IGenericSdkCore core;

		/**
		 * Support results per component, valid for the current board, device and core.
		 */
		private HashMap<ComponentType, Boolean> cacheFiltered = new HashMap<ComponentType, Boolean>();
		
		/**
		 * Without a device, every element passes. Component results are cached per component until
		 * the device or core is set again. A component passes only when it is supported for the board,
		 * device and core and is user visible.
		 */
		public boolean select(Viewer viewer, Object parentElement, Object element) {
			if (device != null) {
				if (element instanceof ComponentType)
				{
					ComponentType component = (ComponentType)element;
					
					if (cacheFiltered.containsKey(component)) {
						return cacheFiltered.get(component);
					}
					boolean isSupported;

					// The core role is passed as null here, while checkElement passes the page's
					// "core.role" property.
					ComplexDependenciesParams complexDependenciesParamsIds = new ComplexDependenciesParams(board, device,
							core, null);
					isSupported = SDKManifestProvider.isComponentSupported(component, complexDependenciesParamsIds);
					if (isSupported && component.isUserVisible()) {
						cacheFiltered.put(component, true);
						return true;
					}

					cacheFiltered.put(component, false);
					return false;
				}
				else if (element instanceof ExampleType)
				{
					ExampleType example = (ExampleType)element;
					// Examples are not cached; their toolchains, compilers and devices are checked
					// on every call.
					return isExampleSupported(
							example, device);
				}
				else if (element instanceof WrapperType)
				{
					// Wrappers are judged by the element they wrap.
					return select(viewer, parentElement, ((WrapperType)element).getElement());
				}			
			}
			return true;
		}
		
		/**
		 * Clearing the cache forces every component to be checked again against the new device.
		 */
		public void setDevice(IGenericSdkDevice device)
		{
			this.device = device;
			cacheFiltered.clear();
		}	
		
		public void setCore(IGenericSdkCore core)
		{
			this.core = core;
			cacheFiltered.clear();
		}
	}
	
	/**
	 * This class is used to filter elements by filter text string inputed in Filter Text Box
	 */
	static class NameFilter extends ViewerFilter
	{
		/**
		 * Empty text turns the filter off; the text is lower-cased at each comparison, so matching
		 * ignores case.
		 */
		private String filterText = ""; //$NON-NLS-1$
		public boolean select(Viewer viewer, Object parentElement, Object element) 
		{
			// With filter text, an element passes when its own name matches, when any ancestor
			// category or wrapper matches (selectParent), or, for categories and components, when
			// something below it matches.
			if (filterText.length() != 0) {
				if (element instanceof IdentifiableType) {
					// Hidden components are removed only while filtering; without filter text they
					// are not rejected here.
					if (element instanceof ComponentType) {
						ComponentType component = (ComponentType) element;
						if (!component.isUserVisible()) {
							return false;
						}
					}
					IdentifiableType element_ = (IdentifiableType)element;
					// A match on any ancestor keeps the whole subtree visible.
					if (!selectParent(parentElement)) {
						if (!element_.getName().toLowerCase().contains( filterText.toLowerCase()) )
							return false;
					}
					return true;
				}
				else if (element instanceof WrapperType)
				{
					WrapperType element_ = (WrapperType)element;
					if (!selectParent(parentElement)) {
						// A component wrapper also stays when one of its template file masks
						// matches, so the file row can be reached.
						if (!select(viewer, parentElement, element_.getElement()) && !selectChild(element_)) {
							return false;
						}
					}
					return true;
				}
				else if (element instanceof Category)
				{
					// Hidden categories never pass while filtering.
					Category element_ = (Category)element;
					if (!element_.isUserVisible()) {
						return false;
					}
					// A category whose own name does not match stays visible only if one of its
					// items or subcategories passes.
					if (!selectParent(parentElement) && !element_.getName().toLowerCase().contains(filterText.toLowerCase())) {
						return selectChild(element_.getChildren(), element_.getItems());
					}
					return true;
				}
				else if (element instanceof TemplateFileType) {
					// Template file rows match on their mask unless their parent row already
					// matched.
					FileType file = ((TemplateFileType)element).getFile();
					if (!selectParent(parentElement)) {
						if (!file.getMask().toLowerCase().contains( filterText.toLowerCase()) )
							return false;
					}
					return true;
				}
			}
			return true;
		}		
		
		/**
		 * This method checks filter in parent categories.
		 * If filter text is found also all its children are show in tree viewer.
		 */
		private boolean selectParent(Object parent) {
			// Categories walk up their parents; the nameless root never matches itself, so the
			// walk ends at the root's null parent. With categories "Drivers" > "uart" and filter
			// "uar", every element under "uart" passes.
			if (parent instanceof Category) {
				Category element = (Category)parent;
				if (selectParent(element.getParent()) || (element.getName() != null && element.getName().toLowerCase().contains(filterText.toLowerCase()))) {
					return true;
				}
				else {
					if (selectParent(element.getParent())) {
						return true;
					}
				}
			}
			else if (parent instanceof WrapperType)	{
				// A wrapper is the parent of template file rows: it matches on the wrapped
				// element's name, otherwise on its category chain.
				WrapperType element = (WrapperType)parent;
				Category category = element.getCategory();
				if (element.getElement() instanceof IdentifiableType) {
					IdentifiableType element_ = (IdentifiableType)element.getElement();
					if (!selectParent(category)) {
						if (element_.getName() == null || !element_.getName().toLowerCase().contains(filterText.toLowerCase()) )
							return selectParent(category);
					}
					return true;
				}
			}
			return false;
		}
		
		/**
		 * This method filter whether any children or children of these members
		 * contain filter text string
		 */
		private boolean selectChild(List<Category> children, List<WrapperType> examples) {
			// Items are checked with null viewer and parent, so each is judged by its own name or
			// by its category chain; child categories recurse through select() into their own
			// children.
			for (WrapperType example : examples) {
				if (selectParent(example.getCategory()) || select(null, null, example)) {
					return true;
				}
			}
			for (Category child : children) {
				if (selectParent(child.getParent()) || select(null, null, child)) {
					return true;
				}
			}
			return false;
		}
		
		/**
		 * Matches the filter against the masks of all files in template sources of the wrapped
		 * component.
		 */
		private boolean selectChild(WrapperType wrapper) {
			if (wrapper.getElement() instanceof ComponentType) {
				ComponentType component = (ComponentType) wrapper.getElement();

				for (ComponentSourceType source : component.getSource()) {
					if (source.isTemplate() != null && source.isTemplate()) {
						for (FileType file : source.getFiles()) {
							if (file.getMask().toLowerCase().contains(filterText.toLowerCase()))
								return true;
						}
					}					
				}				
			}
			return false;
		}
		
		
		/**
		 * Sets filterText variable.
		 * @param filterText
		 */
		public void setFilterText(String filterText) {
			this.filterText = filterText;
		}
		
	}
	
	/**
	 * This class implements JFace's ITreeContentProvider.
	 * It is responsible to put items from input to ui tree viewer.
	 * It holds structures of component tree categories and returns children and root elements
	 * of the tree according to requests of TreeViewer.
	 */
	private class TreeContentProvider implements ITreeContentProvider {
		/**
		 * Last input given to the viewer, returned by getParent(null).
		 */
		private Object input;

		public void dispose() {
		}

		public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
			this.input = newInput;
		}

		/**
		 * Builds a fresh Category tree on every call, so Category objects differ from one refresh
		 * to the next and addCategoryItem reassigns each wrapper's category.
		 */
		public Object[] getElements(Object inputElement) 
		{
			// List input returns the categories only.
			if (inputElement instanceof List )
			{
				Category root = createRootCategory();
				List<Category> categories = buildCategories(root, (List<WrapperType>)inputElement);
				addCategoryItem(categories, (List<WrapperType>)inputElement, Boolean.FALSE, root);
				
				return categories.toArray();
			}
			// Map input: each entry (false for internal items, true for imported examples) is
			// merged into one shared root, and the result lists the categories followed by the
			// root's own items.
			if (inputElement instanceof Map )
			{
				Map<Boolean, List<WrapperType>> map = (Map<Boolean, List<WrapperType>>)inputElement;
				List<Category> categories = new ArrayList<Category>();
				// Header category, which has children provided by buildCategories() method
				Category root = createRootCategory();

				// buildCategories returns the root's live child list, so a later entry's list also
				// holds categories from earlier entries; the contains test below keeps each
				// category once.
				for (Map.Entry<Boolean, List<WrapperType>> entry : map.entrySet()) {
					// in that point categories have default items instead of assigned ones accordingly to categories
					List<WrapperType> list = entry.getValue();
					List<Category> catList = buildCategories(root, list);
					// here are categories also populated with their items
					addCategoryItem(catList, list, entry.getKey(), root);
					// we add only categories, which has any displayed items
					for (Category cat : catList) {
						// Categories with nothing visible under them are left out of the root
						// level.
						if( !categories.contains(cat) && hasChildren(cat) ) {
							categories.add(cat);
						}
					}
				}
				// We construct final list from all categories and all root items
				List<Object> result = new ArrayList<Object>();
				result.addAll(categories);
				// Items without a category path were attached directly to the root by
				// addCategoryItem.
				result.addAll(root.getItems());
				return result.toArray();
			}
			return null;
		}

		/**
		 * Returns list of children of category of an item.
		 * If the element is of Category type than it returns to TreeViewer
		 * its subcategories and items.
		 */
		public Object[] getChildren(Object parentElement) 
		{
			// Only the device filter is applied here; the viewer applies both filters again to the
			// returned children.
			if (parentElement instanceof Category)
			{
				List<Object> list = new ArrayList<Object>();
				Category category = (Category)parentElement;
				for (Category cat : category.getChildren())
				{
					if(hasChildren(cat)) {
						list.add(cat);
					}
				}
				for (WrapperType ex : category.getItems()) {
					// The device filter is asked with the category as parent, matching how the
					// viewer calls filters.
					if (filter.select(getViewer(), parentElement, ex)) {
						list.add(ex);
					}
				}
				return list.toArray();
			}
			else if (parentElement instanceof WrapperType) {
				// A component row has one child per file of each source marked as a template; the
				// wrappers are new objects on every call, so checked-state lookups in
				// templateFilesWrappers rely on TemplateFileType equality.
				WrapperType wrapperObj = (WrapperType)parentElement;
				List<Object> list = new ArrayList<Object>();
				if (wrapperObj.getElement() instanceof ComponentType ) {
					ComponentType component = (ComponentType) wrapperObj.getElement();
					for (ComponentSourceType source : component.getSource()) {
						if (source.isTemplate() != null && source.isTemplate() ) {
							for (FileType file : source.getFiles()) {
								list.add(new TemplateFileType(component, source, file));
							}
						}
					}
				} 
				return list.toArray();
			}
			return null;
		}

		/**
		 * Returns parent of element's category or of a category.
		 */
		public Object getParent(Object element)
		{
			// Wrappers report the parent of their category rather than the category itself.
			if (element instanceof WrapperType) {
				WrapperType wrapper = (WrapperType)element;
				Category category = wrapper.getCategory();
				if (category != null) return category.getParent();
			}
			else if (element instanceof Category) {
				Category category = (Category)element;
				return category.getParent();
			}
			else if (element == null) {
				// A null element maps to the viewer input.
				return input;
			}
			return null;
		}

		/**
		 * Returns whether a category has displayed children or a component has template files.
		 */
		public boolean hasChildren(Object element) 
		{
			// Uses the same rules as getChildren without building the full list for components: a
			// component wrapper has children as soon as one of its sources is a template.
			if (element instanceof Category)
			{
				List<Object> list = new ArrayList<Object>();
				Category category = (Category)element;
				for (Category cat : category.getChildren())
				{
					if(hasChildren(cat)) {
						list.add(cat);
					}
				}				
				for (WrapperType ex : category.getItems()) {
					if (filter.select(getViewer(), element, ex)) {
						list.add(ex);
					}
				}
				return !list.isEmpty();
			}
			else if (element instanceof WrapperType) {
				WrapperType wrapperObj = (WrapperType)element;
				if (wrapperObj.getElement() instanceof ComponentType ) {
					ComponentType component = (ComponentType) wrapperObj.getElement();
					for (ComponentSourceType source : component.getSource()) {
						if (source.isTemplate() != null && source.isTemplate() ) {
							return true;
						}
					}
				}
			}
			return false;
		}
	}
	
	/**
	 * Subclasses can supply another root; the root has no name, which getPath and
	 * getParentCategory rely on to stop at it.
	 */
	protected Category createRootCategory() {
		return new Category();
	}
	
	/**
	 * Compose resulted path string from all categories
	 */
	private static String getPath(Category category) 
	{
		// Joins names from the category up to the root, skipping nameless ones: "uart" under
		// "Drivers" under the root gives "Drivers/uart".
		String string = ""; //$NON-NLS-1$
		Category cat = category;
		while (cat != null) {
			if (cat.getName() != null) {
				string = cat.getName() + (string.length() == 0 ? "" : "/") + string; //$NON-NLS-1$ //$NON-NLS-2$
			}
			cat = cat.getParent();
		}
				
		return string;
	}

	
	/**
	 * Collects items whose category path equals the given path exactly, without duplicates;
	 * examples with no category give null and never match here.
	 */
	private static List<WrapperType> getCategoryItem(String path, List<WrapperType> items) 
	{
		List<WrapperType> catItem = new ArrayList<WrapperType>();

		for (WrapperType item : items) {
			if (getCategory(item) != null && getCategory(item).equals(path)) {
				if (!catItem.contains(item))
				catItem.add(item);
			}
		}
		return catItem;
	}
	
	/**
	 * Walks the category tree depth first and puts into each category the items whose path equals
	 * that category's path. Hidden components are not listed but still get their category set, so
	 * getParent works for them.
	 */
	public static void addCategoryItem(List<Category> categories, 
			List<WrapperType> items, Boolean external, Category root) 
	{
		// Example: a component of UI type "Drivers" with category "uart" has path "Drivers/uart",
		// which equals getPath of the "uart" category built under "Drivers", so it lands there.
		for (Category category : categories) {
			for (WrapperType item : getCategoryItem(getPath(category), items)) {
				if (item.getElement() instanceof ComponentType && 
						((ComponentType) item.getElement()).isUserVisible()) {
					category.getItems().add(item);
				}
				else if (item.getElement() instanceof ExampleType) {
					category.getItems().add(item);
				}
				// The category is set even when the item is not added, so hidden components still
				// point into the tree.
				item.setCategory(category);
			}	
			addCategoryItem(category.getChildren(), items, external, root);
		}
		// Items whose path is null belong to the root, added once each.
		for (WrapperType item : items) {
			if (getCategory(item) == null) {
				if (!root.getItems().contains(item)) {
					
					if (item.getElement() instanceof ComponentType && 
						((ComponentType) item.getElement()).isUserVisible()) {
						root.getItems().add(item);
					}
					else if (item.getElement() instanceof ExampleType) {
						root.getItems().add(item);
					}
					item.setCategory(root);
				}
			}
		}
	}
	
	

	/**
	 * Helper method for recursively compose full category path to category.
	 * 
	 * @param tokens
	 * @param i
	 */
	public static void addChildrenCategory(Category parent, String[] tokens, int i)
	{
		// Creates or reuses one category per token, nesting each under the previous: tokens ["a",
		// "b"] from index 0 give parent > a > b, and calling again with ["a", "c"] reuses "a".
		if (i <= tokens.length - 1) {
			Category category = null;
			String name = tokens[i];
			for (Category cat : parent.getChildren()) {
				// Existing children are matched by exact, case-sensitive name, and their names
				// must not be null.
				if (cat.getName().equals(name)) {
					category = cat; break;
				}
			}
			if (category == null) {
				category = new Category();
				category.setName(name);
				category.setParent(parent);
				parent.getChildren().add(category);
			}
			addChildrenCategory(category, tokens, ++i);
		}
		else {
			return;
		}
	}

	/**
	 * Returns the direct child with the given name, or null.
	 */
	private static Category getCategoryChild(Category parent, String name) 
	{
		for (Category cat : parent.getChildren()) {
			if (cat.getName().equals(name)) return cat;
		}
		return null;
	}
	

	/**
	 * This method prepares sub-categories (Components tree hierarchy) and returns them to TreeViewer
	 * 
	 * @param root
	 * @param items
	 * @return
	 */
	public static List<Category> buildCategories(Category root, List<WrapperType> items) 
	{
		// Components first get a top-level category named by their UI type, and their own category
		// path is nested under it; examples nest their path directly under the root. The returned
		// list is the root's live child list.
		String catString;
		for (WrapperType item : items) {
			Object element = item.getElement();
			catString =  getCategoryString(item);
			Category parentCategory = root;
			if (element instanceof ComponentType) {
				ComponentType component = (ComponentType)element;
				// The UI type name is always added as a child of the root, even for components
				// without their own category.
				String componentCategoryName = SDKUIUtils.getComponentTypeUI(component);
				addChildrenCategory(root, new String[]{componentCategoryName}, 0);				
				if (componentCategoryName != null){
					parentCategory = getCategoryChild(root, componentCategoryName);
				}
			}
			if (catString != null) {
				// Category strings are split on "/", one level per token.
				String[] tokens = catString.split("/"); //$NON-NLS-1$
				addChildrenCategory(parentCategory, tokens, 0);
			}
		}
		return root.getChildren();
	}

	// Full category path of an element, components are prefixed by their type category
	private static String getCategory(WrapperType element) 
	{
		// Example: a component of UI type "Drivers" with category "uart" gives "Drivers/uart", and
		// one without a category gives "Drivers".
		Object item = element.getElement();
		if (item instanceof ComponentType) {
			ComponentType component = (ComponentType)item;
			String category = component.getCategory();
			String componentType = SDKUIUtils.getComponentTypeUI(component);
			if (category != null) {				
				return componentType + "/" + category; //$NON-NLS-1$
			}
			else {
				return componentType;
			}
		}
		else if (item instanceof ExampleType) {
			// Examples keep their category as is, which may be null.
			return ((ExampleType)item).getCategory();
		}
		// Other element types get an empty path, which matches no named category.
		return ""; //$NON-NLS-1$

	}
	
	// Category string of an element as declared in the manifest
	private static String getCategoryString(WrapperType element) 
	{
		// Unlike getCategory, components are not prefixed with their type here; buildCategories
		// adds that level itself.
		Object item = element.getElement();
		if (item instanceof ComponentType) {
			return ((ComponentType)item).getCategory();
		}
		else if (item instanceof ExampleType) {
			return ((ExampleType)item).getCategory();
		}
		return ""; //$NON-NLS-1$

	}

	/**
	 * Created by createViewer during build; the base implementation always makes a
	 * CheckboxTreeViewer, which the many casts below assume.
	 */
	protected TreeViewer fViewer;
	protected DeviceFilter filter;
	/**
	 * Wrapper the user last unchecked in a non-example viewer; while it is still checked the
	 * decoration hint is shown, and it is reset once it reads as unchecked.
	 */
	private Object userSelected = null;
	/**
	 * Checked elements, unique by id when added through addRemove; getContent returns this same
	 * list object.
	 */
	protected List<IdentifiableType> elements = new ArrayList<IdentifiableType>();
	/**
	 * Template files checked while their parent component was checked.
	 */
	protected List<TemplateFileType> templateFilesWrappers = new ArrayList<>();
	
	/**
	 * Caches per-example option values and messages, plus messages per manifest; each map is
	 * guarded by its own monitor because loadExamples can run the loader as a background job.
	 */
	private class ExampleOptions {
		private Map<ExampleType, Map<String, OptionValueHolder>> elementsOptions = new HashMap<ExampleType, Map<String, OptionValueHolder>>();
		private Map<IdentifiableType, SDKMessageHolder> elementsMessages = new HashMap<IdentifiableType, SDKMessageHolder>();
		private Map<ISDKManifest, SDKMessageHolder> globalMessages = new HashMap<>();
		
		/**
		 * An example counts as initialized once its option map is stored, which loadExampleOptions
		 * does after filling the options.
		 */
		boolean isInitialized(ExampleType example) {
			synchronized (elementsOptions) {
				return elementsOptions.containsKey(example);
			}
		}
		
		Map<String, OptionValueHolder> getExampleOptions(ExampleType example) {
			synchronized (elementsOptions) {
				return elementsOptions.get(example);
			}
		}
		
		private void addExampleOptions(ExampleType example, Map<String, OptionValueHolder> options) {
			synchronized (elementsOptions) {
				elementsOptions.put(example, options);
			}
		}
		
		void clearExampleOptions() {
			synchronized (elementsOptions) {
				elementsOptions.clear();
			}		
		}
		
		boolean hasMessages(IdentifiableType element) {
			synchronized (elementsMessages) {
				return elementsMessages.containsKey(element);
			}
		}
		
		SDKMessageHolder getMessages(IdentifiableType element) {
			synchronized (elementsMessages) {
				return elementsMessages.get(element);
			}
		}
		
		/**
		 * New messages for an element are merged into the holder that is already stored, if there
		 * is one.
		 */
		private void addMessages(IdentifiableType element, SDKMessageHolder messages) {
			synchronized (elementsMessages) {
				if (hasMessages(element)) {
					SDKMessageHolder crtMsgs = this.getMessages(element);
					crtMsgs.addMessages(messages);
				}
				else {
					elementsMessages.put(element, messages);
				}
			}
		}
		
		void clearMessages() {
			synchronized(elementsMessages) {
				elementsMessages.clear();
			}
		}
		
		boolean hasGlobalMessages(ISDKManifest iManifest) {
			synchronized (globalMessages) {
				return globalMessages.containsKey(iManifest);
			}
		}
		
		SDKMessageHolder getGlobalMessages(ISDKManifest manifest) {
			synchronized (globalMessages) {
				return globalMessages.get(manifest);
			}
		}
		
		/**
		 * Global messages for a manifest are merged the same way.
		 */
		void addGlobalMessages(ISDKManifest manifest, SDKMessageHolder messages) {
			synchronized (globalMessages) {	
				if (hasGlobalMessages(manifest)) {
					SDKMessageHolder crtMsgs = this.getGlobalMessages(manifest);
					crtMsgs.addMessages(messages);
				}
				else {
					globalMessages.put(manifest, messages);
				}
			}
		}
		
		void clearGlobalMessages() {
			synchronized (globalMessages) {
				globalMessages.clear();
			}
		}		
				
		/**
		 * Clears options and both kinds of messages; called whenever the viewer input is replaced
		 * or removed.
		 */
		void removeExampleOptions() {
			clearExampleOptions();
			clearMessages();
			clearGlobalMessages();
		}
		
		/**
		 * With synch true the job's run method is called directly on the current thread with a
		 * null monitor; otherwise it is scheduled as a system job.
		 */
		void loadExamples(List<ExampleType> examples, boolean synch) {
			LoadExamplesJob job = new LoadExamplesJob("Loading examples...", examples); 			 //$NON-NLS-1$
			if (synch) {
				job.run(new NullProgressMonitor());
			}
			else {			
				job.setSystem(true);
				job.schedule();
			}
		}
		
		/**
		 * Loads options for a list of examples, skipping those already initialized.
		 */
		private class LoadExamplesJob extends Job {
			private List<ExampleType> examples = null;

			public LoadExamplesJob(String name, List<ExampleType> examples) {
				super(name);
				this.examples = examples;
			}
			
			@Override
			protected IStatus run(IProgressMonitor monitor) {
				if (examples != null) {
					for (ExampleType example : examples) {
						loadExampleOptions(example);
					}
				}
				return Status.OK_STATUS;
			}

			/**
			 * Builds project parameters from the page's device, package, core and nature plus this
			 * viewer's manifest and board, asks the provider to fill the option map, and stores
			 * the resulting messages and options under the example.
			 */
			private void loadExampleOptions(ExampleType example) {
				if (exampleOptions.isInitialized(example)) {
					return;
				}
				// The page properties must hold a device; the core falls back to the device's
				// first core, so the device needs at least one core.
				Map<String, Object> props = page.getProps();
				IGenericSdkDevice device = (IGenericSdkDevice)props.get("device"); //$NON-NLS-1$
				IGenericSdkPackage pkg = (IGenericSdkPackage)props.get("package"); //$NON-NLS-1$
				IGenericSdkCore core = (IGenericSdkCore) props.get("device.core"); //$NON-NLS-1$
				String nature = (String)props.get("nature"); //$NON-NLS-1$
                if (core == null) {
                    List<IGenericSdkCore> coreList = device.getCores();
                    core = coreList.get(0);
                }
				// The empty map is handed to the parameters and filled by fillOptions.
				Map<String, OptionValueHolder> options = new HashMap<String, OptionValueHolder>(); 
				ProjectParameters projectParameters = new ProjectParameters(manifest, device, core, pkg);
				projectParameters.setOptions(options);
				projectParameters.setNature(nature);
				projectParameters.setBoard(board);
				projectParameters.setExample(example);
				projectParameters.setProjectType(SDKManifest.getProjectType(example, manifest, device, board));
				
				
				// Messages from filling options are stored before the options themselves, so
				// isInitialized stays false until the map is stored below.
				SDKMessageHolder loadOptionsMessages = SDKManifestProvider.fillOptions(projectParameters);
				if (exampleOptions.hasMessages(example)) {
					SDKMessageHolder msgs = exampleOptions.getMessages(example);
					msgs.addMessages(loadOptionsMessages);
					exampleOptions.addMessages(example, msgs);
				}
				else {
					exampleOptions.addMessages(example, loadOptionsMessages);
				}
				
				
				// Sync definition options to handlers
				options = projectParameters.getOptions();
				// Storing the options marks the example as initialized and stops later reloads.
				exampleOptions.addExampleOptions(example, options);
				// The memory check runs only when the page has a "chip" property; its messages are
				// stored together with those from the options.
				ChipVendor chip = (ChipVendor)props.get("chip"); //$NON-NLS-1$      
				if( chip != null ) {
					TargetConfig targetConfig = new TargetConfig();
					targetConfig.setVendorPackage(chip);
					String boardId = (board != null) ? board.getId() : null;
					String coreId = (core != null) ? core.getId() : null;	

					SDKMessageHolder loadMemMessages = SDKManifestProvider.isValidMemoryConfiguration(example,
						targetConfig, manifest, device.getId(), boardId, coreId);
					if (exampleOptions.hasMessages(example)) {
						SDKMessageHolder msgs = exampleOptions.getMessages(example);
						msgs.addMessages(loadMemMessages);
						exampleOptions.addMessages(example, msgs);
					}
					else {
						exampleOptions.addMessages(example, loadMemMessages);
					}
				}
			}
		}
	}
	
	/**
	 * One cache per viewer, cleared by setInput.
	 */
	private ExampleOptions exampleOptions = new ExampleOptions();
	
	/**
	 * Components the user checked directly, keyed by id; the renderer marks them with the
	 * user-selected suffix.
	 */
	protected Map<String, IdentifiableType> userComponents = new HashMap<>();
	/**
	 * Components checked automatically by setInput, keyed by id; removeComponent drops them as
	 * well.
	 */
	protected Map<String, IdentifiableType> defaultComponents = new HashMap<>();

	
	/**
	 * Shared with the filter text box and with isElementVisible, so check operations honour the
	 * current filter text.
	 */
	protected NameFilter nameFilter = new NameFilter();
	protected Text filterText;
	private Action deselectAll;

	private ISelectionChangedListener listener;
	protected boolean border = true;
	private boolean initialized = false;
	private Action expandAll;
	private Action collapseAll;

	/**
	 * Results of checkCategorySelected: all, none or some visible children checked, or no visible
	 * children at all.
	 */
	public static final int CHECKED_ALL = 0;
	public static final int CHECKED_NONE = 1;
	public static final int CHECKED_SOME = 2;
	public static final int CHECKED_NULL = 3;

	/**
	 * Compared by reference in setInput to decide whether the viewer content must be reloaded.
	 */
	public IGenericSdkBoard board;
	/**
	 * Current manifest; setInput sets it to null when called without a manifest.
	 */
	public ISDKManifest manifest;
	/**
	 * Tracks dependencies of the checked components; addRemove adds components one by one and
	 * rebuilds it after each removal.
	 */
	protected ComponentDependencyCalculator compDep = new ComponentDependencyCalculator();
	/**
	 * Page supplying the properties (board, device, core, nature, imported examples) read
	 * throughout this class.
	 */
	private ISDKPropertiesPage page;
	private String title;
	private ToolBarManager toolBarManager;
	private Section section;
	private Composite sectionClient;
	private ComponentTypeEnum componentType;
	/**
	 * Last input map, used by getInputSize; reset to null when the manifest is removed.
	 */
	private Map<Boolean, List<WrapperType>> input;

	/**
	 * Constructor of class IdentifiableViewer.
	 * 
	 * Initializes its controls.
	 */
	public IdentifiableViewer(Composite parent, Class<? extends IdentifiableType> cls,
			String title, FormToolkit toolkit, boolean border, ISDKPropertiesPage page) {
		// The only constructor that takes the border flag; the others keep the default true, which
		// also shows the filter box and column headers.
		super(parent, SWT.NONE);
		this.border = border;
		this.page = page;
		this.title = title;
		build(cls, title, null, toolkit);
	}

	/**
	 * Constructor of class IdentifiableViewer.
	 * 
	 * Initializes its controls.
	 */
	public IdentifiableViewer(Composite parent, Class<? extends IdentifiableType> cls,
			String title, FormToolkit toolkit, ISDKPropertiesPage page) {
		// Delegates with default weights and the border left at true.
		this(parent, cls, title, toolkit, page, null);
	}

	/**
	 * Constructor of class IdentifiableViewer.
	 * 
	 * Initializes its controls.
	 */
	public IdentifiableViewer(Composite parent, Class<? extends IdentifiableType> cls,
			String title, String description, FormToolkit toolkit, ISDKPropertiesPage page) {
		// Same as above with a section description.
		this(parent, cls, title, description, toolkit, page, null);
	}
	
	/**
	 * Constructor of class IdentifiableViewer.
	 * 
	 * Initializes its controls.
	 */
	public IdentifiableViewer(Composite parent, Class<? extends IdentifiableType> cls,
			String title, FormToolkit toolkit, ISDKPropertiesPage page, int[] weight)
	{
		super(parent, SWT.NONE);
		this.page = page;
		this.title = title;
		// A null weight array keeps the default weights.
		if (weight != null)	{
			this.columnWeights = weight;
		}
		build(cls, title, null, toolkit);
	}


	/**
	 * Constructor of class IdentifiableViewer.
	 * 
	 * Initializes its controls.
	 */
	public IdentifiableViewer(Composite parent, Class<? extends IdentifiableType> cls,
			String title, String description, FormToolkit toolkit, ISDKPropertiesPage page, int[] weight)
	{
		super(parent, SWT.NONE);
		this.page = page;
		this.title = title;
		if (weight != null)	{
			this.columnWeights = weight;
		}
		build(cls, title, description, toolkit);
	}


	/**
	 * Redraw is switched off while the previously expanded paths are expanded again and the tree
	 * refreshed, to avoid flicker. expandElement expands only categories and checked wrappers, so
	 * unchecked expanded rows are not restored this way.
	 */
	protected void refreshViewer()
	{
		fViewer.getControl().setRedraw(false);
		TreePath[] paths = fViewer.getExpandedTreePaths();
		if (paths != null)
		{
			for (TreePath path : paths)
			{
				// Every segment of a path is passed, so each category on the way is expanded as
				// well.
				for (int i = 0; i < path.getSegmentCount(); i++)
					expandElement(path.getSegment(i), true);
			}
			fViewer.refresh(true);
		}
		fViewer.getControl().setRedraw(true);
	}
	
	/**
	 * An example is supported when the provider accepts its toolchains and compilers and, if it
	 * names devices, one of them has the given device's id; an empty device list counts as
	 * supported.
	 */
	private boolean isExampleSupported(ExampleType example, IGenericSdkDevice device){

		// Checks supported toolchains and compilers
		List toolchains = example.getToolchain();
		List compilers = example.getCompiler();
		List<ToolchainType> listTC = new ArrayList<ToolchainType>();
		List<CompilerType> listComp = new ArrayList<CompilerType>();
		// Definitions are resolved through the manifest and unresolved ones dropped; entries that
		// are already ToolchainType cause the whole original list to be added.
		for( Object def : toolchains ) {
			if ( def instanceof Definition ) {
				ToolchainType toolchain = manifest.findReference((Definition)def, ToolchainType.class);
				if (toolchain != null)
					listTC.add(toolchain);
			}
			else if (def instanceof ToolchainType ) {
				listTC.addAll(toolchains);
			}
		}
		for( Object def : compilers ) {
			if (def instanceof Definition)
			{
				CompilerType compiler = 
						manifest.findReference((Definition)def, CompilerType.class);
				if (compiler != null)
					listComp.add(compiler);
			}
			else if (def instanceof CompilerType)
			{
				listComp.addAll(compilers);
			}
		}
		// Example: a device entry that is a Definition with ext id equal to the selected device id
		// returns true; a non-empty list without such a match returns false.
		if (SDKManifestProvider.isToolchainSupported(listTC)  && 
			SDKManifestProvider.isCompilerSupported(listComp)) {
			// Checks supported devices
			List<DeviceType> cDevice = example.getDevice();
			for (Object d : cDevice) {
				if (d instanceof Definition) {
					Definition def = (Definition)d;
					if(def.getExtID().equals(device.getId())){
						return true;
					}
				} else if (d instanceof DeviceType) {
					DeviceType dev = (DeviceType) d;
					if(dev.getId().equals(device.getId())){
						return true;
					};
				}
			}
			if (cDevice.isEmpty()) {
				return true;
			}
			else return false;
		}
		return false;
	}


	public DeviceFilter getFilter()
	{
		return filter;
	}	

	/**
	 * Builds the whole widget in a fixed order: UART overlay, section with toolbar, optional
	 * filter box, tree composite, viewer, sorter, decoration, columns, content provider, tooltips,
	 * filters and the check listener.
	 */
	private void build(Class<? extends IdentifiableType> cls, String title, String description,
			FormToolkit toolkit) {
		// Only example viewers need the UART overlay image.
		if (ExampleType.class.equals(cls)) {
			DecorationOverlayIcon dec = new DecorationOverlayIcon(IMG_EXAMPLE, 
					activator.getImageDescriptor("img.examples.item.uart"),  IDecoration.BOTTOM_RIGHT); //$NON-NLS-1$

			DEC_EXAMPLE_UART = dec.createImage();
			createdImages.add(DEC_EXAMPLE_UART);
		}
		GridLayout layout = new GridLayout(1, true);
		layout.marginBottom = 0;
		layout.marginHeight = 0;
		layout.marginLeft = 0;
		layout.marginRight = 0;
		layout.marginTop = 0;
		layout.marginWidth = 0;
		
		// The section starts expanded; a title bar or description style is added only when the
		// matching text is given.
		int style = ExpandableComposite.EXPANDED;
		
		if (title != null) {
			style |= ExpandableComposite.TITLE_BAR;
		}
		if (description != null) {
			style |= Section.DESCRIPTION;
		}
		
		section = toolkit.createSection(this, style);
		section.setLayout(layout);
		section.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		if (title != null) {
			section.setText(title);
		}
		if (description != null) {
			section.setDescription(description);
		}
		section.setExpanded(true);
		
		sectionClient = toolkit.createComposite(section);
		sectionClient.setLayout(layout);	
		sectionClient.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		section.setClient(sectionClient);
		
		// The toolbar sits in the section's title area as its text client.
		toolBarManager = new ToolBarManager(SWT.FLAT);
        ToolBar toolbar = toolBarManager.createControl(section);
        toolbar.setCursor(Display.getDefault().getSystemCursor(SWT.CURSOR_HAND));
        // Both group markers must exist before addActions, since appendToGroup rejects an unknown
        // group id.
        toolBarManager.add(new GroupMarker(ADD_ONS));
        toolBarManager.add(new GroupMarker(STANDARD_TOOLS));
        addActions(toolBarManager);
        section.setTextClient(toolbar);	
		// The filter box is created only with a border, so filterText stays null otherwise and
		// setFocus falls back to the widget itself.
		if (border) {
			filterText = new Text(sectionClient, SWT.SEARCH | SWT.ICON_CANCEL);
			filterText.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
			filterText.setMessage(Messages.IdentifiableViewer_10);
			// Each keystroke updates the name filter and refreshes the tree.
			filterText.addModifyListener(new ModifyListener() {
				@Override
				public void modifyText(ModifyEvent e)
				{
					nameFilter.setFilterText(filterText.getText());
					refreshViewer();
					fViewer.refresh(true);
				}
			});
		}

		// The tree sits in its own composite with a column layout so column weights apply; the 250
		// pixel height hint gives the tree a starting height.
		Composite composite = toolkit.createComposite(sectionClient, SWT.NONE);
		TreeColumnLayout treeLayout = new TreeColumnLayout();
		composite.setLayout(treeLayout);
		GridData gridData = new GridData(SWT.FILL, SWT.FILL, true, true);
		gridData.heightHint = 250;
		composite.setLayoutData(gridData);	
		
		// The viewer must exist before the sorter, decoration and columns below are attached to
		// it.
		createViewer(composite, cls);
		toolkit.adapt(fViewer.getControl(), true, true);
		

		// IdentifierSorter is expected by the column header listener below, which casts the
		// comparator to it.
		fViewer.setComparator(new IdentifierSorter());

		// The decoration starts hidden; only the check-state provider shows it.
		dec = new ControlDecoration(this.fViewer.getControl(), SWT.RIGHT | SWT.BOTTOM);
		dec.setImage(Activator.getDefault().getImage("img.decorator.assistant")); //$NON-NLS-1$
		dec.setShowOnlyOnFocus(false);
		dec.setShowHover(true);
		dec.setDescriptionText(DECORATOR_TEXT);
		dec.hideHover();
		dec.hide();
		
		String[] columnProperties;
		if (ExampleType.class.equals(cls)) {
			columnProperties = columnPropertiesExamples;
		}
		else {
			columnProperties = columnPropertiesComponents;
		}
		for (int i = 0; i < columnProperties.length; i++) {
			String columnProperty = columnProperties[i];
			final TreeViewerColumn tvc = new TreeViewerColumn(fViewer, SWT.NONE);

			// Each column gets its own label provider, bound to its index.
			tvc.setLabelProvider(getLabelProvider(i));

			final TreeColumn column = tvc.getColumn();
			
			final int c = i;
			// Clicking a header sorts by that column, toggling direction inside the sorter, and
			// mirrors the sort state on the tree header.
			column.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					IdentifierSorter sorter = (IdentifierSorter) fViewer.getComparator();
					sorter.doSort(c);
					int dir = sorter.getDirection();
					fViewer.getTree().setSortDirection(dir);
					fViewer.getTree().setSortColumn(column);
					fViewer.refresh();
				}
			});
	
			column.setText(columnProperty);
			column.setResizable(true);
			column.setMoveable(false);
			// Column widths are proportional to columnWeights and resizable.
			treeLayout.setColumnData(column, new ColumnWeightData(columnWeights[i], true));

		}

		fViewer.setContentProvider(contentProvider);

		IdentifiableToolTipSupport.enableFor(fViewer);
		
		// The device filter runs before the name filter; getChildren and hasChildren call the
		// device filter directly as well.
		filter = new DeviceFilter();
		fViewer.setFilters(new ViewerFilter[] { filter, nameFilter });
		// Headers are shown only with a border.
		fViewer.getTree().setHeaderVisible(border);

		if (fViewer instanceof CheckboxTreeViewer) {
			CheckboxTreeViewer checkViewer = (CheckboxTreeViewer) fViewer;
			// Handles a user click on a checkbox: checks or unchecks the subtree, clones missing
			// git examples, updates the user-component map and notifies the selection listener.
			checkViewer.addCheckStateListener(new ICheckStateListener() {
				
				public void checkStateChanged(CheckStateChangedEvent event) 
				{
					Object element = event.getElement();
					boolean checked = event.getChecked();
					// Snapshot of the checked elements before this click, used below to find what
					// was added and removed.
					List<IdentifiableType> previousElements = List.copyOf(elements);

					// OS components exclude each other: the top-level category holding the clicked
					// one is cleared first, then the click is applied without the visibility
					// check.
					if (isMutualExclusive(element)) {
						Category parentCategory = getParentCategory(element);
						if (parentCategory != null) {
							uncheckAll(parentCategory.getName());
						}
						checked = subTreeChecked(element, checked, false);
					} else {
						
						// In component viewers an uncheck records the row so the decoration hint
						// can show if it stays checked.
						userSelected = null;
						if (!checked && !ExampleType.class.equals(cls))
							userSelected = element;
						checked = subTreeChecked(element, checked);						
					}

					// Auto-clone missing examples
					if( checked && ExampleType.class.equals(cls) && SDKGitRepoProvider.isSdkGitProvider(manifest.getProvider()) )
					{
						// For git-based SDKs, checked examples whose folders are missing are
						// checked out in a cancellable progress dialog run off the UI thread.
						List<ExampleType> missingExamples = getMissingExamples(getContent());
						if( missingExamples.size() > 0 ) {
							CloneExamplesJob cloneJob = new CloneExamplesJob(missingExamples);
							Shell shell = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell();
							ProgressMonitorDialog progressDialog = new ProgressMonitorDialog(shell);
							try {
								// If the clone fails, the cause is shown as a warning and the
								// examples stay checked.
								progressDialog.run(true, true, cloneJob);
							} catch (InvocationTargetException e) {
								Reporter.showMessageBox(
									Messages.IdentifiableViewer_2, e.getCause().getMessage(),
									IMessageProvider.WARNING);
							} catch (InterruptedException e) {
								// On cancel, examples still missing on disk are unchecked again.
								missingExamples = getMissingExamples(getContent());
								for( ExampleType example : missingExamples ) {
									checkElement(example, false);
								}
							}
						}
					}
					// Components no longer checked lose both user and default status; newly
					// checked components, including those checked through a category, become user
					// components.
					if (ComponentType.class.equals(cls)) {
						previousElements.stream()
							.filter(item -> !elements.contains(item))
							.filter(ComponentType.class::isInstance)
							.map(ComponentType.class::cast)
							.forEach(componentToRemove -> IdentifiableViewer.this.removeComponent(componentToRemove));

						elements.stream()
							.filter(item -> !previousElements.contains(item))
							.filter(ComponentType.class::isInstance)
							.map(ComponentType.class::cast)
							.forEach(componentToAdd -> IdentifiableViewer.this.addUserComponent(componentToAdd));

						// The clicked component itself is then added or removed according to the
						// final checked state.
						if (element instanceof WrapperType) {

							WrapperType component = (WrapperType) element;

							if (component.getElement() instanceof ComponentType) {
								ComponentType typedComponent = (ComponentType) component.getElement();

								if (checked) {
									addUserComponent(typedComponent);
								} else {
									removeComponent(typedComponent);
								}
							}
						}
					}
					if( fViewer != null) {
						fViewer.refresh(true);
					}
					// Component viewers notify the listener only on checks; example viewers notify
					// on every change.
					if (checked || ExampleType.class.equals(cls)) {
						fireListener(getCheckedComponents());
					}
				}

				
			});
			// The provider reads check and gray state from `elements`, so refreshes show the
			// model, not the raw checkbox state.
			checkViewer.setCheckStateProvider(checkstateProvider);
		}
	}

	/**
	 * Both maps are keyed by id, so a second component with the same id replaces the first.
	 */
	private void addUserComponent(ComponentType component) {
		userComponents.put(component.getId(), component);
	}

	private void removeUserComponent(ComponentType component) {
		userComponents.remove(component.getId());
	}

	/**
	 * Getters return copies, so callers cannot change the maps through them.
	 */
	private List<IdentifiableType> getUserComponents() {
		return new ArrayList<>(userComponents.values());
	}

	private void addDefaultComponent(ComponentType component) {
		defaultComponents.put(component.getId(), component);
	}

	private void removeDefaultComponent(ComponentType component) {
		defaultComponents.remove(component.getId());
	}

	private List<IdentifiableType> getDefaultComponents() {
		return new ArrayList<>(defaultComponents.values());
	}

	/**
	 * Drops a component from both the default and the user map, by id.
	 */
	public void removeComponent(ComponentType component) {
		removeDefaultComponent(component);
		removeUserComponent(component);
	}

	/**
	 * Components that are checked or default but not chosen by the user, one per id, keeping the
	 * first one met. Example: checked [A(id a), B(id b)], defaults [A'(id a)], user map {b} gives
	 * [A]. The values come out of a hash map, so their order is not fixed.
	 */
	public List<IdentifiableType> getAutomaticComponents() {
		return new ArrayList<>(Stream.of(getContent(), getDefaultComponents())
				.flatMap(Collection::stream).filter(ComponentType.class::isInstance).map(ComponentType.class::cast)
				.filter(component -> !userComponents.containsKey(component.getId()))
				.collect(Collectors.toMap(IdentifiableType::getId, d -> d, (c1, c2) -> c1 == null ? c2 : c1)).values());
	}

	/**
	 * Pairs the user-chosen components with the automatic ones; this record is the single element
	 * of the selection sent by fireListener.
	 */
	public ComponentSelection getCheckedComponents() {
		return new ComponentSelection(getUserComponents(), getAutomaticComponents());
	}

	/**
	 * Climbs from the wrapper's category to the top-level category, the one whose parent is the
	 * nameless root; non-wrappers give null.
	 */
	private Category getParentCategory(Object element) {
		if (element instanceof WrapperType) {
			Category parent = ((WrapperType) element).getCategory();
			while (parent.getParent().getName() != null) {
				parent = parent.getParent();
			}
			return parent;
		}
		return null;
	}
	
	/**
	 * Subclasses can return their own label provider per column.
	 */
	protected IdentifiableLabelProvider getLabelProvider(int i) {
		return new IdentifiableLabelProvider(i);
	}

	/**
	 * Sent to the selection listener as the single selected element.
	 */
	public record ComponentSelection(List<IdentifiableType> userComponents, List<IdentifiableType> automaticComponents) {
	};
	
	private IDoubleClickListener doubleClickListener;
	private ControlDecoration dec;

	/**
	 * Null unless this is a component viewer and the complex-dependencies preference was on when
	 * the viewer was created.
	 */
	public IDoubleClickListener getDoubleClickListener() {
		return doubleClickListener;
	}

	/**
	 * Creates a single-selection checkbox tree; hash lookup makes the viewer find elements through
	 * equals and hashCode, which wrappers and categories are looked up by.
	 */
	protected void createViewer(Composite composite, Class<? extends IdentifiableType> cls) {
		fViewer = new CheckboxTreeViewer(composite, SWT.SINGLE | SWT.H_SCROLL | SWT.V_SCROLL | (border ? SWT.BORDER
				: 0) | SWT.FULL_SELECTION);
		String[] columnProperties;
		if (ExampleType.class.equals(cls)) {
			columnProperties = columnPropertiesExamples;
		}
		else {
			columnProperties = columnPropertiesComponents;
		}
		fViewer.setColumnProperties(columnProperties);
		fViewer.setUseHashlookup(true);

		boolean isComplexDepEnabled = com.ralvelor.mcuxpresso.datamodels.generic.Activator.getDefault().getPreferenceStore()
				.getBoolean("sdk.complex.dependencies"); //$NON-NLS-1$

		// The double-click dialog exists only for component viewers with the preference enabled at
		// creation time.
		if (ComponentType.class.equals(cls) && isComplexDepEnabled) {
			this.doubleClickListener = new IDoubleClickListener() {
				@Override
				public void doubleClick(DoubleClickEvent event) {
					IStructuredSelection selection = (IStructuredSelection) event.getSelection();
					// Only a single selected row opens the dialog.
					if (!selection.isEmpty() && selection.size() == 1) {
						Object element = selection.getFirstElement();
						if (element instanceof WrapperType) {
							handleDoubleClick((ComponentType) ((WrapperType) element).getElement());
						} else if (element instanceof ComponentType) {
							handleDoubleClick((ComponentType) element);
						}
					}
				}
			};
			fViewer.addDoubleClickListener(doubleClickListener);
		}
	}

    /**
     * Opens the complex-dependencies dialog for a component that is checked or is a dependency and
     * has configurable logic; other components are ignored.
     */
    protected void handleDoubleClick(ComponentType element) {

        if (!elements.contains(element) && !compDep.isDependency(element)) {
            return;
        }

        TopLevelComponentDependenciesType complex = element.getDependencies();
        if (complex != null && !complex.getAnyOfOrAllOrNot().isEmpty() && isConfigurable(complex.getAnyOfOrAllOrNot())) {

            // The dialog gets the active shell, the manifest and the page.
            ComplexDependenciesDialog dialog = new ComplexDependenciesDialog(Display.getDefault().getActiveShell(),
                    element, getManifest(), page);

            // OK with a result lets the page apply the choice and marks the component as modified;
            // OK without a result marks it as kept at default; Cancel changes nothing.
            if (dialog.open() == Dialog.OK) {
                Map<IdentifiableType, Boolean> result = dialog.getResult();

                if (result != null) {
                    page.refreshContent(result);
                    complexDepUserModified.add(element);
                } else {
                    complexDepUserDefault.add(element);
                }

                getViewer().refresh(true);
            }
        }
    }

	/**
	 * Classifies a category by counting checked visible items plus child categories that are
	 * partly or fully checked, against the number of visible items plus user-visible child
	 * categories. Example: 3 visible items with 1 checked and no subcategories gives CHECKED_SOME,
	 * 0 gives CHECKED_NONE, 3 gives CHECKED_ALL, and no visible items gives CHECKED_NULL.
	 */
	private int checkCategorySelected(Category category)
	{
		int result = CHECKED_SOME;
		int count = 0;
		int size = 0;

		// Child categories are counted whether or not they are user visible, while the size below
		// counts only visible ones; the comparison uses >= so this cannot skip CHECKED_ALL.
		for (Category child : category.getChildren()) {
			int res = checkCategorySelected(child);
			if (res == CHECKED_SOME || res == CHECKED_ALL) {
				count++;
			}
		}
		// Non-component items, such as examples, always count as visible.
		for (WrapperType child : category.getItems()) {
			if (child.getElement() instanceof ComponentType) {
				ComponentType component = (ComponentType)child.getElement();
				if (component.isUserVisible() && elements.contains(child.getElement())) {
					count++;
				}
			} else {				
				if (elements.contains(child.getElement()))
					count++;
			}
		}
		int itemsSize = 0;
		for (WrapperType item : category.getItems()) {
			if (item.getElement() instanceof ComponentType) {
				ComponentType component = (ComponentType)item.getElement();
				if (component.isUserVisible()) {
					itemsSize++;
				}
			}
			else {
				itemsSize++;
			}
		}
		
		size = itemsSize;
		
		for (Category child : category.getChildren()) {
			if (child.isUserVisible())
				size++;
		}
		// Order matters: an empty category is CHECKED_NULL before any count test applies.
		if (size == 0) {
			result = CHECKED_NULL;
		}
		else if (count >= size) {
			result = CHECKED_ALL;
		}
		else if (count == 0) {
			result = CHECKED_NONE;
		}
		else
		{
			result = CHECKED_SOME;
		}
		return result;

	}

	/**
	 * Applies a check or uncheck to an element and everything below it. With checkOnlyVisible,
	 * elements hidden by the name filter are left as they are; categories recurse into
	 * subcategories and items, then update their own and their ancestors' state.
	 */
	private boolean subTreeChecked(Object element, boolean checked, boolean checkOnlyVisible) {
		
		// Skipping hidden elements means a filtered view only checks what the user can see.
		if (checkOnlyVisible && !isElementVisible(element)) {
			return checked;
		}
		
		if (element instanceof WrapperType)
		{				
			// On uncheck the template file children are unchecked before the component, so their
			// entries leave templateFilesWrappers.
			if (checked == false) {
				Object child;
				for (Object o : contentProvider.getChildren(element)) {
					child = o;
					checkElement(child, checked);
				}
			}
			checkElement(element, checked);	
		}
		else if (element instanceof IdentifiableType) {
			return checkElement(element, checked);
		}
		else if (element instanceof Category)
		{
			Category cat = (Category)element;
			List<Object> items = new ArrayList<Object>();
			items.addAll(cat.getChildren());
			items.addAll(cat.getItems());

			// Checking a category expands it so the newly checked items are visible.
			if (checked) {
				fViewer.setExpandedState(element, true);
			}

			for (Object item : items) {
				subTreeChecked(item, checked, checkOnlyVisible);
			}
			((CheckboxTreeViewer) fViewer).setChecked(element, checked);
			// Ancestors are recomputed after all children were handled.
			checkParent(cat.getParent());
			return checked;
		} 
		else if (element instanceof TemplateFileType){
			return checkElement(element, checked);
		}
		return checked;
	}
	
	/**
	 * The user-facing variant honours the name filter.
	 */
	private boolean subTreeChecked(Object element, boolean checked) {
		return subTreeChecked(element, checked, true);
	}
	
	/**
	 * A single provider instance, also used directly by subTreeChecked to list template file
	 * children.
	 */
	private TreeContentProvider contentProvider = new TreeContentProvider();
	

	/**
	 * Checks whether an element is currently supposed to be displayed in ui tree viewer,
	 * i.e. whether it passes the name filter and is user visible.
	 * 
	 * @param element
	 * @return
	 */
	private boolean isElementVisible(Object element) {
		
		// Wrappers are judged with their category as parent, as the viewer would; the device
		// filter is not consulted here.
		if (element instanceof WrapperType)
		{
			return nameFilter.select(fViewer, ((WrapperType)element).getCategory(), element);
		}
		else if (element instanceof Category)
		{
			return nameFilter.select(fViewer, ((Category)element).getParent(), element);			
		}
		else if (element instanceof IdentifiableType) {
			if (element instanceof ComponentType) {
				ComponentType component = (ComponentType)element;
				return component.isUserVisible();				
			}
			return true;
		}
		else if (element instanceof TemplateFileType) {
			return true;
		}
		return false;
	}	
	
	
	/**
	 * Walks from a category up to the root, setting each one's check and gray state from
	 * checkCategorySelected; recursion stops at the root's null parent.
	 */
	private void checkParent(Category category)
	{
		if (category == null) return;
		// The provider recomputes check state on the next refresh, which overrides what is set
		// here.
		int result = checkCategorySelected(category);

		boolean grayed = false;
		boolean checked = false;

		switch (result) {
		case CHECKED_NONE:
			grayed = false; checked = true;
			break;
		case CHECKED_SOME:
			grayed = true; checked = true;
			break;
		case CHECKED_ALL:
			grayed = false; checked = true;
			break;
		case CHECKED_NULL:
			grayed = false; checked = false;
			break;
		}
		((CheckboxTreeViewer) fViewer).setChecked(category, checked);
		((CheckboxTreeViewer) fViewer).setGrayed(category, grayed);
		
		checkParent(category.getParent());
	}

	/**
	 * Checks or unchecks an element, updates its parent categories and linked examples.
	 * 
	 * @param element
	 * @param checked
	 */
	private boolean checkElement(Object element, boolean checked) 
	{
		// Shows a wait cursor on the parent while the check runs; every return path below sets the
		// arrow cursor back.
		getParent().setCursor(Display.getDefault().getSystemCursor(SWT.CURSOR_WAIT));

		// The support test runs only when a bare ComponentType is passed, not for wrappers; it
		// uses the page's board, device, core and core role.
		if (element instanceof ComponentType) {
			ComponentType component = (ComponentType) element;
			IGenericSdkBoard board = (IGenericSdkBoard) page.getProps().get("board"); //$NON-NLS-1$
			IGenericSdkDevice device = (IGenericSdkDevice) page.getProps().get("device"); //$NON-NLS-1$
			IGenericSdkCore core = (IGenericSdkCore) page.getProps().get("device.core"); //$NON-NLS-1$
			String role = (String) page.getProps().get("core.role"); //$NON-NLS-1$

			ComplexDependenciesParams complexDependenciesParamsIds = new ComplexDependenciesParams(board, device, core,
					role);
			boolean isSupported = SDKManifestProvider.isComponentSupported(component, complexDependenciesParamsIds);

			// An unsupported component gets a warning naming it, the core type and the role, is
			// unchecked and removed from the model, and false is returned.
			if (!isSupported) {
				String message = NLS.bind(Messages.IdentifiableViewer_4, new Object[] { component.getName(),
					core != null ? ((CoreType) core.getObject()).getType().value() : "", role != null ? " ('" + role + "')" : "" });
				MessageDialog.openWarning(getShell(), title, message);
				
				((CheckboxTreeViewer) fViewer).setChecked(element, false);
				addRemove(element, false);
				getParent().setCursor(Display.getDefault().getSystemCursor(SWT.CURSOR_ARROW));

				return false;
			}
		}

		// Unsupported examples, bare or wrapped, are refused by returning false without changing
		// any state.
		if (element instanceof ExampleType)	{
			if( !isExampleSupported((ExampleType)element, (IGenericSdkDevice) page.getProps().get("device"))) { //$NON-NLS-1$
				getParent().setCursor(Display.getDefault().getSystemCursor(SWT.CURSOR_ARROW));
				return false;
			}
		} else if (element instanceof WrapperType
				&& (((WrapperType)element).getElement() instanceof ExampleType )) {
			if( !isExampleSupported((ExampleType)((WrapperType)element).getElement(), (IGenericSdkDevice) page.getProps().get("device"))) { //$NON-NLS-1$
				getParent().setCursor(Display.getDefault().getSystemCursor(SWT.CURSOR_ARROW));
				return false;
			}			
		}

		// When an OS component is checked while something is already checked, its whole top-level
		// category is cleared first.
		if (isMutualExclusive(element)) {
			if (checked && !elements.isEmpty()) {
				Category parentCategory = getParentCategory(element);
				if (parentCategory != null) {
					uncheckAll(parentCategory.getName());
				}
			}
		}

		((CheckboxTreeViewer) fViewer).setChecked(element, checked);

		// For wrappers the model is updated with the wrapped element and the category chain
		// recomputed; other elements, such as template files, are passed on as they are.
		if( element instanceof WrapperType) {
			addRemove(((WrapperType)element).getElement(), checked);
			
			Category category = ((WrapperType)element).getCategory();			
			checkParent(category);	

		} else {
			addRemove(element, checked);
		}
		
		// Linked examples are checked after the element itself is in `elements`, which stops link
		// cycles.
		checkLinked(element, checked);
		getParent().setCursor(Display.getDefault().getSystemCursor(SWT.CURSOR_ARROW));
		
		return checked;
	}

	/**
	 * When an example is checked, checks its linked examples that are not yet checked; unchecking
	 * leaves them alone. With A linked to B and B linked to A, checking A checks B, and B's link
	 * to A stops because A is already checked.
	 */
	private void checkLinked(Object element, boolean checked) 
	{
		ExampleType example = null;
		if (element instanceof ExampleType) {
			example = (ExampleType) element;
		}
		else if (element instanceof WrapperType 
				&& ((WrapperType)element).getElement() instanceof ExampleType) {
			example = (ExampleType) ((WrapperType)element).getElement();
		}
		if (example != null && !example.getLinkedProjects().isEmpty()) {
			for( Object linked : example.getLinkedProjects() ) {
				if( linked instanceof ExampleType) {
					// A new wrapper is built for the linked example; setChecked proceeds only if
					// an equal wrapper is part of the input.
					if (!elements.contains(linked) && checked) {
						ExampleType ex = (ExampleType) linked;
						setChecked(new WrapperType(ex, 
								ex.getId(), ex.getExternal() != null), checked, false);
					}
				}
				else if (linked instanceof Definition ) {
						// Unresolved definitions are looked up among imported external examples
						// and, when found, recorded in the page's imported list, as in
						// getColumnText.
						ExampleType ex = manifest.findReference((Definition)linked, 
								ExampleType.class);
						if (ex == null) {
							ex = findExternalExamples(((Definition)linked).getExtID());
							if (ex != null) {
								List<ExampleType> imported = (List<ExampleType>) page.getProps().get(AbstractSDKPage.KEY_EXAMPLES_IMPORTED);
								if (imported != null && !imported.contains(ex)) {
									// We add imported example entry to properties
									imported.add(ex);
								}
							}
						}
						if (ex != null && !elements.contains(ex) && checked) {
							setChecked(new WrapperType(ex, ex.getId(), ex.getExternal() != null), checked, false);
						}
				}
			}
		}
	}


	/**
	 * Adds deselect, expand and collapse actions to the STANDARD_TOOLS group; subclasses can
	 * override to add more.
	 */
	protected void addActions(final ToolBarManager toolBarManager)
	{
		deselectAll = new Action("deselect.all") //$NON-NLS-1$
		{
			@Override
			public void run() {
				uncheckAll();
			}
		};
		deselectAll.setToolTipText(Messages.IdentifiableViewer_18);
		deselectAll.setImageDescriptor(Activator.getDefault().getImageDescriptor("img.select.none")); //$NON-NLS-1$
				
		expandAll = new Action("expand.all") //$NON-NLS-1$
		{
			@Override
			public void run() {
				fViewer.expandAll();
			}
		};
		expandAll.setToolTipText(Messages.IdentifiableViewer_20);
		expandAll.setImageDescriptor(Activator.getDefault().getImageDescriptor("img.expand.all")); //$NON-NLS-1$
				
		collapseAll = new Action("collapse.all") //$NON-NLS-1$
		{
			@Override
			public void run() {
				fViewer.collapseAll();
			}
		};
		collapseAll.setToolTipText(Messages.IdentifiableViewer_22);
		collapseAll.setImageDescriptor(Activator.getDefault().getImageDescriptor("img.collapse.all")); //$NON-NLS-1$

		// The separator splits deselect from the expand and collapse pair.
		toolBarManager.appendToGroup(STANDARD_TOOLS, deselectAll);
		toolBarManager.appendToGroup(STANDARD_TOOLS, new Separator());
		toolBarManager.appendToGroup(STANDARD_TOOLS, expandAll);
		toolBarManager.appendToGroup(STANDARD_TOOLS, collapseAll);
		
		// Forces the toolbar to be rebuilt so the new actions appear.
		toolBarManager.update(true);
	}

	/**
	 * Collapses the tree, unchecks every input item except OS components, drops everything but OS
	 * components from `elements`, notifies the listener and resets the page.
	 */
	private void uncheckAll() {
		fViewer.collapseAll();

		// List input unchecks every entry, while map input keeps OS components checked, matching
		// the removal from `elements` below.
		Object input = fViewer.getInput();
		if (input != null && input instanceof List) {
			List<Object> elements = (List<Object>) input;
			for (Object element : elements) {
				((CheckboxTreeViewer) fViewer).setChecked(element, false);
			}
		} else if (input != null && input instanceof Map) {
			// Map values hold wrappers; isOSComponent accepts both wrappers and bare components.
			Map<Boolean, List<IdentifiableType>> map = (Map<Boolean, List<IdentifiableType>>) input;
			for (List<?> element : map.values()) {
				for (Object item : element) {
					if (!isOSComponent(item))
						((CheckboxTreeViewer) fViewer).setChecked(item, false);
				}
			}
		}
		// Only OS components stay checked
		elements.removeIf(element -> !isOSComponent(element));
		
		if( fViewer != null) {
			fViewer.refresh(true);
		}
		// This variant sends the raw content list rather than a ComponentSelection.
		fireListener();
		page.resetPage();
	}

	/**
	 * Rebuilds the category tree from the internal items only and unchecks every top-level
	 * category with the given name, ignoring the name filter.
	 */
	private void uncheckAll(String categoryName) {
		Category root = createRootCategory();
		Map<Boolean, List<WrapperType>> input = (Map<Boolean, List<WrapperType>>) fViewer.getInput();
		// The rebuild assigns fresh categories to the internal wrappers, as getElements does.
		List<Category> categories = buildCategories(root, input.get(Boolean.FALSE));
		addCategoryItem(categories, input.get(Boolean.FALSE), Boolean.FALSE, root);

		for (Category category : categories) {
			if (category.getName().equals(categoryName)) {
				// Visibility is ignored so hidden OS components in the same group are unchecked
				// too.
				subTreeChecked(category, false, false);
			}
		}

		if( fViewer != null) {
			fViewer.refresh(true);
		}
	}

	/**
	 * True for OS components, bare or wrapped.
	 */
	private boolean isOSComponent(Object item) {
		if (item instanceof WrapperType) {
			WrapperType wrapper = (WrapperType) item;
			if (wrapper.getElement() instanceof ComponentType) {
				ComponentType component = (ComponentType) wrapper.getElement();

				return component.getType().equals(ComponentTypeEnum.OS);
			}
		} else if (item instanceof ComponentType) {
			ComponentType component = (ComponentType) item;
			return component.getType().equals(ComponentTypeEnum.OS);
		}
		return false;
	}


	/**
	 * Sends a selection holding the checked elements.
	 */
	private void fireListener()
	{
		if (listener != null)
		{
			listener.selectionChanged(new SelectionChangedEvent(IdentifiableViewer.this, 
					new StructuredSelection(getContent())));
		}
	}
	
	/**
	 * Sends a selection whose only element is the ComponentSelection record; only the listener
	 * stored last by addSelectionListener is called.
	 */
	private void fireListener(ComponentSelection content)
	{
		if (listener != null)
		{
			listener.selectionChanged(new SelectionChangedEvent(IdentifiableViewer.this, 
					new StructuredSelection(content)));
		}
	}

	/**
	 * Checks the given components without refreshing labels, then the template files, and
	 * refreshes once. Components are checked first because a template file is recorded only while
	 * its parent component is checked.
	 */
	public void initialize(List<? extends ComponentType> components, List<TemplateFileType> templateFiles)
	{
		if (components != null) {
			for (ComponentType ex : components)	{
				setChecked(new WrapperType(ex, ex.getId()), true, false);				
			}
		}
		// Template files go straight to checkElement since they are children of component rows,
		// not input items.
		if (templateFiles != null) {
			for (TemplateFileType file : templateFiles)	{
				checkElement(file, true);
			}			
		}
		if (fViewer != null) {
			fViewer.refresh( true );	
		}
	}


	/**
	 * Loads a manifest and its items. The viewer content is replaced when the board reference
	 * changes, when the board is null or when forced; then a default OS component and, for
	 * new-project wizards, a matching project template are checked once. A null manifest clears
	 * everything.
	 */
	public void setInput(ISDKManifest pack, Map<Boolean, List<WrapperType>> input,
			IGenericSdkDevice device, IGenericSdkBoard board, IGenericSdkCore core, Boolean isNPW, Boolean forceViewerInit)
	{
		// The dependency calculator is pointed at the new manifest even when the content is not
		// reloaded.
		this.manifest = pack;
		compDep.setManifest(manifest);
		
		if( pack != null ) {
			
			// New entered board or forced init - always load new viewer content
			if ((this.board != board) || (board == null) || forceViewerInit)
			{
				// The device and core are applied to the filter, which also clears its cache,
				// before the input is set, so the first pass filters with the new values.
				this.board = board;
				filter.setDevice(device);
				filter.setCore(core);
				
				// Cached options and messages belong to the old board or device and are dropped.
				exampleOptions.removeExampleOptions();

				fViewer.setInput(input);
				this.input = input;
				
				fViewer.refresh(true);
				
				// Reset so the default components are checked again for the new content.
				initialized = false;
			}
	
			// The template name is matched against the board id, or the device name when there is
			// no board.
			String boardOrDeviceId = "";
			if (device != null)
				boardOrDeviceId = device.getName();
			if (board != null)
				boardOrDeviceId = board.getId();
	
			// Runs until a default is found; if none matches, it is tried again on the next call.
			if (initialized == false && input != null) {
				List<? extends WrapperType> list = input.get(Boolean.FALSE);
				if (list != null) {
					
					// checks default OS and project template components
					for (WrapperType item : list) {
						if (item.getElement() instanceof ComponentType) {
							ComponentType component = (ComponentType) item.getElement();
		
							// Defaults are an OS component named "baremetal" (any case), and, when
							// isNPW is true, a project template named like the board or device.
							if ((component.getType().equals(ComponentTypeEnum.OS)
									&& component.getName().equalsIgnoreCase(
											"baremetal")) //$NON-NLS-1$
									|| (isNPW
											&& component.getType().equals(
													ComponentTypeEnum.PROJECT_TEMPLATE) && component
													.getName().equalsIgnoreCase(boardOrDeviceId))) {
								// The addRemove after setChecked finds the id already present and
								// adds nothing; the component is also recorded as a default.
								setChecked(new WrapperType(component, component.getId()), true, false);
								addRemove(component, true);
								
								addDefaultComponent(component);
								initialized = true;
								this.input = input;
							}
						}
					}
				}
				if (initialized) {
					fViewer.refresh(true);		
				}
			}
			
			
		} else {
			// Without a manifest, checked elements, input, caches and filter settings are cleared
			// and the tree emptied.
			manifest = null;
			elements.clear();
			this.input = null;
			exampleOptions.removeExampleOptions();

			filter.setDevice(null);
			filter.setCore(null);
			fViewer.setInput(null);
		}
	}
	

	@Override
	public void setEnabled(boolean enabled)
	{
		if (deselectAll != null) { 
			deselectAll.setEnabled(enabled);
		}


		// Only deselect is disabled together with the tree; expand and collapse stay enabled.
		fViewer.getTree().setEnabled(enabled);
		super.setEnabled(enabled);
	}

	/**
	 * Returns list of all checked elements.
	 * 
	 * @return elements
	 */

	public List<? extends IdentifiableType> getContent() {
		// The live list is returned; callers that change it change the viewer's model.
		return elements;
	}
	
	/**
	 * The live list of checked template files is returned.
	 */
	public List<TemplateFileType> getTemplateFilesWrappers() {
		return templateFilesWrappers;
	}

	/**
	 * The listener is registered for post-selection events of the tree and also kept as the single
	 * target of fireListener, replacing any earlier one there.
	 */
	public void addSelectionListener(ISelectionChangedListener listener)
	{
		fViewer.addPostSelectionChangedListener(listener);
		this.listener = listener;
	}

	/**
	 * Only wrapped OS components exclude each other; bare components are never treated as
	 * exclusive.
	 */
	public boolean isMutualExclusive(Object element) {
		if (element instanceof WrapperType) {
			WrapperType obj = (WrapperType)element;
			if (obj.getElement() instanceof ComponentType) {
				return ((ComponentType)obj.getElement()).getType().equals(ComponentTypeEnum.OS);
			}
		}
		return false;
	}
	public TreeViewer getViewer() {
		return fViewer;
	}
	
	public IGenericSdkBoard getBoard() {
		return board;
	}
	
	public ISDKManifest getManifest() {
		return manifest;
	}
	
	public ComponentTypeEnum getComponentType() {
		return componentType;
	}
	
	public void setComponentType(ComponentTypeEnum componentType) {
		this.componentType = componentType;
	}
	
	/**
	 * Keeps `elements`, the dependency calculator and the template file list in step with a check
	 * change.
	 */
	private void addRemove(Object element, boolean checked)
	{
		if (element instanceof IdentifiableType) {
			
			IdentifiableType type = (IdentifiableType)element;
			// Adding compares ids, so a second object with an id already checked is ignored.
			if (checked) {
				boolean add = true;
				for (IdentifiableType item : elements)
				{
					if (item.getId().equals(type.getId()))
					{
						add = false;
						break;
					}
				}
				if (add == true)
				{
					elements.add(type);					
					if (type instanceof ComponentType)
					{						
						// A failure in the dependency calculator is logged, and the component
						// stays checked.
						try {
							compDep.addComponent((ComponentType)type);
						} catch (Exception e) {
							Reporter.log(e);
						}
					}
				}
			} else {
				// After a removal the calculator is cleared and refilled from every remaining
				// checked component.
				compDep.clear();
				elements.remove(element);
				for (IdentifiableType item : elements) {
					if (item instanceof ComponentType)
					{
						compDep.addComponent((ComponentType)item);					
					}
				}
			}			
		}
		else if (element instanceof TemplateFileType){
			TemplateFileType file = (TemplateFileType)element;
			ComponentType parentComponent = file.getParentComponent();
			// A template file is recorded only while its parent component is checked; otherwise it
			// is removed.
			if (checked && elements.contains(parentComponent)){
				templateFilesWrappers.add(file);
			} else {
				templateFilesWrappers.remove(file);
			}
		}
	}

	/**
	 * Adds external example files.
	 * 
	 * @param examples
	 * @param xmlPath
	 * @param pack
	 * @param device
	 * @param board
	 */
	public void addExternalExamples(List<ExampleType> examples, String xmlPath, 
			ISDKManifest pack, IGenericSdkDevice device, IGenericSdkBoard board)
	{
		// Only map input is handled; the true entry collects imported examples, and the input is
		// set again at the end so the tree shows them.
		Object input = fViewer.getInput();
		if (input instanceof Map) {
			Map<Boolean, List<WrapperType>> map = (Map<Boolean, List<WrapperType>>)input;

			// this list is used for storing all externaly imported examples
			// it is already added to viewer's input 
			List<WrapperType> list = map.get(Boolean.TRUE);		
			// Examples refused because of board or device rules are reported together in one
			// dialog.
			List<ExampleType> unavailable = new ArrayList<ExampleType>();


			if (list == null) {
				list = new ArrayList<WrapperType>();
			}
			for (ExampleType example : examples) {
				List toolchains = example.getToolchain();
				// Toolchain, board and device tests apply only when the first entry of the list is
				// a Definition.
				if (!toolchains.isEmpty() && toolchains.get(0) instanceof Definition) {
					ArrayList<ToolchainType> listTC = new ArrayList<ToolchainType>();
					for( Object def : toolchains ) {
						if ( def instanceof Definition ) {
							ToolchainType toolchain = pack.findReference((Definition)def, ToolchainType.class);
							if (toolchain != null) {
								listTC.add(toolchain);
							}
						}
					}		
					// Examples with unsupported toolchains are skipped without being reported.
					toolchains = listTC;
					if(!SDKManifestProvider.isToolchainSupported(listTC)) {
						continue;
					}
				}
			
				// When the example names boards, the current board must be one of them, or the
				// example is reported as unavailable; the board must be non-null here.
				List boards = example.getBoard();
				if (!boards.isEmpty() && boards.get(0) instanceof Definition ) {
					ArrayList<BoardType> listBoard = new ArrayList<BoardType>();
					for( Object def : boards ) {
						if ( def instanceof Definition ) {
							BoardType b =  pack.findReference((Definition)def, BoardType.class);
							if (b != null)	{
								listBoard.add(b);
							}
						}
					}		
					// Board code filter option
					// Do not allow drag example for non specified boards
					boolean available = false; 
					// All resolved boards are compared with the current board's id.
					for (BoardType entry : listBoard)	{
						if (entry.getId().equals(board.getId())){
							available =true;
						}
					}
					if (!available) {
						unavailable.add(example);
						continue;
					}
				}

				// An example that names the current device is refused and reported, so an example
				// already available for the device is not imported again.
				List devices = example.getDevice();
				if (!devices.isEmpty() &&  devices.get(0) instanceof Definition) {
					ArrayList <DeviceType> listDevices = new ArrayList<DeviceType>();
					for( Object def : devices ) {
						if ( def instanceof Definition ) {
							DeviceType d =  pack.findReference((Definition)def, DeviceType.class);
							if (d != null)	{
								listDevices.add(d);
							}
						}
					}		

					boolean doContinue = false;
					// Do not allow import of boardless example if available on device
					for( DeviceType item : listDevices )	{
						if (item.getId().equals(device.getId())) {
							unavailable.add(example);
							doContinue = true;
						}
					}
					if (doContinue) continue;					
				}

				// Set base path metadata
				String basePath = Paths.get(xmlPath).getParent().toString();
				
				// The base path is the directory holding the imported file, for example "dir" for
				// "dir/examples.xml"; it is stored with the manifest name and a user flag as
				// metadata.
				SDKManifestProvider.setMetadata(example, "internal.base.path", pack.getManifestName()); //$NON-NLS-1$
				SDKManifestProvider.setMetadata(example, "internal.example.user", Boolean.TRUE.toString()); //$NON-NLS-1$
				SDKManifestProvider.setMetadata(example, "internal.example.path", basePath);//$NON-NLS-1$
				
				// The wrapper is flagged external when the example has an external definition.
				list.add(new WrapperType(example, 
						example.getId(), example.getExternal() != null));
			}		
			// The report lists the file, board, device and each refused example with its boards.
			if (!unavailable.isEmpty()) {
				String message = NLS.bind(Messages.IdentifiableViewer_3, 
						new Object[] {
							xmlPath, board.getId(), device.getId()});
				StringBuffer buffer = new StringBuffer();
				
				for (ExampleType item : unavailable)
				{
					buffer.append("\n - " + item.getId() +  //$NON-NLS-1$
							Messages.IdentifiableViewer_19 +
							boardsToString(item.getBoard()));
				}
				Reporter.showMessageBox(Messages.IdentifiableViewer_2, 
						message + buffer.toString(),
						IMessageProvider.ERROR);
				
			}
			// The list is put back in case it was created here.
			map.put(Boolean.TRUE, list);
			fViewer.setInput(map);
			fViewer.refresh( true );
		}
	}
	
	/**
	 * Joins board ids, or the ext ids of definitions, with single spaces.
	 */
	private String boardsToString(List boards) {
		StringBuffer string = new StringBuffer();
		for (Object board : boards) {
			if (board instanceof Definition) {
				string.append(((Definition)board).getExtID() +  " "); //$NON-NLS-1$
			}
			else if (board instanceof BoardType) {
				string.append(((BoardType)board).getId() + " "); //$NON-NLS-1$
			}
		}
		return string.toString().trim();
	}

	/**
	 * Finds external example by its id
	 * 
	 * @param id
	 * @return
	 */
	private ExampleType findExternalExamples(String id)
	{
		// Searches only the imported examples under the true key by exact id; returns null when
		// there are none or no match.
		Object input = fViewer.getInput();
		if (input instanceof Map) {
			Map<Boolean, List<WrapperType>> map = (Map<Boolean, List<WrapperType>>)input;
			List<WrapperType> list = map.get(Boolean.TRUE);
			if (list != null) {
				for (WrapperType example : list) {
					if (example.getElement() != null && example.getElement() instanceof ExampleType) {
						ExampleType ex = (ExampleType)example.getElement();
						if (ex.getId().equals(id)) {
							return ex;
						}					
					}				
				}
			} else {
				return null;
			}
		}
		return null;
	}

	/**
	 * Exposed so callers can add actions to the ADD_ONS group.
	 */
	public ToolBarManager getToolBarManager()
	{
		return toolBarManager;
	}

	@Override
	public void addSelectionChangedListener(ISelectionChangedListener listener)
	{
		
	}

	@Override
	public ISelection getSelection()
	{
		return null;
	}

	@Override
	public void removeSelectionChangedListener(ISelectionChangedListener listener)
	{
		
	}

	@Override
	public void setSelection(ISelection selection)
	{
		
	}

	/**
	 * Focus goes to the filter box when there is one.
	 */
	@Override
	public boolean setFocus() 
	{
		if (filterText != null) {
			return filterText.setFocus();
		}
		return super.setFocus();
	}

	/**
	 * Derives checkbox state from the model: categories are checked when partly or fully checked
	 * and gray when partly, wrappers when their element is in `elements`, and template files when
	 * they are in templateFilesWrappers.
	 */
	private ICheckStateProvider checkstateProvider = new ICheckStateProvider() {

		@Override
		public boolean isGrayed(Object element) {
			// Gray only for partial selection; full, none and empty categories are not gray.
			if (element instanceof Category) {
				int result = checkCategorySelected((Category) element);
				if (result == CHECKED_SOME) {
					return true;
				}
				return false;
			}
			return false;
		}

		@Override
		public boolean isChecked(Object element) {
			// Each query recomputes the category's state by walking its whole subtree.
			if (element instanceof Category) {
				int result = checkCategorySelected((Category) element);
				if (result == CHECKED_SOME || result == CHECKED_ALL) {
					return true;
				}
				return false;
			} else if (element instanceof WrapperType) {
				// Wrappers are judged by their element, so wrappers of the same component share
				// one state.
				boolean result = elements.contains((((WrapperType) element).getElement()));
				// Reading the state also drives the decoration: it is shown while the last
				// user-unchecked row is still checked, and hidden and reset once that row reads as
				// unchecked.
				if (element.equals(userSelected) && result == true) {
					dec.show();
					dec.showHoverText(DECORATOR_TEXT);				
				}
				else if (element.equals(userSelected) && result == false) {
					userSelected = null;
					dec.hide();
					dec.hideHover();
				}
				return result;
			} else if (element instanceof TemplateFileType) {
				return templateFilesWrappers.contains(element);
			}
			return false;
		}
	};

	public Section getSection() {
		return section;
	}
	
	public Composite getSectionClient(){
		return sectionClient;
	}
	
	/**
	 * Sets check status of an element contained in the viewer input.
	 * 
	 * @param element
	 * @param checked
	 * @param updateLabels
	 */
	public void setChecked(WrapperType element, boolean checked, boolean updateLabels) {
		// Nothing happens until setInput has set the input.
		if (fViewer.getInput() == null){
			return;	
		};
		// Only wrappers equal to one in the input can be checked.
		boolean canCheck = false;
		Map<Boolean, List<WrapperType>> input = (Map<Boolean, List<WrapperType>>) fViewer.getInput();
		for (Map.Entry<Boolean, List<WrapperType>> entry : input.entrySet()) {
			List<WrapperType> value = entry.getValue();
			if (value.contains(element)) {
				canCheck = true;
				break;
			}
		}
		if (!canCheck) return;
		
		// Items with a category path first get a throwaway category tree, so the wrapper has a
		// category set for checkParent and expandElement; both branches then check the element.
		if (getCategory(element) == null){
			checkElement(element, checked);
		} else {
			List<WrapperType> items = new ArrayList<WrapperType>();
			items.add(element);
			Category root = createRootCategory();
			List<Category> categories = buildCategories(root, items);
			addCategoryItem(categories, items, Boolean.FALSE, root);
			checkElement(element, checked);
		}
		// Checked elements are expanded together with their categories.
		expandElement(element, checked);
		if( fViewer != null) {
			fViewer.refresh( updateLabels );
		}
	}
	
	/**
	 * Expand category of checked element recursively
	 * 
	 * @param element
	 * @param checked
	 */
	protected void expandElement(Object element, boolean checked) {
		
		// Only expands; unchecking never collapses anything.
		if (checked == false) {
			return;
		}
		
		// A wrapper expands only while its element is checked, and then every category above it.
		if (element instanceof WrapperType) {
			WrapperType wrapper = (WrapperType)element;
			if (elements.contains(wrapper.getElement())) {
				fViewer.setExpandedState(wrapper, true);
				if (wrapper.getCategory() != null) {
					Category parent = wrapper.getCategory();
					expandElement(parent, checked);
				}
			}
		}
		else if (element instanceof Category) {
			// Expands the category and every ancestor up to the root.
			Category parent = (Category) element;
			while (parent != null) {
				fViewer.setExpandedState(parent, true);
				parent = parent.getParent();
			}			
		}
	}
	
	/**
	 * Re-expands previously expanded paths while refreshing.
	 */
	public void refresh() {
		if( fViewer != null) {
			refreshViewer();
		}
	}
	
	/**
	 * Plain refresh; updateLabels also updates labels of existing rows.
	 */
	public void refresh(boolean updateLabels) {
		if( fViewer != null) {
			fViewer.refresh( updateLabels );
		}
	}
	
	/**
	 * Computes size of data currently shown by ui tree viewer
	 */
	public int getInputSize() {
		// Counts wrappers with an element plus, for each, what countCategory finds under the child
		// categories of its category.
		int inputSize = 0;
		// Before setInput the input is null; the resulting exception is logged and 0 returned.
		try {
			for (List<WrapperType> item : input.values()) {
	    		for (WrapperType subItem : item) {
	    			inputSize += countCategory(subItem);
	        	}        	
			}
		} catch (Throwable e) {
			Reporter.log(e);
		}
		
		return inputSize;
	}
	
	/**
	 * Sums the counts of a category's items; a null category gives 0.
	 */
	private int countCategory(Category category) {
		int inputSize = 0;
		if (category != null) {
			for (WrapperType subItem : category.getItems()) {
    			inputSize += countCategory(subItem);
        	}
			return inputSize;
		}
		else {
			return inputSize;
		}
	}

	/**
	 * Counts 1 for a wrapper with an element, plus the counts of the child categories of its
	 * category.
	 */
	private int countCategory(WrapperType item) {
		int inputSize = 0;
		if (item == null) return inputSize;
		
		if (item.getElement() != null) {
			inputSize++;
		}
		if (item.getCategory() != null) {
			Category category = item.getCategory();
			for (Category subItem : category.getChildren()) {
    			inputSize += countCategory(subItem);
        	}
			return inputSize;
		}
		else {
			return inputSize;
		}
	}
	
	/**
	 * Collects the checked examples whose folders, as the manifest places them for the page's
	 * device and this board, do not exist on disk; an SDKException is logged and the example
	 * skipped.
	 */
	private List<ExampleType> getMissingExamples(List<? extends IdentifiableType> content) {
		List<ExampleType> missingExamples = new ArrayList<ExampleType>();		
		Map<String,Object> props = page.getProps();
		IGenericSdkDevice device = (IGenericSdkDevice)props.get("device"); //$NON-NLS-1$
		
		
		for( IdentifiableType item : content ) {
			if( item instanceof ExampleType ) {
				ExampleType example = (ExampleType)item;
				
				try {
					
					Path exampleFolder = manifest.getExampleFolder(example, device.getId(), (board != null) ? board.getId() : null);
					if( !exampleFolder.toFile().exists() ) {
						missingExamples.add(example);
					}
				} catch (SDKException e) {
					Reporter.log(e);
				}
			}
		}
		
		return missingExamples;
	}

	/**
	 * Checks out missing example folders from the examples repository; it runs inside the progress
	 * dialog on a forked thread, and the dialog reports its exceptions to the check listener.
	 */
	private class CloneExamplesJob implements IRunnableWithProgress {

		private List<ExampleType> examples = null;

		public CloneExamplesJob(List<ExampleType> examples) {
			this.examples = examples;
		}

		@Override
		public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
			// Does nothing unless the manifest's provider is a git provider and examples were
			// given.
			SDKManifestProvider provider = manifest.getProvider();
			if( SDKGitRepoProvider.isSdkGitProvider(manifest.getProvider()) && examples != null ) {
				
				try {
					Map<String,Object> props = page.getProps();
					// The progress is split into one unit per example.
					SubMonitor subMonitor = SubMonitor.convert(monitor, examples.size());
					IGenericSdkDevice device = (IGenericSdkDevice)props.get("device"); //$NON-NLS-1$
					
					for( ExampleType example : examples ) {
						
						// Cancelling between examples throws InterruptedException, which the check
						// listener turns into unchecking the still-missing examples.
						if (monitor.isCanceled()) throw new InterruptedException();
						
						// Compose examples info message and update progress monitor
						String taskMsg = Messages.IdentifiableViewer_25; 
						subMonitor.setTaskName(NLS.bind(taskMsg, example.getName()));
						subMonitor.worked(1);			
						
						Path exampleFolder = manifest.getExampleFolder(example, device.getId(), (board != null) ? board.getId() : null);
						if( !exampleFolder.toFile().exists() ) {
							// The repository path is the provider location plus "examples"; the
							// example's path inside it is what gets checked out.
							Path examplesRepoPath = Paths.get(provider.getLocation().toString(), "examples"); //$NON-NLS-1$
							Path examplePath = examplesRepoPath.relativize(exampleFolder);
							// The revision comes from the west project named "mcux-sdk-examples";
							// if there is none, an exception with a message is thrown and reported
							// as a warning.
							List<WestProject> westProjects = SDKGitRepoProvider.westList(provider.getLocation().toString());
							WestProject examplesRepoProject = westProjects.stream()
								.filter( project -> project.name().equals("mcux-sdk-examples")) //$NON-NLS-1$
								.findFirst().orElse(null);

							if (examplesRepoProject == null) {
								String repoNotFoundErrorMessage =
									NLS.bind(com.ralvelor.mcuxpresso.core.datamodels.Messages.SDKGitRepoProvider_4,
									"mcux-sdk-examples"); //$NON-NLS-1$
								throw new Exception(repoNotFoundErrorMessage);
							}
							String examplesRevision = examplesRepoProject.revision();

							// Backslashes become forward slashes for git: "a\b" becomes "a/b".
							String exampleGitPath = examplePath.toString().replaceAll("\\\\", "/"); //$NON-NLS-1$ //$NON-NLS-2$
							SDKGitRepoProvider.gitCheckout(examplesRepoPath, exampleGitPath, examplesRevision);
							// If the folder is still missing after checkout, the path is only
							// logged and the loop goes on.
							if( !exampleFolder.toFile().exists() ) { 
								Reporter.log(NLS.bind(Messages.IdentifiableViewer_26, exampleGitPath));
							}
							else { // After successful clone
								// Update example for adds before filling options
								if( example.getExternal() != null) {
									// External examples are resolved again before their sources
									// are read.
									example = SDKManifestProvider.useExternalExample(manifest, device.getId(),
										(board != null) ? board.getId() : null, example);
								}

								// Get common example base path (for project root)
								String prependPath = null;
								// The normalized example folder relative to the repository is the
								// prefix for source paths that leave the folder.
								List<ExampleSourceType> sources = example.getSource();
								if( null != sources ) {
									prependPath = examplesRepoPath.relativize(exampleFolder.normalize()).toString();
									// Run checkout for sources outside of the example folder
									for( ExampleSourceType entry : sources ) {
										// Only sources whose path contains ".." lie outside the
										// example folder and need their own checkout, file by
										// file.
										if( entry.getPath().contains("..")) { //$NON-NLS-1$
											for( FileType sourceFile : entry.getFiles() ) {
												String filePath = Paths.get(entry.getPath(), sourceFile.getMask()).toString();
												String sourceFileAbsolutePath =
													ManifestMerger.concatenatePath(exampleFolder.toString(), filePath);
												
												// Each file is checked out only if it is missing,
												// using the prefix plus the source-relative path.
												if( !Paths.get(sourceFileAbsolutePath).toFile().exists() ) {
													String sourceFilePath =
														ManifestMerger.concatenatePath(prependPath, filePath);
													SDKGitRepoProvider.gitCheckout(examplesRepoPath, sourceFilePath, examplesRevision);
												}
											}
										}
									}
								}
								
							}
						}					
					}
				} catch (InterruptedException e) {
					// Cancellation is passed on unchanged so the dialog reports it as an
					// interrupt.
					throw e;
				}  catch (Exception e) {
					// Any other failure is wrapped so the caller can show its cause.
					throw new InvocationTargetException(e);
				}
			}
			// The monitor is marked done even when the provider is not git.
			monitor.done();
		}
	}
	
}
