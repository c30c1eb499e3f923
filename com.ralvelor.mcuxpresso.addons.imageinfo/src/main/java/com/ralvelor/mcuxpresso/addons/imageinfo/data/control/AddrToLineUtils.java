/*
 * Turns code addresses into source file and line text by keeping one addr2line process, taken from
 * the tools' bin folder, alive and sending it one hex address per line. The process starts on the
 * first lookup for the given image. Later lookups reuse it, whatever image they name, until
 * dispose closes the pipes and kills it. getInstance hands out the one shared instance.
 */
package com.ralvelor.mcuxpresso.addons.imageinfo.data.control;

import com.crt.utils.general.Utils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;

public class AddrToLineUtils {

	private final String ADDR2LINE_COMMAND = "arm-none-eabi-addr2line";
	/**
	 * Volatile, so the double-checked lock in getInstance publishes a fully built instance.
	 */
	private static volatile AddrToLineUtils singleton = null;
	private Process addr2LineProcess = null;
	private BufferedReader processOutput = null;
	private BufferedWriter processInput = null;

	private AddrToLineUtils(){

	}

	public static AddrToLineUtils getInstance() {
		if (singleton == null) {
			synchronized (AddrToLineUtils.class) {
				if(singleton == null){
					singleton = new AddrToLineUtils();
				}
			}
		}
		return singleton;
	}

	public String addressToLine(Long addr, String buildArtifact) {
		// Hex without a prefix, e.g. 0x8000 becomes "8000", one address per stdin line.
		String address = Long.toHexString(addr);
		String result = "";
		try {
			if(addr2LineProcess == null){
				String cmdBuffer = Utils.getToolsHome().append(File.separator + "bin" + File.separator + ADDR2LINE_COMMAND).toPortableString();
				ProcessBuilder processBuilder = new ProcessBuilder(cmdBuffer.toString(), "-e", buildArtifact);
				addr2LineProcess = processBuilder.start();
				processOutput = new BufferedReader(new InputStreamReader(addr2LineProcess.getInputStream(), StandardCharsets.UTF_8));
				processInput = new BufferedWriter(new OutputStreamWriter(addr2LineProcess.getOutputStream(), StandardCharsets.UTF_8));
			}
			processInput.write(address);
			processInput.newLine();
			// Flushing delivers the address before the blocking read; only the first line of
			// output is read back.
			processInput.flush();
			result = processOutput.readLine();
		} catch (Exception e) {
		}
		// Any exception, or the end of the process output, yields an empty string.
		return (result != null) ? result.trim() : "";
	}

    public void dispose() {
        try {
            if (processOutput != null) processOutput.close();
            if (processInput != null) processInput.close();
        } catch (IOException e) {
            // ignore exception (being closed?)
        }
        if (addr2LineProcess != null) {
            addr2LineProcess.destroy();
            addr2LineProcess = null;
        }
    }

}
