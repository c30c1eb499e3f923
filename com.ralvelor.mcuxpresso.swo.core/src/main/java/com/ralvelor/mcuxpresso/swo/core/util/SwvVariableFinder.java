package com.ralvelor.mcuxpresso.swo.core.util;

import com.ralvelor.mcuxpresso.swo.core.model.data.SwvSimpleIVariable;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.cdt.core.IBinaryParser.IBinaryObject;
import org.eclipse.cdt.core.IBinaryParser.ISymbol;
import org.eclipse.cdt.core.dom.ast.IVariable;
import org.eclipse.core.resources.IProject;

/**
 * Get an array of SwvSimpleIVariables from a Binary.
 * 
 * Currently only supports Globals, though this might change.
 */
public class SwvVariableFinder {

	/** Binary we're asked to process */
	private final IBinaryObject binary;
	
	/** Project the binary belongs to */
	private final IProject project;

	/** Variables we're found */
	private SwvSimpleIVariable[] variables = null;

	/** Variables with any null entries filtered out */
	private SwvSimpleIVariable[] nonNullVariables = null;
	
	/**
	 * Every global is resolved here, with one index lookup per variable symbol, so construction
	 * cost grows with the symbol table.
	 */
	public SwvVariableFinder(IBinaryObject binary, IProject project) {
		this.binary = binary;
		this.project = project;
		variables = getGlobalsFromBinary();
	}

	/** 
	 * Retrieve all the names, addresses and sizes for global variables we can find in our IBinaryObject 
	 * @return empty array if there is no binary, or an array of SwVars in no particular order if
	 * we could successfully return something
	 */
	public SwvSimpleIVariable[] getGlobalsFromBinary() {
		// This rebuilds the array and repeats all index lookups on each call; it does not read the
		// cached variables.
		IBinaryObject file = binary;
		if(file == null) {
			return new SwvSimpleIVariable[0];
		}
		return getSwvGlobals(file);
	}

	/** 
	 * Search for globals in the binary, and link them to the AST, if possible
	 * @param file
	 * @return the globals that could be linked
	 */
	private SwvSimpleIVariable[] getSwvGlobals(IBinaryObject file) {
		if(file == null) {
			throw new NullPointerException("IBinaryObject must be non null when passed to getSwvGlobal");
		}
		List<ISymbol> symbols = getCFileGlobals(file);
		List<SwvSimpleIVariable> variables = new ArrayList<SwvSimpleIVariable>(symbols.size());

		for(ISymbol s : symbols) {
			IVariable var = findVariableInAST(s.getName());
			// Symbols that don't resolve to exactly one global in the project index are dropped,
			// so the result can be shorter than the symbol list. Entries added here are never
			// null.
			if(var != null) {
				variables.add(new SwvSimpleIVariable(var, s.getAddress(), s.getSize()));
			}
		}


		return variables.toArray( new SwvSimpleIVariable[variables.size()]);

	}

	/**
	 * Get Symbols from the given IBinaryObject, and return all we can find with a type of VARIABLE.
	 * These symbols relate to variables we can see with the debugger.
	 * @param file
	 * @return the list of symbols deemed global variables
	 */
	private List<ISymbol> getCFileGlobals(IBinaryObject file) {

		ArrayList<ISymbol> list = new ArrayList<ISymbol>();
		ISymbol[] symbols = file.getSymbols();
		for(ISymbol symbol : symbols) {
			// Only symbols of type VARIABLE are kept; functions and other symbols are skipped.
			if(symbol.getType() == ISymbol.VARIABLE) {
				list.add(symbol);
			}
		}
		return list;
	}

	/**
	 * Given a the global variable name from the ELF file, search the AST for a matching global variable
	 * @param name Name to find
	 * @return The variable in the AST, if we can uniquely identify it, or <code>null</code> if we cannot find a variable
	 * 		   in the given project
	 */
	private IVariable findVariableInAST(String name) {
		SvwGlobalVariableLookup vlu = new SvwGlobalVariableLookup(name, project);
		return vlu.getVariable();
	}
	
	/**
	 * Return all variables, including null ones
	 * @return null or ALL variables with their null mark
	 */
	public SwvSimpleIVariable[] getVariables() {
		// Returns the cached array itself, so callers share it.
		return variables;
	}
	
	public SwvSimpleIVariable[] getNonNullVariables() {
		if(variables == null) {
			return  new SwvSimpleIVariable[0];
		}
		// The filtered array is built once and then reused on later calls.
		if(nonNullVariables == null) {
			// do a filtering run
			List<SwvSimpleIVariable> nonNulls = new LinkedList<SwvSimpleIVariable>();
			for(SwvSimpleIVariable sv : variables) {
				if(sv != null) {
					nonNulls.add(sv);
				}
			}
			nonNullVariables = nonNulls.toArray(new SwvSimpleIVariable[0]);
		}
		return nonNullVariables;
	}
	
	/**
	 * Find a variable for the given name.
	 * 
	 * @param name The string to look for in our variable list
	 * @return SwvVariable or null
	 */
	public SwvSimpleIVariable getVarByName(String name) {
		// This is a linear scan, and the first entry with a matching name is returned.
		for(SwvSimpleIVariable sv : variables) {
			if(sv.getName().equals(name)) {
				return sv;
			}
		}
		return null;
	}
	
	public List<ISymbol> getSymbolsForNameFromBinary(String name) {
		// Unlike findVariableInAST, every symbol with this name is returned, so the list may hold
		// several entries or be empty.
		List<ISymbol> symbols = getCFileGlobals(binary);
		List<ISymbol> matchList = new ArrayList<ISymbol>();
		for(ISymbol symbol : symbols) {
			if(symbol.getType() == ISymbol.VARIABLE && symbol.getName().equals(name)) {
				matchList.add(symbol);
			}
		}
		return matchList;
	}
	
}
