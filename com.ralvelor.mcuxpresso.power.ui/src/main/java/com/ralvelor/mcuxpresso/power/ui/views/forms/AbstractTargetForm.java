package com.ralvelor.mcuxpresso.power.ui.views.forms;

import com.ralvelor.mcuxpresso.power.ui.views.forms.items.AbstractFormItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.widgets.FormToolkit;

public abstract class AbstractTargetForm implements ITargetForm, Observer {
	protected IManagedForm managedForm;
	protected boolean isDirty;
	protected List<AbstractFormItem> children = new ArrayList<>(); //Form items to observe/aggregate their dirty state

	public AbstractTargetForm(IManagedForm managedForm) {
		this.managedForm = managedForm;
	}

	@Override
	public abstract void fillForm(FormToolkit toolkit, Composite parent);

	@Override
	public abstract void updateConfigurerFromForm();

	// Observe the form items and updates the dirty state
	@Override
	public void update(Observable o, Object arg) {
		// Only form items trigger a recompute; any other Observable is ignored.
		if(o instanceof AbstractFormItem) {
			updateDirtyState();
		}
	}
	
	// Observe the form items and notifies this class if a change has occurred
	protected void observeChildren() {
		// Call this after filling children; items added later are not observed.
		for(AbstractFormItem child : children) {
			child.addObserver(this);
		}
	}
	
	/**
	 * The form is dirty when any child item is dirty, and clean when there are no children. The
	 * message is keyed by this form, so removing it leaves other messages untouched.
	 */
	protected void updateDirtyState() {
		boolean newIsDirty = false;
		boolean dirtyChild;
		for(AbstractFormItem child : children) {
			dirtyChild = child.isDirty();
			newIsDirty |= dirtyChild;
		}
		
		if (newIsDirty) {
			//Show a message if any child is dirty
			managedForm.getMessageManager().addMessage(this, "Unapplied changes in view - press apply button", null, IMessageProvider.INFORMATION);
		} else {
			//Remove any message if the view isn't dirty anymore
			managedForm.getMessageManager().removeMessage(this);
		}
		isDirty = newIsDirty;
	}
	
	@Override
	public boolean isDirty() {
		return isDirty;
	}
}
