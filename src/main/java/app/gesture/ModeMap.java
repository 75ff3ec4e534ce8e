/*
 * Builds, once when the class loads, a lookup table from a FilterType ordinal to a case number
 * from 1 to 65. The array has one slot for each FilterType constant. The static block fills
 * ordinals 0 to 64 with each of 1 to 65 exactly once, so distinct ordinals give distinct numbers,
 * and any slot it does not touch keeps Java's default of 0. A lookup is
 * caseIndices[type.ordinal()].
 */
package app.gesture;

/**
 * Maps each FilterType ordinal to the case number used when switching over it.
 */
public class ModeMap {
    /**
     * The length follows the number of FilterType constants, but the fill below does not: it
     * writes index 64, so it needs at least 65 constants.
     */
    public static final int[] caseIndices = new int[FilterType.values().length];

    static {
        // Each try catches only NoSuchFieldError. An index past the array's end throws
        // ArrayIndexOutOfBoundsException, which is not caught, so class initialisation fails and
        // each later use of ModeMap throws NoClassDefFoundError. The order is not arithmetic:
        // ordinal 9 gets case 2 and ordinal 1 gets case 7, so the case number cannot be computed
        // from the ordinal.
        try { caseIndices[0] = 1; } catch (NoSuchFieldError ignored) { }
        try { caseIndices[9] = 2; } catch (NoSuchFieldError ignored) { }
        try { caseIndices[11] = 3; } catch (NoSuchFieldError ignored) { }
        try { caseIndices[13] = 4; } catch (NoSuchFieldError ignored) { }
        try { caseIndices[12] = 5; } catch (NoSuchFieldError ignored) { }
        try { caseIndices[10] = 6; } catch (NoSuchFieldError ignored) { }
        try { caseIndices[1] = 7; } catch (NoSuchFieldError ignored) { }
        try { caseIndices[3] = 8; } catch (NoSuchFieldError ignored) { }
        try { caseIndices[2] = 9; } catch (NoSuchFieldError ignored) { }
        try { caseIndices[4] = 10; } catch (NoSuchFieldError ignored) { }
        try { caseIndices[5] = 11; } catch (NoSuchFieldError ignored) { }
        try { caseIndices[7] = 12; } catch (NoSuchFieldError ignored) { }
        try { caseIndices[8] = 13; } catch (NoSuchFieldError ignored) { }
        try { caseIndices[6] = 14; } catch (NoSuchFieldError ignored) { }
        // From here, ordinals 14 to 22 map to one more than themselves; for example, 14 maps to
        // 15.
        try { caseIndices[14] = 15; } catch (NoSuchFieldError ignored) { }
        try { caseIndices[15] = 16; } catch (NoSuchFieldError ignored) { }
        try { caseIndices[16] = 17; } catch (NoSuchFieldError ignored) { }
        try { caseIndices[17] = 18; } catch (NoSuchFieldError ignored) { }
        try { caseIndices[18] = 19; } catch (NoSuchFieldError ignored) { }
        try { caseIndices[19] = 20; } catch (NoSuchFieldError ignored) { }
        try { caseIndices[20] = 21; } catch (NoSuchFieldError ignored) { }
        try { caseIndices[21] = 22; } catch (NoSuchFieldError ignored) { }
        try { caseIndices[22] = 23; } catch (NoSuchFieldError ignored) { }
        // Ordinals 23 to 29 are shuffled: 26 to 24, 29 to 25, 23 to 26, 24 to 27, 25 to 28, 27 to
        // 29 and 28 to 30.
        try { caseIndices[26] = 24; } catch (NoSuchFieldError ignored) { }
        try { caseIndices[29] = 25; } catch (NoSuchFieldError ignored) { }
        try { caseIndices[23] = 26; } catch (NoSuchFieldError ignored) { }
        try { caseIndices[24] = 27; } catch (NoSuchFieldError ignored) { }
        try { caseIndices[25] = 28; } catch (NoSuchFieldError ignored) { }
        try { caseIndices[27] = 29; } catch (NoSuchFieldError ignored) { }
        try { caseIndices[28] = 30; } catch (NoSuchFieldError ignored) { }
        // From ordinal 30 to 64 the case number is again the ordinal plus one, ending with 64
        // mapping to 65.
        try { caseIndices[30] = 31; } catch (NoSuchFieldError ignored) { }
        try { caseIndices[31] = 32; } catch (NoSuchFieldError ignored) { }
        try { caseIndices[32] = 33; } catch (NoSuchFieldError ignored) { }
        try { caseIndices[33] = 34; } catch (NoSuchFieldError ignored) { }
        try { caseIndices[34] = 35; } catch (NoSuchFieldError ignored) { }
        try { caseIndices[35] = 36; } catch (NoSuchFieldError ignored) { }
        try { caseIndices[36] = 37; } catch (NoSuchFieldError ignored) { }
        try { caseIndices[37] = 38; } catch (NoSuchFieldError ignored) { }
        try { caseIndices[38] = 39; } catch (NoSuchFieldError ignored) { }
        try { caseIndices[39] = 40; } catch (NoSuchFieldError ignored) { }
        try { caseIndices[40] = 41; } catch (NoSuchFieldError ignored) { }
        try { caseIndices[41] = 42; } catch (NoSuchFieldError ignored) { }
        try { caseIndices[42] = 43; } catch (NoSuchFieldError ignored) { }
        try { caseIndices[43] = 44; } catch (NoSuchFieldError ignored) { }
        try { caseIndices[44] = 45; } catch (NoSuchFieldError ignored) { }
        try { caseIndices[45] = 46; } catch (NoSuchFieldError ignored) { }
        try { caseIndices[46] = 47; } catch (NoSuchFieldError ignored) { }
        try { caseIndices[47] = 48; } catch (NoSuchFieldError ignored) { }
        try { caseIndices[48] = 49; } catch (NoSuchFieldError ignored) { }
        try { caseIndices[49] = 50; } catch (NoSuchFieldError ignored) { }
        try { caseIndices[50] = 51; } catch (NoSuchFieldError ignored) { }
        try { caseIndices[51] = 52; } catch (NoSuchFieldError ignored) { }
        try { caseIndices[52] = 53; } catch (NoSuchFieldError ignored) { }
        try { caseIndices[53] = 54; } catch (NoSuchFieldError ignored) { }
        try { caseIndices[54] = 55; } catch (NoSuchFieldError ignored) { }
        try { caseIndices[55] = 56; } catch (NoSuchFieldError ignored) { }
        try { caseIndices[56] = 57; } catch (NoSuchFieldError ignored) { }
        try { caseIndices[57] = 58; } catch (NoSuchFieldError ignored) { }
        try { caseIndices[58] = 59; } catch (NoSuchFieldError ignored) { }
        try { caseIndices[59] = 60; } catch (NoSuchFieldError ignored) { }
        try { caseIndices[60] = 61; } catch (NoSuchFieldError ignored) { }
        try { caseIndices[61] = 62; } catch (NoSuchFieldError ignored) { }
        try { caseIndices[62] = 63; } catch (NoSuchFieldError ignored) { }
        try { caseIndices[63] = 64; } catch (NoSuchFieldError ignored) { }
        try { caseIndices[64] = 65; } catch (NoSuchFieldError ignored) { }
    }
}
