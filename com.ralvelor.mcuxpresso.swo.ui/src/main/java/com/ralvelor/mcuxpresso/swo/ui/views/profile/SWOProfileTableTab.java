/*
 * Profile table tab that puts sample statistics columns between the name column and the base
 * class's columns. Every tab gets cumulative samples, their percentage and coverage percent. The
 * details tab also gets first seen, last seen, since and average time between columns. The final
 * super call then appends the address and bitmap columns and tags the tree.
 */
package com.ralvelor.mcuxpresso.swo.ui.views.profile;

import com.ralvelor.mcuxpresso.swo.ui.views.profile.columns.AverageTimeBetweenProfileColumn;
import com.ralvelor.mcuxpresso.swo.ui.views.profile.columns.CoveragePercentProfileColumn;
import com.ralvelor.mcuxpresso.swo.ui.views.profile.columns.CumulativeSamplesPercentProfileColumn;
import com.ralvelor.mcuxpresso.swo.ui.views.profile.columns.CumulativeSamplesProfileColumn;
import com.ralvelor.mcuxpresso.swo.ui.views.profile.columns.FirstSeenProfileColumn;
import com.ralvelor.mcuxpresso.swo.ui.views.profile.columns.LastSeenProfileColumn;
import com.ralvelor.mcuxpresso.swo.ui.views.profile.columns.SinceProfileColumn;

import org.eclipse.jface.layout.TreeColumnLayout;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.custom.CTabFolder;

public class SWOProfileTableTab extends ProfileTableTab {

	public SWOProfileTableTab(CTabFolder tabsFolder, int style, int index) {
		super(tabsFolder, style, index);
	}

	@Override
	protected void createProfilerColumns(TreeColumnLayout layout) {
		TreeViewer profileViewer = (TreeViewer) viewer;
		boolean details = (getStyle() & 1) != 0;

		// All added columns share one weight, also their minimum width: 8 in the details tab, 20
		// in the samples tab.
		int width = (details) ? 8 : 20;

		setupColumn(layout, profileViewer, new CumulativeSamplesProfileColumn(), width);
		setupColumn(layout, profileViewer, new CumulativeSamplesPercentProfileColumn(), width);
		setupColumn(layout, profileViewer, new CoveragePercentProfileColumn(1), width);
		if (details) {
			setupColumn(layout, profileViewer, new FirstSeenProfileColumn(), width);
			setupColumn(layout, profileViewer, new LastSeenProfileColumn(), width);
			setupColumn(layout, profileViewer, new SinceProfileColumn(), width);
			setupColumn(layout, profileViewer, new AverageTimeBetweenProfileColumn(), width);
		}

		// Called last so the base class's columns land to the right of these and the tree still
		// gets its test identifier.
		super.createProfilerColumns(layout);
	}
}
