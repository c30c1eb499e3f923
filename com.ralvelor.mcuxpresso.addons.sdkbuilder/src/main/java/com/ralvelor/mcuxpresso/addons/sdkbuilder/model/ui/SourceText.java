/*
 * Edits an image-kind manifest SourceType through a text field, a browse tool button and an
 * optional preview canvas. Browsing opens a tree dialog rooted at the editor's project. Picking a
 * file loads it as an Image and rewrites the source's folder path and its single file entry,
 * creating the source from the inherited factory when none is set. It then updates the text and
 * fires a focus-out on the text field so its listeners run. setInput stores a source and calls
 * load, which rebuilds the project-relative path and shows or clears the preview. Edits go
 * straight into the input object, so store has nothing to do.
 */
package com.ralvelor.mcuxpresso.addons.sdkbuilder.model.ui;

import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.addons.sdkbuilder.Activator;
import com.ralvelor.mcuxpresso.addons.sdkbuilder.Messages;
import com.ralvelor.mcuxpresso.addons.sdkbuilder.editors.IManifestContainer;
import com.ralvelor.mcuxpresso.addons.sdkbuilder.model.ui.listeners.AbstractValidatorListener;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.FileType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.SourceType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.SourceTypeEnum;

import java.io.File;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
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
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.ui.dialogs.ElementTreeSelectionDialog;
import org.eclipse.ui.forms.widgets.TableWrapData;
import org.eclipse.ui.ide.ResourceUtil;
import org.eclipse.ui.model.BaseWorkbenchContentProvider;
import org.eclipse.ui.model.WorkbenchLabelProvider;

public class SourceText extends AbstractWidget {
	
	private boolean preview;
	private String name;
	private Canvas canvas;
	private Image image;
	private Text text;
	private ToolItem tool;
	
	private SourceType input;
	private AbstractValidatorListener listener;
	private String tooltip;

	/**
	 * Fields are assigned before create() because create reads name, tooltip, listener and
	 * preview.
	 */
	public SourceText(Composite parent, String name, String tooltip, boolean preview, IManifestContainer container, AbstractValidatorListener listener) throws Exception {
		super(parent, SWT.NONE, container, SourceType.class);
		this.preview = preview;
		this.listener = listener;
		this.name = name;
		this.tooltip = tooltip;
		create();
	}

	@Override
	public void create() {
		
		//create
		setLayout(createGridLayout(3, false, 0));
		setLayoutData(new TableWrapData(TableWrapData.FILL_GRAB, TableWrapData.FILL_GRAB));
		text = createTextField(name, tooltip, this, listener);
		tool = createTool(null, Activator.getDefault().getImage("img.widget.open"), this); 
		//add listener
		tool.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				//get current project 
				IProject container = ResourceUtil.getFile(getEditor().getEditorInput()).getProject();
                //create resource selection dialog
		        ElementTreeSelectionDialog dialog = new ElementTreeSelectionDialog(Display.getDefault().getActiveShell(), new WorkbenchLabelProvider(), new BaseWorkbenchContentProvider());
		        dialog.setTitle(Messages.SourceText_0);
		        dialog.setMessage(Messages.SourceText_1);
		        dialog.setInput(container);
		        dialog.setAllowMultiple(false);
		        dialog.setBlockOnOpen(true);
		        dialog.open();
		        
		        //check dialog result                
		        Object result = dialog.getFirstResult();
		        // The result is null when the dialog is cancelled, and a chosen folder or project
		        // is ignored because only an IFile passes.
		        if(result != null && result instanceof IFile) {
		        	try {
			        	//get image reference to show
			        	IFile file = (IFile)result;
						image = new Image(Display.getDefault(), file.getContents()); 
						//force redraw
						if(canvas != null) canvas.redraw();
			        	//get path
						IPath path = file.getProjectRelativePath().uptoSegment(file.getProjectRelativePath().segmentCount()-1);
						
						//if input is not set
						if(input == null) {
							input = factory.createSource(path.toPortableString(), SourceTypeEnum.IMAGE); 
				        	// Clearing first leaves exactly one file entry, the chosen file.
				        	input.getFiles().clear();
				        	input.getFiles().add(factory.createFile(file.getName()));
						} else {
				        	input.setPath(path.toPortableString());
				        	input.getFiles().clear();
				        	input.getFiles().add(factory.createFile(file.getName()));
						}		   
				        text.setText(file.getProjectRelativePath().toPortableString());
				        // A synthetic focus-out runs the text field's focus listeners, such as
				        // validation, as if the user had left the field.
				        text.notifyListeners(SWT.FocusOut, new Event());
		        	} catch(CoreException ce) {
		        		Reporter.log(ce);
		        	}
		        }
			}
			
		});
		//check preview
		if(preview) {
			//show canvas & layout
			canvas = new Canvas(this, SWT.DOUBLE_BUFFERED);
			// The canvas grabs vertical space but not horizontal space, and spanning all 3 grid
			// columns puts it on its own row.
			GridData layoutData = new GridData(SWT.FILL, SWT.FILL, false, true);
			layoutData.horizontalSpan = 3;
			canvas.setLayoutData(layoutData);
			canvas.addPaintListener(new PaintListener() {
				
				@Override
				public void paintControl(PaintEvent e) {
					//check image
					if(image != null) {
						Rectangle rect = canvas.getBounds();       
				        // Get the bounds of the image and center it
				        Rectangle imgBounds = image.getBounds();
				        // Centers the image: a 200x100 canvas and a 50x40 image give (75, 30), and
				        // a larger image gets negative offsets, so it is cropped evenly.
				        int centerX = (rect.width - imgBounds.width) / 2;
				        int centerY = (rect.height - imgBounds.height) / 2;
				        // Draw the image to the canvas
				        e.gc.drawImage(image, centerX, centerY);
					} else {
						// With no image, the canvas is filled with the background colour, wiping
						// any earlier drawing.
						e.gc.fillRectangle(canvas.getClientArea());
					}
				}
			});	
		}
	}

	@Override
	public void setEnabled(boolean enabled) {
		// Only the text and tool are toggled; the preview canvas keeps its state.
		text.setEnabled(enabled);
		tool.setEnabled(enabled);
	}


	@Override
	public void load() {
		//check input
		if(input != null) {
			try {
				//create path and load current file
				String path = input.getPath();
				// Needs at least one file entry; only the first one is used.
				FileType fileItem = input.getFiles().get(0);
				// For example, path "res/img" with mask "logo.png" resolves to "res/img/logo.png"
				// relative to the project.
				path += File.separator + fileItem.getMask();
				IProject container = ResourceUtil.getFile(getEditor().getEditorInput()).getProject();
				IFile fsFile = container.getFile(new Path(path));
		        text.setText(fsFile.getProjectRelativePath().toPortableString());
		        //if file exist
				if(fsFile.exists()) {
					image = new Image(Display.getDefault(), fsFile.getContents());
					if(canvas != null) canvas.redraw();
				} else {
					// A missing file drops the old image so the canvas paints blank.
					if(image != null) {
						image.dispose();
						image = null;
					}
				}
			} catch (CoreException e) {
				Reporter.log(e);
			}			
		} else {
			// A null input clears the field and the preview.
			loadTextField(text, ""); //$NON-NLS-1$
			if(image != null) {
				image.dispose();
				image = null;
			}
		}
		//check preview
		if(canvas != null) canvas.redraw();
	}

	@Override
	public void notifyListeners(int eventType, Event event) {
		// Forwarded so events sent to this widget reach the text field's listeners.
		text.notifyListeners(eventType, event);
	}

	@Override
	public void store() {

	}

	@Override
	public void setInput(Object input, Object... arguments) {
		// Non-SourceType values, null included, are ignored, keeping the previous input and
		// display.
		if(input instanceof SourceType) {
			this.input = (SourceType)input;
			load();
		}
	}

	@Override
	public Object getInput() {
		return input;
	}

	public void addModifyListener(ModifyListener modifyListener) {
		text.addModifyListener(modifyListener);
	}
}
