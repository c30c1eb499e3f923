/*
 * Fills the access column with the SVD access of a register or field, turned into text by
 * SVDUtil.getStringAccess. Any other element, such as a group, gets null and so shows no text,
 * while colours come from the base class.
 */
package com.ralvelor.mcuxpresso.addons.peripheralsview.providers.label;

import com.ralvelor.mcuxpresso.addons.peripheralsview.model.FieldElement;
import com.ralvelor.mcuxpresso.addons.peripheralsview.model.RegisterElement;
import com.ralvelor.mcuxpresso.addons.peripheralsview.svd.wrapper.SVDUtil;

public class AccessLabelProvider extends AbstractLabelProvider {
	@Override
	public String getText(Object element) {
		if (element instanceof RegisterElement) {
			return SVDUtil.getStringAccess(((RegisterElement) element).getAccess());
		} else if (element instanceof FieldElement) {
			return SVDUtil.getStringAccess(((FieldElement) element).getAccess());
		} else
			return null;
	}
}
