/*
 * Exports the active graph view as a PNG image. execute asks for a path with a timestamped default
 * name and hands the chosen file to the view's saveImage. The class also has saveData, which
 * writes a data set's scaled samples to a CSV file named from a given path plus the probe name. It
 * does this on a background thread under a cancellable progress dialog and returns a status
 * message.
 */
package com.ralvelor.mcuxpresso.power.ui.handlers;

import com.ralvelor.mcuxpresso.power.core.data.AbstractCurrentData;
import com.ralvelor.mcuxpresso.power.core.data.ScaledDataProvider;
import com.ralvelor.mcuxpresso.power.ui.helpers.PmBridge;
import com.ralvelor.mcuxpresso.power.ui.views.CurrentGraphView;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.handlers.HandlerUtil;

/**
 * When user chooses 'save PNG' button or supplies the key combination.
 *
 */
public class SaveImageHandler extends AbstractHandler {
	private static final String[] PNG_EXTENSION = { "*.png" };

	@Override
	public Object execute(final ExecutionEvent event) throws ExecutionException {
		// grab active part
		final IWorkbenchPart part = org.eclipse.ui.handlers.HandlerUtil.getActivePart(event);

		FileDialog dialog = new FileDialog(org.eclipse.ui.handlers.HandlerUtil.getActiveShell(event), SWT.SAVE);
		dialog.setText("Save captured current data ");
		dialog.setFilterExtensions(PNG_EXTENSION);
		DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd-HHmm");
		Date date = new Date();
		String filename = "current" + dateFormat.format(date) + ".png";
		dialog.setFileName(filename);
		filename = dialog.open();

		// Nothing is saved when the file dialog is cancelled (null path) or the active part is not
		// a graph view, and no message is shown in either case.
		if (part instanceof CurrentGraphView) {
			if (filename != null) {
				((CurrentGraphView) part).saveImage(new File(filename));
			}
		}

		return null;
	}
	
	public String saveData(final String filename, final AbstractCurrentData currentData){
		final ScaledDataProvider scaledDataProvider = currentData.getScaledDataProvider();
		// Returns the nothing-to-save message when there is no provider or it holds zero samples.
		if(scaledDataProvider != null && scaledDataProvider.getTotalSamples() != 0){
									
			
			int dot = filename.lastIndexOf(".");
			String stub = dot < 0 ? filename : filename.substring(0, dot);
			String name = currentData.getLastConfiguredSource().getProbeConfiguration().getName();
			String nameNoSpace = name.replace(" ", "");
			// The stub before the last dot gets an underscore, the probe name without spaces, and
			// .csv. For example, shot.png with probe 'Board A' gives shot_BoardA.csv.
			final String longFilename = stub + "_" + nameNoSpace +  ".csv";

			// put this into a monitor dialog
			ProgressMonitorDialog monitor = new ProgressMonitorDialog(null);
			monitor.setCancelable(true);
			try {
				// start the monitor in a separate thread, cancellable
				monitor.run(true, true, new IRunnableWithProgress() {
					@Override
					public void run(IProgressMonitor monitor)
							throws InvocationTargetException,
							InterruptedException {
						PmBridge pmBridge = new PmBridge(monitor); // pass in
																	// monitor
																	// to
																	// bridge
						// run the save file
						// type
						scaledDataProvider.saveData(longFilename, pmBridge);
					}
				});
			} catch (InvocationTargetException e) {
				return "Save interrupted";
			} catch (InterruptedException e) {
				return "Save interrupted";
			}
			
			// Reached only after a normal return. A cancel that the save did not turn into an
			// exception is reported here.
			if(monitor.getProgressMonitor().isCanceled())
				return "Saved canceled";
			return "Saved to " + longFilename;
		}else{
			return "Nothing to save";
		}
	}
}
