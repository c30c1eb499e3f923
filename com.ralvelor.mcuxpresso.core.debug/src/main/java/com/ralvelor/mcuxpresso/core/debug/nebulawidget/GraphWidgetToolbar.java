/*
 * Builds and drives the toolbar above a GraphWidget's XY graph. The constructor only creates the
 * empty SWT ToolBar. connectToGraph stores the widget and then creates every item, so all
 * listeners reach the graph through the graphWidget field. The zoom in, zoom out, horizontal zoom,
 * panning, cursor and horizontal measurement check items act as one radio group through
 * attemptUnselectOtherItems and unselectOtherZoomItems, which fall back to cursor mode when the
 * active item is switched off. Push items run one-shot actions: auto scale, the annotation
 * dialogs, undo and redo, and a PNG snapshot.
 */
package com.ralvelor.mcuxpresso.core.debug.nebulawidget;

import com.crt.utils.general.Utils;
import com.ralvelor.mcuxpresso.core.debug.Activator;

import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.action.ToolBarManager;
import org.eclipse.jface.window.Window;
import org.eclipse.nebula.visualization.internal.xygraph.toolbar.AddAnnotationDialog;
import org.eclipse.nebula.visualization.internal.xygraph.toolbar.RemoveAnnotationDialog;
import org.eclipse.nebula.visualization.internal.xygraph.toolbar.XYGraphConfigDialog;
import org.eclipse.nebula.visualization.internal.xygraph.undo.AddAnnotationCommand;
import org.eclipse.nebula.visualization.internal.xygraph.undo.IOperationsManagerListener;
import org.eclipse.nebula.visualization.internal.xygraph.undo.OperationsManager;
import org.eclipse.nebula.visualization.internal.xygraph.undo.RemoveAnnotationCommand;
import org.eclipse.nebula.visualization.xygraph.figures.ZoomType;
import org.eclipse.nebula.visualization.xygraph.util.SingleSourceHelper2;
import org.eclipse.nebula.visualization.xygraph.util.XYGraphMediaFactory;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.graphics.ImageLoader;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;

public class GraphWidgetToolbar extends ToolBarManager  {
	protected ToolBar toolBar;
	protected GraphWidget graphWidget;
	/**
	 * Public so other classes can read or set the mode items. All six mode fields must be non-null
	 * before any mode item is clicked, since unselectOtherZoomItems dereferences each of them.
	 */
	public ToolItem panningItem;
	public ToolItem noZoomItem;
	protected ToolItem zoomInItem;
	protected ToolItem zoomOutItem;
	protected ToolItem horizontalZoom;
	private ToolItem autoScaleItem;
	public ToolItem showLegendItem; 
	private ToolItem snapshot;
	private ToolItem addAnnotation;
	private ToolItem deleteAnnotation;
	private ToolItem undoItem;
	private ToolItem redoItem;
	
	protected ToolItem horizontalMeasurementItem;
	private ToolItem configItem;
	
	/**
	 * Holds the last value given to setAvailableItems and is returned by isEnabled; it starts true
	 * because every item is created enabled.
	 */
	private boolean toolbarEnabled = true;
	
	/**
	 * createControl, inherited from ToolBarManager, builds the SWT ToolBar in parent with the flat
	 * horizontal style; the GridData fills its cell without grabbing extra space. No items exist
	 * until connectToGraph runs.
	 */
	public GraphWidgetToolbar(Composite parent) {
		super(SWT.FLAT | SWT.HORIZONTAL);			
		toolBar = createControl(parent);
		toolBar.setLayout(new GridLayout());
		toolBar.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false));		
	}
	
	/**
	 * Call this once before the toolbar is used, because each call creates a further full set of
	 * items on the same ToolBar. The field must be assigned before addButtons, because
	 * addUndoRedoButtons registers listeners on this graph's operations manager straight away.
	 */
	public void connectToGraph(GraphWidget graphWidget) {
		this.graphWidget = graphWidget;	
		addButtons();	
	}

	public ToolItem getAutoscaleToolItem() {
		return autoScaleItem;
	}
	
	private void addButtons() {		
		// The configuration dialog item exists only when the platform runs in development mode;
		// setAvailableItems checks the same condition because configItem stays null otherwise.
		if (Platform.inDevelopmentMode()) {
			configItem = new ToolItem(toolBar, SWT.PUSH);
			configItem.setImage(XYGraphMediaFactory.getInstance().getImage("images/Configure.png")); //$NON-NLS-1$
			configItem.setToolTipText("Configure Settings..."); //$NON-NLS-1$
			configItem.addSelectionListener(new SelectionListener() {
				@Override
				public void widgetSelected(SelectionEvent e) {	
					XYGraphConfigDialog dialog = new XYGraphConfigDialog(Display.getCurrent().getActiveShell(), graphWidget.getXYGraph());
					dialog.open();
				}				
				@Override
				public void widgetDefaultSelected(SelectionEvent e) {
				}
			});
			configItem.setEnabled(true);
		}
		autoScaleItem = new ToolItem(toolBar, SWT.PUSH);
		autoScaleItem.setImage(XYGraphMediaFactory.getInstance().getImage("images/AutoScale.png")); //$NON-NLS-1$
		autoScaleItem.setToolTipText("Perform Auto Scale"); //$NON-NLS-1$
		autoScaleItem.addSelectionListener(new SelectionListener() {
			@Override
			public void widgetSelected(SelectionEvent e) {	
				// The plot area must be a CustomPlotArea or the cast throws; any measurement drawn
				// before the rescale is cleared after it.
				graphWidget.getXYGraph().performAutoScale();
				((CustomPlotArea)graphWidget.getXYGraph().getPlotArea()).clearMeasurement();
			}				
			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
			}
		});
		autoScaleItem.setEnabled(true);
				
		// Items are appended in call order, so this sequence is the left-to-right order on the
		// toolbar. The zoom, panning and cursor items must all exist before any mode item is
		// clicked.
		addZoomButtons();	
		addSeparator();			
		addPanningButtons();		
		addNoZoomButton();
		addSeparator();
		addUndoRedoButtons();
		addSeparator();
		addShowLegendButton();
		addAnnotationsButtons();	
		addMeasurementButtons();
		addSnapshotButton();			
	}
	
	protected void addNoZoomButton() {
		noZoomItem = new ToolItem(toolBar, SWT.CHECK);
		noZoomItem.setImage(XYGraphMediaFactory.getInstance().getImage("images/MouseArrow.png")); //$NON-NLS-1$
		noZoomItem.setToolTipText("Cursor"); //$NON-NLS-1$
		noZoomItem.addSelectionListener(new SelectionListener() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Clicking the cursor item while it is already checked unchecks it, and
				// attemptUnselectOtherItems then checks it again, so cursor mode cannot be
				// switched off on its own.
				graphWidget.getXYGraph().setZoomType(ZoomType.NONE);
				attemptUnselectOtherItems(noZoomItem);
			}				
			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
			}
		});		
		noZoomItem.setEnabled(true);
	}

	private void addShowLegendButton() {		
		showLegendItem = new ToolItem(toolBar, SWT.CHECK);
		showLegendItem.setImage(XYGraphMediaFactory.getInstance().getImage("images/ShowLegend.png")); //$NON-NLS-1$
		showLegendItem.setToolTipText("Show Legend"); //$NON-NLS-1$
		showLegendItem.addSelectionListener(new SelectionListener() {
			@Override
			public void widgetSelected(SelectionEvent e) {	
				// Flips the graph's own legend flag instead of reading the item's check state, so
				// the two match only while the legend is changed through this item alone.
				graphWidget.getXYGraph().setShowLegend(!graphWidget.getXYGraph().isShowLegend());	
			}				
			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
			}
		});
		showLegendItem.setEnabled(true);		
	}
	
	private void addSeparator() {
		ToolItem separator = new ToolItem(toolBar, SWT.SEPARATOR);
		separator.setEnabled(true);
	}
	
	/**
	 * Keeps the mode items behaving like radio buttons after SWT has already toggled zoomItem's
	 * check state. If zoomItem became checked, every other mode item is cleared. If it became
	 * unchecked, the toolbar falls back to cursor mode and overrides the zoom type the caller's
	 * listener just set. Example: with Zoom In active, clicking it again sets ZOOM_IN, finds the
	 * item unchecked, then checks the cursor item and sets ZoomType.NONE.
	 */
	protected void attemptUnselectOtherItems(ToolItem zoomItem)
	{
		if(zoomItem.getSelection())
			unselectOtherZoomItems(zoomItem); 	
		else
		{
			noZoomItem.setSelection(true);
			graphWidget.getXYGraph().setZoomType(ZoomType.NONE);
			unselectOtherZoomItems(noZoomItem);
		}
	}
	
	/**
	 * Calls equals on each field, so all six mode items must be non-null. Clearing the measurement
	 * item also calls resetMeasurement on the plot area, and this happens on every call except
	 * when zoomItem is the measurement item itself.
	 */
	protected void unselectOtherZoomItems (ToolItem zoomItem)
	{
		if(!noZoomItem.equals(zoomItem))
			noZoomItem.setSelection(false);
		if(!zoomInItem.equals(zoomItem))	
			zoomInItem.setSelection(false);
		if(!zoomOutItem.equals(zoomItem))	
			zoomOutItem.setSelection(false);
		if(!horizontalZoom.equals(zoomItem))	
			horizontalZoom.setSelection(false);
		if(!panningItem.equals(zoomItem))
			panningItem.setSelection(false);
		if(!horizontalMeasurementItem.equals(zoomItem))
		{
			horizontalMeasurementItem.setSelection(false);
			((CustomPlotArea)graphWidget.getXYGraph().getPlotArea()).resetMeasurement();
		}
	}
	
	private void addSnapshotButton() {
		snapshot = new ToolItem(toolBar, SWT.PUSH);
		snapshot.setImage(XYGraphMediaFactory.getInstance().getImage("images/camera.png")); //$NON-NLS-1$
		snapshot.setToolTipText("Save Snapshot to PNG file"); //$NON-NLS-1$
		snapshot.addSelectionListener(new SelectionListener() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				ImageLoader loader = new ImageLoader();
				// The graph image is disposed as soon as its pixel data is taken, because
				// ImageData is a device-independent copy that stays valid after the Image is
				// freed. This runs before the save path is requested, so cancelling leaves no
				// image undisposed.
				Image image = graphWidget.getXYGraph().getImage();
				loader.data = new ImageData[]{image.getImageData()};
				image.dispose();					
				
				String path = SingleSourceHelper2.getImageSavePath();
				// A null or empty path ends the handler without writing a file. Otherwise the path
				// goes through Utils.addExtensionToFile with .png, and the loader then writes it
				// in PNG format.
				if (path != null && path.length() > 0) {
					path = Utils.addExtensionToFile(path, ".png"); //$NON-NLS-1$
					loader.save(path, SWT.IMAGE_PNG);								
				}					
			}				
			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
			}
		});
		snapshot.setEnabled(true);
	}
	
	protected void addZoomButtons() {
		zoomInItem = new ToolItem(toolBar, SWT.CHECK | SWT.BORDER);
		zoomInItem.setImage(XYGraphMediaFactory.getInstance().getImage("images/ZoomIn.png")); //$NON-NLS-1$
		zoomInItem.setToolTipText("Zoom In"); //$NON-NLS-1$
		zoomInItem.addSelectionListener(new SelectionListener() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				graphWidget.getXYGraph().setZoomType(ZoomType.ZOOM_IN);
				attemptUnselectOtherItems(zoomInItem);
			}				
			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
			}
		});
		zoomInItem.setEnabled(true);
		// Tags the item with an identifier under the Activator's SWTBot key, so UI tests can find
		// it by that value instead of by its tooltip.
		zoomInItem.setData(Activator.SWTBOT_DEFAULT_KEY,
				"EnergyMeasurement.ZoomIn"); //$NON-NLS-1$
		
		zoomOutItem = new ToolItem(toolBar, SWT.CHECK);
		zoomOutItem.setImage(XYGraphMediaFactory.getInstance().getImage("images/ZoomOut.png")); //$NON-NLS-1$
		zoomOutItem.setToolTipText("Zoom Out"); //$NON-NLS-1$
		zoomOutItem.addSelectionListener(new SelectionListener() {
			@Override
			public void widgetSelected(SelectionEvent e) {	
				graphWidget.getXYGraph().setZoomType(ZoomType.ZOOM_OUT);	
				attemptUnselectOtherItems(zoomOutItem);
			}				
			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
			}
		});
		zoomOutItem.setEnabled(true);
		
		// This is a protected hook for the remaining zoom-style items. An override must still
		// assign horizontalZoom, because unselectOtherZoomItems and setAvailableItems dereference
		// it.
		addSpecificZoomItems();
	}
	
	protected void addSpecificZoomItems() {
		horizontalZoom = new ToolItem(toolBar, SWT.CHECK);
		horizontalZoom.setImage(XYGraphMediaFactory.getInstance().getImage("images/HorizontalZoom.png")); //$NON-NLS-1$
		horizontalZoom.setToolTipText("Horizontal Zoom"); //$NON-NLS-1$
		horizontalZoom.addSelectionListener(new SelectionListener() {
			@Override
			public void widgetSelected(SelectionEvent e) {	
				graphWidget.getXYGraph().setZoomType(ZoomType.HORIZONTAL_ZOOM);
				attemptUnselectOtherItems(horizontalZoom);
			}				
			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
			}
		});
		horizontalZoom.setEnabled(true);
	}
	
	private void addAnnotationsButtons() {
		
		addAnnotation = new ToolItem(toolBar, SWT.PUSH);
		addAnnotation.setImage(XYGraphMediaFactory.getInstance().getImage("images/Add_Annotation.png")); //$NON-NLS-1$
		addAnnotation.setToolTipText("Add Annotation..."); //$NON-NLS-1$
		addAnnotation.addSelectionListener(new SelectionListener() {
			@Override
			public void widgetSelected(SelectionEvent e) {	
				AddAnnotationDialog dialog = new AddAnnotationDialog(
						Display.getCurrent().getActiveShell(), graphWidget.getXYGraph());
				// The annotation is added to the graph directly and then recorded as an
				// AddAnnotationCommand on the graph's operations manager, which is the manager the
				// undo and redo items act on.
				if(dialog.open() == Window.OK) {									
					graphWidget.getXYGraph().addAnnotation(dialog.getAnnotation());
					graphWidget.getXYGraph().getOperationsManager().addCommand(
							new AddAnnotationCommand(graphWidget.getXYGraph(), dialog.getAnnotation()));
				}														
			}				
			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
			}
		});
		addAnnotation.setEnabled(true);
		
		deleteAnnotation = new ToolItem(toolBar, SWT.PUSH);
		deleteAnnotation.setImage(XYGraphMediaFactory.getInstance().getImage(
						"images/Del_Annotation.png")); //$NON-NLS-1$
		deleteAnnotation.setToolTipText("Remove Annotation..."); //$NON-NLS-1$
		deleteAnnotation.addSelectionListener(new SelectionListener() {
			@Override
			public void widgetSelected(SelectionEvent e) {	
				RemoveAnnotationDialog dialog = new RemoveAnnotationDialog(
						Display.getCurrent().getActiveShell(), graphWidget.getXYGraph());				
				// Nothing is removed when the dialog is cancelled or returns no annotation. The
				// same annotation object is passed to both the graph and the
				// RemoveAnnotationCommand.
				if(dialog.open() == Window.OK && dialog.getAnnotation() != null){			
					graphWidget.getXYGraph().removeAnnotation(dialog.getAnnotation());
					graphWidget.getXYGraph().getOperationsManager().addCommand(
							new RemoveAnnotationCommand(graphWidget.getXYGraph(), dialog.getAnnotation()));
				}
							
			}				
			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
			}
		});
		deleteAnnotation.setEnabled(true);
	
	}
	
	protected void addMeasurementButtons() {
		horizontalMeasurementItem = new ToolItem(toolBar, SWT.CHECK);
		// This icon comes from the plug-in's own image registry, not from the Nebula media factory
		// used for the other items.
		horizontalMeasurementItem.setImage(Activator.getDefault().getImageRegistry().get(
				"images/horizontal_measurement.png")); //$NON-NLS-1$
		horizontalMeasurementItem.setToolTipText("Horizontal Measurement"); //$NON-NLS-1$
		horizontalMeasurementItem.addSelectionListener(new SelectionListener() {
			@Override
			public void widgetSelected(SelectionEvent e) {	
				// The zoom type is set to NONE first. If the item became unchecked,
				// attemptUnselectOtherItems switches to cursor mode and resets the measurement.
				// Only a checked item sets HORIZONTAL_MEASUREMENT on the plot area, and this
				// happens after the other items have been cleared.
				graphWidget.getXYGraph().setZoomType(ZoomType.NONE);	
				attemptUnselectOtherItems(horizontalMeasurementItem);
				if(horizontalMeasurementItem.getSelection())
					((CustomPlotArea)graphWidget.getXYGraph().getPlotArea()).setMeasurementType(MeasurementType.HORIZONTAL_MEASUREMENT);
			}				
			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
			}
		});
		horizontalMeasurementItem.setEnabled(true);
	}
	
	protected void addPanningButtons() {
		//Panning
		panningItem = new ToolItem(toolBar, SWT.CHECK);
		panningItem.setImage(XYGraphMediaFactory.getInstance().getImage("images/Panning.png")); //$NON-NLS-1$
		panningItem.setToolTipText("Panning"); //$NON-NLS-1$
		panningItem.addSelectionListener(new SelectionListener() {
			@Override
			public void widgetSelected(SelectionEvent e) {	
				graphWidget.getXYGraph().setZoomType(ZoomType.PANNING);
				attemptUnselectOtherItems(panningItem);
			}				
			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
			}
		});
		panningItem.setEnabled(true);
	}
	
	
	private void addUndoRedoButtons() {
		undoItem = new ToolItem(toolBar, SWT.PUSH);
		// Undo and redo start enabled but with gray icons and plain tooltips. They switch to the
		// coloured icon and a named tooltip only when the operations history reports a change.
		undoItem.setImage(XYGraphMediaFactory.getInstance().getImage("images/Undo_Gray.png")); //$NON-NLS-1$
		undoItem.setToolTipText("Undo"); //$NON-NLS-1$
		undoItem.addSelectionListener(new SelectionListener() {
			@Override
			public void widgetSelected(SelectionEvent e) {	
				graphWidget.getXYGraph().getOperationsManager().undo();							
			}				
			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
			}
		});
		undoItem.setEnabled(true);
		// Each history change rechecks the undo stack. The last entry, at index size minus one, is
		// the command undo would reverse; with three commands, the tooltip names entry 2. An empty
		// stack disables the item and restores the gray icon.
		graphWidget.getXYGraph().getOperationsManager().addListener(new IOperationsManagerListener() {
			@Override
			public void operationsHistoryChanged(OperationsManager manager) {
				if(manager.getUndoCommandsSize() > 0){
					undoItem.setEnabled(true);
					String cmd_name = manager.getUndoCommands()[manager.getUndoCommandsSize()-1].toString();
					undoItem.setToolTipText("Undo " + cmd_name); //$NON-NLS-1$
					undoItem.setImage(XYGraphMediaFactory.getInstance()
							.getImage("images/Undo.png"));						 //$NON-NLS-1$
				}else{
					undoItem.setEnabled(false);
					undoItem.setImage(XYGraphMediaFactory.getInstance()
							.getImage("images/Undo_Gray.png"));						 //$NON-NLS-1$
					undoItem.setToolTipText("Undo");	 //$NON-NLS-1$			
				}
			}
			
		});
	
		redoItem = new ToolItem(toolBar, SWT.PUSH);
		redoItem.setImage(XYGraphMediaFactory.getInstance().getImage("images/Redo_Gray.png")); //$NON-NLS-1$
		redoItem.setToolTipText("Redo"); //$NON-NLS-1$
		redoItem.addSelectionListener(new SelectionListener() {
			@Override
			public void widgetSelected(SelectionEvent e) {	
				graphWidget.getXYGraph().getOperationsManager().redo();								
			}				
			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
			}
		});
		redoItem.setEnabled(true);
		// Applies the same logic as the undo listener to the redo stack.
		graphWidget.getXYGraph().getOperationsManager().addListener(new IOperationsManagerListener() {
			@Override
			public void operationsHistoryChanged(OperationsManager manager) {
				if(manager.getRedoCommandsSize() > 0){
					redoItem.setEnabled(true);
					String cmd_name = manager.getRedoCommands()[manager.getRedoCommandsSize()-1].toString();
					redoItem.setToolTipText("Redo " + cmd_name); //$NON-NLS-1$
					redoItem.setImage(XYGraphMediaFactory.getInstance()
							.getImage("images/Redo.png")); 					 //$NON-NLS-1$
				}else{
					redoItem.setEnabled(false);
					redoItem.setToolTipText("Redo");	 //$NON-NLS-1$
					redoItem.setImage(XYGraphMediaFactory.getInstance()
							.getImage("images/Redo_Gray.png")); 					 //$NON-NLS-1$
				}				
			}			
		});
	}
	
	public ToolBar getToolBar() {
		return toolBar;
	}
	
	protected void updatePanningButtons(boolean update) {
	}
	
	/**
	 * Records the flag for isEnabled and toggles the listed items. Enabling turns undo and redo
	 * back on even when their stacks are empty, and they stay on until the next history change
	 * updates them.
	 */
	public void setAvailableItems(boolean available) {
		toolbarEnabled = available;
		if (Platform.inDevelopmentMode()) {
			configItem.setEnabled(available);
		}
		zoomInItem.setEnabled(available);
		zoomOutItem.setEnabled(available);
		horizontalZoom.setEnabled(available);
		autoScaleItem.setEnabled(available);
		snapshot.setEnabled(available);
		addAnnotation.setEnabled(available);
		deleteAnnotation.setEnabled(available);
		undoItem.setEnabled(available);
		redoItem.setEnabled(available);
		horizontalMeasurementItem.setEnabled(available);
		// Note that the other buttons are not disabled
	}
	public boolean isEnabled() {
		return toolbarEnabled;
	}

}
