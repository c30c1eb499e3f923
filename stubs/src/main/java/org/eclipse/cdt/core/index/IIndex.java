/*
 * Stand-in for CDT's org.eclipse.cdt.core.index.IIndex (not served by any registry).
 */
package org.eclipse.cdt.core.index;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.cdt.core.IBinaryParser;
import org.eclipse.cdt.core.dom.ast.IBinding;
import org.eclipse.cdt.core.dom.ast.IFunction;
import org.eclipse.cdt.core.dom.ast.IType;
import org.eclipse.cdt.core.dom.ast.IVariable;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Path;

import com.crt.utils.general.Reporter;
import com.crt.utils.general.RunCommand;

/**
 * The index of a project's sources. No indexer runs here: the index knows the functions and
 * variables of the project's executable, by the names and addresses of its symbol table (types
 * are unknown), and a function's definition by the file the executable's line table gives.
 */
public class IIndex {

	/** Search for definitions only. */
	public static final int FIND_DEFINITIONS = 2;

	private final IBinaryParser.ISymbol[] symbols;
	private final File executable;

	/** The index of the executable's symbols; an empty one for null */
	IIndex(File executable) {
		this.executable = executable;
		IBinaryParser.IBinaryObject binary = () -> executable == null ? null : new Path(executable.getPath());
		symbols = binary.getSymbols();
	}

	/** @return true: no indexer runs here, so nothing is pending */
	public boolean isFullyInitialized() {
		return true;
	}

	/**
	 * This stub takes no lock, unlike CDT's index, whose read lock guards reads until
	 * releaseReadLock.
	 */
	public void acquireReadLock() throws InterruptedException {
	}

	public void releaseReadLock() {
	}

	/** A function or variable of the symbol table, in the global scope (no scope) */
	private static class SymbolBinding implements IIndexBinding {
		final IBinaryParser.ISymbol symbol;

		SymbolBinding(IBinaryParser.ISymbol symbol) {
			this.symbol = symbol;
		}

		@Override
		public String getName() {
			return symbol.getName();
		}
	}

	private static class FunctionBinding extends SymbolBinding implements IFunction {
		FunctionBinding(IBinaryParser.ISymbol symbol) {
			super(symbol);
		}
	}

	private static class VariableBinding extends SymbolBinding implements IVariable {
		VariableBinding(IBinaryParser.ISymbol symbol) {
			super(symbol);
		}

		@Override
		public IType getType() {
			return null;
		}
	}

	/**
	 * @return a binding per symbol of the name: a function binding for a function, a variable
	 *         binding for a variable
	 */
	public IIndexBinding[] findBindings(char[] name, IndexFilter filter, IProgressMonitor monitor)
			throws CoreException {
		List<IIndexBinding> bindings = new ArrayList<>();
		for (IBinaryParser.ISymbol symbol : symbols) {
			// The filter and the monitor are ignored here, so every symbol of exactly that name
			// matches, whatever filter is passed.
			if (symbol.getName().equals(new String(name))) {
				bindings.add(symbol.getType() == IBinaryParser.ISymbol.FUNCTION ? new FunctionBinding(symbol) : new VariableBinding(symbol));
			}
		}
		return bindings.toArray(new IIndexBinding[0]);
	}

	/**
	 * @return the definition of a function of this index: the source file of its address in the
	 *         executable's line table (GNU ARM addr2line); none when the line table has none
	 */
	public IIndexName[] findNames(IBinding binding, int flags) throws CoreException {
		// Variables, and any search without FIND_DEFINITIONS, give no names here, where CDT also
		// returns declarations, references and variable definitions.
		if (!(binding instanceof FunctionBinding) || (flags & FIND_DEFINITIONS) == 0) {
			return new IIndexName[0];
		}
		try {
			RunCommand command = new RunCommand();
			String line = command.run(String.format("arm-none-eabi-addr2line -e \"%s\" 0x%x", executable.getPath(), //$NON-NLS-1$
					((FunctionBinding) binding).symbol.getAddress().getValue().longValue())).trim();
			String source = line.substring(0, Math.max(0, line.lastIndexOf(':')));
			if (!source.isEmpty() && !source.equals("??")) { //$NON-NLS-1$
				IIndexFileLocation location = () -> new File(source).toURI();
				return new IIndexName[] { () -> () -> location };
			}
		} catch (java.io.IOException e) {
			Reporter.log(e);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
		return new IIndexName[0];
	}
}
