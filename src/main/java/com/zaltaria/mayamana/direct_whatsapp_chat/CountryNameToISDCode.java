/*
 * Maps English country, territory and international-service names to numeric dialling codes
 * through one static lookup table. The static block fills a case-insensitive TreeMap once, when
 * the class loads, and every instance's ISDCodeFor reads that same map. A lookup needs the key
 * text exactly as stored apart from letter case, and a miss returns -1.
 */
package com.zaltaria.mayamana.direct_whatsapp_chat;

import java.util.Map;
import java.util.TreeMap;

public class CountryNameToISDCode {

    /**
     * CASE_INSENSITIVE_ORDER makes "canada", "Canada" and "CANADA" one key, so a later put with
     * any of those spellings would replace the earlier value instead of adding a second entry.
     */
    private static Map<String, Integer> map = new TreeMap<String, Integer>(
            String.CASE_INSENSITIVE_ORDER);
    static {
        map.put("Afghanistan", 93);
        map.put("Albania", 355);
        map.put("Algeria", 213);
        map.put("American Samoa", 1684);
        map.put("Andorra", 376);
        map.put("Angola", 244);
        map.put("Anguilla", 1264);
        map.put("Antigua and Barbuda", 1268);
        map.put("Argentina", 54);
        map.put("Armenia", 374);
        map.put("Aruba", 297);
        map.put("Ascension", 247);
        map.put("Australia", 61);           //Cocos (Keeling) Islands  Christmas Island
        // A key may name several places at once, and only the whole string matches: "Heard And
        // McDonald Islands" alone returns -1, while "Antarctica" has its own entry below.
        map.put("Australian Capital Territory, Heard And McDonald Islands", 672);
        map.put("Austria", 43);
        map.put("Azerbaijan", 994);
        // Some keys keep a trailing article after a comma, so "Bahamas" alone returns -1, as does
        // "Gambia".
        map.put("Bahamas, The", 1242);
        map.put("Bahrain", 973);
        map.put("Bangladesh", 880);
        map.put("Barbados", 1246);
        map.put("Belarus", 375);
        map.put("Belgium", 32);
        map.put("Belize", 501);
        map.put("Benin", 229);
        map.put("Bermuda", 1441);
        map.put("Bhutan", 975);
        map.put("Bolivia", 591);
        map.put("Bosnia and Herzegovina", 387);
        map.put("Botswana", 267);
        map.put("Brazil", 55);
        // Values run from 0 up to four digits, for example 1340 here and 3906 for the Holy See, so
        // callers must not expect every code to fit in three digits.
        map.put("Virgin Islands (USA)", 1340);
        map.put("Brunei", 673);
        map.put("Bulgaria", 359);
        map.put("Burkina Faso", 226);
        // Alternative names share one key joined by a comma, so only "Burma, myanmar" in full
        // matches and "Myanmar" returns -1.
        map.put("Burma, myanmar", 95);                      //or Republic of the Union of Myanmar
        map.put("Burundi", 257);
        map.put("Cocos (Keeling) Islands", 61);
        map.put("Cambodia", 855);
        map.put("Cameroon", 237);
        // The value 1 is shared by Canada, Dominican Republic, Puerto Rico and United States, so a
        // code does not identify one country and the map cannot be inverted without losing names.
        map.put("Canada", 1);
        map.put("Cape Verde", 238);
        map.put("Cayman Islands", 1345);
        map.put("Central African Republic", 236);
        map.put("Chad", 235);
        map.put("Chile", 56);
        map.put("China", 86);
        map.put("Colombia", 57);
        map.put("Comoros", 269);           //Mayotte
        // The qualifier follows a comma, so "Democratic Republic of the Congo" returns -1 while
        // this exact string returns 243.
        map.put("Congo, Democratic Republic of the", 243);
        map.put("Congo, Republic of the", 242);
        map.put("Cook Islands", 682);
        map.put("Ivory Coast (Cote D'Ivoire)", 225);
        map.put("Costa Rica", 506);
        map.put("Croatia", 385);
        map.put("Cuba", 53);
        map.put("Cyprus", 357);
        map.put("Czech Republic", 420);
        map.put("Diego Garcia, British Virgin Islands", 246);
        map.put("Denmark", 45);
        map.put("Djibouti", 253);
        map.put("Dominica", 1767);
        map.put("Dominican Republic", 1);
        map.put("Ecuador", 593);
        map.put("Egypt", 20);
        map.put("El Salvador", 503);
        map.put("Equatorial Guinea", 240);
        map.put("Eritrea", 291);
        map.put("Estonia", 372);
        map.put("Ethiopia", 251);
        map.put("Falkland Islands (Islas Malvinas)", 500);
        map.put("Faroe Islands", 298);
        map.put("Fiji", 679);
        map.put("Finland", 358);
        map.put("France", 33);
        map.put("French Departments and Territories in the Indian Ocean", 262);
        map.put("French Guiana", 594);
        map.put("French Polynesia", 689);
        map.put("Gabon", 241);
        map.put("Gambia, The", 220);
        map.put("Georgia", 995);
        map.put("Germany", 49);
        map.put("Ghana", 233);
        // This key and the other shared-code and service keys are not countries; they let a caller
        // look up non-geographic codes through the same method.
        map.put("Global Mobile SatelliteSystem (GMSS), sharedcode", 881);
        map.put("Gibraltar", 350);
        map.put("Greece", 30);
        map.put("Greenland", 299);
        map.put("Group of countries, shared code", 388);
        map.put("Grenada", 1473);
        map.put("Guadeloupe", 590);
        map.put("Guam", 1671);
        map.put("Guatemala", 502);
        map.put("Guinea", 224);
        map.put("Guinea-Bissau", 245);
        map.put("Guyana", 592);
        map.put("Haiti", 509);
        // Only the full text with the parenthesis matches; "Vatican City" alone returns -1.
        map.put("Holy See (Vatican City)", 3906);                  // or Vatican City State
        map.put("Honduras", 504);
        map.put("Hong Kong", 852);
        map.put("Hungary", 36);
        map.put("Iceland", 354);
        map.put("India", 91);
        map.put("Indonesia", 62);
        map.put("Inmarsat SNAC", 870);  // or Inmarsat, shared code
        map.put("International Freephone Service", 800);
        map.put("International Networks, shared code", 882);
        map.put("International Premium Rate Service (IPRS)", 979);
        map.put("International Shared Cost Service (ISCS)", 808);
        map.put("Iran", 98);
        map.put("Iraq", 964);
        map.put("Ireland", 353);
        map.put("Israel", 972);
        map.put("Italy", 39);
        map.put("Jamaica", 1876);
        map.put("Japan", 81);
        map.put("Jordan", 962);
        map.put("Kazakhstan", 7);
        map.put("Kenya", 254);
        map.put("Kiribati", 686);
        // "South Korea" returns -1; only "Korea, South", in any case, gives 82.
        map.put("Korea, South", 82);
        map.put("Korea, North", 850);
        map.put("Kuwait", 965);
        map.put("Kyrgyzstan", 996);
        map.put("Laos", 856);
        map.put("Latvia", 371);
        map.put("Lebanon", 961);
        map.put("Lesotho", 266);
        map.put("Liberia", 231);
        map.put("Libya", 218);
        map.put("Liechtenstein", 423);
        map.put("Lithuania", 370);
        map.put("Luxembourg", 352);
        // Spelled "Macau" here, so "Macao" returns -1.
        map.put("Macau", 853);
        map.put("Macedonia [FYROM]", 389);
        map.put("Madagascar", 261);
        map.put("Malawi", 265);
        map.put("Malaysia", 60);
        map.put("Maldives", 960);
        map.put("Mali", 223);
        map.put("Malta", 356);
        map.put("Marshall Islands", 692);
        map.put("Martinique", 596);
        map.put("Mauritania", 222);
        map.put("Mauritius", 230);
        map.put("Mayotte", 269);
        map.put("Mexico", 52);
        map.put("Micronesia, Federated States of", 691);
        map.put("Moldova", 373);
        map.put("Monaco", 377);
        map.put("Montenegro", 382);
        map.put("Mongolia", 976);
        // Western Sahara and Morocco both give 212, another value shared by two keys.
        map.put("Western Sahara", 212);
        map.put("Montserrat", 1664);
        map.put("Morocco", 212);
        map.put("Mozambique", 258);
        map.put("Namibia", 264);
        map.put("Nauru", 674);
        map.put("Nepal", 977);
        map.put("Netherlands", 31);
        map.put("Netherlands Antilles", 599);
        map.put("New Caledonia", 687);
        map.put("Pitcairn Island", 64);
        map.put("New Zealand", 64);
        map.put("Nicaragua", 505);
        map.put("Niger", 227);
        map.put("Nigeria", 234);
        map.put("Niue", 683);
        map.put("Northern Mariana Islands", 1670);
        // A region of a country can have its own key carrying the country's code, as here with 61.
        map.put("Northern Territory", 61);
        map.put("Norway", 47);
        map.put("Svalbard And Jan Mayen Islands", 47);     //or Jan Mayen
        map.put("Oman", 968);
        map.put("Pakistan", 92);
        map.put("Palau", 680);
        map.put("Panama", 507);
        map.put("Papua New Guinea", 675);
        map.put("Paraguay", 595);
        map.put("Peru", 51);
        map.put("Philippines", 63);
        map.put("Poland", 48);
        map.put("Portugal", 351);
        map.put("Puerto Rico", 1);
        map.put("Qatar", 974);
        // Even a placeholder label is a key: ISDCodeFor("Reserved") returns 970.
        map.put("Reserved", 970);
        map.put("Romania", 40);
        map.put("Russia", 7);               //or Russian Federation
        map.put("Rwanda", 250);
        map.put("Saint Helena", 290);
        map.put("Saint Kitts and Nevis", 1869);
        map.put("Saint Lucia", 1758);
        map.put("Saint Pierre and Miquelon", 508);
        map.put("Saint Vincent and the Grenadines", 1784);
        map.put("Samoa", 685);
        map.put("San Marino", 378);
        map.put("Sao Tome and Principe", 239);
        map.put("Saudi Arabia", 966);
        map.put("Senegal", 221);
        map.put("Serbia", 381);
        map.put("Seychelles", 248);
        map.put("Sierra Leone", 232);
        map.put("Singapore", 65);
        map.put("Slovakia", 421);
        map.put("Slovenia", 386);
        map.put("Solomon Islands", 677);
        map.put("Somalia", 252);
        map.put("South Africa", 27);
        map.put("Spain", 34);
        map.put("Sri Lanka", 94);
        map.put("Sudan", 249);
        map.put("Suriname", 597);
        map.put("Swaziland", 268);
        map.put("Sweden", 46);
        map.put("Switzerland", 41);
        // Service names are matched like country names, so the parenthesised abbreviation is part
        // of the key.
        map.put("Telecommunications for Disaster Relief (TDR)", 888);
        map.put("Syria", 963);                //or Syrian Arab Republic
        map.put("Timor-Leste", 670);
        // Two names for the same place give the same code, 670, so either spelling works.
        map.put("East Timor", 670);
        map.put("Taiwan", 886);
        map.put("Tajikistan", 992);
        map.put("Tanzania", 255);
        map.put("Trial of a proposed new international service, shared code", 991);
        map.put("Thailand", 66);
        map.put("Tristan da Cunha", 290);
        map.put("Togo", 228);
        map.put("Tokelau", 690);
        map.put("Tonga", 676);
        map.put("Trinidad and Tobago", 1868);
        map.put("Tunisia", 216);
        map.put("Turkey", 90);
        map.put("Turkmenistan", 993);
        map.put("Turks and Caicos Islands", 1649);
        map.put("Tuvalu", 688);
        map.put("Uganda", 256);
        map.put("Universal Personal Telecommunication (UPT)", 878);
        map.put("Ukraine", 380);
        map.put("United Arab Emirates", 971);
        // Only this long form matches; "United Kingdom" alone returns -1.
        map.put("United Kingdom of Great Britain", 44);
        map.put("United States", 1);
        map.put("Uruguay", 598);
        map.put("Uzbekistan", 998);
        map.put("Vanuatu", 678);
        map.put("Venezuela", 58);
        map.put("Vietnam", 84);
        // The bare key "Virgin Islands" gives 1284, while "Virgin Islands (USA)" gives 1340; they
        // are separate keys because the strings differ beyond letter case.
        map.put("Virgin Islands", 1284);
        map.put("Wallis and Futuna", 681);
        map.put("Antarctica", 672);
        map.put("Yemen", 967);
        map.put("Zambia", 260);
        map.put("Zimbabwe", 263);
        map.put("Christmas Island", 61);
        // Bouvet Island maps to 0, so 0 is a real result that callers must tell apart from the -1
        // miss value.
        map.put("Bouvet Island", 0);    //or Bouvetoya
    }

    /**
     * Returns the stored code, or -1 when no key equals countryName ignoring case; spaces are not
     * trimmed, so " India" misses.
     */
    public int ISDCodeFor(String countryName) {
        Integer ret = map.get(countryName);
        // Map.get gives null for a missing key, and that becomes -1 here because the int return
        // type cannot hold null.
        if (ret == null)
            return -1;

        return ret;
    }

}
