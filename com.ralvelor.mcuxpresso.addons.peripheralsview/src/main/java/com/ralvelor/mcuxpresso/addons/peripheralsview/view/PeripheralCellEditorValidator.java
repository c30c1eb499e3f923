/*
 * Checks text typed into a value cell. It returns null when the text is a non-negative hexadecimal
 * number that fits the bit width of the edited register or field, and a message from Messages
 * otherwise.
 */
package com.ralvelor.mcuxpresso.addons.peripheralsview.view;

import com.ralvelor.mcuxpresso.addons.peripheralsview.Messages;
import com.ralvelor.mcuxpresso.addons.peripheralsview.model.FieldElement;
import com.ralvelor.mcuxpresso.addons.peripheralsview.model.RegisterElement;

import java.math.BigInteger;

import org.eclipse.jface.viewers.ICellEditorValidator;

public class PeripheralCellEditorValidator implements ICellEditorValidator {
	
	private Object element;
	
	public PeripheralCellEditorValidator(Object element) {
		this.element = element;
	}

	@Override
	public String isValid(Object value) {
		if (value == null) {
			return Messages.EnterNewValue;
		}
        String newText = value.toString().trim();
        if (newText.isEmpty()) {
			return Messages.EnterNewValue;
        }
        // Only a lowercase "0x" prefix is removed; "0X1F" keeps its X and fails parsing below.
        if (newText.startsWith("0x")) { //$NON-NLS-1$
        	newText = newText.substring(2);
        }
        try {
        	BigInteger newValue = new BigInteger(newText, 16);
        	// Text such as "-1" parses in base 16 to a negative number, so it is rejected here
        	// instead of by the catch.
        	if (newValue.signum() < 0) {
        		return Messages.EnterPositiveHexNumber;
        	}
        	int bitSize = 0;
        	if (element instanceof RegisterElement) {
        		// A register's size is multiplied by 8, while a field's size is used as the bit
        		// count directly.
        		bitSize = ((RegisterElement)element).getSize() * 8;
        	}
        	else if (element instanceof FieldElement) {
        		bitSize = ((FieldElement)element).getSize();
        	}
        	// A 4-byte register gives 32 bits, so "0xFFFFFFFF" (bitLength 32) passes and
        	// "0x100000000" (33) fails. Other element types keep bitSize 0, so only zero passes
        	// for them.
        	if (newValue.bitLength() <= bitSize)
        		return null;
        	else
        		return Messages.ValueExceedElementSize;
        } catch (NumberFormatException e) {
        	return Messages.EnterPositiveHexNumber;
        }
	}

}
