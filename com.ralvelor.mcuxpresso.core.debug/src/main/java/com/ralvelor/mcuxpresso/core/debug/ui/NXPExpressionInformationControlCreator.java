/*
 * Builds the hover shown for a debugger expression: a vertical sash with a tree viewer of the
 * expression above a detail pane for the selected element. createInformationControl gives a
 * fixed-size hover, whose presenter creator gives a resizable control. setInput stores an
 * expression context and asks a ViewerInputService to resolve it, and viewerInputComplete then
 * feeds the resolved element to the tree. Window size and sash weights live in a dialog-settings
 * section named after the control class; they are read when a control is built and written when a
 * resizable one is hidden or disposed. The inner control writes fVariable and fViewer on its
 * enclosing creator, which getVMProvider later reads.
 */
package com.ralvelor.mcuxpresso.core.debug.ui;

import org.eclipse.cdt.dsf.debug.service.IExpressions;
import org.eclipse.cdt.dsf.debug.ui.viewmodel.expression.ExpressionVMProvider;
import org.eclipse.cdt.dsf.internal.ui.DsfUIPlugin;
import org.eclipse.cdt.dsf.ui.viewmodel.IVMAdapter;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.debug.internal.ui.SWTFactory;
import org.eclipse.debug.internal.ui.viewers.model.provisional.IPresentationContext;
import org.eclipse.debug.internal.ui.viewers.model.provisional.IViewerInputRequestor;
import org.eclipse.debug.internal.ui.viewers.model.provisional.IViewerInputUpdate;
import org.eclipse.debug.internal.ui.viewers.model.provisional.IViewerUpdate;
import org.eclipse.debug.internal.ui.viewers.model.provisional.IViewerUpdateListener;
import org.eclipse.debug.internal.ui.viewers.model.provisional.PresentationContext;
import org.eclipse.debug.internal.ui.viewers.model.provisional.TreeModelViewer;
import org.eclipse.debug.internal.ui.viewers.model.provisional.ViewerInputService;
import org.eclipse.debug.internal.ui.views.variables.details.DefaultDetailPane;
import org.eclipse.debug.internal.ui.views.variables.details.DetailPaneProxy;
import org.eclipse.debug.internal.ui.views.variables.details.IDetailPaneContainer;
import org.eclipse.debug.ui.AbstractDebugView;
import org.eclipse.debug.ui.IDebugUIConstants;
import org.eclipse.jface.dialogs.IDialogSettings;
import org.eclipse.jface.text.AbstractInformationControl;
import org.eclipse.jface.text.IInformationControl;
import org.eclipse.jface.text.IInformationControlCreator;
import org.eclipse.jface.text.IInformationControlExtension2;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredViewer;
import org.eclipse.jface.viewers.TreeSelection;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Layout;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPartSite;
import org.eclipse.ui.PlatformUI;

/**
 * Creator for the information control shown for an expression,
 * with a variable tree and a details pane.
 */
@SuppressWarnings("restriction")
public class NXPExpressionInformationControlCreator implements IInformationControlCreator {
	/**
	 * Last expression context passed to setInput or resolved by the input service; hasContents and
	 * getVMProvider both require it to be non-null.
	 */
	private Object fVariable;

	/**
	 * Tree viewer built by buildViewer of the most recently created control on this creator.
	 */
	public TreeModelViewer fViewer;


	/**
	 * Equality and hash use only the id, so two contexts with the same id match even if their
	 * copied properties differ.
	 */
	private static final class ExpHoverPresentationCtx extends PresentationContext {

		private ExpHoverPresentationCtx(String id) {
			super(id);
		}

		@Override
		public boolean equals(Object obj) {
			if(this == obj) {
				return true;
			}
			if(obj instanceof ExpHoverPresentationCtx) {
				if(getId().equals(((PresentationContext) obj).getId())) {
					return true;
				}
			}
			return false;
		}

		@Override
		public int hashCode() {
			return getId().hashCode();
		}
	}

	class ExpressionInformationControl extends AbstractInformationControl
			implements IInformationControlExtension2, IViewerInputRequestor {
		/**
		 * Keys inside the settings section; WIDTH and HEIGHT hold the shell size, and the sash
		 * keys hold one weight per sash child.
		 */
		private static final String HEIGHT = "HEIGHT";
		private static final String WIDTH = "WIDTH";
		private static final String SASH_WEIGHT_TREE = "Sash.Weight.Tree";
		private static final String SASH_WEIGHT_DETAILS = "Sash.Weight.Details";

		private SashForm sashForm;
		private Composite composite;
		private DetailPaneProxy pane;
		private Tree tree;
		private IViewerUpdateListener listener;
		private ViewerInputService service;

		/**
		 * Created lazily on first request and then reused for this control.
		 */
		private IInformationControlCreator creator;

		/**
		 * Creates an ExpressionInformationControl.
		 *
		 * @param parentShell the parent shell
		 * @param resize whether the control is resizable
		 */
		ExpressionInformationControl(Shell parentShell, boolean resize) {
			super(parentShell, resize);
			// create() runs createContent, so tree, sashForm, composite and pane are assigned once
			// the constructor returns.
			create();
		}

		@Override
		public Point computeSizeConstraints(int widthInChars, int heightInChars) {
			Point dialogSettingsSize = getDialogSize();
			if(dialogSettingsSize != null) {
				return dialogSettingsSize;
			}
			return super.computeSizeConstraints(widthInChars, heightInChars);
		}

		/**
		 * Returns a stored size only when both values are positive; for example WIDTH 400 with
		 * HEIGHT missing gives -1, so null is returned and the default computation is used.
		 */
		private Point getDialogSize() {
			IDialogSettings settings = getSettings(false);
			if(settings != null) {
				int x = getIntegerSetting(settings, WIDTH);
				if(x > 0) {
					int y = getIntegerSetting(settings, HEIGHT);
					if(y > 0) {
						return new Point(x, y);
					}
				}
			}
			return null;
		}

		@Override
		public void setSize(int width, int height) {
			// A fixed-size hover adds the detail composite's preferred height to the requested
			// one; a request of 200 with a composite preferring 80 becomes 280.
			if(!isResizable()) {
				if(composite != null) {
					height += composite.computeSize(SWT.DEFAULT, SWT.DEFAULT).y;
				}
			}
			super.setSize(width, height);
		}

		@Override
		public IInformationControlCreator getInformationPresenterControlCreator() {
			if(creator == null) {
				creator = new NXPExpressionInformationControlCreator() {
					@Override
					public IInformationControl createInformationControl(Shell parent) {
						return new ExpressionInformationControl(parent, true);
					}
				};
			}
			return creator;
		}

		private int getIntegerSetting(IDialogSettings settings, String key) {
			try {
				// getInt throws NumberFormatException for a missing or non-numeric key; -1 makes
				// every caller, which all require a value above zero, treat it as unset.
				return settings.getInt(key);
			} catch(NumberFormatException e) {
				return -1;
			}
		}

		@Override
		public Point computeSizeHint() {
			Point dialogSettingsSize = getDialogSize();
			if(dialogSettingsSize != null) {
				return dialogSettingsSize;
			}
			return super.computeSizeHint();
		}

		@Override
		public void dispose() {
			// Settings must be saved before super.dispose, because saveSettings skips a disposed
			// shell.
			saveSettings(getShell());
			super.dispose();
		}

		@Override
		public void setInput(Object input) {
			// Any other input is ignored and the previous fVariable stays.
			if(input instanceof IExpressions.IExpressionDMContext) {
				fVariable = input;
				// Resolution completes asynchronously and arrives in viewerInputComplete.
				service.resolveViewerInput(input);
			}
		}

		private void saveSettings(Shell shell) {
			// Only resizable controls persist settings, so a fixed-size hover never overwrites the
			// stored size.
			if(shell != null && !shell.isDisposed() && isResizable()) {
				IDialogSettings settings = getSettings(true);
				Point size = shell.getSize();
				settings.put(WIDTH, size.x);
				settings.put(HEIGHT, size.y);
				int[] weights = sashForm.getWeights();
				// getWeights has one entry per sash child: tree alone gives one weight, tree plus
				// details gives two.
				if(weights.length == 1) {
					settings.put(SASH_WEIGHT_TREE, weights[0]);
				} else if(weights.length == 2) {
					settings.put(SASH_WEIGHT_TREE, weights[0]);
					settings.put(SASH_WEIGHT_DETAILS, weights[1]);
				}
			}
		}

		/**
		 * The section is keyed by the runtime class name; with create false a missing section
		 * returns null, so reading never adds a section.
		 */
		private IDialogSettings getSettings(boolean create) {
			IDialogSettings settings = DsfUIPlugin.getDefault().getDialogSettings();
			IDialogSettings section = settings.getSection(getClass().getName());
			if(section == null && create) {
				section = settings.addNewSection(getClass().getName());
			}
			return section;
		}

		@Override
		public void setVisible(boolean visible) {
			// Hiding detaches the update listener so no delayed selection runs on a hidden
			// control. createContent already adds one, so the first show finds it set and does not
			// add a second.
			if(!visible) {
				if(fViewer != null && listener != null) {
					fViewer.removeViewerUpdateListener(listener);
					listener = null;
				}
				saveSettings(getShell());
			} else if(listener == null) {
				addListener();
			}
			super.setVisible(visible);
		}

		@Override
		public boolean hasContents() {
			if(fVariable != null) {
				return true;
			}
			return false;
		}

		private AbstractDebugView getView() {
			// Lookup order is the visible Expressions view, then the visible Variables view, then
			// the Expressions view even if hidden, then the Variables view, which may be null.
			IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
			// The Expressions view is preferred over the Variables view
			AbstractDebugView eView = (AbstractDebugView) page.findView(IDebugUIConstants.ID_EXPRESSION_VIEW);
			if(eView != null && eView.isVisible()) {
				return eView;
			}
			AbstractDebugView vView = (AbstractDebugView) page.findView(IDebugUIConstants.ID_VARIABLE_VIEW);
			if(vView != null && vView.isVisible()) {
				return vView;
			}

			if(eView != null) {
				return eView;
			}
			return vView;
		}

		/** The detail pane container */
		private class DetailPaneContainer implements IDetailPaneContainer {
			@Override
			public String getCurrentPaneID() {
				// Hosts the detail pane inside composite and reports the tree selection as the
				// pane's current selection.
				return pane.getCurrentPaneID();
			}

			@Override
			public IStructuredSelection getCurrentSelection() {
				return (IStructuredSelection) fViewer.getSelection();
			}

			@Override
			public void refreshDetailPaneContents() {
				pane.display(getCurrentSelection());
			}

			@Override
			public Composite getParentComposite() {
				return composite;
			}

			@Override
			public IWorkbenchPartSite getWorkbenchPartSite() {
				// The pane has no workbench part site in a hover.
				return null;
			}

			@Override
			public void paneChanged(String newPaneID) {
				// Only the default pane is recolored, to the info background the hover itself
				// uses.
				if(DefaultDetailPane.ID.equals(newPaneID)) {
					pane.getCurrentControl().setBackground(getShell().getDisplay().getSystemColor(SWT.COLOR_INFO_BACKGROUND));
				}
			}
		}

		@Override
		public void setForegroundColor(Color foreground) {
			super.setForegroundColor(foreground);
			if(composite != null)
				composite.setForeground(foreground);
			// tree is assigned in buildViewer before createContent first sets colors.
			tree.setForeground(foreground);
		}

		@Override
		public void setBackgroundColor(Color background) {
			super.setBackgroundColor(background);
			if(composite != null) {
				composite.setBackground(background);
			}
			tree.setBackground(background);
		}




		/*
		 * (non-Javadoc)
		 *
		 * @see
		 * org.eclipse.jface.text.AbstractInformationControl#createContent(org.eclipse.swt.widgets.Composite) The created composite will contain both the variable tree view and a details panel
		 */
		@Override
		protected void createContent(Composite parent) {
			sashForm = new SashForm(parent, parent.getStyle());
			sashForm.setOrientation(SWT.VERTICAL);

			AbstractDebugView view = getView();

			IPresentationContext context = getContext(view);

			// The viewer is built before composite so the tree is the sash's upper child and the
			// details the lower one.
			buildViewer(view, context);

			composite = SWTFactory.createComposite(sashForm, 1, 1, GridData.FILL_BOTH);
			Layout layout = composite.getLayout();
			if(layout instanceof GridLayout) {
				((GridLayout) layout).marginHeight = 0;
				((GridLayout) layout).marginWidth = 0;
			}

			pane = new DetailPaneProxy(new DetailPaneContainer());
			// The pane starts empty until the tree has a selection.
			pane.display(null);

			tree.addSelectionListener(new SelectionListener() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					// Each tree selection is shown in the detail pane.
					pane.display((IStructuredSelection) fViewer.getSelection());
				}

				@Override
				public void widgetDefaultSelected(SelectionEvent e) {
				}
			});

			// Weights can only be applied after both sash children exist, since setWeights needs
			// one weight per child.
			initSashWeights();

			addListener();

			// Colors are applied last, when both composite and tree exist.
			setForegroundColor(getShell().getDisplay().getSystemColor(SWT.COLOR_INFO_FOREGROUND));
			setBackgroundColor(getShell().getDisplay().getSystemColor(SWT.COLOR_INFO_BACKGROUND));
		}

		private void buildViewer(AbstractDebugView view, IPresentationContext context) {
			// VIRTUAL creates tree items on demand; auto-expand level 1 shows the expression's
			// direct children.
			fViewer = new TreeModelViewer(sashForm, SWT.MULTI | SWT.FULL_SELECTION | SWT.VIRTUAL, context);
			fViewer.setAutoExpandLevel(1);

			if(view != null) {
				// Copies the source view's filters so the hover hides the same elements as that
				// view.
				StructuredViewer structuredViewer = (StructuredViewer) view.getViewer();
				if(structuredViewer != null) {
					ViewerFilter[] filters = structuredViewer.getFilters();
					for(ViewerFilter filter : filters) {
						fViewer.addFilter(filter);
					}
				}
			}
			// This control is the requestor, so resolved inputs come back to viewerInputComplete.
			service = new ViewerInputService(fViewer, this);
			tree = fViewer.getTree();
		}

		/*
		 * Builds the hover presentation context, copying the properties of the view's context
		 */
		private IPresentationContext getContext(AbstractDebugView view) {
			ExpHoverPresentationCtx ctx = new ExpHoverPresentationCtx("org.eclipse.cdt.dsf.ui.expression_hover");
			if(view != null) {
				IPresentationContext copy = ((TreeModelViewer) view.getViewer()).getPresentationContext();
				// If getProperties is not available at run time, the catch falls through and the
				// context is returned without the copied properties.
				try {
					for(String key : copy.getProperties()) {
						ctx.setProperty(key, copy.getProperty(key));
					}
					return ctx;
				} catch(NoSuchMethodError e) {
				}
			}
			return ctx;
		}

		private void addListener() {
			listener = new IViewerUpdateListener() {
				@Override
				public void viewerUpdatesComplete() {
					// select the first element later, once the updates are done
					fViewer.getDisplay().timerExec(100, new Runnable() {
						@Override
						public void run() {
							// The callback runs 100 ms after the updates end, by which time the
							// hover may already be closed.
							if(!fViewer.getTree().isDisposed()) {
								TreeSelection selection = (TreeSelection) fViewer.getSelection();
								// With nothing selected, the top element becomes the selection so
								// the pane has something to show.
								if(selection.isEmpty()) {
									selection = new TreeSelection(fViewer.getTopElementPath());
								}
								fViewer.setSelection(selection);
								if(pane != null) {
									pane.display(selection);
								}
							}
						}
					});
				}

				@Override
				public void viewerUpdatesBegin() {
				}

				@Override
				public void updateStarted(IViewerUpdate update) {
				}

				@Override
				public void updateComplete(IViewerUpdate update) {
				}

			};
			fViewer.addViewerUpdateListener(listener);
		}

		/*
		 * Method used to reapply previous attributes of panels on each vertical sash
		 */
		protected void initSashWeights() {
			IDialogSettings settings = getSettings(false);
			if(settings != null) {
				// A missing detail weight defaults to half the tree weight; tree 600 with no
				// detail value yields weights 600 and 300.
				int tree = getIntegerSetting(settings, SASH_WEIGHT_TREE);
				if(tree > 0) {
					if(pane != null) {
						int details = getIntegerSetting(settings, SASH_WEIGHT_DETAILS);
						if(details <= 0) {
							details = tree / 2;
						}
						sashForm.setWeights(new int[] { tree, details });
					} else {
						sashForm.setWeights(new int[] { tree });
					}
				}
			}
		}

		/*
		 * (non-Javadoc)
		 *
		 * @see org.eclipse.jface.text.AbstractInformationControl#setFocus()
		 */
		@Override
		public void setFocus() {
			super.setFocus();
			// Focus goes to the tree so keyboard navigation works at once.
			tree.setFocus();
		}

		/*
		 * (non-Javadoc)
		 *
		 * @see org.eclipse.debug.internal.ui.viewers.model.provisional.IViewerInputRequestor#viewerInputComplete(org.eclipse.debug.internal.ui.viewers.model.provisional.IViewerInputUpdate)
		 */
		@Override
		public void viewerInputComplete(IViewerInputUpdate update) {
			// fVariable is replaced by the resolved element, so getVMProvider adapts the resolved
			// input.
			fViewer.setInput(fVariable = update.getInputElement());
		}

	}

	@Override
	public IInformationControl createInformationControl(Shell parent) {
		// The plain hover is not resizable; the resizable form comes from
		// getInformationPresenterControlCreator.
		return new ExpressionInformationControl(parent, false);
	}

	/**
	 * Gets the VMP.
	 *
	 * @return the VMP for this creator
	 */
	public ExpressionVMProvider getVMProvider() {
		// Returns null until a control on this creator has both built its viewer and received an
		// input.
		if(fVariable != null && fViewer != null) {
			IPresentationContext presContext = fViewer.getPresentationContext();
			// The view-model provider is found through the input's IVMAdapter for the hover's
			// presentation context.
			IVMAdapter vmAdapter = (IVMAdapter) ((IAdaptable) fVariable).getAdapter(IVMAdapter.class);
			return (ExpressionVMProvider) vmAdapter.getVMProvider(presContext);
		}
		return null;
	}
}
