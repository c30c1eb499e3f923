/*
 * Adapts one ThreadX semaphore snapshot to a table row that answers per-column text, a numeric
 * value, an image and a separator-joined text line. Every column query casts the column to
 * ThreadXTadColumnId and switches on it, so callers must pass ids of that enum; columns not
 * handled yield null.
 */
package com.ralvelor.mcuxpresso.tad.azurertos.view.semaphores;

import com.ralvelor.mcuxpresso.tad.azurertos.Activator;
import com.ralvelor.mcuxpresso.tad.azurertos.Messages;
import com.ralvelor.mcuxpresso.tad.azurertos.model.view.semaphores.Semaphore;
import com.ralvelor.mcuxpresso.tad.azurertos.view.column.ThreadXTadColumnId;
import com.ralvelor.mcuxpresso.tad.common.messages.Separator;
import com.ralvelor.mcuxpresso.tad.common.view.column.ITadColumnId;
import com.ralvelor.mcuxpresso.tad.common.view.items.TadItem;

import org.eclipse.swt.graphics.Image;

/**
 * Class representing one item
 * within the ThreadX Semaphore list.
 */
public class SemaphoreItem extends TadItem {
	
	/**
	 * Represents
	 * one Semaphore in the list.
	 */
	private Semaphore semaphore;
	
	/**
	 * Constructor for SemaphoreItem class.
	 * 
	 * @param semaphore Represents
	 *            one semaphore in the list.
	 * @param identifier Internal identifier
	 *            for the particular item.
	 */
	public SemaphoreItem(final Semaphore semaphore, int identifier) {
		// The identifier goes to TadItem, which keeps it; the semaphore is held as given and read
		// on every column query.
		super(identifier);
		this.semaphore = semaphore;
	}

	@Override
    public String toString(Separator separator) {
		// Joins the ID, NAME, COUNT and SUSPENDED column texts in that order through the
		// superclass, using the given separator.
		return super.toString(new ThreadXTadColumnId[] { ThreadXTadColumnId.ID, ThreadXTadColumnId.NAME,
				ThreadXTadColumnId.COUNT, ThreadXTadColumnId.SUSPENDED }, separator);
	}

	@Override
	public String getText(final ITadColumnId column) {
		ThreadXTadColumnId threadXColumn = (ThreadXTadColumnId) column;
		switch (threadXColumn) {
			case ID:
			    return String.valueOf(semaphore.getId());
			case NAME:
			    return semaphore.getName();
			case SUSPENDED:
				String suspendedThreads = semaphore.getSuspended();
				// An empty suspended list is replaced by the NoThreadsSuspended message, so the
				// cell always reads as text rather than blank.
				return suspendedThreads.isEmpty() ? Messages.NoThreadsSuspended : suspendedThreads;
            case COUNT:
                return String.valueOf(semaphore.getCount());
		default:
			return null;
		}
	}
	
	@Override
    public Long getNumValue(ITadColumnId column) {
		ThreadXTadColumnId threadXColumn = (ThreadXTadColumnId) column;
		switch (threadXColumn) {	
			// Only the ID column has a numeric value; NAME, COUNT and SUSPENDED all fall to the
			// default and return null.
			case ID: return semaphore.getId();	
		default:
			return null;
		}
	}

	@Override
	public Image getImage(ITadColumnId column) {
		ThreadXTadColumnId threadXColumn = (ThreadXTadColumnId) column;
		switch (threadXColumn) {
			// Only the SUSPENDED column carries an icon, looked up by key from the plugin's
			// Activator; every other column gets null.
			case SUSPENDED: return Activator.getDefault().getImage("com.ralvelor.mcuxpresso.tad.azurertos.image.threads.suspended");
		default:
			return null;
		}
	}

}
