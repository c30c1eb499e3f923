/*
 * Stand-in for EGit's org.eclipse.egit.core.op.ListRemoteOperation (EGit is not served by Maven
 * Central): lists the refs of a remote repository with JGit.
 */
package org.eclipse.egit.core.op;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jgit.api.Git;
import org.eclipse.jgit.lib.Ref;
import org.eclipse.jgit.transport.URIish;

public class ListRemoteOperation {

	private final URIish uri;
	private final int timeout;
	private Map<String, Ref> refs = Map.of();

	public ListRemoteOperation(URIish uri, int timeout) {
		this.uri = uri;
		this.timeout = timeout;
	}

	/**
	 * Ignores the monitor, which EGit reports progress to; asking for tags and not heads lists
	 * only refs under refs/tags.
	 */
	public void run(IProgressMonitor monitor) throws InvocationTargetException {
		try {
			refs = Git.lsRemoteRepository().setRemote(uri.toString()).setHeads(false).setTags(true).setTimeout(timeout).callAsMap();
		} catch (Exception e) {
			throw new InvocationTargetException(e);
		}
	}

	public Collection<Ref> getRemoteRefs() {
		return new ArrayList<Ref>(refs.values());
	}

	public Ref getRemoteRef(String name) {
		return refs.get(name);
	}
}
