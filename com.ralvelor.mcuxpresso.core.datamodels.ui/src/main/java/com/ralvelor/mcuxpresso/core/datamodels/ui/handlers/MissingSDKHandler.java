/*
 * Gathers missing-SDK events from several projects and turns them into one error dialog that
 * offers to open the SDK install view. Each event is added to a shared list and restarts a
 * one-second job, so events that come close together are shown once. The job drops projects
 * already marked with a persistent property, marks the rest, and empties the list. It then builds
 * the dialog text from the distinct project and SDK names and shows it on the UI thread.
 */
package com.ralvelor.mcuxpresso.core.datamodels.ui.handlers;

import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.core.datamodels.ui.views.SDKInstallView;
import com.ralvelor.mcuxpresso.datamodels.generic.SDKEvents;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.QualifiedName;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;
import org.osgi.service.event.Event;
import org.osgi.service.event.EventHandler;

/**
 * The Class MissingSDKHandler.
 *
 * <p>MissingSDKHandler</p>
 */
public class MissingSDKHandler implements EventHandler
{


	/** Property qualifier that specifies if missing SDK notification has been already reported on a project. */
	private static final QualifiedName MISSING_SDK_REPORTED = new QualifiedName("com.ralvelor.mcuxpresso.core.datamodels.ui", "missingSDKReported");

	/** Delay of the background job that collects the missing SDK reports and then shows them in a single dialog. */
	private static int JOB_DELAY_MS = 1000;

	/** The scheduled job. */
	private Job scheduledJob = null;

	/** The missing SDK data items. */
	private List<SDKEvents.MissingSDKData> missingSDKDataItems = new ArrayList<>();

	/**
	 * Display install SDKs view.
	 *
	 * @param sdkFilter
	 *            the sdk filter
	 */
	private void displayInstallSDKsView(String sdkFilter) {
		// The view is opened asynchronously on the display thread because the caller may be a
		// background job; any failure is logged.
		Display.getDefault().asyncExec(() -> {
			try {
				SDKInstallView view = (SDKInstallView) PlatformUI
						.getWorkbench()
						.getActiveWorkbenchWindow()
						.getActivePage()
						.showView("com.ralvelor.mcuxpresso.core.datamodels.ui.views.SDKInstallView");

				IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
				page.activate(view);
				page.setPartState(page.getReference(view), IWorkbenchPage.STATE_MAXIMIZED);

				// An empty filter leaves the view unfiltered.
				if (!sdkFilter.isBlank()) {
					view.addFiltering(sdkFilter);
				}
			} catch (Exception e) {
				Reporter.log(e);
			}
		});
	}

	/**
	 * Suggest SDK installation.
	 *
	 * @param projectNames
	 *            the project names
	 * @param sdkNames
	 *            the sdk names
	 */
	private void suggestSDKInstallation(String[] projectNames, String[] sdkNames) {
		// When every pending item was filtered out as already reported, no dialog appears.
		if ((projectNames.length == 0) || (sdkNames.length == 0)) {
			return;
		}

		// Get distinct items only
		String[] projectNamesSet = Stream.of(projectNames).distinct().map(p -> "\'" + p + "\'").toArray(String[]::new);
		String[] sdkNamesSet = Stream.of(sdkNames).distinct().map(s -> "\'" + s + "\'").toArray(String[]::new);

		String projectNamesStr = String.join(", ", projectNamesSet);
		String sdkNamesStr = String.join(", ", sdkNamesSet);

		// Several distinct SDKs choose the plural title, button and message; with one SDK the
		// message also depends on whether several projects are named.
		String dialogTitle = sdkNamesSet.length > 1 ? Messages.MissingSDKHandler_4 : Messages.MissingSDKHandler_1;
		String dialogInstallButton = sdkNamesSet.length > 1 ? Messages.MissingSDKHandler_5 : Messages.MissingSDKHandler_2;
		String dialogMessage = sdkNamesSet.length > 1 ? Messages.MissingSDKHandler_3
				: projectNamesSet.length > 1 ? Messages.MissingSDKHandler_6 : Messages.MissingSDKHandler_0;
		// The message binds the SDK list to the first placeholder and the project list to the
		// second.
		String dialogMessageText = NLS.bind(dialogMessage, sdkNamesStr, projectNamesStr);

		Display.getDefault().asyncExec(() -> {
			MessageDialog msgDialog = new MessageDialog(
					Display.getCurrent().getActiveShell(),
					dialogTitle,
					null,
					dialogMessageText,
					MessageDialog.ERROR,
					new String[] { dialogInstallButton, IDialogConstants.CANCEL_LABEL },
					0);

			msgDialog.setBlockOnOpen(true);

			// The install button is at index 0, so it returns the same code as OK_ID; Cancel or
			// closing the dialog does nothing.
			if (msgDialog.open() == IDialogConstants.OK_ID) {
				// The view's filter is set only when exactly one item was reported, and otherwise
				// it opens unfiltered.
				if (sdkNames.length == 1) {
					displayInstallSDKsView(sdkNames[0]);
				} else {
					displayInstallSDKsView("");
				}
			}
		});
	}

	/**
	 * Collect and suggest SDK installation.
	 *
	 * @param data
	 *            the data
	 */
	private synchronized void collectAndSuggestSDKInstallation(SDKEvents.MissingSDKData data) {
		// The list has its own lock because the job reads and clears it on another thread.
		synchronized (missingSDKDataItems) {
			missingSDKDataItems.add(data);
		}

		if (scheduledJob != null) {
			// Cancelling the pending job and scheduling a fresh one keeps moving the report back
			// until no event has arrived for the delay.
			scheduledJob.cancel();
		}

		Job job = new Job(Messages.MissingSDKHandler_7) {
			@Override
			public IStatus run(IProgressMonitor monitor) {
				List<SDKEvents.MissingSDKData> missingSDKDataItemsFiltered;

				synchronized (missingSDKDataItems) {
					missingSDKDataItemsFiltered = missingSDKDataItems.stream().filter( i -> {
						try {
							// Because the flag is persistent, each project is reported at most
							// once while the property holds, and a CoreException drops the item
							// without reporting it.
							boolean reported = Boolean.TRUE.toString().equals(i.project().getPersistentProperty(MISSING_SDK_REPORTED));
							if (!reported) {
								i.project().setPersistentProperty(MISSING_SDK_REPORTED, Boolean.TRUE.toString());
							}
							return !reported;
						} catch (CoreException e) {
							return false;
						}
					}).toList();

					// The list is cleared under the same lock so that events arriving later start
					// a new batch.
					missingSDKDataItems.clear();
				}

				suggestSDKInstallation(missingSDKDataItemsFiltered.stream().map(i -> i.project().getName()).toArray(String[]::new), missingSDKDataItemsFiltered.stream().map(i -> i.sdkName()).toArray(String[]::new));

				return Status.OK_STATUS;
			}
		};

		job.schedule(JOB_DELAY_MS);
		scheduledJob = job;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see org.osgi.service.event.EventHandler#handleEvent(org.osgi.service.event.Event)
	 */
	@Override
	public void handleEvent(Event event) {
		// Only events whose data property holds MissingSDKData are handled; all others are
		// ignored.
		Object data = event.getProperty("org.eclipse.e4.data");
        if (data instanceof SDKEvents.MissingSDKData sdkData) {
        	collectAndSuggestSDKInstallation(sdkData);
        }
	}
}
