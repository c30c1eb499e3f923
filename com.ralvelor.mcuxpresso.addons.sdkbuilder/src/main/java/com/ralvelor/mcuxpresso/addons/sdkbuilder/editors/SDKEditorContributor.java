/*
 * Contributes one validate action to the editor's menu and toolbar that checks the active
 * SDKEditor's manifest against the v3.15 schema without saving. The action marshals the manifest
 * to memory and feeds those bytes to SDKManifest.validateSchema to collect statuses. It then shows
 * either an error dialog listing each message or a success message. setActiveEditor keeps the
 * editor that the action works on, and the menu and toolbar share the single action instance.
 */
package com.ralvelor.mcuxpresso.addons.sdkbuilder.editors;

import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.addons.sdkbuilder.Messages;
import com.ralvelor.mcuxpresso.addons.sdkbuilder.model.JAXBListener;
import com.ralvelor.mcuxpresso.core.datamodels.SDKCachedState;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.Manifest;
import com.ralvelor.mcuxpresso.core.datamodels.providers.SDKManifest;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.transform.stream.StreamSource;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.osgi.util.NLS;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.ide.ResourceUtil;
import org.eclipse.ui.part.EditorActionBarContributor;
import org.eclipse.ui.texteditor.ITextEditor;
import org.xml.sax.SAXException;

public class SDKEditorContributor extends EditorActionBarContributor {

	/**
	 * Editor the validate action runs against, kept up to date through setActiveEditor.
	 */
	private IEditorPart activeEditorPart;
	/**
	 * Created once in the constructor, before any editor is set.
	 */
	private Action validateAction;

	public SDKEditorContributor() {
		super();
		createActions();
	}

	/**
	 * Returns the action registed with the given text editor.
	 * 
	 * @return IAction or null if editor is null.
	 */
	protected IAction getAction(ITextEditor editor, String actionID) {
		return (editor == null ? null : editor.getAction(actionID));
	}

	public void setActiveEditor(IEditorPart targetEditor) {
		if (activeEditorPart == targetEditor) {
			return;
		}
		activeEditorPart = targetEditor;
	}

	private void createActions() {
		validateAction = new Action() {
			@Override
			public void run() {
				try {
					// Casts to SDKEditor and reads the manifest at run time, so unsaved edits are
					// validated too.
					IEditorInput input = ((SDKEditor) activeEditorPart).getEditorInput();
					IFile file = ResourceUtil.getFile(input);
					Manifest manifest = ((SDKEditor) activeEditorPart).getManifest();
					JAXBContext jc = SDKCachedState.getJaxbInstance(Manifest.class);
					Marshaller mar = jc.createMarshaller();
					// No schema is set on this marshaller; validation happens in a separate pass
					// over the marshalled bytes.
					mar.setListener(new JAXBListener());

					// marshal data to temp stream
					ByteArrayOutputStream os = new ByteArrayOutputStream();
					mar.marshal(manifest, os);

					// validate temp stream
					List<Status> status = new ArrayList<Status>();
					StreamSource streamSource = new StreamSource(
							new ByteArrayInputStream(os.toByteArray()));
					// Each schema problem is appended to status, so an empty list after this call
					// means the manifest passed.
					SDKManifest.validateSchema(status, mar, streamSource, 
							"manifest-schema/sdk_manifest_v3.15.xsd"); //$NON-NLS-1$
					os.close();
					String title = Messages.SDKEditorContributor_0 + file.getName();
					if (!status.isEmpty()) {
						List<String> details = new ArrayList<String>();
						for (Status s : status) {
							details.add(s.getMessage());
						}
						// The message is bound with the problem count. For example, 3 statuses put
						// 3 into the placeholder, and the three messages go in as details.
						String message = NLS.bind(Messages.SDKEditorContributor_2, status.size());
						Reporter.errorDialog("com.ralvelor.mcuxpresso.addons.sdkbuilder", title, message, new Exception(), details.toArray(new String[details.size()]), 2);
					} else {
						Reporter.showMessageBox(title, Messages.SDKEditorContributor_1, 3);
					}
				} catch (JAXBException | SAXException | IOException e) {
					Reporter.log(e);
				}
			}
		};
		validateAction.setText(Messages.SDKEditorContributor_3);
		validateAction.setToolTipText(Messages.SDKEditorContributor_4);
		validateAction.setImageDescriptor(PlatformUI.getWorkbench().getSharedImages()
				.getImageDescriptor("IMG_OBJS_TASK_TSK")); //$NON-NLS-1$

	}

	@Override
	public void contributeToMenu(IMenuManager manager) {
		IMenuManager menu = new MenuManager(Messages.SDKEditorContributor_5);
		// Each call prepends a new submenu into the manager's additions group.
		manager.prependToGroup("additions", menu); //$NON-NLS-1$
		menu.add(validateAction);
	}

	@Override
	public void contributeToToolBar(IToolBarManager manager) {
		manager.add(new Separator());
		manager.add(validateAction);
	}
}
