/*
 * Shows a pop-up menu of radio items under a drop-down tool item when its arrow is clicked, and
 * passes the text of a newly chosen item to a callback. Callers fill the menu with add after
 * construction and must register this listener on the same ToolItem, since widgetSelected takes
 * its position from the clicked item.
 */
package com.ralvelor.mcuxpresso.core.debug.ui;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.ToolItem;

public class DropDownSelectionListener extends SelectionAdapter {
  /**
   * Created once per listener and reused each time the arrow is pressed.
   */
  private final Menu menu;
  
  public interface IDDExecute {
	  void executeCommand(String ena);
  }

  public DropDownSelectionListener(final ToolItem dropdown) {
    menu = new Menu(dropdown.getParent().getShell());
    
  }

  /**
   * A null item adds a separator, and ida and selected are then ignored.
   */
  public void add(String item, final IDDExecute ida, boolean selected) {
	  if (item == null) {
		  new MenuItem(menu, SWT.SEPARATOR);
	  } else {
		  MenuItem menuItem = new MenuItem(menu, SWT.RADIO);
		  menuItem.setText(item);
		  menuItem.setSelection(selected);
		  menuItem.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent event) {
				MenuItem si = (MenuItem) event.widget;
				// A radio group fires widgetSelected both for the item being turned off and for
				// the one being turned on, so this check keeps only the new choice; switching from
				// A to B calls ida once, with "B".
				if (si.getSelection()) { ida.executeCommand(si.getText()); }
			}
		  });
	  }
  }

  @Override
  public void widgetSelected(SelectionEvent event) {
    // A click on the button body rather than its arrow leaves the menu closed.
    if (event.detail == SWT.ARROW) {
      ToolItem item = (ToolItem) event.widget;
      Rectangle rect = item.getBounds();
      Point pt = item.getParent().toDisplay(new Point(rect.x, rect.y));
      // The bounds are relative to the toolbar, so the top-left corner is converted to display
      // coordinates and the height is added to open the menu just below the item.
      menu.setLocation(pt.x, pt.y + rect.height);
      menu.setVisible(true);
    }
  }
}
