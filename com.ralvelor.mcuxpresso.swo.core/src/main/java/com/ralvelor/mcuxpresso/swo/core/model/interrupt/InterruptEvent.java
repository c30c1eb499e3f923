package com.ralvelor.mcuxpresso.swo.core.model.interrupt;

import com.ralvelor.mcuxpresso.swo.core.model.time.Timestamp;
import com.ralvelor.mcuxpresso.swo.core.packets.swo.DwtExceptionTraceItmPacket;
import com.ralvelor.mcuxpresso.swo.core.packets.swo.OverflowItmPacket;
import com.ralvelor.mcuxpresso.swo.core.packets.swo.constants.ExceptionPacketType;

/**
 * One trace event for an interrupt. Time, id and type are fixed at construction; only the sequence
 * number can change.
 */
public class InterruptEvent {
	/**
	 * time of this event
	 */
	private final Timestamp ts;
	/**
	 * CM interrupt id of this exception
	 */
	private final int id;
	private final ExceptionPacketType type;

	public InterruptEvent(DwtExceptionTraceItmPacket aPacket) {
		ts = aPacket.getAssociatedTimestamp();
		id = aPacket.getExceptionNumber();
		type = aPacket.getType();
	}

	public InterruptEvent(OverflowItmPacket aPacket) {
		ts = aPacket.getAssociatedTimestamp();
		// An overflow packet carries no exception number, so -3 marks it. Readers of getId must
		// not treat -3 as a real interrupt.
		id = -3;
		type = ExceptionPacketType.OVERFLOW;
	}

	/**
	 * Stays -1 until setSeqenceNumber is called.
	 */
	private long seqenceNumber = -1;

	/**
	 * @param aTimestamp
	 *            the time for this event
	 * @param intsrId
	 *            the CM interrupt ID
	 * @param intrType
	 *            the kind of event
	 */
	public InterruptEvent(Timestamp aTimestamp, int intsrId,
			ExceptionPacketType intrType) {
		ts = aTimestamp;
		id = intsrId;
		type = intrType;
	}

	/**
	 * @return CM interrupt id of the event
	 */
	public int getId() {
		return id;
	}

	public void setSeqenceNumber(long aSeqenceNumber) {
		this.seqenceNumber = aSeqenceNumber;
	}

	public long getSequenceNumber() {
		return seqenceNumber;
	}

	/**
	 * @return the time of the event
	 */
	public Timestamp getTimeStamp() {
		return ts;
	}

	/**
	 * @return the type of the event
	 */
	public ExceptionPacketType getType() {
		return type;
	}

	/**
	 * Throws NullPointerException if type or ts is null, since the third constructor accepts them
	 * unchecked.
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("Interrupt event: id:");
		sb.append(this.id);
		sb.append(" type: ");
		sb.append(this.type.toString());
		sb.append(" time: ");
		sb.append(this.ts.toString());
		sb.append('(');
		sb.append(ts.getTicks());
		sb.append(',');
		sb.append(ts.getTicksEnd());
		sb.append(')');
		return sb.toString();
	}

}
