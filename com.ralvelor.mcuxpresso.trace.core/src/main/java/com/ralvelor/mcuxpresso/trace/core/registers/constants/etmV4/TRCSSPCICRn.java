package com.ralvelor.mcuxpresso.trace.core.registers.constants.etmV4;

import com.ralvelor.mcuxpresso.trace.core.registers.IRegister;

/**
 * TRCSSPCICRn - Single-Shot PE Comparator Input Control Registers 0-7
 * 
 *
 */
public enum TRCSSPCICRn implements IRegister
{
  /**
   * PC
   */
  PC(0, 7);

  /** The offset value within the object */
  public static final int offset = 0x2C0;
  /** Start position */
  private final int start;
  /** End position */
  private final int end;

  /**
   * Bounds are inclusive, so PC spans bits 0-7: eight bits, values 0 to 255.
   */
  private TRCSSPCICRn(int start, int end)
  {
    this.start = start;
    this.end = end;
  }

  private TRCSSPCICRn(int bit)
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
    // Returns 0x2C0 for every constant; nothing here selects one of registers 0-7.
    return offset;
  }
}
