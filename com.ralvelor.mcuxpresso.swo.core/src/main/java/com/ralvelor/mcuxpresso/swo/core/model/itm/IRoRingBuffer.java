package com.ralvelor.mcuxpresso.swo.core.model.itm;

/**
 * Read-only access to a Ring Buffer which is being constantly updated.
 *
 *
 * @param <T>
 *            the type of item contained in the buffer.
 */
public interface IRoRingBuffer<T> {

    /**
     * Get number of elements in the buffer
     *
     * @return number of elements in the buffer
     */
    public int getNumElements();

    /**
     * The sequence number of the most recently added item to the buffer.
     *
     * @return -1 if the buffer is empty (which also means that getNumElements() will return 0).
     */
    public long getSequenceNumber();

    /**
     * Returns the item with the given sequence number.
     *
     * @param sequenceNumReq
     *            The sequence number of the item that is being requested.
     * @return The item with the given sequence number, or the expiredItem if the requested item is not in the buffer.
     */
    public T getItemAtSequence(long sequenceNumReq);

    /**
     * The maximum size of the buffer
     *
     * @return the maximum size of the buffer
     */
    public int getMaxSize();

}
