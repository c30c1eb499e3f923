/*
 * Hosts the performance counters table as a container with a single tab. createTab builds that tab
 * only for index 0, matching the one tab reported by getTabsCount, and gives it its text, tooltip
 * and image. The constructor sets comp to PERFORMANCE_COUNTERS for the inherited container code. A
 * new trace service goes to the tab first and then to the base class, and the toolbar gets an
 * open-configuration action after the inherited items.
 */
package com.ralvelor.mcuxpresso.swo.ui.views.profilecounters;

import com.ralvelor.mcuxpresso.core.debug.ui.NXPAbstractTraceTab;
import com.ralvelor.mcuxpresso.swo.core.model.SwvComponent;
import com.ralvelor.mcuxpresso.swo.ui.Activator;
import com.ralvelor.mcuxpresso.swo.ui.views.common.SWOAbstractViewContainer;
import com.ralvelor.mcuxpresso.trace.core.services.ITraceService;

import org.eclipse.jface.action.Separator;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IViewPart;

public class SWOCountersViewContainer extends SWOAbstractViewContainer {

   private static final int         NUMBER_OF_TABS = 1;
   private SWOCountersTableTab      tableTab;

   public SWOCountersViewContainer( final IViewPart view, final Composite parent, final int style ) {
      super( view, parent, style );
      comp = SwvComponent.PERFORMANCE_COUNTERS;
   }

   protected NXPAbstractTraceTab createTab( final int index ) {
      switch ( index ) {
         case 0:
            return createCountersTab( index );
      }
      // Any index other than 0 yields null.
      return null;
   }

   private NXPAbstractTraceTab createCountersTab( final int index ) {

      tableTab = new SWOCountersTableTab( tabsFolder, SWT.NONE, index );
      tableTab.setText( Messages.SWOCountersViewContainer_0 );
      tableTab.setToolTipText( Messages.SWOCountersViewContainer_1 );
      Image imgTraceTable = Activator.getDefault().getImageRegistry().get( "com.ralvelor.mcuxpresso.swo.uiimage.swoIntTraceTable" ); //$NON-NLS-1$
      tableTab.setImage( imgTraceTable );
      return tableTab;
   }

   @Override
   public void setInputFromTraceService( final ITraceService fEtbService ) {
      // Expects createCountersTab to have run, since tableTab is set only there; otherwise this
      // throws NullPointerException.
      tableTab.setEtbService(fEtbService);
      super.setInputFromTraceService( fEtbService );
   }

   @Override
   public void createToolBar( final Composite container ) {
      super.createToolBar( container );
      // The separator keeps the open-configuration action apart from the inherited toolbar items,
      // and update(true) makes the new items show.
      toolBarManager.add( new Separator() );
      addOpenConfigAction();
      toolBarManager.update( true );
   }

   protected int getTabsCount() {
      return NUMBER_OF_TABS;
   }
}
