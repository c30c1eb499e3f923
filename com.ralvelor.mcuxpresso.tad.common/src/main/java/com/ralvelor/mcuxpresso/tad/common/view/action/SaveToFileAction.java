/*
 * An action that writes the contents of all of a view's tree viewers to a CSV or plain-text file
 * chosen in a save dialog. The dialog is built once in the constructor, and each run sets a new
 * default file name. The chosen filter decides the format: CSV uses semicolons plus a leading
 * "sep=" line, while text uses tabs. Each viewer is written as a block with a header row, one line
 * per top-level TadItem with its tree children beneath, and a trailing blank line. IO failures and
 * a cancelled dialog are logged, not thrown.
 */
package com.ralvelor.mcuxpresso.tad.common.view.action;

import com.crt.utils.general.Utils;
import com.ralvelor.mcuxpresso.tad.common.messages.Messages;
import com.ralvelor.mcuxpresso.tad.common.messages.Separator;
import com.ralvelor.mcuxpresso.tad.common.model.TadModel;
import com.ralvelor.mcuxpresso.tad.common.model.Time;
import com.ralvelor.mcuxpresso.tad.common.view.TadViewViewerType;
import com.ralvelor.mcuxpresso.tad.common.view.items.TadItem;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import javax.swing.JFileChooser;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;
import org.eclipse.swt.widgets.TreeItem;

public class SaveToFileAction extends Action {
	
	/**
	 * Appended right after the fields of the row that is selected in its viewer, so the saved file
	 * shows which row was active.
	 */
	private static final String ACTIVE = "*";
	/**
	 * Spreadsheet programs read a first line of the form "sep=<char>" as the field delimiter, so
	 * semicolon CSV files open in columns.
	 */
	private final String CSV_SEPARATOR = "sep=" + Separator.SEMICOLON.toString();
	private final String EOL = System.getProperty("line.separator");
	private final String[] FILTER_NAMES = { "CSV", "Plain text" };
	private final String[] FILTER_EXTENSIONS = { "*.csv", "*.txt" };

	private TadModel tadModel;
	private String viewName;
	private FileDialog dialog;
	private Map<TadViewViewerType, TreeViewer> viewers;

	public SaveToFileAction(TadModel tadModel, Shell parentShell, String viewName, Map<TadViewViewerType, TreeViewer> viewers) {
		this.tadModel = tadModel;
		this.viewName = viewName != null ? viewName : Messages.General_TadShort;
		this.viewers = viewers;
		dialog = new FileDialog(parentShell, SWT.SAVE);
		dialog.setText(String.format(Messages.Label_SaveToFile, this.viewName));
		// Starts the dialog in the platform's default user directory, as reported by Swing's file
		// system view.
		dialog.setFilterPath(new JFileChooser().getFileSystemView().getDefaultDirectory().toString());
		dialog.setFilterNames(FILTER_NAMES);
		dialog.setFilterExtensions(FILTER_EXTENSIONS);
	}
	
	public void run() {
		// The default name is the view name with spaces turned into underscores, then "_" and the
		// text of Time.SAVE_FORMAT; for example, "Task List" becomes "Task_List_" followed by that
		// text.
		dialog.setFileName(viewName.replace(" ", "_") + "_" + Time.SAVE_FORMAT.toString());
		String path = dialog.open();
		if(path != null) {
			Separator separator = Separator.SEMICOLON;
			// Index 0 is "*.csv", matching the order of FILTER_NAMES and FILTER_EXTENSIONS; any
			// other index is treated as plain text with tab separators.
			if (dialog.getFilterIndex() == 0) {
				path = Utils.addExtensionToFile(path, ".csv");
				separator = Separator.SEMICOLON;
			} else {
				path = Utils.addExtensionToFile(path, ".txt");
				separator = Separator.TAB;	
			}
			// The file is written as UTF-8, and try-with-resources closes it even when a write
			// throws.
			try (Writer csv = new OutputStreamWriter(new FileOutputStream(path), StandardCharsets.UTF_8)) {
				if(separator == Separator.SEMICOLON) {
					csv.append(CSV_SEPARATOR);
					csv.append(EOL);
				}
				for (TreeViewer viewer : viewers.values()) {
					Tree tree = viewer.getTree();
					TreeItem selectedItem = null;
					if(viewer.getTree().getSelection().length > 0) {
						selectedItem = viewer.getTree().getSelection()[0];
					}
					// Each column title is followed by a separator, so the header row ends with a
					// trailing separator.
					for(TreeColumn column : tree.getColumns()) {
						csv.append(column.getText());
						csv.append(separator.toString());
					}	
					csv.append(EOL);
					for(TreeItem treeItem : tree.getItems()) {
						if(treeItem.getData() instanceof TadItem) {
							TadItem item = (TadItem) treeItem.getData();
							csv.append(item.toString(separator));
							if(treeItem.equals(selectedItem)) {
								csv.append(ACTIVE);
							}
							// Child rows each start on a new line with one leading separator,
							// which shifts them one column right under their parent.
							if(item.hasTreeChildren()) {
								for(TadItem treeChild : item.getTreeChildren()) {
									csv.append(EOL);
									csv.append(separator.toString());
									csv.append(treeChild.toString(separator));
								}
							}
							csv.append(EOL);
						}
					}
					csv.append(EOL);
				}
			} catch (IOException e) {
				tadModel.getLogger().exception(e, String.format(Messages.Exception_WhileSavingView, viewName));
			}
		} else {
			tadModel.getLogger().error(Messages.Error_SavePathInvalid);
		}
	}
	
	@Override
	public String getText() {
		return String.format(Messages.Label_SaveToFile, viewName);
	}

	@Override
	public String getToolTipText() {
		return String.format(Messages.Label_SaveToFile, viewName);
	}

	@Override
	public ImageDescriptor getImageDescriptor() {
		return TadModel.SAVE_IMG_DESC;
	}

}
