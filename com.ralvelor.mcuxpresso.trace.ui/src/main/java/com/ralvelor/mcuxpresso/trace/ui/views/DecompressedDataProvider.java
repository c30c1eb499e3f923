/*
 * Turns decoded trace instructions from DecompressedData into the text and colors of rows in an
 * SWT table. instructionUpdate fills one row. It first puts placeholders in an empty row, then
 * tries the instruction-record cache synchronously, and otherwise falls back to
 * asyncInstructionUpdate. That method requests the record through a DataRequestMonitor and posts
 * the row update to the UI thread. instructionToColumns builds the twelve column strings.
 * updateItem writes them, highlights trigger and overflow-restart rows, and recolors text for
 * atoms other than E and U. All members are static and the constructor is private.
 */
package com.ralvelor.mcuxpresso.trace.ui.views;

import com.ralvelor.mcuxpresso.trace.core.constants.Atom;
import com.ralvelor.mcuxpresso.trace.core.constants.ISyncReason;
import com.ralvelor.mcuxpresso.trace.core.data.DecompressedData;
import com.ralvelor.mcuxpresso.trace.core.data.ISyncPacket;
import com.ralvelor.mcuxpresso.trace.core.data.Instruction;
import com.ralvelor.mcuxpresso.trace.core.data.InstructionRecord;
import com.ralvelor.mcuxpresso.trace.core.data.Packet;
import com.ralvelor.mcuxpresso.trace.core.data.TimeStampPacket;
import com.ralvelor.mcuxpresso.trace.core.data.TriggerPacket;
import com.ralvelor.mcuxpresso.trace.ui.Activator;

import org.eclipse.cdt.dsf.concurrent.DataRequestMonitor;
import org.eclipse.cdt.dsf.concurrent.ImmediateExecutor;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.TableItem;

public class DecompressedDataProvider {

    public static final String START_OF_TRACE = "StartOfTrace";
    /**
     * One "..." per column, matching the twelve entries instructionToColumns returns.
     */
    private static final String[] WAITING = new String[] { "...", "...", "...", "...",
        "...", "...", "...", "...", "...", "...", "...", "..." };
    
    // Do not instantiate this class
    private DecompressedDataProvider()
    {
        
    }
    
    public static void asyncInstructionUpdate(final DecompressedData data, final int index, final TableViewer table, final TableItem item)
    {
        // index must be within the instructions array; it also serves as the row number shown.
        final Instruction instruction = data.getInstructions()[index];
        // The record is looked up by PC. The monitor uses ImmediateExecutor, so handleCompleted
        // runs on whichever thread completes the request, not necessarily the UI thread.
        data.getCache().getInstructionRecord(instruction.getPC(),
                new DataRequestMonitor<InstructionRecord>(ImmediateExecutor.getInstance(), null) {
                    @Override
                    protected void handleCompleted() {
                        super.handleCompleted();
                        if (table.getTable().isDisposed()) { // If table was already disposed or disposing, do not update content
                            return;
                        }
                        InstructionRecord result = getData();
                        // A null record leaves the row showing its placeholders.
                        if (result != null) {
                            final Atom atom = instruction.getAtom();
                            final int pc = instruction.getPC();
                            final String[] columnEntries = instructionToColumns(result, data, index, atom, pc);
                            // SWT widgets may only be changed on the UI thread. updateItem checks
                            // the item again because it may be disposed before the runnable runs.
                            Display.getDefault().asyncExec(new Runnable() {
                                @Override
                                public void run () {
                                    updateItem(data, index, item, columnEntries);
                                }
                            });
                        }
                    }
                    
                    @Override
                    public String toString() {
                        // Labels the request with its row index for debugging output.
                        StringBuilder sb = new StringBuilder("RM to update table item "); //$NON-NLS-1$
                        sb.append(index);
                        return sb.toString();
                    }
                }
            );
    }
    
    public static String[] instructionToColumns(InstructionRecord ir, DecompressedData data, int index, Atom atom, int pc){

        assert(ir != null) :  "Must be passed non-null instruction record";

        String packetInfo = data.getPackInfoString(index);

        TimeStampPacket timeStamp = data.getTimeStamp(index);

        String filename = "???"; //$NON-NLS-1$
        String lineNumber = "???"; //$NON-NLS-1$
        
        // Without mixed source information, file and line show "???". A line number of 0 or less
        // is shown blank.
        if (ir.getMixedInstruction() != null) {
            filename = ir.getMixedInstruction().getFileName();
            int number = ir.getMixedInstruction().getLineNumber();
            if (number > 0)
                lineNumber = Integer.toString(number);
            else
                lineNumber = ""; //$NON-NLS-1$
        }
        
        String functionName = "???"; //$NON-NLS-1$
        String args = "???"; //$NON-NLS-1$
        String fullInstruction = "???"; //$NON-NLS-1$
        String opCode = "???"; //$NON-NLS-1$
        String offset = "???";
        
        if (ir.getInstruction() != null) {
            functionName = ir.getInstruction().getFuntionName();
            // Tabs become spaces so the disassembly fits on one line in a cell.
            args = ir.getInstruction().getArgs().replaceAll("\t", " "); //$NON-NLS-1$ //$NON-NLS-2$
            opCode = ir.getInstruction().getOpcode().replaceAll("\t", " "); //$NON-NLS-1$ //$NON-NLS-2$
            // Hex without a prefix, e.g. an offset of 28 gives "1c".
            offset = Long.toHexString(ir.getInstruction().getOffset());
            fullInstruction = ir.getInstruction().getInstruction().replaceAll("\t", " ");
        }
        
        String timeStampString;
        if (timeStamp != null) {
            // Times are relative to the first timestamp, e.g. 1500 with a first stamp of 1000
            // gives "500".
            timeStampString = Long.toString(timeStamp.getTimestamp()-data.getFirstTimeStamp().getTimestamp());
        } else {
            timeStampString = ""; //$NON-NLS-1$
        }

        // Only an empty name from source information is replaced; the "???" default is kept.
        if (filename.isEmpty()) {
            filename = "(no source)"; //$NON-NLS-1$
        }

        // Entry order must match the table's column order. The PC is zero-padded, e.g. 0x1a2 gives
        // "0x000001a2".
        final String theValues[] = {
                String.format("%d", index), //$NON-NLS-1$
                timeStampString,
                String.format("0x%08x", pc), //$NON-NLS-1$
                fullInstruction,
                packetInfo,
                atom.toString(),
                opCode,
                args, 
                offset,
                functionName,
                filename,
                lineNumber
                };
        
        return theValues;
    }
    
    
    public static void instructionUpdate(final DecompressedData data, final int index, final TableViewer table, final TableItem item) {
        
        final Instruction instruction = data.getInstructions()[index];
        
        // Placeholders are written only when the first cell is empty, so a row that already has
        // text keeps it while reloading.
        if(item.getText(0).isEmpty()){
            item.setText(WAITING);
        }
        
        // A null record means it is not cached yet, which triggers the asynchronous path.
        InstructionRecord ir = data.getCache().getInstructionRecordSync(instruction.getPC());

        if (ir != null) {
            Atom atom = instruction.getAtom();
            int pc = instruction.getPC();
            String[] columnEntries = instructionToColumns(ir, data, index, atom, pc);
            updateItem(data, index, item, columnEntries);
        } else {
            asyncInstructionUpdate(data, index, table, item);
        }
    }
    
    protected static void updateItem(DecompressedData data, int index, TableItem item, String[] columnEntries) {
        // The item may have been disposed while the record was loading.
        if (!item.isDisposed()) {
            item.setText(columnEntries);
            setBackgroundColor(data, index, item);
            setForgroundColor(data, index, item);
        }
    }
    
    protected static void setBackgroundColor(DecompressedData data, int index, TableItem item) {
        Packet[] packets = data.getPackInfo(index);
        if(packets != null) {
            // Every packet is checked. Within one packet the overflow color is set after the
            // trigger color, and a later matching packet overrides earlier ones. Rows with no
            // packets keep their background.
            for(Packet p : packets){
                if(p instanceof TriggerPacket){
                    // Trigger packets and restarts after an overflow have their own highlights.
                    item.setBackground(Activator.getDefault().getColor("triggerBackground"));
                }
                if(p instanceof ISyncPacket && ((ISyncPacket)p).getReason() == ISyncReason.TRACING_RESTART_AFTER_OVERFLOW){
                    item.setBackground(Activator.getDefault().getColor("bufferOverflow"));
                }
            }
        }
    }
    
    protected static void setForgroundColor(DecompressedData data, int index, TableItem item) {
        Instruction instruction = data.getInstructions()[index];
        // E and U atoms keep the default text color; every other atom gets the condition-fail
        // color.
        if(instruction.getAtom() != Atom.E && instruction.getAtom() != Atom.U){
            item.setForeground(Activator.getDefault().getColor("conditionFailText"));
        }
    }
    
}
