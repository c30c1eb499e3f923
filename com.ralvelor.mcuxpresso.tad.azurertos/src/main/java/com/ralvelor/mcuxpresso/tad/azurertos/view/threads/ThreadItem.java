/*
 * Adapts one ThreadX thread snapshot to a tree-table row: the row answers per-column text, a state
 * icon and a state colour, and owns eight fixed detail children. The children are built once in
 * the constructor from the thread's values at that moment, so later reads of getTreeChildren
 * return that same list. All column queries cast to ThreadXTadColumnId and switch on it; unhandled
 * columns yield null.
 */
package com.ralvelor.mcuxpresso.tad.azurertos.view.threads;

import com.ralvelor.mcuxpresso.tad.azurertos.Messages;
import com.ralvelor.mcuxpresso.tad.azurertos.model.view.threads.XThread;
import com.ralvelor.mcuxpresso.tad.azurertos.view.column.ThreadXTadColumnId;
import com.ralvelor.mcuxpresso.tad.azurertos.view.items.ThreadXTadTreeChildItem;
import com.ralvelor.mcuxpresso.tad.common.messages.Separator;
import com.ralvelor.mcuxpresso.tad.common.view.column.ITadColumnId;
import com.ralvelor.mcuxpresso.tad.common.view.items.TadItem;

import java.util.LinkedList;
import java.util.List;

import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;

/**
 * Class representing one item
 * within the ThreadX Thread list.
 */
public class ThreadItem extends TadItem {
    
    /**
     * Represents
     * one thread in the list.
     */
    private XThread thread;
    
    /**
     * List of tree
     * children for the thread.
     */
    private List<TadItem> treeChildren;
    
    /**
     * Constructor for ThreadItem class.
     * 
     * @param thread Represents
     *            one thread in the list.
     * @param identifier Internal identifier
     *            for the particular item.
     */
    public ThreadItem(final XThread thread, int identifier) {
        super(identifier);
        this.thread = thread;
        // A LinkedList filled here and never replaced; getTreeChildren returns this same list, not
        // a copy.
        this.treeChildren = new LinkedList<TadItem>();
        // Each child gets this row as parent, an index from 1 to 8 and a label plus preformatted
        // value; String.format with %s turns a null entry function into the text null.
        treeChildren.add(new ThreadXTadTreeChildItem(this, 1, Messages.ColumnLabel_Entry, String.format("%s",thread.getEntryFunction())));
        treeChildren.add(new ThreadXTadTreeChildItem(this, 2, Messages.ColumnLabel_RunCount, String.valueOf(thread.getRunCount())));
        treeChildren.add(new ThreadXTadTreeChildItem(this, 3, Messages.ColumnLabel_TimeSlice, String.valueOf(thread.getTimeSlice())));
        treeChildren.add(new ThreadXTadTreeChildItem(this, 4, Messages.ColumnLabel_OwnedMutexCount, String.valueOf(thread.getOwnedMutexCount())));
        // The 0x%08x format pads to eight hex digits, so a stack start of 0x2000 prints as
        // 0x00002000; larger values are printed in full, not cut.
        treeChildren.add(new ThreadXTadTreeChildItem(this, 5, Messages.ColumnLabel_StackStart, String.format("0x%08x",thread.getStackStart())));
        treeChildren.add(new ThreadXTadTreeChildItem(this, 6, Messages.ColumnLabel_StackEnd, String.format("0x%08x",thread.getStackEnd())));
        // Stack size goes through formatBytes, the same formatting used for the STACK_USAGE
        // column.
        treeChildren.add(new ThreadXTadTreeChildItem(this, 7, Messages.ColumnLabel_StackSize, formatBytes(thread.getStackSize())));
        treeChildren.add(new ThreadXTadTreeChildItem(this, 8, Messages.ColumnLabel_StackPtr, String.format("0x%08x", thread.getStackPtr())));
    }

    @Override
    public String toString(Separator separator) {
        // Joins six column texts in this order, ID, NAME, ADDRESS, PRIORITY, STATE, STACK_USAGE,
        // with the given separator.
        return super.toString(new ThreadXTadColumnId[] { ThreadXTadColumnId.ID, ThreadXTadColumnId.NAME,
                ThreadXTadColumnId.ADDRESS, ThreadXTadColumnId.PRIORITY, ThreadXTadColumnId.STATE,
                ThreadXTadColumnId.STACK_USAGE }, separator);
    }

    @Override
    public String getText(final ITadColumnId column) {
        ThreadXTadColumnId threadXColumn = (ThreadXTadColumnId) column;
        switch (threadXColumn) {
            case ID:
                return String.valueOf(thread.getId());
            case NAME:
                return thread.getName();
            case PRIORITY:
            	return String.valueOf(thread.getPriority());
            case STATE:
            	return thread.getState().toString();
            case STACK_USAGE:
                // Shows used and total stack as two formatBytes values joined by a slash, so the
                // ratio can be read in one cell.
                return String.format("%s / %s", formatBytes(thread.getStackUsage()), formatBytes(thread.getStackSize()));
            case ADDRESS:
            	// Same eight-digit hex padding as the stack addresses in the tree children.
            	return String.format("0x%08x",thread.getAddress());
        default:
            return null;
        }
    }

    @Override
    public Long getNumValue(ITadColumnId column) {
        ThreadXTadColumnId threadXColumn = (ThreadXTadColumnId) column;
        switch (threadXColumn) {
            // Only ID has a numeric value; every other column returns null.
            case ID: return thread.getId();
        default:
            return null;
        }
    }
    
    @Override
    public List<? extends TadItem> getTreeChildren() {
        return treeChildren;
    }

    @Override
    public Image getImage(ITadColumnId column) {
        ThreadXTadColumnId threadXRtosColumn = (ThreadXTadColumnId) column;
        switch (threadXRtosColumn) {
        // The icon comes from the thread state, so it changes only when a new snapshot with
        // another state is shown.
        case STATE: return thread.getState().getImage();
        default: return null;
        }
    }

    @Override
    public Color getTextColour() {
        // One colour for the whole row, taken from the thread state.
        return thread.getState().getColour();
    }
    
    /**
     * Getter for thread.
     *
     * @return thread.
     */
    public XThread getThread() {
        // Returns the same XThread passed to the constructor.
        return thread;
    }
}
