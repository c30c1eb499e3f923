/*
 * Guice module that wires this language's Xtext editor to its own UI classes. Each bind method
 * maps an Xtext or Eclipse interface to the class to create, and the provide method supplies the
 * container state that decides which resources see each other. Xtext finds these methods by their
 * bind and provide prefixes, so the methods without @Override still take effect and replace any
 * same-named binding in the base module.
 */
package com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.ui;

import com.google.inject.Provider;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.ui.hyperlink.GNULinkerHyperlinkHelper;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.ui.NatureEditorCallback;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.ui.outline.CommonOutlinePage;

import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.eclipse.ui.views.contentoutline.IContentOutlinePage;
import org.eclipse.xtend.lib.annotations.FinalFieldsConstructor;
import org.eclipse.xtext.ide.editor.syntaxcoloring.ISemanticHighlightingCalculator;
import org.eclipse.xtext.resource.containers.IAllContainersState;
import org.eclipse.xtext.ui.editor.IXtextEditorCallback;
import org.eclipse.xtext.ui.editor.hover.IEObjectHover;
import org.eclipse.xtext.ui.editor.hyperlinking.IHyperlinkHelper;
import org.eclipse.xtext.ui.editor.syntaxcoloring.IHighlightingConfiguration;
import org.eclipse.xtext.ui.shared.Access;
import org.eclipse.xtext.ui.validation.LanguageAwareMarkerTypeProvider;
import org.eclipse.xtext.ui.validation.MarkerTypeProvider;

/**
 * Use this class to register components to be used within the IDE.
 */
@FinalFieldsConstructor
public class GNULinkerScriptUiModule extends com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.ui.AbstractGNULinkerScriptUiModule
{
    @Override
    public Provider<? extends IAllContainersState> provideIAllContainersState() {
        // Visible containers follow the workspace projects, taken from the state held by Xtext's
        // shared UI plugin.
        return Access.getWorkspaceProjectsState();
    }

    @Override
    public Class<? extends IXtextEditorCallback> bindIXtextEditorCallback() {
        return NatureEditorCallback.class;
    }

    public Class<? extends IContentOutlinePage> bindIContentOutlinePage() {
        return CommonOutlinePage.class;
    }
   	
   	public Class<? extends IEObjectHover> bindIEObjectHover() {
   		return GNULinkerScriptTextHover.class;
   	}

    public Class<? extends IHyperlinkHelper> bindIHyperlinkHelper() {
            return GNULinkerHyperlinkHelper.class;
    }
    
    public Class<? extends IHighlightingConfiguration> bindIHighlightingConfiguration() {
		return GNULinkerScriptHighlightingConfiguration.class;
	}

	public Class<? extends ISemanticHighlightingCalculator> bindISemanticHighlightingCalculator() {
		return GNULinkerScriptHighlightingCalculator.class;
	}

	/**
	 * Markers carry this language's own types (declared in plugin.xml).
	 */
	public Class<? extends MarkerTypeProvider> bindMarkerTypeProvider() {
		return LanguageAwareMarkerTypeProvider.class;
	}

    /**
     * The plugin instance has to reach the base UI module, whose constructor requires it.
     */
    public GNULinkerScriptUiModule(AbstractUIPlugin plugin) {
        super(plugin);
    }
}
