package com.ralvelor.mcuxpresso.core.datamodels.ui.widgets;

/**
 * Model for List Widget.
 *
 */
public class ListWidgetModel {
	
	/**
	 * Value store.
	 */
	private String value;
	
	/**
	 * List Widget Model Constructor.
	 *
	 * @param value String
	 */
	public ListWidgetModel(String value) {
		this.value = value;
	}
	
	/**
	 * Returns a current value.
	 *
	 * @return String
	 */
	public String getValue() {
		return this.value;
	}
	
	/**
	 * Set new value to a model.
	 *
	 * @param value String
	 */
	public void setValue(String value) {
		this.value = value;
	}
	
	/**
	 * Models are equal only when they are the same model instance. Other
	 * objects fall back to identity.
	 */
	@Override
	public boolean equals(Object obj) {
		if (obj instanceof ListWidgetModel) {
			ListWidgetModel model = (ListWidgetModel)obj;
			if (model == this) {
				return true;
			}
			return false;
		} else {
			return super.equals(obj);
		}
	}
	
	/**
	 * Compare class method.
	 *
	 * @param obj Object
	 * @return int
	 */
	public int compare(Object obj) {
		if (obj instanceof ListWidgetModel) {
			ListWidgetModel model = (ListWidgetModel)obj;
			String v1 = model.getValue();
			if (v1 != null) {
				return v1.compareTo(this.value);
			}
		}
		return -1;
		
	}

	@Override
	public String toString() {
		return value;
	}
}
