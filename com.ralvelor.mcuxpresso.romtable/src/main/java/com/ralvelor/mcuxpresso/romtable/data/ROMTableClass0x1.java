package com.ralvelor.mcuxpresso.romtable.data;

import com.ralvelor.mcuxpresso.romtable.registers.Register;
import com.ralvelor.mcuxpresso.romtable.registers.constants.ROMENTRY_0x1;
import com.ralvelor.mcuxpresso.romtable.service.Messages;
import com.ralvelor.mcuxpresso.romtable.service.ROMTableService;
import com.ralvelor.mcuxpresso.romtable.service.SWOAndTraceConsoleUtils;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.DatatypeConverter;

import org.eclipse.cdt.dsf.concurrent.DataRequestMonitor;
import org.eclipse.cdt.utils.Addr64;
import org.eclipse.debug.core.model.MemoryByte;

/**
 * First generation Generic ROM Table Class 
 */
public class ROMTableClass0x1 extends ROMTableClassGeneric {

	protected List<ROMTable> linkedROMTables = new ArrayList<>();
	
	private long finalEntryAddress;
	
	public ROMTableClass0x1(ROMTableService service, long baseAddress) {
		super(service, baseAddress);
		// This is the last entry slot. The walk stops once entryAddress goes past it.
		this.finalEntryAddress = baseAddress + offsetFinalEntry;
	}

	/**
	 * Only entries whose present bit equals 1 and whose offset is non-zero are followed; an offset
	 * of 0 would point back at this table. The offset is in 4 KB units from this table's base, so
	 * a field value of 0x2 gives base + 0x2000.
	 */
	private void evaluateEntry(final long  tableEntryAddr, long idrData) {
		try {
			final Register<ROMENTRY_0x1> romEntry = new Register<ROMENTRY_0x1>(tableEntryAddr, idrData, ROMENTRY_0x1.class);
			if(romEntry.get(ROMENTRY_0x1.ENTRY_PRESENT) == VALID_TABLE_ENTRY) {
				/* Check if ROM table is valid */
				if(romEntry.get(ROMENTRY_0x1.ADDRESS_OFFSET) != 0) {
					final long linkedRomTableAddress = (romEntry.get(ROMENTRY_0x1.ADDRESS_OFFSET) << 12) + baseAddress;
					getLinkedRomTable(linkedRomTableAddress, new ICallBack() {
						@Override
						public void addLinkedTable(ROMTable linkedROMTable) {
							// The table is added only when the linked table's CIDR1 read succeeds
							// with a recognised class.
							linkedROMTables.add(linkedROMTable);				
						}
					});
				} 
			}
		} catch(Exception e) {
			e.printStackTrace();
		}
	}
	
	
	/*Parse the ROM table entries one after another through recursive callbacks*/
	public void recursiveParseRomTableEntries(final long entryAddress, final DataRequestMonitor<List<ROMTable>> drm) {
		// Reads one 4-byte entry per call, and each read completion issues the call for the next
		// address. drm gets linkedROMTables only at the terminating entry. A failed read fails it;
		// a null read or a missing memory service completes it without data.
		Addr64 address = new Addr64(new BigInteger(String.valueOf(entryAddress)));

		/* Flush the cache so the ROM Table contents are read fresh */
		if(service.getMemService() != null) {
			// The cache is flushed before every entry read so earlier cached memory is not reused.
			service.getMemService().flushCache(service.getMemoryDmc());
			service.getMemService().getMemory(service.getMemoryDmc(),
					address,0,1, 4,
					new DataRequestMonitor<MemoryByte[]> (service.getExecutor(), drm) {
				@Override
				protected void handleSuccess() {
					/* Get the contents of the current entry */
					if(getData() != null) {
						/*Collect the byte elements*/
						ByteArrayOutputStream os = new ByteArrayOutputStream();
						// Exactly 4 bytes were requested (word size 1, count 4), so indexes 0-3
						// exist.
						for(int l=0;l<4;l++) {
							os.write(getData()[l].getValue());
						}
						byte[] buffer = service.getBytes(getData(),
								DatatypeConverter.printHexBinary(os.toByteArray()));
						// ...and convert them to a long value
						long value = new BigInteger(DatatypeConverter.printHexBinary(buffer), 16).longValue();

						/* A null entry or passing the final entry address marks the end of the ROM Table */
						if(value != 0 && entryAddress <= finalEntryAddress) {
							// The bound is checked only after the read, so base + 0xF00 is also
							// read before the walk stops.
							evaluateEntry(entryAddress, value);  /* Discover linked ROM Table */

							/* Analyze the following ROM Table Entry */
							long newBigAddress = entryAddress + 4;
							recursiveParseRomTableEntries(newBigAddress, drm);
						} else {
							/*Pass the list of linked ROM Tables*/
							drm.setData(linkedROMTables);
							drm.done();
						}
						// This flag is set after every entry read, before the walk has finished.
						service.setROMTableParsed(true);
					} else {
						drm.done();
					}
				}
				@Override
				protected void handleFailure() {
					service.consolePrintMessage(String.format(Messages.SWOTraceConsole_19, SWOAndTraceConsoleUtils.getHexFormatValue(entryAddress)));
					super.handleFailure();
				}
			});

		} else {
			drm.done();
		}
	}
	
	public interface ICallBack {
		void addLinkedTable(ROMTable linkedROMTable);
	}
}
