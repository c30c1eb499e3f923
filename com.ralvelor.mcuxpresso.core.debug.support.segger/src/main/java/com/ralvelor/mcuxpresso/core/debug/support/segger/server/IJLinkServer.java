/*
 * Contract for a server: host name, SWO and telnet ports, running state, start and shutdown.
 */
package com.ralvelor.mcuxpresso.core.debug.support.segger.server;

import java.io.IOException;

public interface IJLinkServer {
    String getHostName();

    int getSWOPort();

    int getTelnetPort();

    boolean isRunning();

    void run() throws IOException;

    void shutdown();
}
