/*
 * Represents one function in a call-graph tree, adding local and full stack cost, depth, source
 * location, stack type and a recursion flag to the base symbol's name, address and children. Nodes
 * start with "not available" values and are filled in by setters; the info row prints a negative
 * depth or cost as n/a. markRecursive walks the tree depth-first and uses a per-node stamp to spot
 * a callee already on the current path, swapping it for a childless copy flagged recursive so the
 * cycle ends there. A static counter counts every node built, so a builder can cap graph size.
 */
package com.ralvelor.mcuxpresso.addons.imageinfo.data.callgraph;

import com.crt.utils.buildartifacts.AbstractBuildArtifactSymbol;
import com.ralvelor.mcuxpresso.addons.imageinfo.Messages;

public class CallGraphNode extends AbstractBuildArtifactSymbol {

    protected static final short MAX_RECURSIVE_CHILDREN = 3;
    public static final int  T_NA_DEPTH = 0;
    /**
     * Cost -1 is the not-available marker; getComment and the info row test for any negative cost,
     * not for this exact value.
     */
    public static final long T_NA_COST = -1;

    private long localCost;
    private long fullCost;
    private int depth;

    private boolean recursive;
    private String fileLocation;
    private String stackType;

    /**
     * Visit state for markRecursive: 0 means not yet visited, positive means on the current path,
     * and -1 means the subtree is done.
     */
    private int stamp;

    /**
     * Every constructor call increments this, duplicate included, and nothing here decrements it,
     * so callers reset it before building a graph.
     */
    public static int counter = 0;

    public CallGraphNode(String functionName, String demangledName, String fileLocation, long localCost, long fullCost, int depth, boolean recursive, long address) {
    	super(functionName);

        this.fileLocation = fileLocation;
        this.demangledName = demangledName;

        this.localCost = localCost;
        this.fullCost = fullCost;
        this.depth = depth;

        this.recursive = recursive;

        this.runAddress = address;

        this.type = "function";
        this.stamp = 0;

        counter++;
    }

    public CallGraphNode(String functionName){
        this(functionName, null, "", T_NA_COST, T_NA_COST, T_NA_DEPTH, false, -1);
    }

    public void setLocalCost(long cost) {
        this.localCost=cost;
    }

    public long getLocalCost(){
        return this.localCost;
    }

    public void setFullCost(long cost) {
        this.fullCost=cost;
    }

    public long getFullCost(){
        return this.fullCost;
    }

    /**
     * The checks run in order, so the grouping node's text wins over the recursive text, which
     * wins over the unknown-cost text; otherwise the result is empty.
     */
    public String getComment() {
    	if(this.name.equals(Messages.getString("ImageInfo.100"))){
    		return Messages.getString("ImageInfo.105");
    	} else if(this.recursive) {
    		return Messages.getString("ImageInfo.78");
    	} else if(this.localCost < 0) {
    		return Messages.getString("ImageInfo.75");
    	}
    	return "";
    }

    public void setRecursive() {
        this.recursive=true;
    }

    public boolean getRecursive(){
        return this.recursive;
    }

    public void setDepth(int depth){
        this.depth = depth;
    }

    public int getDepth(){
        return depth;
    }

    /**
     * The new child has default values and no parent, so the caller sets the parent.
     */
    public CallGraphNode addChildbyName(String l_functionName){
        CallGraphNode _new_child = new CallGraphNode(l_functionName);
        this.children.add(_new_child);
        return _new_child;
    }

    public boolean hasChildren() {
        return !children.isEmpty();
    }

    /**
     * Recurses once per repetition: repeat("-", 3) gives "---", and zero or negative times gives
     * an empty string.
     */
    public static String repeat(String s, int times)
    {
        if (times <= 0) return "";
        else return s + repeat(s, times-1);
    }


    protected void addSpecificUserHeader(StringBuilder sb) {
    	buildSpecificUserHeader(sb);
    }

	private static void buildSpecificUserHeader(StringBuilder sb) {
		sb.append(Messages.getString("ImageInfo.80")+"\t");
		sb.append(Messages.getString("ImageInfo.82")+"\t");
		sb.append(Messages.getString("ImageInfo.84")+"\t");
		sb.append(Messages.getString("ImageInfo.86")+"\t");
		sb.append(Messages.getString("ImageInfo.88")+"\t");
		sb.append(Messages.getString("ImageInfo.90")+"\t");
		sb.append(Messages.getString("ImageInfo.92")+"\n");
	}

    protected void addSpecificUserInfo(StringBuilder sb) {
		buildSpecificUserInfo(sb, this);
    }

	/**
	 * Emits the same seven columns as the header, in this order: name, depth, location, stack
	 * type, local cost, full cost, recursion marker. The last column ends the row without a tab.
	 */
	private static void buildSpecificUserInfo(StringBuilder sb, CallGraphNode node) {
		sb.append(node.getName()+"\t");
		if(node.getDepth() < 0) {
    		sb.append("n/a\t");
    	} else {
    		sb.append(node.getDepth() +"\t");
    	}
		if(node.getLocation().isEmpty()) {
    		sb.append("n/a\t");
    	} else {
    		sb.append(node.getLocation() +"\t");
    	}
		if((node.getStackType() != null)&&(!node.getStackType().isEmpty())){
    		sb.append(node.getStackType() +"\t");
    	} else {
    		sb.append("n/a\t");
    	}

    	if(node.getLocalCost() < 0) {
    		sb.append("n/a\t");
    	} else {
    		sb.append( node.getLocalCost() + " "+Messages.getString("ImageInfo.97")+"\t");
    	}

    	if(node.getFullCost() < 0) {
    		sb.append("n/a\t");
    	} else {
    		sb.append(node.getFullCost() + " " + Messages.getString("ImageInfo.97")+"\t");
    	}
    	if(node.getRecursive()){
    		sb.append(Messages.getString("ImageInfo.74"));
    	}
	}

	public String getLocation() {
		return this.fileLocation;
	}
	public void setLocation(String location) {
		this.fileLocation = location;
	}

	public void setStackType(String stackType) {
		this.stackType = stackType;
	}

	public String getStackType(){
		return this.stackType;
	}

	/**
	 * Recursively duplicates the tree
	 * @return a duplicate symbol
	 */
	@Override
	public CallGraphNode duplicate(boolean child) {
		// The copy starts with stamp 0 and no stack type or parent. It has children only when
		// child is true, and then every child is copied recursively.
		CallGraphNode symbol = new CallGraphNode(name, demangledName, fileLocation, localCost, fullCost, depth, recursive, runAddress);
		if (child){
			for (AbstractBuildArtifactSymbol sym : children){
				symbol.addChild(sym.duplicate(true));
			}
		}
		return symbol;
	}

	/**
	 * Removes all children starting from the leaves
	 */
	public void removeChildren() {
		// Clears from the leaves up; every child must be a CallGraphNode or the cast fails.
		for (AbstractBuildArtifactSymbol sym : children){
			((CallGraphNode) sym).removeChildren();
		}
		children.clear();
	}


	public void markRecursive(){

		// A node finished under one caller is not walked again under another, so a shared subtree
		// is handled once.
		if(this.stamp==-1){
			return;
		}

		this.stamp++;


		if(this==parent)
			parent=null;                // to break the cycle


		for(int i = 0; i < this.getChildren().size(); i++)
		{
			// do dupli na rekurzi
			CallGraphNode node = (CallGraphNode) this.getChildren().get(i);
			// A positive stamp means this child is the current node or one of its ancestors, which
			// is a call cycle. For main -> a -> b -> a, visiting b finds a with stamp 1, so b's
			// child a is replaced in place by a childless copy and the path ends there.
			if(node.stamp>0){
				CallGraphNode dupNode = node.duplicate(false);
				dupNode.setRecursive();
				dupNode.setDepth(0);  // pro jistotu to vynuluju
				dupNode.setParent(this);  // fix the node mess
				this.getChildren().remove(i);
				this.getChildren().add(i, dupNode);
			} else {
				node.markRecursive();
			}
		}

		// A child with a positive stamp is never entered, so the stamp is 1 here and always
		// finishes at -1.
		this.stamp--;
		if(this.stamp==0)
			this.stamp=-1;
	}

}
