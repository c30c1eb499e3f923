package com.ralvelor.mcuxpresso.core.datamodels.manifest.xml;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each
 * Java content interface and Java element interface
 * generated in the com.ralvelor.mcuxpresso.core.datamodels.manifest.xml package.
 * <p>An ObjectFactory allows you to programatically
 * construct new instances of the Java representation
 * for XML content. The Java representation of XML
 * content can consist of schema derived interfaces
 * and classes representing the binding of schema
 * type definitions, element declarations and model
 * groups.  Factory methods for each of these are
 * provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

    private final static QName _Examples_QNAME = new QName("http://ralvelor.com/ksdk/2.0/ksdk_manifest_v3.0.xsd", "examples");
    /**
     * This is the name of the global debugConfigurations element, whose content is DebugType. It
     * is separate from the nested DebugConfigurations classes of CoreType, ExampleType, BoardType
     * and DeviceType, which are local elements with their own factories.
     */
    private final static QName _DebugConfigurations_QNAME = new QName("http://ralvelor.com/ksdk/2.0/ksdk_manifest_v3.0.xsd", "debugConfigurations");
    private final static QName _ToolchainSettings_QNAME = new QName("http://ralvelor.com/ksdk/2.0/ksdk_manifest_v3.0.xsd", "toolchainSettings");

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: com.ralvelor.mcuxpresso.core.datamodels.manifest.xml
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link Manifest }
     * 
     */
    public Manifest createManifest() {
        // Each plain create method returns a new instance built with its no-argument constructor
        // and sets nothing on it. Any property the class does not initialise itself starts as
        // null. JAXB reads this @XmlRegistry class to learn which types belong to the package, so
        // a type added to the package needs a matching create method here.
        return new Manifest();
    }

    /**
     * Create an instance of {@link CoreType }
     * 
     */
    public CoreType createCoreType() {
        return new CoreType();
    }

    /**
     * Create an instance of {@link ReferenceType }
     * 
     */
    public ReferenceType createReferenceType() {
        return new ReferenceType();
    }

    /**
     * Create an instance of {@link LinkerSettingsType }
     * 
     */
    public LinkerSettingsType createLinkerSettingsType() {
        return new LinkerSettingsType();
    }

    /**
     * Create an instance of {@link ExternalDefinitionType.ExternalDefinitions }
     * 
     */
    public ExternalDefinitionType.ExternalDefinitions createExternalDefinitionTypeExternalDefinitions() {
        // Nested classes are reached through their enclosing type, and the method name joins the
        // outer and inner names. For example, ExternalDefinitionType.ExternalDefinitions becomes
        // createExternalDefinitionTypeExternalDefinitions. Manifest.ExternalDefinitions is a
        // different class with its own factory.
        return new ExternalDefinitionType.ExternalDefinitions();
    }

    /**
     * Create an instance of {@link MetadataType }
     * 
     */
    public MetadataType createMetadataType() {
        return new MetadataType();
    }

    /**
     * Create an instance of {@link DebugConfigurationType }
     * 
     */
    public DebugConfigurationType createDebugConfigurationType() {
        return new DebugConfigurationType();
    }

    /**
     * Create an instance of {@link DebugConfigurationRefType }
     * 
     */
    public DebugConfigurationRefType createDebugConfigurationRefType() {
        return new DebugConfigurationRefType();
    }

    /**
     * Create an instance of {@link ComponentType }
     * 
     */
    public ComponentType createComponentType() {
        return new ComponentType();
    }

    /**
     * Create an instance of {@link ExampleType }
     * 
     */
    public ExampleType createExampleType() {
        return new ExampleType();
    }

    /**
     * Create an instance of {@link BoardType }
     * 
     */
    public BoardType createBoardType() {
        return new BoardType();
    }

    /**
     * Create an instance of {@link DeviceType }
     * 
     */
    public DeviceType createDeviceType() {
        return new DeviceType();
    }

    /**
     * Create an instance of {@link DeviceType.EvaluationBoards }
     * 
     */
    public DeviceType.EvaluationBoards createDeviceTypeEvaluationBoards() {
        // Here the nesting is two levels deep, and each level has its own factory.
        // EvaluationBoards is built here and EvaluationBoard is built further down. Building the
        // container does not create any boards.
        return new DeviceType.EvaluationBoards();
    }

    /**
     * Create an instance of {@link Manifest.ManifestIncludes }
     * 
     */
    public Manifest.ManifestIncludes createManifestManifestIncludes() {
        // ManifestIncludes and its ManifestInclude entries are separate classes. Each needs its
        // own create call, and the include entries have to be added to the container by the
        // caller.
        return new Manifest.ManifestIncludes();
    }

    /**
     * Create an instance of {@link Manifest.ExternalDefinitions }
     * 
     */
    public Manifest.ExternalDefinitions createManifestExternalDefinitions() {
        return new Manifest.ExternalDefinitions();
    }

    /**
     * Create an instance of {@link SourceGeneralType }
     * 
     */
    public SourceGeneralType createSourceGeneralType() {
        return new SourceGeneralType();
    }

    /**
     * Create an instance of {@link MetadataSetType }
     * 
     */
    public MetadataSetType createMetadataSetType() {
        return new MetadataSetType();
    }

    /**
     * Create an instance of {@link DefinesType }
     * 
     */
    public DefinesType createDefinesType() {
        return new DefinesType();
    }

    /**
     * Create an instance of {@link KsdkType }
     * 
     */
    public KsdkType createKsdkType() {
        return new KsdkType();
    }

    /**
     * Create an instance of {@link Manifest.Compilers }
     * 
     */
    public Manifest.Compilers createManifestCompilers() {
        return new Manifest.Compilers();
    }

    /**
     * Create an instance of {@link Manifest.CoreSlaveRolesDefinitions }
     * 
     */
    public Manifest.CoreSlaveRolesDefinitions createManifestCoreSlaveRolesDefinitions() {
        return new Manifest.CoreSlaveRolesDefinitions();
    }

    /**
     * Create an instance of {@link ToolchainSettingsType }
     * 
     */
    public ToolchainSettingsType createToolchainSettingsType() {
        return new ToolchainSettingsType();
    }

    /**
     * Create an instance of {@link Manifest.Toolchains }
     * 
     */
    public Manifest.Toolchains createManifestToolchains() {
        return new Manifest.Toolchains();
    }

    /**
     * Create an instance of {@link Manifest.Boards }
     * 
     */
    public Manifest.Boards createManifestBoards() {
        return new Manifest.Boards();
    }

    /**
     * Create an instance of {@link Manifest.Devices }
     * 
     */
    public Manifest.Devices createManifestDevices() {
        return new Manifest.Devices();
    }

    /**
     * Create an instance of {@link Manifest.Components }
     * 
     */
    public Manifest.Components createManifestComponents() {
        return new Manifest.Components();
    }

    /**
     * Create an instance of {@link ExamplesType }
     * 
     */
    public ExamplesType createExamplesType() {
        return new ExamplesType();
    }

    /**
     * Create an instance of {@link DebugType }
     * 
     */
    public DebugType createDebugType() {
        return new DebugType();
    }

    /**
     * Create an instance of {@link PackageType }
     * 
     */
    public PackageType createPackageType() {
        return new PackageType();
    }

    /**
     * Create an instance of {@link MemoryType }
     * 
     */
    public MemoryType createMemoryType() {
        return new MemoryType();
    }

    /**
     * Create an instance of {@link TotalMemoryType }
     * 
     */
    public TotalMemoryType createTotalMemoryType() {
        return new TotalMemoryType();
    }

    /**
     * Create an instance of {@link SourceDriverBinaryType }
     * 
     */
    public SourceDriverBinaryType createSourceDriverBinaryType() {
        return new SourceDriverBinaryType();
    }

    /**
     * Create an instance of {@link SourceScriptType }
     * 
     */
    public SourceScriptType createSourceScriptType() {
        return new SourceScriptType();
    }

    /**
     * Create an instance of {@link SourceType }
     * 
     */
    public SourceType createSourceType() {
        return new SourceType();
    }

    /**
     * Create an instance of {@link RestrictedComponentSourceType }
     * 
     */
    public RestrictedComponentSourceType createRestrictedComponentSourceType() {
        return new RestrictedComponentSourceType();
    }

    /**
     * Create an instance of {@link ComponentSourceType }
     * 
     */
    public ComponentSourceType createComponentSourceType() {
        return new ComponentSourceType();
    }

    /**
     * Create an instance of {@link ExampleSourceType }
     * 
     */
    public ExampleSourceType createExampleSourceType() {
        return new ExampleSourceType();
    }

    /**
     * Create an instance of {@link FileGeneralType }
     * 
     */
    public FileGeneralType createFileGeneralType() {
        return new FileGeneralType();
    }

    /**
     * Create an instance of {@link FileComponentType }
     * 
     */
    public FileComponentType createFileComponentType() {
        return new FileComponentType();
    }

    /**
     * Create an instance of {@link FileType }
     * 
     */
    public FileType createFileType() {
        return new FileType();
    }

    /**
     * Create an instance of {@link BuildConfigurationType }
     * 
     */
    public BuildConfigurationType createBuildConfigurationType() {
        return new BuildConfigurationType();
    }

    /**
     * Create an instance of {@link BuildConfigurationsType }
     * 
     */
    public BuildConfigurationsType createBuildConfigurationsType() {
        return new BuildConfigurationsType();
    }

    /**
     * Create an instance of {@link ToolchainSettingRefType }
     * 
     */
    public ToolchainSettingRefType createToolchainSettingRefType() {
        return new ToolchainSettingRefType();
    }

    /**
     * Create an instance of {@link ToolchainSettingsRefType }
     * 
     */
    public ToolchainSettingsRefType createToolchainSettingsRefType() {
        return new ToolchainSettingsRefType();
    }

    /**
     * Create an instance of {@link ToolchainSettingType }
     * 
     */
    public ToolchainSettingType createToolchainSettingType() {
        return new ToolchainSettingType();
    }

    /**
     * Create an instance of {@link ToolchainType }
     * 
     */
    public ToolchainType createToolchainType() {
        return new ToolchainType();
    }

    /**
     * Create an instance of {@link OptionType }
     * 
     */
    public OptionType createOptionType() {
        return new OptionType();
    }

    /**
     * Create an instance of {@link ComponentDependencyType }
     * 
     */
    public ComponentDependencyType createComponentDependencyType() {
        return new ComponentDependencyType();
    }

    /**
     * Create an instance of {@link BoardDependencyType }
     * 
     */
    public BoardDependencyType createBoardDependencyType() {
        return new BoardDependencyType();
    }

    /**
     * Create an instance of {@link DeviceDependencyType }
     * 
     */
    public DeviceDependencyType createDeviceDependencyType() {
        return new DeviceDependencyType();
    }

    /**
     * Create an instance of {@link DeviceCoreDependencyType }
     * 
     */
    public DeviceCoreDependencyType createDeviceCoreDependencyType() {
        return new DeviceCoreDependencyType();
    }

    /**
     * Create an instance of {@link ToolchainDependencyType }
     * 
     */
    public ToolchainDependencyType createToolchainDependencyType() {
        return new ToolchainDependencyType();
    }

    /**
     * Create an instance of {@link CompilerDependencyType }
     * 
     */
    public CompilerDependencyType createCompilerDependencyType() {
        return new CompilerDependencyType();
    }

    /**
     * Create an instance of {@link AllLogicType }
     * 
     */
    public AllLogicType createAllLogicType() {
        return new AllLogicType();
    }

    /**
     * Create an instance of {@link AnyOfLogicType }
     * 
     */
    public AnyOfLogicType createAnyOfLogicType() {
        return new AnyOfLogicType();
    }

    /**
     * Create an instance of {@link NotLogicType }
     * 
     */
    public NotLogicType createNotLogicType() {
        return new NotLogicType();
    }

    /**
     * Create an instance of {@link TopLevelComponentDependenciesType }
     * 
     */
    public TopLevelComponentDependenciesType createTopLevelComponentDependenciesType() {
        return new TopLevelComponentDependenciesType();
    }

    /**
     * Create an instance of {@link ComponentDependenciesType }
     * 
     */
    public ComponentDependenciesType createComponentDependenciesType() {
        return new ComponentDependenciesType();
    }

    /**
     * Create an instance of {@link ParamType }
     * 
     */
    public ParamType createParamType() {
        return new ParamType();
    }

    /**
     * Create an instance of {@link ScriptType }
     * 
     */
    public ScriptType createScriptType() {
        return new ScriptType();
    }

    /**
     * Create an instance of {@link CompilerType }
     * 
     */
    public CompilerType createCompilerType() {
        return new CompilerType();
    }

    /**
     * Create an instance of {@link RoleType }
     * 
     */
    public RoleType createRoleType() {
        return new RoleType();
    }

    /**
     * Create an instance of {@link MemoryBlockType }
     * 
     */
    public MemoryBlockType createMemoryBlockType() {
        return new MemoryBlockType();
    }

    /**
     * Create an instance of {@link DriverType }
     * 
     */
    public DriverType createDriverType() {
        return new DriverType();
    }

    /**
     * Create an instance of {@link BuildStepType }
     * 
     */
    public BuildStepType createBuildStepType() {
        return new BuildStepType();
    }

    /**
     * Create an instance of {@link BuildStepsType }
     * 
     */
    public BuildStepsType createBuildStepsType() {
        return new BuildStepsType();
    }

    /**
     * Create an instance of {@link ProjectTypeType }
     * 
     */
    public ProjectTypeType createProjectTypeType() {
        return new ProjectTypeType();
    }

    /**
     * Create an instance of {@link IncludeType }
     * 
     */
    public IncludeType createIncludeType() {
        return new IncludeType();
    }

    /**
     * Create an instance of {@link RestrictedComponentIncludeType }
     * 
     */
    public RestrictedComponentIncludeType createRestrictedComponentIncludeType() {
        return new RestrictedComponentIncludeType();
    }

    /**
     * Create an instance of {@link ComponentIncludeType }
     * 
     */
    public ComponentIncludeType createComponentIncludeType() {
        return new ComponentIncludeType();
    }

    /**
     * Create an instance of {@link ExampleIncludeType }
     * 
     */
    public ExampleIncludeType createExampleIncludeType() {
        return new ExampleIncludeType();
    }

    /**
     * Create an instance of {@link DefineType }
     * 
     */
    public DefineType createDefineType() {
        return new DefineType();
    }

    /**
     * Create an instance of {@link CoreType.DebugConfigurations }
     * 
     */
    public CoreType.DebugConfigurations createCoreTypeDebugConfigurations() {
        return new CoreType.DebugConfigurations();
    }

    /**
     * Create an instance of {@link ReferenceType.MetadataSet }
     * 
     */
    public ReferenceType.MetadataSet createReferenceTypeMetadataSet() {
        return new ReferenceType.MetadataSet();
    }

    /**
     * Create an instance of {@link LinkerSettingsType.Linker }
     * 
     */
    public LinkerSettingsType.Linker createLinkerSettingsTypeLinker() {
        return new LinkerSettingsType.Linker();
    }

    /**
     * Create an instance of {@link ExternalDefinitionType.ExternalDefinitions.Definition }
     * 
     */
    public ExternalDefinitionType.ExternalDefinitions.Definition createExternalDefinitionTypeExternalDefinitionsDefinition() {
        // This is the third level of nesting:
        // ExternalDefinitionType.ExternalDefinitions.Definition. It is not the same class as
        // Manifest.ExternalDefinitions.Definition, even though both are named Definition.
        return new ExternalDefinitionType.ExternalDefinitions.Definition();
    }

    /**
     * Create an instance of {@link MetadataType.Specific }
     * 
     */
    public MetadataType.Specific createMetadataTypeSpecific() {
        return new MetadataType.Specific();
    }

    /**
     * Create an instance of {@link DebugConfigurationType.Scripts }
     * 
     */
    public DebugConfigurationType.Scripts createDebugConfigurationTypeScripts() {
        return new DebugConfigurationType.Scripts();
    }

    /**
     * Create an instance of {@link DebugConfigurationType.Params }
     * 
     */
    public DebugConfigurationType.Params createDebugConfigurationTypeParams() {
        return new DebugConfigurationType.Params();
    }

    /**
     * Create an instance of {@link DebugConfigurationType.Drivers }
     * 
     */
    public DebugConfigurationType.Drivers createDebugConfigurationTypeDrivers() {
        return new DebugConfigurationType.Drivers();
    }

    /**
     * Create an instance of {@link DebugConfigurationRefType.Scripts }
     * 
     */
    public DebugConfigurationRefType.Scripts createDebugConfigurationRefTypeScripts() {
        return new DebugConfigurationRefType.Scripts();
    }

    /**
     * Create an instance of {@link DebugConfigurationRefType.Params }
     * 
     */
    public DebugConfigurationRefType.Params createDebugConfigurationRefTypeParams() {
        return new DebugConfigurationRefType.Params();
    }

    /**
     * Create an instance of {@link DebugConfigurationRefType.Drivers }
     * 
     */
    public DebugConfigurationRefType.Drivers createDebugConfigurationRefTypeDrivers() {
        return new DebugConfigurationRefType.Drivers();
    }

    /**
     * Create an instance of {@link ComponentType.CmsisComponent }
     * 
     */
    public ComponentType.CmsisComponent createComponentTypeCmsisComponent() {
        return new ComponentType.CmsisComponent();
    }

    /**
     * Create an instance of {@link ComponentType.IncludePaths }
     * 
     */
    public ComponentType.IncludePaths createComponentTypeIncludePaths() {
        return new ComponentType.IncludePaths();
    }

    /**
     * Create an instance of {@link ExampleType.Projects }
     * 
     */
    public ExampleType.Projects createExampleTypeProjects() {
        return new ExampleType.Projects();
    }

    /**
     * Create an instance of {@link ExampleType.DebugConfigurations }
     * 
     */
    public ExampleType.DebugConfigurations createExampleTypeDebugConfigurations() {
        return new ExampleType.DebugConfigurations();
    }

    /**
     * Create an instance of {@link ExampleType.IncludePaths }
     * 
     */
    public ExampleType.IncludePaths createExampleTypeIncludePaths() {
        return new ExampleType.IncludePaths();
    }

    /**
     * Create an instance of {@link BoardType.DebugConfigurations }
     * 
     */
    public BoardType.DebugConfigurations createBoardTypeDebugConfigurations() {
        return new BoardType.DebugConfigurations();
    }

    /**
     * Create an instance of {@link DeviceType.DebugConfigurations }
     * 
     */
    public DeviceType.DebugConfigurations createDeviceTypeDebugConfigurations() {
        return new DeviceType.DebugConfigurations();
    }

    /**
     * Create an instance of {@link DeviceType.EvaluationBoards.EvaluationBoard }
     * 
     */
    public DeviceType.EvaluationBoards.EvaluationBoard createDeviceTypeEvaluationBoardsEvaluationBoard() {
        return new DeviceType.EvaluationBoards.EvaluationBoard();
    }

    /**
     * Create an instance of {@link Manifest.ManifestIncludes.ManifestInclude }
     * 
     */
    public Manifest.ManifestIncludes.ManifestInclude createManifestManifestIncludesManifestInclude() {
        return new Manifest.ManifestIncludes.ManifestInclude();
    }

    /**
     * Create an instance of {@link Manifest.ExternalDefinitions.Definition }
     * 
     */
    public Manifest.ExternalDefinitions.Definition createManifestExternalDefinitionsDefinition() {
        return new Manifest.ExternalDefinitions.Definition();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ExamplesType }{@code >}}
     * 
     * @param value
     *     Java instance representing xml element's value.
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link ExamplesType }{@code >}}
     */
    @XmlElementDecl(namespace = "http://ralvelor.com/ksdk/2.0/ksdk_manifest_v3.0.xsd", name = "examples")
    public JAXBElement<ExamplesType> createExamples(ExamplesType value) {
        // The scope argument is null, so this wraps the value as the global examples element and
        // not as a local one. The element name comes from _Examples_QNAME and the declared type is
        // ExamplesType. Marshal the returned JAXBElement when examples must be the root element.
        return new JAXBElement<ExamplesType>(_Examples_QNAME, ExamplesType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DebugType }{@code >}}
     * 
     * @param value
     *     Java instance representing xml element's value.
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link DebugType }{@code >}}
     */
    @XmlElementDecl(namespace = "http://ralvelor.com/ksdk/2.0/ksdk_manifest_v3.0.xsd", name = "debugConfigurations")
    public JAXBElement<DebugType> createDebugConfigurations(DebugType value) {
        // The scope is null, which makes this the global debugConfigurations element around a
        // DebugType value. It is the way to write that type as a document root, because DebugType
        // is mapped only through this declaration.
        return new JAXBElement<DebugType>(_DebugConfigurations_QNAME, DebugType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ToolchainSettingsType }{@code >}}
     * 
     * @param value
     *     Java instance representing xml element's value.
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link ToolchainSettingsType }{@code >}}
     */
    @XmlElementDecl(namespace = "http://ralvelor.com/ksdk/2.0/ksdk_manifest_v3.0.xsd", name = "toolchainSettings")
    public JAXBElement<ToolchainSettingsType> createToolchainSettings(ToolchainSettingsType value) {
        // The scope is null, so this is the global toolchainSettings element around a
        // ToolchainSettingsType. The content class is the same one that
        // createToolchainSettingsType returns.
        return new JAXBElement<ToolchainSettingsType>(_ToolchainSettings_QNAME, ToolchainSettingsType.class, null, value);
    }

}
