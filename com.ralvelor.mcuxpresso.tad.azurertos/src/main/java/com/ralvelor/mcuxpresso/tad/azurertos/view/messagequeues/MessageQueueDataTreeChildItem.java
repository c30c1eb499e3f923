/*
 * Shows a single address/data/size value beneath a message queue entry in the tree. getText
 * renders the address and the value in several notations, and getNumValue returns the raw numbers.
 * toString joins five columns and leaves out ID, since a child row has no id of its own. Any
 * column not handled yields null.
 */
package com.ralvelor.mcuxpresso.tad.azurertos.view.messagequeues;

import com.ralvelor.mcuxpresso.tad.azurertos.view.column.ThreadXTadColumnId;
import com.ralvelor.mcuxpresso.tad.common.messages.Separator;
import com.ralvelor.mcuxpresso.tad.common.model.Auxiliary;
import com.ralvelor.mcuxpresso.tad.common.model.view.queues.GenericQueueDataTreeChildItem;
import com.ralvelor.mcuxpresso.tad.common.view.column.ITadColumnId;
import com.ralvelor.mcuxpresso.tad.common.view.items.TadItem;

/**
 * Tree drawn child item which represents multi item data value
 */
public class MessageQueueDataTreeChildItem extends GenericQueueDataTreeChildItem {

    /**
     * @param parent  parent (GenericQueueDataItem item)
     * @param address linked list data item address
     * @param data    data value
     * @param size    data type size
     */
    public MessageQueueDataTreeChildItem(TadItem parent, long address, long data, int size) {
        super(parent, address, data, size);
    }

    /**
     * @param separator separator placed between columns
     * @return String representation of this data item
     */
    public String toString(Separator separator) {

        return super.toString(
                new ThreadXTadColumnId[]{
                        ThreadXTadColumnId.ADDRESS,
                        ThreadXTadColumnId.DATA_BYTES,
                        ThreadXTadColumnId.DATA_HEX,
                        ThreadXTadColumnId.DATA_BIN,
                        ThreadXTadColumnId.DATA_TEXT
                }, separator);
    }

    /**
     * {@inheritDoc}
     */
    public String getText(ITadColumnId column) {
        // As in the parent item, any column that is not a ThreadXTadColumnId triggers a
        // ClassCastException.
        ThreadXTadColumnId threadXColumn = (ThreadXTadColumnId) column;
        switch (threadXColumn) {
            case ADDRESS:
                return String.format("0x%08x", address);
            case DATA_BYTES:
                // The value is printed as a signed decimal long.
                return String.valueOf(data);
            case DATA_HEX:
                return String.format("0x%08x", data);

            case DATA_BIN:
                // The value is left-padded with zeros to 32 digits, so data 5 shows as 29 zeros
                // followed by "101". A value wider than 32 bits is printed in full.
                return String.format("%" + (Integer.SIZE) + "s", Long.toBinaryString(data)).replace(' ', '0');

            case DATA_TEXT:
                // The size is passed along with the value so that the conversion knows how many
                // bytes of data to render.
                return Auxiliary.toASCII(data, size);
            default:
                return null;
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Long getNumValue(ITadColumnId column) {
        ThreadXTadColumnId threadXColumn = (ThreadXTadColumnId) column;
        switch (threadXColumn) {
            case ADDRESS:
                return address;
            case DATA_BYTES:
            case DATA_HEX:
            case DATA_BIN:
            case DATA_TEXT:
                // All four data columns return the same raw value, because they differ only in how
                // that value is displayed.
                return data;
            default:
                return null;
        }
    }
}
