/*
 * Stand-in for CDT's org.eclipse.cdt.dsf.ui.viewmodel.datamodel.AbstractDMVMProvider (not served by any registry). The DSF view-model framework is not rebuilt:
 * a provider of a DSF session's data.
 */
package org.eclipse.cdt.dsf.ui.viewmodel.datamodel;

import org.eclipse.cdt.dsf.service.DsfSession;
import org.eclipse.cdt.dsf.ui.viewmodel.AbstractVMAdapter;
import org.eclipse.cdt.dsf.ui.viewmodel.AbstractVMProvider;
import org.eclipse.debug.internal.ui.viewers.model.provisional.IPresentationContext;

/**
 * View-model provider over the data of a DSF session.
 */
@SuppressWarnings("restriction")
public abstract class AbstractDMVMProvider extends AbstractVMProvider {

	private final DsfSession fSession;

	public AbstractDMVMProvider(AbstractVMAdapter adapter, IPresentationContext context, DsfSession session) {
		super(adapter, context);
		fSession = session;
	}

	public DsfSession getSession() {
		return fSession;
	}
}
