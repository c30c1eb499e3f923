/*
 * Reuses the source editing of SourcesPropertyType and only changes init. The property gets one
 * column with a size of 100 and its own title and tooltip.
 */
package com.ralvelor.mcuxpresso.addons.sdkbuilder.model.properties;

import com.ralvelor.mcuxpresso.addons.sdkbuilder.Messages;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.SourceGeneralType;

import java.util.ArrayList;

public class ExternalPropertyType extends SourcesPropertyType {
	
	public ExternalPropertyType() {
		super();
	}

	@SuppressWarnings("rawtypes")
	public ExternalPropertyType(ArrayList source) {
		super(source);
	}

	public ExternalPropertyType(SourceGeneralType source) {
		super(source);
	}

	/**
	 * Overrides the inherited init, and passes the inherited element to setInternal after setting
	 * the column arrays.
	 */
	protected void init() {
		COLUMNS = new String[] {  Messages.ExternalPropertyType_0 };
		COLUMN_SIZES = new Integer[] { 100 };

		TOOLTIPS = new String[] { Messages.ExternalPropertyType_1 };

		setInternal(element);
	}
}
