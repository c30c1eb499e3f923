/*
 * Builds a form section with a slider that splits the ETB RAM between trace kept before and after
 * the trigger, and writes that split back to the ETB CoreSight component. The scale's selection is
 * the number of words before the trigger, and the component's trigger counter is the rest (maximum
 * minus selection), the number of writes after the trigger. create must run first. It builds the
 * widgets, loads the current counter into the scale, records it as the clean value, and installs a
 * listener that updates the count labels, the explanatory text and the dirty flag on each move.
 * updateFromForm commits the selection and makes it the new clean value.
 */
package com.ralvelor.mcuxpresso.trace.ui.views.forms.items;

import com.ralvelor.mcuxpresso.trace.core.configure.etb.EtbCoreSightComponent;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Scale;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Section;

public class TriggerCounterFormItem extends AbstractFormItem {

    protected EtbCoreSightComponent etbCsc;
    protected Scale trigCountScale;
    protected SelectionListener trigCounterSelectionListener;
    /**
     * Scale selection (words before the trigger) as last loaded from or written to the component;
     * the item is dirty whenever the scale differs from it.
     */
    protected int cleanCount;

    public TriggerCounterFormItem(FormToolkit toolkit, EtbCoreSightComponent etbCsc) {
        super(toolkit);
        this.etbCsc = etbCsc;
    }

    @Override
    public void create(Composite composite, String groupTitle) {

        super.create(composite, groupTitle);
        Section section = getSection();
        Composite innerComposite = toolkit.createComposite(section,
                SWT.NONE);
        toolkit.paintBordersFor(innerComposite);
        section.setClient(innerComposite);
        // Three columns hold a row of headings, then a row with the before count, a spacer and the
        // after count; the scale and the info label each span all three.
        innerComposite.setLayout(new GridLayout(3, false));

        for (String headings : new String[] { "Words before trigger", "", "words after trigger" }) {
            Label heading = new Label(innerComposite, SWT.NONE);
            heading.setText(headings);
            heading.setLayoutData(new GridData(SWT.LEAD, SWT.CENTER, false, false));
        }

        // Initialise the scale
        int maxVal = etbCsc.getEtbFeatures().getRamDepth();

        // Labels for the scale - knows the text width to prevent jumping around
        Label before = new Label(innerComposite, SWT.NONE);
        // Get a graphics context to measure
        GC gc = new GC(before);
        // Measures the widest value the counters can show, the RAM depth plus two spaces, and both
        // counter labels are given that size.
        Point pt = gc.textExtent(Integer.toString(maxVal) + "  ");
        gc.dispose();

        before.setText("");
        before.setSize(pt);
        before.setToolTipText("The number of words stored in the ETB before the trigger");

        // margin at either end of the scale: 0.5% of the buffer, at least 5 words
        final String toolTip = "The number of writes to the ETB after the trigger condition occurs.\n\nEnter 0 to ignore trigger.\n\nmin: 0, max: " +
                etbCsc.getEtbFeatures().getRamDepth();
        // For example, a depth of 4096 gives 20.48, truncated to 20, while a depth of 512 gives
        // 2.56, so the floor of 5 applies.
        final int endBuffer = (int) (0.005 * (double) maxVal < 5 ? 5 : 0.005 * (double) maxVal);

        // create a blank label, so that control of position is not lost
        new Label(innerComposite, SWT.NONE);

        Label after = new Label(innerComposite, SWT.NONE);
        after.setText("");
        after.setSize(pt);
        after.setToolTipText("The number of writes to the ETB after the trigger condition occurs.");

        trigCountScale = new Scale(innerComposite, SWT.NONE);
        trigCountScale.setMaximum(maxVal);
        trigCountScale.setMinimum(0);
        // One page step is a twentieth of the buffer, for example 204 words for a depth of 4096.
        trigCountScale.setPageIncrement(maxVal / 20);
        trigCountScale.setSelection(0);
        GridData gd = new GridData(SWT.LEAD, SWT.CENTER, false, false, 3, 1);
        gd.widthHint = 200;
        trigCountScale.setLayoutData(gd);
        trigCountScale.setToolTipText(toolTip);

        Label info = new Label(innerComposite, SWT.NONE);
        info.setText("");
        String fullMessage =
                "The buffer will contain some trace before the trigger and the majority after the trigger.\n" + "It can be useful to include a small amount of trace data after the trigger condition.";

        // Get a graphics context to measure
        gc = new GC(info);
        // Sized from the long default text, and the listener reapplies this size when it sets
        // shorter messages; the height hint adds 4 pixels to the measured height.
        Point msgSize = gc.textExtent(fullMessage);
        gc.dispose();

        info.setSize(msgSize);
        gd = new GridData(SWT.LEAD, SWT.CENTER, true, false, 3, 1);
        gd.widthHint = msgSize.x;
        gd.heightHint = msgSize.y + 4;
        info.setLayoutData(gd);

        trigCounterSelectionListener = new SelectionListener() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                final int value = trigCountScale.getSelection();
                // Words after the trigger: with a depth of 4096 and 1000 before, this gives 3096
                // after, and a value equal to the depth gives 0, which the tooltip describes as
                // ignoring the trigger.
                final int trigCounter = maxVal - value;

                String message = "";
                // At the full depth there is no after-trigger trace, so no hint is added even
                // though the value lies within endBuffer of the top.
                if (value == maxVal) {
                    message = "";
                } else if (value < endBuffer) {
                    message = "\nIt can be useful to include some trace " + "\nbefore to help with synchronization.";
                } else if (value > maxVal - endBuffer) {
                    message = "\nIt can be useful to include a small amount " + "\nof trace data after the trigger condition.";
                }

                String description = null;
                // Integer thirds of the depth pick the description: with 4096, values below 1365
                // are mostly-after, below 2730 centred, below 4096 mostly-before, and 4096 itself
                // is the circular-buffer case.
                if (value < maxVal / 3) {
                    description = "The buffer will contain some trace before " + "\nthe trigger and the majority after the trigger.";
                } else if (value < 2 * maxVal / 3) {
                    description = "The trace will be centered on the trigger.";
                } else if (value < maxVal) {
                    description = "The buffer will mostly contain trace from " + "\nbefore the trigger and some after the trigger.";

                } else {
                    description = "The trigger will be ignored and the ETB " + "\nwill be treated as a circular buffer.";

                }

                // update the message
                String fullMessage = description + message;
                info.setText(fullMessage);
                info.setSize(msgSize);

                // show values of scales
                after.setText(Integer.toString(trigCounter));
                after.setSize(pt);
                before.setText(Integer.toString(value));
                before.setSize(pt);

                updateDirty();
            }

            @Override
            public void widgetDefaultSelected(SelectionEvent e) {
                // not interested
            }
        };
        trigCountScale.addSelectionListener(trigCounterSelectionListener);

        // initialise the selection and dirty states
        cleanCount = maxVal - etbCsc.getTriggerCounter();
        trigCountScale.setSelection(cleanCount);
        // Runs the listener once with no event, which it never reads, so the counters and message
        // show the loaded value; dirty starts false because the selection was just set to
        // cleanCount.
        trigCounterSelectionListener.widgetSelected(null);
    }

    public void updateFromForm() {
        // Converts back to the component's trigger counter as maximum minus selection, the inverse
        // of the conversion made in create.
        etbCsc.setTriggerCounter(trigCountScale.getMaximum() - trigCountScale.getSelection());
        cleanCount = trigCountScale.getSelection();
        updateDirty();
    }

    protected void updateDirty() {
        setDirty(cleanCount != trigCountScale.getSelection());
    }
}
