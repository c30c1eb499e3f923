/*
 * Shows a string option as a multi-line, scrollable text box under its label instead of a
 * single-line field, and never offers a browse button. Value storage, validation and
 * launch-configuration copying are inherited unchanged; only the widget layout is replaced.
 */
package com.ralvelor.mcuxpresso.core.debug.support.segger.server.options;

import com.ralvelor.mcuxpresso.core.debug.support.segger.ui.JLinkDebuggerTab;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.widgets.TableWrapData;

public class TextOption extends StringOption {


	public TextOption(String id, String name, String description,Object[] values,Object defaultValue) throws Exception {
		super(id, name, description,values,defaultValue,false);
	}

	@Override
	public void createControl(Composite parent, final JLinkDebuggerTab tab) {
		Composite composite = toolkit.createComposite(parent);
		composite.setLayout(createLayout( 1));

		TableWrapData layoutData = new TableWrapData(256, 256);
		layoutData.colspan = 2;
		composite.setLayoutData(layoutData);
		label = toolkit.createLabel(composite, getName());
		label.setLayoutData(createLayoutData( 1));
		
		// The box is held at 60 pixels high by heightHint and maxHeight, so longer text scrolls
		// instead of growing the form.
		text = toolkit.createText(composite, "".toString(), SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL | SWT.MULTI); //$NON-NLS-1$
		
		TableWrapData layout = new TableWrapData(256, 256); 
		layout.colspan=1;
		layout.heightHint=60;
		layout.maxHeight=60;
		layoutData.maxWidth=400;
		
		
		text.setLayoutData(layout);

		text.setToolTipText(getDescription());
		
		text.addModifyListener(new ModifyListener() {
			@Override
			public void modifyText(ModifyEvent e) {
				// As in the single-line field, the caret is kept across the value update and tab
				// refresh.
				Point carret = text.getSelection();
				setValue(text.getText());
				updateTab(tab);

				text.setSelection(carret);
			}
		});
	}

	@Override
	public void updateControl() {
		try {
			isValid();
			text.setText(getValue().toString());
		} catch (Exception e) {
		}
	}
}
