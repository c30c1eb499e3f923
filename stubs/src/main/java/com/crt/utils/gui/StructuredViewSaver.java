/*
 * Stand-in for the IDE core's com.crt.utils.gui.StructuredViewSaver (not served by any registry):
 * writes the texts of a table's or tree's items to a tab-separated file.
 */
package com.crt.utils.gui;

import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;

import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.widgets.Item;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;

/**
 * Saves the rows of a viewer as text, one line per item, columns separated by tabs.
 */
public class StructuredViewSaver {

	private final Table table;
	private final Tree tree;

	public StructuredViewSaver(TableViewer viewer) {
		table = viewer.getTable();
		tree = null;
	}

	public StructuredViewSaver(TreeViewer viewer) {
		tree = viewer.getTree();
		table = null;
	}

	/**
	 * Writes the rows to the file; with header the column names first. A tree's children are
	 * indented by indent tabs per level.
	 *
	 * @return false when the file cannot be written
	 */
	public boolean dump(String filename, boolean header, int indent) {
		try (Writer w = new FileWriter(filename)) {
			if (table != null) {
				int n = Math.max(1, table.getColumnCount());
				if (header) {
					writeHeader(w, table.getColumns());
				}
				for (TableItem item : table.getItems()) {
					writeRow(w, item, n, ""); //$NON-NLS-1$
				}
			} else {
				int n = Math.max(1, tree.getColumnCount());
				if (header) {
					writeHeader(w, tree.getColumns());
				}
				for (TreeItem item : tree.getItems()) {
					writeTree(w, item, n, "", indent); //$NON-NLS-1$
				}
			}
			return true;
		} catch (IOException e) {
			return false;
		}
	}

	private static void writeHeader(Writer w, Item[] columns) throws IOException {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < columns.length; i++) {
			sb.append(i == 0 ? "" : "\t").append(columns[i].getText()); //$NON-NLS-1$ //$NON-NLS-2$
		}
		w.write(sb.append('\n').toString());
	}

	private static void writeTree(Writer w, TreeItem item, int n, String prefix, int indent) throws IOException {
		writeRow(w, item, n, prefix);
		for (TreeItem child : item.getItems()) {
			writeTree(w, child, n, prefix + "\t".repeat(Math.max(0, indent)), indent); //$NON-NLS-1$
		}
	}

	private static void writeRow(Writer w, Item item, int n, String prefix) throws IOException {
		StringBuilder sb = new StringBuilder(prefix);
		for (int i = 0; i < n; i++) {
			String text = item instanceof TableItem ? ((TableItem) item).getText(i) : ((TreeItem) item).getText(i);
			sb.append(i == 0 ? "" : "\t").append(text); //$NON-NLS-1$ //$NON-NLS-2$
		}
		w.write(sb.append('\n').toString());
	}
}
