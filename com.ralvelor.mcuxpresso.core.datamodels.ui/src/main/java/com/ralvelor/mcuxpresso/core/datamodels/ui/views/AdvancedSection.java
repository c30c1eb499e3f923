/*
 * Shows a property-sheet section for an SDK project with three parts: a table of the SDK
 * components the project uses, a label showing the target core, and a memory table. createControls
 * builds the widgets once. refresh then reads component ids from the chip vendor databases and
 * resolves them through the manifest. It also fills the core label and the memory table from the
 * target configuration found by project name. refresh writes to viewer, gccText and memoryTable,
 * so createControls must run first.
 */
package com.ralvelor.mcuxpresso.core.datamodels.ui.views;

import com.crt.advproject.common.MCUCommonPageUI;
import com.crt.config.database.ConfigInfo;
import com.crt.config.database.ConfigMemoryContentProvider;
import com.crt.config.database.ConfigMemoryFakeTooltipProvider;
import com.crt.config.database.ConfigMemoryLabelProvider;
import com.crt.config.database.TargetConfig;
import com.crt.config.database.TargetConfigDatabase;
import com.crt.config.database.partssupport.AbstractChipConfigurationDatabase;
import com.crt.config.database.partssupport.PartSupportConfiguration;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ComponentType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.IdentifiableType;
import com.ralvelor.mcuxpresso.core.datamodels.providers.SDKManifestProvider;
import com.ralvelor.mcuxpresso.core.datamodels.ui.widgets.IdentifiableToolTipSupport;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.Assert;
import org.eclipse.jface.layout.TableColumnLayout;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.ViewerCell;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.ui.forms.widgets.TableWrapData;
import org.eclipse.ui.forms.widgets.TableWrapLayout;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;
import org.w3c.dom.Element;

public class AdvancedSection extends SDKAbstractPropertySection {

	/**
	 * Renders one column of the component table. The column index fixed at construction decides
	 * which ComponentType field update shows.
	 */
	private static class SectionLabelProvider extends ColumnLabelProvider {

		private int column;

		public SectionLabelProvider(int column) {
			this.column = column;
		}

		@Override
		public String getToolTipText(Object element) {
			// The tooltip joins the brief, a "<br/>" separator (only when the brief is non-empty),
			// the description, and then "<br/>" and the text of any "html" metadata element. For
			// example, brief "A" and description "B" with no metadata give "A<br/>B". An empty
			// result returns null, so no tooltip shows.
			if (element instanceof ComponentType) {
				IdentifiableType type = (IdentifiableType) element;
				String tooltip = type.getBrief() != null ? type.getBrief().trim() : ""; //$NON-NLS-1$
				if (tooltip.length() != 0) {
					tooltip += "<br/>"; //$NON-NLS-1$
				}
				tooltip += type.getDescription() != null ? type.getDescription().trim() : ""; //$NON-NLS-1$
				Object htmlText = SDKManifestProvider.getMetadata(type, "html", true, null); //$NON-NLS-1$
				if (htmlText instanceof Element) {
					String content = ((Element) htmlText).getTextContent();
					tooltip += "<br/>" + content; //$NON-NLS-1$
				}
				if (tooltip.length() != 0) {
					return tooltip.trim();
				}
			}
			return null;
		}

		public Image getColumnImage(Object element, int columnIndex) {
			return null;
		}

		public String getColumnText(Object element, int columnIndex) {
			// Only ComponentType elements are expected here; the assertion fails for anything else
			// before the cast.
			Assert.isTrue(element instanceof ComponentType);
			ComponentType component = (ComponentType) element;
			// Indexes 0 to 3 follow the order of columnProperties. Any other index returns null,
			// and update then leaves the cell text untouched.
			switch (columnIndex) {
			case 0:
				return component.getName();
			case 1:
				return component.getFullName();
			case 2:
				return component.getType().value();
			case 3:
				return component.getVersion();
			}
			return null;
		}

		@Override
		public void update(ViewerCell cell) {
			Object element = cell.getElement();
			String text = getColumnText(element, this.column);
			Image image = getColumnImage(element, this.column);
			// A null text or image leaves the cell's current value in place instead of clearing
			// it.
			if (text != null) {
				cell.setText(text);
			}
			if (image != null) {
				cell.setImage(image);
			}
		}

	}

	/**
	 * These titles set how many columns createControls builds. Each index also picks a width in
	 * columnWidth and a field in getColumnText, so the three must stay aligned.
	 */
	private String[] columnProperties = { "Name", "Full Name", "Type",  //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			"Version" }; //$NON-NLS-1$
	
	/**
	 * Starting pixel widths, one for each title in columnProperties, in the same order.
	 */
	private int[] columnWidth = { 250, 200, 100, 100 };
	/**
	 * Relative column weights, indexed by memory title position. There must be at least as many
	 * entries as MCUCommonPageUI.getMemoryTitles returns, or the column loop goes past the end of
	 * the array.
	 */
	private int[] memoryWidths = { 100, 100, 100, 100, 100, 100};

	private TableViewer viewer;
	private TableViewer memoryTable;
	
	private Label gccText;

	public AdvancedSection() {
		super();
		this.title = " Advanced"; //$NON-NLS-1$
		this.description = "Shows advanced information."; //$NON-NLS-1$
	}

	/* (non-Javadoc)
	 * @see com.ralvelor.mcuxpresso.core.datamodels.ui.views.SDKAbstractPropertySection#createControls(org.eclipse.swt.widgets.Composite, org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage)
	 */
	@Override
	public void createControls(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage) {
		super.createControls(parent, tabbedPropertySheetPage);
		this.client.setLayout(new TableWrapLayout());
		this.client.setLayoutData(new TableWrapData(256, 256));

		// The component table comes first inside the client. The core row and the memory container
		// follow in the order they are created below.
		this.viewer = new TableViewer(this.client);
		Table table = this.viewer.getTable();
		table.setLayout(new TableWrapLayout());
		table.setLayoutData(new TableWrapData(256, 256));
		table.setHeaderVisible(true);

		this.viewer.setColumnProperties(this.columnProperties);
		for (int i = 0; i < this.columnProperties.length; i++) {
			String columnProperty = this.columnProperties[i];
			TableViewerColumn tvc = new TableViewerColumn(this.viewer, SWT.NONE);
			TableColumn column = tvc.getColumn();
			column.setText(columnProperty);
			column.setResizable(true);
			column.setMoveable(false);
			column.setWidth(this.columnWidth[i]);
			// Each column gets its own provider, built with that column's index, so update knows
			// which field to show.
			tvc.setLabelProvider(new SectionLabelProvider(i));
		}

		// refresh supplies a List of components, and ArrayContentProvider turns each entry into
		// one row.
		this.viewer.setContentProvider(new ArrayContentProvider());

		// Hooks tooltip display onto the viewer, so that the texts from
		// SectionLabelProvider.getToolTipText appear.
		IdentifiableToolTipSupport.enableFor(this.viewer);
		Composite details = new Composite(this.client, SWT.NONE);
		TableWrapLayout layoutDetails = new org.eclipse.ui.forms.widgets.TableWrapLayout();
		layoutDetails.makeColumnsEqualWidth = false;
		// Two columns put the caption label and the core value side by side on one row.
		layoutDetails.numColumns = 2;
		layoutDetails.bottomMargin = 0;
		layoutDetails.leftMargin = 0;
		layoutDetails.rightMargin = 0;
		layoutDetails.topMargin = 0;
		details.setLayout(layoutDetails);
		details.setLayoutData(new TableWrapData(256, 256));
		Label label = new Label(details, SWT.LEFT);
		label.setText(com.crt.advproject.common.Messages.getString("MCUCommonPageUI.11")); //$NON-NLS-1$
		label.setLayoutData(new TableWrapData(128, 256));
		
		this.gccText = new Label(details, SWT.NONE);
		this.gccText.setLayoutData(new TableWrapData(256, 256));
		// Disabled so the core name is shown read-only; refresh fills in its text.
		this.gccText.setEnabled(false);

		Composite container = new Composite(this.client, SWT.NONE);
		layoutDetails = new TableWrapLayout();
		layoutDetails.bottomMargin = 0;
		layoutDetails.leftMargin = 0;
		layoutDetails.rightMargin = 0;
		layoutDetails.topMargin = 0;
		container.setLayout(layoutDetails);
		container.setLayoutData(new TableWrapData(256, 256));
		
		label = new Label(container, SWT.LEFT);
		label.setText("Memory details:");
		label.setLayoutData(new TableWrapData(256, 256));
		
		Composite memoryComp = new Composite(container, SWT.NONE);
		memoryComp.setLayoutData(new TableWrapData(256, 256));					
		
		// TableColumnLayout must sit on a composite that holds only the table. Column sizes then
		// come from the weights given to tableLayout, not from fixed widths.
		TableColumnLayout tableLayout = new TableColumnLayout();
		memoryComp.setLayout(tableLayout);
		memoryTable = new TableViewer(memoryComp, SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL);
        table = memoryTable.getTable();

        table.setHeaderVisible(true);
        table.setLinesVisible(true);
        
		String[] memoryTitles = MCUCommonPageUI.getMemoryTitles();
		
		for(int loopIndex=0; loopIndex<memoryTitles.length; loopIndex++){
			// Each column is inserted at the index that MCUCommonPageUI.memoryColumns gives for
			// the same title position.
			TableViewerColumn tvc = new TableViewerColumn(memoryTable, SWT.NONE, MCUCommonPageUI.memoryColumns[loopIndex]);
			TableColumn tc = tvc.getColumn();
			tc.setText(memoryTitles[loopIndex]);
			tc.setResizable(true);
			tableLayout.setColumnData(tc, new ColumnWeightData( memoryWidths[loopIndex], true));
		}
		
		memoryTable.setColumnProperties(memoryTitles);
        memoryTable.setContentProvider(new ConfigMemoryContentProvider());
        memoryTable.setLabelProvider(new ConfigMemoryLabelProvider());
        
        // attaches itself to the memory table
        new ConfigMemoryFakeTooltipProvider(memoryTable);
	}

	/* (non-Javadoc)
	 * @see com.ralvelor.mcuxpresso.core.datamodels.ui.views.SDKAbstractPropertySection#refresh()
	 */
	@Override
	public void refresh() {
		// Without a project or manifest, only the component table is cleared. The core label and
		// the memory table keep whatever they showed before.
		if ((this.project != null) && (this.manifest != null)) {
			List<ComponentType> components = new ArrayList<ComponentType>();
			String idStr = null;
			
			// Every chip vendor database is asked, and the last non-null entry wins. For example,
			// if the first returns "a;b" and a later one returns "c", only "c" is used.
			List<AbstractChipConfigurationDatabase> cvdbs = PartSupportConfiguration.getInstance().getChipVendorDatabases();
			for (AbstractChipConfigurationDatabase cvdb : cvdbs) {
				String entry = cvdb.getEntry(this.project, "sdkComponents"); //$NON-NLS-1$
				if (entry != null) {
					idStr = entry;
				}
			}
			if (idStr != null) {
				// Ids are separated by semicolons and looked up one at a time. Results are
				// appended in id order, so a component returned for two ids shows up twice.
				String[] ids = idStr.split(";"); //$NON-NLS-1$
				for (String id : ids) {
					components.addAll(this.manifest.getComponentsById(id, true));
				}

			}
			// If no database had an entry, the list stays empty and the table shows no rows.
			this.viewer.setInput(components);
			
			
			// The target configuration is found by project name. When there is none, the core
			// label and the memory table are left as they were.
			TargetConfig tc = TargetConfigDatabase.getDefault().findTargetConfig(this.project.getName());
			// Display input data on view
			if(tc != null){
				ConfigInfo configInfo = tc.getInfolistDB().getConfigInfo();
				this.gccText.setText(tc.getCore());
				this.memoryTable.setInput(configInfo.getConfigMemory());
			}
			
			
			// The superclass refresh runs only on this branch, after both tables have their input.
			super.refresh();
		} else {
			this.viewer.setInput(null);
		}
	}

}
