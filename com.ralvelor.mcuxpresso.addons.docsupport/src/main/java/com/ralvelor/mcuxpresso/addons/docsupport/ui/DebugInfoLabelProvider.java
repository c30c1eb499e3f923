/*
 * Supplies the icon and text for each node built by DebugInfoContentProvider. Model parts get
 * fixed icons and localized labels. A memory entry gets a one-line summary, and project references
 * get a fixed label or the project's name. Anything else goes to an SDKLabelProvider, with a
 * generic icon or toString as fallback. getStyledText reuses getText and styles each single-quoted
 * span.
 */
package com.ralvelor.mcuxpresso.addons.docsupport.ui;

import com.crt.config.database.ConfigMemory;
import com.ralvelor.mcuxpresso.addons.docsupport.Activator;
import com.ralvelor.mcuxpresso.addons.docsupport.Messages;
import com.ralvelor.mcuxpresso.addons.docsupport.types.MCUData;
import com.ralvelor.mcuxpresso.addons.docsupport.types.MCUMemModel;
import com.ralvelor.mcuxpresso.addons.docsupport.types.MCUModel;
import com.ralvelor.mcuxpresso.addons.docsupport.types.PSLibrary;
import com.ralvelor.mcuxpresso.addons.docsupport.types.PSOptions;
import com.ralvelor.mcuxpresso.addons.docsupport.types.SDKData;
import com.ralvelor.mcuxpresso.addons.docsupport.types.SDKManifestContainer;
import com.ralvelor.mcuxpresso.addons.docsupport.ui.DebugInfoContentProvider.ProjectReferences;
import com.ralvelor.mcuxpresso.addons.docsupport.ui.DebugInfoContentProvider.ProjectWrapper;
import com.ralvelor.mcuxpresso.core.datamodels.ui.views.SDKLabelProvider;

import org.eclipse.core.resources.IResource;
import org.eclipse.jface.viewers.DelegatingStyledCellLabelProvider;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.StyledString;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.TextStyle;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;

/** Label provider for debug info */
public class DebugInfoLabelProvider implements ILabelProvider, DelegatingStyledCellLabelProvider.IStyledLabelProvider {

	/** Foreground color for properties */
	public static final Color colorForegroundProperties = Display.getDefault().getSystemColor(SWT.COLOR_DARK_YELLOW);
	
	/**
	 * Delegate is called with column index -1 for both image and text lookups.
	 */
	private SDKLabelProvider manifestProvider = new SDKLabelProvider(-1, null);

	@Override
	public void addListener(ILabelProviderListener listener) {
	}

	@Override
	public void dispose() {
	}

	@Override
	public boolean isLabelProperty(Object element, String property) {
		// Returning false tells viewers that no property change affects a label.
		return false;
	}

	@Override
	public void removeListener(ILabelProviderListener listener) {
	}

	@Override
	public Image getImage(Object element) {
		// Workspace resources skip the model-type checks and continue to the later branches.
		if (!(element instanceof IResource)) {
			if (element instanceof MCUModel) {
				return Activator.getDefault().getImage("img.cnf.mcu"); //$NON-NLS-1$
			}
			if (element instanceof MCUMemModel) {
				return Activator.getDefault().getImage("img.cnf.mem"); //$NON-NLS-1$
			}
			if (element instanceof MCUData) {
				return Activator.getDefault().getImage("img.cnf.mcu"); //$NON-NLS-1$
			}
			if (element instanceof PSLibrary) {
				return Activator.getDefault().getImage("img.cnf.library"); //$NON-NLS-1$
			}
			if (element instanceof SDKData) {
				return Activator.getDefault().getImage("img.cnf.library"); //$NON-NLS-1$
			}
			if (element instanceof SDKManifestContainer) {
				return Activator.getDefault().getImage("img.cnf.library"); //$NON-NLS-1$
			}
			if (element instanceof PSOptions) {
				return Activator.getDefault().getImage("img.cnf.settings"); //$NON-NLS-1$
			}
		}
		if (element instanceof ProjectReferences) {
			return Activator.getDefault().getImage("img.cnf.library");
		}
		if (element instanceof ProjectWrapper) {
			// Referenced projects use the workbench's shared project icon.
			return PlatformUI.getWorkbench().getSharedImages().getImage("IMG_OBJ_PROJECT");
		}
		// A null result means the delegate has no icon for the element, so the generic property
		// icon is used.
		Image image = manifestProvider.getColumnImage(element, -1);
		if (image == null) {
			return Activator.getDefault().getImage("img.cnf.prop"); //$NON-NLS-1$
		}
		return image;
	}

	@Override
	public String getText(Object element) {
		if (!(element instanceof IResource)) {
			if (element instanceof MCUModel) {
				return Messages.DebugInfoLabelProvider_0;
			}
			if (element instanceof MCUMemModel) {
				return Messages.DebugInfoLabelProvider_1;
			}
			if (element instanceof MCUData) {
				return Messages.DebugInfoLabelProvider_2;
			}
			if (element instanceof PSLibrary) {
				return Messages.DebugInfoLabelProvider_3;
			}
			if (element instanceof SDKData) {
				return Messages.DebugInfoLabelProvider_4;
			}
			if (element instanceof PSOptions) {
				return Messages.DebugInfoLabelProvider_5;
			}
			if (element instanceof SDKManifestContainer) {
				return Messages.DebugInfoLabelProvider_6;
			}
			if (element instanceof ConfigMemory) {
				ConfigMemory memory = (ConfigMemory) element;
				// For example, alias "Flash", name "MFlash", memory name "Flash", location 0 and
				// size 0x80000 give "Flash name='MFlash' type='Flash' address='0x0'
				// size='0x80000'" followed by the driver. The %x fields need integral values.
				String string = String.format("%1$s name='%2$s' type='%3$s' address='0x%4$x' size='0x%5$x' %6$s", //$NON-NLS-1$
						memory.getAlias(), memory.getName(), memory.getMemoryName(), memory.getLocation(),
						memory.getSize(), memory.getDriver());
				return string;
			}
		}
		if (element instanceof ProjectReferences) {
			return "Project References";
		}
		if (element instanceof ProjectWrapper) {
			return ((ProjectWrapper)element).getProject().getName();
		}
		String text = manifestProvider.getColumnText(element, -1);
		if (text == null) {
			// Used when the delegate gives no text for the element.
			return element.toString();
		}
		return text;
	}
	
	
	@Override
	public StyledString getStyledText(Object element) {
		String text = getText(element);
		if (text != null) {
			StyledString sString = new StyledString(text);
			// Quoted spans are styled with the shared decorations styler.
			StyledString.Styler styler = StyledString.DECORATIONS_STYLER;
			TextStyle style = new TextStyle();
			style.foreground = colorForegroundProperties;
			styler.applyStyles(style);
			// style every single-quoted part of the text
			int start = 0;
			int end = 0;
			do {
				// For example, in "a name='X'" the quotes are at 7 and 9, so setStyle(7, 2) styles
				// the opening quote and X, and the search resumes at 10. An unmatched quote ends
				// the loop.
				start = text.indexOf('\'', start);
				end = text.indexOf('\'', start + 1);
				if (start != -1 && end != -1) {
					sString.setStyle(start, end - start, styler);
					start = end + 1;
				}
			} while (start != -1 && end != -1);
			return sString;
		}
		// Reached only when getText returns null.
		return null;

	}

}
