/*
 * Shows a modal title-area dialog in which the user picks a PC sample rate from a read-only combo.
 * create sets the window title, the dialog title and an information message from the message
 * bundle, and createDialogArea builds a two-column container. In that container addSampleRates
 * places a label and the combo, then refreshProfileItems fills the combo from the profile packet
 * consumer of the trace model. okPressed captures the chosen index before the dialog closes, and
 * callers read it with getIndex after open returns. Subclasses can override the title strings and
 * the model class that is looked up.
 */
package com.ralvelor.mcuxpresso.swo.ui.views.profile;

import com.ralvelor.mcuxpresso.swo.core.model.ISwoTraceModel;
import com.ralvelor.mcuxpresso.swo.core.model.profile.SwvProfileModel;
import com.ralvelor.mcuxpresso.trace.core.configure.dwt.DwtPcSampleRate;

import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

public class ProfileRateDialog extends TitleAreaDialog {

	/**
	 * Intended only to allow dialog show up even for unknown processor.
	 */
	private final static String[] NO_RATES = new String[0];
	/**
	 * May be null; the combo is then filled with no rates.
	 */
	protected final ISwoTraceModel swvModel;
	/**
	 * Set only in okPressed, so it stays 0 after a cancel; it is -1 when OK is pressed with
	 * nothing selected in the combo.
	 */
	private int index;
	private Combo combo;

	public ProfileRateDialog(Shell parentShell, ISwoTraceModel swvModel) {
		super(parentShell);
		this.swvModel = swvModel;
	}

	@Override
	public void create() {
		super.create();
		getShell().setText(getWindowTitle());
		setTitle(getDialogTitle());
		setMessage(getDialogMessage(), IMessageProvider.INFORMATION);
	}

	protected String getWindowTitle() {
		return Messages.getString("SWOProfileRateDialog.3"); //$NON-NLS-1$
	}

	protected String getDialogTitle() {
		return Messages.getString("SWOProfileRateDialog.0"); //$NON-NLS-1$
	}

	protected String getDialogMessage() {
		return Messages.getString("SWOProfileRateDialog.1"); //$NON-NLS-1$
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite area = (Composite) super.createDialogArea(parent);
		Composite container = new Composite(area, SWT.NONE);
		container.setLayoutData(new GridData(GridData.FILL_BOTH));
		GridLayout layout = new GridLayout(2, false);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		container.setLayout(layout);

		addSampleRates(container);

		return area;
	}

	protected void addSampleRates(Composite container) {
		Label label = new Label(container, SWT.NONE);
		label.setText(Messages.getString("SWOProfileRateDialog.2")); //$NON-NLS-1$
		combo = new Combo(container, SWT.READ_ONLY);

		refreshProfileItems();
	}

	protected void refreshProfileItems() {
		if (combo == null || combo.isDisposed()) {
			return;
		}

		// The consumer is fetched by the class from getModelClass but cast to SwvProfileModel, so
		// an override must return that type or a subtype.
		SwvProfileModel model = swvModel != null ? (SwvProfileModel) swvModel.getPacketConsumer(getModelClass()) : null;
		if (model == null) {
			// With an empty item list, select(0) is out of range and SWT ignores it, so the dialog
			// opens with no selection.
			String[] rates = NO_RATES;
			combo.setItems(rates);
			combo.select(0);
			return;
		}

		String[] rates = model.getRateStrings();
		combo.setItems(rates);

		DwtPcSampleRate currentRate = model.getPcSampleRate();
		// The last rate is the default when the model has no current rate or it matches nothing.
		// The match is a position in DwtPcSampleRate.possible used as a combo index, so
		// getRateStrings must list rates in that same order: a current rate equal to
		// possible.get(2) selects combo item 2.
		int selectedIndex = rates.length - 1;
		if (currentRate != null) {
			// find index of current value
			for (int i = 0; i < DwtPcSampleRate.possible.size(); i++) {
				if (currentRate.equals(DwtPcSampleRate.possible.get(i))) {
					selectedIndex = i;
					break;
				}
			}
		}
		combo.select(selectedIndex);
	}

	@Override
	protected void okPressed() {
		// Must be read before super.okPressed, which closes the dialog and disposes the combo.
		index = combo.getSelectionIndex();
		super.okPressed();
	}

	public int getIndex() {
		return index;
	}

	protected Class<? extends SwvProfileModel> getModelClass() {
		return SwvProfileModel.class;
	}
}
