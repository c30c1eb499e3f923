/*
 * Validates the rows of a sources or properties widget. Duplicate first-column values trigger a
 * warning, except when the widget's property class is SourcesPropertyType. The first SourceType of
 * each sources row is collected, and the component's package base path is stripped from the last
 * one's relative path. Each row is then validated in turn. The first failure is reported, and an
 * empty required list is also reported. Errors and info are set on the table or tree under the
 * widget's column viewer, so without one only the duplicate warning appears.
 */
package com.ralvelor.mcuxpresso.addons.sdkbuilder.model.ui.listeners;

import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.addons.sdkbuilder.Messages;
import com.ralvelor.mcuxpresso.addons.sdkbuilder.editors.IManifestContainer;
import com.ralvelor.mcuxpresso.addons.sdkbuilder.model.properties.AbstractPropertyType;
import com.ralvelor.mcuxpresso.addons.sdkbuilder.model.properties.InfoException;
import com.ralvelor.mcuxpresso.addons.sdkbuilder.model.properties.SourcesPropertyType;
import com.ralvelor.mcuxpresso.addons.sdkbuilder.model.ui.PropertiesWidget;
import com.ralvelor.mcuxpresso.addons.sdkbuilder.model.ui.SourcesWidget;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ComponentType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.SourceType;
import com.ralvelor.mcuxpresso.core.datamodels.providers.SDKDataDrivenPaths;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.ColumnViewer;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;

public class SourceWidgetValidatorListener extends AbstractValidatorListener {

	/**
	 * The widget whose input list is validated; it is always the SourcesWidget given to the
	 * constructor.
	 */
	private PropertiesWidget control;
	/**
	 * The component starts as the one passed in. It is replaced by the last SourcesPropertyType
	 * row's component during each event, and the new value persists to later events.
	 */
	private ComponentType component;

	public SourceWidgetValidatorListener(IManifestContainer container, SourcesWidget control, ComponentType component) {
		super(container);
		this.control = control;
		this.component = component;
	}

	public void handleEvent(Event event) {
		clearErrors(control, control.hashCode());
		// The table or tree of the column viewer; it stays null for any other viewer type or when
		// there is no viewer.
		Control overridedErrorControl = null;
		if (control.getColumnViewer() != null) {
			ColumnViewer viewer = control.getColumnViewer();
			if (viewer instanceof TableViewer) {
				overridedErrorControl = ((TableViewer) viewer).getTable();
			} else if (viewer instanceof TreeViewer) {
				overridedErrorControl = ((TreeViewer) viewer).getTree();
			}

		}

		if (overridedErrorControl != null) {
			clearErrors(overridedErrorControl, overridedErrorControl.hashCode());
		}

		// Input that is not a List skips every check, leaving the controls with no errors after
		// the clears above.
		if (control.getInput() instanceof List) {
			List<AbstractPropertyType> input = (List<AbstractPropertyType>) control.getInput();

			if (SourcesPropertyType.class.equals(control.getPropertyClass())) {
				// do nothing
			} else {
				List<String> firstColumn = new ArrayList<String>();

				// Values are compared by toString of column 0, and null values are skipped. With
				// rows "a", "b", "a", the warning is set at the third row, under the widget's own
				// key.
				for (AbstractPropertyType property : input) {
					Object value = property.getValue(0);
					if (value != null) {
						if (firstColumn.contains(value.toString())) {
							String message = NLS.bind(Messages.PropertyWidgetValidatorListener_0, control.getTitle());
							setWarning(control, message, control.hashCode());
						} else {
							firstColumn.add(value.toString());
						}

					}
				}
			}

			// Only the first SourceType in each row's list is collected; empty lists and null
			// entries are skipped.
			ArrayList<SourceType> sources = new ArrayList<SourceType>();
			for (AbstractPropertyType prop : input) {
				if (prop instanceof SourcesPropertyType) {

					Object value = ((SourcesPropertyType) prop).getValue(0);
					if (value instanceof List<?>) {
						@SuppressWarnings("unchecked")
						List<SourceType> list = (List<SourceType>) value;
						if (!list.isEmpty()) {
							SourceType source = list.get(0);
							if (source != null) {
								sources.add(source);
							}
						}
					}

					// After the loop, component holds the component of the last
					// SourcesPropertyType row.
					component = ((SourcesPropertyType) prop).getComponent();
				}
			}

			if (component != null) {
				String packageBasePath = component.getPackageBasePath();
				if (!SDKDataDrivenPaths.isEmptyPath(packageBasePath)) {
					if (!sources.isEmpty()) {
						// re-calculate relative path with prefixed packagePath for last record only
						if (sources.size() >= 1) {
							// For example, with base "middleware/foo" and relative path
							// "middleware/foo/src", the base is removed to give "/src", and then
							// the leading slash is removed to give "src". A path equal to the base
							// ends up as "./".
							String lastRelativePath = sources.get(sources.size() - 1).getRelativePath();
							if (!SDKDataDrivenPaths.isEmptyPath(lastRelativePath) && packageBasePath != "" && lastRelativePath.startsWith(packageBasePath)) {
								String newRelativePath = lastRelativePath.replace(packageBasePath, "");
								if (newRelativePath.startsWith("/")) {
									newRelativePath = newRelativePath.substring(1);
								}
								if (newRelativePath.isEmpty()) { // if ends at packageBasePath level then it's source folder type - so place it in packageBasePath as well
									newRelativePath = "./";
								} 
								// This changes the SourceType object held in that row's value
								// list, so the edit reaches the row's data, not only a copy made
								// for validation.
								sources.get(sources.size() - 1).setRelativePath(newRelativePath);
							}
						}

					}
				}
			}

			// isValid reports problems by throwing. The loop stops at the first failing row, so
			// only one message is shown. An InfoException shows its bare message as info; any
			// other exception shows as an error that includes the widget title.
			// NullPointerExceptions are also logged.
			for (AbstractPropertyType property : input) {
				Exception e;
				try {
					property.isValid();
					
				} catch (Exception e1) {
					e = e1;
					if (e1 instanceof NullPointerException) {
						Reporter.log(e1);
					}
				
					String message = NLS.bind(Messages.PropertyWidgetValidatorListener_1, control.getTitle(), e.getMessage());
					if (overridedErrorControl != null) {
						if (e instanceof InfoException) {
							setInfo(overridedErrorControl, e.getMessage(), overridedErrorControl.hashCode());
						} else {
							setError(overridedErrorControl, message, overridedErrorControl.hashCode());
						}
						
					} 
					
					
					
					
					break;
				}
			}

			// A required widget with no rows gets an error, but only when a table or tree control
			// exists to show it.
			if (control.isRequired() && input.isEmpty()) {
				String message = NLS.bind(Messages.PropertyWidgetValidatorListener_2, control.getTitle());
				if (overridedErrorControl != null) {
					setError(overridedErrorControl, message, overridedErrorControl.hashCode());
				}
			}
		}

	}
}
