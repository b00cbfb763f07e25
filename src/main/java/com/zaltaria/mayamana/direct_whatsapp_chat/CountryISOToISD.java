package com.zaltaria.mayamana.direct_whatsapp_chat;

import java.util.Map;
import java.util.TreeMap;

/**
 * Two-letter country code to international dialing code, filled once when the class loads and
 * shared by all instances. Lookups ignore case, so "us", "Us" and "US" find the same entry.
 */
public class CountryISOToISD {

  //ISO 3166-1
    //country code and ISD code are different
  private static Map<String, Integer> map = new TreeMap<String, Integer>(
      String.CASE_INSENSITIVE_ORDER);
  static {
    // 0 is a stored value, not the -1 that means "not found", so callers must test for it
    // separately.
    map.put("BV", 0);  // Bouvet Island
    // Several codes share one value (CA, DO, US and PR all give 1), so a dialing code cannot be
    // mapped back to a single country.
    map.put("CA", 1);  // Canada
    map.put("DO", 1);  // Dominican Republic
    map.put("US", 1);  // United States
    map.put("KZ", 7);  // Kazakhstan
    map.put("RU", 7);  // Russian Federation
    map.put("EG", 20); // Egypt
    map.put("ZA", 27); // South Africa
    map.put("GR", 30); // Greece
    map.put("NL", 31); // Netherlands
    map.put("BE", 32); // Belgium
    map.put("FR", 33); // France
    map.put("ES", 34); // Spain
    map.put("HU", 36); // Hungary
    map.put("IT", 39); // Italy
    map.put("RO", 40); // Romania
    map.put("CH", 41); // Switzerland
    map.put("AT", 43); // Austria
    map.put("GB", 44); // United Kingdom
    map.put("DK", 45); // Denmark
    map.put("SE", 46); // Sweden
    map.put("NO", 47); // Norway
    // Shares 47 with NO.
    map.put("SJ", 47); // Svalbard and Jan Mayen (Norway no.)
    map.put("PL", 48); // Poland
    map.put("DE", 49); // Germany
    map.put("PE", 51); // Peru
    map.put("MX", 52); // Mexico
    map.put("CU", 53); // Cuba
    map.put("AR", 54); // Argentina
    map.put("BR", 55); // Brazil
    map.put("CL", 56); // Chile
    map.put("CO", 57); // Colombia
    map.put("VE", 58); // Venezuela
    map.put("MY", 60); // Malaysia
    map.put("AU", 61); // Australia
    // CC and CX share 61 with AU.
    map.put("CC", 61); // Cocos (Keeling) Islands
    map.put("CX", 61); // Christmas Island
    map.put("ID", 62); // Indonesia
    map.put("PH", 63); // Philippines
    // Shares 64 with NZ.
    map.put("PN", 64); // Pitcairn Island (New Zealand no.)
    map.put("NZ", 64); // New Zealand
    map.put("SG", 65); // Singapore
    map.put("TH", 66); // Thailand
    map.put("JP", 81); // Japan
    map.put("KR", 82); // Korea (South)
    map.put("VN", 84); // Viet Nam
    map.put("CN", 86); // China
    map.put("TR", 90); // Turkey
    map.put("IN", 91); // India
    map.put("PK", 92); // Pakistan
    map.put("AF", 93); // Afghanistan
    map.put("LK", 94); // Sri Lanka
    map.put("MM", 95); // Myanmar (Burma)
    map.put("IR", 98); // Iran
    // EH and MA share 212.
    map.put("EH", 212); // Western Sahara (Morocco no.)
    map.put("MA", 212); // Morocco
    map.put("DZ", 213); // Algeria
    map.put("TN", 216); // Tunisia
    map.put("LY", 218); // Libyan Arab Jamahiriya
    map.put("GM", 220); // Gambia
    map.put("SN", 221); // Senegal
    map.put("MR", 222); // Mauritania
    map.put("ML", 223); // Mali
    map.put("GN", 224); // Guinea
    map.put("CI", 225); // Ivory Coast (Cote D'Ivoire)
    map.put("BF", 226); // Burkina Faso
    map.put("NE", 227); // Niger
    map.put("TG", 228); // Togo
    map.put("BJ", 229); // Benin
    map.put("MU", 230); // Mauritius
    map.put("LR", 231); // Liberia
    map.put("SL", 232); // Sierra Leone
    map.put("GH", 233); // Ghana
    map.put("NG", 234); // Nigeria
    map.put("TD", 235); // Chad
    map.put("CF", 236); // Central African Republic
    map.put("CM", 237); // Cameroon
    map.put("CV", 238); // Cape Verde
    map.put("ST", 239); // Sao Tome and Principe
    map.put("GQ", 240); // Equatorial Guinea
    map.put("GA", 241); // Gabon
    map.put("CG", 242); // Congo Republic
    map.put("CD", 243); // Congo Democratic Republic
    map.put("AO", 244); // Angola
    map.put("GW", 245); // Guinea-Bissau
    map.put("IO", 246); // Diego Garcia
    map.put("AC", 247); // Ascension
    map.put("SC", 248); // Seychelles
    map.put("SD", 249); // Sudan
    map.put("RW", 250); // Rwanda
    map.put("ET", 251); // Ethiopia
    map.put("SO", 252); // Somalia
    map.put("DJ", 253); // Djibouti
    map.put("KE", 254); // Kenya
    map.put("TZ", 255); // Tanzania
    map.put("UG", 256); // Uganda
    map.put("BI", 257); // Burundi
    map.put("MZ", 258); // Mozambique
    map.put("ZM", 260); // Zambia
    map.put("MG", 261); // Madagascar
    map.put("TF", 262); // French Southern and Antarctic Territories
    map.put("ZW", 263); // Zimbabwe
    map.put("NA", 264); // Namibia
    map.put("MW", 265); // Malawi
    map.put("LS", 266); // Lesotho
    map.put("BW", 267); // Botswana
    map.put("SZ", 268); // Swaziland
    // KM and YT share 269.
    map.put("KM", 269); // Comoro (Mayotte no.)
    map.put("YT", 269); // Mayotte
    map.put("SH", 290); // Saint Helena
    map.put("ER", 291); // Eritrea
    map.put("AW", 297); // Aruba
    map.put("FO", 298); // Faroe Islands
    map.put("GL", 299); // Greenland
    map.put("GI", 350); // Gibraltar
    map.put("PT", 351); // Portugal
    map.put("LU", 352); // Luxembourg
    map.put("IE", 353); // Eire
    map.put("IS", 354); // Iceland
    map.put("AL", 355); // Albania
    map.put("MT", 356); // Malta
    map.put("CY", 357); // Cyprus
    map.put("FI", 358); // Finland
    map.put("BG", 359); // Bulgaria
    map.put("LT", 370); // Lithuania
    map.put("LV", 371); // Latvia
    map.put("EE", 372); // Estonia
    map.put("MD", 373); // Moldova
    map.put("AM", 374); // Armenia
    map.put("BY", 375); // Belarus
    map.put("AD", 376); // Andorra
    map.put("MC", 377); // Monaco
    map.put("SM", 378); // San Marino
    map.put("UA", 380); // Ukraine
    map.put("RS", 381); // Serbia
    map.put("ME", 382); // Montenegro
    map.put("HR", 385); // Croatia
    map.put("SI", 386); // Slovenia
    map.put("BA", 387); // Bosnia and Herzegovina
    map.put("MK", 389); // Macedonia, F.Y.R.O.
    map.put("CZ", 420); // Czech Republic
    map.put("SK", 421); // Slovakia
    map.put("LI", 423); // Liechtenstein
    map.put("FK", 500); // Falkland Islands
    map.put("BZ", 501); // Belize
    map.put("GT", 502); // Guatemala
    map.put("SV", 503); // El Salvador
    map.put("HN", 504); // Honduras
    map.put("NI", 505); // Nicaragua
    map.put("CR", 506); // Costa Rica
    map.put("PA", 507); // Panama
    map.put("PM", 508); // St Pierre and Miquelon
    map.put("HT", 509); // Haiti
    map.put("GP", 590); // Guadeloupe
    map.put("BO", 591); // Bolivia
    map.put("GY", 592); // Guyana
    map.put("EC", 593); // Ecuador
    map.put("GF", 594); // French Guiana
    map.put("PY", 595); // Paraguay
    map.put("MQ", 596); // Martinique
    map.put("SR", 597); // Suriname
    map.put("UY", 598); // Uruguay
    map.put("AN", 599); // Netherlands Antilles
    map.put("TL", 670); // East Timor (Timor-Leste)
    // TL and TP are two keys with the same value 670.
    map.put("TP", 670); // East Timor (Timor-Leste) (Timor (Portuguese))
    // HM, AQ and NF share 672.
    map.put("HM", 672); // Heard and McDonald Island
    map.put("AQ", 672); // Antarctica
    map.put("BN", 673); // Brunei
    map.put("NR", 674); // Nauru
    map.put("PG", 675); // Papua New Guinea
    map.put("TO", 676); // Tonga
    map.put("SB", 677); // Solomon Islands
    map.put("VU", 678); // Vanuatu
    map.put("FJ", 679); // Fiji
    map.put("PW", 680); // Palau
    map.put("WF", 681); // Wallis et Futana
    map.put("CK", 682); // Cook Islands
    map.put("NU", 683); // Niue
    map.put("WS", 685); // Samoa
    map.put("KI", 686); // Kiribati
    map.put("NC", 687); // New Caledonia
    map.put("TV", 688); // Tuvalu
    map.put("PF", 689); // French Polynesia
    map.put("TK", 690); // Tokelau
    map.put("FM", 691); // Micronesia
    map.put("MH", 692); // Marshall Islands
    map.put("KP", 850); // Korea (north)
    map.put("HK", 852); // Hong Kong
    map.put("MO", 853); // Macao
    map.put("KH", 855); // Cambodia
    map.put("LA", 856); // Laos
    map.put("BD", 880); // Bangladesh
    map.put("TW", 886); // Taiwan
    map.put("MV", 960); // Maldives
    map.put("LB", 961); // Lebanon
    map.put("JO", 962); // Jordan
    map.put("SY", 963); // Syrian Arab Republic
    map.put("IQ", 964); // Iraq
    map.put("KW", 965); // Kuwait
    map.put("SA", 966); // Saudi Arabia
    map.put("YE", 967); // Yemen
    map.put("OM", 968); // Oman
    map.put("AE", 971); // United Arab Emirates
    map.put("IL", 972); // Israel
    map.put("BH", 973); // Bahrain
    map.put("QA", 974); // Qatar
    map.put("BT", 975); // Bhutan
    map.put("MN", 976); // Mongolia
    map.put("NP", 977); // Nepal
    map.put("TJ", 992); // Tajikistan
    map.put("TM", 993); // Turkmenistan
    map.put("AZ", 994); // Azerbaijan
    map.put("GE", 995); // Georgia
    map.put("KG", 996); // Kyrgyzstan
    map.put("UZ", 998); // Uzbekistan
    // These four-digit values hold code 1 followed by a three-digit area prefix. For example, 1242
    // is "+1" then "242", so prefixing it gives the full leading digits.
    map.put("BS", 1242); // Bahamas
    map.put("BB", 1246); // Barbados
    map.put("AI", 1264); // Anguilla
    map.put("AG", 1268); // Antigua and Barbuda
    map.put("VI", 1340); // Virgin Islands, U.S.A.
    map.put("VG", 1284); // Virgin Islands, British
    map.put("KY", 1345); // Cayman Islands
    map.put("BM", 1441); // Bermuda
    map.put("GD", 1473); // Grenada
    map.put("TC", 1649); // Turks & Caicos
    map.put("MS", 1664); // Montserrat
    map.put("MP", 1670); // Northern Mariana Islands
    map.put("NF", 672); // Norfolk Island
    map.put("GU", 1671); // Guam
    map.put("AS", 1684); // American Samoa
    map.put("LC", 1758); // St Lucia
    map.put("DM", 1767); // Dominica
    map.put("VC", 1784); // St Vincent and Grenadines
    map.put("TT", 1868); // Trinidad and Tobago
    map.put("KN", 1869); // St Kitts and Nevis
    map.put("JM", 1876); // Jamaica
    // Four digits again. 3906 is "+39" then "06".
    map.put("VA", 3906); // Vatican City

    // The TreeMap sorts its keys, so adding this entry after the others changes nothing for
    // lookups. A put with a key already present, in any case, would replace that entry's value.
    map.put("PR",1); //Puerto Rico
  }

  /**
   * Returns -1 for an unknown code. A null code throws NullPointerException from the
   * case-insensitive comparator instead of returning -1.
   */
  public int ISDCodeFor(String countryCode) {
    Integer ret = map.get(countryCode);
    if (ret == null)
      return -1;

    // Unboxes the stored Integer, which is never null here because every put passes a literal.
    return ret;
  }

}
