/*
 * Creates six actions in the constructor. When run, each calls the container only if it implements
 * the matching interface; otherwise it does nothing. The owner chooses which actions appear by
 * calling the add methods, and uses the getters to enable, disable or check actions itself. Play
 * alone changes enablement: a successful play disables play and enables pause.
 */
package com.ralvelor.mcuxpresso.core.debug.ui;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.ToolBarManager;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.PlatformUI;

import com.ralvelor.mcuxpresso.core.debug.Activator;
import com.ralvelor.mcuxpresso.core.debug.ui.views.IDetailPaneClear;
import com.ralvelor.mcuxpresso.core.debug.ui.views.IDetailPaneContinuousUpdate;
import com.ralvelor.mcuxpresso.core.debug.ui.views.IDetailPanePause;
import com.ralvelor.mcuxpresso.core.debug.ui.views.IDetailPanePlay;
import com.ralvelor.mcuxpresso.core.debug.ui.views.IDetailPaneSaver;
import com.ralvelor.mcuxpresso.core.debug.ui.views.IHideShowToolbar;

/**
 * Toolbar of the live data panes (global variables, power, SWO). Its actions are handed to the
 * container, which implements the matching ui.views interfaces (IDetailPaneSaver, ...). The
 * actions are created once and added to the toolbar by the add* methods.
 */
public class RuntimeToolbarManager extends ToolBarManager {

	/**
	 * Any object; the interfaces it implements decide which actions do anything.
	 */
	private final Object container;

	private final IAction saveAction;
	private final IAction clearAction;
	private final IAction pauseAction;
	private final IAction playAction;
	private final IAction continuousUpdateAction;
	private final IAction hideShowToolbarAction;

	/**
	 * @param parent composite holding the toolbar; without one the toolbar has no control
	 * @param container receiver of the actions
	 */
	public RuntimeToolbarManager(Composite parent, Object container) {
		super(SWT.FLAT | SWT.RIGHT);
		this.container = container;
		// A toolbar control is made only with a parent, and it takes the parent's background.
		if (parent != null) {
			ToolBar toolBar = createControl(parent);
			toolBar.setBackground(parent.getBackground());
		}
		saveAction = new Action(Messages.RuntimeToolbarManager_0) {
			@Override
			public void run() {
				if (RuntimeToolbarManager.this.container instanceof IDetailPaneSaver saver) {
					saver.doSave();
				}
			}
		};
		saveAction.setImageDescriptor(
				PlatformUI.getWorkbench().getSharedImages().getImageDescriptor(ISharedImages.IMG_ETOOL_SAVE_EDIT));
		clearAction = new Action(Messages.RuntimeToolbarManager_1) {
			@Override
			public void run() {
				if (RuntimeToolbarManager.this.container instanceof IDetailPaneClear clear) {
					clear.doClear();
				}
			}
		};
		clearAction.setImageDescriptor(
				PlatformUI.getWorkbench().getSharedImages().getImageDescriptor(ISharedImages.IMG_ETOOL_CLEAR));
		pauseAction = new Action(Messages.RuntimeToolbarManager_2) {
			@Override
			public void run() {
				if (RuntimeToolbarManager.this.container instanceof IDetailPanePause pause) {
					// Pause passes true and changes no enablement, unlike play.
					pause.doPause(true);
				}
			}
		};
		pauseAction.setImageDescriptor(Activator.getDefault().getImageDescriptor(Activator.IMG_PAUSE));
		playAction = new Action(Messages.RuntimeToolbarManager_3) {
			@Override
			public void run() {
				// Enablement switches only when doPlay returns true; a refused play leaves both
				// actions as they were.
				if (RuntimeToolbarManager.this.container instanceof IDetailPanePlay play
						&& play.doPlay(true)) {
					playAction.setEnabled(false);
					pauseAction.setEnabled(true);
				}
			}
		};
		playAction.setImageDescriptor(Activator.getDefault().getImageDescriptor(Activator.IMG_GLOBALS_RUN));
		continuousUpdateAction = new Action(Messages.RuntimeToolbarManager_4, IAction.AS_CHECK_BOX) {
			@Override
			public void run() {
				if (RuntimeToolbarManager.this.container instanceof IDetailPaneContinuousUpdate update) {
					// A check-box action toggles before run, so the container receives the new
					// checked state.
					update.doContinuousUpdate(isChecked());
				}
			}
		};
		continuousUpdateAction
				.setImageDescriptor(Activator.getDefault().getImageDescriptor(Activator.IMG_CONTINUOUS_UPDATE));
		hideShowToolbarAction = new Action(Messages.RuntimeToolbarManager_5, IAction.AS_CHECK_BOX) {
			@Override
			public void run() {
				if (RuntimeToolbarManager.this.container instanceof IHideShowToolbar hideShow) {
					hideShow.showHideToolbar(isChecked());
				}
			}
		};
		// Starts checked, so the first click unchecks it and passes false to showHideToolbar.
		hideShowToolbarAction.setChecked(true);
		hideShowToolbarAction.setImageDescriptor(Activator.getDefault().getImageDescriptor(Activator.IMG_SHOW_TOOLBAR));
	}

	/**
	 * Adds save, clear, pause, play and, for containers which support them, continuous update and
	 * hide/show toolbar.
	 */
	public void addCommonActions() {
		addSaveAction();
		addClearAction();
		// Pause and play are added for every container, even one that implements neither
		// interface.
		add(pauseAction);
		add(playAction);
		if (container instanceof IDetailPaneContinuousUpdate) {
			add(continuousUpdateAction);
		}
		if (container instanceof IHideShowToolbar) {
			add(hideShowToolbarAction);
		}
	}

	public void addClearAction() {
		add(clearAction);
	}

	public void addSaveAction() {
		add(saveAction);
	}

	public IAction getPauseAction() {
		return pauseAction;
	}

	public IAction getPlayAction() {
		return playAction;
	}

	public IAction getClearAction() {
		return clearAction;
	}

	public IAction getSaveAction() {
		return saveAction;
	}

	public IAction getContinuousUpdateAction() {
		return continuousUpdateAction;
	}

	public IAction getHideShowToolbarAction() {
		return hideShowToolbarAction;
	}
}
