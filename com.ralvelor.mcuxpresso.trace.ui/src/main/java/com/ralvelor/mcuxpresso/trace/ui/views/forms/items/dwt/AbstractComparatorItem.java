package com.ralvelor.mcuxpresso.trace.ui.views.forms.items.dwt;

import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.trace.core.configure.dwt.AbstractDwtComparator;
import com.ralvelor.mcuxpresso.trace.core.configure.dwt.AbstractDwtCoreSightComponent;
import com.ralvelor.mcuxpresso.trace.core.configure.dwt.AbstractDwtFeatureCheck;
import com.ralvelor.mcuxpresso.trace.core.coresight.ICscResourceOwner;
import com.ralvelor.mcuxpresso.trace.core.coresight.UnownedCscResourceOwner;
import com.ralvelor.mcuxpresso.trace.core.services.ITraceService;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 * One row of widgets for a single DWT comparator: ID label, request/release button, function combo
 * and value text. Subclasses turn the widgets back into a comparator model.
 */
public abstract class AbstractComparatorItem {

    // PRE-DECLARED STRINGS
    /**
     * Format for 32-bit hex values
     */
    protected static final String HEX_FORMAT = "0x%08x";

    /**
     * String used on the button to release a DWT
     */
    private static final String RELEASE = "Release";
    /**
     * String used on the button to request a DWT
     */
    private static final String REQUEST = "Request";
    /**
     * Flag to indicate if we currently own the DWT
     */
    protected boolean amOwner = false;
    /**
     * The button to request/release this comparator
     */
    private Button ownershipButton;

    public interface IStateCallBack {
        void refreshDirtyState();
    }

    private IStateCallBack statusCallBack;

    /**
     * The Cortex-M comparator model to which this GUI will generate edit/interact with
     */
    protected AbstractDwtComparator comparator;

    /**
     * True if matching against data value is supported (this implies data address matching)
     */
    protected final boolean isDataEnabled;

    /**
     * The device description
     */
    protected final AbstractDwtFeatureCheck features;

    /**
     * The ID of this comparator (counting from 1)
     */
    protected final int id;

    /**
     * The array offset of this comparator
     */
    protected final int index;

    /**
     * The part of the ETB that really provides requesting and releasing of the DWT.
     */
    protected ICscResourceOwner etbService;

    /**
     * The DWT CoreSight component that owns the comparators
     */
    protected AbstractDwtCoreSightComponent dwtCsc;

    // Widgets to hold on to
    protected Text valueText;
    protected Combo typeCombo;
    protected Combo dataSizeCombo;

    /**
     * Access to the forms toolkit
     */
    protected final FormToolkit toolkit;

    /**
     * The data sizes presented in the GUI.
     */
    protected final String[] dataSizes = new String[] { "Byte", "Halfword", "Word" };

    /**
     * Update dwt display when any of the address text fields change
     */
    protected ModifyListener addressTextModifyListener = new ModifyListener() {
        // Ranges are redrawn before validation, and the dirty state is refreshed last, after both
        // have seen the new text.
        @Override
        public void modifyText(final ModifyEvent e) {
            refreshRangeLabels();
            doValidation();
            statusCallBack.refreshDirtyState();
        }
    };

    protected ModifyListener dirtyModListener = new ModifyListener() {
        @Override
        public void modifyText(final ModifyEvent e) {
            statusCallBack.refreshDirtyState();
        }
    };

    protected SelectionListener dirtySelListener = new SelectionListener() {
        @Override
        public void widgetSelected(final SelectionEvent e) {
            statusCallBack.refreshDirtyState();
        }

        @Override
        public void widgetDefaultSelected(final SelectionEvent e) {
            statusCallBack.refreshDirtyState();
        }
    };

    /**
     * Construct and initialise all factory items of an individual DWT Comparator from an instance of its model.
     * 
     * @param toolkit
     * @param comparator
     */
    public AbstractComparatorItem(final AbstractDwtComparator comparator, final AbstractDwtFeatureCheck features,
            IStateCallBack statusCallBack, FormToolkit toolkit, ITraceService etbService) {
        this.toolkit = toolkit;
        this.comparator = comparator;
        this.id = comparator.getID();
        // IDs count from 1, so ID 1 maps to array offset 0.
        this.index = id - 1;
        this.isDataEnabled = features.isDataComparisonSupported(id);
        this.features = features;
        this.statusCallBack = statusCallBack;
        this.etbService = etbService;
        // Ownership is always read and changed on the ROM table's DWT component, whichever
        // component supplied the comparator.
        this.dwtCsc = etbService.getTraceProjectDetails().getFeatures().romTableFactory.getDwtCSC();
    }

    /**
     * Creates the widgets and then refreshes the ownership state.
     */
    public void createAndUpdateOwnership(Composite composite) {
        // Widgets must exist first, because updateOwnershipStatus sets the button text and enables
        // the combo and text.
        create(composite);
        updateOwnershipStatus();
    }

    /**
     * Typically this will be invoked and then updateOwnetship called
     * 
     * @param composite
     */
    protected void create(Composite composite) {
        createMain(composite);
    }

    protected void createMain(Composite composite) {
        this.createIdLabel(composite);
        this.createDwtOptions(composite);
        this.refreshRangeLabels();
    }

    protected boolean isAmOwner() {
        return amOwner;
    }

    protected void createRequestButton(Composite composite) {
        ownershipButton = toolkit.createButton(composite, REQUEST, SWT.PUSH);
        ownershipButton.addSelectionListener(new SelectionListener() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                // Re-reads the owner before acting, since another component may have claimed or
                // released the comparator since the last refresh.
                updateOwnershipStatus();
                if (amOwner) {
                    dwtCsc.releaseDwtOwnership(etbService, comparator.getIndex());
                } else {
                    // On failure the comparator's usage text is shown, with "unowned" shown as
                    // "Watchpoints".
                    if (!dwtCsc.requestDwtOwnership(etbService, comparator.getIndex(), "Instruction Trace")) {
                        Reporter.showMessageBox("Instruction Trace",
                                "Failed to obtain comparator because it is in use by " +
                                        comparator.getUsageDescription().replaceAll("unowned", "Watchpoints"),
                                3);
                    }
                }
                // Refreshes again so the button label and widget enablement reflect the outcome of
                // the request or release.
                updateOwnershipStatus();
            }

            @Override
            public void widgetDefaultSelected(SelectionEvent e) {
            }
        });
    }

    /**
     * This is where index and request button and button state is configured.
     * 
     * @param composite
     */
    protected void createIdLabel(Composite composite) {
        Label label = new Label(composite, SWT.NONE);
        label.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));

        // display comparator index (i.e. we count from 1 rather than 0)
        toolkit.adapt(label, true, true);
        label.setText(Integer.toString(comparator.getID()));

        // button needs to know if it is a request or release button
        createRequestButton(composite);
    }

    /**
     * Create the controls to allow configuration of a specific DWT comparator
     * 
     * @param composite the parent composite
     */
    protected void createDwtOptions(Composite composite) {

        // create a dropdown to show the supported comparator options
        typeCombo = new Combo(composite, SWT.READ_ONLY);
        typeCombo.setLayoutData(new GridData(GridData.FILL, SWT.CENTER, true, false, 1, 1));

        typeCombo.setItems(features.getFunctionNames(index));
        // Selects the entry whose function matches the model's current function, from this
        // comparator's own function list.
        typeCombo.select(comparator.getFunction().matchInList(features.getFunctions(index)));
        toolkit.adapt(typeCombo);
        toolkit.paintBordersFor(typeCombo);
        // Added after the initial select so the initial selection does not fire this listener. A
        // type change re-applies enablement and refreshes dirty state.
        typeCombo.addModifyListener(new ModifyListener() {
            @Override
            public void modifyText(final ModifyEvent e) {
                dwtBlockEnableWidgets();
                statusCallBack.refreshDirtyState();
            }
        });

        valueText = new Text(composite, SWT.BORDER);
        valueText.setLayoutData(new GridData(GridData.FILL, SWT.CENTER, true, false, 1, 1));
        // Text is set before the listener is attached, so filling in the initial value runs no
        // validation or dirty refresh.
        valueText.setText(String.format(HEX_FORMAT, comparator.getCompValue()));
        valueText.addModifyListener(addressTextModifyListener);
        toolkit.adapt(valueText, true, true);
    }

    protected void dwtBlockEnableWidgets() {

        if (!amOwner) {
            typeCombo.setEnabled(false);
            valueText.setEnabled(false);
        } else {
            typeCombo.setEnabled(true);
            valueText.setEnabled(true);
        }
    }

    protected void updateOwnershipStatus() {

        // Reads ownership from the DWT component's comparator at this index, not from the
        // comparator passed to the constructor.
        AbstractDwtComparator officalComp = dwtCsc.getComparatorZeroIndexed(index);

        // Three outcomes: unowned, so it can be requested; held by any ITraceService, so it can be
        // released; held by something else, so it can be requested and the tooltip names the user.
        if (officalComp.getOwner() instanceof UnownedCscResourceOwner) {
            amOwner = false;
            ownershipButton.setText(REQUEST);
            ownershipButton.setToolTipText("Comparator currently unused.");
        } else if (officalComp.getOwner() instanceof ITraceService) {
            // any trace service owner is taken to be this GUI
            amOwner = true;
            ownershipButton.setText(RELEASE);
            ownershipButton.setToolTipText("Release comparator to be used by other component (eg SWO).");
        } else {
            amOwner = false;
            ownershipButton.setText(REQUEST);
            ownershipButton.setToolTipText("Comparator currently in use: " + officalComp.getUsageDescription() + ".");
        }

        // and enable/disable widgets as approprite
        dwtBlockEnableWidgets();
    }

    /**
     * For use by AbstractComparatorItemWithRanges
     */
    protected void refreshRangeLabels() {
    }

    /**
     * For use by AbstractComparatorItemWithRanges
     */
    protected void doValidation() {
    }

    /**
     * Long.decode accepts decimal, 0x, 0X or # hex, and leading-zero octal. Returns null for text
     * it cannot parse or for values outside 0..0xffffffff. Example: "-0x1" gives null.
     */
    protected Integer getNumber(String text) {
        try {
            final Long result = Long.decode(text);
            if (result < 0 || result > 0xffffffffL) {
                return null;
            }
            // Keeps the low 32 bits. Values above 0x7fffffff come back negative, for example
            // "0xffffffff" gives -1.
            return (int) (result & 0xffffffffL);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * Update the comparator with the values specified in this comparator item and return it
     */
    public abstract AbstractDwtComparator updateComparatorFromForm();

}
