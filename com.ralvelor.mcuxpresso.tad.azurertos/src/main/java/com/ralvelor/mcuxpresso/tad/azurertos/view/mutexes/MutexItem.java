/*
 * Adapts one Mutex model object into a row of the mutex table. Each ThreadX column id is mapped to
 * display text, an optional numeric value and an optional icon, all read from the wrapped Mutex at
 * call time. Column ids outside a method's switch give null. The same five ids that MutexesView
 * declares also drive text export through toString.
 */
package com.ralvelor.mcuxpresso.tad.azurertos.view.mutexes;

import com.ralvelor.mcuxpresso.tad.azurertos.Activator;
import com.ralvelor.mcuxpresso.tad.azurertos.Messages;
import com.ralvelor.mcuxpresso.tad.azurertos.model.view.mutexes.Mutex;
import com.ralvelor.mcuxpresso.tad.azurertos.view.column.ThreadXTadColumnId;
import com.ralvelor.mcuxpresso.tad.common.messages.Separator;
import com.ralvelor.mcuxpresso.tad.common.view.column.ITadColumnId;
import com.ralvelor.mcuxpresso.tad.common.view.items.TadItem;

import org.eclipse.swt.graphics.Image;

/**
 * Mutex item
 */
public class MutexItem extends TadItem
{
    /**
     * Held by reference and read on every call, so each call shows what the Mutex reports at that
     * moment rather than a copy taken at construction.
     */
    private Mutex mutex;

    public MutexItem(Mutex mutex, int itemNumber)
    {
        // The item number goes to TadItem unchanged; this class never reads it itself.
        super(itemNumber);
        this.mutex = mutex;
    }

    public String toString(Separator separator)
    {
        // Exports ID, NAME, OWNER, OWNER_COUNT and SUSPENDED in that order, passed with the given
        // separator to TadItem.
        return super.toString(
                new ThreadXTadColumnId[] { 
                        ThreadXTadColumnId.ID,
                        ThreadXTadColumnId.NAME,
                        ThreadXTadColumnId.OWNER,
                        ThreadXTadColumnId.OWNER_COUNT,
                        ThreadXTadColumnId.SUSPENDED
                },
                separator);
    }

    @Override
    public String getText(ITadColumnId column)
    {
        // The cast throws ClassCastException if an ITadColumnId of another type is passed, so
        // callers must use ThreadXTadColumnId values.
        ThreadXTadColumnId threadXColumn = (ThreadXTadColumnId)column;
        String result = null;
        switch (threadXColumn)
        {
            case ID:
                result = String.valueOf(mutex.getId());
                break;
            case NAME:
                result = mutex.getName();
                break;
            case OWNER:
                result = mutex.getOwner();
                break;
            case OWNER_COUNT:
                result = String.valueOf(mutex.getOwnerCount());
                break;
            case SUSPENDED:
                String suspendedThreads = mutex.getSuspended(); 
                // An empty suspended list becomes the NoThreadsSuspended message so the cell is
                // never blank: "" is replaced, while any non-empty list of names passes through
                // unchanged.
                if (suspendedThreads.isEmpty())
                    suspendedThreads = Messages.NoThreadsSuspended; 
                result = suspendedThreads; 
                break;
            // Any other column id leaves the text null.
            default:
        }

        return result;
    }

    @Override
    public Long getNumValue(ITadColumnId column)
    {
        ThreadXTadColumnId threadXColumn = (ThreadXTadColumnId)column;
        Long result = null;
        switch (threadXColumn)
        {
            // Only ID has a numeric value; for example, a mutex with id 3 gives 3L, and every
            // other column gives null.
            case ID:
                result = Long.valueOf(mutex.getId());
                break;
            default:
        }
        return result;
    }

    @Override
    public Image getImage(ITadColumnId column)
    {
        Image result = null;
        ThreadXTadColumnId threadXColumn = (ThreadXTadColumnId)column;
        switch (threadXColumn)
        {
            // The suspended-threads icon is returned for every SUSPENDED cell, whether or not any
            // thread is waiting; other columns get no image.
            case SUSPENDED:
                result = Activator.getDefault().getImage("com.ralvelor.mcuxpresso.tad.azurertos.image.threads.suspended");
                break;
            default:
        }

        return result;
    }
}
