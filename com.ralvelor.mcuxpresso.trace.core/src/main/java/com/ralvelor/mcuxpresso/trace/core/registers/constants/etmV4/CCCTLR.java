package com.ralvelor.mcuxpresso.trace.core.registers.constants.etmV4;

import com.ralvelor.mcuxpresso.trace.core.registers.IRegister;

/**
 * Cycle Count Control Register
 * 
 *
 */
public enum CCCTLR implements IRegister
{
  /**
   * THRESHOLD
   */
  THRESHOLD(0, 11);

  /** The offset value within the object */
  public static final int offset = 0x38;
  /** Start position */
  private final int start;
  /** End position */
  private final int end;

  /**
   * Bounds are inclusive, so THRESHOLD spans bits 0 to 11: twelve bits, values 0 to 4095.
   */
  private CCCTLR(int start, int end)
  {
    this.start = start;
    this.end = end;
  }

  private CCCTLR(int bit)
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
    // Every field returns 0x38.
    return offset;
  }
}
