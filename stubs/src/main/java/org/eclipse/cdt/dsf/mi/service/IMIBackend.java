/*
 * Stand-in for CDT DSF's org.eclipse.cdt.dsf.mi.service.IMIBackend (not served by any registry).
 */
package org.eclipse.cdt.dsf.mi.service;

import org.eclipse.cdt.dsf.service.IDsfService;

/**
 * The process of an MI debugger.
 */
public interface IMIBackend extends IDsfService {
}
