/*
 * Wraps a role element as a one-column editable text row. getValue shows the element's id, while
 * setValue writes the typed text as the name and then calls setElementId with null instead of
 * generating an id. Empty or non-String input is rejected only by isValid.
 */
package com.ralvelor.mcuxpresso.addons.sdkbuilder.model.properties;

import com.ralvelor.mcuxpresso.addons.sdkbuilder.Messages;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.RoleType;

import java.util.List;

public class RolePropertyType extends AbstractPropertyType
{
	/**
	 * Model element for this
	 */
	private RoleType element = null;

	/**
	 * Constructor
	 */
	public RolePropertyType()
	{
		// A new row starts with the fixed name NEW_ROLE.
		this.element = factory.createRole("NEW_ROLE"); //$NON-NLS-1$
		init();
	}

	/**
	 * Constructor
	 *
	 * @param role
	 */
	public RolePropertyType(RoleType role)
	{
		this.element = role;
		init();
	}

	@Override
	protected void init()
	{
		COLUMNS = new String[] { Messages.RolePropertyType_1 };
		TOOLTIPS = new String[] { Messages.RolePropertyType_2 };
		setInternal(this.element);
	}

	@Override
	public WidgetType getType(int column)
	{
		switch (column)
		{

			/* ROLE - NAME */
			case 0:
				return WidgetType.TYPE_TEXT;

			// Column 1 has no entry in COLUMNS, and like any other index it falls back to a text
			// widget.
			case 1:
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
			/* ROLE - NAME */
			case 0:
				// The row displays the id, not the name that setValue writes.
				return this.element.getId();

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
			/* ROLE - NAME */
			case 0:
				if (!(value instanceof String) || ((String) value).isEmpty())
				{
					throw new Exception(Messages.RolePropertyType_3);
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
			/* ROLE - NAME */
			case 0:
				// A null value throws a NullPointerException here, so isValid must reject it
				// first.
				this.element.setName(value.toString());
				factory.setElementId(this.element, null);
				break;

			default:
				;
		}
	}
}
