package com.ralvelor.mcuxpresso.swo.ui;

import com.ralvelor.mcuxpresso.testsupport.Workbench;

import com.crt.config.database.ChipVendor;
import com.crt.config.database.TargetConfig;
import com.ralvelor.mcuxpresso.romtable.arm.specs.CORE_SIGHT_SPEC;
import com.ralvelor.mcuxpresso.trace.core.configure.Features;
import com.ralvelor.mcuxpresso.trace.core.configure.LocalOwnerDelegator;
import com.ralvelor.mcuxpresso.trace.core.manager.EtbProjectDetails;
import com.ralvelor.mcuxpresso.trace.ui.views.ConfigFormView;
import com.ralvelor.mcuxpresso.trace.ui.views.EtbServiceView;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IProject;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Scale;
import org.eclipse.swt.widgets.Spinner;
import org.eclipse.ui.PlatformUI;

/**
 * The instruction trace views on an LPC1788 (Cortex-M3 with ETMv3, ETB, ITM, DWT and TPIU), whose
 * components the debug session's ROM table service lists and whose registers are an image.
 */
public class TraceScenarios {

	static final int ETM = 0xE0041000;
	static final int ETB = 0xE0042000;
	static final int TPIU = 0xE0040000;
	static final int ITM = 0xE0000000;
	static final int DWT = 0xE0001000;

	/**
	 * @return the trace service, with the SWO model given, of the LPC1788 whose features and trace
	 *         configurer are read from the image, debugging the workspace's C project LPC1788
	 */
	static SwoUiRig.Service lpc1788(SwoUiRig.Ram ram, com.ralvelor.mcuxpresso.trace.core.model.ITraceModel model) throws Exception {
		DebugSession.start(CORE_SIGHT_SPEC.CM3_ETM, ETM, CORE_SIGHT_SPEC.CS_ETB, ETB, CORE_SIGHT_SPEC.CM3_CM4_ITM, ITM, CORE_SIGHT_SPEC.CS_DWT, DWT,
				CORE_SIGHT_SPEC.CM3_TPIU, TPIU);
		ram.words.put(ETM + 0x004, 0x80000000); // ETMCCR: ETMIDR present
		ram.words.put(ETM + 0x1E4, 0x4114F253); // ETMIDR: ETMv3.5
		ram.words.put(ETB + 0x004, 0x400); // RAM depth
		ram.words.put(DWT, 0x40000000); // DWT_CTRL: 4 comparators
		return lpc("LPC1788", "cm3", ram, model); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * @return the trace service, with the SWO model given, of the LPC part whose features and trace
	 *         configurer are read from the image, debugging the workspace's C project of the part's
	 *         name
	 */
	static SwoUiRig.Service lpc(String chip, String core, SwoUiRig.Ram ram, com.ralvelor.mcuxpresso.trace.core.model.ITraceModel model) throws Exception {
		TargetConfig tc = new TargetConfig(chip);
		tc.setCore(core);
		ChipVendor part = new ChipVendor("NXP", chip); //$NON-NLS-1$
		part.setVendorFamily("LPC"); //$NON-NLS-1$
		tc.setVendorPackage(part);
		tc.save();
		// the C project the debug session runs, built in its Debug folder
		IProject project = org.eclipse.core.resources.ResourcesPlugin.getWorkspace().getRoot().getProject(chip);
		if (!project.exists()) {
			project.create(null);
		}
		project.open(null);
		org.eclipse.cdt.core.settings.model.ICProjectDescription cdt = org.eclipse.cdt.core.model.CoreModel.getDefault().getProjectDescriptionManager()
				.createProjectDescription(project, false);
		cdt.createConfiguration("", new org.eclipse.cdt.core.settings.model.extension.CConfigurationData() { //$NON-NLS-1$
			@Override public String getId() { return "debug"; } //$NON-NLS-1$
			@Override public String getName() { return "Debug"; } //$NON-NLS-1$
			@Override public String getDescription() { return ""; } //$NON-NLS-1$
			@Override public org.eclipse.cdt.core.settings.model.ICSourceEntry[] getSourceEntries() { return null; }
			@Override public void setSourceEntries(org.eclipse.cdt.core.settings.model.ICSourceEntry[] entries) { }
		});
		org.eclipse.cdt.core.model.CoreModel.getDefault().setProjectDescription(project, cdt);
		SwoUiRig.Service service = new SwoUiRig.Service(ram, model, project);
		// the target is halted
		service.setProgrammable(true);
		EtbProjectDetails details = service.getTraceProjectDetails();
		Features features = new Features(ram, details.getTargetConfig(), new LocalOwnerDelegator());
		details.setFeatures(features);
		details.setTraceConfigurer(features.getTraceConfig(details, ram));
		return service;
	}

	static <T> void controls(Control control, Class<T> type, List<T> out) {
		if (type.isInstance(control)) {
			out.add(type.cast(control));
		} else if (control instanceof Composite composite) {
			for (Control child : composite.getChildren()) {
				controls(child, type, out);
			}
		}
	}

	/**
	 * The ETM configuration form of the LPC1788 whose first DWT comparator has mask 5: the first
	 * comparator's mask, then the register writes of the configuration the form applies.
	 */
	public static Object etmForm() throws Exception {
		return Workbench.inWorkbench(() -> {
			SwoUiRig.Ram ram = new SwoUiRig.Ram() {
				@Override
				public synchronized boolean write32(int address, int value) {
					super.write32(address, value);
					if (address == ETM) {
						// ETMSR's programming bit follows ETMCR's
						words.put(ETM + 0x010, (value >> 10 & 1) << 1);
					}
					return true;
				}
			};
			ram.words.put(DWT + 0x24, 5);
			SwoUiRig.Service service = lpc1788(ram, null);
			EtbServiceView view = (EtbServiceView) PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage()
					.showView("com.ralvelor.mcuxpresso.trace.ui.views.ConfigFormView"); //$NON-NLS-1$
			view.linkViewWithTraceService(service);
			List<Object> out = new ArrayList<>();
			try {
				List<Spinner> spinners = new ArrayList<>();
				controls(view.getSite().getShell(), Spinner.class, spinners);
				out.add(spinners.get(0).getSelection());
				ram.writes.clear();
				// what Apply programs
				((ConfigFormView) view).updateConfigurerFromForm().program();
				List<String> writes = new ArrayList<>();
				for (int[] w : ram.writes) {
					writes.add(String.format("%08X=%X", w[0], w[1])); //$NON-NLS-1$
				}
				out.add(writes);
			} finally {
				view.getSite().getPage().hideView((org.eclipse.ui.IViewPart) view);
				service.getPcViewLinker().shutdown();
			}
			return out;
		});
	}

	/**
	 * The ETM configuration form of an LPC55S69 (Cortex-M33 with ETMv4, ETB, ITM and DWT) whose
	 * ETB of 0x400 words ignores the trigger: the trigger position is moved to 0x300 words before
	 * the trigger, then the ETB trigger counter the form applies.
	 */
	public static Object etmV4FormTrigger() throws Exception {
		return Workbench.inWorkbench(() -> {
			DebugSession.start(CORE_SIGHT_SPEC.CM33_ETM, ETM, CORE_SIGHT_SPEC.CS_ETB, ETB, CORE_SIGHT_SPEC.CM33_ITM, ITM, CORE_SIGHT_SPEC.CM33_DWT, DWT);
			SwoUiRig.Ram ram = new SwoUiRig.Ram();
			ram.words.put(ETB + 0x004, 0x400); // RAM depth
			ram.words.put(DWT, 0x40000000); // DWT_CTRL: 4 comparators
			SwoUiRig.Service service = lpc("LPC55S69", "cm33", ram, null); //$NON-NLS-1$ //$NON-NLS-2$
			EtbServiceView view = (EtbServiceView) PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage()
					.showView("com.ralvelor.mcuxpresso.trace.ui.views.ConfigFormView"); //$NON-NLS-1$
			view.linkViewWithTraceService(service);
			try {
				List<Scale> scales = new ArrayList<>();
				controls(view.getSite().getShell(), Scale.class, scales);
				// the trigger position's scale spans the ETB's words (the stall level's is 0 to 100)
				Scale trigger = scales.stream().filter(scale -> scale.getMaximum() == 0x400).findFirst().get();
				trigger.setSelection(0x300);
				trigger.notifyListeners(org.eclipse.swt.SWT.Selection, new org.eclipse.swt.widgets.Event());
				((ConfigFormView) view).updateConfigurerFromForm();
				return service.getTraceProjectDetails().getFeatures().romTableFactory.getEtbCSC().getTriggerCounter();
			} finally {
				view.getSite().getPage().hideView((org.eclipse.ui.IViewPart) view);
				service.getPcViewLinker().shutdown();
			}
		});
	}

	/**
	 * The instruction trace view of the LPC1788 running Thumb code at 0x1000, whose ETB holds (with
	 * its formatter off, as the configuration sets it) an ETMv3 stream: tracing restarts at 0x1000
	 * after an overflow, nine instructions later a branch to 0x1100. After the capture command: the
	 * PCs of the decoded instructions of the trace model, then the number of rows of the view (their
	 * text waits for GDB's disassembly, which the stand-in session does not give).
	 */
	public static Object capture() throws Exception {
		return Workbench.inWorkbench(() -> {
			SwoUiRig.Ram ram = new SwoUiRig.Ram();
			int[][] code = { { 0x1000, 0x30012000 }, { 0x1004, 0xD1FC2803 }, { 0x1008, 0xE002 }, { 0x1010, 0x4770 }, { 0x1100, 0xBF00 } };
			for (int[] word : code) {
				ram.words.put(word[0], word[1]);
			}
			com.ralvelor.mcuxpresso.trace.core.data.State generator = new com.ralvelor.mcuxpresso.trace.core.data.State();
			java.io.ByteArrayOutputStream stream = new java.io.ByteArrayOutputStream();
			stream.write(new byte[] { 0, 0, 0, 0, 0, (byte) 0x80 });
			stream.write(com.ralvelor.mcuxpresso.trace.core.data.ISyncPacket.generate(generator, 0,
					com.ralvelor.mcuxpresso.trace.core.constants.ISyncReason.TRACING_RESTART_AFTER_OVERFLOW, false, 0x1001, 0));
			stream.write(new byte[] { (byte) 0x90, 0x0C, (byte) 0xC8, (byte) 0x84, (byte) 0x84 });
			stream.write(com.ralvelor.mcuxpresso.trace.core.data.BranchAddressPacket.compressAddress(0x1100, generator));
			stream.write((byte) 0x84);
			// the words of the ETB's RAM, as its AHB interface shows them; the stream led by zeros
			byte[] etb = new byte[(stream.size() + 3) / 4 * 4];
			System.arraycopy(stream.toByteArray(), 0, etb, etb.length - stream.size(), stream.size());
			java.nio.ByteBuffer words = java.nio.ByteBuffer.wrap(etb).order(java.nio.ByteOrder.LITTLE_ENDIAN);
			for (int i = 0; i < etb.length / 4; i++) {
				ram.words.put(0x2000C000 + 4 * i, words.getInt());
			}
			ram.words.put(ETB + 0x0C, 1 << 3); // status: formatter drained
			ram.words.put(ETB + 0x18, etb.length / 4 + 4); // RAM write pointer
			SwoUiRig.Service service = lpc1788(ram, null);
			EtbServiceView view = (EtbServiceView) PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage()
					.showView("com.ralvelor.mcuxpresso.trace.ui.views.EtbView"); //$NON-NLS-1$
			view.linkViewWithTraceService(service);
			List<Object> out = new ArrayList<>();
			try {
				HandlerScenarios.execute("com.ralvelor.mcuxpresso.trace.ui.command.capture"); //$NON-NLS-1$
				List<String> pcs = new ArrayList<>();
				com.ralvelor.mcuxpresso.trace.core.data.DecompressedData data = service.getTraceProjectDetails().getDecompressedData();
				for (com.ralvelor.mcuxpresso.trace.core.data.Instruction instruction : data.getInstructions()) {
					pcs.add(Integer.toHexString(instruction.getPC()));
				}
				out.add(pcs);
				Scenarios.waitFor(() -> ViewScenarios.rows(view).size() >= pcs.size());
				out.add(ViewScenarios.rows(view).size());
			} finally {
				view.getSite().getPage().hideView((org.eclipse.ui.IViewPart) view);
				service.getPcViewLinker().shutdown();
			}
			return out;
		});
	}

	/**
	 * The save command of the configuration view of the LPC1788, its dialog answered with the name
	 * it proposes: the number of dialogs answered, the saved file's root, its ETM trace enable event
	 * and ETB RAM depth.
	 */
	public static Object saveConfig() throws Exception {
		return Workbench.inWorkbench(() -> {
			SwoUiRig.Service service = lpc1788(new SwoUiRig.Ram(), null);
			EtbServiceView view = (EtbServiceView) PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage()
					.showView("com.ralvelor.mcuxpresso.trace.ui.views.ConfigFormView"); //$NON-NLS-1$
			view.linkViewWithTraceService(service);
			List<org.eclipse.swt.widgets.Listener> filters = new ArrayList<>();
			try {
				List<String> dialogs = HandlerScenarios.answerDialogs(filters);
				HandlerScenarios.execute("com.ralvelor.mcuxpresso.trace.ui.config.save"); //$NON-NLS-1$
				java.nio.file.Path file = service.getTraceProjectDetails().getProject().getLocation().append("etmConfig.xml").toFile().toPath(); //$NON-NLS-1$
				org.eclipse.ui.XMLMemento saved = org.eclipse.ui.XMLMemento.createReadRoot(java.nio.file.Files.newBufferedReader(file));
				org.eclipse.ui.IMemento features = saved.getChild("TargetFeatures"); //$NON-NLS-1$
				return List.of(dialogs.size(), saved.getType(),
						features.getChild("NxpEtmCsc").getChild("TraceEnable").getChild("EtmEvent").getInteger("Value"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
						features.getChild("NxpEtbCoreSightComponent").getChild("EtbFeatures").getInteger("RAMdepth")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			} finally {
				for (org.eclipse.swt.widgets.Listener filter : filters) {
					org.eclipse.swt.widgets.Display.getCurrent().removeFilter(org.eclipse.swt.SWT.Show, filter);
				}
				view.getSite().getPage().hideView((org.eclipse.ui.IViewPart) view);
				service.getPcViewLinker().shutdown();
			}
		});
	}
}
