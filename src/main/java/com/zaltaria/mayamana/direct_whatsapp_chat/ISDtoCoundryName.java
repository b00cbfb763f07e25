/*
 * Maps international dialling codes to country or service names through one static TreeMap, filled
 * once when the class is initialised. Callers create an instance and call countryNameFor with an
 * integer code. The lookup is an exact key match, so a code missing from the table yields null
 * rather than a nearest or prefix match. Keys hold only the digits as an int, so leading zeros
 * cannot be represented.
 */
package com.zaltaria.mayamana.direct_whatsapp_chat;

import java.util.Map;
import java.util.TreeMap;

public class ISDtoCoundryName {
	/**
	 * The Integer keys keep the TreeMap in ascending numeric order whatever the order of the put
	 * calls below; it is private, and only the static block writes to it.
	 */
	private static Map<Integer,String> map = new TreeMap<>();
	
	static {
		// Each put runs once at class load; if a key were put twice, the later name would silently
		// replace the earlier one, so each code must appear only once.
		map.put(93, "Afghanistan");
		map.put(355, "Albania");
		map.put(213, "Algeria");
		// Codes that share the leading 1, such as 1684 here, are stored as one integer made of the
		// 1 plus three more digits, so callers must pass that whole number; passing 1 alone
		// returns "United States or Canada".
		map.put(1684, "American Samoa");
		map.put(376, "Andorra");
		map.put(244, "Angola");
		map.put(1264, "Anguilla");
		map.put(1268, "Antigua and Barbuda");
		map.put(54, "Argentina");
		map.put(374, "Armenia");
		map.put(297, "Aruba");
		map.put(247, "Ascension");
		map.put(61, "Australia");
		// Some names group more than one territory under a single code, so the returned string is
		// not always one country.
		map.put(672, "Australian Capital Territory, Heard And McDonald Islands");
		map.put(43, "Austria");
		map.put(994, "Azerbaijan");
		map.put(1242, "Bahamas, The");
		map.put(973, "Bahrain");
		map.put(880, "Bangladesh");
		map.put(1246, "Barbados");
		map.put(375, "Belarus");
		map.put(32, "Belgium");
		map.put(501, "Belize");
		map.put(229, "Benin");
		map.put(1441, "Bermuda");
		map.put(975, "Bhutan");
		map.put(591, "Bolivia");
		map.put(387, "Bosnia and Herzegovina");
		map.put(267, "Botswana");
		map.put(55, "Brazil");
		map.put(1340, "Virgin Islands (USA)");
		map.put(673, "Brunei");
		map.put(359, "Bulgaria");
		map.put(226, "Burkina Faso");
		map.put(95, "Burma, myanmar");
		map.put(257, "Burundi");
		map.put(855, "Cambodia");
		map.put(237, "Cameroon");
		map.put(238, "Cape Verde");
		map.put(1345, "Cayman Islands");
		map.put(236, "Central African Republic");
		map.put(235, "Chad");
		map.put(56, "Chile");
		map.put(86, "China");
		map.put(57, "Colombia");
		map.put(269, "Comoros Mayotte");
		map.put(243, "Congo, Democratic Republic of the");
		map.put(242, "Congo, Republic of the");
		map.put(682, "Cook Islands");
		map.put(225, "Ivory Coast (Cote D'Ivoire)");
		map.put(506, "Costa Rica");
		map.put(385, "Croatia");
		map.put(53, "Cuba");
		map.put(357, "Cyprus");
		map.put(420, "Czech Republic");
		map.put(246, "Diego Garcia, British Virgin Islands");
		map.put(45, "Denmark");
		map.put(253, "Djibouti");
		map.put(1767, "Dominica");
		map.put(593, "Ecuador");
		map.put(20, "Egypt");
		map.put(503, "El Salvador");
		map.put(240, "Equatorial Guinea");
		map.put(291, "Eritrea");
		map.put(372, "Estonia");
		map.put(251, "Ethiopia");
		map.put(500, "Falkland Islands (Islas Malvinas)");
		map.put(298, "Faroe Islands");
		map.put(679, "Fiji");
		map.put(358, "Finland");
		map.put(33, "France");
		map.put(262, "French Departments and Territories in the Indian Ocean");
		map.put(594, "French Guiana");
		map.put(689, "French Polynesia");
		map.put(241, "Gabon");
		map.put(220, "Gambia, The");
		map.put(995, "Georgia");
		map.put(49, "Germany");
		map.put(233, "Ghana");
		// Besides countries, the table also names non-geographic services such as satellite and
		// shared international networks, so a result need not be a place.
		map.put(881, "Global Mobile SatelliteSystem (GMSS), sharedcode");
		map.put(350, "Gibraltar");
		map.put(30, "Greece");
		map.put(299, "Greenland");
		map.put(388, "Group of countries, shared code");
		map.put(1473, "Grenada");
		map.put(590, "Guadeloupe");
		map.put(1671, "Guam");
		map.put(502, "Guatemala");
		map.put(224, "Guinea");
		map.put(245, "Guinea-Bissau");
		map.put(592, "Guyana");
		map.put(509, "Haiti");
		// 3906 is a four-digit key of its own, so a lookup of 39 still returns Italy and only the
		// full 3906 returns this name.
		map.put(3906, "Holy See (Vatican City)");
		map.put(504, "Honduras");
		map.put(852, "Hong Kong");
		map.put(36, "Hungary");
		map.put(354, "Iceland");
		map.put(91, "India");
		map.put(62, "Indonesia");
		map.put(870, "Inmarsat SNAC");
		map.put(800, "International Freephone Service");
		map.put(882, "International Networks, shared code");
		map.put(883, "International Networks, shared code");
		map.put(979, "International Premium Rate Service (IPRS)");
		map.put(808, "International Shared Cost Service (ISCS)");
		map.put(98, "Iran");
		map.put(964, "Iraq");
		map.put(353, "Ireland");
		map.put(972, "Israel");
		map.put(39, "Italy");
		map.put(1876, "Jamaica");
		map.put(81, "Japan");
		map.put(962, "Jordan");
		map.put(254, "Kenya");
		map.put(686, "Kiribati");
		map.put(82, "Korea, South");
		map.put(850, "Korea, North");
		map.put(965, "Kuwait");
		map.put(996, "Kyrgyzstan");
		map.put(856, "Laos");
		map.put(371, "Latvia");
		map.put(961, "Lebanon");
		map.put(266, "Lesotho");
		map.put(231, "Liberia");
		map.put(218, "Libya");
		map.put(423, "Liechtenstein");
		map.put(370, "Lithuania");
		map.put(352, "Luxembourg");
		map.put(853, "Macau");
		map.put(389, "Macedonia [FYROM]");
		map.put(261, "Madagascar");
		map.put(265, "Malawi");
		map.put(60, "Malaysia");
		map.put(960, "Maldives");
		map.put(223, "Mali");
		map.put(356, "Malta");
		map.put(692, "Marshall Islands");
		map.put(596, "Martinique");
		map.put(222, "Mauritania");
		map.put(230, "Mauritius");
		map.put(52, "Mexico");
		map.put(691, "Micronesia, Federated States of");
		map.put(373, "Moldova");
		map.put(377, "Monaco");
		map.put(382, "Montenegro");
		map.put(976, "Mongolia");
		map.put(212, "Western Sahara (Morocco)");
		map.put(1664, "Montserrat");
		map.put(258, "Mozambique");
		map.put(264, "Namibia");
		map.put(674, "Nauru");
		map.put(977, "Nepal");
		map.put(31, "Netherlands");
		map.put(599, "Netherlands Antilles");
		map.put(687, "New Caledonia");
		map.put(64, "New Zealand");
		map.put(505, "Nicaragua");
		map.put(227, "Niger");
		map.put(234, "Nigeria");
		map.put(683, "Niue");
		map.put(1670, "Northern Mariana Islands");
		map.put(47, "Norway");
		map.put(968, "Oman");
		map.put(92, "Pakistan");
		map.put(680, "Palau");
		map.put(507, "Panama");
		map.put(675, "Papua New Guinea");
		map.put(595, "Paraguay");
		map.put(51, "Peru");
		map.put(63, "Philippines");
		map.put(48, "Poland");
		map.put(351, "Portugal");
		// Two different keys map to Puerto Rico, so the same name can come back for more than one
		// code, and inverting the map would lose one of them.
		map.put(939, "Puerto Rico");
		map.put(178, "Puerto Rico");
		map.put(974, "Qatar");
		map.put(970, "Reserved");
		map.put(40, "Romania");
		// A single key can stand for more than one country, and the name says so.
		map.put(7, "Russia or Kazakhstan");
		map.put(250, "Rwanda");
		map.put(290, "Saint Helena");
		map.put(1869, "Saint Kitts and Nevis");
		map.put(1758, "Saint Lucia");
		map.put(508, "Saint Pierre and Miquelon");
		map.put(1784, "Saint Vincent and the Grenadines");
		map.put(685, "Samoa");
		map.put(378, "San Marino");
		map.put(239, "Sao Tome and Principe");
		map.put(966, "Saudi Arabia");
		map.put(221, "Senegal");
		map.put(381, "Serbia");
		
		
		
		
		map.put(248, "Seychelles");
		map.put(232, "Sierra Leone");
		map.put(65, "Singapore");
		map.put(421, "Slovakia");
		map.put(386, "Slovenia");
		map.put(677, "Solomon Islands");
		map.put(252, "Somalia");
		map.put(27, "South Africa");
		map.put(34, "Spain");
		map.put(94, "Sri Lanka");
		map.put(249, "Sudan");
		map.put(597, "Suriname");
		map.put(268, "Swaziland");
		map.put(46, "Sweden");
		map.put(41, "Switzerland");
		map.put(888, "Telecommunications for Disaster Relief (TDR)");
		map.put(963, "Syria");
		map.put(670, "Timor-Leste or East Timor");
		map.put(886, "Taiwan");
		map.put(992, "Tajikistan");
		map.put(255, "Tanzania");
		map.put(991, "Trial of a proposed new international service, shared code");
		map.put(66, "Thailand");
		map.put(228, "Togo");
		map.put(690, "Tokelau");
		map.put(676, "Tonga");
		map.put(1868, "Trinidad and Tobago");
		map.put(216, "Tunisia");
		map.put(90, "Turkey");
		map.put(993, "Turkmenistan");
		map.put(1649, "Turks and Caicos Islands");
		map.put(688, "Tuvalu");
		map.put(256, "Uganda");
		map.put(878, "Universal Personal Telecommunication (UPT)");
		map.put(380, "Ukraine");
		map.put(971, "United Arab Emirates");
		map.put(44, "United Kingdom of Great Britain");
		// Key 1 matches only an exact 1; longer codes that begin with 1 have their own entries and
		// are never reduced to it.
		map.put(1, "United States or Canada");
		map.put(598, "Uruguay");
		map.put(998, "Uzbekistan");
		map.put(678, "Vanuatu");
		map.put(58, "Venezuela");
		map.put(84, "Vietnam");
		map.put(1284, "Virgin Islands");
		map.put(681, "Wallis and Futuna");
		map.put(967, "Yemen");
		map.put(260, "Zambia");
		map.put(263, "Zimbabwe");
		// Zero is a real key here, so countryNameFor(0) returns a name rather than null.
		map.put(0, "Bouvet Island");
	}
	
	/**
	 * Returns the stored name for an exact code, or null when the code has no entry, as Map.get
	 * does; the int is boxed to an Integer key, so no null key can reach the TreeMap.
	 */
	public String countryNameFor(int isdCode){
		return map.get(isdCode);
	}
	
}
