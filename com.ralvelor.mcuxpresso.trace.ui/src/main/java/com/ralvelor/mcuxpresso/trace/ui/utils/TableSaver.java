/*
 * Exports the rows of a table or tree viewer to a tab-separated file picked in a save dialog.
 * saveTableUsingDlg gets a name from askForName, wraps the viewer in a StructuredViewSaver and
 * reports the result on the status line. askForName pre-fills the dialog from the program of the
 * current debug launch, passes that base name through an optional modifier function and appends a
 * timestamp. If no launch is found, the suggested name is left blank.
 */
package com.ralvelor.mcuxpresso.trace.ui.utils;

import com.crt.utils.general.Reporter;
import com.crt.utils.general.Utils;
import com.crt.utils.gui.StructuredViewSaver;
import com.ralvelor.mcuxpresso.core.debug.launch.NXPLaunchConfigUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.function.Function;

import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.debug.core.ILaunch;
import org.eclipse.debug.ui.DebugUITools;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Shell;

public class TableSaver {

    /**
     * Identity by default, so the suggested name is used unchanged until setFileNameModifier is
     * called.
     */
    private Function<String, String> fileNameModifier = Function.identity(); 

    /**
     *  Provide function which will modify suggested filename of file to save data with.
     *   
     *  Function will obtain suggested file name and must return value which will be used as suggested file name.
     *  
     * @param modifier
     */
    public void setFileNameModifier(Function<String, String> modifier)
    {
        this.fileNameModifier = modifier;
    }

    public Object saveTableUsingDlg(Viewer viewer, Shell activeShell, String savePrompt) {
        StructuredViewSaver dump;
        // Only one filter is given, so askForName appends ".tsv" when the chosen name lacks it.
        String filename = askForName(activeShell, savePrompt, new String[] {"*.tsv"}, fileNameModifier);
        if (filename == null) {
            // A null name ends the save without touching the viewer.
            return null;
        }

        if (viewer instanceof TableViewer) {
            dump = new StructuredViewSaver((TableViewer)viewer);
        } else if (viewer instanceof TreeViewer) {
            dump = new StructuredViewSaver((TreeViewer)viewer);
        } else {
            // Viewers that are neither tables nor trees are not written.
            return null;
        }
        if (dump.dump(filename, true, 1) == true) {
            // On success the status message is set to null; on failure it reports the error.
            Reporter.statusMessage(null, false);
        } else {
            Reporter.statusMessage("Failed to save table", false);
        }
        // The result is only reported through the status line; the caller always gets null.
        return null;
    }
    
    public static String askForName(Shell activeShell, String savePrompt, String[] extension, Function<String, String> fileNameModifier) {
        FileDialog dialog = new FileDialog(activeShell, SWT.SAVE);
        dialog.setText(savePrompt);
        dialog.setFilterExtensions(extension);
        // Example: for a launch of "/work/blinky.axf", the filter path becomes "/work" and the
        // name becomes "blinky" (after the modifier) followed by "-yyyyMMdd-HHmmss" in local time.
        if (!setExeAsName(dialog)) {
            dialog.setFileName("");
        } else {
            dialog.setFileName(fileNameModifier.apply(dialog.getFileName()) + getDateString());
        }
        String filename = dialog.open();
        // With exactly one filter such as "*.tsv", the star is stripped to ".tsv" and added to the
        // name. With several filters the name is returned as entered.
        if (extension.length == 1) { // Automatically add extension if saving file with single extension is requested
            String fileEx = extension[0].replace("*", "");
            filename = Utils.addExtensionToFile(filename, fileEx);
        }
        return filename;
    }
    
    public static String askForName(Shell activeShell, String savePrompt, String[] extension) {
        return askForName(activeShell, savePrompt, extension, Function.identity());
    }
    
    /**
     * Reads the active debug context and adapts it to an ILaunch. Returns false and shows "Nothing
     * to save" when either is missing. Otherwise it sets the dialog's folder to the program's
     * directory and its name to the program file name without extension.
     */
    private static boolean setExeAsName(FileDialog dialog){
        
        if(DebugUITools.getDebugContext() == null){
            Reporter.statusMessage("Nothing to save", false);
            return false;
        }
        
        ILaunch launch = DebugUITools.getDebugContext().getAdapter(ILaunch.class);
        if(launch == null){
            Reporter.statusMessage("Nothing to save", false);
            return false;
        }
        
        String programName = NXPLaunchConfigUtils.getProgramName(launch);
        IPath path = new Path(programName);
        dialog.setFilterPath(path.removeLastSegments(1).toOSString());
        dialog.setFileName(path.removeFileExtension().lastSegment());
        
        return true;
    }
    
    private static String getDateString(){
        Calendar now = Calendar.getInstance();
        // The pattern begins with a hyphen so it can be joined directly to the base name.
        SimpleDateFormat df = new SimpleDateFormat("-yyyyMMdd-HHmmss");
        return df.format(now.getTime());
    }
}
