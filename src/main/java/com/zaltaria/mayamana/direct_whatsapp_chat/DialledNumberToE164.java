/*
 * Converts a dialled phone number into a string that starts with a country calling code and has no
 * plus sign, and records how the number was read in public fields. getNumberInE164 first resets
 * those fields. A number written with a leading '+' is then just stripped of separators; any other
 * number is cleaned and passed to formatNumber, which picks the access prefix and trunk prefix for
 * the given calling code. checkNumber treats a number that starts with the access prefix as
 * international and returns what follows it. Otherwise removeLeadingZerosAddISDPrefix drops
 * leading zeros and the trunk prefix and attaches the code. The fields describe only the latest
 * call.
 */
package com.zaltaria.mayamana.direct_whatsapp_chat;

/**
 * Apart from the returned string, each result lives in the public fields, and every call of
 * getNumberInE164 overwrites them, so one instance holds the outcome of one conversion at a time.
 */
public class DialledNumberToE164 {

    /**
     * Set when the number was read as dialled to another country: either a '+' number whose
     * leading digits differ from the given code, or a number that starts with the country's
     * international access prefix.
     */
    public boolean isInternationalNumber = false;
    /**
     * Set when the number was read as belonging to the given country; both flags stay false when
     * getNumberInE164 returns null for short input or when formatNumber reaches its default case.
     */
    public boolean isLocalNumber = false;
    /**
     * An internal/carrier specific prefix was provided in the number.
     */
    public String carrier = null;
    /**
     * Holds the input exactly as passed to getNumberInE164, before any character is removed;
     * nothing shown changes it afterwards.
     */
    public String number;
    /**
     * Readable country name chosen by formatNumber, such as "Germany"; it stays null for '+'
     * numbers, for input under four characters and for calling codes with no case of their own.
     */
    public String callingCountry;

    /**
     * Returns the normalised number, or null when the input is under four characters or when a
     * local number is left empty once its trunk prefix is removed. countryCode is the caller's own
     * calling code; it decides whether a '+' number is local and which dialling rules apply to the
     * rest.
     */
    public String getNumberInE164(String targetNumber, String readableCountryCode, int countryCode) {
        // Every field is reset first so nothing from an earlier call survives; carrier is set
        // again only when a carrier-specific case matches.
        number = targetNumber;
        isLocalNumber = false;
        isInternationalNumber = false;
        carrier = null;
        callingCountry = null;
        // The length counted here is the raw one, separators included, because removeOtherChar has
        // not run yet.
        if (targetNumber.length() < 4)
            return null;

        // Numbers which start with the plus sign should only have that one.
        // but they can still be international
        if (targetNumber.charAt(0) == '+') {
            // pre is the calling code written in decimal, for example "49", and the same number of
            // characters after the '+' are compared with it.
            String pre = "" + countryCode;
            String startOfNumber = targetNumber.substring(1, pre.length() + 1);
            // With code 49, "+491701234567" yields "49" and is read as local, while "+33123456789"
            // yields "33" and is read as international.
            if (startOfNumber.equals(pre)) {
                isLocalNumber = true;
                isInternationalNumber = false;
            } else {
                isLocalNumber = false;
                isInternationalNumber = true;
            }

            // Both branches return the same thing, the number without '+' and separators and with
            // no code added, since the number already carries one: "+49 170 1234567" becomes
            // "491701234567". callingCountry and carrier stay null here.
            return removeOtherChar(targetNumber);
        }

        // Without a leading plus sign the number is resolved against the dialling rules of the given country
        return formatNumber(removeOtherChar(targetNumber), countryCode);
    }

    /**
     * Removes '+', space, comma, '-', '~', parentheses and dots.
     */
    public String removeOtherChar(String number) {
        // Each listed character is removed wherever it occurs, not only at the ends, while letters
        // and any other characters are kept: "(030) 123-45.67" becomes "0301234567".
        return number.replace("+", "")
                .replace(" ", "")
                .replace(",", "")
                .replace("-", "")
                .replace("~","")
                .replace("(", "")
                .replace(")", "")
                .replace(".", "");
    }

    /**
     * nsn arrives with separators already removed. Each case passes checkNumber an access prefix,
     * a trunk prefix and a readable name, and some first read the opening three, four or five
     * characters to pick a carrier code or a neighbouring country, so nsn must be at least that
     * long. Codes with no case go to the default branch.
     */
    private String formatNumber(String nsn, int countryCode) {
        switch(countryCode){
            // For Egypt, "00441234567" starts with "00" and gives "441234567", while "01001234567"
            // loses its zero and becomes "201001234567"; the other one-line cases follow the same
            // pattern with their own prefixes.
            case 20: return checkNumber(nsn, countryCode,    "00","0", "Egypt");
            case 27: return checkNumber(nsn, countryCode,    "00","0", "South Africa");
            case 30: return checkNumber(nsn, countryCode,    "00","0", "Greece");
            case 31: return checkNumber(nsn, countryCode,    "00","0", "Netherlands");
            case 32: return checkNumber(nsn, countryCode,    "00","0", "Belgium");
            case 33: return checkNumber(nsn, countryCode,    "00","0", "France");
            // An empty trunk prefix means only leading zeros are removed: "912345678" becomes
            // "34912345678".
            case 34: return checkNumber(nsn, countryCode,    "00","", "Spain");
            // Hungary's trunk prefix is "6": "0612345678" first loses its zero, giving
            // "612345678", then the "6", giving "3612345678".
            case 36: return checkNumber(nsn, countryCode,    "00","6", "Hungary");
            case 39: {
                // Italian numbers keep their leading zero after the country code. Numbers starting
                // "06" lose "06" and get 3906 attached, with "Vatican City" as callingCountry: for
                // example "0612345678" becomes "390612345678". Other numbers starting "0" get 390:
                // "0212345678" becomes "390212345678".
                if (nsn.substring(0, 2).equals("06"))
                    return checkNumber(nsn, 3906,    "00","6", "Vatican City");
                else
                    return checkNumber(nsn, nsn.charAt(0) == '0' ? 390 : countryCode,    "00","0", "Italy");
            }
            case 40: return checkNumber(nsn, countryCode,    "00","0", "Romania");
            case 41: return checkNumber(nsn, countryCode,    "00","0", "Switzerland");
            case 43: return checkNumber(nsn, countryCode,    "00","0", "Austria");
            case 44: return checkNumber(nsn, countryCode,    "00","0", "United Kingdom of Great Britain");
            case 45: return checkNumber(nsn, countryCode,    "00","", "Denmark");
            case 46: return checkNumber(nsn, countryCode,    "00","0", "Sweden");
            case 47: return checkNumber(nsn, countryCode,    "00","", "Norway");
            case 48: return checkNumber(nsn, countryCode,    "00","0", "Poland");
            case 49: return checkNumber(nsn, countryCode,    "00","0", "Germany");
            case 51: return checkNumber(nsn, countryCode,    "00","0", "Peru");

            // Mexico's trunk prefix is "1": "01551234567" loses its zero, then the "1", and
            // becomes "52551234567".
            case 52: return checkNumber(nsn, countryCode,    "00","1", "Mexico");

            case 53:
                // Cuba's access prefix is "119", so "1194412345678" is read as international and
                // gives "4412345678".
                return checkNumber(nsn, countryCode,    "119","0", "Cuba");
            case 54: return checkNumber(nsn, countryCode,    "00","0", "Argentina");

            case 55:
                // firstFour is declared without braces, so its scope runs to the end of the outer
                // switch block; the later brace-less cases therefore use other names, such as
                // carrierCode, s, s1, s2, s3 and s4.
                String firstFour = nsn.substring(0, 4);
                switch (firstFour) {
                    // Each carrier case passes the four matched digits as the prefix, so
                    // checkNumber always takes its international branch: "00124412345678" gives
                    // "4412345678" and sets carrier to "CTBC".
                    case "0012": return checkNumber(nsn, countryCode, firstFour, "0", "Brazil", "CTBC");
                    case "0014": return checkNumber(nsn, countryCode, firstFour, "0", "Brazil", "Brasil Telecom");
                    case "0015": return checkNumber(nsn, countryCode, firstFour, "0", "Brazil", "Telefonica");
                    case "0021": return checkNumber(nsn, countryCode, firstFour, "0", "Brazil", "Embratel");
                    case "0023": return checkNumber(nsn, countryCode, firstFour, "0", "Brazil", "Intelig Telecom");
                    case "0025": return checkNumber(nsn, countryCode, firstFour, "0", "Brazil", "GVT");
                    case "0031": return checkNumber(nsn, countryCode, firstFour, "0", "Brazil", "Oi");
                    case "0041": return checkNumber(nsn, countryCode, firstFour, "0", "Brazil", "TIM - Telecom Italia Mobile");
                    case "0043": return checkNumber(nsn, countryCode, firstFour, "0", "Brazil", "Sercomtel");
                }
                // The prefix here is "0000". A number that starts "00" with other digits after it,
                // such as "00991234", does not match, so it is read as local, loses its zeros and
                // becomes "55991234".
                return checkNumber(nsn, countryCode,    "0000","0", "Brazil");
            case 56:
                // When '1' comes first and '0' fourth, the first four characters are replaced with
                // "abcd", which is also the prefix passed, so checkNumber always takes its
                // international branch: "1230441234567" gives "441234567".
                if(nsn.charAt(0) == '1' && nsn.charAt(3) == '0') {
                    return checkNumber("abcd"+nsn.substring(4), countryCode, "abcd", "1YZ", "Chile"); // abcd+ISDNumber
                } else {
                    // "xxxx" never matches, so this always takes the local path. A number that
                    // starts with a carrier code "1YZ" has it replaced by "abc", which is stripped
                    // as the trunk: "1232123456" gives "562123456". Other numbers only get 56
                    // attached: "912345678" gives "56912345678".
                    return checkNumber(nsn.charAt(0) == '1' ? "abc"+nsn.substring(3) : nsn, countryCode, "xxxx", "abc", "Chile"); // abc+ISDNumber
                }
            case 57: {
                // For "005", "007" and "009" the prefix equals the matched code, so the rest of
                // the number comes back as international: "0074412345678" gives "4412345678".
                String code = nsn.substring(0,3);
                switch (code) {
                    case "005":	return checkNumber(nsn, countryCode,    code,"", "Colombia");
                    case "007":	return checkNumber(nsn, countryCode,    code,"", "Colombia");
                    case "009":	return checkNumber(nsn, countryCode,    code,"", "Colombia");
                }
                // "09" and "07" are passed as trunk prefixes. Leading zeros are removed before the
                // trunk test, so neither can match, and "0712345678" becomes "57712345678".
                code = nsn.substring(0,2);
                switch (code) {
                    case "09":	return checkNumber(nsn, countryCode,    "1111",code, "Colombia");
                    case "07":	return checkNumber(nsn, countryCode,    "1111",code, "Colombia");
                }
                // "009" has already been handled by the switch above, so this call always takes
                // the local branch: "3001234567" has neither a leading zero nor "2005" at its
                // start and becomes "573001234567".
                return checkNumber(nsn, countryCode,    "009","2005", "Colombia");

            }
            case 58: return checkNumber(nsn, countryCode,    "00","0", "Venezuela");

            case 60: return checkNumber(nsn, countryCode,    "00","0", "Malaysia");

            case 61: {
                String start = nsn.substring(0,4);
                switch (start) {
                    // Each matched code is passed as the prefix, so the number comes back without
                    // it and carrier is set: "00114412345678" gives "4412345678" with carrier
                    // "default carrier".
                    case "0011": return checkNumber(nsn, countryCode,    "0011", "0", "Australia", "default carrier");
                    case "0014": return checkNumber(nsn, countryCode,    "0014", "0", "Australia", "Primus");
                    case "0015": return checkNumber(nsn, countryCode,    "0015", "0", "Australia", "default carrier for fax transmission");
                    case "0018": return checkNumber(nsn, countryCode,    "0018", "0", "Australia", "Telstra");
                    case "0019": return checkNumber(nsn, countryCode,    "0019", "0", "Australia", "Optus");
                }
                // "0011" has already been caught above, so this fallback always takes the local
                // branch: "0412345678" becomes "61412345678".
                return checkNumber(nsn, countryCode,    "0011", "0", "Australia");
            }

            case 62: {
                String start = nsn.substring(0,3);
                switch (start) {
                    // As in the other carrier switches, the matched code is the prefix, so these
                    // cases always return the number after the code.
                    case "001": return checkNumber(nsn, countryCode,    "001", "0", "Indonesia");
                    case "007": return checkNumber(nsn, countryCode,    "007", "0", "Indonesia");
                    case "008": return checkNumber(nsn, countryCode,    "008", "0", "Indonesia");
                    case "009": return checkNumber(nsn, countryCode,    "009", "0", "Indonesia");
                }
                // "001" has already been caught above, so this is always local: "081234567890"
                // becomes "6281234567890".
                return checkNumber(nsn, countryCode,    "001","0", "Indonesia");
            }

            case 63: return checkNumber(nsn, countryCode,    "00","0", "Philippines");
            case 64: return checkNumber(nsn, countryCode,    "00","0", "New Zealand");
            case 65: {
                String start = nsn.substring(0,3);
                switch (start) {
                    // The four codes share one return, each passing start as the prefix; with an
                    // empty trunk prefix, local numbers lose only their leading zeros.
                    case "000": case "001": case "002": case "008": return checkNumber(nsn, countryCode,    start, "", "Singapore");
                }
                // "001" has already been caught above, so this is always local: "91234567" becomes
                // "6591234567".
                return checkNumber(nsn, countryCode,    "001","", "Singapore");
            }

            case 66: {
                // The five-digit low-cost codes start like "005" and "006", so they are tested first.
                String start = nsn.substring(0,5);
                switch (start) {
                    case "00500": return checkNumber(nsn, countryCode,    "00500", "0", "Thailand", "low cost, Advanced Info Service");
                    case "00600": return checkNumber(nsn, countryCode,    "00600", "0", "Thailand", "low cost True Move");
                }
                // This is reached only when neither five-digit code matched: "0054412345678" reads
                // "00544" above, then matches "005" here and gives "4412345678".
                start = nsn.substring(0,3);
                switch (start) {
                    case "001": return checkNumber(nsn, countryCode,    "001", "0", "Thailand", "CAT Telecom standard");
                    case "004": return checkNumber(nsn, countryCode,    "004", "0", "Thailand", "Total Access Communication");
                    case "005": return checkNumber(nsn, countryCode,    "005", "0", "Thailand", "standard, Advanced Info Service");
                    case "006": return checkNumber(nsn, countryCode,    "006", "0", "Thailand", "standard, True Move");
                    case "007": return checkNumber(nsn, countryCode,    "007", "0", "Thailand", "TOT standard");
                    case "008": return checkNumber(nsn, countryCode,    "008", "0", "Thailand", "TOT low cost (via VoIP)");
                    case "009": return checkNumber(nsn, countryCode,    "009", "0", "Thailand", "CAT Telecom low cost (via VoIP)");
                }

                // "001" has already been caught above, so this fallback is always local:
                // "0812345678" becomes "66812345678".
                return checkNumber(nsn, countryCode,    "001", "0", "Thailand"); // Default to CAT
            }

            // Japan's access prefix is "010": "0104412345678" gives "4412345678", and
            // "09012345678" becomes "819012345678".
            case 81: return checkNumber(nsn, countryCode,    "010","0", "Japan");

            case 82: {
                String start = nsn.substring(0,3);
                switch (start) {
                    // The trunk prefix for every South Korean case is "82", and each matched code
                    // is also the prefix, so the number comes back without those three digits.
                    case "001": return checkNumber(nsn, countryCode,    "001", "82", "Korea, South");
                    case "002": return checkNumber(nsn, countryCode,    "002", "82", "Korea, South");
                    case "003": return checkNumber(nsn, countryCode,    "003", "82", "Korea, South");
                    case "005": return checkNumber(nsn, countryCode,    "005", "82", "Korea, South");
                    case "006": return checkNumber(nsn, countryCode,    "006", "82", "Korea, South");
                    case "007": return checkNumber(nsn, countryCode,    "007", "82", "Korea, South");
                    case "008": return checkNumber(nsn, countryCode,    "008", "82", "Korea, South");
                }

                // "001" has already been caught above, so this is always local. "01012345678"
                // becomes "1012345678", which does not start with "82", giving "821012345678";
                // "821012345678" typed without a '+' has its "82" removed first and ends up the
                // same.
                return checkNumber(nsn, countryCode,    "001", "82", "Korea, South");
            }
            case 84: return checkNumber(nsn, countryCode,    "00","0", "Vietnam");
            case 86: return checkNumber(nsn, countryCode,    "00","0", "China");

            case 90: return checkNumber(nsn, countryCode,    "00","0", "Turkey");
            case 91: return checkNumber(nsn, countryCode,    "00","0", "India");
            case 92: return checkNumber(nsn, countryCode,    "00","0", "Pakistan");
            case 93: return checkNumber(nsn, countryCode,    "00","0", "Afghanistan");
            case 94: return checkNumber(nsn, countryCode,    "00","0", "Sri Lanka");
            case 95: return checkNumber(nsn, countryCode,    "00","0", "Burma, myanmar");
            case 98: return checkNumber(nsn, countryCode,    "00","0", "Iran or Western Sahara");

            case 212: return checkNumber(nsn, countryCode,    "00","0", "Morocco");
            case 213: return checkNumber(nsn, countryCode,    "00","0", "Algeria");
            case 216: return checkNumber(nsn, countryCode,    "00","", "Tunisia");
            case 218: return checkNumber(nsn, countryCode,    "00","0", "Libya");
            case 220: return checkNumber(nsn, countryCode,    "00","", "Gambia, The");
            case 221: return checkNumber(nsn, countryCode,    "00","", "Senegal");
            case 222: return checkNumber(nsn, countryCode,    "00","", "Mauritania");
            case 223: return checkNumber(nsn, countryCode,    "00","", "Mali");
            case 224: return checkNumber(nsn, countryCode,    "00","", "Guinea");
            case 225: return checkNumber(nsn, countryCode,    "00","", "Ivory Coast (Cote D'Ivoire)");
            case 226: return checkNumber(nsn, countryCode,    "00","", "Burkina Faso");
            case 227: return checkNumber(nsn, countryCode,    "00","", "Niger");
            case 228: return checkNumber(nsn, countryCode,    "00","", "Togo");
            case 229: return checkNumber(nsn, countryCode,    "00","", "Benin");
            case 230: return checkNumber(nsn, countryCode,    "00","", "Mauritius");
            // Nigeria's access prefix is "009": "0094412345678" gives "4412345678".
            case 231: return checkNumber(nsn, countryCode,    "00","", "Liberia");
            case 232: return checkNumber(nsn, countryCode,    "00","0", "Sierra Leone");
            case 233: return checkNumber(nsn, countryCode,    "00","0", "Ghana");
            case 234: return checkNumber(nsn, countryCode,    "009","0", "Nigeria");

            case 235: return checkNumber(nsn, countryCode,    "00","", "Chad");
            case 236: return checkNumber(nsn, countryCode,    "00","", "Central African Republic");
            case 237: return checkNumber(nsn, countryCode,    "00","", "Cameroon");
            case 238: return checkNumber(nsn, countryCode,    "00","", "Cape Verde");
            case 239: return checkNumber(nsn, countryCode,    "00","", "Sao Tome and Principe");
            case 240: return checkNumber(nsn, countryCode,    "00","", "Equatorial Guinea");
            case 241: return checkNumber(nsn, countryCode,    "00","", "Gabon");
            case 242: return checkNumber(nsn, countryCode,    "00","", "Congo, Republic of the");
            case 243: return checkNumber(nsn, countryCode,    "00","0", "Congo, Democratic Republic of the");
            case 244: return checkNumber(nsn, countryCode,    "00","0", "Angola");

            case 245: return checkNumber(nsn, countryCode,    "00","", "Guinea-Bissau");
            case 246: return checkNumber(nsn, countryCode,    "00","", "Diego Garcia, British Virgin Islands");
            case 247: return checkNumber(nsn, countryCode,    "00","", "Ascension");
            case 248: return checkNumber(nsn, countryCode,    "00","", "Seychelles");
            case 249: return checkNumber(nsn, countryCode,    "00","0", "Sudan");
            case 250: return checkNumber(nsn, countryCode,    "00","", "Rwanda");
            case 251: return checkNumber(nsn, countryCode,    "00","0", "Ethiopia");
            case 252: return checkNumber(nsn, countryCode,    "00","", "Somalia");
            case 253: return checkNumber(nsn, countryCode,    "00","", "Djibouti");
            case 254: {
                String code = nsn.substring(0,3);
                switch (code) {
                    // The prefix equals the matched digits, so checkNumber takes its international
                    // branch and returns the rest of the number, with callingCountry naming the
                    // neighbouring country instead of Kenya.
                    case "006": return checkNumber(nsn, 256,    "006","0", "Uganda");
                    case "007": return checkNumber(nsn, 255,    "007","0", "Tanzania");
                }
                // With "000" as the prefix, "0712345678" is local and becomes "254712345678".
                return checkNumber(nsn, countryCode,    "000","0", "Kenya");
            }

            case 255: {
                String code = nsn.substring(0,3);
                switch (code){
                    // As in the Kenya case, the matched digits are the prefix, so the rest of the
                    // number is returned and callingCountry names Kenya or Uganda.
                    case "005": return checkNumber(nsn, 254,    "005","0", "Kenya");
                    case "006": return checkNumber(nsn, 256,    "006","0", "Uganda");
                }
                return checkNumber(nsn, countryCode,    "000","0", "Tanzania");
            }

            case 256: {
                String code = nsn.substring(0,3);
                switch (code) {
                    // The same routing as the Kenya and Tanzania cases: the matched digits are
                    // removed and callingCountry names the neighbour.
                    case "005":	return checkNumber(nsn, 254,    "005","0", "Kenya");
                    case "007":	return checkNumber(nsn, 255,    "007","0", "Tanzania");
                }
                return checkNumber(nsn, countryCode,    "000","0", "Uganda");
            }

            case 257: return checkNumber(nsn, countryCode,    "00","", "Burundi");
            case 258: return checkNumber(nsn, countryCode,    "00","", "Mozambique");

            case 260: return checkNumber(nsn, countryCode,    "00","0", "Zambia");
            case 261: return checkNumber(nsn, countryCode,    "00","", "Madagascar");
            case 262: return checkNumber(nsn, countryCode,    "00","", "French Departments and Territories in the Indian Ocean");
            case 263: return checkNumber(nsn, countryCode,    "00","0", "Zimbabwe");
            case 264: return checkNumber(nsn, countryCode,    "00","0", "Namibia");
            case 265: return checkNumber(nsn, countryCode,    "00","", "Malawi");
            case 266: return checkNumber(nsn, countryCode,    "00","", "Lesotho");
            case 267: return checkNumber(nsn, countryCode,    "00","", "Botswana");
            case 268: return checkNumber(nsn, countryCode,    "00","", "Swaziland");
            case 269: return checkNumber(nsn, countryCode,    "00","", "Comoros or Mayotte");


            case 290: return checkNumber(nsn, countryCode,    "00","", "Saint Helena or Tristan da Cunha");
            case 291: return checkNumber(nsn, countryCode,    "00","0", "Eritrea");

            case 297: return checkNumber(nsn, countryCode,    "00","", "Aruba");
            case 298: return checkNumber(nsn, countryCode,    "00","", "Faroe Islands");
            case 299: return checkNumber(nsn, countryCode,    "00","", "Greenland");

            case 350: return checkNumber(nsn, countryCode,    "00","", "Gibraltar");
            case 351: return checkNumber(nsn, countryCode,    "00","", "Portugal");
            case 352: return checkNumber(nsn, countryCode,    "00","", "Luxembourg");
            case 353: return checkNumber(nsn, countryCode,    "00","0", "Ireland");
            case 354: return checkNumber(nsn, countryCode,    "00","", "Iceland");
            case 355: return checkNumber(nsn, countryCode,    "00","0", "Albania");
            case 356: return checkNumber(nsn, countryCode,    "00","", "Malta");
            case 357: return checkNumber(nsn, countryCode,    "00","", "Cyprus");
            case 358: {
                // search in index of 3, codes can be 3 or 5 digits
                String three = nsn.substring(0,3);
                switch (three) {
                    // Each matched code is the prefix, so "9904412345678" gives "4412345678" and
                    // sets carrier to "TeliaSonera".
                    case "990": return checkNumber(nsn, countryCode,    "990","0", "Finland", "TeliaSonera");
                    case "991": return checkNumber(nsn, countryCode,    "991","0", "Finland", "Elisa Oyj");
                    case "994": return checkNumber(nsn, countryCode,    "994","0", "Finland", "994 - DNA Oy");
                    case "996": return checkNumber(nsn, countryCode,    "996","0", "Finland", "DNA Oy");
                    case "999": return checkNumber(nsn, countryCode,    "999","0", "Finland", "Elisa Oyj");
                }
                // search in index of 5
                String five = nsn.substring(0,5);
                switch (five) {
                    case "99511": return checkNumber(nsn, countryCode,    "99511","0", "Finland", "Helistamine OU");
                    case "99532": return checkNumber(nsn, countryCode,    "99532","0", "Finland", "Elisa Oyj");
                    case "99533": return checkNumber(nsn, countryCode,    "99533","0", "Finland", "DNA Oy");
                    case "99541": return checkNumber(nsn, countryCode,    "99541","0", "Finland", "DNA Oy");
                    case "99555": return checkNumber(nsn, countryCode,    "99555","0", "Finland", "DNA Oy");
                    case "99559": return checkNumber(nsn, countryCode,    "99559","0", "Finland", "Elisa Oyj");
                    case "99577": return checkNumber(nsn, countryCode,    "99577","0", "Finland", "DNA Oy");
                    case "99588": return checkNumber(nsn, countryCode,    "99588","0", "Finland", "Globetel");
                    case "99590": return checkNumber(nsn, countryCode,    "99590","0", "Finland", "TeliaSonera");
                    case "99599": return checkNumber(nsn, countryCode,    "99599","0", "Finland", "Nettia");
                }

                // Other Finnish numbers use "00" and trunk "0": "0401234567" becomes
                // "358401234567".
                return checkNumber(nsn, countryCode,    "00","0", "Finland");
            }

            case 359: return checkNumber(nsn, countryCode,    "00","0", "Bulgaria");

            case 370: return checkNumber(nsn, countryCode,    "00","0", "Lithuania");
            case 371: return checkNumber(nsn, countryCode,    "00","", "Latvia");
            case 372: return checkNumber(nsn, countryCode,    "00","", "Estonia");
            case 373: return checkNumber(nsn, countryCode,    "00","0", "Moldova");
            case 374: return checkNumber(nsn, countryCode,    "00","0", "Armenia");
            // Domestic numbers are dialled "8 0" before the operator code, and both go.
            case 375: return checkNumber(nsn, countryCode,    "810","80", "Belarus");
            case 376: return checkNumber(nsn, countryCode,    "00","", "Andorra");
            case 377: return checkNumber(nsn, countryCode,    "00","", "Monaco");
            case 378: return checkNumber(nsn, countryCode,    "00","", "San Marino");

            case 380: return checkNumber(nsn, countryCode,    "00","0", "Ukraine");
            case 381: return checkNumber(nsn, countryCode,    "00","0", "Serbia");
            case 382: return checkNumber(nsn, countryCode,    "00","0", "Montenegro");

            case 385: return checkNumber(nsn, countryCode,    "00","0", "Croatia");
            case 386: return checkNumber(nsn, countryCode,    "00","0", "Slovenia");
            case 387: return checkNumber(nsn, countryCode,    "00","0", "Bosnia and Herzegovina");
            // With an empty prefix, substring(0,0) is "" and always equals it, so every number
            // here is returned unchanged as international and no code is attached.
            case 388: return checkNumber(nsn, countryCode,    "","", "Group of countries, shared code");
            case 389: return checkNumber(nsn, countryCode,    "00","0", "Macedonia [FYROM]");

            case 420: return checkNumber(nsn, countryCode,    "00","", "Czech Republic");
            case 421: return checkNumber(nsn, countryCode,    "00","0", "Slovakia");
            case 423: return checkNumber(nsn, countryCode,    "00","", "Liechtenstein");

            case 500: return checkNumber(nsn, countryCode,    "00","", "Falkland Islands (Islas Malvinas)");
            case 501: return checkNumber(nsn, countryCode,    "00","", "Belize");
            case 502: return checkNumber(nsn, countryCode,    "00","", "Guatemala");
            case 503: return checkNumber(nsn, countryCode,    "00","", "El Salvador");
            case 504: return checkNumber(nsn, countryCode,    "00","", "Honduras");
            case 505: return checkNumber(nsn, countryCode,    "00","", "Nicaragua");
            case 506: return checkNumber(nsn, countryCode,    "00","", "Costa Rica");
            case 507: return checkNumber(nsn, countryCode,    "00","", "Panama");
            case 508: return checkNumber(nsn, countryCode,    "00","", "Saint Pierre and Miquelon");
            case 509: return checkNumber(nsn, countryCode,    "00","", "Haiti");

            case 590: return checkNumber(nsn, countryCode,    "00","", "Guadeloupe");
            case 591: return checkNumber(nsn, countryCode,    "00","0", "Bolivia");
            // Guyana uses "001" as its access prefix and no trunk prefix, so "6123456" becomes
            // "5926123456".
            case 592: return checkNumber(nsn, countryCode,    "001","", "Guyana");
            case 593: return checkNumber(nsn, countryCode,    "00","0", "Ecuador");
            case 594: return checkNumber(nsn, countryCode,    "00","", "French Guiana");
            case 595: return checkNumber(nsn, countryCode,    "00","0", "Paraguay");
            case 596: return checkNumber(nsn, countryCode,    "00","", "Martinique");
            case 597: return checkNumber(nsn, countryCode,    "00","0", "Suriname");
            case 598: return checkNumber(nsn, countryCode,    "00","0", "Uruguay");
            case 599: return checkNumber(nsn, countryCode,    "00","0", "Netherlands Antilles");

            case 670: return checkNumber(nsn, countryCode,    "00","", "Timor-Leste or East Timor");
            case 672: return checkNumber(nsn, countryCode,    "00","0", "Australian Capital Territory, Heard And McDonald Islands & Antarctica");
            case 673: return checkNumber(nsn, countryCode,    "00","", "Brunei");
            case 674: return checkNumber(nsn, countryCode,    "00","", "Nauru");
            case 675: return checkNumber(nsn, countryCode,    "00","", "Papua New Guinea");
            case 676: return checkNumber(nsn, countryCode,    "00","", "Tonga");
            case 677: return checkNumber(nsn, countryCode,    "00","", "Solomon Islands");
            case 678: return checkNumber(nsn, countryCode,    "00","", "Vanuatu");
            case 679: return checkNumber(nsn, countryCode,    "00","", "Fiji");
            // Palau's access prefix is "011", so "0114412345678" gives "4412345678".
            case 680: return checkNumber(nsn, countryCode,    "011","", "Palau");
            case 681: return checkNumber(nsn, countryCode,    "00","", "Wallis and Futuna");
            case 682: return checkNumber(nsn, countryCode,    "00","", "Cook Islands");
            case 683: return checkNumber(nsn, countryCode,    "00","", "Niue");
            case 685: return checkNumber(nsn, countryCode,    "00","", "Samoa");
            case 686: return checkNumber(nsn, countryCode,    "00","", "Kiribati");
            case 687: return checkNumber(nsn, countryCode,    "00","", "New Caledonia");
            case 688: return checkNumber(nsn, countryCode,    "00","", "Tuvalu");
            case 689: return checkNumber(nsn, countryCode,    "00","", "French Polynesia");
            case 690: return checkNumber(nsn, countryCode,    "00","", "Tokelau");
            // Trunk "1" is removed after leading zeros: "13201234" becomes "6913201234".
            case 691: return checkNumber(nsn, countryCode,    "011","1", "Micronesia, Federated States of");
            case 692: return checkNumber(nsn, countryCode,    "011","1", "Marshall Islands");

            // The empty prefix always matches, as in the shared-code case above, so the number is
            // returned as given.
            case 800: return checkNumber(nsn, countryCode,    "","", "International Freephone Service");
            case 808: return checkNumber(nsn, countryCode,    "","", "International Shared Cost Service (ISCS)");
            case 850: return checkNumber(nsn, countryCode,    "00","0", "Korea, North");

            case 852: {
                // "001" and "002" are tried first with trunk "0", then the four-digit codes with
                // no trunk; none of the four-digit codes start with "001" or "002", so the order
                // does not hide any of them.
                String three = nsn.substring(0,3);
                switch(three) {
                    case "001": return checkNumber(nsn, countryCode,    "001","0", "Hong Kong", "default carrier");
                    case "002": return checkNumber(nsn, countryCode,    "002","0", "Hong Kong", "default carrier – circuit switched connection (usually, for fax transmission)");
                }
                String four = nsn.substring(0,4);
                switch (four) {
                    case "0030":	return checkNumber(nsn, countryCode,    "0030","", "Hong Kong", "Hong Kong Broadband Network");
                    case "0050":	return checkNumber(nsn, countryCode,    "0050","", "Hong Kong", "ComNet Telecom (HK) Limited");
                    case "0059":	return checkNumber(nsn, countryCode,    "0059","", "Hong Kong", "HKC Network Ltd");
                    case "0060":	return checkNumber(nsn, countryCode,    "0060","", "Hong Kong", "PCCW");
                    case "0070":	return checkNumber(nsn, countryCode,    "0070","", "Hong Kong", "Wharf T&T");
                    case "0080":	return checkNumber(nsn, countryCode,    "0080","", "Hong Kong", "Hutchison Telecom");
                    case "0090":	return checkNumber(nsn, countryCode,    "0090","", "Hong Kong", "New World Telecommunications");
                }
                // "001" has already been caught above, so this is always local: "91234567" becomes
                // "85291234567".
                return checkNumber(nsn, countryCode,    "001","", "Hong Kong");
            }

            case 853: return checkNumber(nsn, countryCode,    "00","", "Macau");
            // carrierCode is declared without braces and shares the outer switch block's scope.
            case 855: String carrierCode = nsn.substring(0,3); switch (carrierCode) {
                case "001": return checkNumber(nsn, countryCode,    "001","0", "Cambodia");
                case "007": return checkNumber(nsn, countryCode,    "007","0", "Cambodia");
            }
            // "001" has already been caught above, so this fallback is always local: "012345678"
            // becomes "85512345678".
            return checkNumber(nsn, countryCode,    "001","0", "Cambodia");
            case 856: return checkNumber(nsn, countryCode,    "00","0", "Laos");

            case 870: return checkNumber(nsn, countryCode,    "00","", "Inmarsat SNAC"); // Single Network Access Code

            case 878: return checkNumber(nsn, countryCode,    "","", "Universal Personal Telecommunication (UPT)");

            case 880: return checkNumber(nsn, countryCode,    "00","0", "Bangladesh");
            case 881: return checkNumber(nsn, countryCode,    "","", "Global Mobile SatelliteSystem (GMSS), sharedcode");
            case 882: return checkNumber(nsn, countryCode,    "","", "International Networks, shared code");
            case 883: return checkNumber(nsn, countryCode,    "","", "International Networks, shared code");

            case 886: String s = nsn.substring(0, 3); switch(s) {
                case "007": return checkNumber(nsn, countryCode,    "007","0", "Taiwan");
                case "009": return checkNumber(nsn, countryCode,    "009","0", "Taiwan");
                case "005": return checkNumber(nsn, countryCode,    "005","0", "Taiwan");
                case "006": return checkNumber(nsn, countryCode,    "006","0", "Taiwan");
                case "002": return checkNumber(nsn, countryCode,    "002","0", "Taiwan");
            }
                // "002" has already been caught above, so this is always local: "0912345678"
                // becomes "886912345678".
                return checkNumber(nsn, countryCode,    "002","0", "Taiwan");

            case 888: return checkNumber(nsn, countryCode,    "","", "Telecommunications for Disaster Relief (TDR)");
            case 939: return checkNumber(nsn, countryCode,    "011","1", "Puerto Rico");
            case 960: return checkNumber(nsn, countryCode,    "00","", "Maldives");
            case 961: return checkNumber(nsn, countryCode,    "00","0", "Lebanon");
            case 962: return checkNumber(nsn, countryCode,    "00","0", "Jordan");
            case 963: return checkNumber(nsn, countryCode,    "00","0", "Syria");
            case 964: return checkNumber(nsn, countryCode,    "00","0", "Iraq");
            case 965: return checkNumber(nsn, countryCode,    "00","", "Kuwait");
            case 966: return checkNumber(nsn, countryCode,    "00","0", "Saudi Arabia");
            case 967: return checkNumber(nsn, countryCode,    "00","0", "Yemen");
            case 968: return checkNumber(nsn, countryCode,    "00","", "Oman");

            case 970: return checkNumber(nsn, countryCode,    "","", "Reserved");
            case 971: return checkNumber(nsn, countryCode,    "00","0", "United Arab Emirates");
            case 972: String s1 = nsn.substring(0, 3); switch(s1) { // 3 digit code
                // Each three-digit code is the prefix, so "0124412345678" gives "4412345678" and
                // sets carrier to "Smile".
                case "012": return checkNumber(nsn, countryCode,    "012","0", "Israel", "Smile");
                case "013": return checkNumber(nsn, countryCode,    "013","0", "Israel", "NetVision");
                case "014": return checkNumber(nsn, countryCode,    "014","0", "Israel", "Bezeq International");
                case "015": return checkNumber(nsn, countryCode,    "015","0", "Israel", "Hallo");
                case "016": return checkNumber(nsn, countryCode,    "016","0", "Israel", "Golan Telecom");
                case "017": return checkNumber(nsn, countryCode,    "017","0", "Israel", "Hot Mobile");
                case "018": return checkNumber(nsn, countryCode,    "018","0", "Israel", "Xfone");
                case "019": return checkNumber(nsn, countryCode,    "019","0", "Israel", "Telzar");
            }
                // Other Israeli numbers use "00" and trunk "0": "0501234567" becomes
                // "972501234567".
                return checkNumber(nsn, countryCode,    "00","0", "Israel");
            case 973: return checkNumber(nsn, countryCode,    "00","", "Bahrain");
            case 974: return checkNumber(nsn, countryCode,    "00","", "Qatar");
            case 975: return checkNumber(nsn, countryCode,    "00","", "Bhutan");
            case 976: return checkNumber(nsn, countryCode,    "001","0", "Mongolia");
            case 977: return checkNumber(nsn, countryCode,    "00","0", "Nepal");
            case 979: return checkNumber(nsn, countryCode,    "","", "International Premium Rate Service (IPRS)");

            case 991: return checkNumber(nsn, countryCode,    "","", "Trial of a proposed new international service, shared code");
            // "810" is the access prefix and "8" the trunk prefix: "8104412345678" gives
            // "4412345678", while "83712345678" loses its "8" and becomes "9923712345678".
            case 992: return checkNumber(nsn, countryCode,    "810","8", "Tajikistan");
            case 993: return checkNumber(nsn, countryCode,    "810","8", "Turkmenistan");
            case 994: return checkNumber(nsn, countryCode,    "00","0", "Azerbaijan");
            case 995: String s2 = nsn.substring(0, 4);  switch(s2) { // 4 digit code
                // The order of the string case labels does not matter; the first four characters
                // are matched exactly and used as the prefix, so "10004412345678" gives
                // "4412345678".
                case "1000":	return checkNumber(nsn, countryCode,    "1000","8", "Georgia", "default carrier");
                case "1060":	return checkNumber(nsn, countryCode,    "1060","8", "Georgia", "GeoNet");
                case "1061":	return checkNumber(nsn, countryCode,    "1061","8", "Georgia", "Silknet");
                case "1062":	return checkNumber(nsn, countryCode,    "1062","8", "Georgia", "Geocell");
                case "1063":	return checkNumber(nsn, countryCode,    "1063","8", "Georgia", "Black Sea Telecom");
                case "1064":	return checkNumber(nsn, countryCode,    "1064","8", "Georgia", "Central Communication Company of Georgia");
                case "1065":	return checkNumber(nsn, countryCode,    "1065","8", "Georgia", "New Net");
                case "1067":	return checkNumber(nsn, countryCode,    "1067","8", "Georgia", "GeoTel");
                case "1069":	return checkNumber(nsn, countryCode,    "1069","8", "Georgia", "Service");
                case "1072":	return checkNumber(nsn, countryCode,    "1072","8", "Georgia", "TelMax");
                case "1075":	return checkNumber(nsn, countryCode,    "1075","8", "Georgia", "Wi-MAX Georgia");
                case "1076":	return checkNumber(nsn, countryCode,    "1076","8", "Georgia", "Silknet");
                case "1094":	return checkNumber(nsn, countryCode,    "1094","8", "Georgia", "Warid Telecom Georgia");
                case "1007":	return checkNumber(nsn, countryCode,    "1007","8", "Georgia", "Caucasus Online");
                case "1010":	return checkNumber(nsn, countryCode,    "1010","8", "Georgia", "MagtiCom");
                case "1011":	return checkNumber(nsn, countryCode,    "1011","8", "Georgia", "SystemNet");
                case "1012":	return checkNumber(nsn, countryCode,    "1012","8", "Georgia", "SystemNet");
                case "1013":	return checkNumber(nsn, countryCode,    "1013","8", "Georgia", "MacroCom");
                case "1015":	return checkNumber(nsn, countryCode,    "1015","8", "Georgia", "SakTelComPlus");
                case "1016":	return checkNumber(nsn, countryCode,    "1016","8", "Georgia", "Silknet");
                case "1017":	return checkNumber(nsn, countryCode,    "1017","8", "Georgia", "SystemNet");
                case "1018":	return checkNumber(nsn, countryCode,    "1018","8", "Georgia", "Global Erty");
                case "1019":	return checkNumber(nsn, countryCode,    "1019","8", "Georgia", "Akhtel");
                case "1027":	return checkNumber(nsn, countryCode,    "1027","8", "Georgia", "CallCenter");
                case "1041":	return checkNumber(nsn, countryCode,    "1041","8", "Georgia", "V-TEL Georgia");
                case "1054":	return checkNumber(nsn, countryCode,    "1054","8", "Georgia", "Lagi");
                case "1057":	return checkNumber(nsn, countryCode,    "1057","8", "Georgia", "NewCom");
                case "1040":	return checkNumber(nsn, countryCode,    "1040","8", "Georgia", "IntelPhone");
                case "1050":	return checkNumber(nsn, countryCode,    "1050","8", "Georgia", "MagtiCom");
                case "1051":	return checkNumber(nsn, countryCode,    "1051","8", "Georgia", "Caucasus Online");
                case "1052":	return checkNumber(nsn, countryCode,    "1052","8", "Georgia", "Alex Development Georgia");
                case "1053":	return checkNumber(nsn, countryCode,    "1053","8", "Georgia", "Sky Service");
            }
                // Other Georgian numbers lose their trunk "8": "8322123456" becomes
                // "995322123456".
                return checkNumber(nsn, countryCode,    "00","8", "Georgia");
            case 996: return checkNumber(nsn, countryCode,    "00","0", "Kyrgyzstan");

            case 998: return checkNumber(nsn, countryCode,    "810","8", "Uzbekistan");

            // "1809" and "1829" change only the country name; both branches use "011" and trunk
            // "1". "12125551234" loses its "1" and becomes "12125551234" again, and
            // "0114412345678" gives "4412345678".
            case 1: String s3 = nsn.substring(0, 4); if (s3.equals("1809") || s3.equals("1829")) return checkNumber(nsn, countryCode,    "011","1", "Dominican Republic"); else return checkNumber(nsn, countryCode,    "011","1", "United States or Canada");
            // Every access prefix here starts with '8', the same digit as the trunk prefix; the
            // prefix is tested first, so "8104412345678" is international and gives "4412345678",
            // while "89161234567" is local and becomes "79161234567".
            case 7: String s4 = nsn.substring(0, 3); switch(s4) { // 3 digit code
                case "810": return checkNumber(nsn, countryCode,    s4,"8", "Russia or Kazakhstan", "default carrier");
                case "826": return checkNumber(nsn, countryCode,    s4,"8", "Russia", "Arctel");
                case "827": return checkNumber(nsn, countryCode,    s4,"8", "Russia", "Synterra");
                case "828": return checkNumber(nsn, countryCode,    s4,"8", "Russia", "Comstar");
                case "856": return checkNumber(nsn, countryCode,    s4,"8", "Russia", "GoldenTelecom");
                case "857": return checkNumber(nsn, countryCode,    s4,"8", "Russia", "Transtelecom");
                case "858": return checkNumber(nsn, countryCode,    s4,"8", "Russia", "MTT");
                case "859": return checkNumber(nsn, countryCode,    s4,"8", "Russia", "Orange Business Services");
            }
            // "810" has already been caught above, so this is always local: "4951234567" becomes
            // "74951234567".
            return checkNumber(nsn, countryCode,    "810","8", "Russia or Kazakhstan");

            case 1242: return checkNumber(nsn, countryCode,    "011","1", "Bahamas, The");
            case 1246: return checkNumber(nsn, countryCode,    "011","1", "Barbados");
            case 1264: return checkNumber(nsn, countryCode,    "011","1", "Anguilla");
            case 1268: return checkNumber(nsn, countryCode,    "011","1", "Antigua and Barbuda");
            case 1284: return checkNumber(nsn, countryCode,    "011","1", "Virgin Islands");
            case 1340: return checkNumber(nsn, countryCode,    "011","1", "Virgin Islands (USA)");

            case 1345: return checkNumber(nsn, countryCode,    "011","1", "Cayman Islands");
            case 1441: return checkNumber(nsn, countryCode,    "011","1", "Bermuda");

            case 1473: return checkNumber(nsn, countryCode,    "011","1", "Grenada");
            // Unlike its neighbours in this block, this case uses "00" as the access prefix, so
            // "0114412345678" is read as local here.
            case 1649: return checkNumber(nsn, countryCode,    "00","1", "Turks and Caicos Islands");
            case 1664: return checkNumber(nsn, countryCode,    "011","1", "Montserrat");

            case 1670: return checkNumber(nsn, countryCode,    "011","1", "Northern Mariana Islands");
            case 1671: return checkNumber(nsn, countryCode,    "011","1", "Guam");
            case 1684: return checkNumber(nsn, countryCode,    "011","1", "American Samoa");

            case 1758: return checkNumber(nsn, countryCode,    "011","1", "Saint Lucia");
            case 1767: return checkNumber(nsn, countryCode,    "011","1", "Dominica");
            case 1784: return checkNumber(nsn, countryCode,    "011","1", "Saint Vincent and the Grenadines");
            case 1787: return checkNumber(nsn, countryCode,    "011","1", "Puerto Rico");
            case 1809: return checkNumber(nsn, countryCode,    "011","1", "Dominican Republic");
            case 1829: return checkNumber(nsn, countryCode,    "011","1", "Dominican Republic");

            case 1868: return checkNumber(nsn, countryCode,    "011","1", "Trinidad and Tobago");
            case 1869: return checkNumber(nsn, countryCode,    "011","1", "Saint Kitts and Nevis");

            case 1876: return checkNumber(nsn, countryCode,    "011","1", "Jamaica");
            // Reached directly only when the caller passes 3906; case 39 calls checkNumber with
            // 3906 itself and never lands here. As there, a leading "06" is not repeated.
            case 3906: return checkNumber(nsn, countryCode,    "00","6", "Holy See (Vatican City)");
            // Codes with no case only lose their leading zeros before the code is attached, with
            // no trunk step; flags stay false and callingCountry null, so with code 999, "0123456"
            // becomes "999123456".
            default: while(nsn.charAt(0) == '0') {
                nsn = nsn.substring(1);
            } return countryCode + removeOtherChar(nsn);
        }
    }

    /**
     * Records the carrier and then checks the number like the
     * five-argument checkNumber().
     */
    private String checkNumber(String number, int countryCode, String prefix, String trunkPrefix, String country, String carrier) {
        // The carrier is recorded before delegating, and the five-argument overload never changes
        // it, so it lasts until the next getNumberInE164 resets it.
        this.carrier = carrier;
        return checkNumber(number, countryCode, prefix, trunkPrefix, country);
    }
    /**
     * Works out if the number provided
     * is a local number or an international number.
     *
     *
     * @param number                string of target number
     * @param prefix                the international access code for a country
     * @param trunkPrefix           the prefix stripped from a local number before the country code is attached
     * @param callingCountry        a readable name of the country
     */
    private String checkNumber(String number, int countryCode, String prefix, String trunkPrefix, String callingCountry) {
        // The first prefix.length() characters are compared, so the number must be at least as
        // long as the prefix, and an empty prefix always matches. International numbers come back
        // with only the prefix removed, so the result begins with whatever code was dialled after
        // it.
        if(number.substring(0,prefix.length()).equals(prefix)) {
            // callingCountry is set on both branches to the name passed in, even when the number
            // itself points to another country.
            this.callingCountry = callingCountry;
            isLocalNumber = false;
            isInternationalNumber = true;
            return number.substring(prefix.length());
        }else {
            this.callingCountry = callingCountry;
            isLocalNumber = true;
            isInternationalNumber = false;
            return removeLeadingZerosAddISDPrefix(number, countryCode, trunkPrefix);
        }
    }


    /**
     * Leading zeros are removed first and the trunk prefix second, so a trunk prefix that begins
     * with '0' can never match. For Germany, "01701234567" becomes "1701234567" and then
     * "491701234567".
     */
    private String removeLeadingZerosAddISDPrefix(String number, int countryCode, String trunkPrefix) {
        // The loop reads charAt(0) on each pass, so the number must contain a non-zero character.
        while(number.charAt(0) == '0') {
            number = number.substring(1);
        }
        // The trunk prefix is removed at most once and only from the start; the substring
        // comparison needs the number to be at least as long as the trunk prefix.
        if(!trunkPrefix.equals("") && number.substring(0, trunkPrefix.length()).equals(trunkPrefix)) {
            number = number.substring(trunkPrefix.length());
        }
        // Null is returned when removing the trunk prefix leaves nothing, as with "06" under
        // Hungary's trunk prefix "6".
        if(number.equals("")) {
            return null;
        } else {
            // The int is joined to the string as decimal digits: 49 and "1701234567" give
            // "491701234567".
            return countryCode + number;
        }
    }
}
