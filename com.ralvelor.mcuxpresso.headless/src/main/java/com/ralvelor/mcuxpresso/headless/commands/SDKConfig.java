/*
 * Plain holder of SDK configuration strings in public fields, with no behavior of its own.
 */
package com.ralvelor.mcuxpresso.headless.commands;

/**
 * SDK configuration values held in public fields
 *
 */
public class SDKConfig {

	public String plugin_id;

	public String feature_id;

	public String plugin_folder_id;

	public String feature_folder_id;

	public String name;

	public String version;

	public String sdkName;

    /**
     * Starts as an empty string, while every other field starts as null.
     */
    public String content = "";

    public String category;
    
    public String unqualified_version;
    
    public String license_file;

    public String license_file_content;

}
