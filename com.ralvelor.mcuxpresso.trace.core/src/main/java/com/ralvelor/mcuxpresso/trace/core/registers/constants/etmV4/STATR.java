package com.ralvelor.mcuxpresso.trace.core.registers.constants.etmV4;

import com.ralvelor.mcuxpresso.trace.core.registers.IRegister;

/**
 * STATR - Status Register
 * 
 *
 */
public enum STATR implements IRegister
{
  /**
   * PMSTABLE
   */
  PMSTABLE(1),
  /**
   * IDLE
   */
  IDLE(0);

  /** The offset value within the object */
  public static final int offset = 0x0C;
  /** Start position */
  private final int start;
  /** End position */
  private final int end;

  private STATR(int start, int end)
  {
    this.start = start;
    this.end = end;
  }

  /**
   * PMSTABLE is bit 1 and IDLE is bit 0; each is a one-bit field with start equal to end.
   */
  private STATR(int bit)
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
    // Both fields return 0x0C, since they share one register word.
    return offset;
  }
}
