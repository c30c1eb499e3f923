/*
 * A profile table tab that adds power-specific columns before the base class's own column setup.
 * One style bit selects the detailed set.
 */
package com.ralvelor.mcuxpresso.swo.ui.views.power.profile;

import com.ralvelor.mcuxpresso.swo.ui.views.profile.ProfileTableTab;
import com.ralvelor.mcuxpresso.swo.ui.views.profile.columns.CoveragePercentProfileColumn;

import org.eclipse.jface.layout.TreeColumnLayout;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.custom.CTabFolder;

public class PowerProfileTableTab extends ProfileTableTab {

	public PowerProfileTableTab(CTabFolder tabsFolder, int style, int index) {
		super(tabsFolder, style, index);
	}

	@Override
	protected void createProfilerColumns(final TreeColumnLayout layout) {
		final TreeViewer profileViewer = (TreeViewer) viewer;
		// Bit 0 of the style selects detail mode, which adds the min, max and time-percent
		// columns. That gives eight columns at weight 8 each, against five columns at weight 20
		// otherwise.
		boolean details = (getStyle() & 1) != 0;
		// narrower columns when the detail columns are shown
		final int weight = details ? 8 : 20;
		setupColumn(layout, profileViewer, new PowerProfilePowerConsumptionColumn(), weight);
		if (details) {
			setupColumn(layout, profileViewer, new PowerProfileMinColumn(), weight);
			setupColumn(layout, profileViewer, new PowerProfileMaxColumn(), weight);
		}
		setupColumn(layout, profileViewer, new PowerProfileTimeColumn(), weight);
		if (details) {
			setupColumn(layout, profileViewer, new PowerProfileTimePercentColumn(), weight);
		}
		setupColumn(layout, profileViewer, new PowerProfileEnergyColumn(), weight);
		setupColumn(layout, profileViewer, new PowerProfileEnergyPercentColumn(), weight);
		setupColumn(layout, profileViewer, new CoveragePercentProfileColumn(2), weight);
		// The base setup runs after the power columns have been added.
		super.createProfilerColumns(layout);
	}

}
