package com.ralvelor.mcuxpresso.datamodels.generic.types;

/**
 *
 * An interface containing SDK plugins related constants
 *
 */
public interface ISDKPluginsConstants {
    
    /** Factor for scaling down the board/device images */
    public static final int IMAGE_SCALING_FACTOR = 2;

    /** The extension of the keywords file */
    public static final String KEYWORDS_EXT = ".keywords.txt";

    /** The device property key */
    public static final String PROP_DEVICE = "device";

    /** The device full name property key */
    public static final String PROP_DEVICE_FULL_NAME = "device_full_name";

    /** The device family property key */
    public static final String PROP_DEVICE_FAMILY = "device_family";

    /** The device packages property key */
    public static final String PROP_DEVICE_PACKAGES = "device_packages";

    /** The device description property key */
    public static final String PROP_DEVICE_DESCRIPTION = "device_description";

    /** The device URL property key */
    public static final String PROP_DEVICE_URL = "device_url";

    /** The device cores property key */
    public static final String PROP_DEVICE_CORES = "device_cores";

    /** The device flash memory property key */
    public static final String PROP_DEVICE_FLASH = "device_flash";

    /** The device RAM memory property key */
    public static final String PROP_DEVICE_RAM = "device_ram";

    /** The device keywords property key */
    public static final String PROP_DEVICE_KEYWORDS = "device_keywords";

    /** The board property key */
    public static final String PROP_BOARD = "board";

    /** The board image property key */
    public static final String PROP_BOARD_IMAGE = "board_image";

    /** The board package property key */
    public static final String PROP_BOARD_PACKAGE = "board_package";

    /** The board description property key */
    public static final String PROP_BOARD_DESCRIPTION = "board_description";

    /** The board URL property key */
    public static final String PROP_BOARD_URL = "board_url";

    /** The board flash memory property key */
    public static final String PROP_BOARD_FLASH = "board_flash";

    /** The board external flash property key */
    public static final String PROP_BOARD_EXT_FLASH = "board_ext_flash";

    /** The board RAM memory property key */
    public static final String PROP_BOARD_RAM = "board_ram";

    /** The board cores property key */
    public static final String PROP_BOARD_CORES = "board_cores";

    /** The board keywords property key */
    public static final String PROP_BOARD_KEYWORDS = "board_keywords";


}
