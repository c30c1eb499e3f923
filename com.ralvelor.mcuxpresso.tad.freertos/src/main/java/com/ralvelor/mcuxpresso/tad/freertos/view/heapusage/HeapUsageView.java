/*
 * Builds a two-pane heap view for FreeRTOS, in which the upper table holds heap-wide figures
 * (implementation, usage graph, used, free, address range) and the lower table lists individual
 * heap blocks. The constructor fills the inherited parentColumns and childColumns lists with the
 * column definitions. The base class gets the shared model from the plugin Activator.
 * createController and createColumnLabelProvider supply the FreeRTOS-specific controller and label
 * providers. createPartControl lets the base build both viewers first, then tags each one with a
 * distinct SWTBot key.
 */
package com.ralvelor.mcuxpresso.tad.freertos.view.heapusage;

import com.ralvelor.mcuxpresso.tad.common.controller.TadViewController;
import com.ralvelor.mcuxpresso.tad.common.view.TadDoubleViewWeight;
import com.ralvelor.mcuxpresso.tad.common.view.TadView;
import com.ralvelor.mcuxpresso.tad.common.view.TadViewType;
import com.ralvelor.mcuxpresso.tad.common.view.TadViewViewerType;
import com.ralvelor.mcuxpresso.tad.common.view.column.TadColumn;
import com.ralvelor.mcuxpresso.tad.common.view.column.TadColumnCopyable;
import com.ralvelor.mcuxpresso.tad.common.view.column.TadColumnWeight;
import com.ralvelor.mcuxpresso.tad.common.view.providers.TadItemColumnLabelProvider;
import com.ralvelor.mcuxpresso.tad.freertos.Activator;
import com.ralvelor.mcuxpresso.tad.freertos.controller.FreeRtosTadViewController;
import com.ralvelor.mcuxpresso.tad.freertos.model.freertos.FreeRTOSConfig;
import com.ralvelor.mcuxpresso.tad.freertos.view.column.FreeRtosTadColumnId;
import com.ralvelor.mcuxpresso.tad.freertos.view.providers.FreeRtosTadItemColumnLabelProvider;

import org.eclipse.swt.widgets.Composite;

public class HeapUsageView extends TadView
{
	// ***************** TadView implementation *****************

	@Override
	public TadView getTadView()
	{
		return this;
	}

	@Override
	public String getTitle()
	{
		return "Heap Usage";
	}

	@Override
	protected TadViewController createController()
	{
		// The controller is bound to this view through getTadView, which returns the view itself.
		return new FreeRtosTadViewController(getTadView());
	}

	@Override
	protected TadItemColumnLabelProvider createColumnLabelProvider(TadColumn column)
	{
		// Each column gets its own provider, and each provider reads the RTOS object from the
		// model when it is built.
		return new FreeRtosTadItemColumnLabelProvider(column);
	}

	// ***************** Default constructor *****************

	public HeapUsageView()
	{
		// DOUBLE gives this view separate parent and child viewers, which createPartControl looks
		// up by TadViewViewerType.
		super(Activator.getDefault().getTadModel(), TadViewType.DOUBLE, TadDoubleViewWeight.CHILD);

		// parent view
		parentColumns.add(new TadColumn(FreeRtosTadColumnId.TYPE, "Type", "Heap implementation",
				TadColumnWeight.SMALL, TadColumnCopyable.READ_ONLY, null, FreeRTOSConfig.MEMORY_SCHEME));
		// Only the graph column passes its own label provider, HeapUsageGraphLabelProvider. The
		// Type column above passes null there and FreeRTOSConfig.MEMORY_SCHEME as its last
		// argument.
		parentColumns.add(new TadColumn(FreeRtosTadColumnId.USAGE_GRAPH, "Usage (%)",
				"How many bytes of heap is used (in graph)", TadColumnWeight.WIDE, TadColumnCopyable.COPYABLE,
				new HeapUsageGraphLabelProvider(), null));
		// The remaining columns use the shorter constructor, with no custom provider and no config
		// argument.
		parentColumns.add(new TadColumn(FreeRtosTadColumnId.USAGE, "Used",
				"How many bytes of heap is used (in user friendly format)",
				TadColumnWeight.NORMAL, TadColumnCopyable.COPYABLE));
		parentColumns.add(new TadColumn(FreeRtosTadColumnId.FREE_SPACE, "Free", "Free heap space in bytes",
				TadColumnWeight.NORMAL, TadColumnCopyable.COPYABLE));
		parentColumns.add(new TadColumn(FreeRtosTadColumnId.ADDRESS_RANGE, "Address Range", "Starting address of heap",
				TadColumnWeight.NORMAL, TadColumnCopyable.COPYABLE));

		// child view
		childColumns.add(new TadColumn(FreeRtosTadColumnId.ID, "#", "Heap block number",
				TadColumnWeight.NARROW, TadColumnCopyable.READ_ONLY));
		childColumns.add(new TadColumn(FreeRtosTadColumnId.DETAILS, "Details", "If heap block is free or allocated",
				TadColumnWeight.NORMAL, TadColumnCopyable.COPYABLE));
		childColumns.add(new TadColumn(FreeRtosTadColumnId.ADDRESS_START, "Block Start", "Starting address of heap block",
				TadColumnWeight.SMALL, TadColumnCopyable.COPYABLE));
		childColumns.add(new TadColumn(FreeRtosTadColumnId.ADDRESS_END, "Block End", "Ending address of heap block",
				TadColumnWeight.SMALL, TadColumnCopyable.COPYABLE));
		childColumns.add(new TadColumn(FreeRtosTadColumnId.SIZE, "Size", "Size of heap block",
				TadColumnWeight.SMALL, TadColumnCopyable.COPYABLE));
	}

	// ***************** TadView overrides *****************

	@Override
	public void createPartControl(Composite parent)
	{
		// The base class must build the viewers first, because the lookups below read them.
		super.createPartControl(parent);

		// Add specific parameter to widgets
		getTreeViewers().get(TadViewViewerType.PARENT).getControl().setData(Activator.SWTBOT_DEFAULT_KEY,
				"freertos.heapUsage_upper");
		// Both viewers are tagged under the same data key, so only the values "upper" and "lower"
		// tell them apart in SWTBot lookups.
		getTreeViewers().get(TadViewViewerType.CHILD).getControl().setData(Activator.SWTBOT_DEFAULT_KEY,
				"freertos.heapUsage_lower");
	}

}
