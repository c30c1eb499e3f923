/*
 * Language-specific customization of AbstractLdtFileUiModule. Overriding a binding method replaces
 * the inherited binding, and the new bind methods add the outline page, highlighting, hover and
 * marker bindings.
 */
package com.ralvelor.mcuxpresso.addons.gnuscript.editor.ldt.ui;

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
import org.eclipse.xtext.ui.editor.syntaxcoloring.IHighlightingConfiguration;
import org.eclipse.xtext.ui.shared.Access;
import org.eclipse.xtext.ui.validation.LanguageAwareMarkerTypeProvider;
import org.eclipse.xtext.ui.validation.MarkerTypeProvider;

@FinalFieldsConstructor
@SuppressWarnings("restriction")
public class LdtFileUiModule extends AbstractLdtFileUiModule {

	/**
	 * Resolves visible resources across all workspace projects, so visibility does not depend on
	 * Java project classpaths.
	 */
	@Override
	public Provider<? extends IAllContainersState> provideIAllContainersState() {
		return Access.getWorkspaceProjectsState();
	}

	/**
	 * Replaces the parent module's nature-adding callback.
	 */
	@Override
	public Class<? extends IXtextEditorCallback> bindIXtextEditorCallback() {
		return NatureEditorCallback.class;
	}

	public Class<? extends IContentOutlinePage> bindIContentOutlinePage() {
		return CommonOutlinePage.class;
	}

	/**
	 * This configuration and the calculator below must agree on the linker_content id: the
	 * calculator reports positions under it, and the configuration defines its style.
	 */
	public Class<? extends IHighlightingConfiguration> bindIHighlightingConfiguration() {
		return LDTScriptHighlightingConfiguration.class;
	}

	public Class<? extends ISemanticHighlightingCalculator> bindISemanticHighlightingCalculator() {
		return LDTScriptHighlightingCalculator.class;
	}
	
	/**
	 * The hover comes from CommonEmptyTextHover in the common editor UI package.
	 */
	public Class<? extends IEObjectHover> bindIEObjectHover() {
		return CommonEmptyTextHover.class;
	}

	/**
	 * Markers carry this language's own types (declared in plugin.xml).
	 */
	public Class<? extends MarkerTypeProvider> bindMarkerTypeProvider() {
		return LanguageAwareMarkerTypeProvider.class;
	}

	/**
	 * Forwards the plugin to the parent module's constructor.
	 */
	public LdtFileUiModule(AbstractUIPlugin plugin) {
		super(plugin);
	}
}
