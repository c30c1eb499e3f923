/*
 * Labels come from Xtext's defaults, except that an INCLUDE element shows the name of its path
 * element.
 */
package com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.ui.labeling;

import com.google.inject.Inject;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDInclude;

import org.eclipse.emf.edit.ui.provider.AdapterFactoryLabelProvider;
import org.eclipse.xtext.ui.label.DefaultEObjectLabelProvider;

public class GNULinkerScriptLabelProvider extends DefaultEObjectLabelProvider
{

	@Inject
	public GNULinkerScriptLabelProvider(AdapterFactoryLabelProvider delegate)
	{
		super(delegate);
	}
        
    /**
     * Xtext's reflective dispatch on methods named text selects this for LDInclude elements.
     */
    public String text(LDInclude file)
    {
            return file.getPath().getName();
    }
	
}
