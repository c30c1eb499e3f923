package com.ralvelor.mcuxpresso.trace.core.registers.constants.etmV4;

import com.ralvelor.mcuxpresso.trace.core.registers.IRegister;

/**
 * TRCSYNCPR - Synchronization Period Register
 * 
 *
 */
public enum TRCSYNCPR implements IRegister
{
  /**
   * PERIOD
   */
  PERIOD(0, 4);

  /** The offset value within the object */
  public static final int offset = 0x34;
  /** Start position */
  private final int start;
  /** End position */
  private final int end;

  /**
   * Bounds are inclusive, so PERIOD spans bits 0-4: five bits, values 0 to 31.
   */
  private TRCSYNCPR(int start, int end)
  {
    this.start = start;
    this.end = end;
  }

  private TRCSYNCPR(int bit)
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
    // Returns 0x34 for every constant.
    return offset;
  }
}
