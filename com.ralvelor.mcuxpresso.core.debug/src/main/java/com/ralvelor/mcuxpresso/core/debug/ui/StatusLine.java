package com.ralvelor.mcuxpresso.core.debug.ui;

import com.ralvelor.mcuxpresso.ide.theme.manager.ThemeManager;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.Assert;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.FontMetrics;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.PlatformUI;

/**
 * A row of status fields. Each field has an image label and a text label, with a vertical
 * separator between neighbouring fields.
 */
@SuppressWarnings("restriction")
public class StatusLine extends Composite {

	/**
	 * Alpha of the highlight overlay, on SWT's 0 to 255 scale, so 64 is about a quarter opacity.
	 */
	private static final int ALPHA_BLEND = 64;

	private static class RichLabel {

		private Label label = null;
		private boolean highlighted = false;

		public RichLabel(Label label) {
			this.label = label;
			highlighted = false;
		}

		public Label getLabel( ) {
			return label;
		}

		public boolean getHighlighted( ) {
			return highlighted;
		}

		public void setHighlighted(boolean highlighted ) {
			this.highlighted = highlighted;
		}
	}

	private Color selectionColor;

	/**
	 * Same as the four-argument constructor, with label style 0.
	 */
	public StatusLine(Composite parent, int numFields, int widths[]) {
		this(parent, numFields, widths, 0);
	}

	public StatusLine(Composite parent, int numFields, int widths[], int labelStyle) {
		super(parent, SWT.NONE);

		this.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false,
				false));
		// Each field takes three grid columns (image, text, separator), but the last field has no
		// separator. For example, 3 fields give 8 columns.
		GridLayout layout = new GridLayout(numFields * 3 - 1, false);
		layout.horizontalSpacing = 0;
		layout.marginLeft = 0;
		layout.marginRight = 0;
		layout.marginWidth = 0;
		this.setLayout(layout);

		// The selection colour is the inverse of the background colour.
		final RGB bg = getBackground().getRGB();
		// For example, a background of (240, 240, 240) gives (15, 15, 15).
		selectionColor = new Color(255 - bg.red, 255 - bg.green, 255 - bg.blue);
		// The colour is released together with this composite, so it must not be used after
		// disposal.
		addDisposeListener(e -> selectionColor.dispose());

		GridData gd;
		Label label;
		Label separator;
		// widths must have at least numFields entries.
		for (int field = 0; field < numFields; field++) {
			label = new Label(this, labelStyle);
			gd = new GridData(SWT.FILL, SWT.FILL, false, false);
			// The image column has a fixed width of 20 pixels.
			gd.minimumWidth = 20;
			gd.widthHint = 20;
			label.setLayoutData(gd);

			label = new Label(this, labelStyle);
			gd = new GridData(SWT.FILL, SWT.FILL, true, false);
			// -1 leaves the text column's width to the layout. setText later overwrites widthHint
			// in every case.
			if (widths[field] != -1) {
				gd.minimumWidth = widths[field];
				gd.widthHint = widths[field];
			}
			label.setLayoutData(gd);

			// Separators go only between fields, so the grid column count above stays exact.
			if (field < (numFields - 1)) {
				separator = new Label(this, SWT.VERTICAL | SWT.SEPARATOR);
				gd = new GridData(SWT.FILL, SWT.FILL, false, false);
				gd.heightHint = 20;
				gd.minimumHeight = 20;
				separator.setLayoutData(gd);
			}

			// SWT labels have no selected state, so the highlight flag is kept here and read on
			// each paint.
			RichLabel richText = new RichLabel(label);
			Label indirectURLLabel = label;
			// The foreground is reset on every paint, so the enabled state set by setText picks
			// the active or inactive theme colour.
			label.addPaintListener(e -> {
				indirectURLLabel.setForeground(indirectURLLabel.isEnabled() ? ThemeManager.getInstance().getColor("com.ralvelor.mcuxpresso.details.pane.colors.activeText") : //$NON-NLS-1$
					ThemeManager.getInstance().getColor("com.ralvelor.mcuxpresso.details.pane.colors.inactiveText")); //$NON-NLS-1$

				if (richText.getHighlighted()) {
					int oldAlpha = e.gc.getAlpha();
					e.gc.setAlpha(ALPHA_BLEND);
					e.gc.setBackground(selectionColor);
					e.gc.fillRectangle(e.x, e.y, e.width, e.height);
					// Restores the alpha so later drawing with the same GC is not translucent.
					e.gc.setAlpha(oldAlpha);
				}
			});

			// The image label is the first of the three children created for each field
			fields.add(new Field(richText, (Label) getChildren()[field * 3]));
		}
	}

	/**
	 * Pairs a field's text label with its image label.
	 */
	private static class Field {
		private RichLabel label;
		private Label image;

		public Field(RichLabel label, Label image) {
			super();
			this.label = label;
			this.image = image;
		}

		public RichLabel getRichLabel( ) {
			return label;
		}

		public Label getLabel( ) {
			return label.getLabel();
		}

		public Label getImage( ) {
			return image;
		}
	}

	private List<Field> fields = new ArrayList<>();

	/**
	 * The field index must be below the number of fields created. A negative index gets past the
	 * assertion and fails in List.get.
	 */
	public Label getLabel(int field) {
		Assert.isTrue(field < fields.size());
		return fields.get(field).getLabel();

	}

	/**
	 * Set the text for a single element of status line
	 *
	 * @param field Field number from {@link #StatusLine(Composite, int, int[])}
	 * @param text Text
	 */
	public void setText(int field, final String text, boolean greyedOut, boolean selected) {
		// greyedOut disables the label, so the paint listener draws it in the inactive colour.
		// selected turns the overlay on.
		Assert.isTrue(field < fields.size());
		Field entry = fields.get(field);
		// Redraw is suspended so that the several property changes paint only once.
		setRedraw(false);
		entry.getLabel().setText(text);
		entry.getLabel().setToolTipText(text);
		entry.getRichLabel().setHighlighted(selected);
		entry.getLabel().setEnabled(!greyedOut);

		// Resize label to fit the text
		GC gc = new GC(entry.getLabel());
		gc.setFont(entry.getLabel().getFont());
		FontMetrics fontMetrics = gc.getFontMetrics();
		GridData gd = (GridData) entry.getLabel().getLayoutData();
		// The width is estimated from the average character width. For example, 7 px × 12 chars
		// gives 84 px. It only takes effect at the parent's next layout.
		gd.widthHint = (int) (fontMetrics.getAverageCharacterWidth() * text.length());
		gc.dispose();

		setRedraw(true);
	}

	public void setText(int field, final String value, boolean greyedOut) {
		setText(field, value, greyedOut, false);
	}

	public void setText(int field, final String value) {
		setText(field, value, false, false);
	}

	/**
	 * Only INFORMATION, WARNING and ERROR show an icon. Any other type clears the image. Unlike
	 * setText, this does not resize the label or change its enabled or highlight state.
	 */
	public void setStatus(int field, final String text, final String tooltip, int type) {
		Assert.isTrue(field < fields.size());
		Field entry = fields.get(field);

		setRedraw(false);

		Image img = null;
		switch (type) {
			case IMessageProvider.INFORMATION:
				img = PlatformUI.getWorkbench().getSharedImages().getImage(ISharedImages.IMG_OBJS_INFO_TSK);
				break;
			case IMessageProvider.WARNING:
				img = PlatformUI.getWorkbench().getSharedImages().getImage(ISharedImages.IMG_OBJS_WARN_TSK);
				break;
			case IMessageProvider.ERROR:
				img = PlatformUI.getWorkbench().getSharedImages().getImage(ISharedImages.IMG_OBJS_ERROR_TSK);
				break;
			default:
				break;
		}

		entry.getImage().setImage(img);
		entry.getLabel().setText(text);
		entry.getImage().setToolTipText(tooltip);
		entry.getLabel().setToolTipText(tooltip);
		setRedraw(true);
	}

	/**
	 * Resets text, image, tooltips and enabled state. The highlight flag and width hint are left
	 * as they are.
	 */
	public void clear(int field) {
		Assert.isTrue(field < fields.size());
		Field entry = fields.get(field);

		setRedraw(false);
		entry.getImage().setImage(null);
		entry.getLabel().setText("");
		entry.getImage().setToolTipText(null);
		entry.getLabel().setToolTipText(null);
		entry.getLabel().setEnabled(true);
		setRedraw(true);
	}

	/**
	 * Callback used to update the status line.
	 */
	public interface IStatusLineCallBack {
		/**
		 * Update the X field on the status line.
		 *
		 * @param text - the text to set.
		 */
		void updateXLabel(String text);

		/**
		 * Update the X field on the status line.
		 *
		 * @param text - the text to set.
		 */
		void updateXLabel(String text, boolean italic);

		/**
		 * Update the Y field on the status line.
		 *
		 * @param text - the text to set.
		 */
		void updateYLabel(String text);

		/**
		 * Update the Y field on the status line.
		 *
		 * @param text - the text to set.
		 */
		void updateYLabel(String text, boolean italic);

		/**
		 * Update a given status field on the status line.
		 *
		 * @param statusField to update.
		 * @param text - the text to set
		 */
		void updateLabel(int statusField, String text);

		/**
		 * Update a given status field on the status line.
		 *
		 * @param statusField to update.
		 * @param text - the text to set
		 */
		void updateLabel(int statusField, String text, boolean italic);

		/**
		 * Update a given status field on the status line.
		 *
		 * @param statusField to update.
		 * @param text - the text to set
		 */
		void updateLabel(int statusField, String text, boolean italic, boolean selected);

		/**
		 * Clear the status line.
		 */
		void clearLabels();
	}

}
