/*
 * Locates files of the test firmware on the test classpath.
 */
package com.ralvelor.mcuxpresso.addons.imageinfo;

import java.io.File;
import java.net.URISyntaxException;

/**
 * The test firmware in src/test/resources/.../fw: main.c built for a Cortex-M3 with Debian's
 * gcc-arm-none-eabi ("arm-none-eabi-gcc -mcpu=cortex-m3 -mthumb -O1 -fno-inline -fstack-usage -c
 * main.c", then linked with -nostdlib -T link.ld -Wl,-Map=fw.map into fw.axf).
 */
public class TestFirmware {

	public static File file(String name) {
		try {
			// The relative name resolves against this class's package. Turning the URL into a File
			// needs the resource to lie in a directory rather than a jar, and the checked URI
			// error is rethrown unchecked.
			return new File(TestFirmware.class.getResource("fw/" + name).toURI());
		} catch (URISyntaxException e) {
			throw new IllegalStateException(e);
		}
	}
}
