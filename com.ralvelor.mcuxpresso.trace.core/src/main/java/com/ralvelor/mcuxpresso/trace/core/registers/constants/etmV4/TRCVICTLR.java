package com.ralvelor.mcuxpresso.trace.core.registers.constants.etmV4;

import com.ralvelor.mcuxpresso.trace.core.registers.IRegister;

/**
 * TRCVICTLR - ViewInst main control register
 * 
 *
 */
public enum TRCVICTLR implements IRegister
{
  /**
   * SSSTATUS
   */
  SSSTATUS(9),
  /**
   * EVENT
   */
  EVENT(0, 7);

  /** The offset value within the object */
  public static final int offset = 0x80;
  /** Start position */
  private final int start;
  /** End position */
  private final int end;

  /**
   * Bounds are inclusive, so EVENT spans bits 0-7: eight bits, values 0 to 255.
   */
  private TRCVICTLR(int start, int end)
  {
    this.start = start;
    this.end = end;
  }

  /**
   * SSSTATUS is bit 9 alone, with start equal to end.
   */
  private TRCVICTLR(int bit)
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
    // Both fields return 0x80, since they share one register word.
    return offset;
  }
}
