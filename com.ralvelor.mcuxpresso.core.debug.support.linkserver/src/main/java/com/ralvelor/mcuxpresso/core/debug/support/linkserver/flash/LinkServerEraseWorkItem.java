/*
 * Defines the erase step of a LinkServer flash operation. The constructor registers an
 * erase-algorithm choice (mass erase, sector erase or blank check) in the inherited options list.
 * createContent renders that choice, plus any advanced options when they are enabled.
 * buildSpecifcCommand reads the chosen algorithm back through getValue, which also consults the
 * handler's override. It then builds the stub command line, adding emulator index, vendor, chip,
 * connect script, vector catch, reset handling and boot ROM stall flags only when each one has a
 * value.
 */
package com.ralvelor.mcuxpresso.core.debug.support.linkserver.flash;

import com.crt.utils.general.Utils;
import com.ralvelor.mcuxpresso.core.debug.flash.AbstractFlashWorkItem;
import com.ralvelor.mcuxpresso.core.debug.launch.AbstractNXPLaunchConfigHandler;
import com.ralvelor.mcuxpresso.core.debug.ui.properties.AbstractUIProperty;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.forms.widgets.TableWrapData;
import org.eclipse.ui.forms.widgets.TableWrapLayout;

public class LinkServerEraseWorkItem extends LinkServerFlashWorkItem {

    private static final String title = Messages.LinkServerEraseWorkItem_0;

    private AbstractUIProperty<String> actions;
    protected static final String ID_ERASE_ALGORITHM           = "com.ralvelor.mcuxpresso.flash.erase.algorithm"; //$NON-NLS-1$
    protected static final String ID_ERASE_ALGORITHM_MASSERASE = Messages.LinkServerEraseWorkItem_2;
    protected static final String ID_ERASE_ALGORITHM_SECTOR    = Messages.LinkServerEraseWorkItem_3;
    protected static final String ID_ERASE_ALGORITHM_CHECK     = Messages.LinkServerEraseWorkItem_4;

    public LinkServerEraseWorkItem(AbstractNXPLaunchConfigHandler handler) {
        super(Messages.LinkServerEraseWorkItem_5, handler);

        ArrayList<String> enums = new ArrayList<String>();
        enums.add(ID_ERASE_ALGORITHM_MASSERASE);
        enums.add(ID_ERASE_ALGORITHM_SECTOR);
        enums.add(ID_ERASE_ALGORITHM_CHECK);
        // Mass erase is passed as the default value, so the property has a selection before the
        // user picks one.
        actions = AbstractUIProperty.createEnum(handler,
                ID_ERASE_ALGORITHM,
                "",
                ID_ERASE_ALGORITHM_MASSERASE,
                "",
                enums, 16,
                1);
        // Registering the property in options is what lets buildSpecifcCommand find it through
        // getValue, and what getOptions exposes.
        options.add(actions);
    }

    @Override
    public Control createContent(Composite parent) {
        Composite control = toolkit.createComposite(parent, SWT.NONE);
        TableWrapLayout eraseOuterLayout = new TableWrapLayout();
        control.setLayout(eraseOuterLayout);
        control.setLayoutData(new TableWrapData(TableWrapData.FILL_GRAB, TableWrapData.FILL_GRAB));
        // algorithm section
        Composite section = AbstractUIProperty.createSection(control,
                Messages.LinkServerEraseWorkItem_8,
                Messages.LinkServerEraseWorkItem_9,
                1,
                toolkit,
                1);
        actions.create(section);

        // advanced options section
        if (handler.isAdvancedOptions() && advOptions != null && !advOptions.isEmpty()) {
            section = AbstractUIProperty.createSection(control,
                    Messages.LinkServerProgramWorkItem_22,
                    Messages.LinkServerProgramWorkItem_23, 2, toolkit,
                    1);
            for (AbstractUIProperty widget : advOptions) {
                widget.create(section);
            }
        }

        return control;
    }

    @Override
    public String getTooltip() {
        return Messages.LinkServerEraseWorkItem_10;
    }

    @Override
    public boolean isComplete() {
        // Always reports complete, because the erase choice starts with a default and the item has
        // nothing else that must be filled in.
        return true;
    }

    public List<? extends AbstractUIProperty> getOptions() {
        return options;
    }

    @Override
    protected String getTitle() {
        return title;
    }

    @Override
    protected String buildSpecifcCommand(AbstractFlashWorkItem.FlashInfo flashInfo) {
        StringBuilder sb = new StringBuilder(getTargetDiscovery().getEmulatorStubName());
        sb.append(" "); //$NON-NLS-1$
        // getValue is queried once per enum choice, and its result is cast to Boolean and unboxed.
        // Together, the two flags decide which erase flag is emitted.
        final boolean checkBlankAll = (Boolean)getValue(ID_ERASE_ALGORITHM,
                ID_ERASE_ALGORITHM_CHECK,
                options,
                handler.getOverride());
        final boolean eraseAll = (Boolean)getValue(ID_ERASE_ALGORITHM,
                ID_ERASE_ALGORITHM_SECTOR,
                options,
                handler.getOverride());
        // flash options either
        if (checkBlankAll) {
            sb.append(" "); //$NON-NLS-1$
            sb.append("--flash-check"); //$NON-NLS-1$
            sb.append(" "); //$NON-NLS-1$
            sb.append("--area flash"); //$NON-NLS-1$
        } else if (eraseAll) {
            sb.append("--flash-erase"); //$NON-NLS-1$
        } else {
            sb.append("--flash-mass"); //$NON-NLS-1$
        }
        sb.append(" "); //$NON-NLS-1$
        sb.append("-g"); //$NON-NLS-1$
        sb.append(" "); //$NON-NLS-1$
        sb.append("--debug"); //$NON-NLS-1$
        sb.append(" "); //$NON-NLS-1$
        sb.append("2"); //$NON-NLS-1$
        sb.append(" "); //$NON-NLS-1$
        int emuNum = getTargetDiscovery().getEmulatorIndex();
        // An index of zero or below adds no -e flag. Index 2 adds "-e2 ", with no space between
        // the flag and the number.
        if (emuNum > 0) {
            sb.append("-e"); //$NON-NLS-1$
            sb.append(emuNum);
            sb.append(" "); //$NON-NLS-1$
        }

        String vendor = flashInfo.targetConfig.getVendorPackage().getVendor();
        // Whitespace-only vendor and chip names are skipped, and non-empty ones are written
        // trimmed.
        if (vendor != null && vendor.trim().length() > 0) {
            sb.append("--vendor"); //$NON-NLS-1$
            sb.append(" "); //$NON-NLS-1$
            sb.append(vendor.trim());
            sb.append(" "); //$NON-NLS-1$
        }

        String pkg = flashInfo.targetConfig.getVendorPackage().getChip();
        if (pkg != null && pkg.trim().length() > 0) {
            sb.append("-p "); //$NON-NLS-1$
            sb.append(pkg.trim());
            sb.append(" "); //$NON-NLS-1$
        }
        String connectScript = getConnectScript(handler.getWorkingCopy(), flashInfo.targetConfig);
        if (connectScript != null && !connectScript.trim().isEmpty()) {
            sb.append("--ConnectScript");
            sb.append(" ");
            // Quoting is decided on the sanitized path, and the sanitized text is also what gets
            // written. When needed, it is wrapped in double quotes so the script path stays a
            // single argument.
            boolean needsQuoting = Utils.needsQuoting(Utils.sanitize(connectScript));
            if (needsQuoting) {
                sb.append("\"");
            }
            sb.append(Utils.sanitize(connectScript));
            if (needsQuoting) {
                sb.append("\"");
            }
            sb.append(" ");
        }
        // vector catch
        boolean vectorCatch = getVectorCatch(handler.getWorkingCopy(), flashInfo.targetConfig);
        if (vectorCatch) {
            sb.append("--vc"); //$NON-NLS-1$
            sb.append(" "); //$NON-NLS-1$
        }
        // reset handling
        String resetHandling = getFlashResetHandling(handler.getWorkingCopy(), flashInfo.targetConfig);
        // Only a reset-handling value other than the literal "Default" emits --flash-driver-reset,
        // followed by the trimmed value.
        if (!"Default".equals(resetHandling)) { //$NON-NLS-1$
            sb.append(" --flash-driver-reset"); //$NON-NLS-1$
            sb.append(" "); //$NON-NLS-1$
            sb.append(resetHandling.trim());
            sb.append(" "); //$NON-NLS-1$
        }
        // bootromstall
        String bootRomStallAddress = getBootRomStallAddress(handler.getWorkingCopy(), flashInfo.targetConfig);
        if (bootRomStallAddress != null && !bootRomStallAddress.isEmpty()) {
            sb.append("--bootromstall");
            sb.append(" ");
            sb.append(bootRomStallAddress.trim());
            sb.append(" ");
        }
        // Emulator-specific extra arguments go after all the flags built here.
        // postProcessCommandLine, called with false, then has the final say on the whole string
        // before it is returned.
        appendEmulatorAdditional(sb);
        String commandLine = sb.toString();
        commandLine = getTargetDiscovery().postProcessCommandLine(false, commandLine);

        return commandLine;
    }

}
