/*
 * Toolbar action that saves the whole text of a console to a file the user picks. run asks for a
 * path, then, under a busy cursor, confirms before overwriting an existing file and writes the
 * text as UTF-8; an I/O failure is reported in an error dialog. The icon and message texts come
 * from the CDT GDB UI bundle.
 */
package com.ralvelor.mcuxpresso.core.debug.ui;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Optional;

import org.eclipse.cdt.dsf.gdb.internal.ui.console.ConsoleMessages;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.ResourceLocator;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.BusyIndicator;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.ui.console.TextConsole;

public class LocalConsoleSaveAction extends Action {
    private TextConsole textConsole;

    public LocalConsoleSaveAction(TextConsole textConsole) {
        setToolTipText(ConsoleMessages.ConsoleMessages_save_action_tooltip);
        // If the bundle or icon cannot be found, the Optional is empty and get throws
        // NoSuchElementException, so construction fails.
        Optional<ImageDescriptor> imageDescriptor= ResourceLocator.imageDescriptorFromBundle(
                "org.eclipse.cdt.dsf.gdb.ui", "icons/full/obj16/save_console.gif"); //$NON-NLS-1$ //$NON-NLS-2$
        setImageDescriptor(imageDescriptor.get());

        this.textConsole = textConsole;
    }

    @Override
    public void run() {
        // Display.getCurrent is non-null only on the UI thread, so run must be called there.
        FileDialog fileDialog = new FileDialog(Display.getCurrent().getActiveShell(), SWT.SAVE);
        final String filePath = fileDialog.open();

        // null will be returned if the dialog was closed without entering any filename
        if (filePath == null)
            return;

        Runnable saveJob = new Runnable() {
            @Override
            public void run() {
                try {
                    // Starts true so a new file is written without a question.
                    boolean dialogResult = true;

                    File currentFile = new File(filePath);
                    // Declining the overwrite leaves the file as it was and shows nothing further.
                    if (currentFile.exists()) {
                        dialogResult = MessageDialog.openQuestion(
                                Display.getCurrent().getActiveShell(),
                                ConsoleMessages.ConsoleMessages_save_confirm_overwrite_title,
                                ConsoleMessages.ConsoleMessages_save_confirm_overwrite_desc);
                    }

                    if (dialogResult == true) {
                        // FileWriter replaces any existing contents rather than appending.
                        BufferedWriter bufferWriter = new BufferedWriter(
                                new FileWriter(filePath, StandardCharsets.UTF_8));
                        bufferWriter.write(textConsole.getDocument().get());
                        bufferWriter.close();
                    }
                } catch (IOException e) {
                    MessageDialog.openError(Display.getCurrent().getActiveShell(),
                            ConsoleMessages.ConsoleMessages_save_info_io_error_title,
                            ConsoleMessages.ConsoleMessages_save_info_io_error_desc);
                }
            }
        };

        // showWhile runs the job synchronously on this thread with a busy cursor, so the dialogs
        // inside it still run on the UI thread, where Display.getCurrent is valid.
        BusyIndicator.showWhile(Display.getCurrent(), saveJob);
    }
}
