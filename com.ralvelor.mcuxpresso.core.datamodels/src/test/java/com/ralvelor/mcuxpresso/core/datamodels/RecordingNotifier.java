/*
 * Records each sdkInstalled call as one pipe-joined string in a static list.
 * JobScenarios.partSupport filters that list by SDK root.
 */
package com.ralvelor.mcuxpresso.core.datamodels;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import com.ralvelor.mcuxpresso.core.datamodels.interfaces.ISDKEventsNotifier;

/**
 * A notifier contributed by the test fragment: it records the SDKs it is told about.
 */
public class RecordingNotifier implements ISDKEventsNotifier {

	/**
	 * Static, so readers need no reference to the notified instance. Copy-on-write keeps reads
	 * safe while calls are added.
	 */
	static final List<String> CALLS = new CopyOnWriteArrayList<>();

	@Override
	public void sdkInstalled(String sdkVer, String sdkRevision, String folderPath, String packageName, String location, boolean importSdkProjects) {
		// Field order is version, revision, folder, package, location and import flag, for example
		// "2.15.0|700|<folder>|TESTSDK|<root>|false".
		CALLS.add(String.join("|", sdkVer, sdkRevision, folderPath, packageName, location, String.valueOf(importSdkProjects))); //$NON-NLS-1$
	}
}
