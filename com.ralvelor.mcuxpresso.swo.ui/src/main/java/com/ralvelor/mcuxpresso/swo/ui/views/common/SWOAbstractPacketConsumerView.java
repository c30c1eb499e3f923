/*
 * Binds a packet-consumer view to an SWO view container. The view keeps the current consumer and
 * passes input, trace-service changes, selection, focus, saving, display updates and pause
 * requests to the container. Property changes that come from the current consumer request a
 * display update before the inherited handling runs. Activating the view resyncs the container's
 * configured flag from the model's active components. On disposal the consumer is removed from its
 * SWV model and disposed only when no other view on the page still shows it.
 */
package com.ralvelor.mcuxpresso.swo.ui.views.common;

import com.ralvelor.mcuxpresso.swo.core.model.ISwvPacketConsumer;
import com.ralvelor.mcuxpresso.swo.core.model.SwvComponent;

import java.beans.PropertyChangeEvent;
import java.util.Set;

import org.eclipse.jface.viewers.ISelection;
import org.eclipse.ui.ISelectionListener;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IViewReference;
import org.eclipse.ui.IViewSite;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PartInitException;

public abstract class SWOAbstractPacketConsumerView extends PacketConsumerView implements ISelectionListener {

	protected SWOAbstractViewContainer viewContainer;
	protected ISwvPacketConsumer model;

	@Override
	public void init(IViewSite site) throws PartInitException {
		// Both listeners are registered on the page before the superclass init, and dispose
		// removes them again.
		site.getPage().addSelectionListener(this);
		site.getPage().addPartListener(this);
		super.init(site);
	}

	@Override
	public void selectionChanged(IWorkbenchPart part, ISelection selection) {
		viewContainer.selectionChanged(part, selection);
	}

	public void viewClosed() {
		pauseView();
	}

	@Override
	public void dispose() {
		// The consumer is detached from its SWV model and disposed with the last view showing it.
		if (model != null && !isShownElsewhere()) {
			model.getSwvModel().removePacketConsumer(model);
			model.dispose();
		}
		getViewSite().getPage().removeSelectionListener(this);
		getViewSite().getPage().removePartListener(this);
		super.dispose();
	}

	/**
	 * @return whether another open view shows this view's consumer
	 */
	private boolean isShownElsewhere() {
		for (IViewReference ref : getViewSite().getPage().getViewReferences()) {
			IViewPart part = ref.getView(false);
			// Consumers are compared by identity, so two views holding the same consumer object
			// keep it alive until the last of them closes.
			if (part != this && part instanceof PacketConsumerView && ((PacketConsumerView) part).getInput() == model) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void setFocus() {
		viewContainer.setFocus();
	}

	@Override
	public void save() {
		viewContainer.doSave();
	}

	@Override
	public ISwvPacketConsumer getInput() {
		return model;
	}

	@Override
	public void propertyChange(PropertyChangeEvent event) {
		// Only events from the current consumer wake the display updater, but every event still
		// reaches the inherited handling of Disconnect and Pause.
		if (event.getSource() == model) {
			requestDisplayUpdate();
		}
		super.propertyChange(event);
	}

	@Override
	protected void setInputFromTraceService() {
		super.setInputFromTraceService();
		viewContainer.setInputFromTraceService(fTraceService);
	}

	@Override
	protected void setInput(ISwvPacketConsumer model) {
		// The container is told only when the consumer actually changes, so repeated calls with
		// the same consumer leave the container untouched.
		if (this.model != model) {
			this.model = model;
			viewContainer.setInput(this.model);
		}
	}

	@Override
	protected void updateDisplay() {
		viewContainer.updateDisplay();
	}

	@Override
	public void partActivated(IWorkbenchPart part) {
		if (part == this) {
			if (model != null && model.getSwvModel() != null) {
				Set<SwvComponent> activeComponents = model.getSwvModel().getActiveComponents();
				// Play/Pause state is restored from whether the container's component is among the
				// model's active components, and the toolbar is then refreshed.
				viewContainer.setConfigured(activeComponents.contains(viewContainer.comp));
				viewContainer.enableActions();
			}
		}
		super.partActivated(part);
	}

	@Override
	public void pauseView() {
		if (model != null) {
			Set<SwvComponent> activeComponents = model.getSwvModel().getActiveComponents();
			if (activeComponents.contains(viewContainer.comp)) {
				viewContainer.doPause(true);
			}
		}
	}
}
