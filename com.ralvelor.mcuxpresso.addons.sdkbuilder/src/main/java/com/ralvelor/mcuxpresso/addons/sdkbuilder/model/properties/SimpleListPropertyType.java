/*
 * Wraps a single String as a one-column editable text row. Strings are immutable, so setValue
 * replaces the field rather than changing the string passed in. The caller's String, and the
 * reference handed to setInternal in init, keep the old text. The new text is reachable only
 * through getValue.
 */
package com.ralvelor.mcuxpresso.addons.sdkbuilder.model.properties;

import com.ralvelor.mcuxpresso.addons.sdkbuilder.Messages;

import java.util.List;

public class SimpleListPropertyType extends AbstractPropertyType
{
	/**
	 * Model element for this
	 */
	private String element = null;

	/**
	 * Constructor
	 */
	public SimpleListPropertyType()
	{
		// A new row starts with the placeholder text NEW_ITEM.
		this.element = new String("NEW_ITEM"); //$NON-NLS-1$
		init();
	}

	/**
	 * Constructor
	 *
	 * @param item
	 */
	public SimpleListPropertyType(String item)
	{
		this.element = item;
		init();
	}

	@Override
	protected void init()
	{
		COLUMNS = new String[] { Messages.SimpleListPropertyType_1 };
		TOOLTIPS = new String[] { Messages.SimpleListPropertyType_2 };
		setInternal(this.element);
	}

	@Override
	public WidgetType getType(int column)
	{
		switch (column)
		{

			/* SIMPLE_LIST - NAME */
			case 0:
				return WidgetType.TYPE_TEXT;

			default:
				return WidgetType.TYPE_TEXT;
		}
	}

	@Override
	public String getValue(int column)
	{
		switch (column)
		{
			/* SIMPLE_LIST - NAME */
			case 0:
				return this.element;

			default:
				return null;
		}
	}

	@Override
	public List<Object> getPossibleValues(int column)
	{
		return null;
	}

	@Override
	public void isValid(Object value, int column) throws Exception
	{
		switch (column)
		{
			/* SIMPLE_LIST - NAME */
			case 0:
				// Rejects null, non-String and empty values.
				if (!(value instanceof String) || ((String) value).isEmpty())
				{
					throw new Exception(Messages.SimpleListPropertyType_3);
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
			/* SIMPLE_LIST - NAME */
			case 0:
				// A null value throws a NullPointerException here, and setInternal is not called
				// again with the new string.
				this.element = value.toString();
				break;

			default:
				;
		}
	}
}
