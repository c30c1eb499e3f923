/*
 * Lays out a simulated Zephyr kernel once for the whole class, with two threads, a mutex, a
 * semaphore, an event and a timer linked through tracking lists and a shared timeout list. It then
 * checks what each view reports after halting the model on that kernel. All tests share the static
 * target t and threads. The one test that changes memory restores it and halts again, so the
 * others keep seeing the original scene whatever order they run in.
 */
package com.ralvelor.mcuxpresso.tad.zephyrrtos;

import static com.ralvelor.mcuxpresso.tad.common.TadTarget.CHAR;
import static com.ralvelor.mcuxpresso.tad.common.TadTarget.U32;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralvelor.mcuxpresso.tad.common.TadTarget;
import com.ralvelor.mcuxpresso.tad.common.controller.TadFactoryData;
import com.ralvelor.mcuxpresso.tad.common.model.TadModel;
import com.ralvelor.mcuxpresso.tad.zephyrrtos.model.common.ZephyrSuspendedThreadInfo;
import com.ralvelor.mcuxpresso.tad.zephyrrtos.model.view.events.ZephyrEvent;
import com.ralvelor.mcuxpresso.tad.zephyrrtos.model.view.mutexes.ZephyrMutex;
import com.ralvelor.mcuxpresso.tad.zephyrrtos.model.view.semaphores.ZephyrSemaphore;
import com.ralvelor.mcuxpresso.tad.zephyrrtos.model.view.threads.ThreadState;
import com.ralvelor.mcuxpresso.tad.zephyrrtos.model.view.threads.ZephyrThread;
import com.ralvelor.mcuxpresso.tad.zephyrrtos.model.view.timers.ZephyrTimer;
import com.ralvelor.mcuxpresso.tad.zephyrrtos.preferences.PreferencesInitializer;

import java.util.List;

import org.eclipse.cdt.dsf.mi.service.MIExpressions.Type;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The Zephyr views' data, read from one halted target through the model as each view asks for it.
 * Thread "main" runs and holds mutex m1, which thread "worker" waits for with 25 ticks left.
 */
class ZephyrViewsTest {

	static TadModel model;
	static TadTarget t;
	/**
	 * Addresses of main and worker, filled in by target() and reused by the overflow test to patch
	 * worker.
	 */
	static long[] threads = new long[2];

	/**
	 * The explicit offsets overlay head on next and tail on prev, so the same node can be read
	 * either way.
	 */
	static final Type DNODE = Type.struct("_dnode").member("head", U32, 0).member("next", U32, 0).member("tail", U32, 4)
			.member("prev", U32, 4);
	static final Type RBNODE = Type.struct("rbnode").member("children", Type.array(U32, 2));
	/**
	 * dticks counts from the previous entry in the timeout list, as the timer test's 25 + 75 = 100
	 * shows.
	 */
	static final Type TIMEOUT = Type.struct("_timeout").member("node", DNODE).member("dticks", U32);
	// qnode_rb at offset 0 of base, base at offset 0 of the thread: wait queues hold these nodes
	static final Type BASE = Type.struct("_thread_base").member("qnode_rb", RBNODE).member("user_options", U32)
			.member("thread_state", U32).member("prio", U32).member("timeout", TIMEOUT);
	static final Type STACK_INFO = Type.struct("_thread_stack_info").member("start", U32).member("size", U32).member("delta", U32);
	static final Type ENTRY = Type.struct("__thread_entry").member("pEntry", Type.pointer(Type.function("k_thread_entry_t")))
			.member("parameter1", U32).member("parameter2", U32).member("parameter3", U32);
	static final Type CALLEE = Type.struct("_callee_saved").member("psp", U32);
	static final Type THREAD = Type.struct("k_thread").member("base", BASE).member("callee_saved", CALLEE).member("entry", ENTRY)
			.member("next_thread", U32).member("name", Type.array(CHAR, 16)).member("stack_info", STACK_INFO);
	static final Type CPU = Type.struct("_cpu").member("current", Type.pointer(THREAD));
	/**
	 * One CPU entry whose current pointer picks the running thread, plus the head of the kernel's
	 * thread list.
	 */
	static final Type KERNEL = Type.struct("z_kernel").member("cpus", Type.array(CPU, 1)).member("threads", Type.pointer(THREAD));
	static final Type PRIQ = Type.struct("_priq_rb").member("tree", Type.struct("rbtree").member("root", U32));
	static final Type MUTEX = Type.struct("k_mutex").member("wait_q", PRIQ).member("owner", Type.pointer(THREAD)).member("lock_count", U32)
			.member("owner_orig_prio", U32).member("_obj_track_next", U32);
	static final Type SEM = Type.struct("k_sem").member("wait_q", PRIQ).member("count", U32).member("limit", U32)
			.member("_obj_track_next", U32);
	static final Type FN = Type.pointer(Type.function("void (*)(struct k_timer *)"));
	static final Type TIMER = Type.struct("k_timer").member("timeout", TIMEOUT).member("wait_q", PRIQ).member("expiry_fn", FN)
			.member("stop_fn", FN).member("period", Type.struct("k_timeout_t").member("ticks", U32)).member("status", U32)
			.member("_obj_track_next", U32);
	static final Type EVENT = Type.struct("k_event").member("wait_q", PRIQ).member("events", U32).member("_obj_track_next", U32);

	@BeforeAll
	static void target() throws Exception {
		TadTarget.platform();
		Activator activator = new Activator();
		activator.start(null);
		new PreferencesInitializer().initializeDefaultPreferences();
		// no console here: the workbench's console manager needs the extension registry
		activator.getPreferenceStore().setValue("zephyrrtosLoggingEnablement", false);
		model = activator.getTadModel();

		t = new TadTarget(0x20000000L, 0x2000);
		// The rbtree type nested in PRIQ is registered on its own as well.
		for (Type s : new Type[] { DNODE, RBNODE, TIMEOUT, BASE, STACK_INFO, ENTRY, CALLEE, THREAD, CPU, KERNEL, PRIQ, MUTEX, SEM, TIMER, EVENT,
				Type.struct("rbtree").member("root", U32) }) {
			t.symbols.addStruct(s);
		}
		long kernel = t.variable("_kernel", KERNEL);
		long timeouts = t.variable("timeout_list", DNODE);
		String[] names = { "main", "worker" };
		for (int i = 0; i < 2; i++) {
			threads[i] = t.alloc(THREAD.size());
			for (int c = 0; c < names[i].length(); c++) {
				t.put8(threads[i] + THREAD.offsetOf("name") + c, names[i].charAt(c));
			}
			// Priority 5 for main and 6 for worker.
			t.put(threads[i], THREAD, "base.prio", 5 + i);
			// Each stack is 0x400 bytes, main's at 0x20001000 and worker's right above it at
			// 0x20001400. psp sits 0x300 into each, so main's usage is 0x20001400 - 0x20001300 =
			// 0x100.
			t.put(threads[i], THREAD, "stack_info.start", 0x20001000L + 0x400 * i);
			t.put(threads[i], THREAD, "stack_info.size", 0x400);
			t.put(threads[i], THREAD, "callee_saved.psp", 0x20001300L + 0x400 * i);
			// Both threads share one entry address, registered below as app_main so the entry
			// column resolves to that name.
			t.put(threads[i], THREAD, "entry.pEntry", 0x08000401);
		}
		t.symbols.addFunction("app_main", 0x08000401);
		// The kernel's thread list runs from main to worker through next_thread, which fixes the
		// view's order.
		t.put(threads[0], THREAD, "next_thread", threads[1]);
		// worker is PENDING, while main is shown RUNNING because cpus[0].current points at it.
		t.put(threads[1], THREAD, "base.thread_state", ThreadState.PENDING.getStateValue());
		t.put(kernel, KERNEL, "threads", threads[0]);
		t.put(kernel, KERNEL, "cpus[0].current", threads[0]);

		// worker waits on m1, its timeout alone in the timeout list
		long m1 = t.alloc(MUTEX.size());
		t.put32(t.variable("_track_list_k_mutex", Type.pointer(MUTEX)), m1);
		t.put(m1, MUTEX, "owner", threads[0]);
		t.put(m1, MUTEX, "lock_count", 1);
		t.put(m1, MUTEX, "owner_orig_prio", 5);
		// The wait queue's root is worker's qnode_rb, so worker is the one thread blocked on m1.
		t.put(m1, MUTEX, "wait_q.tree.root", threads[1] + THREAD.offsetOf("base.qnode_rb"));
		// worker's timeout lives inside its thread base and is the first entry of timeout_list,
		// with 25 ticks left.
		long timeout = threads[1] + THREAD.offsetOf("base.timeout");
		t.put(timeouts, DNODE, "head", timeout);
		t.put(timeout, TIMEOUT, "dticks", 25);

		// a semaphore and an event nobody waits for, a timer expiring 75 ticks after worker's timeout
		long sem = t.alloc(SEM.size()), timer = t.alloc(TIMER.size()), event = t.alloc(EVENT.size());
		t.put32(t.variable("_track_list_k_sem", Type.pointer(SEM)), sem);
		t.put(sem, SEM, "count", 2);
		t.put(sem, SEM, "limit", 5);
		t.put32(t.variable("_track_list_k_event", Type.pointer(EVENT)), event);
		t.put(event, EVENT, "events", 0x5);
		t.put32(t.variable("_track_list_k_timer", Type.pointer(TIMER)), timer);
		t.put(timer, TIMER, "period.ticks", 100);
		t.put(timer, TIMER, "expiry_fn", 0x08000501);
		t.symbols.addFunction("blink_expired", 0x08000501);
		// The timeout list runs from its head to worker's timeout, then to the timer, then back to
		// timeout_list. The timer's own timeout sits at its offset 0, so the timer's address
		// serves as the node.
		t.put(timeout, TIMEOUT, "node.next", timer);
		t.put(timer, TIMER, "timeout.node.next", timeouts);
		// Set 75 ticks after worker's 25, so the timer view reports 100 remaining.
		t.put(timer, TIMER, "timeout.dticks", 75);
		t.put(timeouts, DNODE, "tail", timer);
		t.halt(model);
	}

	@SuppressWarnings("unchecked")
	static <T> List<T> objects(String view) throws Exception {
		TadFactoryData data = TadTarget.request(model, view);
		assertTrue(data.isValid(), String.valueOf(data.getMessage()));
		return (List<T>) data.getTadObjects();
	}

	@Test
	void threadsShowStatesAndStackUsage() throws Exception {
		List<ZephyrThread> list = objects("Threads");
		assertEquals(2, list.size());
		assertEquals("main", list.get(0).getName());
		assertEquals(ThreadState.RUNNING, list.get(0).getState());
		assertEquals(ThreadState.PENDING, list.get(1).getState());
		assertEquals(6, list.get(1).getPriority());
		assertEquals(0x100, list.get(0).getStack().getUsage());
		assertTrue(list.get(0).getEntryFunction().contains("app_main"));
	}

	@Test
	void aThreadWhoseStackPointerIsBelowItsStackHasOverflown() throws Exception {
		// 0x200013E0 lies 0x20 below worker's stack start of 0x20001400, so worker counts as
		// overflown once the model re-reads memory on halt.
		t.put(threads[1], THREAD, "callee_saved.psp", 0x20001400L - 0x20);
		t.halt(model);
		try {
			assertTrue(this.<ZephyrThread>objects("Threads").get(1).getStack().isOverflown());
		} finally {
			// Puts back worker's original psp, 0x300 into its stack, and halts again so later
			// tests read the unchanged scene.
			t.put(threads[1], THREAD, "callee_saved.psp", 0x20001700L);
			t.halt(model);
		}
	}

	@Test
	void mutexesShowOwnerAndWaitersWithTheirTimeouts() throws Exception {
		List<ZephyrMutex> list = objects("Mutexes");
		ZephyrMutex m1 = list.get(0);
		assertEquals("main", m1.getOwnerThreadName());
		assertEquals(1, m1.getLockCount());
		List<ZephyrSuspendedThreadInfo> blocked = m1.getBlockedThreads();
		assertEquals(1, blocked.size());
		assertEquals("worker", blocked.get(0).getName());
		assertEquals(25, blocked.get(0).getTimeout());
	}

	@Test
	void otherKernelObjects() throws Exception {
		ZephyrSemaphore sem = this.<ZephyrSemaphore>objects("Semaphores").get(0);
		assertEquals(2, sem.getCount());
		assertEquals(5, sem.getLimit());
		assertTrue(sem.getBlockedThreads().isEmpty());
		ZephyrTimer timer = this.<ZephyrTimer>objects("Timers").get(0);
		assertEquals(100, timer.getPeriod());
		assertEquals(100, timer.getRemainingTicks());
		// The expiry function's context is the symbol registered at its address.
		assertEquals("blink_expired", timer.getExpiryFunction().getContext());
		assertEquals(0x5, this.<ZephyrEvent>objects("Events").get(0).getEvents());
	}
}
