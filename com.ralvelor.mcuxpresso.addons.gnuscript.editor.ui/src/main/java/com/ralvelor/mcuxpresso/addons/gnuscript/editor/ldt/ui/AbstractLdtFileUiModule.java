/*
 * Guice module that wires the LdtFile language into the Eclipse UI. DefaultUiModule scans it by
 * reflection: each bindX method returns the implementation for X, each provideX method returns a
 * Provider, and each configureX method receives the Binder for named or annotated bindings. The
 * bindings cover the content assist and highlighting lexers, proposal parsing, the builder and its
 * index, labels, outline, quick fixes, rename refactoring, code templates and the compare viewer.
 * Lookup goes by method name, so LdtFileUiModule replaces a binding just by overriding the same
 * method, as it does for the containers state and the editor callback.
 */
package com.ralvelor.mcuxpresso.addons.gnuscript.editor.ldt.ui;

import com.google.inject.Binder;
import com.google.inject.Provider;
import com.google.inject.name.Names;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.ldt.ide.contentassist.antlr.LdtFileParser;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.ldt.ide.contentassist.antlr.PartialLdtFileContentAssistParser;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.ldt.ide.contentassist.antlr.internal.InternalLdtFileLexer;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.ldt.ui.contentassist.LdtFileProposalProvider;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.ldt.ui.labeling.LdtFileDescriptionLabelProvider;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.ldt.ui.labeling.LdtFileLabelProvider;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.ldt.ui.outline.LdtFileOutlineTreeProvider;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.ldt.ui.quickfix.LdtFileQuickfixProvider;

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

/**
 * Manual modifications go to {@link LdtFileUiModule}.
 */
@SuppressWarnings("all")
public abstract class AbstractLdtFileUiModule extends DefaultUiModule {

    /**
     * Hands the UI plugin to DefaultUiModule; the LdtFileUiModule constructor forwards its
     * argument here unchanged.
     */
    public AbstractLdtFileUiModule(AbstractUIPlugin plugin) {
        super(plugin);
    }

    /**
     * Decides which other resources are visible through Java project classpaths; LdtFileUiModule
     * overrides this with the workspace projects state, so this version is not in effect there.
     */
    public Provider<? extends IAllContainersState> provideIAllContainersState() {
        return Access.getJavaProjectsState();
    }

    /**
     * Uses the ANTLR token rules to decide whether a proposal would merge with the text next to it
     * into a different token.
     */
    public Class<? extends IProposalConflictHelper> bindIProposalConflictHelper() {
        return AntlrProposalConflictHelper.class;
    }
    
    /**
     * The content assist parser looks this lexer up by the exact name string, so the string must
     * stay as it is. It binds the content assist InternalLdtFileLexer, not the parser lexer bound
     * for highlighting below.
     */
    public void configureContentAssistLexer(Binder binder) {
        binder.bind(Lexer.class)
            .annotatedWith(Names.named("org.eclipse.xtext.ui.editor.contentassist.antlr.internal.Lexer.CONTENT_ASSIST"))
            .to(InternalLdtFileLexer.class);
    }
    	
    /**
     * Binds the lexer from the main parser package for highlighting. The fully qualified name is
     * needed because the content assist lexer with the same simple name is imported.
     */
    public void configureHighlightingLexer(Binder binder) {
        binder.bind(org.eclipse.xtext.parser.antlr.Lexer.class)
            .annotatedWith(Names.named("org.eclipse.xtext.ui.editor.contentassist.antlr.internal.Lexer.HIGHLIGHTING"))
            .to(com.ralvelor.mcuxpresso.addons.gnuscript.editor.ldt.parser.antlr.internal.InternalLdtFileLexer.class);
    }
    
    /**
     * AntlrTokenDefProvider maps token type numbers to token names so the highlighting lexer's
     * tokens can be given styles.
     */
    public void configureHighlightingTokenDefProvider(Binder binder) {
        binder.bind(ITokenDefProvider.class)
            .annotatedWith(Names.named("org.eclipse.xtext.ui.editor.contentassist.antlr.internal.Lexer.HIGHLIGHTING"))
            .to(AntlrTokenDefProvider.class);
    }
    
    public Class<? extends ContentAssistContext.Factory> bindContentAssistContext$Factory() {
        return DelegatingContentAssistContextFactory.class;
    }
    
    /**
     * LdtFileParser works out which grammar elements may follow the cursor, and the proposal
     * context is built from that result.
     */
    public Class<? extends IContentAssistParser> bindIContentAssistParser() {
        return LdtFileParser.class;
    }

    /**
     * LexerProvider creates a new lexer on each request, because an ANTLR lexer keeps its input
     * position and must not be shared between content assist runs.
     */
    public void configureContentAssistLexerProvider(Binder binder) {
        binder.bind(InternalLdtFileLexer.class)
            .toProvider(LexerProvider.create(InternalLdtFileLexer.class));
    }

    /**
     * Filters proposals with a prefix matcher that takes qualified-name segments into account.
     */
    public Class<? extends PrefixMatcher> bindPrefixMatcher() {
        return FQNPrefixMatcher.class;
    }

    public Class<? extends IDependentElementsCalculator> bindIDependentElementsCalculator() {
        return DefaultDependentElementsCalculator.class;
    }
    
    /**
     * During a build the global scope reads the descriptions currently being built instead of the
     * persisted index, so references see changes made earlier in the same build.
     */
    public void configureIResourceDescriptionsBuilderScope(Binder binder) {
        binder.bind(IResourceDescriptions.class)
            .annotatedWith(Names.named("org.eclipse.xtext.scoping.namespaces.DefaultGlobalScopeProvider.BUILDER_SCOPE"))
            .to(CurrentDescriptions.ResourceSetAware.class);
    }
    
    /**
     * Adds the Xtext project nature when an editor opens; LdtFileUiModule overrides this with
     * NatureEditorCallback.
     */
    public Class<? extends IXtextEditorCallback> bindIXtextEditorCallback() {
        return NatureAddingEditorCallback.class;
    }
    
    public Class<? extends IContextualOutputConfigurationProvider> bindIContextualOutputConfigurationProvider() {
        return EclipseOutputConfigurationProvider.class;
    }

    /**
     * Dirty editors read the builder state, which holds the last persisted index, and layer their
     * unsaved content on top of it.
     */
    public void configureIResourceDescriptionsPersisted(Binder binder) {
        binder.bind(IResourceDescriptions.class)
            .annotatedWith(Names.named("org.eclipse.xtext.builder.impl.PersistentDataAwareDirtyResource.PERSISTED_DESCRIPTIONS"))
            .to(IBuilderState.class);
    }

    public Class<? extends DocumentBasedDirtyResource> bindDocumentBasedDirtyResource() {
        return PersistentDataAwareDirtyResource.class;
    }

    /**
     * BuilderParticipant runs the language's generator during Eclipse builds and writes to the
     * outputs given by the output configuration bound above.
     */
    public Class<? extends IXtextBuilderParticipant> bindIXtextBuilderParticipant() {
        return BuilderParticipant.class;
    }

    /**
     * Evaluated once when the module is configured, so the workspace must already be open; each
     * injection then receives this same root object.
     */
    public IWorkspaceRoot bindIWorkspaceRootToInstance() {
        return ResourcesPlugin.getWorkspace().getRoot();
    }
    
    /**
     * The name lets this initializer and the refactoring initializer below both bind
     * IPreferenceStoreInitializer without clashing.
     */
    public void configureBuilderPreferenceStoreInitializer(Binder binder) {
        binder.bind(IPreferenceStoreInitializer.class).annotatedWith(Names
                .named("builderPreferenceInitializer"))
            .to(BuilderPreferenceAccess.Initializer.class);
    }
    
    /**
     * The unannotated label provider serves editor elements, and the annotated binding below
     * supplies a separate one for resource descriptions.
     */
    public Class<? extends ILabelProvider> bindILabelProvider() {
        return LdtFileLabelProvider.class;
    }
    
    public void configureResourceUIServiceLabelProvider(Binder binder) {
        binder.bind(ILabelProvider.class)
            .annotatedWith(ResourceServiceDescriptionLabelProvider.class)
            .to(LdtFileDescriptionLabelProvider.class);
    }
    
    /**
     * Both outline interfaces resolve to the same class, so LdtFileOutlineTreeProvider must
     * implement each of them.
     */
    public Class<? extends IOutlineTreeProvider> bindIOutlineTreeProvider() {
        return LdtFileOutlineTreeProvider.class;
    }
    
    public Class<? extends IOutlineTreeStructureProvider> bindIOutlineTreeStructureProvider() {
        return LdtFileOutlineTreeProvider.class;
    }
    
    public Class<? extends IssueResolutionProvider> bindIssueResolutionProvider() {
        return LdtFileQuickfixProvider.class;
    }
    
    public Class<? extends IContentProposalProvider> bindIContentProposalProvider() {
        return LdtFileProposalProvider.class;
    }
    
    public void configureIPreferenceStoreInitializer(Binder binder) {
        binder.bind(IPreferenceStoreInitializer.class)
            .annotatedWith(Names.named("RefactoringPreferences"))
            .to(RefactoringPreferences.Initializer.class);
    }
    
    /**
     * The rename bindings work together: the refactoring provider creates the refactoring, the
     * strategy renames the declaration, the reference updater rewrites references to it, and the
     * support factory opens the rename UI.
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
     * The template configuration and registry come from the shared code templates activator
     * instead of being created by this injector.
     */
    public Provider<? extends TemplatesLanguageConfiguration> provideTemplatesLanguageConfiguration() {
        return AccessibleCodetemplatesActivator.getTemplatesLanguageConfigurationProvider();
    }
    
    public Provider<? extends LanguageRegistry> provideLanguageRegistry() {
        return AccessibleCodetemplatesActivator.getLanguageRegistry();
    }
    
    /**
     * Eager singleton, so it is created as soon as the injector is built and registers the
     * language with the template registry before any template feature is used.
     */
    @SingletonBinding(eager = true)
    public Class<? extends LanguageRegistrar> bindLanguageRegistrar() {
        return LanguageRegistrar.class;
    }
    
    public Class<? extends XtextTemplatePreferencePage> bindXtextTemplatePreferencePage() {
        return AdvancedTemplatesPreferencePage.class;
    }
    
    /**
     * The partial parser and the context factory below let content assist run inside templates,
     * where only a fragment of the language is edited.
     */
    public Class<? extends IPartialEditingContentAssistParser> bindIPartialEditingContentAssistParser() {
        return PartialLdtFileContentAssistParser.class;
    }
    
    public Class<? extends IPartialEditingContentAssistContextFactory> bindIPartialEditingContentAssistContextFactory() {
        return PartialEditingContentAssistContextFactory.class;
    }
    
    public Class<? extends IViewerCreator> bindIViewerCreator() {
        return DefaultViewerCreator.class;
    }
    
    /**
     * DefaultViewerCreator receives this title string by name and uses it for the compare viewer.
     */
    public void configureCompareViewerTitle(Binder binder) {
        binder.bind(String.class)
            .annotatedWith(Names.named("org.eclipse.xtext.ui.compare.DefaultViewerCreator.COMPARE_VIEWER_TITLE"))
            .toInstance("LdtFile Compare");
    }
}
