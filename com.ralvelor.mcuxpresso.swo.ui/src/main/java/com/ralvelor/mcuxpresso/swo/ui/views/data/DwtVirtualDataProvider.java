package com.ralvelor.mcuxpresso.swo.ui.views.data;

import com.ralvelor.mcuxpresso.swo.core.model.data.SwvDwtModel;

import org.eclipse.jface.viewers.ILazyContentProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;

/**
 *
 * This content provider provides virtual access to live data.
 */
public class DwtVirtualDataProvider implements ILazyContentProvider {

	/**
	 * The model.
	 */
	private SwvDwtModel model = null;

	/**
	 * Rows are pushed to this viewer with replace().
	 */
	private final TableViewer viewer;

	/**
	 * Create a new provider that accesses the Model.
	 *
	 * @param viewer
	 */
	DwtVirtualDataProvider(TableViewer viewer) {
		this.viewer = viewer;
	}

	@Override
	public void dispose() {

	}

	@Override
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		if (oldInput != newInput && newInput instanceof SwvDwtModel) {
			// if the input changes, keep the reference
			model = (SwvDwtModel) newInput;
		}
		if (newInput == null) {
			// if the input is set to null, we still have data,
			// but the sequence numbers will not change anymore
			// the table viewer MAY ask us to get a entry for an
			// index, which is > sequence numbers !
			model = null;
		}
	}

	@Override
	public void updateElement(int index) {
		// After the input is cleared, the viewer may still ask for rows; those rows stay unfilled.
		if (model == null) {
			return;
		}
		// convert a index that goes from 0..(Listsize-1) so, that we can
		// load the record that corresponds to this index
		// the UI will get records from the newest entry to the oldest one
		// e.g. [newest____________________________________oldest]
		// 0 maps to 'newest'
		long invertedOrder = model.getData().getSequenceNumber() - index;
		viewer.replace(model.getData().getDatum(invertedOrder), index);
	}
}
