/*
 * Result of one factory run, handed from the model to a view's listener: the objects, a status the
 * view shows, and an optional message. The status and message can change after creation, while the
 * objects cannot be replaced.
 */
package com.ralvelor.mcuxpresso.tad.common.controller;

import com.ralvelor.mcuxpresso.tad.common.model.TadModel;
import com.ralvelor.mcuxpresso.tad.common.model.view.generic.TadObject;

import java.util.List;

/**
 * The objects a factory read for one view, with the status of the read and an optional message.
 */
public class TadFactoryData {

	private final TadModel tadModel;
	private final List<? extends TadObject> tadObjects;
	private TadFactoryDataStatus status;
	private String message;

	public TadFactoryData(TadModel tadModel, List<? extends TadObject> tadObjects, TadFactoryDataStatus status, String message) {
		this.tadModel = tadModel;
		// The list is kept as given, not copied, so later changes the caller makes to it show
		// here.
		this.tadObjects = tadObjects;
		this.status = status;
		this.message = message;
	}

	public TadModel getTadModel() {
		return tadModel;
	}

	public List<? extends TadObject> getTadObjects() {
		return tadObjects;
	}

	/**
	 * @return true when the read succeeded and found at least one object
	 */
	public boolean isValid() {
		// SUCCESS with a null or empty list is not valid, and no other status is valid whatever
		// its objects.
		return status == TadFactoryDataStatus.SUCCESS && tadObjects != null && !tadObjects.isEmpty();
	}

	public TadFactoryDataStatus getStatus() {
		return status;
	}

	public void setStatus(TadFactoryDataStatus status) {
		this.status = status;
	}

	public boolean hasMessage() {
		// An empty message counts as none.
		return message != null && !message.isEmpty();
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}
}
