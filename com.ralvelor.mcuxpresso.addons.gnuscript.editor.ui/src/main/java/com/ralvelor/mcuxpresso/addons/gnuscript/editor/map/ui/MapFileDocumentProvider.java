/*
 * Makes every document opened through this provider read-only, so map files are viewed but never
 * edited.
 */
package com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.ui;

import org.eclipse.xtext.ui.editor.model.XtextDocumentProvider;

public class MapFileDocumentProvider extends XtextDocumentProvider {

    public boolean isModifiable(Object element) {
        return false;
    }

    public boolean isReadOnly(Object element) {
        return true;
    }

}
