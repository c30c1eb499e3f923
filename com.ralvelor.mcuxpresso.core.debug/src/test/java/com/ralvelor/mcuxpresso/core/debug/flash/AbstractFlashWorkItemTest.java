/*
 * Tests ProbeItem-style flash work: ProgramItem builds a command from a tool, the image of the
 * handler's launch configuration and the chip's flash driver, then runs it as a process. Class
 * setup saves a target config with a flash driver and chip for the project blinky. Each program
 * call points the test handler at a project and configuration, installs a new ProgramItem, runs
 * handler.program and waits on a latch. The tests check the quoted and split forms of the command,
 * and that the exit code, the console output and an unknown project reach the request monitor.
 */
package com.ralvelor.mcuxpresso.core.debug.flash;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Proxy;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.eclipse.cdt.dsf.concurrent.DataRequestMonitor;
import org.eclipse.cdt.dsf.concurrent.ImmediateExecutor;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.crt.config.database.TargetConfig;
import com.crt.utils.general.ExecCommand;
import com.ralvelor.mcuxpresso.core.debug.TestFixture;
import com.ralvelor.mcuxpresso.core.debug.TestLaunchHandler;
import com.ralvelor.mcuxpresso.core.debug.launch.NXPLaunchConfigUtils;
import com.ralvelor.mcuxpresso.core.debug.ui.properties.AbstractUIProperty;

/**
 * The flash work item: the command line it builds and how its result reaches the caller.
 */
public class AbstractFlashWorkItemTest {

	private static TestLaunchHandler handler;

	/** A program operation running its command line as a process. */
	private static class ProgramItem extends AbstractFlashWorkItem {
		/**
		 * The command's leading words, given by each test. They may be a shell followed by its own
		 * arguments.
		 */
		private final String[] tool;

		ProgramItem(TestLaunchHandler handler, String... tool) {
			super("Program", handler); //$NON-NLS-1$
			this.tool = tool;
		}

		@Override
		protected String getTitle() {
			return getName();
		}

		@Override
		public WrappedCommand buildCommand() throws Exception {
			// Fills the inherited flashInfo from the handler's MCU and the executable. Its
			// filename and flashDriver feed the arguments below.
			flashInfo = getInfo(null, null, handler.checkMCU(), getExecutable());
			List<String> args = new java.util.ArrayList<>(List.of(tool));
			// The empty and blank entries appear in neither form of the command in the first test,
			// so WrappedCommand drops them.
			args.addAll(List.of("", "--image", flashInfo.filename, " ", "--driver", flashInfo.flashDriver)); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
			return new WrappedCommand(args.toArray(new String[args.size()]));
		}

		@Override
		protected void flashAction(IProgressMonitor monitor, WrappedCommand command) throws Exception {
			// Runs the unquoted arguments. A nonzero exit becomes an exception whose message ends
			// with the code, for example exit 3, which the second test finds at the end of the
			// monitor's status message.
			int rc = new ExecCommand(this, true).exec(command.asArgsList(false), getName());
			if (rc != 0) {
				throw new Exception("exit " + rc); //$NON-NLS-1$
			}
		}

		@Override
		public String getTooltip() {
			return getName();
		}

		@Override
		public Control createContent(Composite parent) {
			return null;
		}

		@Override
		public boolean isComplete() {
			return true;
		}

		@Override
		public List<? extends AbstractUIProperty> getOptions() {
			return options;
		}
	}

	@BeforeAll
	public static void start() throws Exception {
		TestFixture.start();
		handler = (TestLaunchHandler) NXPLaunchConfigUtils.findHandle(TestLaunchHandler.ID);
		TargetConfig tc = new TargetConfig("blinky"); //$NON-NLS-1$
		tc.setFlashDriver("MK64FN1M0xxx12.cfx"); //$NON-NLS-1$
		// The chip is set for the project blinky only. Another project name has no chip, and the
		// last check of the second test relies on that.
		tc.setVendorPackage(new com.crt.config.database.ChipVendor("NXP", "MK64FN1M0xxx12")); //$NON-NLS-1$ //$NON-NLS-2$
		tc.save();
	}

	private static IProject project(String name) {
		return (IProject) Proxy.newProxyInstance(AbstractFlashWorkItemTest.class.getClassLoader(),
				new Class<?>[] { IProject.class }, (proxy, method, args) -> method.getName().equals("getName") ? name : null); //$NON-NLS-1$
	}

	/** Programs the image of the launch configuration as a launch shortcut does. */
	private static DataRequestMonitor<Boolean> program(String project, String... tool) throws Exception {
		Map<String, Object> attributes = TestFixture.attributes();
		attributes.put("org.eclipse.cdt.launch.PROGRAM_NAME", "/work space/blinky/Debug/blinky.axf"); //$NON-NLS-1$ //$NON-NLS-2$
		handler.use(project(project), TestFixture.config("blinky Debug", attributes)); //$NON-NLS-1$
		handler.programItem = new ProgramItem(handler, tool);
		CountDownLatch done = new CountDownLatch(1);
		// handleCompleted runs on both success and failure, so the latch is released either way.
		DataRequestMonitor<Boolean> rm = new DataRequestMonitor<>(ImmediateExecutor.getInstance(), null) {
			@Override
			protected void handleCompleted() {
				done.countDown();
			}
		};
		handler.program(handler.getWorkingCopy(), rm);
		assertTrue(done.await(10, TimeUnit.SECONDS));
		return rm;
	}

	@Test
	public void commandLineHasTheImageOfTheLaunchConfigurationQuoted() throws Exception {
		Map<String, Object> attributes = TestFixture.attributes();
		// The program path contains a space, so the quoted form of the command must wrap it in
		// quotes.
		attributes.put("org.eclipse.cdt.launch.PROGRAM_NAME", "/work space/blinky/Debug/blinky.axf"); //$NON-NLS-1$ //$NON-NLS-2$
		handler.use(project("blinky"), TestFixture.config("blinky Debug", attributes)); //$NON-NLS-1$ //$NON-NLS-2$
		AbstractFlashWorkItem.WrappedCommand command = new ProgramItem(handler, "flashtool").buildCommand(); //$NON-NLS-1$
		assertEquals("flashtool --image \"/work space/blinky/Debug/blinky.axf\" --driver MK64FN1M0xxx12.cfx", //$NON-NLS-1$
				command.asString(true));
		assertArrayEquals(new String[] { "flashtool", "--image", "/work space/blinky/Debug/blinky.axf", "--driver", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
				"MK64FN1M0xxx12.cfx" }, command.asArgsList(false)); //$NON-NLS-1$
	}

	@Test
	public void successAndFailureReachTheRequestMonitor() throws Exception {
		handler.console.clear();
		// With sh -c, flashtool becomes $0 and the built arguments follow. So $1 is --image and $2
		// is the image path, which the script echoes to the console.
		DataRequestMonitor<Boolean> rm = program("blinky", "sh", "-c", "echo 50%; echo programmed $2\b", "flashtool"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
		assertTrue(rm.isSuccess());
		assertTrue(rm.getData());
		assertTrue(handler.console.contains("programmed /work space/blinky/Debug/blinky.axf"), handler.console.toString()); //$NON-NLS-1$

		// A script that exits with 3. The failure must reach the monitor with its data not true
		// and the exception's message in the status.
		rm = program("blinky", "sh", "-c", "exit 3"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		assertFalse(rm.isSuccess());
		assertFalse(rm.getData());
		assertTrue(rm.getStatus().getMessage().endsWith("exit 3"), rm.getStatus().getMessage()); //$NON-NLS-1$

		// without an MCU for the project nothing runs
		rm = program("unknown", "sh", "-c", "echo never"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		assertFalse(rm.isSuccess());
		assertFalse(handler.console.contains("never")); //$NON-NLS-1$
	}
}
