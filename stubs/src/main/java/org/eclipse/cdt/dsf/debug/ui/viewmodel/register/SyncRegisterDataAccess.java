/*
 * Stand-in for CDT's org.eclipse.cdt.dsf.debug.ui.viewmodel.register.SyncRegisterDataAccess (not served by any registry). The DSF view-model framework is not rebuilt:
 * it reads a bit field's data from the session's registers service, waiting for the answer.
 */
package org.eclipse.cdt.dsf.debug.ui.viewmodel.register;

import org.eclipse.cdt.dsf.concurrent.DataRequestMonitor;
import org.eclipse.cdt.dsf.concurrent.Query;
import org.eclipse.cdt.dsf.debug.service.IRegisters.IBitFieldDMContext;
import org.eclipse.cdt.dsf.debug.service.IRegisters.IBitFieldDMData;
import org.eclipse.cdt.dsf.mi.service.MIRegisters;
import org.eclipse.cdt.dsf.service.DsfServicesTracker;
import org.eclipse.cdt.dsf.service.DsfSession;
import org.eclipse.cdt.dsf.ui.viewmodel.datamodel.IDMVMContext;

/**
 * Blocking reads of register data for the UI.
 */
public class SyncRegisterDataAccess {

	private final DsfSession fSession;

	public SyncRegisterDataAccess(DsfSession session) {
		fSession = session;
	}

	/** @return the data of the element's bit field, or null */
	public IBitFieldDMData readBitField(Object element) {
		if (!(element instanceof IDMVMContext) || !(((IDMVMContext) element).getDMContext() instanceof IBitFieldDMContext)) {
			return null;
		}
		final IBitFieldDMContext dmc = (IBitFieldDMContext) ((IDMVMContext) element).getDMContext();
		Query<IBitFieldDMData> query = new Query<IBitFieldDMData>() {
			@Override
			protected void execute(DataRequestMonitor<IBitFieldDMData> rm) {
				MIRegisters service = new DsfServicesTracker(null, fSession.getId()).getService(MIRegisters.class);
				if (service == null) {
					rm.setData(null);
					rm.done();
					return;
				}
				service.getBitFieldData(dmc, rm);
			}
		};
		fSession.getExecutor().execute(query);
		try {
			return query.get();
		} catch (Exception e) {
			return null;
		}
	}
}
