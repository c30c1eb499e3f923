/*
 * Read-only combo in a workbench toolbar that lists the rate strings of the current profile model.
 * setModel may be called before or after createControl; refreshItems fills the combo whenever both
 * the combo and the model state are present.
 */
package com.ralvelor.mcuxpresso.swo.ui.views.profile;

import com.ralvelor.mcuxpresso.swo.core.model.ISwvPacketConsumer;
import com.ralvelor.mcuxpresso.swo.core.model.profile.SwvProfileModel;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.menus.WorkbenchWindowControlContribution;

public class RateControlContribution extends WorkbenchWindowControlContribution {
	private Combo combo;
	private SwvProfileModel model = null;
	/**
	 * One shared empty array stands for "no rates", so clearing the combo allocates nothing.
	 */
	private static final String NO_RATES[] = new String[] {};
	private String[] rates = NO_RATES;

	@Override
	protected Control createControl(Composite parent) {
		combo = new Combo(parent, SWT.READ_ONLY);
		refreshItems();
		return combo;
	}

	/**
	 * Enable when we have a model.
	 */
	@Override
	public boolean isEnabled() {
		if (model == null) {
			return false;
		} else {
			return true;
		}
	}

	/**
	 * Yes we respond to menu view changes
	 */
	@Override
	public boolean isDynamic() {
		return true;
	}

	/**
	 * Model changed.
	 * 
	 * @param model
	 */
	public void setModel(ISwvPacketConsumer model) {
		// Any consumer that is not a profile model, including null, clears the model; this empties
		// the combo and makes isEnabled return false.
		if (model instanceof SwvProfileModel) {
			this.model = (SwvProfileModel) model;
		} else {
			this.model = null;
		}
		refreshItems();
	}

	private void refreshItems() {
		// Before createControl, or after disposal, there is no combo to fill; createControl calls
		// this again once the combo exists.
		if (combo == null || combo.isDisposed()) {
			return;
		}
		if (model == null) {
			rates = NO_RATES;
		} else {
			rates = model.getRateStrings();
		}
		combo.setItems(rates);
	}
}
