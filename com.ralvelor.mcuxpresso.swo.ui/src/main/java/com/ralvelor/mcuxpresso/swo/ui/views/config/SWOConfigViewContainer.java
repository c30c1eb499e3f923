/*
 * Hosts three tabs in the base container's tab folder: SWO config, status and analysis statistics,
 * each built on request by its index. A trace model passed to setStateFromModel goes only to the
 * config and status tabs. A white, right-aligned toolbar offers save and clear actions.
 */
package com.ralvelor.mcuxpresso.swo.ui.views.config;

import com.ralvelor.mcuxpresso.core.debug.ui.NXPAbstractTraceTab;
import com.ralvelor.mcuxpresso.core.debug.ui.RuntimeToolbarManager;
import com.ralvelor.mcuxpresso.swo.core.model.ISwoTraceModel;
import com.ralvelor.mcuxpresso.swo.ui.Activator;
import com.ralvelor.mcuxpresso.swo.ui.views.common.AnalysisStatsTab;
import com.ralvelor.mcuxpresso.swo.ui.views.common.SWOAbstractViewContainer;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IViewPart;

/**
 * Base class for SWV trace's config view container. This class holds the config, status and
 * statistics tabs.
 * 
 */
public class SWOConfigViewContainer extends SWOAbstractViewContainer {

    /**
     * Must match the cases in createTab, which cover indexes 0 to 2.
     */
    private static final int NUMBER_OF_TABS = 3;
    private SWOConfigTab configTab;
    private AnalysisStatsTab statsTab;
    private SWOStatusTab statusTab;

    /**
     * Public constructor with parent container part
     * 
     * @param view The Eclipse view part we are running in
     * @param parent container
     * @param style Style bits
     */
    public SWOConfigViewContainer(IViewPart view, Composite parent, int style) {
        super(view, parent, style);
    }

    /**
     * Index 0 gives the config tab, 1 the status tab and 2 the statistics tab; any other index
     * returns null.
     */
    protected NXPAbstractTraceTab createTab(int index) {
        switch (index) {
        case 0:
            return createConfigTab(index);
        case 1:
            return createStatusTab(index);
        case 2:
            return createStatsTab(index);
        default:
            return null;
        }
    }

    private NXPAbstractTraceTab createStatsTab(int index) {
        // Unlike the other two tabs, this one gets only a tooltip here, with no text or image.
        statsTab = new AnalysisStatsTab(tabsFolder, SWT.NONE, index, true, false);
        statsTab.setToolTipText(Messages.SWOConfigViewContainer_1);
        return statsTab;
    }

    private NXPAbstractTraceTab createStatusTab(int index) {
        statusTab = new SWOStatusTab(tabsFolder, SWT.NONE, index);
        statusTab.setText(Messages.SWOConfigViewContainer_2);
        // set custom
        statusTab.setToolTipText(Messages.SWOConfigViewContainer_3);
                // Image registered under the statusView key in the plugin's image registry.
                Image imgStatus = Activator.getDefault().getImageRegistry()
                        .get("com.ralvelor.mcuxpresso.swo.uiimage.statusView"); //$NON-NLS-1$
        statusTab.setImage(imgStatus);

        return statusTab;
    }

    private NXPAbstractTraceTab createConfigTab(int index) {
        configTab = new SWOConfigTab(tabsFolder, SWT.NONE, index);
        configTab.setText(Messages.SWOConfigViewContainer_4);
        // set custom
        configTab.setToolTipText(Messages.SWOConfigViewContainer_5); // set custom
        Image imgConfig = Activator.getDefault().getImageRegistry()
                .get("com.ralvelor.mcuxpresso.swo.uiimage.configView"); //$NON-NLS-1$
        configTab.setImage(imgConfig);

        return configTab;
    }

    protected int getTabsCount() {
        return NUMBER_OF_TABS;
    }

    /**
     * Set tabs' content according to a trace model
     * 
     * @param swvModel a trace model
     */
    public void setStateFromModel(ISwoTraceModel swvModel) {
        // The statistics tab is not updated here. Both fields are set only by createTab, so tabs 0
        // and 1 must be created before this is called.
        configTab.setStateFromModel(swvModel);
        statusTab.setStateFromModel(swvModel);
    }

    /**
     * create tool bar and update view
     */
    @Override
    public void createToolBar(Composite container) {
        // Holds the toolbar, aligned to the right edge; the manager is kept in the base class's
        // toolBarManager field.
        Composite client = new Composite(container, SWT.NONE);
        client.setLayoutData(new GridData(SWT.RIGHT, SWT.FILL | SWT.BORDER, true, false));
        client.setBackground(Display.getDefault().getSystemColor(SWT.COLOR_WHITE));
        toolBarManager = new RuntimeToolbarManager(client, this);
        toolBarManager.addSaveAction();
        toolBarManager.addClearAction();
        // Forces the toolbar to show the actions just added.
        toolBarManager.update(true);
    }
}
