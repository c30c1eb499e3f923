package com.ralvelor.mcuxpresso.core.datamodels.providers;

import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ComponentType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.IncludeType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.SourceType;

import java.nio.file.Paths;

public final class SDKDataDrivenPaths {
	/**
	 * null, "", "." and "./" all count as an empty path.
	 */
	public static boolean isEmptyPath(String relativePath) {
		return relativePath == null || relativePath.isEmpty() || relativePath.equals(".") || relativePath.equals("./");
	}
	
	/**
	 * normalize resolves "." and "..", and backslashes become '/'. For example, "sdk/drivers" and
	 * "../utils/./x.c" give "sdk/utils/x.c". relativePath must not be null.
	 */
	private static String concatenatePath(String path, String relativePath) {
		return Paths.get(path, relativePath).normalize().toString().replace('\\', '/');
	}
	
	public static String getSourceTypeSrcPath(ComponentType component, SourceType source) {
		/* 
		 * Find absolute path for source. When PackageBasePath is available on component
		 * use that and source's RelativePath, otherwise use legacy Path. It might have
		 * been adjusted to be absolute.
		 */		
		String path = component.getPackageBasePath();
		if (path != null) {
			return concatenatePath(path, source.getRelativePath());
		}
		return source.getPath();
	}
	
	public static String getSourceTypeDestPath(ComponentType component, SourceType source) {
		// Find relative path for source in resulting archive
		String projectRelativePath = source.getProjectRelativePath();
		if (projectRelativePath == null) {
			projectRelativePath = source.getRelativePath();
		}
		String path = component.getProjectBasePath();
		if (path != null) {
			return concatenatePath(path, projectRelativePath);
		}
		return projectRelativePath;
	}
	
	public static String getIncludeTypePath(ComponentType component, IncludeType include, boolean standalone) {
		if (standalone) {
			// Return path relative to resulting archive
			String projectRelativePath = include.getProjectRelativePath();
			if (projectRelativePath == null) {
				projectRelativePath = include.getRelativePath();
			}
			String path = component.getProjectBasePath();
			if (path != null) {
				return concatenatePath(path, projectRelativePath);
			}
			return projectRelativePath;
		} else {
			// Return path relative to package
			String path = component.getPackageBasePath();
			if (path != null) {
				return concatenatePath(path, include.getRelativePath());
			}
			// Otherwise return just relative path
			return include.getRelativePath();
		}
	}
}
