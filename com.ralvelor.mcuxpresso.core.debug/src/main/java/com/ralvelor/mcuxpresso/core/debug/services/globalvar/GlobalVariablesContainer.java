/*
 * Three-tab container for the global variables detail pane, holding a plot tab, a table tab and a
 * stats tab built through createTab for indexes 0 to 2. Each tab field is assigned as its tab is
 * created and then used to pass calls on. New values go to all three tabs, a selection goes to the
 * plot and table tabs only, and toolbar show or hide goes to the plot tab only. A tab-selection
 * listener enables the plot's single/multiple graph action and the hide/show toolbar action only
 * while the plot tab is selected.
 */
package com.ralvelor.mcuxpresso.core.debug.services.globalvar;

import com.ralvelor.mcuxpresso.core.debug.ui.NXPAbstractTraceTab;
import com.ralvelor.mcuxpresso.core.debug.ui.NXPAbstractViewContainer;
import com.ralvelor.mcuxpresso.core.debug.ui.views.IHideShowToolbar;
import com.ralvelor.mcuxpresso.core.debug.ui.views.LiveVariableItem;
import com.ralvelor.mcuxpresso.core.debug.ui.views.Messages;

import org.eclipse.core.resources.IProject;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IViewPart;

public class GlobalVariablesContainer extends NXPAbstractViewContainer implements IHideShowToolbar {
	
	/**
	 * Must agree with the cases in createTab; any index from 3 upward would produce null.
	 */
	private static final int NUMBER_OF_TABS = 3;

	public GlobalVariablesPlotTab plotTab;
	
	public  GlobalVariablesTableTab tableTab;
	
	public GlobalVariablesStatsTab treeTab;
	

	public GlobalVariablesContainer(IViewPart view, Composite parent, int style) {
		super(view, parent, style);
		
		// tabsFolder and toolBarManager come from the superclass constructor. The listener reads
		// plotTab, so the plot tab must exist before the selection changes.
		tabsFolder.addSelectionListener(new SelectionListener() {
			
			@Override
			public void widgetSelected(SelectionEvent e) {
				CTabItem selectedTab = tabsFolder.getSelection();
				
				// The type of the selected item decides this, not its position in the folder.
				if(selectedTab instanceof GlobalVariablesPlotTab){
					plotTab.getSingleMultipleGraphAction().setEnabled(true);
					toolBarManager.getHideShowToolbarAction().setEnabled(true);
				}else{
				    plotTab.getSingleMultipleGraphAction().setEnabled(false);
					toolBarManager.getHideShowToolbarAction().setEnabled(false);
				}
			}
			
			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
				
			}
		});
		
	}

    @Override
    protected NXPAbstractTraceTab createTab(final int index) {
        switch (index) {
        case 0:
            return createPlotTab(index);
        case 1:
            return createTableTab(index);
        case 2:
            return createStatsTab(index);
        default:
            return null;
        }
    }

    @Override
    protected int getTabsCount() {
        return NUMBER_OF_TABS;
    }

	private NXPAbstractTraceTab createStatsTab(final int index) {
		treeTab = new GlobalVariablesStatsTab(tabsFolder, 128, index);
		treeTab.setText(Messages.NebulaPlotDetailPane_22);
		treeTab.setToolTipText(Messages.NebulaPlotDetailPane_23);
		return treeTab;
		
	}

	private NXPAbstractTraceTab createTableTab(final int index) {
		tableTab = new GlobalVariablesTableTab(tabsFolder, 128, index);
		tableTab.setText(Messages.NebulaPlotDetailPane_20);
		tableTab.setToolTipText(Messages.NebulaPlotDetailPane_21);
		return tableTab;
	}

	private NXPAbstractTraceTab createPlotTab(final int index) {
		plotTab = new GlobalVariablesPlotTab(tabsFolder, 128, index);	
        plotTab.setText(Messages.NebulaPlotDetailPane_18);
        plotTab.setToolTipText(Messages.NebulaPlotDetailPane_19);
        // The plot tab adds its actions to the shared toolbar, and update(true) forces the toolbar
        // to be rebuilt so that they appear.
        plotTab.addActions(toolBarManager);
    	toolBarManager.update(true);
        return plotTab;
	}

    /**
     * All three tab fields must already be assigned, or a NullPointerException follows.
     */
    protected void updateDisplay(LiveVariableItem values) {
		plotTab.updateDisplay(values);
		tableTab.updateDisplay(values);
		treeTab.updateDisplay(values);		
    }

	public void disposeData() {
		plotTab.disposeData();
		tableTab.disposeData();
		treeTab.disposeData();
	}

	/**
	 * The stats tab receives no selection; it gets data only through updateDisplay.
	 */
	public void display(IStructuredSelection selection, IProject project) {
		plotTab.display(selection, project);
		tableTab.display(selection, project);
	}

	@Override
	public void showHideToolbar(boolean show) {
		plotTab.showHideToolbar(show);
	}

}
