/*
 * Turns a stop of a Cortex-M target inside an exception handler into a FaultModel and publishes it
 * to the fault view. A DSF stop event is re-fired as a platform SUSPEND event, and
 * handleDebugEvents then chains asynchronous register reads: xPSR, then LR, then the stack pointer
 * that LR's EXC_RETURN bits select. handleException reads the stacked frame from that stack
 * pointer in a background Job, and buildFaultDetails reads the system control registers in further
 * Jobs. fillDetails classifies the fault from those registers, and dispatchFault opens FaultsView
 * and fires a MODEL_SPECIFIC debug event carrying the model. The fields executor,
 * disassemblyService and proc are set in doInitialize and shared by these steps.
 */
package com.ralvelor.mcuxpresso.core.debug.services;

import com.crt.config.database.TargetConfig;
import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.core.debug.Activator;
import com.ralvelor.mcuxpresso.core.debug.Messages;
import com.ralvelor.mcuxpresso.core.debug.types.BusFaultDetailsType;
import com.ralvelor.mcuxpresso.core.debug.types.FaultDetails;
import com.ralvelor.mcuxpresso.core.debug.types.FaultModel;
import com.ralvelor.mcuxpresso.core.debug.types.FaultType;
import com.ralvelor.mcuxpresso.core.debug.types.HardFaultDetailsType;
import com.ralvelor.mcuxpresso.core.debug.types.MMFaultDetailsType;
import com.ralvelor.mcuxpresso.core.debug.types.SecureFaultDetailsType;
import com.ralvelor.mcuxpresso.core.debug.types.UsageFaultDetailsType;
import com.ralvelor.mcuxpresso.core.debug.ui.views.FaultsView;
import com.ralvelor.mcuxpresso.core.models.CoreRegisterEntry;
import com.ralvelor.mcuxpresso.core.models.cortex.CortexDatabase;
import com.ralvelor.mcuxpresso.core.models.cortex.ICortex;
import com.ralvelor.mcuxpresso.core.models.cortex.ICortexModel;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.stream.Stream;

import javax.xml.bind.DatatypeConverter;

import org.eclipse.cdt.core.model.ICProject;
import org.eclipse.cdt.debug.core.CDebugUtils;
import org.eclipse.cdt.dsf.concurrent.DataRequestMonitor;
import org.eclipse.cdt.dsf.concurrent.DsfExecutor;
import org.eclipse.cdt.dsf.concurrent.ImmediateDataRequestMonitor;
import org.eclipse.cdt.dsf.concurrent.Query;
import org.eclipse.cdt.dsf.concurrent.RequestMonitor;
import org.eclipse.cdt.dsf.datamodel.DMContexts;
import org.eclipse.cdt.dsf.datamodel.IDMContext;
import org.eclipse.cdt.dsf.debug.service.IDisassembly.IDisassemblyDMContext;
import org.eclipse.cdt.dsf.debug.service.IFormattedValues.FormattedValueDMContext;
import org.eclipse.cdt.dsf.debug.service.IFormattedValues.FormattedValueDMData;
import org.eclipse.cdt.dsf.debug.service.IInstruction;
import org.eclipse.cdt.dsf.debug.service.IMemory;
import org.eclipse.cdt.dsf.debug.service.IMemory.IMemoryDMContext;
import org.eclipse.cdt.dsf.debug.service.IMixedInstruction;
import org.eclipse.cdt.dsf.debug.service.IRegisters.IRegisterDMContext;
import org.eclipse.cdt.dsf.debug.service.IRegisters.IRegisterGroupDMContext;
import org.eclipse.cdt.dsf.debug.service.IRunControl;
import org.eclipse.cdt.dsf.debug.service.IRunControl.IContainerDMContext;
import org.eclipse.cdt.dsf.debug.service.IRunControl.IExecutionDMContext;
import org.eclipse.cdt.dsf.gdb.launching.GdbLaunch;
import org.eclipse.cdt.dsf.mi.service.MIDisassembly;
import org.eclipse.cdt.dsf.mi.service.MIMemory;
import org.eclipse.cdt.dsf.mi.service.MIRegisters;
import org.eclipse.cdt.dsf.mi.service.MIRegisters.MIRegisterDMC;
import org.eclipse.cdt.dsf.mi.service.MIRegisters.MIRegisterGroupDMC;
import org.eclipse.cdt.dsf.mi.service.command.events.MIStoppedEvent;
import org.eclipse.cdt.dsf.service.AbstractDsfService;
import org.eclipse.cdt.dsf.service.DsfServiceEventHandler;
import org.eclipse.cdt.dsf.service.DsfSession;
import org.eclipse.cdt.utils.Addr64;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.debug.core.DebugEvent;
import org.eclipse.debug.core.DebugException;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.ILaunch;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.model.MemoryByte;
import org.eclipse.debug.internal.ui.views.memory.renderings.RenderingsUtil;
import org.eclipse.osgi.util.NLS;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.progress.UIJob;
import org.osgi.framework.BundleContext;

public class ExceptionService extends AbstractDsfService implements IExceptionService, ICortexModel {

	/**
	 * Prefix that toLong strips before hex parsing and that is put on every formatted register
	 * value this class builds.
	 */
	public static final String HEX_PREFIX = "0x";

	private static final int WORD_SIZE = 4;

	/**
	 * Count of 32-bit words read upward from the exception stack pointer; with WORD_SIZE this
	 * spans byte offsets 0 to 28.
	 */
	private static final int STACKED_COUNT = 8;

	/**
	 * Cached DSF executor for the register request monitors; set in doInitialize and cleared in
	 * shutdown.
	 */
	private DsfExecutor executor;

	/**
	 * UI job that shows FaultsView in the first workbench window; dispatchFault schedules it and
	 * waits for it.
	 */
	private UIJob openViewJob = new UIJob(Messages.ExceptionService_21) { //$NON-NLS-1$

		@Override
		public IStatus runInUIThread(IProgressMonitor monitor) {
			IWorkbench workbench = PlatformUI.getWorkbench();
			try {
				workbench.getWorkbenchWindows()[0].getActivePage().showView(FaultsView.VIEW_ID);
			} catch (PartInitException e) {
				Reporter.log(e);
			}
			return Status.OK_STATUS;
		}
	};

	/**
	 * Disassembly service used by handleLocation to map PC or LR values to source; looked up in
	 * doInitialize.
	 */
	private MIDisassembly disassemblyService;

	/**
	 * Constructor.
	 */
	public ExceptionService(DsfSession session, GdbLaunch launch) {
		super(session);
		// Kept so that the no-argument initialize can pass the same launch on.
		this.launch = launch;
	}

	/**
	 * The standard start of a service: sets up with the launch given to the constructor.
	 */
	@Override
	public void initialize(RequestMonitor requestMonitor) {
		initialize(launch, requestMonitor);
	}

	/**
	 * Initialize the service and register it with the session once the base
	 * service has been initialized.
	 */
	public void initialize(GdbLaunch launch, final RequestMonitor requestMonitor) {
		this.launch = launch;

		// Registration in doInitialize runs only after the base service reports success; on
		// failure the caller's monitor gets the error and no listeners are added.
		super.initialize(new RequestMonitor(getExecutor(), requestMonitor) {
			@Override
			protected void handleSuccess() {
				doInitialize(requestMonitor);
			}
		});
	}

	private GdbLaunch launch;

	/**
	 * Core name from the project's target configuration, used as the CortexDatabase key; stays
	 * null when no launch, project or target configuration is found.
	 */
	private String proc;

	private void doInitialize(RequestMonitor requestMonitor) {
		ILaunch fLaunch = (ILaunch) getSession().getModelAdapter(ILaunch.class);
		ILaunchConfiguration config;
		try {
			if (fLaunch != null) {
				config = fLaunch.getLaunchConfiguration();

				// The CDT launch attribute naming the project; its TargetConfig supplies the core
				// name.
				String projectName = config.getAttribute("org.eclipse.cdt.launch.PROJECT_ATTR", (String) null);
				TargetConfig tc = TargetConfig.findTargetConfig(projectName);
				if (tc != null) {
					this.proc = tc.getCore();
				}
			}
		} catch (CoreException e) {
			Reporter.log(e);
		}
		// Subscribes to DSF session events so eventDispatched receives MIStoppedEvent, and to
		// platform debug events so handleDebugEvents receives the re-fired SUSPEND.
		getSession().addServiceEventListener(this, null);
		register(new String[] { ExceptionService.class.getName() }, new Hashtable<String, Object>());
		DebugPlugin.getDefault().addDebugEventListener(this);

		// Services are looked up here, after registration, and are reused by later jobs instead of
		// being looked up on each stop.
		disassemblyService = getServicesTracker().getService(MIDisassembly.class);
		executor = getExecutor();
		// Completing the monitor signals the session that the service is ready.
		requestMonitor.done();
	}

	@Override
	protected BundleContext getBundleContext() {
		return Activator.getDefault().getBundle().getBundleContext();
	}

	/**
	 * Re-fires each DSF stop as a platform SUSPEND event whose source is this service and whose
	 * data is the stop event; handleDebugEvents reacts only to events from this source.
	 */
	@DsfServiceEventHandler
	public void eventDispatched(MIStoppedEvent e) {
		// forward the stop as a suspend debug event
		DebugEvent event = new DebugEvent(this, DebugEvent.SUSPEND);
		event.setData(e);
		DebugPlugin.getDefault().fireDebugEventSet(new DebugEvent[] { event });
	}

	/**
	 * Core registers such as xpsr and lr are looked up in register group 0.
	 */
	private void getCoreGenericRegister(MIStoppedEvent event, String regName, IRegisterRequestCallBack callback) {
		getRegister(event, new RegisterDetails(regName, 0), callback);
	}

	/**
	 * Get the value of a register and pass it to the callback.
	 */
	private void getRegister(MIStoppedEvent event, RegisterDetails regDetails, IRegisterRequestCallBack callback) {
		// Fetches the register groups of the stopped context, picks the group whose number equals
		// regDetails.regGroupID, and hands it to getRegisters; when no group matches, the callback
		// is never called and the chain for this stop ends quietly.
		MIRegisters coreRegService = getServicesTracker().getService(MIRegisters.class);

		MIRegisterGroupDMC groupDmc = DMContexts.getAncestorOfType(event.getDMContext(), MIRegisterGroupDMC.class);
		if (groupDmc == null) {

			coreRegService.getRegisterGroups(event.getDMContext(), new DataRequestMonitor<IRegisterGroupDMContext[]>(executor, null) {
				@Override
				protected void handleErrorOrWarning() {
					Reporter.log(new Status(IStatus.ERROR, "com.ralvelor.mcuxpresso.core.debug", Messages.ExceptionService_42 + regDetails.regName));
					Reporter.log(getStatus());
				}

				@Override
				protected void handleSuccess() {
					super.handleSuccess();
					// A null group array becomes an empty stream, so findFirst yields null instead
					// of throwing.
					Stream<IRegisterGroupDMContext> regGroupsDmc = getData() != null ?
							Stream.of(getData()) : Stream.<IRegisterGroupDMContext>empty();
					IRegisterGroupDMContext regGroup =  regGroupsDmc.map(regGroupDmc -> DMContexts.getAncestorOfType(regGroupDmc, MIRegisterGroupDMC.class))
					.filter(regGroupDmc -> regGroupDmc != null && regGroupDmc.getGroupNo() == regDetails.regGroupID ).findFirst().orElse(null);
					if(regGroup!=null) {
						getRegisters(regGroup, event, regDetails.regName, callback, coreRegService);
					}
				}
			});
			
		} 

    }

	/**
	 * Resolves regName inside the group, asks for its value in the active format, and passes the
	 * formatted data with the stop event to the callback.
	 */
	void getRegisters(IRegisterGroupDMContext groupDmc, MIStoppedEvent event, String regName, IRegisterRequestCallBack callback,
			MIRegisters coreRegService) {
		coreRegService.findRegister(groupDmc, regName, new ImmediateDataRequestMonitor<IRegisterDMContext>(null) {
			@Override
			protected void handleErrorOrWarning() {
				Reporter.log(getStatus());
			}

			@Override
			protected void handleSuccess() {
				IRegisterDMContext regCtx = getData();

				assert regCtx instanceof MIRegisterDMC;

				MIRegisterDMC regDmc = (MIRegisterDMC) regCtx;
				// The formatted data's editable value is what callers parse with toLong, so it may
				// be decimal or 0x-prefixed hex.
				FormattedValueDMContext value = coreRegService.getFormattedValueContext(regDmc,
						"formatted_value_active_format");
				coreRegService.getFormattedExpressionValue(value, new ImmediateDataRequestMonitor<FormattedValueDMData>(null) {
					@Override
					protected void handleErrorOrWarning() {
						Reporter.log(getStatus());
					}

					@Override
					protected void handleSuccess() {
						super.handleSuccess();
						callback.handleCallback(event, getData());
					}
				});
				// The outer monitor completes as soon as the value request is issued; the callback
				// runs later on the inner monitor.
				super.handleSuccess();
			}
		});
	}

	@Override
	public void shutdown(RequestMonitor rm) {
		// Undoes doInitialize: unregisters, drops cached services and removes both listeners
		// before the base shutdown.
		unregister();
		disassemblyService = null;
		executor = null;
		DebugPlugin.getDefault().removeDebugEventListener(this);
		getSession().removeServiceEventListener(this);
		super.shutdown(rm);
	}

	/**
	 * Builds a FaultModel from the xPSR, stack pointer and LR strings, then reads the stacked
	 * frame in a Job and continues in buildFaultDetails; if xPSR holds no exception number,
	 * dispatchFault(null) is sent instead.
	 */
	private void handleException(MIStoppedEvent event, String xpsr, String sp, String lr, String spRegName) {
		long stackValue = toLong(sp);
		// The low nine bits of xPSR are the exception number; for example, xPSR 0x21000003 gives
		// 3.
		int exceptionNumber = (int) (toLong(xpsr) & 0x1ff);
		// A one-element array so that the anonymous Job below can use the model.
		FaultModel[] fault = new FaultModel[1];
		if (shouldHandleException(xpsr)) {
			fault[0] = new FaultModel();
			fault[0].getDetails().setLr(lr);
			fault[0].getDetails().setSp(spRegName.toUpperCase());
		}
		if (fault[0] != null) {
			fault[0].getType().add(FaultType.getFaultType(exceptionNumber));
			// Stops here without dispatching when the exception number maps to no fault type or
			// only to NONE.
			if (fault[0].getType().isEmpty()
					|| (fault[0].getType().size() == 1 && fault[0].getType().contains(FaultType.NONE))) {
				return;
			}
			Job job = new Job(Messages.ExceptionService_22) { // $NON-NLS-1$

				@Override
				protected IStatus run(IProgressMonitor monitor) {
					// Formats the exception number as eight hex digits; for example, 3 becomes
					// 0x00000003.
					String hex16Chars = HEX_PREFIX + String.format("%08X", exceptionNumber);
					fault[0].getDetails().addRegister("ipsr".toUpperCase(), Messages.ExceptionService_23 + getFaultString(fault), //$NON-NLS-1$
							hex16Chars, true);

					try {
						// Reads one word at offsets 0, 4, 8 and so on from the stack pointer and
						// stores it under the matching STACKED name; words that return no bytes
						// are skipped.
						for (int i = 0; i < STACKED_COUNT; i++) {
							MemoryByte[] memoryBlock = fetchMemoryBlock(new BigInteger(String.valueOf(stackValue)), i * WORD_SIZE,
									WORD_SIZE, event.getDMContext());
							if (memoryBlock != null && memoryBlock.length > 0) {
								ByteArrayOutputStream os = new ByteArrayOutputStream();
								for (int l = 0; l < WORD_SIZE; l++) {
									MemoryByte block = memoryBlock[l];
									os.write(block.getValue());
								}
								// Reorders the four bytes by their reported endianness; for
								// example, little-endian bytes 5D 0A 00 08 become 0x08000A5D.
								byte[] buffer = getBytes(memoryBlock, DatatypeConverter.printHexBinary(os.toByteArray()));
								String strValue = HEX_PREFIX + DatatypeConverter.printHexBinary(buffer);
								fault[0].getDetails().addStacked(STACKED[i].toUpperCase(), strValue, ""); //$NON-NLS-1$
							}
						}
						// The stack pointer value itself is listed after the stacked words, under
						// the register name that was read.
						fault[0].getDetails().addStacked(spRegName.toUpperCase(), //$NON-NLS-1$
								"0x" + Long.toHexString(stackValue).toUpperCase(), ""); //$NON-NLS-1$ //$NON-NLS-2$
					} catch (Exception e) {
						Reporter.log(e);
					}

					// Any read failure above is only logged, so register decoding still runs on
					// the partly filled model.
					buildFaultDetails(fault[0], event);
					return Status.OK_STATUS;
				}

				// Appends the first fault type's text in parentheses to the IPSR description, or
				// nothing when the type set is empty.
				private String getFaultString(FaultModel[] fault) {
					if (fault[0].getType() != null && fault[0].getType().iterator().hasNext()) {
						return " (" + fault[0].getType().iterator().next().getText() + ")"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					}
					return ""; //$NON-NLS-1$
				}
			};
			// A system job does not show in progress views; the blocking memory queries run on its
			// thread and not on the DSF executor.
			job.setSystem(true);
			job.schedule();

		} else {
			dispatchFault(null);
		}
	}

	/**
	 * Turns a hex string of memory bytes into a byte array and reverses it when every byte reports
	 * little-endian, so the result reads as one big-endian number.
	 */
	public byte[] getBytes(MemoryByte[] currentValues, String data) {
		// Handle endianess conversion if needed
		int endianess = getBytesEndianess(currentValues);
		
		// Converts data into bytes in string order, one byte per two hex characters, expecting
		// currentValues.length bytes.
		byte[] bytes = RenderingsUtil.convertHexStringToByteArray(data, currentValues.length, 2);
		// Bytes are now in big end first order.
		if (endianess != 0) {
			// If big endian or unknown nothing to do
			return bytes;
		} else {
			// Convert to little endian
			byte[] swapped = new byte[bytes.length];

			// For example, 78 56 34 12 becomes 12 34 56 78.
			for (int i = 0; i < bytes.length; i++) {
				swapped[bytes.length - i - 1] = bytes[i];
			}

			return swapped;
			}
	}
	/**
	 * The array must hold at least one byte, since memory[0] is read unchecked; a one-byte array
	 * yields 0 or 1, never 2.
	 */
	protected int getBytesEndianess(MemoryByte[] memory) {
		// endianess variable can have three values: 1 if big endian detected, 0 if little endian detected, 2 if endianess can't be determined from input
		int endianess;

		// Check first byte to set starting endianess
		if (!memory[0].isBigEndian() && memory[0].isEndianessKnown()) {
			// if the first byte is little endian, set the initial endianess to little endian
			endianess = 0;
		} else {
			// in all other cases set initial endianess to big endian
			endianess = 1;
		}

		// Check the rest of the bytes
		for (int idx = 1; idx < memory.length; idx++) {
			// An unknown byte after the first gives 2, and getBytes then keeps the bytes in string
			// order.
			if (!memory[idx].isEndianessKnown()) {
				// if we encounter an unknown byte, assume that endianess can't be determined from the input array and break
				endianess = 2;
				break;
			}
			int byteEndianess = memory[idx].isBigEndian() ? 1 : 0;
			if (byteEndianess != endianess) {
				// if endianess changes from the initial value, assume that endianess can't be determined from the input array and break
				endianess = 2;
				break;
			}
		}
		// at this point, endianess will have been set either to 0 - if all known bytes are little endian, 1 - if all known bytes are big endian, or 2
		return endianess;

	}
	
	/**
	 * Reads count bytes at bigAddress plus offset through the MI memory service and blocks until
	 * the executor answers; it returns null when no memory context or memory service is available,
	 * and callers check for that.
	 */
	private MemoryByte[] fetchMemoryBlock(final BigInteger bigAddress, final long offset, final long count, final IRunControl.IExecutionDMContext context)
			throws DebugException, InterruptedException, ExecutionException {
		final Addr64 address = new Addr64(bigAddress);
		Query<MemoryByte[]> query = new Query<MemoryByte[]>() {
			@Override
			protected void execute(final DataRequestMonitor<MemoryByte[]> rm) {
				MIMemory memService = getServicesTracker().getService(MIMemory.class);
				IMemoryDMContext memoryDmc = null;
				IDMContext dmc = null;

				// The memory context is taken from the execution context's adapter when it has
				// one.
				if (context instanceof IAdaptable) {
					dmc = ((IAdaptable) context).getAdapter(IDMContext.class);
					if (dmc != null) {
						memoryDmc = DMContexts.getAncestorOfType(dmc,
								IMemory.IMemoryDMContext.class);
					}
				}

				// The cache is flushed so that the read reflects target memory at this stop and
				// not values cached earlier.
				if (memoryDmc != null && memService != null) {
					// Flush the memory cache before retrieving the memory
					// contents.
					memService.flushCache(memoryDmc);
					// The word size is 1, so count is a number of bytes.
					memService.getMemory(memoryDmc, address, offset, 1, (int) count,
							new ImmediateDataRequestMonitor<MemoryByte[]>(rm) {
								@Override
								protected void handleSuccess() {
									rm.setData(getData());
									rm.done();
								}
							});

				} else {
					// Completing without data makes query.get return null.
					rm.done();
				}
			}
		};
		getExecutor().execute(query);
		// Blocks the calling thread, so this is called only from Jobs and not from the DSF
		// executor.
		return query.get();
	}

	/**
	 * Send the model change notification to the fault controller.
	 */
	private void dispatchFault(FaultModel fault) {
		// Open the view for the fault notification.
		if (fault != null && !fault.getType().isEmpty()) {
			// Waits for the view job so that FaultsView is open before the event below is fired;
			// an empty or null fault opens no view.
			openViewJob.schedule();
			try {
				openViewJob.join();
			} catch (InterruptedException e) {
				Reporter.log(e);
			}
		}
		// Listeners get the FaultModel, or null when no exception was found, as the data of a
		// MODEL_SPECIFIC event.
		DebugEvent event = new DebugEvent(this, DebugEvent.MODEL_SPECIFIC);
		event.setData(fault);
		DebugPlugin.getDefault().fireDebugEventSet(new DebugEvent[] { event });
	}

	/**
	 * Starts one Job per stacked PC or LR entry to attach a source location, and one Job that
	 * reads the system control registers, fills the fault details and dispatches the fault; the
	 * jobs run independently and set fields on the same entries.
	 */
	private void buildFaultDetails(FaultModel fault, MIStoppedEvent event) {
		for (CoreRegisterEntry reg : fault.getDetails().getStacked()) {
			// Names are compared in lower case, so PC and LR from the stacked list match.
			if ("pc".equals(reg.getName().toLowerCase()) || "lr".equals(reg.getName().toLowerCase())) { //$NON-NLS-1$ //$NON-NLS-2$
				Job job = new Job(Messages.ExceptionService_28) { // $NON-NLS-1$

					@Override
					protected IStatus run(IProgressMonitor monitor) {
						IDisassemblyDMContext disContext = DMContexts.getAncestorOfType(event.getDMContext(),
								IDisassemblyDMContext.class);
						try {
							handleLocation(disContext, reg, new ILocationRequestCallBack() {
								@Override
								public void handleCallback(IMixedInstruction mixInst, IFile file, BigInteger address) {
									// Fills in the file path, the line and the first named
									// function found, written as name().
									reg.setLocation(file.getFullPath().toOSString());
									reg.setLineNumber(mixInst.getLineNumber());
									for (IInstruction ist : mixInst.getInstructions()) {
										if (ist.getFuntionName() != null && !ist.getFuntionName().isEmpty()) {
											reg.setDescription(ist.getFuntionName() + "()"); //$NON-NLS-1$
											break;
										}
									}
								}
							});
						} catch (InterruptedException | ExecutionException e) {
							Reporter.log(e);
						}
						return Status.OK_STATUS;
					}
				};
				job.setSystem(true);
				job.schedule();
			}
		}

		// Register reads need a container context; without one the fault is logged and never
		// dispatched.
		IContainerDMContext dmctx = DMContexts.getAncestorOfType(event.getDMContext(), IContainerDMContext.class);
		if (dmctx == null) {
			Reporter.log(new Status(IStatus.ERROR, "com.ralvelor.mcuxpresso.core.debug", Messages.ExceptionService_29));
			return;
		}

		Job job = new Job(Messages.ExceptionService_31) { // $NON-NLS-1$

			@Override
			protected IStatus run(IProgressMonitor monitor) {
				try {
					// Read registers values from memory.
					List<CoreRegisterEntry> registers = buildSystemControlRegisters(proc);
					
					// Each register is read at its hex address for getSize bytes; a null result is
					// logged and the entry keeps its previous value.
					for (CoreRegisterEntry register : registers) {
						MemoryByte[] memoryBlock = fetchMemoryBlock(new BigInteger(register.getAddress(), 16), 0,
								register.getSize(), event.getDMContext());
						if (memoryBlock != null) {
							ByteArrayOutputStream os = new ByteArrayOutputStream();
							for (int l = 0; l < register.getSize(); l++) {
								os.write(memoryBlock[l].getValue());
							}
							byte[] buffer = getBytes(memoryBlock, DatatypeConverter.printHexBinary(os.toByteArray()));
							String strValue = HEX_PREFIX + DatatypeConverter.printHexBinary(buffer);
							// The numeric value drives fillDetails, and the eight-digit hex text
							// is what is shown; for example, 0x400 is shown as 0x00000400.
							register.setLongValue(toLong(strValue));
							String hex16Chars = HEX_PREFIX + String.format("%08X", toLong(strValue));
							register.setValue(hex16Chars);
						} else {
							String message = NLS.bind(Messages.ExceptionService_44, register.getName(), register.getAddress());

							Reporter.log(new Status(IStatus.ERROR, "com.ralvelor.mcuxpresso.core.debug", message));
						}
					}

					// An empty list, for example when the core has no entry in CortexDatabase,
					// skips classification, but the fault is still dispatched.
					if (!registers.isEmpty()) {
						fillDetails(fault, registers.toArray(new CoreRegisterEntry[registers.size()]));
					}

					dispatchFault(fault);
				} catch (DebugException | ExecutionException | InterruptedException e) {
					Reporter.log(e);
				}
				return Status.OK_STATUS;
			}
		};
		job.setSystem(true);
		job.schedule();
	}

	/**
	 * Returns the core's system control register entries, or an empty list after logging when the
	 * lookup fails, including when proc is null.
	 */
	protected List<CoreRegisterEntry> buildSystemControlRegisters(String proc) {
		try {
			ICortex cortex = CortexDatabase.getInstance().getCortex(proc);
			return cortex.getSystemControlRegisters();
		} catch (Exception e) {
			Reporter.log(new Status(IStatus.ERROR, "com.ralvelor.mcuxpresso.core.debug", Messages.ExceptionService_72, e));
		}
		return new ArrayList<>();
	}

	/**
	 * Retrieve register from array
	 */
	private CoreRegisterEntry retrieveRegister(String name, CoreRegisterEntry[] registers) throws DebugException {
		// Returns the first entry whose name ends with the upper-cased name, and throws
		// DebugException when none does.
		for (CoreRegisterEntry register : registers) {
			if (register.getName().endsWith(name.toUpperCase())) {
				return register;
			}
		}

		throw new DebugException(new Status(IStatus.ERROR, "com.ralvelor.mcuxpresso.core.debug", Messages.ExceptionService_32 + name));
	}

	private void fillDetails(FaultModel fault, CoreRegisterEntry[] registers) throws DebugException {
		// BFSR, MMSR, UFSR and HFSR must be present, otherwise the DebugException ends
		// classification in the caller; SFSR alone may be missing.
		CoreRegisterEntry bfsr = retrieveRegister("BFSR", registers); //$NON-NLS-1$
		CoreRegisterEntry mfsr = retrieveRegister("MMSR", registers); //$NON-NLS-1$
		CoreRegisterEntry ufsr = retrieveRegister("UFSR", registers); //$NON-NLS-1$
		CoreRegisterEntry hfsr = retrieveRegister("HFSR", registers); //$NON-NLS-1$
		CoreRegisterEntry sfsr = null; // There are no secure registers on devices
									   // without TrustZone.

		try {
			sfsr= retrieveRegister("SFSR", registers); //$NON-NLS-1$
		} catch(Exception e) {
		}
		// Each nonzero status register adds its fault type to the types already set from the
		// exception number; for example, BFSR 0x82 adds BUS_FAULT.
		long bfsrVal = bfsr.getLongValue();
		if (bfsrVal != 0x00) {
			fault.getType().add(FaultType.BUS_FAULT);
		}
		long mmfsrVal = mfsr.getLongValue();
		if (mmfsrVal != 0x00) {
			fault.getType().add(FaultType.MEMMANAGE_FAULT);
		}
		long ufsrVal = ufsr.getLongValue();
		if (ufsrVal != 0x00) {
			fault.getType().add(FaultType.USAGE_FAULT);
		}
		// There are no secure registers on devices without TrustZone.
		long sfsrVal = sfsr != null ? sfsr.getLongValue() : 0;
		if (sfsrVal != 0x00) {
			fault.getType().add(FaultType.SECURE_FAULT);
		}

		FaultDetails details = fault.getDetails();
		// Each register is added to the details; address registers are enabled only when their
		// fault type is set and their VALID bit is 1 in the status register, and status registers
		// are enabled when their fault type is set.
		for (CoreRegisterEntry register : registers) {
			if (register.getName().equals("BFAR")) {
				register.setEnabled(fault.getType().contains(FaultType.BUS_FAULT)
						&& isEnabled(bfsr, BusFaultDetailsType.BFARVALID.getBit()));
			} else if (register.getName().equals("MMSR")) {
				register.setEnabled(fault.getType().contains(FaultType.MEMMANAGE_FAULT));
			} else if (register.getName().equals("MMAR")) {
				register.setEnabled(fault.getType().contains(FaultType.MEMMANAGE_FAULT)
						&& isEnabled(mfsr, MMFaultDetailsType.MMARVALID.getBit()));
			} else if (register.getName().equals("HFSR")) {
				register.setEnabled(fault.getType().contains(FaultType.HARD_FAULT));
			} else if (register.getName().equals("UFSR")) {
				register.setEnabled(fault.getType().contains(FaultType.USAGE_FAULT));
			} else if (register.getName().equals("BFSR")) {
				register.setEnabled(fault.getType().contains(FaultType.BUS_FAULT));
			} else if (register.getName().equals("SFAR")) {
				register.setEnabled(fault.getType().contains(FaultType.SECURE_FAULT)
						&& isEnabled(sfsr, SecureFaultDetailsType.SFARVALID.getBit()));
			} else if (register.getName().equals("SFSR")) {
				register.setEnabled(fault.getType().contains(FaultType.SECURE_FAULT));
			}
			details.addRegister(register);
		}

		// For each fault type set, every detail flag of that type is enabled or disabled by its
		// bit in the matching status register.
		for (FaultType faultType : fault.getType()) {
			switch (faultType) {
			case HARD_FAULT:
				for (HardFaultDetailsType type : HardFaultDetailsType.values()) {
					boolean enabled = isEnabled(hfsr.getValue(), type.getBit());
					details.enable(type, enabled);
				}
				break;
			case BUS_FAULT:
				for (BusFaultDetailsType type : BusFaultDetailsType.values()) {
					// The decimal string of the value is passed on; toLong parses it back as
					// decimal.
					boolean enabled = isEnabled(String.valueOf(bfsrVal), type.getBit());
					details.enable(type, enabled);
				}
				break;
			case MEMMANAGE_FAULT:
				for (MMFaultDetailsType type : MMFaultDetailsType.values()) {
					boolean enabled = isEnabled(String.valueOf(mmfsrVal), type.getBit());
					details.enable(type, enabled);
				}
				break;
			case USAGE_FAULT:
				for (UsageFaultDetailsType type : UsageFaultDetailsType.values()) {
					boolean enabled = isEnabled(String.valueOf(ufsrVal), type.getBit());
					details.enable(type, enabled);
				}
				break;
			case SECURE_FAULT:
				for (SecureFaultDetailsType type : SecureFaultDetailsType.values()) {
					boolean enabled = isEnabled(String.valueOf(sfsrVal), type.getBit());
					details.enable(type, enabled);
				}
				break;
			default:
				break;
			}
		}
	}

	/**
	 * Parses decimal first and then hex with an optional 0x prefix; "26" gives 26, "0x1A" gives
	 * 26, and null, empty or unparsable text gives 0, the last case being logged. Text made only
	 * of digits is always read as decimal.
	 */
	private long toLong(String value) {
		if (value == null || value.isEmpty()) {
			return 0;
		}
		long val = 0;
		try {
			val = Long.parseLong(value);
		} catch (NumberFormatException e) {
			try {
				val = Long.parseLong(value.startsWith(HEX_PREFIX) ? value.substring(2) : value, 16);
			} catch (NumberFormatException e1) {
				// hex value was not supplied either
				Reporter.log(e1);
			}
		}
		return val;
	}

	private boolean isEnabled(CoreRegisterEntry reg, int bit) {
		if (reg == null) {
			return false;
		}

		return isEnabled(reg.getValue(), bit);
	}

	/**
	 * True only when BitFields.bitFieldGet returns 1 for the one-bit field at bit in the parsed
	 * value; null gives false.
	 */
	private boolean isEnabled(String value, int bit) {
		if (value == null) {
			return false;
		}
		long val = toLong(value);
		if (BitFields.bitFieldGet(val, bit, 1) == 1) {
			return true;
		}

		return false;
	}

	@Override
	public void handleDebugEvents(DebugEvent[] events) {
		for (final DebugEvent event : events) {
			if (event.getKind() == DebugEvent.SUSPEND) {
				if (equals(event.getSource())) {
					final MIStoppedEvent suspendEvent = (MIStoppedEvent) event.getData();
					getCoreGenericRegister(suspendEvent, "xpsr", new IRegisterRequestCallBack() {
						@Override
						public void handleCallback(MIStoppedEvent e, FormattedValueDMData data) {
							final String xpsrValue = data.getEditableValue();
							// Only a nonzero exception number goes on to read LR and the stack
							// pointer.
							if (shouldHandleException(xpsrValue)) {

								getCoreGenericRegister(suspendEvent, "lr", new IRegisterRequestCallBack() {
									@Override
									public void handleCallback(MIStoppedEvent e, FormattedValueDMData data) {
										final String lrValue = data.getEditableValue();
										// LR holds EXC_RETURN here, which tells which stack the
										// frame was pushed on.
										final RegisterDetails spRegDetails = getSpRegFromExcReturn(lrValue);
										getRegister(suspendEvent, spRegDetails, new IRegisterRequestCallBack() {
											@Override
											public void handleCallback(MIStoppedEvent e, FormattedValueDMData data) {
												String stackValue = data.getEditableValue();
												handleException(e, xpsrValue, stackValue, lrValue, spRegDetails.regName);
											}
										});
									}
								});
							}
						}
					});
				}
			}
		}
	}

	/**
	 * Resolves the source location of the address held by the given register
	 * entry and passes it to the callback.
	 */
	public void handleLocation(final IDisassemblyDMContext disContext, final CoreRegisterEntry entry,
			final ILocationRequestCallBack callback) throws InterruptedException, ExecutionException {
		// Throws IllegalStateException when there is no disassembly context.
		if (disContext == null) {
			throw new IllegalStateException(Messages.FaultsView_8);
		}

		String address = entry.getValue().replace(HEX_PREFIX, ""); //$NON-NLS-1$
		// A 0x-prefixed value is parsed as hex and any other value as decimal.
		int radix = entry.getValue().startsWith(HEX_PREFIX) ? 16 : 10;
		// Clearing bit 0 removes the Thumb bit; for example, 0x08000A5D becomes 0x08000A5C.
		BigInteger startAddress = new BigInteger(address, radix).and(new BigInteger("FFFFFFFE", 16)); //$NON-NLS-1$
		final BigInteger endAddress = null;
		Query<IMixedInstruction[]> query = new Query<IMixedInstruction[]>() {
			@Override
			protected void execute(DataRequestMonitor<IMixedInstruction[]> rm) {
				disassemblyService.getMixedInstructions(disContext, startAddress,
						endAddress, rm);
			}
		};
		// The query runs on the disassembly service's executor, and get blocks this Job thread
		// until the instructions arrive.
		disassemblyService.getExecutor().submit(query);
		IMixedInstruction[] mixedInstructions = query.get();
		// Stops at the first instruction that has a function name, so the callback is called at
		// most once; after a CoreException it is not called.
		loop:
		for(IMixedInstruction mixInst : mixedInstructions) {
			for (IInstruction inst : mixInst.getInstructions()) {
				if (inst.getFuntionName() != null && !inst.getFuntionName().isEmpty()) {
					try {
						IWorkspaceRoot root = ResourcesPlugin.getWorkspace().getRoot();
						IPath path = new Path(mixInst.getFileName());
						IFile file = null;
						// A path under the workspace location becomes a workspace-relative file;
						// any other path is resolved inside the launch's C project, with a leading
						// ".." removed first.
						if (root.getLocation().isPrefixOf(path)) {
							// try to get the file from the workspace
							file = root.getFile(path.makeRelativeTo(root.getLocation()));
						} else {
							ICProject project = CDebugUtils.getCProject(launch.getLaunchConfiguration());
					        if(new Path("..").isPrefixOf(path)) {
					        	path = path.makeRelativeTo(new Path(".."));
					        }
							file = project.getProject().getFile(path);
						}
						
						callback.handleCallback(mixInst, file, startAddress);
					} catch (CoreException e1) {
						Reporter.log(e1);
					}
					break loop;
				}
			}
		}
	}

	/**
	 * True when the exception number in the low nine bits is nonzero, meaning the core was stopped
	 * in a handler.
	 */
	private boolean shouldHandleException(String xpsr) {
		if ((toLong(xpsr) & 0x1ff) != 0) {
			return true;
		}

		return false;
	}

	private RegisterDetails getSpRegFromExcReturn(String excReturn) {
		long excReturnValue = toLong(excReturn);
		boolean useProcessSP = false;
		// EXC_RETURN bit 2 set means the frame is on the process stack; clear means the main
		// stack.
		if ((excReturnValue & 0x04) == 0x04) {
			// read from psp
			useProcessSP = true;
		}

		try {
			ICortex coreType = CortexDatabase.getInstance().getCortex(proc);
			if (coreType.hasTrustZone()) {
				// On TrustZone cores, EXC_RETURN bit 6 picks the secure stack register over the
				// non-secure one, each looked up in the group number given here.
				if ((excReturnValue & 0x40) == 0x40) {
					return useProcessSP ? new RegisterDetails("psp_s", 3)
							: new RegisterDetails("msp_s", 3);
				} else {
					return useProcessSP ? new RegisterDetails("psp_ns", 4)
							: new RegisterDetails("msp_ns", 4);
				}
			}
		} catch (Exception e) {
			Reporter.log(e);
		}
		// Cores without TrustZone, or a failed core lookup, fall back to plain psp or msp in group
		// 0.
		return useProcessSP ? new RegisterDetails("psp", 0x00) : new RegisterDetails("msp", 0x00);
	}

	/**
	 * Callback receiving a register value.
	 */
	private interface IRegisterRequestCallBack {
		public void handleCallback(MIStoppedEvent e, FormattedValueDMData data);
	}

	/**
	 * Callback receiving a resolved source location.
	 */
	public interface ILocationRequestCallBack {
		public void handleCallback(IMixedInstruction mixInst, IFile file, BigInteger address);
	}

	/**
	 * Normally we don't need all of the data for a register here.
	 */
	private static class RegisterDetails {
		/**
		 * Register name passed to findRegister and group number matched against getGroupNo.
		 */
		public String regName;
		public int regGroupID;

		public RegisterDetails(String regName, int groupNo) {
			super();
			this.regName = regName;
			this.regGroupID = groupNo;
		}
	}

}
