/*
 * Feeds the register tree. A Peripheral input supplies its registers as top-level rows, a
 * register's children are its fields, and a field's children are the values of its enumeration, if
 * it has one. Enum values are leaves, and no parent links are reported.
 */
package com.ralvelor.mcuxpresso.addons.svdviewer.editors;

import com.ralvelor.mcuxpresso.addons.svdviewer.xml.Field;
import com.ralvelor.mcuxpresso.addons.svdviewer.xml.Peripheral;
import com.ralvelor.mcuxpresso.addons.svdviewer.xml.Register;

import org.eclipse.jface.viewers.ITreeContentProvider;

public class SVDContentProvider implements ITreeContentProvider {

    @Override
    public Object[] getElements(Object inputElement) {
        // Any input other than a Peripheral gives null rather than an empty array.
        if (inputElement instanceof Peripheral) {
            Peripheral peripheral = (Peripheral) inputElement;
            return peripheral.getRegister().toArray(new Object[peripheral.getRegister().size()]);
        }
        return null;
    }

    @Override
    public Object[] getChildren(Object parentElement) {
        if (parentElement instanceof Register) {
            Register register = (Register) parentElement;
            return register.getField().toArray(new Object[register.getField().size()]);
        }
        if (parentElement instanceof Field) {
            Field field = (Field) parentElement;
            // A field without an enumeration container has no children.
            if (field.getEnum() != null) {
                return field.getEnum().getEnum().toArray(new Object[field.getEnum().getEnum().size()]);
            }
        }
        return null;
    }

    @Override
    public Object getParent(Object element) {
        // Always null; the tree is walked only downward from the input.
        return null;
    }

    @Override
    public boolean hasChildren(Object element) {
        if (element instanceof Peripheral) {
            Peripheral peripheral = (Peripheral) element;
            return !peripheral.getRegister().isEmpty();
        } else if (element instanceof Register) {
            Register register = (Register) element;
            return !register.getField().isEmpty();
        } else if (element instanceof Field) {
            Field field = (Field) element;
            if (field.getEnum() != null) {
                return !field.getEnum().getEnum().isEmpty();
            }
        }
        return false;
    }
}
