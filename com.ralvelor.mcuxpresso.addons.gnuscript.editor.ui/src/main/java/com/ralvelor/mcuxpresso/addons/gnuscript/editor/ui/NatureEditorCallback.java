package com.ralvelor.mcuxpresso.addons.gnuscript.editor.ui;

import org.eclipse.xtext.ui.editor.validation.ValidatingEditorCallback;

/**
 * Editor callback of the three languages. Linker scripts, templates and map files live in C
 * projects, so the editor never asks to add the Xtext nature: it validates the file when the
 * editor opens and after each save instead of relying on the Xtext builder.
 */
public class NatureEditorCallback extends ValidatingEditorCallback {
}
