/*
 * Base for collapsible form sections that track an unsaved-changes flag. create builds a twistie
 * section with a title bar. setDirty marks the title with a leading asterisk and notifies
 * PropertyChangeListeners registered through addObserver. getNumber gives subclasses a shared
 * parser for 32-bit input.
 */
package com.ralvelor.mcuxpresso.trace.ui.views.forms.items;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Section;

/** This is abstract implementation of a Form Item.
 * This form item adds section into specific form
 */
public abstract class AbstractFormItem implements IFormItem {
	protected PropertyChangeSupport observableSupport = new PropertyChangeSupport(this);
	protected final FormToolkit toolkit;
	protected Section section;
	protected String title;

	public AbstractFormItem(FormToolkit toolkit) {
		this.toolkit = toolkit;
	}

	/**
	 * Accepts decimal, hex ("0x", "0X", "#") or leading-zero octal through Long.decode and returns
	 * null for anything outside 0..0xFFFFFFFF. Values above 0x7FFFFFFF fold into negative ints,
	 * e.g. "0xFFFFFFFF" returns -1 while "-1" returns null.
	 */
	protected Integer getNumber(String text) {
		Long result;
		try {
			result = Long.decode(text);
		} catch (NumberFormatException e) {
			return null;
		}

		// Check if in 32-bit range
		if ((result < 0) || (result > 0xFFFFFFFFL)) {
			return null;
		}
		// Everything is ok, convert 
		int value = (int) (result & 0xffffffffL);

		return value;
	}

	private boolean isDirty = false;

	public boolean isDirty() {
		return isDirty;
	}

	public void setDirty(boolean value) {
		isDirty = value;
		updateTitleDirtyIndicator();
		// The old value passed is null, so listeners receive an event on every call, even when the
		// flag did not change.
		observableSupport.firePropertyChange(getClass().getName(), null, this);
	}

	/*
	 * (non-Javadoc)
	 * @see com.ralvelor.mcuxpresso.trace.ui.views.forms.items.IFormItem#create(org.eclipse.swt.widgets.Composite, java.lang.String)
	 */
	@Override
	public void create(Composite composite, String groupTitle) {
		createSection(composite, groupTitle);
	}

	private void createSection(Composite composite, String groupTitle) {
		section = toolkit.createSection(composite, Section.TWISTIE | Section.TITLE_BAR);
		toolkit.paintBordersFor(section);
		section.setText(groupTitle);
		section.setExpanded(true);
		// The undecorated title is kept so the asterisk is always added to the original text and
		// never accumulates.
		title = groupTitle;
	}

	protected Section getSection() {
		return section;
	}

	/**
	 * Adds or removes asterisk to title depending on dirty status
	 */
	private void updateTitleDirtyIndicator() {
		// Before create runs there is no section, so setDirty then only records the flag and
		// notifies listeners.
		if ((section == null) || section.isDisposed()) {
			return;
		}

		if (isDirty()) {
			section.setText("*" + title);
		} else {
			section.setText(title);
		}
	}

	public void addObserver(PropertyChangeListener observer) {
		observableSupport.addPropertyChangeListener(observer);
	}

	public void deleteObserver(PropertyChangeListener observer) {
		observableSupport.removePropertyChangeListener(observer);
	}
}
