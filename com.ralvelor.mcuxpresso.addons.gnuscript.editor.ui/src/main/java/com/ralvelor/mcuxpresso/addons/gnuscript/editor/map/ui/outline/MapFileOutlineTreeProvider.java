package com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.ui.outline;

import com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.mapFile.MapArchiveMemberEntry;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.mapFile.MapCrossReference;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.mapFile.MapCrossReferenceEntry;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.mapFile.MapDicardedSections;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.mapFile.MapDiscardedSectionEntry;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.mapFile.MapLinkerScriptLoadEntry;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.mapFile.MapLinkerScriptSymbolEntry;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.mapFile.MapMemoryConfigurationEntry;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.mapFile.MapMemoryConfigurations;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.mapFile.MapSectionEntry;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.mapFile.impl.MapLinkerScriptLoadEntryImpl;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.mapFile.impl.MapLinkerScriptLoadGroupEntryImpl;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.mapFile.impl.MapLinkerScriptSymbolEntryImpl;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.mapFile.impl.MapSectionEntryImpl;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.ui.Utils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.swt.graphics.Image;
import org.eclipse.xtext.nodemodel.ICompositeNode;
import org.eclipse.xtext.nodemodel.util.NodeModelUtils;
import org.eclipse.xtext.ui.editor.model.IXtextDocument;
import org.eclipse.xtext.ui.editor.outline.IOutlineNode;
import org.eclipse.xtext.ui.editor.outline.impl.AbstractOutlineNode;
import org.eclipse.xtext.ui.editor.outline.impl.DefaultOutlineTreeProvider;
import org.eclipse.xtext.ui.editor.outline.impl.EObjectNode;
import org.eclipse.xtext.util.TextRegion;

/**
 * customization of the default outline structure
 *
 */
public class MapFileOutlineTreeProvider extends DefaultOutlineTreeProvider {

	/**
	 * Category node with no model element of its own. Its text region grows to cover each child
	 * merged into it, so selecting it in the outline spans all of its children.
	 */
	public static class CustomOutlineNode extends AbstractOutlineNode {
		protected CustomOutlineNode(IOutlineNode parent, Image image, Object text, boolean isLeafNodeParam) {
			super(parent, image, text, isLeafNodeParam);
		}

		/**
		 * Widens this node's region to the union of its current full region and the child's parser
		 * node region. If the child has no parser node, the region stays as it was.
		 */
		public void updateTextRegion(EObject childModelElement) {
			ICompositeNode parserNode = NodeModelUtils.getNode(childModelElement);
			if(parserNode != null) {
				setTextRegion(getFullTextRegion().merge(parserNode.getTextRegion()));
			}
		}
	}

	/**
	 * Keyed by file name only, not by plugin or path. A second request for the same name under
	 * another plugin returns the first image cached. A null result from a failed load is cached
	 * too and is not retried.
	 */
	protected Map<String, Image> imageCache = new HashMap<>();
	
	/**
	 * Each category node is created once per provider instance and is not reset here. Every
	 * matching entry goes under that single node.
	 */
	protected CustomOutlineNode sectionsNode = null;
	protected CustomOutlineNode symbolsNode = null;
	protected CustomOutlineNode loadsNode = null;

	/**
	 * creates the SECTIONS category node
	 * @param parent
	 * @param modelElement
	 * @return
	 */
	private IOutlineNode getSectionsNode(IOutlineNode parent, EObject modelElement) {
		// The parent is only used on first creation. Later calls with a different parent still
		// return the node attached to the first one.
		if(sectionsNode == null) {
			Image image = loadImageFromCdtPlugin("struct_obj.gif");
			CustomOutlineNode node = new CustomOutlineNode(parent, image, "SECTIONS", false);
			sectionsNode = node;
		}
		// Runs on every call, so each section entry widens the category's region.
		sectionsNode.updateTextRegion(modelElement);
		return sectionsNode;
	}

	/**
	 * creates the SYMBOLS category node
	 * @param parent
	 * @param modelElement
	 * @return
	 */
	private IOutlineNode getSymbolsNode(IOutlineNode parent, EObject modelElement) {
		if(symbolsNode == null) {
			Image image = loadImageFromPlugin("org.eclipse.cdt.ui", "icons/view16", "class_hi.gif");
			CustomOutlineNode node = new CustomOutlineNode(parent, image, "SYMBOLS", false);
			symbolsNode = node;
		}
		symbolsNode.updateTextRegion(modelElement);
		return symbolsNode;
	}

	/**
	 * creates the LOAD category node
	 * @param parent
	 * @param modelElement
	 * @return
	 */
	private IOutlineNode getLoadsNode(IOutlineNode parent, EObject modelElement) {
		if(loadsNode == null) {
			Image image = loadImageFromCdtPlugin("fldr_obj.gif");
			CustomOutlineNode node = new CustomOutlineNode(parent, image, "LOAD DIRECTIVES", false);
			loadsNode = node;
		}
		loadsNode.updateTextRegion(modelElement);
		return loadsNode;
	}

	/**
	 * creates model element node, using different categorization for
	 * the MapSectionEntryImpl, MapLinkerScriptSymbolEntryImpl, MapLinkerScriptLoadEntryImpl
	 * and MapLinkerScriptLoadGroupEntryImpl model elements
	 */
	@Override
	public IOutlineNode createRoot(IXtextDocument document) {
		// Every refresh builds a new tree, so the category nodes of the previous tree are dropped.
		sectionsNode = null;
		symbolsNode = null;
		loadsNode = null;
		return super.createRoot(document);
	}

	@Override
    public void createNode(IOutlineNode parent, EObject modelElement) {
		IOutlineNode newParent = parent;
		
		// Elements of these three kinds are moved under their category node. Any other element
		// stays under the parent it was given.
		if (modelElement instanceof MapSectionEntryImpl) {
			newParent = getSectionsNode(parent, modelElement);
		} else if (modelElement instanceof MapLinkerScriptSymbolEntryImpl) {
			newParent = getSymbolsNode(parent, modelElement);
		} else if (modelElement instanceof MapLinkerScriptLoadEntryImpl) {
			newParent = getLoadsNode(parent, modelElement);
		} else if (modelElement instanceof MapLinkerScriptLoadGroupEntryImpl) {
			// LOAD group element doesn't appear in the tree, we need to load each entry individually
			// inside of that group
			MapLinkerScriptLoadGroupEntryImpl grp = (MapLinkerScriptLoadGroupEntryImpl)modelElement;
			// The group gets no node of its own. Its entries go straight into the LOAD DIRECTIVES
			// node. An empty group adds nothing and does not create that node.
			EList<MapLinkerScriptLoadEntry> entries = grp.getEntries();
			for (MapLinkerScriptLoadEntry entry : entries) {
				// The category region is widened by the whole group element rather than by each
				// entry.
				super.createNode(getLoadsNode(parent, modelElement), entry);
			}
			// GRP element doesn't need to be drawn (see above for reason)
			return;
		}
		// The group case returns before this, so a group element is never drawn.
		super.createNode(newParent, modelElement);
	}

	/**
	 * creates the model element
	 */
	@Override
	public EObjectNode createEObjectNode(IOutlineNode parentNode, EObject modelElement, Image image, Object text, boolean isLeaf) {
		EObjectNode node = super.createEObjectNode(parentNode, modelElement, image, text, isLeaf);

		// Narrows the highlighted region to the section name alone. It starts at the node's
		// significant offset and is as long as the title name. For a name "text", 4 characters are
		// highlighted. The title and its name must be non-null here.
		if (modelElement instanceof MapSectionEntryImpl) {
			// only highlight section names in the outline tree
			int offset = node.getSignificantTextRegion().getOffset();
			int length = ((MapSectionEntryImpl)modelElement).getTitle().getName().length();
			TextRegion region = new TextRegion(offset, length);
			node.setShortTextRegion(region);
		}
		return node;
	}

	/**
	 * loads the image from the corresponding resources contained in the plugin
	 * @param pluginId string
	 * @param imagePath string
	 * @param imageName string
	 * @return
	 */
	public Image loadImageFromPlugin(String pluginId, String imagePath, String imageName) {
		// A null image from the loader is stored as well, so a missing icon stays null for this
		// provider's lifetime.
		if(!imageCache.containsKey(imageName)) {
			Image img = Utils.loadImageFromPlugin(pluginId, imagePath + "/" + imageName);
			imageCache.put(imageName, img);
		}
		return imageCache.get(imageName);
	}

	/**
	 * Looks up the image under icons/obj16 of the CDT UI plugin.
	 */
	public Image loadImageFromCdtPlugin(final String imageName) {
		return loadImageFromPlugin(Utils.PLUGIN_ID_CDT_UI, "icons/obj16", imageName);
	}

	/**
	 * defines image to be displayed for MEMORY CONFIGURATION category node
	 * @param sec
	 * @return
	 */
	protected Image _image(MapMemoryConfigurations sec) {
		return loadImageFromCdtPlugin("archives_obj.gif");
	}
	/**
	 * defines image to be displayed for memory block in the MEMORY CONFIGURATION category node
	 * @param sec
	 * @return
	 */
	protected Image _image(MapMemoryConfigurationEntry sec) {
		return loadImageFromPlugin("org.eclipse.cdt.debug.ui", "icons/obj16", "register_obj.gif");
	}
	
	/**
	 * defines image to be displayed for section entry nodes
	 * @param sec
	 * @return
	 */
	protected Image _image(MapSectionEntry sec) {
		return loadImageFromPlugin(Utils.PLUGIN_ID_ECLIPSE_UI_VIEWS, "icons/full/elcl16", "tree_mode.png");
	}
	/**
	 * defines image to be displayed for discarded section entry nodes
	 * @param sec
	 * @return
	 */
	protected Image _image(MapDiscardedSectionEntry sec) {
		return loadImageFromPlugin(Utils.PLUGIN_ID_ECLIPSE_UI_VIEWS, "icons/full/elcl16", "tree_mode.png");
	}
	/**
	 * defines image to be displayed for symbols in the LINKER SCRIPT SIMBOLS node
	 * @param sec
	 * @return
	 */
	protected Image _image(MapLinkerScriptSymbolEntry sec) {
		return loadImageFromCdtPlugin("method_public_obj.gif");
	}
	/**
	 * defines image to be displayed for DISCARDED SECTIONS category node
	 * @param sec
	 * @return
	 */
	protected Image _image(MapDicardedSections sec) {
		return loadImageFromCdtPlugin("struct_obj.gif");
	}
	/**
	 * defines image to be displayed for the cross reference category node
	 * @param entry
	 * @return
	 */
	protected Image _image(MapCrossReference entry) {
		return loadImageFromPlugin(Utils.PLUGIN_ID_CDT_UI, "icons/view16", "call_hierarchy.gif");
	}
	/**
	 * defines image to be displayed for entries listed in the cross reference category node
	 * @param entry
	 * @return
	 */
	protected Image _image(MapCrossReferenceEntry entry) {
		return loadImageFromCdtPlugin("method_public_obj.gif");
	}

    /**
     * Entries of these kinds are always leaves, so they never get an expand arrow.
     */
    protected boolean _isLeaf(MapArchiveMemberEntry c) {
        return true;
    }

    protected boolean _isLeaf(MapSectionEntry c) {
        return true;
    }

    protected boolean _isLeaf(MapDiscardedSectionEntry c) {
        return true;
    }

    protected boolean _isLeaf(MapCrossReferenceEntry c) {
        return true;
    }

    protected boolean _isLeaf(MapLinkerScriptLoadEntry c) {
        return true;
    }

    /**
     * Checks run in this order and the first matching type wins. Any other non-null object falls
     * back to the inherited _image. Null throws IllegalArgumentException.
     */
    public Image image(Object entity) {
        if (entity instanceof MapCrossReference) {
            return _image((MapCrossReference)entity);
        } else if (entity instanceof MapCrossReferenceEntry) {
            return _image((MapCrossReferenceEntry)entity);
        } else if (entity instanceof MapDicardedSections) {
            return _image((MapDicardedSections)entity);
        } else if (entity instanceof MapDiscardedSectionEntry) {
            return _image((MapDiscardedSectionEntry)entity);
        } else if (entity instanceof MapLinkerScriptSymbolEntry) {
            return _image((MapLinkerScriptSymbolEntry)entity);
        } else if (entity instanceof MapMemoryConfigurationEntry) {
            return _image((MapMemoryConfigurationEntry)entity);
        } else if (entity instanceof MapMemoryConfigurations) {
            return _image((MapMemoryConfigurations)entity);
        } else if (entity instanceof MapSectionEntry) {
            return _image((MapSectionEntry)entity);
        } else if (entity != null) {
            return _image(entity);
        } else {
            throw new IllegalArgumentException("Unhandled parameter types: " +
                    Arrays.asList(entity).toString());
        }
    }

    /**
     * Checks run in this order and the first matching type wins. Other EObjects and non-null
     * objects use the inherited _isLeaf. Null throws IllegalArgumentException.
     */
    public boolean isLeaf(Object c) {
        if (c instanceof MapArchiveMemberEntry) {
            return _isLeaf((MapArchiveMemberEntry)c);
        } else if (c instanceof MapCrossReferenceEntry) {
            return _isLeaf((MapCrossReferenceEntry)c);
        } else if (c instanceof MapDiscardedSectionEntry) {
            return _isLeaf((MapDiscardedSectionEntry)c);
        } else if (c instanceof MapLinkerScriptLoadEntry) {
            return _isLeaf((MapLinkerScriptLoadEntry)c);
        } else if (c instanceof MapSectionEntry) {
            return _isLeaf((MapSectionEntry)c);
        } else if (c instanceof EObject) {
            return _isLeaf((EObject)c);
        } else if (c != null) {
            return _isLeaf(c);
        } else {
            throw new IllegalArgumentException("Unhandled parameter types: " +
                    Arrays.asList(c).toString());
        }
    }
}
