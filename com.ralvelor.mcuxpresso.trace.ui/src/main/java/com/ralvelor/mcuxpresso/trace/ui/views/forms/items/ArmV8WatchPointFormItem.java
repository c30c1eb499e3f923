/*
 * Watchpoint section for ARMv8 cores. It reuses WatchPointFormItem's layout and state, adds a
 * header row of labels and then one ArmV8ComparatorItem row per DWT comparator reported by the
 * component. Both constructors call createCallBack once the superclass is set up, so it has run
 * before create passes statusLineCallBack to each comparator row.
 */
package com.ralvelor.mcuxpresso.trace.ui.views.forms.items;

import com.ralvelor.mcuxpresso.trace.core.configure.dwt.AbstractDwtComparator;
import com.ralvelor.mcuxpresso.trace.core.configure.dwt.AbstractDwtFeatureCheck;
import com.ralvelor.mcuxpresso.trace.core.configure.dwt.DwtArmV8CoreSightComponent;
import com.ralvelor.mcuxpresso.trace.core.services.ITraceService;
import com.ralvelor.mcuxpresso.trace.ui.utils.CommonConstants;
import com.ralvelor.mcuxpresso.trace.ui.views.forms.items.dwt.AbstractComparatorItem;
import com.ralvelor.mcuxpresso.trace.ui.views.forms.items.dwt.ArmV8ComparatorItem;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 * This is WatchPoint form item for ARMv8 cores
 * 
 * This item transforms internal configuration model connected to DwtArmV8CoreSightComponent into UI
 * and UI back into internal configuration.
 */
public class ArmV8WatchPointFormItem extends WatchPointFormItem {

	public ArmV8WatchPointFormItem(FormToolkit toolkit, ITraceService etbService) {
		super(toolkit, etbService);
		this.etbService = etbService;

		// Runs after super, so the superclass fields are set before the callback is prepared.
		createCallBack();
	}

	public ArmV8WatchPointFormItem(FormToolkit toolkit, ITraceService etbService, DwtArmV8CoreSightComponent dwtCsc) {
		super(toolkit, etbService, dwtCsc);

		createCallBack();
	}

	/*
	 * (non-Javadoc)
	 * @see com.ralvelor.mcuxpresso.trace.ui.views.forms.items.AbstractFormItem#create(org.eclipse.swt.widgets.Composite, java.lang.String)
	 */
	@Override
	public void create(Composite composite, String groupTitle) {
		Composite innerComposite = createLayout(composite, groupTitle);

		// create titles
		createTitles(innerComposite);

		// The array's runtime element type is ArmV8ComparatorItem, so comparatorItemFactory must
		// return that type here or storing its result fails with ArrayStoreException.
		dwtCompItem = new ArmV8ComparatorItem[dwtCscWatch.getNumComparators()];
		for (int cmp = 0; cmp < dwtCscWatch.getNumComparators(); ++cmp) {
			// Comparators are fetched by zero-based index, one row each in order, and every row
			// shares the component's feature check, the callback, the toolkit and the trace
			// service.
			dwtCompItem[cmp] = comparatorItemFactory(dwtCscWatch.getComparatorZeroIndexed(cmp), dwtCscWatch.getFeatures(), statusLineCallBack,
					toolkit, (ITraceService) etbService);
			dwtCompItem[cmp].createAndUpdateOwnership(innerComposite);
		}
	}

	@Override
	protected void createTitles(Composite composite) {
		// One empty label and four headings form the header row, and the comparator rows are added
		// after it to the same composite.
		toolkit.createLabel(composite, CommonConstants.EMPTY_STRING, SWT.NONE);
		toolkit.createLabel(composite, CommonConstants.COMPARATOR_ID, SWT.NONE);
		toolkit.createLabel(composite, CommonConstants.COMPARATOR, SWT.NONE);
		toolkit.createLabel(composite, CommonConstants.COMPARATOR_MATCH_VALUE, SWT.NONE);
		toolkit.createLabel(composite, CommonConstants.COMPARATOR_DATA_SIZE, SWT.NONE);
	}

	/**
	 * Hook used by create to build each row, so a subclass can change the row type without
	 * touching the loop.
	 */
	@Override
	protected AbstractComparatorItem comparatorItemFactory(AbstractDwtComparator comparator, AbstractDwtFeatureCheck abstarctDwtFeatureCheck,
			AbstractComparatorItem.IStateCallBack statusLineCallBack2, FormToolkit toolkit2, ITraceService etbService) {
		return new ArmV8ComparatorItem(comparator, abstarctDwtFeatureCheck, statusLineCallBack2, toolkit2, etbService);
	}
}
