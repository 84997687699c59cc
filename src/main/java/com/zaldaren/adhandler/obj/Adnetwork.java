/*
 * Defines a set of fixed integer network codes and a mutable record for one ad network entry: its
 * id, keywords, two free parameters, priority, order and a location flag. Entries sort by
 * ascending priority.
 */
package com.zaldaren.adhandler.obj;

public class Adnetwork implements Comparable<Adnetwork> {

	public static final int AIRPUSH_CODE = 129;
	public static final int JUMPTAP_CODE = 120;
	public static final int GREYSTRIPE_CODE = 118;
	public static final int MOPUB_CODE = 138;
	public static final int ZALDAREN_CODE = 107;
	public static final int MOBCLIX_CODE = 106;
	public static final int PONTIFLEX_CODE = 105;
	public static final int SMAATO_CODE = 104;
	public static final int INMOBI_CODE = 103;
	public static final int MM_CODE = 102;
	public static final int ADMOB_CODE = 101;
	public static final int MOBGOLD_CODE = 110;
	public static final int TRANSPERA_CODE = 111;
	public static final int NEXAGE_CODE = 113;
	public static final int YUME_CODE = 128;
	public static final int LEADBOLT_CODE = 200;
	public static final int APPLOVIN_CODE = 206;
	
	public int id;
	public String keywords;
	public String param1;
	public String param2;
	public int priority;
	public int order;
	/**
	 * Starts as true for every new instance unless a caller changes it.
	 */
	public boolean location = true;

	@Override
	public int compareTo(Adnetwork another) {
		// Compares by priority alone and returns -1, 0 or 1, so priorities 2 and 5 give -1;
		// entries with equal priority compare as equal even when id or order differ.
		return (this.priority < another.priority ? -1 : (this.priority == another.priority ? 0 : 1));
	}
}
