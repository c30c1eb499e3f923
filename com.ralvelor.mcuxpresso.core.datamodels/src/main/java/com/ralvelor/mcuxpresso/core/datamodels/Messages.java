/*
 * Binds localized message strings to public static fields through the Eclipse NLS mechanism. When
 * the class is first touched, its static initializer hands the bundle name and this class to NLS.
 * NLS reads the messages properties file from this package, picking a locale-specific variant
 * where one exists. It then writes each value into the field whose name equals the key, and
 * callers read the fields directly. Fields are grouped by a prefix and a suffix, but only the
 * exact field name matters for the lookup, so their order and numbering carry no meaning.
 */
package com.ralvelor.mcuxpresso.core.datamodels;

import org.eclipse.osgi.util.NLS;

/**
 * Extending NLS gives the static initializer its reflective field population; the class holds only
 * data and has no behavior of its own.
 */
public class Messages extends NLS {
   /**
    * Base name of the resource bundle, resolved with this class's class loader, so the messages
    * properties file must sit in the same package directory; moving the package or the file
    * without updating this string leaves the fields without their text.
    */
   private static final String BUNDLE_NAME = "com.ralvelor.mcuxpresso.core.datamodels.messages"; //$NON-NLS-1$

   static {
      // Runs once, on the first access to any field, so every field is populated before a caller
      // can read it; NLS assigns the values by reflection, which is why the fields below are
      // public, static and not final.
      NLS.initializeMessages(BUNDLE_NAME, Messages.class);
   }

   /**
    * The private constructor keeps the class from being instantiated, so all access goes through
    * the static fields.
    */
   private Messages() {
   }
   /**
    * Each field name must match a key in the properties file exactly, including case; renaming a
    * field without renaming its key, or the other way round, breaks the binding for that message.
    */
   public static String AddonsAdapterFactory_2;
   public static String AddonsAdapterFactory_3;
   /**
    * Keys under one prefix numbered from 0 through 10; nothing iterates over the numbers, so the
    * numbering is only a naming convention.
    */
   public static String ComponentsDialog_0;
   public static String ComponentsDialog_1;
   public static String ComponentsDialog_2;
   public static String ComponentsDialog_3;
   public static String ComponentsDialog_4;
   public static String ComponentsDialog_5;
   public static String ComponentsDialog_6;
   public static String ComponentsDialog_7;
   public static String ComponentsDialog_8;
   public static String ComponentsDialog_9;
   public static String ComponentsDialog_10;
   
   public static String SDKBoardAdapter_0;
   
   /**
    * Suffixes in this group are out of order and skip values; since NLS matches by name alone,
    * declaration order has no effect, and a new message can take any unused suffix.
    */
   public static String SDKChipVendorDatabase_0;
   public static String SDKChipVendorDatabase_1;
   /**
    * A letter suffix such as 11a makes a key separate from 11, and each needs its own entry in the
    * properties file.
    */
   public static String SDKChipVendorDatabase_11a;
   public static String SDKChipVendorDatabase_12;
   public static String SDKChipVendorDatabase_10;
   public static String SDKChipVendorDatabase_6;
   public static String SDKChipVendorDatabase_6a;
   public static String SDKChipVendorDatabase_11;
   public static String SDKChipVendorDatabase_4;
   public static String SDKChipVendorDatabase_5;
   public static String SDKChipVendorDatabase_23;
   public static String SDKChipVendorDatabase_9;
   public static String SDKChipVendorDatabase_3;
   public static String SDKChipVendorDatabase_2;
  
  
   public static String SDKComponentsHandler_0;
   public static String SDKComponentsHandler_1;
   public static String SDKComponentsHandler_2;
   public static String SDKComponentsHandler_3;
   public static String SDKComponentsHandler_4;
   public static String SDKComponentsHandler_11b;
   public static String SDKComponentsHandler_11c;
   public static String SDKComponentsHandler_11d;
   public static String SDKComponentsHandler_5;
   public static String SDKComponentsHandler_6;
   public static String SDKComponentsHandler_11;
   public static String SDKComponentsHandler_12;
   public static String SDKComponentsHandler_13;
   public static String SDKComponentsHandler_14;
   public static String SDKComponentsHandler_8;
   public static String SDKComponentsHandler_9;
   public static String SDKComponentsHandler_10;
  
   public static String SDKException_0;
   public static String SDKException_1;
   public static String SDKException_2;
   
   public static String SDKGitRepoProvider_0;
   public static String SDKGitRepoProvider_1;
   public static String SDKGitRepoProvider_1a;
   public static String SDKGitRepoProvider_2;
   public static String SDKGitRepoProvider_3;
   public static String SDKGitRepoProvider_4;
   public static String SDKGitRepoProvider_5;
   public static String SDKGitRepoProvider_6;
   public static String SDKGitRepoProvider_7;
   public static String SDKGitRepoProvider_8;
   public static String SDKGitRepoProvider_9;
   
   /**
    * Largest group here; before adding a message, check that the new suffix is not already
    * declared, because two fields with the same name will not compile.
    */
   public static String SDKManifest_10;
   public static String SDKManifest_0;
   public static String SDKManifest_1;
   public static String SDKManifest_94;
   public static String SDKManifest_8;
   public static String SDKManifest_11;
   public static String SDKManifest_12;
   public static String SDKManifest_2;
   public static String SDKManifest_3;
   public static String SDKManifest_4;
   public static String SDKManifest_5;
   public static String SDKManifest_6;
   public static String SDKManifest_7;
   public static String SDKManifest_13;
   public static String SDKManifest_13a;
   public static String SDKManifest_13b;
   public static String SDKManifest_13c;
   public static String SDKManifest_14;
   public static String SDKManifest_14a;
   public static String SDKManifest_9;
   public static String SDKManifest_15;
   public static String SDKManifest_18;
   public static String SDKManifest_19;
   public static String SDKManifest_20;
   public static String SDKManifest_20a;
   public static String SDKManifest_21;
   public static String SDKManifest_22;
   public static String SDKManifest_23;
   public static String SDKManifest_91;
   public static String SDKManifest_25;
   public static String SDKManifest_26;
   public static String SDKManifest_29;
   public static String SDKManifest_30;
   public static String SDKManifest_31;
   public static String SDKManifest_32;
   public static String SDKManifest_33;
   public static String SDKManifest_34;
   public static String SDKManifest_35;
   public static String SDKManifest_70;
   public static String SDKManifest_79;
   public static String SDKManifest_36;
   public static String SDKManifest_37;
   public static String SDKManifest_38;
   public static String SDKManifest_39;
   public static String SDKManifest_40;
   public static String SDKManifest_41;
   public static String SDKManifest_87;
   public static String SDKManifest_42;
   public static String SDKManifest_43;
   public static String SDKManifest_44;
   public static String SDKManifest_45;
   public static String SDKManifest_46;
   public static String SDKManifest_47;
   public static String SDKManifest_73;
   public static String SDKManifest_77;
   public static String SDKManifest_48;
   public static String SDKManifest_49;
   public static String SDKManifest_50;
   public static String SDKManifest_51;
   public static String SDKManifest_75;
   public static String SDKManifest_52;
   public static String SDKManifest_53;
   public static String SDKManifest_76;
   public static String SDKManifest_54;
   public static String SDKManifest_55;
   public static String SDKManifest_56;
   public static String SDKManifest_57;
   public static String SDKManifest_58;
   public static String SDKManifest_81;
   public static String SDKManifest_59;
   public static String SDKManifest_60;
   public static String SDKManifest_61;
   public static String SDKManifest_82;
   public static String SDKManifest_62;
   public static String SDKManifest_63;
   public static String SDKManifest_64;
   public static String SDKManifest_65;
   public static String SDKManifest_66;
   public static String SDKManifest_89;
   public static String SDKManifest_88;
   public static String SDKManifest_67;
   public static String SDKManifest_86;
   public static String SDKManifest_83;
   public static String SDKManifest_84;
   public static String SDKManifest_85;
      
   /**
    * A descriptive key mixed with the numbered ones under the same prefix; the lookup treats it no
    * differently.
    */
   public static String SDKManifest_MkdirFailed;

   public static String SDKManifestFactory_0;
   
   public static String SDKManifestProvider_0;
   public static String SDKManifestProvider_1;
   public static String SDKManifestProvider_2;
   public static String SDKManifestProvider_4;
   public static String SDKManifestProvider_9;
   public static String SDKManifestProvider_10;
   public static String SDKManifestProvider_8;
   public static String SDKManifestProvider_12;
   public static String SDKManifestProvider_13;
   public static String SDKManifestProvider_14;
   public static String SDKManifestProvider_15;
   public static String SDKManifestProvider_16;
   public static String SDKManifestProvider_17;
   public static String SDKManifestProvider_18;
   public static String SDKManifestProvider_19;
   public static String SDKManifestProvider_20;
   public static String SDKManifestProvider_21;
   public static String SDKManifestProvider_22;
   public static String SDKManifestProvider_23;
   public static String SDKManifestProvider_24;
   public static String SDKManifestProvider_25;
   public static String SDKManifestProvider_26;
   public static String SDKManifestProvider_35;
   public static String SDKManifestProvider_35a;
   public static String SDKManifestProvider_37;
   public static String SDKManifestProvider_38;
   public static String SDKManifestProvider_44;
   public static String SDKManifestProvider_45;
   public static String SDKManifestProvider_46;
   public static String SDKManifestProvider_47;
   public static String SDKManifestProvider_48;
   public static String SDKManifestProvider_49;
   public static String SDKManifestProvider_50;
   public static String SDKManifestProvider_51;
   public static String SDKManifestProvider_52;
   public static String SDKManifestProvider_53;
   public static String SDKManifestProvider_54;
   public static String SDKManifestProvider_55;
   public static String SDKManifestProvider_56;
   public static String SDKManifestProvider_57;
   public static String SDKManifestProvider_58;
   public static String SDKManifestProvider_59;
   public static String SDKManifestProvider_77;
   public static String SDKManifestProvider_80;
   public static String SDKManifestProvider_78;
   public static String SDKManifestProvider_79;
   
   public static String SDKStartupImport_0;
   public static String SDKStartupImport_1;
   public static String SDKStartupImport_2;
   public static String SDKStartupImport_3;
   public static String SDKStartupImport_4;
   public static String SDKStartupImport_5;
   public static String SDKStartupImport_6;
   public static String SDKStartupImport_7;
   public static String SDKStartupImport_8;
   /**
    * Single-message groups for other prefixes follow without blank-line separation; the grouping
    * is purely visual.
    */
   public static String SvdSystem_0;
   public static String TemplateEngine_1;
   public static String TemplateEngine_2;
   public static String TemplateEngine_3;
   public static String TemplateEngine_4;
   public static String TemplateEngine_5;
   public static String TemplateEngine_6;
   public static String ManifestHelper_0;
   public static String ManifestHelper_1;
   public static String ManifestHelper_2;
   public static String ManifestHelper_3;
   /**
    * New fields can be added anywhere in the class, provided the properties file gains the
    * matching key.
    */
   public static String ComponentDependencyCalculator_1;
}
