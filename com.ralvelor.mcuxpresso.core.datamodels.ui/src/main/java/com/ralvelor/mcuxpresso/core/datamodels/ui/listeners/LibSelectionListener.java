/*
 * Turns a library choice into enumerated values of the build options. widgetSelected either parses
 * the choice from a combo or reuses the one it already holds. For each option whose id ends in
 * "hdrlib", it finds the tool option and an enumerated id through findOption and findEnum, sets
 * that id as the value, and records the option id in the inherited ids. It also puts the semihost
 * flag into the shared props map, and when a page was given, it mirrors that flag onto the page's
 * console buttons. Because the parsed type and hosting stay in fields, a later call with a null
 * event applies the last choice again.
 */
package com.ralvelor.mcuxpresso.core.datamodels.ui.listeners;

import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.core.datamodels.ui.wizards.AbstractSDKPage;
import com.ralvelor.mcuxpresso.datamodels.generic.types.OptionValueHolder;

import java.util.List;
import java.util.Map;

import org.eclipse.cdt.managedbuilder.core.BuildException;
import org.eclipse.cdt.managedbuilder.core.IOption;
import org.eclipse.cdt.managedbuilder.core.ITool;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;

/**
 * Applies a library choice of the form "type (hosting)", e.g. "Redlib (semihost)", to the library
 * options (ids ending with "hdrlib") of the shared option holders. The choice comes from the combo
 * that sent the event, or, for a null event, from the type and hosting given to the constructor.
 */
public class LibSelectionListener extends AbstractQSSelectionListener {

	/** Library types: [0] Newlib, [1] Redlib, [2] NewlibNano. */
	public static final String[] LIB_NAME = { "Newlib", "Redlib", "NewlibNano" }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

	/**
	 * Library hostings: [1] no host, [2] semihost, and the Redlib C variants [3] no host and [4]
	 * semihost without file support.
	 */
	public static final String[] LIB_TYPE = { "none", "nohost", "semihost", "nohost-nf", "semihost-nf" }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$

	/** Library options, matched against the lower-cased option ids. */
	private static final String LIB_OPTIONS = ".*hdrlib"; //$NON-NLS-1$

	private final Map<String, Object> props;
	private final Map<String, OptionValueHolder> options;
	private final List<ITool> tools;
	/**
	 * Stays null when the second constructor is used, so no wizard buttons are ever touched in
	 * that case.
	 */
	private IWizardPage page;
	private String libType;
	private String hosting;

	/**
	 * With this constructor, libType and hosting stay null until the first combo event arrives, so
	 * a null event before then changes nothing.
	 */
	public LibSelectionListener(Map<String, Object> props, Map<String, OptionValueHolder> options, List<ITool> tools, IWizardPage page) {
		super(options, tools);
		this.props = props;
		this.options = options;
		this.tools = tools;
		this.page = page;
	}

	/**
	 * With this constructor there is no combo and no page: widgetSelected(null) applies the given
	 * type and hosting straight away.
	 */
	public LibSelectionListener(Map<String, Object> props, Map<String, OptionValueHolder> options, List<ITool> tools, String libType, String hosting) {
		super(options, tools);
		this.props = props;
		this.options = options;
		this.tools = tools;
		this.libType = libType;
		this.hosting = hosting;
	}

	@Override
	public void widgetSelected(SelectionEvent e) {
		// A null event, or one from any other widget, keeps the type and hosting from before.
		if (e != null && e.widget instanceof Combo) {
			// "NewlibNano (semihost)" gives type "NewlibNano" and hosting "semihost"
			String lib = ((Combo) e.widget).getText().trim();
			String[] tokens = lib.split("\\s", 2); //$NON-NLS-1$
			libType = tokens[0];
			// The text is split only at the first whitespace, so text without a hosting part, such
			// as "Redlib", gives hosting "none" from LIB_TYPE[0].
			hosting = tokens.length > 1 ? tokens[1].replace("(", "").replace(")", "").trim() : LIB_TYPE[0]; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		}
		if (libType == null || hosting == null) {
			return;
		}
		String library = libType + " (" + hosting + ")"; //$NON-NLS-1$ //$NON-NLS-2$
		// Both "semihost" and "semihost-nf" count as semihost, while "nohost", "nohost-nf" and
		// "none" do not.
		boolean semihost = hosting.startsWith(LIB_TYPE[2]);
		for (Map.Entry<String, OptionValueHolder> entry : options.entrySet()) {
			// The id is lower-cased only for the match; the original key is used for the lookup
			// and for ids.
			if (entry.getKey().toLowerCase().matches(LIB_OPTIONS)) {
				IOption option = findOption(entry.getKey());
				// An option that no tool knows, or that has no matching enumerated value, is left
				// unchanged and is not recorded.
				String enumId = option != null ? findEnum(option, library) : null;
				if (enumId != null) {
					ids.add(entry.getKey());
					entry.getValue().clear(OptionValueHolder.DEFAULT_CONFIG);
					entry.getValue().setValue(enumId);
				}
			}
		}
		// The flag is stored even when no option matched, so props always follows the latest
		// choice.
		props.put("semihost", semihost); //$NON-NLS-1$
		// the previous page's console choice follows the hosting
		if (page instanceof AbstractSDKPage) {
			Button console = ((AbstractSDKPage) page).getBtnConsoleSemihost();
			Button uart = ((AbstractSDKPage) page).getBtnUARTSemihost();
			// The buttons can be null or already disposed when the page's controls don't exist,
			// and in that case they are skipped.
			if (console != null && uart != null && !console.isDisposed() && !uart.isDisposed()) {
				console.setSelection(semihost);
				uart.setSelection(!semihost);
			}
		}
	}

	private IOption findOption(String optionId) {
		// Tools are searched in list order, and the first one that knows the id wins; the result
		// is null when none does.
		for (ITool tool : tools) {
			IOption option = tool.getOptionById(optionId);
			if (option != null) {
				return option;
			}
		}
		return null;
	}

	/**
	 * @return the id of the option's enumerated value named like the library (ignoring case), or
	 *         named like its type alone; null when there is none
	 */
	private String findEnum(IOption option, String library) {
		try {
			String typeOnly = null;
			// A full-name match returns at once, while a type-only match is kept and is used only
			// if no full match follows. With the values "Redlib" and "Redlib (semihost)", the
			// library "Redlib (semihost)" gets the id of the second value whatever order the two
			// come in.
			for (String name : option.getApplicableValues()) {
				if (name.equalsIgnoreCase(library)) {
					return option.getEnumeratedId(name);
				}
				if (name.equalsIgnoreCase(libType)) {
					typeOnly = option.getEnumeratedId(name);
				}
			}
			return typeOnly;
		} catch (BuildException e) {
			Reporter.log(e);
			return null;
		}
	}
}
