/*
 * Declares the SWO trace model shared by views and packet consumers. It adds ITM port masks,
 * consumer lookup, enabled components, configuration status and messages, target memory access and
 * SWO configuration widgets to the generic trace model and observer support. Consumers test
 * getActiveComponents() to decide whether they can start or stop, and enableComponent changes that
 * set. Target memory access is asynchronous: updateFromTarget answers through a
 * DataRequestMonitor, and updateTargetValue hands the outcome to the expression item.
 */
package com.ralvelor.mcuxpresso.swo.core.model;

import com.crt.utils.general.IObservable;
import com.ralvelor.mcuxpresso.swo.core.model.data.SwvExpressionItem;
import com.ralvelor.mcuxpresso.swo.core.parsers.DisassemblyParser;
import com.ralvelor.mcuxpresso.swo.core.parsers.ISWOParser;
import com.ralvelor.mcuxpresso.swo.core.preferences.SwvProjectPreferences;
import com.ralvelor.mcuxpresso.swo.core.util.SwvVariableFinder;
import com.ralvelor.mcuxpresso.trace.core.IRam;
import com.ralvelor.mcuxpresso.trace.core.model.ITraceModel;

import java.util.EnumSet;
import java.util.Set;
import java.util.concurrent.Executor;

import org.eclipse.cdt.dsf.concurrent.DataRequestMonitor;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 * An interface for the trace model which provides packet consumers.
 *
 */
public interface ISwoTraceModel extends ITraceModel, IObservable {
	public static final int DISPLAY_DELAY_MS = 100;

	public long getItmEnabledPorts();

	public void updateItmEnabledPorts(long mask);

	public void updateStimulus(long mask);

	public long getItmPrivilegePorts();

	public void updateItmPrivilegePorts(long mask);

	public void notifyModelObservers();

	public <T extends ISwvPacketConsumer> T getPacketConsumer(Class<T> clazz);

	public void removePacketConsumer(ISwvPacketConsumer packetConsumer);

	public SwvVariableFinder getVariableFinder();

	public Set<SwvComponent> getActiveComponents();

	public String getConnectionStatusMessage();

	public String getSwoConnectionStatusMessage();

	public void setSWOConfigErrorMessage(String message);

	public EnumSet<ConfigurationState> getConfigState();

	public void updateTargetClock(long coreClockSpeed, long swoClockSpeed);

	public boolean enableComponent(SwvComponent component, boolean enable);

	public IRam getMemory();

	public DisassemblyParser getDisassemblyParser() throws Exception;

	public ISWOParser getSwoParser();

	public double getTicksPerNs();

	public SwvProjectPreferences getProjectPrefs();

	/**
	 * In the GDB-TCP model this flushes the memory cache, reads numBytes at address, builds an
	 * Integer least significant byte first, and completes rm; with no memory context or service,
	 * rm completes without data.
	 */
	public void updateFromTarget(int address, int numBytes, DataRequestMonitor<Integer> rm);

	/**
	 * In the GDB-TCP model nothing is written unless the target is stopped. The value keeps its
	 * numBytes low-order bytes, written least significant first (0x1234 with 2 bytes gives 34 12),
	 * and on success the item re-reads itself from the target.
	 */
	public void updateTargetValue(int address, int numBytes, int unsignedElementValue, SwvExpressionItem item);

	public Executor getExecutor();

	/** Initialize components when up and running
	 * @param parent The control requesting the updates
	 * @param toolkit The toolkit if appropriate
	 * @return true if items require updating */
	public boolean updateConfigOptions(Composite parent, FormToolkit toolkit);

	public void disconnectRequest();

	public void pauseRequest();

	public boolean swoAvailableForCurrentProbe();

	public boolean powerAvailableForCurrentProbe();

	public void setSwoIDEConfig(boolean selection);

	public boolean getSwoIDEConfig();

	public Button getSWOConfigCheckBox(Composite container);

	public String getSwoBaudStatusMessage();

	public int getPortsWidth();

	public void updateStateRequest(SwvComponent id);
}
