/*
 * Console page for the Redlink server console. At construction it loads script definitions from
 * redlinkscripts.xml in the LinkServer binaries folder. configureToolBar adds a save action and a
 * drop-down menu with one entry per script name. Choosing an entry calls executeCommand, which
 * finds the script by name and asks for its parameters if it has any. It then either runs a
 * builtin action through the callback or sends each script line, with variables replaced, through
 * sendReceive.
 */
package com.ralvelor.mcuxpresso.core.debug.support.linkserver.redlink.client;

import com.crt.utils.dialogs.GadgetData;
import com.crt.utils.dialogs.GadgetDialog;
import com.crt.utils.dialogs.GadgetText;
import com.crt.utils.general.KeyValuePair;
import com.crt.utils.general.Reporter;
import com.crt.utils.general.Utils;
import com.crt.utils.xmlparser.AbstractXMLElement;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.Activator;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.redlink.scripts.RedlinkScriptElement;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.redlink.scripts.RedlinkScriptElementManager;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.redlink.scripts.RedlinkServerScript;
import com.ralvelor.mcuxpresso.core.debug.ui.LocalConsoleSaveAction;

import java.util.ArrayList;

import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.ui.console.IConsoleConstants;
import org.eclipse.ui.console.IConsoleView;
import org.eclipse.ui.console.IOConsole;
import org.eclipse.ui.internal.console.IOConsolePage;
import org.eclipse.ui.menus.WorkbenchWindowControlContribution;

public class RedlinkServerConsolePage extends IOConsolePage {


	private static final String REDLINKSCRIPTS_XML = "redlinkscripts.xml";
	/**
	 * Receives builtin actions and script lines. RedlinkServerConsole replaces it through
	 * setCallback when its callback changes.
	 */
	private RedlinkServerConsole.IRedlinkServerConsoleCallback fCallback;
	private RedlinkServerCommands toolbarContribution;
	/**
	 * Filled by readScripts in the order the parser returns them. executeCommand and getScripts
	 * both read it.
	 */
	private RedlinkServerScript[] redlinkScripts;

	/**
	 * Owns the pop-up menu for one drop-down tool item. add builds its entries, and widgetSelected
	 * shows the menu.
	 */
	class DropdownSelectionListener extends SelectionAdapter {
		private Menu menu;

		public DropdownSelectionListener(ToolItem dropdown) {
			menu = new Menu(dropdown.getParent().getShell());
		}

		/**
		 * A null command adds a separator. Otherwise the item's label is also the key that
		 * executeCommand uses to look up the script.
		 */
		public void add(String command) {
			if (command == null)
				new MenuItem(menu, SWT.SEPARATOR);
			else {
				MenuItem item = new MenuItem(menu, SWT.NONE);
				item.setText(command);
				item.addSelectionListener(new SelectionAdapter() {

					@Override
					public void widgetSelected(SelectionEvent e) {
						executeCommand(((MenuItem) e.widget).getText());
					}
				});
			}
		}

		public void widgetSelected(SelectionEvent event) {
			// Only a click on the arrow opens the menu. A click on the button body does nothing.
			if (event.detail == SWT.ARROW) {
				ToolItem item = (ToolItem) event.widget;
				Rectangle rect = item.getBounds();
				// Bounds are relative to the toolbar, so they are converted to display
				// coordinates, and the menu is placed just below the item.
				Point pt = item.getParent().toDisplay(new Point(rect.x, rect.y));
				menu.setLocation(pt.x, pt.y + rect.height);
				menu.setVisible(true);
			}
		}
	}

	class RedlinkServerCommands extends WorkbenchWindowControlContribution {

		private static final String BUILT_IN_COMMANDS = "Built in Commands";
		private final Image REDLINK_SCRIPT_IMG = Activator.getDefault().getImage("img.redlink");
		String[] commands;


		RedlinkServerCommands(String[] commands) {
			// A null list becomes empty so that createControl's loop still works.
			this.commands = (commands == null) ? new String[0] : commands ;
		}

		@Override
		protected Control createControl(Composite comp) {
			Composite parent = new Composite(comp, SWT.NONE);
			RowLayout rl = new RowLayout(SWT.HORIZONTAL);
			parent.setLayout(rl);
			ToolBar tb = new ToolBar(parent, SWT.HORIZONTAL);
			ToolItem item = createToolItem(tb, SWT.DROP_DOWN, null, REDLINK_SCRIPT_IMG, null, BUILT_IN_COMMANDS);
			DropdownSelectionListener listenerOne = new DropdownSelectionListener(item);
			for	(String command : commands)
				listenerOne.add(command);
			item.addSelectionListener(listenerOne);
			return parent;
		}


		private ToolItem createToolItem(ToolBar parent, int type, String text, Image image, Image hotImage, String toolTipText) {
			ToolItem item = new ToolItem(parent, type);
			if (text != null)
				item.setText(text);
			item.setImage(image);
			item.setHotImage(hotImage);
			item.setToolTipText(toolTipText);
			return item;
		}
	}


	public RedlinkServerConsolePage(IOConsole console, IConsoleView view,
			RedlinkServerConsole.IRedlinkServerConsoleCallback callback) {
		super(console, view);
		fCallback = callback;
		readScripts();
	}



	public void setCallback(RedlinkServerConsole.IRedlinkServerConsoleCallback callback) {
		this.fCallback = callback;
	}



	/**
	 * Keeps only parsed elements of type "script" that are RedlinkScriptElement instances. Other
	 * elements are skipped.
	 */
	public void readScripts() {
		final RedlinkScriptElementManager mgr = new RedlinkScriptElementManager();
		Object[] scriptInfo = mgr.parse(Utils.getLinkServerBinariesHome().append(REDLINKSCRIPTS_XML));
		Object[] scripts = AbstractXMLElement.findType(scriptInfo, "script");
		ArrayList<RedlinkServerScript> scriptList = new ArrayList<RedlinkServerScript>();
		for (Object script : scripts) {
			if (script instanceof RedlinkScriptElement) {
				RedlinkScriptElement se = (RedlinkScriptElement)script;
				scriptList.add(new RedlinkServerScript(se));
			}
		}
		redlinkScripts = scriptList.toArray(new RedlinkServerScript[scriptList.size()]);
	}




	/**
	 * Returns names in script order, or an empty array if no scripts were read.
	 */
	private String[] getScripts() {
		ArrayList<String> names = new ArrayList<String>();
		if (redlinkScripts != null) {
			for (RedlinkServerScript redlinkScript : redlinkScripts) {
				names.add(redlinkScript.getName());
			}
		}
		return names.toArray(new String[names.size()]);
	}



	/**
	 * The save action and the script menu are added to the output group after the base page's own
	 * toolbar items.
	 */
	@Override
	protected void configureToolBar(IToolBarManager mgr) {
		super.configureToolBar(mgr);
		LocalConsoleSaveAction save = new LocalConsoleSaveAction((IOConsole)getConsole());
		mgr.appendToGroup(IConsoleConstants.OUTPUT_GROUP, save);
		toolbarContribution = new RedlinkServerCommands(getScripts());
		mgr.appendToGroup(IConsoleConstants.OUTPUT_GROUP, toolbarContribution);
	}

	/**
	 * @return the shell of the page's control
	 */
	private Shell getShell() {
		return getControl().getShell();
	}


	/**
	 * Inserts a space between a lowercase letter or digit and a following uppercase letter.
	 */
	private  String camelCaseToString(String camelCase) {
		// For example, "targetAddress" becomes "target Address" and "flashBase2X" becomes "flash
		// Base2 X".
		return camelCase.replaceAll("([a-z0-9])([A-Z])", "$1 $2");
	}



	/**
	 * @return KeyValuePair[] or null if cancelled
	 */
	private KeyValuePair[] promptForParameters(String title, String[] params) {
		GadgetDialog dialogController = new GadgetDialog(getShell(), title, Messages.RedlinkServerConsolePage_0);

		// Dialog labels use the spaced form, but the returned pairs keep the original parameter
		// names, which replaceVariables expects.
		GadgetData[] gadgetData = new GadgetData[params.length];

		for (int i = 0; i < gadgetData.length; i++) {
			String asString = camelCaseToString(params[i]);
			gadgetData[i] = new GadgetText(2048, asString, String.format(Messages.RedlinkServerConsolePage_1, asString), null);
		}
		dialogController.setData(gadgetData);
		int result = dialogController.open();
		if (result == Window.OK) {
			KeyValuePair[] values = new KeyValuePair[params.length];
			for (int i = 0; i < values.length; i++) {
				values[i] = new KeyValuePair(params[i], gadgetData[i].getValue());
			}
			return values;
		}
		return null;
	}


	/**
	 * The first script whose name matches, ignoring case, is run, and the method returns after it.
	 * If no name matches, nothing happens. Cancelling the parameter dialog stops the command
	 * before any builtin or script line runs.
	 */
	private void executeCommand(final String name) {
		for (RedlinkServerScript redlinkScript: redlinkScripts) {
			if (name.equalsIgnoreCase(redlinkScript.getName())) {
				String[] params = redlinkScript.getParams();
				KeyValuePair[] parameters = null;
				if (params != null) {
					parameters = promptForParameters(name, params);
					if (parameters == null) {
						return;
					}
				}
				String builtin = redlinkScript.getBuiltin();
				// A builtin takes priority over the script lines. Its name is matched without
				// regard to case, and an unknown name only shows a status message.
				if (builtin != null) {
					if (builtin.equalsIgnoreCase("stop")) {
						fCallback.exitAndShutdownServer();
					} else if (builtin.equalsIgnoreCase("kill")) {
						fCallback.killServer();
					} else if (builtin.equalsIgnoreCase("start")) {
						fCallback.start();
					} else {
						Reporter.statusMessage(String.format("Unknown builtin: %s", builtin), false);
					}
					return;
				}
				String[] script = redlinkScript.getScript();
				// Lines are sent in order with printing on. The first exception skips the
				// remaining lines, and its message is shown as a status.
				try {

					for (String element : script) {

						// parameters is null when the script declares no params.
						String line = Utils.replaceVariables(element, parameters, true);
						fCallback.sendReceive(line, true);
					}
				} catch (Exception e) {
					Reporter.statusMessage(e.getMessage(), true);
				}
				return;
			}
		}

	}
}
