package com.ralvelor.mcuxpresso.trace.core.registers.constants.etmV4;

import com.ralvelor.mcuxpresso.trace.core.registers.IRegister;

/**
 * TRCSTALLCTLR - Stall Control Register
 * 
 *
 */
public enum TRCSTALLCTLR implements IRegister
{
  /**
   * INSTPRIORITY
   */
  INSTPRIORITY(10),
  /**
   * ISTALL
   */
  ISTALL(8),
  /**
   * LEVEL
   */
  LEVEL(0, 3);

  /** The offset value within the object */
  public static final int offset = 0x2C;
  /** Start position */
  private final int start;
  /** End position */
  private final int end;

  /**
   * Bounds are inclusive, so LEVEL spans bits 0-3: four bits, values 0 to 15.
   */
  private TRCSTALLCTLR(int start, int end)
  {
    this.start = start;
    this.end = end;
  }

  /**
   * INSTPRIORITY (bit 10) and ISTALL (bit 8) are single bits.
   */
  private TRCSTALLCTLR(int bit)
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
    // Returns 0x2C for every constant.
    return offset;
  }
}
