/*
 * Runs the SWO views' commands through the workbench's command and handler services against a
 * Target, whose SWO model is a dynamic proxy that answers from a map keyed by method name and
 * records those calls. execute turns name/value pairs into a ParameterizedCommand. answerDialogs
 * installs a Show filter that ticks every check box of each new shell and presses its default
 * button. calls drains the recorded model calls step by step. Each scenario opens a view, links it
 * to the Target's service, runs commands and collects results, then in finally removes the dialog
 * filters, hides the view and shuts down the service's PC view linker.
 */
package com.ralvelor.mcuxpresso.swo.ui;

import com.ralvelor.mcuxpresso.testsupport.Workbench;

import com.ralvelor.mcuxpresso.swo.core.model.ISwoTraceModel;
import com.ralvelor.mcuxpresso.swo.core.model.SwvComponent;
import com.ralvelor.mcuxpresso.swo.core.model.interrupt.SwvInterruptModel;
import com.ralvelor.mcuxpresso.swo.core.model.time.TimingModel;
import com.ralvelor.mcuxpresso.swo.core.packets.swo.DwtExceptionTraceItmPacket;
import com.ralvelor.mcuxpresso.swo.core.packets.swo.constants.ExceptionPacketType;
import com.ralvelor.mcuxpresso.swo.core.preferences.ISwvConstants;
import com.ralvelor.mcuxpresso.trace.ui.views.EtbServiceView;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.commands.ParameterizedCommand;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.commands.ICommandService;
import org.eclipse.ui.handlers.IHandlerService;

/**
 * The commands of the SWO views run through the workbench's handler service on a view linked to a
 * stand-in trace service (SwoUiRig), as the view's toolbar buttons run them.
 */
public class HandlerScenarios {

	/**
	 * Runs the command with its parameters (name, value pairs) in the active window.
	 */
	static void execute(String command, String... parameters) throws Exception {
		IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		Map<String, String> values = new HashMap<>();
		// Parameters are read in pairs, so an odd count throws ArrayIndexOutOfBoundsException on
		// the last name, and a repeated name keeps its last value.
		for (int i = 0; i < parameters.length; i += 2) {
			values.put(parameters[i], parameters[i + 1]);
		}
		ParameterizedCommand call = ParameterizedCommand.generateCommand(window.getService(ICommandService.class).getCommand(command), values);
		// The null trigger means the handler receives no SWT event; an undefined, disabled or
		// unhandled command surfaces as a checked exception from executeCommand.
		window.getService(IHandlerService.class).executeCommand(call, null);
	}

	/**
	 * Answers each dialog shown from now on: ticks its check boxes and presses its default button.
	 *
	 * @return the titles of the dialogs answered, filled as they come
	 */
	static List<String> answerDialogs(List<Listener> filters) {
		Display display = Display.getCurrent();
		List<String> titles = new ArrayList<>();
		Listener filter = e -> {
			// Show fires for every widget, but only shells are answered.
			if (e.widget instanceof Shell shell) {
				// The answer is posted to the event loop rather than run inside the Show
				// notification, and a shell already closed by the time it runs is skipped.
				display.asyncExec(() -> {
					if (shell.isDisposed()) {
						return;
					}
					// Titles are added as answers run, so the returned list grows while commands
					// execute; callers copy or clear it between steps.
					titles.add(shell.getText());
					press(shell, shell.getDefaultButton());
				});
			}
		};
		display.addFilter(SWT.Show, filter);
		// The filter stays on the display until the caller removes it, and this list is how the
		// callers' finally blocks find it.
		filters.add(filter);
		return titles;
	}

	/**
	 * Walks the tree depth first, selecting each check box and sending it a Selection event so its
	 * listeners react as to a click; only the top call passes the default button, which is pressed
	 * after every box is ticked, and a shell without one is left open.
	 */
	private static void press(Control control, Button button) {
		if (control instanceof Button b && (b.getStyle() & SWT.CHECK) != 0) {
			b.setSelection(true);
			b.notifyListeners(SWT.Selection, new Event());
		} else if (control instanceof Composite c) {
			for (Control child : c.getChildren()) {
				press(child, null);
			}
		}
		if (button != null) {
			button.notifyListeners(SWT.Selection, new Event());
		}
	}

	/** @return the calls whose names start with one of the prefixes */
	static List<String> calls(List<String> calls, String... prefixes) {
		// A call that matches two prefixes is added twice.
		List<String> out = new ArrayList<>();
		for (String call : calls) {
			for (String prefix : prefixes) {
				if (call.startsWith(prefix)) {
					out.add(call);
				}
			}
		}
		// Every call is cleared, matching or not, so the next step sees only calls made after this
		// one; for example, with prefixes initialize and enableComponent, a list of initialize,
		// isTraceConfigured and enableComponent[...] yields the first and third, then is emptied.
		calls.clear();
		return out;
	}

	/**
	 * A target whose SystemCoreClock is 96 MHz and whose binary has no vector table, behind a
	 * stand-in SWO model answering from answers (recording those calls) and a trace service.
	 */
	static class Target {
		final SwoUiRig.Ram ram = new SwoUiRig.Ram();
		/**
		 * Packet consumers keyed by exact class, returned by the model's getPacketConsumer; add
		 * fills it after construction.
		 */
		final Map<Class<?>, Object> consumers = new HashMap<>();
		/**
		 * Method names the model answers from; a later put changes later answers, as
		 * startStopClear does with isTraceConfigured.
		 */
		final Map<String, Object> answers = new HashMap<>();
		/**
		 * Each answered call, as its name followed by Arrays.toString of its arguments, or the
		 * bare name when there are none.
		 */
		final List<String> calls = new ArrayList<>();
		final ISwoTraceModel model;
		final SwoUiRig.Service service;

		/** Makes the trace service of the target's memory and SWO model */
		interface Probe {
			SwoUiRig.Service service(SwoUiRig.Ram ram, ISwoTraceModel model) throws Exception;
		}

		Target() throws Exception {
			this(SwoUiRig.Service::new);
		}

		/** A target as above, whose trace service the probe makes */
		Target(Probe probe) throws Exception {
			// The service's binary places SystemCoreClock at 0x20000000, so this word is what that
			// symbol reads as.
			ram.write32(0x20000000, 96_000_000);
			// Built with null arguments; getGlobalsFromBinary returns an empty array, so no
			// globals are offered.
			com.ralvelor.mcuxpresso.swo.core.util.SwvVariableFinder globals = new com.ralvelor.mcuxpresso.swo.core.util.SwvVariableFinder(null, null) {
				@Override
				public com.ralvelor.mcuxpresso.swo.core.model.data.SwvSimpleIVariable[] getGlobalsFromBinary() {
					return new com.ralvelor.mcuxpresso.swo.core.model.data.SwvSimpleIVariable[0];
				}
			};
			// The model is built before the service because the probe needs it.
			model = SwoUiRig.model(ram, globals, consumers, answers, calls);
			service = probe.service(ram, model);
			// getTraceService must return the service made from this very model, which exists only
			// after the probe returns, so it is answered here.
			answers.put("getTraceService", service); //$NON-NLS-1$
			// The trace starts unconfigured; startStopClear switches this to true before its stop
			// step.
			answers.put("isTraceConfigured", false); //$NON-NLS-1$
			answers.put("swoAvailableForCurrentProbe", true); //$NON-NLS-1$
			answers.put("getSWOClockSpeed", 4_000_000L); //$NON-NLS-1$
			answers.put("initialize", true); //$NON-NLS-1$
			answers.put("enableComponent", true); //$NON-NLS-1$
			answers.put("getActiveComponents", EnumSet.noneOf(SwvComponent.class)); //$NON-NLS-1$
			consumers.put(TimingModel.class, new TimingModel(model));
		}

		<T> T add(T consumer) {
			// Keyed by runtime class, so a subclass is not found under its superclass and a second
			// consumer of the same class replaces the first.
			consumers.put(consumer.getClass(), consumer);
			return consumer;
		}

		/** @return the view opened in the workbench's page and linked to the service */
		EtbServiceView open(String id) throws Exception {
			EtbServiceView view = (EtbServiceView) PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().showView(id);
			view.linkViewWithTraceService(service);
			return view;
		}
	}

	/**
	 * The interrupts view of a target whose SystemCoreClock is 96 MHz, with the start, stop and
	 * clear commands of its toolbar: per step the dialogs answered and the model's calls.
	 */
	public static Object startStopClear() throws Exception {
		return Workbench.inWorkbench(() -> {
			Target t = new Target();
			Map<String, Object> answers = t.answers;
			List<String> calls = t.calls;
			SwvInterruptModel interrupts = t.add(new SwvInterruptModel(t.model));
			EtbServiceView view = t.open("com.ralvelor.mcuxpresso.swo.ui.views.interruptview"); //$NON-NLS-1$
			String command = "com.ralvelor.mcuxpresso.swo.ui.command."; //$NON-NLS-1$
			String component = "com.ralvelor.swv.component"; //$NON-NLS-1$
			List<Listener> filters = new ArrayList<>();
			List<Object> out = new ArrayList<>();
			try {
				List<String> dialogs = answerDialogs(filters);
				// Drops the calls made while the view opened, so the first step shows only those
				// of the command.
				calls.clear();
				// the first start warns (its "don't ask again" ticked); the second does not
				for (int i = 0; i < 2; i++) {
					execute(command + "startStop", component, "INTERRUPT_STATISTICS", "com.ralvelor.swv.enable", "true"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
					// Copied because the list is cleared right after.
					out.add(new ArrayList<>(dialogs));
					dialogs.clear();
					out.add(calls(calls, "initialize", "enableComponent")); //$NON-NLS-1$ //$NON-NLS-2$
				}
				// The warning preference as the core plug-in's store holds it after the dialog's
				// check box was ticked.
				out.add(com.ralvelor.mcuxpresso.swo.core.Activator.getDefault().getPreferenceStore().getBoolean(ISwvConstants.P_SWO_CONFIG_WARNING));
				answers.put("isTraceConfigured", true); //$NON-NLS-1$
				execute(command + "startStop", component, "INTERRUPT_STATISTICS", "com.ralvelor.swv.enable", "false"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
				out.add(calls(calls, "initialize", "enableComponent")); //$NON-NLS-1$ //$NON-NLS-2$
				// An entry and an exit packet give deleteData something to clear; the event count
				// is recorded before and after it.
				interrupts.processPacket(new DwtExceptionTraceItmPacket(DwtExceptionTraceItmPacket.generate(ExceptionPacketType.ENTRY, 15), 0));
				interrupts.processPacket(new DwtExceptionTraceItmPacket(DwtExceptionTraceItmPacket.generate(ExceptionPacketType.EXIT, 15), 0));
				out.add(interrupts.getEventsRingBuffer().getNumElements());
				execute(command + "deleteData", component, "INTERRUPT_STATISTICS"); //$NON-NLS-1$ //$NON-NLS-2$
				out.add(interrupts.getEventsRingBuffer().getNumElements());
			} finally {
				for (Listener filter : filters) {
					Display.getCurrent().removeFilter(SWT.Show, filter);
				}
				view.getSite().getPage().hideView((org.eclipse.ui.IViewPart) view);
				// Shuts down the service's PC view linker, which every scenario does after hiding
				// its view.
				t.service.getPcViewLinker().shutdown();
			}
			return out;
		});
	}

	/**
	 * The interrupts view linked to a target whose SWO model has no interrupt model: whether its
	 * Clear button is offered, after it was pressed.
	 */
	public static Object clearWithoutModel() throws Exception {
		return Workbench.inWorkbench(() -> {
			Target t = new Target();
			EtbServiceView view = t.open("com.ralvelor.mcuxpresso.swo.ui.views.interruptview"); //$NON-NLS-1$
			try {
				// toolBarManager is a private field of NXPAbstractViewContainer, read by
				// reflection from the SWOInterruptsViewContainer found in the view's shell.
				java.lang.reflect.Field toolbar = com.ralvelor.mcuxpresso.core.debug.ui.NXPAbstractViewContainer.class.getDeclaredField("toolBarManager"); //$NON-NLS-1$
				toolbar.setAccessible(true);
				org.eclipse.jface.action.IAction clear = ((com.ralvelor.mcuxpresso.core.debug.ui.RuntimeToolbarManager) toolbar.get(Scenarios.find(view.getSite().getShell(),
						com.ralvelor.mcuxpresso.swo.ui.views.interrupt.SWOInterruptsViewContainer.class))).getClearAction();
				// Run while only the TimingModel is registered, so getPacketConsumer returns null
				// for the interrupt model.
				clear.run();
				return clear.isEnabled();
			} finally {
				view.getSite().getPage().hideView((org.eclipse.ui.IViewPart) view);
				t.service.getPcViewLinker().shutdown();
			}
		});
	}
}
