/*
 * Graph for global variables: a CustomXYGraph whose axes come from
 * CustomGlobalVariablesAxesFactory, with the status line callback passed through unchanged.
 */
package com.ralvelor.mcuxpresso.core.debug.services.globalvar;

import com.ralvelor.mcuxpresso.core.debug.nebulawidget.CustomXYGraph;
import com.ralvelor.mcuxpresso.core.debug.ui.StatusLine;

public class CustomGlobalVariablesXYGraph extends CustomXYGraph {
    public CustomGlobalVariablesXYGraph(StatusLine.IStatusLineCallBack iStatusLineCallBack) {
        super(new CustomGlobalVariablesAxesFactory(),iStatusLineCallBack);
    }
}
