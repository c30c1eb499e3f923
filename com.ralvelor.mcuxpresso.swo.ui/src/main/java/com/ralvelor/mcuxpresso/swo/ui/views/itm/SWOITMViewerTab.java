package com.ralvelor.mcuxpresso.swo.ui.views.itm;

import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.core.debug.ui.NXPAbstractTraceTab;
import com.ralvelor.mcuxpresso.swo.core.model.itm.SwvItmModel;
import com.ralvelor.mcuxpresso.swo.ui.Activator;
import com.ralvelor.mcuxpresso.swo.ui.utils.SwvModelInitializerUi;
import com.ralvelor.mcuxpresso.trace.ui.utils.TableSaver;

import java.io.FileOutputStream;

import org.eclipse.draw2d.GridData;
import org.eclipse.jface.text.IDocument;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.console.IScrollLockStateProvider;
import org.eclipse.ui.internal.console.IOConsoleViewer;

/**
 * SWV ITM Viewer tab implementation.
 * 
 */
public class SWOITMViewerTab extends NXPAbstractTraceTab implements IScrollLockStateProvider {

	public static final boolean DEFAULT_SCROLL_LOCK = false;

	// Scroll lock, true if enables, false otherwise
	private boolean scrollLock = false;
	// Save info about the audo scroll lock to provide it correctly when tab does not have focus
	private boolean autoScrollLock;
	// Console view component
	private IOConsoleViewer viewer;
	// Link to the data model
	private SwvItmModel currentModel;
	// Curent composite
	private Composite composite;
	// Parent composite for content childs
	private Composite parentComposite;
	// Console component
	private ItmStmConsole console;
	// Port of the tab
	private int port;
	// Link to the tab container
	private SWOITMConsoleViewContainer container;

	/**
	 * Standard constructor.
	 * @param parent
	 * @param style
	 * @param port
	 * @param container
	 */
	public SWOITMViewerTab(CTabFolder parent, int style, int port, SWOITMConsoleViewContainer container) {
		super(parent, style, parent.getItemCount());
		this.container = container;
		this.port = port;
	}

	@Override
	protected void createContent(Composite comp) {
		this.parentComposite = comp;
		comp.setLayout(new FillLayout());
		comp.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, true));
		this.composite = createEmptyView(parentComposite);
	}

	@Override
	public void doClear() {
		if (console != null) {
			console.clearConsole();
		}
	}

	@Override
	public void doPlay(boolean playState) {
		if (currentModel != null && currentModel.getSwvModel() != null) {
			// The model is initialized against the active shell first, because its IDE-config flag
			// is read right after this call.
			SwvModelInitializerUi.getInitalizedSwvModel(currentModel.getSwvModel(),
					Display.getDefault().getActiveShell());
			// If initialized from IDE
			if (currentModel.getSwvModel().getSwoIDEConfig()) {
				// Enable/disable this port in the model
				currentModel.configureStimPort(port, playState);
				// Send stim info about if port is on or off to the device
				currentModel.getSwvModel().updateStimulus(currentModel.getSwvModel().getItmEnabledPorts());
			} else {
				// If initialized from model itself, set stim and not care if it is disabled
				currentModel.setStimulusPorts(port);
			}
		}
	}

	@Override
	public void doPause(boolean pauseState) {
		// Pausing is the same as turning play off, so in IDE-config mode a pause disables this
		// tab's stimulus port.
		doPlay(!pauseState);
	}

	@Override
	public void doSave() {
		if (console != null) {
			String name = TableSaver.askForName(getDisplay().getActiveShell(),
					Messages.SWOITMViewerTab_0 + port, new String[] { "*.txt" });
			if (name != null) {
				IDocument document = console.getDocument();
				try (FileOutputStream os = new FileOutputStream(name)) {
					// The console text is written with the platform default charset.
					os.write(document.get().getBytes());
				} catch (Exception e) {
					// Write failures are reported under the tab title and not rethrown, so the tab
					// stays usable.
					Reporter.reportException(getText(), e);
				}
			}
		}
	}

	@Override
	public void updateDisplay() {
		// Nothing...
	}

	@Override
	public void setDataModel(Object model) {
		// Setting the same model again keeps the current view and console instead of rebuilding
		// them.
		if (currentModel == model) {
			return;
		}
		// The old view is disposed first so that only one child fills the FillLayout parent.
		if (composite != null) {
			composite.dispose();
			composite = null;
		}
		this.currentModel = (SwvItmModel) model;
		if (currentModel == null) {
			this.composite = createEmptyView(parentComposite);
		} else {
			// This local shadows the field; the field is assigned inside createConsoleView.
			ItmStmConsole console = Activator.getDefault().getItmConsoleManager().getConsole(currentModel, port, parentComposite.getShell());
			this.composite = createConsoleView(parentComposite, console);
		}
	}

	@Override
	public void dispose() {
		// Close console
		if (console != null) {
			Activator.getDefault().getItmConsoleManager().closeConsole(console);
		}
		super.dispose();
	}

	/**
	 * Create Console view.
	 *
	 * @param parent Parent composite
	 * @param console Console
	 * @return {@link Composite}
	 */
	private Composite createConsoleView(Composite parent, ItmStmConsole console) {
		final Composite composite = new Composite(parent, SWT.BORDER | SWT.SINGLE);
		composite.setLayout(new FillLayout());

		viewer = new IOConsoleViewer(composite, console, this);
		this.parentComposite.layout();
		// Clear, save and dispose act only through this field, so they work once a console view
		// exists.
		this.console = console;
		// A new console view starts with auto scroll on and the container's lock action unchecked.
		this.setAutoScrollLock(false);
		return composite;
	}

	/**
	 * Create empty view.
	 *
	 * @param parent
	 * @return Label composite
	 */
	private Composite createEmptyView(Composite parent) {
		final Composite composite = new Composite(parent, SWT.BORDER | SWT.SINGLE);
		composite.setLayout(new FillLayout());
		final Label nothingMessage = new Label(composite, SWT.NONE);
		nothingMessage.setText(Messages.SWOITMViewerTab_1);
		this.parentComposite.layout();
		// With no model, clear, save and dispose skip the console.
		this.console = null;
		return composite;
	}

	@Override
	public void setScrollLock(boolean scrollLock) {
		this.scrollLock = scrollLock;
		if (viewer != null) {
			viewer.setAutoScroll(!scrollLock);
		}
	}

	@Override
	public boolean getScrollLock() {
		return scrollLock;
	}

	/**
	 * Set Auto scroll lock to the specific value.
	 * @param scrollLock
	 */
	public void setAutoScrollLock(boolean scrollLock) {
		this.autoScrollLock = scrollLock;
		if (viewer != null) {
			viewer.setAutoScroll(!scrollLock);
			// The container's lock action is kept in step only while a viewer exists.
			container.getScrollLockAction().setChecked(scrollLock);
		}
	}

	/**
	 * Return Auto scroll lock.
	 * @return boolean
	 */
	public boolean getAutoScrollLock() {
		if (viewer != null) {
			// The viewer's live state takes precedence; the cached value is used only when there
			// is no viewer.
			autoScrollLock = !viewer.isAutoScroll();
		}
		return autoScrollLock;
	}

}
