/*
 * Validates the whole list behind a PropertiesWidget. It clears earlier messages on the widget and
 * its table or tree, warns about repeated first values, reports the first item whose isValid
 * throws, and reports an error when a required list is empty.
 */
package com.ralvelor.mcuxpresso.addons.sdkbuilder.model.ui.listeners;

import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.addons.sdkbuilder.Messages;
import com.ralvelor.mcuxpresso.addons.sdkbuilder.editors.IManifestContainer;
import com.ralvelor.mcuxpresso.addons.sdkbuilder.model.properties.AbstractPropertyType;
import com.ralvelor.mcuxpresso.addons.sdkbuilder.model.properties.InfoException;
import com.ralvelor.mcuxpresso.addons.sdkbuilder.model.properties.SourcesPropertyType;
import com.ralvelor.mcuxpresso.addons.sdkbuilder.model.ui.PropertiesWidget;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.ColumnViewer;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;

public class PropertyWidgetValidatorListener extends AbstractValidatorListener {

	private PropertiesWidget control;

	public PropertyWidgetValidatorListener(IManifestContainer container, PropertiesWidget control) {
		super(container);
		this.control = control;
	}

	@Override
	public void handleEvent(Event event) {
		clearErrors(control, control.hashCode());
		Control tree = null;
		if(control.getColumnViewer() != null) {
			ColumnViewer viewer = control.getColumnViewer();
			// tree ends up as the Table or Tree of the viewer. For any other viewer it is null,
			// and then item and required-list messages are not shown.
			tree = viewer instanceof TableViewer ? ((TableViewer)viewer).getTable() : null;
			tree = viewer instanceof TreeViewer ? ((TreeViewer)viewer).getTree() : tree;
		}
		if(tree != null) {
			clearErrors(tree, tree.hashCode());
		}
		if(control.getInput() instanceof List<?>) {
			List<AbstractPropertyType> list = (List<AbstractPropertyType>)control.getInput();
			// The duplicate check is skipped for SourcesPropertyType lists.
			if(!SourcesPropertyType.class.equals(control.getPropertyClass())) {
				List<String> entries = new ArrayList<>();
				for(AbstractPropertyType item : list) {
					Object value = item.getValue(0);
					if(value != null) {
						// Items are compared by the string form of getValue(0). For example,
						// values "A", "B", "A" give the warning at the third item, and every later
						// repeat sets the same keyed warning again.
						if(entries.contains(value.toString())) {
							String message = NLS.bind(Messages.PropertyWidgetValidatorListener_0, control.getTitle());
							setWarning(control, message, control.hashCode());
						} else {
							entries.add(value.toString());
						}
					}
				}
			}
			for(AbstractPropertyType item : list) {
				try {
					item.isValid();
				} catch (Exception e) {
					// A NullPointerException is also logged, besides being shown.
					if(e instanceof NullPointerException) {
						Reporter.log(e);
					}
					String message = NLS.bind(Messages.PropertyWidgetValidatorListener_1,
							control.getTitle(), e.getMessage());
					if(tree != null) {
						// An InfoException is shown as information with its bare message, not the
						// formatted title text.
						if(e instanceof InfoException) {
							setInfo(tree, e.getMessage(), tree.hashCode());
						} else {
							setError(tree, message, tree.hashCode());
						}
					}
					// Only the first failing item is reported.
					break;
				}
			}
			// A required list with no entries is an error, shown only when a table or tree exists.
			if(control.isRequired()) {
				if(list.isEmpty()) {
					String message = NLS.bind(Messages.PropertyWidgetValidatorListener_2, 
							control.getTitle());
					if(tree != null) {
						setError(tree, message, tree.hashCode());
					}
				}
			}
		}
	}
}
