/*
 * Binds the services the Eclipse editor of the GNU linker script language uses, on top of
 * DefaultUiModule. Xtext's reflective module turns each method into a Guice binding. A bind method
 * binds the type in its return type to the class it returns. A provide method supplies a Provider,
 * a bind…ToInstance method supplies one ready object, and a configure method gets the Binder for
 * named or annotated keys. The bindings cover content assist, lexers for highlighting, builder and
 * index, labels, outline, quick fixes, rename, code templates and the compare viewer. The class is
 * abstract, so only a subclass can be instantiated, and that subclass may override any binding.
 */
package com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.ui;

import com.google.inject.Binder;
import com.google.inject.Provider;
import com.google.inject.name.Names;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.ide.contentassist.antlr.GNULinkerScriptParser;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.ide.contentassist.antlr.PartialGNULinkerScriptContentAssistParser;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.ide.contentassist.antlr.internal.InternalGNULinkerScriptLexer;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.ui.contentassist.GNULinkerScriptProposalProvider;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.ui.labeling.GNULinkerScriptDescriptionLabelProvider;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.ui.labeling.GNULinkerScriptLabelProvider;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.ui.outline.GNULinkerScriptOutlineTreeProvider;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.ui.quickfix.GNULinkerScriptQuickfixProvider;

import org.eclipse.compare.IViewerCreator;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.eclipse.xtext.builder.BuilderParticipant;
import org.eclipse.xtext.builder.EclipseOutputConfigurationProvider;
import org.eclipse.xtext.builder.IXtextBuilderParticipant;
import org.eclipse.xtext.builder.builderState.IBuilderState;
import org.eclipse.xtext.builder.clustering.CurrentDescriptions;
import org.eclipse.xtext.builder.impl.PersistentDataAwareDirtyResource;
import org.eclipse.xtext.builder.nature.NatureAddingEditorCallback;
import org.eclipse.xtext.builder.preferences.BuilderPreferenceAccess;
import org.eclipse.xtext.generator.IContextualOutputConfigurationProvider;
import org.eclipse.xtext.ide.editor.contentassist.antlr.IContentAssistParser;
import org.eclipse.xtext.ide.editor.contentassist.antlr.internal.Lexer;
import org.eclipse.xtext.ide.editor.partialEditing.IPartialEditingContentAssistParser;
import org.eclipse.xtext.parser.antlr.AntlrTokenDefProvider;
import org.eclipse.xtext.parser.antlr.ITokenDefProvider;
import org.eclipse.xtext.parser.antlr.LexerProvider;
import org.eclipse.xtext.resource.IResourceDescriptions;
import org.eclipse.xtext.resource.containers.IAllContainersState;
import org.eclipse.xtext.service.SingletonBinding;
import org.eclipse.xtext.ui.DefaultUiModule;
import org.eclipse.xtext.ui.codetemplates.ui.AccessibleCodetemplatesActivator;
import org.eclipse.xtext.ui.codetemplates.ui.partialEditing.IPartialEditingContentAssistContextFactory;
import org.eclipse.xtext.ui.codetemplates.ui.partialEditing.PartialEditingContentAssistContextFactory;
import org.eclipse.xtext.ui.codetemplates.ui.preferences.AdvancedTemplatesPreferencePage;
import org.eclipse.xtext.ui.codetemplates.ui.preferences.TemplatesLanguageConfiguration;
import org.eclipse.xtext.ui.codetemplates.ui.registry.LanguageRegistrar;
import org.eclipse.xtext.ui.codetemplates.ui.registry.LanguageRegistry;
import org.eclipse.xtext.ui.compare.DefaultViewerCreator;
import org.eclipse.xtext.ui.editor.DocumentBasedDirtyResource;
import org.eclipse.xtext.ui.editor.IXtextEditorCallback;
import org.eclipse.xtext.ui.editor.contentassist.ContentAssistContext;
import org.eclipse.xtext.ui.editor.contentassist.FQNPrefixMatcher;
import org.eclipse.xtext.ui.editor.contentassist.IContentProposalProvider;
import org.eclipse.xtext.ui.editor.contentassist.IProposalConflictHelper;
import org.eclipse.xtext.ui.editor.contentassist.PrefixMatcher;
import org.eclipse.xtext.ui.editor.contentassist.antlr.AntlrProposalConflictHelper;
import org.eclipse.xtext.ui.editor.contentassist.antlr.DelegatingContentAssistContextFactory;
import org.eclipse.xtext.ui.editor.outline.IOutlineTreeProvider;
import org.eclipse.xtext.ui.editor.outline.impl.IOutlineTreeStructureProvider;
import org.eclipse.xtext.ui.editor.preferences.IPreferenceStoreInitializer;
import org.eclipse.xtext.ui.editor.quickfix.IssueResolutionProvider;
import org.eclipse.xtext.ui.editor.templates.XtextTemplatePreferencePage;
import org.eclipse.xtext.ui.refactoring.IDependentElementsCalculator;
import org.eclipse.xtext.ui.refactoring.IReferenceUpdater;
import org.eclipse.xtext.ui.refactoring.IRenameRefactoringProvider;
import org.eclipse.xtext.ui.refactoring.IRenameStrategy;
import org.eclipse.xtext.ui.refactoring.impl.DefaultDependentElementsCalculator;
import org.eclipse.xtext.ui.refactoring.impl.DefaultReferenceUpdater;
import org.eclipse.xtext.ui.refactoring.impl.DefaultRenameRefactoringProvider;
import org.eclipse.xtext.ui.refactoring.impl.DefaultRenameStrategy;
import org.eclipse.xtext.ui.refactoring.ui.DefaultRenameSupport;
import org.eclipse.xtext.ui.refactoring.ui.IRenameSupport;
import org.eclipse.xtext.ui.refactoring.ui.RefactoringPreferences;
import org.eclipse.xtext.ui.resource.ResourceServiceDescriptionLabelProvider;
import org.eclipse.xtext.ui.shared.Access;

@SuppressWarnings("all")
public abstract class AbstractGNULinkerScriptUiModule extends DefaultUiModule {
	/**
	 * The plugin is passed straight to DefaultUiModule; this class keeps no state of its own.
	 */
	public AbstractGNULinkerScriptUiModule(AbstractUIPlugin plugin) {
		super(plugin);
	}
	
	/**
	 * Which other resources' exported names are visible is decided by the shared Java projects
	 * state from Access, so file visibility follows how the Java projects are set up.
	 */
	public Provider<? extends IAllContainersState> provideIAllContainersState() {
		return Access.getJavaProjectsState();
	}
	
	/**
	 * Uses the ANTLR token stream to decide whether a proposal would clash with the text just
	 * before the cursor, for example by merging into the previous token.
	 */
	public Class<? extends IProposalConflictHelper> bindIProposalConflictHelper() {
		return AntlrProposalConflictHelper.class;
	}
	
	/**
	 * Content assist lexes with the lexer from the ide contentassist package, found under this
	 * name key. It has the same simple name as the runtime lexer bound next, so the import decides
	 * which class is meant here.
	 */
	public void configureContentAssistLexer(Binder binder) {
		binder.bind(Lexer.class)
			.annotatedWith(Names.named("org.eclipse.xtext.ui.editor.contentassist.antlr.internal.Lexer.CONTENT_ASSIST"))
			.to(InternalGNULinkerScriptLexer.class);
	}
	
	/**
	 * Highlighting uses the runtime parser's lexer, spelled with its full name because the
	 * imported content-assist lexer already takes the simple name. Its key differs from the one
	 * above only in the HIGHLIGHTING suffix.
	 */
	public void configureHighlightingLexer(Binder binder) {
		binder.bind(org.eclipse.xtext.parser.antlr.Lexer.class)
			.annotatedWith(Names.named("org.eclipse.xtext.ui.editor.contentassist.antlr.internal.Lexer.HIGHLIGHTING"))
			.to(com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.parser.antlr.internal.InternalGNULinkerScriptLexer.class);
	}
	
	/**
	 * Token names for the highlighting lexer come from AntlrTokenDefProvider under the same
	 * HIGHLIGHTING key, so token ids and their names are looked up as a pair.
	 */
	public void configureHighlightingTokenDefProvider(Binder binder) {
		binder.bind(ITokenDefProvider.class)
			.annotatedWith(Names.named("org.eclipse.xtext.ui.editor.contentassist.antlr.internal.Lexer.HIGHLIGHTING"))
			.to(AntlrTokenDefProvider.class);
	}
	
	/**
	 * The dollar sign marks the nested type ContentAssistContext.Factory; the binding key comes
	 * from the return type, not from the method name.
	 */
	public Class<? extends ContentAssistContext.Factory> bindContentAssistContext$Factory() {
		return DelegatingContentAssistContextFactory.class;
	}
	
	/**
	 * Content assist uses this parser to work out which grammar elements may follow the cursor.
	 */
	public Class<? extends IContentAssistParser> bindIContentAssistParser() {
		return GNULinkerScriptParser.class;
	}
	
	/**
	 * LexerProvider builds a new lexer on each get(), so injected content-assist lexers are not
	 * shared between callers.
	 */
	public void configureContentAssistLexerProvider(Binder binder) {
		binder.bind(InternalGNULinkerScriptLexer.class).toProvider(LexerProvider.create(InternalGNULinkerScriptLexer.class));
	}
	
	/**
	 * Typed prefixes are matched against qualified names segment by segment, so a prefix can match
	 * a later segment and not only the start.
	 */
	public Class<? extends PrefixMatcher> bindPrefixMatcher() {
		return FQNPrefixMatcher.class;
	}
	
	public Class<? extends IDependentElementsCalculator> bindIDependentElementsCalculator() {
		return DefaultDependentElementsCalculator.class;
	}
	
	/**
	 * During a build, scoping reads index data through CurrentDescriptions.ResourceSetAware, found
	 * under the BUILDER_SCOPE name.
	 */
	public void configureIResourceDescriptionsBuilderScope(Binder binder) {
		binder.bind(IResourceDescriptions.class)
			.annotatedWith(Names.named("org.eclipse.xtext.scoping.namespaces.DefaultGlobalScopeProvider.BUILDER_SCOPE"))
			.to(CurrentDescriptions.ResourceSetAware.class);
	}
	
	/**
	 * When a file of this language is opened, this callback can add the Xtext nature to its
	 * project so the builder indexes the file.
	 */
	public Class<? extends IXtextEditorCallback> bindIXtextEditorCallback() {
		return NatureAddingEditorCallback.class;
	}
	
	public Class<? extends IContextualOutputConfigurationProvider> bindIContextualOutputConfigurationProvider() {
		return EclipseOutputConfigurationProvider.class;
	}
	
	/**
	 * Persisted index data comes from the builder state; the dirty resource bound next reads it
	 * under this name.
	 */
	public void configureIResourceDescriptionsPersisted(Binder binder) {
		binder.bind(IResourceDescriptions.class)
			.annotatedWith(Names.named("org.eclipse.xtext.builder.impl.PersistentDataAwareDirtyResource.PERSISTED_DESCRIPTIONS"))
			.to(IBuilderState.class);
	}
	
	/**
	 * Unsaved editor contents are represented by PersistentDataAwareDirtyResource, which draws on
	 * the persisted descriptions bound above.
	 */
	public Class<? extends DocumentBasedDirtyResource> bindDocumentBasedDirtyResource() {
		return PersistentDataAwareDirtyResource.class;
	}
	
	public Class<? extends IXtextBuilderParticipant> bindIXtextBuilderParticipant() {
		return BuilderParticipant.class;
	}
	
	/**
	 * The workspace root is fetched once, when the injector is built, so the Eclipse workspace
	 * must already be available at that point.
	 */
	public IWorkspaceRoot bindIWorkspaceRootToInstance() {
		return ResourcesPlugin.getWorkspace().getRoot();
	}
	
	/**
	 * The distinct name lets this builder preference initializer sit beside the refactoring
	 * initializer bound further down under the same interface.
	 */
	public void configureBuilderPreferenceStoreInitializer(Binder binder) {
		binder.bind(IPreferenceStoreInitializer.class)
			.annotatedWith(Names.named("builderPreferenceInitializer"))
			.to(BuilderPreferenceAccess.Initializer.class);
	}
	
	public Class<? extends ILabelProvider> bindILabelProvider() {
		return GNULinkerScriptLabelProvider.class;
	}
	
	/**
	 * This second ILabelProvider is told apart by the ResourceServiceDescriptionLabelProvider
	 * annotation and labels index entries rather than model objects.
	 */
	public void configureResourceUIServiceLabelProvider(Binder binder) {
		binder.bind(ILabelProvider.class)
			.annotatedWith(ResourceServiceDescriptionLabelProvider.class)
			.to(GNULinkerScriptDescriptionLabelProvider.class);
	}
	
	/**
	 * One class serves both outline interfaces, so the tree content and its structure come from
	 * the same provider.
	 */
	public Class<? extends IOutlineTreeProvider> bindIOutlineTreeProvider() {
		return GNULinkerScriptOutlineTreeProvider.class;
	}
	
	public Class<? extends IOutlineTreeStructureProvider> bindIOutlineTreeStructureProvider() {
		return GNULinkerScriptOutlineTreeProvider.class;
	}
	
	public Class<? extends IssueResolutionProvider> bindIssueResolutionProvider() {
		return GNULinkerScriptQuickfixProvider.class;
	}
	
	public Class<? extends IContentProposalProvider> bindIContentProposalProvider() {
		return GNULinkerScriptProposalProvider.class;
	}
	
	public void configureIPreferenceStoreInitializer(Binder binder) {
		binder.bind(IPreferenceStoreInitializer.class)
			.annotatedWith(Names.named("RefactoringPreferences"))
			.to(RefactoringPreferences.Initializer.class);
	}
	
	/**
	 * Rename uses the Xtext defaults throughout: this strategy plus the reference updater,
	 * refactoring provider and rename support factory below.
	 */
	public Class<? extends IRenameStrategy> bindIRenameStrategy() {
		return DefaultRenameStrategy.class;
	}
	
	public Class<? extends IReferenceUpdater> bindIReferenceUpdater() {
		return DefaultReferenceUpdater.class;
	}
	
	public Class<? extends IRenameRefactoringProvider> bindIRenameRefactoringProvider() {
		return DefaultRenameRefactoringProvider.class;
	}
	
	public Class<? extends IRenameSupport.Factory> bindIRenameSupport$Factory() {
		return DefaultRenameSupport.Factory.class;
	}
	
	/**
	 * Template settings and the language registry come from the shared code templates activator,
	 * so every language that uses it registers in one registry.
	 */
	public Provider<? extends TemplatesLanguageConfiguration> provideTemplatesLanguageConfiguration() {
		return AccessibleCodetemplatesActivator.getTemplatesLanguageConfigurationProvider();
	}
	
	public Provider<? extends LanguageRegistry> provideLanguageRegistry() {
		return AccessibleCodetemplatesActivator.getLanguageRegistry();
	}
	
	/**
	 * As an eager singleton, the registrar is created and injected as soon as the injector is
	 * built, before templates are first used.
	 */
	@SingletonBinding(eager=true)
	public Class<? extends LanguageRegistrar> bindLanguageRegistrar() {
		return LanguageRegistrar.class;
	}
	
	public Class<? extends XtextTemplatePreferencePage> bindXtextTemplatePreferencePage() {
		return AdvancedTemplatesPreferencePage.class;
	}
	
	/**
	 * This partial parser and the context factory after it give content assist inside embedded
	 * snippets such as templates.
	 */
	public Class<? extends IPartialEditingContentAssistParser> bindIPartialEditingContentAssistParser() {
		return PartialGNULinkerScriptContentAssistParser.class;
	}
	
	public Class<? extends IPartialEditingContentAssistContextFactory> bindIPartialEditingContentAssistContextFactory() {
		return PartialEditingContentAssistContextFactory.class;
	}
	
	public Class<? extends IViewerCreator> bindIViewerCreator() {
		return DefaultViewerCreator.class;
	}
	
	/**
	 * Supplies the title that DefaultViewerCreator reads for the compare viewer, as a named String
	 * constant.
	 */
	public void configureCompareViewerTitle(Binder binder) {
		binder.bind(java.lang.String.class)
			.annotatedWith(Names.named("org.eclipse.xtext.ui.compare.DefaultViewerCreator.COMPARE_VIEWER_TITLE"))
			.toInstance("GNULinkerScript Compare");
	}
}
