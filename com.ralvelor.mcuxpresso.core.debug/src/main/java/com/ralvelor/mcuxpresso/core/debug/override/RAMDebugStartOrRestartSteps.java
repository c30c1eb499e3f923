package com.ralvelor.mcuxpresso.core.debug.override;

import com.crt.config.database.ConfigMemory;
import com.crt.config.database.TargetConfig;
import com.crt.utils.buildartifacts.AbstractBuildArtifactSymbol;
import com.crt.utils.buildartifacts.BuildArtifactParser;
import com.crt.utils.general.Reporter;

import java.io.IOException;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.cdt.dsf.concurrent.DataRequestMonitor;
import org.eclipse.cdt.dsf.concurrent.DsfExecutor;
import org.eclipse.cdt.dsf.concurrent.RequestMonitor;
import org.eclipse.cdt.dsf.datamodel.DMContexts;
import org.eclipse.cdt.dsf.datamodel.IDMContext;
import org.eclipse.cdt.dsf.debug.service.IMemory;
import org.eclipse.cdt.dsf.debug.service.command.ICommand;
import org.eclipse.cdt.dsf.gdb.internal.GdbPlugin;
import org.eclipse.cdt.dsf.mi.service.IMICommandControl;
import org.eclipse.cdt.dsf.mi.service.MIMemory;
import org.eclipse.cdt.dsf.mi.service.command.CommandFactory;
import org.eclipse.cdt.dsf.mi.service.command.commands.CLICommand;
import org.eclipse.cdt.dsf.mi.service.command.output.MIConsoleStreamOutput;
import org.eclipse.cdt.dsf.mi.service.command.output.MIInfo;
import org.eclipse.cdt.dsf.mi.service.command.output.MIOOBRecord;
import org.eclipse.cdt.dsf.service.DsfServicesTracker;
import org.eclipse.cdt.utils.Addr32;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.debug.core.model.MemoryByte;

/**
 * Utility class to perform initialization steps for RAM debugging consisting in setting the stack pointer and PC to the values read at the target location corresponding to the vector table address.
 * 
 * The vector table ( 'g_pfnVectors' symbol ) and the '.text' section is read from the executable. If the target location if found in a RAM region from the target config database then
 * the additional initialization step (PSR) is performed.
 * 
 */
@SuppressWarnings("restriction")
public class RAMDebugStartOrRestartSteps {

	/**
	 * Name of the vector table symbol in the executable
	 */
	private static final String VECTOR_SYMBOL_NAME = "g_pfnVectors";

	/**
	 * Name of the ".text" section in the executable
	 */
	private static final String TEXT_SECTION_NAME = ".text";

	/**
	 * Mask for the T bit in the PSR register bits (Cortex-M). 0 = the processor is in
	 * ARM state. 1 = the processor is in Thumb state.
	 */	
	private static final long CORTEX_PSR_THUMB = 0x01000000L;
	
	/**
	 * DSF Session context
	 */
	private IDMContext fContextDmc;
	
	/**
	 * Program file name
	 */
	private final String exeFile;
	
	/**
	 * DSF Session executor
	 */
	private DsfExecutor fExecutor;

	/**
	 * Condition flag for this objet to perform the initialization steps
	 */
	private boolean isRamDebugging;

	/**
	 * Constructor
	 * @param executor The DSF Executor
	 * @param dmc The DMC for the process
	 * @param executableFile The program file path
	 */
	public RAMDebugStartOrRestartSteps(DsfExecutor executor, IDMContext dmc, String executableFile) {
		fExecutor = executor;
		fContextDmc = dmc;
		exeFile = executableFile;
		// Only stepSetStackPointerAndProgramCounter sets this flag, so stepSetPsr does nothing
		// unless that step ran first and found the vector table in RAM.
		isRamDebugging = false;
	}
	
	/**
	 * Set up the stack pointer and the PC with the values found at the vector table address. The location of the address is determined by the ELF address and size for the 'g_pfnVectors' or '.text' symbol in the executable.
	 * The RAM location is determined by consulting the target config database.
	 * @param rm The request monitor to continue the initialization sequence
	 * @param projectName The name of the project
	 * @param ignorePCWrite True to only set up the stack pointer
	 * @param isAttachOnly True to indicate a attach configuration
	 */	
	public void stepSetStackPointerAndProgramCounter(final RequestMonitor rm, String projectName, final boolean ignorePCWrite, boolean isAttachOnly) {
		// Attach configurations leave the target registers as found.
		if (isAttachOnly) {
			rm.done();
			return;
		}

		AbstractBuildArtifactSymbol isrSymbol = null;
		// Get the vector table address 
		try {
			// A failure reading the executable is logged and then treated like a missing symbol,
			// so the step completes without touching registers.
			BuildArtifactParser elfReader = new BuildArtifactParser(exeFile);
			List<AbstractBuildArtifactSymbol> symbols = elfReader.getSymbols();
			for (AbstractBuildArtifactSymbol sym : symbols) {
				// The first symbol with this name wins.
				if (sym.getName().contentEquals(VECTOR_SYMBOL_NAME)) {
					isrSymbol = sym;
					break;
				}
			}
			if (isrSymbol == null) { // If still not found, grab it from the '.text' section which should contain it
				List<AbstractBuildArtifactSymbol> sections = elfReader.getSections(); // fall back to .text section
				// There is no break here, so if several sections are named .text, the last one is
				// used.
				for (AbstractBuildArtifactSymbol sect : sections) {
					if (sect.getName().equals(TEXT_SECTION_NAME)) {
						isrSymbol = sect;
					}
				}
			}

		} catch (IOException e) {
			Reporter.log(new Status(IStatus.ERROR, "com.ralvelor.mcuxpresso.core.debug", e.getMessage(), e));
		}
		
		// If still null, bail out
		if (isrSymbol == null) {
			rm.done();
			return;
		}
		
		// Determine if vector table location is inside RAM by using the target config database
		// If not in RAM, do nothing
		TargetConfig tc = TargetConfig.findTargetConfig(projectName);
		if (tc == null) {
			rm.done();
			return;
		}
		ConfigMemory[] mems = tc.getInfolistDB().getConfigInfo().getConfigMemory();
		for (ConfigMemory mem : mems) {
		    // Two ranges overlap when the later start does not pass the earlier end. The test uses
		    // <=, so touching ranges count. Example: symbol at 0x20000000 with size 0x100 and RAM
		    // at 0x20000100 gives 0x20000100 for both sides, and this counts as RAM.
		    long highestStart = Math.max( isrSymbol.getRunAddress(), mem.getLocation() );
		    long lowestEnd = Math.min( isrSymbol.getRunAddress() + isrSymbol.getSize(), mem.getLocation() + mem.getSize() );
		    if (mem.isRAM() && highestStart <= lowestEnd) {
		    	isRamDebugging = true;
		    	break;
		    }
		}

		// Bail out of we are not RAM debugging
		if (!isRamDebugging) {
			rm.done();
			return;
		}
		
		// RAM debugging, do the initialization sequence over later steps
		
		// Obtain a service tracker to get the current context
		final DsfServicesTracker tracker = new DsfServicesTracker(GdbPlugin.getBundleContext(), fContextDmc.getSessionId());
		final IMemory.IMemoryDMContext memoryDmc = DMContexts.getAncestorOfType(fContextDmc, IMemory.IMemoryDMContext.class);
		final MIMemory memService = tracker.getService(MIMemory.class);
		
		
		// Without the memory context or the memory service, the step completes and the registers
		// are left unchanged.
		if (memoryDmc != null && memService != null) {
            // Using the memory interface, request a read of 2xCPU size at the address we have found
			memService.flushCache(memoryDmc);
			// Reads 8 single bytes: word 0 is the initial stack pointer and word 1 the reset
			// entry. The cache is flushed first so the values come from the target, not from an
			// earlier read.
			memService.getMemory(memoryDmc, new Addr32(isrSymbol.getRunAddress()), 0, 1, 8, new DataRequestMonitor<MemoryByte[]>(fExecutor,rm) {

				@Override
				protected void handleFailure() {
					// The failure is passed on to rm first, then logged.
					super.handleFailure();
					Reporter.log(getStatus());
				}

				@Override
				protected void handleSuccess() {
					final MemoryByte[] memoryBlock = getData();
					if (memoryBlock != null) {
						// Determine if we are using the little or big endianness
						boolean littleEndian;
						// Little endian is assumed unless the first byte reports a known
						// big-endian order.
						if (memoryBlock[0].isEndianessKnown() && memoryBlock[0].isBigEndian()) {
							littleEndian = false;
						} else {
							littleEndian = true;
						}

						// Determine the value for the stack pointer and PC
						
						long spValue = 0;
						if (littleEndian) {
							// Each byte is masked with 0xFF to drop sign extension. Example:
							// little-endian bytes 00 10 00 20 give 0x20001000.
							spValue = ((long)(memoryBlock[3].getValue()&0xFF)<<24) | ((memoryBlock[2].getValue()&0xFF)<<16) | ((memoryBlock[1].getValue()&0xFF)<<8) | (memoryBlock[0].getValue()&0xFF);
						} else {
							spValue = ((long)(memoryBlock[0].getValue()&0xFF)<<24) | ((memoryBlock[1].getValue()&0xFF)<<16) | ((memoryBlock[2].getValue()&0xFF)<<8) | (memoryBlock[3].getValue()&0xFF);							
						}

						// Update the stack pointer first, then update the PC
						updateRegister("sp", spValue, new RequestMonitor(fExecutor,rm) {
							@Override
							protected void handleSuccess() {
								// The PC is written only after the SP write succeeded. With
								// ignorePCWrite set, the step completes after the SP alone.
								if (!ignorePCWrite) {
									long pcValue = 0;
									if (littleEndian) {
										// Bytes 4 to 7 are written to the PC exactly as read,
										// using the same byte order as the SP.
										pcValue = ((long)(memoryBlock[7].getValue()&0xFF)<<24) | ((memoryBlock[6].getValue()&0xFF)<<16) | ((memoryBlock[5].getValue()&0xFF)<<8) | (memoryBlock[4].getValue()&0xFF);
									} else {
										pcValue = ((long)(memoryBlock[4].getValue()&0xFF)<<24) | ((memoryBlock[5].getValue()&0xFF)<<16) | ((memoryBlock[6].getValue()&0xFF)<<8) | (memoryBlock[7].getValue()&0xFF);
									}

									updateRegister("pc", pcValue, rm);
								} else {
									rm.done();
								}
							}			

						});
					} else {
						// With no data, the step completes without changing any register.
						rm.done();
					}
				}
			});
		} else {
			rm.done();
		}

		// Dispose service tracker
		tracker.dispose();
	}
	
	/**
	 * Set up PSR register bits with proper value for the target execution state (Thumb). When not RAM debugging or when attaching only, the request is completed.
	 * @param rm the request monitor to continue the initialization sequence
	 * @param isAttachOnly True to indicate a attach configuration
	 */
	public void stepSetPsr(final RequestMonitor rm, boolean isAttachOnly) {
		// The step also completes when the previous step found no RAM-resident vector table.
		if (isAttachOnly || !isRamDebugging) {
			rm.done();
			return;
		}		
		
		// Obtain a service tracker to get the current context
		final DsfServicesTracker tracker = new DsfServicesTracker(GdbPlugin.getBundleContext(), fContextDmc.getSessionId());
		
		// Formulate a command to read PSR register	
		CLICommand<MIInfo> getXpsrCommand = new CLICommand<MIInfo>(fContextDmc, "p/x $xpsr");
		IMICommandControl commandControl = tracker.getService(IMICommandControl.class);
		commandControl.queueCommand(getXpsrCommand, new DataRequestMonitor<MIInfo>(fExecutor, rm) {
			
			@Override
			protected void handleError() {
				super.handleError();
				Reporter.log(getStatus());
			}

			@Override
			protected void handleSuccess() {
				Long res = parseXCmdOutput(getData());
				if (res != null) {
					// Only the T bit is set and every other xPSR bit is cleared. Example:
					// 0x61000000 and 0x00000000 are both written as 0x01000000.
					updateRegister("xpsr", CORTEX_PSR_THUMB, rm);	
				} else {
					rm.done();
				}							
			}
		});
		// Dispose service tracker
		tracker.dispose();
	}

	// Parse the hex value returned by the command
	private Long parseXCmdOutput(MIInfo info) {
		String output = null;
		MIOOBRecord[] results = info.getMIOutput().getMIOOBRecords();
		// Look for the console record and get its output string
		for (MIOOBRecord res : results) {
			if (res instanceof MIConsoleStreamOutput) {
				// If there are several console records, the last one wins.
				output = ((MIConsoleStreamOutput)res).getString();
			}
		}
		if (output != null) {
			// Match the hex value after the '=' sign
			Pattern pattern = Pattern.compile( ".*\\=\\s*0[xX]([0-9a-fA-F]+).*" );
			Matcher matcher = pattern.matcher(output.trim());
			if (matcher.matches()) {
				try {
					// Hex too large for a signed long throws here. The exception is logged and
					// null is returned, so the step completes without a write.
					return Long.valueOf(matcher.group(1),16);
				} catch (NumberFormatException exc) {
					Reporter.log(exc);
				}
			}
		}
		return null;
	}
	
	// Update the given register with the given value. The request is completed at the end.
	private void updateRegister(String register, long value, RequestMonitor rm) {
		// Obtain a service tracker to get the current context
		DsfServicesTracker tracker = new DsfServicesTracker(GdbPlugin.getBundleContext(), fContextDmc.getSessionId());
		
		CommandFactory commandFactory = tracker.getService(IMICommandControl.class).getCommandFactory();
		if (commandFactory != null) {
			// The value is formatted as unsigned lowercase hex. Example: sp with 0x20001000 gives
			// "$sp = 0x20001000".
			ICommand<MIInfo> setRegCommand = commandFactory.createMIGDBSet(fContextDmc, new String[]{"$" + register, "=", "0x"+Long.toHexString(value)});
			IMICommandControl commandControl = tracker.getService(IMICommandControl.class);
			// rm completes when the command finishes. Errors are forwarded to rm, then logged.
			commandControl.queueCommand(setRegCommand, new DataRequestMonitor<MIInfo>(fExecutor, rm) {
				@Override
				protected void handleError() {
					super.handleError();
					// Log error
					Reporter.log(getStatus());
				}
			});						
		} else {
			// Without a command factory, the request completes without writing, so the sequence
			// continues.
			rm.done();
		}
		// Dispose service tracker
		tracker.dispose();
	}

}
