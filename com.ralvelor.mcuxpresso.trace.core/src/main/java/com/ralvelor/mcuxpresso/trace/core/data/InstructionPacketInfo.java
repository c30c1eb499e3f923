package com.ralvelor.mcuxpresso.trace.core.data;

/** Class which represents the information about an instruction and the packets associated with
 * that instruction. Provides a readable toString() method.
 * 
 */
public class InstructionPacketInfo{

	private final Packet[] fPackets;
	/**
	 * Built on the first toString and then reused, so later changes to the packet array are not
	 * reflected.
	 */
	private String description;

	
	/**Packet constructor
	 * @param packets Packets associated with the instruction
	 */
	public InstructionPacketInfo(Packet[] packets){
		this.fPackets = packets;
		this.description = null;
	}
	
	/** Returns packet(s)
	 * @return The packets associated with the instruction
	 */
	public Packet[] getPackets() {
		return fPackets;
	}
	
	@Override
	public String toString() {
		if(description!=null){
			return description;
		}
		// Zero or several packets are joined, each followed by "; ". Zero packets give an empty
		// string.
		if(fPackets.length!=1){
			StringBuffer sb = new StringBuffer();
			for(Packet p : fPackets){
				sb.append(p.toString());
				sb.append("; ");
			}
			description = sb.toString();
		}else{
			description = fPackets[0].toString();
		}
		return description;
	}
}
