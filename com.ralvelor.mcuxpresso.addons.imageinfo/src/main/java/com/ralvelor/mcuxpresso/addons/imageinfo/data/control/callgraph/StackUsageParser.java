/*
 * Reads every .su file under a project folder, where each matching line gives a source location, a
 * function name, a byte count and a type, and attaches those figures to the nodes of a call graph.
 * The constructor does all the work. It parses the files into a map keyed by normalised function
 * names, walks the graph and matches each node to map entries, then sets each node's full cost.
 * Finally it re-marks top-level nodes whose name equals a message string. The isCPP flag turns on
 * once any parsed name contains "()", and from then on lookups use demangled names.
 */
package com.ralvelor.mcuxpresso.addons.imageinfo.data.control.callgraph;

import com.crt.utils.buildartifacts.AbstractBuildArtifactSymbol;
import com.ralvelor.mcuxpresso.addons.imageinfo.Messages;
import com.ralvelor.mcuxpresso.addons.imageinfo.data.callgraph.CallGraphNode;
import com.ralvelor.mcuxpresso.addons.imageinfo.data.control.AddrToLineUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class StackUsageParser {

	private boolean hasStackInfo = false;
	public boolean hasStackInfo() {
		return hasStackInfo;
	}

	/**
	 * Group 1 is the location up to the line number, allowing one extra colon in the path, and the
	 * column is dropped; groups 2 to 4 are the tab-separated name, cost and type. Example:
	 * "src/main.c:10:5:main\t16\tstatic" gives "src/main.c:10", "main", 16 and "static".
	 */
	private static final Pattern stackusage = Pattern.compile("([^:]*:?[^:]*:\\d+):\\d+:(.*)\t(.*)\t(.*)");
	private static final Pattern template = Pattern.compile(".*( \\[with T = (.+)\\])");
	private static final Pattern filePathLinePos = Pattern.compile("(.*):(\\d+)$");
	/**
	 * Replaces a standalone T between "(" or a space and "," or ")"; with T = float, "f(T, int)"
	 * becomes "f(float, int)".
	 */
	private static final String templatePattern = "([\\( ])T([\\,\\)])";
	private static final Pattern longType = Pattern.compile(".*long[^\\,]+int.*");
	private static final String functionParametersPattern = "\\(.*\\)";
	private static final String constPattern = "const";
	private static final String volatilePattern = "volatile";
	private static final String whitespacePattern = "\\s+";
	private static final String symbolFileLinePos = ":\\d+$";

	private CallGraphNode callGraph;
	private String projectPath;
	private String buildArtifact;
	private boolean isExecutable;
	private boolean isCPP;
	
	
	/**
	 * Keys are a function name and its stripped variants; each list holds entries with distinct
	 * locations.
	 */
	private Map<String, List<SymbolSU>> suMap;
	static class SymbolSU {
		public String location;
		public String functionName;
		public long localCost;
		public String type;
		
		SymbolSU(){
			location = "";
			functionName = "";
			localCost = -1;
			type = "";
			
		}	
		
		SymbolSU(String functionName, String location, long localCost, String type){
			this.location = location;
			this.functionName = functionName;
			this.localCost = localCost;
			this.type = type;
		}		
		
	}
	
	public CallGraphNode getCallGraph() {
		return callGraph;
	}

	/**
	 * The map is only needed during construction and is emptied afterwards, so the instance keeps
	 * just the graph and the hasStackInfo flag.
	 */
	public StackUsageParser(String buildArtif, String path, CallGraphNode rootNode, boolean isExeFile) throws IOException {
		callGraph = rootNode;
		projectPath = path;
		buildArtifact = buildArtif;
		isExecutable = isExeFile;
		isCPP = false;
		suMap = new HashMap<String, List<SymbolSU>>();
		updateCallGraph();
		suMap.clear();
	}

	private void updateCallGraph() throws IOException {

		// walk folder, find all .su files and parse them
		hasStackInfo = false;
		// An IOException from the walk is swallowed, leaving hasStackInfo false, but the graph is
		// still processed.
		try (Stream<Path> walk = Files.walk(Paths.get(projectPath))) {
			List<String> result = walk.map(x -> x.toString()).filter(f -> f.endsWith(".su"))
					.collect(Collectors.toList());

			// Any exception while parsing a file is dropped, and hasStackInfo becomes true even if
			// that file yielded nothing.
			result.forEach(file -> {
				try {
					parseFile(new File(file));
				} catch (Exception ex) {
				}
				;
				hasStackInfo = true;
			});

		} catch (IOException ioe) {
		}
		
		// Local costs must be set before full costs, because computeFullCost reads them; the
		// cleanup runs after so its values are not overwritten; dispose follows the last
		// addressToLine use.
		updateLocalCost(callGraph);
		computeFullCost(callGraph);
		cleanUpExceptionHandlersNode();
		AddrToLineUtils.getInstance().dispose();

	}


	/**
	 * A name plus location already present is skipped, so the same line reached through several
	 * keys or files is stored once, while entries at different locations stay as candidates for
	 * later resolution.
	 */
	private void addSymbolToMap(String functionName, String location, long localCost, String type) {
		SymbolSU symbolSU = new SymbolSU(functionName, location, localCost, type);
		if(suMap.containsKey(functionName)) {
			boolean found = false;
			for(SymbolSU symSU : suMap.get(functionName)) {
				if(symSU.location.equals(location)) {
					found = true;
					break;
				}
			}
			if(!found) {
				suMap.get(functionName).add(symbolSU);
			}
		} else {
			suMap.put(functionName, new ArrayList<SymbolSU>());
			suMap.get(functionName).add(symbolSU);
		}
	}
	
	protected void parseFile(File file) throws Exception {
		BufferedReader br = null;
		String sCurrentLine;

		br = new BufferedReader(new FileReader(file, StandardCharsets.UTF_8));

		try {			
			while ((sCurrentLine = br.readLine()) != null) {
				Matcher functionMatcher = stackusage.matcher(sCurrentLine);

				if (functionMatcher.matches()) {
					String location = functionMatcher.group(1);
					String functionName = functionMatcher.group(2); 					
					// Drops everything before the identifier that precedes "(": "static int
					// foo(int)" becomes "foo(int)".
					functionName = functionName.replaceFirst("^.+ ([a-zA-Z0-9_:]+\\()", "$1");
					Matcher templateMatcher = template.matcher(functionName);
					//group(1) - template with [with T = ]<type>; group(2) <type>
					if(templateMatcher.matches()) {
						String templateFull = templateMatcher.group(1);
						String templateType = templateMatcher.group(2);
						functionName = functionName.replace(templateFull, "");
						functionName = functionName.replaceAll(templatePattern, "$1".concat(templateType).concat("$2"));
					}
					Matcher longTypeMatcher = longType.matcher(functionName);
					// Normalises long types: "f(long int)" becomes "f(long)" and "f(long unsigned
					// int)" becomes "f(unsigned long)".
					if(longTypeMatcher.matches()) {
						functionName = functionName.replaceAll("(long long|long) int", "$1");
						functionName = functionName.replaceAll("(long long|long) ([^\\,]+) int", "$2 $1");
					}
					// A non-numeric cost throws NumberFormatException, which is not caught here;
					// it ends this file, and the reader is still closed in finally.
					long localCost = Long.parseLong(functionMatcher.group(3), 10);
					String type = functionMatcher.group(4);
					
					// Once set, the flag stays on for later lines and files and for all of
					// updateLocalCost.
					if(!isCPP && functionName.contains("()")) {
						isCPP = true;
					}
					
					if(isCPP) {
						// Removes everything from the first "(" to the last ")", so "ns::foo(int)"
						// is also stored as "ns::foo".
						String functionNameNoParams = functionName.replaceAll(functionParametersPattern, "");
						addSymbolToMap(functionNameNoParams, location, localCost, type);
					} 
					
					// Stores an extra key without const and volatile, e.g. "foo(const char*)" as
					// "foo(char*)", alongside the full name.
					boolean found = false;
					String functionNameNoConstVol = functionName;					
					if(functionNameNoConstVol.contains(constPattern)) {
						functionNameNoConstVol = functionNameNoConstVol.replaceAll(whitespacePattern + constPattern, "");
						functionNameNoConstVol = functionNameNoConstVol.replaceAll(constPattern + whitespacePattern, "");
						found = true;
					}
					if(functionNameNoConstVol.contains(volatilePattern)) {
						functionNameNoConstVol = functionNameNoConstVol.replaceAll(whitespacePattern + volatilePattern, "");
						functionNameNoConstVol = functionNameNoConstVol.replaceAll(volatilePattern + whitespacePattern, "");
						found = true;
					}
					if(found) {
						addSymbolToMap(functionNameNoConstVol, location, localCost, type);
					}
					addSymbolToMap(functionName, location, localCost, type);
					
					
				}
			}
		} catch (IOException e) {
		} finally {
			try {
				if (br != null) {
					br.close();
				}
			} catch (IOException ex) {

			}
		}

	}
	
	/**
	 * Worst-case stack depth along a path: the node's own cost (skipped if recursive or not
	 * positive) plus the largest full cost among its children. Example: local 8 with children at
	 * 16 and 24 gives 32. A child whose full cost reads -1 is computed here, and any other value
	 * is reused.
	 */
	private long computeFullCost(CallGraphNode node) {
		long sum = 0;

		// not recursive
		if (!node.getRecursive()) {
			if (node.getLocalCost() > 0) {
				sum = node.getLocalCost();
			}
		}
		
		long maxChildValue = 0;
		for (AbstractBuildArtifactSymbol sym : node.getChildren()) {
			long leafCost = ((CallGraphNode)sym).getFullCost();
			if(leafCost == -1) {
				leafCost = computeFullCost((CallGraphNode)sym);
			}
			if(leafCost > maxChildValue) {
				maxChildValue = leafCost;
			}
		}		
		sum += maxChildValue;	
		
		node.setFullCost(sum);
		return sum;
	}
	
	/**
	 * Returns false only when there are no entries. A single entry is applied directly. With
	 * several, only an executable is checked: the first entry whose file appears in the node's
	 * resolved source path wins. True is returned even when none is picked, which stops the
	 * caller's further fallbacks.
	 */
	private boolean updateNodesByLocalCost(AbstractBuildArtifactSymbol sym, List<SymbolSU> entries) {
		if(entries == null) {
			return false;
		}
		 
		if(entries.size() == 1) {
			for(SymbolSU symSU : entries) {
				((CallGraphNode)sym).setLocalCost(symSU.localCost);
				((CallGraphNode)sym).setLocation(symSU.location);
				((CallGraphNode)sym).setStackType(symSU.type);
			}
		
			return true;
		} else {
			for(SymbolSU symSU : entries) {
				if(isExecutable) {					
					String result = AddrToLineUtils.getInstance().addressToLine(sym.getRunAddress(), buildArtifact);
					// Line numbers are stripped from both sides: "/proj/src/a.c:42" becomes
					// "/proj/src/a.c", which contains "src/a.c" from "src/a.c:10".
					if(!result.isEmpty() && result.replaceFirst(symbolFileLinePos, "").contains(symSU.location.replaceFirst(symbolFileLinePos, ""))) {
						((CallGraphNode)sym).setLocalCost(symSU.localCost);
						((CallGraphNode)sym).setLocation(symSU.location);
						((CallGraphNode)sym).setStackType(symSU.type);
						break;
					}
				}
			}
		}
		
		return true;
	}
	
	/**
	 * Depth-first over children. Only nodes whose local cost is still -1 are looked up and
	 * descended into.
	 */
	private void updateLocalCost(AbstractBuildArtifactSymbol node) {	
		if(!isCPP) {
			for(AbstractBuildArtifactSymbol sym : node.getChildren()) {
				if(((CallGraphNode)sym).getLocalCost() == -1) {
					String searchedStr = sym.getName();
					updateNodesByLocalCost(sym, suMap.get(searchedStr));
		       	    updateLocalCost(sym);
				} 
			}			
		} else {
			// c++ mangled names
			for(AbstractBuildArtifactSymbol sym : node.getChildren()) {
				if(((CallGraphNode)sym).getLocalCost() == -1) {
					// Lookup order: demangled name (or the raw name), the same with "()", the same
					// without const or volatile, then a nearest-line match by source address.
					String searchedStr = sym.getDemangledName(2); // demangling level 2
					if(searchedStr == null) {
						searchedStr = sym.getName();
					} 
					
					if(!updateNodesByLocalCost(sym, suMap.get(searchedStr))) {
						String extSearchedStr = searchedStr.concat("()");					
						if(!updateNodesByLocalCost(sym, suMap.get(extSearchedStr))) {
							String noConstVolSearchedStr = searchedStr;
							boolean found = false;					
							if(noConstVolSearchedStr.contains(constPattern)) {
								noConstVolSearchedStr = noConstVolSearchedStr.replaceAll(whitespacePattern + constPattern, "");
								noConstVolSearchedStr = noConstVolSearchedStr.replaceAll(constPattern + whitespacePattern, "");
								found = true;
							}
							if(noConstVolSearchedStr.contains(volatilePattern)) {
								noConstVolSearchedStr = noConstVolSearchedStr.replaceAll(whitespacePattern + volatilePattern, "");
								noConstVolSearchedStr = noConstVolSearchedStr.replaceAll(volatilePattern + whitespacePattern, "");
								found = true;
							}
							if(!found || !updateNodesByLocalCost(sym, suMap.get(noConstVolSearchedStr))) {
								// find address line from file
								String result = AddrToLineUtils.getInstance().addressToLine(sym.getRunAddress(), buildArtifact);					
								Matcher symFilePathLinePosMatcher = filePathLinePos.matcher(result);
								if(symFilePathLinePosMatcher.matches()) {
									String symFilePath = symFilePathLinePosMatcher.group(1);
									int symFileLine = Integer.parseInt(symFilePathLinePosMatcher.group(2));
									String funStrNoParams = searchedStr.replaceAll(functionParametersPattern, "");
									List<SymbolSU> entries = suMap.get(funStrNoParams);
									if(entries != null) {
										SymbolSU closestSU = null;
										int closestDist = -1;
										for(SymbolSU symSU : entries) {
											Matcher filePathLinePosMatcher = filePathLinePos.matcher(symSU.location);
											if(filePathLinePosMatcher.matches()) {									
												String suFilePath = filePathLinePosMatcher.group(1);
												int suFileLine = Integer.parseInt(filePathLinePosMatcher.group(2));
												// Suffix test: the resolved path must end with the
												// .su path, quoted so that dots match literally.
												if(symFilePath.matches(".*" + Pattern.quote(suFilePath))) {
													if(closestDist == -1 || (symFileLine >= suFileLine && (symFileLine - suFileLine) < closestDist)) {
														closestDist = symFileLine - suFileLine;
														closestSU = symSU;
													}
												}
											}
										}
										
										if(closestSU != null) {
											updateNodesByLocalCost(sym, Arrays.asList(closestSU));
										}
										
									}
								} 
							}
						}
					}
					// Recurses whether or not a match was found.
					updateLocalCost(sym);
				} 
			}
		}
	}
	
	/**
	 * Runs after full costs are computed, so the root's total already includes these children;
	 * only the root's direct children are checked.
	 */
	protected void cleanUpExceptionHandlersNode() {
		for (AbstractBuildArtifactSymbol sym : callGraph.getChildren()) {
			if (sym.getName().equals(Messages.getString("ImageInfo.100"))) {
				((CallGraphNode) sym).setFullCost(-2);
				((CallGraphNode) sym).setLocalCost(-2);
				((CallGraphNode) sym).setDepth(-1);
			}
		}
	}

}
