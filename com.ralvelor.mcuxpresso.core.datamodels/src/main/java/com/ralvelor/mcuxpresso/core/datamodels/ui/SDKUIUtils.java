/*
 * Provides the dialogs and prompts used while adding or removing SDK components: an
 * overwrite/skip/compare question, a delete/skip/compare question, a Yes/No confirmation with a
 * tree of component sources and files, a chooser for chip-compatible SDK manifests, and a compare
 * dialog. Each public prompt first reads a flag from the plugin preference store. When that flag
 * is true, the prompt returns the stored answer without showing anything. Otherwise it runs the
 * dialog synchronously on the display thread and carries the return code and toggle state out
 * through one-element arrays. It then maps button IDs to a policy and saves the flag and policy
 * only when the user ticked the toggle. Two helpers fold component types into the labels of
 * AVAILABLE_TYPES, using the others list, to build UI text.
 */
package com.ralvelor.mcuxpresso.core.datamodels.ui;

import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.core.datamodels.Messages;
import com.ralvelor.mcuxpresso.core.datamodels.TemplateFileType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ComponentType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ComponentTypeEnum;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.FileType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.IdentifiableType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.SourceType;
import com.ralvelor.mcuxpresso.core.datamodels.providers.ISDKManifest;
import com.ralvelor.mcuxpresso.core.datamodels.providers.SDKDataDrivenPaths;
import com.ralvelor.mcuxpresso.core.datamodels.providers.SDKManifestProvider;
import com.ralvelor.mcuxpresso.datamodels.generic.Activator;
import com.ralvelor.mcuxpresso.datamodels.generic.ComponentHandlingPolicyEnums;
import com.ralvelor.mcuxpresso.datamodels.generic.IPreferenceConstants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.stream.Collectors;

import org.eclipse.compare.CompareEditorInput;
import org.eclipse.compare.internal.CompareDialog;
import org.eclipse.compare.internal.CompareUIPlugin;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.Assert;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.MessageDialogWithToggle;
import org.eclipse.jface.layout.TreeColumnLayout;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.jface.viewers.ColumnViewerToolTipSupport;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.TreeViewerColumn;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerCell;
import org.eclipse.jface.window.ToolTip;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.PlatformUI;

/**
 * MCUXpresso SDK related UI utils.
 */
public class SDKUIUtils {

	public static final String WIZARD_ID_NPW = "com.ralvelor.mcuxpresso.datamodels.wizards.SDKWizard"; //$NON-NLS-1$
	public static final String WIZARD_ID_IMPORTEXAMPLES = "com.ralvelor.mcuxpresso.datamodels.wizards.SDKImportWizard"; //$NON-NLS-1$

	// Action Ids
	public static final int ID_OVERWRITE = 0;
	/**
	 * Button labels double as lookup keys: CompareDialogQuestion maps each label text back to its
	 * ID, so the label's text decides which code the dialog returns.
	 */
	public static final String LABEL_OVERWRITE = ComponentHandlingPolicyEnums.OVERWRITE.value();
	public static final int ID_SKIP = 1;
	public static final String LABEL_SKIP = ComponentHandlingPolicyEnums.SKIP.value();
	public static final int ID_COMPARE = 2;
	public static final String LABEL_COMPARE = ComponentHandlingPolicyEnums.COMPARE.value();
	// Delete Action Ids
	public static final int ID_DELETE = 0;
	/**
	 * ID_DELETE shares the value 0 with ID_OVERWRITE; each dialog built here uses only one of the
	 * two labels, so openDeletePrompt reads 0 as delete and openOverwritePrompt reads 0 as
	 * overwrite.
	 */
	public static final String LABEL_DELETE = ComponentHandlingPolicyEnums.DELETE.value();

	/**
	 * Insertion-ordered map from the component types shown in the UI to their display labels.
	 * Types without a key here must first be folded into CMSIS_INCLUDE or OTHER, as
	 * addUnsatisfiedDependencies and getComponentTypeUI do, or the lookup yields null.
	 */
	public final static Map<ComponentTypeEnum, String> AVAILABLE_TYPES = new LinkedHashMap<>() {
		private static final long serialVersionUID = 9200610960357481540L;

		{
			put(ComponentTypeEnum.OS, Messages.ComponentsDialog_0);
			put(ComponentTypeEnum.DRIVER, Messages.ComponentsDialog_1);
			put(ComponentTypeEnum.CMSIS_DRIVER, Messages.ComponentsDialog_2);
			put(ComponentTypeEnum.CMSIS_INCLUDE, Messages.ComponentsDialog_3);
			put(ComponentTypeEnum.UTILITIES, Messages.ComponentsDialog_4);
			put(ComponentTypeEnum.MIDDLEWARE, Messages.ComponentsDialog_5);
			put(ComponentTypeEnum.BOARD_COMPONENT, Messages.ComponentsDialog_6);
			put(ComponentTypeEnum.ABSTRACTION_LAYER, Messages.ComponentsDialog_7);
			put(ComponentTypeEnum.SOFTWARE_COMPONENT, Messages.ComponentsDialog_8);
			put(ComponentTypeEnum.PROJECT_TEMPLATE, Messages.ComponentsDialog_9);
			put(ComponentTypeEnum.OTHER, Messages.ComponentsDialog_10);
		}
	};

	/**
	 * Maps each label of AVAILABLE_TYPES to a position 0 to 10, in the same order as that map;
	 * because it is keyed by label text, two labels with equal text would share one entry.
	 */
	public final static Map<String, Integer> fViewsIndexes = new HashMap<>() {
		private static final long serialVersionUID = 1720713103926898220L;
		{
			put(Messages.ComponentsDialog_0, Integer.valueOf(0)); // OS
			put(Messages.ComponentsDialog_1, Integer.valueOf(1)); // DRIVERS
			put(Messages.ComponentsDialog_2, Integer.valueOf(2)); // CMSIS
			put(Messages.ComponentsDialog_3, Integer.valueOf(3)); // CMSIS
			put(Messages.ComponentsDialog_4, Integer.valueOf(4)); // UTILS
			put(Messages.ComponentsDialog_5, Integer.valueOf(5)); // MIDDLEWARE
			put(Messages.ComponentsDialog_6, Integer.valueOf(6)); // BOARD
			put(Messages.ComponentsDialog_7, Integer.valueOf(7)); // AL
			put(Messages.ComponentsDialog_8, Integer.valueOf(8)); // SC
			put(Messages.ComponentsDialog_9, Integer.valueOf(9)); // TEMPLATES
			put(Messages.ComponentsDialog_10, Integer.valueOf(10)); // OTHER
		}
	};

	/**
	 * Types with no key of their own in AVAILABLE_TYPES, which are therefore shown under the OTHER
	 * label; OTHER is listed too, so folding it changes nothing.
	 */
	public final static List<ComponentTypeEnum> others = List.of(ComponentTypeEnum.HAL, ComponentTypeEnum.TOOLS, ComponentTypeEnum.LINKER, ComponentTypeEnum.EULA,
			ComponentTypeEnum.DEBUGGER, ComponentTypeEnum.DOCUMENTATION, ComponentTypeEnum.TEMPLATE, ComponentTypeEnum.STARTUP, ComponentTypeEnum.SCR, ComponentTypeEnum.OTHER);
	/**
	 * Set lazily by the first dependency cell that is painted; it is a system color, so nothing
	 * here disposes it.
	 */
	private static Color DEPENDENCY_COLOR = null;

	/**
	 * Message dialog with a combo for selecting a manifest and a toggle button for making it persistent.
	 */
	public static class ManifestSelectionDialog extends MessageDialog {

		/**
		 * Pairs a manifest with its combo text, so the combo shows id and version while the dialog
		 * keeps the manifest object at the same list index.
		 */
		static class SDKWrapper {
			private ISDKManifest manifest;

			public SDKWrapper(ISDKManifest manifest) {
				this.manifest = manifest;
			}

			public ISDKManifest getManifest() {
				return manifest;
			}

			@Override
			public String toString() {
				// For example, a manifest with id "abc" and version "2.1" shows as "abc [2.1]".
				return manifest.getId() + " [" + manifest.getManifestVersion(false) + "]"; //$NON-NLS-1$ //$NON-NLS-2$
			}

			/**
			 * Wraps the manifests in list order, so index i of the result matches index i of the
			 * input; an empty list gives an empty list.
			 */
			public static List<SDKWrapper> get(List<ISDKManifest> list) {
				List<SDKWrapper> items = new ArrayList<>();
				for (ISDKManifest item : list) {
					items.add(new SDKWrapper(item));
				}
				return items;
			}
		}

		/** selected SDK */
		SDKWrapper selection = null;
		/** chip compatible SDKs */
		List<SDKWrapper> manifests = new ArrayList<>();
		/** state of toggle */
		boolean isReset = true;

		/**
		 * Initialize the dialog.
		 *
		 * @param parentShell
		 *            parent shell
		 * @param dialogTitle
		 *            dialog title
		 * @param message
		 *            dialog message
		 * @param chip
		 *            ID of the chip for which the manifests will be filtered
		 */
		public ManifestSelectionDialog(Shell parentShell, String dialogTitle, String message, String chip) {
			// OK comes first and is the default button; its return code 0 is what
			// openManifestSelectionPrompt checks for confirmation.
			super(parentShell, dialogTitle, null, message, MessageDialog.WARNING,
					new String[] { "OK", "Cancel" }, 0); //$NON-NLS-1$ //$NON-NLS-2$
			// OR-ing SWT.NONE, which is zero, leaves the inherited shell style as it is.
			setShellStyle(getShellStyle() | SWT.NONE);
			// The list is filled in the constructor so it is ready when createCustomArea fills the
			// combo and when createButtonsForButtonBar checks the selection.
			manifests = buildManifests(chip);

		}

		private List<SDKWrapper> buildManifests(String chip) {
			return SDKWrapper.get(SDKManifestProvider.getChipCompatibleSDKs(chip));
		}

		/**
		 * Adds a two-column row holding the manifest combo and the persistence checkbox, then
		 * returns the base class's custom area.
		 */
		@Override
		protected Control createCustomArea(Composite parent) {
			Composite composite = new Composite(parent, SWT.NONE);
			composite.setLayout(new GridLayout(2, false));
			composite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
			Combo combo = new Combo(composite, SWT.READ_ONLY);
			List<String> items = new ArrayList<>();
			for (SDKWrapper item : manifests) {
				items.add(item.toString());
			}

			combo.setItems(items.toArray(new String[items.size()]));
			combo.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
			combo.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					// Combo items were built from manifests in the same order, so the combo index
					// selects the matching wrapper.
					selection = manifests.get(combo.getSelectionIndex());
				}
			});
			// Preselects the first manifest so that OK without touching the combo still yields a
			// result; with no manifests, selection stays null.
			if (!items.isEmpty()) {
				combo.select(0);
				selection = manifests.get(0);
			}

			Button button = new Button(composite, SWT.CHECK);
			button.setText("Make SDK persistent"); //$NON-NLS-1$
			// The checkbox starts checked because isReset starts true; isReset follows every click
			// and is read back by openManifestSelectionPrompt.
			button.setSelection(isReset);
			button.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					isReset = button.getSelection();
				}
			});

			return super.createCustomArea(parent);
		}

		// The buttons are made after the custom area, so OK is switched off here.
		@Override
		protected void createButtonsForButtonBar(Composite parent) {
			// super must run first, because getButton returns the OK button only after it has been
			// created.
			super.createButtonsForButtonBar(parent);
			// No SDKs, switch off OK.
			getButton(IDialogConstants.OK_ID).setEnabled(selection != null);
		}

		/**
		 * @return the selected SDK manifest.
		 */
		public ISDKManifest getResult() {
			// Only meaningful after OK, which is enabled only when a selection exists.
			return selection.getManifest();
		}

		public boolean isReset() {
			return isReset;
		}
	}

	/**
	 * Question dialog with a remember toggle whose buttons return the fixed ID_ constants instead
	 * of their positions, so callers can switch on the return code whatever the button order.
	 */
	public static class CompareDialogQuestion extends MessageDialogWithToggle {
		public CompareDialogQuestion(Shell parentShell, String dialogTitle, String message,
				String toggleMessage, boolean toggleState,
				IPreferenceStore store, String key, String[] labels, int defSelection) {

			// The preference store and key are handed to MessageDialogWithToggle together with the
			// caller's toggle state.
			super(parentShell, dialogTitle, null, message, QUESTION_WITH_CANCEL, labels, defSelection, toggleMessage, toggleState);
			setShellStyle(getShellStyle() | SWT.NONE);
			setPrefStore(store);
			setPrefKey(key);

		}

		@Override
		protected void createButtonsForButtonBar(Composite parent) {

			// Display the buttons in the specified order
			String[] labels = getButtonLabels();
			Button[] btns = new Button[labels.length];
			int defIndex = getDefaultButtonIndex();

			// Labels that are not recognized get IDs from 256 upward, with the counter advancing
			// only when one is used, so they stay clear of the ID_ constants 0 to 2 and of each
			// other.
			int suggestedId = 256;

			for (int i = 0; i < labels.length; i++) {
				String label = labels[i];
				// Example: labels {Overwrite, Skip, Compare} give IDs 0, 1 and 2; an unknown
				// fourth label would get 256, and a fifth would get 257.
				int id = mapButtonLabelToButtonID(label, suggestedId);
				if (id == suggestedId) {
					++suggestedId;
				}
				// The default button is chosen by position in the label array, not by ID.
				Button button = createButton(parent, id, label, defIndex == i);
				btns[i] = button;
			}

			// Registers the buttons with MessageDialog so its own lookups by button index find
			// them.
			setButtons(btns);
		}

		/**
		 * Returns an identifier for the button with the given label.
		 * If the label is not recognized, the default identifier is returned.
		 *
		 */
		private int mapButtonLabelToButtonID(String buttonLabel, int defaultId) {
			// Map labels to button identifiers ...
			if (LABEL_DELETE.equals(buttonLabel)) {
				// LABEL_DELETE is tested first; it and LABEL_OVERWRITE both yield 0.
				return ID_DELETE;
			} else if (LABEL_OVERWRITE.equals(buttonLabel)) {
				return ID_OVERWRITE;
			} else if (LABEL_SKIP.equals(buttonLabel)) {
				return ID_SKIP;
			} else if (LABEL_COMPARE.equals(buttonLabel)) {
				return ID_COMPARE;
			}
			// Any other label, including the standard JFace labels, falls back to the caller's
			// next free ID.
			return defaultId;
		}
	}

	/**
	 * Yes/No confirmation with a remember toggle, an optional second checkbox and a three-column
	 * tree of components, their sources and their files; components that others in the map depend
	 * on, and the sources and files that belong to them, are drawn grey and italic.
	 */
	public static class ConfirmDialog extends MessageDialogWithToggle {

		/**
		 * Minimum and preferred height of the tree area, in pixels.
		 */
		private static final int DIALOG_DEFAULT_HEIGHT = 400;
		/**
		 * Maps each component to the sources it contributes; this map is also the tree input and
		 * the basis of the dependency checks.
		 */
		private Map<ComponentType, List<SourceType>> componentsAndSourcesMap;
		private ISDKManifest manifest;

		/**
		 * Three-level tree: components with a non-empty source list at the root, then the sources
		 * that yield at least one file, then those files. Parents are not tracked, so getParent
		 * returns null.
		 */
		private static class TreeDetailsContentProvider implements ITreeContentProvider {

			private Map<ComponentType, List<SourceType>> map;
			private List<TemplateFileType> templateFiles;

			public TreeDetailsContentProvider(List<TemplateFileType> templateFiles) {
				this.templateFiles = templateFiles;
			}

			@Override
			public void dispose() {

			}

			@Override
			public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {

			}

			@Override
			public Object getParent(Object element) {
				return null;
			}

			@Override
			public Object[] getElements(Object inputElement) {
				// The map is cached here because getChildren later looks up a component's sources
				// in it; getChildren therefore relies on getElements having run first for the same
				// input.
				Assert.isTrue(inputElement instanceof Map);

				map = (Map<ComponentType, List<SourceType>>) inputElement;
				List<Object> children = new ArrayList<>();
				for (Entry<ComponentType, List<SourceType>> entry : map.entrySet()) {
					// Components with an empty source list are left out, but a component whose
					// sources all yield no files still appears, without children.
					if (!entry.getValue().isEmpty()) {
						children.add(entry.getKey());
					}
				}

				return children.toArray();
			}

			@Override
			public Object[] getChildren(Object parentElement) {
				List<Object> children = new ArrayList<>();
				getChildren(parentElement, children);
				return children.toArray();
			}

			@Override
			public boolean hasChildren(Object element) {
				// Builds the full child list on every call, including the template filtering, just
				// to test whether it is empty.
				List<Object> children = new ArrayList<>();
				getChildren(element, children);
				return !children.isEmpty();
			}

			private void getChildren(Object element, List<Object> children) {
				if (element instanceof ComponentType) {
					// only sources that contribute at least one file
					List<SourceType> sources = map.get(element);
					// A template source counts only if templateFiles holds entries for it; a
					// non-template source counts only if its own file list is non-empty.
					List<SourceType> realSources = sources.stream().filter(source -> !getSourceFiles(source, templateFiles).isEmpty()).collect(Collectors.toList());
					children.addAll(realSources);
				} else if (element instanceof SourceType) {
					SourceType entry = (SourceType) element;
					children.addAll(getSourceFiles(entry, templateFiles));
				}
			}
		}

		/**
		 * One instance is made per column; the column index given at construction selects the text
		 * and image that update paints. The instance keeps the fonts it creates so dispose can
		 * release them. As an inner class it reads the dialog's manifest and maps.
		 */
		private class SDKLabelProvider extends ColumnLabelProvider {
			private final com.ralvelor.mcuxpresso.core.datamodels.Activator activator = com.ralvelor.mcuxpresso.core.datamodels.Activator.getDefault();
			private final Image IMG_COMPONENT = activator.getImage("img.view.sdk.component"); //$NON-NLS-1$
			private final Image IMG_MASK = activator.getImage("img.examples.mask"); //$NON-NLS-1$

			private int column;
			private List<Font> fontsCreated = new ArrayList<>();

			public SDKLabelProvider(int column) {
				this.column = column;
			}

			/**
			 * Only column 0 carries an icon, chosen by element kind: component, mask, or the
			 * workbench file image.
			 */
			public Image getColumnImage(Object element, int columnIndex) {
				if (element instanceof ComponentType) {
					if (columnIndex == 0) {
						return IMG_COMPONENT;
					}
				} else if (element instanceof SourceType) {
					if (columnIndex == 0) {
						return IMG_MASK;
					}
				} else if (element instanceof FileType) {
					if (columnIndex == 0) {
						return PlatformUI.getWorkbench().getSharedImages().getImage(ISharedImages.IMG_OBJ_FILE);
					}
				}
				return null;
			}

			/**
			 * Element kinds are tested in the order SourceType, FileType, IdentifiableType; an
			 * element moves on to the later tests when the earlier switch has no case for the
			 * column, and a null result leaves the cell without text.
			 */
			public String getColumnText(Object element, int columnIndex) {
				if (element instanceof SourceType) {
					SourceType item = (SourceType) element;
					ComponentType component = getComponentType(item);

					switch (columnIndex) {
						case 0:
							// With data-driven paths and a known owning component, source and
							// destination paths come from SDKDataDrivenPaths; otherwise they are
							// the raw path and target path of the source.
							if (manifest.hasDataDrivenPaths() && (component != null)) {
								return SDKDataDrivenPaths.getSourceTypeSrcPath(component, item);
							} else {
								return item.getPath();
							}
						case 1:
							if (manifest.hasDataDrivenPaths() && (component != null)) {
								return SDKDataDrivenPaths.getSourceTypeDestPath(component, item);
							} else {
								return item.getTargetPath();
							}
						case 2:
							return item.getType().toString(); // NONNLS
						default:
					}
				}
				if (element instanceof FileType) {
					FileType fileType = (FileType) element;
					switch (columnIndex) {
						case 0:
							return fileType.getMask();
						default:
					}
				}
				if (element instanceof IdentifiableType) {
					IdentifiableType identifiable = (IdentifiableType) element;
					switch (columnIndex) {
						case 0:
							return identifiable.getName();
						case 1:
							if (identifiable instanceof ComponentType) {
								// Column 1 shows folder text only for components; other
								// identifiables break out and get null.
								return SDKManifestProvider.adaptFolders((ComponentType) identifiable);
							}
							break;
						case 2:
							return identifiable.getVersion();
						default:
					}
				}

				return null;
			}

			@Override
			public void dispose() {
				// Fonts made in update belong to this provider and must be disposed here, or they
				// would stay allocated after the dialog closes.
				fontsCreated.forEach(font -> font.dispose());
				fontsCreated.clear();
				super.dispose();
			}

			@Override
			public void update(ViewerCell cell) {
				Object element = cell.getElement();
				String text = getColumnText(element, column);
				Image image = getColumnImage(element, column);
				// A null text or image leaves the cell's existing value in place.
				if (text != null) {
					cell.setText(text);
				}
				if (image != null) {
					cell.setImage(image);
				}
				// change font for dependencies.
				if (isDependency(element)) {
					// Styling applies only to cells that have text. It copies the first FontData
					// of the cell's current font, makes it italic and creates a new font. That
					// font is recorded for disposal, so each update of a dependency cell adds one
					// more font to the list.
					if (text != null) {
						if (DEPENDENCY_COLOR == null) {
							DEPENDENCY_COLOR = Display.getDefault().getSystemColor(SWT.COLOR_GRAY);
						}
						Font font = cell.getFont();
						FontData fontData = font.getFontData()[0];
						fontData.setStyle(SWT.ITALIC);
						Font updatedFont = new Font(Display.getDefault(), fontData);
						fontsCreated.add(updatedFont);
						cell.setFont(updatedFont);
						cell.setForeground(DEPENDENCY_COLOR);
					}
				}

			}

		}

		/**
		 * Simple dialog to make confirmation of given action with possibility of mute.
		 * 
		 * @param manifest
		 *            SDK manifest
		 * @param parentShell
		 *            shell
		 * @param dialogTitle
		 *            title
		 * @param message
		 *            main confirmation message
		 * @param toggleMessage
		 *            mute question
		 * @param toggleState
		 *            mute state
		 * @param store
		 *            pref store
		 * @param secondToggleMessage
		 * @param secondToggleState
		 * @param key
		 *            pref key
		 * @param templateFiles
		 * @param map
		 */
		public ConfirmDialog(ISDKManifest manifest, Shell parentShell, String dialogTitle, String message, String toggleMessage, boolean toggleState,
				IPreferenceStore store, String secondToggleMessage, boolean secondToggleState, String key, Map<ComponentType, List<SourceType>> map,
				List<TemplateFileType> templateFiles) {
			// Yes is index 0 and the default button.
			super(parentShell, dialogTitle, null, message, MessageDialog.QUESTION,
					new String[] { IDialogConstants.YES_LABEL, IDialogConstants.NO_LABEL }, 0, toggleMessage, toggleState);
			// Field initializers below run after super returns, so componentDependenciesMap
			// already exists here; templateFiles replaces its empty default with the caller's
			// list, which may be null.
			this.manifest = manifest;
			this.secondToggleMessage = secondToggleMessage;
			this.secondToggleState = secondToggleState;
			this.secondToggleButton = null;
			setShellStyle(getShellStyle() | SWT.NONE);
			setPrefStore(store);
			setPrefKey(key);
			this.templateFiles = templateFiles;
			componentsAndSourcesMap = map;
			// For each listed component, stores whatever getDependencies leaves in a fresh list; a
			// component found in any of these lists is later drawn as a dependency. A failing
			// lookup is logged, and that component gets no entry.
			if (componentsAndSourcesMap != null) {
				componentsAndSourcesMap.keySet().forEach(component -> {
					try {
						List<ComponentType> dependencies = new ArrayList<>();
						manifest.getDependencies(component, dependencies, null, null);
						componentDependenciesMap.put(component, dependencies);
					} catch (Exception e) {
						Reporter.log(e);
					}
				});
			}
		}

		/**
		 * Returns false when there is no map, and for any element that is not a component, source
		 * or file.
		 */
		private boolean isDependency(Object element) {
			if (componentsAndSourcesMap != null) {
				if (element instanceof ComponentType) {
					return isComponentDependency((ComponentType) element);
				} else if (element instanceof SourceType) {
					return isSourceDependency((SourceType) element);
				} else if (element instanceof FileType) {
					return isFileDependency((FileType) element);
				}
			}
			return false;
		}

		private boolean isFileDependency(FileType element) {
			// Answers for the first component whose sources list this file; other components that
			// also list it are not consulted.
			for (Entry<ComponentType, List<SourceType>> entry : componentsAndSourcesMap.entrySet()) {
				ComponentType key = entry.getKey();
				List<SourceType> list = entry.getValue();
				for (SourceType source : list) {
					if (source.getFiles().contains(element)) {
						return isComponentDependency(key);
					}
				}
			}
			return false;
		}

		private boolean isSourceDependency(SourceType element) {
			// Answers for the first component whose list contains this source.
			for (Entry<ComponentType, List<SourceType>> entry : componentsAndSourcesMap.entrySet()) {
				List<SourceType> list = entry.getValue();
				if (list.contains(element)) {
					return isComponentDependency(entry.getKey());
				}
			}
			return false;
		}

		private boolean isComponentDependency(ComponentType element) {
			// True if any component in the map lists this one among its dependencies. Example:
			// with A and B in the map and A depending on B, B is drawn grey, while A stays normal
			// unless something depends on A.
			return componentDependenciesMap.values().stream().anyMatch(list -> list.contains(element));
		}

		private Map<ComponentType, List<ComponentType>> componentDependenciesMap = new HashMap<>();
		private List<TemplateFileType> templateFiles = new ArrayList<>();
		private String secondToggleMessage;
		private boolean secondToggleState;
		private Button secondToggleButton;

		/**
		 * Returns the state of the second toggle button.
		 *
		 * @return the secondToggleState
		 */
		public boolean getSecondToggleState() {
			return secondToggleState;
		}

		private ComponentType getComponentType(SourceType element) {
			// Returns the first component whose list holds an equal source, or null, which makes
			// getColumnText fall back to the raw paths.
			for (Entry<ComponentType, List<SourceType>> entry : componentsAndSourcesMap.entrySet()) {
				ComponentType key = entry.getKey();
				List<SourceType> list = entry.getValue();
				for(SourceType source : list) {
					if(source.equals(element)) {
						return key;
					}
				}
			}
			return null;
		}

		/**
		 * Template sources take the files of templateFiles entries whose source equals this one;
		 * other sources use their own file list. A template source with null or empty
		 * templateFiles yields an empty list, since neither branch applies. A null isTemplate
		 * counts as not a template.
		 */
		private static List<FileType> getSourceFiles(SourceType source, List<TemplateFileType> templateFiles) {
			List<FileType> sourceFiles = new ArrayList<>();
			// template source
			if ((source.isTemplate() != null) && source.isTemplate() && (templateFiles != null) && (!templateFiles.isEmpty())) {
				List<TemplateFileType> templateFilesForSource = templateFiles.stream().filter(fileWrapper -> {
					return fileWrapper.getSource().equals(source);
				}).collect(Collectors.toList());
				for (TemplateFileType templateFile : templateFilesForSource) {
					sourceFiles.add(templateFile.getFile());
				}
				return sourceFiles;
			}

			if ((source.isTemplate() == null) || (!source.isTemplate())) {
				sourceFiles.addAll(source.getFiles());
			}
			return sourceFiles;
		}

		@Override
		protected boolean isResizable() {
			return true;
		}

		@Override
		protected Control createCustomArea(Composite parent) {
			// Column weights 60:20:15 share the width in proportion; at 950 pixels that is about
			// 600, 200 and 150.
			String[] properties = new String[] { "Component source", "Project Path(s)", "Info" }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			int[] widths = new int[] { 60, 20, 15 }; // column weights
			Composite composite = new Composite(parent, SWT.NONE);
			TreeColumnLayout treeLayout = new TreeColumnLayout();
			composite.setLayout(treeLayout);
			final GridData layout = new GridData(SWT.FILL, SWT.FILL, true, true);
			layout.minimumHeight = DIALOG_DEFAULT_HEIGHT;
			layout.heightHint = DIALOG_DEFAULT_HEIGHT;
			composite.setLayoutData(layout);

			TreeViewer detailsViewer = new TreeViewer(composite, SWT.H_SCROLL | SWT.V_SCROLL);

			// The content provider filters with the same templateFiles list this dialog holds.
			detailsViewer.setContentProvider(new TreeDetailsContentProvider(templateFiles));
			// viewer provides tooltips
			ColumnViewerToolTipSupport.enableFor(detailsViewer, ToolTip.NO_RECREATE);
			Tree tree = detailsViewer.getTree();
			tree.setHeaderVisible(true);
			tree.setLayout(new FillLayout());
			tree.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

			detailsViewer.setColumnProperties(properties);

			for (int i = 0; i < properties.length; i++) {
				String columnProperty = properties[i];
				TreeViewerColumn tvc = new TreeViewerColumn(detailsViewer, SWT.NONE);
				// Each column gets its own label provider carrying its index i.
				tvc.setLabelProvider(new SDKLabelProvider(i));
				TreeColumn column = tvc.getColumn();
				column.setText(columnProperty);
				column.setResizable(true);
				column.setMoveable(false);
				treeLayout.setColumnData(column, new ColumnWeightData(widths[i], true));
			}
			// Setting the input calls getElements, which caches the map that getChildren depends
			// on.
			detailsViewer.setInput(componentsAndSourcesMap);
			// Opens every level so all sources and files are visible when the dialog appears.
			detailsViewer.expandAll();

			// The second checkbox is created only for a non-null message and is placed in parent,
			// below the tree; its state goes to the field, so getSecondToggleState still answers
			// after the dialog has closed.
			if (secondToggleMessage != null) {
				secondToggleButton = new Button(parent, SWT.CHECK | SWT.LEFT);
				GridData gridData = new GridData(SWT.NONE);
				gridData.horizontalSpan = 2;
				secondToggleButton.setText(secondToggleMessage);
				secondToggleButton.setLayoutData(gridData);
				secondToggleButton.setFont(parent.getFont());
				secondToggleButton.setSelection(secondToggleState);
				secondToggleButton.addSelectionListener(SelectionListener.widgetSelectedAdapter(e -> {
					secondToggleState = secondToggleButton.getSelection();
				}));
			}

			return composite;
		}
	}

	/**
	 * Button index 2 makes Compare the default; the dialog is returned after open so callers can
	 * read its return code and toggle state.
	 */
	private static MessageDialogWithToggle buildDialog(Shell activeShell, String dialogTitle, String message, String toggleMessage,
			boolean openPrompt, IPreferenceStore store, String key) {
		CompareDialogQuestion dialog = new CompareDialogQuestion(activeShell, dialogTitle, message,
				toggleMessage, openPrompt, store, key, new String[] { LABEL_OVERWRITE, LABEL_SKIP, LABEL_COMPARE }, 2);
		dialog.open();
		return dialog;
	}

	private static ConfirmDialog buildConfirmDialog(ISDKManifest manifest, Shell activeShell, String dialogTitle, String message,
			String toggleMessage, boolean openPrompt, IPreferenceStore store, String secondToggleMessage, Boolean secondToggleState, String key,
			Map<ComponentType, List<SourceType>> map, List<TemplateFileType> templateFiles) {
		// A null secondToggleState would be unboxed for the constructor's boolean parameter.
		ConfirmDialog dialog = new ConfirmDialog(manifest, activeShell, dialogTitle, message,
				toggleMessage, openPrompt, store, secondToggleMessage, secondToggleState, key, map, templateFiles);
		dialog.open();
		return dialog;
	}

	private static MessageDialogWithToggle buildDeleteDialog(Shell activeShell, String dialogTitle, String message, String toggleMessage,
			boolean openPrompt, IPreferenceStore store, String key) {
		// Same layout as the overwrite question, with Delete in the place of Overwrite; Compare is
		// again the default.
		CompareDialogQuestion dialog = new CompareDialogQuestion(activeShell, dialogTitle, message,
				toggleMessage, openPrompt, store, key, new String[] { LABEL_DELETE, LABEL_SKIP, LABEL_COMPARE }, 2);
		dialog.open();
		return dialog;
	}

	private static ManifestSelectionDialog buildManifestSelectionDialog(Shell activeShell, String dialogTitle, String message,
			String chip) {
		ManifestSelectionDialog dialog = new ManifestSelectionDialog(activeShell, dialogTitle, message, chip);
		// Blocking open means the return code, selection and checkbox state are final when open
		// returns.
		dialog.setBlockOnOpen(true);
		dialog.open();
		return dialog;
	}

	/**
	 * Opens the Compare UI for the given CompareEditorInput. it opens the compare
	 * dialog only if compare is available.
	 *
	 * @param input the CompareEditorInput
	 * @return code from dialog
	 */
	public static int openCompareDialog(CompareEditorInput input) {
		CompareUIPlugin plugin = CompareUIPlugin.getDefault();
		// The array carries the return code out of the Runnable; it stays 0 when the compare
		// plugin is missing or compareResultOK rejects the input, and then no dialog is shown.
		int[] retCode = { 0 };
		if (plugin != null) {
			if (plugin.compareResultOK(input, null)) {
				Display.getDefault().syncExec(new Runnable() {
					@Override
					public void run() {
						Shell shell;
						// Uses the workbench's modal dialog shell when a workbench is running, and
						// the active shell otherwise.
						if (PlatformUI.isWorkbenchRunning()) {
							shell = PlatformUI.getWorkbench().getModalDialogShellProvider().getShell();
						} else {
							shell = Display.getDefault().getActiveShell();
						}
						CompareDialog dialog = new CompareDialog(shell, input);
						dialog.open();
						retCode[0] = dialog.getReturnCode();
					}
				});
			}
		}
		return retCode[0];
	}

	/**
	 * Opens the Overwrite prompt for replacing the given file with SDK file.
	 *
	 * @param workspaceFile
	 *            the file to replace
	 * @param sdkFile
	 *            the source file from SDK
	 * @param forceOverwrite
	 *            if true, the prompt is not shown and overwrite is assumed
	 * @param configFile
	 *            config file
	 *
	 * @return action the dialog returned
	 */
	public static ComponentHandlingPolicyEnums openOverwritePrompt(IFile workspaceFile, String sdkFile, boolean forceOverwrite,
			boolean configFile) {
		// check preferences
		IPreferenceStore store = Activator.getDefault().getPreferenceStore();
		// A true value under the ask key means a choice was remembered: the prompt is skipped and
		// the stored policy is returned.
		boolean[] toggleState = new boolean[] { store
				.getBoolean("sdk.component.overwrite.ask") }; //$NON-NLS-1$
		// forceOverwrite wins over any remembered policy.
		if (forceOverwrite) {
			return ComponentHandlingPolicyEnums.OVERWRITE;
		} else if (!toggleState[0]) {
			int[] retCode = new int[1];
			// syncExec blocks the caller until the dialog closes, and the arrays carry its results
			// back out of the lambda.
			Display.getDefault().syncExec(() -> {
				{
					String message = NLS.bind(Messages.SDKManifest_13,
							workspaceFile.getProjectRelativePath().toPortableString());
					// For configuration files the message also names the SDK file.
					if (configFile) {
						message = NLS.bind(Messages.SDKManifest_13b,
								workspaceFile.getProjectRelativePath().toPortableString(), sdkFile);
					}
					// Display.getCurrent is used inside syncExec, where the code runs on the UI
					// thread.
					MessageDialogWithToggle dialog = SDKUIUtils.buildDialog(Display.getCurrent().getActiveShell(),
							Messages.SDKManifest_15, message, IPreferenceConstants.L_SDK_COMP_POLICY_ASK,
							toggleState[0], store,
							"sdk.component.overwrite.ask"); //$NON-NLS-1$

					retCode[0] = dialog.getReturnCode();
					toggleState[0] = dialog.getToggleState();
				}
			});
			ComponentHandlingPolicyEnums policy;
			// Any code outside 0 to 2, such as a custom ID from 256 up, is treated as SKIP.
			switch (retCode[0]) {
				case ID_OVERWRITE:
					policy = ComponentHandlingPolicyEnums.OVERWRITE;
					break;
				case ID_SKIP:
					policy = ComponentHandlingPolicyEnums.SKIP;
					break;
				case ID_COMPARE:
					policy = ComponentHandlingPolicyEnums.COMPARE;
					break;
				default:
					policy = ComponentHandlingPolicyEnums.SKIP;
			}

			// save preference
			if (toggleState[0]) {
				// The flag and the policy are saved only when the user ticked the toggle, so later
				// calls return that policy without prompting.
				store.setValue("sdk.component.overwrite.ask", true); //$NON-NLS-1$
				if (policy != null) {
					store.setValue("sdk.component.overwrite.policy", policy.value()); //$NON-NLS-1$
				}
			}
			return policy;
		} else {
			// The stored string is turned back into a policy by fromValue.
			return ComponentHandlingPolicyEnums.fromValue(store.getString("sdk.component.overwrite.policy")); //$NON-NLS-1$
		}
	}

	/**
	 * Opens the Delete prompt for removing the given file.
	 *
	 * @param workspaceFile
	 *            the file to delete
	 * @param configFile
	 *            config file
	 *
	 * @return action the dialog returned
	 */
	public static ComponentHandlingPolicyEnums openDeletePrompt(IFile workspaceFile, boolean configFile) {
		// check preferences
		IPreferenceStore store = Activator.getDefault().getPreferenceStore();
		boolean[] toggleState = new boolean[] { store
				.getBoolean("sdk.component.delete.ask") }; //$NON-NLS-1$
		// Same flow as openOverwritePrompt, but with the delete keys and without a force flag.
		if (!toggleState[0]) {
			int[] retCode = new int[1];
			Display.getDefault().syncExec(() -> {

				{
					// The configuration-file variant uses its own message text, bound to the same
					// path.
					String message = NLS.bind(Messages.SDKManifest_13a,
							workspaceFile.getProjectRelativePath().toPortableString());
					if (configFile) {
						message = NLS.bind(Messages.SDKManifest_13c,
								workspaceFile.getProjectRelativePath().toPortableString());
					}
					MessageDialogWithToggle dialog = SDKUIUtils.buildDeleteDialog(Display.getCurrent().getActiveShell(),
							Messages.SDKManifest_15, message, IPreferenceConstants.L_SDK_COMP_DEL_POLICY_ASK,
							toggleState[0], store,
							"sdk.component.delete.ask"); //$NON-NLS-1$

					retCode[0] = dialog.getReturnCode();
					toggleState[0] = dialog.getToggleState();
				}
			});
			ComponentHandlingPolicyEnums policy;
			// Here 0 means DELETE; codes outside 0 to 2 again become SKIP.
			switch (retCode[0]) {
				case ID_DELETE:
					policy = ComponentHandlingPolicyEnums.DELETE;
					break;
				case ID_SKIP:
					policy = ComponentHandlingPolicyEnums.SKIP;
					break;
				case ID_COMPARE:
					policy = ComponentHandlingPolicyEnums.COMPARE;
					break;
				default:
					policy = ComponentHandlingPolicyEnums.SKIP;
			}

			// save preference
			if (toggleState[0]) {
				// Saved only when the toggle was ticked, as in openOverwritePrompt.
				store.setValue("sdk.component.delete.ask", true); //$NON-NLS-1$
				if (policy != null) {
					store.setValue("sdk.component.delete.policy", policy.value()); //$NON-NLS-1$
				}
			}
			return policy;
		} else {
			return ComponentHandlingPolicyEnums.fromValue(store.getString("sdk.component.delete.policy")); //$NON-NLS-1$
		}
	}

	/**
	 * Opens the Confirm prompt.
	 *
	 * @param message
	 *            - message to display in the prompt
	 * @param manifest
	 *            SDK manifest
	 * @param map
	 *            content for additional details
	 * @param templateFiles
	 * @return array of confirmation state and additional option state
	 */
	public static boolean[] openConfirmPrompt(String message, ISDKManifest manifest, Map<ComponentType, List<SourceType>> map,
			List<TemplateFileType> templateFiles) {
		// Without a second checkbox, the second element is false when the dialog is shown and true
		// when the answer was remembered.
		return openConfirmPrompt(message, null, manifest, map, templateFiles);
	}

	/**
	 * Opens the Confirm prompt.
	 *
	 * @param message
	 *            - message to display in the prompt
	 * @param secondToggleMessage
	 *            or <code>null</code>
	 * @param manifest
	 *            SDK manifest
	 * @param map
	 *            content for additional details
	 * @param templateFiles
	 * @return array of confirmation state and additional option state (if second message is not null)
	 */
	public static boolean[] openConfirmPrompt(String message, String secondToggleMessage, ISDKManifest manifest, Map<ComponentType, List<SourceType>> map,
			List<TemplateFileType> templateFiles) {
		// check preferences
		IPreferenceStore store = Activator.getDefault().getPreferenceStore();
		// A true value skips the dialog entirely.
		boolean[] openConfirmation = new boolean[] { store.getBoolean("sdk.component.confirm") }; //$NON-NLS-1$
		if (!openConfirmation[0]) {
			// Slot 1 stays 0 unless a second checkbox exists.
			int[] retCode = new int[2];
			Display.getDefault().syncExec(() -> {
				// The second checkbox starts ticked.
				ConfirmDialog dialog = SDKUIUtils.buildConfirmDialog(manifest, Display.getCurrent().getActiveShell(), Messages.SDKManifest_15, message,
								IPreferenceConstants.L_SDK_COMP_CONFIRM, openConfirmation[0], store, secondToggleMessage, true, "sdk.component.confirm", //$NON-NLS-1$
								map, templateFiles);

				retCode[0] = dialog.getReturnCode();
				if (secondToggleMessage != null) {
					retCode[1] = dialog.getSecondToggleState() ? 1 : 0;
				}
				openConfirmation[0] = dialog.getToggleState();
			});
			// Only a remembered Yes is stored; ticking the toggle and pressing No brings the
			// dialog back next time.
			if (openConfirmation[0] && (retCode[0] == IDialogConstants.YES_ID)) {
				store.setValue("sdk.component.confirm", true); //$NON-NLS-1$
			}
			// Example: Yes with the second box ticked gives {true, true}; No with it unticked
			// gives {false, false}.
			return new boolean[] { retCode[0] == IDialogConstants.YES_ID, retCode[1] != 0 };
		} else {
			// The remembered path reads the flag again, which is true here, and always reports the
			// second option as set.
			return new boolean[] { store.getBoolean("sdk.component.confirm"), true }; //$NON-NLS-1$
		}
	}

	/**
	 * Result for the manifest selection.
	 *
	 * @param manifest
	 *            selected manifest
	 * @param reset
	 *            reset flag from the dialog
	 */
	public static record ManifestSelection(ISDKManifest manifest, boolean reset) {
	}

	/**
	 * Opens the manifest selection prompt.
	 *
	 * @param message
	 *            - message to display in the prompt
	 * @param chip
	 *            - chip name (to filter compatible manifests)
	 *
	 * @return the selection or <code>null</code> if the dialog was not confirmed
	 */
	public static synchronized ManifestSelection openManifestSelectionPrompt(String message, String chip) {
		// synchronized lets only one caller at a time open the chooser; syncCall runs on the UI
		// thread and returns the lambda's value to the caller.
		return Display.getDefault().syncCall(() -> {
			{
				ManifestSelectionDialog dialog = SDKUIUtils.buildManifestSelectionDialog(Display.getCurrent().getActiveShell(),
						"Project SDK management", message, chip); //$NON-NLS-1$
				// Only return code 0, the OK button, yields a result; cancelling or closing
				// returns null.
				if (dialog.getReturnCode() == 0) {
					return new ManifestSelection(dialog.getResult(), dialog.isReset());
				} else {
					return null;
				}
			}
		});
	}

	/**
	 * Methods add to @param message more specific issues for unsatisfied dependencies, grouped by component ( @param map) and returns the modified @param
	 * message.
	 *
	 * @param map
	 * @param message
	 * @return modified @param message with added unsatisfied dependencies part
	 */
	public static String addUnsatisfiedDependencies(Map<String, Set<ComponentType>> map, String message) {
		// Builds the result from an empty string and appends message bound once per map entry,
		// with the key as {0} and the list of component texts as {1}; an empty map gives "".
		String dependencyMessage = ""; //$NON-NLS-1$
		Iterator<Map.Entry<String, Set<ComponentType>>> entry = map.entrySet().iterator();
		while (entry.hasNext()) {
			final Map.Entry<String, Set<ComponentType>> comp = entry.next();
			// get components list
			List<String> strings = new ArrayList<>();
			for (ComponentType item : comp.getValue()) {
				ComponentTypeEnum itemType = item.getType();
				if (itemType != null) {
					// CMSIS is shown under the CMSIS_INCLUDE label, and types in others under the
					// OTHER label.
					if (itemType.equals(ComponentTypeEnum.CMSIS)) {
						itemType = ComponentTypeEnum.CMSIS_INCLUDE;
					}

					if (others.contains(itemType)) {
						itemType = ComponentTypeEnum.OTHER;
					}
					// Example: a component named "uart" of type DRIVER gives "uart(" plus the
					// DRIVER label plus ")".
					strings.add(item.getName() + "(" + AVAILABLE_TYPES.get(itemType) + ")"); //$NON-NLS-1$ //$NON-NLS-2$
				} else {
					// A component without a type is listed by its id only.
					strings.add(item.getId());
				}
			}
			// The list is bound as one argument, so it appears in its bracketed list form, e.g.
			// "[uart(...), gpio(...)]".
			dependencyMessage = dependencyMessage.concat(NLS.bind(message, comp.getKey(), strings));
		}
		return dependencyMessage;
	}

	/**
	 * Gets component type adjusted for UI.
	 *
	 * @param component
	 * @return label for given component
	 */
	public static String getComponentTypeUI(ComponentType component) {
		// Folds types the same way as addUnsatisfiedDependencies: CMSIS becomes CMSIS_INCLUDE and
		// types in others become OTHER, so HAL shows the OTHER label; types found in neither map
		// give null.
		ComponentTypeEnum componentType = component.getType();
		if (componentType.equals(ComponentTypeEnum.CMSIS)) {
			componentType = ComponentTypeEnum.CMSIS_INCLUDE;
		} else if (others.contains(componentType)) {
			componentType = ComponentTypeEnum.OTHER;
		}
		return AVAILABLE_TYPES.get(componentType);
	}
}
