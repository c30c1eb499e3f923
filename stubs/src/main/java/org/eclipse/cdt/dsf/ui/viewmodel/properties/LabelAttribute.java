/*
 * Stand-in for CDT's org.eclipse.cdt.dsf.ui.viewmodel.properties.LabelAttribute (not served by any registry). The DSF view-model framework is not rebuilt:
 * an attribute only carries its setting.
 */
package org.eclipse.cdt.dsf.ui.viewmodel.properties;

/**
 * One part of a label (text, image, font, colour).
 */
public abstract class LabelAttribute {
}
