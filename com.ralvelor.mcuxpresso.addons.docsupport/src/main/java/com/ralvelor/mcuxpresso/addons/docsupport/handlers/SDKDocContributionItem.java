/*
 * Builds context-menu entries for an SDK manifest's documentation files each time the menu is
 * shown. fill looks at the active workbench part. In the SDK view it takes a single selected
 * manifest and asks it for documents with a null identifier. In the Outline, when the current page
 * is an SDK manifest details page, it derives an identifier from the selected element (unwrapping
 * WrapperType) and asks that page's manifest for the element's documents. getSourceDocs then
 * inserts one item per path, and each item opens its file through SDKView.openDocument using the
 * page that fill stored.
 */
package com.ralvelor.mcuxpresso.addons.docsupport.handlers;

import com.ralvelor.mcuxpresso.core.datamodels.providers.ISDKManifest;
import com.ralvelor.mcuxpresso.core.datamodels.providers.SDKManifestProvider;
import com.ralvelor.mcuxpresso.core.datamodels.ui.types.WrapperType;
import com.ralvelor.mcuxpresso.core.datamodels.ui.views.SDKManifestDetailsPage;
import com.ralvelor.mcuxpresso.core.datamodels.ui.views.SDKView;

import java.io.File;
import java.util.List;

import org.eclipse.core.runtime.IPath;
import org.eclipse.jface.action.ContributionItem;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.ui.IEditorDescriptor;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.views.contentoutline.ContentOutline;

/**
 * Dynamic handler used to add documentation items to the context menu of Outline/SDKManifestView
 */
public class SDKDocContributionItem extends ContributionItem {

	/**
	 * Active page, used to determine active view and selected object
	 */
	private IWorkbenchPage page;

	/**
	 * Constructs dynamic menu item
	 */
	public SDKDocContributionItem() {
	}

	/**
	 * Constructs dynamic menu item
	 *
	 * @param id menu identifier
	 */
	public SDKDocContributionItem(String id) {
		super(id);
	}

	@Override
	public void fill(Menu menu, int index) {
		// Stored in a field because the selection listeners created in getSourceDocs read it
		// later, when an item is chosen.
		this.page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
		IWorkbenchPart part = this.page.getActivePart();
		if (part instanceof SDKView) {
			// when the active part is the SDK view
			ISelection is = this.page.getSelection();
			if (is instanceof IStructuredSelection) {
				IStructuredSelection selection = (IStructuredSelection) is;
				// An empty or multiple selection adds no items, since the documents belong to one
				// manifest.
				if (selection.size() != 1) {
					return;
				}
				Object element = selection.getFirstElement();
				if (element instanceof ISDKManifest) {
					ISDKManifest pack = (ISDKManifest) element;
					// Passes null rather than an element identifier, unlike the Outline branch
					// below.
					getSourceDocs(pack.getSourceDoc(null), menu, index, pack);
				}
			}
		} else if (part instanceof ContentOutline) {
			ISelection is = ((ContentOutline) part).getSelection();
			if (is instanceof IStructuredSelection
					&& ((ContentOutline) part).getCurrentPage() instanceof SDKManifestDetailsPage) {
				// when the page contains SDKManifestDetailsPage
				IStructuredSelection selection = (IStructuredSelection) is;
				ISDKManifest currentManifest = ((SDKManifestDetailsPage) ((ContentOutline) part).getCurrentPage())
						.getManifest();
				// Only the first selected element is used, even if several are selected.
				Object element = selection.getFirstElement();
				Object identType = null;
				if (element instanceof WrapperType) {
					identType = ((WrapperType) element).getElement();
				} else {
					identType = element;
				}
				String id = SDKManifestProvider.getObjectIdentifier(identType);
				// Elements without an identifier add no items.
				if (id != null) {
					getSourceDocs(currentManifest.getSourceDoc(id), menu, index, currentManifest);
				}
			}
		}

	}

	private void getSourceDocs(List<IPath> paths, Menu menu, int index, ISDKManifest manifest) {
		// create dynamic items with associated (open file) listeners
		for (IPath path : paths) {
			File file = path.toFile();
			final String folder = file.getParent();
			final String mask = file.getName();
			// Every item is inserted at the same index, so later paths push earlier ones down: for
			// paths a, b, c the menu shows c, b, a.
			MenuItem menuItem = new MenuItem(menu, SWT.CHECK, index);
			// The icon comes from the default editor registered for the file name; with none
			// registered, the system external editor image for that name is used.
			IEditorDescriptor desc = PlatformUI.getWorkbench().getEditorRegistry().getDefaultEditor(mask);
			ImageDescriptor image;
			if (desc != null) {
				image = desc.getImageDescriptor();
			} else {
				image = PlatformUI.getWorkbench().getEditorRegistry().getSystemExternalEditorImageDescriptor(mask);
			}
			// A new image is created per item and disposed by the listener below, so its lifetime
			// follows the menu item.
			Image img = image.createImage();
			menuItem.setImage(img);
			// An index.html inside a zip package is listed but disabled.
			if (mask.equals("index.html") && manifest.isZip()) {
				menuItem.setEnabled(false);
			}
			menuItem.setText(mask);
			menuItem.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					// folder and mask are captured per item, so each listener opens the file its
					// own item names.
					SDKView.openDocument(page, manifest, folder, mask);
				}
			});
			menuItem.addDisposeListener(e -> img.dispose());
		}
	}
}
