package com.ralvelor.mcuxpresso.tad.zephyrrtos.model.zephyr;

import com.ralvelor.mcuxpresso.tad.common.rtos.IRtosConfig;
import com.ralvelor.mcuxpresso.tad.common.rtos.Rtos;
import com.ralvelor.mcuxpresso.tad.common.rtos.RtosAvailability;
import com.ralvelor.mcuxpresso.tad.zephyrrtos.Activator;
import com.ralvelor.mcuxpresso.tad.zephyrrtos.Messages;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;
import java.util.stream.Stream;

import org.eclipse.cdt.core.model.ICProject;
import org.eclipse.cdt.debug.core.CDebugUtils;
import org.eclipse.cdt.dsf.gdb.launching.LaunchUtils;
import org.eclipse.cdt.dsf.service.DsfSession;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.debug.core.ILaunch;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.osgi.util.NLS;

/**
 * RTOS class for Zephyr Kernel
 */
public class ZephyrRTOS extends Rtos {

    /** .config file name */
    public static final String CONFIG_MACROS_FILE = ".config";
    /** .config option value which returns true when used */
    public static final String CONFIG_MACRO_ENABLED_VALUE = "y";

    // Kernel
    /** Kernel global variable */
    public static final String KERNEL_VAR = "_kernel";
    /** Kernel timeout list variable */
    public static final String TIMEOUT_LIST_VAR = "timeout_list";
    /**  Zephyr kernel structure */
    public static final String KERNEL_STRUCT = "z_kernel";
    /**  Zephyr kernel structure field threads */
    public static final String KERNEL_STRUCT_FIELD_THREADS = "threads";
    /**  Zephyr kernel structure field cpus */
    public static final String KERNEL_STRUCT_FIELD_CPUS = "cpus";

    // CPU
    /**  Zephyr CPU structure */
    public static final String CPU_STRUCT = "_cpu";
    /**  Zephyr CPU structure field current */
    public static final String CPU_STRUCT_FIELD_CURRENT = "current";

    // Thread
    /** Zephyr thread structure */
    public static final String THREAD_STRUCT = "k_thread";
    /** Zephyr thread structure field base */
    public static final String THREAD_STRUCT_FIELD_BASE = "base";
    /** Zephyr thread structure field entry */
    public static final String THREAD_STRUCT_FIELD_ENTRY = "entry";
    /** Zephyr thread structure field next_thread */
    public static final String THREAD_STRUCT_FIELD_NEXT_THREAD = "next_thread";
    /**  Zephyr thread structure field name */
    public static final String THREAD_STRUCT_FIELD_NAME = "name";
    /**  Zephyr thread structure field stack_info */
    public static final String THREAD_STRUCT_FIELD_STACK_INFO = "stack_info";
    /**  Zephyr thread callee saved structure */
    public static final String THREAD_STRUCT_FIELD_CALLEE_SAVED = "callee_saved";
    /**  Zephyr thread events */
    public static final String THREAD_STRUCT_FIELD_EVENTS = "events";
    /**  Zephyr thread event options */
    public static final String THREAD_STRUCT_FIELD_EVENT_OPTIONS = "event_options";
    // Thread Base
    /**  Zephyr thread base structure */
    public static final String THREAD_BASE_STRUCT = "_thread_base";
    /**  Zephyr thread base structure field user options */
    public static final String THREAD_BASE_STRUCT_FIELD_USER_OPTIONS = "user_options";
    /**  Zephyr thread base structure field state */
    public static final String THREAD_BASE_STRUCT_FIELD_STATE = "thread_state";
    /**  Zephyr thread base structure field priority */
    public static final String THREAD_BASE_STRUCT_FIELD_PRIORITY = "prio";
    /**  Zephyr thread base structure field qnode_rb */
    public static final String THREAD_BASE_STRUCT_FIELD_QNODE_RB = "qnode_rb";
    /**  Zephyr thread base structure field qnode_dlist */
    public static final String THREAD_BASE_STRUCT_FIELD_QNODE_DLIST = "qnode_dlist";
    /**  Zephyr thread base structure field timeout */
    public static final String THREAD_BASE_STRUCT_FIELD_TIMEOUT = "timeout";

    // Thread Stack Info
    /**  Zephyr thread stack info structure */
    public static final String THREAD_STACK_INFO_STRUCT = "_thread_stack_info";
    /**  Zephyr thread stack info structure field start */
    public static final String THREAD_STACK_INFO_STRUCT_FIELD_START = "start";
    /**  Zephyr thread stack info structure field size */
    public static final String THREAD_STACK_INFO_STRUCT_FIELD_SIZE = "size";
    /**  Zephyr thread stack info structure field delta */
    public static final String THREAD_STACK_INFO_STRUCT_FIELD_DELTA = "delta";

    // Thread Entry
    /**  Zephyr thread entry structure */
    public static final String THREAD_ENTRY_STRUCT = "__thread_entry";
    /**  Zephyr thread entry structure field entry */
    public static final String THREAD_ENTRY_STRUCT_FIELD_ENTRY = "pEntry";
    /**  Zephyr thread entry structure field parameter1 */
    public static final String THREAD_ENTRY_STRUCT_FIELD_P1 = "parameter1";
    /**  Zephyr thread entry structure field parameter2 */
    public static final String THREAD_ENTRY_STRUCT_FIELD_P2 = "parameter2";
    /**  Zephyr thread entry structure field parameter3 */
    public static final String THREAD_ENTRY_STRUCT_FIELD_P3 = "parameter3";

    // Thread Callee Saved
    /**  Zephyr thread callee saved structure */
    public static final String THREAD_CALLEE_SAVED_STRUCT = "_callee_saved";
    /**  Zephyr thread callee saved structure field psp */
    public static final String THREAD_CALLEE_SAVED_STRUCT_FIELD_PSP = "psp";
    // Mutex
    /**  Zephyr mutex structure */
    public static final String MUTEX_STRUCT = "k_mutex";
    /**  Zephyr mutex structure field lock_count */
    public static final String MUTEX_STRUCT_FIELD_LOCK_COUNT = "lock_count";
    /**  Zephyr mutex structure field wait queue */
    public static final String MUTEX_STRUCT_FIELD_WAITQ = "wait_q";
    /**  Zephyr mutex structure field owner_orig_prio */
    public static final String MUTEX_STRUCT_FIELD_OWNER_ORIG_PRIO = "owner_orig_prio";
    /**  Zephyr mutex structure field owner */
    public static final String MUTEX_STRUCT_FIELD_OWNER = "owner";
    // Timer
    /**  Zephyr timer structure */
    public static final String TIMER_STRUCT = "k_timer";
    /**  Zephyr timer structure field wait queue (for blocked thread info) */
    public static final String TIMER_STRUCT_FIELD_WAITQ = "wait_q";
    /**  Zephyr timer structure field status */
    public static final String TIMER_STRUCT_FIELD_STATUS = "status";
    /**  Zephyr timer structure field period */
    public static final String TIMER_STRUCT_FIELD_PERIOD = "period";
    /**  Zephyr timer structure field stop function */
    public static final String TIMER_STRUCT_FIELD_STOP_FN = "stop_fn";
    /**  Zephyr timer structure field expiry function */
    public static final String TIMER_STRUCT_FIELD_EXPIRY_FN = "expiry_fn";
    /**  Zephyr timer structure field timeout */
    public static final String TIMER_STRUCT_FIELD_TIMEOUT = "timeout";
    // Event
    /**  Zephyr event structure */
    public static final String EVENT_STRUCT = "k_event";
    /**  Zephyr event structure field events */
    public static final String EVENT_STRUCT_FIELD_EVENTS = "events";
    /**  Zephyr event structure field wait queue (for blocked threads info) */
    public static final String EVENT_STRUCT_FIELD_WAITQ = "wait_q";
    // Semaphore
    /**  Zephyr semaphore structure */
    public static final String SEM_STRUCT = "k_sem";
    /**  Zephyr semaphore structure field wait queue (for blocked threads info) */
    public static final String SEM_STRUCT_FIELD_WAITQ = "wait_q";
    /**  Zephyr semaphore structure field count */
    public static final String SEM_STRUCT_FIELD_COUNT = "count";
    /**  Zephyr semaphore structure field limit */
    public static final String SEM_STRUCT_FIELD_LIMIT = "limit";
    // Threads suspended info
    /**  Zephyr timeout structure */
    public static final String TIMEOUT_STRUCT = "_timeout";
    /**  Zephyr timeout structure field dticks */
    public static final String TIMEOUT_STRUCT_FIELD_DTICKS = "dticks";
    /**  Zephyr timeout structure field node */
    public static final String TIMEOUT_STRUCT_FIELD_NODE = "node";
    // Trace list
    /**  Zephyr trace list prefix */
    public static final String TRACK_LIST_PREFIX = "_track_list_";
    /**  Zephyr trace list next obj */
    public static final String TRACK_LIST_NEXT_OBJ = "_obj_track_next";
    // Rbtree
    /**  Zephyr _priq_rb structure */
    public static final String STRUCT_PRIQ_RB = "_priq_rb";
    /**  Zephyr _priq_rb structure field tree */
    public static final String STRUCT_PRIQ_RB_FIELD_TREE = "tree";
    /**  Zephyr rbtree structure */
    public static final String STRUCT_RBTREE = "rbtree";
    /**  Zephyr rbtree structure field root */
    public static final String STRUCT_RBTREE_FIELD_ROOT = "root";
    /**  Zephyr rb node structure */
    public static final String STRUCT_RBNODE = "rbnode";
    /**  Zephyr rb node structure field children[0] */
    public static final String STRUCT_RBNODE_FIELD_CHILD0 = "children[0]";
    /**  Zephyr rb node structure field children[1] */
    public static final String STRUCT_RBNODE_FIELD_CHILD1 = "children[1]";
    // Doubly linked list
    /**  Zephyr doubly linked list structure */
    public static final String STRUCT_DNODE = "_dnode";
    /**  Doubly linked list _dnode structure field head */
    public static final String STRUCT_DNODE_FIELD_HEAD = "head";
    /**  Doubly linked list _dnode structure field tail */
    public static final String STRUCT_DNODE_FIELD_TAIL = "tail";
    /**  Doubly linked list dnode structure field next */
    public static final String STRUCT_DNODE_FIELD_NEXT = "next";

    /** Needed for checking which option from k_event_wait is used */
    public static final int CONST_K_EVENT_WAIT_ALL = (1 << 0);

    @Override
    public void setAvailability(RtosAvailability availability) {
        // Any state other than AVAILABLE is logged as Zephyr not being used. The base class is
        // then always told, so the availability is recorded either way.
        if (availability != RtosAvailability.AVAILABLE) {
            Activator.getDefault().getLogger().info(Messages.Info_ZephyrNotUsed);
        }
        super.setAvailability(availability);
    }

    @Override
    public void init() {
        // The base init runs first, so the four values put below are the ones left in config even
        // if it set the same options.
        super.init();
        // These defaults hold until loadConfigMacros reads .config. Thread list, names and stack
        // info are assumed on, and stack filling is off. A successful read overwrites every
        // option, these included; a failed read leaves them as they are.
        config.put(ZephyrRTOSConfig.THREAD_MONITOR, true);
        config.put(ZephyrRTOSConfig.THREAD_NAME, true);
        config.put(ZephyrRTOSConfig.STACK_INFO, true);
        config.put(ZephyrRTOSConfig.INIT_STACKS, false);
    }

    /**
     * Stores the version and rebuilds the structure-name table for it.
     */
    public void initStructs(double version) {
        // The table is cleared first so a call for another version keeps no entries from an
        // earlier one.
        structs.clear();
        this.version = version;
        // Each structure name maps to itself, whatever the version.
        structs.put(KERNEL_STRUCT, KERNEL_STRUCT);
        structs.put(CPU_STRUCT, CPU_STRUCT);
        structs.put(THREAD_STRUCT, THREAD_STRUCT);
        structs.put(THREAD_BASE_STRUCT, THREAD_BASE_STRUCT);
        structs.put(THREAD_STACK_INFO_STRUCT, THREAD_STACK_INFO_STRUCT);
        structs.put(THREAD_ENTRY_STRUCT, THREAD_ENTRY_STRUCT);
        structs.put(THREAD_CALLEE_SAVED_STRUCT, THREAD_CALLEE_SAVED_STRUCT);
    }

    /**
     * Enables or disables the specified RTOS configuration option.
     *
     * @param macro
     * The RTOS configuration option to be enabled or disabled.
     * @param enable
     * True to enable, false to disable.
     */
    @Override
    public void enableMacro(IRtosConfig macro, boolean enable) {
        // Only disabling is logged, but the option is stored in config in both cases.
        if (!enable) {
            Activator.getDefault().getLogger().info(String
                    .format(com.ralvelor.mcuxpresso.tad.common.messages.Messages.Info_MacroDisabled, macro.toString()));
        }
        config.put(macro, enable);
    }

    /**
     * Public method for option reading from the .config file in the Zephyr project
     *
     * @param session
     * The DsfSession associated with the current debug session.
     */
    public void loadConfigMacros(DsfSession session) {
        // A missing launch, or a launch without a configuration, only logs the reason and leaves
        // config unchanged.
        ILaunch launch = (ILaunch) session.getModelAdapter(ILaunch.class);
        if (launch != null) {
            ILaunchConfiguration launchConfig = launch.getLaunchConfiguration();
            if (launchConfig != null) {
                try {
                    ICProject project = CDebugUtils.getCProject(launchConfig);
                    IPath path = LaunchUtils.verifyProgramPath(launchConfig, project);
                    // .config is expected beside the built program: for
                    // /work/app/build/zephyr/zephyr.elf it is /work/app/build/zephyr/.config.
                    String buildFolder = path.makeAbsolute().toFile().getParent();
                    String propsFilePath = buildFolder + File.separator + CONFIG_MACROS_FILE;

                    Properties zephyrProps = new Properties();
                    // try-with-resources closes the stream whether or not loading succeeds.
                    try (FileInputStream configInputStream = new FileInputStream(propsFilePath)) {
                        // Properties parses KEY=value lines and skips lines starting with '#', so
                        // an option that is only commented out reads as null.
                        zephyrProps.load(configInputStream);
                        // The lambda parameter config shadows the config field; enableMacro still
                        // writes to the field.
                        Stream.of(ZephyrRTOSConfig.values()).forEach(config -> {
                            final String optionValue = zephyrProps.getProperty(config.toString());
                            // Every option is set here, including those given defaults in init.
                            // Only a value equal to "y", ignoring case, enables it:
                            // "CONFIG_THREAD_NAME=Y" is on, while "=n" or a missing key is off and
                            // gets logged as disabled.
                            enableMacro(config, optionValue != null && CONFIG_MACRO_ENABLED_VALUE.equals(optionValue.toLowerCase()));
                        });
                    } catch (IOException e) {
                        // This includes a missing .config, reported as FileNotFoundException. No
                        // option changes, because any failure to open or load happens before the
                        // first enableMacro call.
                        Activator.getDefault().getLogger().info(NLS.bind(Messages.Log_DotConfigNotRead, e.getMessage()));
                    }
                } catch (CoreException e) {
                    // Raised while resolving the project or program path. It is logged at info
                    // level and not rethrown, so config keeps its current values.
                    Activator.getDefault().getLogger().info(NLS.bind(Messages.Log_DotConfigNotRead, e.getMessage()));
                }

            } else {
                Activator.getDefault().getLogger().info(NLS.bind(Messages.Log_DotConfigNotRead, Messages.Log_DotConfigNotReadInvalidLaunchConfig));
            }
        } else {
            Activator.getDefault().getLogger().info(NLS.bind(Messages.Log_DotConfigNotRead, Messages.Log_DotConfigNotReadInvalidLaunch));
        }
    }
}
