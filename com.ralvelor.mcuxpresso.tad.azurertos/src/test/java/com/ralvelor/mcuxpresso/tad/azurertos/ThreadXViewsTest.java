/*
 * Builds a simulated halted target in memory with TadTarget, lays out the kernel's control blocks
 * in it, and then asks the plug-in's model for each view's objects. The memory holds created
 * chains, a suspension list that differs from the created order, a message ring, a byte pool, a
 * block pool, a timer and a trace buffer. All state is static and built once in target() before
 * any test; every test reads the same target and none writes to it. The trace export job also runs
 * against this target and writes to a temporary file.
 */
package com.ralvelor.mcuxpresso.tad.azurertos;

import static com.ralvelor.mcuxpresso.tad.common.TadTarget.CHAR;
import static com.ralvelor.mcuxpresso.tad.common.TadTarget.U32;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralvelor.mcuxpresso.tad.azurertos.model.view.eventflags.EventFlag;
import com.ralvelor.mcuxpresso.tad.azurertos.model.view.memory.MemoryBlockPool;
import com.ralvelor.mcuxpresso.tad.azurertos.model.view.memory.MemoryBytePool;
import com.ralvelor.mcuxpresso.tad.azurertos.model.view.messagequeues.MessageQueue;
import com.ralvelor.mcuxpresso.tad.azurertos.model.view.mutexes.Mutex;
import com.ralvelor.mcuxpresso.tad.azurertos.model.view.semaphores.Semaphore;
import com.ralvelor.mcuxpresso.tad.azurertos.model.view.threads.ThreadState;
import com.ralvelor.mcuxpresso.tad.azurertos.model.view.threads.XThread;
import com.ralvelor.mcuxpresso.tad.azurertos.model.view.timers.Timer;
import com.ralvelor.mcuxpresso.tad.azurertos.handlers.ThreadXTraceExportJob;
import com.ralvelor.mcuxpresso.tad.azurertos.preferences.PreferencesInitializer;
import com.ralvelor.mcuxpresso.tad.azurertos.view.column.ThreadXTadColumnId;
import com.ralvelor.mcuxpresso.tad.azurertos.view.messagequeues.MessageQueueItem;
import com.ralvelor.mcuxpresso.tad.common.TadTarget;
import com.ralvelor.mcuxpresso.tad.common.controller.TadFactoryData;
import com.ralvelor.mcuxpresso.tad.common.model.TadModel;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;
import java.util.stream.Collectors;

import org.eclipse.cdt.dsf.mi.service.MIExpressions.Type;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.preference.IPreferenceStore;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The ThreadX views' data, read from one halted target through the model as each view asks for it.
 * Three threads: main runs and owns mutex "lock"; worker2 and worker1 wait for it, in that order.
 */
class ThreadXViewsTest {

	/**
	 * The plug-in's model, obtained from the activator after its preferences are set.
	 */
	static TadModel model;
	/**
	 * Holds the memory, the symbols and the context that the export test uses.
	 */
	static TadTarget t;
	/**
	 * The three thread control blocks, in created order: main, worker1, worker2.
	 */
	static long[] threads = new long[3];

	/**
	 * Builds a struct type whose members are prefix plus name, each a 32-bit word; for example
	 * "priority" with prefix "tx_thread_" becomes tx_thread_priority.
	 */
	static Type struct(String name, String prefix, String... members) {
		Type s = Type.struct(name);
		for (String m : members) {
			// entry and timeout functions are function pointers, the rest words
			s.member(prefix + m, m.endsWith("entry") || m.endsWith("function") ? Type.pointer(Type.function("VOID")) : U32);
		}
		return s;
	}

	/** Creates the control blocks in a created chain; returns the first. */
	static long[] created(Type type, String prefix, String kind, String... names) {
		// Despite the comment above, the method returns every block, in the order the names are
		// given; callers take [0] when they want the first.
		long[] blocks = new long[names.length];
		for (int i = 0; i < names.length; i++) {
			blocks[i] = t.alloc(type.size());
			// The name member holds what t.text returns for the name.
			t.put(blocks[i], type, prefix + "name", t.text(names[i]));
		}
		for (int i = 0; i < names.length; i++) {
			// The modulo closes the chain into a ring: with three names it runs 0→1→2→0, and with
			// one name the block points to itself.
			t.put(blocks[i], type, prefix + "created_next", blocks[(i + 1) % names.length]);
		}
		// The type is registered before the created pointer is declared with a pointer to it.
		t.symbols.addStruct(type);
		// The kernel's created pointer is set to the first block, and its count is set to the
		// number of names.
		t.put32(t.variable("_tx_" + kind + "_created_ptr", Type.pointer(type)), blocks[0]);
		t.put32(t.variable("_tx_" + kind + "_created_count", U32), names.length);
		return blocks;
	}

	/** Puts the threads waiting on an object in its suspension list. */
	static void waiting(long object, Type type, String prefix, long... waiters) {
		// Only the first waiter goes into the list head; the others follow through each thread's
		// suspended_next, which is set separately; at least one waiter must be given.
		t.put(object, type, prefix + "suspension_list", waiters[0]);
		t.put(object, type, prefix + "suspended_count", waiters.length);
	}

	static final Type THREAD = struct("TX_THREAD_STRUCT", "tx_thread_", "name", "priority", "state", "run_count", "time_slice",
			"owned_mutex_count", "stack_start", "stack_end", "stack_size", "stack_ptr", "entry", "suspended_next", "created_next");
	static final Type MUTEX = struct("TX_MUTEX_STRUCT", "tx_mutex_", "name", "owner", "ownership_count", "suspension_list",
			"suspended_count", "created_next");
	static final Type QUEUE = struct("TX_QUEUE_STRUCT", "tx_queue_", "name", "start", "end", "read", "write", "capacity",
			"message_size", "enqueued", "suspension_list", "suspended_count", "created_next");
	static final Type SEMAPHORE = struct("TX_SEMAPHORE_STRUCT", "tx_semaphore_", "name", "count", "suspension_list", "suspended_count",
			"created_next");
	static final Type EVENTS = struct("TX_EVENT_FLAGS_GROUP_STRUCT", "tx_event_flags_group_", "name", "current", "suspension_list",
			"suspended_count", "created_next");
	/**
	 * Built by hand because the timer's counters sit in a nested struct; their members are then
	 * reached by a dotted path such as tx_timer_internal.tx_timer_internal_remaining_ticks.
	 */
	static final Type TIMER = Type.struct("TX_TIMER_STRUCT").member("tx_timer_name", U32)
			.member("tx_timer_internal", struct("TX_TIMER_INTERNAL_STRUCT", "tx_timer_internal_", "remaining_ticks",
					"re_initialize_ticks", "timeout_function"))
			.member("tx_timer_created_next", U32);
	static final Type BYTE_POOL = struct("TX_BYTE_POOL_STRUCT", "tx_byte_pool_", "name", "start", "size", "available", "fragments",
			"suspension_list", "suspended_count", "created_next");
	static final Type BLOCK_POOL = struct("TX_BLOCK_POOL_STRUCT", "tx_block_pool_", "name", "start", "size", "block_size",
			"available", "total", "suspension_list", "suspended_count", "created_next");

	@BeforeAll
	static void target() throws Exception {
		// Called before the activator starts.
		TadTarget.platform();
		Activator activator = new Activator();
		// The activator is started without a bundle context.
		activator.start(null);
		new PreferencesInitializer().initializeDefaultPreferences();
		// no console here: the workbench's console manager needs the extension registry
		activator.getPreferenceStore().setValue("azurertosLoggingEnablement", false);
		model = activator.getTadModel();

		// Every alloc and variable below takes space from this target.
		t = new TadTarget(0x20000000L, 0x2000);
		t.symbols.addType("ULONG", U32);
		// The created order is main, worker1, worker2, which the Threads view keeps.
		threads = created(THREAD, "tx_thread_", "thread", "main", "worker1", "worker2");
		// main is the current thread, and the view reports it as RUNNING even though its state
		// word is set to the same value as the others below.
		t.put32(t.variable("_tx_thread_current_ptr", Type.pointer(THREAD)), threads[0]);
		for (int i = 0; i < 3; i++) {
			// The priorities are 10, 11 and 12, so worker1 has 11.
			t.put(threads[i], THREAD, "tx_thread_priority", 10 + i);
			t.put(threads[i], THREAD, "tx_thread_state", 13); // TX_MUTEX_SUSP
			t.put(threads[i], THREAD, "tx_thread_stack_start", 0x20001000L + 0x100 * i);
			// Stack usage is end + 1 - ptr: 0x200010FF + 1 - 0x200010C0 = 0x40, the value the
			// threads test expects for main.
			t.put(threads[i], THREAD, "tx_thread_stack_end", 0x200010FFL + 0x100 * i);
			t.put(threads[i], THREAD, "tx_thread_stack_ptr", 0x200010C0L + 0x100 * i);
			// All three threads share one entry address, which the function symbol below names.
			t.put(threads[i], THREAD, "tx_thread_entry", 0x08000101);
		}
		t.symbols.addFunction("thread_entry", 0x08000101);
		// worker2 waits first, then worker1: the suspension chain differs from the created chain
		t.put(threads[2], THREAD, "tx_thread_suspended_next", threads[1]);
		t.put(threads[1], THREAD, "tx_thread_suspended_next", threads[2]);

		// "free" gets no owner or waiters, so the view reports a null owner for it.
		long[] mutexes = created(MUTEX, "tx_mutex_", "mutex", "lock", "free");
		t.put(mutexes[0], MUTEX, "tx_mutex_owner", threads[0]);
		t.put(mutexes[0], MUTEX, "tx_mutex_ownership_count", 1);
		waiting(mutexes[0], MUTEX, "tx_mutex_", threads[2], threads[1]);

		// a ring of four 2-word messages; the oldest of the 3 queued is in the last slot
		long ring = t.alloc(32);
		for (int w = 0; w < 8; w++) {
			t.put32(ring + 4 * w, w);
		}
		long queue = created(QUEUE, "tx_queue_", "queue", "msgs")[0];
		t.put(queue, QUEUE, "tx_queue_start", ring);
		t.put(queue, QUEUE, "tx_queue_end", ring + 32);
		// read at +24 is slot 3 and write at +16 is slot 2; three messages read from slot 3 with
		// wrap-around give (6,7), (0,1) and (2,3).
		t.put(queue, QUEUE, "tx_queue_read", ring + 24);
		t.put(queue, QUEUE, "tx_queue_write", ring + 16);
		t.put(queue, QUEUE, "tx_queue_capacity", 4);
		// The message size is counted in words: 2 words make the 8-byte slot stride of the ring.
		t.put(queue, QUEUE, "tx_queue_message_size", 2);
		t.put(queue, QUEUE, "tx_queue_enqueued", 3);

		t.put(created(SEMAPHORE, "tx_semaphore_", "semaphore", "sem")[0], SEMAPHORE, "tx_semaphore_count", 5);
		t.put(created(EVENTS, "tx_event_flags_group_", "event_flags", "evts")[0], EVENTS, "tx_event_flags_group_current", 0x81);
		long timer = created(TIMER, "tx_timer_", "timer", "tick")[0];
		t.put(timer, TIMER, "tx_timer_internal.tx_timer_internal_remaining_ticks", 30);
		t.put(timer, TIMER, "tx_timer_internal.tx_timer_internal_re_initialize_ticks", 100);
		t.put(timer, TIMER, "tx_timer_internal.tx_timer_internal_timeout_function", 0x08000201);
		t.symbols.addFunction("tick_expired", 0x08000201);
		long bytes = created(BYTE_POOL, "tx_byte_pool_", "byte_pool", "bytes")[0];
		// The view's used bytes are size - available = 1024 - 256 = 768.
		t.put(bytes, BYTE_POOL, "tx_byte_pool_size", 1024);
		t.put(bytes, BYTE_POOL, "tx_byte_pool_available", 256);
		t.put(bytes, BYTE_POOL, "tx_byte_pool_fragments", 3);
		long blocks = created(BLOCK_POOL, "tx_block_pool_", "block_pool", "blocks")[0];
		t.put(blocks, BLOCK_POOL, "tx_block_pool_block_size", 32);
		// The view's used blocks are total - available = 8 - 6 = 2.
		t.put(blocks, BLOCK_POOL, "tx_block_pool_total", 8);
		t.put(blocks, BLOCK_POOL, "tx_block_pool_available", 6);
		// the trace buffer the kernel records into
		long trace = t.alloc(TRACE_SIZE);
		for (int i = 0; i < TRACE_SIZE; i++) {
			// put8 keeps the low 8 bits, so byte i holds (i * 7) mod 256, a pattern the export
			// test checks byte by byte.
			t.put8(trace + i, i * 7);
		}
		// Both trace symbols are registered: the header pointer marks the buffer's start and the
		// end pointer lies TRACE_SIZE bytes after it, so the export test expects the default
		// preference expressions to give this address and 1500.
		t.put32(t.variable("_tx_trace_header_ptr", Type.pointer(U32)), trace);
		t.put32(t.variable("_tx_trace_buffer_end_ptr", Type.pointer(U32)), trace + TRACE_SIZE);
		// Halted last, after every control block and buffer is in place.
		t.halt(model);
	}

	/**
	 * A compile-time constant, so target() can use it although it is declared later in the class.
	 */
	static final int TRACE_SIZE = 1500;

	@SuppressWarnings("unchecked")
	static <T> List<T> objects(String view) throws Exception {
		// The view is requested by its display name; the assertion prints the model's message when
		// the data is invalid.
		TadFactoryData data = TadTarget.request(model, view);
		assertTrue(data.isValid(), String.valueOf(data.getMessage()));
		// The cast is unchecked: the caller chooses T to match the view.
		return (List<T>) data.getTadObjects();
	}

	@Test
	void traceExportWritesTheBufferToATrxFile(@TempDir Path dir) throws Exception {
		IPreferenceStore prefs = Activator.getDefault().getPreferenceStore();
		Path trx = dir.resolve("trace.trx");
		List<Long> done = new CopyOnWriteArrayList<>();
		AtomicReference<IStatus> last = new AtomicReference<>();
		// t.thread is passed as the context, so the job does not depend on a debug context
		// selected in the workbench.
		ThreadXTraceExportJob job = new ThreadXTraceExportJob(t.thread, trx.toString(), prefs.getString("threadxTraceBufferStart"),
				prefs.getString("threadxTraceBufferSize"), (status, start, size, read) -> {
					// Reports come from the job's thread, which is why these holders are
					// thread-safe.
					done.add(read);
					last.set(status);
				});
		job.schedule();
		// join waits until the job has finished, final report included, before the file is read.
		job.join();

		byte[] bytes = Files.readAllBytes(trx);
		assertEquals(TRACE_SIZE, bytes.length);
		for (int i = 0; i < TRACE_SIZE; i++) {
			// The (byte) cast truncates the same way put8 does: for i = 37, 259 becomes 3.
			assertEquals((byte) (i * 7), bytes[i]);
		}
		// 1500 bytes make one progress report at 1024 and the final report at 1500.
		assertEquals(List.of(1024L, (long) TRACE_SIZE), done);
		// assertSame passes only when the job's status object is Status.OK_STATUS itself, that is,
		// when nothing failed and nothing was cancelled.
		assertSame(Status.OK_STATUS, last.get());
	}

	@Test
	void threads() throws Exception {
		List<XThread> list = objects("Threads");
		assertEquals(List.of("main", "worker1", "worker2"), list.stream().map(XThread::getName).collect(Collectors.toList()));
		assertEquals(ThreadState.RUNNING, list.get(0).getState());
		// worker1 has state 13 and is not the current thread, so its state is read from its
		// control block.
		assertEquals(ThreadState.TX_MUTEX_SUSP, list.get(1).getState());
		assertEquals(11, list.get(1).getPriority());
		// 0x40 comes from main's stack end and stack pointer set in target().
		assertEquals(0x40, list.get(0).getStackUsage());
		assertTrue(list.get(0).getEntryFunction().contains("thread_entry"));
	}

	@Test
	void mutexesNameOwnersAndWaitersInSuspensionOrder() throws Exception {
		List<Mutex> list = objects("Mutexes");
		assertEquals("main", list.get(0).getOwner());
		// The order follows the suspension list, not the created chain.
		assertEquals("worker2, worker1", list.get(0).getSuspended());
		assertEquals("free", list.get(1).getName());
		assertNull(list.get(1).getOwner());
	}

	@Test
	void messageQueueShowsMessagesFromTheReadPointer() throws Exception {
		List<MessageQueue> list = objects("Message Queues");
		MessageQueue q = list.get(0);
		assertEquals(3, q.getCurrentLength());
		// the view sorts its Capacity column on the queue's capacity
		assertEquals(4L, new MessageQueueItem(q, 1).getNumValue(ThreadXTadColumnId.CAPACITY));
		// The messages come out starting at the read pointer and wrap past the end of the ring.
		assertEquals(List.of(List.of(6L, 7L), List.of(0L, 1L), List.of(2L, 3L)),
				q.getData().stream().map(d -> d.getData()).collect(Collectors.toList()));
	}

	@Test
	void otherKernelObjects() throws Exception {
		assertEquals(5, this.<Semaphore>objects("Semaphores").get(0).getCount());
		assertEquals(0x81, this.<EventFlag>objects("Event Flags").get(0).getFlags());
		Timer tick = this.<Timer>objects("Timers").get(0);
		assertEquals(30, tick.getRemaining());
		assertEquals(100, tick.getReinit());
		assertTrue(tick.getTimeoutFunction().startsWith("tick_expired"));
		MemoryBytePool bytes = this.<MemoryBytePool>objects("Byte Pools").get(0);
		// 1024 - 256 bytes available gives 768 used.
		assertEquals(768, bytes.getUsed());
		assertEquals(3, bytes.getNumFragments());
		MemoryBlockPool blocks = this.<MemoryBlockPool>objects("Block Pools").get(0);
		// 8 - 6 blocks available gives 2 used.
		assertEquals(2, blocks.getUsed());
		assertEquals(32, blocks.getBlockSize());
	}
}
