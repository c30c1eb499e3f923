package com.ralvelor.mcuxpresso.trace.core.linkserver.service;

import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.swo.core.Activator;
import com.ralvelor.mcuxpresso.swo.core.model.power.DataWriter;
import com.ralvelor.mcuxpresso.trace.core.linkserver.Messages;
import com.ralvelor.mcuxpresso.trace.core.linkserver.swo.ImportFileModel;
import com.ralvelor.mcuxpresso.trace.core.model.ITraceModel;
import com.ralvelor.mcuxpresso.trace.core.services.AbstractGDBTCPETBService;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

import org.eclipse.cdt.dsf.concurrent.RequestMonitor;
import org.eclipse.cdt.dsf.gdb.launching.GdbLaunch;
import org.eclipse.cdt.dsf.service.DsfSession;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.osgi.util.NLS;

/**
 * <b>ImportFileService</b></br>
 * Service for importing data from archived file.
 */
public class ImportFileService extends AbstractGDBTCPETBService {
    /** Maximum number of bytes read at once from file */
    private static final int BUFFER_SIZE = 64 * 1024;
    /** Binary file containing raw data */
    protected static final String RAW_DATA_FILE = "rawData.bin";
    /** CSV file containing configuration info */
    protected static final String CONFIG_FILE = "configInfo.csv";
    /** Unzipped binary file */
    private File unzippedFile;
    /** Flag indicating if file is being unzipped */
    private AtomicBoolean unzipInProgress = new AtomicBoolean(false);
    /** Job for unzipping archive in the background */
    private Job unzipJob = null;

    /**
     * Setup data receiver.
     */
    public ImportFileService(final DsfSession session, final GdbLaunch gdbLaunch) {
        super(session, gdbLaunch);
    }

    /**
     * Setup data receiver from archive.
     */
    public ImportFileService(final File file) {
        super(null, null);
    }

    /**
     * Does not register the service to the session.
     */
    protected void registerService() {
    }

    public boolean isITRuntimeSupported() {
        return false;
    }

    public boolean isCurrentDataProbe() {
        return false;
    }

    protected boolean initClient() {
        return false;
    }

    @Override
    public ITraceModel getTraceModel() {
        if (traceModel == null) {
            traceModel = createTraceModel();
        }
        return traceModel;
    }

    protected ITraceModel createTraceModel() {
        return new ImportFileModel(this);
    }

    public boolean isImportFileService() {
        return true;
    }

    /**
     * Starts unzipping the given archive.
     */
    public boolean startDataReceiver(final File file) {
        // The result only tells whether createFile prepared a target file, not whether extraction
        // finished; use isUnzipInProgress to follow the job.
        unzipArchive(file);
        if (unzippedFile != null) {
            return true;
        }
        return false;
    }

    /**
     * Return unzipped file
     *
     * @return unzipped file
     */
    public File getUnzippedFile() {
        return unzippedFile;
    }

    /**
     * Function to perform unzipping of archive with raw data
     *
     * @param importedFile - file to import from (archive)
     */
    public void unzipArchive(final File importedFile) {
        // Only schedules a background job, so this returns before any bytes are written. The job
        // writes into unzippedFile, which createFile sets, so createFile must run first.
        unzipJob = new Job(Messages.ImportFileService_UnzipJob) {
            @Override
            protected IStatus run(final IProgressMonitor monitor) {
                // Raised for the whole job and cleared in the finally block, so it drops even when
                // an IOException ends the copy early.
                unzipInProgress.set(true);
                try (ZipInputStream zipInputStream = new ZipInputStream(new FileInputStream(importedFile));
                        BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(
                                new FileOutputStream(unzippedFile.getAbsolutePath()))) {
                    // The archive is opened a second time as a ZipFile only to look up the entry's
                    // uncompressed size; the stream above does the actual copy.
                    try (ZipFile zipFile = new ZipFile(importedFile)) {
                        // The entry size in bytes becomes the total work of the progress bar, and
                        // each chunk reports its byte count, so the bar fills exactly when the
                        // entry is copied.
                        int fileSize = (int) zipFile.getEntry(RAW_DATA_FILE).getSize();
                        // get file size for progress bar
                        monitor.beginTask(Messages.ImportFileService_UnzipTask, fileSize);
                        ZipEntry entry;
                        while ((entry = zipInputStream.getNextEntry()) != null) {
                            // unzip raw data file
                            if (entry.getName().equals(RAW_DATA_FILE)) {
                                byte[] buffer = new byte[BUFFER_SIZE];
                                int read = 0;
                                while ((read = zipInputStream.read(buffer)) != -1) {
                                    // user canceled
                                    if (monitor.isCanceled()) {
                                        break;
                                    }
                                    bufferedOutputStream.write(buffer, 0, read);
                                    monitor.worked(read);
                                }
                                break;
                            }
                        }
                    }
                } catch (IOException ioException) {
                    // The error is only logged; unless canceled, the job still reports OK.
                    Reporter.log(ioException);
                } finally {
                    unzipInProgress.set(false);
                }
                if (monitor.isCanceled()) {
                    return Status.CANCEL_STATUS;
                }
                monitor.done();
                return Status.OK_STATUS;
            }
        };
        unzipInProgress.set(true);
        unzipJob.schedule();
    }

    /**
     * Set exit-flag to terminate running threads
     *
     * @param b exit flag
     */
    public void setExited(final boolean b) {
        exited = b;
    }

    /**
     * Prepare files for unzipping archive
     *
     * @param importedFile - file to import
     * @return true when preparing was OK, false otherwise
     */
    public boolean createFile(final File importedFile) {
        try (ZipFile zipFile = new ZipFile(importedFile);
                ZipInputStream zipInputStream = new ZipInputStream(new FileInputStream(importedFile))) {
            String path = Activator.getDefault().getPreferenceStore().getString("energy.path");
            // Create rawData file name: importedFilePath
            String filePath = path + File.separator + importedFile.getName() + "_" + RAW_DATA_FILE;
            unzippedFile = new File(filePath);
            boolean gotRawDataFile = false;
            boolean gotConfigInfoFile = false;

            ZipEntry zipEntry;
            while ((zipEntry = zipInputStream.getNextEntry()) != null) {
                if (zipEntry.getName().equals(RAW_DATA_FILE)) {
                    gotRawDataFile = true;
                    // Check the file format by reading the first 4 bytes
                    byte[] bytes = zipInputStream.readNBytes(4);
                    if (!Arrays.equals(bytes, DataWriter.MAGIC_NUMBER)) {
                        throw new IOException(NLS.bind(Messages.ImportService_UnexpectedFileFormat, filePath));
                    }
                } else if (zipEntry.getName().equals(CONFIG_FILE)) {
                    gotConfigInfoFile = true;
                }

                // Both entries are required, in any order; scanning stops once both are seen.
                if (gotConfigInfoFile && gotRawDataFile) {
                    break;
                }
            }

            if (!gotRawDataFile || !gotConfigInfoFile) {
                throw new IOException(NLS.bind(Messages.ImportService_UnexpectedFileFormat, filePath));
            }

            // Fails if the target already exists, for example when an archive with the same name
            // is imported again before the temporary file is removed. deleteOnExit removes it when
            // the JVM exits.
            if (!unzippedFile.createNewFile()) {
                throw new IOException(NLS.bind(Messages.CreateNewFileFailed, filePath));
            }
            unzippedFile.deleteOnExit();

            long unzipLeftSpace = unzippedFile.getUsableSpace() - zipFile.size();
            // at least 1 GiB must be left for unzipping the archive
            if (unzipLeftSpace < 1073741824L) {
                throw new IOException(NLS.bind(Messages.ImportService_DiskSpaceError, importedFile.getAbsolutePath()));
            }
        } catch (IOException ioException) {
            Reporter.log(ioException);
            return false;
        }
        return true;
    }

    /**
     * Check if file is being unzipped
     *
     * @return whether the file is being unzipped
     */
    public boolean isUnzipInProgress() {
        return unzipInProgress.get();
    }

    @Override
    public void shutdown(final RequestMonitor rm) {
        if (unzipJob != null) {
            // The running copy loop sees the cancel at its next chunk.
            unzipJob.cancel();
            unzipJob = null;
        }
        setExited(true);
        super.shutdown(rm);
    }

}
