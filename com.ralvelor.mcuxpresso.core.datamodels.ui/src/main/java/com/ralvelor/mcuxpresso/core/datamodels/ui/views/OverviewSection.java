/*
 * Property section with two side-by-side subsections, one for the project's board and one for its
 * device, built by the inherited buildIdentifiableSections. createControls must run before
 * refresh, because refresh uses both sections. When a project and manifest are set, refresh finds
 * the board id recorded for the project in the chip vendor databases, fills both sections, and
 * shows each one only if its data exists. Otherwise it hides both and shows the error description.
 */
package com.ralvelor.mcuxpresso.core.datamodels.ui.views;

import com.crt.config.database.partssupport.AbstractChipConfigurationDatabase;
import com.crt.config.database.partssupport.PartSupportConfiguration;
import com.ralvelor.mcuxpresso.datamodels.generic.types.IGenericSdkDevice;

import java.util.List;

import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.widgets.Section;
import org.eclipse.ui.forms.widgets.TableWrapData;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class OverviewSection extends SDKAbstractPropertySection {

	private Section sectionBoard;
	private Section sectionDevice;
	private String descriptionError;
	
    /**
     * Creates new overview section.
     */
    public OverviewSection() {
        super();
        // The title and both descriptions come from the plug-in-wide Messages class, not from this
        // package's one.
        title = com.ralvelor.mcuxpresso.core.datamodels.ui.Messages.OverviewSection_0;
        description = com.ralvelor.mcuxpresso.core.datamodels.ui.Messages.OverviewSection_1;
        descriptionError = com.ralvelor.mcuxpresso.core.datamodels.ui.Messages.OverviewSection_2;
    }

	
    /*
     * @see org.eclipse.ui.views.properties.tabbed.AbstractPropertySection#createControls(org.eclipse.swt.widgets.Composite,
     * org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage)
     */
	@Override
	public void createControls(Composite parent, TabbedPropertySheetPage aTabbedPropertySheetPage) {
		super.createControls(parent, aTabbedPropertySheetPage);
		// Two equal-width columns place the board and device sections next to each other.
		client.setLayout(new GridLayout(2, true));
		client.setLayoutData(new TableWrapData(256, 256));
		
		sectionBoard = buildIdentifiableSections(com.ralvelor.mcuxpresso.core.datamodels.ui.Messages.OverviewSection_3, com.ralvelor.mcuxpresso.core.datamodels.ui.Messages.OverviewSection_4, false);
		sectionDevice = buildIdentifiableSections(com.ralvelor.mcuxpresso.core.datamodels.ui.Messages.OverviewSection_5, com.ralvelor.mcuxpresso.core.datamodels.ui.Messages.OverviewSection_6, false);
	}
	
	
    @Override
    public void refresh() {
        if ((project != null) && (manifest != null)) 
        {
			section.setDescription(description); 
            
			sectionDevice.setVisible(true);
			((GridData)sectionDevice.getLayoutData()).exclude = false;
    		
    		String idStr = null;
			List<AbstractChipConfigurationDatabase> cvdbs = PartSupportConfiguration.getInstance().getChipVendorDatabases();
			for (AbstractChipConfigurationDatabase cvdb : cvdbs) {
				// Every database is asked for the "boardId" entry, and the last non-null answer
				// wins, so a later database overrides an earlier one.
				String entry = cvdb.getEntry(project, "boardId"); //$NON-NLS-1$
				if (entry != null) {
					idStr = entry;
				}
			}	
			
			IGenericSdkDevice device = getDevice();
            
            refreshBoardSection(sectionBoard, getBoard(idStr));
            refreshDeviceSection(sectionDevice, device);
            
            // Setting exclude together with visibility makes the grid layout reclaim the space of
            // a hidden section; the casts require GridData layout data on both sections.
            if (idStr != null) {
            	sectionBoard.setVisible(true);
            	((GridData)sectionBoard.getLayoutData()).exclude = false; 
        	} else {
        		sectionBoard.setVisible(false);
        		((GridData)sectionBoard.getLayoutData()).exclude = true;
        	}
            
            if (device != null) {
            	sectionDevice.setVisible(true);
            	((GridData)sectionDevice.getLayoutData()).exclude = false; 
        	} else {
        		sectionDevice.setVisible(false);
        		((GridData)sectionDevice.getLayoutData()).exclude = true;
        	}

            client.getParent().redraw();
            client.getParent().update();
            // layout(true, true) recomputes sizes for all descendants, so the changed exclusions
            // take effect.
            client.getParent().layout(true, true);
            super.refresh();
        } else {
        												// Reset values.
        	sectionDevice.setVisible(false);
    		((GridData)sectionDevice.getLayoutData()).exclude = true; 
    		// Both sections are hidden and excluded, and the error description replaces the normal
    		// one.
    		sectionBoard.setVisible(false);
    		((GridData)sectionBoard.getLayoutData()).exclude = true; 
    		section.setDescription(descriptionError); 
    		return;
        }
    }
}
