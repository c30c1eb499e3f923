package com.ralvelor.mcuxpresso.tad.azurertos.model.threadx;

import com.ralvelor.mcuxpresso.tad.azurertos.Activator;
import com.ralvelor.mcuxpresso.tad.azurertos.Messages;
import com.ralvelor.mcuxpresso.tad.common.rtos.IRtosConfig;
import com.ralvelor.mcuxpresso.tad.common.rtos.Rtos;
import com.ralvelor.mcuxpresso.tad.common.rtos.RtosAvailability;

/**
 * Class defining constants for ThreadX RTOS
 */
public class ThreadXRTOS extends Rtos {
	
	/**
	 * Counter type
	 */
	public static final String TX_CREATED_COUNT_TYPE = "ULONG"; //$NON-NLS-1$
	/**
	 * Yields "(ULONG) ". The trailing space keeps the cast apart from the variable name it is
	 * prefixed to, as in "(ULONG) _tx_thread_created_count".
	 */
	public static final String TX_CREATED_COUNT_TYPE_CAST = "(" + TX_CREATED_COUNT_TYPE + ") "; //$NON-NLS-1$ //$NON-NLS-2$
	
	/**
	 * Structure TX_BLOCK_POOL_STRUCT and its fields to be read
	 */
	public static final String TX_BLOCK_POOL_STRUCT = "TX_BLOCK_POOL_STRUCT"; //$NON-NLS-1$
	/**
	 * Yields "(struct TX_BLOCK_POOL_STRUCT*) ", the same pattern as the other _CAST constants. The
	 * field strings are ThreadX member names and must be spelled exactly as in the target's
	 * structure.
	 */
	public static final String TX_BLOCK_POOL_STRUCT_CAST = "(struct " + TX_BLOCK_POOL_STRUCT + "*) "; //$NON-NLS-1$ //$NON-NLS-2$
	public static final String TX_BLOCK_POOL_STRUCT_FIELD_NAME = "tx_block_pool_name"; //$NON-NLS-1$
	/**
	 * In ThreadX the created lists are circular, so a walk from the created pointer must be
	 * bounded by the matching created count rather than by a null link.
	 */
	public static final String TX_BLOCK_POOL_STRUCT_FIELD_NEXT = "tx_block_pool_created_next"; //$NON-NLS-1$
	public static final String TX_BLOCK_POOL_STRUCT_FIELD_START_ADDRESS = "tx_block_pool_start"; //$NON-NLS-1$
	public static final String TX_BLOCK_POOL_STRUCT_FIELD_POOL_SIZE = "tx_block_pool_size"; //$NON-NLS-1$
	public static final String TX_BLOCK_POOL_STRUCT_FIELD_BLOCK_SIZE = "tx_block_pool_block_size"; //$NON-NLS-1$
	public static final String TX_BLOCK_POOL_STRUCT_FIELD_AVAILABLE_BLOCKS = "tx_block_pool_available"; //$NON-NLS-1$
	/**
	 * Blocks in use are total minus available, so 10 total and 3 available means 7 in use.
	 */
	public static final String TX_BLOCK_POOL_STRUCT_FIELD_TOTAL_BLOCKS = "tx_block_pool_total"; //$NON-NLS-1$
	public static final String TX_BLOCK_POOL_STRUCT_FIELD_SUSPENDED_LIST = "tx_block_pool_suspension_list"; //$NON-NLS-1$
	public static final String TX_BLOCK_POOL_STRUCT_FIELD_SUSPENDED_COUNT = "tx_block_pool_suspended_count"; //$NON-NLS-1$
	
	/**
	 * Variable _tx_block_pool_created_count and its type
	 */
	public static final String TX_BLOCK_POOL_CREATED_COUNT = TX_CREATED_COUNT_TYPE_CAST + "_tx_block_pool_created_count"; //$NON-NLS-1$
	
	/**
	 * Variable _tx_block_pool_created_ptr and its type
	 */
	public static final String TX_BLOCK_POOL_CREATED_PTR = TX_BLOCK_POOL_STRUCT_CAST + "_tx_block_pool_created_ptr"; //$NON-NLS-1$
	
	/**
	 * Structure TX_BYTE_POOL_STRUCT and its fields to be read
	 */
	public static final String TX_BYTE_POOL_STRUCT = "TX_BYTE_POOL_STRUCT"; //$NON-NLS-1$
	public static final String TX_BYTE_POOL_STRUCT_CAST = "(struct " + TX_BYTE_POOL_STRUCT + "*) "; //$NON-NLS-1$ //$NON-NLS-2$
	public static final String TX_BYTE_POOL_STRUCT_FIELD_NAME = "tx_byte_pool_name"; //$NON-NLS-1$
	public static final String TX_BYTE_POOL_STRUCT_FIELD_NEXT = "tx_byte_pool_created_next"; //$NON-NLS-1$
	public static final String TX_BYTE_POOL_STRUCT_FIELD_START_ADDRESS = "tx_byte_pool_start"; //$NON-NLS-1$
	public static final String TX_BYTE_POOL_STRUCT_FIELD_NUM_FRAGMENTS = "tx_byte_pool_fragments"; //$NON-NLS-1$
	/**
	 * Available and size are byte counts for the whole pool; fragments counts the pieces the pool
	 * is split into.
	 */
	public static final String TX_BYTE_POOL_STRUCT_FIELD_AVAILABLE = "tx_byte_pool_available"; //$NON-NLS-1$
	public static final String TX_BYTE_POOL_STRUCT_FIELD_SIZE = "tx_byte_pool_size"; //$NON-NLS-1$
	public static final String TX_BYTE_POOL_STRUCT_FIELD_SUSPENDED_LIST = "tx_byte_pool_suspension_list"; //$NON-NLS-1$
	public static final String TX_BYTE_POOL_STRUCT_FIELD_SUSPENDED_COUNT = "tx_byte_pool_suspended_count"; //$NON-NLS-1$
	
	/**
	 * Variable _tx_byte_pool_created_count and its type
	 */
	public static final String TX_BYTE_POOL_CREATED_COUNT = TX_CREATED_COUNT_TYPE_CAST + "_tx_byte_pool_created_count"; //$NON-NLS-1$
	
	/**
	 * Variable _tx_byte_pool_created_ptr and its type
	 */
	public static final String TX_BYTE_POOL_CREATED_PTR = TX_BYTE_POOL_STRUCT_CAST + "_tx_byte_pool_created_ptr"; //$NON-NLS-1$
	
	/**
	 * Structure TX_EVENT_FLAGS_GROUP_STRUCT and its fields to be read
	 */
	public static final String TX_EVENT_FLAGS_STRUCT = "TX_EVENT_FLAGS_GROUP_STRUCT"; //$NON-NLS-1$
	public static final String TX_EVENT_FLAGS_STRUCT_CAST = "(struct " + TX_EVENT_FLAGS_STRUCT + "*) "; //$NON-NLS-1$ //$NON-NLS-2$
	public static final String TX_EVENT_FLAGS_STRUCT_FIELD_NAME = "tx_event_flags_group_name"; //$NON-NLS-1$
	public static final String TX_EVENT_FLAGS_STRUCT_FIELD_NEXT = "tx_event_flags_group_created_next"; //$NON-NLS-1$
	/**
	 * Holds the flag bits currently set in the group.
	 */
	public static final String TX_EVENT_FLAGS_STRUCT_FIELD_CURRENT = "tx_event_flags_group_current"; //$NON-NLS-1$
	public static final String TX_EVENT_FLAGS_STRUCT_FIELD_SUSPENDED_LIST = "tx_event_flags_group_suspension_list"; //$NON-NLS-1$
	public static final String TX_EVENT_FLAGS_STRUCT_FIELD_SUSPENDED_COUNT = "tx_event_flags_group_suspended_count"; //$NON-NLS-1$
	
	/**
	 * Variable _tx_event_flags_created_count and its type
	 */
	public static final String TX_EVENT_FLAGS_CREATED_COUNT = TX_CREATED_COUNT_TYPE_CAST + "_tx_event_flags_created_count"; //$NON-NLS-1$
	
	/**
	 * Variable _tx_event_flags_created_ptr and its type
	 */
	public static final String TX_EVENT_FLAGS_CREATED_PTR = TX_EVENT_FLAGS_STRUCT_CAST + "_tx_event_flags_created_ptr"; //$NON-NLS-1$
	
	/**
	 * Structure TX_MUTEX_STRUCT and its fields to be read
	 */
	public static final String TX_MUTEX_STRUCT = "TX_MUTEX_STRUCT"; //$NON-NLS-1$
	public static final String TX_MUTEX_STRUCT_CAST = "(struct " + TX_MUTEX_STRUCT + "*) "; //$NON-NLS-1$ //$NON-NLS-2$
	public static final String TX_MUTEX_STRUCT_FIELD_NAME = "tx_mutex_name"; //$NON-NLS-1$
	public static final String TX_MUTEX_STRUCT_FIELD_NEXT = "tx_mutex_created_next"; //$NON-NLS-1$
	/**
	 * Points at the owning TX_THREAD_STRUCT, and is null when the mutex is free.
	 */
	public static final String TX_MUTEX_STRUCT_FIELD_OWNER = "tx_mutex_owner"; //$NON-NLS-1$
	/**
	 * Counts nested gets by the owner, so it can exceed 1.
	 */
	public static final String TX_MUTES_STRUCT_FIELD_OWNER_COUNT = "tx_mutex_ownership_count"; //$NON-NLS-1$
	public static final String TX_MUTEX_STRUCT_FIELD_SUSPENDED_LIST = "tx_mutex_suspension_list"; //$NON-NLS-1$
	public static final String TX_MUTEX_STRUCT_FIELD_SUSPENDED_COUNT = "tx_mutex_suspended_count"; //$NON-NLS-1$
	
	/**
	 * Variable _tx_mutex_created_count and its type
	 */
	public static final String TX_MUTEX_CREATED_COUNT = TX_CREATED_COUNT_TYPE_CAST + "_tx_mutex_created_count"; //$NON-NLS-1$
	
	/**
	 * Variable _tx_mutex_created_ptr and its type
	 */
	public static final String TX_MUTEX_CREATED_PTR = TX_MUTEX_STRUCT_CAST + "_tx_mutex_created_ptr"; //$NON-NLS-1$
	
	/**
	 * Structure TX_QUEUE_STRUCT and its fields to be read
	 */
	public static final String TX_QUEUE_STRUCT = "TX_QUEUE_STRUCT"; //$NON-NLS-1$
	public static final String TX_QUEUE_STRUCT_CAST = "(struct " + TX_QUEUE_STRUCT + "*) "; //$NON-NLS-1$ //$NON-NLS-2$
	public static final String TX_QUEUE_STRUCT_FIELD_NAME = "tx_queue_name"; //$NON-NLS-1$
	public static final String TX_QUEUEL_STRUCT_FIELD_NEXT = "tx_queue_created_next"; //$NON-NLS-1$
	public static final String TX_QUEUE_STRUCT_FIELD_START_ADDR = "tx_queue_start"; //$NON-NLS-1$
	public static final String TX_QUEUE_STRUCT_FIELD_END_ADDR = "tx_queue_end"; //$NON-NLS-1$
	public static final String TX_QUEUE_STRUCT_FIELD_READ_ADDR = "tx_queue_read"; //$NON-NLS-1$
	public static final String TX_QUEUE_STRUCT_FIELD_WRITE_ADDR = "tx_queue_write"; //$NON-NLS-1$
	public static final String TX_QUEUE_STRUCT_FIELD_CAPACITY = "tx_queue_capacity"; //$NON-NLS-1$
	/**
	 * ThreadX counts the message size in ULONG words, not bytes: 4 means 16-byte messages where
	 * ULONG is 32 bits.
	 */
	public static final String TX_QUEUE_STRUCT_FIELD_SIZE = "tx_queue_message_size"; //$NON-NLS-1$
	/**
	 * Messages currently queued, out of tx_queue_capacity.
	 */
	public static final String TX_QUEUE_STRUCT_FIELD_USED = "tx_queue_enqueued"; //$NON-NLS-1$
	public static final String TX_QUEUE_STRUCT_FIELD_SUSPENDED_LIST = "tx_queue_suspension_list"; //$NON-NLS-1$
	public static final String TX_QUEUE_STRUCT_FIELD_SUSPENDED_COUNT = "tx_queue_suspended_count"; //$NON-NLS-1$
	
	/**
	 * Variable _tx_queue_created_count and its type
	 */
	public static final String TX_QUEUE_CREATED_COUNT = TX_CREATED_COUNT_TYPE_CAST + "_tx_queue_created_count"; //$NON-NLS-1$
	
	/**
	 * Variable _tx_queue_created_ptr and its type
	 */
	public static final String TX_QUEUE_CREATED_PTR = TX_QUEUE_STRUCT_CAST + "_tx_queue_created_ptr"; //$NON-NLS-1$
	
	/**
	 * Structure TX_SEMAPHORE_STRUCT and its fields to be read
	 */
	public static final String TX_SEMAPHORE_STRUCT = "TX_SEMAPHORE_STRUCT"; //$NON-NLS-1$
	public static final String TX_SEMAPHORE_STRUCT_CAST = "(struct " + TX_SEMAPHORE_STRUCT + "*) "; //$NON-NLS-1$ //$NON-NLS-2$
	public static final String TX_SEMAPHORE_STRUCT_FIELD_NAME = "tx_semaphore_name"; //$NON-NLS-1$
	public static final String TX_SEMAPHORE_STRUCT_FIELD_NEXT = "tx_semaphore_created_next"; //$NON-NLS-1$
	public static final String TX_SEMAPHORE_STRUCT_FIELD_COUNT = "tx_semaphore_count"; //$NON-NLS-1$
	public static final String TX_SEMAPHORE_STRUCT_FIELD_SUSPENDED_LIST = "tx_semaphore_suspension_list"; //$NON-NLS-1$
	public static final String TX_SEMAPHORE_STRUCT_FIELD_SUSPENDED_COUNT = "tx_semaphore_suspended_count"; //$NON-NLS-1$
	
	/**
	 * Variable _tx_semaphore_created_count and its type
	 */
	public static final String TX_SEMAPHORE_CREATED_COUNT = TX_CREATED_COUNT_TYPE_CAST + "_tx_semaphore_created_count"; //$NON-NLS-1$
	
	/**
	 * Variable _tx_semaphore_created_ptr and its type
	 */
	public static final String TX_SEMAPHORE_CREATED_PTR = TX_SEMAPHORE_STRUCT_CAST + "_tx_semaphore_created_ptr"; //$NON-NLS-1$
	
	/**
	 * Structure TX_THREAD_STRUCT and its fields to be read
	 */
	public static final String TX_THREAD_STRUCT = "TX_THREAD_STRUCT"; //$NON-NLS-1$
	/**
	 * ThreadXTadModel.isRTOSAvailable writes this cast and the two thread pointer names inline
	 * instead of using these constants.
	 */
	public static final String TX_THREAD_STRUCT_CAST = "(struct " + TX_THREAD_STRUCT + "*) "; //$NON-NLS-1$ //$NON-NLS-2$
	public static final String TX_THREAD_STRUCT_FIELD_NAME = "tx_thread_name"; //$NON-NLS-1$
	public static final String TX_THREAD_STRUCT_FIELD_NEXT = "tx_thread_created_next"; //$NON-NLS-1$
	/**
	 * In ThreadX, 0 is the highest priority.
	 */
	public static final String TX_THREAD_STRUCT_FIELD_PRIORITY = "tx_thread_priority"; //$NON-NLS-1$
	public static final String TX_THREAD_STRUCT_FIELD_STATE = "tx_thread_state"; //$NON-NLS-1$
	public static final String TX_THREAD_STRUCT_FIELD_RUN_COUNT = "tx_thread_run_count"; //$NON-NLS-1$
	public static final String TX_THREAD_STRUCT_FIELD_TIME_SLICE = "tx_thread_time_slice"; //$NON-NLS-1$
	public static final String TX_THREAD_STRUCT_FIELD_OWNED_MUTEX_COUNT = "tx_thread_owned_mutex_count"; //$NON-NLS-1$
	public static final String TX_THREAD_STRUCT_FIELD_STACK_START = "tx_thread_stack_start"; //$NON-NLS-1$
	/**
	 * ThreadX sets the end to start plus size minus one, so start 0x20001000 with size 0x400 gives
	 * end 0x200013FF.
	 */
	public static final String TX_THREAD_STRUCT_FIELD_STACK_END = "tx_thread_stack_end"; //$NON-NLS-1$
	public static final String TX_THREAD_STRUCT_FIELD_STACK_SIZE = "tx_thread_stack_size"; //$NON-NLS-1$
	public static final String TX_THREAD_STRUCT_FIELD_STACK_PTR = "tx_thread_stack_ptr"; //$NON-NLS-1$
	public static final String TX_THREAD_STRUCT_FIELD_ENTRY_FUNC = "tx_thread_entry"; //$NON-NLS-1$
	
	/**
	 * Variable _tx_thread_created_count and its type
	 */
	public static final String TX_THREAD_CREATED_COUNT = TX_CREATED_COUNT_TYPE_CAST + "_tx_thread_created_count"; //$NON-NLS-1$
	
	/**
	 * Variable _tx_thread_created_ptr and its type
	 */
	public static final String TX_THREAD_CREATED_PTR = TX_THREAD_STRUCT_CAST + "_tx_thread_created_ptr"; //$NON-NLS-1$
	
	/**
	 * Variable _tx_thread_current_ptr and its type
	 */
	public static final String TX_THREAD_CURRENT_PTR = TX_THREAD_STRUCT_CAST + "_tx_thread_current_ptr"; //$NON-NLS-1$
	
	/**
	 * Structures TX_TIMER_STRUCT, TX_TIMER_INTERNAL_STRUCT and their fields to be read
	 */
	public static final String TX_TIMER_STRUCT = "TX_TIMER_STRUCT"; //$NON-NLS-1$
	public static final String TX_TIMER_STRUCT_CAST = "(struct " + TX_TIMER_STRUCT + "*) "; //$NON-NLS-1$ //$NON-NLS-2$
	public static final String TX_TIMER_STRUCT_FIELD_NAME = "tx_timer_name"; //$NON-NLS-1$
	/**
	 * This member is a TX_TIMER_INTERNAL_STRUCT embedded in the timer. The remaining,
	 * re-initialize and function fields are read through it, not from TX_TIMER_STRUCT directly.
	 */
	public static final String TX_TIMER_STRUCT_FIELD_INTERNAL = "tx_timer_internal"; //$NON-NLS-1$
	public static final String TX_TIMER_STRUCT_FIELD_NEXT = "tx_timer_created_next"; //$NON-NLS-1$
	/**
	 * Has no _CAST constant and is not registered by initStructs; it is reached only through
	 * tx_timer_internal.
	 */
	public static final String TX_TIMER_INTERNAL_STRUCT = "TX_TIMER_INTERNAL_STRUCT"; //$NON-NLS-1$
	public static final String TX_TIMER_INTERNAL_STRUCT_FIELD_REMAINING = "tx_timer_internal_remaining_ticks"; //$NON-NLS-1$
	/**
	 * Zero means a one-shot timer; otherwise it is the reload in ticks after each expiry.
	 */
	public static final String TX_TIMER_INTERNAL_STRUCT_FIELD_REINIT = "tx_timer_internal_re_initialize_ticks"; //$NON-NLS-1$
	public static final String TX_TIMER_INTERNAL_STRUCT_FIELD_FUNC = "tx_timer_internal_timeout_function"; //$NON-NLS-1$
	
	/**
	 * Variable _tx_timer_created_count and its type
	 */
	public static final String TX_TIMER_CREATED_COUNT = TX_CREATED_COUNT_TYPE_CAST + "_tx_timer_created_count"; //$NON-NLS-1$

	/**
	 * Variable _tx_timer_created_ptr and its type
	 */
	public static final String TX_TIMER_CREATED_PTR = TX_TIMER_STRUCT_CAST + "_tx_timer_created_ptr"; //$NON-NLS-1$
	
	/**
	 * Constructor
	 *
	 */
	public ThreadXRTOS() {
		super();
	}
	
	/* (non-Javadoc)
	 * @see com.ralvelor.mcuxpresso.tad.common.rtos.Rtos#init()
	 */
	@Override
	public void init() {
		super.init();
	}
	
	/* (non-Javadoc)
	 * @see com.ralvelor.mcuxpresso.tad.common.rtos.Rtos#setAvailability(com.ralvelor.mcuxpresso.tad.common.rtos.RtosAvailability)
	 */
	@Override
	public void setAvailability(RtosAvailability availability) {
		// Anything but AVAILABLE logs the info message. It is logged again on every such call
		// before the value is passed on.
		if (availability != RtosAvailability.AVAILABLE) {
			Activator.getDefault().getLogger().info(Messages.Info_ThreadXNotUsed);
		}
		super.setAvailability(availability);
	}
	
	/* (non-Javadoc)
	 * @see com.ralvelor.mcuxpresso.tad.common.rtos.Rtos#initStructs(double)
	 */
	@Override
	public void initStructs(double version) {
		// Cleared first so a repeated call starts from an empty map. The names do not depend on
		// the version, which is only stored.
		structs.clear();
		this.version = version;
		// Each name maps to itself; these eight are exactly the structures that have a _CAST
		// constant.
		structs.put(TX_BLOCK_POOL_STRUCT, TX_BLOCK_POOL_STRUCT);
		structs.put(TX_BYTE_POOL_STRUCT, TX_BYTE_POOL_STRUCT);
		structs.put(TX_EVENT_FLAGS_STRUCT, TX_EVENT_FLAGS_STRUCT);
		structs.put(TX_MUTEX_STRUCT, TX_MUTEX_STRUCT);
		structs.put(TX_QUEUE_STRUCT, TX_QUEUE_STRUCT);
		structs.put(TX_SEMAPHORE_STRUCT, TX_SEMAPHORE_STRUCT);
		structs.put(TX_THREAD_STRUCT, TX_THREAD_STRUCT);
		structs.put(TX_TIMER_STRUCT, TX_TIMER_STRUCT);
	}
	
	/* (non-Javadoc)
	 * @see com.ralvelor.mcuxpresso.tad.common.rtos.Rtos#enableMacro(com.ralvelor.mcuxpresso.tad.common.rtos.IRtosConfig, boolean)
	 */
	@Override
	public void enableMacro(IRtosConfig macro, boolean enable) {
		// Only disabling is logged; the stored value is updated in both cases.
		if (!enable) {
			// macro.toString() runs only on this path, so a null macro fails only when disabling.
			Activator.getDefault().getLogger().info(String.format(
					com.ralvelor.mcuxpresso.tad.common.messages.Messages.Info_MacroDisabled, macro.toString()));
		}
		config.put(macro, enable);
	}
}
