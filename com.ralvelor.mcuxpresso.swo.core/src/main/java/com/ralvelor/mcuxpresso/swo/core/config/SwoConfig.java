/*
 * Sets up the SWO output path of the target's CoreSight trace. configure unlocks and configures
 * the SWO component, falling back to the TPIU when there is no SWO component. program writes the
 * funnels, that component, the ETF and the ITM in that order, then checks the baud rate. Each
 * failure stores a message on the trace model before rethrowing, so the model can report why setup
 * stopped. enableDebugBlocks needs romTableFactory, which is set by configure, program or the
 * first component lookup.
 */
package com.ralvelor.mcuxpresso.swo.core.config;

import com.crt.utils.dialogs.CustomMessageDialog;
import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.core.models.cortex.ICortex;
import com.ralvelor.mcuxpresso.swo.core.Activator;
import com.ralvelor.mcuxpresso.swo.core.model.ISwoTraceModel;
import com.ralvelor.mcuxpresso.trace.core.ROMTableFactory;
import com.ralvelor.mcuxpresso.trace.core.configure.Features;
import com.ralvelor.mcuxpresso.trace.core.configure.ItmCoreSightComponent;
import com.ralvelor.mcuxpresso.trace.core.configure.tpiu.SwoConfigurationComponent;
import com.ralvelor.mcuxpresso.trace.core.coresight.CoreSightUtil;
import com.ralvelor.mcuxpresso.trace.core.registers.Register;
import com.ralvelor.mcuxpresso.trace.core.registers.constants.DEMCR;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IMemento;

public class SwoConfig extends SwvConfigurer {

	// TRCENA bit (bit 24) of DEMCR
	protected int demcrEnableTraceValue = 16777216;
	private ROMTableFactory romTableFactory;

	SwoConfigurationComponent swoConfigComponent;
	private int requestedPrescaler;

	public SwoConfig(ISwoTraceModel model, int baudRate, ICortex core) throws Exception {
		super(model, core);
		// The prescaler is the SWO clock divided by the baud rate, minus one. For example, a
		// 72000000 clock and a 2000000 baud rate give 72000000 / 2000000 = 36, so the prescaler is
		// 35. Resolving the component here makes construction throw when neither SWO nor TPIU
		// exists.
		requestedPrescaler = (int) (getSwvModel().getSWOClockSpeed() / baudRate) - 1;
		getSwoConfigComponent().setExpectedSwoBaudPrescaler(requestedPrescaler);
	}
	
	public SwoConfig(ISwoTraceModel model, ICortex core) throws Exception {
		super(model, core);
	}
	
	public void enableDebugBlocks(ICortex core) throws Exception {
		
		try {
			romTableFactory.getROMTableService().consolePrintSectionName(Messages.SWOConfig_7);
			// The register object is loaded with the TRCENA value and then written to the target
			// at DEMCR's address; the string array labels the write.
			Register<DEMCR> demcr = new Register<DEMCR>(getMemory(), DEMCR.getAddress(), DEMCR.class);
			demcr.setValue(demcrEnableTraceValue);
			demcr.setValueFast(fMemory, DEMCR.getAddress(), new String[] {"[Enable trace and debug block]"});
		} catch (Exception e) {
			swvModel.setSWOConfigErrorMessage(Messages.SWOConfig_5);
			throw e;
		}
		// This runs only when the write succeeded, and refresh records its own error message if it
		// fails.
		refresh();
	}


	/**
	 * Resolved once and cached. SWO is preferred, with TPIU as fallback. If neither is present,
	 * the error is recorded and thrown, and the next call tries again.
	 */
	private SwoConfigurationComponent getSwoConfigComponent() throws Exception {
		if (swoConfigComponent != null) {
			return swoConfigComponent;
		}
		// This also sets romTableFactory, which enableDebugBlocks relies on.
		Features coreSightFeatures = getSwvModel().getTraceService().getTraceProjectDetails().getFeatures(getMemory(), false);
		romTableFactory = coreSightFeatures.romTableFactory;
		if (coreSightFeatures.isSwoPresent()) {
			swoConfigComponent = romTableFactory.getSwoCSC();
		} else if (coreSightFeatures.isTpiuPresent()) {
			swoConfigComponent = romTableFactory.getTpiuCSC();
		} else {
			getSwvModel().setSWOConfigErrorMessage(Messages.SWOConfig_0);
			throw new Exception(Messages.SWOConfig_0);
		}
		return swoConfigComponent;
	}

	@Override
	public void configure() throws Exception {
		Features coreSightFeatures = getSwvModel().getTraceService().getTraceProjectDetails().getFeatures(getMemory(), false);
		romTableFactory = coreSightFeatures.romTableFactory;
		romTableFactory.getROMTableService().consolePrintSectionName(Messages.SWOConfig_6);
		// CoreSight registers are unlocked at the output component's base address before config
		// writes to them.
		CoreSightUtil.unlockRegisters(getSwoConfigComponent().getBaseAddress(), getMemory());
		getSwoConfigComponent().config();
	}

	@Override
	public boolean unconfigure() throws Exception {
		return false;
	}
	
	@Override
	public void program() throws Exception {
		Features coreSightFeatures = getSwvModel().getTraceService().getTraceProjectDetails().getFeatures(getMemory(), false);
		romTableFactory = coreSightFeatures.romTableFactory;
		
		// configure funnels
		if (coreSightFeatures.isTraceFunnelPresent() && swvModel.getSwoIDEConfig()) {
			// A funnel that fails to program is logged and recorded on the model, but the loop and
			// the rest of program continue.
			romTableFactory.getTraceFunnelCSCs().forEach((addr, funnelCSC) -> {
				funnelCSC.enableAllFunnelPorts();
				try {
					funnelCSC.program();
				} catch (Exception e1) {
					getSwvModel().setSWOConfigErrorMessage(Messages.SWOConfig_1);
					Reporter.logError(Activator.PLUGIN_ID, Messages.SWOConfig_1);
				}
			});
		}

		try {
			getSwoConfigComponent().program();
		} catch (Exception e) {
			getSwvModel().setSWOConfigErrorMessage(Messages.SWOConfig_2);
			throw e;
		}
		
        // Program the ETF
        if (coreSightFeatures.isEtfPresent()) { 
        	// ETF failures propagate without setting a model error message.
        	romTableFactory.getEtfCSC().program();
        }
        
        // Enable ITM
        if (coreSightFeatures.isItmPresent() && swvModel.getSwoIDEConfig()) {
        	ItmCoreSightComponent itmCsc = romTableFactory.getItmCSC();
        	try { 
        		itmCsc.program();
        	} catch (Exception e) {
        		getSwvModel().setSWOConfigErrorMessage(Messages.SWOConfig_3);
        		throw e;
        	}
        }
        try { 
        	// The baud check runs last, after the component has been programmed, and its exception
        	// message is stored unchanged.
        	getSwoConfigComponent().checkBaud();
        } catch (Exception e) {
        	getSwvModel().setSWOConfigErrorMessage(e.getMessage());
        	throw e;
        }
	}
	
	@Override
	public void refresh() throws Exception {
		try {
			getSwoConfigComponent().refresh();
		} catch (Exception e) {
			getSwvModel().setSWOConfigErrorMessage(Messages.SWOConfig_4);
			throw e;
		}
	}

	@Override
	public void save(IMemento memento) {
	}
	
	/**
	 * Reports a bad baud rate with a warning dialog instead of throwing. It uses
	 * Display.getCurrent(), which is non-null only on the SWT UI thread, so it must run there.
	 */
	public void validateBaud() {
		try {
			getSwoConfigComponent().refresh();
			getSwoConfigComponent().checkBaud();
		} catch (Exception e) {
			swvModel.setSWOConfigErrorMessage(e.getMessage());
			MessageDialog dialog = CustomMessageDialog.openWarningOk(
					Display.getCurrent().getActiveShell(), Messages.SWOConfig_6, e.getMessage());
					dialog.open();
		}
	}

	public long getPrescaler() throws Exception {
		// This can throw when the output component has not been resolved yet and neither SWO nor
		// TPIU is present.
		return getSwoConfigComponent().getPrescaler();
	}
}
