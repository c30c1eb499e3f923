/*
 * Stand-in for the IDE core's com.crt.quickstart.extension.QSEntryDatabase (not served by any
 * registry): the quick-start entries. The host program's quick-start panel is not rebuilt; the
 * database holds the quick settings the project wizards look up and the entries added to it.
 */
package com.crt.quickstart.extension;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The quick-start entries (shared by every instance): the favorites with their quick settings, the
 * library (type and hosting) and the floating point type, each choice with its "type" option.
 */
public class QSEntryDatabase {

	/** Kind of an entry that groups choices */
	private static final int GROUP = 2;

	/** Libraries with their hostings; the "-nf" hostings (no file support) are Redlib's alone */
	private static final String[][] LIBRARIES = { { "Redlib", "codered", "none", "nohost", "nohost-nf", "semihost", "semihost-nf" }, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$
			{ "Newlib", "newlib", "none", "nohost", "semihost" }, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
			{ "NewlibNano", "newlibnano", "none", "nohost", "semihost" } }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$

	/** Floating point types: label, type (its settings file is set_FP_&lt;type&gt;.xml) */
	private static final String[][] FLOATING_POINT = { { "None", "none" }, { "FPv4-SP (Soft ABI)", "fpv4.softabi" }, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
			{ "FPv4-SP (Hard ABI)", "fpv4.hard" }, { "FPv5-SP (Soft ABI)", "fpv5sp.softabi" }, { "FPv5-SP (Hard ABI)", "fpv5sp.hard" }, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
			{ "FPv5-DP (Hard ABI)", "fpv5dp.hard" } }; //$NON-NLS-1$ //$NON-NLS-2$

	private static final List<QSEntry> ENTRIES = new CopyOnWriteArrayList<QSEntry>(List.of(favorites()));

	/**
	 * @return the top-level entries
	 */
	public List<QSEntry> getQSDatabase() {
		return ENTRIES;
	}

	private static QSEntry favorites() {
		QSEntry favorites = new QSEntry("com.crt.quickstart.favorite", "Favorites", 0); //$NON-NLS-1$ //$NON-NLS-2$
		QSEntry settings = new QSEntry("com.crt.quickstart.category.quicksettings", "Quick Settings", 0); //$NON-NLS-1$ //$NON-NLS-2$
		favorites.getChildren().add(settings);
		QSEntry library = new QSEntry("com.crt.quickstart.category.setlib", "Library", GROUP); //$NON-NLS-1$ //$NON-NLS-2$
		for (String[] lib : LIBRARIES) {
			for (int i = 2; i < lib.length; i++) {
				library.getChildren().add(choice(lib[0] + " (" + lib[i] + ")", lib[1] + "." + lib[i])); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			}
		}
		QSEntry floatingPoint = new QSEntry("com.crt.quickstart.category.setfp", "Floating point", GROUP); //$NON-NLS-1$ //$NON-NLS-2$
		for (String[] fp : FLOATING_POINT) {
			floatingPoint.getChildren().add(choice(fp[0], fp[1]));
		}
		settings.getChildren().add(library);
		settings.getChildren().add(floatingPoint);
		return favorites;
	}

	private static QSEntry choice(String label, String type) {
		QSEntry entry = new QSEntry(label, label, 0);
		entry.setOption("type", type); //$NON-NLS-1$
		return entry;
	}
}
