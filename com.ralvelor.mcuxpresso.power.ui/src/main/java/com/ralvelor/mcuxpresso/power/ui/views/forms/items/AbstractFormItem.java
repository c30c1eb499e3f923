package com.ralvelor.mcuxpresso.power.ui.views.forms.items;

import java.util.Observable;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Section;

/**
 * This abstract class builds most of the functionality required so that validation of values is
 * performed if necessary
 * 
 */
public abstract class AbstractFormItem extends Observable implements IFormItem {
	protected final FormToolkit toolkit;
	protected Section section; //the active section if any
	/**
	 * The last title set for this section declared in create()
	 */
	protected String title; //the unchanged title for the item
	
	private boolean isDirty = false;
	
	/**
	 * Constructor
	 * @param toolkit : the SWT toolkit to draw with
	 */
	public AbstractFormItem(FormToolkit toolkit) {
		this.toolkit = toolkit;
	}	
	
	/**
	 * Tries to decode an integer from String to Number
	 * @param text
	 * @return Number or null if an invalid string
	 */
	protected Integer getNumber(String text) {
		Long result;
		try {
			// Accepts decimal, "0x"/"#" hex and leading-zero octal, within 0..0xFFFFFFFF. Values
			// above Integer.MAX_VALUE wrap to negative ints, e.g. "0xFFFFFFFF" gives -1.
			result = Long.decode(text); //automatically applies 0x for hex or 0 for octal
		} catch (NumberFormatException nfe) {
			return null;
		}
		if (result < 0 || result > 0xFFFFFFFFl) {
			return null;
		}
		return (int)(result & 0xFFFFFFFFl);
	}

	/**
	 * Tries to decode an double from String to Number
	 * @param text
	 * @return Double or null if an invalid string
	 */
	protected Double getNumberDouble(String text) {
		Double result;
		try {
			// Also accepts "NaN", "Infinity" and surrounding whitespace; these are returned, not
			// rejected.
			result = Double.parseDouble(text);
		} catch (NumberFormatException nfe) {
			return null;
		}
		return result;
	}

	public boolean isDirty() {
		return isDirty;
	}		
	
	/**
	 * @param isDirty value to set
	 */
	public void setDirty(boolean isDirty) {
		this.isDirty = isDirty;

		updateTitleDirtyIndicator();

		// Notify observers (form or parent item, depending on who is observing)
		setChanged();
		notifyObservers(this);
	}
	
	@Override
	public void create(Composite parent, String title) {
		createSection(parent, title);
	}
	
	private void createSection(Composite parent, String title) {
		section = toolkit.createSection(parent, Section.TWISTIE | Section.TITLE_BAR);
		toolkit.paintBordersFor(section);
		section.setText(title);
		section.setExpanded(true);
		this.title = title;
	}
	
	protected Section getSection() {
		return section;
	}

	
	/**
	 * Does nothing before create() or after disposal. The '*' is added to the stored title, so
	 * title must keep the unmarked text.
	 */
	private void updateTitleDirtyIndicator() {
		// Add/remove a '*' from the section title
		if(section == null || section.isDisposed()) return;
		String sectionTitle;
		if(isDirty()) {
			sectionTitle = "*"+title;
		} else {
			sectionTitle = title;
		}
		section.setText(sectionTitle);
	}
}
