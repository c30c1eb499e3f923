/*
 * Shows SWO stream statistics as a three-column tree of name, running total and windowed value.
 * setDataModel takes the stats model from the consumer's SWV model and makes it the viewer input.
 * When the input changes, the content provider calls buildStatGroupFromModel, which builds an
 * array of titled groups. Each group holds items that wrap one WindowedLong counter. The label
 * provider renders a group by its title only, and an item by its name and two counter values. The
 * constructor flags decide which groups exist.
 */
package com.ralvelor.mcuxpresso.swo.ui.views.common;

import com.ralvelor.mcuxpresso.core.debug.ui.NXPAbstractViewerTab;
import com.ralvelor.mcuxpresso.swo.core.model.ISwvPacketConsumer;
import com.ralvelor.mcuxpresso.swo.core.model.stats.SwvStreamStatsModel;
import com.ralvelor.mcuxpresso.swo.core.util.WindowedLong;
import com.ralvelor.mcuxpresso.swo.ui.Activator;
import com.ralvelor.mcuxpresso.trace.ui.utils.TableSaver;

import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;

public class AnalysisStatsTab extends NXPAbstractViewerTab
{
    /**
     * This is null when no consumer or SWV model is set. doClear and buildStatGroupFromModel check
     * for that case.
     */
    private SwvStreamStatsModel model;
    /**
     * These flags are set once in the constructor. They fix how many groups
     * buildStatGroupFromModel creates and where each one goes.
     */
    private boolean swoStatAvailable;
    private boolean analogStatAvailable;

    private final static class TableLabelProvider implements ITableLabelProvider
    {

        @Override
        public void addListener(ILabelProviderListener listener)
        {
        }

        @Override
        public void dispose()
        {
        }

        @Override
        public boolean isLabelProperty(Object element, String property)
        {
            return false;
        }

        @Override
        public void removeListener(ILabelProviderListener listener)
        {
        }

        @Override
        public Image getColumnImage(Object element, int columnIndex)
        {
            return null;
        }

        @Override
        public String getColumnText(Object element, int columnIndex)
        {
            // The cases fall through when the instanceof check fails. A group row therefore
            // reaches default in columns 1 and 2 and gets null, so only its title is shown.
            switch (columnIndex)
            {
                case 0:
                    if (element instanceof IStatItem)
                    {
                        return ((IStatItem) element).name();
                    }
                    else if (element instanceof StatGroup)
                    {
                        return ((StatGroup) element).title;
                    }
                case 1:
                    if (element instanceof IStatItem)
                    {
                        return ((IStatItem) element).getTotal();
                    }
                case 2:
                    if (element instanceof IStatItem)
                    {
                        return ((IStatItem) element).getWindowed();
                    }
                default:
                    return null;
            }
        }

    };

    /**
     * Keeps the group array built for the current input. The input model is the root, the array is
     * its child list, and each group's children are its items.
     */
    private final static class AddressContentProvider implements ITreeContentProvider
    {

        /**
         * This shared empty array is used when the input is not a stats model, for example after
         * setInput(null).
         */
        private final StatGroup[] EMPTY_STATS = new StatGroup[0];
        private StatGroup[] stats = EMPTY_STATS;
        AnalysisStatsTab statsTab;

        public AddressContentProvider(AnalysisStatsTab analysisStatsTab)
        {
            statsTab  = analysisStatsTab;
        }

        @Override
        public void dispose()
        {
        }

        @Override
        public void inputChanged(Viewer viewer, Object oldInput, Object newInput)
        {
            // The groups are rebuilt on every setInput, so each new model gets fresh items bound
            // to its own counters.
            if (newInput instanceof SwvStreamStatsModel)
                stats = statsTab.buildStatGroupFromModel((SwvStreamStatsModel) newInput);
            else
                stats = EMPTY_STATS;
        }

        @Override
        public Object[] getElements(Object inputElement)
        {
            return getChildren(inputElement);
        }

        @Override
        public Object[] getChildren(Object parentElement)
        {
            // A StatGroup[] is also accepted as a parent, because getParent reports that array as
            // the parent of a top-level group.
            if (parentElement instanceof SwvStreamStatsModel)
                return stats;
            else if (parentElement instanceof StatGroup[])
                return (StatGroup[]) parentElement;
            else if (parentElement instanceof StatGroup)
                return ((StatGroup) parentElement).getStatItems();
            else
                return new Object[0];
        }

        @Override
        public Object getParent(Object element)
        {
            // A group's parent is the StatGroup[] it was built into, not the model.
            if (element instanceof StatGroup)
                return ((StatGroup) element).parent;
            else if (element instanceof IStatItem)
                return ((IStatItem) element).getParent();
            else
                return null;
        }

        @Override
        public boolean hasChildren(Object element)
        {
            if (element instanceof StatGroup[])
                return ((StatGroup[]) element).length > 0;
            if (element instanceof StatGroup)
                return ((StatGroup) element).getStatItems().length > 0;
            else
                return false;
        }

    }

    /**
     * A titled row whose child items are fixed when it is built.
     */
    private final static class StatGroup
    {

        public final String title;
        public final IStatItem[] statsItems;
        public final StatGroup[] parent;

        /**
         * Each item gets a back-link to this group. An item passed to a second group would have
         * its parent overwritten.
         */
        public StatGroup(String title, StatGroup[] parent, IStatItem[] statsItems)
        {
            this.title = title;
            this.statsItems = statsItems;
            this.parent = parent;
            for (IStatItem s : statsItems)
            {
                s.setParent(this);
            }
        }

        public IStatItem[] getStatItems()
        {
            return statsItems;
        }

    }


    /**
     * One statistic row. getTotal and getWindowed supply the text for columns 1 and 2.
     */
    private interface IStatItem
    {

        abstract String getTotal();

        abstract String getWindowed();

        abstract String name();

        abstract StatGroup getParent();

        abstract void setParent(StatGroup parent);

    }

    private static class WindowedLongStatsItem implements IStatItem
    {
        private final String name;
        private final WindowedLong windowedLong;
        private StatGroup parent;

        WindowedLongStatsItem(String name, WindowedLong windowedLong)
        {
            this.name = name;
            this.windowedLong = windowedLong;
        }

        @Override
        public String getWindowed()
        {
            // The windowed column shows the counter's windowed value, and the total column shows
            // its running value.
            return Long.toString(windowedLong.getWindowedValue());
        }

        @Override
        public String getTotal()
        {
            return Long.toString(windowedLong.getRunningValue());
        }

        @Override
        public String name()
        {
            return name;
        }

        @Override
        public StatGroup getParent()
        {
            return parent;
        }

        @Override
        public void setParent(StatGroup parent)
        {
            this.parent = parent;
        }

    }

    /**
     * These counts must match the groups built in buildStatGroupFromModel: three SWO groups and
     * one analog group.
     */
    private int NO_SWO_STAT_GROUPS = 3;
    private int NO_ANALOG_STAT_GROUPS = 1;

    public AnalysisStatsTab(CTabFolder parent, int style, int index, boolean swoStatistics, boolean analogStatistics)
    {
        super(parent, style, index);
        this.swoStatAvailable = swoStatistics;
        this.analogStatAvailable = analogStatistics;
        setText(Messages.AnalysisStatsTab_14);

        Image imgStats = Activator.getDefault().getImageRegistry().get("com.ralvelor.mcuxpresso.swo.uiimage.statsView"); //$NON-NLS-1$
        setImage(imgStats);
    }

    private StatGroup[] buildStatGroupFromModel(SwvStreamStatsModel model)
    {
        if (model == null)
        {
            return new StatGroup[0];
        }

        // With both flags true, noStats is 3 + 1 = 4, the SWO groups fill slots 0 to 2 and the
        // analog group fills slot 3. With only the analog flag, noStats is 1 and the analog group
        // goes to slot 0. With neither flag, the array is empty.
        int noStats = 0;
        noStats = swoStatAvailable ? (noStats + NO_SWO_STAT_GROUPS) : noStats;
        noStats = analogStatAvailable ? (noStats + NO_ANALOG_STAT_GROUPS) : noStats;
        StatGroup[] statGroup = new StatGroup[noStats];

        if (swoStatAvailable)
        {
            StatGroup collectedData = new StatGroup(Messages.AnalysisStatsTab_0,
                                                    statGroup,
                                                    new IStatItem[] {new WindowedLongStatsItem(Messages.AnalysisStatsTab_1, model.getGoodBytes()),
                                                                     new WindowedLongStatsItem(Messages.AnalysisStatsTab_2, model.getBadBytes()),
                                                                     new WindowedLongStatsItem(Messages.AnalysisStatsTab_3, model.getUnconsumedBytes())});

            StatGroup buffers = new StatGroup(Messages.AnalysisStatsTab_4,
                                              statGroup,
                                              new IStatItem[] {new WindowedLongStatsItem(Messages.AnalysisStatsTab_5, model.getFullBuffers()),
                                                               new WindowedLongStatsItem(Messages.AnalysisStatsTab_6, model.getPartialBuffers()),
                                                               new WindowedLongStatsItem(Messages.AnalysisStatsTab_7, model.getEmptyBuffers()),
                                                               new WindowedLongStatsItem(Messages.AnalysisStatsTab_8, model.getLostBuffers())});

            StatGroup overflows = new StatGroup(Messages.AnalysisStatsTab_9,
                                                statGroup,
                                                new IStatItem[] {new WindowedLongStatsItem(Messages.AnalysisStatsTab_10, model.getOverflowPackets())});

            statGroup[0] = collectedData;
            statGroup[1] = buffers;
            statGroup[2] = overflows;
        }

        if (analogStatAvailable)
        {
            StatGroup analogBuffers = new StatGroup(Messages.AnalysisStatsTab_15,
                                                    statGroup,
                                                    new IStatItem[] {new WindowedLongStatsItem(Messages.AnalysisStatsTab_16, model.getFullAnalogBuffers()),
                                                                     new WindowedLongStatsItem(Messages.AnalysisStatsTab_17, model.getEmptyAnalogBuffers())});

            // noStats - 1 is always the last slot, so the analog group follows the SWO groups
            // whether or not those are present.
            statGroup[noStats - 1] = analogBuffers;
        }

        return statGroup;
    }

    @Override
    protected void createViewer(Composite comp)
    {
        // The columns are created in index order, so they line up with the columnIndex values 0 to
        // 2 used by TableLabelProvider.
        Tree addressTree = new Tree(comp, SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER);
        addressTree.setHeaderVisible(true);
        viewer = new TreeViewer(addressTree);
        TreeColumn column1 = new TreeColumn(addressTree, SWT.LEFT);
        addressTree.setLinesVisible(true);
        column1.setAlignment(SWT.LEFT);
        column1.setText(Messages.AnalysisStatsTab_11);
        column1.setWidth(160);
        TreeColumn column2 = new TreeColumn(addressTree, SWT.RIGHT);
        column2.setAlignment(SWT.LEFT);
        column2.setText(Messages.AnalysisStatsTab_12);
        column2.setWidth(100);
        TreeColumn column3 = new TreeColumn(addressTree, SWT.RIGHT);
        column3.setAlignment(SWT.LEFT);
        column3.setText(Messages.AnalysisStatsTab_13);
        column3.setWidth(100);

        viewer.setContentProvider(new AddressContentProvider(this));
        viewer.setLabelProvider(new TableLabelProvider());
        // The initial null input leaves the provider with EMPTY_STATS until setDataModel supplies
        // a model.
        viewer.setInput(null);
        ((TreeViewer) viewer).expandAll();
    }

    @Override
    public void doClear()
    {
        // Clearing resets the model's counters in place. The same items stay bound to the same
        // WindowedLong objects, so no new input is needed.
        if (model != null)
        {
            model.clear();
        }
        updateDisplay();
    }

    @Override
    public void doSave()
    {
        new TableSaver().saveTableUsingDlg(viewer, Display.getDefault().getActiveShell(), Messages.AnalysisStatsTab_18);
    }

    @Override
    public void setDataModel(Object model)
    {
        // A non-null argument must be an ISwvPacketConsumer. A null argument, or one without an
        // SWV model, gives a null input and an empty tree.
        if (model == null || ((ISwvPacketConsumer) model).getSwvModel() == null)
        {
            this.model = null;
        }
        else
        {
            this.model = ((ISwvPacketConsumer) model).getSwvModel().getPacketConsumer(SwvStreamStatsModel.class);
        }

        // setInput triggers inputChanged, which rebuilds the groups. expandAll must come after it
        // so that the new groups are expanded.
        viewer.setInput(this.model);
        ((TreeViewer) viewer).expandAll();
        updateDisplay();
    }

}
