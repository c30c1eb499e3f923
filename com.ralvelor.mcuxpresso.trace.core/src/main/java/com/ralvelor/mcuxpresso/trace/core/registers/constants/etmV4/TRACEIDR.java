package com.ralvelor.mcuxpresso.trace.core.registers.constants.etmV4;

import com.ralvelor.mcuxpresso.trace.core.registers.IRegister;

/**
 * TRACEIDR - Trace ID Register
 * 
 *
 */
public enum TRACEIDR implements IRegister
{
  /**
   * Primary trace ID
   */
  TRACEID(0, 6);

  /** The offset value within the object */
  public static final int offset = 0x40;
  /** Start position */
  private final int start;
  /** End position */
  private final int end;

  /**
   * Bounds are inclusive, so TRACEID spans bits 0-6: seven bits, values 0 to 127.
   */
  private TRACEIDR(int start, int end)
  {
    this.start = start;
    this.end = end;
  }

  private TRACEIDR(int bit)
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
    // Returns 0x40 for every constant.
    return offset;
  }
}
