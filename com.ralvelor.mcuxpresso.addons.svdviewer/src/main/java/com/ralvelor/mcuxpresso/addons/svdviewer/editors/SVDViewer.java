/*
 * Opens an SVD file, parses it into a System model and shows it on one SVDPage, with an outline
 * page offered through getAdapter. updateModel validates the file against the bundled schema,
 * transforms it with XSLTUtils, unmarshals the output with JAXB and adds warning markers for
 * peripherals that SVDUtils.checkEnums flags. A workspace listener registered in the constructor
 * and removed in dispose closes the editor when the file or its project goes away. It also sets
 * changed when the file is modified, and setFocus then asks the user whether to reload. Saving
 * does nothing and Save As is disabled.
 */
package com.ralvelor.mcuxpresso.addons.svdviewer.editors;

import com.ralvelor.mcuxpresso.addons.svdviewer.Activator;
import com.ralvelor.mcuxpresso.addons.svdviewer.Messages;
import com.ralvelor.mcuxpresso.addons.svdviewer.SVDUtils;
import com.ralvelor.mcuxpresso.addons.svdviewer.xml.Peripheral;
import com.ralvelor.mcuxpresso.core.common.XSLTUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.io.StringWriter;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;
import javax.xml.transform.Result;
import javax.xml.transform.TransformerException;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;
import javax.xml.validation.Schema;
import javax.xml.validation.SchemaFactory;
import javax.xml.validation.Validator;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceChangeEvent;
import org.eclipse.core.resources.IResourceChangeListener;
import org.eclipse.core.resources.IResourceDelta;
import org.eclipse.core.resources.IResourceDeltaVisitor;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.forms.editor.FormEditor;
import org.eclipse.ui.ide.ResourceUtil;
import org.eclipse.ui.views.contentoutline.IContentOutlinePage;
import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class SVDViewer extends FormEditor implements IResourceChangeListener {

	public static final String RES_BASE = "rsc/";
	public static final String SVD_SCHEMA_1_3 = RES_BASE + "svd-schema_1_3_3.xsd";

	private SVDViewerContentOutlinePage outline;

	/**
	 * The parsed model; it stays null until updateModel succeeds, and also when the editor input
	 * is not a workspace file.
	 */
	private com.ralvelor.mcuxpresso.addons.svdviewer.xml.System instance;
	private boolean deleted;
	/**
	 * Set by the delta visitor when this file changes in the workspace, and consumed by setFocus.
	 */
	public boolean changed;

	private SVDPage page;

	public SVDViewer() {
		ResourcesPlugin.getWorkspace().addResourceChangeListener(this, IResourceChangeEvent.PRE_CLOSE | IResourceChangeEvent.PRE_DELETE | IResourceChangeEvent.POST_CHANGE);
	}

	@Override
	public void dispose() {
		ResourcesPlugin.getWorkspace().removeResourceChangeListener(this);
		super.dispose();
	}

	@Override
	public void setFocus() {
		if (changed) {
			// The prompt appears only after a change; changed is cleared whether or not the user
			// reloads, so a declined reload is not asked again until the next change.
			boolean refresh = MessageDialog.openConfirm(Display.getDefault().getActiveShell(),
					Messages.SVDViewer_1, Messages.SVDViewer_3);
			if (refresh) {
				try {
					updateModel();
					page.refresh();
				} catch (PartInitException e) {
					IStatus status = new Status(IStatus.ERROR, "com.ralvelor.mcuxpresso.addons.svdviewer", e.getMessage(), e);
					Activator.getDefault().getLog().log(status);
				}
			}
			changed = false;
		}
		super.setFocus();
	}

	@Override
	public void init(IEditorSite site, IEditorInput input) throws PartInitException {
		super.init(site, input);
		setPartName(input.getName());

		updateModel();

		// Loading the model itself must not count as an outside change.
		changed = false;
	}

	private void updateModel() throws PartInitException {
		IFile file = ResourceUtil.getFile(getEditorInput());
		if (file != null) {
			try {
				// Old problem markers on the file are removed first, so each load shows only its
				// own warnings.
				file.deleteMarkers(IMarker.PROBLEM, true, IResource.DEPTH_INFINITE);

				InputStream stream = file.getContents();
				StreamSource source = new StreamSource(stream);

				List<Status> statuses = new ArrayList<Status>();
				// Any collected entry aborts the load, including schema warnings. Each entry is
				// re-wrapped as an ERROR child of one MultiStatus.
				validate(file, statuses);

				if (!statuses.isEmpty()) {
					MultiStatus multiStatus = new MultiStatus("com.ralvelor.mcuxpresso.addons.svdviewer", IStatus.ERROR, Messages.SVDViewer_6, null);
					for(IStatus status : statuses) {
						multiStatus.add(new Status(IStatus.ERROR, "com.ralvelor.mcuxpresso.addons.svdviewer", status.getMessage()));
					}

					throw new PartInitException(multiStatus);
				}

				StringWriter writer = new StringWriter();
				Result result = new StreamResult(writer);
				// JAXB reads the XSLT output held in the StringWriter, not the raw SVD text.
				XSLTUtils.svdTranslate(source, result);
				stream.close();

				StringReader is = new StringReader(writer.toString());
				source = new StreamSource(is);

				JAXBContext jc = JAXBContext.newInstance(com.ralvelor.mcuxpresso.addons.svdviewer.xml.System.class.getPackageName(), com.ralvelor.mcuxpresso.addons.svdviewer.xml.System.class.getClassLoader());
				Unmarshaller um = jc.createUnmarshaller();

				JAXBElement<com.ralvelor.mcuxpresso.addons.svdviewer.xml.System> root = um.unmarshal(source, com.ralvelor.mcuxpresso.addons.svdviewer.xml.System.class);
				instance = root.getValue();

				stream.close();
				is.close();

				// Adds one high-priority warning marker for each peripheral for which checkEnums
				// returns true, naming the peripheral's id.
				for (Peripheral peripheral : instance.getPeripheral()) {
					if (SVDUtils.checkEnums(peripheral)) {
						IMarker m = file.createMarker(IMarker.PROBLEM);
						String message = NLS.bind(Messages.SVDViewer_7, peripheral.getId());
						m.setAttribute(IMarker.MESSAGE, message);
						m.setAttribute(IMarker.PRIORITY, IMarker.PRIORITY_HIGH);
						m.setAttribute(IMarker.SEVERITY, IMarker.SEVERITY_WARNING);
					}
				}
			} catch (JAXBException | CoreException | IOException | TransformerException | SAXException e) {
				IStatus status = new Status(IStatus.ERROR, "com.ralvelor.mcuxpresso.addons.svdviewer", Messages.SVDViewer_0 + file.getName(), e);
				throw new PartInitException(status);
			}
		}
	}

	/**
	 * Reads the file contents a second time and checks them against the schema at SVD_SCHEMA_1_3.
	 * The handler records warnings, errors and fatal errors in status instead of rethrowing, so
	 * the caller decides what to do with them.
	 */
	private void validate(IFile file, final List<Status> status) throws SAXException, IOException, CoreException {
		StreamSource source = new StreamSource(file.getContents());

		SchemaFactory sf = SchemaFactory.newInstance("http://www.w3.org/2001/XMLSchema");
		URL url = FileLocator.find(Activator.getDefault().getBundle(), new Path(SVD_SCHEMA_1_3), null);
		// toFileURL turns the bundle entry into a local file URL that the SchemaFactory can load.
		Schema schema = sf.newSchema(FileLocator.toFileURL(url));

		Validator validator = schema.newValidator();

		validator.setErrorHandler(new ErrorHandler() {
			@Override
			public void warning(SAXParseException exception) throws SAXException {
				status.add(new Status(IStatus.WARNING, "com.ralvelor.mcuxpresso.addons.svdviewer", exception.getMessage(), exception));
			}

			@Override
			public void fatalError(SAXParseException exception) throws SAXException {
				status.add(new Status(IStatus.ERROR, "com.ralvelor.mcuxpresso.addons.svdviewer", exception.getMessage(), exception));
			}

			@Override
			public void error(SAXParseException exception) throws SAXException {
				status.add(new Status(IStatus.ERROR, "com.ralvelor.mcuxpresso.addons.svdviewer", exception.getMessage(), exception));
			}
		});

		if (source != null) {
			validator.validate(source, null);
		}
	}

	@Override
	protected void addPages() {
		try {
			page = new SVDPage(this, "svd.page", Messages.SVDViewer_2);
			addPage(page);
		} catch (PartInitException e) {
			// If the page cannot be added, the failure is only logged and the editor opens without
			// its page.
			Activator.getDefault().getLog().log(new Status(IStatus.ERROR, "com.ralvelor.mcuxpresso.addons.svdviewer", e.getMessage(), e));
		}
	}

	@Override
	public void doSave(IProgressMonitor monitor) {
	}

	@Override
	public void doSaveAs() {
	}

	@Override
	public boolean isSaveAsAllowed() {
		return false;
	}

	/**
	 * May return null; SVDPage.load checks for that case.
	 */
	public com.ralvelor.mcuxpresso.addons.svdviewer.xml.System getModel() {
		return instance;
	}

	@Override
	@SuppressWarnings("unchecked")
	public <T> T getAdapter(Class<T> adapter) {
		// Any requested type that IContentOutlinePage can be assigned to, including Object, gets
		// the same outline, created on the first request.
		if (adapter.isAssignableFrom(IContentOutlinePage.class)) {
			if (outline == null) {
				outline = new SVDViewerContentOutlinePage();
			}
			return (T) outline;
		}
		return super.getAdapter(adapter);
	}

	/**
	 * Walks a POST_CHANGE delta. Removing the edited file closes the editor without saving, and a
	 * change to it sets changed. Returning false when there is no workspace file stops the walk
	 * into child deltas.
	 */
	class DeltaPrinter implements IResourceDeltaVisitor {

		@Override
		public boolean visit(IResourceDelta delta) {
			IResource res = delta.getResource();
			IFile file = ResourceUtil.getFile(getEditorInput());
			switch (delta.getKind()) {
			case IResourceDelta.ADDED:
				break;
			case IResourceDelta.REMOVED:
				if (file != null && res.getFullPath().equals(file.getFullPath())) {
					close(false);
				}
				break;
			case IResourceDelta.CHANGED:
				if (file == null) {
					return false;
				}
				if(res.getFullPath().equals(file.getFullPath())) {
					changed = true;
				}
				break;
			}
			return true;
		}
	}

	@Override
	public void resourceChanged(IResourceChangeEvent event) {
		try {
			IResource res = event.getResource();
			IFile file = ResourceUtil.getFile(getEditorInput());
			switch (event.getType()) {
			// Marks that the project is being deleted, so the PRE_CLOSE branch below calls
			// close(false) instead of asking the page to close.
			case IResourceChangeEvent.PRE_DELETE:
				if (res != null && file != null && res.equals(file.getProject())) {
					deleted = true;
				}
				break;
			case IResourceChangeEvent.PRE_CLOSE:
				if (res != null && file != null && res.equals(file.getProject())) {
					if (!deleted) {
						// On a plain project close, the page closes this editor on the UI thread
						// through syncExec, with isDirty passed as the save flag.
						Display.getDefault().syncExec(new Runnable() {
							@Override
							public void run() {
								getSite().getPage().closeEditor(SVDViewer.this, isDirty());
							}
						});
					} else {
						close(false);
					}
				}
				break;
			case IResourceChangeEvent.POST_CHANGE:
				// The delta can be null, so the visitor only runs when there is one.
				if (event.getDelta() != null) {
					event.getDelta().accept(new DeltaPrinter());
				}
				break;
			default:
			}
		} catch (CoreException e) {
			IStatus status = new Status(IStatus.ERROR, "com.ralvelor.mcuxpresso.addons.svdviewer", e.getMessage(), e);
			Activator.getDefault().getLog().log(status);
		}
	}
}
