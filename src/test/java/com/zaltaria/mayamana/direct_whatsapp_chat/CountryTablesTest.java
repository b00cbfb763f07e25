/*
 * Checks three lookup tables: ISO country code to dialing code, country name to dialing code, and
 * dialing code back to a name. Lookups ignore letter case, unknown keys give -1 or null, and a
 * name must match the table's full form.
 */
package com.zaltaria.mayamana.direct_whatsapp_chat;

import static org.junit.Assert.*;

import org.junit.Test;

/** The three country tables. */
public class CountryTablesTest {

    @Test
    public void isoCodeToDialingCode() {
        CountryISOToISD table = new CountryISOToISD();
        assertEquals(91, table.ISDCodeFor("in"));
        assertEquals(44, table.ISDCodeFor("gb"));
        // "SH" in upper case and "in" in lower case are both found, so ISO lookup ignores case; US
        // and CA share code 1.
        assertEquals(290, table.ISDCodeFor("SH"));
        assertEquals(1, table.ISDCodeFor("US"));
        assertEquals(1, table.ISDCodeFor("ca"));
        assertEquals(-1, table.ISDCodeFor("xx"));
    }

    @Test
    public void countryNameToDialingCode() {
        CountryNameToISDCode table = new CountryNameToISDCode();
        assertEquals(49, table.ISDCodeFor("GERMANY"));
        assertEquals(1242, table.ISDCodeFor("bahamas, the"));
        // "Bahamas" alone misses while "bahamas, the" hits, so only case is ignored, not the rest
        // of the wording.
        assertEquals(-1, table.ISDCodeFor("Bahamas"));
        assertEquals(1340, table.ISDCodeFor("Virgin Islands (USA)"));
    }

    @Test
    public void dialingCodeToCountryName() {
        ISDtoCoundryName table = new ISDtoCoundryName();
        // Code 1 maps back to a single combined name, not to either country.
        assertEquals("United States or Canada", table.countryNameFor(1));
        assertEquals("Bahamas, The", table.countryNameFor(1242));
        assertNull(table.countryNameFor(9999));
    }
}
