package com.ralvelor.mcuxpresso.trace.core.registers.constants.etmV4;

import com.ralvelor.mcuxpresso.trace.core.registers.IRegister;

/**
 * TRCSSCSRn - Single-Shot Comparator Control Status Registers 0-7
 * 
 *
 */
public enum TRCSSCSRn implements IRegister
{
  /**
   * STATUS
   */
  STATUS(31),
  /**
   * PC
   */
  PC(3),
  /**
   * DV
   */
  DV(2),
  /**
   * DA
   */
  DA(1),
  /**
   * INSTR
   */
  INSTR(0);

  /** The offset value within the object */
  public static final int offset = 0x2A0;
  /** Start position */
  private final int start;
  /** End position */
  private final int end;

  private TRCSSCSRn(int start, int end)
  {
    this.start = start;
    this.end = end;
  }

  /**
   * Every field here is one bit. STATUS at bit 31 is the sign bit of a Java int.
   */
  private TRCSSCSRn(int bit)
  {
    this.start = bit;
    this.end = bit;
  }

  /** @return Start position */
  @Override
  public int getStart()
  {
    return start;
  }

  /** @return End position */
  @Override
  public int getEnd()
  {
    return end;
  }

  @Override
  public int getOffset()
  {
    // Returns 0x2A0 for every constant; nothing here selects one of registers 0-7.
    return offset;
  }
}
