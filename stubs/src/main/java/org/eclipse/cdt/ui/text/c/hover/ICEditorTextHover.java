/*
 * Stand-in for CDT's org.eclipse.cdt.ui.text.c.hover.ICEditorTextHover (not served by any registry):
 * the C editor's hover contract.
 */
package org.eclipse.cdt.ui.text.c.hover;

import org.eclipse.jface.text.ITextHover;
import org.eclipse.ui.IEditorPart;

/**
 * A hover of the C/C++ editor.
 */
public interface ICEditorTextHover extends ITextHover {

	void setEditor(IEditorPart editor);
}
