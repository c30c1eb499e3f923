/*
 * Builds a status tab with two sections of dot-and-name rows: one for each trace component in the
 * viewShowers table and one for each configuration state, with every dot starting grey.
 * setStateFromModel then colours the rows from a trace model. A component's dot turns green when
 * the model lists it as active, and a state's dot turns green and its label is enabled when the
 * model's configuration set contains it. A null model turns every dot grey. The last model passed
 * in is kept so updateDisplay can replay it on the UI thread, and the label arrays are static, so
 * all instances share them and the latest createContent call fills them.
 */
package com.ralvelor.mcuxpresso.swo.ui.views.config;

import com.ralvelor.mcuxpresso.core.debug.ui.NXPAbstractTraceTab;
import com.ralvelor.mcuxpresso.swo.core.model.ConfigurationState;
import com.ralvelor.mcuxpresso.swo.core.model.ISwoTraceModel;
import com.ralvelor.mcuxpresso.swo.core.model.SwvComponent;
import com.ralvelor.mcuxpresso.swo.ui.Activator;

import java.util.EnumSet;
import java.util.Set;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ScrolledForm;
import org.eclipse.ui.forms.widgets.Section;

public class SWOStatusTab extends NXPAbstractTraceTab {

	/**
	 * Both dot images are fetched once, when the class loads, from the activator's image registry,
	 * so the activator and these registry entries are needed at that point.
	 */
	private static final Image greyDot = Activator.getDefault().getImageRegistry().get("com.ralvelor.mcuxpresso.swo.uiimage.grayDot");
	private static final Image greenDot = Activator.getDefault().getImageRegistry().get("com.ralvelor.mcuxpresso.swo.uiimage.greenDot");
	/**
	 * Reference to the current model
	 */
	private ISwoTraceModel swvModel;

	/**
	 * Indexed like ConfigurationState.ALL_VALUES; it stays null until createContent runs, which
	 * setConnectionStateFromModel checks before touching it.
	 */
	private static Label[] configStateLabels;
	
	/**
	 * The array order fixes both the row order in the status section and the index into
	 * swoStatusImageLabel, so the two must stay aligned.
	 */
	private static final ISwoViewShower viewShowers[] = new ISwoViewShower[]{
		new SwoViewShower(Messages.SWOStatusTab_0, SwvComponent.PROFILE, new String[]{"com.ralvelor.mcuxpresso.swo.ui.views.ProfileView"}),
		new SwoViewShower(Messages.SWOStatusTab_1, SwvComponent.PERFORMANCE_COUNTERS, new String[]{"com.ralvelor.mcuxpresso.swo.ui.views.performancecounterview"}),
		new SwoViewShower(Messages.SWOStatusTab_2, SwvComponent.DATAWATCH, new String[]{"com.ralvelor.mcuxpresso.swo.ui.views.DataView"}),
		new SwoViewShower(Messages.SWOStatusTab_3, SwvComponent.INTERRUPT_STATISTICS, new String[]{"com.ralvelor.mcuxpresso.swo.ui.views.interruptview"}),
		new SwoViewShower(Messages.SWOStatusTab_4, SwvComponent.ITM_TRACE, new String[]{"com.ralvelor.mcuxpresso.swo.ui.views.Itm"}),
		new SwoViewShower(Messages.SWOStatusTab_9, SwvComponent.POWER_PROFILE, new String[]{"com.ralvelor.mcuxpresso.swo.ui.views.PowerProfileView"})
	};
	
	/**
	 * Sized from viewShowers at class load; slots stay null until createContent fills them, so
	 * setStateFromModel expects createContent to have run first.
	 */
	private static Label[] swoStatusImageLabel = new Label[SWOStatusTab.viewShowers.length];
	private FormToolkit toolkit;
	
	/**
	 * Constructor for the trace tab
	 * 
	 * @param parent       the CTabFolder parent
	 * @param style        the styles to apply
	 * @param index        the index of the tab
	 */
	public SWOStatusTab(CTabFolder parent, int style, int index) {
		super(parent, style, index);
	}


	protected void createContent(Composite comp) {
		// Kept in a field so dispose() can release the toolkit after the form widgets it styled.
		toolkit = new FormToolkit(comp.getDisplay());
		ScrolledForm form = toolkit.createScrolledForm(comp);
		form.setLayout(new FillLayout());
		form.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		
		Composite body = form.getBody();
		// Two equal-width columns place the component section and the configuration-state section
		// side by side.
		body.setLayout(new GridLayout(2, true));
		
		Section section = toolkit.createSection(body, Section.TITLE_BAR | Section.DESCRIPTION);
		section.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		section.setLayout(new GridLayout());
		section.setText(Messages.SWOStatusTab_5);
		section.setDescription(Messages.SWOStatusTab_6);
		Composite sectionClient = toolkit.createComposite(section);
		// Two columns make each dot label and the name label created right after it share one row,
		// so creation order inside the loop matters.
		sectionClient.setLayout(new GridLayout(2, false));
		sectionClient.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		section.setClient(sectionClient);	
		for(int i=0; i < viewShowers.length; ++i){ // every component starts with a grey dot
			swoStatusImageLabel[i] = new Label(sectionClient, SWT.NONE);
			swoStatusImageLabel[i].setImage(greyDot);
			// Adapting with false, false gives the label the form's colours without focus or
			// keyboard tracking.
			toolkit.adapt(swoStatusImageLabel[i], false, false);
			final Label name = new Label(sectionClient, SWT.NONE);
			toolkit.adapt(name, false, false);
			name.setText(viewShowers[i].getName());
		}

		section = toolkit.createSection(body, Section.TITLE_BAR | Section.DESCRIPTION);
		section.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		section.setLayout(new GridLayout());
		section.setText(Messages.SWOStatusTab_7);
		section.setDescription(Messages.SWOStatusTab_8);
		sectionClient = toolkit.createComposite(section);
		sectionClient.setLayout(new GridLayout(2, false));
		sectionClient.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		section.setClient(sectionClient);
		
		final int numbConfigStates = ConfigurationState.ALL_VALUES.length;
		configStateLabels = new Label[numbConfigStates];
		final Label[] configStateNameLabels = new Label[numbConfigStates];
		// Row i shows ConfigurationState.ALL_VALUES[i]: the short name is the visible text, and
		// the description becomes the tooltip on both the dot and the name.
		for(int i=0; i < numbConfigStates; ++i){
			configStateLabels[i] = new Label(sectionClient, SWT.NONE);
			configStateLabels[i].setImage(greyDot);
			configStateNameLabels[i] = new Label(sectionClient, SWT.NONE);

			toolkit.adapt(configStateLabels[i], false, false);
			toolkit.adapt(configStateNameLabels[i], false, false);
			
			configStateNameLabels[i].setText(ConfigurationState.ALL_VALUES[i].shortName);
			configStateNameLabels[i].setToolTipText(ConfigurationState.ALL_VALUES[i].desc);
			
			configStateLabels[i].setToolTipText(ConfigurationState.ALL_VALUES[i].desc);			
		}
	}

	/* (non-Javadoc)
	 * @see org.eclipse.swt.widgets.Widget#dispose()
	 */
	@Override
	public void dispose() {
		// The toolkit is released before the parent widget is disposed.
		toolkit.dispose();
		super.dispose();
		
	}
	
	/**
	 * Set a model to parse and display data for
	 */
	void setStateFromModel(ISwoTraceModel swvModel) {
		
		// Stored even when null, so a later updateDisplay repaints the same state.
		this.swvModel = swvModel;
		if(swvModel != null) {
			Set<SwvComponent> active = swvModel.getActiveComponents();
			for(int i=0; i < viewShowers.length; ++ i){
				if(swoStatusImageLabel[i].isDisposed()) continue; // labels may already be disposed
				// Example: if the active set holds only DATAWATCH, the row at index 2 turns green
				// and the other five turn grey.
				if(active.contains(viewShowers[i].getComponent())){
					swoStatusImageLabel[i].setImage(greenDot);
				}
				else{
					swoStatusImageLabel[i].setImage(greyDot);
				}
			}
		} else {
			// With no model, every component row goes grey.
			allItemsCheck(false);
		}
		
		// Also runs for a null model, which that method maps to an empty state set.
		setConnectionStateFromModel(swvModel);		
	}

	private void setConnectionStateFromModel(ISwoTraceModel swvModel) {
		// Returns early if createContent has not built the rows yet, or if they are disposed; only
		// the first label is checked.
		if(configStateLabels == null || configStateLabels[0].isDisposed()) return;
		
		final EnumSet<ConfigurationState> configState;
		if(swvModel == null){
			// no model: every state is shown as inactive
			configState = EnumSet.noneOf(ConfigurationState.class);
		}
		else{
			configState = swvModel.getConfigState();
		}

		// show the actual state
		Image greenDot = Activator.getDefault().getImageRegistry().get("com.ralvelor.mcuxpresso.swo.uiimage.greenDot");
		Image greyDot = Activator.getDefault().getImageRegistry().get("com.ralvelor.mcuxpresso.swo.uiimage.grayDot");
		// The loop bound is the label count, so index i matches ALL_VALUES[i] as it did in
		// createContent; a state in the set gets a green, enabled label and any other state gets a
		// grey, disabled one.
		for(int i=0; i < configStateLabels.length; ++i){
			final ConfigurationState state = ConfigurationState.ALL_VALUES[i];
			if(configState.contains(state)){
				configStateLabels[i].setText(state.shortName);
				configStateLabels[i].setEnabled(true);
				configStateLabels[i].setImage(greenDot);
			}
			else{
				configStateLabels[i].setText(state.shortName);
				configStateLabels[i].setEnabled(false);
				configStateLabels[i].setImage(greyDot);
			}
			// update() forces any pending paint requests for the label to be processed before it
			// returns, rather than waiting for the next event-loop pass.
			configStateLabels[i].update();
		}		
	}
	
	/**
	 * Sets every component dot green when checked is true and grey otherwise, skipping disposed
	 * labels; setStateFromModel calls it only with false.
	 */
	private void allItemsCheck(boolean checked){
		Image greenDot = Activator.getDefault().getImageRegistry().get("com.ralvelor.mcuxpresso.swo.uiimage.greenDot");
		Image greyDot = Activator.getDefault().getImageRegistry().get("com.ralvelor.mcuxpresso.swo.uiimage.grayDot");
		for(int i=0; i < viewShowers.length; ++ i){
			if(swoStatusImageLabel[i].isDisposed()) continue;
			if(checked == true){
				swoStatusImageLabel[i].setImage(greenDot);
			} else {
				swoStatusImageLabel[i].setImage(greyDot);
			}
		}
	}

	public void doClear() {
		// Nothing to do
	}

	public void doSave() {
	}
	/**
	 * Refreshes the tab from the current model on the UI thread
	 */
	public void updateDisplay() {
		// swvModel is read when the runnable runs on the UI thread, so it uses whichever model was
		// stored last at that moment.
		Display.getDefault().asyncExec(new Runnable() { // run asynchronously to avoid "Invalid thread access"
			@Override
			public void run() {
				setStateFromModel(swvModel);
			}
		});		
	}

	/**
	 * The passed object is ignored; the displayed model comes only through setStateFromModel.
	 */
	@Override
	public void setDataModel(Object model) {
		
	}

	
}
