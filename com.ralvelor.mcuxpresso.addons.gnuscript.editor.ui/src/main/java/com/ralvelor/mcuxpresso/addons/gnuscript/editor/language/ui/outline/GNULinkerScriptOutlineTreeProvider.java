/*
 * Shapes the Outline tree for linker scripts. Output sections list only their symbol assignments
 * and the input sections that carry an expression, skipping any whose name is ".". A fixed set of
 * statement kinds never gets a node at all. Icons are loaded from plugin images and cached by file
 * name. The dispatchers image and isLeaf route each element to its typed _image or _isLeaf
 * overload, and fall back to the base class for types they do not list.
 */
package com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.ui.outline;

import com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDAssignment;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDEntry;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDExpression;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDFile;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDGroup;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDHidden;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDInclude;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDInputSection;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDMemory;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDMemoryRegion;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDOverlay;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDOverlayEntry;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDPhdr;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDPhdrs;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDProvide;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDProvideHidden;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDSection;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDSectionCommand;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDSections;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDSimpleAssignment;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDSimpleInputSection;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.impl.LDAssertImpl;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.impl.LDExternImpl;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.impl.LDInputImpl;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.impl.LDInsertImpl;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.impl.LDNoCrossRefToImpl;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.impl.LDNoCrossRefsImpl;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.impl.LDOutputArchImpl;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.impl.LDOutputFormatImpl;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.impl.LDOutputImpl;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.impl.LDRegionAliasImpl;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.impl.LDSearchDirImpl;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.impl.LDSectionImpl;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.impl.LDStartupImpl;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.impl.LDTargetImpl;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.impl.LdFeatureImpl;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.ui.Utils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.swt.graphics.Image;
import org.eclipse.xtext.ui.editor.outline.IOutlineNode;
import org.eclipse.xtext.ui.editor.outline.impl.DefaultOutlineTreeProvider;

/**
 * Customization of the default outline structure.
 */
public class GNULinkerScriptOutlineTreeProvider extends DefaultOutlineTreeProvider {

    /**
     * Keyed by file name alone, so the first plugin and path loaded for a name serve every later
     * request for it. A null result is stored too, and containsKey then stops later retries.
     */
    protected Map<String, Image> imageCache = new HashMap<String, Image>();
	
    @Override
    public void createChildren(IOutlineNode parent, EObject modelElement) {

        // Only output sections are expanded by hand; every other element gets the default
        // children.
        if (modelElement instanceof LDSectionImpl) {
        	// hide location counter ('.') assignments of an output section in Outline
        	
        	EList<LDSectionCommand> sectionCommands = ((LDSectionImpl) modelElement).getSection_commands();
        	// Each command yields at most one child. A symbol assignment takes precedence;
        	// otherwise an input section is considered; a command with neither yields nothing.
        	for(LDSectionCommand command : sectionCommands) {
        		
        		LDAssignment symbolAssignment = command.getSymbol_assignment();
        		boolean hasSymbolAssignment = (symbolAssignment != null);
        		if(hasSymbolAssignment) {
        			// A comparison of 0 means the name is exactly "."; an assignment named "." is
        			// skipped, while one named _etext gets a node.
        			int comparison = command.getSymbol_assignment().getName().compareTo(".");
        			boolean notDot = (comparison != 0);
        			if(notDot) {
        				// Nodes go through super.createNode, so the type filter in createNode
        				// below does not apply to these children.
        				super.createNode(parent, command.getSymbol_assignment());
        			}
        		}
        		else {
        			// An input section without an expression is dropped, just like a command with
        			// neither part.
        			if(command.getInput_section() != null && command.getInput_section().getExp() != null) {
        				int inputComparison = command.getInput_section().getName().compareTo(".");
	        			boolean inputNotDot = (inputComparison != 0);
	        			if(inputNotDot) {
	        				super.createNode(parent, command.getInput_section());
	        			}
        			}
        		}
        	}
        } else {
            super.createChildren(parent, modelElement);
        }
    }
    
    /**
     * Returning without calling super leaves the element and its whole subtree out of the Outline.
     * The checks match implementation classes, so only instances of these exact classes or their
     * subclasses are hidden.
     */
    @Override
    public void createNode(IOutlineNode parent, EObject modelElement) {

        // hide these entries in Outline
        if (modelElement instanceof LDInputImpl) {
        } else if (modelElement instanceof LDOutputImpl) {
        } else if (modelElement instanceof LDSearchDirImpl) {
        } else if (modelElement instanceof LDStartupImpl) {
        } else if (modelElement instanceof LdFeatureImpl) {
        } else if (modelElement instanceof LDOutputFormatImpl) {
        } else if (modelElement instanceof LDTargetImpl) {
        } else if (modelElement instanceof LDRegionAliasImpl) {
        } else if (modelElement instanceof LDAssertImpl) {
        } else if (modelElement instanceof LDExternImpl) {
        } else if (modelElement instanceof LDNoCrossRefsImpl) {
        } else if (modelElement instanceof LDNoCrossRefToImpl) {
        } else if (modelElement instanceof LDInsertImpl) {
        } else if (modelElement instanceof LDOutputArchImpl) {
        } else {
            // Every other kind gets the default node.
            super.createNode(parent, modelElement);
        }
    }
    
    public Image loadImageFromPlugin(String pluginId, String imagePath, String imageName) {
        // Loads once per file name; later calls return the cached image, even one loaded from a
        // different plugin or path.
        if (!imageCache.containsKey(imageName)) {
            // For example, the arguments org.eclipse.cdt.ui, icons/obj16 and include_obj.gif load
            // icons/obj16/include_obj.gif from that plugin.
            Image img = Utils.loadImageFromPlugin(pluginId, imagePath + "/" + imageName); //$NON-NLS-1$
            imageCache.put(imageName, img);
        }
        return imageCache.get(imageName);
    }   
    
    public Image loadImageFromCdtPlugin(String imageName) {
        // Most outline icons come from the CDT UI plugin's 16-pixel object icons.
        return loadImageFromPlugin("org.eclipse.cdt.ui", "icons/obj16", imageName); //$NON-NLS-1$
    } 
    
    protected Image _image(LDEntry sec) {
    	return loadImageFromCdtPlugin("searchm_obj.gif");
    }
    
    protected Image _image(LDSections sec) {
    	return loadImageFromCdtPlugin("struct_obj.gif");
    }
    
    protected Image _image(LDSection sec) {
		// This is the only icon taken from a plugin other than CDT; it is cached under
		// tree_mode.png.
		return loadImageFromPlugin("org.eclipse.ui.views", "icons/full/elcl16","tree_mode.png"); //$NON-NLS-1$
    }
    
    protected Image _image(LDInclude sec) {
    	return loadImageFromCdtPlugin("include_obj.gif");
    }
    
    protected Image _image(LDProvide sec) {
    	return loadImageFromCdtPlugin("method_protected_obj.gif");
    }
    
    protected Image _image(LDProvideHidden sec) {
    	return loadImageFromCdtPlugin("method_protected_obj.gif");
    }
    
    protected Image _image(LDHidden sec) {
    	return loadImageFromCdtPlugin("method_protected_obj.gif");
    }
    
    protected Image _image(LDSimpleAssignment sec) {
    	return loadImageFromCdtPlugin("method_public_obj.gif");
    }
    
    protected Image _image(LDInputSection sec) {
    	return loadImageFromCdtPlugin("method_public_obj.gif");
    }
    
    protected Image _image(LDSimpleInputSection sec) {
    	return loadImageFromCdtPlugin("method_public_obj.gif");
    }
    
    protected Image _image(LDMemory sec) {
    	// Container statements (memory, program headers, overlay) share one icon, and their
    	// entries share another.
    	return loadImageFromCdtPlugin("archives_obj.gif");
    }
    
    protected Image _image(LDMemoryRegion sec) {
    	return loadImageFromCdtPlugin("ar_obj.gif");
    }
    
    protected Image _image(LDPhdrs sec) {
    	return loadImageFromCdtPlugin("archives_obj.gif");
    }
    
    protected Image _image(LDPhdr sec) {
    	return loadImageFromCdtPlugin("ar_obj.gif");
    }
    
    protected Image _image(LDOverlay sec) {
    	return loadImageFromCdtPlugin("archives_obj.gif");
    }
    
    protected Image _image(LDOverlayEntry sec) {
    	return loadImageFromCdtPlugin("ar_obj.gif");
    }
    
    protected Image _image(LDGroup sec) {
    	return loadImageFromCdtPlugin("fldr_obj.gif");
    }
    
    protected Image _image(LDFile sec) {
    	return loadImageFromCdtPlugin("bin_obj.gif");
    }
    
    protected boolean _isLeaf(LDExpression c) {
    	// A true result marks the node as having no children. Every typed _isLeaf overload here
    	// returns true.
    	return true;
    }
    
    
	protected boolean _isLeaf(LDProvide c) {
		return true;
	}
	
	protected boolean _isLeaf(LDHidden c) {
		return true;
	}
	
	protected boolean _isLeaf(LDProvideHidden c) {
		return true;
	}
	
	protected boolean _isLeaf(LDSimpleAssignment c) {
		return true;
	}
	
	protected boolean _isLeaf(LDInputSection c) {
		return true;
	}
	protected boolean _isLeaf(LDSimpleInputSection c) {
		return true;
	}
	
	protected boolean _isLeaf(LDMemoryRegion c){
		return true;
	}
	
	protected boolean _isLeaf(LDPhdr p) {
		return true;
	}
	
	protected boolean _isLeaf(LDOverlayEntry p) {
		return true;
	}
	
	protected boolean _isLeaf(LDInclude sec) {
		return true;
	}

    // dispatches to the most specific _image overload
    public Image image(Object sec) {
        // Checks run in the listed order and the first matching type wins. So if one model type
        // extends another, the check listed earlier decides the icon.
        if (sec instanceof LDHidden) {
            return _image((LDHidden) sec);
        }
        if (sec instanceof LDProvide) {
            return _image((LDProvide) sec);
        }
        if (sec instanceof LDProvideHidden) {
            return _image((LDProvideHidden) sec);
        }
        if (sec instanceof LDSimpleAssignment) {
            return _image((LDSimpleAssignment) sec);
        }
        if (sec instanceof LDEntry) {
            return _image((LDEntry) sec);
        }
        if (sec instanceof LDGroup) {
            return _image((LDGroup) sec);
        }
        if (sec instanceof LDInclude) {
            return _image((LDInclude) sec);
        }
        if (sec instanceof LDMemory) {
            return _image((LDMemory) sec);
        }
        if (sec instanceof LDMemoryRegion) {
            return _image((LDMemoryRegion) sec);
        }
        if (sec instanceof LDOverlay) {
            return _image((LDOverlay) sec);
        }
        if (sec instanceof LDPhdrs) {
            return _image((LDPhdrs) sec);
        }
        if (sec instanceof LDSection) {
            return _image((LDSection) sec);
        }
        if (sec instanceof LDSections) {
            return _image((LDSections) sec);
        }
        if (sec instanceof LDFile) {
            return _image((LDFile) sec);
        }
        if (sec instanceof LDInputSection) {
            return _image((LDInputSection) sec);
        }
        if (sec instanceof LDOverlayEntry) {
            return _image((LDOverlayEntry) sec);
        }
        if (sec instanceof LDPhdr) {
            return _image((LDPhdr) sec);
        }
        if (sec instanceof LDSimpleInputSection) {
            return _image((LDSimpleInputSection) sec);
        }
        // Any other non-null element gets the base class icon.
        if (sec != null) {
            return _image(sec);
        }
        // Only null reaches this line; the message then reads "Unhandled parameter types: [null]".
        throw new IllegalArgumentException("Unhandled parameter types: " + Arrays.asList(sec).toString());
    }

    // dispatches to the most specific _isLeaf overload
    public boolean isLeaf(Object c) {
        // Every typed overload returns true, so the order of these checks only matters for
        // elements of no listed type, which get the base class answer.
        if (c instanceof LDHidden) {
            return _isLeaf((LDHidden) c);
        }
        if (c instanceof LDProvide) {
            return _isLeaf((LDProvide) c);
        }
        if (c instanceof LDProvideHidden) {
            return _isLeaf((LDProvideHidden) c);
        }
        if (c instanceof LDSimpleAssignment) {
            return _isLeaf((LDSimpleAssignment) c);
        }
        // Any LDExpression subtype not caught above is also a leaf.
        if (c instanceof LDExpression) {
            return _isLeaf((LDExpression) c);
        }
        if (c instanceof LDInclude) {
            return _isLeaf((LDInclude) c);
        }
        if (c instanceof LDMemoryRegion) {
            return _isLeaf((LDMemoryRegion) c);
        }
        if (c instanceof LDInputSection) {
            return _isLeaf((LDInputSection) c);
        }
        if (c instanceof LDOverlayEntry) {
            return _isLeaf((LDOverlayEntry) c);
        }
        if (c instanceof LDPhdr) {
            return _isLeaf((LDPhdr) c);
        }
        if (c instanceof LDSimpleInputSection) {
            return _isLeaf((LDSimpleInputSection) c);
        }
        // Model elements of other types use the base class rule.
        if (c instanceof EObject) {
            return _isLeaf((EObject) c);
        }
        if (c != null) {
            return _isLeaf(c);
        }
        // Only null gets here, with the message "Unhandled parameter types: [null]".
        throw new IllegalArgumentException("Unhandled parameter types: " + Arrays.asList(c).toString());
    }
    
}
