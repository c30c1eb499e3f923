/*
 * Keeps the ITM and UART printf redirection checkboxes mutually exclusive: checking one unchecks
 * the other and fires a selection event on it, so that checkbox's own listeners react to the
 * change.
 */
package com.ralvelor.mcuxpresso.core.datamodels.ui.listeners;

import com.ralvelor.mcuxpresso.core.datamodels.ui.wizards.SDKAdvancedPage;

import java.util.Map;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Widget;

public class ButtonCheckStateListener extends SelectionAdapter {
	
	private String name;
	
	private Map<String,Widget> widgets;
	
	public ButtonCheckStateListener(String name, Map<String, Widget> widgets) {
		super();
		this.name = name;
		this.widgets = widgets;
	}

	@Override
	public void widgetSelected(SelectionEvent e) {
		
		Button btn=(Button) e.widget;
		if(name.equals(SDKAdvancedPage.ITM_PRINTF_REDIRECTION)){
			Button btnUART=(Button)widgets.get(SDKAdvancedPage.UART_PRINTF_REDIRECTION);
			if(btnUART==null)
				return;
			// The fired event comes back into this listener for the other button, but that button
			// is now unchecked, so the exchange stops after one step.
			if(btn.getSelection()){
				btnUART.setSelection(false);
				Event ev=new Event();
				btnUART.notifyListeners(SWT.Selection, ev);
			}
		}
		else if(name.equals(SDKAdvancedPage.UART_PRINTF_REDIRECTION)){
			Button btnITM=(Button)widgets.get(SDKAdvancedPage.ITM_PRINTF_REDIRECTION);
			if(btnITM==null)
				return;
			if(btn.getSelection()){
				btnITM.setSelection(false);
				Event ev=new Event();
				btnITM.notifyListeners(SWT.Selection, ev);
			}
		}
	}
}
