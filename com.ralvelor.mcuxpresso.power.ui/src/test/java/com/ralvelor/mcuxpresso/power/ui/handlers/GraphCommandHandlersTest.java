/*
 * Builds a current graph view whose graph holds a recording browser. All three objects are
 * allocated without constructors and wired through reflection. The zoom and axis handlers then run
 * with the view as the active part, and the test compares the scripts the browser recorded. The
 * field names d3Graph and browser must match the real declared fields, or set fails with
 * NoSuchFieldException.
 */
package com.ralvelor.mcuxpresso.power.ui.handlers;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ralvelor.mcuxpresso.power.ui.views.CurrentGraphView;
import com.ralvelor.mcuxpresso.power.ui.widgets.D3GraphBrowser;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.expressions.EvaluationContext;
import org.eclipse.swt.browser.Browser;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.ISources;
import org.junit.jupiter.api.Test;

/**
 * The zoom and y-axis toolbar commands reach the graph page of the active current graph view as
 * script calls. No WebKitGTK is installed here, so the browser only records the scripts it is
 * given; the view and graph are made without their constructors, which would open the browser.
 */
class GraphCommandHandlersTest {

	/** The graph's browser: keeps each script instead of running it. */
	static class RecordingBrowser extends Browser {
		List<String> scripts; // set after bare(): no initialiser runs

		RecordingBrowser(Composite parent) {
			super(parent, 0); // never run: instances come from bare()
		}

		@Override
		public boolean execute(String script) {
			// Records in call order and reports success without running anything.
			scripts.add(script);
			return true;
		}
	}

	@SuppressWarnings("unchecked")
	private static <T> T bare(Class<T> type) throws Exception {
		// allocateInstance creates the object without running any constructor or field
		// initialiser, so no SWT widget or browser is ever made.
		Field f = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
		f.setAccessible(true);
		Object unsafe = f.get(null);
		return (T) unsafe.getClass().getMethod("allocateInstance", Class.class).invoke(unsafe, type);
	}

	private static void set(Object target, String name, Object value) throws Exception {
		// getDeclaredField looks only at the object's own runtime class, so the field must be
		// declared there and not in a superclass.
		Field f = target.getClass().getDeclaredField(name);
		f.setAccessible(true);
		f.set(target, value);
	}

	private static void run(AbstractHandler handler, String parameter, String value, Object part) throws Exception {
		// The context's default variable is a plain object; the handlers get the view from the
		// ACTIVE_PART_NAME variable.
		EvaluationContext context = new EvaluationContext(null, new Object());
		context.addVariable(ISources.ACTIVE_PART_NAME, part);
		handler.execute(new ExecutionEvent(null, Map.of(parameter, value), null, context));
	}

	@Test
	void zoomAndAxisCommandsSendTheirScriptsToTheActiveGraph() throws Exception {
		RecordingBrowser browser = bare(RecordingBrowser.class);
		browser.scripts = new ArrayList<String>();
		D3GraphBrowser graph = bare(D3GraphBrowser.class);
		set(graph, "browser", browser);
		CurrentGraphView view = bare(CurrentGraphView.class);
		set(view, "d3Graph", graph);

		String zoom = "com.ralvelor.mcuxpresso.power.ui.command.zoom.level";
		String range = "com.ralvelor.mcuxpresso.power.ui.command.yaxis.range";
		run(new ZoomHandler(), zoom, "in", view);
		run(new ZoomHandler(), zoom, "out", view);
		run(new ZoomHandler(), zoom, "reset", view);
		run(new AxisHandler(), range, "zero", view);
		run(new AxisHandler(), range, "minmax", view);
		// another active part is ignored
		run(new ZoomHandler(), zoom, "in", new Object());

		// A part that is not a CurrentGraphView adds no script, so exactly five are expected. Zoom
		// calls use single quotes and end in a semicolon, and the axis choices zero and minmax
		// become ZERO_MAX and MIN_MAX.
		assertEquals(List.of("zoomFromButton('in');", "zoomFromButton('out');", "zoomFromButton('reset');",
				"setYAxisRangeStyle(\"ZERO_MAX\")", "setYAxisRangeStyle(\"MIN_MAX\")"), browser.scripts);
	}
}
