package com.ralvelor.mcuxpresso.trace.core;

import com.crt.config.database.ChipVendor;
import com.crt.config.database.TargetConfig;
import com.crt.config.database.partssupport.AbstractChipConfigurationDatabase;
import com.ralvelor.mcuxpresso.romtable.arm.specs.CORE_SIGHT_SPEC;
import com.ralvelor.mcuxpresso.trace.core.ROMTableFactory;
import com.ralvelor.mcuxpresso.trace.core.configure.Features;
import com.ralvelor.mcuxpresso.trace.core.configure.LocalOwnerDelegator;
import com.ralvelor.mcuxpresso.trace.core.configure.TraceConfigurer;
import com.ralvelor.mcuxpresso.trace.core.configure.dwt.DwtArmV7CoreSightComponent;
import com.ralvelor.mcuxpresso.trace.core.configure.dwt.DwtArmV8CoreSightComponent;
import com.ralvelor.mcuxpresso.trace.core.configure.etb.EtbCoreSightComponent;
import com.ralvelor.mcuxpresso.trace.core.configure.etb.EtbCscFactory;
import com.ralvelor.mcuxpresso.trace.core.configure.etm.EtmCoreSightComponent;
import com.ralvelor.mcuxpresso.trace.core.configure.etm.EtmCscFactory;
import com.ralvelor.mcuxpresso.trace.core.configure.etm.EtmV4CoreSightComponent;
import com.ralvelor.mcuxpresso.trace.core.configure.mtb.MtbCoreSightComponent;
import com.ralvelor.mcuxpresso.trace.core.configure.mtb.NxhMtbCoreSightComponent;
import com.ralvelor.mcuxpresso.trace.core.configure.tpiu.TpiuCoreSightComponent;

import com.ralvelor.mcuxpresso.trace.core.constants.ISyncReason;
import com.ralvelor.mcuxpresso.trace.core.coresight.ICscResourceOwner;
import com.ralvelor.mcuxpresso.trace.core.data.DecompressedData;
import com.ralvelor.mcuxpresso.trace.core.data.DecompressedDataFactory;
import com.ralvelor.mcuxpresso.trace.core.data.DecompressedDataTest;
import com.ralvelor.mcuxpresso.trace.core.data.DecompressorFactory;
import com.ralvelor.mcuxpresso.trace.core.data.Decompressor;
import com.ralvelor.mcuxpresso.trace.core.data.ISyncPacket;
import com.ralvelor.mcuxpresso.trace.core.data.InstructionFactory;
import com.ralvelor.mcuxpresso.trace.core.data.State;
import com.ralvelor.mcuxpresso.trace.core.data.TimeStampPacket;
import com.ralvelor.mcuxpresso.trace.core.manager.EtbProjectDetails;
import com.ralvelor.mcuxpresso.trace.core.manager.EtmEtbManager;
import com.ralvelor.mcuxpresso.trace.core.services.ITraceService;

import static com.ralvelor.mcuxpresso.testsupport.Workbench.inWorkbench;

import java.io.ByteArrayOutputStream;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.eclipse.core.resources.IProject;
import org.eclipse.ui.XMLMemento;

/**
 * Runs inside the framework (test fragment): the trace hardware programmed into a register image.
 */
public class ConfigureScenarios {

	public static final int ETM = 0xE0041000;
	public static final int ETB = 0xE0042000;
	public static final int TPIU = 0xE0040000;

	/**
	 * An ETMv3 whose ETMSR programming bit follows ETMCR's, with an ETB and a TPIU.
	 */
	static ImageRam etmTarget() {
		ImageRam ram = new ImageRam() {
			@Override
			public boolean write32(int address, int value) {
				super.write32(address, value);
				if (address == ETM) {
					poke(ETM + 0x010, (value >> 10 & 1) << 1);
				}
				return true;
			}
		};
		ram.poke(ETM + 0x004, 0x80000000); // ETMCCR: ETMIDR present
		ram.poke(ETM + 0x1E4, 0x4114F253); // ETMIDR: ETMv3.5
		ram.poke(ETB + 0x004, 0x400); // RAM depth
		ram.poke(0xE0001000, 0x40000000); // DWT_CTRL: 4 comparators
		return ram;
	}

	static List<String> log(ImageRam ram) {
		List<String> out = new ArrayList<String>();
		for (int[] w : ram.writes) {
			out.add(String.format("%08X=%X", w[0], w[1])); //$NON-NLS-1$
		}
		return out;
	}

	/**
	 * Continuous ETMv3 trace into the ETB, and the TPIU set for SWO NRZ with prescaler 47.
	 *
	 * @return the register writes in order
	 */
	public static Object etmEtbTpiu() throws Exception {
		return inWorkbench(ConfigureScenarios::programEtmEtbTpiu);
	}

	static List<String> programEtmEtbTpiu() throws Exception {
		ImageRam ram = etmTarget();
		EtmCoreSightComponent etm = EtmCscFactory.getEtmCsc(ETM, ram, null, false, null);
		ram.writes.clear();
		etm.configureContinuous();
		EtbCoreSightComponent etb = EtbCscFactory.getConfigureEtb(ETB, ram, null, false, null);
		etb.program();
		TpiuCoreSightComponent tpiu = new TpiuCoreSightComponent(TPIU, ram, null, null);
		tpiu.refresh();
		tpiu.setExpectedSwoBaudPrescaler(47);
		tpiu.config();
		tpiu.program();
		tpiu.checkBaud();
		return log(ram);
	}

	public static final int ITM = 0xE0000000;
	public static final int DWT = 0xE0001000;

	/**
	 * The project's target: core and part, with the vendor family that picks the configurer.
	 */
	static EtbProjectDetails project(String name, String core, String vendorFamily) {
		TargetConfig tc = new TargetConfig(name);
		tc.setCore(core);
		ChipVendor part = new ChipVendor("NXP", name); //$NON-NLS-1$
		part.setVendorFamily(vendorFamily);
		tc.setVendorPackage(part);
		tc.save();
		IProject project = (IProject) Proxy.newProxyInstance(IProject.class.getClassLoader(), new Class<?>[] { IProject.class },
				(proxy, method, args) -> method.getName().equals("getName") ? name : null); //$NON-NLS-1$
		return new EtbProjectDetails(project, null);
	}

	/**
	 * An LPC target with ETMv3, ETB, ITM, DWT and TPIU: its features are read through the ROM
	 * table service of the debug session, and its configurer programs continuous trace.
	 *
	 * @return the configurer's class name, the register writes in order, then the console text
	 */
	public static Object lpcEtmEtbContinuous() throws Exception {
		return inWorkbench(() -> {
			StringBuilder console = new StringBuilder();
			DebugSession.start(console, CORE_SIGHT_SPEC.CM3_ETM, ETM, CORE_SIGHT_SPEC.CS_ETB, ETB, CORE_SIGHT_SPEC.CM3_CM4_ITM, ITM,
					CORE_SIGHT_SPEC.CS_DWT, DWT, CORE_SIGHT_SPEC.CM3_TPIU, TPIU);
			ImageRam ram = etmTarget();
			EtbProjectDetails details = project("LPC1788", "cm3", "LPC"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			Features features = new Features(ram, details.getTargetConfig(), new LocalOwnerDelegator());
			details.setFeatures(features);
			TraceConfigurer configurer = features.getTraceConfig(details, ram);
			ram.writes.clear();
			configurer.configureContinuous();
			List<Object> out = new ArrayList<Object>();
			out.add(configurer.getClass().getSimpleName());
			out.add(log(ram));
			out.add(console.toString());
			return out;
		});
	}

	/**
	 * The features of an LPC target asked for while the debug context adapts to no launch, so no
	 * launch configuration holds them.
	 *
	 * @return whether the target's own features were given and kept, and whether they have the ETB
	 */
	public static Object featuresWithoutLaunch() throws Exception {
		return inWorkbench(() -> {
			DebugSession.start(new StringBuilder(), CORE_SIGHT_SPEC.CM3_ETM, ETM, CORE_SIGHT_SPEC.CS_ETB, ETB);
			ITraceService service = (ITraceService) Proxy.newProxyInstance(ITraceService.class.getClassLoader(), new Class<?>[] { ITraceService.class },
					(proxy, method, args) -> method.getName().equals("getOwnerDelegator") ? new LocalOwnerDelegator() : null); //$NON-NLS-1$
			EtbProjectDetails details = new EtbProjectDetails(project("LPC1769", "cm3", "LPC").getProject(), service); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			Features features = details.getFeatures(etmTarget(), false);
			return List.of(features == details.getFeatures(), features.isEtbPresent());
		});
	}

	public static final int FUNNEL = 0xE0043000;

	/**
	 * A Kinetis target with ETM, ETB and a trace funnel: its configurer programs continuous trace,
	 * then the saved features give the same kind of configurer back.
	 *
	 * @return the live configurer's class name, the writes, the restored configurer's class name and
	 *         whether it works on the restored features
	 */
	public static Object kinetisEtmEtbContinuousAndRestore() throws Exception {
		return inWorkbench(() -> {
			DebugSession.start(new StringBuilder(), CORE_SIGHT_SPEC.CM4_ETM, ETM, CORE_SIGHT_SPEC.CS_ETB, ETB, CORE_SIGHT_SPEC.CM3_CM4_ITM, ITM,
					CORE_SIGHT_SPEC.CS_DWT, DWT, CORE_SIGHT_SPEC.CS_CSTF, FUNNEL);
			ImageRam ram = etmTarget();
			ram.poke(FUNNEL + 0xFC8, 0x28);
			int[] ids = { 0x08, 0xB9, 0x1B, 0x00, 0x0D, 0x90, 0x05, 0xB1 }; // PID0-3, CID0-3
			for (int i = 0; i < ids.length; i++) {
				ram.poke(FUNNEL + 0xFE0 + 4 * i, ids[i]);
			}
			ram.poke(FUNNEL + 0xFD0, 0x04);
			EtbProjectDetails details = project("MK60DN512VLQ10", "cm4", "Kinetis"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			Features features = new Features(ram, details.getTargetConfig(), new LocalOwnerDelegator());
			details.setFeatures(features);
			TraceConfigurer configurer = features.getTraceConfig(details, ram);
			ram.writes.clear();
			configurer.configureContinuous();
			XMLMemento memento = XMLMemento.createWriteRoot("etmetbDetails"); //$NON-NLS-1$
			features.save(memento);
			Features restored = new Features(ram, memento, details.getTargetConfig(), new LocalOwnerDelegator());
			details.setFeatures(restored);
			List<Object> out = new ArrayList<Object>();
			out.add(configurer.getClass().getSimpleName());
			out.add(log(ram));
			TraceConfigurer again = restored.getTraceConfig(details, ram, memento);
			out.add(again.getClass().getSimpleName());
			out.add(again.getFeatures() == restored);
			return out;
		});
	}

	/**
	 * An ETMv4: start/stop settings through save and restore, and the settings read back from the
	 * registers that program() writes (enabled, stall, timestamps).
	 */
	public static Object etmV4SaveRestoreRefresh() throws Exception {
		return inWorkbench(() -> {
			ImageRam ram = new ImageRam();
			EtmV4CoreSightComponent etm = new EtmV4CoreSightComponent(ETM, ram, null, null);
			etm.getStartStop().setEnableStart(0, true);
			etm.getStartStop().setEnableStop(1, true);
			XMLMemento memento = XMLMemento.createWriteRoot("TargetFeatures"); //$NON-NLS-1$
			etm.save(memento);
			EtmV4CoreSightComponent restored = new EtmV4CoreSightComponent(ETM, ram, memento, null, null);
			ram.poke(ETM + 0x004, 1); // TRCPRGCTLR.EN
			ram.poke(ETM + 0x02C, 0x100); // TRCSTALLCTLR.ISTALL
			ram.poke(ETM + 0x010, 0x800); // TRCCONFIGR.TS
			etm.refresh();
			return List.of(restored.getStartStop().isEnableStart(0), restored.getStartStop().isEnableStop(1),
					restored.getStartStop().isEnableStart(1), etm.getMutableState().isStall(), etm.getMutableState().isTimestamp(),
					etm.getMutableState().getTraceEnable().getFunction().name());
		});
	}

	/**
	 * ETMv3 trace of an LPC target with time stamps, decoded through the decoder and data that
	 * its features choose.
	 *
	 * @return the time stamp after the second instruction, the first one, and the instruction count
	 */
	public static Object etmTraceWithTimestamps() throws Exception {
		return inWorkbench(() -> {
			DebugSession.start(new StringBuilder(), CORE_SIGHT_SPEC.CM3_ETM, ETM, CORE_SIGHT_SPEC.CS_ETB, ETB);
			EtbProjectDetails details = project("LPC1768", "cm3", "LPC"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			Features features = new Features(etmTarget(), details.getTargetConfig(), new LocalOwnerDelegator());
			State generator = new State();
			generator.setFeatures(features);
			ByteArrayOutputStream stream = new ByteArrayOutputStream();
			stream.write(ISyncPacket.generate(generator, 0, ISyncReason.PERIODIC, false, 0x1001, 0));
			stream.write((byte) 0x84);
			stream.write(TimeStampPacket.generate(generator, 1000, false));
			stream.write((byte) 0x84);
			stream.write(TimeStampPacket.generate(generator, 1234567, false));
			stream.write((byte) 0x88);

			State state = new State();
			state.setFeatures(features);
			state.setMajorVersion(2);
			state.setInstructionFactory(new InstructionFactory(DecompressedDataTest.savedCache()));
			Decompressor decompressor = DecompressorFactory.getDecompressor(state);
			decompressor.decompress(stream.toByteArray(), null);
			DecompressedData data = DecompressedDataFactory.getDecompressedData(state, decompressor.getPackets());
			return List.of(data.getTimeStamp(1).getTimestamp(), data.getFirstTimeStamp().getTimestamp(), data.getInstructions().length);
		});
	}

	/**
	 * @return whether the trace manager lists a project created in the workspace after the plug-in
	 *         started, and whether the plug-in's extension point is registered
	 */
	public static Object managerFollowsTheWorkspace() throws Exception {
		return inWorkbench(() -> {
			EtmEtbManager manager = EtmEtbManager.getInstance();
			IProject project = org.eclipse.core.resources.ResourcesPlugin.getWorkspace().getRoot().getProject("traced"); //$NON-NLS-1$
			project.create(null);
			return List.of(manager.getProjects().containsKey("traced"), //$NON-NLS-1$
					org.eclipse.core.runtime.Platform.getExtensionRegistry().getExtensionPoint("com.ralvelor.mcuxpresso.trace.core.handler") != null); //$NON-NLS-1$
		});
	}

	public static final int MTB = 0xF0000000;

	/**
	 * A Kinetis MTB over 2 KiB of SRAM (POSITION keeps pointer bits 10:3): its SRAM width is probed,
	 * then it is enabled and programmed. The program has no MTB buffer, so the RAM areas of the
	 * part from the MTB's SRAM base on are offered for one.
	 *
	 * @return the address width found, the register writes, the RAM areas offered and their aliases
	 */
	public static Object mtbProgram() throws Exception {
		return inWorkbench(() -> {
			MtbRam ram = new MtbRam();
			ram.poke(MTB + 0x00C, 0x1FFFF000); // BASE: SRAM_L
			// the part as the part database reads it from its part file: flash, then SRAM_L and SRAM_U
			java.nio.file.Path parts = java.nio.file.Files.createTempDirectory("parts"); //$NON-NLS-1$
			java.nio.file.Files.writeString(parts.resolve("MKL25Z128_dir_part.xml"), "<directory><part vendor=\"NXP\" chip=\"MKL25Z128\">" //$NON-NLS-1$ //$NON-NLS-2$
					+ "<memory name=\"PROGRAM_FLASH\" type=\"Flash\" location=\"0x0\" size=\"0x20000\"/>" //$NON-NLS-1$
					+ "<memory name=\"SRAM_L\" type=\"RAM\" location=\"0x1FFFF000\" size=\"0x1000\"/>" //$NON-NLS-1$
					+ "<memory name=\"SRAM_U\" type=\"RAM\" location=\"0x20000000\" size=\"0x3000\"/></part></directory>"); //$NON-NLS-1$
			AbstractChipConfigurationDatabase db = new AbstractChipConfigurationDatabase() {
				{
					buildEntries(parts.resolve("MKL25Z128_dir_part.xml").toFile(), null); //$NON-NLS-1$
				}

				@Override
				public boolean isInstalled() {
					return true;
				}

				@Override
				public String getEntry(IProject project, String id) {
					return null;
				}
			};
			TargetConfig tc = new TargetConfig("MKL25Z128"); //$NON-NLS-1$
			tc.setVendorPackage(db.findChipVendor("NXP", "MKL25Z128")); //$NON-NLS-1$ //$NON-NLS-2$
			tc.refreshTargetCache();
			MtbCoreSightComponent mtb = new MtbCoreSightComponent(MTB, ram, tc, null, null, null);
			ram.writes.clear();
			mtb.setEnabled(true);
			mtb.program();
			return List.of(mtb.getAWidth(), log(ram), List.of(mtb.getSRamRegions().getAreaNames()), List.of(mtb.getSRamRegions().getAliasNames()));
		});
	}

	/**
	 * The configurers restored from saved settings for an LPC and an NXH target whose only trace
	 * component is an MTB, then the NXH MTB itself, saved and restored.
	 *
	 * @return the restored configurers' and MTB's class names
	 */
	public static Object mtbConfigurerRestoredByVendor() throws Exception {
		return inWorkbench(() -> {
			DebugSession.start(new StringBuilder());
			ImageRam ram = new ImageRam();
			MtbCoreSightComponent mtb = mtb(ram, 0x20000000);
			List<Object> out = new ArrayList<Object>();
			for (String family : new String[] { "LPC", "NXH" }) { //$NON-NLS-1$ //$NON-NLS-2$
				EtbProjectDetails details = project("MTB_" + family, "cm0plus", family); //$NON-NLS-1$ //$NON-NLS-2$
				Features features = new Features(ram, details.getTargetConfig(), new LocalOwnerDelegator());
				features.romTableFactory = new ROMTableFactory(features.getTarget(), new LocalOwnerDelegator(), ram, details.getTargetConfig()) {
					@Override
					public MtbCoreSightComponent getMtbCSC() {
						return mtb;
					}
				};
				details.setFeatures(features);
				XMLMemento memento = XMLMemento.createWriteRoot("etmetbDetails"); //$NON-NLS-1$
				out.add(features.getTraceConfig(details, ram, memento).getClass().getSimpleName());
			}
			TargetConfig nxh = new TargetConfig("NXH2004"); //$NON-NLS-1$
			ChipVendor part = new ChipVendor("NXP", "NXH2004", new AbstractChipConfigurationDatabase() { //$NON-NLS-1$ //$NON-NLS-2$
				@Override
				public boolean isInstalled() {
					return true;
				}

				@Override
				public String getEntry(IProject project, String id) {
					return "core0"; //$NON-NLS-1$
				}
			});
			part.setVendorFamily("NXH"); //$NON-NLS-1$
			nxh.setVendorPackage(part);
			XMLMemento saved = XMLMemento.createWriteRoot("etmetbDetails"); //$NON-NLS-1$
			new NxhMtbCoreSightComponent(MTB, ram, nxh, null, null, null).save(saved);
			out.add(new ROMTableFactory(null, new LocalOwnerDelegator(), ram, nxh).getMtbComponent(MTB, saved, null).getClass().getSimpleName());
			return out;
		});
	}

	/**
	 * A running ETMv4 whose STATR.IDLE follows TRCPRGCTLR.EN, programmed with the settings read
	 * from it.
	 *
	 * @return the register writes from the first enable on
	 */
	public static Object etmV4Program() throws Exception {
		return inWorkbench(() -> {
			ImageRam ram = new ImageRam() {
				@Override
				public boolean write32(int address, int value) {
					super.write32(address, value);
					if (address == ETM + 0x004) {
						poke(ETM + 0x00C, ~value & 1);
					}
					return true;
				}
			};
			ram.poke(ETM + 0x004, 1); // TRCPRGCTLR.EN
			EtmV4CoreSightComponent etm = new EtmV4CoreSightComponent(ETM, ram, null, null);
			etm.refresh();
			ram.writes.clear();
			etm.program();
			List<String> writes = log(ram);
			return writes.subList(writes.indexOf("E0041004=1"), writes.size()); //$NON-NLS-1$
		});
	}

	/**
	 * An ARMv8 DWT with one comparator set to trace data values written to an address, programmed
	 * and read back from the target.
	 *
	 * @return the comparator's function after the read-back
	 */
	public static Object armV8DwtComparatorReadBack() throws Exception {
		return inWorkbench(() -> {
			ImageRam ram = new ImageRam();
			ram.poke(DWT, 0x10000000); // DWT_CTRL: 1 comparator
			DwtArmV8CoreSightComponent dwt = new DwtArmV8CoreSightComponent(DWT, ram, new LocalOwnerDelegator(), null, null);
			ICscResourceOwner owner = resource -> {
			};
			dwt.requestDwtOwnership(owner, 0, "test"); //$NON-NLS-1$
			dwt.getComparatorZeroIndexed(0).setDwtComparator(owner, 0x20000000, "Value", "Write"); //$NON-NLS-1$ //$NON-NLS-2$
			dwt.program();
			dwt.refresh();
			return String.valueOf(dwt.getComparatorZeroIndexed(0).getFunction());
		});
	}

	/**
	 * An ARMv7 DWT with two comparators set to trace data values at an address, the first on reads,
	 * the second on reads and writes, programmed and read back from the target.
	 *
	 * @return the comparators' functions after the read-back
	 */
	public static Object armV7DwtComparatorAccessReadBack() throws Exception {
		return inWorkbench(() -> {
			ImageRam ram = new ImageRam();
			ram.poke(DWT, 0x20000000); // DWT_CTRL: 2 comparators
			DwtArmV7CoreSightComponent dwt = new DwtArmV7CoreSightComponent(DWT, ram, new LocalOwnerDelegator(), null, null);
			ICscResourceOwner owner = resource -> {
			};
			dwt.requestDwtOwnership(owner, 0, "test"); //$NON-NLS-1$
			dwt.requestDwtOwnership(owner, 1, "test"); //$NON-NLS-1$
			dwt.getComparatorZeroIndexed(0).setDwtComparator(owner, 0x20000000, "Value", "Read"); //$NON-NLS-1$ //$NON-NLS-2$
			dwt.getComparatorZeroIndexed(1).setDwtComparator(owner, 0x20000004, "Value", "Read & write"); //$NON-NLS-1$ //$NON-NLS-2$
			dwt.program();
			dwt.refresh();
			return List.of(String.valueOf(dwt.getComparatorZeroIndexed(0).getFunction()), String.valueOf(dwt.getComparatorZeroIndexed(1).getFunction()));
		});
	}

	/**
	 * A Kinetis MTB over 2 KiB of SRAM at base, whose POSITION keeps pointer bits 10:3, with a
	 * 1 KiB mask and its pointer at 0x200.
	 */
	static MtbCoreSightComponent mtb(ImageRam ram, int base) throws Exception {
		ram.poke(MTB + 0x004, 6); // MASTER.MASK
		ram.poke(MTB + 0x00C, base);
		MtbCoreSightComponent mtb = new MtbCoreSightComponent(MTB, ram, new TargetConfig("MKL25Z128"), null, null, null); //$NON-NLS-1$
		ram.poke(MTB, 0x200);
		return mtb;
	}

	/**
	 * A target whose MTB POSITION keeps pointer bits 10:3; its next failedReads block reads fail.
	 */
	static class MtbRam extends ImageRam {
		int failedReads;

		@Override
		public boolean write32(int address, int value) {
			super.write32(address, value);
			if (address == MTB) {
				poke(MTB, value & 0x7F8);
			}
			return true;
		}

		@Override
		public byte[] readWords(int startAddress, int numberOfWords) {
			if (failedReads-- > 0) {
				throw new IllegalStateException("probe lost"); //$NON-NLS-1$
			}
			return super.readWords(startAddress, numberOfWords);
		}
	}

	/**
	 * An MTB buffer download that fails on the target, then the next one.
	 *
	 * @return the failure's message and the size of the next download
	 */
	public static Object mtbDownloadAfterFailure() throws Exception {
		return inWorkbench(() -> {
			MtbRam ram = new MtbRam();
			MtbCoreSightComponent mtb = mtb(ram, 0x20000000);
			ram.failedReads = 1;
			List<Object> out = new ArrayList<Object>();
			try {
				mtb.downloadBuffer(null);
			} catch (IllegalStateException e) {
				out.add(e.getMessage());
			}
			ram.poke(MTB, 0x200);
			out.add(CompletableFuture.supplyAsync(() -> {
				try {
					return mtb.downloadBuffer(null).length;
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			}).get(5, TimeUnit.SECONDS));
			return out;
		});
	}

	/**
	 * An MTB over SRAM whose base 0x20000100 is not aligned to its 2 KiB: pointer 0x100 maps to
	 * the base, pointers below it to the window's top. The download reads pointers 0 to 0x1FF.
	 *
	 * @return the word downloaded for pointer 0x100
	 */
	public static Object mtbDownloadAcrossTheWindowEnd() throws Exception {
		return inWorkbench(() -> {
			MtbRam ram = new MtbRam();
			MtbCoreSightComponent mtb = mtb(ram, 0x20000100);
			ram.poke(0x20000100, 0x12345678);
			byte[] data = mtb.downloadBuffer(null);
			return java.nio.ByteBuffer.wrap(data, 0x100, 4).order(java.nio.ByteOrder.LITTLE_ENDIAN).getInt();
		});
	}
}
