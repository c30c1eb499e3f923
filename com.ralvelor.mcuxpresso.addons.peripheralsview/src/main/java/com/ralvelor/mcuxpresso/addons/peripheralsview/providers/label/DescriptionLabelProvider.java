/*
 * Fills the description column. Groups give their own description, and registers and fields give
 * the description of their underlying SVD register or field. Anything else gets null, so the cell
 * shows no text.
 */
package com.ralvelor.mcuxpresso.addons.peripheralsview.providers.label;

import com.ralvelor.mcuxpresso.addons.peripheralsview.model.FieldElement;
import com.ralvelor.mcuxpresso.addons.peripheralsview.model.GroupElement;
import com.ralvelor.mcuxpresso.addons.peripheralsview.model.RegisterElement;

public class DescriptionLabelProvider extends AbstractLabelProvider {
	@Override
	public String getText(Object element) {
		if (element instanceof GroupElement) {
			return ((GroupElement) element).getDescription();
		} else if (element instanceof RegisterElement) {
			return ((RegisterElement) element).getRegister().getDescription();
		} else if (element instanceof FieldElement) {
			return ((FieldElement) element).getField().getDescription();
		} else
			return null;
	}
}
