/*
 * Builds a function call graph from the objdump disassembly of an ARM image. The path constructor
 * runs objdump and scans its output for function headers. For each function whose first line is an
 * instruction, it records the distinct branch targets, taken from the branch operand or from a
 * relocation on the next line. buildCallGraph then turns these flat lists into a CallGraphNode
 * tree. Functions that no other function calls become roots under a node named by the path, and a
 * callee shared by several callers is one node object. Cycles are cut by markRecursive, depths are
 * computed, and roots named like handlers are grouped under one node. The File constructor only
 * fills the flat lists, so getCallGraph then returns null.
 */
package com.ralvelor.mcuxpresso.addons.imageinfo.data.control.callgraph;

import com.crt.utils.buildartifacts.AbstractBuildArtifactSymbol;
import com.crt.utils.general.RunCommand;
import com.ralvelor.mcuxpresso.addons.imageinfo.Messages;
import com.ralvelor.mcuxpresso.addons.imageinfo.SymbolTreeTooBigError;
import com.ralvelor.mcuxpresso.addons.imageinfo.data.callgraph.CallGraphNode;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DisassemblyParser {

    /**
     * Flat record of one function and its callees. equals is not overridden, so the set keeps
     * distinct objects; repeated targets are filtered by name before they are added.
     */
    public static class CallGraphList {
    	public String name;
    	public long address;
    	public Set<CallGraphList> children;

    	public CallGraphList(String lname, Long laddress){
    		this.name = lname;
    		this.address = laddress;
    		this.children = new LinkedHashSet<CallGraphList>();
    	}
    }

    /**
     * Inverse of structToUnique. The greedy first group splits at the last underscore:
     * "foo_bar_0x100" gives name "foo_bar" and address 256. A non-numeric tail makes Long.decode
     * throw.
     */
    public CallGraphList uniqueToStruct(String uniqueString){
    	Matcher uniqueSymbolMatcher = uniqueSymbol.matcher(uniqueString);
    	if(uniqueSymbolMatcher.matches()){
    		Long address = Long.decode(uniqueSymbolMatcher.group(2));
    		return new CallGraphList(uniqueSymbolMatcher.group(1), address);
    	} else {
    		return null;
    	}
    }

    /**
     * Key that tells apart same-named functions at different addresses, e.g. ("main", 0x8000)
     * gives "main_0x8000".
     */
    public String structToUnique(String function, Long address){
    	String sAddr = "0x".concat(Long.toHexString(address));
    	return function.concat("_").concat(sAddr);
    }

    private static final int BUFFER_SIZE = 1000;

    // hard limit on maximum call graph nodes
    protected static final long MAX_NODES_IN_CALLGRAPH = 1000000l;

    /**
     * Matches a header such as "00000100 <main>:", giving the hex address and the symbol name.
     */
    static final Pattern functionHeader = Pattern.compile("^([\\da-f]+) <(.+)>:");
    /**
     * For "    8004:\tf000 f802 \tbl\t800c <foo>", group 1 is the address, group 3 is the mnemonic
     * "bl", and group 4 is "\t800c <foo>". Mnemonics starting with a dot do not match.
     */
    static final Pattern instruction = Pattern.compile("^([ \\da-f]+):\\t([ \\da-f]+)\\t([^\\.]\\S*)($|\\t([^\\t]*)($|\\t.*))");
    /**
     * b, bl, bx or blx, optionally followed by up to two word characters and a .w or .n width,
     * e.g. "bne.n".
     */
    static final Pattern branchInstruction = Pattern.compile("b(l|x|lx)?(\\w{1,2})?(\\.[wn])?");
    static final Pattern branchCall = Pattern.compile("^\t(.+) <([_\\w.]+)>");
    /**
     * Matches a relocation line such as "\t\t\t8004: R_ARM_THM_CALL\tfoo", capturing the target
     * name "foo".
     */
    static final Pattern branchCall2 = Pattern.compile("^.+ R_ARM_\\S+\\t(.*)");
    static final Pattern uniqueSymbol = Pattern.compile("^(.+)_(\\w+)");
    /**
     * Whole-name match, so only names ending in "Handler" qualify.
     */
    static final Pattern rootHandler = Pattern.compile(".*Handler");
    private CallGraphNode callGraph;
    private List<CallGraphList> callListNames;

    /**
     * Unique key to node; it lets every caller of a function point at the same node.
     */
    private Map<String, CallGraphNode> _mapFunctionList;

    private static final String CMD_FORMAT = "%s \"%s\"";
    private static final String DISASSEMBLE_COMMAND = "arm-none-eabi-objdump -x -d -z ";

    public CallGraphNode getCallGraph() {
        return callGraph;
    }

    public DisassemblyParser(File file) throws FileNotFoundException {
        callListNames = new ArrayList<CallGraphList>();
        parseFile(file);
    }

    public DisassemblyParser(String path) throws Exception {
        final String command = String.format(CMD_FORMAT, DISASSEMBLE_COMMAND, path);
	    String result = null;
			RunCommand runCommand = new RunCommand();
			runCommand.setNewlines(true);
			result = runCommand.run(command);
        // No output at all is treated as failure.
        if (result == null || result.isEmpty()) throw new IOException("Unable to get disassembly");
        callListNames = new ArrayList<CallGraphList>();
		// Resetting here makes the node limit count only the nodes of this graph.
		CallGraphNode.counter = 0;
        callGraph = new CallGraphNode(path);
        _mapFunctionList = new HashMap<String, CallGraphNode>();
        parseString(result);
        buildCallGraph();
    }


	private void buildCallGraph() throws SymbolTreeTooBigError {

    	// mel bych prochazet pres seznam nejdriv a to proto aby vsechny nastavene nody zpusobovaly novou vazbu funkci bez zalozky
    	// pak bych prosel vsechny nody a jejich dcery pokud jeste nejsou v seznamu tak je tam pridam

    	HashSet<String> nodeIsChild = new HashSet<String>();

    	// First pass collects the keys of every function called by a different function.
    	// Self-calls are skipped, so a function that only calls itself can still be a root.
    	for(CallGraphList listNode : this.callListNames){
    		for(CallGraphList child : listNode.children){

    			if((!child.name.equals(listNode.name))){
            		String uIDchild = this.structToUnique(child.name, child.address);
        			nodeIsChild.add(uIDchild);
    			}
    		}
    	}

    	// Second pass: functions nobody calls become roots under the top node and are registered
    	// in the map first.
    	for(CallGraphList listNode : this.callListNames){
    		String uIDchild = this.structToUnique(listNode.name, listNode.address);

			if(!nodeIsChild.contains(uIDchild)){
                CallGraphNode _new = callGraph.addChildbyName(listNode.name);
                _new.setParent(callGraph);
                _new.getDemangledName(1); // when single-parsed, will identify Demangler itself
                _new.setRunAddress(listNode.address);
                _mapFunctionList.put(structToUnique(listNode.name, listNode.address), _new);
			}
    	}

    	// Third pass links each function to its callees. A called function's own node is made here
    	// unless a caller's pass already created it under the same key.
    	for(CallGraphList listNode : this.callListNames){
            String uID = this.structToUnique(listNode.name, listNode.address);
            CallGraphNode _parent = _mapFunctionList.get(uID);

        	if(_parent == null)
        	{
        		_parent = new CallGraphNode(listNode.name);
        		_parent.setRunAddress(listNode.address);
                _parent.getDemangledName(1); // when single-parsed, will identify Demangler itself
                _mapFunctionList.put(structToUnique(listNode.name, listNode.address), _parent);
        	}

        	// prochazim vsechny externi deti tohoto nadtypu
        	for(CallGraphList child : listNode.children){
        		// uz toto nadetype existuje pouze asi vazbu zduplikuju
          		String uIDchild = this.structToUnique(child.name, child.address);

        		// Reusing the registered node makes a shared callee a single object under every
        		// caller, so the structure can contain cycles until markRecursive runs.
        		if(_mapFunctionList.containsKey(uIDchild)){
        			_parent.addChild(_mapFunctionList.get(uIDchild));
        		} else {
        			// hello new child
                    CallGraphNode _new = new CallGraphNode(child.name);
                    // The check runs after construction. Counting every node since the reset, more
                    // than 1,000,000 aborts the build.
                    if(CallGraphNode.counter>MAX_NODES_IN_CALLGRAPH )
                    {
                    	throw new SymbolTreeTooBigError(Messages.getString("ImageInfo.114"), MAX_NODES_IN_CALLGRAPH);
                    }
                    _new.setParent(_parent);
                    _new.setRunAddress(child.address);
                    _new.getDemangledName(1); // when single-parsed, will identify Demangler itself
                    // Relocation targets are recorded with address 0, so their key only meets a
                    // node registered under that name with address 0.
                    _mapFunctionList.put(structToUnique(child.name, child.address), _new);

                    _parent.addChild(_new);
        		}
        	}
        }

		// Stamps persist across roots, so a subtree reached from several roots is walked once.
		for (AbstractBuildArtifactSymbol sym : callGraph.getChildren()) {
			((CallGraphNode) sym).markRecursive();
		}

		for (AbstractBuildArtifactSymbol sym : callGraph.getChildren()) {
			computeDepth((CallGraphNode) sym);
		}

		// group the root handlers under a single node
		moveRootHandlersBehindSingleNode();
	}

    /**
     * Computes maximal depth of all tree children. It is used to optimise repeated
     * calls caused by shared functions. Actual listing or counting (from locations,
     * etc) does not differentiate between them
     *
     * @param parent node corresponding to the input symbol
     */
    private void computeDepth(CallGraphNode parent) {
		// Depth is the longest call chain below a node: for root -> a -> b with b a leaf, b stays
		// 0, a becomes 1 and root becomes 2. Because a computed node has a non-zero depth, a
		// shared node is not recomputed. Recursive copies have no children and keep depth 0.
		for (int i = 0; i < parent.getChildren().size(); i++){

			CallGraphNode node = (CallGraphNode) parent.getChildren().get(i);

			if (node.getDepth() == 0 && node.hasChildren()) {
				computeDepth(node);
			}
			int childDepth = node.getDepth();
			if (childDepth >= parent.getDepth()) {
				// parent must be deeper than any of its children
				parent.setDepth(childDepth + 1);
			}
		}
	}

    /**
     * Parses the disassembly file from top to bottom. Stores symbols that match
     * 'functionHeader' pattern
     *
     * @param file
     * @throws FileNotFoundException
     */
    protected void parseFile(File file) throws FileNotFoundException {
        parseThenCloseBufferReader(new BufferedReader(new FileReader(file)));
    }

    protected void parseString(String string) {
        parseThenCloseBufferReader(new BufferedReader(new StringReader(string)));
    }

    /**
     * processFunction consumes the body lines from the same reader, so this loop resumes after
     * each function. An IOException silently stops parsing, and the reader is closed either way.
     */
    protected void parseThenCloseBufferReader(final BufferedReader br) {
        try {
            String sCurrentLine;
            while ((sCurrentLine = br.readLine()) != null) {
                Matcher functionMatcher = functionHeader.matcher(sCurrentLine);
                if (functionMatcher.matches()) {
                    processFunction(functionMatcher, br);
                }
            }
        } catch (IOException e) {
            // pokud se to nepovede, tak to zahodim, jsem tolerantni, jednou to da, pokazdy to neda
        } finally {
            try {
                if (br != null) br.close();
            } catch (IOException e) {
                // do nothing
            }
        }

    }

    /**
     * Deals with the presumption that function could be empty if so a bl(r2) or bx(r12)
     * is on first line after <..> token. In this case dont register.
     * If attempt to read next line is unsuccessful ignore
     *
     * @param functionMatcher from parent parse() function
     * @param reader
     * @throws IOException
     */
    protected void processFunction(Matcher functionMatcher, BufferedReader reader) throws IOException {
        // objdump prints the header address as bare hex, so the prefix is added for Long.decode.
        String startAddStr = "0x".concat(functionMatcher.group(1));
        Long address = Long.decode(startAddStr);
        String functionName = functionMatcher.group(2);

        // The mark lets the first body line be read again by processActualFunction. A header whose
        // next line is not an instruction is never registered.
        reader.mark(BUFFER_SIZE);
        String currentLine = reader.readLine();
        if (currentLine != null) {
            Matcher instructionMatcher = instruction.matcher(currentLine);

            if (instructionMatcher.matches()){
            	CallGraphList node = new CallGraphList(functionName, address);
	            reader.reset();
	            processActualFunction(functionName, startAddStr, instructionMatcher, reader, node);

	            callListNames.add(node);
            }
        }
    }

    protected void processActualFunction(String functionName, String startAddStr, Matcher firstInstructionMatcher, BufferedReader reader, CallGraphList node) throws IOException {

        boolean firstInstruction = true;
        String sCurrentLine = reader.readLine();

        HashSet<String> processedChildren = new HashSet<String>();

        // Reads one line ahead because a branch target may sit on the following relocation line;
        // that relocation line then fails the instruction pattern and is skipped.
        while (sCurrentLine != null && !sCurrentLine.isEmpty()) { // Empty line == no more instructions
            Matcher instructionMatcher = instruction.matcher(sCurrentLine);
            String sNextLine = reader.readLine();
            if (instructionMatcher.matches()) {
                Matcher branchInstrMatcher =  branchInstruction.matcher(instructionMatcher.group(3));
                if (branchInstrMatcher.matches()) {
                    // Only the first branch found is tested. If it sits at the function's own
                    // start address, e.g. a function at 0x8000 that begins with a branch at 8000,
                    // it is not recorded as a call.
                    if (firstInstruction) {
                        String instructionAddress = instructionMatcher.group(1).trim();
                        firstInstruction = false;
                        if (Long.decode(startAddStr) == Long.parseLong(instructionAddress, 16)) {
                            sCurrentLine = sNextLine;
                            continue;
                        }
                    }

                    // The branch target may be given by a relocation entry on the next line
                    // instead of on the same line; if so, take it from there.

                    boolean drop_current_finiding = false;

                    // A relocation on the next line takes precedence, and the flag stops the
                    // inline operand from also being recorded.
                    if((sNextLine!=null)&&(!sNextLine.isEmpty()))
                    {
	                    Matcher instructionMatcher2 = branchCall2.matcher(sNextLine);
	                    if (instructionMatcher2.matches()) {
	                        String strAdr = "0x0";
	                        Long address = Long.decode(strAdr);
	                        String func = instructionMatcher2.group(1);
							// Dedup is by name within one function, so repeated calls to the same
							// function are recorded once, keeping the first address seen.
							if(!processedChildren.contains(func)){
		                        CallGraphList elem = new CallGraphList(func, address);
		                        node.children.add(elem);
								processedChildren.add(func);
							}
	                        drop_current_finiding = true;
	                    }
                    }

                    if(!drop_current_finiding)
                    {
                        Matcher branchMatcher = branchCall.matcher(instructionMatcher.group(4));
                        if (branchMatcher.matches()) {
                            String strAdr = "0x".concat(branchMatcher.group(1));
                            Long address = Long.decode(strAdr);
                            String func = branchMatcher.group(2);

							if(!processedChildren.contains(func)){
								CallGraphList elem = new CallGraphList(func, address);
								node.children.add(elem);
								processedChildren.add(func);
							}
                        }
                    }


                }
            }
            sCurrentLine = sNextLine;
        }
    }

    /**
     * Removes roots whose full cost was set to 0 and whose location is empty, stepping the index
     * back after each removal so the next root is not skipped. Callee nodes are shared, so
     * removeChildren also empties the child lists of those callees wherever else they appear.
     */
    public void cleanUpCallGraphByEmptyAsmRootNodes(){
    	for(int i = 0; i < callGraph.getChildren().size(); i++){
    		CallGraphNode cgNode = (CallGraphNode) callGraph.getChildren().get(i);
    		if(cgNode.getFullCost()==0 && cgNode.getLocation().isEmpty()){
    			cgNode.removeChildren();
    			callGraph.getChildren().remove(i);
    			i--;
    		}
    	}
    }

	/**
	 * Moves every root whose name ends in "Handler" under one new node, whose name is the one
	 * getComment checks. The index steps back after each removal, and the group is appended last
	 * only if it received any root.
	 */
	public void moveRootHandlersBehindSingleNode() {
    	CallGraphNode rootHandlers = new CallGraphNode(Messages.getString("ImageInfo.100"));

		for (int i = 0; i < callGraph.getChildren().size(); i++) {
			CallGraphNode cgNode = (CallGraphNode) callGraph.getChildren().get(i);
			Matcher handlerMatcher = rootHandler.matcher(cgNode.getName());
			if (handlerMatcher.matches()) {
				rootHandlers.addChild(cgNode);
				callGraph.getChildren().remove(i);
				i--;
			}
		}

		if (rootHandlers.hasChildren()) {
			callGraph.addChild(rootHandlers);
		}

    }
}
