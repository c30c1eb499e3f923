package com.ralvelor.mcuxpresso.addons.sdkbuilder.wizards;

/**
 * The Interface ISDKProjectWizard used by entry wizards initial pages. Defines
 * properties used by wizard page (and used also to copy data between wizard
 * page and wizard engine) and creates specific "namespace" for data to pass
 *
 */
@SuppressWarnings({ "javadoc" })
public interface ISDKProjectWizard {

	public final static String P_PROJECT_NAME = "property.project.name"; //$NON-NLS-1$

	public final static String P_SDK = "property.project.sdk.clone"; //$NON-NLS-1$

	public final static String P_SDK_NAME = "property.sdk.name"; //$NON-NLS-1$

	public final static String P_SDK_BRIEF = "property.sdk.brief"; //$NON-NLS-1$

	public final static String P_SDK_VERSION = "property.sdk.version"; //$NON-NLS-1$

	// Holds the BoardType edited on the board page; the board wizard passes the same object on to
	// the SDK wizard.
	public final static String P_SDK_BOARD = "property.sdk.board"; //$NON-NLS-1$

	// Boolean flag: true exports into a zip file, false imports instead; it follows the zip radio
	// button.
	public final static String P_SDK_BOARD_WIZARD_EXPORT = "property.sdk.board.wizard.export";

	public final static String P_SDK_BOARD_FOLDER = "property.sdk.board.folder";

	public final static String P_SDK_IDENTIFIERS = "property.sdk.identifiers"; //$NON-NLS-1$

	// String with the full path picked in the zip save dialog.
	public final static String P_SDK_ZIP_FULLPATH = "property.sdk.fullpath";

}
