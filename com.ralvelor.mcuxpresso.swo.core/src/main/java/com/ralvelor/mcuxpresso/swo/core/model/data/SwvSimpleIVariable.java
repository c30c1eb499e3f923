package com.ralvelor.mcuxpresso.swo.core.model.data;

import org.eclipse.cdt.core.IAddress;
import org.eclipse.cdt.core.dom.ast.DOMException;
import org.eclipse.cdt.core.dom.ast.IArrayType;
import org.eclipse.cdt.core.dom.ast.IBasicType;
import org.eclipse.cdt.core.dom.ast.ICompositeType;
import org.eclipse.cdt.core.dom.ast.IEnumeration;
import org.eclipse.cdt.core.dom.ast.IField;
import org.eclipse.cdt.core.dom.ast.IFunctionType;
import org.eclipse.cdt.core.dom.ast.IPointerType;
import org.eclipse.cdt.core.dom.ast.IQualifierType;
import org.eclipse.cdt.core.dom.ast.IType;
import org.eclipse.cdt.core.dom.ast.ITypedef;
import org.eclipse.cdt.core.dom.ast.IValue;
import org.eclipse.cdt.core.dom.ast.IVariable;
import org.eclipse.cdt.internal.core.dom.parser.ProblemType;

/**
 * Class for IVariable wrapper
 *
 */
@SuppressWarnings("restriction")
public class SwvSimpleIVariable
{
	/**
	 * Link on IVariable
	 */
	protected IVariable ivar;
	/**
	 * String representation of type
	 */
	protected String typeString;
	/**
	 * Link on parent of variable
	 */
	protected SwvSimpleIVariable parent;
	/**
	 * memory address of variable
	 */
	protected IAddress address;
	/**
	 * variable size (0 = unknown)
	 */
	private long size;


	/**
	 * Constructor
	 * @param var
	 * @param {@link SwvSimpleIVariable} Parent variable
	 * @throws NullPointerException if var is null
	 */
	public SwvSimpleIVariable(IVariable var, SwvSimpleIVariable parent)
	{
		super();
		// The ivar must be non-null because getName and getType dereference it without checks.
		if (var == null)
		{
			throw new java.lang.NullPointerException();
		}
		this.ivar = var;
		// The type string is built lazily and cached by getTypeString.
		typeString = null;
		// Child variables keep a null address and size 0, since only the other constructor sets
		// them.
		this.parent = parent;
	}

	/**
	 * Constructor
	 * @param var
	 * @param {@link IAddress} memory address
	 * @param long size of variable in bytes (or 0 if unknown)
	 * @throws NullPointerException if var is null
	 */
	public SwvSimpleIVariable(IVariable var, IAddress address, long size)
	{
		super();
		if (var == null)
		{
			throw new java.lang.NullPointerException();
		}
		this.ivar = var;
		typeString = null;
		// A top-level variable's qualified name equals its short name.
		parent = null;
		this.address = address;
		this.size = size;
	}

	/**
	 * True if variable has children.
	 * @return true if the variable type has children
	 */
	public boolean hasChildren()
	{
		IType type;
		try
		{
			type = getType();
		} catch (Exception e)
		{
			// A type that cannot be looked up is reported as having no children.
			e.printStackTrace();
			return false;
		}
		return checkForChildren(type);
	}

	/**
	 * Checks whether there are children
	 * @param type
	 * @return boolean
	 */
	protected boolean checkForChildren(IType type)
	{
		// Qualifiers, typedefs and pointers are unwrapped. A pointer to a struct has children; a
		// pointer to int does not.
		if (type instanceof IQualifierType)
		{
			return checkForChildren(((IQualifierType)type).getType());
		}
		else if (type instanceof ITypedef)
		{
			return checkForChildren(((ITypedef)type).getType());
		}
		else if (type instanceof IPointerType)
		{
			return checkForChildren(((IPointerType)type).getType());
		}
		else if (type instanceof IArrayType)
		{
			return true;
		}
		else if (type instanceof ICompositeType)
		{
			return true;
		}
		return false;
	}

	/**
	 * Type descriptor string
	 */
	public String getTypeString()
	{
		try
		{
			// The string is cached only after success. If makeTypeString throws, null is returned
			// and the next call retries.
			if (typeString == null)
				typeString = makeTypeString(getType());
		} catch (DOMException e)
		{
			e.printStackTrace();
		}
		return typeString;
	}

	protected String makeTypeString(IType type) throws DOMException
	{
		if (type == null)
			return "(??)";

		if (type instanceof IBasicType)
		{
			return type.toString();
		} else if (type instanceof IQualifierType)
		{
			// Qualifiers come before the inner type, as in "volatile const int".
			StringBuffer sb = new StringBuffer();
			if (((IQualifierType)type).isVolatile())
				sb.append("volatile ");
			if (((IQualifierType)type).isConst())
				sb.append("const ");
			sb.append(makeTypeString(((IQualifierType)type).getType()));
			return sb.toString();
		} else if (type instanceof ITypedef)
		{
			// A typedef is shown by its own name, not by the type it resolves to.
			return ((ITypedef)type).getName();
		} else if (type instanceof IArrayType)
		{
			StringBuffer sb = new StringBuffer();
			sb.append(makeTypeString(((IArrayType)type).getType()));
			// The array length is not shown; an int array reads "int[]".
			sb.append("[]");
			return sb.toString();
		} else if (type instanceof ICompositeType)
		{
			// Anonymous structs and unions have no name, so only the keyword is shown.
			if (((ICompositeType)type).isAnonymous())
			{
				if (((ICompositeType)type).getKey() == ICompositeType.k_struct)
				{
					return "struct";
				}
				else if (((ICompositeType)type).getKey() == ICompositeType.k_union)
				{
					return "union";
				}
				return "unknown composite type";
			}
			return ((ICompositeType)type).getName();
		} else if (type instanceof IPointerType)
		{
			StringBuffer sb = new StringBuffer();
			if (((IPointerType)type).isVolatile())
				sb.append("volatile ");
			if (((IPointerType)type).isConst())
				sb.append("const ");
			// A const pointer to char reads "const  * char", with the pointer's qualifiers first
			// and the pointee last.
			sb.append(" * ");
			sb.append(makeTypeString(((IPointerType)type).getType()));
			return sb.toString();
		} else if (type instanceof IFunctionType)
		{
			StringBuffer sb = new StringBuffer();
			sb.append(makeTypeString(((IFunctionType)type).getReturnType()));
			// A function type reads like "int(char, long)".
			IType pt[] = ((IFunctionType)type).getParameterTypes();
			sb.append('(');
			for (int i = 0; i < pt.length; i++)
			{
				sb.append(makeTypeString(pt[i]));
				if (i < (pt.length - 1))
					sb.append(", ");
			}
			sb.append(')');
			return sb.toString();
		} else if (type instanceof IEnumeration)
		{
			return ((IEnumeration)type).getName();
		} else if (type instanceof ProblemType)
		{
			// An unresolved type shows the parser's problem message.
			return ((ProblemType)type).getMessage();
		}

		return type.toString();
	}

	/**
	 * Get children variables
	 *
	 * @return children, or null if there are none
	 */
	public SwvSimpleIVariable[] getChildren()
	{
		try
		{
			return getChildrenRecursive(getType());
		} catch (DOMException e)
		{
			e.printStackTrace();
		}
		// Null is returned both on a failed type lookup and for types without children.
		return null;
	}

	/**
	 *
	 * @param type
	 *            IType
	 * @return SwvSimpleIVariable[]
	 */
	protected SwvSimpleIVariable[] getChildrenRecursive(IType type) throws DOMException
	{
		if (type instanceof IQualifierType)
		{
			return getChildrenRecursive(((IQualifierType)type).getType());
		} else if (type instanceof ITypedef)
		{
			return getChildrenRecursive(((ITypedef)type).getType());
		} else if (type instanceof IArrayType)
		{
			// An array of unknown length, as in "int a[]", gets no children.
			IValue ivSize = ((IArrayType)type).getSize();
			if (ivSize == null)
			{
				return null;
			}
			Number size = ivSize.numberValue();
			// A non-constant, zero or negative length also gives no children.
			if (size == null || size.intValue() <= 0)
				return null;

			int iSize;
			if (size.intValue() > Integer.MAX_VALUE)
				iSize = Integer.MAX_VALUE;
			else
				iSize = size.intValue();
			SwvSimpleIVariableArrayElement[] children = new SwvSimpleIVariableArrayElement[iSize];
			for (int i = 0; i < iSize; i++)
			{
				// Each element gets this array's own type, and the element constructor derives the
				// element type from it.
				children[i] = new SwvSimpleIVariableArrayElement(this, i, getType());
			}
			return children;
		} else if (type instanceof ICompositeType)
		{
			// Struct and union fields become children with this variable as parent, so their
			// qualified names read "a.b".
			IField[] fields = ((ICompositeType)type).getFields();
			SwvSimpleIVariable[] children = new SwvSimpleIVariable[fields.length];
			for (int i = 0; i < fields.length; i++)
			{
				children[i] = new SwvSimpleIVariable(fields[i], this);
			}
			return children;
		} else if (type instanceof IPointerType)
		{
			// A pointer lists the children of the type it points to.
			return getChildrenRecursive(((IPointerType)type).getType());
		} else
		{
			return null;
		}
	}

	/**
	 * Get parent variable
	 *
	 * @return parent (null permissible)
	 */
	public SwvSimpleIVariable getParent()
	{
		return parent;
	}

	/**
	 * Get short name. Path can be identical to short name if variable is not part of other variable. For example structure tree.leaf.value child of value tree.leaf
	 */
	public String getName()
	{
		return ivar.getName();
	}

	/**
	 * Get variable path
	 */
	public String getQualifiedName()
	{
		// Names are joined with dots up the parent chain, for example "tree.leaf.value".
		if (parent == null)
		{
			return getName();
		} else
		{
			return (parent.getQualifiedName() + "." + getName());
		}
	}

	/**
	 * @return wrapped IVariable
	 */
	public IVariable getIVariable()
	{
		return ivar;
	}

	/**
	 * Get variable type
	 *
	 * @return IType
	 * @throws DOMException
	 */
	protected IType getType() throws DOMException
	{
		return ivar.getType();
	}

	/**
	 * to String
	 */
	@Override
	public String toString()
	{
		StringBuffer sb = new StringBuffer(getTypeString());
		sb.append(' ');
		sb.append(getName());
		return sb.toString();
	}

	/**
	 * @return memory address
	 */
	public IAddress getAddress()
	{

		return address;
	}

	/**
	 * @return size
	 */
	public long getSize()
	{
		return size;
	}

}
