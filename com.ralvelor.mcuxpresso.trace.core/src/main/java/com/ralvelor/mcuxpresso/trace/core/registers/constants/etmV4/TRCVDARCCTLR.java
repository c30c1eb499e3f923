package com.ralvelor.mcuxpresso.trace.core.registers.constants.etmV4;

import com.ralvelor.mcuxpresso.trace.core.registers.IRegister;

/**
 * TRCVDARCCTLR - ViewData address range comparator control register
 * 
 *
 */
public enum TRCVDARCCTLR implements IRegister
{
  /**
   * ALL
   */
  ALL(0);

  /** The offset value within the object */
  public static final int offset = 0xA8;
  /** Start position */
  private final int start;
  /** End position */
  private final int end;

  private TRCVDARCCTLR(int start, int end)
  {
    this.start = start;
    this.end = end;
  }

  /**
   * ALL is a one-bit field, with start and end both 0.
   */
  private TRCVDARCCTLR(int bit)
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
    // Returns 0xA8 for every constant.
    return offset;
  }
}
