package com.ralvelor.mcuxpresso.trace.core.linkserver.server;

import com.ralvelor.mcuxpresso.trace.core.IRam;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.eclipse.cdt.dsf.concurrent.DataRequestMonitor;
import org.eclipse.cdt.dsf.concurrent.ImmediateExecutor;
import org.eclipse.cdt.dsf.concurrent.Query;

/**
 *
 * Linkserver implementation of the GC Nano IRam interface
 *
 * N.B. uses some declarations from Redlink Packets
 */
public class RedlinkRam implements IRam {

	private final RedlinkClient client;
	/**
	 * Upper bound on each blocking wait for a reply. Once it passes, Query.get throws
	 * TimeoutException.
	 */
	private final static long TIMEOUT_SEC = 20; // seconds TODO would be better if this were set to the
												// timeout on loadgo
	private final static int NUM_BYTES = 4; // XXX num bytes that all the Redlink packet write words

	// external int REDLINKSERVERMAXPAYLOAD is also declared but in unsigned bytes
	// 16384 in bytes =.
	private static final int MAX_WORDS = 4096; // TODO this should be a define in redlink

	/**
	 * @param client
	 */
	public RedlinkRam(final RedlinkClient client) {
		this.client = client;
	}

	/**
	 * Reads a single 32 bit (synchronous) value from IRAM
	 *
	 * @param address
	 * @return sglword
	 * @throws InterruptedException
	 * @throws ExecutionException
	 * @throws TimeoutException
	 */
	@Override
	public int read32(final int address) throws InterruptedException, ExecutionException, TimeoutException {
		final Query<ReadRedlinkPacket> readQuery = new Query<ReadRedlinkPacket>() {
			@Override
			protected void execute(final DataRequestMonitor<ReadRedlinkPacket> rm) {
				client.sendRequest(new ReadRedlinkPacket(address, NUM_BYTES, rm));
			}
		};
		// The immediate executor runs the query on this thread, so the request is already sent
		// before get() starts waiting.
		ImmediateExecutor.getInstance().execute(readQuery);
		final ReadRedlinkPacket packet = readQuery.get(TIMEOUT_SEC, TimeUnit.SECONDS);
		// A nonzero server status is reported as InterruptedException, with the status and address
		// in the message.
		if (packet.getRedlinkStatus() != 0) {
			throw new InterruptedException("RedlinkServer: unable to execute read32 reply. Status="
					+ packet.getRedlinkStatus() + " Address=0x" + Integer.toHexString(address));
		}
		return packet.getWord();
	}

	/**
	 * Writes a single 32 bit (synchronous) value to IRAM
	 *
	 * TODO return error status?
	 *
	 * @param address
	 * @param value
	 * @return
	 *
	 * @throws InterruptedException
	 * @throws ExecutionException
	 * @throws TimeoutException
	 */
	public boolean write32(final int address, final int value)
			throws InterruptedException, ExecutionException, TimeoutException {
		final Query<WriteRedlinkPacket> query = new Query<WriteRedlinkPacket>() {
			@Override
			protected void execute(final DataRequestMonitor<WriteRedlinkPacket> rm) {
				client.sendRequest(new WriteRedlinkPacket(address, NUM_BYTES, value, rm));
			}
		};
		ImmediateExecutor.getInstance().execute(query);
		final WriteRedlinkPacket packet = query.get(TIMEOUT_SEC, TimeUnit.SECONDS);
		if (packet.getRedlinkStatus() != 0) {
			throw new InterruptedException("RedlinkServer: unable to execute write32 reply. Status="
					+ packet.getRedlinkStatus() + " Address=0x" + Integer.toHexString(address));
		}
		// Status 0 is guaranteed at this point, so write32 returns true whenever it returns at
		// all.
		if (packet.getRedlinkStatus() == 0) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Reads a block of words (synchronous) values from IRAM
	 *
	 * @param startAddress
	 * @param numberOfWords
	 * @return block of words
	 *
	 * @throws InterruptedException
	 * @throws ExecutionException
	 * @throws TimeoutException
	 */
	public byte[] readWords(final int startAddress, final int numberOfWords)
			throws InterruptedException, ExecutionException, TimeoutException {
		// Uses the chunked block read, not one read32 per word.
		return readWordsProper(startAddress, numberOfWords);
	}

	/**
	 * This hack just does multiple individual reads.
	 *
	 */
	public byte[] readWordsHack(final int startAddress, final int numberOfWords)
			throws InterruptedException, ExecutionException, TimeoutException {

		final ByteBuffer byteBuffer = ByteBuffer.allocate(numberOfWords * NUM_BYTES);
		// Each word is stored least significant byte first, e.g. 0x11223344 becomes bytes 44 33 22
		// 11.
		byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
		for (int i = 0; i < numberOfWords; i++) {
			final int address = startAddress + i * NUM_BYTES;
			final int word = this.read32(address);
			byteBuffer.putInt(word);
		}
		return byteBuffer.array();
	}

	public byte[] readWordsProper(final int startAddress, final int numberOfWords)
			throws InterruptedException, ExecutionException, TimeoutException {

		// Requests above MAX_WORDS (4096 words, 16384 bytes) are split into chunks, and each chunk
		// is read by a recursive call. E.g. 10000 words is 40000 bytes, read as 4096, 4096 and
		// 1808 words.
		if (numberOfWords > MAX_WORDS) {
			final byte[] allBytes = new byte[numberOfWords * NUM_BYTES];
			int bytesRemaining = numberOfWords * NUM_BYTES;
			int address = startAddress;
			int offset = 0;
			while (bytesRemaining > 0) {
				// work out the number of words to get from target. Use the Maximum size if we have
				// to split
				// the requests
				int wordsToGet;
				if (bytesRemaining > MAX_WORDS * NUM_BYTES) {
					wordsToGet = MAX_WORDS;
					bytesRemaining -= MAX_WORDS * NUM_BYTES;
				} else {
					wordsToGet = bytesRemaining / NUM_BYTES;
					bytesRemaining = 0;
				}

				// wordsToGet is at most MAX_WORDS here, so the recursive call always takes the
				// single-request branch.
				final byte[] buffer = this.readWordsProper(address, wordsToGet);

				System.arraycopy(buffer, 0, allBytes, offset, wordsToGet * NUM_BYTES);
				offset += wordsToGet * NUM_BYTES;
				address += wordsToGet * NUM_BYTES;
			}
			return allBytes;
		} else {
			final Query<ReadBlockRedlinkPacket> readQuery = new Query<ReadBlockRedlinkPacket>() {
				@Override
				protected void execute(final DataRequestMonitor<ReadBlockRedlinkPacket> rm) {
					// The packet takes a byte count, four bytes per word.
					client.sendRequest(new ReadBlockRedlinkPacket(startAddress, numberOfWords * NUM_BYTES, rm));
				}
			};
			ImmediateExecutor.getInstance().execute(readQuery);
			final ReadBlockRedlinkPacket packet = readQuery.get(TIMEOUT_SEC, TimeUnit.SECONDS);
			if (packet.getRedlinkStatus() != 0) {
				throw new InterruptedException("RedlinkServer: unable to execute readWords reply. Status="
						+ packet.getRedlinkStatus() + " Address=0x" + Integer.toHexString(startAddress));
			}
			return packet.getData();
		}
	}

	/**
	 * Writes a block of words (synchronous) field values to IRAM
	 *
	 * TODO return error status
	 *
	 * @param startAddress
	 * @param numberOfWords
	 * @param words
	 *
	 * @throws Exception
	 */
	@Override
	public boolean writeWords(final int startAddress, final int numberOfWords, final int[] words)
			throws Exception {
		return this.writeWordsHack(startAddress, numberOfWords, words);
	}

	/**
	 * This hack just does multiple individual writes.
	 *
	 */
	private boolean writeWordsHack(final int startAddress, final int numberOfWords, final int[] words)
			throws Exception {

		boolean status = false;
		// words must hold at least numberOfWords entries. write32 throws on any failure, so the
		// result is true once any word is written and false only for zero words.
		for (int i = 0; i < numberOfWords; i++) {
			final int address = startAddress + i * NUM_BYTES;
			status |= this.write32(address, words[i]);
		}
		return status;
	}

}
