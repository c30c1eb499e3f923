package com.ralvelor.mcuxpresso.trace.core;

import com.crt.config.database.TargetConfig;
import com.ralvelor.mcuxpresso.core.models.cortex.ICortex;
import com.ralvelor.mcuxpresso.romtable.arm.specs.CORE_SIGHT_SPEC;
import com.ralvelor.mcuxpresso.romtable.service.Messages;
import com.ralvelor.mcuxpresso.romtable.service.ROMTableService;
import com.ralvelor.mcuxpresso.romtable.service.SWOAndTraceConsoleUtils;
import com.ralvelor.mcuxpresso.trace.core.configure.EtfCoreSightComponent;
import com.ralvelor.mcuxpresso.trace.core.configure.IOwnerDelegator;
import com.ralvelor.mcuxpresso.trace.core.configure.ItmCoreSightComponent;
import com.ralvelor.mcuxpresso.trace.core.configure.TraceFunnelCoreSightComponent;
import com.ralvelor.mcuxpresso.trace.core.configure.dwt.AbstractDwtCoreSightComponent;
import com.ralvelor.mcuxpresso.trace.core.configure.dwt.DwtArmV7CoreSightComponent;
import com.ralvelor.mcuxpresso.trace.core.configure.dwt.DwtArmV8CoreSightComponent;
import com.ralvelor.mcuxpresso.trace.core.configure.etb.EtbCoreSightComponent;
import com.ralvelor.mcuxpresso.trace.core.configure.etb.EtbCscFactory;
import com.ralvelor.mcuxpresso.trace.core.configure.etm.AbstractEtmCoresightComponent;
import com.ralvelor.mcuxpresso.trace.core.configure.etm.EtmCscFactory;
import com.ralvelor.mcuxpresso.trace.core.configure.etm.EtmV4CoreSightComponent;
import com.ralvelor.mcuxpresso.trace.core.configure.mtb.MtbCoreSightComponent;
import com.ralvelor.mcuxpresso.trace.core.configure.mtb.MtbDwtCoreSightComponent;
import com.ralvelor.mcuxpresso.trace.core.configure.mtb.NxhMtbCoreSightComponent;
import com.ralvelor.mcuxpresso.trace.core.configure.mtb.NxpMtbCoreSightComponent;
import com.ralvelor.mcuxpresso.trace.core.configure.tpiu.SWOCoreSightComponent;
import com.ralvelor.mcuxpresso.trace.core.configure.tpiu.TpiuCoreSightComponent;
import com.ralvelor.mcuxpresso.trace.core.registers.Register;
import com.ralvelor.mcuxpresso.trace.core.registers.constants.TMC_DEVTYPE;
import com.ralvelor.mcuxpresso.trace.core.services.TraceExtensionManager;
import com.ralvelor.mcuxpresso.trace.core.utils.MIExpressionHelper;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.cdt.dsf.datamodel.IDMContext;
import org.eclipse.cdt.dsf.service.DsfServicesTracker;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.debug.ui.DebugUITools;
import org.eclipse.ui.IMemento;

/**
 * ROMTableFactory class is a factory which instantiates the CoreSight
 * component classes found in the ROM table, such as
 * DwtArmV7CoreSightComponent, EtbCoreSightComponent and ItmCoreSightComponent
 *
 */
@SuppressWarnings("restriction")
public class ROMTableFactory {
	private static final String VENDOR_FAMILY_KINETIS = "Kinetis"; //$NON-NLS-1$

	private static final String VENDOR_FREESCALE = "Freescale"; //$NON-NLS-1$
	private static final String VENDOR_FAMILY_LPC = "LPC"; //$NON-NLS-1$
	private static final String VENDOR_FAMILY_NXH = "NXH"; //$NON-NLS-1$
	private static final String FAMILY_MCXC = "MCXC"; //$NON-NLS-1$
	private static final String HEX_PREFIX = "0x"; //$NON-NLS-1$
	private static final int ETB_TMC = 1;
	private static final int ETF_TMC = 2;

	// Instance of ROM table service
	protected ROMTableService romTableService;

	// Target device object
	private IRam memory;
	private ICortex core;
	private IOwnerDelegator ownerDelegator;
	private TargetConfig targetConfig;

	// Core sight components
	private AbstractEtmCoresightComponent etmCSC;
	private EtbCoreSightComponent etbCSC;
	private ItmCoreSightComponent itmCSC;
	private MtbCoreSightComponent mtbCSC;
	private AbstractDwtCoreSightComponent dwtCSC;
	/**
	 * Keyed by funnel base address, so several funnels can coexist. getTraceFunnelCSCs returns
	 * this same map, not a copy.
	 */
	Map<Integer, TraceFunnelCoreSightComponent> traceFunnelMap = new HashMap<Integer, TraceFunnelCoreSightComponent>();
	private MtbDwtCoreSightComponent mtbDwtCSC;
	private SWOCoreSightComponent swoCSC;
	private TpiuCoreSightComponent tpiuCSC;
	private EtfCoreSightComponent etfCSC;

	/**
	 * Constructor
	 *
	 * @param core
	 * @param ownerDelegator
	 * @param memory
	 * @param targetConfig
	 */
	public ROMTableFactory(ICortex core, IOwnerDelegator ownerDelegator, IRam memory, TargetConfig targetConfig) {
		this.core = core;
		this.ownerDelegator = ownerDelegator;
		this.memory = memory;
		this.targetConfig = targetConfig;
		// The service is looked up once, from the debug context that is active when the factory is
		// built. It is null when that context has no DSF adapter, and every later method calls it
		// directly.
		this.romTableService = getROMTableService();
	}

	/**
	 * Method that returns the romTableService depending on the active debug
	 * context
	 *
	 * @return ROMTableService instance, or null if there is no DSF context
	 */
	public ROMTableService getROMTableService() {
		ROMTableService service = null;

		IAdaptable dc = DebugUITools.getDebugContext();

		// Get DSF context and session ID
		IDMContext context = dc.getAdapter(IDMContext.class);

		if (context == null) {
			service = null;
		} else {
			String sessionID = context.getSessionId();

			// The tracker is only needed for this single lookup and is disposed as soon as the
			// service has been fetched.
			DsfServicesTracker tracker = new DsfServicesTracker(
					Activator.getDefault().getBundle().getBundleContext(), sessionID);

			service = tracker.getService(ROMTableService.class);
			tracker.dispose();
		}

		return service;
	}

	/**
	 * Creates the CSC's corresponding to the CSC list of the ROM table service
	 *
	 * @throws Exception
	 */
	public void createCoreSightComponents() throws Exception {
		Map<Integer, CORE_SIGHT_SPEC> cscList = romTableService.getCSCList();

		romTableService.consolePrintSectionName(Messages.SWOTraceConsole_0);
		// The work runs inside forEach, whose BiConsumer cannot throw checked exceptions, so each
		// entry has its own try. A failing component prints one console line, leaves its field at
		// its previous value (null unless set earlier) and the loop carries on with the next
		// entry.
		cscList.forEach((baseAddress, coreSC) -> {

			// Logic to convert the integer CSC base address into a
			// hexadecimal string
			String hexBaseAddress = SWOAndTraceConsoleUtils.getHexFormatValue(baseAddress);

			try {
				// Every component type except trace funnels is held in a single field. If the list
				// has two entries of the same type, the last one visited overwrites the first.
				// Funnels are kept per base address in traceFunnelMap.
				switch (coreSC) {
				// TRACE FUNNEL
				case CS_TRACE_LINK:
				case CS_CSTF:
					traceFunnelMap.put(baseAddress,
							new TraceFunnelCoreSightComponent(baseAddress, coreSC.getRevision(), memory, core,
									romTableService, targetConfig.getVendorPackage().getChip()));
					// "%-14s" left-pads the label to 14 characters so the addresses line up in the
					// console. For example, "ITM" becomes "ITM" followed by 11 spaces, then the
					// hex address.
					romTableService.consolePrintMessage(String.format("%-14s", "Trace Funnel") + hexBaseAddress); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$

					break;
				// ITM
				case CS_ITM:
				case CM3_CM4_ITM:
				case CM7_ITM:
				case CM33_ITM:
					itmCSC = new ItmCoreSightComponent(baseAddress, memory, core, romTableService);
					romTableService.consolePrintMessage(String.format("%-14s", "ITM") + hexBaseAddress); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$

					break;
				// SWO
				case CS_SWO:
					swoCSC = new SWOCoreSightComponent(baseAddress, memory, core, romTableService);
					romTableService.consolePrintMessage(String.format("%-14s", "SWO") + hexBaseAddress); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$

					break;
				// ETB
				case CS_ETB:
					// etbCSC can also be set from a CM33_TMC entry whose MAJOR_TYPE is 1, so
					// either source may fill this field.
					etbCSC = EtbCscFactory.getConfigureEtb(baseAddress, memory, core, isLPC(), romTableService);
					romTableService.consolePrintMessage(String.format("%-14s", "ETB") + hexBaseAddress); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
					break;
				// TPIU
				case CS_TPIU_REV3:
				case CS_TPIU_REV4:
				case CM3_TPIU:
				case CM4_TPIU:
				case CM7F_TPIU:
				case CM33_TPIU:
					tpiuCSC = new TpiuCoreSightComponent(baseAddress, memory, core, romTableService);
					romTableService.consolePrintMessage(String.format("%-14s", "TPIU") + hexBaseAddress); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$

					break;
				// DWT
				case CS_DWT:
				case CM0_CM0P_DWT:
					dwtCSC = new DwtArmV7CoreSightComponent(baseAddress, memory, ownerDelegator, core, romTableService);
					romTableService.consolePrintMessage(String.format("%-14s", "DWT") + hexBaseAddress); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$

					break;
				// ETM
				case CM3_ETM:
				case CM4_ETM:
				case CM7_MIMXRT_ETM:
					etmCSC = EtmCscFactory.getEtmCsc(baseAddress, memory, core, isLPC(), romTableService);
					romTableService.consolePrintMessage(String.format("%-14s", "ETM") + hexBaseAddress); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$

					break;
				// For CortexM33, dwt component is the same as in
				// Armv8-M architecture
				case CM33_DWT:
					dwtCSC = new DwtArmV8CoreSightComponent(baseAddress, memory, ownerDelegator, core, romTableService);
					romTableService.consolePrintMessage(String.format("%-14s", "DWT") + hexBaseAddress); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$

					break;
				// For Cortex-M33, the ETM is an ETMv4
				case CM33_ETM:
					etmCSC = new EtmV4CoreSightComponent(baseAddress, memory, core, romTableService);
					romTableService.consolePrintMessage(String.format("%-14s", "ETM-CM33") + hexBaseAddress); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$

					break;
				case CM33_TMC:
					// Prints its own console line, or throws for an unknown major type. The throw
					// is caught below and also prints SWOTraceConsole_20.
					createTmcComponent(baseAddress, core, romTableService);
					break;
				case CS_MTB:
					// getNewMtbCSC prints its own console line and may return null, in which case
					// mtbCSC is cleared.
					mtbCSC = getNewMtbCSC(baseAddress);
					break;
				case MTB_DWT:
					mtbDwtCSC = new MtbDwtCoreSightComponent(baseAddress, memory, ownerDelegator, core,
							romTableService);
					romTableService.consolePrintMessage(String.format("%-14s", "MTB DWT") + hexBaseAddress); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$

					break;
				// CSC specs not listed above are ignored without any console output.
				default:
					break;
				}
			} catch (Exception e) {
				// This error message is just an indication that exception has occurred
				romTableService
						.consolePrintMessage(String.format(Messages.SWOTraceConsole_20, coreSC.name(), hexBaseAddress));
			}

		});

	}

	private void createTmcComponent(Integer baseAddress, ICortex core, ROMTableService romTableService)
			throws Exception {
		/*
		 * The MAJOR_TYPE field of the TMC DEVTYPE register tells whether the
		 * trace memory controller is an ETB (1) or an ETF (2).
		 */
		String hexBaseAddress = SWOAndTraceConsoleUtils.getHexFormatValue(baseAddress);
		Register<TMC_DEVTYPE> rDevType = new Register<>(memory, baseAddress, TMC_DEVTYPE.class);
		int majorType = rDevType.get(TMC_DEVTYPE.MAJOR_TYPE);
		if (majorType == ETB_TMC) {
			etbCSC = EtbCscFactory.getConfigureEtb(baseAddress, memory, core, isLPC(), romTableService);
			romTableService.consolePrintMessage(String.format("%-14s", "ETB") + hexBaseAddress); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		} else if (majorType == ETF_TMC) {
			etfCSC = new EtfCoreSightComponent(baseAddress, memory, core, romTableService);
			romTableService.consolePrintMessage(String.format("%-14s", "ETF") + hexBaseAddress); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		} else {
			// Invalid major type value
			romTableService.consolePrintSectionName(Messages.SWOTraceConsole_23);
			throw new Exception(Messages.SWOTraceConsole_23);
		}
	}

	/**
	 * @param featureMem
	 */
	public void identifyCoreSightComponents(IMemento featureMem) throws Exception {
		// Get the CSC list from ROM Table Service
		Map<Integer, CORE_SIGHT_SPEC> cscList = romTableService.getCSCList();

		romTableService.consolePrintSectionName(Messages.SWOTraceConsole_0);
		// The try sits inside the lambda for the same reason as in createCoreSightComponents. A
		// failing entry is reported and skipped.
		cscList.forEach((baseAddress, coreSC) -> {

			// Logic to convert the integer CSC base address into a
			// hexadecimal string
			String hexBaseAddress = SWOAndTraceConsoleUtils.getHexFormatValue(baseAddress);

			try {
				switch (coreSC) {
				// TRACE FUNNEL
				case CS_TRACE_LINK:
				case CS_CSTF:
					traceFunnelMap.put(baseAddress,
							new TraceFunnelCoreSightComponent(baseAddress, coreSC.getRevision(), memory, core,
									romTableService, targetConfig.getVendorPackage().getChip()));
					romTableService.consolePrintMessage(String.format("%-14s", "Trace Funnel") + hexBaseAddress); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$

					break;
				// ITM
				case CS_ITM:
				case CM3_CM4_ITM:
				case CM7_ITM:
				case CM33_ITM:
					itmCSC = new ItmCoreSightComponent(baseAddress, memory, featureMem, core, romTableService);
					romTableService.consolePrintMessage(String.format("%-14s", "ITM") + hexBaseAddress); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$

					break;
				// SWO
				case CS_SWO:
					swoCSC = new SWOCoreSightComponent(baseAddress, memory, core, romTableService);
					romTableService.consolePrintMessage(String.format("%-14s", "SWO") + hexBaseAddress); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$

					break;
				// ETB
				case CS_ETB:
					etbCSC = EtbCscFactory.getConfigureEtb(baseAddress, memory, featureMem, core, isLPC(),
							romTableService);
					romTableService.consolePrintMessage(String.format("%-14s", "ETB") + hexBaseAddress); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
					break;
				// TPIU
				case CS_TPIU_REV3:
				case CS_TPIU_REV4:
				case CM3_TPIU:
				case CM4_TPIU:
				case CM7F_TPIU:
				case CM33_TPIU:
					tpiuCSC = new TpiuCoreSightComponent(baseAddress, memory, core, romTableService);
					romTableService.consolePrintMessage(String.format("%-14s", "TPIU") + hexBaseAddress); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$

					break;
				// DWT
				case CS_DWT:
				case CM0_CM0P_DWT:
					dwtCSC = new DwtArmV7CoreSightComponent(baseAddress, memory, ownerDelegator, core, romTableService);
					romTableService.consolePrintMessage(String.format("%-14s", "DWT") + hexBaseAddress); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$

					break;
				// ETM
				case CM3_ETM:
				case CM4_ETM:
				case CM7_MIMXRT_ETM:
					etmCSC = EtmCscFactory.getEtmCsc(baseAddress, memory, featureMem, core, isLPC(), romTableService);
					romTableService.consolePrintMessage(String.format("%-14s", "ETM") + hexBaseAddress); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$

					break;
				// For CortexM33, dwt component is the same as in
				// Armv8-M architecture
				case CM33_DWT:
					dwtCSC = new DwtArmV8CoreSightComponent(baseAddress, memory, ownerDelegator, core, romTableService);
					romTableService.consolePrintMessage(String.format("%-14s", "DWT") + hexBaseAddress); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$

					break;
				// For Cortex-M33, the ETM is an ETMv4
				case CM33_ETM:
					etmCSC = new EtmV4CoreSightComponent(baseAddress, memory, core, romTableService);
					romTableService.consolePrintMessage(String.format("%-14s", "ETM-CM33") + hexBaseAddress); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$

					break;
				case CM33_TMC:
					createTmcComponent(baseAddress, core, romTableService);
					break;
				case CS_MTB:
					// The expression helper comes from the debug context that is active at this
					// moment, not from the context used at construction.
					IAdaptable adaptable = DebugUITools.getDebugContext();
					mtbCSC = getMtbComponent(baseAddress, featureMem, getExpressionHelper(adaptable));

					romTableService.consolePrintMessage("MTB" + hexBaseAddress); //$NON-NLS-1$
					break;
				case MTB_DWT:
					mtbDwtCSC = new MtbDwtCoreSightComponent(baseAddress, memory, featureMem, ownerDelegator, core,
							romTableService);
					romTableService.consolePrintMessage(String.format("%-14s", "MTB DWT") + hexBaseAddress); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$

					break;
				default:
					break;
				}
			} catch (Exception e) {
				// This error message is just an indication that exception has occurred
				romTableService
						.consolePrintMessage(String.format(Messages.SWOTraceConsole_20, coreSC.name(), hexBaseAddress));
			}

		});

	}

	public AbstractDwtCoreSightComponent getDwtCSC() {
		return dwtCSC;
	}

	public AbstractEtmCoresightComponent getEtmCSC() {
		return etmCSC;
	}

	public EtbCoreSightComponent getEtbCSC() {
		return etbCSC;
	}

	public ItmCoreSightComponent getItmCSC() {
		return itmCSC;
	}

	/**
	 * Callers receive the live map, so changes they make affect what saveCsc writes.
	 */
	public Map<Integer, TraceFunnelCoreSightComponent> getTraceFunnelCSCs() {
		return traceFunnelMap;
	}

	public MtbDwtCoreSightComponent getMtbDwtCSC() {
		return mtbDwtCSC;
	}

	public MtbCoreSightComponent getMtbCSC() {
		return mtbCSC;
	}

	public SWOCoreSightComponent getSwoCSC() {
		return swoCSC;
	}

	public TpiuCoreSightComponent getTpiuCSC() {
		return tpiuCSC;
	}

	public EtfCoreSightComponent getEtfCSC() {
		return etfCSC;
	}

	/**
	 * Saves the state of the created components into the given memento
	 *
	 * @param featureMem
	 */
	public void saveCsc(IMemento featureMem) {
		if (dwtCSC != null) {
			dwtCSC.save(featureMem);
		}
		if (etbCSC != null) {
			etbCSC.save(featureMem);
		}
		if (etmCSC != null) {
			etmCSC.save(featureMem);
		}
		if (itmCSC != null) {
			itmCSC.save(featureMem);
		}
		// Funnels are saved in the map's iteration order.
		if ((traceFunnelMap != null) && (!traceFunnelMap.isEmpty())) {
			traceFunnelMap.forEach((addr, funnelCSC) -> {
				funnelCSC.save(featureMem);
			});
		}
		if (mtbCSC != null) {
			mtbCSC.save(featureMem);
		}
		if (mtbDwtCSC != null) {
			mtbDwtCSC.save(featureMem);
		}
	}

	/**
	 * The ETB service found for the given debug context supplies the expression helper used by the
	 * MTB components.
	 */
	private MIExpressionHelper getExpressionHelper(IAdaptable adaptable) {
		return TraceExtensionManager.findEtbService(adaptable).getExpressionHelper();
	}

	/**
	 * @param baseAddress
	 * @param featureMem
	 * @param expressionHelper
	 * @return
	 * @throws Exception
	 */
	public MtbCoreSightComponent getMtbComponent(int baseAddress, IMemento featureMem,
			MIExpressionHelper expressionHelper) throws Exception {
		MtbCoreSightComponent component;
		// Unlike getNewMtbCSC, this path does not check for Kinetis. LPC targets, including those
		// with an empty vendor family, get the NXP variant, NXH targets the NXH one, and all others
		// get the generic MTB component.
		if (isLPC()) {
			component = new NxpMtbCoreSightComponent(baseAddress, memory, featureMem, expressionHelper, targetConfig,
					core, romTableService);
		} else if (VENDOR_FAMILY_NXH.equalsIgnoreCase(findSiliconVendorFamily())) {
			component = new NxhMtbCoreSightComponent(baseAddress, memory, featureMem, expressionHelper, targetConfig,
					core, romTableService);
		} else {
			component = new MtbCoreSightComponent(baseAddress, memory, featureMem, expressionHelper, targetConfig, core,
					romTableService);
		}

		return component;
	}

	/**
	 * @param baseAddress
	 * @return
	 * @throws Exception
	 */
	public MtbCoreSightComponent getNewMtbCSC(Integer baseAddress) throws Exception {
		String vendor = findSiliconVendor();
		String family = findSiliconFamily();
		String vendorFamily = findSiliconVendorFamily();
		IAdaptable adaptable = DebugUITools.getDebugContext();
		// Integer.toHexString treats the int as unsigned. A base address such as 0xE0043000,
		// stored as a negative int, still prints as "0xE0043000".
		String hexBaseAddress = HEX_PREFIX + Integer.toHexString(baseAddress).toUpperCase();

		// Branch order matters: NXH is checked first, then Kinetis or an MCXC family, and every
		// other vendor family falls through to the NXP variant. This includes an empty family when
		// targetConfig is null.
		if (vendorFamily.equalsIgnoreCase(VENDOR_FAMILY_NXH)) {
			romTableService.consolePrintMessage(String.format("%-14s", "MTB") + hexBaseAddress); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
			return new NxhMtbCoreSightComponent(baseAddress, memory, targetConfig, getExpressionHelper(adaptable), core,
					romTableService);
		} else if (VENDOR_FAMILY_KINETIS.equalsIgnoreCase(vendorFamily) || family.startsWith(FAMILY_MCXC)) {
			// Assign it to be a mtb component for kinetis micro
			// First check: is the vendor freescale
			// Second check: is the family kinetis
			// Third check: is the family MCXC itself
			if (VENDOR_FREESCALE.equalsIgnoreCase(vendor) || VENDOR_FAMILY_KINETIS.equalsIgnoreCase(vendorFamily)
					|| family.startsWith(FAMILY_MCXC)) {
				romTableService.consolePrintMessage(String.format("%-14s", "MTB") + hexBaseAddress); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
				return new MtbCoreSightComponent(baseAddress, memory, targetConfig, getExpressionHelper(adaptable),
						core, romTableService);
			} else {
				romTableService.consolePrintMessage("NO MTB component matched at address: " + baseAddress); //$NON-NLS-1$
				return null;
			}
		} else {
			romTableService.consolePrintMessage(String.format("%-14s", "MTB") + hexBaseAddress); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
			// The MTB clock is enabled, if the target requires it, before the NXP component is
			// constructed.
			NxpMtbCoreSightComponent.enableMtbClockIfRequired(targetConfig, memory);
			return new NxpMtbCoreSightComponent(baseAddress, memory, targetConfig, getExpressionHelper(adaptable),
					core, romTableService);
		}
	}

	/**
	 * @return
	 */
	private String findSiliconVendor() {
		// Starts as the empty string so callers can call string methods without a null check when
		// targetConfig is null.
		String vendor = ""; //$NON-NLS-1$

		if (targetConfig != null) {
			vendor = targetConfig.getVendorPackage().getVendor();
		}
		return vendor;
	}

	/**
	 * True for a vendor family of exactly "LPC" (case-sensitive), and also for an empty family. An
	 * empty family includes the case where targetConfig is null, so an unknown target is treated
	 * as LPC.
	 */
	public boolean isLPC() {
		String vendorFamily = findSiliconVendorFamily();
		return (VENDOR_FAMILY_LPC.equals(vendorFamily) || vendorFamily.isEmpty());
	}

	/**
	 * @return
	 */
	private String findSiliconVendorFamily() {
		String vendorFamily = ""; //$NON-NLS-1$

		if (targetConfig != null) {
			vendorFamily = targetConfig.getVendorPackage().getVendorFamily();
		}
		return vendorFamily;
	}

	/**
	 * @return
	 */
	private String findSiliconFamily() {
		String family = ""; //$NON-NLS-1$

		if (targetConfig != null) {
			family = targetConfig.getVendorPackage().getFamily();
		}
		return family;
	}

}
