/*
 * Registers the hand-written editor services for the map file language on top of the bindings in
 * AbstractMapFileUiModule. It overrides that module's container state and editor callback, and
 * adds the semantic highlighting calculator with its style configuration, a read-only document
 * provider, a shared outline page, an empty hover and language-specific marker types.
 */
package com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.ui;

import com.google.inject.Provider;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.ui.CommonEmptyTextHover;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.ui.NatureEditorCallback;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.ui.outline.CommonOutlinePage;

import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.eclipse.ui.views.contentoutline.IContentOutlinePage;
import org.eclipse.xtend.lib.annotations.FinalFieldsConstructor;
import org.eclipse.xtext.ide.editor.syntaxcoloring.ISemanticHighlightingCalculator;
import org.eclipse.xtext.resource.containers.IAllContainersState;
import org.eclipse.xtext.ui.editor.IXtextEditorCallback;
import org.eclipse.xtext.ui.editor.hover.IEObjectHover;
import org.eclipse.xtext.ui.editor.model.XtextDocumentProvider;
import org.eclipse.xtext.ui.editor.syntaxcoloring.IHighlightingConfiguration;
import org.eclipse.xtext.ui.shared.Access;
import org.eclipse.xtext.ui.validation.LanguageAwareMarkerTypeProvider;
import org.eclipse.xtext.ui.validation.MarkerTypeProvider;

/**
 * Use this class to register components to be used within the Eclipse IDE.
 */
@FinalFieldsConstructor
@SuppressWarnings("restriction")
public class MapFileUiModule extends AbstractMapFileUiModule {

	@Override
	public Provider<? extends IAllContainersState> provideIAllContainersState() {
		// Replaces the Java-classpath container state of the parent module, so visibility follows
		// workspace project references.
		return Access.getWorkspaceProjectsState();
	}

	@Override
	public Class<? extends IXtextEditorCallback> bindIXtextEditorCallback() {
		return NatureEditorCallback.class;
	}

	public Class<? extends ISemanticHighlightingCalculator> bindISemanticHighlightingCalculator() {
		// The style ids emitted by this calculator are resolved through the highlighting
		// configuration bound next.
		return MapFileSemanticHighlightingCalculator.class;
	}

	public Class<? extends IHighlightingConfiguration> bindIHighlightingConfiguration() {
		return MapHighlightingConfiguration.class;
	}

	public Class<? extends XtextDocumentProvider> bindDocumentProvider() {
		// Installs the read-only provider, so map files open in the editor but cannot be modified.
		return MapFileDocumentProvider.class;
	}

	public Class<? extends IContentOutlinePage> bindIContentOutlinePage() {
		return CommonOutlinePage.class;
	}
	
	public Class<? extends IEObjectHover> bindIEObjectHover() {
		// Hovering over model elements uses CommonEmptyTextHover instead of Xtext's default hover.
		return CommonEmptyTextHover.class;
	}

	/**
	 * Markers carry this language's own types (declared in plugin.xml).
	 */
	public Class<? extends MarkerTypeProvider> bindMarkerTypeProvider() {
		return LanguageAwareMarkerTypeProvider.class;
	}

	public MapFileUiModule(AbstractUIPlugin plugin) {
		super(plugin);
	}

}
