/*
 * Checks how DialledNumberToE164 turns a dialled string plus the caller's country code into a
 * digits-only international number without a plus. It also checks the fields each call leaves
 * behind: isLocalNumber, isInternationalNumber, callingCountry and carrier. Cases cover
 * separators, access prefixes such as 00, 008, 0011, 0021 and 00500, trunk prefixes such as 0 and
 * 8, country-specific branches, and inputs that end up too short.
 */
package com.zaltaria.mayamana.direct_whatsapp_chat;

import static org.junit.Assert.*;

import org.junit.Test;

/** The number rules of DialledNumberToE164. */
public class DialledNumberToE164Test {

    /**
     * JUnit makes a new test object for each test method, so this state is shared only by the
     * calls within one test.
     */
    private final DialledNumberToE164 rules = new DialledNumberToE164();

    /**
     * Both flags are read right after the same call, so they describe that call's input.
     */
    private void assertNumber(String expected, boolean local, boolean international, String dialled, int countryCode) {
        assertEquals(expected, rules.getNumberInE164(dialled, "1", countryCode));
        assertEquals(local, rules.isLocalNumber);
        assertEquals(international, rules.isInternationalNumber);
    }

    @Test
    public void tooShortInputGivesNull() {
        // "030" is too short to convert and gives null.
        assertNull(rules.getNumberInE164("030", "1", 49));
    }

    @Test
    public void plusNumbersOnlyLoseSeparators() {
        // Only separators go: "+49 30-123,45~67" becomes 49301234567. Its code matches the
        // caller's 49, so it counts as local; the +44 number counts as international.
        assertNumber("49301234567", true, false, "+49 30-123,45~67", 49);
        assertNumber("442079460000", false, true, "+44 20 7946 0000", 49);
        // Input that starts with a plus leaves callingCountry null.
        assertNull(rules.callingCountry);
    }

    @Test
    public void internationalAccessCodeIsDropped() {
        // Caller 49 dials 0044…: the 00 is dropped, leaving 442079460000, callingCountry becomes
        // Germany and no carrier is set.
        assertNumber("442079460000", false, true, "0044 20 7946 0000", 49);
        assertEquals("Germany", rules.callingCountry);
        assertNull(rules.carrier);
        assertNumber("442079460000", false, true, "00 44 20 7946 0000", 358);
        // For caller 358 the prefix 00 is removed, even with a space after it, and for caller 65
        // the prefix 008 is removed.
        assertNumber("442079460000", false, true, "008 44 20 7946 0000", 65);
    }

    @Test
    public void localNumbersLoseZerosAndTrunkAndGetCountryCode() {
        // The trunk 0 goes and the caller's code is prefixed: "030 1234567" with 49 gives
        // 49301234567. For 36 the leading 06 is dropped instead.
        assertNumber("49301234567", true, false, "030 1234567", 49);
        assertNumber("3612345678", true, false, "06 1 234 5678", 36);
        assertEquals("Hungary", rules.callingCountry);
        // For 7 the trunk is 8; for 375 both the 8 and the following 0 go, so "8 029…" gives
        // 375291234567.
        assertNumber("79161234567", true, false, "8 916 123-45-67", 7);
        assertNumber("375291234567", true, false, "8 029 123-45-67", 375);
        assertNumber("821012345678", true, false, "010-1234-5678", 82);
        assertNumber("886912345678", true, false, "0912 345 678", 886);
        // A number with no trunk prefix just gets the code: "9123 4567" with 65 gives 6591234567.
        assertNumber("6591234567", true, false, "9123 4567", 65);
        // "0 - 6" is too short once separators and the trunk are gone, so it gives null.
        assertNull(rules.getNumberInE164("0 - 6", "1", 36));
    }

    @Test
    public void unlistedCountryCodeIsAttachedWithoutFlags() {
        // Caller 12 has no entry: the leading zeros of "0077" go and 12 is prefixed, giving 1277,
        // with both flags false and no country.
        assertNumber("1277", false, false, "0077", 12);
        assertNull(rules.callingCountry);
    }

    @Test
    public void carrierAccessCodesSetCarrier() {
        // Each carrier access prefix is removed and sets carrier to the name tied to that prefix;
        // for 55 callingCountry is also set.
        assertNumber("442079460000", false, true, "0011 44 20 7946 0000", 61);
        assertEquals("default carrier", rules.carrier);
        assertNumber("12125550123", false, true, "0021 1 212 555 0123", 55);
        assertEquals("Embratel", rules.carrier);
        assertEquals("Brazil", rules.callingCountry);
        assertNumber("442079460000", false, true, "00500 44 20 7946 0000", 66);
        assertEquals("low cost, Advanced Info Service", rules.carrier);
    }

    @Test
    public void specialCountryBranches() {
        // For 39 the leading 0 is kept, so "06 1234 5678" gives 390612345678 and callingCountry is
        // Vatican City; "02…" keeps its 0 as well.
        assertNumber("390612345678", true, false, "06 1234 5678", 39);
        assertEquals("Vatican City", rules.callingCountry);
        assertNumber("390212345678", true, false, "02 1234 5678", 39);
        assertNumber("393471234567", true, false, "347 123 4567", 39);
        // For 56, "123" followed by 0 is dropped and the rest, 4412345, is taken as already
        // international.
        assertNumber("4412345", false, true, "123 04412345", 56);
        assertNumber("56912345678", true, false, "9 1234 5678", 56);
        // "123 2 123456" with 56 loses the 123 and gets 56, giving 562123456, a local number.
        assertNumber("562123456", true, false, "123 2 123456", 56);
        assertEquals("Chile", rules.callingCountry);
        // For 57 the prefix 005 is dropped and callingCountry becomes Colombia.
        assertNumber("442079460000", false, true, "005 44 20 7946 0000", 57);
        assertEquals("Colombia", rules.callingCountry);
    }

    @Test
    public void removeOtherCharLeavesOnlyDigits() {
        // Every non-digit goes, including the plus: "+1 (555), 123-45~67.8" becomes 155512345678.
        assertEquals("155512345678", rules.removeOtherChar("+1 (555), 123-45~67.8"));
        assertNumber("49301234567", true, false, "(030) 123.4567", 49);
    }
}
