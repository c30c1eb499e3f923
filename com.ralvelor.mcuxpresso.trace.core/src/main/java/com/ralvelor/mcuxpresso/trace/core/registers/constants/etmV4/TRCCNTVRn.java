package com.ralvelor.mcuxpresso.trace.core.registers.constants.etmV4;

import com.ralvelor.mcuxpresso.trace.core.registers.IRegister;

/**
 * TRCCNTVRn - Counter Value Registers 0-3
 * 
 *
 */
public enum TRCCNTVRn implements IRegister
{
  /**
   * VALUE
   */
  VALUE(0, 15);

  /** The offset value within the object */
  public static final int offset = 0x160;
  /** Start position */
  private final int start;
  /** End position */
  private final int end;

  /**
   * Bounds are inclusive, so VALUE spans bits 0-15: sixteen bits, values 0 to 65535.
   */
  private TRCCNTVRn(int start, int end)
  {
    this.start = start;
    this.end = end;
  }

  private TRCCNTVRn(int bit)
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
    // Returns 0x160 whichever of registers 0-3 is meant; nothing here adds an index.
    return offset;
  }
}
