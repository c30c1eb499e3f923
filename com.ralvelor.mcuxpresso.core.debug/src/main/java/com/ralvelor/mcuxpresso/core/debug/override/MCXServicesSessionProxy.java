/*
 * Holds a DSF session plus either a launch or a presentation context and view-model adapter,
 * depending on the constructor used. Adapter factories read these values back by type, which lets
 * services be created through Eclipse's adapter framework.
 */
package com.ralvelor.mcuxpresso.core.debug.override;

import com.ralvelor.mcuxpresso.core.debug.services.IMCXServicesSessionProxy;

import org.eclipse.cdt.dsf.gdb.internal.ui.viewmodel.GdbViewModelAdapter;
import org.eclipse.cdt.dsf.service.DsfSession;
import org.eclipse.debug.core.ILaunch;
import org.eclipse.debug.internal.ui.viewers.model.provisional.IPresentationContext;

 /**
 * Proxy to be able to query services from eclipse's adapter framework.
 * 
 */
public class MCXServicesSessionProxy implements IMCXServicesSessionProxy {

	/**
	 * DsfSession instance
	 */
	private DsfSession session;

	/**
	 * Launch instance
	 */
	private ILaunch launch;

	/**
	 * View model provider
	 */
	private GdbViewModelAdapter provider;

	/**
	 * view context
	 */
	private IPresentationContext context;
	

	/**
	 * Constructor.
	 *
	 * @param session DsfSession
	 * @param launch Launch
	 */
	public MCXServicesSessionProxy(DsfSession session, ILaunch launch) {
		// Context and provider stay null for proxies built this way.
		this.session = session;
		this.launch = launch;
	}
	
	/**
	 * The launch stays null, so asking this proxy for an ILaunch returns null.
	 */
	public MCXServicesSessionProxy(DsfSession session, IPresentationContext context, GdbViewModelAdapter provider) {
		this.session = session;
		this.context = context;
		this.provider = provider;
	}
	
	/* (non-Javadoc)
	 * @see com.ralvelor.mcuxpresso.core.debug.services.IMCXServicesSessionProxy#getAdapter(java.lang.Class)
	 */
	@Override
	public <T> T getAdapter(Class<T> adapter) {
		// Each check matches when the requested type is the named class or a subtype of it, then
		// casts without checking. Requesting Object matches none of the checks.
		if (DsfSession.class.isAssignableFrom(adapter)) {
			return (T) session;
		} else if (ILaunch.class.isAssignableFrom(adapter)) {
			return (T) launch;
		} else if (IPresentationContext.class.isAssignableFrom(adapter)) {
			return (T) context;
		} else if (GdbViewModelAdapter.class.isAssignableFrom(adapter)) {
			return (T) provider;
		}
		// Any other requested type gives null rather than an exception.
		return null;
	}
}
