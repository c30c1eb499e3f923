/*
 * Reports whether any enumerated value in a device description has a name beginning with "Value_".
 * The search runs depth first from the system through peripherals, registers, fields and their
 * enumerations. Each level loops over its children and returns true at the first hit, so the walk
 * stops early, and an empty level yields false.
 */
package com.ralvelor.mcuxpresso.addons.svdviewer;

import com.ralvelor.mcuxpresso.addons.svdviewer.xml.Enum;
import com.ralvelor.mcuxpresso.addons.svdviewer.xml.Field;
import com.ralvelor.mcuxpresso.addons.svdviewer.xml.Peripheral;
import com.ralvelor.mcuxpresso.addons.svdviewer.xml.Register;
import com.ralvelor.mcuxpresso.addons.svdviewer.xml.System;

public class SVDUtils {

    public static boolean checkEnums(System system) {
        for (Peripheral peripheral : system.getPeripheral()) {
        if (checkEnum(peripheral)) {
                return true;
            }
        }
        return false;
}

    private static boolean checkEnum(Peripheral peripheral) {
        for (Register register : peripheral.getRegister()) {
            if (checkEnum(register)) {
                return true;
            }
        }
        return false;
    }

    private static boolean checkEnum(Register register) {
        for (Field field : register.getField()) {
            if (checkEnum(field)) {
                return true;
            }
        }
        return false;
    }

    /**
     * A field without an enumeration container has nothing to check and yields false.
     */
    private static boolean checkEnum(Field field) {
        if (field.getEnum() != null) {
            for (Enum instance : field.getEnum().getEnum()) {
                if (checkEnum(instance)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Only the prefix is tested, and startsWith is case-sensitive and includes the underscore:
     * "Value_3" matches, while "VALUE_3" and "Value" do not.
     */
    private static boolean checkEnum(Enum instance) {
        String name = instance.getName();
        if (name.startsWith("Value_")) {
            return true;
        }
        return false;
    }

    /**
     * Dispatches on the runtime type so a caller holding any tree element can check just that
     * element's subtree. A System passed with static type Object, or any other object, yields
     * false because no branch covers it.
     */
    public static boolean checkEnums(Object element) {
        if (element instanceof Peripheral) {
            return checkEnum((Peripheral) element);
        }
        if (element instanceof Register) {
            return checkEnum((Register) element);
        }
        if (element instanceof Field) {
            return checkEnum((Field) element);
        }
        if (element instanceof Enum) {
            return checkEnum((Enum) element);
        }
        return false;
    }
}
