/*
 * Builds the Zephyr threads view: the constructor registers six parent columns, the last drawing a
 * stack-usage bar graph for each ZephyrThreadItem. createPartControl adds a stack usage mode
 * action to the view toolbar after the base part control is built. The action then follows the
 * view's lifecycle: it starts disabled and unchecked, and enableAllActions sets its enabled state
 * and checks it from the INIT_STACKS macro. showMessage disables and unchecks it again. Because
 * enableAllActions and showMessage use the action directly, they need createPartControl to have
 * run first.
 */
package com.ralvelor.mcuxpresso.tad.zephyrrtos.view.threads;

import com.ralvelor.mcuxpresso.tad.common.controller.TadFactoryDataStatus;
import com.ralvelor.mcuxpresso.tad.common.controller.TadViewController;
import com.ralvelor.mcuxpresso.tad.common.model.Auxiliary;
import com.ralvelor.mcuxpresso.tad.common.view.TadView;
import com.ralvelor.mcuxpresso.tad.common.view.TadViewType;
import com.ralvelor.mcuxpresso.tad.common.view.column.TadColumn;
import com.ralvelor.mcuxpresso.tad.common.view.column.TadColumnCopyable;
import com.ralvelor.mcuxpresso.tad.common.view.column.TadColumnWeight;
import com.ralvelor.mcuxpresso.tad.common.view.providers.TadItemColumnLabelProvider;
import com.ralvelor.mcuxpresso.tad.zephyrrtos.Activator;
import com.ralvelor.mcuxpresso.tad.zephyrrtos.Messages;
import com.ralvelor.mcuxpresso.tad.zephyrrtos.controller.ZephyrRtosTadViewController;
import com.ralvelor.mcuxpresso.tad.zephyrrtos.model.ZephyrTadModel;
import com.ralvelor.mcuxpresso.tad.zephyrrtos.model.view.threads.ZephyrThread;
import com.ralvelor.mcuxpresso.tad.zephyrrtos.model.zephyr.ZephyrRTOS;
import com.ralvelor.mcuxpresso.tad.zephyrrtos.model.zephyr.ZephyrRTOSConfig;
import com.ralvelor.mcuxpresso.tad.zephyrrtos.view.action.ZephyrStackUsageModeAction;
import com.ralvelor.mcuxpresso.tad.zephyrrtos.view.column.ZephyrTadColumnId;
import com.ralvelor.mcuxpresso.tad.zephyrrtos.view.common.ZephyrTadView;
import com.ralvelor.mcuxpresso.tad.zephyrrtos.view.providers.ZephyrTadBarGraphProvider;
import com.ralvelor.mcuxpresso.tad.zephyrrtos.view.providers.ZephyrTadItemColumnLabelProvider;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;

public class ZephyrThreadsView extends ZephyrTadView {

	/**
	 * Null until createPartControl runs.
	 */
	private Action stackUsageModeAction;
	
	public ZephyrThreadsView() {
		// Uses the model shared through the plugin Activator, the same one the bar graph and
		// controller read.
		super(Activator.getDefault().getTadModel(), TadViewType.SINGLE);
		this.parentColumns.add(new TadColumn(ZephyrTadColumnId.ID, Messages.ColumnLabel_ID, Messages.ColumnTooltip_ID, TadColumnWeight.SMALL, TadColumnCopyable.COPYABLE));
		this.parentColumns.add(new TadColumn(ZephyrTadColumnId.NAME, Messages.ColumnLabel_Name, Messages.ColumnTooltip_Name, TadColumnWeight.NORMAL, TadColumnCopyable.COPYABLE, null, ZephyrRTOSConfig.THREAD_NAME));
		this.parentColumns.add(new TadColumn(ZephyrTadColumnId.ADDRESS, Messages.ColumnLabel_Handle, Messages.ColumnTooltip_Handle, TadColumnWeight.SMALL, TadColumnCopyable.COPYABLE, null, ZephyrRTOSConfig.THREAD_MONITOR));
		this.parentColumns.add(new TadColumn(ZephyrTadColumnId.PRIORITY, Messages.ColumnLabel_Priority, Messages.ColumnTooltip_Priority, TadColumnWeight.SMALL, TadColumnCopyable.COPYABLE));
		this.parentColumns.add(new TadColumn(ZephyrTadColumnId.STATE, Messages.ColumnLabel_State, Messages.ColumnTooltip_State, TadColumnWeight.NORMAL, TadColumnCopyable.COPYABLE));
		// Stack usage column whose cells are painted as bar graphs rather than plain text.
		this.parentColumns.add(new TadColumn(ZephyrTadColumnId.STACK_USAGE, Messages.ColumnLabel_StackUsage, Messages.ColumnTooltip_StackUsage, TadColumnWeight.NORMAL, TadColumnCopyable.COPYABLE, new ZephyrTadBarGraphProvider() {
			@Override
			protected void paint(Event event, Object element) {
				// Elements other than ZephyrThreadItem are skipped and nothing is drawn.
				if(element != null && element instanceof ZephyrThreadItem) {
					ZephyrThreadItem threadItem = (ZephyrThreadItem)element;
					ZephyrThread thread = threadItem.getThread();
                    // Casts the model's RTOS to ZephyrRTOS to query its macros.
                    ZephyrRTOS rtos = (ZephyrRTOS) Activator.getDefault().getTadModel().getRTOS();
					// The bar fills with usage as a percentage of stack size. The label reuses the
					// row's STACK_USAGE text, which is null when usage or size is negative. The
					// last argument is true when the STACK_INFO macro is disabled.
					super.paintBarGraph(event, Auxiliary.getPercentage(thread.getStack().getUsage(), thread.getStack().getSize()),
											   threadItem.getText(ZephyrTadColumnId.STACK_USAGE),
											   !rtos.isMacroEnabled(ZephyrRTOSConfig.STACK_INFO));
				}
			}
	          
		}, ZephyrRTOSConfig.STACK_INFO));
	}

	@Override
	protected TadView getTadView() {
		return this;
	}
	
	@Override
	public String getTitle() {
		return ZephyrTadModel.THREADS;
	}
	
	@Override
    protected TadViewController createController() {
        // The controller is built around this view instance.
        return new ZephyrRtosTadViewController(getTadView());
    }
	
    @Override
    protected TadItemColumnLabelProvider createColumnLabelProvider(
            TadColumn column) {
        return new ZephyrTadItemColumnLabelProvider(column);
    }
	
	@Override
    public void createPartControl(Composite parent) {
		super.createPartControl(parent);
		// Created only after the base part control exists; it stays disabled and unchecked until
		// enableAllActions is called.
		stackUsageModeAction = new ZephyrStackUsageModeAction(tadModel, getTadView());
		stackUsageModeAction.setEnabled(false);
        stackUsageModeAction.setChecked(false);
		IToolBarManager toolbar = getViewSite().getActionBars().getToolBarManager();
		// A separator goes on the toolbar just before the action.
		toolbar.add(new Separator());
		toolbar.add(stackUsageModeAction);
    }
	
	@Override
	public void enableAllActions(boolean enable) {
		super.enableAllActions(enable);
		stackUsageModeAction.setEnabled(enable);
		// The checked state follows the INIT_STACKS macro, even when enable is false.
		stackUsageModeAction.setChecked( tadModel.getRTOS().isMacroEnabled(ZephyrRTOSConfig.INIT_STACKS) );
	}
	
	@Override
	public void showMessage(TadFactoryDataStatus dataStatus, String message) {
		super.showMessage(dataStatus, message);
		// Any message, whatever its dataStatus, disables and unchecks the action.
		stackUsageModeAction.setEnabled(false);
        stackUsageModeAction.setChecked(false);
	}
}
