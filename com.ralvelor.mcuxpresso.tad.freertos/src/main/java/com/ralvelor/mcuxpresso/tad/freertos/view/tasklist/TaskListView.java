/*
 * Builds the FreeRTOS task list view, a single tree of TaskItem rows over the plugin's shared TAD
 * model, whose constructor adds eight parent columns in display order. The Stack Usage and Runtime
 * columns draw bar graphs through anonymous providers that read the row's Task directly, while the
 * other columns rely on TaskItem text. Some columns receive a FreeRTOSConfig setting as their last
 * argument. The controller and label providers come from overridden factory methods, and
 * createPartControl tags the parent tree after the base class has built it.
 */
package com.ralvelor.mcuxpresso.tad.freertos.view.tasklist;

import com.ralvelor.mcuxpresso.tad.common.controller.TadViewController;
import com.ralvelor.mcuxpresso.tad.common.model.Auxiliary;
import com.ralvelor.mcuxpresso.tad.common.model.view.tasks.GenericTaskStack;
import com.ralvelor.mcuxpresso.tad.common.view.TadView;
import com.ralvelor.mcuxpresso.tad.common.view.TadViewType;
import com.ralvelor.mcuxpresso.tad.common.view.TadViewViewerType;
import com.ralvelor.mcuxpresso.tad.common.view.column.TadColumn;
import com.ralvelor.mcuxpresso.tad.common.view.column.TadColumnCopyable;
import com.ralvelor.mcuxpresso.tad.common.view.column.TadColumnWeight;
import com.ralvelor.mcuxpresso.tad.common.view.providers.TadItemColumnLabelProvider;
import com.ralvelor.mcuxpresso.tad.freertos.Activator;
import com.ralvelor.mcuxpresso.tad.freertos.controller.FreeRtosTadViewController;
import com.ralvelor.mcuxpresso.tad.freertos.model.freertos.FreeRTOS;
import com.ralvelor.mcuxpresso.tad.freertos.model.freertos.FreeRTOSConfig;
import com.ralvelor.mcuxpresso.tad.freertos.view.column.FreeRtosTadColumnId;
import com.ralvelor.mcuxpresso.tad.freertos.view.providers.FreeRtosTadBarGraphProvider;
import com.ralvelor.mcuxpresso.tad.freertos.view.providers.FreeRtosTadItemColumnLabelProvider;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;

public class TaskListView extends TadView {
	
	public TaskListView() {
		super(Activator.getDefault().getTadModel(), TadViewType.SINGLE);
		
		// Create columns
		parentColumns.add(new TadColumn(FreeRtosTadColumnId.ID, "TCB#", "Task number (user or TCB)", TadColumnWeight.SMALL, TadColumnCopyable.READ_ONLY, null, FreeRTOSConfig.USE_TRACE));
		parentColumns.add(new TadColumn(FreeRtosTadColumnId.NAME, "Task Name", "Text name assigned to task", TadColumnWeight.WIDE, TadColumnCopyable.COPYABLE));
		parentColumns.add(new TadColumn(FreeRtosTadColumnId.ADDRESS, "Task Handle", "Task handle address", TadColumnWeight.NORMAL, TadColumnCopyable.COPYABLE));
		parentColumns.add(new TadColumn(FreeRtosTadColumnId.STATE, "Task State", "Current task state", TadColumnWeight.NORMAL, TadColumnCopyable.COPYABLE));
		parentColumns.add(new TadColumn(FreeRtosTadColumnId.PRIORITY, "Priority", "Current task priority (Actual / Base)", TadColumnWeight.SMALL, TadColumnCopyable.COPYABLE));
		parentColumns.add(new TadColumn(FreeRtosTadColumnId.USAGE_GRAPH, "Stack Usage", "Stack High Water Mark / Stack Size", TadColumnWeight.WIDE, TadColumnCopyable.COPYABLE, new FreeRtosTadBarGraphProvider() {
			@Override
			protected void paint(Event event, Object element) {
				if(element != null && element instanceof TaskItem) {
					final TaskItem taskItem = (TaskItem) element;
					
					if(taskItem.getTask() != null) {
						final GenericTaskStack stack = taskItem.getTask().getStack();
						// The model's RTOS must be a FreeRTOS instance, or this cast throws
						// ClassCastException during painting.
						final FreeRTOS rtos = (FreeRTOS) Activator.getDefault().getTadModel().getRTOS();
						
						// Without a stack nothing is painted, leaving the cell blank even though
						// TaskItem would report "Unknown" text.
						if(stack != null) {
							// The last flag is true whenever the RECORD_STACK_HIGH_ADDRESS macro
							// is off in the target, so it is checked on every paint rather than
							// once at construction.
							super.paintBarGraph(event, Auxiliary.getPercentage(stack.getUsage(), stack.getSize()), taskItem.getText(FreeRtosTadColumnId.USAGE_GRAPH), !rtos.isMacroEnabled(FreeRTOSConfig.RECORD_STACK_HIGH_ADDRESS));
						}
					}
				}
			}
		}, FreeRTOSConfig.RECORD_STACK_HIGH_ADDRESS));
		parentColumns.add(new TadColumn(FreeRtosTadColumnId.EVENT_OBJ, "Event Object", "The name (or address) of queue on which is task blocked", TadColumnWeight.WIDE, TadColumnCopyable.COPYABLE));
		parentColumns.add(new TadColumn(FreeRtosTadColumnId.RUNTIME, "Runtime", "Task active time in percent of total runtime", TadColumnWeight.NORMAL, TadColumnCopyable.COPYABLE, new FreeRtosTadBarGraphProvider() {
			@Override
			protected void paint(Event event, Object element) {
				if(element != null && element instanceof TaskItem) {
					final TaskItem taskItem = (TaskItem) element;
					
					if(taskItem.getTask() != null) {
						// The flag is set only for parent rows whose runtime text is null while
						// the provider has a dependency, which covers tasks that report no
						// runtime.
						super.paintBarGraph(event, Auxiliary.getPercentage(taskItem.getTask().getTaskRuntime(), taskItem.getTask().getRuntime()), taskItem.getText(FreeRtosTadColumnId.RUNTIME), taskItem.isParent() && dependency != null && taskItem.getText(columnId) == null);
					}
				}
			}
		}, FreeRTOSConfig.RUNTIME_STATS));
	}
	
	/**
	 * Returns this view, which createController passes to the FreeRTOS controller.
	 */
	protected TadView getTadView() {
		return this;
	}
	
	@Override
	public String getTitle() {
		return "Task List";
	}
	
	@Override
	protected TadViewController createController() {
		return new FreeRtosTadViewController(getTadView());
	}
	
	@Override
	protected TadItemColumnLabelProvider createColumnLabelProvider(TadColumn column) {
		return new FreeRtosTadItemColumnLabelProvider(column);
	}
	
	@Override
	public void createPartControl(Composite parent) {
		super.createPartControl(parent);
		
		// The data key must be set after super.createPartControl, which creates the tree viewers;
		// it lets SWTBot UI tests find the parent tree as "freertos.taskList".
		getTreeViewers().get(TadViewViewerType.PARENT).getControl().setData(Activator.SWTBOT_DEFAULT_KEY, "freertos.taskList");
	}
}
