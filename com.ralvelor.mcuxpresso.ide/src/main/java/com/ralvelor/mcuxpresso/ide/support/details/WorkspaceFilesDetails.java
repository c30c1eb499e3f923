/*
 * Produces an indented text tree of the workspace directory for support output. getWorkspaceFiles
 * first walks the whole tree following links, only to record paths whose visit failed with a
 * filesystem loop. It then takes the top-level entries except .metadata and hands them to
 * printWorkspaceFilesHierarchy, which recurses depth-first and leaves out the recorded loop paths.
 */
package com.ralvelor.mcuxpresso.ide.support.details;

import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.ide.Messages;

import java.io.File;
import java.io.IOException;
import java.nio.file.FileSystemLoopException;
import java.nio.file.FileVisitOption;
import java.nio.file.FileVisitResult;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.SimpleFileVisitor;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

import org.eclipse.core.resources.ResourcesPlugin;

public class WorkspaceFilesDetails implements ISupportInfoDetails {
		
	/**
	 * Filled during the walk and read by printWorkspaceFilesHierarchy, so the walk must finish
	 * before printing; it is reset on each call.
	 */
	List<Path> filesCausingLoopException;
	@Override
	public String getDescription() {
		return Messages.SupportInfo_4;
	}

	@Override
	public String getSource() {
		return Messages.SupportInfo_5;
	}

	@Override
	public String getContent() {
		return getWorkspaceFiles();
	}

	private String getWorkspaceFiles() {
		
		File workspaceFile = ResourcesPlugin.getWorkspace().getRoot().getLocation().toFile();
		File[] files = workspaceFile.listFiles();
		StringBuilder sb = new StringBuilder();
		Path workspaceFilePath = Paths.get(workspaceFile.getPath());
		
		filesCausingLoopException = new ArrayList<Path>();
		
		try {
		    // With FOLLOW_LINKS, link cycles surface as FileSystemLoopException in
		    // visitFileFailed; returning CONTINUE lets the walk go on past those and any other
		    // failed entries.
		    Files.walkFileTree(workspaceFilePath, EnumSet.of(FileVisitOption.FOLLOW_LINKS), Integer.MAX_VALUE, new SimpleFileVisitor<Path>() {
		        @Override
		        public FileVisitResult visitFileFailed(Path file, IOException exc) throws IOException {
		            if (exc instanceof FileSystemLoopException) {
		                filesCausingLoopException.add(file);
		            } 
		            return FileVisitResult.CONTINUE;
		        }
		    });
		} catch (IOException e1) {
			Reporter.log(e1);
		}

		
		ArrayList<File> filesList = new ArrayList<File>();
		
		for(File file: files) {
			// Skipped at the top level only; a nested directory with this name is still printed.
			if(file.getName().equals(".metadata")) {
				continue;
			}
			filesList.add(file);
		}
		
		files = filesList.toArray(new File[filesList.size()]);

		
		return printWorkspaceFilesHierarchy(files, 0, sb).toString();
	}

	private StringBuilder printWorkspaceFilesHierarchy(File[] files, int level, StringBuilder sb) {
		// File.listFiles returns null for an unreadable directory; the builder then comes back
		// unchanged.
		if(files==null) {
			return sb;
		}
		
		ArrayList<File> filesList = new ArrayList<File>();
		
		for(File file: files) {
			
			filesList.add(file);
			
			for(Path path: filesCausingLoopException) {
				// An entry is dropped when its path equals the absolute form of a recorded loop
				// path, so a link closing a cycle is not descended into.
				if(file.toPath().equals(path.toAbsolutePath())) {
					filesList.remove(file);
				}
			}
		}
		
		
		for(File file: filesList) {
			// One tab per level: a file inside [a]/[b] is printed at level 2 as "\t\t-name".
			for(int i = 0; i < level; i++) {
				sb.append("\t");
			}
			// Files print as "-name", directories as "[name]" followed by their children one level
			// deeper; entries that are neither are skipped.
			if(file.isFile()) {
				sb.append("-").append(file.getName()).append(System.lineSeparator());
			}
			else if(file.isDirectory()) {
				sb.append("[").append(file.getName()).append("]").append(System.lineSeparator());
				File[] listFiles = file.listFiles();
				printWorkspaceFilesHierarchy(listFiles, level + 1, sb);
			}
		}

		return sb;
	}

}
