/*
 * Fills the location column by asking each group, register or field element for its location
 * string, and other element types give null. Background and foreground colours come from the base
 * provider's access and state checks.
 */
package com.ralvelor.mcuxpresso.addons.peripheralsview.providers.label;

import com.ralvelor.mcuxpresso.addons.peripheralsview.model.FieldElement;
import com.ralvelor.mcuxpresso.addons.peripheralsview.model.GroupElement;
import com.ralvelor.mcuxpresso.addons.peripheralsview.model.RegisterElement;

public class LocationLabelProvider extends AbstractLabelProvider {
	@Override
	public String getText(Object element) {
		if (element instanceof GroupElement) {
			return ((GroupElement) element).getLocation();
		} else if (element instanceof RegisterElement) {
			return ((RegisterElement) element).getLocation();
		} else if (element instanceof FieldElement) {
			return ((FieldElement) element).getLocation();
		} else
			return null;
	}
}
