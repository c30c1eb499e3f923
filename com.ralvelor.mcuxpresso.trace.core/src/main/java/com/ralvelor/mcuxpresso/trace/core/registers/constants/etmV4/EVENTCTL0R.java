package com.ralvelor.mcuxpresso.trace.core.registers.constants.etmV4;

import com.ralvelor.mcuxpresso.trace.core.registers.IRegister;

/**
 * EVENTCTL0R - Event Control 0 Register
 * 
 *
 */
public enum EVENTCTL0R implements IRegister
{
  /**
   * TYPE1
   */
  TYPE1(15),

  /**
   * SEL1
   */
  SEL1(8, 11),

  /**
   * TYPE0
   */
  TYPE0(7),

  /**
   * SEL0
   */
  SEL0(0, 3);

  /** The offset value within the object */
  public static final int offset = 0x20;
  /**
   * Start position
   */
  private final int start;
  /**
   * End position
   */
  private final int end;

  /**
   * Bounds are inclusive: SEL1 spans bits 8-11 (four bits), while SEL0 spans bits 0-3 (four
   * bits).
   */
  private EVENTCTL0R(int start, int end)
  {
    this.start = start;
    this.end = end;
  }

  /**
   * TYPE0 (bit 7) and TYPE1 (bit 15) are one-bit fields with start equal to end.
   */
  private EVENTCTL0R(int bit)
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
    // Every field returns 0x20.
    return offset;
  }
}
