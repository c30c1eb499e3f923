/*
 * Exports the trace buffer as a background job. The job finds the session of its context,
 * evaluates the start and size expressions through ExpressionsHelper, then reads the range from
 * start up to start + size in blocks of at most BLOCK_SIZE bytes. Each block is one MI read-memory
 * command queued on the session's executor and awaited for up to TIMEOUT_MS; the bytes are
 * appended to the file. The callback gets a report after each block except the last, then exactly
 * one final report with done == size that carries the job's status. The file is created before any
 * check, so on a failure whatever was written so far stays at the path.
 */
package com.ralvelor.mcuxpresso.tad.azurertos.handlers;

import com.ralvelor.mcuxpresso.tad.azurertos.Activator;
import com.ralvelor.mcuxpresso.tad.azurertos.debug.dsf.ExpressionsHelper;
import com.ralvelor.mcuxpresso.tad.common.DebugHelper;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import org.eclipse.cdt.dsf.concurrent.DataRequestMonitor;
import org.eclipse.cdt.dsf.concurrent.Query;
import org.eclipse.cdt.dsf.datamodel.IDMContext;
import org.eclipse.cdt.dsf.debug.service.command.ICommandControl;
import org.eclipse.cdt.dsf.mi.service.command.commands.MIDataReadMemoryBytes;
import org.eclipse.cdt.dsf.mi.service.command.output.MIDataReadMemoryBytesInfo;
import org.eclipse.cdt.dsf.service.DsfServicesTracker;
import org.eclipse.cdt.dsf.service.DsfSession;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.debug.core.ILaunch;
import org.eclipse.debug.core.model.MemoryByte;
import org.eclipse.osgi.util.NLS;

/**
 * Writes the ThreadX trace buffer of the debugged target to a .trx file: the buffer start and
 * size are expressions evaluated in the selected debug session, the bytes are read in blocks.
 */
public class ThreadXTraceExportJob extends Job {

	/** Told of the progress; the last call has done == size. */
	public interface ProgressCallback {
		void report(IStatus status, long start, long size, long done);
	}

	/**
	 * The most bytes asked for in one read command.
	 */
	private static final int BLOCK_SIZE = 1024;
	private static final int TIMEOUT_MS = 5000;

	private final IDMContext context;
	private final String path;
	private final String startExpression;
	private final String sizeExpression;
	private final ProgressCallback callback;

	/**
	 * Exports from the debug context selected now (call it on the UI thread).
	 */
	public ThreadXTraceExportJob(String path, String startExpression, String sizeExpression, ProgressCallback callback) {
		this(DebugHelper.getCurrentContext(), path, startExpression, sizeExpression, callback);
	}

	public ThreadXTraceExportJob(IDMContext context, String path, String startExpression, String sizeExpression, ProgressCallback callback) {
		super(Messages.ThreadXTraceExport_JobName);
		this.context = context;
		this.path = path;
		this.startExpression = startExpression;
		this.sizeExpression = sizeExpression;
		this.callback = callback;
	}

	@Override
	protected IStatus run(IProgressMonitor monitor) {
		DsfSession session = DebugHelper.getSession(context);
		// These stay 0 when the job fails before evaluating them, so that final report has start
		// and size 0.
		long start = 0;
		long size = 0;
		long done = 0;
		IStatus status = Status.OK_STATUS;
		DsfServicesTracker tracker = null;
		// Opening the stream inside the try sends path errors to the same catch, where they become
		// an ERROR status naming the path.
		try (OutputStream out = new FileOutputStream(path)) {
			if (session == null) {
				throw new IOException(Messages.ThreadXTraceExport_NoDebugSession);
			}
			ILaunch launch = (ILaunch) session.getModelAdapter(ILaunch.class);
			ExpressionsHelper helper = new ExpressionsHelper(context, launch != null ? launch.getLaunchConfiguration() : null, session);
			start = helper.evaluateExpression(startExpression);
			size = helper.evaluateExpression(sizeExpression);
			tracker = new DsfServicesTracker(null, session.getId());
			final ICommandControl control = tracker.getService(ICommandControl.class);
			if (control == null) {
				throw new IOException(Messages.ThreadXTraceExport_NoDebugSession);
			}
			// Progress units are bytes, so the work total is the buffer size.
			monitor.beginTask(getName(), (int) size);
			while (done < size) {
				// Cancellation is only checked between blocks; it ends the loop with
				// CANCEL_STATUS, which the final report still carries.
				if (monitor.isCanceled()) {
					status = Status.CANCEL_STATUS;
					break;
				}
				// Example: for a size of 1500 the first block is 1024 bytes and the second is 1500
				// - 1024 = 476.
				final int count = (int) Math.min(BLOCK_SIZE, size - done);
				// The address is given to the MI command as hex text, for example start 0x20000100
				// with done 1024 gives "0x20000500".
				final String address = "0x" + Long.toHexString(start + done); //$NON-NLS-1$
				Query<MIDataReadMemoryBytesInfo> query = new Query<MIDataReadMemoryBytesInfo>() {
					@Override
					protected void execute(DataRequestMonitor<MIDataReadMemoryBytesInfo> rm) {
						control.queueCommand(new MIDataReadMemoryBytes(context, address, 0, count), rm);
					}
				};
				session.getExecutor().execute(query);
				// get blocks this thread while the command runs on the session's executor.
				MemoryByte[] bytes = query.get(TIMEOUT_MS, TimeUnit.MILLISECONDS).getMIMemoryBlock();
				// Each MemoryByte's value is copied into a plain array that the stream can write.
				byte[] block = new byte[bytes.length];
				for (int i = 0; i < bytes.length; i++) {
					block[i] = bytes[i].getValue();
				}
				out.write(block);
				done += count;
				monitor.worked(count);
				// The last block is not reported here, so that only the final report after the
				// loop has done == size.
				if (done < size) {
					callback.report(Status.OK_STATUS, start, size, done);
				}
			}
		} catch (Exception e) {
			// Any exception from opening the file, evaluating the expressions or reading memory
			// ends the export with an ERROR status naming the path.
			status = new Status(IStatus.ERROR, Activator.PLUGIN_ID, NLS.bind(Messages.ThreadXTraceExport_ExportFailed, path), e);
		} finally {
			if (tracker != null) {
				tracker.dispose();
			}
			monitor.done();
		}
		// the last report always has done == size, so the dialog knows the export has ended
		callback.report(status, start, size, size);
		// The status is also returned to the job framework.
		return status;
	}
}
