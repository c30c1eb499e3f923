/*
 * Builds a drop-down action whose submenu lists each package of the device as a check-box item.
 * Checking an item asks the project's adapted handler to set the part number to that package id
 * and notify its listeners. The submenu is rebuilt every time it is requested. Only the package
 * matching the current package string starts checked. Failures while switching are reported
 * against the project name instead of being thrown.
 */
package com.ralvelor.mcuxpresso.addons.docsupport.ui.actions;

import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.addons.docsupport.Activator;
import com.ralvelor.mcuxpresso.core.datamodels.interfaces.ISDKProjectHandler;
import com.ralvelor.mcuxpresso.datamodels.generic.types.IGenericSdkDevice;
import com.ralvelor.mcuxpresso.datamodels.generic.types.IGenericSdkPackage;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IMenuCreator;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Menu;

public class ChangePackageAction extends Action {

	private IGenericSdkDevice device;

	private String currentPackage;

	private IProject project;

	public ChangePackageAction(IProject project, IGenericSdkDevice device, String currentPackage) {
		// AS_DROP_DOWN_MENU makes JFace call getMenuCreator for the submenu, and the displayed
		// label comes from the getText override rather than this constructor string.
		super("switch.package.action", IAction.AS_DROP_DOWN_MENU);
		this.device = device;
		this.currentPackage = currentPackage;
		this.project = project;
	}

	public String getText() {
		return "Change Package";
	}

	public ImageDescriptor getImageDescriptor() {
		return Activator.getDefault().getImageDescriptor("img.cnf.mcu");
	}

	public IMenuCreator getMenuCreator() {
		return new IMenuCreator() {

			// Holds the last menu built, so that the next create or dispose can release it.
			private Menu fMenu;

			private Menu create(Object parent) {
				// Disposing the previous menu before building a new one keeps at most one live
				// menu per creator.
				if (fMenu != null) {
					fMenu.dispose();
				}
				// A Menu parent gives a cascading submenu; any other parent is cast to Control for
				// a pop-up menu.
				if (parent instanceof Menu) {
					fMenu = new Menu((Menu) parent);
				} else {
					fMenu = new Menu((Control) parent);
				}

				for(IGenericSdkPackage pkg : device.getPackages()) {
					Action action = new Action(pkg.getId(), IAction.AS_CHECK_BOX) {
						@Override
						public String getText() {
							return pkg.getId();
						};
						public void run() {
							// run also fires when an item is unchecked, and only the checking
							// toggle switches packages, so clicking the already checked package
							// does nothing.
							if(isChecked()) {
								try {
									// If the project does not adapt to ISDKProjectHandler, the
									// click has no effect and nothing is reported.
									ISDKProjectHandler handler = Platform.getAdapterManager().getAdapter(project,ISDKProjectHandler.class);
									if (handler != null) {
										handler.setPartNumber(pkg.getId());
										// Listeners are fired after setPartNumber, so they observe
										// the new package id.
										handler.fireListeners();
									}
								} catch (Exception e) {
									Reporter.reportException(project.getName(), e, "Unable to change package!");
								}
							}
						}
					};

					// If currentPackage is null, equals returns false for every package and no
					// item starts checked.
					action.setChecked(pkg.getId().equals(currentPackage));

					addActionToMenu(fMenu, action);
				}
				return fMenu;
			}
			private void addActionToMenu(Menu parent, Action action) {
				ActionContributionItem item = new ActionContributionItem(action);
				// An index of -1 appends the item at the end of the menu, keeping the device's
				// package order.
				item.fill(parent, -1);
			}
			public Menu getMenu(Menu parent) {
				return create(parent);
			}
			public Menu getMenu(Control parent) {
				return create(parent);
			}
			public void dispose() {
				if (fMenu != null) {
					fMenu.dispose();
					fMenu = null;
				}
			}
		};
	}
}
