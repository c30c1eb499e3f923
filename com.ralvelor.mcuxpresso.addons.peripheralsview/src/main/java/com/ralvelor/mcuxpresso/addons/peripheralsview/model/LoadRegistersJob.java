/*
 * Background job that reads the provider's SVD stream and parses it into a system model. It then
 * hands a root element holding that model back to the provider through contentLoaded.
 */
package com.ralvelor.mcuxpresso.addons.peripheralsview.model;

import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.addons.peripheralsview.Messages;
import com.ralvelor.mcuxpresso.addons.peripheralsview.providers.content.AbstractPeripheralsContentProvider;
import com.ralvelor.mcuxpresso.addons.peripheralsview.svd.wrapper.SVDUtil;
import com.ralvelor.mcuxpresso.addons.peripheralsview.svd.wrapper.SvdSystem;

import java.io.IOException;
import java.io.InputStream;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;

/**
 * job at background to load register descriptors
 */
public class LoadRegistersJob extends Job {
	private AbstractPeripheralsContentProvider provider;

	public LoadRegistersJob(AbstractPeripheralsContentProvider provider) {
		super(Messages.LoadRegisterDescriptors);
		this.provider = provider;
	}

	@Override
	protected IStatus run(IProgressMonitor monitor) {
		monitor.beginTask(Messages.LoadingRegisterDescriptors, IProgressMonitor.UNKNOWN);
		if (monitor.isCanceled()) {
			return Status.CANCEL_STATUS;
		}
		RootElement root = new RootElement("root");

		// Try-with-resources closes the stream. With no stream, the provider gets null to show
		// there is nothing to display, and the job ends as cancelled.
		try (InputStream svdFile = provider.getSvdFile()) {
			if (svdFile == null) {
				provider.contentLoaded(null);
				monitor.done();
				return Status.CANCEL_STATUS;
			}

			MultiStatus st = new MultiStatus(this.getClass(), 4, "", null);
			SvdSystem instance = SVDUtil.getSvd(svdFile, st);
			// Parse problems collected in the status only raise an error dialog. Whatever was
			// parsed is still attached to the root and delivered.
			if (!st.isOK()) {
				Reporter.errorDialog(Messages.LoadRegistersJob_Parsing_Error,
						Messages.LoadRegistersJob_Invalid_SVD_File, st);
			}

			root.setSystem(instance);
			provider.contentLoaded(root);
			monitor.done();
		} catch (IOException ex) {
			Reporter.log(ex);
			monitor.done();
		}
		return Status.OK_STATUS;
	}
}
