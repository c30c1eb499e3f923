/*
 * Holds one mutable string row of the list widget; equality and hashing follow the string, so the
 * list actions match rows by identity instead.
 */
package com.ralvelor.mcuxpresso.datamodels.generic.ui.widgets;

public class ListWidgetModel {

	private String value;

	public ListWidgetModel(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	@Override
	public boolean equals(Object obj) {

		if (obj instanceof ListWidgetModel) {
			ListWidgetModel model = (ListWidgetModel)obj;
			String v1 = model.getValue();
			if (v1!=null) {
				return v1.equals(value);
			}
			return false;
		}

		return super.equals(obj);
	}

	@Override
	public int hashCode() {
	
		return value.hashCode();
	}

	/**
	 * Returns the argument's value compared with this one's, so with this "b" and argument "a" the
	 * result is negative; a non-model or null-valued argument gives -1.
	 */
	public int compare(Object obj) {

		if (obj instanceof ListWidgetModel) {
			ListWidgetModel model = (ListWidgetModel)obj;
			String v1 = model.getValue();
			if (v1!=null) {
				return v1.compareTo(value);
			}
		}
		
		return -1;
	}

	@Override
	public String toString() {
		return value;
	}
	
}
