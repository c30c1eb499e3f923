/*
 * Builds the call graph from the firmware's disassembly, lets StackUsageParser attach the .su
 * figures to its nodes, and checks the tree shape and costs. The stack parser runs after the graph
 * exists because it takes the root and fills its nodes in place.
 */
package com.ralvelor.mcuxpresso.addons.imageinfo.data.control.callgraph;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.crt.utils.buildartifacts.AbstractBuildArtifactSymbol;
import com.ralvelor.mcuxpresso.addons.imageinfo.Messages;
import com.ralvelor.mcuxpresso.addons.imageinfo.TestFirmware;
import com.ralvelor.mcuxpresso.addons.imageinfo.data.callgraph.CallGraphNode;

import org.junit.jupiter.api.Test;

/**
 * Call graph from the disassembly of the firmware, with the stack usage of its .su file.
 */
class CallGraphTest {

	/**
	 * Looks up a direct child only, so each step down the graph names the next callee, and the
	 * cast gives access to the call graph fields.
	 */
	private static CallGraphNode child(AbstractBuildArtifactSymbol node, String name) {
		return (CallGraphNode) node.getChildByName(name);
	}

	@Test
	void callGraphWithStackUsage() throws Exception {
		String elf = TestFirmware.file("fw.axf").getAbsolutePath();
		CallGraphNode root = new DisassemblyParser(elf).getCallGraph();
		// every uncalled function is a handler, so they all sit under the one group node
		assertEquals(1, root.getChildren().size());
		// The group node is found through its message key, so the test keeps working if the label
		// text changes.
		CallGraphNode handlers = child(root, Messages.getString("ImageInfo.100"));
		assertEquals(3, handlers.getChildren().size());

		// Reads the .su files from the directory that holds main.su.
		StackUsageParser su = new StackUsageParser(elf, TestFirmware.file("main.su").getParent(), root, true);
		assertTrue(su.hasStackInfo());

		CallGraphNode reset = child(handlers, "Reset_Handler");
		CallGraphNode main = child(reset, "main");
		CallGraphNode middle = child(main, "middle");
		CallGraphNode fact = child(main, "fact");
		assertEquals("leaf", middle.getChildren().get(0).getName());
		// 48 is middle's own frame from the .su file; getFullCost adds the deepest callee chain on
		// top of it.
		assertEquals(48, middle.getLocalCost());
		assertEquals("main.c:4", middle.getLocation());
		assertEquals("static", middle.getStackType());
		// own 8 + main 8 + the deeper of middle (48 + leaf 16) and fact (8, its recursion not counted)
		assertEquals(80, reset.getFullCost());
		// Depth 3 counts the calls below Reset_Handler on its deepest path: main, middle, leaf.
		assertEquals(3, reset.getDepth());
		assertTrue(((CallGraphNode) fact.getChildren().get(0)).getRecursive());
		assertEquals(8, fact.getFullCost());
		// The group node reports -2 rather than a sum or maximum of its handlers' costs.
		assertEquals(-2, handlers.getFullCost());
	}
}
