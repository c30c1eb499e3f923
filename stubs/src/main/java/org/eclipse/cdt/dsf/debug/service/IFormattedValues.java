/*
 * Stand-in for CDT DSF's org.eclipse.cdt.dsf.debug.service.IFormattedValues (not served by any registry).
 */
package org.eclipse.cdt.dsf.debug.service;

import org.eclipse.cdt.dsf.datamodel.AbstractDMContext;
import org.eclipse.cdt.dsf.datamodel.IDMContext;
import org.eclipse.cdt.dsf.service.IDsfService;

/**
 * Values shown in several formats (hex, decimal, natural, ...).
 */
public interface IFormattedValues extends IDsfService {

	String HEX_FORMAT = "HEX.Format"; //$NON-NLS-1$
	String OCTAL_FORMAT = "OCTAL.Format"; //$NON-NLS-1$
	String NATURAL_FORMAT = "NATURAL.Format"; //$NON-NLS-1$
	String BINARY_FORMAT = "BINARY.Format"; //$NON-NLS-1$
	String DECIMAL_FORMAT = "DECIMAL.Format"; //$NON-NLS-1$
	String STRING_FORMAT = "STRING.Format"; //$NON-NLS-1$

	/** A context whose value can be formatted. */
	interface IFormattedDataDMContext extends IDMContext {
	}

	/** The value of a context in one format. */
	class FormattedValueDMContext extends AbstractDMContext {

		private final String fFormatID;

		public FormattedValueDMContext(IDsfService service, IDMContext parent, String formatId) {
			this(service.getSession().getId(), parent, formatId);
		}

		public FormattedValueDMContext(String sessionId, IDMContext parent, String formatId) {
			super(sessionId, new IDMContext[] { parent });
			fFormatID = formatId;
		}

		public String getFormatID() {
			return fFormatID;
		}

		@Override
		public boolean equals(Object obj) {
			return baseEquals(obj) && ((FormattedValueDMContext) obj).fFormatID.equals(fFormatID);
		}

		@Override
		public int hashCode() {
			return baseHashCode() + fFormatID.hashCode();
		}
	}

	/** A formatted value. */
	class FormattedValueDMData {

		private final String fValue;
		private final boolean fEditable;
		private String fEditableValue;

		public FormattedValueDMData(String value) {
			this(value, true);
		}

		public FormattedValueDMData(String value, boolean editable) {
			fValue = value;
			fEditable = editable;
			fEditableValue = value;
		}

		/** A value shown as value and edited as editableValue. */
		public FormattedValueDMData(String value, String editableValue) {
			this(value, true);
			fEditableValue = editableValue;
		}

		public String getFormattedValue() {
			return fValue;
		}

		public boolean isEditable() {
			return fEditable;
		}

		public String getEditableValue() {
			return fEditableValue;
		}
	}
}
