/*
 * Converts textual IPv4 and IPv6 addresses into raw network-order byte arrays, returning null
 * rather than throwing on malformed input. getIPv6Address walks the characters once and packs
 * 16-bit groups, then moves the bytes written after a "::" to the end of the array. An embedded
 * dotted quad is checked by hasThreeDots and then parsed by getIPv4Address. An IPv4-mapped IPv6
 * result is cut down to its last four bytes, so callers can receive either length.
 */
package com.jalrorio.oss.nasda.access.model.metadata.impl;

public class NetUtils {

	private static final int IPV4_SIZE = 4;
	private static final int IPV6_SIZE = 16;
	private static final int IPV6_ITEM_SIZE = 2;

	/**
	 * Grammar:
	 * <p>
	 * IPv4 address = p1 . p2 . p3 . p4 | p1 . p2 . (p3 p4) | p1 . (p2 p3 p4)
	 * | (p1 p2 p3 p4)
	 * <p>
	 * where pi := Decimal_Digit+
	 * <p>
	 * Textual IPv6 address representation
	 * <p>
	 * IPv6 address = hexpart [ ":" IPv4address ]
	 * <p>
	 * hexpart = hexseq | hexseq "::" [ hexseq ] | "::" [ hexseq ]
	 * <p>
	 * hexseq = hex4 *( ":" hex4 ) hex4 = 1*4HEXDIG
	 */

	/**
	 * Parses an IPv4 address in textual representation. Special case: the
	 * textual length is zero, the result is null.
	 */
	public static byte[] getIPv4Address(String ipAddr) {
		// A null argument throws NullPointerException here, while an empty one yields null.
		if (ipAddr.length() == 0) {
			return null;
		}

		byte[] rawAddr = new byte[IPV4_SIZE];
		// The limit -1 keeps trailing empty items, so "1.2.3." splits into four items, and the
		// empty last one makes parseInt throw, which the catch turns into null.
		String[] ipAddrItems = ipAddr.split("\\.", -1);
		try {
			long val;
			switch (ipAddrItems.length) {
			case 4:
				for (int i = 0; i < IPV4_SIZE; ++i) {
					val = Integer.parseInt(ipAddrItems[i]);
					if (val < 0 || val > 255) {
						return null;
					}
					rawAddr[i] = (byte) ((val & 0xFFL));
				}
				return rawAddr;
			// Three items: the last one fills the two low bytes, e.g. "10.0.258" gives 258 =
			// 0x0102, so 10.0.1.2.
			case 3:
				for (int i = 0; i < 2; ++i) {
					val = Integer.parseInt(ipAddrItems[i]);
					if (val < 0 || val > 255) {
						return null;
					}
					rawAddr[i] = (byte) ((val & 0xFFL));
				}
				val = Integer.parseInt(ipAddrItems[2]);
				if (val < 0 || val > 65535) {
					return null;
				}
				rawAddr[2] = (byte) ((val >> 8) & 0xFFL);
				rawAddr[3] = (byte) ((val & 0xFFL));
				return rawAddr;

			// Two items: the second fills the low three bytes, e.g. "10.65793" gives 0x010101, so
			// 10.1.1.1.
			case 2:
				val = Integer.parseInt(ipAddrItems[0]);
				if (val < 0 || val > 255) {
					return null;
				}
				rawAddr[0] = (byte) ((val & 0xFFL));
				val = Integer.parseInt(ipAddrItems[1]);
				if (val < 0 || val > 16777215) {
					return null;
				}
				rawAddr[1] = (byte) ((val >> 16) & 0xFFL);
				rawAddr[2] = (byte) (((val & 0xFFFFL) >> 8) & 0xFFL);
				rawAddr[3] = (byte) ((val) & 0xFFL);
				return rawAddr;
			case 1:
				// Long is needed because a single 32-bit value can exceed Integer.MAX_VALUE, e.g.
				// "4294967295" gives 255.255.255.255.
				val = Long.parseLong(ipAddrItems[0]);
				if (val < 0 || val > 4294967295L) {
					return null;
				}
				rawAddr[0] = (byte) ((val >> 24) & 0xFFL);
				rawAddr[1] = (byte) (((val & 0xFFFFFFL) >> 16) & 0xFFL);
				rawAddr[2] = (byte) (((val & 0xFFFFL) >> 8) & 0xFFL);
				rawAddr[3] = (byte) (val & 0xFFL);
				return rawAddr;
			default:
				return null;
			}
		} catch (NumberFormatException e) {
			return null;
		}
	}

	/**
	 * Parses an IPv6 address in textual representation. Special case: the
	 * textual length is less than two, the result is null.
	 */
	public static byte[] getIPv6Address(String ipAddr) {
		if (ipAddr.length() < 2) {
			return null;
		}
		char[] s = ipAddr.toCharArray();
		int i = 0;
		int curItemStart;
		int val = 0;
		int chVal;
		int sLen = s.length;
		int pc = ipAddr.indexOf("%");
		// A '%' as the last character leaves an empty zone part and is rejected; otherwise the
		// scan stops at the '%'.
		if (pc == sLen - 1) {
			return null;
		} else if (pc != -1) {
			sLen = pc; /* ignore part after the '%' */
		}

		// A leading colon is only accepted as the start of "::", and the length check above
		// guarantees s[1] exists; i then sits on the second colon, which the loop reads as an
		// empty group.
		if (s[i] == ':') {
			i++;
			if (s[i] != ':') {
				return null;
			}
		}

		byte[] rawAddr = new byte[IPV6_SIZE];
		int rawIndex = 0;
		// Byte offset where the "::" was seen, or -1 if none; a second "::" is rejected below.
		int doubleColonRawIndex = -1;

		curItemStart = i;
		boolean gotDigit = false;

		int n;
		char ch;

		while (i < sLen) {

			ch = s[i++];
			chVal = Character.digit(ch, 16);
			if (chVal != -1) {
				val <<= 4;
				val |= chVal;
				// More than four significant hex digits overflow a 16-bit group.
				if (val > 0xffff) {
					return null;
				}
				gotDigit = true;
			} else if (ch == ':') {
				curItemStart = i;
				// A colon with no digits since the previous colon marks "::".
				if (!gotDigit) {
					if (doubleColonRawIndex != -1) {
						return null;
					}
					doubleColonRawIndex = rawIndex;
				} else {
					// A single colon at the very end of the text leaves a group missing.
					if (i == sLen) {
						return null;
					}
					if (rawIndex + IPV6_ITEM_SIZE > IPV6_SIZE) {
						return null;
					}
					rawAddr[rawIndex++] = (byte) ((val >> 8) & 0xFF);
					rawAddr[rawIndex++] = (byte) (val & 0xFF);
					gotDigit = false;
					val = 0;
				}
			} else if (ch == '.') {
				if (rawIndex + IPV4_SIZE > IPV6_SIZE) {
					return null;
				}
				String ip4Addr = ipAddr.substring(curItemStart, sLen);
				if (!hasThreeDots(ip4Addr)) {
					return null;
				}
				byte[] raw4Addr = getIPv4Address(ip4Addr);
				if (raw4Addr == null) {
					return null;
				}
				for (int k = 0; k < IPV4_SIZE; ++k) {
					rawAddr[rawIndex++] = raw4Addr[k];
				}
				gotDigit = false;
				break;
			} else {
				return null;
			}
		}

		// Stores the final group, which has no colon after it to trigger the store.
		if (gotDigit) {
			if (rawIndex + IPV6_ITEM_SIZE > IPV6_SIZE) {
				return null;
			}
			rawAddr[rawIndex++] = (byte) ((val >> 8) & 0xFF);
			rawAddr[rawIndex++] = (byte) (val & 0xFF);
		}

		// The n bytes written after the "::" move to the end of the array and their old places are
		// zeroed. For example, "1::2" writes 00 01 00 02 with the marker at 2, so bytes 2 and 3
		// move to 14 and 15. Copying from the last byte backwards keeps overlapping ranges intact.
		// A "::" with all 16 bytes already filled would stand for no group, so it is rejected.
		if (doubleColonRawIndex != -1) {
			n = rawIndex - doubleColonRawIndex;
			if (rawIndex == IPV6_SIZE) {
				return null;
			}
			for (i = 1; i <= n; ++i) {
				rawAddr[IPV6_SIZE - i] = rawAddr[doubleColonRawIndex + n - i];
				rawAddr[doubleColonRawIndex + n - i] = 0;
			}
			rawIndex = IPV6_SIZE;
		}

		if (rawIndex != IPV6_SIZE) {
			return null;
		}
		if (isIPv4MappedAddress(rawAddr)) {
			rawAddr = getIPv4Address(rawAddr);
		}
		return rawAddr;
	}

	public static boolean hasThreeDots(String ipAddr) {
		int cnt = 0;
		// Each match restarts the search one position after the dot found, so every '.' in the
		// string is counted.
		for (int pos = 0; (pos = ipAddr.indexOf('.', pos)) != -1; ++pos) {
			++cnt;
		}
		return cnt == 3;
	}

	/**
	 * Returns true if <code>ipAddr</code> represents an IPv4 address.
	 */
	public static boolean isIPv4Address(String ipAddr) {
		return getIPv4Address(ipAddr) != null;
	}

	/**
	 * Returns true if <code>ipAddr</code> represents an IPv6 address.
	 */
	public static boolean isIPv6Address(String ipAddr) {
		return getIPv6Address(ipAddr) != null;
	}

	/* NOTES: IPv4-mapped addresses have the following format:
	 ---------------------------------------------------
	 |0000 .... .... .... .... 0000| 0000 | FFFF| x.x.x.x|
	 ---------------------------------------------------*/

	private static boolean isIPv4MappedAddress(byte[] addr) {
		if (addr.length != IPV6_SIZE) {
			return false;
		}
		// Bytes 0 to 9 must be zero and bytes 10 and 11 must be 0xff; the last four bytes can hold
		// anything.
		if (addr[0] != 0 || addr[1] != 0 || addr[2] != 0 || addr[3] != 0
				|| addr[4] != 0 || addr[5] != 0 || addr[6] != 0 || addr[7] != 0
				|| addr[8] != 0 || addr[9] != 0 || addr[10] != (byte) 0xff
				|| addr[11] != (byte) 0xff) {
			return false;
		}
		return true;
	}

	private static byte[] getIPv4Address(byte[] raw16Addr) {
		byte[] raw4Addr = new byte[IPV4_SIZE];
		// Copies the last four bytes, the embedded IPv4 part.
		System.arraycopy(raw16Addr, IPV6_SIZE - IPV4_SIZE, raw4Addr, 0,
				IPV4_SIZE);
		return raw4Addr;
	}

}
