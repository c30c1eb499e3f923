/*
 * Stand-in for Nebula visualization's org.eclipse.nebula.visualization.xygraph.util.XYGraphMediaFactory (not served by any registry). The XY graph, a renderer,
 * is not rebuilt: colours are made once per RGB; the graph's images are blank 16x16 placeholders, one per path.
 */
package org.eclipse.nebula.visualization.xygraph.util;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.widgets.Display;

/** Colours and images of the graphs. */
public final class XYGraphMediaFactory {

	private static final XYGraphMediaFactory INSTANCE = new XYGraphMediaFactory();
	private final Map<RGB, Color> colors = new HashMap<>();
	private final Map<String, Image> images = new HashMap<>();

	public static XYGraphMediaFactory getInstance() {
		return INSTANCE;
	}

	public synchronized Color getColor(int red, int green, int blue) {
		return colors.computeIfAbsent(new RGB(red, green, blue), rgb -> new Color(Display.getDefault(), rgb));
	}

	public synchronized Image getImage(String path) {
		return images.computeIfAbsent(path, p -> new Image(Display.getDefault(), 16, 16));
	}
}
