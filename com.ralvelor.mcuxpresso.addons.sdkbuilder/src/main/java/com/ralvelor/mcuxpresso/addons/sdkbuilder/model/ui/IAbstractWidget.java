package com.ralvelor.mcuxpresso.addons.sdkbuilder.model.ui;

/**
 * create builds the controls, load shows the input in them, and store writes edits back.
 */
public interface IAbstractWidget {
	
	public void create() throws Exception;
	
	public void load();
	
	public void store();
	
	public void setInput(Object input,Object...arguments);
	
	public Object getInput();

	/**
	 * @return the viewer of the widget's rows, null for a widget without one
	 */
	public default org.eclipse.jface.viewers.ColumnViewer getColumnViewer() {
		return null;
	}

}
