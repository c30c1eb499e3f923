/*
 * Multi-page form editor for an SDK manifest XML file. init reads the file through JAXB into one
 * Manifest object, and all five pages edit that object. Saving first marshals the manifest against
 * the v3.15 schema to collect validation messages. If any page or message reports a problem, it
 * asks the user to confirm. It then writes the file, updates the project from the manifest and,
 * only when nothing was wrong, schedules a refresh job. The editor also listens to workspace
 * changes, to close itself when its file is removed or its project closes, and to part events, to
 * refresh the active page's form messages.
 */
package com.ralvelor.mcuxpresso.addons.sdkbuilder.editors;

import com.crt.utils.dialogs.CustomMessageDialog;
import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.addons.sdkbuilder.Activator;
import com.ralvelor.mcuxpresso.addons.sdkbuilder.Messages;
import com.ralvelor.mcuxpresso.addons.sdkbuilder.model.JAXBListener;
import com.ralvelor.mcuxpresso.addons.sdkbuilder.model.SDKDataFactory;
import com.ralvelor.mcuxpresso.core.datamodels.SDKCachedState;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.Manifest;
import com.ralvelor.mcuxpresso.core.datamodels.ui.jobs.RefreshJob;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;
import javax.xml.bind.ValidationEvent;
import javax.xml.bind.ValidationEventHandler;
import javax.xml.transform.stream.StreamSource;
import javax.xml.validation.Schema;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceChangeEvent;
import org.eclipse.core.resources.IResourceChangeListener;
import org.eclipse.core.resources.IResourceDelta;
import org.eclipse.core.resources.IResourceDeltaVisitor;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.SubMonitor;
import org.eclipse.jface.dialogs.IPageChangedListener;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.PageChangedEvent;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.IFileEditorInput;
import org.eclipse.ui.IPartListener2;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchPartReference;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.WorkspaceModifyOperation;
import org.eclipse.ui.dialogs.SaveAsDialog;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.editor.FormEditor;
import org.eclipse.ui.forms.editor.FormPage;
import org.eclipse.ui.forms.editor.IFormPage;
import org.eclipse.ui.ide.ResourceUtil;
import org.eclipse.ui.part.FileEditorInput;
import org.xml.sax.SAXException;

public class SDKEditor extends FormEditor implements IResourceChangeListener, IPartListener2 {
	/**
	 * Model shared by every page. init sets it once, and save and validate marshal it.
	 */
	private Manifest instance;
	/**
	 * Editor-level dirty flag, kept alongside the pages' own dirty state; isDirty combines the
	 * two.
	 */
	private boolean dirty = false;
	/**
	 * While false, setDirty is ignored, so model changes made in that time leave the editor clean.
	 */
	private boolean dirtyEnabled = true;
	/**
	 * Set by a PRE_DELETE event for this editor's project so that any later PRE_CLOSE for it
	 * closes without saving. It is never reset.
	 */
	private boolean deleted = false;

	/**
	 * Visitor for POST_CHANGE deltas that closes the editor, discarding edits, when the edited
	 * file itself is removed.
	 */
	class DeltaPrinter implements IResourceDeltaVisitor {
		public boolean visit(IResourceDelta delta) {
			FileEditorInput input = (FileEditorInput) getEditorInput();
			IResource res = delta.getResource();
			// Only REMOVED and CHANGED are handled; every other kind falls through and its
			// children are visited.
			switch (delta.getKind()) {
			case IResourceDelta.REMOVED:
				// check to see if the underlying file got deleted
				if (res.getFullPath().equals(input.getFile().getFullPath())) {
					// Passing false skips the save prompt, because there is no file left to write
					// to.
					SDKEditor.this.close(false);
				}
				break;
			case IResourceDelta.CHANGED:
				// With no input there is nothing to match, so the children of this changed
				// resource are not visited.
				if (input == null) {
					return false;
				}
				break;
			}
			return true; // visit the children
		}
	}

	public SDKEditor() {
		// Both listeners are removed again in dispose. The part listener is attached to the page
		// that is active when the editor is constructed.
		ResourcesPlugin.getWorkspace().addResourceChangeListener(this);
		PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().addPartListener(this);
		addPageChangedListener(new IPageChangedListener() {
			@Override
			public void pageChanged(PageChangedEvent event) {
				// Casts the selected page to AbstractFormPage, so every page added in addPages
				// must be one. Refreshing its message manager makes its messages reflect the
				// current model.
				AbstractFormPage page = (AbstractFormPage) event.getSelectedPage();
				page.getManagedForm().getMessageManager().update();
			}
		});
	}

	protected void addPages() {
		// Pages are added in tab order: manifest, devices, boards, components, external IDs, each
		// with the same editor input. A PartInitException from any page is logged and stops the
		// remaining pages from being added.
		try {
			Image image = Activator.getDefault().getImage("img.cnf.sdk");
			FormPage page = new SDKManifestPage(this, image);
			int index = addPage(page, getEditorInput());
			setPageImage(index, image);
			image = Activator.getDefault().getImage("img.cnf.devices");
			page = new SDKDevicesPage(this, image);
			index = addPage(page, getEditorInput());
			setPageImage(index, Activator.getDefault().getImage("img.cnf.devices"));
			image = Activator.getDefault().getImage("img.cnf.boards");
			page = new SDKBoardsPage(this, image);
			index = addPage(page, getEditorInput());
			setPageImage(index, Activator.getDefault().getImage("img.cnf.boards"));
			image = Activator.getDefault().getImage("img.cnf.components");
			page = new SDKComponentsPage(this, image);
			index = addPage(page, getEditorInput());
			setPageImage(index, Activator.getDefault().getImage("img.cnf.components"));
			image = Activator.getDefault().getImage("img.cnf.external.id");
			page = new SDKExternalIDsPage(this, image);
			index = addPage(page, getEditorInput());
			setPageImage(index, Activator.getDefault().getImage("img.cnf.external.id"));
		} catch (PartInitException e) {
			Reporter.log(e);
		}
	}

	public Manifest getManifest() {
		// Returns the model field itself, so callers see and change the same object that save
		// marshals.
		return instance;
	}

	@Override
	public void dispose() {
		// Undoes the constructor's registrations before the superclass disposes the pages.
		ResourcesPlugin.getWorkspace().removeResourceChangeListener(this);
		PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().removePartListener(this);
		super.dispose();
	}

	@Override
	public void init(IEditorSite site, IEditorInput editorInput) throws PartInitException {
		// Non-file input is rejected before super.init, because loading needs an IFile.
		if (!(editorInput instanceof IFileEditorInput))
			throw new PartInitException(Messages.SDKEditor_0);
		super.init(site, editorInput);
		IFile file = ResourceUtil.getFile(editorInput);
		try {
			JAXBContext jaxbContext = SDKCachedState.getJaxbInstance(Manifest.class);
			Unmarshaller um = jaxbContext.createUnmarshaller();
			InputStream stream = file.getContents();
			StreamSource source = new StreamSource(stream);
			// Unmarshalling by declared type returns a JAXBElement whose value becomes the model.
			JAXBElement<Manifest> root = um.unmarshal(source, Manifest.class);
			instance = root.getValue();
			stream.close();
		} catch (JAXBException | CoreException | IOException e) {
			// Any read or parse failure becomes a PartInitException naming the file, so the editor
			// does not open without a model.
			IStatus status = new Status(IStatus.ERROR, "com.ralvelor.mcuxpresso.addons.sdkbuilder", Messages.SDKEditor_1 + file.getName(), e);
			throw new PartInitException(status);
		}
	}

	public boolean isDirtyEnabled() {
		return dirtyEnabled;
	}

	public void setDirtyEnabled(boolean dirtyEnabled) {
		this.dirtyEnabled = dirtyEnabled;
	}

	@Override
	public boolean isDirty() {
		// Dirty if either this editor's flag or FormEditor's own check of its pages says so.
		// clearDirty resets only the former.
		if (dirty || super.isDirty()) {
			return true;
		}
		return false;
	}

	public void clearDirty() {
		dirty = false;
		// Firing PROP_DIRTY makes the workbench update the title marker and the save actions.
		firePropertyChange(PROP_DIRTY);
	}

	public void setDirty() {
		if (isDirtyEnabled()) {

			dirty = true;
			firePropertyChange(PROP_DIRTY);
		}
	}

	@Override
	public IEditorPart getActiveEditor() {
		// Reports no nested editor, whatever page is active.
		return null;
	}

	@Override
	public boolean isSaveAsAllowed() {
		// Save As is offered only while no page reports errors. Plain save is still allowed and
		// asks for confirmation instead.
		return !hasErrors();
	}

	@SuppressWarnings("unchecked")
	private boolean hasErrors() {
		// Returns true at the first page whose hasErrors is true. Before pages exist it returns
		// false.
		if (pages != null) {
			Iterator iterator = pages.iterator();
			AbstractFormPage page;
			while (iterator.hasNext()) {
				page = (AbstractFormPage) iterator.next();
				if (page.hasErrors())
					return true;
			}
		} else {
			return false;
		}
		return false;
	}

	@Override
	public void resourceChanged(IResourceChangeEvent event) {
		try {
			FileEditorInput input = (FileEditorInput) getEditorInput();
			IResource res = event.getResource();
			// For PRE_CLOSE and PRE_DELETE, getResource is the project being closed or deleted.
			// POST_CHANGE carries a delta instead.
			switch (event.getType()) {
			case IResourceChangeEvent.POST_CHANGE:
				if (event.getDelta() != null) {
					event.getDelta().accept(new DeltaPrinter());
				}
				break;
			case IResourceChangeEvent.PRE_CLOSE:
				if (res != null) {
					if (res.equals(input.getFile().getProject())) {
						if (!deleted) {
							// Closing must run on the UI thread. syncExec makes the notifying
							// thread wait until the editor is closed, and passing isDirty as the
							// save flag lets the workbench save pending edits first.
							Display.getDefault().syncExec(new Runnable() {
								@Override
								public void run() {
									getSite().getPage().closeEditor(SDKEditor.this, isDirty());
								}
							});
						} else {
							// After a delete there is nothing to save into, so the editor closes
							// without saving.
							close(false);
						}
					}
				}
				break;
			case IResourceChangeEvent.PRE_DELETE:
				if (res != null) {
					if (res.equals(input.getFile().getProject())) {
						// Only remembered here; closing is left to the PRE_CLOSE branch.
						deleted = true;
					}
				}
				break;
			}
		} catch (CoreException e) {
			Reporter.log(e);
		}
	}

	/**
	 * Writes the manifest to file, which is the editor input or, for Save As, a new path. It
	 * returns false when the user cancels the problem confirmation, when no marshaller can be
	 * built, or when marshalling or writing fails. Otherwise it returns true, even when the user
	 * chose to save despite errors.
	 */
	public boolean save(IFile file, IProgressMonitor monitor) {
		boolean retCode = true;
		List<Status> status = validate();
		// Any schema message counts as an error here, warnings included. A single WARNING status
		// is enough to show the dialog and to skip the refresh job below.
		boolean errors = (hasErrors()) || (!status.isEmpty());
		if (errors) {
			StringBuffer buffer = new StringBuffer();
			for (Status item : status) {
				buffer.append(item.getMessage() + "\n"); //$NON-NLS-1$
			}
			MessageDialog dialog = CustomMessageDialog.openErrorConfirm(
					Display.getDefault().getActiveShell(), Messages.SDKEditor_3,
					Messages.SDKEditor_4, buffer.toString().trim());
			// Cancelling leaves the file untouched and the editor dirty.
			if (dialog.open() != MessageDialog.OK) {
				return false;
			}
		}
		try {
			// This second marshaller has no status list, so its schema events are only passed over
			// and writing goes on past invalid content.
			Marshaller mar = createMarshaller(null);
			// The caller may have begun the monitor: the writes below take their share of it.
			SubMonitor progress = SubMonitor.convert(monitor, 2);
			if (mar != null) {
				ByteArrayOutputStream stream = new ByteArrayOutputStream();
				// The manifest is marshalled to memory first, so an exception leaves the existing
				// file unchanged.
				mar.marshal(instance, stream);
				stream.close();
				// Creating a new file does not use the monitor, so in that case the first of the
				// two units goes unused.
				if (!file.exists()) {
					file.create(new ByteArrayInputStream(stream.toByteArray()), true, null);
				} else {
					file.setContents(new ByteArrayInputStream(stream.toByteArray()), true, true, progress.split(1));
				}
				// Runs after the write, so the project is updated from the manifest just saved.
				// The parent folder is then refreshed to full depth.
				new SDKDataFactory(file.getProject(), instance).updateProject();
				file.getParent().refreshLocal(IResource.DEPTH_INFINITE, progress.split(1));
				// The refresh job runs only after a save that had no problems.
				if (!errors) {
					String message = NLS.bind(Messages.SDKEditor_5, file.getProject().getName());
					RefreshJob job = new RefreshJob(message);
					job.setRecreate(true);
					// As a user job it is shown in the progress UI rather than hidden as a system
					// job.
					job.setUser(true);
					job.setSystem(false);
					job.schedule();
				}
			} else {
				retCode = false;
			}
		} catch (JAXBException | CoreException | IOException e) {
			Reporter.log(e);
			retCode = false;
		}
		return retCode;
	}

	/**
	 * Builds a marshaller that writes formatted XML and validates it against the bundled v3.15
	 * manifest schema. With a non-null status list, a WARNING event is recorded as a WARNING
	 * status and an ERROR or FATAL_ERROR event as an ERROR status. The handler returns true to ask
	 * marshalling to continue, so problems are collected in one pass. Returns null if the
	 * marshaller can't be created. If a later step fails, the marshaller is returned without the
	 * settings that followed it.
	 */
	private Marshaller createMarshaller(final List<Status> status) {
		Marshaller mar = null;
		try {
			JAXBContext jaxbContext = SDKCachedState.getJaxbInstance(Manifest.class);
			mar = jaxbContext.createMarshaller();
			mar.setProperty("jaxb.formatted.output", Boolean.TRUE); //$NON-NLS-1$
			mar.setListener(new JAXBListener());
			Schema schema = SDKCachedState.getSchema("manifest-schema/sdk_manifest_v3.15.xsd"); //$NON-NLS-1$
			mar.setSchema(schema);
			mar.setEventHandler(new ValidationEventHandler() {
				@Override
				public boolean handleEvent(ValidationEvent event) {
					if (status != null) {
						if (event.getSeverity() == ValidationEvent.WARNING) {
							status.add(new Status(IStatus.WARNING, "com.ralvelor.mcuxpresso.addons.sdkbuilder", event.getMessage(), event.getLinkedException()));
						} else {
							status.add(new Status(IStatus.ERROR, "com.ralvelor.mcuxpresso.addons.sdkbuilder", event.getMessage(), event.getLinkedException()));
						}
					}
					return true;
				}
			});
		} catch (JAXBException | SAXException | IOException e) {
			Reporter.log(e);
		}
		return mar;
	}

	/**
	 * Marshals the manifest only to trigger the schema handler; the bytes are discarded. A
	 * JAXBException is logged, and the statuses gathered up to that point are returned. An empty
	 * list means either that no schema events were raised or that no marshaller could be built.
	 */
	private List<Status> validate() {
		List<Status> status = new ArrayList<Status>();
		Marshaller mar = createMarshaller(status);
		if (mar != null) {
			ByteArrayOutputStream stream = new ByteArrayOutputStream();
			try {
				mar.marshal(instance, stream);
			} catch (JAXBException e) {
				Reporter.log(e);
			}
			try {
				stream.close();
			} catch (IOException e) {
				Reporter.log(e);
			}
		}
		return status;
	}

	@Override
		public void doSave(final IProgressMonitor monitor) {
			final FileEditorInput input = (FileEditorInput) getEditorInput();
			// One unit of work is wrapped around save, which splits it again into two.
			SubMonitor progress = SubMonitor.convert(monitor, Messages.SDKEditor_6 + input.getFile() + "...", 1); //$NON-NLS-1$
			if (save(input.getFile(), progress)) {
				// Only a successful save clears the dirty flag. On failure the editor stays dirty
				// and the error is logged.
				clearDirty();
			} else {
				Reporter.log(new Status(IStatus.ERROR, "com.ralvelor.mcuxpresso.addons.sdkbuilder", Messages.SDKEditor_8 + input.getFile()));
			}
			monitor.done();
		}

	@Override
	public void doSaveAs() {
		final Shell shell = getSite().getWorkbenchWindow().getShell();
		SaveAsDialog dialog = new SaveAsDialog(shell);
		dialog.setOriginalFile(((IFileEditorInput) getEditorInput()).getFile());
		dialog.open();
		// getResult is null when the dialog was cancelled, and then nothing is written.
		IPath path = dialog.getResult();
		if (path != null) {
			final IFile file = ResourcesPlugin.getWorkspace().getRoot().getFile(path);

			try {
				// Runs save on the UI thread, without forking and without cancellation, inside a
				// WorkspaceModifyOperation that batches the workspace changes.
				new ProgressMonitorDialog(shell).run(
						false, // fork?
						false, // cancelable?
						new WorkspaceModifyOperation() {
							@Override
							public void execute(final IProgressMonitor monitor) {
								if (save(file, monitor)) {
									clearDirty();
								} else {
									Reporter.log(new Status(IStatus.ERROR, "com.ralvelor.mcuxpresso.addons.sdkbuilder", Messages.SDKEditor_9 + file));
								}
							}
						});
				// Retargets the editor to the new file after the operation returns.
				setInputWithNotify(new FileEditorInput(file));
			} catch (InterruptedException e) {
				Reporter.log(e);
			} catch (InvocationTargetException e) {
				Reporter.log(e);
			}
		}
	}

	@Override
	public void partActivated(IWorkbenchPartReference partRef) {
		// getPart(false) does not restore a part that is not yet created, and a null result fails
		// the instanceof test. Any SDKEditor passes this filter, not only this one, and each open
		// editor has its own listener.
		IWorkbenchPart part = partRef.getPart(false);
		if (!(part instanceof SDKEditor)) {
			return;
		}
		updateForm();
	}

	@Override
	public void partBroughtToTop(IWorkbenchPartReference partRef) {
		IWorkbenchPart part = partRef.getPart(false);
		if (!(part instanceof SDKEditor)) {
			return;
		}
		updateForm();
	}

	@Override
	public void partClosed(IWorkbenchPartReference partRef) {
	}

	@Override
	public void partDeactivated(IWorkbenchPartReference partRef) {
	}

	@Override
	public void partOpened(IWorkbenchPartReference partRef) {
		IWorkbenchPart part = partRef.getPart(false);
		if (!(part instanceof SDKEditor)) {
			return;
		}
		updateForm();
	}

	@Override
	public void partHidden(IWorkbenchPartReference partRef) {
	}

	@Override
	public void partVisible(IWorkbenchPartReference partRef) {
		IWorkbenchPart part = partRef.getPart(false);
		if (!(part instanceof SDKEditor)) {
			return;
		}
		updateForm();
	}

	@Override
	public void partInputChanged(IWorkbenchPartReference partRef) {
	}

	private void updateForm() {
		// Deferred by 500 ms on the UI thread, so it runs after the part event has been handled. A
		// page without an active instance or managed form is skipped.
		Display.getDefault().timerExec(500, new Runnable() {
			@Override
			public void run() {
				IFormPage page = getActivePageInstance();
				if (page != null) {
					IManagedForm form = page.getManagedForm();
					if (form != null) {
						form.getMessageManager().update();
					}
				}
			}
		});
	}

	@SuppressWarnings("unchecked")
	public void validatePages() {
		// Both methods assume that pages is set and holds only AbstractFormPage instances. This
		// one asks each page to check its content.
		for (Object page : pages) {
			((AbstractFormPage) page).validate();
		}
	}

	@SuppressWarnings("unchecked")
	public void updatePages() {
		// Reloads every page from the shared manifest.
		for (Object page : pages) {
			((AbstractFormPage) page).load();
		}
	};

}
