/*
 * Stand-in for EMF's org.eclipse.emf.edit.ui.provider.ExtendedImageRegistry (org.eclipse.emf.edit.ui is not
 * served by Maven Central): Xtext's outline page asks for the shared instance when it builds its tree.
 */
package org.eclipse.emf.edit.ui.provider;

/**
 * The shared registry of the images that item providers give.
 */
public class ExtendedImageRegistry {

	/**
	 * Has no methods here; EMF's registry turns image objects into SWT images.
	 */
	private static final ExtendedImageRegistry INSTANCE = new ExtendedImageRegistry();

	public static ExtendedImageRegistry getInstance() {
		return INSTANCE;
	}
}
