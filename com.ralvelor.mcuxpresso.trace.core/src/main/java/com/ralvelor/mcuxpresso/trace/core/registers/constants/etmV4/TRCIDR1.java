package com.ralvelor.mcuxpresso.trace.core.registers.constants.etmV4;

import com.ralvelor.mcuxpresso.trace.core.registers.IRegister;

/**
 * TRCIDR1 - ID Register 1
 * 
 *
 */
public enum TRCIDR1 implements IRegister
{
  /**
   * Designer Code
   */
  DESIGNER(24, 31),
  /**
   * TRCARCHMAJ
   */
  TRCARCHMAJ(8, 11),
  /**
   * TRCARCHMIN
   */
  TRCARCHMIN(4, 7),
  /**
   * REVISION
   */
  REVISION(0, 3);

  /** The offset value within the object */
  public static final int offset = 0x1E4;
  /** Start position */
  private final int start;
  /** End position */
  private final int end;

  /**
   * Bounds are inclusive: DESIGNER spans bits 24-31 (eight bits), and the other fields four bits
   * each. Bits 12-23 belong to no field.
   */
  private TRCIDR1(int start, int end)
  {
    this.start = start;
    this.end = end;
  }

  private TRCIDR1(int bit)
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
    // Returns 0x1E4 for every constant.
    return offset;
  }
}
