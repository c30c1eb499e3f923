/*
 * Builds one row of a message queue table from a MessageQueue model object. The constructor builds
 * two child lists once and keeps them. One list holds up to four address rows (start, end, read
 * and write pointers), returned by getTreeChildren. The other holds one MessageQueueDataItem for
 * each queue entry that has data, returned by getChildItems. getText, getNumValue and getImage
 * each cast the column id to ThreadXTadColumnId and switch on it. They return null for any column
 * this row does not fill.
 */
package com.ralvelor.mcuxpresso.tad.azurertos.view.messagequeues;

import com.ralvelor.mcuxpresso.tad.azurertos.Activator;
import com.ralvelor.mcuxpresso.tad.azurertos.Messages;
import com.ralvelor.mcuxpresso.tad.azurertos.model.view.messagequeues.MessageQueue;
import com.ralvelor.mcuxpresso.tad.azurertos.view.column.ThreadXTadColumnId;
import com.ralvelor.mcuxpresso.tad.azurertos.view.items.ThreadXTadTreeChildItem;
import com.ralvelor.mcuxpresso.tad.common.messages.Separator;
import com.ralvelor.mcuxpresso.tad.common.model.view.queues.GenericQueueData;
import com.ralvelor.mcuxpresso.tad.common.view.column.ITadColumnId;
import com.ralvelor.mcuxpresso.tad.common.view.items.TadItem;

import java.util.LinkedList;
import java.util.List;

import org.eclipse.swt.graphics.Image;

public class MessageQueueItem extends TadItem
{
    /**
     * Message queue information.
     */
    private MessageQueue messageQueue;
    /**
     * Tree items depicting subitems in the tree.
     */
    private List<TadItem> treeChildren;
    /**
     * Tree items depicting message queue data.
     */
    private List<TadItem> queueDataItems;
    /**
     * Constructor.
     *
     * @param messageQueue message queue.
     * @param lineIndex line index.
     */
    public MessageQueueItem(MessageQueue messageQueue, int lineIndex)
    {
        super(lineIndex);
        this.messageQueue = messageQueue;
        // Always a non-null list, so getTreeChildren never returns null, even when no address rows
        // are added.
        treeChildren      = new LinkedList<>();
        /* can show addresses */
        if (   (messageQueue.getHead() != 0) && (messageQueue.getTail() != 0)
            && (messageQueue.getReadFrom() != 0) && (messageQueue.getWriteTo() != 0))
        {
            // The four address rows are added only when head, tail, read and write pointers are
            // all nonzero; if any one is zero, none is shown. Ranks 1 to 4 set their order. Each
            // value is 8-digit lowercase hex, so 0x1f becomes "0x0000001f".
            treeChildren.add(new ThreadXTadTreeChildItem(this, 1, Messages.ColumnLabel_Start,
                                                         String.format("0x%08x", messageQueue.getHead()))); //$NON-NLS-1$
            treeChildren.add(new ThreadXTadTreeChildItem(this, 2, Messages.ColumnLabel_End,
                                                         String.format("0x%08x", messageQueue.getTail()))); //$NON-NLS-1$
            treeChildren.add(new ThreadXTadTreeChildItem(this, 3, Messages.ColumnLabel_ReadFrom,
                                                         String.format("0x%08x", messageQueue.getReadFrom()))); //$NON-NLS-1$
            treeChildren.add(new ThreadXTadTreeChildItem(this, 4, Messages.ColumnLabel_WriteTo,
                                                         String.format("0x%08x", messageQueue.getWriteTo()))); //$NON-NLS-1$
        }
        // Like treeChildren, this list always exists, so a queue whose getData() is null simply
        // has no data rows.
        queueDataItems = new LinkedList<>();
        if (messageQueue.getData() != null)
        {
            for (GenericQueueData item : messageQueue.getData())
            {
                // Entries without data are skipped, so the number of data rows can be less than
                // the length of getData().
                if (item.hasData())
                {
                    queueDataItems.add(new MessageQueueDataItem(item));
                }
            }
        }
    }
    /**
     * @see com.ralvelor.mcuxpresso.tad.common.view.items.TadItem#toString(com.ralvelor.mcuxpresso.tad.common.messages.Separator)
     */
    @Override
    public String toString(Separator separator)
    {
        // This fixed order sets the column layout of the text made by toString, whatever order the
        // view shows its columns in.
        return super.toString(new ThreadXTadColumnId[] {ThreadXTadColumnId.ID, ThreadXTadColumnId.NAME,
                                                        ThreadXTadColumnId.ADDRESS, ThreadXTadColumnId.CAPACITY,
                                                        ThreadXTadColumnId.MESSAGE_SIZE, ThreadXTadColumnId.USED,
                                                        ThreadXTadColumnId.SUSPENDED}, separator);
    }
    /**
     * @see com.ralvelor.mcuxpresso.tad.common.view.items.TadItem#getText(com.ralvelor.mcuxpresso.tad.common.view.column.ITadColumnId)
     */
    @Override
    public String getText(ITadColumnId column)
    {
        // The column must be a ThreadXTadColumnId; any other ITadColumnId type throws
        // ClassCastException here.
        ThreadXTadColumnId threadXColumn = (ThreadXTadColumnId)column;
        switch (threadXColumn)
        {
            case ID:
                return String.valueOf(messageQueue.getId());
            case NAME:
                return messageQueue.getName();
            case ADDRESS:
                // Formats the address like the address rows, so 0x20001000 becomes "0x20001000".
                return String.format("0x%08x", messageQueue.getAddress());            //$NON-NLS-1$
            case CAPACITY:
                return String.valueOf(messageQueue.getMaxLength());
            case USED:
                return String.valueOf(messageQueue.getCurrentLength());
            case MESSAGE_SIZE:
                return String.valueOf(messageQueue.getDataItemSize());
            case SUSPENDED:
                // getSuspended must return a non-null string, since isEmpty is called on it; an
                // empty string is shown as the NoThreadsSuspended message.
                String suspendedThreads = messageQueue.getSuspended();
                return suspendedThreads.isEmpty() ? Messages.NoThreadsSuspended : suspendedThreads;
            default:
                // Null tells the caller this row has no text for the column.
                return null;
        }
    }
    /**
     * @see com.ralvelor.mcuxpresso.tad.common.view.items.TadItem#getNumValue(com.ralvelor.mcuxpresso.tad.common.view.column.ITadColumnId)
     */
    @Override
    public Long getNumValue(ITadColumnId column)
    {
        // Same cast rule as getText; the listed columns return a boxed Long and all others return
        // null.
        ThreadXTadColumnId threadXColumn = (ThreadXTadColumnId)column;
        switch (threadXColumn)
        {
            case ID:
                return messageQueue.getId();

            case ADDRESS:
                return messageQueue.getAddress();

            case CAPACITY:
                return messageQueue.getMaxLength();

            case SIZE:
                // The data item size is widened to long before boxing, so a size of 16 returns
                // Long 16.
                return (long)messageQueue.getDataItemSize();

            default:
                return null;
        }
    }
    /**
     * @see com.ralvelor.mcuxpresso.tad.common.view.items.TadItem#getTreeChildren()
     */
    @Override
    public List<? extends TadItem> getTreeChildren()
    {
        // Returns the list built in the constructor itself, not a copy.
        return treeChildren;
    }
    /**
     * @return message queue data items
     */
    public List<? extends TadItem> getChildItems()
    {
        // Data rows for the child table; built once in the constructor and returned as the same
        // list each time.
        return queueDataItems;
    }
    /**
     * @see com.ralvelor.mcuxpresso.tad.common.view.items.TadItem#getImage(com.ralvelor.mcuxpresso.tad.common.view.column.ITadColumnId)
     */
    @Override
    public Image getImage(ITadColumnId column)
    {
        ThreadXTadColumnId threadXColumn = (ThreadXTadColumnId)column;
        switch (threadXColumn)
        {
            case SUSPENDED:
                // Only the SUSPENDED column gets an icon, looked up by key from the plugin's
                // Activator.
                return Activator.getDefault().getImage("com.ralvelor.mcuxpresso.tad.azurertos.image.threads.suspended"); //$NON-NLS-1$
            default:
                return null;
        }
    }
}
