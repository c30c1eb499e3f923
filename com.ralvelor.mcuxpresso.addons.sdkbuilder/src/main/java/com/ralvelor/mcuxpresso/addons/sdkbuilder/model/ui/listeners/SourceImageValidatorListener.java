/*
 * Checks that the path typed into a Text widget names a readable image of an allowed size. The
 * path is resolved to a workspace IFile or a java.io.File, in the same way as in
 * SourceValidatorListener. A stream is then opened and decoded with SWT, and the image bounds are
 * compared with the size limits. A size error or an unreadable-file error is reported on the
 * widget. Otherwise the parent's existence check runs.
 */
package com.ralvelor.mcuxpresso.addons.sdkbuilder.model.ui.listeners;

import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.addons.sdkbuilder.Messages;
import com.ralvelor.mcuxpresso.addons.sdkbuilder.editors.IManifestContainer;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.Path;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.ide.ResourceUtil;

public class SourceImageValidatorListener extends SourceValidatorListener {

	/**
	 * The largest allowed image, as width x height; the bounds check is inclusive.
	 */
	private static final Point SIZE_MAX = new Point(200, 150);
	/**
	 * The smallest allowed image; 50x50 itself passes.
	 */
	private static final Point SIZE_MIN = new Point(50, 50);

	public SourceImageValidatorListener(IManifestContainer container) {
		super(container);
	}

	@Override
	public void handleEvent(Event event) {
		Text text = (Text) event.widget;
		clearErrors(text, text.hashCode());
		if (!text.getText().isEmpty()) {
			Object file = null;

			// With an editor open, the path is taken relative to the project that holds the
			// manifest file being edited.
			if (container.getEditor() != null) {
				IFile manifestFile = ResourceUtil.getFile(container.getEditor().getEditorInput());
				IProject project = manifestFile.getProject();
				file = project.getFile(new Path(text.getText()));
			} else {
				// Without an editor, a path to an existing workspace file wins; any other path is
				// treated as a filesystem path.
				try {
					if (ResourcesPlugin.getWorkspace().getRoot().getFile(new Path(text.getText())).exists()) {
						file = ResourcesPlugin.getWorkspace().getRoot().getFile(new Path(text.getText()));
					} else {
						file = new File(text.getText());
					}
				} catch (Exception e) {
					String message = e.getMessage();
					setError(text, message, text.hashCode());
					super.handleEvent(event);
				}
			}
			// The stream stays null when no file was resolved or opening it failed; such failures
			// are only logged here and are reported through the branches below.
			InputStream stream = null;
			try {
				if (file instanceof IFile) {
					stream = ((IFile) file).getContents(true);
				} else if (file instanceof File) {
					stream = new FileInputStream((File) file);
				}

			} catch (FileNotFoundException | CoreException e) {
				Reporter.log(e);
			}

			// The size check is only made when a stream is open. For example, a 300x100 image
			// fails on width and gets this message with both limits.
			if (stream != null && !imageSizeCheck(stream)) {
				String message = NLS.bind(Messages.SourceImageValidatorListener_0, new Object[] { file.toString(), SIZE_MIN.x + "x" + SIZE_MIN.y, SIZE_MAX.x + "x" + SIZE_MAX.y });
				setError(text, message, text.hashCode());
			} else if (stream == null && file != null) {
				String message = NLS.bind(Messages.SourceImageValidatorListener_1, file.toString());
				setError(text, message, text.hashCode());
			} else {
				// Reached when the image fits, or when no file was resolved; the parent then
				// clears the widget's errors and runs its existence check.
				super.handleEvent(event);
			}

			// The stream is closed here because imageSizeCheck reads from it without closing it.
			if (stream != null) {
				try {
					stream.close();
				} catch (IOException e) {
					Reporter.log(e);
				}
			}

		}

	}

	/**
	 * Decodes the stream into an SWT Image and accepts it only when both sides fall inside the
	 * limits: 200x150 passes and 49x60 fails. Any decoding exception is swallowed and returns
	 * false, so undecodable data is reported as a size error. The image is disposed to release its
	 * native resource.
	 */
	private boolean imageSizeCheck(InputStream stream) {
		boolean sizeOK = false;
		try {
			Image image = new Image(Display.getDefault(), stream);
			if (image != null) {
				Rectangle bounds = image.getBounds();
				if (SIZE_MAX.x >= bounds.width && SIZE_MAX.y >= bounds.height) {
					if (SIZE_MIN.x <= bounds.width && SIZE_MIN.y <= bounds.height) {
						sizeOK = true;
					}
				}
			}

			image.dispose();
		} catch (Exception e) {
		}

		return sizeOK;
	}

}
