package com.ralvelor.mcuxpresso.tad.zephyrrtos.view.common;

import com.ralvelor.mcuxpresso.tad.common.model.TadModel;
import com.ralvelor.mcuxpresso.tad.common.view.TadDoubleViewWeight;
import com.ralvelor.mcuxpresso.tad.common.view.TadView;
import com.ralvelor.mcuxpresso.tad.common.view.TadViewType;
import com.ralvelor.mcuxpresso.tad.zephyrrtos.model.ZephyrTadModel;

/**
 * Abstract class for the Zephyr RTOS specific views
 */
public abstract class ZephyrTadView extends TadView {

    /**
     * The same model passed to the parent, kept with its Zephyr type for Zephyr-specific calls.
     */
    protected ZephyrTadModel tadModel;

    /**
     * Constructor
     *
     * @param model Model associated to the view
     * @param viewType View type
     */
    public ZephyrTadView(TadModel model, TadViewType viewType) {
        super(model, viewType);
        // Throws ClassCastException if the model is not a ZephyrTadModel.
        tadModel = (ZephyrTadModel) model;
    }

    /**
     * Constructor
     *
     * @param model Model associated to the view
     *
     * @param viewType View type
     *
     * @param separatorWeight Weight of the view parts
     */
    public ZephyrTadView(TadModel model, TadViewType viewType, TadDoubleViewWeight separatorWeight) {
        super(model, viewType, separatorWeight);
        // Throws ClassCastException if the model is not a ZephyrTadModel.
        tadModel = (ZephyrTadModel) model;
    }
}
