/*
 * Editor page that shows each board of the manifest as a closable tab holding a BoardTabWidget.
 * createPartControl builds the section, the tab folder and its close listener, then one tab per
 * existing board. The add button creates a new board in the manifest, opens a tab for it and marks
 * the editor dirty. Closing a tab, once confirmed, deletes the board from the manifest. The tabs
 * list mirrors the folder's items, and load, store and validate are forwarded to every tab in that
 * list.
 */
package com.ralvelor.mcuxpresso.addons.sdkbuilder.editors;

import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.addons.sdkbuilder.Messages;
import com.ralvelor.mcuxpresso.addons.sdkbuilder.model.properties.BoardPropertyType;
import com.ralvelor.mcuxpresso.addons.sdkbuilder.model.ui.AbstractWidget;
import com.ralvelor.mcuxpresso.addons.sdkbuilder.model.ui.BoardTabWidget;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.BoardType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.Manifest;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabFolder2Adapter;
import org.eclipse.swt.custom.CTabFolderEvent;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.widgets.Section;
import org.eclipse.ui.forms.widgets.TableWrapData;

/**
 * Page showing one tab per board of the manifest; boards are added with the section's tool bar
 * and removed by closing their tab.
 */
public class SDKBoardsPage extends AbstractFormPage {

	/**
	 * Created in createPartControl; the add button and the close listener both depend on it being
	 * set.
	 */
	private CTabFolder folder;
	/**
	 * Holds exactly the widgets of the open tabs. addTab appends to it and a confirmed close
	 * removes from it, so load, store and validate reach only boards still shown.
	 */
	private List<AbstractWidget> tabs = new ArrayList<AbstractWidget>();

	public SDKBoardsPage(SDKEditor editor, Image logo) {
		super(editor, "sdk.editor.boards", Messages.SDKBoardsPage_1, Messages.SDKBoardsPage_2, logo); //$NON-NLS-1$
	}

	protected ToolBar addNewItem(Composite section) {
		ToolBar toolBar = new ToolBar(section, SWT.FLAT);
		ToolItem menuButton = new ToolItem(toolBar, SWT.PUSH, 0);
		menuButton.setImage(PlatformUI.getWorkbench().getSharedImages().getImage(ISharedImages.IMG_OBJ_ADD));
		menuButton.setToolTipText(Messages.SDKBoardsPage_3);
		menuButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				try {
					// The new id is NEW_BOARD followed by the current tab count, so with two tabs
					// open the board is NEW_BOARD2.
					BoardType newBoard = factory.createBoard("NEW_BOARD" + folder.getItemCount(), manifest); //$NON-NLS-1$
					CTabItem newTab = addTab(newBoard);
					setDirty();
					// The board is marked dirty before the other pages are updated, so they are
					// refreshed with a manifest that already holds the new board.
					editor.updatePages();
					folder.setSelection(folder.indexOf(newTab));
					getForm().reflow(true);
				} catch (Exception ex) {
					// Any failure while creating the board or its tab is logged, and the click
					// does nothing else.
					Reporter.log(ex);
				}
			}
		});
		toolBar.pack();
		return toolBar;
	}

	/**
	 * Builds one tab for the board. The board is stored under key.board, where the close listener
	 * reads it back, and the tab's control is the widget, which is how the close listener finds
	 * the entry to remove from tabs.
	 */
	private CTabItem addTab(BoardType board) throws Exception {
		CTabItem item = new CTabItem(folder, SWT.LEFT | SWT.CLOSE);
		item.setText(board.getId());
		item.setData("key.board", board); //$NON-NLS-1$
		BoardPropertyType property = new BoardPropertyType(board);
		property.setManifest(manifest);
		BoardTabWidget widget = new BoardTabWidget(this, folder, item, property);
		item.setControl(widget);
		tabs.add(widget);
		return item;
	}

	@Override
	public void createPartControl(Composite parent) {
		// The superclass call creates the managed form and runs createFormContent, which sets
		// client; the section below needs client, so this call must come first.
		super.createPartControl(parent);
		try {
			Section clientSection = createSection(client, Messages.SDKBoardsPage_5 + manifest.getId(), null, true);
			clientSection.setTextClient(addNewItem(clientSection));
			Composite section = (Composite) clientSection.getClient();
			folder = new CTabFolder(section, SWT.BORDER);
			folder.setLayout(AbstractWidget.createTableWrapLayout(1, true, 0));
			folder.setLayoutData(new TableWrapData(TableWrapData.FILL_GRAB, TableWrapData.FILL_GRAB));
			folder.addCTabFolder2Listener(new CTabFolder2Adapter() {
				@Override
				public void close(CTabFolderEvent event) {
					// Fires before the tab is disposed, so the board and its widget can still be
					// read from the item.
					CTabItem tabItem = (CTabItem) event.item;
					BoardType itemBoard = (BoardType) tabItem.getData("key.board"); //$NON-NLS-1$
					String message = NLS.bind(Messages.SDKBoardsPage_7, itemBoard.getName(), Messages.SDKBoardsPage_6);
					// Confirming deletes the board and lets the folder close the tab. Cancelling
					// sets doit to false, which keeps the tab and leaves the manifest unchanged.
					if (MessageDialog.openConfirm(Display.getDefault().getActiveShell(), Messages.SDKBoardsPage_8, message)) {
						factory.deleteBoard(manifest, itemBoard);
						// Deleting the last board drops the boards element instead of leaving it
						// empty.
						if (manifest.getBoards() != null && manifest.getBoards().getBoard().isEmpty()) {
							manifest.setBoards(null);
						}
						tabs.remove(tabItem.getControl());
						event.doit = true;
						setDirty();
					} else {
						event.doit = false;
					}
				}
			});
			// A board whose tab cannot be built is logged and skipped, so the other boards still
			// get their tabs.
			Manifest.Boards boards = factory.getBoards(manifest);
			for (BoardType board : boards.getBoard()) {
				try {
					addTab(board);
				} catch (Exception e) {
					Reporter.log(e);
				}
			}
			// Selects the first tab only when there is one, since an empty folder has nothing to
			// select.
			if (folder.getItemCount() > 0) {
				folder.setSelection(0);
			}
			getForm().reflow(true);
		} catch (Exception e) {
			Reporter.log(e);
		}
	}

	/**
	 * Does nothing, because each BoardTabWidget builds its input from its own BoardPropertyType.
	 */
	@Override
	public void loadModel() {
		// The boards' own tabs build their inputs from their boards.
	}

	@Override
	public void load() {
		// While the flag is set, store returns at once, so values pushed into the widgets by
		// loading are not written back as edits.
		setDisabledCheck(true);
		for (AbstractWidget widget : tabs) {
			widget.load();
		}
		setDisabledCheck(false);
	}

	@Override
	public void store() {
		if (!isDisableCheck()) {
			for (AbstractWidget widget : tabs) {
				widget.store();
			}
		}
	}

	@Override
	public void validate() {
		// Validation runs even during loading, since only store looks at the flag.
		for (AbstractWidget widget : tabs) {
			widget.validate();
		}
	}
}
