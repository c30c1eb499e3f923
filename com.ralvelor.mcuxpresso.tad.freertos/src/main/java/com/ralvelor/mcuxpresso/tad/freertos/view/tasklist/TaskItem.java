/*
 * Adapts one FreeRTOS Task into a row of the task list tree. For each column the row gives display
 * text, a numeric value and an icon, and its text colour comes from the task state. The
 * constructor builds the row's detail children once, from the task number, core affinity mask and
 * stack, and getTreeChildren returns that same list afterwards. getText, getNumValue and getImage
 * each cast the column id to FreeRtosTadColumnId and switch on it, returning null for columns they
 * do not fill. toString(Separator) exports a fixed column order through the inherited formatter.
 */
package com.ralvelor.mcuxpresso.tad.freertos.view.tasklist;

import com.ralvelor.mcuxpresso.tad.common.messages.Messages;
import com.ralvelor.mcuxpresso.tad.common.messages.Separator;
import com.ralvelor.mcuxpresso.tad.common.model.Auxiliary;
import com.ralvelor.mcuxpresso.tad.common.model.view.tasks.GenericTaskStack;
import com.ralvelor.mcuxpresso.tad.common.view.column.ITadColumnId;
import com.ralvelor.mcuxpresso.tad.common.view.items.TadItem;
import com.ralvelor.mcuxpresso.tad.freertos.model.view.tasklist.Task;
import com.ralvelor.mcuxpresso.tad.freertos.model.view.tasklist.TaskEventObject;
import com.ralvelor.mcuxpresso.tad.freertos.model.view.tasklist.TaskPriority;
import com.ralvelor.mcuxpresso.tad.freertos.strings.Texts;
import com.ralvelor.mcuxpresso.tad.freertos.view.column.FreeRtosTadColumnId;
import com.ralvelor.mcuxpresso.tad.freertos.view.items.FreeRtosTadTreeChildItem;

import java.util.LinkedList;
import java.util.List;

import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;

public class TaskItem extends TadItem {
	private Task task;
	private List<TadItem> treeChildren;
	
	
	public TaskItem(Task task, int num) {
		super(num);
		
		this.task = task;
		treeChildren = new LinkedList<TadItem>();
		
		// Detail rows exist only when the task has a stack, so a stackless task shows no children
		// at all, not even its task number or affinity mask.
		final GenericTaskStack stack = task.getStack();
		if(stack != null) {
			// Child numbering starts at 1 and grows only for rows actually added, so skipped
			// optional rows leave no gaps.
			int itemNum = 1;
			
			if(task.getTaskNumber() != null) {
				treeChildren.add(new FreeRtosTadTreeChildItem(this, itemNum++, Texts.get("Tasks.TaskNumber"), String.format("0x%x", task.getTaskNumber())));
			}
			// Long.MAX_VALUE is treated as "no mask recorded", and the affinity row is left out.
			if(task.getCoreAffinityMask() != Long.MAX_VALUE) {
				treeChildren.add(new FreeRtosTadTreeChildItem(this, itemNum++, Texts.get("Tasks.CoreAffinityMask"), String.format("0x%08x", task.getCoreAffinityMask())));
			}
			
			treeChildren.add(new FreeRtosTadTreeChildItem(this, itemNum++, Texts.get("Tasks.StackBase"), String.format("0x%08x", stack.getBaseAddress())));
			treeChildren.add(new FreeRtosTadTreeChildItem(this, itemNum++, Texts.get("Tasks.StackTop"), String.format("0x%08x", stack.getEndAddress())));
			// Overflow takes precedence over the recorded address, and an address of -1 shows as
			// unknown instead of being formatted as 0xffffffff.
			treeChildren.add(new FreeRtosTadTreeChildItem(this, itemNum++, Texts.get("Tasks.StackHighWaterMark"), stack.isOverflown() ? Messages.StackOverflow : (stack.getHighWaterMarkAddress() == -1) ? Texts.get("Tasks.Unknown") : String.format("0x%08x", stack.getHighWaterMarkAddress())));
		}
	}
	
	@Override
	public List<? extends TadItem> getTreeChildren() {
		return treeChildren;
	}
	
	@Override
	public Color getTextColour() {
		return task.getState() != null ? task.getState().getColour() : super.getTextColour();
	}
	
	@Override
	public String toString(Separator separator) {
		return super.toString(new FreeRtosTadColumnId[] {FreeRtosTadColumnId.ID, FreeRtosTadColumnId.NAME, FreeRtosTadColumnId.ADDRESS, FreeRtosTadColumnId.STATE, FreeRtosTadColumnId.PRIORITY, FreeRtosTadColumnId.USAGE_GRAPH, FreeRtosTadColumnId.EVENT_OBJ, FreeRtosTadColumnId.RUNTIME}, separator);
	}
	
	@Override
	public String getText(ITadColumnId column) {
		// Any column id that is not a FreeRtosTadColumnId throws ClassCastException here, and the
		// same holds in getNumValue and getImage.
		FreeRtosTadColumnId freeRtosColumn = (FreeRtosTadColumnId) column;
		
		switch(freeRtosColumn) {
		case ID:
			return (task.getTCBNumber() != null) ? String.format("%d", task.getTCBNumber()) : null;
		case NAME:
			return task.getName();
		case ADDRESS:
			return String.format("0x%08x", task.getAddress());
		case STATE:
			return (task.getState() != null) ? Auxiliary.capitalize(task.getState().toString()) : null;
		case USAGE_GRAPH:
			// Unlike the other columns, a missing stack or unknown high water mark yields the
			// literal "Unknown" rather than null, so the bar graph still has a label.
			return (task.getStack() != null && task.getStack().getHighWaterMarkAddress() != -1) ? String.format("%s / %s", formatBytes(task.getStack().getUsage()), formatBytes(task.getStack().getSize())) : "Unknown";
		case PRIORITY:
			final TaskPriority priority = task.getPriority();
			return (priority != null) ? String.format("%d (%d)", priority.getActual(), priority.getBase()) : null;
		case EVENT_OBJ:
			final TaskEventObject eventObject = task.getEventObject();
			
			// An event object address of 0 means the task is not blocked on anything, so the cell
			// is left empty.
			if(eventObject == null || eventObject.getAddress() == 0) {
				return null;
			} else {
				if(eventObject.getName() == null) {
					return Texts.get("Error.Unknown") + String.format(" (0x%08x)", eventObject.getAddress());
				} else {
					return String.format("%s (%s)", eventObject.getName(), Auxiliary.capitalize(eventObject.getOperation().toString()));
				}
			}
		case RUNTIME:
			// Shows raw runtime in hex plus its share of total runtime; e.g. with a 12.3 share the
			// text reads like "0x1f4 (12.3%)".
			return (task.getTaskRuntime() != null) ? String.format("0x%x (%.1f%%)", task.getTaskRuntime(), Auxiliary.getPercentage(task.getTaskRuntime(), task.getRuntime())) : null;
		default:
			return null;
		}
	}
	
	@Override
	public Long getNumValue(ITadColumnId column) {
		FreeRtosTadColumnId freeRtosColumn = (FreeRtosTadColumnId) column;
		
		switch(freeRtosColumn) {
		case ADDRESS:
			return task.getAddress();
		case USAGE_GRAPH:
			// The percentage is scaled by 100 before truncation, so two decimals survive in the
			// sort key: 12.34 becomes 1234. Unknown usage sorts as 0.
			return (task.getStack() != null && task.getStack().getHighWaterMarkAddress() != -1) ? (long) (Auxiliary.getPercentage(task.getStack().getUsage(), task.getStack().getSize()) * 100) : 0;
		case PRIORITY:
			return (task.getPriority() != null) ? (long) task.getPriority().getActual() : 0;
		case RUNTIME:
			// Runtime stays null when absent, whereas usage and priority fall back to 0.
			return (task.getTaskRuntime() != null) ? task.getTaskRuntime() : null;
		default:
			return null;
		}
	}
	
	@Override
	public Image getImage(ITadColumnId column) {
		FreeRtosTadColumnId freeRtosColumn = (FreeRtosTadColumnId) column;
		
		switch(freeRtosColumn) {
		case STATE:
			return (task.getState() != null) ? task.getState().getImage() : null;
		default:
			return null;
		}
	}
	
	
	
	// Getters & setters -----------------------------------------------------------------------------------------------
	
	Task getTask() {
		// Package-private so the bar-graph painters in TaskListView can reach the underlying task.
		return task;
	}
	
}
