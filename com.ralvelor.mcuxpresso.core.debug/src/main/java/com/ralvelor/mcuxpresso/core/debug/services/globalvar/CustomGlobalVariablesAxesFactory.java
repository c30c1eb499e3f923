/*
 * Axis factory for the global variables graph that makes its primary X axis the time-based
 * CustomGlobalVariablesXAxis, horizontal, and its Y axis the clamping CustomGlobalVariablesYAxis,
 * vertical. Both axes put their tick labels on the primary side.
 */
package com.ralvelor.mcuxpresso.core.debug.services.globalvar;

import org.eclipse.nebula.visualization.xygraph.figures.Axis;
import org.eclipse.nebula.visualization.xygraph.figures.IAxesFactory;
import org.eclipse.nebula.visualization.xygraph.linearscale.AbstractScale;
import org.eclipse.nebula.visualization.xygraph.linearscale.LinearScale;

public class CustomGlobalVariablesAxesFactory implements IAxesFactory {
    
    public Axis createXAxis() {
        // The false flag marks this as the horizontal axis, in contrast to the Y axis, whose
        // superclass constructor gets true.
        CustomGlobalVariablesXAxis newAxis = new CustomGlobalVariablesXAxis("X-Axis", false); //$NON-NLS-1$
        newAxis.setOrientation(LinearScale.Orientation.HORIZONTAL);
        newAxis.setTickLabelSide(AbstractScale.LabelSide.Primary);
        return newAxis;
    }
    
    @Override
    public Axis createYAxis() {
        CustomGlobalVariablesYAxis newAxis = new CustomGlobalVariablesYAxis("Y-Axis"); //$NON-NLS-1$
        newAxis.setOrientation(LinearScale.Orientation.VERTICAL);
        newAxis.setTickLabelSide(AbstractScale.LabelSide.Primary);
        newAxis.setAutoScaleThreshold(0.1);
        return newAxis;
    }

}
