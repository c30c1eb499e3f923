package com.ralvelor.mcuxpresso.trace.core.model;

import com.ralvelor.mcuxpresso.core.debug.launch.IDebugProbe;
import com.ralvelor.mcuxpresso.core.models.cortex.ICortex;
import com.ralvelor.mcuxpresso.trace.core.services.ITraceService;

import java.io.File;

import org.eclipse.cdt.dsf.concurrent.RequestMonitor;

/**
 * Trace model for one session. It is set up through one of the initialize overloads and torn down
 * with dispose. isDisposed already reports true while disposal is still in progress, so callers
 * can stop using the model before the callback fires.
 */
public interface ITraceModel
{

	/**
	 * Creates the trace model with data from probe.
	 *
	 * @param probe
	 *            the probe
	 * @return true, if successful
	 */
	public boolean initialize(IDebugProbe probe);

	/**
	 * Creates the trace model with data from file. The file should be TCF/MCTC file that includes content of trace buffer with continuous data collection
	 * or
	 * RAW data file without any header working as dump of data from ETB memory.
	 * 
	 * @see RawBinTraceFileProbe
	 *
	 * @param rawFile
	 *            the file
	 * @return true, if successful
	 */
	public boolean initialize(File rawFile);

	/**
	 * Create and start the trace model
	 *
	 * @return true, if successful
	 */
	public boolean initialize();

	/**
	 * Create and start the trace model with buffer in RAM
	 *
	 * @param bufferLength
	 *  Allocated buffer length in RAM
	 * @param continuousCollect
	 *  Enable continuous collect
	 * @return
	 *  Return true on successful initialization, false otherwise
	 */
	public boolean initialize(long bufferLength, long continuousCollect);

	/** Dispose the model and the services and probes it delegates to.
	 *
	 * @param callback
	 * 				callback triggered when all services are disabled
	 */
	public void dispose(RequestMonitor callback);

	/**
	 * Checks if this object is in disposed or dispose processing state.
	 *
	 * @return true, if is disposed/disposing
	 */
	public boolean isDisposed();

	/**
	 * Checks if when tracing was paused, because of error
	 *
	 * @return true, if is paused
	 */
	public boolean isPaused();

	/**
	 * Checks if tracing should run in continuous mode
	 *
	 * @return true, if is continuous mode
	 */
	public boolean isContinuousCollect();

	/**
	 * Sets the continuous collect mode.
	 * @param continuous
	 *            the new continuous mode
	 */
	public void setContinuousCollect(boolean continuous);

	/**
	 * Gets the trace service
	 *
	 * @return the trace service
	 */
	public ITraceService getTraceService();

	/**
	 * Checks if trace is configured
	 *
	 * @return true if trace is configured
	 */
	public boolean isTraceConfigured();

	/** Saves a binary chunk of data into RAM if supporting memory is found
	 *
	 * @param data the array of data to be saved.
	 */
	public void dispatchData(byte[] data);

	/** Saves the trace model data into a binary file on disk
	*/
	public void saveData();

	/**
	 * This has no documented contract of its own. Implementations decide the source and what
	 * happens when no data exists.
	 */
	public void loadData();

	/**
	* Returns SWO clock SPEED in Hz
	* @return speed
	*/
	public long getSWOClockSpeed();

	/**
	 * Returns traced core clock speed in Hz
	 * @return speed
	 */
	public long getCoreClockSpeed();

	/**
	 * Returns the core which generated that data being traced.
	 * @return The traced core.
	 */
	public ICortex getCore();

	/**
	 * Manages the case when data is being traced inside an accessible RAM and the raw data is saved in a file
	 * on disk
	 * @return the file pointer for the saved file.
	 */
	public File getSavedRawDataFile();

	/** This method is tracking changes in the actual decoded data values. This is a rather callback method
	 * for the live context event handlers that triggers callbacks from the context manager
	 * @param evtOverflow number of overflow + number trace data loss events in continuous read only
	 * @param evtFilterdPackets number of packets not matched by the selected source
	 * @param evtSyncs number of syncs in the frame as the sync period
	 * @param evtMuxEvents number of muxed events collected from all connected trace sources
	 * @param evtPackets number of packets as sum of all the below
	 * @param evtDecodedBytes number of bytes that have been evaluated and passed to the framing decoder
	 */
	public void updateStats(long evtOverflow, long evtFilterdPackets, long evtSyncs, long evtMuxEvents, long evtPackets, long evtDecodedBytes);

	/** In case of RAM available in live context this is tracking the amount of bytes in SWO stream
	* @return
	*  in continuous collect the amount of trace data bytes extracted from ram
	*/
	public long getActualDataSize();

}
