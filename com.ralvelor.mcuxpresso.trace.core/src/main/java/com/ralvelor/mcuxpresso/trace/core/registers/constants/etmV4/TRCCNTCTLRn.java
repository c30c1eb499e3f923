package com.ralvelor.mcuxpresso.trace.core.registers.constants.etmV4;

import com.ralvelor.mcuxpresso.trace.core.registers.IRegister;

/**
 * TRCCNTCTLRn - Counter Control Registers 0-3
 * 
 *
 */
public enum TRCCNTCTLRn implements IRegister
{
  /**
   * CNTCHAIN
   */
  CNTCHAIN(17),
  /**
   * RLDSELFn
   */
  RLDSELFn(16),
  /**
   * RLDEVENTn
   */
  RLDEVENTn(8, 15),
  /**
   * CNTEVENTn
   */
  CNTEVENTn(0, 7);

  /** The offset value within the object */
  public static final int offset = 0x150;
  /** Start position */
  private final int start;
  /** End position */
  private final int end;

  /**
   * Bounds are inclusive, so RLDEVENTn (bits 8-15) and CNTEVENTn (bits 0-7) are eight bits each,
   * values 0 to 255.
   */
  private TRCCNTCTLRn(int start, int end)
  {
    this.start = start;
    this.end = end;
  }

  /**
   * CNTCHAIN (bit 17) and RLDSELFn (bit 16) are single bits.
   */
  private TRCCNTCTLRn(int bit)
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
    // Returns 0x150 for every constant; no index for registers 0-3 is applied here.
    return offset;
  }
}
