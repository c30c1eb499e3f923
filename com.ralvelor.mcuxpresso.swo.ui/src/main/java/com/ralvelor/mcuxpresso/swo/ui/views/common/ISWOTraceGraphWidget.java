package com.ralvelor.mcuxpresso.swo.ui.views.common;

/**
 *
 * This interface serves as access point to exchange additional information between external chart
 * components, to handle drawing style.
 *
 *
 */
public interface ISWOTraceGraphWidget
{

    /**
     * Specifies range of visible x-axis.
     *
     * @param minValue
     * @param maxValue
     */
    void setXAxisRange(double minValue, double maxValue);

    /**
     * Implementation of this method should update X-axis range. This method is used to draw ruler
     * to identify traced value.
     */
    void updateRulerRange();

}
