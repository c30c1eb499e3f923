/*
 * Shows per-interrupt statistics from the interrupt model in a tree. The base view supplies the
 * model through setInput, and the model becomes the tree's input. InterruptContentProvider turns
 * that input into rows, and each column renders an InterruptStats row as text. Property changes
 * whose source is that same input request a display update, and updateDisplay then refreshes the
 * tree unless it is disposed. The tree is built in createPartControlBody, which must run before
 * setFocus, propertyChange, setInput, getInput or updateDisplay, since each of them reads the
 * viewer field.
 */
package com.ralvelor.mcuxpresso.swo.ui.views.interrupt;

import com.ralvelor.mcuxpresso.swo.core.model.ISwvPacketConsumer;
import com.ralvelor.mcuxpresso.swo.core.model.interrupt.InterruptStats;
import com.ralvelor.mcuxpresso.swo.core.model.interrupt.SwvInterruptModel;
import com.ralvelor.mcuxpresso.swo.core.model.time.Timestamp;
import com.ralvelor.mcuxpresso.swo.ui.views.common.IStringable;
import com.ralvelor.mcuxpresso.swo.ui.views.common.PacketConsumerView;
import com.ralvelor.mcuxpresso.swo.ui.views.common.SwvColumnBuilder;
import com.ralvelor.mcuxpresso.swo.ui.views.interrupt.columns.IntHandlerColumn;

import java.beans.PropertyChangeEvent;

import org.eclipse.jface.layout.TreeColumnLayout;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.TreeColumn;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.help.IWorkbenchHelpSystem;

/**
 * The InterruptStatisticsView gives you a summary of interrupt statistics, like max/min interrupt time and longest time
 * between interrupts
 * 
 * 
 */
public class InterruptStatisticsView extends PacketConsumerView {
    /** The id of this view, for example to use in assigning key bindings */
    public static final String ID = "com.ralvelor.mcuxpresso.swo.ui.views.interruptstats";

    /**
     * Created in createViewerPane. Its input is the only place the current model is kept, and
     * getInput returns it.
     */
    private TreeViewer viewer;

    @Override
    public void propertyChange(PropertyChangeEvent event) {
        super.propertyChange(event);
        // The comparison is by identity, so events from any object other than the current input
        // get only the base handling.
        if (event.getSource() == viewer.getInput()) {
            requestDisplayUpdate();
        }
    }

    public void setFocus() {
        viewer.getTree().setFocus();
    }

    public boolean isAvailable() {
        return true;
    }

    @Override
    protected Class<? extends ISwvPacketConsumer> getModelClass() {
        // Tells the base view which packet consumer type to hand to setInput.
        return SwvInterruptModel.class;
    }

    @Override
    protected void setInput(ISwvPacketConsumer model) {
        // Storing the model as the viewer input lets getInput and propertyChange read it straight
        // back from the viewer.
        viewer.setInput(model);
    }

    @Override
    public ISwvPacketConsumer getInput() {
        // The input is either null or the consumer passed to setInput, so the cast holds.
        return (ISwvPacketConsumer) viewer.getInput();
    }

    @Override
    public void createPartControlBody(Composite parent) {
        createViewerPane(parent);
    }

    /**
     * Creates the viewer pane holding the statistics tree
     * 
     * @param parent
     * @return A composite parent for the viewer
     */
    private Composite createViewerPane(Composite parent) {
        // create the tree viewer

        IWorkbenchHelpSystem helpSystem = PlatformUI.getWorkbench().getHelpSystem();
        // Attaches the help context to the parent composite, so a help request from the view opens
        // the interrupt statistics topic.
        helpSystem.setHelp(parent, "com.ralvelor.lpcxpresso.swotrace.docs.swo_int_stats_view");

        Composite viewParent = new Composite(parent, SWT.NONE);

        // Full-row selection. Rows come from InterruptContentProvider once an input is set.
        viewer = new TreeViewer(viewParent, SWT.FULL_SELECTION);
        viewer.setContentProvider(new InterruptContentProvider());
        viewParent.setLayout(new FillLayout());
        // Columns are created with a null layout, and their widths are then set by packing each
        // one.
        createColumns(null);

        // The tree starts empty until setInput supplies a model.
        viewer.setInput(null);
        viewer.getTree().setLinesVisible(true);
        viewer.getTree().setHeaderVisible(true);
        return viewParent;
    }

    /**
     * Creates the columns in the viewer.
     * 
     * @param layout
     */
    private void createColumns(TreeColumnLayout layout) {

        // The creation order below is the display order: handler column first, then the
        // statistics.
        new IntHandlerColumn().create(viewer, layout);
        // Every column below renders only InterruptStats rows; any other element shows "unhandled
        // data type". Count is printed as a decimal integer, for example 42 gives "42".
        SwvColumnBuilder.create().withHeader("Count").withTooltip("Count of interrupt entries recorded so far").withSortable(true)
                .withStringVal(new IStringable() {

                    @Override
                    public String getStringValue(Object element) {
                        if (element instanceof InterruptStats) {
                            int count = ((InterruptStats) element).getCount();
                            return Integer.toString(count);
                        }
                        return "unhandled data type";
                    }
                }).build().create(viewer, layout);

        // All time columns use Timestamp.toString, so their format and units come from Timestamp.
        SwvColumnBuilder.create().withHeader("Time in").withTooltip("Total time spent in the interrupt handler").withSortable(true)
                .withStringVal(new IStringable() {

                    @Override
                    public String getStringValue(Object element) {
                        if (element instanceof InterruptStats) {
                            Timestamp value = ((InterruptStats) element).getTimeIn();
                            return value.toString();
                        }
                        return "unhandled data type";
                    }
                }).build().create(viewer, layout);

        SwvColumnBuilder.create().withHeader("Min(time in)").withTooltip("Minimum time spent in the handler in one invocation").withSortable(true)
                .withStringVal(new IStringable() {

                    @Override
                    public String getStringValue(Object element) {
                        if (element instanceof InterruptStats) {
                            Timestamp value = ((InterruptStats) element).getMinTimeIn();
                            return value.toString();
                        }
                        return "unhandled data type";
                    }
                }).build().create(viewer, layout);

        SwvColumnBuilder.create().withHeader("Max(time in)").withTooltip("Maximum time spent in the handler in one invocation").withSortable(true)
                .withStringVal(new IStringable() {

                    @Override
                    public String getStringValue(Object element) {
                        if (element instanceof InterruptStats) {
                            Timestamp value = ((InterruptStats) element).getMaxTimeIn();
                            return value.toString();
                        }
                        return "unhandled data type";
                    }
                }).build().create(viewer, layout);

        SwvColumnBuilder.create().withHeader("Min(time between)").withTooltip("Minimum time between invocations of the same interrupt").withSortable(true)
                .withStringVal(new IStringable() {

                    @Override
                    public String getStringValue(Object element) {
                        if (element instanceof InterruptStats) {
                            Timestamp value = ((InterruptStats) element).getMinTimeBetween();
                            return value.toString();
                        }
                        return "unhandled data type";
                    }
                }).build().create(viewer, layout);

        SwvColumnBuilder.create().withHeader("Max(time between)").withTooltip("Maximum time between invocations of the same interrupt").withSortable(true)
                .withStringVal(new IStringable() {

                    @Override
                    public String getStringValue(Object element) {
                        if (element instanceof InterruptStats) {
                            Timestamp value = ((InterruptStats) element).getMaxTimeBetween();
                            return value.toString();
                        }
                        return "unhandled data type";
                    }
                }).build().create(viewer, layout);
        // This and the three remaining columns set a weight of 1; the earlier columns keep the
        // builder's default weight.
        SwvColumnBuilder.create().withHeader("Total time between").withTooltip("Total time spent not in the handler").withSortable(true).withWeight(1)
                .withStringVal(new IStringable() {

                    @Override
                    public String getStringValue(Object element) {
                        if (element instanceof InterruptStats) {
                            Timestamp value = ((InterruptStats) element).getTotalTimeNotIn();
                            return value.toString();
                        }
                        return "unhandled data type";
                    }
                }).build().create(viewer, layout);

        // Like the other cells, this text is recomputed only when the tree is refreshed, so
        // between updates it shows the value from the last refresh.
        SwvColumnBuilder.create().withHeader("Time since last").withTooltip("Amount of time since last in the handler").withSortable(true).withWeight(1)
                .withStringVal(new IStringable() {

                    @Override
                    public String getStringValue(Object element) {
                        if (element instanceof InterruptStats) {
                            return ((InterruptStats) element).getTimeSinceLast().toString();
                        }
                        return "unhandled data type";
                    }
                }).build().create(viewer, layout);

        SwvColumnBuilder.create().withHeader("First time run").withTooltip("First recorded invocation").withSortable(true).withWeight(1)
                .withStringVal(new IStringable() {

                    @Override
                    public String getStringValue(Object element) {
                        if (element instanceof InterruptStats) {
                            Timestamp value = ((InterruptStats) element).getFirstSeen();
                            return value.toString();
                        }
                        return "unhandled data type";
                    }
                }).build().create(viewer, layout);

        SwvColumnBuilder.create().withHeader("Current Time").withTooltip("Current recording time").withSortable(true).withWeight(1)
                .withStringVal(new IStringable() {

                    @Override
                    public String getStringValue(Object element) {
                        if (element instanceof InterruptStats) {
                            Timestamp value = ((InterruptStats) element).getCurrentTime();
                            return value.toString();
                        }
                        return "unhandled data type";
                    }
                }).build().create(viewer, layout);

        // Packing needs every column to exist, so it runs last.
        resizeColumnsByWeight();
    }

    /**
     * Packs all columns to fit their content.
     */
    protected void resizeColumnsByWeight() {
        // Widths come from each column's current content through pack, not from the builder
        // weights. At creation there are no rows, so each column ends up as wide as its header.
        for (TreeColumn tc : viewer.getTree().getColumns()) {
            tc.pack();
        }
    }

    @Override
    protected void updateDisplay() {
        // A disposed tree is skipped, so an update requested before the view closed does nothing
        // after it.
        if (!viewer.getTree().isDisposed()) {
            viewer.refresh();
        }

    }

    @Override
    public Viewer getViewer() {
        return viewer;
    }

    @Override
    public void save() {
        saveTable();
    }

}
