/*
 * An Eclipse view that shows hardware performance counters. createPartControlBody registers
 * context help on the parent's parent, makes the body one stretching grid column and builds a
 * SWOCountersViewContainer inside it. getModelClass tells the inherited packet-consumer view to
 * bind to the SwvPerformanceCounters model.
 */
package com.ralvelor.mcuxpresso.swo.ui.views.profilecounters;

import com.ralvelor.mcuxpresso.swo.core.model.ISwvPacketConsumer;
import com.ralvelor.mcuxpresso.swo.core.model.counters.SwvPerformanceCounters;
import com.ralvelor.mcuxpresso.swo.ui.views.common.SWOAbstractPacketConsumerView;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.help.IWorkbenchHelpSystem;

public class PerformanceCounterView extends SWOAbstractPacketConsumerView {

   public static final String ID    = "com.ralvelor.mcuxpresso.swo.ui.views.performancecounterview";

   @Override
   public void createPartControlBody( final Composite parent ) {
      IWorkbenchHelpSystem system = PlatformUI.getWorkbench().getHelpSystem();
      system.setHelp(parent.getParent(), "com.ralvelor.lpcxpresso.swotrace.docs.swo_perf_count_view"); //$NON-NLS-1$

      // One equal-width column with fill data on both axes lets the container take the whole view
      // body.
      parent.setLayout( new GridLayout( 1, true ) );
      parent.setLayoutData( new GridData( SWT.FILL, SWT.FILL, true, true, 1, 1 ) );
      viewContainer = new SWOCountersViewContainer( this, parent, SWT.NONE );
   }

   @Override
   protected Class< ? extends ISwvPacketConsumer> getModelClass() {
      return SwvPerformanceCounters.class;
   }

}
