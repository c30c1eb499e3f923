/*
 * Shows per-function profile statistics as a tree inside one tab of the profile view. createViewer
 * installs a TreeColumnLayout and a full-row-selection tree. It adds the name column first, then
 * the columns from createProfilerColumns, which subclasses extend, and then attaches the content
 * provider and a double-click handler. Style bit 1 switches between the samples layout and the
 * details layout. setDataModel stores the profile model and makes it the viewer input. The
 * double-click handler uses that model's trace service to find the project and open the clicked
 * function in the source view. doClear clears the model, and doSave exports the tree through
 * TableSaver, appending the tab text to the chosen file name.
 */
package com.ralvelor.mcuxpresso.swo.ui.views.profile;

import com.crt.utils.general.Utils;
import com.ralvelor.mcuxpresso.core.debug.ui.NXPAbstractViewerTab;
import com.ralvelor.mcuxpresso.swo.core.model.profile.SwvProfileModel;
import com.ralvelor.mcuxpresso.swo.core.util.disassembly.SwvFunctionStats;
import com.ralvelor.mcuxpresso.swo.ui.Activator;
import com.ralvelor.mcuxpresso.swo.ui.views.profile.columns.CoverageBitmapProfileColumn;
import com.ralvelor.mcuxpresso.swo.ui.views.profile.columns.EndAddressProfileColumn;
import com.ralvelor.mcuxpresso.swo.ui.views.profile.columns.NameProfileColumn;
import com.ralvelor.mcuxpresso.swo.ui.views.profile.columns.StartAddressProfileColumn;
import com.ralvelor.mcuxpresso.swo.ui.views.profile.columns.SwvProfileViewColumn;
import com.ralvelor.mcuxpresso.trace.core.services.ITraceService;
import com.ralvelor.mcuxpresso.trace.ui.utils.TableSaver;

import org.eclipse.core.resources.IProject;
import org.eclipse.jface.layout.TreeColumnLayout;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.TreeViewerColumn;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;

public class ProfileTableTab extends NXPAbstractViewerTab {

	/**
	 * Null until setDataModel is called; getProjectFromInput and doClear check for that.
	 */
	private SwvProfileModel model;

	public ProfileTableTab(CTabFolder tabsFolder, int style, int index) {
		super(tabsFolder, style, index);
	}

	private void createNameColumn(TreeColumnLayout layout) {
		// the name column is always the first one

		TreeViewer profileViewer = (TreeViewer) viewer;

		// style bit 1 marks the details tab
		boolean details = (getStyle() & 1) != 0;
		// setupColumn uses the weight also as the minimum width, so the name column gets weight 8
		// and at least 8 pixels in the details tab, and 20 in the samples tab.
		setupColumn(layout, profileViewer, new NameProfileColumn(), details ? 8 : 20);
	}

	/**
	 * The details tab adds start address, end address and coverage bitmap columns, while the
	 * samples tab adds none here. Both tag the tree control under SWTBOT_DEFAULT_KEY so it can be
	 * located by that identifier.
	 */
	protected void createProfilerColumns(TreeColumnLayout layout) {
		TreeViewer profileViewer = (TreeViewer) viewer;
		boolean details = (getStyle() & 1) != 0;

		if (details) {
			profileViewer.getControl().setData(Activator.SWTBOT_DEFAULT_KEY, "swoprofile.detailsTree"); //$NON-NLS-1$
			setupColumn(layout, profileViewer, new StartAddressProfileColumn(), 8);
			setupColumn(layout, profileViewer, new EndAddressProfileColumn(), 8);
			setupColumn(layout, profileViewer, new CoverageBitmapProfileColumn(), 8);
		} else {
			profileViewer.getControl().setData(Activator.SWTBOT_DEFAULT_KEY, "swoprofile.samplesTree"); //$NON-NLS-1$
		}
	}

	/**
	 * Creates the given column in the viewer and assigns it the given weight.
	 * 
	 * @param layout        layout of the tree columns.
	 * @param profileViewer viewer receiving the column.
	 * @param column        column to create.
	 * @param weight        weight and minimum width of the column.
	 */
	protected void setupColumn(TreeColumnLayout layout, TreeViewer profileViewer, SwvProfileViewColumn column,
			int weight) {
		TreeViewerColumn columnViewer = column.create(profileViewer, layout);
		// ColumnWeightData(weight, minimumWidth, resizable) gets the same value for weight and
		// minimum width, and the column stays user-resizable.
		layout.setColumnData(columnViewer.getColumn(), new ColumnWeightData(weight, weight, true));
	}

	protected void createViewer(Composite viewParent) {
		// The true flag makes the layout allow for the vertical scroll bar when it spreads column
		// widths.
		TreeColumnLayout layout = new TreeColumnLayout(true);
		viewParent.setLayout(layout);
		viewParent.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

		// The viewer must exist before any column is created; the creation order that follows
		// fixes the left-to-right column order.
		viewer = new TreeViewer(viewParent, SWT.FULL_SELECTION);
		((TreeViewer) viewer).getTree().setLinesVisible(true);
		((TreeViewer) viewer).getTree().setHeaderVisible(true);

		createNameColumn(layout);
		createProfilerColumns(layout);

		viewer.setContentProvider(new ProfileContentProvider());
		// No rows until setDataModel supplies a model.
		viewer.setInput(null);
		addLinkWidgets();
	}

	private void addLinkWidgets() {
		viewer.addDoubleClickListener(new IDoubleClickListener() {
			@Override
			public void doubleClick(DoubleClickEvent event) {
				IStructuredSelection thisSelection = (IStructuredSelection) event.getSelection();
				Object selectedNode = thisSelection.getFirstElement();
				// Only function statistics nodes open the source view; other nodes and empty
				// selections are ignored.
				if (!(selectedNode instanceof SwvFunctionStats)) {
					return;
				}
				SwvFunctionStats stats = (SwvFunctionStats) selectedNode;
				// The project may be null when no model or no trace project details are available;
				// it is passed on unchanged.
				Utils.displaySymbolInSourceView(getProjectFromInput(), stats.getFunction().getName());
			}
		});
	}

	/**
	 * Returns null when the model, its trace service or the service's project details are missing.
	 */
	private IProject getProjectFromInput() {
		if (model == null) {
			return null;
		}

		ITraceService service = model.getSwvModel().getTraceService();

		if (service == null || service.getTraceProjectDetails() == null) {
			return null;
		}

		return service.getTraceProjectDetails().getProject();
	}

	@Override
	public void doClear() {
		// model is null until setDataModel is called, and then there is nothing to clear.
		if (model != null) {
			model.clear();
		}
	}

	@Override
	public void setDataModel(Object model) {
		// The argument must be a SwvProfileModel or null, or the cast throws ClassCastException;
		// null empties the tree.
		this.model = (SwvProfileModel) model;

		viewer.setInput(this.model);
		updateDisplay();
	}

	@Override
	public void doSave() {
		TableSaver tableSaver = new TableSaver();
		// The modifier appends a hyphen and the tab text to the chosen name, so "out" with tab
		// text "T" becomes "out-T".
		tableSaver.setFileNameModifier(filename -> filename + '-' + getText());

		// NLS.bind fills the bundle pattern's first placeholder with the tab text to form the
		// dialog title.
		tableSaver.saveTableUsingDlg(viewer, Display.getDefault().getActiveShell(),
				NLS.bind(Messages.getString("ProfileTableTab.0"), getText())); //$NON-NLS-1$
	}
}
