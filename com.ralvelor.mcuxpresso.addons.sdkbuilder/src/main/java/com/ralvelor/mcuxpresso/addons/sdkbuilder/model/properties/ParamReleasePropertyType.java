/*
 * Release parameter row that only delegates to the debug row, sharing its name map, columns and
 * validation.
 */
package com.ralvelor.mcuxpresso.addons.sdkbuilder.model.properties;

import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ParamType;

public class ParamReleasePropertyType extends ParamDebugPropertyType
{

	/**
	 * Constructor
	 */
	public ParamReleasePropertyType()
	{
		super();
	}

	/**
	 * Constructor
	 *
	 * @param param
	 */
	public ParamReleasePropertyType(ParamType param)
	{
		super(param);
	}

}
