/*
 * Builds a simulated 32-bit FreeRTOS target in memory, writing struct layouts, globals and linked
 * lists byte by byte, then halts the shared model on it and checks what each view reports.
 * kernel() lays out the common scene of two tasks and one registered queue. Individual tests add
 * timers or heap state on top of that before calling halt. Each test builds its own target, while
 * the model and its preferences are set up once for the whole class.
 */
package com.ralvelor.mcuxpresso.tad.freertos;

import static com.ralvelor.mcuxpresso.tad.common.TadTarget.CHAR;
import static com.ralvelor.mcuxpresso.tad.common.TadTarget.U32;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralvelor.mcuxpresso.tad.common.TadTarget;
import com.ralvelor.mcuxpresso.tad.common.controller.TadFactoryData;
import com.ralvelor.mcuxpresso.tad.common.model.TadModel;
import com.ralvelor.mcuxpresso.tad.freertos.model.view.heapusage.Heap;
import com.ralvelor.mcuxpresso.tad.freertos.model.view.heapusage.HeapBlockStatus;
import com.ralvelor.mcuxpresso.tad.freertos.model.view.heapusage.HeapRegion;
import com.ralvelor.mcuxpresso.tad.freertos.model.view.queuelist.Queue;
import com.ralvelor.mcuxpresso.tad.freertos.model.view.queuelist.QueueWaitingTaskOperation;
import com.ralvelor.mcuxpresso.tad.freertos.model.view.tasklist.Task;
import com.ralvelor.mcuxpresso.tad.freertos.model.view.tasklist.TaskState;
import com.ralvelor.mcuxpresso.tad.freertos.model.view.timerlist.Timer;
import com.ralvelor.mcuxpresso.tad.freertos.preferences.PreferencesInitializer;
import com.ralvelor.mcuxpresso.tad.freertos.view.tasknotifications.TaskNotificationsView;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.eclipse.cdt.dsf.mi.service.MIExpressions.Type;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The FreeRTOS views' data, read from a halted target through the model as each view asks for it.
 */
class FreeRtosViewsTest {

	/**
	 * Set once in platform() and shared by every test; each test points it at its own target
	 * through halt before requesting a view.
	 */
	static TadModel model;

	// the kernel's types, laid out as a 32-bit compiler does
	static final Type LIST_ITEM = Type.struct("xLIST_ITEM");
	static {
		LIST_ITEM.member("xItemValue", U32).member("pxNext", Type.pointer(LIST_ITEM)).member("pxPrevious", Type.pointer(LIST_ITEM))
				.member("pvOwner", Type.pointer(U32)).member("pxContainer", Type.pointer(U32));
	}
	/**
	 * The list end marker carries only the value and the two links, so it is smaller than a full
	 * list item.
	 */
	static final Type MINI_ITEM = Type.struct("xMINI_LIST_ITEM").member("xItemValue", U32).member("pxNext", Type.pointer(LIST_ITEM))
			.member("pxPrevious", Type.pointer(LIST_ITEM));
	static final Type LIST = Type.struct("xLIST").member("uxNumberOfItems", U32).member("pxIndex", Type.pointer(LIST_ITEM))
			.member("xListEnd", MINI_ITEM);
	/**
	 * Member order fixes the offsets that offsetOf and put use below; pcTaskName holds 12 chars.
	 */
	static final Type TCB = Type.struct("tskTaskControlBlock").member("pxTopOfStack", Type.pointer(U32)).member("xStateListItem", LIST_ITEM)
			.member("xEventListItem", LIST_ITEM).member("uxPriority", U32).member("pxStack", Type.pointer(U32))
			.member("pcTaskName", Type.array(CHAR, 12)).member("pxEndOfStack", Type.pointer(U32)).member("uxTCBNumber", U32)
			.member("uxTaskNumber", U32).member("uxBasePriority", U32).member("ulRunTimeCounter", U32);
	/**
	 * pcTail and pcReadFrom sit in the nested u.xQueue struct, so they are written with dotted
	 * paths such as u.xQueue.pcTail.
	 */
	static final Type QUEUE = Type.struct("QueueDefinition").member("pcHead", Type.pointer(CHAR)).member("pcWriteTo", Type.pointer(CHAR))
			.member("u", Type.struct("u").member("xQueue", Type.struct("QueuePointers").member("pcTail", Type.pointer(CHAR))
					.member("pcReadFrom", Type.pointer(CHAR))))
			.member("xTasksWaitingToSend", LIST).member("xTasksWaitingToReceive", LIST).member("uxMessagesWaiting", U32)
			.member("uxLength", U32).member("uxItemSize", U32);
	static final Type REGISTRY_ITEM = Type.struct("QUEUE_REGISTRY_ITEM").member("pcQueueName", Type.pointer(CHAR))
			.member("xHandle", Type.pointer(QUEUE));
	static final Type TIMER = Type.struct("tmrTimerControl").member("pcTimerName", Type.pointer(CHAR)).member("xTimerListItem", LIST_ITEM)
			.member("xTimerPeriodInTicks", U32).member("uxAutoReload", U32).member("pvTimerID", Type.pointer(U32))
			.member("pxCallbackFunction", Type.pointer(Type.function("TimerCallbackFunction_t"))).member("uxTimerNumber", U32);
	static final Type BLOCK = Type.struct("A_BLOCK_LINK").member("pxNextFreeBlock", Type.pointer(U32)).member("xBlockSize", U32);
	static final Type REGION = Type.struct("HeapRegion").member("pucStartAddress", Type.pointer(CHAR)).member("xSizeInBytes", U32);

	@BeforeAll
	static void platform() throws Exception {
		TadTarget.platform();
		Activator activator = new Activator();
		activator.start(null);
		// Defaults are initialized first, and the logging setting below is then changed on top of
		// them.
		new PreferencesInitializer().initializeDefaultPreferences();
		// no console here: the workbench's console manager needs the extension registry
		activator.getPreferenceStore().setValue("freeRTOSrtosLoggingEnablement", false);
		model = activator.getTadModel();
	}

	/** A target running two tasks and a queue TaskB waits to receive from. */
	static TadTarget kernel(long[] tcbs, long[] stacks, long queue) {
		// Variables and allocated blocks come from this 0x4000-byte window at 0x20000000; the
		// tests' queue address 0x20003000 falls inside it.
		TadTarget t = new TadTarget(0x20000000L, 0x4000);
		// Every struct is registered in the symbols before any variable of that type is declared.
		for (Type s : new Type[] { LIST_ITEM, MINI_ITEM, LIST, TCB, QUEUE, REGISTRY_ITEM, TIMER, BLOCK, REGION }) {
			t.symbols.addStruct(s);
		}
		// pxReadyTasksLists holds two lists; adding one LIST.size() selects index 1, the ready
		// list for priority 1.
		long ready = t.variable("pxReadyTasksLists", Type.array(LIST, 2)) + LIST.size();
		t.put32(t.variable("pxCurrentTCB", Type.pointer(TCB)), tcbs[0]);
		t.put32(t.variable("xSchedulerRunning", U32), 1);
		// Two registry slots, only the first of which is filled in below.
		long registry = t.variable("xQueueRegistry", Type.array(REGISTRY_ITEM, 2));
		String[] names = { "TaskA", "TaskB" };
		int[][] priorities = { { 3, 1 }, { 1, 1 } }; // current, base: TaskA inherited priority 3
		for (int i = 0; i < 2; i++) {
			// tcbs and stacks are out-parameters: the caller's arrays receive the allocated
			// addresses, which the tests then use in their assertions.
			tcbs[i] = t.alloc(TCB.size());
			stacks[i] = t.alloc(64);
			// Name bytes are copied one char each into pcTaskName; both names stay under its 12
			// chars.
			for (int j = 0; j < names[i].length(); j++) {
				t.put8(tcbs[i] + TCB.offsetOf("pcTaskName") + j, names[i].charAt(j));
			}
			// Each list item's owner points back at its own TCB, which is how a walk over a list
			// gets from an item to its task.
			t.put(tcbs[i], TCB, "xStateListItem.pvOwner", tcbs[i]);
			t.put(tcbs[i], TCB, "xEventListItem.pvOwner", tcbs[i]);
			t.put(tcbs[i], TCB, "uxPriority", priorities[i][0]);
			t.put(tcbs[i], TCB, "uxBasePriority", priorities[i][1]);
			t.put(tcbs[i], TCB, "pxStack", stacks[i]);
			// pxEndOfStack marks the stack's far end, 64 bytes past pxStack.
			t.put(tcbs[i], TCB, "pxEndOfStack", stacks[i] + 64);
			t.put(tcbs[i], TCB, "uxTCBNumber", i + 1);
		}
		// Written now that TaskA's TCB exists, so pxCurrentTCB names TaskA and the task list
		// reports it RUNNING while TaskB stays READY.
		t.put32(t.variable("pxCurrentTCB", Type.pointer(TCB)), tcbs[0]);
		// both tasks in the ready list of priority 1, TaskA first
		t.put(ready, LIST, "uxNumberOfItems", 2);
		// The ring runs from xListEnd to TaskA to TaskB and back to xListEnd, matching
		// uxNumberOfItems of 2. That order puts TaskA first in the view.
		t.put(ready, LIST, "xListEnd.pxNext", tcbs[0] + TCB.offsetOf("xStateListItem"));
		t.put(tcbs[0], TCB, "xStateListItem.pxNext", tcbs[1] + TCB.offsetOf("xStateListItem"));
		t.put(tcbs[1], TCB, "xStateListItem.pxNext", ready + LIST.offsetOf("xListEnd"));
		// TaskA used 24 of its 64 stack bytes; TaskB wrote over the fill at its stack's end
		for (int b = 0; b < 40; b++) {
			t.put8(stacks[0] + b, 0xA5);
		}
		// a queue of four words: 10, 20, 30, 40; the last receive took slot 2, so 40 and 10 wait
		long storage = t.alloc(16);
		for (int i = 0; i < 4; i++) {
			t.put32(storage + 4 * i, 10 * (i + 1));
		}
		t.put(registry, REGISTRY_ITEM, "pcQueueName", t.text("Q1"));
		t.put(registry, REGISTRY_ITEM, "xHandle", queue);
		t.put(queue, QUEUE, "pcHead", storage);
		t.put(queue, QUEUE, "u.xQueue.pcTail", storage + 16);
		// With pcReadFrom at slot 2, the next receive advances to slot 3 (value 40), then wraps
		// past pcTail to slot 0 (value 10). That gives the two waiting messages in that order, and
		// pcWriteTo at slot 1 is where the next send lands.
		t.put(queue, QUEUE, "u.xQueue.pcReadFrom", storage + 8);
		t.put(queue, QUEUE, "pcWriteTo", storage + 4);
		t.put(queue, QUEUE, "uxLength", 4);
		t.put(queue, QUEUE, "uxItemSize", 4);
		t.put(queue, QUEUE, "uxMessagesWaiting", 2);
		// TaskB's event item is the only entry in the receive list. Its pxContainer points back
		// into the queue, which lets the task list name Q1 with RX for TaskB.
		t.put(queue, QUEUE, "xTasksWaitingToReceive.uxNumberOfItems", 1);
		t.put(queue, QUEUE, "xTasksWaitingToReceive.xListEnd.pxNext", tcbs[1] + TCB.offsetOf("xEventListItem"));
		t.put(tcbs[1], TCB, "xEventListItem.pxContainer", queue + QUEUE.offsetOf("xTasksWaitingToReceive"));
		return t;
	}

	@SuppressWarnings("unchecked")
	static <T> List<T> objects(TadFactoryData data) {
		assertTrue(data.isValid(), String.valueOf(data.getMessage()));
		return (List<T>) data.getTadObjects();
	}

	@Test
	void taskListShowsStatesPrioritiesStacksAndWaits() throws Exception {
		long[] tcbs = new long[2], stacks = new long[2];
		TadTarget t = kernel(tcbs, stacks, 0x20003000L);
		t.halt(model);

		List<Task> tasks = objects(TadTarget.request(model, "Task List"));
		assertEquals(List.of("TaskA", "TaskB"), tasks.stream().map(Task::getName).collect(Collectors.toList()));
		Task a = tasks.get(0), b = tasks.get(1);
		assertEquals(TaskState.RUNNING, a.getState());
		assertEquals(TaskState.READY, b.getState());
		assertEquals(3, a.getPriority().getActual());
		assertEquals(1, a.getPriority().getBase());
		assertEquals(stacks[0] + 40, a.getStack().getHighWaterMarkAddress());
		assertFalse(a.getStack().isOverflown());
		assertTrue(b.getStack().isOverflown());
		assertEquals("Q1", b.getEventObject().getName());
		assertEquals(QueueWaitingTaskOperation.RX, b.getEventObject().getOperation());
	}

	@Test
	void queueListShowsWaitersAndMessagesFromTheReadPointer() throws Exception {
		long queue = 0x20003000L;
		TadTarget t = kernel(new long[2], new long[2], queue);
		t.halt(model);

		List<Queue> queues = objects(TadTarget.request(model, "Queue List"));
		assertEquals(1, queues.size());
		Queue q = queues.get(0);
		assertEquals("Q1", q.getName());
		assertEquals(4, q.getMaxLength());
		assertEquals("TaskB", q.getWaitingTasks().get(QueueWaitingTaskOperation.RX).getName());
		// Takes each message's first data word in read order: slot 3, then slot 0 after the wrap.
		assertEquals(List.of(40L, 10L), q.getData().stream().map(d -> d.getData().get(0)).collect(Collectors.toList()));
	}

	@Test
	void timerListShowsPeriodAndCallback() throws Exception {
		TadTarget t = kernel(new long[2], new long[2], 0x20003000L);
		// The timer and its list are allocated from the same window, after kernel() has taken its
		// own blocks.
		long list = t.alloc(LIST.size()), timer = t.alloc(TIMER.size());
		t.put32(t.variable("pxCurrentTimerList", Type.pointer(LIST)), list);
		t.put(list, LIST, "uxNumberOfItems", 1);
		t.put(list, LIST, "xListEnd.pxNext", timer + TIMER.offsetOf("xTimerListItem"));
		t.put(timer, TIMER, "xTimerListItem.pvOwner", timer);
		t.put(timer, TIMER, "pcTimerName", t.text("Blink"));
		t.put(timer, TIMER, "xTimerPeriodInTicks", 500);
		t.put(timer, TIMER, "pvTimerID", 7);
		t.put(timer, TIMER, "uxAutoReload", 1);
		// The callback address is also registered as function vBlink, so the view can resolve the
		// callback's name from it.
		t.put(timer, TIMER, "pxCallbackFunction", 0x8001235);
		t.symbols.addFunction("vBlink", 0x8001235);
		t.halt(model);

		List<Timer> timers = objects(TadTarget.request(model, "Timer List"));
		assertEquals(1, timers.size());
		Timer blink = timers.get(0);
		assertEquals("Blink", blink.getName());
		assertEquals(7, blink.getId());
		assertEquals(0x8001235, blink.getCallback().getAddress());
		assertEquals("vBlink", blink.getCallback().getName());
	}

	@Test
	void heap4ShowsFreeAndAllocatedBlocks() throws Exception {
		TadTarget t = kernel(new long[2], new long[2], 0x20003000L);
		long heap = t.variable("ucHeap", Type.array(CHAR, 0x400));
		long start = t.variable("xStart", BLOCK);
		// Selects memory scheme 4, which is what this test's heap layout is read as.
		t.put32(t.variable("freeRTOSMemoryScheme", U32), 4);
		t.put32(t.variable("xFreeBytesRemaining", U32), 0x100);
		t.put32(t.variable("xMinimumEverFreeBytesRemaining", U32), 0x80);
		// A single free block of 0x100 bytes sits at offset 0x300 of the 0x400-byte heap. The
		// rest, 0x000 to 0x2FF, is reported as one allocated block, so used is 0x400 - 0x100 =
		// 0x300.
		t.put(start, BLOCK, "pxNextFreeBlock", heap + 0x300);
		t.put(heap + 0x300, BLOCK, "xBlockSize", 0x100);
		t.halt(model);

		List<Heap> heaps = objects(TadTarget.request(model, "Heap Usage"));
		Heap h = heaps.get(0);
		assertEquals(0x400, h.getSize());
		assertEquals(0x300, (long) h.getUsed());
		assertTrue(h.getHeapBlocks().stream().anyMatch(b -> b.getStartAddress() == heap + 0x300 && b.getStatus() == HeapBlockStatus.FREE));
		assertTrue(h.getHeapBlocks().stream().anyMatch(b -> b.getEndAddress() == heap + 0x2FF && b.getStatus() == HeapBlockStatus.ALLOCATED));
	}

	@Test
	void heap5WithNoFreeBlockShowsItsRegionsUsedUp() throws Exception {
		TadTarget t = kernel(new long[2], new long[2], 0x20003000L);
		// Three region slots, two of them filled: 0x200 bytes at 0x20010000 and 0x100 at
		// 0x20020000.
		long regions = t.variable("xHeapRegions", Type.array(REGION, 3));
		// xStart and the minimum-ever counter only need to exist; their contents are never set
		// here.
		t.variable("xStart", BLOCK);
		t.put32(t.variable("freeRTOSMemoryScheme", U32), 5);
		// With no free bytes, every region is reported fully used: the first shows 0x200 used, the
		// second 0 free.
		t.put32(t.variable("xFreeBytesRemaining", U32), 0);
		t.variable("xMinimumEverFreeBytesRemaining", U32);
		t.put(regions, REGION, "pucStartAddress", 0x20010000L);
		t.put(regions, REGION, "xSizeInBytes", 0x200);
		t.put(regions + REGION.size(), REGION, "pucStartAddress", 0x20020000L);
		t.put(regions + REGION.size(), REGION, "xSizeInBytes", 0x100);
		t.halt(model);

		List<Heap> heaps = objects(TadTarget.request(model, "Heap Usage"));
		List<HeapRegion> used = heaps.get(0).getHeap5regions();
		assertEquals(2, used.size());
		assertEquals(0x200, (long) used.get(0).getUsed());
		assertEquals(0L, used.get(1).getFree());
	}

	@Test
	void taskNotificationsViewNamesEveryColumn() {
		List<String> headers = new ArrayList<>();
		// An anonymous subclass's instance initializer runs after the superclass constructor, so
		// it sees parentColumns and childColumns already filled.
		new TaskNotificationsView() {
			{
				Stream.concat(parentColumns.stream(), childColumns.stream()).forEach(c -> headers.add(c.getName() + "|" + c.getTooltip()));
			}
		};
		assertEquals(13, headers.size());
		assertEquals("TCB#|Task number (user or TCB)", headers.get(0));
		// A header starting or ending with the separator would mean an empty name or tooltip.
		assertTrue(headers.stream().noneMatch(h -> h.startsWith("|") || h.endsWith("|")), headers.toString());
	}
}
