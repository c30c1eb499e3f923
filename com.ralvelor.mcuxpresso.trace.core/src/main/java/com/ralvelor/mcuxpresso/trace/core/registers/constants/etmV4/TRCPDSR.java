package com.ralvelor.mcuxpresso.trace.core.registers.constants.etmV4;

import com.ralvelor.mcuxpresso.trace.core.registers.IRegister;

/**
 * TRCPDSR - Device Power-Down Status Register
 * 
 *
 */
public enum TRCPDSR implements IRegister
{
  /**
   * STICKYPD
   */
  STICKYPD(1),
  /**
   * POWER
   */
  POWER(0);

  /** The offset value within the object */
  public static final int offset = 0x314;
  /** Start position */
  private final int start;
  /** End position */
  private final int end;

  private TRCPDSR(int start, int end)
  {
    this.start = start;
    this.end = end;
  }

  /**
   * STICKYPD is bit 1 and POWER is bit 0; each holds only 0 or 1.
   */
  private TRCPDSR(int bit)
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
    // Both fields return 0x314, since they share one register word.
    return offset;
  }
}
