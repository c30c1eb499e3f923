package com.ralvelor.mcuxpresso.trace.core.registers.constants.etmV4;

import com.ralvelor.mcuxpresso.trace.core.registers.IRegister;

/**
 * TRCIDR5 - ID Register 5
 * 
 *
 */
public enum TRCIDR5 implements IRegister
{
  /**
   * REDFUNCNTR
   */
  REDFUNCNTR(31),
  /**
   * NUMCNTR
   */
  NUMCNTR(28, 30),
  /**
   * NUMSEQSTATE
   */
  NUMSEQSTATE(25, 27),
  /**
   * LPOVERRIDE
   */
  LPOVERRIDE(23),
  /**
   * ATBTRIG
   */
  ATBTRIG(22),
  /**
   * TRACEIDSIZE
   */
  TRACEIDSIZE(16, 21),
  /**
   * NUMEXTINSEL
   */
  NUMEXTINSEL(9, 11),
  /**
   * NUMEXTIN
   */
  NUMEXTIN(0, 8);

  /** The offset value within the object */
  public static final int offset = 0x1F4;
  /** Start position */
  private final int start;
  /** End position */
  private final int end;

  /**
   * Bounds are inclusive: NUMEXTIN spans bits 0-8 (nine bits) and NUMCNTR spans bits 28-30 (three
   * bits, values 0 to 7).
   */
  private TRCIDR5(int start, int end)
  {
    this.start = start;
    this.end = end;
  }

  /**
   * REDFUNCNTR, LPOVERRIDE and ATBTRIG are single bits with start equal to end.
   */
  private TRCIDR5(int bit)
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
    // Returns 0x1F4 for every constant.
    return offset;
  }
}
