/*
 * Shows the SWO data-watch view: a checkable table of watched expressions on top and, below it,
 * two tabs (a plot and a trace table). The table reads from an SwvDwtModel given to setInput, and
 * updateDisplay keeps the rows, checkboxes and values in step with it. Ticking a row asks the
 * model to configure DWT comparators for that expression, and unticking releases them; a failure
 * shows the current comparator ownership. Toolbar actions add, remove or clear expressions through
 * a freshly obtained trace model and then call saveItems. plotTab stays null until createTab(0)
 * runs, yet the chart toggle, doPlay, setInputFromTraceService and showHideToolbar all dereference
 * it.
 */
package com.ralvelor.mcuxpresso.swo.ui.views.data;

import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.core.debug.ui.NXPAbstractTraceTab;
import com.ralvelor.mcuxpresso.core.debug.ui.views.IHideShowToolbar;
import com.ralvelor.mcuxpresso.swo.core.model.ISwoTraceModel;
import com.ralvelor.mcuxpresso.swo.core.model.ISwvPacketConsumer;
import com.ralvelor.mcuxpresso.swo.core.model.SwvComponent;
import com.ralvelor.mcuxpresso.swo.core.model.SwvModelFactory;
import com.ralvelor.mcuxpresso.swo.core.model.data.SwvDwtModel;
import com.ralvelor.mcuxpresso.swo.core.model.data.SwvExpressionItem;
import com.ralvelor.mcuxpresso.swo.core.model.data.SwvFormatString;
import com.ralvelor.mcuxpresso.swo.core.model.data.SwvSimpleIVariable;
import com.ralvelor.mcuxpresso.swo.core.util.SwvVariableFinder;
import com.ralvelor.mcuxpresso.swo.ui.Activator;
import com.ralvelor.mcuxpresso.swo.ui.views.common.SWOAbstractViewContainer;
import com.ralvelor.mcuxpresso.swo.ui.views.common.SwvViewColumn;
import com.ralvelor.mcuxpresso.swo.ui.views.data.columns.DwtAccessColumn;
import com.ralvelor.mcuxpresso.swo.ui.views.data.columns.DwtFormatColumn;
import com.ralvelor.mcuxpresso.swo.ui.views.data.columns.DwtTypeColumn;
import com.ralvelor.mcuxpresso.swo.ui.views.data.columns.DwtValueColumn;
import com.ralvelor.mcuxpresso.swo.ui.views.data.columns.DwtVariableNameColumn;
import com.ralvelor.mcuxpresso.swo.ui.views.data.expression.SwvExpTraceAddDialog;
import com.ralvelor.mcuxpresso.trace.core.services.AbstractEtbService;
import com.ralvelor.mcuxpresso.trace.core.services.ITraceService;

import java.util.Iterator;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.layout.TableColumnLayout;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.nebula.visualization.xygraph.figures.ZoomType;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.IViewPart;

/**
 * Container for the data-watch component that adds an expression editor, two result tabs and
 * expression-management toolbar actions to the shared SWO view container.
 */
public class SWODataViewContainer extends SWOAbstractViewContainer implements IHideShowToolbar
{

	private SashForm sashForm;
	private TableViewer expressionItemViewer;
	private Action addAction;
	private Action removeAction;
	private Action removeAllAction;
	private SWODataPlotTab plotTab;
	private Action singleMultipleGraphAction;
	protected boolean singleChart = true;
	

	public SWODataViewContainer(IViewPart view, Composite parent, int style) {
		super(view, parent, style);
		// Set after the super constructor returns, so the inherited comp field holds DATAWATCH
		// from here on.
		comp = SwvComponent.DATAWATCH;
	}

	@Override
	protected Composite createCustomArea(Composite parent) {
		// A vertical sash stacks its children in creation order, so the edit pane created first
		// sits on top.
		sashForm = new SashForm(parent, SWT.VERTICAL);
		sashForm.setLayout(new GridLayout(1, true));
		sashForm.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		
		createEditPane(sashForm);
		Composite folderParent = new Composite(sashForm, SWT.NONE);
		folderParent.setLayout(new GridLayout(1, true));
		folderParent.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		// setWeights must come after both children exist, because SashForm rejects a weights array
		// whose length differs from its child count; this gives the table 30% and the tab area
		// 70%.
		sashForm.setWeights(new int[] {30,70}); 
		// The lower composite is handed back as the area for the tabs, while the table stays in
		// the upper pane.
		return folderParent;
	}
	private void createEditPane(Composite parent) {
		Composite comp = new Composite(parent, SWT.NONE);
		
		// The true flag makes the column layout allow for a vertical scrollbar when it divides the
		// table width.
		TableColumnLayout layout = new TableColumnLayout(true);
		comp.setLayout(layout);
		comp.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
	    // CHECK adds the per-row tracing checkbox read in the selection listener, and MULTI lets
	    // the remove action act on several rows at once.
	    expressionItemViewer = new TableViewer(comp, SWT.BORDER | SWT.CHECK | SWT.H_SCROLL | SWT.V_SCROLL | SWT.MULTI);
		addCheckStateListener();
		expressionItemViewer.getTable().setEnabled(true);
		expressionItemViewer.getTable().setLinesVisible(true);
		expressionItemViewer.getTable().setHeaderVisible(true);
		createExpressionColumns(layout);
		expressionItemViewer.setContentProvider(new DwtExpressionContentProvider());
		// Real input arrives later through setInput, so the table starts empty.
		expressionItemViewer.setInput(null);
	}
	
    /**
     * The weights add up to 100, so each is a share of the table width; for example, the name
     * column gets 30 of 100.
     */
    protected void createExpressionColumns(TableColumnLayout layout) {
    	setupColumn(layout, expressionItemViewer,new DwtVariableNameColumn(),30);
    	setupColumn(layout, expressionItemViewer,new DwtValueColumn(),30);
    	setupColumn(layout, expressionItemViewer,new DwtFormatColumn(),20);
    	setupColumn(layout, expressionItemViewer,new DwtTypeColumn(),10);
    	setupColumn(layout, expressionItemViewer,new DwtAccessColumn(),10);
    }
    
	private void setupColumn(TableColumnLayout layout,TableViewer viewer,SwvViewColumn column,int weight) {
		final TableViewerColumn columnViewer = column.create(viewer, layout);
		// The same number serves as the relative weight and as the minimum width in pixels, and
		// every column remains resizable.
		layout.setColumnData(columnViewer.getColumn(), new ColumnWeightData(weight,weight,true));
	}


	private void addCheckStateListener() {
		// SWT.Selection fires both for clicking a row and for toggling its checkbox; only the
		// second case, marked by detail == SWT.CHECK, changes tracing.
		expressionItemViewer.getTable().addListener(SWT.Selection,new Listener() {

			@Override
			public void handleEvent(Event e) {
				// Tracing may change only when the trace service supports runtime changes or the
				// target is stopped. Otherwise the event is vetoed and the checkboxes are rebuilt
				// from the model, because the box has already toggled on screen. For example, a
				// tick made while the target runs without runtime support is undone.
				if (!((model != null && model.getSwvModel()!=null && model.getSwvModel().getTraceService().isITRuntimeSupported()) || ((AbstractEtbService)model.getSwvModel().getTraceService()).isTargetStopped())) {
					e.doit = false; // no untick either in this case
					updateCheckState();
					return;
				}

				TableItem tableItem = (TableItem)e.item;
				// Selection events without an item carry nothing to act on.
				if (tableItem == null ) {
					return;
				}
				if (e.detail == SWT.CHECK) {
					setTrace((SwvExpressionItem)tableItem.getData(),tableItem.getChecked());
				}
			}
		});
	}


	// update viewer content after data has been collected
	@Override
	public void updateDisplay()
	{
		super.updateDisplay();
		// The view may be closed while collection is still sending updates, so a disposed table is
		// left alone.
		if (expressionItemViewer.getTable().isDisposed())
		{
			return;
		}
		SwvDwtModel model = (SwvDwtModel)this.model;

		// Checkboxes follow isTracing first, so a tracing change made elsewhere shows up even when
		// no refresh is needed.
		updateCheckState();
		int itemCount = expressionItemViewer.getTable().getItemCount();
        
        if(model != null)
        {
        	// detect changes to list in model and refresh if needed
        	if (model.getExpressions().length != itemCount)
        	{
        		expressionItemViewer.refresh();
        	}
        
        	// Every row is then redrawn so that newly collected values appear.
        	updateItemViewer(); 
        }
	}

	/**
	 * Makes each row's checkbox match its expression's isTracing flag, so the model stays the only
	 * source of truth. Rows whose data is not an SwvExpressionItem are left as they are.
	 */
	private void updateCheckState() {
		TableItem[] items = expressionItemViewer.getTable().getItems();
		for (TableItem item : items) {
			Object data = item.getData();
			if (data instanceof SwvExpressionItem) {
				SwvExpressionItem exp =(SwvExpressionItem)data;
				if (exp.isTracing()) {
					item.setChecked(true);
				} else {
					item.setChecked(false);
				}
			}
		}
	}

	
	
	/**
	 * update with null properties reruns every column's label provider for the element, which
	 * redraws values without rebuilding the rows as refresh does.
	 */
	private void updateItemViewer() {
		TableItem[] tableItems = expressionItemViewer.getTable().getItems();
		for (TableItem tableItem : tableItems) {
			expressionItemViewer.update (tableItem.getData(), null);
		}
	}


	@Override
	public void setInput(ISwvPacketConsumer dwtModel) {
		super.setInput(dwtModel);
		// The viewer's input is the model itself, and setTrace reads it back through getInput.
		this.expressionItemViewer.setInput(dwtModel);
		SwvDwtModel model = (SwvDwtModel)dwtModel;
		if (model != null) {
			// loadItems is the counterpart of the saveItems calls in the toolbar actions; it fills
			// the expression list before the values are read.
			model.loadItems();
			for (SwvExpressionItem expression: model.getExpressions()) 
			{
				// Each expression receives the viewer so its update can reach the table that shows
				// it.
				expression.updateFromTarget(model.getSwvModel(),expressionItemViewer);
			}
		}
		
	}
	
	@Override
	protected void enableActions() {
		super.enableActions();
		// The actions are null until createToolBar runs, so each is checked separately. All three
		// are enabled only when there is a trace service with project details.
		if (addAction != null) {
			addAction.setEnabled(traceService != null && traceService.getTraceProjectDetails()!=null);
		}
		if (removeAction != null) {
			removeAction.setEnabled(traceService != null && traceService.getTraceProjectDetails()!=null);
		}
		if (removeAllAction != null) {
			removeAllAction.setEnabled(traceService != null && traceService.getTraceProjectDetails()!=null);
		}
	}
	
	/** called from the table's SWT.Selection listener when an item is checked or unchecked
	  *  
	  */ 
	public void setTrace(SwvExpressionItem item, boolean doTrace) {
		// The model comes from the viewer input, so nothing happens before setInput has supplied
		// one.
		SwvDwtModel dwtModel = (SwvDwtModel) expressionItemViewer.getInput();
		
		if (dwtModel==null) return;
		if (doTrace) {
			// Configuring claims DWT comparators; if the model reports false, the user sees who
			// currently owns them.
			if (!dwtModel.configureDwtFromExpression(item)) {
				notifyUnableToAcquireComparators(dwtModel);
			}
		}
		else 
		{
			if (!dwtModel.unconfigureDwtFromExpression(item)) {
				notifyUnableToAcquireComparators(dwtModel);
			}
		}
		
		// Checkboxes are rebuilt from the model afterwards, so a failed configure leaves the row
		// unticked rather than showing the user's click.
		updateCheckState();
	}


	@Override
	protected NXPAbstractTraceTab createTab(int index) {
		// Index 0 is also stored in plotTab for later use by the toolbar and the play handling;
		// indexes other than 0 and 1 give null, in line with getTabsCount returning 2.
		switch (index) {
		case 0:
			plotTab = createPlotTab(index);
			return plotTab;
		case 1:
			return createTableTab(index);
		}
		return null;
	}
	
	@Override
	protected int getTabsCount() {
		return 2;
	}

	@Override
	public void createToolBar(Composite container) {
		super.createToolBar(container);
		toolBarManager.add(new Separator());

		// The checkbox means "multiple charts", so the plot tab gets the negation; it starts
		// unchecked, which is single-chart mode and matches the singleChart default.
		singleMultipleGraphAction = new Action(Messages.SWODataViewContainer_3, IAction.AS_CHECK_BOX) {
			public void run() {
				plotTab.setSingleChart(!isChecked());
			}
		};
		singleMultipleGraphAction.setChecked(false);
		singleMultipleGraphAction.setImageDescriptor(Activator.getDefault().getImageDescriptor("com.ralvelor.mcuxpresso.swo.uiimage.graph.multiple.single")); //$NON-NLS-1$
		singleMultipleGraphAction.setToolTipText(Messages.SWODataViewContainer_3);
		toolBarManager.add(singleMultipleGraphAction);

		toolBarManager.add(new Separator());

		addOpenConfigAction();
		toolBarManager.add(new Separator());

		addAction = new Action(Messages.SWODataViewContainer_4, IAction.AS_PUSH_BUTTON) {
			@Override
			public void run() {
				// Each action builds the trace model from the trace service when it runs, instead
				// of using the container's current input, and does nothing if SWO is unsupported.
				ISwoTraceModel swvModel = null;
				if (traceService != null && traceService.isSwoSupported()) {
					swvModel = new SwvModelFactory().getFromEtbService(traceService);
				}
				if (swvModel != null) {
					addItems(swvModel);
					SwvDwtModel dwtModel = swvModel.getPacketConsumer(SwvDwtModel.class);
					// saveItems runs after the dialog loop ends, even when the user cancels, so
					// the stored list always matches the model.
					dwtModel.saveItems();
				}
			}
		};
		addAction.setImageDescriptor(Activator.getDefault().getImageDescriptor("com.ralvelor.mcuxpresso.swo.uiimage.adds")); //$NON-NLS-1$
		addAction.setToolTipText(Messages.SWODataViewContainer_5);
		toolBarManager.add(addAction);

		removeAction = new Action(Messages.SWODataViewContainer_6, IAction.AS_PUSH_BUTTON) {
			public void run() {
				ISwoTraceModel swvModel = null;
				if (traceService != null && traceService.isSwoSupported()) {
					swvModel = new SwvModelFactory().getFromEtbService(traceService);
				}
				if (swvModel != null) {
					SwvDwtModel dwtModel = swvModel
							.getPacketConsumer(SwvDwtModel.class);
					// Every selected row is removed. Failures are gathered into a single flag, so
					// one notice appears however many removals fail.
					StructuredSelection sel = (StructuredSelection) expressionItemViewer.getSelection();
					if (sel != null) {
					boolean isFailed = false;
					for (Iterator<?> itt = sel.iterator(); itt.hasNext();) {
						Object item = itt.next();
						if (item instanceof SwvExpressionItem && dwtModel != null
								&& !dwtModel.removeExpression((SwvExpressionItem) item)) {
							isFailed = true;
						}
					}
					if (isFailed) {
						notifyUnconfigureExpressionFailure();
					}
					dwtModel.saveItems();
					}
				}			
			}
		};
		removeAction.setImageDescriptor(Activator.getDefault().getImageDescriptor("com.ralvelor.mcuxpresso.swo.uiimage.remove")); //$NON-NLS-1$
		removeAction.setToolTipText(Messages.SWODataViewContainer_7);
		toolBarManager.add(removeAction);

		removeAllAction = new Action(Messages.SWODataViewContainer_8, IAction.AS_PUSH_BUTTON) {
			public void run() {
				ISwoTraceModel swvModel = null;
				if (traceService != null && traceService.isSwoSupported()) {
					swvModel = new SwvModelFactory().getFromEtbService(traceService);
				}
				if (swvModel != null) {
					SwvDwtModel dwtModel = swvModel
							.getPacketConsumer(SwvDwtModel.class);
					boolean isFailed = false;
					// Every expression is removed one at a time through the model, so each can
					// report its own failure, and a single notice follows if any fail.
					for (SwvExpressionItem item: dwtModel.getExpressions()) {
						if (!dwtModel.removeExpression(item)) {
							isFailed = true;
						}
					}
					if (isFailed) {
						notifyUnconfigureExpressionFailure();
					}
					dwtModel.saveItems();
				}
			}
		};
		removeAllAction.setImageDescriptor(Activator.getDefault().getImageDescriptor("com.ralvelor.mcuxpresso.swo.uiimage.remove.all")); //$NON-NLS-1$
		removeAllAction.setToolTipText(Messages.SWODataViewContainer_9);
		toolBarManager.add(removeAllAction);
		// Forces the toolbar to lay out again now that items have been added after the inherited
		// ones.
		toolBarManager.update(true);
	}
	
	private void addItems(ISwoTraceModel swvModel) {
		final SwvDwtModel dwtModel = swvModel.getPacketConsumer(SwvDwtModel.class);
		String title = Messages.SWODataViewContainer_10;
		String selectedTextExpression = null;

		SwvSimpleIVariable[] newVars;
		SwvVariableFinder theGlobals = swvModel.getVariableFinder();

		newVars = theGlobals.getNonNullVariables();
		SwvExpTraceAddDialog dialog;
		{
			int activeTraceItems = 0;
			// One dialog is created and reopened on each pass, so its fields carry over between
			// passes when the user chooses to add more.
			dialog = new SwvExpTraceAddDialog(getShell(), title, selectedTextExpression, dwtModel, activeTraceItems, newVars);
		}
		boolean addMore = true;
		while ( addMore ) {		
			try {
				int result = dialog.open();
				// Cancel ends the whole add session at once, and nothing from that pass is added.
				if (result == IDialogConstants.CANCEL_ID) return;
				addMore = dialog.getAddMore();
			} catch (Exception e) {
				Activator.getDefault().trace(e);
				// If opening the dialog throws, the loop stops after this pass, but the dialog's
				// current results are still processed below.
				addMore = false;
			}

			String[] expressions = dialog.getResult();
			boolean addWithTrace = dialog.getTraceEnable();
			String formatString = dialog.getFormatString();

			// Every entered expression becomes its own item with the same format, trace type and
			// access type. The item reads its target value before it is added to the model.
			for (String expression:expressions)
			{
				try 
				{
					SwvExpressionItem item = new SwvExpressionItem(expression, SwvFormatString.formatStringFactory(formatString), swvModel);
					item.setTraceType(dialog.getTraceType());
					item.setAccessType(dialog.getAccessType());
					item.updateFromTarget(swvModel, expressionItemViewer);
					boolean success = dwtModel.addExpression(item);
					// false from addExpression means the model's expression limit is reached; a
					// limit of 1 selects the singular wording and any other limit the plural.
					if (!success) {
						MessageBox box = new MessageBox(getShell(),SWT.OK|SWT.ICON_WARNING);
						box.setText(Messages.SWODataViewContainer_11);
						String singOrPlural;
						if (dwtModel.getMaxExpressions() == 1) {
							singOrPlural = Messages.SWODataViewContainer_12;
						} else {
							singOrPlural = Messages.SWODataViewContainer_13;
						}

						box.setMessage(String.format(Messages.SWODataViewContainer_18,item.toString(),dwtModel.getMaxExpressions(),singOrPlural));
						
						box.open();					
					}
					// Tracing is switched on only for items the model accepted.
					if (success && addWithTrace) {
						dwtModel.configureDwtFromExpression(item);
					}
				} catch (final Exception e) {
					String message = e.getMessage();
					Reporter.showMessageBox(Messages.SWODataViewContainer_11, message, 3);
				}
			}
		}
	}

	
	protected SWODataPlotTab createPlotTab(int index) {
		SWODataPlotTab plotTab = new SWODataPlotTab(tabsFolder,SWT.NONE, index);
		Image imgGraph = null;
		plotTab.setText(Messages.SWODataViewContainer_14);
		plotTab.setToolTipText(Messages.SWODataViewContainer_15);
		// The key tags the widget so the tab can be found by that name under the Activator's key.
		plotTab.setData(Activator.SWTBOT_DEFAULT_KEY, "swodata.plotTab"); //$NON-NLS-1$
		imgGraph = Activator.getDefault().getImageRegistry().get("com.ralvelor.mcuxpresso.swo.uiimage.graph.tab"); //$NON-NLS-1$
		plotTab.setImage(imgGraph);
		return plotTab;
	}
	protected NXPAbstractTraceTab createTableTab(int index) {
		NXPAbstractTraceTab tableTab = new SWODataTableTab(tabsFolder,SWT.NONE, index);
		Image imgTraceTable = null;
		tableTab.setText(Messages.SWODataViewContainer_16);
		tableTab.setToolTipText(Messages.SWODataViewContainer_17); 
		tableTab.setData(Activator.SWTBOT_DEFAULT_KEY, "swodata.traceTab"); //$NON-NLS-1$
		imgTraceTable = Activator.getDefault().getImageRegistry().get("com.ralvelor.mcuxpresso.swo.uiimage.swoIntTraceTable"); //$NON-NLS-1$
		tableTab.setImage(imgTraceTable);
		return tableTab;
	}

	@Override
	public void setInputFromTraceService(ITraceService fEtbService) {

		super.setInputFromTraceService(fEtbService);
		if (fEtbService != null) {
			// A stopped target always gets the plot tools. A running target with the play action
			// disabled loses them and has its zoom reset to none; otherwise the tools stay
			// available.
			if (((AbstractEtbService)fEtbService).isTargetStopped()) {
				plotTab.enableUnavailableToolItems(true);
			} else if (!toolBarManager.getPlayAction().isEnabled()) {
				plotTab.enableUnavailableToolItems(false);
				plotTab.getGraphWidget().updateZoomItemSelection(ZoomType.NONE);
			} else {
				plotTab.enableUnavailableToolItems(true);
			}
		}

	}
	
	
	@Override
	public boolean doPlay(boolean playState) {
		// Without project details, play is refused and the inherited handler is never called.
		if ((traceService != null && traceService.getTraceProjectDetails()!=null))
		{
			if (((AbstractEtbService)traceService).isTargetStopped()) {
				plotTab.enableUnavailableToolItems(true);
			} else if (playState) {
				plotTab.getGraphWidget().updateZoomItemSelection(ZoomType.NONE);
				plotTab.enableUnavailableToolItems(false);
			} else {
				plotTab.enableUnavailableToolItems(true);
			}
			return super.doPlay(playState);
		}
		return false;
	}
	
	@Override
	public void showHideToolbar(boolean enable) {
		// Only the plot tab has a toolbar to hide or show.
		plotTab.showHideToolbar(enable);
	}
	
	
	private void notifyUnableToAcquireComparators(SwvDwtModel dwtModel) {
		// The model's ownership summary is shown with the word "unowned" replaced by its localized
		// text, so the user can see which comparators are already taken.
		Reporter.showMessageBox(Messages.SWODataViewContainer_0, String.format(Messages.SWODataViewContainer_1, dwtModel.getDwtCsc().ownershipSummary().replaceAll("unowned", Messages.SWODataViewContainer_2)), 3); //$NON-NLS-1$
	}

	public void notifyUnconfigureExpressionFailure() {
		Reporter.showMessageBox(Messages.SWODataViewContainer_19,Messages.SWODataViewContainer_20,2);
	}
	
	
}
