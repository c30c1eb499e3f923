/*
 * Table row for a suspended thread, showing its name, address, wake-up timeout and the event bits
 * it waits on. getText formats one column at a time, and toString exports a fixed subset of
 * columns. getStylesCompletedEvents returns bold ranges that line up with the spaced binary text,
 * so completed bits stand out.
 */
package com.ralvelor.mcuxpresso.tad.zephyrrtos.view.common;

import com.google.common.base.Splitter;
import com.ralvelor.mcuxpresso.ide.theme.manager.ThemeManager;
import com.ralvelor.mcuxpresso.tad.common.messages.Separator;
import com.ralvelor.mcuxpresso.tad.common.view.column.ITadColumnId;
import com.ralvelor.mcuxpresso.tad.common.view.items.TadItem;
import com.ralvelor.mcuxpresso.tad.zephyrrtos.Messages;
import com.ralvelor.mcuxpresso.tad.zephyrrtos.model.common.ZephyrSuspendedThreadInfo;
import com.ralvelor.mcuxpresso.tad.zephyrrtos.view.column.ZephyrTadColumnId;

import java.util.ArrayList;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StyleRange;
import org.eclipse.swt.graphics.Color;

public class ZephyrSuspendedThreadInfoItem extends TadItem {

    private ZephyrSuspendedThreadInfo blockedThread;

    public ZephyrSuspendedThreadInfoItem(int id, ZephyrSuspendedThreadInfo aThreadInfo) {
        super(id);
        blockedThread = aThreadInfo;
    }

    @Override
    public String getText(ITadColumnId columnId) {
        // Callers must pass a Zephyr column id, because any other ITadColumnId implementation
        // makes this cast throw ClassCastException.
        ZephyrTadColumnId id = (ZephyrTadColumnId) columnId;
        switch (id) {
            case NAME:
                return blockedThread.getName();
            case ADDRESS:
                return String.format("0x%08x", blockedThread.getAddress()); //$NON-NLS-1$
            case TIMEOUT:
                // A zero timeout is shown as the localized forever label instead of 0.
                return (blockedThread.getTimeout() != 0) ? String.valueOf(blockedThread.getTimeout())
                    : Messages.TimeoutForever;
            case EVENTS_HEX:
                return String.format("0x%08x", blockedThread.getEventsWaiting()); //$NON-NLS-1$
            case EVENTS_BIN:
                // Example: waiting bits 0x105 give "100000101", which is padded to 32 digits and
                // split into bytes as "00000000 00000000 00000001 00000101".
                String binary = Long.toBinaryString(blockedThread.getEventsWaiting());
                binary = "0".repeat(32 - binary.length()) + binary; //$NON-NLS-1$
                return String.join(" ", Splitter.fixedLength(8).splitToList(binary).toArray(String[]::new)); //$NON-NLS-1$
            case EVENT_WAIT_TYPE:
                return blockedThread.waitAllEvents() ? Messages.ThreadWaitModeAll : Messages.ThreadWaitModeAny;
            default:
                break;
        }
        // Columns not handled above, such as PRIORITY or STACK_SIZE, yield null.
        return null;
    }
    
  @Override
  public String toString(Separator separator) {
      return super.toString(new ZephyrTadColumnId[] {
              ZephyrTadColumnId.ID,
              ZephyrTadColumnId.ADDRESS,
              ZephyrTadColumnId.NAME,
              ZephyrTadColumnId.EVENTS_BIN,
              ZephyrTadColumnId.EVENTS_HEX,
              ZephyrTadColumnId.TIMEOUT
              }, separator);
  }

    /**
     * @return style range array marking completed events
     */
    public StyleRange[] getStylesCompletedEvents() {
        ThemeManager manager = ThemeManager.getInstance();
        Color foreground = manager.getColor("com.ralvelor.mcuxpresso.ide.theme.zephyr.completed.event.bit"); //$NON-NLS-1$
        ArrayList<StyleRange> result = new ArrayList<>();
        long completedEvents = blockedThread.getEventsCompleted();
        long waitingEvents = blockedThread.getEventsWaiting();

        for (int i = 0; i < 32; i++) {
            // Shift by 1 index for every byte in the string (8 characters, whitespace)
            int start = i + (i / 8);
            final int length = 1;
            // Index 0 is the most significant bit, which matches the left-to-right binary text. A
            // bit is marked only when it is both waited on and completed.
            boolean marked = (waitingEvents & completedEvents & (1 << (31-i))) != 0;
            if (marked) {
                StyleRange style = new StyleRange(start, length, foreground, null, SWT.BOLD);
                result.add(style);
            }
        }
        return result.toArray(StyleRange[]::new);
    }

}
