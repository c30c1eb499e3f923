/*
 * Checks that the path typed into a Text widget names an existing file. With an editor open, the
 * path is resolved inside the manifest's project. Otherwise it is resolved first as a workspace
 * file and then as a filesystem path. Errors are keyed by the widget's hash code and cleared at
 * the start of each event.
 */
package com.ralvelor.mcuxpresso.addons.sdkbuilder.model.ui.listeners;

import com.ralvelor.mcuxpresso.addons.sdkbuilder.Messages;
import com.ralvelor.mcuxpresso.addons.sdkbuilder.editors.IManifestContainer;

import java.io.File;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.Path;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.ide.ResourceUtil;

public class SourceValidatorListener extends AbstractValidatorListener {

	public SourceValidatorListener(IManifestContainer container) {
		super(container);
	}

	public void handleEvent(Event event) {
		Text text = (Text) event.widget;
		clearErrors(text, text.hashCode());
		// Empty text is accepted with no error.
		if (!text.getText().isEmpty()) {
			Object file = null;

			if (container.getEditor() != null) {
				IFile manifestFile = ResourceUtil.getFile(container.getEditor().getEditorInput());
				IProject project = manifestFile.getProject();
				file = project.getFile(new Path(text.getText()));
			} else {
				// If path handling throws, its message becomes the error and file stays null, so
				// no existence message follows.
				try {
					if (ResourcesPlugin.getWorkspace().getRoot().getFile(new Path(text.getText())).exists()) {
						file = ResourcesPlugin.getWorkspace().getRoot().getFile(new Path(text.getText()));
					} else {
						file = new File(text.getText());
					}
				} catch (Exception e) {

					String message = e.getMessage();
					setError(text, message, text.hashCode());
				}
			}

			// Workspace files are reported by project-relative path and project name; filesystem
			// files are reported by their path as typed.
			if (file instanceof IFile) {
				if (!((IFile) file).exists()) {
					String message = NLS.bind(Messages.SourceValidatorListener_0, ((IFile) file).getProjectRelativePath().toOSString(), ((IFile) file).getProject().getName());
					setError(text, message, text.hashCode());
				}
			} else if (file instanceof File) {
				if (!((File) file).exists()) {
					String message = NLS.bind(Messages.SourceValidatorListener_0a, file);
					setError(text, message, text.hashCode());
				}
			}
		}

	}

}
