package com.ralvelor.mcuxpresso.trace.core.registers.constants.etmV4;

import com.ralvelor.mcuxpresso.trace.core.registers.IRegister;

/**
 * TRCRSCTLRn - Resource Selection Control Registers 1-30
 * 
 *
 */
public enum TRCRSCTLRn implements IRegister
{
  /**
   * PAIRINV
   */
  PAIRINV(21),
  /**
   * INV
   */
  INV(20),
  /**
   * GROUP
   */
  GROUP(16, 19),
  /**
   * SELECT
   */
  SELECT(0, 15);

  /** The offset value within the object */
  public static final int offset = 0x200;
  /** Start position */
  private final int start;
  /** End position */
  private final int end;

  /**
   * Bounds are inclusive: SELECT spans bits 0-15 (sixteen bits) and GROUP spans bits 16-19 (four
   * bits).
   */
  private TRCRSCTLRn(int start, int end)
  {
    this.start = start;
    this.end = end;
  }

  /**
   * PAIRINV (bit 21) and INV (bit 20) are one-bit fields.
   */
  private TRCRSCTLRn(int bit)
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
    // Returns 0x200 for every constant; nothing here selects one of registers 1-30.
    return offset;
  }
}
