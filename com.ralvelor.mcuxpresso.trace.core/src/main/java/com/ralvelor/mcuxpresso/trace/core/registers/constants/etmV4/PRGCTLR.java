package com.ralvelor.mcuxpresso.trace.core.registers.constants.etmV4;

import com.ralvelor.mcuxpresso.trace.core.registers.IRegister;

/**
 * PRGCTLR - Programming Control Register
 * 
 *
 */
public enum PRGCTLR implements IRegister
{
  /**
   * EN
   */
  EN(0);

  /** The offset value within the object */
  public static final int offset = 0x04;
  /**
   * Start position
   */
  private final int start;
  /**
   * End position
   */
  private final int end;

  private PRGCTLR(int start, int end)
  {
    this.start = start;
    this.end = end;
  }

  /**
   * EN is bit 0 alone, so its start and end are both 0 and it holds only 0 or 1.
   */
  private PRGCTLR(int bit)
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
    // Returns 0x04 for every constant.
    return offset;
  }
}
