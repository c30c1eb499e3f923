/*
 * Defines the flash work item that erases the target instead of programming an image. Its panel
 * holds only wrapped labels and it needs no input. Its specific command is just the erase
 * programming type, which PEFlashWorkItem.buildCommand merges with the probe and advanced
 * arguments.
 */
package com.ralvelor.mcuxpresso.core.debug.support.pe.flash;

import com.ralvelor.mcuxpresso.core.debug.launch.AbstractNXPLaunchConfigHandler;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.forms.widgets.TableWrapData;
import org.eclipse.ui.forms.widgets.TableWrapLayout;

public class PEEraseWorkItem extends PEFlashWorkItem {

	private static final String title = Messages.PEEraseWorkItem_0;

	public PEEraseWorkItem(AbstractNXPLaunchConfigHandler handler) {
		// The name goes to the parent work item, while the title is kept separately for getTitle.
		super(Messages.PEEraseWorkItem_1, handler);
	}


	@Override
	protected String getTitle() {
		return title;
	}


	@Override
	public Control createContent(Composite parent) {
		Composite control = toolkit.createComposite(parent, SWT.NONE);
		control.setLayout(new TableWrapLayout());
		control.setLayoutData(new TableWrapData(256, 256));

		toolkit.createLabel(control, "", SWT.WRAP); //$NON-NLS-1$
		toolkit.createLabel(control, Messages.PEEraseWorkItem_2, SWT.WRAP);

		return control;
	}

	@Override
    public String getTooltip() {
        return Messages.PEEraseWorkItem_3;
    }

	@Override
	public boolean isComplete() {
		return true;
	}

	@Override
	protected String buildSpecificCommand(FlashInfo flashInfo) {
		StringBuffer sb = new StringBuffer();

		sb.append(CMD_PROGRAMMING_TYPE);
		sb.append(EQUAL);
		sb.append(CMD_PROGRAMMING_TYPE_ERASE);
		sb.append(SEPARATOR);

		return sb.toString();
	}

}
