package com.ralvelor.mcuxpresso.core.debug.services.registers;

import com.crt.utils.general.Reporter;

import org.eclipse.cdt.dsf.concurrent.DataRequestMonitor;
import org.eclipse.cdt.dsf.concurrent.ImmediateDataRequestMonitor;
import org.eclipse.cdt.dsf.debug.service.IFormattedValues.FormattedValueDMContext;
import org.eclipse.cdt.dsf.debug.service.IFormattedValues.FormattedValueDMData;
import org.eclipse.cdt.dsf.debug.service.IRegisters.IRegisterDMContext;
import org.eclipse.cdt.dsf.debug.service.IStack.IFrameDMContext;
import org.eclipse.cdt.dsf.mi.service.IMIExecutionDMContext;
import org.eclipse.cdt.dsf.mi.service.MIRegisters.MIRegisterDMC;
import org.eclipse.cdt.dsf.mi.service.MIRegisters.MIRegisterGroupDMC;

/**
 * Base for registers whose shown value is built from xpsr. Subclasses receive the xpsr value and
 * produce their own from it in handleValue.
 */
public abstract class MCUXSpecialRegisterXPSRDerived extends MCUXSpecialRegister {

	public MCUXSpecialRegisterXPSRDerived(String name, String description,
			int regno, MCUXRegistersService service, int groupno) {
		super(name, description, regno, service, groupno);
	}

	/**
	 * Gets xpsr in the active format plus the format asked for. getValue never completes rm
	 * itself, so the implementation must set data or status on rm and call done.
	 */
	protected abstract void handleValue(FormattedValueDMData value, int format, DataRequestMonitor<FormattedValueDMData> rm);
	/**
	 * Getter used to retrieve value to be shown. To be used by the descendant
	 * implementations as they'd load value from different path than plain value
	 * from registers service.
	 */
	@Override
	public void getValue(MIRegisterGroupDMC mcuRegistersGroup, IFrameDMContext frameDmc, final int format,
			final DataRequestMonitor<FormattedValueDMData> rm) {

		// xpsr is looked up by name in the given group. A failed lookup is logged and its status
		// is passed on to rm.
		service.findRegister(mcuRegistersGroup, "xpsr", new ImmediateDataRequestMonitor<IRegisterDMContext>() {
			@Override
			protected void handleFailure() {
				Reporter.log(getStatus());
				super.handleFailure();
				rm.setStatus(getStatus());
				rm.done();
			}

			@Override
			protected void handleSuccess() {
				IRegisterDMContext regCtx = getData();
				assert (regCtx instanceof MIRegisterDMC);
				MIRegisterDMC regDmc = (MIRegisterDMC) regCtx;
				// xpsr is always read in the active format, not in the requested one. The
				// requested format only reaches handleValue.
				FormattedValueDMContext value = service.getFormattedValueContext(regDmc, "formatted_value_active_format");
				service.getFormattedExpressionValue(value, new ImmediateDataRequestMonitor<FormattedValueDMData>() {
					@Override
					protected void handleFailure() {
						super.handleFailure();
						rm.setStatus(getStatus());
						rm.done();
					}

					@Override
					protected void handleSuccess() {
						handleValue(getData(), format, rm);
						super.handleSuccess();
					}
				});
				super.handleSuccess();
			}
		});
	}

	/**
	 * Getter used to retrieve correct DMC which represent this register.
	 */
	@Override
	public MIRegisterDMC getDerivedDMC(IMIExecutionDMContext contDmc) {
		// One-element array so the anonymous monitor can hand the found DMC back to this method.
		final MIRegisterDMC[] dmc = new MIRegisterDMC[1];
		service.findRegister(service.getMcuRegistersGroup(contDmc), "xpsr", new ImmediateDataRequestMonitor<IRegisterDMContext>() {
			@Override
			protected void handleFailure() {
				Reporter.log(getStatus());
				super.handleFailure();
			}

			@Override
			protected void handleSuccess() {
				IRegisterDMContext regCtx = getData();
				assert (regCtx instanceof MIRegisterDMC);
				dmc[0] = (MIRegisterDMC) regCtx;
				super.handleSuccess();
			}
		});
		// The array is read as soon as findRegister returns. If the lookup failed or has not set
		// it by then, the super-class DMC is returned.
		if (dmc[0] != null)
			return dmc[0];
		else
			return super.getDerivedDMC(contDmc);
	}
}
