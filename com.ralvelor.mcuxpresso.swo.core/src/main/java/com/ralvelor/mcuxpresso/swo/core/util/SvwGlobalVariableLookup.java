package com.ralvelor.mcuxpresso.swo.core.util;

import com.crt.utils.general.Reporter;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.cdt.core.CCorePlugin;
import org.eclipse.cdt.core.dom.ast.DOMException;
import org.eclipse.cdt.core.dom.ast.EScopeKind;
import org.eclipse.cdt.core.dom.ast.IBinding;
import org.eclipse.cdt.core.dom.ast.IVariable;
import org.eclipse.cdt.core.index.IIndex;
import org.eclipse.cdt.core.index.IIndexBinding;
import org.eclipse.cdt.core.index.IIndexManager;
import org.eclipse.cdt.core.index.IndexFilter;
import org.eclipse.cdt.core.model.CoreModel;
import org.eclipse.cdt.core.model.ICProject;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.NullProgressMonitor;

/**
 * 	Tool to retrieve a global variable from the project index given
 *  it's name.
 *
 *  This class is specifically designed for finding global variable Bindings in the index
 *  of the supplied project.
 */
public class SvwGlobalVariableLookup {
	
	private final String name;
	IProject project;
	
	public SvwGlobalVariableLookup(String name, IProject project) {
		this.name = name;
		this.project = project;
	}
	
	/**
	 * Search for the supplied variable in the supplied Project's Index.
	 *
	 * @return Binding associated with the global variable, or <code>null</code> if an index is not found, or
	 * 		   we otherwise cannot find a unique global binding associated with our search name
	 */
	public IVariable getVariable() {
		// Without a project, nothing is looked up in the index.
		if(project == null) {
			return null;
		}
		
		ICProject cProject = CoreModel.getDefault().getCModel().getCProject(project.getName());
		IIndexManager manager = CCorePlugin.getIndexManager();
		List<IVariable> results = new ArrayList<IVariable>(1);
		
		IIndex index;
		try {
			index = manager.getIndex(cProject, IIndexManager.ADD_DEPENDENCIES);
			// An index that is not fully initialised is only traced; the search still runs and may
			// find fewer bindings.
			if(!index.isFullyInitialized()) {
				Reporter.trace("com.ralvelor.mcuxpresso.swo.core", "Index not fully initialized when looking variable");
			}
			try {
				// Every acquireReadLock is paired with the releaseReadLock in the finally block.
				index.acquireReadLock();
				IIndexBinding[] bindings = index.findBindings(name.toCharArray(), IndexFilter.ALL_DECLARED, new NullProgressMonitor());
				for(IBinding binding : bindings) {
					if(binding instanceof IVariable && isGlobal(binding)) {
						results.add((IVariable)binding);
					}
				}
			} catch (InterruptedException e) {
				e.printStackTrace();
			} catch (DOMException e) {
				e.printStackTrace();
			} finally {
				if(index != null) {
					index.releaseReadLock();
				}
			}
		} catch (CoreException e) {
			Reporter.trace("com.ralvelor.mcuxpresso.swo.core", e);
		}
		// Zero matches, or several globals with the same name, give null; an ambiguous name is
		// never resolved to one of them.
		if(results.size() == 1) {
			return results.get(0);
		}
		return null;
	}
	
	private boolean isGlobal(IBinding var) throws DOMException {
		// A binding with no scope is treated as global.
		if(var.getScope() == null) {
			return true;
		}
		if( var.getScope().getKind() == EScopeKind.eGlobal) {
			return true;
		}
		return false;
	}

}
