/*
 * Wraps one debug parameter element as a two-column editable row. Column 0 picks the parameter
 * from the labels in DEBUG_PARAMS_MAP, and column 1 holds its free-text value. The element stores
 * a map key, but the row shows and accepts labels. getValue turns the key into a label, and
 * setValue finds the key again by scanning the map, then regenerates the element id. isValid holds
 * all input checks, and setValue does not repeat them.
 */
package com.ralvelor.mcuxpresso.addons.sdkbuilder.model.properties;

import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.addons.sdkbuilder.Messages;
import com.ralvelor.mcuxpresso.addons.sdkbuilder.model.ManifestFactory;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ParamType;
import com.ralvelor.mcuxpresso.core.datamodels.providers.SDKIdentifierProvider;

import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ParamDebugPropertyType extends AbstractPropertyType
{
	/**
	 * Model element for this
	 */
	private ParamType element = null;

	/**
	 * Constructor
	 */
	public ParamDebugPropertyType()
	{
		// Starts from the first key of DEBUG_PARAMS_MAP, whose label is listed first for column 0.
		// An empty DEBUG_PARAMS_MAP makes next() throw here.
		this.element = factory.createDebugParam(ManifestFactory.DEBUG_PARAMS_MAP.keySet().iterator().next(), "");
		init();
	}

	/**
	 * Constructor
	 *
	 * @param param
	 */
	public ParamDebugPropertyType(ParamType param)
	{
		this.element = param;
		init();
	}

	@Override
	protected void init()
	{
		// Index i of COLUMNS and TOOLTIPS matches column i in the switch methods below. Both
		// constructors set element before calling init, so setInternal never receives null from
		// here.
		COLUMNS = new String[] { Messages.ParamDebugPropertyType_1, Messages.ParamDebugPropertyType_2 };
		TOOLTIPS = new String[] { Messages.ParamDebugPropertyType_3, Messages.ParamDebugPropertyType_4 };
		setInternal(this.element);
	}

	@Override
	public String getValue(int column)
	{
		switch (column)
		{
			/* DEBUG PARAM - Name */
			case 0:
			{
				// A key with no label, such as one from a loaded file, is shown as the fallback
				// message rather than as null.
				String name = ManifestFactory.DEBUG_PARAMS_MAP.get(element.getName());
				return name != null ? name : Messages.ParamDebugPropertyType_5;
			}

			/* DEBUG PARAM - Value */
			case 1:
				return this.element.getValue();

			default:
				return null;
		}
	}

	@Override
	public WidgetType getType(int column)
	{
		switch (column)
		{
			/* DEBUG PARAM - Name */
			case 0:
				return WidgetType.TYPE_COMBO;

			/* DEBUG PARAM - Value */
			case 1:
				return WidgetType.TYPE_TEXT;

			default:
				return WidgetType.TYPE_TEXT;
		}
	}

	@Override
	public List<Object> getPossibleValues(int column)
	{
		switch (column)
		{
			/* DEBUG PARAM - Name */
			case 0:
				// The combo lists labels in the map's iteration order.
				return new ArrayList<Object>(ManifestFactory.DEBUG_PARAMS_MAP.values());

			default:
				return null;
		}
	}

	@Override
	public void isValid(Object value, int column) throws Exception
	{
		switch (column)
		{
			/* DEBUG PARAM - Name */
			case 0:
				// The check runs against labels, not keys, so a raw key fails unless it is also
				// some label.
				if (!ManifestFactory.DEBUG_PARAMS_MAP.containsValue(value))
				{
					throw new Exception(Messages.ParamDebugPropertyType_6);
				}
				break;

			/* DEBUG PARAM Value */
			case 1:
				// Only a non-empty String passes, so null or a non-String value is rejected.
				if (!(value instanceof String) || ((String) value).isEmpty())
				{
					throw new Exception(Messages.ParamDebugPropertyType_7);
				}
				break;

			default:
				;
		}
	}

	@Override
	public void setValue(Object value, int column)
	{
		switch (column)
		{
			/* DEBUG PARAM - Name */
			case 0:
			{
				// This is a reverse lookup by linear scan. If two keys share a label, the first
				// key in iteration order wins. A label that is not in the map leaves the name and
				// id unchanged.
				for (Map.Entry<String, String> entry : ManifestFactory.DEBUG_PARAMS_MAP.entrySet())
				{
					String val = entry.getValue();
					if (val.equals(value))
					{
						this.element.setName(entry.getKey());
						try
						{
							// generateId runs before setElementId, so if it throws, the element
							// keeps its previous id with the new name, and the failure is only
							// logged.
							factory.setElementId(this.element, SDKIdentifierProvider.generateId(this.element));
						}
						catch (NoSuchAlgorithmException | UnsupportedEncodingException e)
						{
							Reporter.log(e);
						}
						break;
					}
				}
				break;
			}

			/* DEBUG PARAM - Value */
			case 1:
				// A null value throws a NullPointerException here, and an empty string is stored
				// as is.
				this.element.setValue(value.toString());
				break;

			default:
				;
		}
	}
}
