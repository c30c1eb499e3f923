package com.ralvelor.mcuxpresso.core.datamodels.ui.views;

import com.crt.config.database.ChipVendor;
import com.crt.config.database.TargetConfig;
import com.crt.config.database.TargetConfigDatabase;
import com.crt.config.database.partssupport.AbstractChipConfigurationDatabase;
import com.crt.config.database.partssupport.PartSupportConfiguration;
import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.core.datamodels.SDKChipVendorDatabase;
import com.ralvelor.mcuxpresso.core.datamodels.providers.ISDKManifest;
import com.ralvelor.mcuxpresso.core.datamodels.providers.ResourcesProvider;
import com.ralvelor.mcuxpresso.core.datamodels.providers.SDKManifestProvider;
import com.ralvelor.mcuxpresso.core.datamodels.providers.SDKSoftwareProvider;
import com.ralvelor.mcuxpresso.core.datamodels.ui.Activator;
import com.ralvelor.mcuxpresso.core.datamodels.ui.Messages;
import com.ralvelor.mcuxpresso.datamodels.generic.types.IGenericSdkBoard;
import com.ralvelor.mcuxpresso.datamodels.generic.types.IGenericSdkDevice;
import com.ralvelor.mcuxpresso.datamodels.generic.types.IGenericSdkPackage;
import com.ralvelor.mcuxpresso.ide.theme.manager.ThemeManager;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.Assert;
import org.eclipse.jface.resource.FontDescriptor;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.browser.Browser;
import org.eclipse.swt.browser.LocationEvent;
import org.eclipse.swt.browser.LocationListener;
import org.eclipse.swt.browser.OpenWindowListener;
import org.eclipse.swt.browser.WindowEvent;
import org.eclipse.swt.events.PaintEvent;
import org.eclipse.swt.events.PaintListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Canvas;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.browser.IWebBrowser;
import org.eclipse.ui.browser.IWorkbenchBrowserSupport;
import org.eclipse.ui.forms.events.HyperlinkEvent;
import org.eclipse.ui.forms.events.IHyperlinkListener;
import org.eclipse.ui.forms.widgets.ExpandableComposite;
import org.eclipse.ui.forms.widgets.Hyperlink;
import org.eclipse.ui.forms.widgets.Section;
import org.eclipse.ui.forms.widgets.TableWrapData;
import org.eclipse.ui.forms.widgets.TableWrapLayout;
import org.eclipse.ui.themes.IThemeManager;
import org.eclipse.ui.views.properties.tabbed.AbstractPropertySection;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;
import org.w3c.dom.Element;

/**
 * Property section that shows SDK details for the selected project. It registers as a theme
 * listener so the HTML page colors follow the theme.
 */
public class SDKAbstractPropertySection extends AbstractPropertySection implements IPropertyChangeListener {

	private static final String EMPTY_STRING = ""; //$NON-NLS-1$

	private static final String KEY_CANVAS_IMAGE = "key.canvas.image"; //$NON-NLS-1$

	/** Default height of generated browser element */
	private static final int DEFAULT_HEIGHT = 200;

	/** Default with of the generated text elements */
	private static final int DEFAULT_TEXT_WIDTH = 200;

	/** Parent composite */
	protected Composite client;
	/** Section's title */
	protected String title;
	/** Section's description */
	protected String description;
	// This is valid when the section applies to this chip, otherwise null
	/** Selected part configuration */
	protected ChipVendor chip;

	// This is valid when the section applies to this chip, otherwise null
	/** SDK manifest of the selected part SDK */
	protected ISDKManifest manifest;

	/** Manifest owner project */
	protected IProject project;

	/** Map of identifiable section to its composites */
	private Map<Section, List<Object>> map = new HashMap<Section, List<Object>>();

	/** Section reference */
	protected Section section;

	/**
	 * Static, so all instances share the style built by the latest refreshColors call.
	 */
	private static String style;

	/**
	 * Page prefix put in front of every browser page; rebuilt by refreshColors together with
	 * style.
	 */
	private static String header;

	private static final String footer = "</body></html>"; //$NON-NLS-1$

	// This must be disposed
	private Font boldFont;

	/**
	 * boldFont is created by this section in createLabel, so it must be released here. Nulling it
	 * lets createLabel create a new one if controls are built again.
	 */
	@Override
	public void dispose() {
		if (boldFont != null) {
			boldFont.dispose();
			boldFont = null;
		}
		super.dispose();
	}

    /**
     * Creates a composite with a single section whose client composite is
     * used by the subclasses to build their content.
     *
     * @param parent
     *        Parent composite
     * @param aTabbedPropertySheetPage
     *        Owning tabbed property sheet page
     */
    @Override
    public void createControls(Composite parent, TabbedPropertySheetPage aTabbedPropertySheetPage) {

        super.createControls(parent, aTabbedPropertySheetPage);

        Composite composite = getWidgetFactory().createFlatFormComposite(parent);
        FormData data = new FormData();
        data.left = new FormAttachment(0, 5);
        data.right = new FormAttachment(100, 0);
        // The DESCRIPTION style is fixed when the section is created, so description must be set
        // before createControls runs.
        section = getWidgetFactory().createSection(composite, ExpandableComposite.TITLE_BAR | (description != null && description.length() > 0 ? Section.DESCRIPTION : 0));
        section.setText(title);
        if (description != null && description.length() > 0) {
        	section.setDescription(description);
        }
        section.setLayout(new TableWrapLayout());
        section.setLayoutData(data);

        client = getWidgetFactory().createComposite(section, SWT.NONE);
        section.setClient(client);

		// refreshColors runs right after registering, so header exists before any refresh method
		// builds a page.
		IThemeManager themeManager = PlatformUI.getWorkbench().getThemeManager();
		themeManager.addPropertyChangeListener(this);
		refreshColors();
    }

    /**
     * Sets the current IProject, together with its part and SDK manifest,
     * from the selection.
     */
    @Override
    public void setInput(IWorkbenchPart part, ISelection selection) {
    	// Cleared first so that every early return leaves the section with no project, chip or
    	// manifest.
    	project = null;
    	chip = null;
    	manifest = null;

        // Check the selection type
        Assert.isTrue(selection instanceof IStructuredSelection);
        // Only the first selected element is considered.
        Object input = ((IStructuredSelection) selection).getFirstElement();

        // Only projects are handled
        if (input instanceof IProject) {

        	// Check if there is a valid TargetConfig
            TargetConfig tc = TargetConfigDatabase.getDefault().findTargetConfig(((IProject) input).getName());
            // Returning here skips super.setInput, so the base class keeps its previous input.
            if (tc == null) {
                return;
            }

            // Check if there is a valid ChipConfig
            ChipVendor cv = tc.getVendorPackage();
            if (cv == null) {
                return;
            }

            // If it is not installed, it can be an underlying part support
            if (!tc.isInstalled()) {

            	// Look for the SDK chip vendor databases
            	List<AbstractChipConfigurationDatabase> aDBList = PartSupportConfiguration.getInstance().getChipVendorDatabases();
            	// Every SDKChipVendorDatabase in the list calls setManifest in turn. The state
            	// left behind comes from the last one, which may clear what an earlier one set.
            	for (AbstractChipConfigurationDatabase db : aDBList) {
            		if (db instanceof SDKChipVendorDatabase) {
            			// Selection is valid
            			project = (IProject) input;

            			// project is assigned just before this call because setManifest reads it
            			// through db.getManifest(project).
            			setManifest(cv, (SDKChipVendorDatabase) db);
            		}
            	}
            } else {

            	// The selected project relates to a device
            	manifest = ResourcesProvider.getInstance().find(cv);
            	// The section applies only when a manifest is found for the chip vendor package.
            	if (manifest != null) {

            		chip = cv;
                	project = (IProject) input;
            	} else {

            		chip = null;
            		project = null;
            	}
            }
        }
        // Call base setInput to notify the section
        super.setInput(part, selection);
    }

    /**
     * Set the SDK manifest literal
     *
     * @param cv Selected Chip Vendor package
     * @param db SDK chip vendor database providing the manifest
     */
    private void setManifest(ChipVendor cv, SDKChipVendorDatabase db) {

		chip = cv;

		// Reads the project field, so callers must set project first.
		manifest = db.getManifest(project);

		// Check if the manifest is ACTIVE
		if (manifest == null || !manifest.isActive()) {

			// A missing or inactive manifest clears all three fields, so the section does not
			// apply.
			project = null;
			chip = null;
			manifest = null;
		}
	}


    /**
     * <p>
     * This method builds an identifiable section.
     *
     * <p>
     * Represents a standard label:value tuple list set. Each tuple set is bind
     * back to the component of the current tab configuration.
     *
     * @param aTitle
     *        Section's title
     * @param aDescription
     *        Section's description
     * @param aStyle
     *        true for an expandable section, initially collapsed
     *
     * @return the section
     */
	protected Section buildIdentifiableSections(String aTitle, String aDescription, boolean aStyle) {

		// aStyle true gives a twistie section that starts collapsed; false gives a fixed, expanded
		// one.
		Section section = getWidgetFactory()
						.createSection(client,
									(aStyle ? ExpandableComposite.TWISTIE : 0)|
										ExpandableComposite.TITLE_BAR |
										(aDescription != null && aDescription.length() > 0 ? Section.DESCRIPTION : 0));
		// Set default style
		section.setExpanded(!aStyle);

		// Create the section
		List<Object> list = new ArrayList<Object>();

		// Insert into the map
		map.put(section, list);

		// Set title
		section.setText(aTitle);

		// Check if there's a description set
		if (aDescription != null && aDescription.length() > 0) {
			section.setDescription(aDescription);
		}

		section.setLayout(new TableWrapLayout());
		section.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

		// Create the section represented by two composites
		Composite composite = getWidgetFactory().createComposite(section, SWT.NONE);
		TableWrapLayout layout = new TableWrapLayout();
		layout.numColumns = 2;
		layout.makeColumnsEqualWidth = false;
		composite.setLayout(layout);

		TableWrapData layoutData = new TableWrapData(256, 256);
		composite.setLayoutData(layoutData);
		// Use same style as the parent
		composite.setBackgroundMode(SWT.INHERIT_FORCE);

		// Create text fields composite
		Composite textComposite = getWidgetFactory().createComposite(composite, SWT.NONE);
		layout = new TableWrapLayout();
		layout.numColumns = 2;
		layout.makeColumnsEqualWidth = false;
		textComposite.setLayout(layout);

		layoutData = new TableWrapData(256, 256);
		textComposite.setLayoutData(layoutData);

		// Create the fields
		list.add(createItem(textComposite, Messages.SDKAbstractPropertySection_0));
		// List order is fixed: 0 name, 1 full name, 2 description, 3 hyperlink, then the canvas at
		// 4 and the browser at 5. The refresh methods read entries by these indices, so adding a
		// field here shifts them.
		list.add(createItem(textComposite, Messages.SDKAbstractPropertySection_1));
		list.add(createItem(textComposite, Messages.SDKAbstractPropertySection_2));
		list.add(createLink(textComposite, Messages.SDKAbstractPropertySection_3));

		// Create image composite
		Composite group = getWidgetFactory().createComposite(composite, SWT.NONE);

		group.setLayout(new GridLayout(1, false));
		group.setLayoutData(new TableWrapData(256, 256));

		// The image to paint is read from the widget data under KEY_CANVAS_IMAGE. The refresh
		// methods store it there.
		Canvas canvas = new Canvas(group, SWT.DOUBLE_BUFFERED | SWT.TRANSPARENT);
		canvas.addPaintListener(new PaintListener() {

			@Override
			public void paintControl(PaintEvent e) {

				// Retrieve canvas bounds
				Rectangle rect = canvas.getBounds();

				// Paint into the canvas
				Image img = (Image) e.widget.getData(KEY_CANVAS_IMAGE);
				if (img != null) {

					// Calculate the centered offsets
					Rectangle imgBounds = img.getBounds();

					// Drawn centered at the canvas' bounds
					e.gc.drawImage(img, (rect.width - imgBounds.width) / 2, (rect.height - imgBounds.height) / 2);
				}
			}
		});
		// The hints keep the canvas at least 200x150 even when it holds no image.
		GridData layoutImage = new GridData(SWT.FILL, SWT.FILL, true, true);
		layoutImage.heightHint = 150;
		layoutImage.minimumHeight = 150;
		layoutImage.widthHint = 200;
		layoutImage.minimumWidth = 200;
		canvas.setLayoutData(layoutImage);
		list.add(canvas);

		// Create doc composite
		group = getWidgetFactory().createComposite(composite, SWT.NONE);

		createLabel(group, Messages.SDKAbstractPropertySection_4);

		group.setLayout(new TableWrapLayout());
		layoutData = new TableWrapData(256, 256);
		layoutData.colspan = 2;
		group.setLayoutData(layoutData);

		// Create browser component
		Browser browser = new Browser(group, SWT.NONE);

		layoutData = new TableWrapData(256, 256);
		layoutData.heightHint = DEFAULT_HEIGHT;
		layoutData.maxHeight = DEFAULT_HEIGHT;
		browser.setLayoutData(layoutData);

		browser.addLocationListener(new LocationListener() {

			@Override
			public void changing(LocationEvent event) {

				// Check if it is a http-address
				String urlStr = event.location;
				// Any location starting with "http" (https included) is cancelled in the embedded
				// widget and opened in a workbench browser. Other locations load unchanged.
				if (urlStr != null && urlStr.startsWith("http")) { //$NON-NLS-1$
					try {
						// Cancelled before the workbench browser is opened, so the embedded page
						// stays even if opening fails.
						event.doit = false;

						IWebBrowser browser = PlatformUI.getWorkbench().getBrowserSupport()
								.createBrowser("internal.browser"); //$NON-NLS-1$

						URL url = new URL(urlStr);
						browser.openURL(url);
					} catch (Exception e) {

						// Failures are only logged; the user gets no message.
						Reporter.log(e);
					}
				}
			}

			@Override
			public void changed(LocationEvent event) {

			}
		});

		// Filter out all request for new windows
		browser.addOpenWindowListener(new OpenWindowListener() {

			@Override
			public void open(WindowEvent event) {

				// New-window requests get no window; the browser is stopped instead.
				browser.stop();
			}
		});

		// Add to the list of components
		list.add(browser);

		// Set section client
		section.setClient(composite);

		return section;
	}

	/**
	 * <p>
	 * Refresh an identifiable section with the attributes of a board.
	 *
	 * @param aSection
	 *        Section reference. In most of the cases set it to any identifiable
	 *        section
	 * @param board
	 *        Board reference
	 */
	protected void refreshBoardSection(Section aSection, IGenericSdkBoard board) {

		// A null board leaves the previous content in place.
		if (board == null) {
			return;
		}

		// aSection must come from buildIdentifiableSections, otherwise there is no list for it.
		List<Object> list = map.get(aSection);

		((Label)list.get(0)).setText(board.getName());

		if (board.getFullName() != null) {
			((Label)list.get(1)).setText(board.getFullName());
		} else {
			((Label)list.get(1)).setText(EMPTY_STRING);
		}

		if (board.getDescription() != null) {
			((Label)list.get(2)).setText(board.getDescription().trim());
		} else {
			((Label)list.get(2)).setText(EMPTY_STRING);
		}

		String href = board.getLink();
		if (href != null) {
			((Hyperlink)list.get(3)).setText(href);
		} else {
			((Hyperlink)list.get(3)).setText(EMPTY_STRING);
		}

		// Set image to the image link
		Image image = null;
		// Any exception here, including one from a null manifest, is logged, and the placeholder
		// is then used.
		try {

			// Try to get it from the selected SDK
			image = manifest.getImage(board.getImage());
			if (image == null) {

				// Else, try to get it from the board's manifest
				ISDKManifest boardManifest = SDKSoftwareProvider.getBoardManifest(board);
				if (boardManifest != null) {
					image = boardManifest.getImage(board.getImage());
				}
			}
		} catch (Exception e) {

			Reporter.log(e);
		}

		if (image != null) {
			((Canvas)list.get(4)).setData(KEY_CANVAS_IMAGE, image);
		} else {
			((Canvas)list.get(4)).setData(KEY_CANVAS_IMAGE, Activator.getDefault().getImage("img.board.placeholder")); //$NON-NLS-1$
		}

		// Look if HTML is available
		Object htmlText = board.getMetadata("html", true, null); //$NON-NLS-1$
		String content = EMPTY_STRING;

		// The page is header + content + footer. A non-Element html metadata value gives an empty
		// body.
		Browser browser = (Browser)list.get(5);
		if (htmlText instanceof Element) {

			// Skip HTML tag
			content = ((Element)htmlText).getTextContent();
		}

		// Set it on the browser
		browser.setText(header + content + footer);
	}

	/**
	 * <p>
	 * Refresh an identifiable section with the attributes of a device.
	 *
	 * @param aSection
	 *        Section reference. In most of the cases set it to any identifiable
	 *        section
	 * @param device
	 *        Device reference
	 */
	protected void refreshDeviceSection(Section aSection, IGenericSdkDevice device) {

		if (device == null) {
			return;
		}

		List<Object> list = map.get(aSection);

		((Label)list.get(0)).setText(device.getName());

		if (device.getFullName() != null) {
			((Label)list.get(1)).setText(device.getFullName());
		} else {
			((Label)list.get(1)).setText(EMPTY_STRING);
		}

		if (device.getDescription() != null) {
			((Label)list.get(2)).setText(device.getDescription().trim());
		} else {
			((Label)list.get(2)).setText(EMPTY_STRING);
		}

		String href = device.getLink();
		if (href != null) {
			((Hyperlink)list.get(3)).setText(href);
		} else {
			((Hyperlink)list.get(3)).setText(EMPTY_STRING);
		}

		// Set image to the image link
		Image image = null;
		// Exceptions here are dropped without logging, and the placeholder image is then shown.
		try {

			// Try to get it from the selected SDK
			image = manifest.getImage(device.getImage());
			if (image == null) {

				// Else, try to get it from default manifest (in case it is a link)

				// Only board can be a link to another board for the image
				if (device instanceof IGenericSdkBoard) {
					// The second manifest is tried only when the device is also a board.
					ISDKManifest boardManifest = SDKSoftwareProvider.getDeviceManifest(device);
					if (boardManifest != null) {
						image = boardManifest.getImage(device.getImage());
					}
				}
			}
		} catch (Exception e) {

		}

		// This literal must stay equal to KEY_CANVAS_IMAGE, the key the paint listener reads.
		if (image != null) {
			((Canvas)list.get(4)).setData("key.canvas.image", image); //$NON-NLS-1$
		} else {
			((Canvas)list.get(4)).setData("key.canvas.image", Activator.getDefault().getImage("img.board.placeholder")); //$NON-NLS-1$ //$NON-NLS-2$
		}

		// Look if HTML is available
		Object htmlText = device.getMetadata("html", true, null); //$NON-NLS-1$
		String content = EMPTY_STRING;

		Browser browser = (Browser)list.get(5);
		if (htmlText instanceof Element) {

			// Skip HTML tag
			content = ((Element)htmlText).getTextContent();
		}

		// Set it on the browser
		browser.setText(header + content + footer);
	}

	/**
	 * <p>
	 * Create a configurable hyper-link based on a provided URL.
	 *
	 * @param aParent
	 *        Parent composite
	 * @param aLabel
	 *        Link label
	 *
	 * @return Hyperlink object reference
	 */
	private Object createLink(Composite aParent, String aLabel) {

		createLabel(aParent, aLabel);

		// Create the hyper-link
		final Hyperlink link = getWidgetFactory().createHyperlink(aParent,
							EMPTY_STRING, SWT.WRAP);
		link.setLayoutData(new TableWrapData(256, 256));

		TableWrapData layoutData = new TableWrapData(256, 256);
		layoutData.maxWidth = DEFAULT_TEXT_WIDTH;

		link.addHyperlinkListener(new IHyperlinkListener() {

			@Override
			public void linkExited(HyperlinkEvent e) {
				// Do nothing
			}

			@Override
			public void linkEntered(HyperlinkEvent e) {
				// Do nothing
			}

			@Override
			public void linkActivated(HyperlinkEvent event) {

				IWorkbenchBrowserSupport support = PlatformUI.getWorkbench().getBrowserSupport();
				try {
					// The link label itself is used as the URL. Empty or malformed text raises
					// MalformedURLException, which is only logged.
					IWebBrowser browser = support.createBrowser("com.ralvelor.mcuxpresso.browser"); //$NON-NLS-1$

					// Open the link text as URL
					browser.openURL(new URL(event.getLabel()));
				} catch (PartInitException | MalformedURLException e) {

					Reporter.log("com.ralvelor.mcuxpresso.core.datamodels", "Could not create Web browser for URLHyperlink", e); //$NON-NLS-1$ //$NON-NLS-2$
				}

			}
		});

		// Replaces the layout data set at creation and caps the width at DEFAULT_TEXT_WIDTH.
		link.setLayoutData(layoutData);
		return link;
	}

	/**
	 * <p>
	 * Create a configurable bold label.
	 *
	 * @param aParent
	 *        Parent composite
	 * @param aLabel
	 *        Item label
	 */
	private void createLabel(Composite aParent, String aLabel) {

		// Create label
		final Label label = getWidgetFactory().createLabel(aParent, aLabel);
		// One bold font is shared by all labels. It is derived from the first label's font,
		// created once, and disposed in dispose().
		synchronized (this) {

			if (boldFont == null) {

				FontDescriptor boldDescriptor = FontDescriptor.createFrom(label.getFont()).setStyle(SWT.BOLD);
				boldFont = boldDescriptor.createFont(label.getDisplay());
			}
		}
		label.setFont(boldFont);

		label.setLayoutData(new TableWrapData(128, 16));
	}

	/**
	 * <p>
	 * Create a configurable label item based the number of columns set in the
	 * parent composite.
	 *
	 * @param aParent
	 *        Parent composite
	 * @param aCaption
	 *        Item caption
	 *
	 * @return Configured value label
	 */
	private Object createItem(Composite aParent, String aCaption) {

		createLabel(aParent, aCaption);

		// Adds the caption and value labels as two cells, filling one row of the parent's two
		// columns.
		Label text = getWidgetFactory().createLabel(aParent, EMPTY_STRING, SWT.WRAP);
		TableWrapData layoutData = new TableWrapData(256, 16);
		layoutData.maxWidth = DEFAULT_TEXT_WIDTH;
		text.setLayoutData(layoutData);
		return text;
	}

	/**
	 * <p>
	 * Helper method to get the device selected in a specific IProject
	 *
	 * @return Target device or null
	 */
	protected IGenericSdkDevice getDevice() {

		IGenericSdkDevice device = null;
		// Null when the section does not apply to the selection.
		if (chip == null || manifest == null)
			return device;

		// First try to match a device of the active manifest
		if (manifest.isActive()) {
			for (IGenericSdkDevice d : manifest.getDevices()) {

				if (SDKManifestProvider.matchPart(d.getId(), d.getId(), chip, true)) {

					device = d;
					break;
				}
			}
		}

		// Try to look for exact device name
		for (IGenericSdkDevice d : manifest.getDevices()) {

			// This loop always runs, even after the first loop matched. Exact id matches are
			// checked again here.
			if (SDKManifestProvider.matchPart(d.getId(), d.getId(), chip, true)) {

				device = d;
				break;
			}

			// Try to match packages
			for (IGenericSdkPackage pkg : d.getPackages()) {

				// Resolve package format
				String chipStr = pkg.getId().replace("_", "/"); //$NON-NLS-1$ //$NON-NLS-2$

				// Now match with selected chip id
				if (SDKManifestProvider.matchPart(chipStr, d.getId(), chip, false)) {

					// A package match returns at once. This device can win over an id match found
					// by the first loop on a later device.
					return d;
				}
			}
		}

		return device;
	}



	/**
	 * <p>
	 * Helper method to look for a selected board on all the SDKs available from
	 * the index
	 *
	 * @param id
	 *        Identifier attributed to the board to look into
	 *
	 * @return Target board or null
	 */
	protected IGenericSdkBoard getBoard(String id) {

		IGenericSdkBoard board = null;


		if (manifest != null) {

			// First try to look for the board in the selected manifest
			for (IGenericSdkBoard b : manifest.getBoards()) {
				// Exact, case-sensitive id match. Board ids in the manifest must be non-null.
				if (b.getId().equals(id)) {

					board = b;
					break;
				}
			}
		}

		if (board == null) {
			// Try to match it on SDK index
			board = SDKSoftwareProvider.resolveBoard(id);
		}
		return board;
	}

	private static final String BASE_COLOR_PREFERENCE = "com.ralvelor.mcuxpresso.ide.theme.sdk."; //$NON-NLS-1$
	private static final String ABSTRACT_PROPERTY_SECTION_COLORS_PREFERENCE = BASE_COLOR_PREFERENCE + "abstract.property.section.colors."; //$NON-NLS-1$

	private static final String OVERVIEW_DETAILS_FOREGROUND_COLOR_PREFERENCE = ABSTRACT_PROPERTY_SECTION_COLORS_PREFERENCE + "overview.details.foreground"; //$NON-NLS-1$
	private static final String OVERVIEW_DETAILS_BACKGROUND_COLOR_PREFERENCE = ABSTRACT_PROPERTY_SECTION_COLORS_PREFERENCE + "overview.details.background"; //$NON-NLS-1$

	private void refreshColors() {
		 ThemeManager themeManager = ThemeManager.getInstance();
		 Color foregroundColor = themeManager.getColor(OVERVIEW_DETAILS_FOREGROUND_COLOR_PREFERENCE);
		 Color backgroundColor = themeManager.getColor(OVERVIEW_DETAILS_BACKGROUND_COLOR_PREFERENCE);
		 // Lowercase hex triplet; for example, RGB 255,128,0 gives "#ff8000".
		 String foregroundColorHex = String.format("#%02x%02x%02x", foregroundColor.getRed(), foregroundColor.getGreen(), foregroundColor.getBlue());
		 String backgroundColorHex = String.format("#%02x%02x%02x", backgroundColor.getRed(), backgroundColor.getGreen(), backgroundColor.getBlue());
		 style = "<style type=\"text/css\">html *{font-size: 12 ;color: " + foregroundColorHex + " ;background-color: " + backgroundColorHex + " ;font-family: Arial ;}</style>"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
		 // Only pages set after this call use the new colors; a page already shown keeps its old
		 // header.
		 header = "<html><header>" + style + "</header><body>"; //$NON-NLS-1$ //$NON-NLS-2$
	}

	@Override
	public void propertyChange(PropertyChangeEvent event) {
		String changed = event.getProperty();
		// This literal is ABSTRACT_PROPERTY_SECTION_COLORS_PREFERENCE without its trailing dot;
		// keep the two in sync.
		if (changed.startsWith("com.ralvelor.mcuxpresso.ide.theme.sdk.abstract.property.section.colors")) { //$NON-NLS-1$
			refreshColors();
		}
	}

}
