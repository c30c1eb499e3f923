/*
 * Maps one generic queue entry onto ThreadX table columns: getText formats the text for each
 * column and getNumValue gives a number only for ID and ADDRESS. toString lists six columns in a
 * fixed order and lets the base class join them with the separator. createChildItem makes the base
 * class build MessageQueueDataTreeChildItem rows whenever it asks for a child. Any column not
 * handled yields null from both getters.
 */
package com.ralvelor.mcuxpresso.tad.azurertos.view.messagequeues;

import com.ralvelor.mcuxpresso.tad.azurertos.view.column.ThreadXTadColumnId;
import com.ralvelor.mcuxpresso.tad.common.messages.Separator;
import com.ralvelor.mcuxpresso.tad.common.model.view.queues.GenericQueueData;
import com.ralvelor.mcuxpresso.tad.common.model.view.queues.GenericQueueDataItem;
import com.ralvelor.mcuxpresso.tad.common.model.view.queues.GenericQueueDataTreeChildItem;
import com.ralvelor.mcuxpresso.tad.common.model.view.queues.GenericQueueDataType;
import com.ralvelor.mcuxpresso.tad.common.view.column.ITadColumnId;
import com.ralvelor.mcuxpresso.tad.common.view.items.TadItem;

/**
 * Message queue data item of data tree
 */
public class MessageQueueDataItem extends GenericQueueDataItem {

    /**
     * @param queueData queue data shown by this item
     */
    public MessageQueueDataItem(GenericQueueData queueData) {
        super(queueData);
    }

    /**
     * @param separator separator placed between columns
     * @return String representation of this data item
     */
    public String toString(Separator separator) {

        return super.toString(
                new ThreadXTadColumnId[]{
                        ThreadXTadColumnId.ID,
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
    @Override
    public String getText(ITadColumnId column) {
        // The column must be a ThreadXTadColumnId, because the cast throws ClassCastException for
        // any other ITadColumnId implementation.
        ThreadXTadColumnId threadXColumn = (ThreadXTadColumnId) column;
        switch (threadXColumn) {
            case ID:
                return String.valueOf(queueData.getId());
            case ADDRESS:
                // The format pads to at least eight hex digits but does not cut longer values, so
                // address 0x1234 shows as "0x00001234".
                return String.format("0x%08x", queueData.getAddress());
            case DATA_BYTES:
                return queueData.toString(GenericQueueDataType.DECIMAL);
            case DATA_HEX:
                return queueData.toString(GenericQueueDataType.HEXADECIMAL);
            case DATA_BIN:
                // The width is the entry size in bits, so a 4-byte entry gives "%32s".
                final String binStrFormat = "%" + (queueData.getSize() * Byte.SIZE) + "s";
                final String binStr = queueData.toString(GenericQueueDataType.BINARY);
                // Right-aligning pads the binary string on the left with spaces, and those spaces
                // then become zeros. For example, "101" in a 1-byte entry becomes "     101" and
                // then "00000101".
                return String.format(binStrFormat, binStr).replace(' ', '0');
            case DATA_TEXT:
                return queueData.toString(GenericQueueDataType.ASCII);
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
            case ID:
                // The id is widened to long so that it fits the Long return type.
                return (long) queueData.getId();
            case ADDRESS:
                return queueData.getAddress();
            default:
                return null;
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public GenericQueueDataTreeChildItem createChildItem(TadItem parent, long address, long data, int size) {
        // Returning the message-queue subclass here gives child rows the ThreadX column formatting
        // instead of the generic one.
        return new MessageQueueDataTreeChildItem(parent, address, data, size);
    }

}
