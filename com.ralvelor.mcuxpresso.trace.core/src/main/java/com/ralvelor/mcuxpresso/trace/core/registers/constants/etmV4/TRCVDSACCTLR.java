package com.ralvelor.mcuxpresso.trace.core.registers.constants.etmV4;

import com.ralvelor.mcuxpresso.trace.core.registers.IRegister;

/**
 * TRCVDSACCTLR - ViewData single address comparator control register
 * 
 *
 */
public enum TRCVDSACCTLR implements IRegister
{
  /**
   * ALL
   */
  ALL(0);

  /** The offset value within the object */
  public static final int offset = 0xA4;
  /** Start position */
  private final int start;
  /** End position */
  private final int end;

  private TRCVDSACCTLR(int start, int end)
  {
    this.start = start;
    this.end = end;
  }

  /**
   * ALL is a one-bit field, with start and end both 0.
   */
  private TRCVDSACCTLR(int bit)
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
    // Returns 0xA4 for every constant.
    return offset;
  }
}
