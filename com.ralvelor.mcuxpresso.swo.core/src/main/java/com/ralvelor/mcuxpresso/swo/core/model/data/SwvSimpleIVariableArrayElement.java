package com.ralvelor.mcuxpresso.swo.core.model.data;

import org.eclipse.cdt.core.dom.ast.DOMException;
import org.eclipse.cdt.core.dom.ast.IArrayType;
import org.eclipse.cdt.core.dom.ast.IProblemBinding;
import org.eclipse.cdt.core.dom.ast.IQualifierType;
import org.eclipse.cdt.core.dom.ast.IType;
import org.eclipse.cdt.core.dom.ast.ITypedef;

/**
 * An array element shares its parent's IVariable and is named by the parent's name plus an index.
 */
public class SwvSimpleIVariableArrayElement extends SwvSimpleIVariable
{
	private final long index;
	private IType type;
	private IProblemBinding problem;

	/**
	 * Constructor.
	 * 
	 * @param parent
	 * @param index
	 * @param parentType
	 */
	public SwvSimpleIVariableArrayElement(SwvSimpleIVariable parent, long index, IType parentType)
	{
		// The parent's IVariable is reused, so the base class's non-null rule holds.
		super(parent.getIVariable(), parent);
		this.index = index;
		try
		{
			// The element type is resolved once here. A failure is kept and rethrown by getType.
			type = getArrayType(parentType);
		} catch (DOMException e)
		{
			// Save the problem
			type = null;
			problem = e.getProblem();
		}
	}

	/**
	 * Get short name. Path can be identical to short name if variable is not
	 * part of other variable. For example structure tree.leaf.value child of
	 * value tree.leaf
	 * 
	 * @return String
	 */
	@Override
	public String getName()
	{
		StringBuffer name = new StringBuffer();
		// Parent "buf" and index 3 give "buf[3]". Nested arrays repeat this, as in "m[1][2]".
		name.append(parent.getName());
		name.append('[');
		name.append(index);
		name.append(']');
		return name.toString();
	}

	/**
	 * Get variable path.
	 * 
	 * @return String
	 */
	@Override
	public String getQualifiedName()
	{
		StringBuffer name = new StringBuffer();
		// No dot goes before the index, so the result is "s.buf[3]".
		name.append(parent.getQualifiedName());
		name.append('[');
		name.append(index);
		name.append(']');
		return name.toString();
	}

	/**
	 * Get array type.
	 * 
	 * @param type
	 *            IType
	 * @return IType
	 * @throws DOMException
	 */
	protected IType getArrayType(IType type) throws DOMException
	{
		if (type instanceof IQualifierType)
		{
			return getArrayType(((IQualifierType)type).getType());
		} else if (type instanceof ITypedef)
		{
			return getArrayType(((ITypedef)type).getType());
		} else if (type instanceof IArrayType)
		{
			return ((IArrayType)type).getType();
		} else
		{
			// A parent type that is not an array leaves the type null with no problem recorded.
			return null;
		}
	}

	/**
	 * Get variable type.
	 * 
	 * @return IType
	 * @throws DOMException 
	 */
	@Override
	protected IType getType() throws DOMException
	{
		// The type is null either after a failed resolution or for a non-array parent type.
		if (type == null) throw new DOMException(problem);
		return type;
	}
}
