/*
 * Base for decoded ITM packets. The constructor compares the masked first byte with the expected
 * header and then calls the overridable parse, so subclass parse methods run before subclass field
 * initialisers. check, getLength and getPacketType are overridden per packet kind, and callers
 * attach timestamp and power data through the setters after decoding.
 */
package com.ralvelor.mcuxpresso.swo.core.packets.swo;

import com.ralvelor.mcuxpresso.swo.core.model.power.PowerSample;
import com.ralvelor.mcuxpresso.swo.core.model.time.SwvTime;
import com.ralvelor.mcuxpresso.swo.core.model.time.TimeUnits;
import com.ralvelor.mcuxpresso.swo.core.model.time.Timestamp;
import com.ralvelor.mcuxpresso.swo.core.packets.swo.constants.ItmPacketTypes;
import com.ralvelor.mcuxpresso.swo.core.parsers.swo.ICheckItmPacketVisitor;

public class ItmPacket {

    protected int offsetStart;
    private Timestamp associateTimestamp = null;
    private SwvTime packetTimestamp = null;
    private PowerSample powerConsumption;

    public ItmPacket(byte header, byte headerMask, byte[] array, int offset) throws UnrecognisedPacketException {
        // On a mismatch this throws with the class name as its message, and parse is never
        // reached.
        if((array[offset] & headerMask) != (header & headerMask))
            throw new UnrecognisedPacketException(this.getClass().getName());
        offsetStart = offset;
        parse(array, offset);
    }

    public void parse(byte[] array, int offset) throws UnrecognisedPacketException {

    }

    public int getOffset(){
        return offsetStart;
    }

    public int getLength(){
        // Default for one-byte packets; subclasses that read payload bytes override this.
        return 1;
    }

    @Override
    public String toString(){
        return getClass().getSimpleName();
    }

    public boolean check(ICheckItmPacketVisitor checkVisitor)
    {
        return false;
    }

    public Timestamp getAssociatedTimestamp() {
        return associateTimestamp;
    }

    public void setAssociatedTimestamp(Timestamp timestamp) {
        associateTimestamp = timestamp;
    }

    public ItmPacketTypes getPacketType()
    {
        String name = getClass().getSimpleName();
        ItmPacketTypes tmp = null;

        try{
            // This only finds a value where an enum constant matches the simple class name;
            // otherwise the exception is swallowed and null is returned.
            tmp = ItmPacketTypes.valueOf(name);
        }catch(Exception e){
            // Unknown packet type names yield null
        }

        return tmp;
    }

    public void setPacketTimestamp(double time, double deviation) {
        // Time is stored in microseconds, with the deviation kept as a ± label to two decimals, so
        // 0.5 gives ±0.50us.
        packetTimestamp = new SwvTime(time, TimeUnits.US, String.format("\u00B1%.2fus", deviation));
    }

    public SwvTime getPacketTimestamp() {
        return packetTimestamp;
    }

	public void setPowerConsumption(PowerSample powerSample) {
		powerConsumption = powerSample;
	}

	public PowerSample getPowerConsumption() {
		return powerConsumption;
	}
}
