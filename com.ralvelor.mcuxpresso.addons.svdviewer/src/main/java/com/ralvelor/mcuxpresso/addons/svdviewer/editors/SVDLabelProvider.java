/*
 * Labels one column of the register tree: text for peripherals and enum values, and a per-type
 * icon in the first column. When the provider's own column is 0 and SVDUtils finds an enum value
 * with the "Value_" prefix in the element's subtree, the standard warning decoration is drawn over
 * the icon. Each overlaid image is created once, cached against its element and decoration bits,
 * and disposed with the provider. PeripheralColumnLabelProvider also calls getColumnImage and
 * getColumnText directly for its own cells.
 */
package com.ralvelor.mcuxpresso.addons.svdviewer.editors;

import com.ralvelor.mcuxpresso.addons.svdviewer.Activator;
import com.ralvelor.mcuxpresso.addons.svdviewer.SVDUtils;
import com.ralvelor.mcuxpresso.addons.svdviewer.xml.Enum;
import com.ralvelor.mcuxpresso.addons.svdviewer.xml.Field;
import com.ralvelor.mcuxpresso.addons.svdviewer.xml.Peripheral;
import com.ralvelor.mcuxpresso.addons.svdviewer.xml.Register;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.eclipse.jface.fieldassist.FieldDecorationRegistry;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.CellLabelProvider;
import org.eclipse.jface.viewers.DecorationOverlayIcon;
import org.eclipse.jface.viewers.IDecoration;
import org.eclipse.jface.viewers.ViewerCell;
import org.eclipse.swt.graphics.Image;

public class SVDLabelProvider extends CellLabelProvider {

    /**
     * Cache key pairing an element with a bit set of decorations; equality compares both parts.
     * hashCode keeps Object's identity hash, so lookups go through alreadyAdded and then use the
     * stored key instance.
     */
    private class DecKey {
        public static final byte DEC_WARNING = 0x01;
        public Object element;
        public int type;
        public DecKey(Object element, int type) {
            this.element = element;
            this.type = type;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj instanceof DecKey) {
                if (this.type == ((DecKey)obj).type && this.element.equals(((DecKey)obj).element))
                    return true;
                else
                    return false;
            }
            else
                return false;
        }
    };

    /**
     * Overlay images this provider created and owns; dispose releases them.
     */
    private Map<DecKey,Image> decoratorsMap = new HashMap<DecKey,Image>();
    private Image decWarning;
    /**
     * Column this provider renders; it alone decides whether decoration applies, independent of
     * the columnIndex passed to getColumnImage.
     */
    private int column;

    public SVDLabelProvider(int column) {
        this.column = column;

        // Image taken from the JFace field decoration registry; it serves as the overlay source
        // and is not disposed here.
        decWarning = FieldDecorationRegistry.getDefault().getFieldDecoration(FieldDecorationRegistry.DEC_WARNING).getImage();
    }

    @Override
    public void dispose() {
        // Disposes only the cached overlays. Base icons come from the plugin activator and the
        // warning image from the registry, so they are left alone. Clearing the map lets a later
        // call build the images again.
        Set<DecKey> keys = decoratorsMap.keySet();
        Iterator<DecKey> it = keys.iterator();

        while(it.hasNext()) {
            DecKey key = it.next();
            Image img = decoratorsMap.get(key);
            if (img != null && !img.isDisposed())
                img.dispose();
        }
        decoratorsMap.clear();
    }

    /**
     * @param decKey the key to look for
     * @return the stored key equal to decKey, or null if not added yet
     */
    private DecKey alreadyAdded(DecKey decKey) {
        // Linear scan with equals, so the key returned is the stored instance, whose identity hash
        // is what the map's get needs.
        Set<DecKey> keys = decoratorsMap.keySet();
        Iterator<DecKey> it = keys.iterator();
        while (it.hasNext()) {
            DecKey key = it.next();
            if (key.equals(decKey))
                return key;
        }
        return null; //not added
    }



    public Image getColumnImage(Object element, int columnIndex) {
        byte type = 0;
        Image image = null;
        // Only column index 0 gets an icon, and other columns return null before any decoration is
        // considered.
        if (element instanceof Peripheral) {
            // peripheral
            switch (columnIndex) {
            case 0:
                image = Activator.getDefault().getImage("img.peripheral");
                break;
            default:
                break;
            }
        } else if (element instanceof Register) {
            switch (columnIndex) {
            case 0:
                image = Activator.getDefault().getImage("img.register");
                break;
            default:
                break;
            }
        } else if (element instanceof Field) {
            switch (columnIndex) {
            case 0:
                image = Activator.getDefault().getImage("img.field");
                break;
            default:
                break;
            }
        } else if (element instanceof Enum) {
            switch (columnIndex) {
            case 0:
                image = Activator.getDefault().getImage("img.enum");
                break;
            default:
                break;
            }
        }
        if (image != null) {
            Image decImage = image;

            // Decoration depends on this provider's column, not on columnIndex. Example: a field
            // whose enumeration holds "Value_2", rendered by the column-0 provider, gets the
            // DEC_WARNING bit.
            if (column == 0 && SVDUtils.checkEnums(element))
                type |= DecKey.DEC_WARNING;
            if (type != 0) { // need to decorate
                DecKey decKey;
                DecKey mapKey = null;
                decKey = new DecKey(element, type);
                // Reusing the cached overlay avoids allocating a new image on every repaint.
                if ((mapKey = alreadyAdded(decKey)) != null) { // already created
                    decImage = decoratorsMap.get(mapKey);
                } else {
                    if ((type & DecKey.DEC_WARNING) != 0) {
                        // The warning sits at the bottom left of the base icon; createImage
                        // allocates a new image, which the map then owns.
                        decImage = new DecorationOverlayIcon(decImage == null ? image : decImage,ImageDescriptor.createFromImage(decWarning),IDecoration.BOTTOM_LEFT).createImage();
                    }
                    if (type != 0)
                        decoratorsMap.put(decKey, decImage);
                }
            }
            return decImage;
        }
        return null;
    }

    public String getColumnText(Object element, int columnIndex) {
        // Only peripherals and enum values have text here, and enum values use column 4 for their
        // description. Registers, fields and all other columns get null, so
        // PeripheralColumnLabelProvider supplies their text.
        if (element instanceof Peripheral) {
            // peripheral
            Peripheral peripheral = (Peripheral) element;
            switch (columnIndex) {
            case 0:
                return peripheral.getId();
            case 1:
                return peripheral.getBaseAddress();
            case 2:
                return peripheral.getDescription();
            default:
                break;
            }
        } else if (element instanceof Enum) {
            Enum enumItem = (Enum) element;
            switch (columnIndex) {
            case 0:
                return enumItem.getName();
            case 1:
                return enumItem.getValue();
            case 4:
                return enumItem.getDescription();
            default:
                break;
            }
        }
        return null;
    }

    @Override
    public void update(ViewerCell cell) {
        Object element = cell.getElement();
        String text = getColumnText(element, this.column);
        Image image = getColumnImage(element, this.column);
        // Clears styling left by an earlier update. A null text or image is not set, so the cell
        // keeps whatever it already holds.
        cell.setStyleRanges(null);
        if (text != null) {
            cell.setText(text);
        }
        if (image != null) {
            cell.setImage(image);
        }
    }
}
