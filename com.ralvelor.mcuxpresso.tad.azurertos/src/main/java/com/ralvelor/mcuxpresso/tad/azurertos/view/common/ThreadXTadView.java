/*
 * Gives ThreadX views a common base type over TadView; both constructors only forward the model
 * and view type, and optionally the double-view weights, to the parent.
 */
package com.ralvelor.mcuxpresso.tad.azurertos.view.common;

import com.ralvelor.mcuxpresso.tad.common.model.TadModel;
import com.ralvelor.mcuxpresso.tad.common.view.TadDoubleViewWeight;
import com.ralvelor.mcuxpresso.tad.common.view.TadView;
import com.ralvelor.mcuxpresso.tad.common.view.TadViewType;

public abstract class ThreadXTadView extends TadView {
	public ThreadXTadView(TadModel tadModel, TadViewType viewType) {
		super(tadModel, viewType);
	}

	public ThreadXTadView(TadModel tadModel, TadViewType viewType, TadDoubleViewWeight viewWeights) {
		super(tadModel, viewType, viewWeights);
	}
}
