/*
 * Provides the C editor hover during a debug session. getHoverRegion widens the mouse offset to an
 * expression: backwards over identifier characters, '.' and '->', forwards over identifier
 * characters only. getHoverInfo finds the DSF session of the current debug context, queues a CLI
 * print of that text on the session executor and waits up to TIMEOUT_MS. Any missing piece,
 * failure or timeout yields null, so no hover appears.
 */
package com.ralvelor.mcuxpresso.core.debug.ui;

import java.util.concurrent.TimeUnit;

import org.eclipse.cdt.dsf.concurrent.DataRequestMonitor;
import org.eclipse.cdt.dsf.concurrent.Query;
import org.eclipse.cdt.dsf.datamodel.IDMContext;
import org.eclipse.cdt.dsf.gdb.service.command.IGDBControl;
import org.eclipse.cdt.dsf.service.DsfServicesTracker;
import org.eclipse.cdt.dsf.service.DsfSession;
import org.eclipse.cdt.ui.text.c.hover.ICEditorTextHover;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.debug.ui.DebugUITools;
import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.IRegion;
import org.eclipse.jface.text.ITextViewer;
import org.eclipse.jface.text.Region;
import org.eclipse.ui.IEditorPart;

import com.ralvelor.mcuxpresso.core.debug.Activator;
import com.ralvelor.mcuxpresso.core.debug.commands.CLIDsfGenericCommand;
import com.ralvelor.mcuxpresso.core.debug.commands.CLIDsfGenericCommandInfo;

/**
 * Editor hover of a debug session: shows the value GDB prints for the expression under the mouse,
 * in the session of the current debug context.
 */
public class NXPGdbDebugTextHover implements ICEditorTextHover {

	/** Time to wait for GDB's answer. */
	private static final long TIMEOUT_MS = 1000;

	@SuppressWarnings("unused")
	private IEditorPart editor;

	@Override
	public void setEditor(IEditorPart editor) {
		this.editor = editor;
	}

	/**
	 * @return the expression (identifiers joined by '.' or '->') around the offset, or null
	 */
	@Override
	public IRegion getHoverRegion(ITextViewer textViewer, int offset) {
		IDocument document = textViewer.getDocument();
		if (document == null) {
			return null;
		}
		try {
			int start = offset;
			// Example: in "p->next" with the offset at 'n' (3), start moves over '>', '-' and 'p'
			// to 0 and end moves over "next" to 7, giving region (0,7).
			while (start > 0 && isExpressionChar(document, start - 1)) {
				start--;
			}
			int end = offset;
			// Only identifier characters move end forwards, so the offset at 'p' (0) in "p->next"
			// gives just "p".
			while (end < document.getLength() && Character.isJavaIdentifierPart(document.getChar(end))) {
				end++;
			}
			// Null only when neither walk moved, e.g. the offset is on a blank with a blank before
			// it.
			return end > start ? new Region(start, end - start) : null;
		} catch (BadLocationException e) {
			return null;
		}
	}

	private static boolean isExpressionChar(IDocument document, int index) throws BadLocationException {
		char c = document.getChar(index);
		// '-' and '>' count only as a pair, so a lone minus or greater-than sign ends the backward
		// walk.
		return Character.isJavaIdentifierPart(c) || c == '.'
				|| (c == '>' && index > 0 && document.getChar(index - 1) == '-')
				|| (c == '-' && index + 1 < document.getLength() && document.getChar(index + 1) == '>');
	}

	/**
	 * @return "expression = value" as GDB prints it, or null without a suspended debug context
	 */
	@Override
	public String getHoverInfo(ITextViewer textViewer, IRegion hoverRegion) {
		IAdaptable context = DebugUITools.getDebugContext();
		IDMContext dmc = context == null ? null : context.getAdapter(IDMContext.class);
		DsfSession session = dmc == null ? null : DsfSession.getSession(dmc.getSessionId());
		// No debug context, no DSF context, an unknown or inactive session, or no region all mean
		// no hover.
		if (session == null || !session.isActive() || hoverRegion == null) {
			return null;
		}
		String expression;
		try {
			expression = textViewer.getDocument().get(hoverRegion.getOffset(), hoverRegion.getLength()).strip();
		} catch (BadLocationException e) {
			return null;
		}
		// The tracker is only used to fetch the control and is disposed at once; the control
		// reference is kept.
		DsfServicesTracker tracker = new DsfServicesTracker(Activator.getDefault().getBundle().getBundleContext(),
				session.getId());
		IGDBControl control = tracker.getService(IGDBControl.class);
		tracker.dispose();
		if (control == null || expression.isEmpty()) {
			return null;
		}
		Query<CLIDsfGenericCommandInfo> query = new Query<CLIDsfGenericCommandInfo>() {
			@Override
			protected void execute(DataRequestMonitor<CLIDsfGenericCommandInfo> rm) {
				// Queued from the executor thread; the print runs in the DSF context of the
				// current debug element.
				control.queueCommand(new CLIDsfGenericCommand(dmc, "print " + expression), rm); //$NON-NLS-1$
			}
		};
		session.getExecutor().execute(query);
		try {
			// Waits at most TIMEOUT_MS; the output lines are joined and trimmed, and a timeout or
			// failure lands in the catch and gives null.
			String value = String.join("", query.get(TIMEOUT_MS, TimeUnit.MILLISECONDS).getInfo()).strip(); //$NON-NLS-1$
			// GDB prints "$1 = <value>"
			int equals = value.indexOf('=');
			// Keeps the text after the first '='; with no '=' indexOf gives -1 and substring(0)
			// keeps the whole output, e.g. "$1 = 42" hovered on "count" gives "count = 42".
			return value.isEmpty() ? null : expression + " = " + value.substring(equals + 1).strip(); //$NON-NLS-1$
		} catch (Exception e) {
			return null;
		}
	}
}
