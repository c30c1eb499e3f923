package com.ralvelor.mcuxpresso.trace.core.registers.constants.etmV4;

import com.ralvelor.mcuxpresso.trace.core.registers.IRegister;

/**
 * EVENTCTL1R - Event Control 1 Register
 * 
 *
 */
public enum EVENTCTL1R implements IRegister
{
  /**
   * LPOVERRIDE
   */
  LPOVERRIDE(12),

  /**
   * ATB
   */
  ATB(11),

  /**
   * INSTEN
   */
  INSTEN(0,1);

  /** The offset value within the object */
  public static final int offset = 0x24;
  /**
   * Start position
   */
  private final int start;
  /**
   * End position
   */
  private final int end;

  /**
   * Bounds are inclusive, so INSTEN(0, 1) is two bits wide, values 0 to 3.
   */
  private EVENTCTL1R(int start, int end)
  {
    this.start = start;
    this.end = end;
  }

  /**
   * LPOVERRIDE (bit 12) and ATB (bit 11) are single bits with start equal to end.
   */
  private EVENTCTL1R(int bit)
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
    // Every field returns 0x24.
    return offset;
  }
}
