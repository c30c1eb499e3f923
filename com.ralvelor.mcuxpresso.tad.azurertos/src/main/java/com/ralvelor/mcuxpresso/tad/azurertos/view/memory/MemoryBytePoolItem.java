/*
 * Turns one memory byte pool into a row of the table view by mapping each column id to display
 * text, an optional numeric value and an optional icon. Text cells read the wrapped pool's fields
 * and format addresses as hex. Byte counts go through formatBytes. The index goes to the base
 * item. toString reuses the base formatter with a fixed column list so that copied rows follow the
 * view's column order.
 */
package com.ralvelor.mcuxpresso.tad.azurertos.view.memory;

import com.ralvelor.mcuxpresso.tad.azurertos.Activator;
import com.ralvelor.mcuxpresso.tad.azurertos.Messages;
import com.ralvelor.mcuxpresso.tad.azurertos.model.view.memory.MemoryBytePool;
import com.ralvelor.mcuxpresso.tad.azurertos.view.column.ThreadXTadColumnId;
import com.ralvelor.mcuxpresso.tad.common.messages.Separator;
import com.ralvelor.mcuxpresso.tad.common.view.column.ITadColumnId;
import com.ralvelor.mcuxpresso.tad.common.view.items.TadItem;

import org.eclipse.swt.graphics.Image;

public class MemoryBytePoolItem extends TadItem {

    /**
     * Pool whose getters feed every cell; it is read afresh on each call.
     */
    private MemoryBytePool memoryBytePool;
    
    public MemoryBytePoolItem(MemoryBytePool memoryBytePool, int index) {
        super(index);
        this.memoryBytePool = memoryBytePool;
    }

    @Override
    public String toString(Separator separator) {
        // This order matches the order in which the byte pools view adds its columns, ID through
        // SUSPENDED; PRIORITY and STATE are left out because this item gives them no text.
        return super.toString(new ThreadXTadColumnId[]{
                ThreadXTadColumnId.ID,
                ThreadXTadColumnId.NAME,
                ThreadXTadColumnId.ADDRESS,
                ThreadXTadColumnId.USED,
                ThreadXTadColumnId.FREE,
                ThreadXTadColumnId.SIZE,
                ThreadXTadColumnId.FRAGMENTS,
                ThreadXTadColumnId.SUSPENDED,
            }, separator);
    }

    @Override
    public String getText(ITadColumnId column) {
        // The cast assumes the caller passes only ThreadX column ids; any other ITadColumnId
        // implementation throws ClassCastException here.
        ThreadXTadColumnId threadXColumn = (ThreadXTadColumnId)column;
        switch (threadXColumn) {
            case ID:
                return String.valueOf(memoryBytePool.getId());
            case NAME:
                return memoryBytePool.getName();
            case ADDRESS:
                // Zero-padded to eight hex digits, so an address of 4096 prints as 0x00001000.
                return String.format("0x%08x", memoryBytePool.getAddress());
            case USED:
                return formatBytes(memoryBytePool.getUsed());
            case FREE:
                return formatBytes(memoryBytePool.getFree());
            case SUSPENDED:
                String suspendedThreads = memoryBytePool.getSuspended();
                // An empty suspension list shows the localized no-threads message instead of a
                // blank cell.
                return suspendedThreads.isEmpty() ? Messages.NoThreadsSuspended : suspendedThreads;
            case SIZE: 
                return formatBytes(memoryBytePool.getTotal());
            case FRAGMENTS:
                return String.valueOf(memoryBytePool.getNumFragments());
            case PRIORITY:
            case STATE:
            default:
                break;
        }
        
        // Columns this item has no text for, such as PRIORITY and STATE, yield null.
        return null;
    }

    @Override
    public Long getNumValue(ITadColumnId column) {
        ThreadXTadColumnId threadXColumn = (ThreadXTadColumnId)column;
        switch (threadXColumn) {
            case ID:
                // Only ID has a numeric value; every other column falls through to null.
                return memoryBytePool.getId(); 
            case PRIORITY:
            case STATE:
            default:
                break;
        }
        return null;
    }

    @Override
    public Image getImage(ITadColumnId column) {
        ThreadXTadColumnId threadXColumn = (ThreadXTadColumnId)column;
        switch (threadXColumn) {
            case SUSPENDED:
                // Only the SUSPENDED column carries an icon, fetched by key from the plugin
                // activator.
                return Activator.getDefault().getImage(
                    "com.ralvelor.mcuxpresso.tad.azurertos.image.threads.suspended");
            default:
                return null;
        }
    }

}
