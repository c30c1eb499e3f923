package com.ralvelor.mcuxpresso.datamodels.generic.constants;

public final class SDKFolderConstants {
	
	/**
     * String constant for path to SDK part support folder
     */
    public static final String FOLDER_PROJECT_PART_SUPPORT = "part-support";

    /**
     * String constant for path to SDK board folder
     */
    public static final String FOLDER_BOARD = "board";

    /**
     * String constant for path to SDK boards folder
     */
    public static final String FOLDER_BOARDS = "boards";

    /**
     * String constant for path to SDK temp folder
     */
    public static final String FOLDER_TEMP = "temp";

    /**
     * String constant for path to SDK source folder
     */
    public static final String FOLDER_SRC = "source";

    /**
     * String constant for path to SDK doc folder
     */
    public static final String FOLDER_DOC = "doc";

    /**
     * String constant for path to SDK lib folder
     */
    public static final String FOLDER_LIB = "libs";
    
    /**
     * String constants for workspace location
     */
    public static final String WORKSPACE_LOC = "${workspace_loc:/${ProjName}";
    /**
     * WORKSPACE_LOC leaves the variable reference open. Append a project-relative path, then
     * WORKSPACE_LOC_END to close it: WORKSPACE_LOC + "/source" + WORKSPACE_LOC_END gives
     * "${workspace_loc:/${ProjName}/source}".
     */
    public static final String WORKSPACE_LOC_END = "}";

    private SDKFolderConstants() {
        // not used
    }
}
