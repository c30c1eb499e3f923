/*
 * Runs a full capture against a scripted HID device, then exercises the save and delete handlers
 * on the default current data. A one-time setup builds an extension registry from the core and
 * LinkServer bundles' plugin.xml and makes it the platform default, so getDefault and the handlers
 * find the contributed classes. The device answers every write with a canned reply that the next
 * read returns, which lets init, configure and start run through to the stopped-collection
 * message. Only then are the CSV output and the deletion checked.
 */
package com.ralvelor.mcuxpresso.power.ui.handlers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.codeminders.hidapi.HIDDevice;
import com.ralvelor.mcuxpresso.power.core.data.AbstractCurrentData;
import com.ralvelor.mcuxpresso.power.core.linkserver.probe.HidPowerProbe;
import com.ralvelor.mcuxpresso.power.core.linkserver.probe.LinkServerCurrentData;
import com.ralvelor.mcuxpresso.power.core.model.AbstractMeasurementSource;
import com.ralvelor.mcuxpresso.power.core.model.MeasurementSource;
import com.ralvelor.mcuxpresso.power.core.probe.AbstractPowerProbe;
import com.ralvelor.mcuxpresso.power.core.probe.PowerExtensionManager;

import java.io.InputStream;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.jar.Manifest;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.swt.widgets.Display;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Save and delete data handlers on the current data that the core and LinkServer plug-ins register.
 */
class DataHandlersTest {

	/** Registers the plugin.xml of the power core and LinkServer bundles, as the platform would. */
	@BeforeAll
	static void registerPlugins() throws Exception {
		// The same token is the registry's master token and the key passed to addContribution,
		// which the registry checks before accepting a contribution.
		Object token = new Object();
		IExtensionRegistry registry = RegistryFactory.createRegistry(null, token, null);
		for (Class<?> bundleClass : new Class<?>[] { PowerExtensionManager.class, LinkServerCurrentData.class }) {
			URL location = bundleClass.getProtectionDomain().getCodeSource().getLocation();
			// A jar location needs the jar: form so the manifest and plugin.xml resolve inside the
			// archive; a class directory location is used as it is.
			String root = location.getPath().endsWith(".jar") ? "jar:" + location + "!/" : location.toString();
			String name;
			try (InputStream in = new URL(root + "META-INF/MANIFEST.MF").openStream()) {
				// The symbolic name may carry directives after a semicolon, so only the part
				// before it names the contributor.
				name = new Manifest(in).getMainAttributes().getValue("Bundle-SymbolicName").split(";")[0];
			}
			try (InputStream in = new URL(root + "plugin.xml").openStream()) {
				assertTrue(registry.addContribution(in, ContributorFactorySimple.createContributor(name), false, name, null, token));
			}
		}
		// From here on RegistryFactory.getRegistry returns this registry for the rest of the JVM.
		RegistryFactory.setDefaultRegistryProvider(() -> registry);
	}

	/** Answers discovery and configuration, then detail reports of one code per report. */
	static class Device extends HIDDevice {
		/**
		 * Counts detail reports; each value k picks both the counter written at bytes 1 to 4 and
		 * the sample code of that report.
		 */
		final AtomicInteger reports = new AtomicInteger();
		private byte[] reply;

		Device() {
			super(0);
		}

		@Override
		public synchronized int write(byte[] packet) {
			// Byte 1 equal to 0x1E asks for a detail report; every other packet gets the five-byte
			// reply, whose second byte depends on whether byte 2 is 0xFF.
			if (packet[1] == 0x1E) {
				int k = reports.getAndIncrement();
				reply = new byte[1024];
				reply[0] = (byte) 0x9E;
				// Little-endian count k*679*5 at bytes 1 to 4, e.g. 3395 for the second report
				// (k=1).
				ByteBuffer.wrap(reply, 1, 4).order(ByteOrder.LITTLE_ENDIAN).putInt(k * 679 * 5);
				int code = 0x100 * (k + 1); // in all 679 packed 12-bit samples
				// Every sample holds the same code. Byte 0 holds bits 11:8 above bits 3:0, byte 1
				// holds bits 11:4 and byte 2 holds bits 7:0; for k=0, code 0x100 gives 0x10, 0x10,
				// 0x00. The last group drops its third byte, so 679 samples fill bytes 5 to 1023
				// exactly.
				for (int p = 0; p < 340; p++) {
					reply[5 + 3 * p] = (byte) (((code >> 8) << 4) | (code & 0xF));
					reply[6 + 3 * p] = (byte) (code >> 4);
					if (p < 339) {
						reply[7 + 3 * p] = (byte) code;
					}
				}
			} else {
				reply = new byte[] { 0x1F, (byte) (packet[2] == (byte) 0xFF ? 3 : 1), 0, 0, 0 };
			}
			return packet.length;
		}

		@Override
		public synchronized int readTimeout(byte[] buf, int milliseconds) {
			// Each read returns the reply of the latest write, so calls must alternate write then
			// read.
			System.arraycopy(reply, 0, buf, 0, reply.length);
			return reply.length;
		}

		@Override
		public void close() {
		}
	}

	@Test
	void saveDataWritesTheCapturedSourceAndDeleteClearsIt(@TempDir Path dir) throws Exception {
		AbstractCurrentData data = AbstractCurrentData.getDefault();
		assertTrue(data instanceof LinkServerCurrentData);
		List<Object> messages = new CopyOnWriteArrayList<Object>();
		data.addObserver((o, arg) -> messages.add(arg));

		// a detail capture of the target current: three reports after the four dropped ones
		MeasurementSource target = data.getSources()[1];
		((AbstractMeasurementSource) target).setSenseResistor(8.2);
		assertTrue(data.init(new HidPowerProbe(new Device(), data)));
		data.setMaxSamples(2 * 679);
		assertTrue(data.configure(target, true, 200000, true));
		assertEquals("", data.start());
		long end = System.currentTimeMillis() + 10_000;
		// Polls every 20 ms for up to 10 s; on timeout the count check below fails instead of the
		// test hanging.
		while (!messages.contains(AbstractPowerProbe.STOPPED_COLLECTION) && System.currentTimeMillis() < end) {
			Thread.sleep(20);
		}
		// Three kept reports of 679 samples each: 2037.
		assertEquals(3 * 679, data.getScaledDataProvider().getTotalSamples());

		// Creates this thread's default Display if none exists yet, before the save handler runs.
		Display.getDefault();
		// The file name gains the source's name before the extension: run.csv becomes
		// run_TargetCurrent.csv.
		String message = new SaveDataHandler().saveData(dir.resolve("run.csv").toString(), data);
		Path csv = dir.resolve("run_TargetCurrent.csv");
		assertEquals("Saved to " + csv, message);
		List<String> lines = Files.readAllLines(csv);
		assertEquals("time (us), Value", lines.get(0));
		assertEquals(1 + 3 * 679, lines.size());
		String row = lines.get(1);
		// The first kept report is k=4 after the four dropped ones, so its code is 0x100*5 =
		// 0x500. The value sits between the first quote and the last character, and a decimal
		// comma is turned into a point so it parses.
		assertEquals(0x500 * target.getConversionFactor(), Double.parseDouble(row.substring(row.indexOf('"') + 1, row.length() - 1).replace(',', '.')), 1e-9);

		// Runs with an empty parameter map and no context; the data object is cleared, not
		// replaced, as the getDefault check shows.
		new DeleteDataHandler().execute(new ExecutionEvent(null, Collections.emptyMap(), null, null));
		assertTrue(messages.contains(AbstractCurrentData.CurrentMessage.DELETED_DATA));
		assertNull(data.getScaledDataProvider());
		assertEquals("Nothing to save", new SaveDataHandler().saveData(dir.resolve("again.csv").toString(), data));
		assertSame(data, AbstractCurrentData.getDefault());
		// Detaches the probe from the default data, which outlives this test.
		data.removeOldProbe();
	}
}
