package com.ralvelor.mcuxpresso.ide.preferences;

import com.crt.utils.config.ProductConfiguration;

import org.eclipse.jface.preference.FieldEditorPreferencePage;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;

/**
 * Top level preference page of the product. It only shows a description pointing to its sub pages.
 */
public class MCUXpressoPrefPage extends FieldEditorPreferencePage implements IWorkbenchPreferencePage {

	/**
	 * GRID lays out field editors in a grid, but this page adds none; it only shows the
	 * description.
	 */
	public MCUXpressoPrefPage() {
		super(GRID);
		String version = ProductConfiguration.getProductName(true, false);
		// %1$s inserts the product name twice, once as a heading and once in the hint sentence.
		setDescription(String.format("%1$s\n\nTo select a preference page for %1$s, expand the category list on the left", version));
	}

	/**
	 * Left empty, so the page holds no field editors and stores no preferences.
	 */
	@Override
	protected void createFieldEditors() {

	}

	@Override
	public void init(IWorkbench workbench) {

	}
}
