/*
 * Builds and reads back the form row for one ARMv7-M DWT comparator. It adds an address-mask
 * spinner to the base class's widgets and, when data comparison is enabled, a collapsible "Link"
 * section. Which widgets are enabled follows the function chosen in typeCombo: address functions
 * enable the mask, and data-value functions enable the link and data-size widgets. The spinner's
 * tooltip shows the address range that the value and mask cover. updateComparatorFromForm writes
 * the form back into the comparator only when etbService owns it. The link widgets it reads depend
 * on the comparator count, and the same count test is used when they are created and enabled.
 */
package com.ralvelor.mcuxpresso.trace.ui.views.forms.items.dwt;

import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.trace.core.configure.dwt.AbstractDwtComparator;
import com.ralvelor.mcuxpresso.trace.core.configure.dwt.AbstractDwtFeatureCheck;
import com.ralvelor.mcuxpresso.trace.core.configure.dwt.ArmV7DwtComparator;
import com.ralvelor.mcuxpresso.trace.core.constants.ArmV7DwtAddressCompFunctions;
import com.ralvelor.mcuxpresso.trace.core.coresight.ICscResourceOwner;
import com.ralvelor.mcuxpresso.trace.core.services.ITraceService;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Spinner;
import org.eclipse.ui.forms.widgets.ExpandableComposite;
import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 * Data Watchpoint and Trace comparator UI for ARMv7-M type of cores.
 * Differs in presence of masks, and some other peculiarities
 * (a more human readable form of mask IS NOT PRESENT)
 */
public class ArmV7ComparatorItem extends AbstractComparatorItem {
	
	/**
	 * First link target; created only by createLinkRegular, so it stays null when there are
	 * exactly two comparators or data is disabled.
	 */
	private Combo link0Combo;
	/**
	 * Second link target; created with link0Combo but hidden when the features do not support a
	 * second linked address for this comparator.
	 */
	private Combo link1Combo;
	
	// mask related
	protected Spinner     maskSpinner;
	/**
	 * Created only by createLinkSimple; checked means link0 is 1.
	 */
	private Button linkCheck;

	/**
	 * Construct with data, features, status callback, toolkit and service
	 *  @param comparator         data
	 *  @param features           features
	 *  @param statusCallBack     status callback
	 *  @param toolkit            toolkit
	 *  @param etbService         service
	 */
	public ArmV7ComparatorItem(AbstractDwtComparator comparator, AbstractDwtFeatureCheck features,
			IStateCallBack statusCallBack, FormToolkit toolkit, ITraceService etbService) {
		super(comparator, features, statusCallBack, toolkit, etbService);
	}

	@Override
	protected void create(Composite composite) {
		// The link section is added only when isDataEnabled, so otherwise linkCheck, link0Combo
		// and link1Combo stay null; setLinkEnablementSimple checks linkCheck for null before using
		// it.
		super.create(composite);
		if(isDataEnabled) {
			createLink(composite);
		}
	}

	/**
	 * A link can be used for data comparators.
	 * When only two comparators are present, create the link via section with a
	 * single checkbox. Link box should be part of the data comparator UI (containing data type size,
	 * link checkbox and mask).
	 *   
	 * @param composite
	 */
	private void createLink(Composite composite){
		// The same test decides which link widgets setLinkEnablement toggles and
		// updateComparatorFromForm reads, so the three places must stay in step.
		if (dwtCsc.getNumComparators() == 2)
			createLinkSimple(composite);
		else
			createLinkRegular(composite);
	}
		
	/**
	 * Create link UI if only two comparators are present. This will create a single link checkbox.
	 * Data size combo should be present too
	 *
	 */
	private void createLinkSimple(Composite composite) {
		// Filler labels push the 3-column-wide section into the last three cells of the parent
		// grid; with getNumOfColumns() at 5 that is two labels.
		for (int idx = 0; idx < getNumOfColumns() - 3; idx++)
			new Label(composite, SWT.NULL);

		ExpandableComposite xpndblCmpstLink = toolkit.createExpandableComposite(composite, ExpandableComposite.TWISTIE);
		GridData gd_xpndblCmpstLink = new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1);
		gd_xpndblCmpstLink.widthHint = 315;
		xpndblCmpstLink.setLayoutData(gd_xpndblCmpstLink);
		toolkit.paintBordersFor(xpndblCmpstLink);
		xpndblCmpstLink.setText("Link");
		xpndblCmpstLink.setExpanded(true);
		
		Composite composite_4 = toolkit.createComposite(xpndblCmpstLink, SWT.NONE);
		toolkit.paintBordersFor(composite_4);
		xpndblCmpstLink.setClient(composite_4);
		// Four cells: spacer, data-size label, data-size combo and link checkbox.
		composite_4.setLayout(new GridLayout(4, false));
		
		new Label(composite_4, SWT.NULL);

		Label lblDataSize = new Label(composite_4, SWT.NULL);		
		lblDataSize.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		toolkit.adapt(lblDataSize, true, true);
		lblDataSize.setText("Data size");		

		dataSizeCombo = new Combo(composite_4, SWT.NONE);
		dataSizeCombo.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		dataSizeCombo.setItems(dataSizes);
		// The stored size is used directly as the item index, so the order of dataSizes must match
		// the size encoding.
		dataSizeCombo.select(comparator.getSize());
		dataSizeCombo.addModifyListener(dirtyModListener);
		toolkit.adapt(dataSizeCombo);
		toolkit.paintBordersFor(dataSizeCombo);
		
		linkCheck = new Button(composite_4, SWT.CHECK);
		linkCheck.setText("Link to second comparator");
		// updateComparatorFromForm writes this back as link0 = 1 or 0, with link1 set to this
		// comparator's own index.
		linkCheck.setSelection(((ArmV7DwtComparator) comparator).getLink0() == 1 ? true : false);
		linkCheck.addSelectionListener(dirtySelListener);
	}

	/**
	 * Create function, mask values
	 */
	@Override
	protected void createDwtOptions(Composite composite) {
		super.createDwtOptions(composite);

		maskSpinner = new Spinner(composite, SWT.BORDER);
		maskSpinner.setMinimum(0);
		// The spinner value is the number of low address bits ignored by the match, capped per
		// comparator id by the features.
		maskSpinner.setMaximum(features.getMaxAddressMaskSize(id));
		maskSpinner.setIncrement(1);
		maskSpinner.setPageIncrement(4);
		maskSpinner.setSelection(((ArmV7DwtComparator) comparator).getMaskBits());
		// Shares the address text listener, so changing the mask is handled like an address edit.
		maskSpinner.addModifyListener(addressTextModifyListener);
		toolkit.adapt(maskSpinner);
		toolkit.paintBordersFor(maskSpinner);
	}

	/**
	 * Special enablement for mask
	 */
	@Override
	protected void dwtBlockEnableWidgets() {
		super.dwtBlockEnableWidgets();

		// When this service does not own the comparator, the mask and link widgets are locked
		// whatever function is selected.
		if (!amOwner) {
			maskSpinner.setEnabled(false);
			setLinkEnablement(false);
			return;
		}
		
		int selectionIndex = typeCombo.getSelectionIndex();
		if(selectionIndex == -1){
			maskSpinner.setEnabled(false);
			setLinkEnablement(false);
		} else {
			// The function list is indexed by the combo's selection, so the combo items must be in
			// the same order as getFunctions(index); the cast assumes ARMv7 constants.
			ArmV7DwtAddressCompFunctions func = (ArmV7DwtAddressCompFunctions) features.getFunctions(index)[selectionIndex];
			if (func.isAddressComparator()) {
				maskSpinner.setEnabled(true);
				setLinkEnablement(false);
			} else if (func.isCycleComparator()) {
				maskSpinner.setEnabled(false);
				setLinkEnablement(false);
			} else if (func.isDataValueComparator()) {
				maskSpinner.setEnabled(false);
				setLinkEnablement(true);
			} else {
				// Any other function kind leaves the mask and link widgets as they already were.
				Reporter.trace("com.ralvelor.mcuxpresso.trace.ui", "Unhandled DWT type selected");
			}
		}
	}

	/**
	 * Enables or disables data related widgets
	 * @param state
	 */
	private void setLinkEnablement(boolean state) {
		if (dwtCsc.getNumComparators() == 2)
			setLinkEnablementSimple(state);
		else
			setLinkEnablementRegular(state);
	}
	
	/**
	 * Only the data-size combo is toggled here; the link combos keep their current enablement.
	 */
	protected void setLinkEnablementRegular(boolean state) {
		if (dataSizeCombo != null)
			dataSizeCombo.setEnabled(state);
	}
	
	private void setLinkEnablementSimple(boolean state) {
		if (dataSizeCombo != null)
			dataSizeCombo.setEnabled(state);
		if (linkCheck != null)
			linkCheck.setEnabled(state);
	}
	
	@Override
	protected void refreshRangeLabels() {
		super.refreshRangeLabels();
		// Recomputed on each range refresh, so the tooltip follows both the address text and the
		// mask.
		maskSpinner.setToolTipText(getRangeString());
	}

	private String getRangeString() {
		StringBuilder sb = new StringBuilder();
		Integer address = getNumber(valueText.getText());
		Integer maskBits = maskSpinner.getSelection();
		// maskBits is boxed from an int and is never null, so only an unparsable address reaches
		// the placeholder branch.
		if (address != null && maskBits != null) {
			int mask = 0;
			// Is mask larger than a word?
			if (maskBits > Integer.SIZE - 1) {
				mask = 0xFFFFFFFF;
			} else {
				// Example: address 0x20001234 with 4 mask bits gives mask 0xF, start 0x20001230
				// and end 0x2000123F.
				mask = (1 << maskBits) - 1;
			}
			// Start clears the masked bits and end sets them, giving the full block that the
			// comparator matches.
			int start = address & ~mask;
			int end = address | mask;
			sb.append(String.format("0x%08x", start));
			sb.append(" - ");
			sb.append(String.format("0x%08x", end));
		} else {
			sb.append("0xXXXXXXXX - 0xXXXXXXXX");
		}
		return sb.toString();
	}

	private void createLinkRegular(Composite composite){		
		for (int idx = 0; idx < getNumOfColumns() - 3; idx++)
			new Label(composite, SWT.NULL);

		ExpandableComposite xpndblCmpstLink = toolkit.createExpandableComposite(composite, ExpandableComposite.TWISTIE);
		GridData gd_xpndblCmpstLink = new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1);
		gd_xpndblCmpstLink.widthHint = 315;
		xpndblCmpstLink.setLayoutData(gd_xpndblCmpstLink);
		toolkit.paintBordersFor(xpndblCmpstLink);
		xpndblCmpstLink.setText("Link");
		xpndblCmpstLink.setExpanded(true);
		
		Composite composite_4 = toolkit.createComposite(xpndblCmpstLink, SWT.NONE);
		toolkit.paintBordersFor(composite_4);
		xpndblCmpstLink.setClient(composite_4);
		// Five cells per row: spacer, "Link 1" label and combo, then "Link 2" label and combo; a
		// second row holds a spacer, the data-size label and combo, and two fillers.
		composite_4.setLayout(new GridLayout(5, false));
		
		new Label(composite_4, SWT.NULL);

    	// Items are 1-based labels, but the selection index is used as the 0-based comparator
    	// number, both when the combos are filled and when they are read back.
    	String[] dwtIDs = new String[features.getNumComparators()];
    	for (int i = 0; i < features.getNumComparators(); i++)
    		dwtIDs[i] = String.format("%d", i + 1);

		Label lblLink = new Label(composite_4, SWT.NULL);
		lblLink.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		toolkit.adapt(lblLink, true, true);
		lblLink.setText("Link 1");		

		link0Combo = new Combo(composite_4, SWT.NONE);
		link0Combo.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		link0Combo.setItems(dwtIDs);
		link0Combo.select(((ArmV7DwtComparator) comparator).getLink0());
		toolkit.adapt(link0Combo);
		toolkit.paintBordersFor(link0Combo);
		link0Combo.addModifyListener(dirtyModListener);

		Label lblLink2 = new Label(composite_4, SWT.NULL);
		lblLink2.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		toolkit.adapt(lblLink2, true, true);
		lblLink2.setText("Link 2");		

		link1Combo = new Combo(composite_4, SWT.NONE);
		link1Combo.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		link1Combo.setItems(dwtIDs);
		link1Combo.select(((ArmV7DwtComparator) comparator).getLink1());
		toolkit.adapt(link1Combo);
		toolkit.paintBordersFor(link1Combo);

		// Second link is only shown where the features support it for this comparator
		boolean link1Supported = dwtCsc.getFeatures().isSecondLinkedAddressSupported(id);
		// The combo is still created and filled when hidden, and updateComparatorFromForm reads
		// its selection either way.
		lblLink2.setVisible(link1Supported);
		link1Combo.setVisible(link1Supported);

		link1Combo.addModifyListener(dirtyModListener);
		
		new Label(composite_4, SWT.NULL);

		Label lblDataSize = new Label(composite_4, SWT.NULL);		
		lblDataSize.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		toolkit.adapt(lblDataSize, true, true);
		lblDataSize.setText("Data size");		

		dataSizeCombo = new Combo(composite_4, SWT.NONE);
		dataSizeCombo.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		dataSizeCombo.setItems(dataSizes);
		dataSizeCombo.select(comparator.getSize());
		dataSizeCombo.addModifyListener(dirtyModListener);
		toolkit.adapt(dataSizeCombo);
		toolkit.paintBordersFor(dataSizeCombo);	
		
		// Fill the last two cells of the data-size row so the grid stays aligned.
		new Label(composite_4, SWT.NULL);
		new Label(composite_4, SWT.NULL);
	}
	
	@Override
	public AbstractDwtComparator updateComparatorFromForm() {
		ICscResourceOwner owner = comparator.getOwner();

		// A comparator owned by another resource owner is returned untouched, so no settings
		// change hands.
		if (owner != etbService) {
			return comparator;
		}

		// Get address
		Integer address = getNumber(valueText.getText());
		// An address that cannot be parsed is written as 0 rather than skipped.
		if(address == null) 
			address = 0;

		int maskBits = maskSpinner.getSelection();

		int selectionIndex = typeCombo.getSelectionIndex();
		// With no function selected, the method returns before any setter, so nothing at all is
		// written.
		if(selectionIndex == -1)
			return comparator; /* error */
		ArmV7DwtAddressCompFunctions func = (ArmV7DwtAddressCompFunctions) features.getFunctions(index)[selectionIndex];

		// Function and mask are written for every function kind; the mask is written even when the
		// spinner is disabled.
		comparator.setDwtFunction(etbService, func);
		((ArmV7DwtComparator) comparator).setMaskBits(etbService, maskBits);
		
		if(isDataEnabled) {
			int link0 = 0;
			int link1 = 0;
			
			if (dwtCsc.getNumComparators() == 2) {
				// In the two-comparator layout the checkbox gives link0 and link1 is always this
				// comparator's own index.
				link0 = linkCheck.getSelection() ? 1 : 0;
				link1 = index;
			} else {
				link0 = link0Combo.getSelectionIndex();
				link1 = link1Combo.getSelectionIndex();
			}
			
			// The size is the data-size combo's selection index, the same encoding used to select
			// it from getSize().
			comparator.setComp(etbService, address, dataSizeCombo.getSelectionIndex());
			((ArmV7DwtComparator) comparator).setLink(etbService, link0, link1);
		} else {
			/* 
			 * Set to reasonable defaults. Sudden change to address comparator
			 * may leave size and link non-zero.
			 */
			int dataSize = 2;
			comparator.setComp(etbService, address, dataSize);
			/* Link to itself */
			((ArmV7DwtComparator) comparator).setLink(etbService, index, index);
		}
		
		return comparator;
	}

	protected int getNumOfColumns() {
		// createLinkSimple and createLinkRegular use this value to work out how many filler cells
		// to add before the link section.
		return 5;
	}
	
}
