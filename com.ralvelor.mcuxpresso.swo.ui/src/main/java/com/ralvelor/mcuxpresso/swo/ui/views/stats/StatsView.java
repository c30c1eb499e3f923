/*
 * Tree table with Desc, Total and Windowed columns showing SWO stream statistics from an
 * SwvStreamStatsModel. setInput stores the model and hands it to the tree viewer, whose content
 * provider rebuilds three groups (collected data, buffers, overflows) in inputChanged. Property
 * changes from the current model request a display update, and updateDisplay refreshes the viewer.
 * Each windowed item holds its WindowedLong and reads it on every label request, so a refresh
 * shows current values without rebuilding the groups.
 */
package com.ralvelor.mcuxpresso.swo.ui.views.stats;

import com.ralvelor.mcuxpresso.swo.core.model.ISwvPacketConsumer;
import com.ralvelor.mcuxpresso.swo.core.model.stats.SwvStreamStatsModel;
import com.ralvelor.mcuxpresso.swo.core.util.WindowedLong;
import com.ralvelor.mcuxpresso.swo.ui.views.common.PacketConsumerView;

import java.beans.PropertyChangeEvent;

import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.help.IWorkbenchHelpSystem;

public class StatsView extends PacketConsumerView {

	public static final String ID = "com.ralvelor.mcuxpresso.swo.ui.views.statsview"; //$NON-NLS-1$

	private SwvStreamStatsModel model = null;
	private TreeViewer m_treeViewer;

	@Override
	public void setFocus() {
	}

	@Override
	public void propertyChange(PropertyChangeEvent event) {
		super.propertyChange(event);
		// Events from any source other than the displayed model only get the base handling.
		if (event.getSource() == getInput()) {
			requestDisplayUpdate();
		}
	}

	public boolean isAvailable() {
		return true;
	}

	@Override
	public void createPartControlBody(Composite parent) {
        final IWorkbenchHelpSystem helpSystem = PlatformUI.getWorkbench().getHelpSystem();
        helpSystem.setHelp(parent, "com.ralvelor.lpcxpresso.swotrace.docs.swo_stats_view"); //$NON-NLS-1$

        createViewerPane(parent);
	}

	private Composite createViewerPane(Composite parent) {
		createTreeTable(parent);
		// The tree is created directly in parent, without a wrapping composite.
		return parent;
	}

	private void createTreeTable(Composite parent) {

		Tree addressTree;
		TreeColumn column1;
		TreeColumn column2;
		TreeColumn column3;

		addressTree = new Tree(parent, SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL);
		addressTree.setHeaderVisible(true);
		m_treeViewer = new TreeViewer(addressTree);

		column1 = new TreeColumn(addressTree, SWT.LEFT);
		addressTree.setLinesVisible(true);
		column1.setAlignment(SWT.LEFT);
		column1.setText("Desc"); //$NON-NLS-1$
		column1.setWidth(160);

		column2 = new TreeColumn(addressTree, SWT.RIGHT);
		column2.setAlignment(SWT.LEFT);
		column2.setText("Total"); //$NON-NLS-1$
		column2.setWidth(100);

		column3 = new TreeColumn(addressTree, SWT.RIGHT);
		column3.setAlignment(SWT.LEFT);
		column3.setText("Windowed"); //$NON-NLS-1$
		column3.setWidth(100);
		m_treeViewer.setContentProvider(new AddressContentProvider());
		m_treeViewer.setLabelProvider(new TableLabelProvider());
		// Starts with no input, so the tree stays empty until setInput supplies a SwvStreamStatsModel.
		m_treeViewer.setInput(null);
		// Each time the input is set, setInput expands the tree again so the new groups' rows
		// show.
		m_treeViewer.expandAll();
	}

	class AddressContentProvider implements ITreeContentProvider {

		/**
		 * Per-provider empty array returned when there is no model, so getChildren never returns
		 * null.
		 */
		private final StatGroup[] EMPTY_STATS = new StatGroup[0];

		private StatGroup[] stats = EMPTY_STATS;

		@Override
		public Object[] getChildren(Object parentElement) {

			// The model as root yields the groups built in inputChanged, so the viewer must have
			// seen the model through setInput first.
			if (parentElement instanceof SwvStreamStatsModel) {
				// Return stats array
				return stats;
			}
			if (parentElement instanceof StatGroup[]) {
				return (StatGroup[])parentElement;
			}
			if (parentElement instanceof StatGroup) {
				return ((StatGroup)parentElement).getStatItems();
			}
			return new Object[0];
		}

		@Override
		public Object getParent(Object element) {
			if (element instanceof StatGroup) {
				// A group's parent is the whole array of groups, which getChildren also accepts as
				// a parent.
				return ((StatGroup)element).parent;
			}
			if (element instanceof IStatItem) {
				return ((IStatItem)element).getParent();
			}
			return null;
		}

		@Override
		public boolean hasChildren(Object element) {

			if (element instanceof StatGroup[]) {
				int size = ((StatGroup[])element).length;
				if (size > 0) {
					return true;
				} else {
					return false;
				}
			}
			if (element instanceof StatGroup) {
				int size = ((StatGroup)element).getStatItems().length;
				if (size > 0) {
					return true;
				} else {
					return false;
				}
			}
			return false;
		}

		@Override
		public Object[] getElements(Object cities) {
			// The viewer asks for the root's elements with the model as input, which goes through
			// the model branch of getChildren.
			return getChildren(cities);
		}

		@Override
		public void dispose() {
		}

		@Override
		public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
			// Anything other than a SwvStreamStatsModel, including null, shows an empty tree.
			if (newInput instanceof SwvStreamStatsModel) {
				// Builds the group tree once per input; later refreshes reuse these objects.
				stats = buildStatGroupFromModel((SwvStreamStatsModel)newInput);
			} else {
				stats = EMPTY_STATS;
			}
		}
	}

	class TableLabelProvider implements ITableLabelProvider {

		@Override
		public void addListener(ILabelProviderListener listener) {
		}

		@Override
		public void dispose() {
		}

		@Override
		public boolean isLabelProperty(Object element, String property) {
			return false;
		}

		@Override
		public void removeListener(ILabelProviderListener listener) {
		}

		@Override
		public Image getColumnImage(Object element, int columnIndex) {
			return null;
		}

		@Override
		public String getColumnText(Object element, int columnIndex) {

			// Cases have no break. An element that matches no check falls through to the next case
			// and ends with null, so group rows show only their title in column 0.
			switch (columnIndex) {
			case 0:
				if (element instanceof IStatItem) {
					return ((IStatItem)element).name();
				}
				if (element instanceof StatGroup) {
					return ((StatGroup)element).title;
				}
			case 1:
				if (element instanceof IStatItem) {
					return ((IStatItem)element).getTotal();
				}
			case 2:
				if (element instanceof IStatItem) {
					return ((IStatItem)element).getWindowed();
				}
			}

			return null;
		}
	}

	interface IStatItem {

		String getTotal();

		String getWindowed();

		String name();

		StatGroup getParent();

		void setParent(StatGroup parent);

	}

	class WindowedLongStatsItem implements IStatItem {

		private final String name;
		private final WindowedLong windowedLong;
		private StatGroup parent;

		WindowedLongStatsItem(String name, WindowedLong windowedLong) {
			this.name = name;
			this.windowedLong = windowedLong;
		}

		@Override
		public String getWindowed() {
			// Windowed column shows the value over the current window; the Total column shows the
			// running value.
			return Long.toString(windowedLong.getWindowedValue());
		}

		@Override
		public String getTotal() {
			return Long.toString(windowedLong.getRunningValue());
		}

		@Override
		public String name() {
			return name;
		}

		@Override
		public StatGroup getParent() {
			return parent;
		}

		@Override
		public void setParent(StatGroup parent) {
			this.parent = parent;
		}
	}

	class LongStatsItem implements IStatItem {

		private final String name;
		private final long value;
		private StatGroup parent;

		LongStatsItem(String name, long windowedLong) {
			this.name = name;
			this.value = windowedLong;
		}

		@Override
		public String getWindowed() {
			// A plain long has no windowed value, so that cell is blank.
			return ""; //$NON-NLS-1$
		}

		@Override
		public String getTotal() {
			return Long.toString(value);
		}

		@Override
		public String name() {
			return name;
		}

		@Override
		public StatGroup getParent() {
			return parent;
		}

		@Override
		public void setParent(StatGroup parent) {
			this.parent = parent;
		}
	}

	class StatGroup {

		public final String title;
		public final IStatItem[] statsItems;
		/**
		 * Holds the array containing all groups, shared by every group built together, rather than
		 * a single parent group.
		 */
		public final StatGroup[] parent;

		public StatGroup(String title, StatGroup[] parent, IStatItem[] statsItems) {
			this.title = title;
			this.statsItems = statsItems;
			this.parent = parent;
			// Back-links each item to this group so getParent works. An item placed in two groups
			// keeps only the last one as its parent.
			for (IStatItem s : statsItems) {
				s.setParent(this);
			}
		}

		public IStatItem[] getStatItems() {
			return statsItems;
		}
	}

	@Override
	protected Class<? extends ISwvPacketConsumer> getModelClass() {
		return SwvStreamStatsModel.class;
	}

	@Override
	protected void setInput(ISwvPacketConsumer model) {
		// Order matters: setInput triggers inputChanged, which rebuilds the groups before
		// expandAll opens them. m_treeViewer is used without a check, so createPartControlBody
		// must have run first.
		this.model = (SwvStreamStatsModel) model;
		m_treeViewer.setInput(model);
		m_treeViewer.expandAll();
		requestDisplayUpdate();
	}

	@Override
	public ISwvPacketConsumer getInput() {
		return model;
	}

	@Override
	protected void updateDisplay() {
		// Refresh is skipped before the tree exists or after it is disposed.
		if (m_treeViewer != null && m_treeViewer.getTree() != null && !m_treeViewer.getTree().isDisposed()) {
			m_treeViewer.refresh();
		}
	}

	private StatGroup[] buildStatGroupFromModel(SwvStreamStatsModel model) {

		StatGroup statGroup[] = null;

		if (model == null) {
			return new StatGroup[0];
		}

		// The array is allocated before the groups so that each group can take it as its parent;
		// the slots are filled afterwards, and every group sees them because they share the same
		// array.
		statGroup = new StatGroup[3];
		StatGroup collectedData = new StatGroup("Collected Data", statGroup, new IStatItem[] { //$NON-NLS-1$
				new WindowedLongStatsItem("Good Bytes", model.getGoodBytes()), //$NON-NLS-1$
				new WindowedLongStatsItem("Bad Bytes", model.getBadBytes()), //$NON-NLS-1$
				new WindowedLongStatsItem("Unconsumed", model.getUnconsumedBytes()) }); //$NON-NLS-1$

		StatGroup buffers = new StatGroup("Buffers", statGroup, new IStatItem[] { //$NON-NLS-1$
				new WindowedLongStatsItem("Full Buffers", model.getFullBuffers()), //$NON-NLS-1$
				new WindowedLongStatsItem("PartialBuffers", model.getPartialBuffers()), //$NON-NLS-1$
				new WindowedLongStatsItem("Empty Buffers", model.getEmptyBuffers()), //$NON-NLS-1$
				new WindowedLongStatsItem("Lost Buffers", model.getLostBuffers()) }); //$NON-NLS-1$

		StatGroup overflows = new StatGroup("Overflows", statGroup, new IStatItem[] { //$NON-NLS-1$
				new WindowedLongStatsItem("Fifo Overflows", model.getOverflowPackets()) }); //$NON-NLS-1$

		statGroup[0] = collectedData;
		statGroup[1] = buffers;
		statGroup[2] = overflows;

		return statGroup;
	}

	@Override
	public void save() {
		// Saving writes the tree table through the base view's saveTable.
		saveTable();
	}
}
