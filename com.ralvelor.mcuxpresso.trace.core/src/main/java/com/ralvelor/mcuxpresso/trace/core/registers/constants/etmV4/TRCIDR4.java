package com.ralvelor.mcuxpresso.trace.core.registers.constants.etmV4;

import com.ralvelor.mcuxpresso.trace.core.registers.IRegister;

/**
 * TRCIDR4 - ID Register 4
 * 
 *
 */
public enum TRCIDR4 implements IRegister
{
  /**
   * NUMVMIDC
   */
  NUMVMIDC(28, 31),
  /**
   * NUMCIDC
   */
  NUMCIDC(24, 27),
  /**
   * NUMSSCC
   */
  NUMSSCC(20, 23),
  /**
   * NUMRSPAIR
   */
  NUMRSPAIR(16, 19),
  /**
   * NUMPC
   */
  NUMPC(12, 15),
  /**
   * SUPPDAC
   */
  SUPPDAC(8),
  /**
   * NUMDVC
   */
  NUMDVC(4, 7),
  /**
   * NUMACPAIRS
   */
  NUMACPAIRS(0, 3);

  /** The offset value within the object */
  public static final int offset = 0x1F0;
  /** Start position */
  private final int start;
  /** End position */
  private final int end;

  /**
   * Each range here is four bits wide, inclusive; for example, NUMACPAIRS covers bits 0-3, values
   * 0 to 15.
   */
  private TRCIDR4(int start, int end)
  {
    this.start = start;
    this.end = end;
  }

  /**
   * SUPPDAC is the only single-bit field, at bit 8.
   */
  private TRCIDR4(int bit)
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
    // Returns 0x1F0 for every constant.
    return offset;
  }
}
