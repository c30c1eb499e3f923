package com.ralvelor.mcuxpresso.trace.core.registers.constants.etmV4;

import com.ralvelor.mcuxpresso.trace.core.registers.IRegister;

/**
 * TRCACATRn - Address Comparator Access Type Registers 0-15
 * 
 *
 */
public enum TRCACATRn implements IRegister
{
  /**
   * DTBM
   */
  DTBM(21),
  /**
   * DATARANGE
   */
  DATARANGE(20),
  /**
   * DATASIZE
   */
  DATASIZE(18, 19),
  /**
   * DATAMATCH
   */
  DATAMATCH(16, 17),
  /**
   * EXLEVEL_NS
   */
  EXLEVEL_NS(12, 15),
  /**
   * EXLEVEL_S
   */
  EXLEVEL_S(8, 11),
  /**
   * ContextID
   */
  CONTEXT(4, 6),
  /**
   * CONTEXTTYPE
   */
  CONTEXTTYPE(2, 3),
  /**
   * TYPE
   */
  TYPE(0, 1);

  /** The offset value within the object */
  public static final int offset = 0x480;
  /** Start position */
  private final int start;
  /** End position */
  private final int end;

  /**
   * Bounds are inclusive: EXLEVEL_NS and EXLEVEL_S take four bits each, CONTEXT three (bits 4-6)
   * and TYPE two (bits 0-1). Bit 7 belongs to no field.
   */
  private TRCACATRn(int start, int end)
  {
    this.start = start;
    this.end = end;
  }

  /**
   * DTBM (bit 21) and DATARANGE (bit 20) are one-bit fields.
   */
  private TRCACATRn(int bit)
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
    // Returns 0x480 for every constant; nothing in this enum selects one of registers 0-15.
    return offset;
  }
}
