/*
 * Loads the user-facing text for the SDK tooling UI from a properties bundle and exposes each
 * entry as a public static String field. When the class is first initialized, its static block
 * passes BUNDLE_NAME and this class to NLS.initializeMessages. That call reads the matching
 * properties file, plus locale-specific variants when present, and assigns each value to the field
 * whose name equals the property key. Callers just read fields such as Messages.SDKView_3, and
 * that first read triggers class initialization, so the fields are filled before the caller sees
 * them. The class cannot be instantiated from outside and holds no other state.
 */
package com.ralvelor.mcuxpresso.core.datamodels.ui;

import org.eclipse.osgi.util.NLS;

/**
 * String catalog for SDK Tools
 *
 */
public class Messages extends NLS
{ 
    /**
     * Base name of the properties resource, not a class name. NLS turns the dots into path
     * separators and appends the .properties suffix, so the default text lives in
     * messages.properties inside this package's directory, with locale files such as
     * messages_de.properties beside it. Moving or renaming that file without updating this
     * constant leaves every field below holding its missing-message placeholder.
     */
    private static final String BUNDLE_NAME = "com.ralvelor.mcuxpresso.core.datamodels.ui.messages"; //$NON-NLS-1$

    /**
     * Each field in this group and every later one is a key. NLS fills a field only when the
     * properties file has an entry spelled exactly like the field name, case included. Fields must
     * stay public, static and non-final so the reflective assignment can reach them. Renaming a
     * field here without renaming its key in the file and in each locale file leaves that field
     * holding a placeholder instead of text.
     */
    public static String AbstractQSSelectionListener_0;
    public static String AbstractQSSelectionListener_1;
    public static String AbstractQSSelectionListener_2;
    public static String AbstractQSSelectionListener_3;

    /**
     * Prefix groups are only a naming convention. NLS matches each field by its full name, so
     * these two keys share nothing with other groups beyond living in the same bundle.
     */
    public static String AbstractSDKPage_0;
    public static String AbstractSDKPage_1;

    /**
     * Numbering starts at 0 here. A key added later must take a suffix not already used by a field
     * with this prefix, because Java rejects two fields with the same name.
     */
    public static String AbstractSDKWizard_0;
    public static String AbstractSDKWizard_1;

    /**
     * Numbering has gaps: 16, 18, 20, 22, 23, 29, 33 to 40 and 42 are absent. The keys 28, 27 and
     * 26 appear in reverse order. Neither affects loading, because lookup is by exact name and
     * declaration order has no effect on which value a field receives.
     */
    public static String BoardDeviceSelectionPage_0;
    public static String BoardDeviceSelectionPage_1;
    public static String BoardDeviceSelectionPage_2;
    public static String BoardDeviceSelectionPage_3;
    public static String BoardDeviceSelectionPage_4;
    public static String BoardDeviceSelectionPage_5;
    public static String BoardDeviceSelectionPage_6;
    public static String BoardDeviceSelectionPage_7;
    public static String BoardDeviceSelectionPage_8;
    public static String BoardDeviceSelectionPage_9;
    public static String BoardDeviceSelectionPage_10;
    public static String BoardDeviceSelectionPage_11;
    public static String BoardDeviceSelectionPage_12;
    public static String BoardDeviceSelectionPage_13;
    public static String BoardDeviceSelectionPage_14;
    public static String BoardDeviceSelectionPage_15;
    public static String BoardDeviceSelectionPage_17;
    public static String BoardDeviceSelectionPage_19;
    public static String BoardDeviceSelectionPage_21;
    public static String BoardDeviceSelectionPage_24;
    public static String BoardDeviceSelectionPage_25;
    public static String BoardDeviceSelectionPage_28;
    public static String BoardDeviceSelectionPage_27;
    public static String BoardDeviceSelectionPage_26;
    public static String BoardDeviceSelectionPage_30;
    public static String BoardDeviceSelectionPage_31;
    public static String BoardDeviceSelectionPage_32;
    public static String BoardDeviceSelectionPage_41;
    public static String BoardDeviceSelectionPage_43;

    /**
     * Suffix 6 is absent. A properties entry with no field, such as a leftover
     * ComplexDependenciesDialog_6 line, is not loaded into anything, and NLS at most reports it as
     * unused.
     */
    public static String ComplexDependenciesDialog_0;
    public static String ComplexDependenciesDialog_1;
    public static String ComplexDependenciesDialog_2;
    public static String ComplexDependenciesDialog_3;
    public static String ComplexDependenciesDialog_4;
    public static String ComplexDependenciesDialog_5;
    public static String ComplexDependenciesDialog_7;
    public static String ComplexDependenciesDialog_8;

    /**
     * ComponentsDialog_0a is a separate key from ComponentsDialog_0. The letter suffix is part of
     * the name, so each needs its own line in the properties file.
     */
    public static String ComponentsDialog_0a;
    public static String ComponentsDialog_0;
    public static String ComponentsDialog_1;
    public static String ComponentsDialog_2;
    public static String ComponentsDialog_3;

    /**
     * Suffix 4 is declared after 12, and 13 to 19 are absent. The value each field gets depends
     * only on its name, so these fields can be reordered or regrouped without changing the
     * displayed text.
     */
    public static String ExportToGitSdkRepoDialog_0;
    public static String ExportToGitSdkRepoDialog_1;
    public static String ExportToGitSdkRepoDialog_2;
    public static String ExportToGitSdkRepoDialog_3;
    public static String ExportToGitSdkRepoDialog_5;
    public static String ExportToGitSdkRepoDialog_6;
    public static String ExportToGitSdkRepoDialog_7;
    public static String ExportToGitSdkRepoDialog_8;
    public static String ExportToGitSdkRepoDialog_9;
    public static String ExportToGitSdkRepoDialog_10;
    public static String ExportToGitSdkRepoDialog_11;
    public static String ExportToGitSdkRepoDialog_12;
    public static String ExportToGitSdkRepoDialog_4;
    public static String ExportToGitSdkRepoDialog_20;
    public static String ExportToGitSdkRepoDialog_21;
    public static String ExportToGitSdkRepoDialog_22;
    public static String ExportToGitSdkRepoDialog_23;
    public static String ExportToGitSdkRepoDialog_24;
    public static String ExportToGitSdkRepoDialog_25;
    public static String ExportToGitSdkRepoDialog_26;

    /**
     * Suffix 21 is missing and 27 comes before 26. Adding IdentifiableViewer_21 later works only
     * if the matching key is also added to the bundle; otherwise readers of the new field get the
     * missing-message placeholder.
     */
    public static String IdentifiableViewer_0;
    public static String IdentifiableViewer_1;
    public static String IdentifiableViewer_2;
    public static String IdentifiableViewer_3;
    public static String IdentifiableViewer_4;
    public static String IdentifiableViewer_5;
    public static String IdentifiableViewer_6;
    public static String IdentifiableViewer_7;
    public static String IdentifiableViewer_8;
    public static String IdentifiableViewer_9;
    public static String IdentifiableViewer_10;
    public static String IdentifiableViewer_11;
    public static String IdentifiableViewer_12;
    public static String IdentifiableViewer_13;
    public static String IdentifiableViewer_14;
    public static String IdentifiableViewer_15;
    public static String IdentifiableViewer_16;
    public static String IdentifiableViewer_17;
    public static String IdentifiableViewer_18;
    public static String IdentifiableViewer_19;
    public static String IdentifiableViewer_20;
    public static String IdentifiableViewer_22;
    public static String IdentifiableViewer_23;
    public static String IdentifiableViewer_24;
    public static String IdentifiableViewer_25;
    public static String IdentifiableViewer_27;
    public static String IdentifiableViewer_26;

    /**
     * Every suffix from 0 through 20 is present but the order is scattered. Suffixes 5 and 6 sit
     * among 2 to 4, and 19 and 20 sit before 12. The scatter has no runtime effect.
     */
    public static String ImportGitSdkRepoDialog_0;
    public static String ImportGitSdkRepoDialog_1;
    public static String ImportGitSdkRepoDialog_5;
    public static String ImportGitSdkRepoDialog_2;
    public static String ImportGitSdkRepoDialog_3;
    public static String ImportGitSdkRepoDialog_6;
    public static String ImportGitSdkRepoDialog_4;
    public static String ImportGitSdkRepoDialog_7;
    public static String ImportGitSdkRepoDialog_8;
    public static String ImportGitSdkRepoDialog_9;
    public static String ImportGitSdkRepoDialog_10;
    public static String ImportGitSdkRepoDialog_11;
    public static String ImportGitSdkRepoDialog_19;
    public static String ImportGitSdkRepoDialog_20;
    public static String ImportGitSdkRepoDialog_12;
    public static String ImportGitSdkRepoDialog_13;
    public static String ImportGitSdkRepoDialog_14;
    public static String ImportGitSdkRepoDialog_15;
    public static String ImportGitSdkRepoDialog_16;
    public static String ImportGitSdkRepoDialog_17;
    public static String ImportGitSdkRepoDialog_18;

    /**
     * Suffixes 0 to 16 run without gaps. This prefix differs from ImportGitSdkRepoDialog only by
     * the word Local, yet the two groups are separate keys and can carry different text.
     */
    public static String ImportLocalGitSdkRepoDialog_0;
    public static String ImportLocalGitSdkRepoDialog_1;
    public static String ImportLocalGitSdkRepoDialog_2;
    public static String ImportLocalGitSdkRepoDialog_3;
    public static String ImportLocalGitSdkRepoDialog_4;
    public static String ImportLocalGitSdkRepoDialog_5;
    public static String ImportLocalGitSdkRepoDialog_6;
    public static String ImportLocalGitSdkRepoDialog_7;
    public static String ImportLocalGitSdkRepoDialog_8;
    public static String ImportLocalGitSdkRepoDialog_9;
    public static String ImportLocalGitSdkRepoDialog_10;
    public static String ImportLocalGitSdkRepoDialog_11;
    public static String ImportLocalGitSdkRepoDialog_12;
    public static String ImportLocalGitSdkRepoDialog_13;
    public static String ImportLocalGitSdkRepoDialog_14;
    public static String ImportLocalGitSdkRepoDialog_15;
    public static String ImportLocalGitSdkRepoDialog_16;

    /**
     * This prefix has a single key. A one-field group still needs a matching bundle entry, or the
     * field reads as the placeholder.
     */
    public static String ManageComponentsHandler_0;

    /**
     * Numbering starts at 1, not 0. An OldStyleWizardStartPage_0 entry in the properties file
     * would not be picked up, because no field exists to receive it.
     */
    public static String OldStyleWizardStartPage_1;
    public static String OldStyleWizardStartPage_2;
    public static String OldStyleWizardStartPage_3;
    public static String OldStyleWizardStartPage_4;

    /**
     * Values are stored exactly as read from the file. Any {0}-style argument markers stay in the
     * string until a caller formats it, for example with NLS.bind; loading itself does no
     * formatting.
     */
    public static String OpenCMSISPacksListener_0;
    public static String OpenCMSISPacksListener_1;

    /**
     * Seven consecutive keys, 0 to 6. Values are assigned once, during class initialization, so
     * editing the properties file while the program runs does not change these strings until the
     * class is loaded again.
     */
    public static String OverviewSection_0;
    public static String OverviewSection_1;
    public static String OverviewSection_2;
    public static String OverviewSection_3;
    public static String OverviewSection_4;
    public static String OverviewSection_5;
    public static String OverviewSection_6;

    /**
     * A group name that shares letters with SDKWizard further down does not link the two groups.
     * QSSDKWizard_0 and SDKWizard_0 are unrelated entries.
     */
    public static String QSSDKWizard_0;
    public static String QSSDKWizard_1;

    /**
     * Values written during class initialization are visible to any thread that reads the fields
     * afterwards. The JVM finishes a class's static initialization before other threads can use
     * that class.
     */
    public static String RefreshJob_0;
    public static String RefreshJob_1;

    /**
     * Five keys, 0 to 4. The locale is chosen once, when the class initializes. NLS builds the
     * variant file names from the locale in effect at that moment, so a later locale change does
     * not swap these texts.
     */
    public static String SDKAbstractPropertySection_0;
    public static String SDKAbstractPropertySection_1;
    public static String SDKAbstractPropertySection_2;
    public static String SDKAbstractPropertySection_3;
    public static String SDKAbstractPropertySection_4;

    /**
     * The declared order is 0 to 27, then 30, 29, 32, 34, 33, 40, 43, 53, 54, 50, 49, 52 and 72.
     * Missing numbers such as 28, 31 or 41 have no field, so any bundle lines for them are
     * ignored.
     */
    public static String SDKAdvancedPage_0;
    public static String SDKAdvancedPage_1;
    public static String SDKAdvancedPage_2;
    public static String SDKAdvancedPage_3;
    public static String SDKAdvancedPage_4;
    public static String SDKAdvancedPage_5;
    public static String SDKAdvancedPage_6;
    public static String SDKAdvancedPage_7;
    public static String SDKAdvancedPage_8;
    public static String SDKAdvancedPage_9;
    public static String SDKAdvancedPage_10;
    public static String SDKAdvancedPage_11;
    public static String SDKAdvancedPage_12;
    public static String SDKAdvancedPage_13;
    public static String SDKAdvancedPage_14;
    public static String SDKAdvancedPage_15;
    public static String SDKAdvancedPage_16;
    public static String SDKAdvancedPage_17;
    public static String SDKAdvancedPage_18;
    public static String SDKAdvancedPage_19;
    public static String SDKAdvancedPage_20;
    public static String SDKAdvancedPage_21;
    public static String SDKAdvancedPage_22;
    public static String SDKAdvancedPage_23;
    public static String SDKAdvancedPage_24;
    public static String SDKAdvancedPage_25;
    public static String SDKAdvancedPage_26;
    public static String SDKAdvancedPage_27;
    public static String SDKAdvancedPage_30;
    public static String SDKAdvancedPage_29;
    public static String SDKAdvancedPage_32;
    public static String SDKAdvancedPage_34;
    public static String SDKAdvancedPage_33;
    public static String SDKAdvancedPage_40;
    public static String SDKAdvancedPage_43;
    public static String SDKAdvancedPage_53;
    public static String SDKAdvancedPage_54;
    public static String SDKAdvancedPage_50;
    public static String SDKAdvancedPage_49;
    public static String SDKAdvancedPage_52;
    public static String SDKAdvancedPage_72;

    /**
     * Two keys. Field names follow the pattern prefix, underscore, number. The number is only a
     * tag: nothing in this class derives it, parses it or iterates over it.
     */
    public static String SDKDeleteJob_0;
    public static String SDKDeleteJob_1;

    /**
     * Two keys. Like every field here, these are filled by the static block before any other class
     * can read them, either with bundle text or with a placeholder naming the missing key.
     */
    public static String SDKHandle_0;
    public static String SDKHandle_1;

    /**
     * Suffixes 9 and 14 are absent, leaving 0 to 8, 10 to 13, 15 and 16. Each remaining field must
     * match a bundle entry of the same spelling.
     */
    public static String SDKImportJob_0;
    public static String SDKImportJob_1;
    public static String SDKImportJob_2;
    public static String SDKImportJob_3;
	public static String SDKImportJob_4;
	public static String SDKImportJob_5;
    public static String SDKImportJob_6;
    public static String SDKImportJob_7;
    public static String SDKImportJob_8;
    public static String SDKImportJob_10;
    public static String SDKImportJob_11;
    public static String SDKImportJob_12;
    public static String SDKImportJob_13;
    public static String SDKImportJob_15;
	public static String SDKImportJob_16;

	/**
	 * Seven consecutive keys, 0 to 6. They are distinct from the SDKImportWizardPage keys that
	 * follow, despite the shared start of the name.
	 */
	public static String SDKImportWizard_0;
    public static String SDKImportWizard_1;
    public static String SDKImportWizard_2;
    public static String SDKImportWizard_3;
    public static String SDKImportWizard_4;
    public static String SDKImportWizard_5;
    public static String SDKImportWizard_6;

    /**
     * The declared order is 0, 28 and 29, then 1 to 25 with 16a and 18a after 16 and 18, then 30
     * and 30a. Suffixes 26 and 27 are absent. Each a-suffixed field is an independent key, not a
     * variant of its numeric neighbour.
     */
    public static String SDKImportWizardPage_0;
    public static String SDKImportWizardPage_28;
    public static String SDKImportWizardPage_29;
    public static String SDKImportWizardPage_1;
    public static String SDKImportWizardPage_2;
    public static String SDKImportWizardPage_3;
    public static String SDKImportWizardPage_4;
    public static String SDKImportWizardPage_5;
    public static String SDKImportWizardPage_6;
    public static String SDKImportWizardPage_7;
    public static String SDKImportWizardPage_8;
    public static String SDKImportWizardPage_9;
    public static String SDKImportWizardPage_10;
    public static String SDKImportWizardPage_11;
    public static String SDKImportWizardPage_12;
    public static String SDKImportWizardPage_13;
    public static String SDKImportWizardPage_14;
    public static String SDKImportWizardPage_15;
    public static String SDKImportWizardPage_16;
    public static String SDKImportWizardPage_16a;
    public static String SDKImportWizardPage_17;
    public static String SDKImportWizardPage_18;
    public static String SDKImportWizardPage_18a;
    public static String SDKImportWizardPage_19;
    public static String SDKImportWizardPage_20;
    public static String SDKImportWizardPage_21;
    public static String SDKImportWizardPage_22;
    public static String SDKImportWizardPage_23;
    public static String SDKImportWizardPage_24;
    public static String SDKImportWizardPage_25;
    public static String SDKImportWizardPage_30;
    public static String SDKImportWizardPage_30a;

    /**
     * Suffixes 7, 10 and 13 are absent. Keys 19 and 20 are declared before 14, and 40 stands alone
     * at the end. Only the names matter when NLS assigns values.
     */
    public static String SDKInstallDialog_0;
    public static String SDKInstallDialog_1;
    public static String SDKInstallDialog_2;
    public static String SDKInstallDialog_3;
    public static String SDKInstallDialog_4;
    public static String SDKInstallDialog_5;
    public static String SDKInstallDialog_6;
	public static String SDKInstallDialog_8;
	public static String SDKInstallDialog_9;
    public static String SDKInstallDialog_11;
    public static String SDKInstallDialog_12;
    public static String SDKInstallDialog_19;
    public static String SDKInstallDialog_20;
	public static String SDKInstallDialog_14;
    public static String SDKInstallDialog_15;
    public static String SDKInstallDialog_16;
	public static String SDKInstallDialog_17;
	public static String SDKInstallDialog_18;
	public static String SDKInstallDialog_40;

    /**
     * Seventeen keys, 0 to 16, with no gaps. A key removed from the properties file but left here
     * shows the placeholder text wherever the field is read.
     */
    public static String SDKInstallView_0;
    public static String SDKInstallView_1;
    public static String SDKInstallView_2;
    public static String SDKInstallView_3;
    public static String SDKInstallView_4;
    public static String SDKInstallView_5;
    public static String SDKInstallView_6;
	public static String SDKInstallView_7;
	public static String SDKInstallView_8;
	public static String SDKInstallView_9;
	public static String SDKInstallView_10;
	public static String SDKInstallView_11;
	public static String SDKInstallView_12;
	public static String SDKInstallView_13;
	public static String SDKInstallView_14;
	public static String SDKInstallView_15;
	public static String SDKInstallView_16;

    /**
     * Twenty-one keys, 0 to 20. The class offers no lookup by index, so code that wants entry 7
     * must name SDKLabelProvider_7 directly.
     */
    public static String SDKLabelProvider_0;
    public static String SDKLabelProvider_1;
    public static String SDKLabelProvider_2;
    public static String SDKLabelProvider_3;
	public static String SDKLabelProvider_4;
    public static String SDKLabelProvider_5;
    public static String SDKLabelProvider_6;
    public static String SDKLabelProvider_7;
    public static String SDKLabelProvider_8;
    public static String SDKLabelProvider_9;
    public static String SDKLabelProvider_10;
    public static String SDKLabelProvider_11;
    public static String SDKLabelProvider_12;
    public static String SDKLabelProvider_13;
    public static String SDKLabelProvider_14;
    public static String SDKLabelProvider_15;
    public static String SDKLabelProvider_16;
    public static String SDKLabelProvider_17;
    public static String SDKLabelProvider_18;
    public static String SDKLabelProvider_19;
    public static String SDKLabelProvider_20;

    /**
     * Nine keys, 0 to 8, all present. A new key here must be added both as a field and as a bundle
     * entry for its text to appear.
     */
    public static String SDKTransferDropAdapter_0;
    public static String SDKTransferDropAdapter_1;
    public static String SDKTransferDropAdapter_2;
    public static String SDKTransferDropAdapter_3;
	public static String SDKTransferDropAdapter_4;
	public static String SDKTransferDropAdapter_5;
	public static String SDKTransferDropAdapter_6;
    public static String SDKTransferDropAdapter_7;
    public static String SDKTransferDropAdapter_8;

    /**
     * The declared keys are 0 to 68, then 70 to 74, 76 to 79 and 81, so 69, 75 and 80 are absent.
     * SDKView_410 and SDKView_411 are keys in their own right, placed between 42 and 43. Names are
     * compared as text, so SDKView_410 has no relation to SDKView_41.
     */
    public static String SDKView_0;
    public static String SDKView_1;
    public static String SDKView_2;
    public static String SDKView_3;
    public static String SDKView_4;
    public static String SDKView_5;
    public static String SDKView_6;
    public static String SDKView_7;
    public static String SDKView_8;
    public static String SDKView_9;
    public static String SDKView_10;
    public static String SDKView_11;
    public static String SDKView_12;
    public static String SDKView_13;
    public static String SDKView_14;
    public static String SDKView_15;
    public static String SDKView_16;
    public static String SDKView_17;
    public static String SDKView_18;
    public static String SDKView_19;
    public static String SDKView_20;
    public static String SDKView_21;
    public static String SDKView_22;
    public static String SDKView_23;
    public static String SDKView_24;
    public static String SDKView_25;
    public static String SDKView_26;
    public static String SDKView_27;
    public static String SDKView_28;
    public static String SDKView_29;
    public static String SDKView_30;
    public static String SDKView_31;
    public static String SDKView_32;
    public static String SDKView_33;
    public static String SDKView_34;
    public static String SDKView_35;
    public static String SDKView_36;
    public static String SDKView_37;
    public static String SDKView_38;
    public static String SDKView_39;
    public static String SDKView_40;
    public static String SDKView_41;
    public static String SDKView_42;
	public static String SDKView_410;
	public static String SDKView_411;
    public static String SDKView_43;
    public static String SDKView_44;
    public static String SDKView_45;
    public static String SDKView_46;
    public static String SDKView_47;
    public static String SDKView_48;
    public static String SDKView_49;
    public static String SDKView_50;
    public static String SDKView_51;
    public static String SDKView_52;
    public static String SDKView_53;
    public static String SDKView_54;
    public static String SDKView_55;
    public static String SDKView_56;
    public static String SDKView_57;
    public static String SDKView_58;
    public static String SDKView_59;
    public static String SDKView_60;
    public static String SDKView_61;
    public static String SDKView_62;
    public static String SDKView_63;
    public static String SDKView_64;
    public static String SDKView_65;
    public static String SDKView_66;
    public static String SDKView_67;
	public static String SDKView_68;
	public static String SDKView_70;
	public static String SDKView_71;
	public static String SDKView_72;
	public static String SDKView_73;
	public static String SDKView_74;
	public static String SDKView_76;
	public static String SDKView_77;
	public static String SDKView_78;
	public static String SDKView_79;
	public static String SDKView_81;

    /**
     * Suffixes 6 and 8 are absent, leaving 0 to 5, 7 and 9.
     */
    public static String SDKWizard_0;
    public static String SDKWizard_1;
    public static String SDKWizard_2;
    public static String SDKWizard_3;
    public static String SDKWizard_4;
    public static String SDKWizard_5;
    public static String SDKWizard_7;
    public static String SDKWizard_9;

    /**
     * First block of this prefix: 0 to 27 with 13a and 19a added, then 29, 30, 31, 31a, 51, 52 and
     * 53. Suffix 28 is absent.
     */
    public static String SDKWizardPage_0;
    public static String SDKWizardPage_1;
    public static String SDKWizardPage_2;
    public static String SDKWizardPage_3;
    public static String SDKWizardPage_4;
    public static String SDKWizardPage_5;
    public static String SDKWizardPage_6;
    public static String SDKWizardPage_7;
    public static String SDKWizardPage_8;
    public static String SDKWizardPage_9;
    public static String SDKWizardPage_10;
    public static String SDKWizardPage_11;
    public static String SDKWizardPage_12;
    public static String SDKWizardPage_13;
    public static String SDKWizardPage_13a;
    public static String SDKWizardPage_14;
    public static String SDKWizardPage_15;
    public static String SDKWizardPage_16;
    public static String SDKWizardPage_17;
    public static String SDKWizardPage_18;
    public static String SDKWizardPage_19;
    public static String SDKWizardPage_19a;
    public static String SDKWizardPage_20;
    public static String SDKWizardPage_21;
    public static String SDKWizardPage_22;
    public static String SDKWizardPage_23;
    public static String SDKWizardPage_24;
    public static String SDKWizardPage_25;
    public static String SDKWizardPage_26;
    public static String SDKWizardPage_27;
    public static String SDKWizardPage_29;
    public static String SDKWizardPage_30;
    public static String SDKWizardPage_31;
    public static String SDKWizardPage_31a;
    public static String SDKWizardPage_51;
    public static String SDKWizardPage_52;
    public static String SDKWizardPage_53;

    /**
     * Continues the SDKWizardPage keys after a blank line with 32 to 36, 38, 39, 44 to 48 and 50.
     * The split into two blocks is only layout. Both blocks share one key namespace, so a new
     * number must not repeat one used in either block.
     */
    public static String SDKWizardPage_32;
    public static String SDKWizardPage_33;
    public static String SDKWizardPage_34;
    public static String SDKWizardPage_35;
    public static String SDKWizardPage_36;
    public static String SDKWizardPage_38;
	public static String SDKWizardPage_39;
	public static String SDKWizardPage_44;
	public static String SDKWizardPage_45;
	public static String SDKWizardPage_46;
	public static String SDKWizardPage_47;
	public static String SDKWizardPage_48;
	public static String SDKWizardPage_50;

    /**
     * Seven keys, 0 to 6. Each is filled independently, so a missing entry affects only that one
     * field.
     */
    public static String SDKP2SiteImport_0;
    public static String SDKP2SiteImport_1;
    public static String SDKP2SiteImport_2;
    public static String SDKP2SiteImport_3;
    public static String SDKP2SiteImport_4;
    public static String SDKP2SiteImport_5;
    public static String SDKP2SiteImport_6;

    /**
     * Five keys, 0 to 4, each matched by exact name against the bundle.
     */
    public static String PluginImporter_0;
    public static String PluginImporter_1;
    public static String PluginImporter_2;
    public static String PluginImporter_3;
    public static String PluginImporter_4;

    /**
     * Numbering starts at 1 here and in the two groups below, so no field with these prefixes ends
     * in _0.
     */
    public static String AchGeneric_1;
    public static String AchGeneric_2;
    public static String AchGeneric_3;
    public static String AchGeneric_4;

    /**
     * Three keys, 1 to 3, following the same start-at-1 numbering as the neighbouring groups.
     */
    public static String AchBrowserWizardPage_1;
    public static String AchBrowserWizardPage_2;
    public static String AchBrowserWizardPage_3;

    /**
     * Last declared keys, 1 and 2. Static initializers run in textual order. A field declared
     * after the static block below with an initializer of its own would have that initializer run
     * after NLS and overwrite the loaded text. New fields therefore belong above the block and
     * without initializers.
     */
    public static String AchWizard_1;
    public static String AchWizard_2;
    
    static {
        // initialize resource bundle
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }

    /**
     * Private and empty, so the class cannot be instantiated. Every member is static, and the
     * loading happens in the static block above, not here.
     */
    private Messages() {
    }
}
