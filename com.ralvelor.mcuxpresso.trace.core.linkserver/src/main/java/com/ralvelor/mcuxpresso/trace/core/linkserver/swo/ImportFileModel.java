/*
 * Replays trace data from an imported file through an ImportFileService instead of a live probe.
 * initialize must run first: it stores the file, has the service create its file and notifies
 * listeners. startTimer then starts the service's data receiver once and runs the base timer only
 * if that succeeded. Each timer tick marks the service exited once unzipping is no longer in
 * progress.
 */
package com.ralvelor.mcuxpresso.trace.core.linkserver.swo;

import com.ralvelor.mcuxpresso.swo.core.model.AbstractGDBTCPSWOModel;
import com.ralvelor.mcuxpresso.swo.core.model.SwvComponent;
import com.ralvelor.mcuxpresso.trace.core.linkserver.Messages;
import com.ralvelor.mcuxpresso.trace.core.linkserver.service.ImportFileService;

import java.io.File;
import java.util.concurrent.TimeUnit;

import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 * 
 * Trace mode configuration and decoding for import file
 *
 */
@SuppressWarnings("restriction")
public class ImportFileModel extends AbstractGDBTCPSWOModel {

	private boolean started;

	private File importedFile;
	private ImportFileService service;

	public ImportFileModel(ImportFileService import_file_service) {
		super(import_file_service);

		service = import_file_service;
	}

	@Override
	public boolean updateConfigOptions(Composite parent, FormToolkit toolkit) {

		return false;
	}

	@Override
	protected boolean initAbstractProbe() {
		
		return false;
	}

	/**
	 * Returns false without notifying listeners when the service can't create the file;
	 * importedFile is kept either way.
	 */
	public boolean initialize(File importfile) {
		importedFile = importfile;
		// Create the file for the import
		if(!service.createFile(importedFile)) {
			return false;
		}

		observableSupport.firePropertyChange(this.getClass().getName(), null, null);
		return true;
	}
	

	@Override
	public synchronized void startTimer(int bufferReadPeriodMillis, int statUpdatePeriodMillis, TimeUnit seconds) {
		// Retried on every call until the receiver has started.
		if (!started) {
			started = service.startDataReceiver(importedFile);
		}
		if (started) {
			super.startTimer(bufferReadPeriodMillis, statUpdatePeriodMillis, seconds);
		}
	}
	
	@Override
	protected void fireTimerEvent(long time) {
		// Once unzipping has finished, mark the service as exited
		if (!service.isUnzipInProgress()) {
			service.setExited(true);
		}
	}

	@Override
	public String getConnectionStatusMessage() {
		if (!started) {
			return NLS.bind(Messages.ImportService_ImportFailed, importedFile.getName());
		} else {
			return ""; //$NON-NLS-1$
		}
	}

	@Override
	public synchronized boolean enableComponent(SwvComponent component, boolean enable) {
		// The base class is always called first, so the component change is applied even when
		// false is returned because the receiver hasn't started.
		if (super.enableComponent(component, enable) && started) {
			return true;
			} else {
				return false;
			}
	}

	public File getSavedRawDataFile() {
		return service.getUnzippedFile();
	}

	@Override
	public long getActualDataSize() {
		return -1;
	}
}
