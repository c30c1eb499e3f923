/*
 * Keeps track of SDK repositories that are checked out with the west tool, and fetches them. Small
 * ".git_sdk" files in the default SDK folder record each repository's location and manifest folder
 * as "key:=value" lines; saveGitSdkLocation writes them, and getGitSdkRepositories with
 * getGitSdkProperty read them back. cloneRemoteRepostory runs "west init", "west list" and "west
 * update", then an optional sparse checkout of example sub-manifests, reporting progress against a
 * budget of 100 units. JGit reads abbreviated HEAD commit IDs of the west projects.
 * checkInvalidateGitRepoCache compares those IDs with the values held in SDKCachedState to decide
 * whether the per-repository cache under "git_cache" is stale.
 */
package com.ralvelor.mcuxpresso.core.datamodels.providers;

import com.crt.utils.general.Reporter;
import com.crt.utils.general.Utils;
import com.ralvelor.mcuxpresso.core.datamodels.Messages;
import com.ralvelor.mcuxpresso.core.datamodels.SDKCachedState;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.ManifestMerger;
import com.ralvelor.mcuxpresso.datamodels.generic.types.IGenericSdkProvider;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.xml.parsers.ParserConfigurationException;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jgit.lib.ObjectId;
import org.eclipse.jgit.lib.Repository;
import org.eclipse.jgit.revwalk.RevCommit;
import org.eclipse.jgit.revwalk.RevWalk;
import org.eclipse.jgit.storage.file.FileRepositoryBuilder;
import org.eclipse.osgi.util.NLS;

public class SDKGitRepoProvider {
	
	/**
	 * Key of the line in a ".git_sdk" file that holds the repository folder; getGitSdkProperty
	 * matches it against the lower-cased key.
	 */
	public static final String LOCATION_PROPERTY = "location"; //$NON-NLS-1$
	
	/**
	 * Key of the line in a ".git_sdk" file that holds the folder with the repository's manifests.
	 */
	public static final String MANIFESTS_LOCATION_PROPERTY = "manifests_location"; //$NON-NLS-1$
	
	public static final String DEFAULT_REMOTE_LOCATION = "https://github.com/NXP-mcuxpresso/mcux-sdk"; //$NON-NLS-1$
	
	public static final String DEFAULT_REMOTE_REVISION = "main"; //$NON-NLS-1$
	
	public static final String MCUX_SDK_EXAMPLES_REPOSITORY_NAME = "mcux-sdk-examples"; //$NON-NLS-1$
	
	public static final String MCUX_SDK_EXAMPLES_REPOSITORY_URL = "https://github.com/NXP-mcuxpresso/mcux-sdk-examples"; //$NON-NLS-1$
	
	public static final String WEST_TOOL_NAME = "west"; //$NON-NLS-1$
	
	public static final String EXAMPLES_FOLDER_NAME = "examples"; //$NON-NLS-1$
	
	public static final String CORE_FOLDER_NAME = "core"; //$NON-NLS-1$
	
	public static final String MANIFEST_FOLDER_NAME = "manifest"; //$NON-NLS-1$
	
	public static final String MANIFESTS_FOLDER_NAME = "manifests"; //$NON-NLS-1$
	
	/**
	 * Number of leading hex characters kept from a full 40-character commit name, both for display
	 * and for the cached commit ID maps.
	 */
	private static final int COMMIT_ID_LENGTH = 11;
	
	private static final String GIT_CACHE_FOLDER = "git_cache"; //$NON-NLS-1$ 
	
	/**
	 * Lists the registration files directly inside entry, selected only by the ".git_sdk" suffix
	 * and not searched recursively; an unreadable or missing folder is logged and gives an empty
	 * list.
	 */
	public static List<File> getGitSdkRepositories(String entry) {
		List<File> ret = new ArrayList<>();
		try (DirectoryStream<Path> ds = Files.newDirectoryStream(Paths.get(entry))) {
			for (Path child : ds) {
				if (child.toString().endsWith(".git_sdk")) { //$NON-NLS-1$
					ret.add(child.toFile());
				}
			}
		} catch (IOException e) {
			Reporter.log(e);
		}
		return ret;
	}
	
	/**
	 * Returns the absolute path held by the first "key:=value" line whose trimmed, lower-cased key
	 * equals propertyName and whose path exists on disk. A matching line with a missing path is
	 * skipped and the search goes on. The result is null when nothing matches or the file cannot
	 * be read, so callers must handle null.
	 */
	public static String getGitSdkProperty(File gitSdkFile, String propertyName) {
		try (BufferedReader br = new BufferedReader(new InputStreamReader(new FileInputStream(gitSdkFile), StandardCharsets.UTF_8))) {
			String line;
			while ((line = br.readLine()) != null) {
				// Only the first two pieces of the split are used, so a value that itself contains
				// ":=" would be cut at that point.
				String[] property = line.split(":="); //$NON-NLS-1$
				if (property.length > 1 && property[0].trim().toLowerCase().equals(propertyName)) {
					File sdkGitLocation = new File(property[1].trim());
					if (sdkGitLocation.exists()) {
						return sdkGitLocation.getAbsolutePath();
					}
				}
			}
		} catch (IOException e) {
			Reporter.log(e);
		}
		return null;
	}
	
	/**
	 * Saves location of valid Git SDK repository to file
	 *  
	 * @param sdkLocationFolder
	 */
	public static void saveGitSdkLocation(String sdkLocationFolder, String sdkManifestFolder) {
		// The current time in milliseconds serves as a unique file name, so registering the same
		// folder twice produces two files; the ".git_sdk" suffix is what getGitSdkRepositories
		// looks for.
		Path gitSdkPath = Paths.get(SDKManifestProvider.getDefaultPath(), String.valueOf(System.currentTimeMillis()) + ".git_sdk"); //$NON-NLS-1$
		try(BufferedWriter bw = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(gitSdkPath.toFile()), StandardCharsets.UTF_8))) {
			bw.write(LOCATION_PROPERTY + ":=" + sdkLocationFolder); //$NON-NLS-1$
			// One property per line, in the format getGitSdkProperty parses back.
			bw.write('\n');
			bw.write(MANIFESTS_LOCATION_PROPERTY + ":=" + sdkManifestFolder); //$NON-NLS-1$
		} catch (IOException e) {
			Reporter.log(e);
		}
	}
	
	/**
	 * Probes the candidate folders in this fixed order and returns the first one that is an
	 * existing directory holding at least one file matching the manifest name pattern, or null.
	 * For example, if both core/manifests and examples/manifests hold manifests, core/manifests
	 * wins.
	 */
	public static File getGitSdkDefaultManifestsLocation(String location) {	
		return Stream.of(Paths.get(location, CORE_FOLDER_NAME, MANIFEST_FOLDER_NAME), Paths.get(location, CORE_FOLDER_NAME, MANIFESTS_FOLDER_NAME),
						 Paths.get(location, CORE_FOLDER_NAME), Paths.get(location, EXAMPLES_FOLDER_NAME, MANIFESTS_FOLDER_NAME),
						 Paths.get(location, MANIFESTS_FOLDER_NAME))
				.map(Path::toFile)
				.filter(file -> file.exists() && file.isDirectory() && !getManifestFiles(file.toString()).isEmpty())
				.findFirst()
				.orElse(null);	
	}

	/**
	 * A folder counts as an SDK repository exactly when one of the candidate manifest folders
	 * contains manifest files.
	 */
	public static boolean isSdkGitRepository(String folder) {
		if (SDKGitRepoProvider.getGitSdkDefaultManifestsLocation(folder) != null) {
			return true;
		}
		return false;
	}
	
	private static List<File> getManifestFiles(String baseFolder) {
		List<File> manifestFiles = new ArrayList<>();
		try (DirectoryStream<Path> filesStream = Files.newDirectoryStream(Paths.get(baseFolder))) {
			filesStream.forEach((fileEntry) -> {
				// Accepts names such as "board_manifest.xml" and "board_manifest_v3_14.xml"; the
				// optional group allows only one "_v<major>_<minor>" suffix.
				if(fileEntry.toFile().getName().matches(".*_manifest(_v[0-9]+_[0-9]+)?.xml")) { //$NON-NLS-1$
					manifestFiles.add(fileEntry.toFile());
				}
			});
		} catch (IOException e) {
			Reporter.log(e);
		}
		return manifestFiles;
	}
	
	/**
	 * Returns the 11-character HEAD commit ID of the "core" subfolder of a git provider. It
	 * returns null for other provider types, when "core" is missing, when HEAD does not resolve,
	 * or when reading the repository fails.
	 */
	public static String getCommitID(SDKManifestProvider provider) {
		String location = provider.getLocation().getAbsolutePath();
		if (provider.getProviderType() != IGenericSdkProvider.ProviderType.PROVIDER_GIT) {
			return null;
		}
		Path corePath = Paths.get(location, CORE_FOLDER_NAME);
		String lastCommitID = null;
		if (Files.exists(corePath)) {
			FileRepositoryBuilder repositoryBuilder = new FileRepositoryBuilder();
			// The work tree is set to the "core" folder, so the builder finds its ".git" there
			// rather than in the top-level west folder.
			try (Repository repository = repositoryBuilder.setWorkTree(corePath.toFile()).build()){
				//Get Git commit ID of last commit
				ObjectId head = repository.resolve("HEAD"); //$NON-NLS-1$
		        if (head != null) {
		        	RevWalk walk = new RevWalk(repository);
		            RevCommit lastCommit = walk.parseCommit(head); 
		            walk.close();	     
		            if (lastCommit != null) {
		            	// getName gives the full 40-character hex ID, so taking the first 11
		            	// characters cannot go out of range.
		            	lastCommitID = lastCommit.getId().getName().substring(0, COMMIT_ID_LENGTH);
		            }
		        }	        
			} catch (IOException e) {
				Reporter.log(e);
			}
		}
        return lastCommitID;
	}
	
	/**
	 * Also covers null and unrelated objects, since instanceof is false for them.
	 */
	public static boolean isSdkGitProvider(Object input) {		
		if (input instanceof SDKManifestProvider && 
			((SDKManifestProvider)input).getProviderType().equals(IGenericSdkProvider.ProviderType.PROVIDER_GIT)) {
			return true;
		}
		return false;
	}
	
	/**
	 * Check if West is installed
	 * 
	 * @return Whether installed or not
	 */
	public static boolean checkWestInstalled() {
		// Returns true once "west --version" can be launched and waited on; its exit code is not
		// inspected, and only a failure to launch or an interrupt gives false.
		try {
			ProcessBuilder westInitPb = new ProcessBuilder(WEST_TOOL_NAME, "--version"); //$NON-NLS-1$		
			Process westInitProc = westInitPb.start();	
			westInitProc.waitFor();
			return true;
		} catch (IOException | InterruptedException e) {
			return false;
		}
	}
	
	/**
	 * Estimate number of west repositories from west.yml file 
	 * for checkout/pull progress
	 * 
	 * @param ymlFilePath Path to west.yml
	 * @return True number of repositories found in west.yml, 
	 * 		   otherwise backup value.
	 */
	private static int getNoReposFromYml(Path ymlFilePath) {
		String line;
		int noRepos = 0;
		try (BufferedReader reader = new BufferedReader(new FileReader(ymlFilePath.toFile(), StandardCharsets.UTF_8))) {
			for (line = reader.readLine(); line != null; line = reader.readLine()) {
				line = line.trim();
				if (line.equals("projects:")) { //$NON-NLS-1$
					noRepos = 0;
				} else if (line.startsWith("- name:")){ //$NON-NLS-1$
					noRepos += 1;
				}
			}
		} catch (IOException e) {
			//Unreadable file - use backup value below
		}
		
		//Return found number OR backup value
		return noRepos > 0 ? noRepos : 7;
	}
	
	/**
	 * One row of "west list" output: project name, path relative to the west workspace,
	 * checked-out revision and remote URL.
	 */
	public static record WestProject(String name, String path, String revision, String url) {}; 
	
	/**
	 * Get list of cloned repositories and their properties
	 * 
	 * @param localFolder Path to west repository
	 * @return List of West projects
	 */
	public static List<WestProject> westList(String localFolder) {
		// Runs "west list" in the workspace with a space-separated format and turns each output
		// line into a WestProject. A non-zero exit code, an IO error or an interrupt all give an
		// empty list, so callers cannot tell failure from an empty workspace.
		try {
			List<WestProject> westProjects = new ArrayList<>();
			ProcessBuilder westListPb = new ProcessBuilder(WEST_TOOL_NAME, "list", "-f", "{name} {path} {revision} {url}"); //$NON-NLS-1$
			westListPb.directory(new File(localFolder));
			Process westListProc = westListPb.start();
			try (BufferedReader in = new BufferedReader(new InputStreamReader(westListProc.getInputStream(), StandardCharsets.UTF_8))) {
				String line;
				while ((line = in.readLine()) != null) {
					line = line.trim();
					//name, path, revision, url
					String[] projectInfo = line.split(" "); //$NON-NLS-1$
					westProjects.add(new WestProject(projectInfo[0], projectInfo[1], projectInfo[2], projectInfo[3]));
				}
			}
			// Output is read fully before waitFor, so the child process cannot stall on a full
			// output pipe.
			int retCode = westListProc.waitFor();
			return retCode == 0 ? westProjects : new ArrayList<>();
		} catch (IOException | InterruptedException e) {
			Reporter.log(e);
			return new ArrayList<>();
		}
	}
	
	/**
	 * Clones remote repository using West
	 * 
	 * @param localFolder Path where to clone to
	 * @param repository Remote repository URL
	 * @return Status of SDK cloning (ok/error)
	 */
	public static IStatus cloneRemoteRepostory(String localFolder, String repository, String revision, boolean cloneEverything, IProgressMonitor monitor) {
		// Progress budget of 100: init takes 20, update takes the rest or 60 when the examples are
		// handled separately, and the examples checkout takes the last 20. Each stage checks for
		// cancellation. The first failure is returned as its own status, and monitor.done runs in
		// the finally block on every path.
		try {
			int remainingProgress = 100;
			int retries = 3;
			monitor.beginTask(Messages.SDKGitRepoProvider_0, remainingProgress);
			//West init 
			ProcessBuilder westInitPb = new ProcessBuilder(WEST_TOOL_NAME, "init", "-m", repository, "--mr", revision, localFolder); //$NON-NLS-1$
			// "west init" takes localFolder as its target, so it runs from the parent folder.
			westInitPb.directory(new File(localFolder).getParentFile());
			try {
				Process westInitProc = westInitPb.start();	
				MultiStatus errorLog = new MultiStatus("com.ralvelor.mcuxpresso.core.datamodels", IStatus.ERROR, Messages.SDKGitRepoProvider_2); //$NON-NLS-1$
				// Every stderr line is collected so the whole init error output can be returned as
				// one MultiStatus if the exit code is non-zero.
				try (BufferedReader br = new BufferedReader(new InputStreamReader(westInitProc.getErrorStream(), StandardCharsets.UTF_8))) {
					String line;
					while ((line = br.readLine()) != null) {
						errorLog.add(new Status(IStatus.ERROR, "com.ralvelor.mcuxpresso.core.datamodels", line)); //$NON-NLS-1$
						if (monitor.isCanceled()) { 				
							return Status.CANCEL_STATUS;
						}
					}
				}
				
				int retCode = westInitProc.waitFor();
				if (retCode != 0) {
					return errorLog;
				}
				monitor.worked(20); 
				remainingProgress -= 20;
			} catch (IOException | InterruptedException e) {
				return new Status(IStatus.ERROR, "com.ralvelor.mcuxpresso.core.datamodels", e.getMessage(), e); //$NON-NLS-1$
			}
			
			if (monitor.isCanceled()) {				
				return Status.CANCEL_STATUS;
			}
			
			// Only an exact match with the default URL counts as official; any other URL, even one
			// pointing to the same repository, never triggers the examples special case.
			boolean cloningOfficial = repository.equals(DEFAULT_REMOTE_LOCATION);
			List<WestProject> westProjects = westList(localFolder);
			// An empty project list after init is fatal only for the official repository; for
			// other repositories the update simply runs with no project names.
			if (westProjects.size() == 0 && cloningOfficial) {
				return new Status(IStatus.ERROR, "com.ralvelor.mcuxpresso.core.datamodels", Messages.SDKGitRepoProvider_2, null); //$NON-NLS-1$
			}
		
			if (monitor.isCanceled()) {				
				return Status.CANCEL_STATUS;
			}
			
			//Try to identify number of different repositories for 'West update' progress
			Path ymlFile = Paths.get(localFolder, SDKGitRepoProvider.CORE_FOLDER_NAME, "west.yml"); //$NON-NLS-1$
			// The project count read from west.yml sets the progress step per updated repository.
			int noRepos = getNoReposFromYml(ymlFile);
			//Checkout only core repository with code OR also repository with code examples?
			final boolean noCloneExamplesManifests = cloningOfficial && !cloneEverything;
			List<String> projectsToUpdate = westProjects.stream().map(project -> project.name())
											.filter((projectName) -> noCloneExamplesManifests ? !projectName.equals(MCUX_SDK_EXAMPLES_REPOSITORY_NAME) : true)
											.collect(Collectors.toList());
						
			List<String> updateCmd = new ArrayList<>();
			updateCmd.add(WEST_TOOL_NAME);
			updateCmd.add("update"); //$NON-NLS-1$
			updateCmd.addAll(projectsToUpdate); 
			
			//Clone requested repositories
			ProcessBuilder westUpdatePb = new ProcessBuilder(updateCmd.toArray(String[]::new));
			westUpdatePb.directory(new File(localFolder));
			// Merging stderr into stdout lets one reader drain both and puts the error lines into
			// the same log.
			westUpdatePb.redirectErrorStream(true);
			int partialExamplesCloneProgress = 20;
			int westUpdateProgress = noCloneExamplesManifests ? (remainingProgress-partialExamplesCloneProgress) : remainingProgress;
			// Integer division splits the update share per repository and per attempt. For
			// example, with 60 units, 7 repositories and 3 retries: 60 / 7 = 8, then 8 / 3 = 2
			// units per "===" line. Dividing by retries keeps all attempts together within the
			// share.
			int step = westUpdateProgress / noRepos / retries;
			// Shared across attempts, so only the very first "===" header of the whole update goes
			// uncounted.
			boolean firstStep = true;
			try {
				for (int i=1; i<=retries; i++) {
				if (i == 1) {
					monitor.setTaskName(Messages.SDKGitRepoProvider_1);
				} else {
					monitor.setTaskName(NLS.bind(Messages.SDKGitRepoProvider_1a, i, retries));
				}
				// A fresh log for each attempt, so a final failure reports only the last attempt's
				// output.
				MultiStatus errorLog = new MultiStatus("com.ralvelor.mcuxpresso.core.datamodels", IStatus.ERROR, Messages.SDKGitRepoProvider_2); //$NON-NLS-1$
				
				Process westUpdatePr = westUpdatePb.start();
				try (BufferedReader in = new BufferedReader(new InputStreamReader(westUpdatePr.getInputStream(), StandardCharsets.UTF_8))) {
					String line;
					while ((line = in.readLine()) != null) {
						if (monitor.isCanceled()) {
							westUpdatePr.destroy();
							return Status.CANCEL_STATUS;
						}
						line = line.trim();
						errorLog.add(new Status(IStatus.ERROR, "com.ralvelor.mcuxpresso.core.datamodels", line)); //$NON-NLS-1$
						if (line.startsWith("===")) { //$NON-NLS-1$
							// Uses the header text as the subtask, minus the leading "===" and one
							// trailing colon. For example, "=== updating core:" becomes " updating
							// core".
							monitor.subTask(line.substring(3, line.length()-(line.endsWith(":") ? 1 : 0))); //$NON-NLS-1$
							if (firstStep) {
								firstStep = false;
								continue;
							}
							monitor.worked(step); 
							// Tracks what is left of the update share, so the remainder can be
							// reported in one go on success.
							westUpdateProgress -= step;
						}
					}
				}
					int retCode = westUpdatePr.waitFor();
					if (retCode != 0) {
						// A failed attempt is retried silently until the third, whose log is
						// returned.
						if (i < retries) {
							continue;
						}
						return errorLog;
					}
					// Tops the monitor up to the full update share, whatever the step count
					// reached. For example, with 60 units and 10 steps of 2 reported, the
					// remaining 40 are reported here.
					monitor.worked(westUpdateProgress); 
					remainingProgress -= westUpdateProgress;
					
					if (monitor.isCanceled()) {
						return Status.CANCEL_STATUS;
					}
					// Leaves the retry loop after the first successful update.
					break;
				}
			} catch (IOException | InterruptedException e) {
				return new Status(IStatus.ERROR, "com.ralvelor.mcuxpresso.core.datamodels", e.getMessage(), e); //$NON-NLS-1$
			}
	
			if (monitor.isCanceled()) {
				return Status.CANCEL_STATUS;
			}
			
			// Collects warnings for sub-manifests that could not be checked out; they turn into a
			// WARNING result instead of an error.
			List<IStatus> subManifestsCheckoutStatus = new ArrayList<>();
			
			//Check out sub manifests from mcux-sdk-examples repository
			if (noCloneExamplesManifests) {
				monitor.subTask(Messages.SDKGitRepoProvider_3);
				WestProject examplesRepoProject = westProjects.stream().filter((project) -> project.name().equals(MCUX_SDK_EXAMPLES_REPOSITORY_NAME))
													.findFirst().orElse(null);
				if (examplesRepoProject == null) {
					// The examples project must appear in the "west list" output, because its
					// revision picks the branch for the sub-manifest checkouts.
					return new Status(IStatus.ERROR, "com.ralvelor.mcuxpresso.core.datamodels", NLS.bind(Messages.SDKGitRepoProvider_4, MCUX_SDK_EXAMPLES_REPOSITORY_NAME), null); //$NON-NLS-1$
				}
				String examplesRevision = examplesRepoProject.revision;			
				//Clone examples repository without SDK contents
				Path examplesPath = Paths.get(localFolder, EXAMPLES_FOLDER_NAME);
				try {
					// createDirectory fails if "examples" already exists, so this step expects a
					// fresh workspace.
					Files.createDirectory(examplesPath);
				} catch (IOException e) {
					return new Status(IStatus.ERROR, "com.ralvelor.mcuxpresso.core.datamodels", Messages.SDKGitRepoProvider_5, null); //$NON-NLS-1$
				}
				try {
					// Clones the history without populating files, so that single sub-manifests
					// can be checked out one by one.
					gitCloneNoCheckout(examplesPath, MCUX_SDK_EXAMPLES_REPOSITORY_URL);
					
					// Sub-manifest paths come from the manifests already updated in the workspace,
					// so this must run after "west update".
					List<String> examplesSubManifests = getExamplesSubManifestsFromGitRepo(localFolder);
					if (examplesSubManifests.size() == 0) {
						// With nothing to check out, the whole remaining budget is reported and
						// cloning ends successfully.
						monitor.worked(remainingProgress); 
						return Status.OK_STATUS;
					}
					monitor.worked(10); 
					remainingProgress -= 10;
					//Checkout branches for all submanifests
					int checkoutStep = (remainingProgress) / examplesSubManifests.size();
					
					for (String manifest : examplesSubManifests) {
						try {
							gitCheckout(examplesPath, manifest, examplesRevision);
						} catch (Exception e) {
							//Ignore for now - we try to checkout all submanifests but not all repositories
							//contain corresponding revision
							subManifestsCheckoutStatus.add(new Status(IStatus.WARNING, "com.ralvelor.mcuxpresso.core.datamodels",  //$NON-NLS-1$
									NLS.bind(Messages.SDKGitRepoProvider_9, manifest, e.getMessage())));
						} finally {
							// Progress advances and cancellation is checked after every
							// sub-manifest, whether its checkout worked or not.
							monitor.worked(checkoutStep);
							if (monitor.isCanceled()) { 
								return Status.CANCEL_STATUS;
							} 
						} 		
					}
				} catch (Exception e) {
					// Clone failures and manifest parsing errors end the whole operation as an
					// error status that carries the exception.
					return new Status(IStatus.ERROR, "com.ralvelor.mcuxpresso.core.datamodels", NLS.bind(Messages.SDKGitRepoProvider_6, MCUX_SDK_EXAMPLES_REPOSITORY_NAME), e); //$NON-NLS-1$
				}		
			}
			
			if (monitor.isCanceled()) {
				return Status.CANCEL_STATUS;
			}
			if (!subManifestsCheckoutStatus.isEmpty()) {
				// Reaching this point means everything else worked; only the failed sub-manifest
				// checkouts are reported, at warning severity.
				String errMsg = NLS.bind(Messages.SDKGitRepoProvider_8, MCUX_SDK_EXAMPLES_REPOSITORY_NAME);
				return new MultiStatus("com.ralvelor.mcuxpresso.core.datamodels", IStatus.WARNING, subManifestsCheckoutStatus.toArray(new IStatus[0]), errMsg, null); //$NON-NLS-1$
			}
			
			return Status.OK_STATUS;
		} finally {
			monitor.done();
		}
	}

	/**
	 * Runs "git clone --no-checkout" in the process's current directory with an explicit target
	 * path. A non-zero exit becomes an Exception whose message names the URL; launch and interrupt
	 * errors are rethrown as they are.
	 */
	private static void gitCloneNoCheckout(Path folderPath, String url) throws Exception {
		try {
			ProcessBuilder gitCloneNoCheckoutBuilder = new ProcessBuilder("git", "clone", "--no-checkout", url, folderPath.toString()); //$NON-NLS-1$
			Process gitCloneNoCheckoutPr = gitCloneNoCheckoutBuilder.start();	
			if (gitCloneNoCheckoutPr.waitFor() != 0) {
				throw new Exception(NLS.bind(Messages.SDKGitRepoProvider_6, url));
			}
		} catch (InterruptedException | IOException e) {
			throw e;
		}
	}
	
	/**
	 * Runs "git checkout <branch> <path>" inside folderPath, which restores only that one path
	 * from the branch into the work tree. A non-zero exit is turned into an Exception for the
	 * caller to record.
	 */
	public static void gitCheckout(Path folderPath, String resourcePath, String branchName) throws Exception {
		try {
			ProcessBuilder gitCheckoutBuilder = new ProcessBuilder("git", "checkout", branchName, resourcePath); //$NON-NLS-1$
			gitCheckoutBuilder.directory(folderPath.toFile());
			Process gitCheckoutPr = gitCheckoutBuilder.start();	
			if (gitCheckoutPr.waitFor() != 0) {
				//Sub manifest may not exist for the given branch name
				throw new Exception(NLS.bind(Messages.SDKGitRepoProvider_7, branchName, resourcePath));
			}
		} catch (InterruptedException | IOException e) {
			throw e;
		}
	}
	
	/**
	 * Turns a sub-manifest path into a path relative to localFolder/examples, or null when it lies
	 * outside that folder. For example, "<localFolder>/examples/boards/x/x_manifest.xml" becomes
	 * "boards/x/x_manifest.xml".
	 */
	private static String getExampleSubManifestPath(String subManifestPath, String localFolder) {
		Path examplesPath = Paths.get(localFolder, EXAMPLES_FOLDER_NAME);
		Path subManifestRelativePath = examplesPath.relativize(Paths.get(subManifestPath));
		if (subManifestRelativePath.startsWith("..") || subManifestRelativePath.isAbsolute()) { //$NON-NLS-1$
			//Path is not inside the examples folder
			return null;
		}
		// Backslashes become forward slashes so the path can be passed straight to git on any
		// platform.
		return subManifestRelativePath.toString().replaceAll("\\\\", "/"); //$NON-NLS-1$ //$NON-NLS-2$
	}
	
	/**
	 * Reads every manifest in the default manifest folder and gathers the sub-manifest references
	 * that lie under the examples folder. A HashSet removes duplicates within one manifest, but
	 * the same path can still appear once per manifest in the returned list. The result is empty
	 * when no manifest folder is found.
	 */
	private static List<String> getExamplesSubManifestsFromGitRepo(String localFolder) throws ParserConfigurationException {
		File manifestFolder = getGitSdkDefaultManifestsLocation(localFolder);
		List<File> manifests = (manifestFolder != null) ? getManifestFiles(manifestFolder.getAbsolutePath()) : Collections.emptyList();
		ManifestMerger manifestMerger = new ManifestMerger();
		List<String> exampleSubmanifests = new ArrayList<>();
		for (File manifest : manifests) {
			HashSet<String> subManifests = new HashSet<>();						
			manifestMerger.identifySubManifests(manifest.getAbsolutePath(), subManifests, true);
			List<String> subManifestsPaths = subManifests.stream().map((subManifest) -> getExampleSubManifestPath(subManifest, localFolder))
																  .filter((path) -> { return path != null; })
																  .collect(Collectors.toList());
			exampleSubmanifests.addAll(subManifestsPaths);
		}
		return exampleSubmanifests;
	}

	/**
	 * Return all registered Git SDK repositories, that have at least one manifest
	 * with given id.  
	 * 
	 * @param manifestId
	 * @return
	 */
	public static List<SDKManifestProvider> getSdkGitRepositories(String manifestId) {
		List<SDKManifestProvider> ret = new ArrayList<>();
		List<SDKManifestProvider> providers = SDKManifestProvider.getInstance();
		for (SDKManifestProvider provider : providers) {
			if (provider.getProviderType().equals(IGenericSdkProvider.ProviderType.PROVIDER_GIT)) {
				ISDKManifest manifest = provider.getManifest(manifestId);
				if (manifest != null) {
					ret.add(provider);
				}
			}
		}
		return ret;
	}

	/**
	 * The repository name is the last segment of the provider location; non-git providers give
	 * null.
	 */
	public static String getRepoName(SDKManifestProvider provider) {
		if (!isSdkGitProvider(provider)) {
			return null;
		}
		String providerPath = provider.getLocation().toString();
		return Paths.get(providerPath).getFileName().toString();
	}
	
	/**
	 * Same HEAD lookup as getCommitID, but on any project folder; it returns null when HEAD does
	 * not resolve or the repository cannot be read.
	 */
	private static String getWestProjectCommitID(Path projectPath) {
		FileRepositoryBuilder repositoryBuilder = new FileRepositoryBuilder();
		String commitId = null;
		try (Repository repository = repositoryBuilder.setWorkTree(projectPath.toFile()).build()) {
			//Get Git commit ID of last commit
			ObjectId head = repository.resolve("HEAD"); //$NON-NLS-1$
			if (head != null) {
				RevWalk walk = new RevWalk(repository);
				RevCommit lastCommit = walk.parseCommit(head); 
				walk.close();	     
				if (lastCommit != null) {
					commitId = lastCommit.getId().getName().substring(0, COMMIT_ID_LENGTH);
				}
			}	        
		} catch (IOException e) {
			Reporter.log(e);
		}
		
		return commitId;
	}
	
	/**
	 * Returns map of all West projects inside given SDK repository. 
	 * Map contains path of every project and its commit ID.
	 * 
	 * @param provider
	 * @return
	 */
	public static Map<String, String> getWestProjectCommitIds(SDKManifestProvider provider) {
		// Returns null for non-git providers and an empty map when "west list" fails. Keys are
		// normalized absolute project paths, and projects whose commit ID cannot be read are left
		// out, so the map may be smaller than the project list.
		if (provider.getProviderType() != IGenericSdkProvider.ProviderType.PROVIDER_GIT) {
			return null;
		}
		
		Map<String, String> commitIdMap = new HashMap<>();
		String providerLocation = provider.getLocation().getAbsolutePath();
	
		List<WestProject> westProjects = westList(providerLocation);	
		westProjects.stream().map((project) -> Paths.get(providerLocation, project.path).normalize())
		  	 	 .forEach((projectPath) -> {
		  	 		 String projectCommitId = getWestProjectCommitID(projectPath);
		  		 	 if (projectCommitId != null) {
		  		 		 commitIdMap.put(projectPath.toString(), projectCommitId);
		  		 	 }
		  	 	  });
		
		return commitIdMap;
	}
	
	/**
	 * Same as the two-argument form with create set to true, so the folder exists on return.
	 */
	public static Path getGitCacheFolderPath(String baseFolderPath) throws IOException {
		return getGitCacheFolderPath(baseFolderPath, true);
	}
	
	/**
	 * Returns path to Git SDK cache folder.
	 * 
	 * @param baseFolderPath Path to main SDK repo
	 * @return Path Git SDK cache
	 * @throws IOException
	 */
	public static Path getGitCacheFolderPath(String baseFolderPath, boolean create) throws IOException {
		// The cache folder is keyed only by the last segment of the repository path, under the
		// base path's "git_cache" folder.
		String repoName = Paths.get(baseFolderPath).getFileName().toString();	
		File destFolder = new File(SDKManifestProvider.getBasePath() + File.separator + GIT_CACHE_FOLDER + File.separator + repoName);
		Path destFolderPath = destFolder.toPath();
		
		if (create && !Files.exists(destFolderPath)) {
			Files.createDirectories(destFolderPath);
		}
		return destFolderPath;
	}
	
	/**
	 * Removes git cache folder for given Git repo.
	 * 
	 * @param baseFolderPath
	 */
	public static void deleteGitCacheFolderPath(String baseFolderPath) {
		// Builds the same path as getGitCacheFolderPath and deletes it only if it exists as a
		// directory.
		String repoName = Paths.get(baseFolderPath).getFileName().toString();	
		File destFolder = new File(SDKManifestProvider.getBasePath() + File.separator + GIT_CACHE_FOLDER + File.separator + repoName);
		Path destFolderPath = destFolder.toPath();
		
		if (Files.exists(destFolderPath) && Files.isDirectory(destFolderPath)) {
			Utils.deleteFolder(destFolderPath);
		}
	}
	
	/**
	 * Returns the last path segment, for example "board_manifest.xml" for
	 * ".../core/board_manifest.xml".
	 */
	public static String getMergedManifestName(String manifestPath) {
		return Paths.get(manifestPath).getFileName().toString();
	}
	
	/**
	 * Check if Git SDK cache needs to be invalidated. This is done by
	 * checking current commit IDs for all valid git repositories and
	 * comparing them to cached values. If cached values differ, function
	 * returns true. 
	 * If invalidation is already set, this function shall return true right
	 * away.  
	 * 
	 * @param provider
	 * @param recreate Flag if invalidation is already set.
	 * @return
	 */
	public static boolean checkInvalidateGitRepoCache(SDKManifestProvider provider, boolean recreate) {
		// Returns true when recreate is already set. Otherwise it returns true only when west
		// runs, the provider is a git provider, and the current commit ID map differs from the
		// cached one. In that case the new map is stored first, so the next call with unchanged
		// repositories returns false.
		if (!recreate) {
			String providerLocation = provider.getLocation().getAbsolutePath();		
			//Check for any new commits in Git repositories related to current 
			//manifest (id)
			if (checkWestInstalled() && isSdkGitProvider(provider)) {
				//Get current commit IDs
				Map<String, String> currentCommitIdMap = getWestProjectCommitIds(provider);
				//Get cached commit IDs
				Map<String, String> cachedCommitIdMap = SDKCachedState.getCommitIdsForGitRepo(providerLocation);
				// A null cached map never equals a current map, so a repository with no cached IDs
				// is always treated as changed on its first check.
				if (currentCommitIdMap != null && !currentCommitIdMap.equals(cachedCommitIdMap)) {
					//One or more commit IDs changed - invalidate cache before loading new manifest
					SDKCachedState.addWestCachedInfo(Paths.get(providerLocation).toString(), currentCommitIdMap);
					return true;
				} 
			}
		}
		return recreate;
	}
}
