/*
 * A form widget that lets the user pick an image file, shows its path in a text field, can preview
 * the image on a canvas, and records the choice as an IMAGE source model made of a folder path
 * plus a single file entry. The first constructor builds through create(), which browses the
 * workspace and stores project-relative paths when an editor is present. The second builds through
 * createExternal(), which browses the workspace and, if asked, the file system, and stores full or
 * absolute paths through handleExternalFile. The selection handlers, load(), the paint listener
 * and dispose() all share the decoded image field, and each disposes the old image before
 * replacing it. setInput hands over a model and load() turns its path back into text and an image;
 * a new selection instead updates the model directly and fires FocusOut on the text field.
 */
package com.ralvelor.mcuxpresso.addons.sdkbuilder.model.ui;

import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.addons.sdkbuilder.Activator;
import com.ralvelor.mcuxpresso.addons.sdkbuilder.Messages;
import com.ralvelor.mcuxpresso.addons.sdkbuilder.editors.IManifestContainer;
import com.ralvelor.mcuxpresso.addons.sdkbuilder.model.ui.listeners.AbstractValidatorListener;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.FileType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.SourceGeneralType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.SourceType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.SourceTypeEnum;
import com.ralvelor.mcuxpresso.core.datamodels.providers.SDKDataDrivenPaths;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.PaintEvent;
import org.eclipse.swt.events.PaintListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Canvas;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.ui.dialogs.ElementTreeSelectionDialog;
import org.eclipse.ui.dialogs.ISelectionStatusValidator;
import org.eclipse.ui.forms.widgets.TableWrapData;
import org.eclipse.ui.ide.ResourceUtil;
import org.eclipse.ui.model.BaseWorkbenchContentProvider;
import org.eclipse.ui.model.WorkbenchLabelProvider;

public class ImageSourceText extends AbstractWidget {

    /**
     * When true, createPreviewCanvas adds a canvas; otherwise canvas stays null and every redraw
     * call is skipped.
     */
    private boolean preview;
    private String name;

    private Canvas canvas;

    /**
     * The decoded image currently previewed; this widget owns it and disposes it before each
     * replacement and in dispose().
     */
    private Image image;
    private Text text;

    private ToolItem toolWS;
    private ToolItem toolFS;

    /**
     * Model for the current selection; null until setInput supplies one or the first selection
     * creates one through factory.
     */
    private SourceGeneralType input;

    private AbstractValidatorListener listener;
    private String tooltip;
    /**
     * Drawn when no image is loaded; it is never disposed here, so the caller keeps ownership.
     */
    private Image imagePlaceholder;

    /**
     * Set only by the second constructor; it adds the file-system button and one more grid column.
     */
    private boolean browseAll;


    /**
     * Shared by every instance and filled by createExternal. Its keys become the FileDialog filter
     * patterns, listed in HashMap iteration order rather than insertion order.
     */
    private static final Map<String, Integer> imageTypes = new HashMap<String, Integer>();

    /**
     * The fields are assigned before create() because create reads name, tooltip, listener and
     * preview; browseAll stays false, so the grid has three columns.
     */
    public ImageSourceText(Composite parent, String name, String description, boolean preview, IManifestContainer editor, AbstractValidatorListener listener) throws Exception {
        super(parent, SWT.NONE, editor, SourceGeneralType.class);
        this.preview = preview;
        this.listener = listener;
        this.name = name;
        this.tooltip = description;
        create();
    }

    /**
     * Same as the first constructor but builds through createExternal, so selections keep full
     * workspace or file-system paths.
     */
    public ImageSourceText(Composite parent, String name, String description, boolean preview, IManifestContainer editor, AbstractValidatorListener listener, boolean browseAll) throws Exception {
        super(parent, SWT.NONE, editor, SourceGeneralType.class);
        this.preview = preview;
        this.listener = listener;
        this.name = name;
        this.tooltip = description;
        this.browseAll = browseAll;
        createExternal();
    }

    /**
     * Workspace browsing always, file-system browsing only when browseAll is set; both hand their
     * choice to handleExternalFile.
     */
    private void createExternal() {
        imageTypes.put("*.bmp", SWT.IMAGE_BMP);
        imageTypes.put("*.gif", SWT.IMAGE_GIF);
        imageTypes.put("*.png", SWT.IMAGE_PNG);
        imageTypes.put("*.tiff", SWT.IMAGE_TIFF);
        imageTypes.put("*.jpg", SWT.IMAGE_JPEG);

        setLayout(createGridLayout(browseAll ? 4 : 3 , false, 0));
        setLayoutData(new TableWrapData(TableWrapData.FILL_GRAB, TableWrapData.FILL_GRAB));

        text = createTextField(name, tooltip, this, listener);
        toolWS = createTool(null, Activator.getDefault().getImage("img.widget.open"), this); //$NON-NLS-1$
        toolWS.setToolTipText("Browse Workspace...");
        toolWS.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                IProject container = null;

                // If the editor input does not resolve to a file, container stays null and the
                // dialog shows the whole workspace root.
                try {
                    container = ResourceUtil.getFile(getEditor().getEditorInput()).getProject();
                } catch (Exception ex) {
                    // ignore
                }

                final ElementTreeSelectionDialog dialog = new ElementTreeSelectionDialog(Display.getDefault().getActiveShell(), new WorkbenchLabelProvider(), new BaseWorkbenchContentProvider());
                dialog.setTitle(Messages.SourceText_0);
                dialog.setMessage(Messages.SourceText_1);

                dialog.setValidator(new ISelectionStatusValidator() {
                    @Override
                    public IStatus validate(Object[] selection) {
                        // OK is returned only for exactly one IFile, so projects and folders can
                        // be expanded but not confirmed.
                        if (selection == null || selection.length != 1 || !(selection[0] instanceof IFile)) {
                            return new Status(IStatus.ERROR, "com.ralvelor.mcuxpresso.addons.sdkbuilder", "Wrong selection");
                        }
                        return new Status(IStatus.OK, "com.ralvelor.mcuxpresso.addons.sdkbuilder", "Selected " + selection[0]);
                    }
                });
                dialog.addFilter(new ViewerFilter() {
                    @Override
                    public boolean select(Viewer viewer, Object parentElement, Object element) {
                        // Each file is kept only if SWT can decode it as an image, which means
                        // every listed file is read in full. Non-file elements always pass so the
                        // tree can still be navigated.
                        if (element instanceof IFile) {
                            IFile file = (IFile) element;

                            try (InputStream contents = file.getContents()) {
                                Image image = new Image(Display.getDefault(), contents);
                                image.dispose();
                            } catch (Exception e) {
                                return false;
                            }
                        }
                        return true;
                    }
                });
                if (container != null) {
                    dialog.setInput(container);
                } else {
                    dialog.setInput(ResourcesPlugin.getWorkspace().getRoot());
                }
                dialog.setAllowMultiple(false);
                dialog.setBlockOnOpen(true);

                // The dialog blocks until it closes; after a cancel there is no first result, so
                // nothing changes.
                dialog.open();

                Object result = dialog.getFirstResult();
                if (result != null && result instanceof IFile) {
                    try {
                        IFile sourceFile = (IFile) result;

                        // The stream stays open until handleExternalFile returns, because the
                        // image is decoded inside that call.
                        try (InputStream contents = sourceFile.getContents()) {
                            handleExternalFile(sourceFile.getFullPath(), sourceFile.getName(), contents);
                        }
                    } catch (Exception ex) {
                        // If decoding fails, handleExternalFile has already disposed the old
                        // image, so image stays null and the model is not updated.
                        Reporter.log(ex);
                    }
                }
            }
        });
        if (browseAll) {
            toolFS = createTool(null, Activator.getDefault().getImage("img.widget.open.fs"), this); //$NON-NLS-1$
            toolFS.setToolTipText("Browse File System...");
            toolFS.addSelectionListener(new SelectionAdapter() {
                @Override
                public void widgetSelected(SelectionEvent e) {
                    FileDialog dialog = new FileDialog(Display.getDefault().getActiveShell(), SWT.OPEN);
                    dialog.setText(Messages.SourceText_0);
                    // Offers only the image extensions, e.g. "*.png", as file-name filters.
                    String[] filterExt =  imageTypes.keySet().toArray(new String[imageTypes.size()]);
                    dialog.setFilterExtensions(filterExt);
                    String path = dialog.open();

                    if (path != null) {
                        try {
                            File file = new File(path);
                            try (InputStream inputStream = new FileInputStream(file);) {
                                // Stores the absolute file-system path; load() later falls back to
                                // reading it from disk when no workspace file matches.
                                handleExternalFile(new Path(file.getAbsolutePath()), file.getName(), inputStream);
                            }
                        } catch (Exception ex) {
                            Reporter.log(ex);
                        }
                    }

                }

            });
        }
        createPreviewCanvas();
    }

    /**
     * Replaces the image, stores the parent folder as the model path and the name as its only
     * file, then shows the full path. Example: /proj/images/logo.png becomes path "/proj/images"
     * with file "logo.png", and the text shows "/proj/images/logo.png".
     */
    protected void handleExternalFile(IPath fullPath, String fileName, InputStream inputStream) throws Exception {
        if (image != null) {
            image.dispose();
            image = null;
        }

        image = new Image(Display.getDefault(), inputStream);
        if (canvas != null) {
            canvas.redraw();
        }
        // Dropping the last segment keeps any leading slash or device, so an absolute path stays
        // absolute and load() takes its non-project branch.
        IPath path = fullPath.uptoSegment(fullPath.segmentCount() - 1);
        if (input == null) {
            input = factory.createGeneralSourceType(path.toPortableString(), SourceTypeEnum.IMAGE);
            // The list is cleared before the add so the model always holds exactly one file entry.
            input.getFiles().clear();
            input.getFiles().add(factory.createFile(fileName));
        } else {
            input.setPath(path.toPortableString());
            input.getFiles().clear();
            input.getFiles().add(factory.createFile(fileName));
        }
        text.setText(fullPath.toPortableString());
        // Firing FocusOut on the text field triggers its focus-out listeners just as if the user
        // had left the field.
        text.notifyListeners(SWT.FocusOut, new Event());

    }

    @Override
    public void create() {
        setLayout(createGridLayout(browseAll ? 4 : 3 , false, 0));
        setLayoutData(new TableWrapData(TableWrapData.FILL_GRAB, TableWrapData.FILL_GRAB));

        text = createTextField(name, tooltip, this, listener);
        toolWS = createTool(null, Activator.getDefault().getImage("img.widget.open"), this); //$NON-NLS-1$
        toolWS.setToolTipText("Browse Workspace...");
        toolWS.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                IProject container = null;

                try {
                    container = ResourceUtil.getFile(getEditor().getEditorInput()).getProject();
                } catch (Exception ex) {
                    // ignore
                }

                final ElementTreeSelectionDialog dialog = new ElementTreeSelectionDialog(Display.getDefault().getActiveShell(), new WorkbenchLabelProvider(), new BaseWorkbenchContentProvider());
                dialog.setTitle(Messages.SourceText_0);
                dialog.setMessage(Messages.SourceText_1);

                dialog.setValidator(new ISelectionStatusValidator() {
                    @Override
                    public IStatus validate(Object[] selection) {
                        if (selection == null || selection.length != 1 || !(selection[0] instanceof IFile)) {
                            return new Status(IStatus.ERROR, "com.ralvelor.mcuxpresso.addons.sdkbuilder", "Wrong selection");
                        }
                        return new Status(IStatus.OK, "com.ralvelor.mcuxpresso.addons.sdkbuilder", "Selected " + selection[0]);
                    }
                });
                dialog.addFilter(new ViewerFilter() {
                    @Override
                    public boolean select(Viewer viewer, Object parentElement, Object element) {
                        if (element instanceof IFile) {
                            IFile file = (IFile) element;

                            try (InputStream contents = file.getContents()) {
                                Image image = new Image(Display.getDefault(), contents);
                                image.dispose();
                            } catch (Exception e) {
                                return false;
                            }
                        }
                        return true;
                    }
                });
                if (container != null) {
                    dialog.setInput(container);
                } else {
                    dialog.setInput(ResourcesPlugin.getWorkspace().getRoot());
                }
                dialog.setAllowMultiple(false);
                dialog.setBlockOnOpen(true);

                dialog.open();

                Object result = dialog.getFirstResult();
                if (result != null && result instanceof IFile) {
                    try {
                        IFile sourceFile = (IFile) result;

                        // The old image is released before decoding the new one so that no native
                        // image is leaked.
                        if (image != null) {
                            image.dispose();
                        }

                        try (InputStream contents = sourceFile.getContents()) {
                            image = new Image(Display.getDefault(), contents);
                        }
                        if (canvas != null) {
                            canvas.redraw();
                        }
                        // With an editor the model keeps a project-relative path. Example:
                        // /proj/res/icon.png becomes path "res" with file "icon.png" and text
                        // "res/icon.png", which load() resolves against the editor's project.
                        if (getEditor() != null) {
                            IPath path = sourceFile.getProjectRelativePath().uptoSegment(sourceFile.getProjectRelativePath().segmentCount() - 1);
                            if (input == null) {
                                input = factory.createGeneralSourceType(path.toPortableString(), SourceTypeEnum.IMAGE);
                                input.getFiles().clear();
                                input.getFiles().add(factory.createFile(sourceFile.getName()));
                            } else {
                                input.setPath(path.toPortableString());
                                input.getFiles().clear();
                                input.getFiles().add(factory.createFile(sourceFile.getName()));
                            }
                            text.setText(sourceFile.getProjectRelativePath().toPortableString());
                        } else {
                            // Without an editor the full workspace path is kept, e.g. "/proj/res",
                            // which load() looks up from the workspace root.
                            IPath path = sourceFile.getFullPath().uptoSegment(sourceFile.getFullPath().segmentCount() - 1);
                            if (input == null) {
                                input = factory.createGeneralSourceType(path.toPortableString(), SourceTypeEnum.IMAGE);
                                input.getFiles().clear();
                                input.getFiles().add(factory.createFile(sourceFile.getName()));
                            } else {
                                input.setPath(path.toPortableString());
                                input.getFiles().clear();
                                input.getFiles().add(factory.createFile(sourceFile.getName()));
                            }
                            text.setText(sourceFile.getFullPath().toPortableString());
                        }
                        text.notifyListeners(SWT.FocusOut, new Event());

                    } catch (CoreException | IOException ex) {
                        Reporter.log(ex);
                    }
                }
            }
        });

        createPreviewCanvas();
    }

    @Override
    public void dispose() {
        if (image != null) {
            image.dispose();
            image = null;
        }
        super.dispose();
    }

    /**
     * The canvas sits under the text field and the tools, and it grabs the spare vertical space.
     */
    private void createPreviewCanvas() {
        if (preview) {
            canvas = new Canvas(this, SWT.DOUBLE_BUFFERED);
            GridData layoutData = new GridData(SWT.FILL, SWT.FILL, false, true);
            layoutData.horizontalSpan = 3;
            canvas.setLayoutData(layoutData);
            canvas.addPaintListener(new PaintListener() {

                @Override
                public void paintControl(PaintEvent e) {
                    if (image != null) {
                        Rectangle rect = canvas.getBounds();
                        Rectangle imgBounds = image.getBounds();
                        // Centres the image. Example: a 200x100 canvas and a 50x40 image give an
                        // offset of (75, 30); an image larger than the canvas gets a negative
                        // offset and is clipped on both sides.
                        e.gc.drawImage(image, (rect.width - imgBounds.width) / 2, (rect.height - imgBounds.height) / 2);
                    } else if (imagePlaceholder != null) {
                        Rectangle rect = canvas.getBounds();
                        Rectangle imgBounds = imagePlaceholder.getBounds();
                        e.gc.drawImage(imagePlaceholder, (rect.width - imgBounds.width) / 2, (rect.height - imgBounds.height) / 2);
                    } else {
                        // With nothing to draw, the area is filled with the GC background colour
                        // so the previous image disappears.
                        e.gc.fillRectangle(canvas.getClientArea());
                    }

                }
            });
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        text.setEnabled(enabled);
        toolWS.setEnabled(enabled);
        if (toolFS != null) {
            toolFS.setEnabled(enabled);
        }
    }

    @Override
    public void load() {
        if (image != null) {
            image.dispose();
            image = null;
        }

        // An empty or missing path clears the text field and leaves no image.
        if (input != null && !SDKDataDrivenPaths.isEmptyPath(input.getPath())) {
            try {
                String container = input.getPath();
                FileType fileType = input.getFiles().get(0);
                String name = container + File.separator + fileType.getMask();
                IPath filePath = new org.eclipse.core.runtime.Path(name);

                // A project-relative path is resolved against the editor's project. A
                // workspace-full or absolute path, or any path without an editor, is looked up in
                // the workspace first and then in the file system.
                if (getEditor() != null && !filePath.isAbsolute()) {
                    IProject project = ResourceUtil.getFile(getEditor().getEditorInput()).getProject();
                    IFile sourceFile = project.getFile(filePath);
                    // The text is set even when the file does not exist, so the field still shows
                    // the stored path.
                    text.setText(sourceFile.getProjectRelativePath().toPortableString());

                    if (sourceFile.exists()) {
                        try (InputStream contents = sourceFile.getContents()) {
                            image = new Image(Display.getDefault(), contents);
                        }
                    }
                } else {
                    // The workspace root can only resolve a path with at least a project and a
                    // file name, so a single-segment path goes straight to the file-system check.
                    IFile sourceFile = filePath.segmentCount() > 1 ? ResourcesPlugin.getWorkspace().getRoot().getFile(filePath) : null;
                    text.setText(filePath.toPortableString());

                    if (sourceFile != null && sourceFile.exists()) {
                        try (InputStream contents = sourceFile.getContents()) {
                            image = new Image(Display.getDefault(), contents);
                        }
                    } else if (filePath.toFile().isFile()) {
                        try (InputStream inputStream = new FileInputStream(filePath.toFile())) {
                            image = new Image(Display.getDefault(), inputStream);
                        }
                    }
                }
            } catch (CoreException | IOException ex) {
                // On a read failure the text is already set and image stays null, so the canvas
                // shows the placeholder or a blank area.
                Reporter.log(ex);
            }
        } else {
            loadTextField(text, "");
        }
        // This redraw shows the newly loaded image, or clears the one disposed at the top.
        if (canvas != null) {
            canvas.redraw();
        }

    }

    @Override
    public void notifyListeners(int eventType, Event event) {
        text.notifyListeners(eventType, event);
    }




    @Override
    public void store() {
    }

    @Override
    public void setInput(Object input, Object... arguments) {
        // Null clears the field; any other kind of input is ignored and the previous input is
        // kept. A SourceType passed in must also be a SourceGeneralType, or the cast fails.
        if (input instanceof SourceType || input == null) {
            this.input = (SourceGeneralType) input;
            load();
        }
    }

    @Override
    public Object getInput() {
        return this.input;
    }

    public void addModifyListener(ModifyListener modifyListener) {
        // The listener fires on every text change, including those made by load() and by the
        // selection handlers.
        text.addModifyListener(modifyListener);
    }

    /**
     * Only stores the reference; the canvas is not redrawn until the next load or selection.
     */
    public void setImage(Image imagePlaceholder) {
        this.imagePlaceholder = imagePlaceholder;
    }

}
