package com.ralvelor.mcuxpresso.trace.core.registers.constants.etmV4;

import com.ralvelor.mcuxpresso.trace.core.registers.IRegister;

/**
 * SSPCICR0 - Single-Shot PE Comparator Input Control Register
 * 
 *
 */
public enum SSPCICR0 implements IRegister
{
  /**
   * PC
   */
  PC(0, 3);

  /** The offset value within the object */
  public static final int offset = 0x2C0;
  /** Start position */
  private final int start;
  /** End position */
  private final int end;

  /**
   * Bounds are inclusive, so PC spans bits 0-3: four bits, values 0 to 15.
   */
  private SSPCICR0(int start, int end)
  {
    this.start = start;
    this.end = end;
  }

  private SSPCICR0(int bit)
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
    // Returns 0x2C0 for every constant.
    return offset;
  }
}
