package com.ralvelor.mcuxpresso.tad.common.model.state;

import com.ralvelor.mcuxpresso.tad.common.messages.Messages;
import com.ralvelor.mcuxpresso.tad.common.model.TadModel;

import org.eclipse.cdt.dsf.debug.service.IRunControl;

/**
 * TAD state model class.
 * Handles states of TAD and CPU suspend/resume states
 * FSM is employed to ensure the proper updates of views occur as expected
 *
 *
 */
public class TadState {

	/** State of TAD */
	private TadStates tadState;

	/** Instance of TAD model */
	private TadModel tadModel;

	/**
	 * C'tor
	 *
	 * @param tadModel instance of TAD model class
	 */
	public TadState(TadModel tadModel) {
		this.tadState = TadStates.NONE;
		this.tadModel = tadModel;
	}

	/**
	 * Returns state of TAD model
	 *
	 * @return true state is ready, false otherwise
	 */
	public boolean isReady() {
		return (tadState == TadStates.READY) ? true : false;
	}

	/**
	 * Returns true is debugging is running, false otherwise
	 *
	 * @return true if debugging is running, false otherwise
	 */
	public boolean isDebugRunning() {
		// Every state except NONE counts as running, READY included.
		return tadState != TadStates.NONE;
	}

	/**
	 * Shifts the state of the TAD model
	 * TAD and CPU states are managed using simple FSM
	 *
	 * @param event debug event which triggered the shift
	 * @param reason the reason of debug event firing
	 */
	public void shiftState(DMEvent event, IRunControl.StateChangeReason reason) {
		String oldTadState = tadState.toString();

		// The three start-up steps advance on any event; only DEBUG_SUSPENDED and DEBUG_RESUMED
		// check the event type.
		switch (tadState) {
		case DEBUG_STARTED:
			tadState = TadStates.DEBUG_INIT_0;
			break;

		case DEBUG_INIT_0:
			tadState = TadStates.DEBUG_INIT_1;
			break;

		case DEBUG_INIT_1:
			tadState = TadStates.DEBUG_SUSPENDED;
			break;

		// Stays here until a RESUMED event arrives.
		case DEBUG_SUSPENDED:
			if (event == DMEvent.RESUMED) {
				tadState = TadStates.DEBUG_RESUMED;
			}
			break;

		case DEBUG_RESUMED:
			if (event == DMEvent.SUSPENDED) {
				tadState = TadStates.READY;
			}
			break;

		// Any event leaves READY, so isReady holds only until the next event.
		case READY:
			tadState = TadStates.DEBUG_RESUMED;
			break;

		// Reached only from NONE, so an event before debugStarted(true) jumps straight to
		// DEBUG_INIT_0.
		default:
			tadState = TadStates.DEBUG_INIT_0;
		}

		// Both event and reason must be non-null, since toString is called on each.
		tadModel.getLogger().info(Messages.State_Change + oldTadState + " -> " + tadState.toString() + " (" + event.toString() + ", " + reason.toString() + ")");
	}

	/**
	 * Sets the TAD state to the starting state
	 *
	 * @param started flag to set TAD model to either running state or none state
	 */
	public void debugStarted(boolean started) {
		tadState = started ? TadStates.DEBUG_STARTED : TadStates.NONE;
	}
}
