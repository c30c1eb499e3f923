/*
 * Renders the name column, with a fixed icon for each element kind taken from the plugin's image
 * registry and the element's name as text.
 */
package com.ralvelor.mcuxpresso.addons.peripheralsview.providers.label;

import com.ralvelor.mcuxpresso.addons.peripheralsview.Activator;
import com.ralvelor.mcuxpresso.addons.peripheralsview.model.FieldElement;
import com.ralvelor.mcuxpresso.addons.peripheralsview.model.GroupElement;
import com.ralvelor.mcuxpresso.addons.peripheralsview.model.RegisterElement;

import org.eclipse.swt.graphics.Image;

public class NameLabelProvider extends AbstractLabelProvider {
	/**
	 * When true, a field's text is qualified with its parent register's name; it is fixed per
	 * instance.
	 */
	private final boolean findName;

	public NameLabelProvider(boolean findName) {
		super();
		this.findName = findName;
	}

	@Override
	public Image getImage(Object element) {
		// Groups, registers and fields each map to one image key, and other elements fall back to
		// the default ColumnLabelProvider image.
		if (element instanceof GroupElement) {
			return Activator.getDefault().getImage("img.register.group");
		} else if (element instanceof RegisterElement) {
			return Activator.getDefault().getImage("img.register");
		} else if (element instanceof FieldElement) {
			return Activator.getDefault().getImage("img.register.field");
		} else
			return super.getImage(element);
	}

	@Override
	public String getText(Object element) {
		if (element instanceof GroupElement) {
			return ((GroupElement) element).getName();
		} else if (element instanceof RegisterElement) {
			return ((RegisterElement) element).getName();
		} else if (element instanceof FieldElement) {
			if (findName) {
				// The field's parent is cast to RegisterElement. For a field EN under register
				// CTRL this gives "CTRL.EN", and with findName false just "EN".
				RegisterElement regElem = (RegisterElement) ((FieldElement) element).getParent();
				return regElem.getName() + "." + ((FieldElement) element).getName();
			} else
				return ((FieldElement) element).getName();
		} else
			return null;
	}
}
