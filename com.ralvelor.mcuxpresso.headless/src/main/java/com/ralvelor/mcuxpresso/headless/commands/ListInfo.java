package com.ralvelor.mcuxpresso.headless.commands;

import com.crt.utils.general.Utils;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ComponentType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.Manifest;
import com.ralvelor.mcuxpresso.core.datamodels.providers.ISDKManifest;
import com.ralvelor.mcuxpresso.core.datamodels.providers.SDKManifestProvider;
import com.ralvelor.mcuxpresso.datamodels.generic.types.IGenericSdkBoard;
import com.ralvelor.mcuxpresso.datamodels.generic.types.IGenericSdkDevice;
import com.ralvelor.mcuxpresso.datamodels.generic.types.IGenericSdkProvider;
import com.ralvelor.mcuxpresso.headless.AbstractMCUXpressoRunnable;
import com.ralvelor.mcuxpresso.headless.Messages;

import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

/**
 * List information for installed SDK packages based on user selection
 * Prints a simple table in the standard output stream: a header row, a separator line,
 * and one row per SDK, board, device or component.
 */
public class ListInfo extends AbstractMCUXpressoRunnable {
	private static final String RUNNER_ID = "list.info";
	private static final String BOARDS_PARAM = "-boards";
	private static final String DEVICES_PARAM = "-devices";
	private static final String COMPONENTS_PARAM = "-components";
	private static final String SDKS_PARAM = "-sdks";
	private static final String FILTER_OPTION = "-filter=";
	private static final String SDK_PATHS = "-sdkpaths";

	List<String> validArguments = Arrays.asList(BOARDS_PARAM, DEVICES_PARAM, COMPONENTS_PARAM, SDKS_PARAM, SDK_PATHS);

	@Override
	public int doIt(String[] args) throws Exception {
		initialize(args);
		// The first argument is the properties file read by initialize; only the arguments after
		// it are options for this command.
		List<String> userArgs = Arrays.asList(Arrays.copyOfRange(args, 1, args.length));
		List<List<String>> sdksInfo = new ArrayList<List<String>>();
		Map<String, List<String>> headerMap = new HashMap<String, List<String>>();
		headerMap.put(DEVICES_PARAM, Arrays.asList(Messages.ListInfo_0, Messages.ListInfo_1, Messages.ListInfo_2));
		headerMap.put(SDKS_PARAM, Arrays.asList(Messages.ListInfo_3, Messages.ListInfo_4, Messages.ListInfo_2));
		headerMap.put(BOARDS_PARAM, Arrays.asList(Messages.ListInfo_5, Messages.ListInfo_6, Messages.ListInfo_2));
		headerMap.put(COMPONENTS_PARAM, Arrays.asList(Messages.ListInfo_7, Messages.ListInfo_8, Messages.ListInfo_2));
		// The -sdkpaths columns are id, name and manifest name, matching getSDKPaths.
		headerMap.put(SDK_PATHS, Arrays.asList(Messages.ListInfo_3, Messages.ListInfo_2, Messages.ListInfo_10));

		if (userArgs.isEmpty()) {
			printHelpMessage();
		} else if (userArgs.size() == 1) {
			if (validArguments.contains(userArgs.get(0))) {
				// The header row is added before the data rows. It stays first because getInfo
				// sorts only the data rows.
				sdksInfo.add(headerMap.get(userArgs.get(0)));
				getInfo(userArgs.get(0)).stream().forEach(c -> sdksInfo.add(c));
				printTable(sdksInfo);
			} else {
				throw new IllegalArgumentException(Messages.ListInfo_Valid_Arguments);
			}
		} else if (userArgs.size() == 2) {
			// The second argument is accepted if it contains "-filter=" anywhere, not only at its
			// start.
			if (validArguments.contains(userArgs.get(0)) && userArgs.get(1).contains(FILTER_OPTION)) {
				sdksInfo.add(headerMap.get(userArgs.get(0)));
				String filterExpression;
				try {
					// "-filter=" with nothing after it splits into a one-element array, so [1]
					// throws and is reported as an empty filter. With "-filter=a=b", only "a" is
					// kept.
					filterExpression = userArgs.get(1).split("=")[1];
				} catch (Exception e) {
					throw new IllegalArgumentException(Messages.ListInfo_Empty_Filter_Expression);
				}
				// The filter text is used as a regular expression, not a literal, and (?i) makes
				// it case-insensitive. For example, "-filter=rt11" gives "^.*(?i)rt11.*$", which
				// matches a row joined as "MIMXRT1176/.../...".
				String regexExpression = "^.*(?i)" + filterExpression + ".*$";
				getInfo(userArgs.get(0)).stream().forEach(c -> {
					if (Pattern.matches(regexExpression,
							c.stream().map(i -> String.valueOf(i)).collect(Collectors.joining("/")))) {
						sdksInfo.add(c);
					}
				});
				printTable(sdksInfo);
			} else {
				throw new IllegalArgumentException(Messages.ListInfo_Valid_Combination);
			}
		} else {
			throw new IllegalArgumentException(Messages.ListInfo_Too_Many_Args);
		}
		return RESULT_OK;

	}

	/**
	 * Get SDKs, Boards, Devices or Components information based on user selection
	 *
	 * @param userArgument can have one of the following values: BOARDS_PARAM, SDKS_PARAM, DEVICES_PARAM, COMPONENTS_PARAM,SDK_PATHS
	 * @return  rows of SDKs, Boards, Devices or Components information based on user selection,
	 * 		    sorted by the third column and then by the first column
	 * @throws Exception
	 */

	private static List<List<String>> getInfo(String userArgument) throws Exception {
		List<List<String>> table = new ArrayList<List<String>>();
		for (SDKManifestProvider provider : SDKManifestProvider.getInstance()) {
			// Only providers of type PROVIDER_NORMAL are listed.
			if (provider.isProvider(IGenericSdkProvider.ProviderType.PROVIDER_NORMAL)) {
				for (ISDKManifest pack : provider.getManifests()) {
					if (userArgument.equals(SDKS_PARAM)) {
						table.add(getSDKInfo(pack));
					} else if (userArgument.equals(SDK_PATHS)) {
						table.add(getSDKPaths(pack));
					} else if (userArgument.equals(BOARDS_PARAM)) {
						getBoardsInfo(pack).stream().forEach(c -> table.add(c));
					} else if (userArgument.equals(DEVICES_PARAM)) {
						getDevicesInfo(pack).stream().forEach(c -> table.add(c));
					} else if (userArgument.equals(COMPONENTS_PARAM)) {
						getComponentsInfo(pack).stream().forEach(c -> table.add(c));
					}
				}
			}
		}
		// Every row has at least three columns, and the third holds the pack name for boards,
		// devices and components. Rows are grouped by that column and then ordered by the first
		// column.
		Collections.sort(table, new Comparator<List<String>>() {
			public int compare(List<String> info1, List<String> info2) {
				if (info1.get(2).compareTo(info2.get(2)) == 0) {
					return info1.get(0).compareTo(info2.get(0));
				} else {
					return info1.get(2).compareTo(info2.get(2));
				}
			}
		});
		return table;
	}

	/**
	 * Get SDK package information
	 *
	 * @param pack  SDK package
	 * @return  list of strings  that represents SDK package information, here are an example 
	 * 			NXP.MIMXRT1176_ConfigTools_DFP.16.0.0.pack
	 *			16.0.0
	 *			MIMXRT1176 Config Tools Support Part
	 */
	private static List<String> getSDKInfo(ISDKManifest pack) {

		List<String> item = new ArrayList<String>();
		item.add(pack.getId());
		item.add(pack.getManifestVersion(false));
		item.add(pack.getName());
		return item;

	}

	/**
	 * Get SDK package path
	 * @param pack : SDK pack
	 * @return  list of strings  that represents SDK package path information:
	 *	SDK id                                                                 --- pack.getId()
	 *	SDK name                                                               --- pack.getName()
	 *	SDK manifest file                                                      --- pack.getManifestName()
	 */ 
	private static List<String> getSDKPaths(ISDKManifest pack) {
		List<String> item = new ArrayList<String>();

		item.add(pack.getId());
		item.add(pack.getName());
		item.add(pack.getManifestName());
		return item;
	}

	/**
	 * Get boards information from SDK package manifest file
	 * @param pack  SDK package
	 * @return  list of strings that represents boards information, here are an implementation   
	 *			showing all available Boards in this SDK
	 *  		Board id                                                            --- board.getId()
	 *          Board Name                                                          --- board.getName()
	 *          Package to which it belongs                                         --- pack.getName()
	 */
	private static List<List<String>> getBoardsInfo(ISDKManifest pack) {
		List<List<String>> table = new ArrayList<List<String>>();
		for (IGenericSdkBoard board : pack.getBoards()) {
			List<String> item = new ArrayList<String>();
			item.add(board.getId());
			item.add(board.getName());
			item.add(pack.getName());
			table.add(item);
		}
		return table;
	}

	/**
	 * Get devices information from SDK package manifest file
	 * @param pack SDK package 
	 * @return list of strings that represents devices information, here are an implementation   
	 *			showing all available devices in this SDK
	 *			Device id                                                           --- device.getId()
	 *          Device Name                                                         --- device.getName()
	 *          Package to which it belongs                                         --- pack.getName()
	 */
	private static List<List<String>> getDevicesInfo(ISDKManifest pack) {
		List<List<String>> table = new ArrayList<List<String>>();
		for (IGenericSdkDevice device : pack.getDevices()) {
			List<String> item = new ArrayList<String>();
			item.add(device.getId());
			item.add(device.getName());
			item.add(pack.getName());
			table.add(item);
		}
		return table;
	}

	/**
	 * Get components information from SDK package manifest file
	 * @param pack : SDK package
	 * @return list of strings that represents user visible components information, here are an implementation   
	 *			showing all available components in this SDK
	 *          Component Name                                                      --- component.getName()
	 *			Component id                                                        --- component.getId()
	 *          Package to which it belongs                                         ---pack.getName()
	 *			If the package has no components, a single placeholder row is returned.
	 */
	private static List<List<String>> getComponentsInfo(ISDKManifest pack) {
		List<List<String>> table = new ArrayList<List<String>>();

		List<String> message = new ArrayList<String>();
		Manifest.Components components = pack.getInstance().getComponents();

		// The placeholder row appears only when the manifest has no components at all. A manifest
		// whose components are all hidden from the user yields no rows.
		if (components == null || components.getComponent().isEmpty()) {
			message.add(Messages.ListInfo_9);
			message.add(Messages.ListInfo_9);
			message.add(pack.getName());
			table.add(message);
			return table;
		}

		for (ComponentType x : components.getComponent()) {
			List<String> item = new ArrayList<String>();
			// Components that are not user visible are left out of the listing.
			if (x.isUserVisible() == true) {
				item.add(x.getName());
				item.add(x.getId());
				item.add(pack.getName());
				table.add(item);
			}
		}
		return table;
	}

	/**
	 * 
	 * Print commands usage
	 */
	private static void printHelpMessage() {

		out(Messages.ListInfo_Help);
		out("");
		if (Utils.isLinux()) {
			out(Messages.ListInfo_Help_Usage_Lin);
		} else if (Utils.isMacOSX()) {
			out(Messages.ListInfo_Help_Usage_Mac);
		} else if (Utils.isWindows()) {
			out(Messages.ListInfo_Help_Usage_Win);
		}
		out("");
		out(Messages.ListInfo_Help_Optional_Arguments);
		out("");
		out(Messages.ListInfo_Arg1);
		out(Messages.ListInfo_Arg2);
		out(Messages.ListInfo_Arg3);
		out(Messages.ListInfo_Arg4);
		out(Messages.ListInfo_Arg5);
	}

	/**
	 * Print a table of string based on user selection
	 * @param table rows of strings that represent information needed to be printed (SDKs, boards, devices or components)
	 */
	public static void printTable(List<List<String>> table) {
		// Each column's width is the longest cell in that column, header included. For example,
		// widths 3 and 5 give the format "| %-3s | %-5s |".
		Map<Integer, Integer> columnLengths = new HashMap<>();
		for (List<String> list : table) {
			for (int x = 0; x < list.size(); x++) {
				if (columnLengths.get(x) == null) {
					columnLengths.put(x, 0);
				}

				if (columnLengths.get(x) < list.get(x).length()) {
					columnLengths.put(x, list.get(x).length());
				}
			}
		}
		StringBuilder formatString = new StringBuilder("");
		// Format fields are appended in the iteration order of columnLengths, keyed by column
		// index 0, 1 and 2.
		columnLengths.entrySet().stream().forEach(e -> formatString.append("| %-" + e.getValue() + "s "));
		formatString.append("|");
		String separator = "| ";

		for (List<String> list : table) {

			// The separator goes between the header, which is row 0, and the first data row. A
			// table with only a header prints no separator.
			if (table.indexOf(list) == 1) {
				for (Integer x : columnLengths.values()) {
					separator += repeatChar('-', x) + " | ";
				}
				out(separator);
			}
			// Only the first three cells of each row are printed. Every row built here has exactly
			// three.
			String row = String.format(formatString.toString(), list.get(0), list.get(1), list.get(2));

			out(row);
		}
	}

	private static String repeatChar(char c, int size) {
		char[] result = new char[size];
		Arrays.fill(result, c);
		return new String(result);
	}

	/**
	 * Initialize and print Given arguments
	 * @param args
	 * @throws Exception 
	 */
	private static void initialize(String[] args) throws Exception {
		Properties props = new Properties();
		try (InputStream is = new FileInputStream(args[0])) {
			props.load(is);
		}

		initialize(props);

		// This must be set before outProperties so the loaded properties are echoed to the output.
		showLog = true;
		outProperties(props);
		refresh();
	}

	@Override
	public String getId() {
		return RUNNER_ID;
	}

	@Override
	public String help() {
		return super.helpInternal("doc/" + RUNNER_ID + ".properties");
	}

	@Override
	public String brief() {
		return getId() + "\t" + Messages.ListInfo_Brief_Message;
	}

}
