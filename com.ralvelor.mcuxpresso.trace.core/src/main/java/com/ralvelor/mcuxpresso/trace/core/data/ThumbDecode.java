/*
 * Computes the address of the instruction that follows a Thumb instruction, from its raw bytes,
 * the current pc and an Atom. Bytes are read as little-endian halfwords: instruction[0..1] is the
 * first halfword and instruction[2..3] the second. ThumbMasks classifies the high byte of the
 * first halfword. decode switches on that class and sends 32-bit branches through
 * parseBranchOrMisc32 to the offset helpers. is32bit reuses the same classification only to report
 * the width.
 */
package com.ralvelor.mcuxpresso.trace.core.data;

import com.ralvelor.mcuxpresso.trace.core.constants.Atom;

public class ThumbDecode
{

    private ThumbDecode ()
    {
    }

    /**
     * When atom is Atom.E, a branch jumps to pc + 4 + offset; in every other case the instruction
     * is stepped over by 2 or 4 bytes. Results for 32-bit classes have bit 0 set. Needs four bytes
     * when the first halfword is a 32-bit form.
     */
    public static int decode (byte[] instruction, Atom atom, int pc)
    {
        ThumbMasks instType = ThumbMasks.matchingFormat(instruction[1]);
        boolean is32Bit = false;

        switch (instType)
        {
            case BRANCH_OR_MISC_32:
            {
                is32Bit = true;
                // first is 32 bit format.
                if (instruction[3] < 0) // branch or misc control op
                {
                    pc = parseBranchOrMisc32(pc, atom, instruction);
                    // Leaves the switch, so the pc += 4 below only covers non-branch encodings.
                    break;
                }
                pc += 4;
            }
            break;
            case IS_32_BIT_01:// fall through
            case IS_32_BIT_11:
                is32Bit = true;
                pc += 4;
                break;

            case B_16:
            {
                if (atom == Atom.E)
                {
                    // The low 11 bits are doubled and read as a signed 12-bit value. Halfword
                    // 0xE7FE becomes 0x1CFFC; its low 12 bits, 0xFFC, are -4, so the target is pc.
                    int ins16 = (instruction[0] & 0xFF) | ((instruction[1] & 0xFF) << 8);
                    ins16 <<= 1;
                    int width = 12;
                    // 12 bit value signed
                    int imm32 = signExtend(ins16, width);
                    int addr = imm32 + pc + 4;
                    pc = addr;
                }
                else
                {
                    pc += 2;
                }
            }
            break;
            case UNDEFINED_16: // fall through
            case SVC_16: // fall through
            case UNKNOWN:
                pc += 2;
                break;

            case CONDITIONAL_BRANCH_16:
            {
                if (atom == Atom.E)
                {
                    // Low byte 0xFE doubles to -4, giving target pc; 0x05 gives pc + 14.
                    int imm8 = instruction[0];
                    imm8 <<= 1;
                    int width = 9;
                    int imm32 = signExtend(imm8, width);
                    int addr = pc + imm32 + 4; // +4 for pc at time of execution
                    pc = addr;
                }
                else
                {
                    pc += 2;
                }
            }
            break;
            case CBNZ_CBZ_16:
            {
                if (atom == Atom.E)
                {
                    int imm7;
                    // Bits 7:3 are doubled, and bit 9 adds 0x40; there is no sign extension, so
                    // the target is never below pc + 4. Low byte 0x18 gives pc + 10.
                    int imm5 = (instruction[0] >>> 3) & 0x1f;
                    imm5 <<= 1;
                    imm7 = imm5 | ((instruction[1] & 0x2) != 0 ? 0x40 : 0);
                    int addr = pc + imm7 + 4;
                    pc = addr;
                }
                else
                {
                    pc += 2;
                }
            }
            break;
            default:
                // Every ThumbMasks constant has a case, so this runs only if a constant is added
                // without one.
                throw new IllegalStateException("Should never reach here!");
        }
        return is32Bit ? (pc | 0x01) : pc;
    }

    /**
     * Shifts the field to the top of the int and back arithmetically, so bit currentWidth - 1 is
     * copied upward: signExtend(0xFFC, 12) is -4.
     */
    public static int signExtend (int orig, int currentWidth)
    {
        int result = orig << (32 - currentWidth);
        return result >> (32 - currentWidth);
    }

    /**
     * Uses a logical shift, so zeroExtend(-1, 8) is 0xFF.
     */
    public static int zeroExtend (int orig, int currentWidth)
    {
        int result = orig << (32 - currentWidth);
        return result >>> (32 - currentWidth);
    }

    /**
     * op is first-halfword bits 11:4 and op1 is second-halfword bits 14:12. Bits 14 and 12 pick
     * the form: both clear gives a conditional branch, only bit 12 gives B, and both set gives BL.
     */
    private static int parseBranchOrMisc32 (int pc, Atom atom, byte[] instruction)
    {
        if (atom == Atom.N)
        {
            return pc + 4;
        }
        // now do a little more work to sort out exact instruction.
        int op = ((instruction[0] >> 4) & 0xf) | ((instruction[1] & 0xf) << 4);

        int op1 = (instruction[3] >> 4) & 7;
        if ((op1 & 0x05) == 0x00)
        {
            // If first-halfword bits 9:7 are all ones, the result is pc + 4.
            if ((op & 0x38) != 0x38)
            {
                return parseConditionalBranch32(pc, atom, instruction);
            }
        }
        else if ((op1 & 0x05) == 0x01)
        {
            return parseUnconditionalBranch32(pc, atom, instruction);
        }
        else if ((op1 & 0x05) == 0x05)
        {
            return parseBranchLink32(pc, atom, instruction);
        }
        // else unknown.
        return pc + 4;
    }

    // BL uses the same offset encoding as the unconditional branch.
    private static int parseBranchLink32 (int pc, Atom atom, byte[] instruction)
    {
        return parseUnconditionalBranch32(pc, atom, instruction);
    }

    /**
     * The 25-bit offset is S:I1:I2:imm10:imm11:0. With S clear, J1 and J2 set, imm10 0 and imm11
     * 2, the offset is 4 and the target is pc + 8.
     */
    private static int parseUnconditionalBranch32 (int pc, Atom atom, byte[] instruction)
    {
        // assumes instrction is really a branch
        // HW2[10:0] -> 11:1
        // HW1[9:0] -> 21:12

        int imm11 = instruction[2] & 0xFF;
        imm11 |= ((instruction[3] & 0x7) << 8);
        int imm10 = instruction[0] & 0xFF;
        imm10 |= ((instruction[1] & 0x3) << 8);
        int sii = getSII(instruction);

        int imm32 = ((sii << 22) | (imm10 << 12) | (imm11 << 1));

        imm32 = signExtend(imm32, 25);

        return pc + imm32 + 4;
    }

    /**
     * The 21-bit offset is S:J1:J2:imm6:imm11:0, so S makes it negative. imm11 3 with the other
     * fields clear gives pc + 10.
     */
    private static int parseConditionalBranch32 (int pc, Atom atom, byte[] instruction)
    {
        // assumes this is a branch instuction.
        // HW2[10:0] -> 11:1
        // HW1[5:0] -> 17:12 -- 6 bits
        // cond == HW1 [9:6]

        int imm11 = instruction[2] & 0xFF;
        imm11 |= ((instruction[3] & 0x7) << 8);
        int imm6 = instruction[0] & 0x3F;
        int sjj = getSJJ(instruction);

        int imm32 = (sjj << 18) | (imm6 << 12) | (imm11 << 1);

        // sign extend
        imm32 = signExtend(imm32, 21);

        return pc + imm32 + 4;
    }

    private static int getSII (byte[] instruction)
    {
        boolean s = (instruction[1] & 0x04) != 0;
        boolean j1 = (instruction[3] & 0x20) != 0;
        boolean j2 = (instruction[3] & 0x08) != 0;
        boolean i1 = !(j1 ^ s);
        boolean i2 = !(j2 ^ s);

        return (s ? (1 << 2) : 0) | (i1 ? (1 << 1) : 0) | (i2 ? (1 << 0) : 0);
    }

    /**
     * Packs S, J1 and J2 unchanged as bits 2, 1 and 0.
     */
    private static int getSJJ (byte[] instruction)
    {
        boolean s = (instruction[1] & 0x04) != 0;
        boolean j1 = (instruction[3] & 0x20) != 0;
        boolean j2 = (instruction[3] & 0x08) != 0;

        return (s ? (1 << 2) : 0) | (j1 ? (1 << 1) : 0) | (j2 ? (1 << 0) : 0);
    }

    public static boolean is32bit (byte[] instruction)
    {
        ThumbMasks instType = ThumbMasks.matchingFormat(instruction[1]);
        boolean is32Bit = false;

        switch (instType)
        {
            case BRANCH_OR_MISC_32:
            {
                is32Bit = true;
                // first is 32 bit format.
            }
            break;
            case IS_32_BIT_01:// fall through
            case IS_32_BIT_11:
                is32Bit = true;
                break;

            case UNDEFINED_16: // fall through
            case SVC_16: // fall through
            case UNKNOWN:
            case B_16:
            case CONDITIONAL_BRANCH_16:
            case CBNZ_CBZ_16:
                is32Bit = false;
                break;
            default:
                throw new IllegalStateException("Should never reach here!");
        }
        return is32Bit;
    }

    /**
     * Instruction formats matched against the high byte of the first
     * halfword. Entries are tried in declaration order, so the first match
     * wins.
     */
    protected enum ThumbMasks
    {
        BRANCH_OR_MISC_32 (0xF0, 0xF8), IS_32_BIT_01 (0xE8, 0xF8),// 32
                                                               // bit
                                                               // op
        IS_32_BIT_11 (0xF8, 0xF8), B_16 (0xE0, 0xF8), // 16 bit
        // unconditional branch

        // now some 16 bit eprators called out.
        UNDEFINED_16 (0xDE, 0xff), SVC_16 (0xdf, 0xFF), CONDITIONAL_BRANCH_16 (0xd0, 0xF0),

        /**
         * Mask 0xf5 ignores bits 3 and 1, so 0xb1, 0xb3, 0xb9 and 0xbb all match.
         */
        CBNZ_CBZ_16 (0xb1, 0xf5), // these are all 16 bit instructions

        /**
         * Mask 0 matches any byte, so this must stay last. UNDEFINED_16 and SVC_16 must stay
         * before CONDITIONAL_BRANCH_16, which also accepts 0xDE and 0xDF.
         */
        UNKNOWN (0x00, 0x00),
        ;

        private int format; // bit pattern to match.
        private int mask; // bit significance. ie what bits machter to find
                         // pattern.

        ThumbMasks (int format, int mask)
        {
            this.format = format;
            this.mask = mask;
        }

        public boolean matches (byte header)
        {
            // Masking keeps only the low eight bits of the signed byte: 0xD5 & 0xF0 is 0xD0.
            if ((header & mask) == (format & mask))
            {
                return true;
            }
            return false;
        }

        /**
         * values() returns a new array on each call; this one is shared by every lookup.
         */
        private final static ThumbMasks[] valuesCaches = ThumbMasks.values();

        public final static ThumbMasks[] cachedValues ()
        {
            return valuesCaches;
        }

        public static ThumbMasks matchingFormat (byte header)
        {
            for (ThumbMasks candidate : cachedValues())
            {
                if (candidate.matches(header))
                {
                    return candidate;
                }
            }
            return UNKNOWN;
        }

    }

}
