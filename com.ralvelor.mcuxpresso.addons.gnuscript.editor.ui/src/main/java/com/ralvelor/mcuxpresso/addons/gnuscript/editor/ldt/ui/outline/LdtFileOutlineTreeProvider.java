/*
 * Shapes the editor outline for LDT files. A node's children are the element's direct contents,
 * except that multiple-directive containers are flattened so their directives appear directly, and
 * linker content and expressions are left out. An if directive is shown with its elseif and else
 * parts as siblings after it, while those parts never get nodes when met on their own. Every
 * directive kind shares one icon, loaded lazily from the CDT UI plugin and cached in a field. The
 * public image and isLeaf methods hand each element to the _image or _isLeaf overload for its
 * type.
 */
package com.ralvelor.mcuxpresso.addons.gnuscript.editor.ldt.ui.outline;

import com.ralvelor.mcuxpresso.addons.gnuscript.editor.ldt.ldtFile.LDTAssignDirectiveForm1;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.ldt.ldtFile.LDTAssignDirectiveForm2;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.ldt.ldtFile.LDTElseDirective;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.ldt.ldtFile.LDTElseIfDirective;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.ldt.ldtFile.LDTIfDirective;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.ldt.ldtFile.LDTIncludeDirective;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.ldt.ldtFile.LDTListDirectiveForm1;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.ldt.ldtFile.impl.LDTElseDirectiveImpl;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.ldt.ldtFile.impl.LDTElseIfDirectiveImpl;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.ldt.ldtFile.impl.LDTExpressionImpl;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.ldt.ldtFile.impl.LDTIfDirectiveImpl;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.ldt.ldtFile.impl.LDTLinkerContentImpl;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.ldt.ldtFile.impl.LDTMultipleDirectivesImpl;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.ui.Utils;

import java.util.Arrays;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.swt.graphics.Image;
import org.eclipse.xtext.ui.editor.outline.IOutlineNode;
import org.eclipse.xtext.ui.editor.outline.impl.DefaultOutlineTreeProvider;

/**
 * Customization of the default outline structure.
 */
public class LdtFileOutlineTreeProvider extends DefaultOutlineTreeProvider {

	/**
	 * Cached icon, null until loadImageFromCdtPlugin first succeeds; shared by all directive nodes
	 * of this provider.
	 */
	protected Image image = null;
	
	/**
	 * Walks only the direct contents. A multiple-directives child adds its own directives to
	 * parent instead of itself, removing one nesting level from the tree, and those directives are
	 * not checked by ignoreElementType.
	 */
	protected void _createChildren(IOutlineNode parent, EObject modelElement) {
		EList<EObject> contents = modelElement.eContents();
		for (EObject childElement : contents) {
			if(childElement instanceof LDTMultipleDirectivesImpl) {	// NOPMD
				EList<EObject> directives = ((LDTMultipleDirectivesImpl)childElement).getDirectives();
				for (EObject directive : directives) {
					createNode(parent, directive);
				}
			} else if(! ignoreElementType(childElement)) {
				createNode(parent, childElement);
			}
		}
	}

	
	
	/**
	 * Else and elseif parts that reach here as contents are dropped; the if branch below adds them
	 * through super._createNode, which bypasses this filter.
	 */
	@Override
	protected void _createNode(IOutlineNode parent, EObject modelElement) {
		// Do not display standalone else part of if directive
		if(modelElement instanceof LDTElseDirectiveImpl || modelElement instanceof LDTElseIfDirectiveImpl) {
			return;
		}
		
		super._createNode(parent, modelElement);
		
		/*
		 * For if-else directives, create also child nodes for the else and elseif parts
		 */
		if(modelElement instanceof LDTIfDirectiveImpl) {
			// Elseif entries are added in list order, before the else part, all under the same
			// parent as the if node rather than beneath it.
			EList<LDTElseIfDirective> elseIfs = ((LDTIfDirectiveImpl)modelElement).getElseif();
			for (LDTElseIfDirective elseIfEntry : elseIfs) {
				super._createNode(parent, elseIfEntry);
			}
			
			LDTElseDirective elseDirective = ((LDTIfDirectiveImpl)modelElement).getElse();
			if(elseDirective != null) {
				super._createNode(parent, ((LDTIfDirectiveImpl)modelElement).getElse());
			}
		}
	}

	
	/*
	 * Linker content and expressions get no outline node of their own.
	 */
	public boolean ignoreElementType(EObject modelElement) {
		if(modelElement instanceof LDTLinkerContentImpl || modelElement instanceof LDTExpressionImpl) {
			return true;
		}
		else {
			return false;
		}
	}
	
	
	/**
	 * Loads at most once while the result is non-null; if the load returns null, it is tried again
	 * on the next call.
	 */
	public Image loadImageFromCdtPlugin() {
		if(image == null) {
			image = Utils.loadImageFromPlugin("org.eclipse.cdt.ui", "icons/obj16/define_obj.gif");
		}
		return image;
	}
	
	
	protected Image _image(LDTIncludeDirective obj) {
		return loadImageFromCdtPlugin();
	}
	
	
	protected Image _image(LDTIfDirective obj) {
		return loadImageFromCdtPlugin();
	}
	
	
	protected Image _image(LDTElseDirective obj) {
		return loadImageFromCdtPlugin();
	}
	
	
	protected Image _image(LDTElseIfDirective obj) {
		return loadImageFromCdtPlugin();
	}
	
	
	protected Image _image(LDTListDirectiveForm1 obj) {
		return loadImageFromCdtPlugin();
	}
	
	
	protected Image _image(LDTAssignDirectiveForm1 obj) {
		return loadImageFromCdtPlugin();
	}
	
	
	protected Image _image(LDTAssignDirectiveForm2 obj) {
		return loadImageFromCdtPlugin();
	}
	
	
	protected boolean _isLeaf(LDTIncludeDirective obj) {
		return true;
	}
	
	
	protected boolean _isLeaf(LDTAssignDirectiveForm1 obj) {
		return true;
	}
	
	
	protected boolean _isLeaf(LDTAssignDirectiveForm2 obj) {
		return true;
	}



	/*
	 * Dispatches to the most specific _image method for the given element.
	 */
	public Image image(Object obj) {
		// Subtypes are tested before falling back; any other non-null object goes to the inherited
		// _image(Object), and null throws IllegalArgumentException.
		if (obj instanceof LDTAssignDirectiveForm1) {
			return _image((LDTAssignDirectiveForm1)obj);
		} else if (obj instanceof LDTAssignDirectiveForm2) {
			return _image((LDTAssignDirectiveForm2)obj);
		} else if (obj instanceof LDTIfDirective) {
			return _image((LDTIfDirective)obj);
		} else if (obj instanceof LDTIncludeDirective) {
			return _image((LDTIncludeDirective)obj);
		} else if (obj instanceof LDTListDirectiveForm1) {
			return _image((LDTListDirectiveForm1)obj);
		} else if (obj instanceof LDTElseDirective) {
			return _image((LDTElseDirective)obj);
		} else if (obj instanceof LDTElseIfDirective) {
			return _image((LDTElseIfDirective)obj);
		} else if (obj != null) {
			return _image(obj);
		} else
			throw new IllegalArgumentException("Unhandled parameter types: " +
					Arrays.<Object>asList(obj).toString());
	}


	/*
	 * Dispatches to the most specific _isLeaf method for the given element.
	 */
	public boolean isLeaf(Object obj) {
		// Include directives and both assign forms are always leaves; other EObjects go to the
		// inherited _isLeaf(EObject), other non-null objects to _isLeaf(Object), and null throws.
		if (obj instanceof LDTAssignDirectiveForm1) {
			return _isLeaf((LDTAssignDirectiveForm1)obj);
		} else if (obj instanceof LDTAssignDirectiveForm2) {
			return _isLeaf((LDTAssignDirectiveForm2)obj);
		} else if (obj instanceof LDTIncludeDirective) {
			return _isLeaf((LDTIncludeDirective)obj);
		} else if (obj instanceof EObject) {
			return _isLeaf((EObject)obj);
		} else if (obj != null) {
			return _isLeaf(obj);
		} else
			throw new IllegalArgumentException("Unhandled parameter types: " +
					Arrays.<Object>asList(obj).toString());
	}
}
