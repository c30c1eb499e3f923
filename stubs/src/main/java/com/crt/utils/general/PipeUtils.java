/*
 * Stand-in for the IDE core's com.crt.utils.general.PipeUtils (not served by any registry), written
 * from its callers: named pipes (FIFOs) a tool writes its data into.
 */
package com.crt.utils.general;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Named pipes of this machine, made with mkfifo.
 */
public class PipeUtils {

	/**
	 * @return the folder (with its trailing separator) the pipes are made in
	 */
	public static String getPipeBaseName() {
		String tmp = System.getProperty("java.io.tmpdir"); //$NON-NLS-1$
		return tmp.endsWith(File.separator) ? tmp : tmp + File.separator;
	}

	/**
	 * Makes the named pipe.
	 * 
	 * @return true when it exists afterwards
	 */
	public static boolean createPipe(String name) {
		try {
			Process p = new ProcessBuilder("mkfifo", name).start(); //$NON-NLS-1$
			return p.waitFor() == 0 && new File(name).exists();
		} catch (IOException e) {
			Reporter.log(e);
			return false;
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
			return false;
		}
	}

	public static void disposePipe(String name) {
		if (name != null) {
			new File(name).delete();
		}
	}

	/**
	 * @return the pipe opened for reading (blocks until a writer opens it), or null
	 */
	public static InputStream getPipeInputStream(String name) {
		try {
			return new FileInputStream(name);
		} catch (IOException e) {
			Reporter.log(e);
			return null;
		}
	}
}
