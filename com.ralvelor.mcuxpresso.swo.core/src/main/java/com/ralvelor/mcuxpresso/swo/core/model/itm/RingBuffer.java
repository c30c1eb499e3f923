package com.ralvelor.mcuxpresso.swo.core.model.itm;

/**
 * Fixed-size ring that overwrites its oldest item. Sequence numbers start at 0 and go up by one
 * per add, whether or not an item is dropped.
 */
public class RingBuffer<T> implements IRoRingBuffer<T> {

    private final T[] data;
    private int head;
    private boolean filled;
    private final int maxSize;
    private long sequenceNumber;
    /** Object to return if an item is being requested by is too old to be in the queue anymore. */
    private final T expiredItem;

    @SuppressWarnings("unchecked") //$NON-NLS-1$
    public RingBuffer(int maxSize, T expiredItem) {
        // head and sequenceNumber both -1 mean empty; the first add moves both to 0.
        head = -1;
        filled = false;
        this.sequenceNumber = -1;

        this.data = (T[]) new Object[maxSize];
        this.maxSize = maxSize;
        this.expiredItem = expiredItem;
    }

    /**
     * Pushes a new item to the ring buffer.
     *
     * @param dp
     *            Item to add to the ring buffer
     * @return the item that was deleted to make space for this one, or the
     * object provided at instantiation if no item was deleted.
     */
    public synchronized T add(T dp) {
        head++;
        sequenceNumber++;
        // Wraps to slot 0. Once set, filled stays true, so slot head now holds the oldest item.
        if (head == maxSize) {
            filled = true;
            head = 0;
        }
        T oldItem;
        // With maxSize 3, the fourth add wraps head to 0 and returns the first item added.
        if (filled) {
            oldItem = data[head];
        } else {
            oldItem = expiredItem;
        }
        data[head] = dp;
        return oldItem;
    }

    @Override
    public int getNumElements() {
        if (filled) {
            return maxSize;
        } else {
            return head + 1;
        }

    }

    @Override
    public long getSequenceNumber() {
        return sequenceNumber;
    }

    @Override
    public synchronized T getItemAtSequence(long sequenceNumReq) {
        int index = seq2index(sequenceNumReq);
        if (index < 0) {
            return expiredItem;
        }
        return data[index];
    }

    /**
     * Translate a given sequence number into an index.
     *
     * @param seqNumReq
     *            The sequence number we want.
     * @return The index that contains the data for this sequence number, or -1 if the sequence number is no
     * longer in the buffer.
     */
    private int seq2index(long seqNumReq) {
        long diff = sequenceNumber - seqNumReq;
        // Example with maxSize 4 after 6 adds (sequenceNumber 5, head 1). Request 3: diff 2, index
        // -1+4=3, kept. Request 1: diff 4, index 1 <= head, expired. A request above
        // sequenceNumber gives a negative diff and is expired. Before the ring fills, a request
        // that is too old gives a negative index, which the caller also treats as expired.
        if (diff <= Integer.MAX_VALUE - maxSize && diff >= 0) {
            // it is in the buffer
            int intDiff = (int) diff;
            int index = head - intDiff;
            if (filled) {
                if (index < 0) {
                    index = maxSize + index;
                    if (index <= head) {
                        // expired
                        return -1;
                    }
                }
            }
            return index;
        } else {
            // expired
            return -1;
        }
    }

    @Override
    public int getMaxSize() {
        return maxSize;
    }

}
