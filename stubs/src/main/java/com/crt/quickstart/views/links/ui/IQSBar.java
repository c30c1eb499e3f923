/*
 * Stand-in for the IDE core's com.crt.quickstart.views.links.ui.IQSBar (not served by any registry):
 * the quick-start panel that shows the links.
 */
package com.crt.quickstart.views.links.ui;

import org.eclipse.swt.widgets.Shell;

public interface IQSBar {

	Shell getShell();
}
