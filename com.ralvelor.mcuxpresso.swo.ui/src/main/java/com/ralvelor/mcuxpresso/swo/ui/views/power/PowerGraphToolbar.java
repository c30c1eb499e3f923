/*
 * Extends the shared graph toolbar for the power graph. Each override first calls the base method,
 * then appends a mouse-wheel hint to the button's tooltip, using modifier key labels chosen for
 * the platform. The zoom-in and zoom-out buttons get extra listeners that switch to the horizontal
 * zoom variants. A vertical-zoom check item is added and joins the base toolbar's mutual
 * deselection and enable/disable handling. Because that item is created only in
 * addSpecificZoomItems, that method must run before unselectOtherZoomItems or setAvailableItems,
 * which dereference it.
 */
package com.ralvelor.mcuxpresso.swo.ui.views.power;

import com.crt.utils.general.Utils;
import com.ralvelor.mcuxpresso.core.debug.nebulawidget.GraphWidgetToolbar;

import org.eclipse.nebula.visualization.xygraph.figures.ZoomType;
import org.eclipse.nebula.visualization.xygraph.util.XYGraphMediaFactory;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.ToolItem;

/**
 * Toolbar added over the swo graph with panning and zooming functions.
 */
public class PowerGraphToolbar extends GraphWidgetToolbar
{
	/**
	 * Modifier labels inserted into the tooltip format strings: a single key glyph on macOS, the
	 * key name elsewhere.
	 */
	private static final String MOD_ALT = Utils.isMacOSX() ? "\u2325" : "Alt";
	private static final String MOD_CTRL = Utils.isMacOSX() ? "\u2318" : "Ctrl";

	private ToolItem verticalZoom;

	public PowerGraphToolbar(Composite parent)
	{
		super(parent);
	}

	@Override
	protected void addPanningButtons()
	{
		super.addPanningButtons();
		panningItem.setToolTipText(
			String.join(System.lineSeparator(),
				panningItem.getToolTipText(),
				String.format(Messages.PowerGraphToolbar_PanMouseBinding, MOD_CTRL)));
	}

	@Override
	protected void addNoZoomButton()
	{
		super.addNoZoomButton();
		noZoomItem.setToolTipText(
			String.join(System.lineSeparator(),
				noZoomItem.getToolTipText(),
				String.format(Messages.PowerGraphToolbar_AllMouseBinding, MOD_ALT, MOD_CTRL)));
	}

	@Override
	protected void addZoomButtons()
	{
		// The base items must exist before their tooltips are extended, so super runs first.
		super.addZoomButtons();
		zoomInItem.setToolTipText(String.join(System.lineSeparator(),
			zoomInItem.getToolTipText(),
			String.format(Messages.PowerGraphToolbar_ZoomInMouseBinding, MOD_ALT)));
		// Sets the horizontal-only zoom-in mode and clears the other zoom toggles whenever this
		// item is selected.
		zoomInItem.addSelectionListener(new SelectionListener() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				graphWidget.getXYGraph().setZoomType(ZoomType.ZOOM_IN_HORIZONTALLY);
				attemptUnselectOtherItems(zoomInItem);
			}

			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
			}
		});

		zoomOutItem.setToolTipText(String.join(System.lineSeparator(),
			zoomOutItem.getToolTipText(),
			String.format(Messages.PowerGraphToolbar_ZoomOutMouseBinding, MOD_ALT)));
		zoomOutItem.addSelectionListener(new SelectionListener() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				graphWidget.getXYGraph().setZoomType(ZoomType.ZOOM_OUT_HORIZONTALLY);
				attemptUnselectOtherItems(zoomOutItem);
			}

			@Override
			public void widgetDefaultSelected(SelectionEvent e) {}
		});
	}

	@Override
	protected void addSpecificZoomItems() {
		super.addSpecificZoomItems();
		// A CHECK item, so it stays pressed like the other zoom modes until another mode deselects
		// it.
		verticalZoom = new ToolItem(toolBar, SWT.CHECK);
		verticalZoom.setImage(XYGraphMediaFactory.getInstance().getImage("images/VerticalZoom.png")); //$NON-NLS-1$
		verticalZoom.setToolTipText("Vertical Zoom"); //$NON-NLS-1$
		verticalZoom.addSelectionListener(new SelectionListener() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				graphWidget.getXYGraph().setZoomType(ZoomType.VERTICAL_ZOOM);
				attemptUnselectOtherItems(verticalZoom);
			}

			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
			}
		});
		verticalZoom.setEnabled(true);
	}

	@Override
	protected void unselectOtherZoomItems(ToolItem zoomItem)
	{
		super.unselectOtherZoomItems(zoomItem);
		// The item being selected keeps its state, and vertical zoom is cleared only when some
		// other item was chosen.
		if (!verticalZoom.equals(zoomItem)) {
			verticalZoom.setSelection(false);
		}
	}

	@Override
	public void setAvailableItems(boolean available)
	{
		super.setAvailableItems(available);
		verticalZoom.setEnabled(available);
		// Panning is enabled or disabled together with vertical zoom.
		panningItem.setEnabled(available);
	}
}
