package com.ralvelor.mcuxpresso.addons.sdkbuilder.model.ui.listeners;

import com.ralvelor.mcuxpresso.addons.sdkbuilder.Messages;
import com.ralvelor.mcuxpresso.addons.sdkbuilder.model.ui.EditListDialog;
import com.ralvelor.mcuxpresso.addons.sdkbuilder.model.ui.PropertiesWidget;

import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.Display;

/**
 * Opens an EditListDialog on a double-click in a PropertiesWidget. After OK it saves the dialog,
 * refreshes the viewer and stores the widget.
 */
public class PropertyEditorListener implements IDoubleClickListener {

	/**
	 * Defaults to false, so double-clicks do nothing until setEnabled(true) is called.
	 */
	private boolean enabled;
	private PropertiesWidget list;
	
	public PropertyEditorListener(PropertiesWidget list) {
		this.list = list;
	}

	@Override
	public void doubleClick(DoubleClickEvent event) {
		if(enabled) {
			EditListDialog dialog = new EditListDialog(Display.getDefault().getActiveShell(), Messages.PropertyEditorListener_0 + list.getTitle(), event.getSelection(), list);
			dialog.setBlockOnOpen(true);
			if(dialog.open() == Window.OK) {
				dialog.save();
				// The viewer is refreshed only if the widget has one, but store runs either way.
				if(list.getColumnViewer() != null) {
					list.getColumnViewer().refresh();
				}
				list.store();
			}
		}
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}
}
