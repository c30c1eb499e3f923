/*
 * A last-in-first-out stack of InterruptStats held in a fixed array of 64 slots. pop and peek
 * return null when too few entries exist, and stackDepthMax keeps the deepest depth reached.
 */
package com.ralvelor.mcuxpresso.swo.core.model.interrupt;

public class InterruptStack {

	private static final int MAX_INT_TRACK = 64;
	private final InterruptStats[] stack = new InterruptStats[MAX_INT_TRACK];

	private int stackDepth = 0;
	private int stackDepthMax = 0;

	public int getDepth() {
		return stackDepth;
	}

	public InterruptStats peek() {
		return peek(0);
	}

	/**
	 * Counts down from the top: with depth 3, peek(0) reads slot 2 and peek(1) reads slot 1.
	 */
	public InterruptStats peek(int endIndex) {
		if (endIndex < 0) {
			throw new IllegalArgumentException(
					"End index must be >= 0. Got: " + endIndex);
		}
		int index = stackDepth - (endIndex + 1);
		if (index < 0) {
			return null;
		}
		return stack[index];

	}

	public InterruptStats pop() {
		if (stackDepth == 0) {
			return null;
		}

		InterruptStats head = stack[stackDepth - 1];
		stackDepth -= 1;
		return head;
	}

	public void push(InterruptStats value) {
		stackDepth += 1;
		stack[stackDepth - 1] = value;
		if (stackDepth > stackDepthMax) {
			stackDepthMax = stackDepth;
		}
	}

}
