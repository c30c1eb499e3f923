/*
 * Shared base for the trace configuration forms. Subclasses build their widgets in fillForm, put
 * each form item into children, and then call observeChildren so that this form listens to every
 * item. When an item fires a property change, the form recomputes its dirty flag from all
 * children. It then shows or clears an informational message in the managed form. Finally it asks
 * the workbench evaluation service to re-evaluate the ConfigurationDirty property, so enablement
 * bound to that property refreshes.
 */
package com.ralvelor.mcuxpresso.trace.ui.views.forms;

import com.ralvelor.mcuxpresso.trace.core.configure.TraceConfigurer;
import com.ralvelor.mcuxpresso.trace.ui.views.forms.items.AbstractFormItem;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.services.IEvaluationService;

public abstract class AbstractTargetForm implements TargetForm, PropertyChangeListener {
	protected TraceConfigurer traceConfigurer;
	protected IManagedForm managedForm;
	protected boolean isDirty;
	/**
	 * Items added after observeChildren() runs are not listened to, so fill this list before
	 * calling it.
	 */
	protected List<AbstractFormItem> children = new ArrayList<AbstractFormItem>();

	public AbstractTargetForm(TraceConfigurer traceConfigurer, IManagedForm managedForm) {
		this.traceConfigurer = traceConfigurer;
		this.managedForm = managedForm;
	}

	@Override
	public abstract void fillForm(FormToolkit toolkit, Composite composite);

	@Override
	public abstract void updateConfigurerFromForm();

	@Override
	public void propertyChange(PropertyChangeEvent e) {
		// Events whose source is not a form item are ignored.
		if (e.getSource() instanceof AbstractFormItem) {
			updateDirtyState();
		}
	}

	protected void observeChildren() {
		for (AbstractFormItem child : children) {
			child.addObserver(this);
		}
	}

	/**
	 * One dirty child makes the whole form dirty, and with no children the form stays clean. The
	 * message is keyed by this form, so removeMessage clears only this form's entry.
	 */
	protected void updateDirtyState() {
		boolean newIsDirty = false;
		for (AbstractFormItem child : children) {
			boolean dirtyChild = child.isDirty();
			newIsDirty |= dirtyChild;
		}
		if (newIsDirty) {
			managedForm.getMessageManager().addMessage(this, "Unapplied changes in view - press apply button", null, IMessageProvider.INFORMATION);
		} else {
			managedForm.getMessageManager().removeMessage(this);
		}
		// The flag is set before the re-evaluation request, so anything reading isDirty() during
		// evaluation sees the new state.
		isDirty = newIsDirty;
		refreshButtonEnablementState();
	}

	private void refreshButtonEnablementState() {
		IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		IEvaluationService evaluationService = window.getService(IEvaluationService.class);
		if (evaluationService != null) {
			evaluationService.requestEvaluation("com.ralvelor.mcuxpresso.trace.ConfigurationDirty"); //$NON-NLS-1$
		}
	}

	@Override
	public boolean isDirty() {
		return isDirty;
	}

}
