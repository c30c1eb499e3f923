/*
 * Lets the user pick an open workspace project with the SDK nature whose target chip matches the
 * device of the current board, then adds an external-sources entry for it. addElement takes the
 * first BoardType among the arguments and resolves its package to a device id. It looks first in
 * the manifest's devices and then through SDKManifestProvider. It then filters the workspace
 * projects by that id and shows a single-choice list dialog. On OK it builds a SourcesPropertyType
 * from the board folder path and the project's XML file name, appends it to input, stores,
 * refreshes the viewer and remembers the chosen project for getProject.
 */
package com.ralvelor.mcuxpresso.addons.sdkbuilder.model.ui;

import com.crt.config.database.TargetConfig;
import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.addons.sdkbuilder.Messages;
import com.ralvelor.mcuxpresso.addons.sdkbuilder.editors.IManifestContainer;
import com.ralvelor.mcuxpresso.addons.sdkbuilder.model.properties.SourcesPropertyType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.BoardType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.DeviceType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.Manifest;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.PackageType;
import com.ralvelor.mcuxpresso.core.datamodels.providers.SDKManifestProvider;
import com.ralvelor.mcuxpresso.datamodels.generic.types.IGenericSdkDevice;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.jface.viewers.ColumnViewer;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.dialogs.ElementListSelectionDialog;

public class ExternalExampleWidget extends SourcesWidget {
	
	private static final String TITLE = Messages.ExternalExampleWidget_0;

	private static final String MESSAGE = Messages.ExternalExampleWidget_1;
	private IProject project;

	public ExternalExampleWidget(IManifestContainer page,
			Composite parent, String string, String string2, Class propertyClass) throws Exception {
		// The superclass receives null as its first argument.
		super(null,page, parent, string, string2, propertyClass);
	}
	
	@Override
	public void addElement(ColumnViewer viewer) {
		try {
			// Holds a device id, not a board id; it stays null when no BoardType argument, package
			// or matching device is found.
			String board = null;
			BoardType currentBoard = null;
			Object[] args=getArguments();
			for (Object o : args) {
				if(o instanceof BoardType) {
					currentBoard=(BoardType) o;
					PackageType bp = ((BoardType)o).getPackage();
					if(bp!=null) {
						Manifest.Devices devices = manifest.getDevices();
						if(devices!=null) {
							for(DeviceType device : devices.getDevice()) {
								// The first manifest device whose package list contains the
								// board's package wins.
								if(device.getPackage().contains(bp)) {
									board=device.getId();
									break;
								}
							}
						}
						// Falls back to the SDK provider only when the manifest has no matching
						// device.
						if(board == null){
							IGenericSdkDevice device = SDKManifestProvider.getDevice(bp.getId());
							if(device != null){
								board = device.getId();
							}
						}
					}
					// Only the first BoardType in the arguments is used.
					break;
				}
			}
			

			List<IProject> projects = new ArrayList<>(); 
			for (IProject p : ResourcesPlugin.getWorkspace().getRoot().getProjects()) {
				if (p.isOpen() && p.isAccessible() && p.hasNature("com.ralvelor.mcuxpresso.core.datamodels.sdkNature")) {
					TargetConfig current_tcfg =null;
					current_tcfg = TargetConfig.findTargetConfig(p.getName());
					// When board is null, equals never matches, so the dialog lists no projects.
					if(current_tcfg!=null&&current_tcfg.getVendorPackage().getChip().equals(board)) {
						projects.add(p);
					}
				}
			}
			ElementListSelectionDialog dialog = new ElementListSelectionDialog(Display.getDefault().getActiveShell(), new LabelProvider() {
				@Override
				public String getText(Object element) {
					return ((IProject) element).getName();
				}
				
				public Image getImage(Object element) { 
					return PlatformUI.getWorkbench().getSharedImages().getImage(ISharedImages.IMG_OBJ_PROJECT);
				}
			}); 
			
			dialog.setTitle(TITLE);
			dialog.setMessage(MESSAGE);
			dialog.setElements(projects.toArray(new IProject[projects.size()]));
			dialog.setMultipleSelection(false);			
			if (dialog.open() == Window.OK) {
				IProject result = (IProject) dialog.getFirstResult();
				// Example: choosing project "demo" gives the file name "demo.xml".
				String fileName = result.getName()+".xml";
				String examplePath = sdkFactory.getBoardFolder(currentBoard, new NullProgressMonitor()).getProjectRelativePath().toString();
				SourcesPropertyType tst=new SourcesPropertyType(factory.createExternal(examplePath, fileName));
				tst.setData(getArguments());
				tst.setManifest(manifest);				
				tst.setSDKFactory(sdkFactory);
				setProject(result);
				input.add(tst);
				store();
				viewer.refresh();
			}
		} catch (Exception e) {
			Reporter.log(e);
		}
	}

	/**
	 * Null until the user confirms a project in addElement; afterwards it is the project chosen
	 * most recently.
	 */
	public IProject getProject() {
		return project;
	}

	private void setProject(IProject result) {
		this.project=result;		
	}
	

}
