/*
 * Shows the decompressed trace instructions in a virtual SWT table and links the selected
 * instruction to the disassembly or source views through the trace service. Rows are filled lazily
 * from DecompressedData as SWT asks for them. init keeps the memento so createTableView can
 * restore column state once the columns exist, and saveState writes that state back. New data
 * arrives from setInputFromTraceService or from a CHANGED_DECOMPRESSED_DATA property event, and
 * both paths go through setTableInput, which swaps the data and resets the row count on the
 * display thread. Static helpers run save-as and open dialogs to write or read an XMLMemento file.
 */
package com.ralvelor.mcuxpresso.trace.ui.views;

import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.trace.core.data.DecompressedData;
import com.ralvelor.mcuxpresso.trace.core.data.EtbMessage;
import com.ralvelor.mcuxpresso.trace.core.data.Instruction;
import com.ralvelor.mcuxpresso.trace.core.data.ProfileController;
import com.ralvelor.mcuxpresso.trace.core.manager.EtbProjectDetails;
import com.ralvelor.mcuxpresso.trace.core.services.ITraceService;
import com.ralvelor.mcuxpresso.trace.ui.listeners.SelectionProviderWrapper;
import com.ralvelor.mcuxpresso.trace.ui.utils.CommandHelper;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Status;
import org.eclipse.debug.ui.DebugUITools;
import org.eclipse.debug.ui.contexts.IDebugContextService;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.IMemento;
import org.eclipse.ui.IViewSite;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.WorkbenchException;
import org.eclipse.ui.XMLMemento;
import org.eclipse.ui.commands.ICommandService;
import org.eclipse.ui.dialogs.SaveAsDialog;

public class EtbView extends EtbServiceView implements PropertyChangeListener {

	public static final String ID = "com.ralvelor.mcuxpresso.trace.ui.views.EtbView"; //$NON-NLS-1$

	private TableViewer tableViewer;
	private DecompressedData decompressedData;
	protected SelectionProviderWrapper selectionProviderWrapper;

	/**
	 * Of these flags, only linkInstruction2Source and linkInstruction2Disassembly are read by this
	 * class, in the selection listener; the other two are only stored and returned by their
	 * accessors.
	 */
	private boolean linkPacket2Instruction;
	private boolean linkInstruction2Packet;
	private boolean linkInstruction2Source;
	private boolean linkInstruction2Disassembly;

	/**
	 * Built in createTableView, so it stays null until createPartControl has run; saveState and
	 * init(IMemento) pass it on and rely on it existing.
	 */
	private ColumnInfo[] columns;
	/**
	 * Held from the lifecycle init until createTableView, where it restores the columns; it is
	 * null when the view has no saved state.
	 */
	private IMemento memento;

	/*
	 * We need to store the memento that we receive here, as we initialize the columns only on
	 * createPartControl(), which is executed AFTER init, so we cannot initialize immediately here!
	 * 
	 * @see org.eclipse.ui.part.ViewPart#init(org.eclipse.ui.IViewSite,
	 * org.eclipse.ui.IMemento)
	 */
	@Override
	public void init(IViewSite site, IMemento memento) throws PartInitException {
		super.init(site, memento);
		this.memento = memento;
	}

	/**
	 * This is a callback that will allow us to create the viewer and initialize it.
	 */
	@Override
	public void createPartControl(Composite parent) {
		// The wrapper is installed before the table exists so that the focus listener in
		// createTableView can point it at this table's viewer.
		selectionProviderWrapper = new SelectionProviderWrapper();
		getSite().setSelectionProvider(selectionProviderWrapper);
		createTableView(parent);

		PlatformUI.getWorkbench().getHelpSystem()
				.setHelp(tableViewer.getControl(), "com.ralvelor.mcuxpresso.trace.ui.viewer"); //$NON-NLS-1$

		makeActions();
		hookContextMenu();
		hookDoubleClickAction();
		contributeToActionBars();

		// Both link states are read from command state after the table is built; until then the
		// selection listener sees their default value of false.
		linkInstruction2Source = CommandHelper.getStateFromCommand("com.ralvelor.mcuxpresso.trace.ui.command.link2source"); //$NON-NLS-1$

		linkInstruction2Disassembly = CommandHelper.getStateFromCommand("com.ralvelor.mcuxpresso.trace.ui.command.link2disview"); //$NON-NLS-1$

		super.createPartControl(parent);
	}

	private void createTableView(final Composite parent) {
		// With SWT.VIRTUAL, rows are not filled up front: each row raises SetData when it is first
		// shown, which lets large traces load quickly.
		Table table = new Table(parent, SWT.BORDER | SWT.FULL_SELECTION | SWT.VIRTUAL);
		tableViewer = new TableViewer(table);

		Menu headerMenu = new Menu(parent.getShell(), SWT.POP_UP);
		tableViewer.getTable().setMenu(headerMenu);

		// event.index is the row being materialised; while no data is set, the row is left blank.
		table.addListener(SWT.SetData, new Listener() {
			@Override
			public void handleEvent(Event event) {
				TableItem item = (TableItem) event.item;
				int index = event.index;
				if (decompressedData != null) {
					DecompressedDataProvider.instructionUpdate(decompressedData, index, tableViewer, item);
				}
			}
		});

		table.setHeaderVisible(true);
		table.setLinesVisible(true);

		// Twelve columns are created in this order, and the memento restore below runs only once
		// they exist.
		columns = new ColumnInfo[] {
				new ColumnInfo(table, "Inst No", "Index of the instruction in this trace", 60, false), //$NON-NLS-1$ //$NON-NLS-2$
				new ColumnInfo(table, "Time", "Time stamp in clock ticks", 100, true), //$NON-NLS-1$ //$NON-NLS-2$
				new ColumnInfo(table, "PC", "The program counter", 100, false), //$NON-NLS-1$ //$NON-NLS-2$
				new ColumnInfo(table, "Disassembly", //$NON-NLS-1$
						"The disassembled instruction and arguments", 100, false), //$NON-NLS-1$
				new ColumnInfo(table, "Info", //$NON-NLS-1$
						"extra information associated with a packet", 100, false), //$NON-NLS-1$
				new ColumnInfo(table, "C", //$NON-NLS-1$
						"The condition code for the instruction (E - executed, N - did not, U - unknown)", //$NON-NLS-1$
						30, true),
				new ColumnInfo(table, "opCode", "The operation", 100, true), //$NON-NLS-1$//$NON-NLS-2$
				new ColumnInfo(table, "arguments", "The arguments of the op code", 100, true), //$NON-NLS-1$//$NON-NLS-2$
				new ColumnInfo(table, "offset", "The offset of the instruction from the start of the function", 100, true), //$NON-NLS-1$//$NON-NLS-2$  
				new ColumnInfo(table, "function", "The function this instruction belongs to", 100, false), //$NON-NLS-1$//$NON-NLS-2$
				new ColumnInfo(table, "filename", "The file containing the instruction", 100, false), //$NON-NLS-1$//$NON-NLS-2$
				new ColumnInfo(table, "line no", "The line number corresponding to this instruction", 100, false), //$NON-NLS-1$ //$NON-NLS-2$	
		};

		// When the view opens with no saved state, the memento is null and the columns keep the
		// widths and settings given above.
		if (memento != null)
			init(memento);

		table.addFocusListener(new FocusListener() {

			@Override
			public void focusLost(FocusEvent e) {
			}

			@Override
			public void focusGained(FocusEvent e) {
				// On focus, the wrapper forwards this table's selections to the workbench site.
				selectionProviderWrapper.setSelectionProvider(tableViewer);
			}
		});

		tableViewer.addSelectionChangedListener(new ISelectionChangedListener() {

			@Override
			public void selectionChanged(SelectionChangedEvent event) {

				Instruction inst = null;
				// getSelectionIndex returns -1 when no row is selected. Otherwise the row index is
				// used directly as an array index, which relies on setTableInput keeping the row
				// count equal to the instruction array length.
				int idx = tableViewer.getTable().getSelectionIndex();
				if (idx != -1 && decompressedData != null) {
					inst = decompressedData.getInstructions()[idx];
				}

				if (inst == null) {
					return;
				}

				if (linkInstruction2Disassembly) {
					// The mask keeps the low 32 bits as a non-negative long whether getPC returns
					// an int or a long; for example, a PC of -2 becomes 0xFFFFFFFE.
					long address = inst.getPC() & 0xFFFFFFFFL;
					getTraceService().getPcViewLinker().showPc(address);
				}
				if (linkInstruction2Source) {
					EtbProjectDetails deets = getProjectDetailsFromEtbService();
					// Without project details, source linking stops here; any disassembly linking
					// above has already run.
					if (deets == null) {
						return;
					}

					getTraceService().getPcViewLinker().showSourceCode(inst.getPC(), deets);
				}

			}

		});

		// The provider keeps its own reference to the data, so setTableInput installs a fresh one
		// each time the data changes.
		tableViewer.setLabelProvider(new InstructionTableOwnerDraw(decompressedData));
	}

	private void hookContextMenu() {
	}

	private void contributeToActionBars() {
		IActionBars bars = getViewSite().getActionBars();
		fillLocalPullDown(bars.getMenuManager());
		fillLocalToolBar(bars.getToolBarManager());
	}

	private void fillLocalPullDown(IMenuManager manager) {
		// nothing here
	}

	private void fillLocalToolBar(IToolBarManager manager) {
		// nothing here
	}

	private void makeActions() {
		// NOTHING HERE
	}

	private void hookDoubleClickAction() {
		// NOTHING HERE
	}

	/**
	 * Passing the focus request to the viewer's control.
	 */
	@Override
	public void setFocus() {
		tableViewer.getControl().setFocus();
	}

	/**
	 * Run a "save as" dialog and save the memento to the chosen file
	 * 
	 * @param memento
	 *            the memento to save
	 * @param originalName
	 *            the name proposed in the dialog
	 * @param parent
	 *            the workspace folder proposed in the dialog, or null
	 */
	public static void doSave(XMLMemento memento,
			String originalName,
			IPath parent/* (location null for WS) */) {
		// Show a SaveAs dialog
		SaveAsDialog dialog = new SaveAsDialog(Reporter.getShell());

		// With a parent folder, the dialog proposes the workspace file parent/originalName;
		// without one, it proposes only the name.
		if (parent != null) {
			IFile ifile = ResourcesPlugin.getWorkspace().getRoot().getFile(parent.append(originalName));
			dialog.setOriginalFile(ifile);
		} else {
			dialog.setOriginalName(originalName);
		}

		int rc = dialog.open();

		// On cancel, nothing is written.
		if (rc == SaveAsDialog.CANCEL) {
			return;
		}

		if (rc == SaveAsDialog.OK) {
			IPath result = dialog.getResult();
			if (result != null) {
				IFile file = ResourcesPlugin.getWorkspace().getRoot().getFile(result);

				// getLocation turns the workspace path into a file system path, and mkdirs creates
				// any missing folders before the file is written directly.
				File javaFile = file.getLocation().toFile();
				javaFile.getParentFile().mkdirs();
				FileWriter out = null;

				try {
					javaFile.createNewFile();
					out = new FileWriter(javaFile);
					memento.save(out);
					// Refreshing the whole project afterwards makes the workspace pick up the file
					// that was written outside its API. Failures here, like write failures, are
					// only logged and the user sees no dialog.
					file.getProject().refreshLocal(IResource.DEPTH_INFINITE, null);
				} catch (IOException e1) {
					Reporter.log(e1);
				} catch (CoreException e) {
					Reporter.log(e);
				} finally {
					// The writer is closed in the finally block so it is released even when save
					// or refresh throws.
					try {
						if (out != null) {
							out.close();
						}
					} catch (IOException e) {
						Reporter.log(e);
					}
				}
			}
		}
	}

	/**
	 * Save a memento, open the "save as" dialog
	 */
	public static void doSave(XMLMemento memento, String originalName) {
		// A null parent means the dialog proposes a bare name rather than a workspace file.
		doSave(memento, originalName, null);
	}

	/**
	 * Open file dialog without any filters
	 * 
	 * @return IMemento
	 */
	public static IMemento doOpen() {
		return doOpen(null, null);
	}

	/**
	 * open file dialog with given filters and directory filter
	 * 
	 * @param directory
	 *            the directory to look to first
	 * @param filters
	 *            the filters to apply (i.e *.xml)
	 * @return memento
	 */
	public static IMemento doOpen(String directory, String[] filters) {
		FileDialog dialog = new FileDialog(Reporter.getShell());

		if (filters != null) {
			dialog.setFilterExtensions(filters);
		}
		if (directory != null) {
			dialog.setFilterPath(directory);
		}

		// A null result means the user cancelled, so the method returns null without reading
		// anything.
		String fileName = dialog.open();
		if (fileName == null) {
			return null;
		}

		FileReader input = null;
		XMLMemento ret = null;
		try {
			input = new FileReader(fileName);
			// createReadRoot parses the file as XML; content that cannot be parsed surfaces as
			// WorkbenchException.
			ret = XMLMemento.createReadRoot(input);
		} catch (FileNotFoundException e) {
			Status status = new Status(Status.ERROR, "com.ralvelor.mcuxpresso.trace.ui", e.getLocalizedMessage()); //$NON-NLS-1$
			Reporter.errorDialog("Open file", "File not found.", status); //$NON-NLS-1$ //$NON-NLS-2$
		} catch (WorkbenchException e) {
			Status status = new Status(Status.ERROR,
					"com.ralvelor.mcuxpresso.trace.ui", //$NON-NLS-1$
					"Error when opening file: " + e.getLocalizedMessage()); //$NON-NLS-1$
			Reporter.errorDialog("Open file", //$NON-NLS-1$
					"Unable to open file - maybe wrong file type or file maybe corrupted.", //$NON-NLS-1$
					status);
			Reporter.log(e);
		} finally {
			try {
				if (input != null) {
					input.close();
				}
			} catch (IOException e) {
				Reporter.log(e);
			}
		}
		// The result is null on cancel and on every failure; failures show an error dialog, while
		// a cancel does not.
		return ret;
	}

	public void setLinkPacket2Instruction(boolean linkPacket2Instruction) {
		this.linkPacket2Instruction = linkPacket2Instruction;
	}

	public boolean isLinkPacket2Instruction() {
		return linkPacket2Instruction;
	}

	public void setLinkInstruction2Packet(boolean linkInstruction2Packet) {
		this.linkInstruction2Packet = linkInstruction2Packet;
	}

	public boolean isLinkInstruction2Packet() {
		return linkInstruction2Packet;
	}

	public void setLinkInstruction2Source(boolean linkInstruction2Source) {
		this.linkInstruction2Source = linkInstruction2Source;
	}

	public boolean isLinkInstruction2Source() {
		return linkInstruction2Source;
	}

	public void setLinkInstruction2Disassembly(boolean linkInstruction2Disassembly) {
		this.linkInstruction2Disassembly = linkInstruction2Disassembly;
	}

	public boolean isLinkInstruction2Disassembly() {
		return linkInstruction2Disassembly;
	}

	public ColumnInfo[] getColumns() {
		return columns;
	}

	@Override
	public void saveState(IMemento memento) {
		super.saveState(memento);
		// Column state is written after the superclass state, into the same memento.
		ColumnInfo.saveState(memento, columns, tableViewer);
	}

	/**
	 * This overload is not the part lifecycle init: createTableView calls it once the columns
	 * exist.
	 */
	public void init(IMemento memento) {
		ColumnInfo.initFromMemento(memento, columns, tableViewer);
	}

	public TableViewer getPCTable() {
		return tableViewer;
	}

	@Override
	protected void setInputFromTraceService() {
		// If any link in this chain is null, the table is cleared rather than left showing stale
		// data.
		boolean hasDecompressedData = getTraceService() != null
				&& getTraceService().getTraceProjectDetails() != null
				&& getTraceService().getTraceProjectDetails().getDecompressedData() != null;

		if (hasDecompressedData) {
			setTableInput(getTraceService().getTraceProjectDetails().getDecompressedData());
		} else {
			setTableInput(null);
		}
	}

	/**
	 * Update viewer
	 * 
	 * @param dc
	 */
	private void setTableInput(final DecompressedData dc) {
		// The count is computed on the calling thread from dc, before the runnable is queued.
		final int count;
		if (dc != null) {
			count = dc.getInstructions().length;
		} else {
			count = 0;
		}

		// Table changes are queued to the display thread, so this method can be called from any
		// thread. The runnable sets the field on the display thread, together with the row count.
		Display.getDefault().asyncExec(new Runnable() {
			@Override
			public void run() {
				// The field is assigned inside the runnable, so the SetData and selection
				// listeners, which run on the display thread, see the new data and the new row
				// count change together.
				decompressedData = dc;
				// The view may be disposed before the queued runnable runs, in which case the
				// table is left alone.
				if (tableViewer != null && tableViewer.getTable() != null && !tableViewer.getTable().isDisposed()) {
					// Dropping to zero rows first discards cached virtual items, so every row
					// requests SetData again even when the new count equals the old one, for
					// example 500 rows replaced by 500 rows.
					tableViewer.getTable().setItemCount(0);
					tableViewer.setLabelProvider(new InstructionTableOwnerDraw(decompressedData));
					if (count != 0) {
						tableViewer.getTable().setItemCount(count);
					}

					ITraceService service = getTraceService();
					if (service != null && service.getTraceProjectDetails() != null) {
						ProfileController profile = service.getTraceProjectDetails().getProfile();
						// Profile markers are shown again after new data arrives, but only when
						// the profile has showing enabled.
						if (profile != null && profile.isShowEnabled()) {
							profile.showMarkers();
						}
					}
				}
			}
		});

	}

	@Override
	public boolean isAvailable() {
		return tableViewer != null && tableViewer.getControl() != null
				&& tableViewer.getControl().isDisposed() == false;
	}

	protected ISelection getDebugContext() {
		IViewSite site = (IViewSite) this.getSite();
		IDebugContextService contextService = DebugUITools.getDebugContextManager()
				.getContextService(site.getWorkbenchWindow());
		// Looks up the active debug context for this view, keyed by its part id and secondary id.
		return contextService.getActiveContext(site.getId(), site.getSecondaryId());
	}

	protected void refreshCtsHandlerToggleButton() {
		IViewSite site = (IViewSite) getSite();
		if (site == null) {
			return;
		}

		ICommandService commandService = site.getService(ICommandService.class);
		if (commandService == null) {
			return;
		}

		// Makes the workbench re-query the toggle state of this command's UI elements. The command
		// id is used exactly as spelled. A missing site or command service skips the refresh.
		commandService.refreshElements("com.ralvelor.mcuxpresso.trace.ui.command.continiousRecord", null); //$NON-NLS-1$
	}

	@Override
	public void propertyChange(PropertyChangeEvent e) {
		// Only events from EtbProjectDetails that carry an EtbMessage are handled. The message
		// type is cast to EtbProjectDetails.Messages.
		if (e.getSource() instanceof EtbProjectDetails && e.getNewValue() instanceof EtbMessage) {
			EtbProjectDetails.Messages type = (EtbProjectDetails.Messages) ((EtbMessage) e.getNewValue())
					.getMessageType();
			switch (type) {
			case CHANGED_DECOMPRESSED_DATA:
				// The body is cast to DecompressedData; a null body clears the table, because
				// setTableInput treats null as zero rows.
				setTableInput((DecompressedData) ((EtbMessage) e.getNewValue()).getMessageBody());
				break;
			case ADDED_TREE:
				// With assertions enabled this throws AssertionError; with them disabled, the
				// event is ignored.
				assert (false) : "Not handled";
				break;

			default:
				// not handled here
				break;
			}
		}
	}

	@Override
	protected void updatedTraceService() {
		// A change of trace service only refreshes the continuous-record toggle button here; the
		// table data is not reloaded by this method.
		refreshCtsHandlerToggleButton();
	}

	protected Viewer createViewer(Composite parent) {
		return null;
	}

	protected void createActions() {
	}

	protected String getHelpContextId() {
		return null;
	}

	protected void fillContextMenu(IMenuManager menu) {
	}

	protected void configureToolBar(IToolBarManager tbm) {
	}

}
