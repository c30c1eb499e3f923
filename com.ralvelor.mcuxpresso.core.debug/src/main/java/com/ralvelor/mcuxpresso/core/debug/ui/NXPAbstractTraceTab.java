/*
 * Base tab in a CTabFolder. Its constructor builds a container composite, has the subclass fill
 * it, and installs it as the tab's control. Subclasses supply clear, save, display update and data
 * model handling; play, pause and selection changes are empty by default.
 */
package com.ralvelor.mcuxpresso.core.debug.ui;

import org.eclipse.jface.viewers.ISelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.ISelectionListener;
import org.eclipse.ui.IWorkbenchPart;

public abstract class NXPAbstractTraceTab extends CTabItem implements
        ISelectionListener {

	public NXPAbstractTraceTab(CTabFolder parent, int style, int index) {
		super(parent, style, index);
		Composite comp = createContainer(parent);
		// Runs inside the super-constructor chain, before the subclass's own fields are
		// initialized, so implementations must not rely on values set in their constructors or
		// field initializers.
		createContent(comp);
		setControl(comp);
    }
	
    public abstract void doClear();

    protected Composite createContainer(CTabFolder parent) 
    {
        Composite comp = new Composite(parent, SWT.NONE);
        setContainerLayout(comp);
        return comp;
    }

    protected void setContainerLayout(Composite comp)
    {
        // One column of equal width, filling the space in both directions.
        comp.setLayout(new GridLayout(1, true));
        comp.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
    }

    public abstract void doSave();

    public abstract void updateDisplay();

    public void doPlay(boolean manualStartedTimer) {
    }

    public void doPause(boolean manualStoppedTimer) {
    }

    public abstract void setDataModel(Object obj);

    protected abstract void createContent(Composite composite);

    @Override
    public void selectionChanged(IWorkbenchPart part, ISelection selection) {
    }
}
