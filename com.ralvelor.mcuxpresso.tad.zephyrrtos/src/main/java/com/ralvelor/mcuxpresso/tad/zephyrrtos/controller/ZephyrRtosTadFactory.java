/*
 * Base for the factories that read kernel objects out of target memory, addressing each field by
 * struct and member name through the inherited readers. It walks the three list shapes the kernel
 * uses. The first is the singly linked object-tracking list, which yields the objects themselves.
 * The other two are the doubly linked list and the red-black tree that hold a wait queue, which
 * yield the threads blocked on an object. Each walk stops after ITERATION_LIMIT entries.
 * Subclasses call getTrackedObjects, then getThreadAddressesFromWaitQueue and getTimeoutValue for
 * each object, and fall back to createEmptyData when a required kernel option is missing.
 */
package com.ralvelor.mcuxpresso.tad.zephyrrtos.controller;

import com.ralvelor.mcuxpresso.tad.common.ReadingException;
import com.ralvelor.mcuxpresso.tad.common.controller.TadFactory;
import com.ralvelor.mcuxpresso.tad.common.controller.TadFactoryData;
import com.ralvelor.mcuxpresso.tad.common.controller.TadFactoryDataStatus;
import com.ralvelor.mcuxpresso.tad.common.messages.Messages;
import com.ralvelor.mcuxpresso.tad.common.model.TadModel;
import com.ralvelor.mcuxpresso.tad.common.model.readers.MemoryReader;
import com.ralvelor.mcuxpresso.tad.common.model.readers.VariableReader;
import com.ralvelor.mcuxpresso.tad.common.model.view.generic.TadDataCache;
import com.ralvelor.mcuxpresso.tad.zephyrrtos.Activator;
import com.ralvelor.mcuxpresso.tad.zephyrrtos.model.zephyr.ZephyrRTOS;
import com.ralvelor.mcuxpresso.tad.zephyrrtos.model.zephyr.ZephyrRTOSConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class ZephyrRtosTadFactory extends TadFactory {

    /**
     * Supplies the struct names passed to getStruct and answers the macro checks, such as the one
     * that picks the wait-queue layout.
     */
    protected ZephyrRTOS zephyrRTOS;

    protected TadDataCache dataCache;

    /**
     * Caps how many nodes any one walk collects, so a list that loops back on itself in target
     * memory still ends.
     */
    private static final int ITERATION_LIMIT = 1000;

    public ZephyrRtosTadFactory(TadModel tadModel, MemoryReader memoryReader, VariableReader variableReader,
            ZephyrRTOS zephyrRTOS, TadDataCache dataCache) {
        super(tadModel, memoryReader, variableReader);
        this.zephyrRTOS = zephyrRTOS;
        this.dataCache = dataCache;
    }

    /**
     * Reads the pointer in the thread's name member, then the text it points to. An address of 0
     * or below gets the unknown-name message with no read at all, and that includes an address
     * with its top bit set, which is negative as a long.
     */
    public String readTaskName(long address) throws ReadingException {

        if (address > 0) {
            long nameAddr = readAddressAtAddress(address, zephyrRTOS.getStruct("k_thread"), "name");
            return readTextAtAddress(nameAddr);
        }

        return Messages.Error_Unknown;
    }

    @Override
    public TadModel getTadModel() {
        // Answers with the model held by the plug-in activator rather than any model handed in at
        // construction.
        return Activator.getDefault().getTadModel();
    }

    /**
     * Starts from the global named after the struct, so "k_sem" reads _track_list_k_sem, then
     * follows each object's _obj_track_next member. Addresses come back in list order, and read
     * failures end the walk instead of throwing.
     */
    public List<Long> getTrackedObjects(String structName) {

        int iterCount = 0;
        ArrayList<Long> list = new ArrayList<>();
        long listHead = readLongVariableSafely("_track_list_" + structName);
        // The post-increment lets at most 1000 entries in; a head of 0 or -1 gives an empty list.
        while (listHead != -1 && listHead != 0 && iterCount++ < ITERATION_LIMIT) {
            list.add(listHead);
            listHead = readLongAtAddressSafely(listHead, structName, "_obj_track_next");
        }
        return list;
    }

    /**
     * With WAITQ_SCALABLE enabled, the queue is a red-black tree; otherwise it is a doubly linked
     * list. In both cases the offset of the thread's queue-node member is added to each node
     * address before it is returned.
     */
    public List<Long> getThreadAddressesFromWaitQueue(long waitQAddress) throws ReadingException {

        boolean usingRBTrees = zephyrRTOS.isMacroEnabled(ZephyrRTOSConfig.WAITQ_SCALABLE);
        if (usingRBTrees) {
            long offset = getOffset("k_thread", "base.qnode_rb");

            // The tree member is taken as an address inside the queue, while the root is read as a
            // pointer value stored there.
            long tree = readAddressAtAddress(waitQAddress, "_priq_rb", "tree");
            long root = readLongAtAddress(tree, "rbtree", "root");
            ArrayList<Long> nodes = new ArrayList<>();
            // Tree results come back in pre-order, node before children[0] before children[1], so
            // the list is not sorted by priority.
            readTreeRecursively(root, nodes, offset);
            return nodes;

        } else {
            long offset = getOffset("k_thread", "base.qnode_dlist");
            return getLinkedListValues(waitQAddress, offset);
        }
    }

    protected List<Long> getLinkedListValues(long dlist, long containerOffset) throws ReadingException {

        // A head that points back at the list itself marks an empty list.
        long node = readLongAtAddress(dlist, "_dnode", "head");
        if (node == dlist) {
            return Collections.emptyList();
        }

        List<Long> values = new ArrayList<>();
        int iterCount = 0;

        // The tail is read once, and the loop stops right after visiting it, so it never follows
        // the tail's next pointer back to the list. For example, with head A and tail B it returns
        // A+offset and B+offset.
        long tail = readLongAtAddress(dlist, "_dnode", "tail");
        while (node != 0 && iterCount++ < ITERATION_LIMIT) {
            values.add(node + containerOffset);
            node = (node == tail) ? 0 : readLongAtAddress(node, "_dnode", "next");
        }

        return values;
    }

    /**
     * Clears the colour bit before using a node address, then records the node and recurses into
     * both children. The size check counts entries across the whole tree, so after 1000 nodes
     * every further call returns at once.
     */
    private void readTreeRecursively(long node, List<Long> accumulator, long containerOffset) throws ReadingException {

        // the lowest bit of a node pointer holds the node color
        if ((node & 0x1) == 1) {
            node = node & ~1;
        }

        if (node == 0 || accumulator.size() == ITERATION_LIMIT) {
            return;
        }

        accumulator.add(node + containerOffset);
        long child1 = readLongAtAddress(node, "rbnode", "children[0]");
        long child2 = readLongAtAddress(node, "rbnode", "children[1]");

        readTreeRecursively(child1, accumulator, containerOffset);
        readTreeRecursively(child2, accumulator, containerOffset);
    }

    /**
     * The message stays null when no config is given; otherwise Info_EmptyView is filled with the
     * view name and the config's text.
     */
    protected TadFactoryData createEmptyData(ZephyrRTOSConfig config, String viewName) {
        TadFactoryDataStatus status = TadFactoryDataStatus.INFORMATION;

        return new TadFactoryData(getTadModel(), Collections.emptyList(), status,
                (config == null) ? null
                        : String.format(com.ralvelor.mcuxpresso.tad.zephyrrtos.Messages.Info_EmptyView, viewName,
                                config.toString()));
    }

    /**
     * Walks the global timeout list and adds up each element's dticks in list order until it
     * reaches timeoutAddress. With dticks of 5, 3 and 10, asking for the second element gives 8.
     * An address that is not in the list gives 0.
     */
    public long getTimeoutValue(long timeoutAddress) throws ReadingException {
        // The address of the list variable itself serves as the list head, which
        // getLinkedListValues compares against to detect an empty list.
        long timeoutList = readAddressOfVariable("timeout_list");
        long timeoutListOffset = getOffset("_timeout", "node");
        long remainingTicks = 0L;
        for (Long timeoutElement : getLinkedListValues(timeoutList, timeoutListOffset)) {
            remainingTicks += readLongAtAddress(timeoutElement.longValue(), "_timeout", "dticks");
            if (timeoutElement.longValue() == timeoutAddress) {
                return remainingTicks;
            }
        }
        return 0L;
    }
}
