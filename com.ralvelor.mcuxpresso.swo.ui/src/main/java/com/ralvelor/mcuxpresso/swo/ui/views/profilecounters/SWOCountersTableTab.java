/*
 * Shows a checkable table with one row per event counter and lets the user switch counters on or
 * off on the target. createViewer builds four columns whose label providers read the
 * SwvPerformanceCounters model given by setDataModel; the rows are the fixed EVENT_COUNTERS array,
 * and static maps built at class load give each row its name and tooltip. Checking or unchecking a
 * row changes the model's event set and then calls configure and program in that order.
 * customUpdate syncs the check marks and table enablement back from the model.
 */
package com.ralvelor.mcuxpresso.swo.ui.views.profilecounters;

import com.ralvelor.mcuxpresso.core.debug.ui.NXPAbstractViewerTab;
import com.ralvelor.mcuxpresso.swo.core.model.counters.SwvPerformanceCounters;
import com.ralvelor.mcuxpresso.trace.core.constants.OverflowEvent;
import com.ralvelor.mcuxpresso.trace.core.services.AbstractEtbService;
import com.ralvelor.mcuxpresso.trace.core.services.ITraceService;
import com.ralvelor.mcuxpresso.trace.ui.utils.TableSaver;

import java.util.EnumMap;
import java.util.EnumSet;

import org.eclipse.jface.layout.TableColumnLayout;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.jface.viewers.ColumnViewerToolTipSupport;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;

public class SWOCountersTableTab extends NXPAbstractViewerTab {

   /**
    * Null until setDataModel runs; the listener, customUpdate and every value column check for
    * null before reading it.
    */
   private SwvPerformanceCounters                   model;
   /**
    * Null until setEtbService is called, and while null every checkbox click is ignored.
    */
   private ITraceService                            etbService;
   
   //@formatter:off
   
   private static final OverflowEvent[] EVENT_COUNTERS =
      { OverflowEvent.FOLDED_INSTRUCTION, 
        OverflowEvent.LSU, 
        OverflowEvent.SLEEP_COUNTER, 
        OverflowEvent.EXCEPTION_OVERHEAD, 
        OverflowEvent.CPI,
        OverflowEvent.CYCLE_COUNTER
 };
   
   /**
    * Header texts for the four columns; their order must match COLUMN_WEIGHT and the case numbers
    * in createColumns.
    */
   private static final String[] COLUMN_NAMES = 
    {
       com.ralvelor.mcuxpresso.swo.ui.views.interrupt.Messages.getString("SWOCountersTableTab.0"), //$NON-NLS-1$
       com.ralvelor.mcuxpresso.swo.ui.views.interrupt.Messages.getString("SWOCountersTableTab.1"), //$NON-NLS-1$
       com.ralvelor.mcuxpresso.swo.ui.views.interrupt.Messages.getString("SWOCountersTableTab.2"), //$NON-NLS-1$
       com.ralvelor.mcuxpresso.swo.ui.views.interrupt.Messages.getString("SWOCountersTableTab.3"), //$NON-NLS-1$
       };
   /**
    * Each value is passed as both the weight and the minimum width of the column with the same
    * index.
    */
   private static final int COLUMN_WEIGHT[] = 
    {40, 20, 20, 20};
   
   /**
    * Row names paired with EVENT_COUNTERS by index, so both arrays must keep the same order and
    * length; a shorter array makes buildMap throw while the class loads.
    */
   private static final String[] COUNTER_NAMES =
     {
       com.ralvelor.mcuxpresso.swo.ui.views.interrupt.Messages.getString("SWOCountersTableTab.4"), //$NON-NLS-1$
       com.ralvelor.mcuxpresso.swo.ui.views.interrupt.Messages.getString("SWOCountersTableTab.5"), //$NON-NLS-1$
       com.ralvelor.mcuxpresso.swo.ui.views.interrupt.Messages.getString("SWOCountersTableTab.6"), //$NON-NLS-1$
       com.ralvelor.mcuxpresso.swo.ui.views.interrupt.Messages.getString("SWOCountersTableTab.7"), //$NON-NLS-1$
       com.ralvelor.mcuxpresso.swo.ui.views.interrupt.Messages.getString("SWOCountersTableTab.8"), //$NON-NLS-1$
       com.ralvelor.mcuxpresso.swo.ui.views.interrupt.Messages.getString("SWOCountersTableTab.9") //$NON-NLS-1$
       };
   
   /**
    * Tooltip texts, paired with EVENT_COUNTERS by index in the same way as COUNTER_NAMES.
    */
   private static final String[] COUNTER_DESC =
       {
      com.ralvelor.mcuxpresso.swo.ui.views.interrupt.Messages.getString("SWOCountersTableTab.10"), //$NON-NLS-1$
      com.ralvelor.mcuxpresso.swo.ui.views.interrupt.Messages.getString("SWOCountersTableTab.11"), //$NON-NLS-1$
      com.ralvelor.mcuxpresso.swo.ui.views.interrupt.Messages.getString("SWOCountersTableTab.12"), //$NON-NLS-1$
      com.ralvelor.mcuxpresso.swo.ui.views.interrupt.Messages.getString("SWOCountersTableTab.13"), //$NON-NLS-1$
      com.ralvelor.mcuxpresso.swo.ui.views.interrupt.Messages.getString("SWOCountersTableTab.14"), //$NON-NLS-1$
      com.ralvelor.mcuxpresso.swo.ui.views.interrupt.Messages.getString("SWOCountersTableTab.15") //$NON-NLS-1$
      };
   //@formatter:on
   private static final EnumMap< OverflowEvent, String >  NAME_MAP           = new EnumMap< OverflowEvent, String >( OverflowEvent.class );
   /**
    * Both maps are filled once by the static block and after that only read by the first column's
    * label provider.
    */
   private static final EnumMap< OverflowEvent, String >  TOOLTIP_MAP        = new EnumMap< OverflowEvent, String >( OverflowEvent.class );
   /**
    * Shown in the value columns when there is no model or the counter is disabled.
    */
   protected static final String                          ZERO               = "0"; //$NON-NLS-1$


   static {
      // Static initializers run in textual order, so the arrays above are already filled when this
      // runs.
      buildMap();
   }

   private static void buildMap() {
      // For example, index 0 maps FOLDED_INSTRUCTION to the text under key SWOCountersTableTab.4
      // and the tooltip under key SWOCountersTableTab.10.
      for ( int i = 0; i < EVENT_COUNTERS.length; i++ ) {
         NAME_MAP.put( EVENT_COUNTERS[i], COUNTER_NAMES[i] );
         TOOLTIP_MAP.put( EVENT_COUNTERS[i], COUNTER_DESC[i] );
      }
   }

   public SWOCountersTableTab( final CTabFolder parent, final int style, final int index ) {
      super( parent, style, index );
   }

   /**
    * Does nothing until setDataModel has run, since model stays null until then.
    */
   public void doClear() {

      if ( model != null ) {
         model.clear();
      }
   }

   @Override
   public void setDataModel( final Object model ) {
      // The cast throws for any object that is not a SwvPerformanceCounters; null passes the cast.
      this.model = (SwvPerformanceCounters) model;
      updateDisplay();
   }

   public void doSave() {

      new TableSaver().saveTableUsingDlg( viewer, Display.getDefault().getActiveShell(), com.ralvelor.mcuxpresso.swo.ui.views.interrupt.Messages.getString( "SWO.44" ) ); //$NON-NLS-1$
   }

   protected void createViewer( final Composite viewParent ) {
      // create layout
      TableColumnLayout layout = new TableColumnLayout( true );
      viewParent.setLayout( layout );
      // SWT.CHECK gives every row a checkbox, and the selection listener treats it as the on/off
      // switch for that row's counter.
      viewer = new TableViewer( viewParent, SWT.CHECK | SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER );

      // Columns and their label providers are added before the input is set, so every row is
      // labelled through createColumns.
      createColumns( layout );
      Table table = ( (TableViewer) viewer ).getTable();
      table.setEnabled( true );
      table.setLinesVisible( true );
      table.setHeaderVisible( true );
      addCheckStateListener( table );
      // set up provider
      viewer.setContentProvider( new ArrayContentProvider() );

      // Without this call the first column's getToolTipText would never be shown. The
      // ArrayContentProvider with EVENT_COUNTERS as input makes each row's data one OverflowEvent
      // constant, which the listener and customUpdate cast back.
      ColumnViewerToolTipSupport.enableFor( viewer );

      // set input
      viewer.setInput( EVENT_COUNTERS );
   }

   /**
    * Acts only on checkbox toggles, and only when a trace service is set, the model exists, trace
    * is configured, and either the service reports isITRuntimeSupported or the target is stopped.
    */
   private void addCheckStateListener( final Table table ) {
      table.addListener( SWT.Selection, new Listener() {

         @Override
         public void handleEvent( final Event e ) {
            // When any guard returns early the box stays toggled on screen while the model is
            // unchanged, until customUpdate sets it back from the model.
            if ( etbService == null ) {
               return;
            }
            // Without runtime support the target must be stopped, and the cast expects the service
            // to be an AbstractEtbService.
            if ( !etbService.isITRuntimeSupported() && !( (AbstractEtbService) etbService ).isTargetStopped() ) {
               return;
            }

            // Plain row clicks come with a detail other than SWT.CHECK and stop here.
            switch ( e.detail ) {
               case SWT.CHECK:
                  break;
               default:
                  return;
            }
            
            TableItem tableItem = (TableItem)e.item;
            if ( model == null || !model.getSwvModel().isTraceConfigured() || tableItem == null ) {
               return;
            }
            OverflowEvent oe = (OverflowEvent) tableItem.getData();
            // After a toggle getChecked holds the new state, so a checked row means the counter is
            // being enabled.
            if ( tableItem.getChecked() ) {
               model.addEvents( model, EnumSet.< OverflowEvent > of( oe ) );
            } else {
               model.removeEvents( EnumSet.< OverflowEvent > of( oe ) );
               model.clearLocal( oe );

            }
            // Both branches end with configure and then program, so each toggle rewrites the
            // counter setup at once.
            model.configure();
            model.program();
         }
      } );
   }

   //@formatter:off
   protected void customUpdate() {
      Table table = ( (TableViewer) viewer ).getTable();
      // Without a model the table is disabled and the check marks are left as they are.
      if ( model == null ) {
         table.setEnabled( false );
         return;
      }
      // Rows can only be toggled while the model is active.
      if ( model.isActive() ) {
         table.setEnabled( true );
      } else {
         table.setEnabled( false );
      }

      for ( TableItem tableItem : table.getItems() ) {
         OverflowEvent event = (OverflowEvent) tableItem.getData();
         // Only items whose mark differs from the model are changed, which also reverts any toggle
         // the model did not take.
         if ( model.isCounterEnabled( event ) != tableItem.getChecked() ) {
            tableItem.setChecked( model.isCounterEnabled( event ) );
         }
      }
      table.redraw();
   }
   //@formatter:on

   //@formatter:off 
   private void createColumns( final TableColumnLayout layout ) {

      TableViewer tableViewer = (TableViewer) viewer;

      // Column i gets header COLUMN_NAMES[i], weight COLUMN_WEIGHT[i] and the label provider from
      // case i; only indexes 0 to 3 have a case.
      for ( int i = 0; i < COLUMN_NAMES.length; i++ ) {
         TableViewerColumn column = new TableViewerColumn( tableViewer, SWT.NONE );
         column.getColumn().setText( COLUMN_NAMES[i] );
         layout.setColumnData( column.getColumn(), new ColumnWeightData( COLUMN_WEIGHT[i], COLUMN_WEIGHT[i], true ) );

         switch ( i ) {
            case 0:
               // Name column, whose text and tooltip both come from the static maps.
               column.setLabelProvider( new ColumnLabelProvider() {

                  @Override
                  public String getToolTipText( final Object element ) {
                     OverflowEvent oe = (OverflowEvent) element;
                     return TOOLTIP_MAP.get( oe );
                  }

                  @Override
                  public String getText( final Object element ) {
                     OverflowEvent oe = (OverflowEvent) element;
                     return NAME_MAP.get( oe );
                  }
               } );
               break;
            case 1:
               // Total column: the overflow count plus the current target value through getSum, so
               // an overflow count of 3 and a target value of 120 show "123".
               column.setLabelProvider( new ColumnLabelProvider() {

                  @Override
                  public String getText( final Object element ) {
                     OverflowEvent oe = (OverflowEvent) element;
                     if ( model != null && model.isCounterEnabled( oe ) ) {
                        long counter = model.getOverflowCount( oe );
                        return getSum( oe, counter );
                     } else {
                        return ZERO;
                     }
                  }
               } );
               break;
            case 2:
               // Overflow column: only the raw overflow count, with no target value added.
               column.setLabelProvider( new ColumnLabelProvider() {

                  @Override
                  public String getText( final Object element ) {
                     OverflowEvent oe = (OverflowEvent) element;
                     if ( model != null && model.isCounterEnabled( oe ) ) {
                        return getOverflow( oe );
                     }
                     return ZERO;
                  }

                  private String getOverflow( final OverflowEvent oe ) {
                     long overflowCount = model.getOverflowCount( oe );
                     return Long.toString( overflowCount );
                  }
               } );
               break;
            case 3:
               // Target value column, which also requires isCounterCacheGood and otherwise shows
               // ZERO; the total column adds the target value without that check.
               column.setLabelProvider( new ColumnLabelProvider() {
                  @Override
                  public String getText( final Object element ) {
                     OverflowEvent oe = (OverflowEvent) element;
                     if ( model != null && model.isCounterEnabled( oe ) && model.isCounterCacheGood() ) {
                        return Long.toString( model.getTargetValue( oe ) );
                     } else {
                        return ZERO;
                     }
                  }
               } );
               break;
         }
      }

   }
   //@formatter:on

   private String getSum( final OverflowEvent counter, final long overflow ) {
      // Only called from the total column after its null and enabled checks, so model is not null
      // here.
      long targetValue = model.getTargetValue( counter );
      long total = overflow + targetValue;
      return Long.toString( total );
   }

   /**
    * Until this runs, checkbox toggles never reach the model; SWOCountersViewContainer calls it
    * from setInputFromTraceService.
    */
   public void setEtbService( final ITraceService etbService ) {
      this.etbService = etbService;
   }
}
