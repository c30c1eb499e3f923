/*
 * A JFace dialog that asks for the target's core clock and, when the project's chip and core
 * declare a separate trace clock, also the SWO clock, both in hertz. The constructor sets
 * diffTraceClock from the target table, and that flag decides which widgets createDialogArea
 * builds and which messages are shown. Callers preset values with the setters before open. create
 * writes them into the text fields, and each edit reruns validate, which parses the fields,
 * refreshes the SI labels and turns the OK button on or off. On OK, saveInput copies the fields
 * into longs, so the getters are meant to be read after open returns.
 */
package com.ralvelor.mcuxpresso.swo.ui.views.common;

import com.crt.config.database.TargetConfig;
import com.crt.config.database.TargetConfigDatabase;
import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.core.debug.launch.NXPLaunchConfigUtils;
import com.ralvelor.mcuxpresso.romtable.model.coresight.ComponentsUtils;
import com.ralvelor.mcuxpresso.romtable.model.coresight.Targets;
import com.ralvelor.mcuxpresso.swo.core.model.ISwoTraceModel;
import com.ralvelor.mcuxpresso.swo.core.util.SiFormatter;
import com.ralvelor.mcuxpresso.swo.ui.Activator;
import com.ralvelor.mcuxpresso.swo.ui.utils.FindClockRate;
import com.ralvelor.mcuxpresso.trace.core.services.ITraceService;

import java.util.List;

import org.eclipse.cdt.debug.core.CDebugUtils;
import org.eclipse.cdt.debug.core.ICDTLaunchConfigurationConstants;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.debug.core.ILaunch;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public class ClockSpeedDialog extends TitleAreaDialog
{

    /**
     * Id passed to createButton for the Detect button and matched again in buttonPressed.
     */
    private static final int DETECT_BUTTON_ID = 1024;

    /**
     * -1 means no value; setSWOClockTextFromLong and saveInput use it that way.
     */
    private long swoClockSpeed = -1;

    /**
     * Created only when diffTraceClock is set, and null otherwise, so every use sits behind that
     * flag.
     */
    private Text swoClockSpeedText;

    /**
     * -1 means no value. detectPressed also compares this field with FindClockRate.NO_CLOCK_FOUND.
     */
    private long coreClockSpeed = -1;

    private Text coreClockSpeedText;

    /**
     * Stays null without a separate trace clock, which updateSWOLabel checks before writing.
     */
    private Label swoClockSiLabel;

    private Label coreClockSiLabel;

    /**
     * Gives the launch that initDiffTraceClock inspects, and is the service FindClockRate reads
     * the clock through.
     */
    private final ITraceService etbService;

    /**
     * Supplies the IDE-configuration checkbox, receives its selection, and provides the trace
     * service used by doAnalytics.
     */
    private ISwoTraceModel swvModel;

    private Label warningIconCM7;

    private Label warningMessageCM7;

    /**
     * Comes from the model, and saveInput checks it for null before reading it.
     */
    private Button swoConfiguredByIDEButton;

    /**
     * Set once in the constructor, before any widget exists, and read by create, createDialogArea,
     * saveInput and validate.
     */
    private boolean diffTraceClock;

    protected List<Targets.Target> targetClocks;

    public ClockSpeedDialog(Shell parentShell, ITraceService etbService, ISwoTraceModel swvModel)
    {
        super(parentShell);
        this.etbService = etbService;
        this.swvModel = swvModel;
        // Must run here, because create and createDialogArea read diffTraceClock while they build
        // the dialog.
        initDiffTraceClock();
    }

    /// ------------------------------------------------------------------
    private void initDiffTraceClock()
    {
        // Assigned before the try, so the list is set even when the project lookup below throws.
        targetClocks = ComponentsUtils.getTargets().getTarget();
        try
        {
            ILaunch fLaunch = etbService.getLaunch();
            // Any failure in this chain lands in the catch below, where it is logged and the flag
            // stays false.
            IProject project = CDebugUtils.getCProject(fLaunch.getLaunchConfiguration()).getProject();
            TargetConfig tc = TargetConfigDatabase.getDefault().findTargetConfig(project.getName());

            String chip = tc.getVendorPackage().getChip();
            String core = tc.getCore();

            // With no core or no chip nothing can match, so the dialog falls back to a single
            // core-clock field.
            if (core == null)
            {
                return;
            }

            if (chip == null)
            {
                return;
            }

            targetClocks.forEach((target) -> {
                // The target id is used as a regular expression and must match the whole
                // lowercased chip name, so any regex characters in an id take effect.
                if (chip.toLowerCase().matches(target.getId().toLowerCase()))
                {
                    target.getCore().forEach((xml_coreID) -> {
                        if (core.toLowerCase().matches(xml_coreID.getId().toLowerCase()))
                        {
                            if (xml_coreID.getTraceClock() != null)
                            {
                                diffTraceClock = true;
                                // This return only ends the current lambda call, so forEach keeps
                                // going, but once the flag is true nothing sets it back.
                                return;
                            }
                        }
                    });
                }
            });
        }
        catch (Exception e)
        {
            Reporter.log(e);
        }
    }

    /// ------------------------------------------------------------------
    @Override
    public void create()
    {
        // The shell, the fields and the buttons must exist first. Setting field text fires
        // validate, and validate enables or disables the OK button.
        super.create();
        getShell().setText(Messages.SWOClockSpeedDialog_1);

        setTitle(Messages.SWOClockSpeedDialog_4);
        if (diffTraceClock)
        {
            // The SWO field is filled first, so the validate run fired by the core field below
            // sees both values.
            setSWOClockTextFromLong();
            this.setMessage(Messages.SWOClockSpeedDialog_8);
        }
        else
        {
            this.setMessage(Messages.SWOClockSpeedDialog_7);
        }

        setClockTextFromLong();

    }

    /// ------------------------------------------------------------------
    @Override
    protected Control createDialogArea(Composite parent)
    {
        Composite area = (Composite) super.createDialogArea(parent);

        Composite container = new Composite(area, SWT.NONE);
        // Two columns, each row being a label and its field. The warning row comes first, then the
        // core-clock rows, then the SWO rows if there are any.
        GridLayout layout = new GridLayout(2, false);
        container.setLayout(layout);
        container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
        // The warning row is added even without a trace clock. In that case its icon has no image
        // and its text is hidden.
        addWarningMessage(container);
        coreClockSpeedInputBox(container);

        if (diffTraceClock)
        {
            swoClockSpeedInputBox(container);
        }
        Composite checkboxContainer = new Composite(area, SWT.NONE);
        checkboxContainer.setLayout(new GridLayout(1, false));
        checkboxContainer.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
        // The checkbox sits in its own one-column area below the clock fields.
        swoConfiguredByIDEButton = swvModel.getSWOConfigCheckBox(checkboxContainer);
        // An empty label that acts as a spacer under the checkbox.
        new Label(checkboxContainer, SWT.NONE);

        return area;
    }

    /// ------------------------------------------------------------------
    private void coreClockSpeedInputBox(Composite container)
    {

        Label lbtFirstName = new Label(container, SWT.NONE);
        lbtFirstName.setText(Messages.SWOClockSpeedDialog_2);

        GridData dataFirstName = new GridData();
        dataFirstName.grabExcessHorizontalSpace = true;
        dataFirstName.horizontalAlignment = GridData.FILL;

        coreClockSpeedText = new Text(container, SWT.BORDER);
        coreClockSpeedText.setLayoutData(dataFirstName);
        coreClockSpeedText.addModifyListener(new ModifyListener()
        {

            @Override
            public void modifyText(ModifyEvent e)
            {
                validate();
            }
        });

        // Empty cell in the first column, so the SI label lines up under the text field.
        new Label(container, SWT.NONE);

        GridData dataSi = new GridData();
        dataSi.grabExcessHorizontalSpace = true;
        dataSi.horizontalAlignment = GridData.FILL;

        // Shows the parsed value with an SI unit. updateCoreClockLabel fills it.
        coreClockSiLabel = new Label(container, SWT.SINGLE);

    }

    /// ------------------------------------------------------------------
    private void swoClockSpeedInputBox(Composite container)
    {
        Label lbtFirstName = new Label(container, SWT.NONE);
        lbtFirstName.setText(Messages.SWOClockSpeedDialog_3);

        GridData dataFirstName = new GridData();
        dataFirstName.grabExcessHorizontalSpace = true;
        dataFirstName.horizontalAlignment = GridData.FILL;

        swoClockSpeedText = new Text(container, SWT.BORDER);
        swoClockSpeedText.setLayoutData(dataFirstName);
        swoClockSpeedText.addModifyListener(new ModifyListener()
        {

            @Override
            public void modifyText(ModifyEvent e)
            {
                validate();
            }
        });

        // Empty first-column cell, so the SWO SI label sits under its field.
        new Label(container, SWT.NONE);

        GridData dataSi = new GridData();
        dataSi.grabExcessHorizontalSpace = true;
        dataSi.horizontalAlignment = GridData.FILL;

        swoClockSiLabel = new Label(container, SWT.SINGLE);
    }

    /// ------------------------------------------------------------------
    private void addWarningMessage(Composite container)
    {
        warningIconCM7 = new Label(container, SWT.NONE);
        GridData warning = new GridData(SWT.END, SWT.BEGINNING, false, false);
        warningIconCM7.setLayoutData(warning);

        warningMessageCM7 = new Label(container, SWT.SINGLE);
        if (diffTraceClock)
        {
            warningIconCM7.setImage(Activator.getDefault().getImage("com.ralvelor.mcuxpresso.swo.uiimage.warning"));
            warningMessageCM7.setText(Messages.SWOClockSpeedDialog_9);
            warningMessageCM7.setVisible(true);
        }
        else
        {
            warningMessageCM7.setVisible(false);
        }
    }

    /// ------------------------------------------------------------------
    private void setClockTextFromLong()
    {
        // For -1 the field shows the SWOClockSpeedDialog_5 message instead of a number. Either way
        // setText fires validate.
        if (coreClockSpeed == -1)
        {
            coreClockSpeedText.setText(Messages.SWOClockSpeedDialog_5);
        }
        else
        {
            coreClockSpeedText.setText(Long.toString(coreClockSpeed));
        }
    }

    private void setSWOClockTextFromLong()
    {
        if (swoClockSpeed == -1)
        {
            swoClockSpeedText.setText(Messages.SWOClockSpeedDialog_5);
        }
        else
        {
            swoClockSpeedText.setText(Long.toString(swoClockSpeed));
        }
    }

    /// ------------------------------------------------------------------
    @Override
    protected boolean isResizable()
    {
        return true;
    }

    /// ------------------------------------------------------------------
    // save content of the Text fields because they get disposed
    // as soon as the Dialog closes
    private void saveInput()
    {

        // Without a separate trace clock, the SWO value is parsed from the core field, so both
        // results are equal. Text that Long.decode rejects, such as "48 MHz", gives -1.
        try
        {
            if (diffTraceClock)
            {
                swoClockSpeed = Long.decode(swoClockSpeedText.getText());
            }
            else
            {
                swoClockSpeed = Long.decode(coreClockSpeedText.getText());
            }
        }
        catch (NumberFormatException ex)
        {
            swoClockSpeed = -1;
        }

        try
        {
            coreClockSpeed = Long.decode(coreClockSpeedText.getText());
        }
        catch (NumberFormatException ex)
        {
            coreClockSpeed = -1;
        }

        // The checkbox state is copied into the model here, while the widget still exists.
        if (swoConfiguredByIDEButton != null)
            swvModel.setSwoIDEConfig(swoConfiguredByIDEButton.getSelection());

    }

    /// ------------------------------------------------------------------
    @Override
    protected void okPressed()
    {
        // Must come before super.okPressed, which closes the dialog and disposes the fields.
        saveInput();
        super.okPressed();
    }

    /// ------------------------------------------------------------------
    public long getSWOClockSpeed()
    {
        return swoClockSpeed;
    }

    /// ------------------------------------------------------------------
    public long getCoreClockSpeed()
    {
        return coreClockSpeed;
    }

    /// ------------------------------------------------------------------
    public void setSWOClockSpeed(long clockSpeed)
    {
        swoClockSpeed = clockSpeed;
    }

    /// ------------------------------------------------------------------
    public void setCoreClockSpeed(long clockSpeed)
    {
        coreClockSpeed = clockSpeed;
    }

    /// ------------------------------------------------------------------
    // overrides the default-Buttons
    @Override
    protected void createButtonsForButtonBar(Composite parent)
    {
        // Adds Detect before the standard buttons; false keeps it from being the default button.
        createButton(parent, DETECT_BUTTON_ID, "Detect", false); //$NON-NLS-1$

        super.createButtonsForButtonBar(parent);
    }

    /// ------------------------------------------------------------------
    // depending on the pressed Button, do an action
    @Override
    protected void buttonPressed(int buttonId)
    {
        // For OK, the base class runs okPressed and closes the dialog, so doAnalytics afterwards
        // reads only the model. Detect is not a standard id, so the base call does nothing for it.
        super.buttonPressed(buttonId);
        if (buttonId == DETECT_BUTTON_ID)
        {
            detectPressed();
        }
        else if (buttonId == 0) // OK value
        {
            doAnalytics();
        }
    }

    private void doAnalytics()
    {
        // Uses the model's trace service, not etbService, and skips the report when the service or
        // its launch is null.
        ITraceService traceService = swvModel.getTraceService();
        try
        {
            if (traceService != null && traceService.getLaunch() != null)
            {
                ILaunchConfiguration launchConfig = traceService.getLaunch().getLaunchConfiguration();
                // A missing project-name attribute becomes an empty name for the lookup.
                TargetConfig tc = TargetConfigDatabase.getDefault()
                        .findTargetConfig(launchConfig.getAttribute(ICDTLaunchConfigurationConstants.ATTR_PROJECT_NAME, "")); //$NON-NLS-1$
                // Reports the IDE-configuration choice that saveInput stored in the model.
                NXPLaunchConfigUtils.doAnalytics("action.swo.configured", swvModel.getSwoIDEConfig(), tc, //$NON-NLS-1$
                        launchConfig, traceService.getLaunch());
            }
        }
        catch (CoreException e)
        {
            Reporter.log(e);
        }
    }

    /// ------------------------------------------------------------------
    // the Detect Button will detect the Clock-Speed and write
    // the result into the core Text
    private void detectPressed()
    {
        // The new value overwrites coreClockSpeed. Putting it into the field fires validate, which
        // parses it again.
        readTargetCoreClock();
        if (coreClockSpeed == FindClockRate.NO_CLOCK_FOUND)
        {
            coreClockSpeedText.setText(Messages.SWOClockSpeedDialog_6);
        }
        else
        {
            coreClockSpeedText.setText(Long.toString(coreClockSpeed));
        }
    }

    /// ------------------------------------------------------------------
    public void readTargetCoreClock()
    {
        FindClockRate findClockRate = new FindClockRate();
        // Makes a fresh FindClockRate for each query and stores its result as is.
        coreClockSpeed = findClockRate.getClockFromTarget(this.etbService);
    }

    /// ------------------------------------------------------------------
    // checks all inputs and outputs in Red Text if
    // the input contains errors
    private void validate()
    {
        // Failures are collected in shouldReturn instead of returning at once, so both SI labels
        // get updated. Long.decode also accepts hex and leading-zero octal: "0x2DC6C00" gives
        // 48000000. The parsed values are written straight into the long fields.
        boolean shouldReturn = false;

        try
        {
            if (diffTraceClock)
            {
                swoClockSpeed = Long.decode(swoClockSpeedText.getText());
            }
            else
            {
                swoClockSpeed = Long.decode(coreClockSpeedText.getText());
            }
        }
        catch (NumberFormatException ex)
        {
            setErrorMessage(
                    Messages.SWOClockSpeedDialog_10);
            setOkEnablement(false);
            updateSWOLabel();
            shouldReturn = true;
        }
        if (diffTraceClock)
        {
            // Only the separate SWO value is range-checked here. Without a trace clock it is the
            // core value, which is checked further down.
            if (swoClockSpeed <= 0)
            {
                setErrorMessage(
                        Messages.SWOClockSpeedDialog_10);
                setOkEnablement(false);
                updateSWOLabel();
                shouldReturn = true;
            }
            else
            {
                updateSWOLabel();
            }
        }

        try
        {
            coreClockSpeed = Long.decode(coreClockSpeedText.getText());
        }
        catch (NumberFormatException ex)
        {
            setErrorMessage(
                    Messages.SWOClockSpeedDialog_10);
            setOkEnablement(false);
            updateCoreClockLabel();
            shouldReturn = true;
        }

        // Text that parses but is zero or negative, such as "-5", is rejected here.
        if (coreClockSpeed <= 0)
        {
            setErrorMessage(
                    Messages.SWOClockSpeedDialog_10);
            setOkEnablement(false);
            updateCoreClockLabel();
            shouldReturn = true;
        }
        else
        {
            updateCoreClockLabel();
        }

        if (shouldReturn)
        {
            return;
        }
        // Reached only when every check passed. It clears the error and restores the normal
        // message.
        setErrorMessage(null);

        if (diffTraceClock)
        {
            this.setMessage(Messages.SWOClockSpeedDialog_8);
            updateSWOLabel();
        }
        else
            this.setMessage(Messages.SWOClockSpeedDialog_7);
        setOkEnablement(true);
        updateCoreClockLabel();
    }

    /// ------------------------------------------------------------------
    private void updateCoreClockLabel()
    {
        String clockLabel;

        // Zero, negative or unparsed values show "? Hz". Otherwise SiFormatter scales the number
        // with the Hz unit.
        if (coreClockSpeed <= 0)
            clockLabel = "? Hz"; //$NON-NLS-1$
        else
            clockLabel = SiFormatter.numberToSiScale(coreClockSpeed, "Hz"); //$NON-NLS-1$

        coreClockSiLabel.setText(clockLabel);
        // pack resizes the label to fit the new text.
        coreClockSiLabel.pack();
    }

    /**
     * Same rule as updateCoreClockLabel, applied to the SWO value.
     */
    private void updateSWOLabel()
    {
        // the SWO label only exists when a separate trace clock is used
        if (swoClockSiLabel == null)
            return;

        String clockLabel;

        if (swoClockSpeed <= 0)
            clockLabel = "? Hz"; //$NON-NLS-1$
        else
            clockLabel = SiFormatter.numberToSiScale(swoClockSpeed, "Hz"); //$NON-NLS-1$

        swoClockSiLabel.setText(clockLabel);
        swoClockSiLabel.pack();
    }

    /// ------------------------------------------------------------------
    private void setOkEnablement(boolean enable)
    {
        // Id 0 is the OK button. It exists only after the button bar is built, which is why create
        // sets field text only after super.create.
        Button okButton = getButton(0);
        okButton.setEnabled(enable);
    }

}
