/*
 * Lays out a form section listing the DWT comparators used as watchpoints, with one editable item
 * per comparator, and writes the edited comparators back to the DWT component. create builds the
 * section and a grid (five columns by default) and adds the heading labels. It then asks the
 * overridable factory for one item per comparator, and each item builds its widgets and refreshes
 * its ownership state. Items report edits through a shared callback, which recomputes the dirty
 * flag by rebuilding every item's comparator from its widgets. create must run before the dirty
 * check or updateFromForm, since both read the item array it fills.
 */
package com.ralvelor.mcuxpresso.trace.ui.views.forms.items;

import com.ralvelor.mcuxpresso.trace.core.configure.dwt.AbstractDwtComparator;
import com.ralvelor.mcuxpresso.trace.core.configure.dwt.AbstractDwtCoreSightComponent;
import com.ralvelor.mcuxpresso.trace.core.configure.dwt.AbstractDwtFeatureCheck;
import com.ralvelor.mcuxpresso.trace.core.coresight.ICscResourceOwner;
import com.ralvelor.mcuxpresso.trace.core.services.ITraceService;
import com.ralvelor.mcuxpresso.trace.ui.utils.CommonConstants;
import com.ralvelor.mcuxpresso.trace.ui.views.forms.items.dwt.AbstractComparatorItem;
import com.ralvelor.mcuxpresso.trace.ui.views.forms.items.dwt.AbstractComparatorItem.IStateCallBack;
import com.ralvelor.mcuxpresso.trace.ui.views.forms.items.dwt.ArmV7ComparatorItem;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Section;

public class WatchPointFormItem extends AbstractFormItem {

    /**
     * Filled by create in zero-based comparator order; null until create has run.
     */
    protected AbstractComparatorItem[] dwtCompItem;
    protected AbstractDwtCoreSightComponent dwtCscWatch;
    protected ICscResourceOwner etbService;
    protected int numColumns;
    /**
     * Default column count, matching the five headings added by createTitles; numColumns records
     * the count actually used for the grid.
     */
    protected int noColumns = 5;
    protected IStateCallBack statusLineCallBack;

    public WatchPointFormItem(FormToolkit toolkit, ITraceService etbService) {
        super(toolkit);
        this.etbService = etbService;
        // Takes the DWT component from the trace service's ROM table; the other constructor
        // accepts one directly.
        this.dwtCscWatch = etbService.getTraceProjectDetails().getFeatures().romTableFactory.getDwtCSC();
        createCallBack();
    }

    /**
     * Uses the given DWT CoreSight component instead of the one from the trace service's ROM table.
     * 
     * @param toolkit
     * @param etbService
     * @param mtbDwtCsc
     */
    public WatchPointFormItem(FormToolkit toolkit, ITraceService etbService, AbstractDwtCoreSightComponent mtbDwtCsc) {
        super(toolkit);
        this.etbService = etbService;
        this.dwtCscWatch = mtbDwtCsc;
        createCallBack();
    }

    protected void createCallBack() {
        // Handed to every comparator item, which calls it when one of its widgets changes; it does
        // the same work as refreshDirtyState.
        statusLineCallBack = new IStateCallBack() {
            @Override
            public void refreshDirtyState() {
                setDirty(isDwtDirtyCounters());
            }
        };
    }

    @Override
    public void create(Composite composite, String groupTitle) {
        Composite innerComposite = createLayout(composite, groupTitle);
        createTitles(innerComposite);

        this.dwtCompItem = new ArmV7ComparatorItem[dwtCscWatch.getNumComparators()];
        for (int cmp = 0; cmp < dwtCscWatch.getNumComparators(); cmp++) {
            dwtCompItem[cmp] =
                    comparatorItemFactory(dwtCscWatch.getComparatorZeroIndexed(cmp), dwtCscWatch.getFeatures(), statusLineCallBack,
                            toolkit, (ITraceService) etbService);
            dwtCompItem[cmp].createAndUpdateOwnership(innerComposite);
        }
    }

    protected void refreshDirtyState() {
        setDirty(isDwtDirtyCounters());
    }

    protected boolean isDwtDirtyCounters() {
        boolean isDirty = false;

        for (int cmp = 0; cmp < dwtCscWatch.getNumComparators(); cmp++) {
            // Uses |= rather than returning early, so every item rebuilds its comparator on each
            // check; the result is dirty if any item reports dirty.
            isDirty |= dwtCompItem[cmp].updateComparatorFromForm().isDirty();
        }
        return isDirty;
    }

    protected Composite createLayout(Composite composite, String groupTitle) {
        return createLayout(composite, groupTitle, noColumns);
    }

    protected Composite createLayout(Composite composite, String groupTitle, int numColumns) {
        // Calls the superclass create, not this class's override, to set up the section;
        // getSection on the next line depends on it having run.
        super.create(composite, groupTitle);
        // layout similar to sections for the DWT comparators
        Section sctnWatchpointComparators = getSection();

        Composite innerComposite = toolkit.createComposite(sctnWatchpointComparators, SWT.NONE);
        toolkit.paintBordersFor(innerComposite);
        sctnWatchpointComparators.setClient(innerComposite);
        innerComposite.setLayout(new GridLayout(numColumns, false));
        this.numColumns = numColumns;
        return innerComposite;
    }

    protected void createTitles(Composite composite) {
        // headings
        toolkit.createLabel(composite, CommonConstants.EMPTY_STRING, SWT.NONE);
        toolkit.createLabel(composite, CommonConstants.COMPARATOR_ID, SWT.NONE);
        toolkit.createLabel(composite, CommonConstants.COMPARATOR, SWT.NONE);
        toolkit.createLabel(composite, CommonConstants.COMPARATOR_MATCH_VALUE, SWT.NONE);
        toolkit.createLabel(composite, CommonConstants.COMPARATOR_MASK_SIZE, SWT.NONE);
    }

    public void updateFromForm() {
        for (int cmp = 0; cmp < dwtCompItem.length; cmp++) {
            // Item i is stored at zero-based comparator slot i, the same order in which create
            // requested the comparators.
            dwtCscWatch.setDwtComparator(cmp, dwtCompItem[cmp].updateComparatorFromForm());
        }
        // Recomputes the dirty flag from the items after the comparators have been written.
        refreshDirtyState();

    }

    /**
     * Allows overriding factory method in extending classes.
     * 
     * @param comparator
     * @param abstarctDwtFeatureCheck
     * @param statusLineCallBack
     * @param toolkit
     * @param etbService
     */
    protected AbstractComparatorItem comparatorItemFactory(AbstractDwtComparator comparator, AbstractDwtFeatureCheck abstarctDwtFeatureCheck,
            IStateCallBack statusLineCallBack, FormToolkit toolkit, ITraceService etbService) {
        return new ArmV7ComparatorItem(comparator, abstarctDwtFeatureCheck, statusLineCallBack, toolkit, etbService);
    }

}
