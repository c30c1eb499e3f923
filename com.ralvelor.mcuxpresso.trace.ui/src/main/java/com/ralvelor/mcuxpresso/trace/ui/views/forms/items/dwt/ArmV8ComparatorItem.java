package com.ralvelor.mcuxpresso.trace.ui.views.forms.items.dwt;

import com.ralvelor.mcuxpresso.trace.core.configure.dwt.AbstractDwtComparator;
import com.ralvelor.mcuxpresso.trace.core.configure.dwt.AbstractDwtFeatureCheck;
import com.ralvelor.mcuxpresso.trace.core.constants.ArmV8DwtAddressCompFunctions;
import com.ralvelor.mcuxpresso.trace.core.coresight.ICscResourceOwner;
import com.ralvelor.mcuxpresso.trace.core.services.ITraceService;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 * Data Watchpoint and Trace comparator UI for ARMv8-M type of cores.
 */
public class ArmV8ComparatorItem extends AbstractComparatorItem {

	/**
	 * Construct with data, features, status callback, toolkit and service
	 *  
	 *  @param comparator         data
	 *  @param features           features
	 *  @param statusCallBack     status callback
	 *  @param toolkit            toolkit
	 *  @param etbService         service
	 */
	public ArmV8ComparatorItem(AbstractDwtComparator comparator, AbstractDwtFeatureCheck features,
							   IStateCallBack statusCallBack, FormToolkit toolkit, ITraceService etbService) {
		super(comparator, features, statusCallBack, toolkit, etbService);
	}
	
    @Override
	protected void create(Composite composite) {
		super.create(composite);
		// Unlike the ARMv7 item, the data size combo is always built, so it is never null when
		// read.
		createDataSizeCombo(composite);
	}

	private void createDataSizeCombo(Composite composite){
		dataSizeCombo = new Combo(composite, SWT.NONE);
		dataSizeCombo.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
    	dataSizeCombo.setItems(dataSizes);
    	dataSizeCombo.select(comparator.getSize());
    	dataSizeCombo.addModifyListener(dirtyModListener);
    	toolkit.adapt(dataSizeCombo);
    	toolkit.paintBordersFor(dataSizeCombo);
    }

	@Override
	public AbstractDwtComparator updateComparatorFromForm() {
		// Only the owner may write the comparator; anyone else gets it back unchanged.
		ICscResourceOwner owner = comparator.getOwner();

		if (owner != etbService) {
			return comparator;
		}

		// Get address
		Integer address = getNumber(valueText.getText());
		
		// An empty or unparsable address is written as 0.
		if(address == null) 
			address = 0;

		int selectionIndex = typeCombo.getSelectionIndex();
		// With no function selected, nothing is written and the comparator is returned as is.
		if(selectionIndex == -1)
			return comparator; /* error */
		
		ArmV8DwtAddressCompFunctions func = (ArmV8DwtAddressCompFunctions) features.getFunctions(index)[selectionIndex];
		comparator.setDwtFunction(etbService, func);
		if(isDataEnabled) {
			comparator.setComp(etbService, address, dataSizeCombo.getSelectionIndex());
		} else {
			/* 
			 * Set to reasonable defaults. Sudden change to address comparator
			 * may leave size non-zero.
			 */
			int dataSize = 2;
			comparator.setComp(etbService, address, dataSize);
		}
		return comparator;
	}
	
}
