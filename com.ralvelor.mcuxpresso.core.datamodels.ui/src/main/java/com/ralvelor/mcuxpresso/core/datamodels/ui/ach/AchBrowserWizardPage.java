/*
 * Wizard page that embeds a browser on the ACH URL and, while it is visible, takes a repository
 * URL copied from that page. createControl waits under a non-cancelable progress until the browser
 * reports its first load complete, then creates a Clipboard and a listener. setVisible attaches
 * that listener to AchClipboardInspector or detaches it. Processing stores the URL, computes the
 * two flags inside the wizard container, passes all three values to AchWizard and updates the page
 * message. Next is enabled only for a non-blank URL whose toolchain is supported.
 */
package com.ralvelor.mcuxpresso.core.datamodels.ui.ach;

import com.crt.utils.general.Reporter;
import com.crt.utils.gui.SWTUtils;
import com.ralvelor.mcuxpresso.core.datamodels.ui.Messages;

import java.lang.reflect.InvocationTargetException;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.browser.Browser;
import org.eclipse.swt.browser.ProgressAdapter;
import org.eclipse.swt.browser.ProgressEvent;
import org.eclipse.swt.dnd.Clipboard;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;

public class AchBrowserWizardPage extends WizardPage {

	private AchWizard achWizard;
	private String repositoryURL;

	/**
	 * These flags are written on the UI thread by the listener and are read by canFlipToNextPage
	 * and the owning wizard.
	 */
	public boolean supportsMCUXpressoToolchain;
	public boolean isAppSWPack;

	/**
	 * This is an inner class so that processing can write the page's URL and flag fields directly.
	 */
	private class AchClipboardListenerImpl extends AchClipboardListener {

		public AchClipboardListenerImpl(Clipboard clipboard) {
			super(clipboard);
		}

		@Override
		public boolean process(String stringData, CountDownLatch doneProcessingLatch) {
			// The URL is stored even when it is blank, and in that case canFlipToNextPage returns
			// false.
			repositoryURL = stringData;

			if (stringData == null || stringData.isBlank()) {
				doneProcessingLatch.countDown();
				return false;
			}

			Display.getDefault().asyncExec(() -> {
				IRunnableWithProgress job = (monitor) -> {
					monitor.beginTask(Messages.AchGeneric_2, -1);
					List<AchGraphQLUtils.Product> cachedProducts = AchGraphQLUtils.getProducts();
					supportsMCUXpressoToolchain = AchUtils.supportsMCUXpressoToolchain(cachedProducts, stringData);
					isAppSWPack = AchUtils.isAppSWPack(cachedProducts, stringData);
				};

				try {
					// The container runs the lookup forked and cancelable, and only returns once
					// it ends, so the lines below read the fresh flags. If it fails, the flags
					// keep their earlier values.
					getContainer().run(true, true, job);
				} catch (InvocationTargetException | InterruptedException e) {
					Reporter.log(e);
				}

				achWizard.setRemoteProjectDetails(repositoryURL, supportsMCUXpressoToolchain, isAppSWPack);
				if (!supportsMCUXpressoToolchain) {
					setErrorMessage(Messages.AchGeneric_4);
				} else {
					setErrorMessage(null);
					setMessage(NLS.bind(Messages.AchBrowserWizardPage_1, stringData), INFORMATION);
				}

				// This re-queries canFlipToNextPage so that the Next button follows the new flags.
				getContainer().updateButtons();
			});

			// The latch is released as soon as the UI work is posted, before the lookup runs.
			doneProcessingLatch.countDown();
			return true;
		}
	}

	private Clipboard clipboard = null;
	private AchClipboardListenerImpl clipboardListener = null;

	public AchBrowserWizardPage(AchWizard achWizard) {
		super(Messages.AchGeneric_3);
		setTitle(Messages.AchBrowserWizardPage_2);
		setDescription(Messages.AchBrowserWizardPage_3);
		this.achWizard = achWizard;
	}

	@Override
	public void createControl(Composite parent) {
		Composite rootComposite = SWTUtils.createStandardComposite(parent, 1);

		Browser browser = new Browser(rootComposite, SWT.NONE);
		browser.setUrl(AchUtils.getAchURL());
		GridData gd = new GridData(SWT.FILL, SWT.FILL, true, true);
		gd.minimumWidth = 1200;
		gd.minimumHeight = 550;
		browser.setLayoutData(gd);

		// The latch is counted down by the browser's first completed event, which ends the wait
		// below.
		CountDownLatch browserLoadedLatch = new CountDownLatch(1);
		browser.addProgressListener(new ProgressAdapter() {
			@Override
			public void completed(ProgressEvent event) {
				browserLoadedLatch.countDown();
			}
		});

		IRunnableWithProgress progressTracker = (monitor) -> {
			monitor.beginTask(Messages.AchGeneric_1, -1);
			browserLoadedLatch.await();
			monitor.done();
		};

		try {
			// The wait runs forked and cannot be canceled while the container keeps dispatching UI
			// events, which is how the completed event can arrive.
			getContainer().run(true, false, progressTracker);
		} catch (InvocationTargetException | InterruptedException e) {
			Reporter.log(e);
		}

		setControl(rootComposite);

		// The listener is created here but starts receiving clipboard text only once
		// setVisible(true) registers it.
		clipboard = new Clipboard(parent.getDisplay());
		clipboardListener = new AchClipboardListenerImpl(clipboard);
	}

	@Override
	public void dispose() {
		// Removing the listener may flag the inspector for shutdown, and then the page's own
		// clipboard is released.
		AchClipboardInspector.getInstance().removeListener(clipboardListener);
		if (clipboard != null) {
			clipboard.dispose();
			clipboard = null;
		}
		super.dispose();
	}

	@Override
	public boolean canFlipToNextPage() {
		if (repositoryURL != null && !repositoryURL.isBlank() && supportsMCUXpressoToolchain) {
			return true;
		}
		return false;
	}

	@Override
	public void setVisible(boolean visible) {
		// Listening is tied to visibility, so moving to another wizard page stops clipboard
		// polling for this page.
		if (visible) {
			AchClipboardInspector.getInstance().addListener(clipboardListener);
		} else {
			AchClipboardInspector.getInstance().removeListener(clipboardListener);
		}

		super.setVisible(visible);
	}
}
