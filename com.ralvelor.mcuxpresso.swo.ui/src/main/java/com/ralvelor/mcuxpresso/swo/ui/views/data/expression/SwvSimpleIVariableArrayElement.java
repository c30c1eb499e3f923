/*
 * Models one element of an array variable as a child node. It shares the parent's underlying
 * variable and names itself by appending the index in brackets to the parent's name. Its element
 * type is resolved once, at construction, from the parent's array type. If that lookup throws, the
 * problem binding is kept and getType rethrows it later.
 */
package com.ralvelor.mcuxpresso.swo.ui.views.data.expression;

import com.ralvelor.mcuxpresso.swo.core.model.data.SwvSimpleIVariable;

import org.eclipse.cdt.core.dom.ast.DOMException;
import org.eclipse.cdt.core.dom.ast.IArrayType;
import org.eclipse.cdt.core.dom.ast.IProblemBinding;
import org.eclipse.cdt.core.dom.ast.IQualifierType;
import org.eclipse.cdt.core.dom.ast.IType;
import org.eclipse.cdt.core.dom.ast.ITypedef;

/**
 * Represents an element of an array variable.
 */
public class SwvSimpleIVariableArrayElement extends SwvSimpleIVariable {

    /**
     * Index of the element.
     */
    private final long index;
	private IType type;
	private IProblemBinding problem;

    /**
     * Constructor.
     *
     * @param parent - parent array.
     * @param index - index of the element.
     * @param parentType - type of the parent array.
     */
    public SwvSimpleIVariableArrayElement(SwvSimpleIVariable parent, long index, IType parentType) {
        super(parent.getIVariable(), parent);
        this.index = index;
        try {
        	// Resolving the type here means a DOMException is caught once, and the constructor
        	// still completes; its problem is saved so getType can report it when the type is
        	// asked for.
        	type = getArrayType(parentType);
        } catch (DOMException e) {
        	type = null;
        	problem = e.getProblem();
        }
    }

    @Override
	public String getName() {
        // For a parent named buf and index 3 this gives buf[3]; a nested element gives buf[3][1],
        // because the parent's name already holds its own index.
        StringBuffer name = new StringBuffer();
        name.append(parent.getName());
        name.append('[');
        name.append(index);
        name.append(']');

        return name.toString();
    }

    @Override
	public String getQualifiedName() {
        StringBuffer name = new StringBuffer();
        name.append(parent.getQualifiedName());
        name.append('[');
        name.append(index);
        name.append(']');

        return name.toString();
    }

	/**
	 * Peels qualifier types and typedefs recursively until an array type is reached, then returns
	 * that array's element type; any other type gives null.
	 */
	protected IType getArrayType(IType type) throws DOMException {		
		if(type instanceof IQualifierType) {
			return getArrayType(((IQualifierType)type).getType());
		}		
		
		if(type instanceof ITypedef) {
			return getArrayType(((ITypedef)type).getType());
		}
		
		if(type instanceof IArrayType) {
			return ((IArrayType)type).getType();
		}
		
		return null;
	}

	protected IType getType() throws DOMException {
		if (type == null) {
			throw new DOMException(problem);
		}
		return type;
	}

}
