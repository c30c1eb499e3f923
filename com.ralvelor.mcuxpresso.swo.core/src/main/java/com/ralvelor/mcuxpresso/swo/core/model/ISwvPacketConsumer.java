package com.ralvelor.mcuxpresso.swo.core.model;

import com.ralvelor.mcuxpresso.swo.core.packets.swo.ItmPacket;
import com.ralvelor.mcuxpresso.swo.core.packets.swo.UnrecognisedPacketException;
import com.ralvelor.mcuxpresso.swo.core.packets.swo.constants.ItmPacketTypes;

import java.util.EnumSet;

/** This interface represents an entity that can process swv packets.
 *
 */
public interface ISwvPacketConsumer {
	/**
	 * Property names for change events fired by AbstractSwvPacketConsumer. Observers match on
	 * these exact strings, so renaming one breaks them.
	 */
	public static final String DISCONNECT = "Disconnect";
	public static final String STATE = "State";
	public static final String PAUSE = "Pause";

	public static final String FAIL_UNCONFIGURE = "Fail unconfigure";

	/** Process the packet
	 *
	 * @param packet the packet
	 *
	 * @throws UnrecognisedPacketException if the packet can't be processed
	 */
	public void processPacket(ItmPacket packet) throws UnrecognisedPacketException;

	/** @return a list of {@link ItmPacketTypes} the provider can process, or null if none */
	public EnumSet<ItmPacketTypes> getExpectedPackets();

	/** Indicates the current batch has been parsed and released ready for subclasses to deal with limited data sources.
	 */
	public void batchCompleted();

	/** Indicates that the update has occurred, in-case the packet consumer needs to do any timed updating. */
	public void periodicUpdate();

	/**  Provides a possible method for processing packets that could lag behind by storing it and allowing it to be processed at
	 * a later time.
	 *
	 * @return true if this function should be called.
	 */
	public boolean doLag();

	/** Called when this provider is no longer needed, and can be cleaned up. */
	public void dispose();

	/** Configure the view for current settings. */
	public void configure();

	/** Unconfigure the view ready to be destroyed. */
	public void unconfigure();

	/**
	 * Used by canStart and canStop to look this consumer up in the model's active component set.
	 */
	public SwvComponent getSwvComponent();

	/** Clear this provider's cached packets. */
	public void clear();

	/**
	 * @return The model for the active view.
	 */
	public ISwoTraceModel getSwvModel();

	/** Request a disconnect.
	 *
	 * Sends a disconnect notification to trigger full disconnection action.
	 */
	public void disconnectRequested();

	/** Request a pause.
	 *
	 * Sends a pause notification to trigger pause action.
	 */
	public void pauseRequested();

	/** Request update of state.
	 *
	 */
	public void updateStateRequested(SwvComponent swvComponent);

	/**
	 * In AbstractSwvPacketConsumer, canStart is always the opposite of canStop.
	 */
	public boolean canStart();

	public boolean canStop();

	public boolean isActive();
}
