/*
 * Holds the plug-in's user-facing text as public static String fields that are filled once, when
 * the class is first initialized, from a properties bundle. The static initializer at the end
 * passes the bundle base name and this class to NLS.initializeMessages, which reads the bundle for
 * the current locale and uses reflection to set each field whose name equals a key in it. Callers
 * only read the fields: there are no methods or instances, and the field values are the only
 * shared state. Because loading runs during class initialization, the first read of any field
 * triggers it, and every field has a value before that read returns.
 */
package com.ralvelor.mcuxpresso.addons.sdkbuilder;

import org.eclipse.osgi.util.NLS;

/**
 * Extending NLS gives this class access to initializeMessages and bind. Text containing {0}-style
 * slots is filled by passing the field and its arguments to NLS.bind. Text without slots can be
 * used as it is.
 */
public class Messages extends NLS {

	/**
	 * NLS resolves this base name through this class's loader by turning the dots into path
	 * separators, so it looks for messages.properties in this same package. It also reads
	 * locale-suffixed files such as messages_fr.properties, and the most specific file wins for
	 * each key. This is a compile-time constant, so it already holds its value when the static
	 * initializer runs. The trailing marker stops Eclipse's string-externalization tooling from
	 * flagging this literal as translatable text.
	 */
	private static final String BUNDLE_NAME = "com.ralvelor.mcuxpresso.addons.sdkbuilder.messages"; //$NON-NLS-1$

	/**
	 * Every field below keeps the same contract. It must stay public, static and not final, or NLS
	 * will not assign it. Its name must match a key in messages.properties exactly, including case
	 * and any numeric or letter suffix. A key missing from the bundle does not throw. Instead, NLS
	 * stores an "NLS missing message" text naming the key and bundle, so the gap shows in the UI
	 * rather than as a null.
	 */
	public static String ExamplePropertyType_14;
	/**
	 * Where a field sits in the file has no effect on loading, because fields are matched by name.
	 * ExamplePropertyType_14 and _1 here come from the same bundle as the other
	 * ExamplePropertyType keys declared much further down.
	 */
	public static String ExamplePropertyType_1;
	
	/**
	 * The numeric suffix is only part of the key. Declaring _7 before _6, or _4 and _5 after both,
	 * changes nothing about which text each field receives.
	 */
	public static String IncludePropertyType_0;
	public static String IncludePropertyType_1;
	public static String IncludePropertyType_2;
	public static String IncludePropertyType_3;
	public static String IncludePropertyType_7;
	public static String IncludePropertyType_6;
	public static String IncludePropertyType_4;
	public static String IncludePropertyType_5;
	
	
	/**
	 * Renaming a field means renaming its key in messages.properties and in every translated
	 * variant at the same time. If only the field changes, the new name gets the missing-message
	 * text and the old key in the bundle matches no field.
	 */
	public static String CorePropertyType_1;
	public static String CorePropertyType_2;
	public static String CorePropertyType_3;
	public static String CorePropertyType_4;
	public static String CorePropertyType_6;
	public static String CorePropertyType_5;
	public static String CorePropertyType_7;
	public static String CorePropertyType_8;
	public static String CorePropertyType_9;
	public static String CorePropertyType_10;
	public static String CorePropertyType_11;
	public static String CorePropertyType_12;
	public static String CorePropertyType_13;
	public static String CorePropertyType_14;
	public static String CorePropertyType_15;
	public static String CorePropertyType_16;
	public static String  CorePropertyType_17;
	
	public static String SourcesPropertyType_1;
	public static String SourcesPropertyType_2;
	public static String SourcesPropertyType_3;
	public static String SourcesPropertyType_4;
	public static String SourcesPropertyType_5;
	public static String SourcesPropertyType_6;
	/**
	 * Letter-suffixed keys such as SourcesPropertyType_6a and _6b are separate entries with their
	 * own text, not run-time variants of _6. Each one needs its own line in the bundle.
	 */
	public static String SourcesPropertyType_6a;
	public static String SourcesPropertyType_6b;
	public static String SourcesPropertyType_7;
	public static String SourcesPropertyType_7a;
	public static String SourcesPropertyType_8;
	public static String SourcesPropertyType_9;
	public static String SourcesPropertyType_10;
	public static String SourcesPropertyType_11;
	public static String SourcesPropertyType_12;
	public static String SourcesPropertyType_13;
	public static String SourcesPropertyType_14;
	public static String SourcesPropertyType_15;
	public static String SourcesPropertyType_15a;
	public static String SourcesPropertyType_15b;
	public static String SourcesPropertyType_16;
	public static String SourcesPropertyType_16a;
	public static String SourcesPropertyType_17;
	public static String SourcesPropertyType_18;
	public static String SourcesPropertyType_19;
	public static String SourcesPropertyType_20;
	public static String SourcesPropertyType_21;
	public static String SourcesPropertyType_22;
	public static String SourcesPropertyType_23;
	public static String SourcesPropertyType_25;
	public static String SourcesPropertyType_26;
	public static String SourcesPropertyType_27;
	public static String SourcesPropertyType_28;
	public static String SourcesPropertyType_29;
	public static String SourcesPropertyType_30;
	
	/**
	 * Removing a key from the bundle while its field stays declared makes NLS fill the field with
	 * the missing-message text. Keys and fields should therefore be added and removed together.
	 */
	public static String LinkerCPropertyType_3;
	public static String LinkerCPropertyType_4;
	public static String LinkerCPropertyType_0;

	public static String LinkerCPropertyType_2;
	public static String LinkerCPropertyType_5;
	public static String LinkerCPropertyType_6;
	
	public static String MemoryPropertyType_0;
	public static String MemoryPropertyType_1;
	public static String MemoryPropertyType_2;
	public static String MemoryPropertyType_3;
	public static String MemoryPropertyType_4;
	public static String MemoryPropertyType_5;
	public static String MemoryPropertyType_6;
	public static String MemoryPropertyType_7;
	public static String MemoryPropertyType_8;
	public static String MemoryPropertyType_9;
	public static String MemoryPropertyType_10;
	public static String MemoryPropertyType_11;
	public static String MemoryPropertyType_12;
	public static String MemoryPropertyType_13;
	public static String MemoryPropertyType_14;
	public static String MemoryPropertyType_16;
	public static String MemoryPropertyType_17;
	public static String MemoryPropertyType_18;
	public static String MemoryPropertyType_19;
	public static String MemoryPropertyType_20;
	public static String MemoryPropertyType_22;
	public static String MemoryPropertyType_23;
	public static String MemoryPropertyType_24;
	public static String MemoryPropertyType_21;
	
	/**
	 * ManifestFactory keys are declared in several places in this class: here, just below and near
	 * the end. Java rejects two fields with one name, so each key still maps to exactly one field
	 * wherever it sits.
	 */
	public static String ManifestFactory_20;
	public static String ManifestFactory_21;
	public static String ManifestFactory_41;
	public static String ManifestFactory_50;
	public static String ManifestFactory_51;
	public static String ManifestFactory_60;
	public static String ManifestFactory_61;
	public static String ManifestFactory_12;
	public static String ManifestFactory_13;
	public static String ManifestFactory_16;
	public static String ManifestFactory_17;
	public static String ManifestFactory_38;
	public static String ManifestFactory_39;
	public static String ManifestFactory_40;
	public static String ManifestFactory_46;
	public static String ManifestFactory_42;
	public static String ManifestFactory_0;
	public static String ManifestFactory_1;
	
	public static String DevicePropertyType_1;
	public static String DevicePropertyType_2;
	public static String DevicePropertyType_3;
	public static String DevicePropertyType_4;
	
	public static String PropertiesWidget_0;
	
	public static String ManifestFactory_19;
	public static String ManifestFactory_18;
	public static String ManifestFactory_15;
	
	/**
	 * Values are loaded only once, at class initialization. Changing the JVM default locale
	 * afterwards does not reload them, so the text stays in the language chosen at first use.
	 */
	public static String AbstractFormPage_0;
	public static String AbstractWidget_10;
	public static String AbstractWidget_11;
	public static String AbstractWidget_18;
	public static String AbstractWidget_8;
	public static String AbstractWidget_12;
	public static String AbstractWidget_13;
	public static String AbstractWidget_9;
	
	public static String SourceSelectionViewer_0;
	public static String SourceSelectionViewer_1;
	public static String SourceSelectionViewer_2;
	
	public static String SourceValidatorListener_0;
	public static String SourceSelectorListener_0;

	/**
	 * When a field is passed to NLS.bind, a placeholder such as {2} with fewer than three
	 * arguments supplied does not throw. NLS writes a "<missing argument>" marker into the result
	 * instead.
	 */
	public static String ComponentVerifyListener_0;
	public static String IdentifiableWidget_5;
	public static String IdentifiableWidget_6;
	public static String IdentifiableWidget_13;
	public static String IdentifiableWidget_10;
	public static String IdentifiableWidget_11;
	public static String IdentifiableWidget_12;
	public static String IdentifiableWidget_17;
	public static String IdentifiableWidget_20;
	public static String IdentifiableWidget_21;
	
	/**
	 * The JVM serializes class initialization. A thread that reads any of these fields while
	 * another thread is triggering the load waits until initializeMessages has finished, then sees
	 * the loaded text.
	 */
	public static String NewSDKWizard_0;
	public static String NewSDKWizard_1;
	public static String NewSDKWizard_2;
	public static String NewSDKWizard_3;
	public static String NewSDKWizard_4;
	public static String NewSDKWizard_5;
	public static String NewSDKWizard_6;
	public static String NewSDKWizard_7;
	public static String NewSDKWizard_8;
	
	public static String NewBoardSDKWizard_5;
	public static String NewBoardSDKWizard_6;
	public static String NewBoardSDKWizard_7;
	
	public static String NewSDKWizardPage_1;
	public static String NewSDKWizardPage_3;
	public static String NewSDKWizardPage_2;
	public static String NewSDKWizardPage_4;
	public static String NewSDKWizardPage_5;
	public static String NewSDKWizardPage_6;
	public static String NewSDKWizardPage_7;
	public static String NewSDKWizardPage_8;
	public static String NewSDKWizardPage_9;
	public static String NewSDKWizardPage_11;
	public static String NewSDKWizardPage_12;
	public static String NewSDKWizardPage_13;
	public static String NewSDKWizardPage_14;
	public static String NewSDKWizardPage_15;
	public static String NewSDKWizardPage_16;
	public static String NewSDKWizardPage_19;
	public static String NewSDKWizardPage_20;
	public static String NewSDKWizardPage_26;
	public static String NewSDKWizardPage_25;
	public static String NewSDKWizardPage_21;
	public static String NewSDKWizardPage_22;
	public static String NewSDKWizardPage_23;
	public static String NewSDKWizardPage_24;
	
	public static String NewBoardSDKWizardPage_2;
	public static String NewBoardSDKWizardPage_0;
	public static String NewBoardSDKWizardPage_1;
	public static String NewBoardSDKWizardPage_3;
	public static String NewBoardSDKWizardPage_4;
	public static String NewBoardSDKWizardPage_5;
	public static String NewBoardSDKWizardPage_6;
	public static String NewBoardSDKWizardPage_7;
	public static String NewBoardSDKWizardPage_8;
	public static String NewBoardSDKWizardPage_9;
	public static String NewBoardSDKWizardPage_10;
	public static String NewBoardSDKWizardPage_11;
	public static String NewBoardSDKWizardPage_12;
	public static String NewBoardSDKWizardPage_13;
	public static String NewBoardSDKWizardPage_14;
	public static String NewBoardSDKWizardPage_15;
	public static String NewBoardSDKWizardPage_16;
	public static String NewBoardSDKWizardPage_17;
	public static String NewBoardSDKWizardPage_18;
	public static String NewBoardSDKWizardPage_19;
	
	public static String PropertyWidgetValidatorListener_0;
	public static String PropertyWidgetValidatorListener_1;
	public static String PropertyWidgetValidatorListener_2;
	
	/**
	 * These fields are not final, so any code can assign a new value. Every later reader then sees
	 * that value for the rest of the session, because the loaded text is never restored.
	 */
	public static String SDKDevicesPage_10;
	public static String SDKDevicesPage_1;
	public static String SDKDevicesPage_2;
	public static String SDKDevicesPage_3;
	public static String SDKDevicesPage_5;
	public static String SDKDevicesPage_6;
	public static String SDKDevicesPage_7;
	public static String SDKDevicesPage_8;
	public static String SDKDevicesPage_9;
	
	public static String SDKBoardsPage_1;
	public static String SDKBoardsPage_2;
	public static String SDKBoardsPage_3;
	public static String SDKBoardsPage_5;
	public static String SDKBoardsPage_6;
	public static String SDKBoardsPage_7;
	public static String SDKBoardsPage_8;
	
	public static String SDKManifestPage_1;
	public static String SDKManifestPage_2;
	public static String SDKManifestPage_3;
	public static String SDKManifestPage_4;
	public static String SDKManifestPage_5;
	public static String SDKManifestPage_6;
	public static String SDKManifestPage_7;
	public static String SDKManifestPage_8;
	public static String SDKManifestPage_9;
	public static String SDKManifestPage_10;
	
	/**
	 * These three AbstractWidget keys share one key set with the AbstractWidget fields declared
	 * above. Splitting a group across the file is harmless.
	 */
	public static String AbstractWidget_15;
	public static String AbstractWidget_16;
	public static String AbstractWidget_7;
	
	public static String SDKExternalIDsPage_1;
	public static String SDKExternalIDsPage_2;
	public static String SDKExternalIDsPage_3;
	public static String SDKExternalIDsPage_4;
	
	public static String SDKComponentsPage_1;
	public static String SDKComponentsPage_2;
	public static String SDKComponentsPage_3;
	public static String SDKComponentsPage_4;
	
	public static String SDKDataFactory_4;
	public static String SDKDataFactory_5;
	public static String SDKDataFactory_6;
	public static String SDKDataFactory_7;
	public static String SDKDataFactory_8;
	public static String SDKDataFactory_9;
	public static String SDKDataFactory_10;
	
	public static String EditListDialog_0;
	public static String SourceText_0;
	public static String SourceText_1;
	
	public static String OptionPropertyType_0;
	public static String OptionPropertyType_1;
	public static String OptionPropertyType_8;
	public static String OptionPropertyType_13;
	public static String OptionPropertyType_9;
	public static String OptionPropertyType_2;
	public static String OptionPropertyType_11;
	public static String OptionPropertyType_3;
	public static String OptionPropertyType_4;
	public static String OptionPropertyType_5;
	public static String OptionPropertyType_10;
	public static String OptionPropertyType_12;
	
	public static String RolePropertyType_1;	
	public static String RolePropertyType_2;	
	public static String RolePropertyType_3;
	
	public static String BoardPropertyType_1;
	public static String BoardPropertyType_2;
	public static String BoardPropertyType_3;
	public static String BoardPropertyType_4;
	public static String BoardPropertyType_5;
	public static String BoardPropertyType_8;
	public static String BoardPropertyType_6;
	public static String BoardPropertyType_7;
		
	public static String SimpleListPropertyType_1; 
	public static String SimpleListPropertyType_2; 
	public static String SimpleListPropertyType_3; 
	
	public static String AddRemoveSDKPartSupport_0;
	public static String AddRemoveSDKPartSupport_1;
	public static String AddRemoveSDKPartSupport_2;
	public static String AddRemoveSDKPartSupport_3;
	public static String AddRemoveSDKPartSupport_4;
	
	public static String AddRemoveSDKProjectNatureHandler_0;
	
	public static String PropertyEditorListener_0;
	
	public static String LinkedListPropertyType_0;
	public static String LinkedListPropertyType_1;
	public static String LinkedListPropertyType_3;
	public static String LinkedListPropertyType_4;
	public static String LinkedListPropertyType_6;
	
	public static String DefinePropertyType_2;
	public static String DefinePropertyType_3;
	public static String DefinePropertyType_4;
	public static String DefinePropertyType_5;
	public static String DefinePropertyType_6;
	public static String DefinePropertyType_7;
	
	public static String ExamplePropertyType_3;
	public static String ExamplePropertyType_10;
	public static String ExamplePropertyType_11;
	public static String ExamplePropertyType_12;
	public static String ExamplePropertyType_13;
	public static String ExamplePropertyType_15;
	public static String ExamplePropertyType_16;
	public static String ExamplePropertyType_17;
	public static String ExamplePropertyType_23;
	public static String ExamplePropertyType_20;
	public static String ExamplePropertyType_21;
	public static String ExamplePropertyType_22;
	public static String ExamplePropertyType_4;
	public static String ExamplePropertyType_5;
	public static String ExamplePropertyType_6;
	public static String ExamplePropertyType_7;
	public static String ExamplePropertyType_8;
	public static String ExamplePropertyType_31;
	public static String ExamplePropertyType_32;
	public static String ExamplePropertyType_27;
	public static String ExamplePropertyType_30;
	public static String ExamplePropertyType_29;
	public static String ExamplePropertyType_28;

	public static String DeviceTabWidget_0;
	public static String DeviceTabWidget_1;
	public static String DeviceTabWidget_2;
	public static String DeviceTabWidget_3;
	public static String DeviceTabWidget_4;
	public static String DeviceTabWidget_5;
	public static String DeviceTabWidget_6;
	public static String DeviceTabWidget_10;
	public static String DeviceTabWidget_11;
	public static String DeviceTabWidget_20;
	public static String DeviceTabWidget_22;
	public static String DeviceTabWidget_21;
	public static String DeviceTabWidget_18;
	public static String DeviceTabWidget_9;
	public static String DeviceTabWidget_7;
	public static String DeviceTabWidget_8;
	public static String DeviceTabWidget_12;
	public static String DeviceTabWidget_14;
	public static String DeviceTabWidget_15;
	public static String DeviceTabWidget_16;
	public static String DeviceTabWidget_17;
	public static String DeviceTabWidget_19;
	public static String DeviceTabWidget_23;
	public static String DeviceTabWidget_24;
	
	public static String CoreTabWidget_0;
	public static String CoreTabWidget_1;
	
	public static String BoardTabWidget_0;
	public static String BoardTabWidget_1;
	public static String BoardTabWidget_2;
	public static String BoardTabWidget_3;
	public static String BoardTabWidget_4;
	public static String BoardTabWidget_5;
	public static String BoardTabWidget_6;
	
	public static String ExternalExampleWidget_0;
	public static String ExternalExampleWidget_1;
	
	public static String ExternalIDPropertyType_1;
	public static String ExternalIDPropertyType_2;
	public static String ExternalPropertyType_0;
	public static String ExternalPropertyType_1;
	
	public static String VersionValidatorListener_0;
	public static String IdentifiableWidget_16;
	public static String IdentifiableWidget_14;
	public static String IdentifiableWidget_15;
	public static String IdentifiableWidget_8;
	public static String IdentifiableWidget_9;
	public static String IdentifiableWidget_7;
	public static String SourceImageValidatorListener_1;
	public static String SourceImageValidatorListener_0;
	public static String EmptyValidatorListener_0;
	public static String IdentifiableWidget_3;
	public static String IdentifiableWidget_2;
	public static String IdentifiableWidget_4;
	public static String IdentifiableWidget_1;
	public static String IdentifiableWidget_0;
	public static String TextWidget_1;
	public static String TextWidget_0;
	public static String TextWidget_3;
	public static String TextWidget_2;
	/**
	 * Keys need not end in a number. TextWidgetToolTip, TextWidgetSelected and TextWidgetSelection
	 * are looked up by these exact names.
	 */
	public static String TextWidgetToolTip;
	public static String TextWidgetSelected;
	public static String TextWidgetSelection;

	public static String AbstractPropertyType_1;

	public static String CloneDeviceMemoryAction_0;
	public static String CloneDeviceMemoryAction_1;
	public static String CloneDeviceMemoryAction_2;
	public static String CloneDeviceMemoryAction_3;
	public static String CloneDeviceMemoryAction_4;
	public static String CloneDeviceMemoryAction_5;

	public static String ParamDebugPropertyType_1;

	public static String ParamDebugPropertyType_2;

	public static String ParamDebugPropertyType_3;

	public static String ParamDebugPropertyType_4;

	public static String ParamDebugPropertyType_5;

	public static String ParamDebugPropertyType_6;

	public static String ParamDebugPropertyType_7;

	/**
	 * A key present in the bundle with no matching field here is simply not assigned anywhere. NLS
	 * reports it only as a warning when its debug option is on, so stale keys can linger
	 * unnoticed.
	 */
	public static String MetadataPropertyType_2;
	public static String MetadataPropertyType_3;
	public static String MetadataPropertyType_4;
	public static String MetadataPropertyType_5;

	public static String PackagePropertyType_1;

	public static String PackagePropertyType_2;

	public static String PackagePropertyType_3;

	public static String CompilerPropertyType_1;

	public static String CompilerPropertyType_2;

	public static String CompilerPropertyType_3;

	public static String CompilerPropertyType_4;

	public static String CompilerPropertyType_5;

	public static String CompilerPropertyType_6;

	public static String ComponentPropertyType_1;

	public static String ComponentPropertyType_2;

	public static String ComponentPropertyType_24;

	public static String ComponentPropertyType_24a;

	public static String ComponentPropertyType_3;

	public static String ComponentPropertyType_4;

	public static String ComponentPropertyType_4a;

	public static String ComponentPropertyType_4b;

	public static String ComponentPropertyType_5;

	public static String ComponentPropertyType_23;

	public static String ComponentPropertyType_27;

	public static String ComponentPropertyType_27a;

	public static String ComponentPropertyType_27b;

	public static String ComponentPropertyType_28;

	public static String ComponentPropertyType_29;

	public static String ComponentPropertyType_25;

	public static String ComponentPropertyType_25a;

	public static String ComponentPropertyType_6;

	public static String ComponentPropertyType_7;

	public static String ComponentPropertyType_8;

	public static String ComponentPropertyType_8a;

	public static String ComponentPropertyType_30;

	public static String ComponentPropertyType_30a;

	public static String ComponentPropertyType_9;

	public static String ComponentPropertyType_9a;

	/**
	 * ComponentPropertyType_11, _11b and the _11a declared near the end are three independent
	 * keys. Declaring _11a elsewhere does not tie it to these two.
	 */
	public static String ComponentPropertyType_11;

	public static String ComponentPropertyType_11b;

	public static String ComponentPropertyType_14;

	public static String ComponentPropertyType_14a;

	public static String ComponentPropertyType_15;

	public static String ComponentPropertyType_15a;

	public static String ComponentPropertyType_18;

	public static String ComponentPropertyType_22;

	public static String ComponentPropertyType_20;

	public static String ComponentPropertyType_20b;

	public static String ComponentPropertyType_21;

	public static String ComponentPropertyType_10;

	public static String ComponentPropertyType_17;

	public static String ComponentPropertyType_13;

	public static String ComponentPropertyType_12;

	public static String ManifestFactory_14;

	public static String ComponentPropertyType_16;

	public static String ComponentPropertyType_26;

	public static String ComponentPropertyType_19;

	/**
	 * This is the same key family as ExternalIDPropertyType_1 and _2 above. Its later position
	 * changes nothing about how it is loaded.
	 */
	public static String ExternalIDPropertyType_3;

	public static String ManifestFactory_45;

	public static String ManifestFactory_44;

	public static String ManifestFactory_54;

	public static String SDKNameChangeListener_0;

	public static String SDKEditor_0;

	public static String SDKEditor_1;

	public static String SDKEditor_3;

	public static String SDKEditor_4;

	public static String SDKEditor_5;

	public static String SDKEditor_6;

	public static String SDKEditor_8;

	public static String SDKEditor_9;

	/**
	 * If the bundle file cannot be found at all, nothing throws. Every field in this class then
	 * holds its own missing-message text, which makes a misplaced or misnamed properties file
	 * obvious on screen.
	 */
	public static String SDKEditorContributor_0;

	public static String SDKEditorContributor_1;

	public static String SDKEditorContributor_2;

	public static String SDKEditorContributor_3;

	public static String SDKEditorContributor_4;

	public static String SDKEditorContributor_5;

	public static String ComponentPropertyType_34;

	public static String ManifestFactory_48;

	public static String ManifestFactory_49;

	public static String ComponentPropertyType_31;

	public static String ComponentPropertyType_32;

	public static String ComponentPropertyType_33;

	public static String ComponentPropertyType_11a;

	public static String ManifestFactory_73;

	/**
	 * SourceValidatorListener_0a is a key distinct from SourceValidatorListener_0 declared
	 * earlier, so the bundle must contain both entries.
	 */
	public static String SourceValidatorListener_0a;

	public static String SourceSelectorListener_1;

	public static String ComponentPropertyType_20a;

	/**
	 * None of these fields may get an initializer, because Java runs static initializers in
	 * textual order. One placed before the static block below would be overwritten by the loaded
	 * text. One placed after it would overwrite the loaded text.
	 */
	public static String ManifestFactory_37;
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * The constructor is private, so no instance can be made. All state lives in the static
	 * fields, which callers read as Messages.Name.
	 */
	private Messages() {
	}

}
