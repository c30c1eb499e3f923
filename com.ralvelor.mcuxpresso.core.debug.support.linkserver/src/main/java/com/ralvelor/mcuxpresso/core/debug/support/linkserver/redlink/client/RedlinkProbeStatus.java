/*
 * Turns the text lines of a probe listing into one RedlinkProbeStatus object per probe. parse
 * walks the lines and picks the table entries whose key prefix matches the start of each line,
 * comparing case-insensitively. A line starting with the Index key opens a new object, and every
 * later matching line fills fields of that object until the next Index line. Each value is pulled
 * out by the entry's regex and stored by setField. Once the description is set, the MCU-Link
 * capability check runs, so each object's state depends only on the lines between its Index line
 * and the next one.
 */
package com.ralvelor.mcuxpresso.core.debug.support.linkserver.redlink.client;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RedlinkProbeStatus {

	/**
	 * Key prefixes for the listing lines. StatusParse lowercases them, so input in any letter case
	 * matches.
	 */
	private static final String CORES_CONFIGURED = "CoresConfigured";
	private static final String WIRE_PROTOCOL = "WireProtocol";
	private static final String WIRE_INITIALIZED = "WireInitialized";
	private static final String IS_OPEN = "IsOpen";
	private static final String VID = "VID";
	private static final String PATH = "Path";
	private static final String DESCRIPTION = "Description";
	private static final String MANUFACTURER = "Manufacturer";
	private static final String INDEX = "Index";
	private static final String HAS_SWV = "HasSWV";
	private static final String HAS_ETM = "HasETM";
	private static final String HAS_JTAG = "HasJTAG";
	private static final String HAS_SWD = "HasSWD";
	private static final String HAS_BOOTCTRL = "HasBOOTCTRL";
	private static final String PROBE_TYPE = "Probe Type";
	private static final String PROBE_REF_COUNT = "Probe Reference Count";
	private static final String CORE_REF_COUNT = "CoreReferenceCount";
	private static final String SERIAL_NUMBER = "Serial Number";

	/**
	 * Pattern to discover a DAP probe
	 */
	private static final Pattern CMSIS_DAP_PROBE = Pattern.compile("(?i)CMSISDAP|CMSIS-DAP");

	
	/**
	 * The value is everything after the first '=', so free text containing punctuation is kept
	 * whole.
	 */
	private static Pattern wordsStatusPattern=Pattern.compile("(?i)(?:\\w+)\\s*=\\s*(.*)");
	/**
	 * The value may contain only word characters, spaces and dots, so a value such as "a-b" fails
	 * to match and the field keeps its default.
	 */
	private static Pattern simpleStatusPattern=Pattern.compile("(?i)(?:\\w+)\\s*=\\s*([\\w\\s\\.]+)");
	/**
	 * Matches "VID = abcd, PID = 1234," and captures abcd and 1234. The \W* allows trailing
	 * punctuation.
	 */
	private static Pattern vidpidStatusPatternOld=Pattern.compile("(?i)(?:\\w+)\\s*=\\s*(\\w+),\\s*(?:\\w+)\\s*=\\s*(\\w+)\\W*");
	/**
	 * Matches "VID:PID = abcd:1234" and captures the same two groups, so both formats feed one
	 * setField case.
	 */
	private static Pattern vidpidStatusPatternNew=Pattern.compile("(?i)(?:(?:\\w+\\:\\w+))\\s*=\\s*(\\w+)\\:(\\w+)");
	/**
	 * The key may contain spaces and dashes, which multi-word keys such as "Probe Type" need.
	 */
	private static Pattern complexStatusPattern=Pattern.compile("(?i)(?:[\\w\\s\\-]+)\\s*=\\s*(.*)");

	/**
	 * One table row: a lowercased key prefix, the regex applied to the original-case line, how
	 * many capture groups to copy, and the field id that setField switches on.
	 */
	private static class StatusParse{
		String startsWith;
		Pattern pattern;
		int groups;
		int fieldIndex;
		StatusParse(String startsWith,Pattern pattern,int groups, int index){
			this.startsWith=startsWith.toLowerCase();
			this.pattern=pattern;
			this.groups=groups;
			this.fieldIndex=index;
		}
	}
	
	/**
	 * Field ids used only as switch labels in setField; they need to be distinct but carry no
	 * order.
	 */
	private static final int INDEX_FIELD = 1;
	private static final int MANUFACTURER_FIELD = 2;
	private static final int DESCRIPTION_FIELD = 3;
	private static final int PATH_FIELD = 4;
	private static final int VIDPID_FIELD_OLD = 5;
	private static final int JTAG_FIELD = 6;
	private static final int OPEN_FIELD = 7;
	private static final int WIRE_INIT_FIELD = 8;
	private static final int CORES_CONFIGURED_FIELD = 9;
	
	private static final int HAS_SWV_FIELD = 10;
	private static final int HAS_ETM_FIELD = 11;
	private static final int HAS_JTAG_FIELD = 12;
	private static final int HAS_SWD_FIELD = 13;
	private static final int HAS_BOOTCTRL_FIELD = 14;
	
	private static final int PROBE_TYPE_FIELD = 15;
	private static final int PROBE_REF_COUNT_FIELD = 16;
	private static final int CORE_REF_COUNT_FIELD = 17;
	private static final int VIDPID_FIELD_NEW = 18;
	private static final int SERIAL_NUMBER_FIELD = 19;
	
	/**
	 * Each line is tried against every row because the loop does not break. That is how the two
	 * VID rows both get a chance: whichever regex matches the line sets vid and pid.
	 */
	private static final StatusParse[] statusPatterns=new StatusParse[]{
		new StatusParse(INDEX, simpleStatusPattern, 1,INDEX_FIELD),
		new StatusParse(MANUFACTURER, wordsStatusPattern, 1,MANUFACTURER_FIELD),
		new StatusParse(DESCRIPTION, wordsStatusPattern, 1,DESCRIPTION_FIELD),
		new StatusParse(PATH, wordsStatusPattern, 1,PATH_FIELD),
		new StatusParse(VID, vidpidStatusPatternOld, 2,VIDPID_FIELD_OLD),
		new StatusParse(VID, vidpidStatusPatternNew, 2,VIDPID_FIELD_NEW),
		new StatusParse(IS_OPEN, simpleStatusPattern, 1, OPEN_FIELD),
		new StatusParse(WIRE_INITIALIZED, simpleStatusPattern, 1, WIRE_INIT_FIELD),
		new StatusParse(WIRE_PROTOCOL, simpleStatusPattern, 1, JTAG_FIELD),
		new StatusParse(CORES_CONFIGURED, simpleStatusPattern, 1, CORES_CONFIGURED_FIELD),
		new StatusParse(HAS_SWV, simpleStatusPattern, 1, HAS_SWV_FIELD),
		new StatusParse(HAS_ETM, simpleStatusPattern, 1, HAS_ETM_FIELD),
		new StatusParse(HAS_JTAG, simpleStatusPattern, 1, HAS_JTAG_FIELD),
		new StatusParse(HAS_SWD, simpleStatusPattern, 1, HAS_SWD_FIELD),
		new StatusParse(HAS_BOOTCTRL, simpleStatusPattern, 1, HAS_BOOTCTRL_FIELD),
		new StatusParse(PROBE_TYPE, complexStatusPattern, 1,  PROBE_TYPE_FIELD),
		new StatusParse(PROBE_REF_COUNT, complexStatusPattern, 1,  PROBE_REF_COUNT_FIELD),
		new StatusParse(CORE_REF_COUNT, simpleStatusPattern, 1,  CORE_REF_COUNT_FIELD),
		new StatusParse(SERIAL_NUMBER, complexStatusPattern, 1,  SERIAL_NUMBER_FIELD),		
	};
	
	/**
	 * Returns an empty array for empty input. Probes appear in the order of their Index lines.
	 */
	public static RedlinkProbeStatus[] parse(String[] lines){
		ArrayList<RedlinkProbeStatus> status=new ArrayList<RedlinkProbeStatus>();
		RedlinkProbeStatus probeStatus=null;
		for (String line:lines){
			// Trimming before both the prefix test and the regex lets indented lines match, since
			// the patterns are anchored by matches().
			String rawLine=line.trim();
			line=rawLine.toLowerCase();
			for (StatusParse statusPattern:statusPatterns){
				if (line.startsWith(statusPattern.startsWith)){
					// A new object is created even if the Index regex then fails, in which case
					// its index stays 0.
					if (statusPattern.fieldIndex==INDEX_FIELD){
						probeStatus=new RedlinkProbeStatus();
						status.add(probeStatus);
					}
					// Matching the original-case line keeps values such as descriptions and
					// serials in their reported case.
					Matcher m=statusPattern.pattern.matcher(rawLine);
					if (m.matches()){
						// The elements array has one slot per capture group: 2 for the VID rows, 1
						// for all others.
						String[] elements=new String[statusPattern.groups];
						for (int j=0;j<statusPattern.groups;j++){
							elements[j]=m.group(j+1);
						}
						probeStatus.setField(statusPattern.fieldIndex, elements);
						// Runs right after the description is stored because the capability check
						// reads it.
						if (statusPattern.fieldIndex==DESCRIPTION_FIELD){
							probeStatus.parseProbeCapabilities();
						}
					}
					
				}
			}
		}
		return status.toArray(new RedlinkProbeStatus[status.size()]);
	}	
		
	
	/**
	 * For MCU-Link probes, analog data collection is assumed to be available unless the
	 * description carries a three digit hex capability code ("rXXX") with bit 0x20 set.
	 */
	private void parseProbeCapabilities() {
		
		if (isMCULink()){
			canCollectAnalogData = true;

			// Needs the letter r followed by exactly three uppercase hex digits as a separate
			// word. For example, "r0DF" gives 0xDF = 223, and 223 & 0x20 = 0, so the flag stays
			// true. "r0FF" gives 255, and 255 & 0x20 = 0x20, so the flag becomes false.
			Pattern capabilitiesPattern = Pattern.compile(".*\\br([0-9A-F]{3})\\b.*");
			Matcher capabilitiesMatcher = capabilitiesPattern.matcher(getDescription());
			// Only the first such code in the description is used.
			if (capabilitiesMatcher.find() && capabilitiesMatcher.groupCount()>0){
				String capabilitiesStr = capabilitiesMatcher.group(1);
				int capabilities = Integer.parseInt(capabilitiesStr,16);
				canCollectAnalogData = (capabilities&0x020)==0;
			}
		}	
			
		
	}
	private boolean hasSSWV=false;
	private boolean hasETM=false;
	private boolean hasJTAG=false;
	private boolean hasSWD=false;
	private boolean hasBOOTCTRL=false;
	
	private String probeType;
	private int probeRefCount;
	/**
	 * Stays -1 when no CoreReferenceCount line is seen, while probeRefCount defaults to 0.
	 */
	private int coreRefCount = -1;
	private String serialNumber = ""; //$NON-NLS-1$

	private boolean canCollectAnalogData;
	
	
	public String getDescription() {
		return description;
	}
	public int getIndex() {
		return index;
	}
	public String getManufacturer() {
		return manufacturer;
	}
	public String getPath() {
		return path;
	}
	public String getPid() {
		return pid;
	}
	public int getCoreRefCount() {
		return coreRefCount;
	}
	public int getProbeRefCount() {
		return probeRefCount;
	}
	public String getProbeType() {
		return probeType;
	}
	public String getVid() {
		return vid;
	}

	public boolean hasETM() {
		return hasETM;
	}
	public boolean hasJTAG() {
		return hasJTAG;
	}
	public boolean hasSSWV() {
		return hasSSWV;
	}
	public boolean hasSWD(){
		return hasSWD;
	}
	
	public boolean hasBOOTCTRL() {
		return hasBOOTCTRL;
	}
	
	/**
	 * @return the coresConfigured
	 */
	public boolean isCoresConfigured() {
		return coresConfigured;
	}
	public boolean isJtag() {
		return isJtag;
	}
	public boolean isOpen() {
		return isOpen;
	}
	
	/**
	 * The whole type must equal CMSISDAP or CMSIS-DAP, ignoring case; a type that merely contains
	 * one of them returns false. A probe with no type line returns false.
	 */
	public boolean isCMSIS_DAP() {
		String type=getProbeType();
		if (type!=null){
			Matcher m = CMSIS_DAP_PROBE.matcher(type);
			return m.matches();					
		}
		return false;
	}
	
	/**
	 * Case-sensitive test on the description, like isLPCLink2.
	 */
	public boolean isMCULink() {
		return getDescription().contains("MCU-LINK"); //$NON-NLS-1$
	}

	public boolean isLPCLink2() {
		return getDescription().contains("LPC-LINK2"); //$NON-NLS-1$
	}
	
	/**
	 * Lowercases first, so any letter case matches, and it covers LPC-LINK2 descriptions too.
	 */
	public boolean isLPCLinkX() {
		return (getDescription().toLowerCase().contains("lpc-link")); //$NON-NLS-1$
	}
	
	public boolean isWireInit() {
		return wireInit;
	}
	
	public String getSerialNumber() {
		return serialNumber;
	}
	
	public boolean canCollectAnalogData(){
		return canCollectAnalogData;
	}

	private int index;
	private String manufacturer;
	private String description;
	private String path;
	private String vid;
	private String pid;
	private boolean isJtag;
	private boolean isOpen;
	private boolean wireInit;
	private boolean coresConfigured;
	
	private void setField(int fieldIndex,String[] elements){
		// Guards against an empty group array. Non-empty arrays always have the length the table
		// row declares.
		if (elements==null || elements.length<=0) return;
		switch(fieldIndex){
		case VIDPID_FIELD_OLD: 
		case VIDPID_FIELD_NEW:
			vid=elements[0];
			pid=elements[1];
			break;
		case DESCRIPTION_FIELD:
			description=elements[0];
			break;
		case MANUFACTURER_FIELD:
			manufacturer=elements[0];
			break;
		case PATH_FIELD:
			path=elements[0];
			break;
		case INDEX_FIELD:
			try {
				// Integer.decode accepts decimal, 0x or # hex and leading-0 octal, so "0x1" gives
				// 1 and "010" gives 8; any other text gives -1.
				index=Integer.decode(elements[0]);
			}
			catch (NumberFormatException e){
				index=-1;
			}
			break;
		case JTAG_FIELD:
			// Taken from the WireProtocol line: true only when the value is exactly "jtag",
			// ignoring case.
			isJtag="jtag".equalsIgnoreCase(elements[0]);
			break;
		case OPEN_FIELD:
			// Boolean.parseBoolean gives true only for "true" in any case; every other value,
			// including "1", gives false.
			isOpen=Boolean.parseBoolean(elements[0]);
			break;
		case WIRE_INIT_FIELD:
			wireInit=Boolean.parseBoolean(elements[0]);
			break;
		case CORES_CONFIGURED_FIELD:
			coresConfigured=Boolean.parseBoolean(elements[0]);
			break;
		case HAS_SWV_FIELD:
			hasSSWV=Boolean.parseBoolean(elements[0]);
			break;
		case HAS_ETM_FIELD:
			hasETM=Boolean.parseBoolean(elements[0]);
			break;
		case HAS_JTAG_FIELD:
			hasJTAG=Boolean.parseBoolean(elements[0]);
			break;
		case HAS_SWD_FIELD:
			hasSWD=Boolean.parseBoolean(elements[0]);
			break;
		case HAS_BOOTCTRL_FIELD:
			hasBOOTCTRL=Boolean.parseBoolean(elements[0]);
			break;
		case PROBE_TYPE_FIELD:
			probeType=elements[0];
			break;
		case PROBE_REF_COUNT_FIELD:
			// This decode and the one for coreRefCount have no catch, so a malformed value throws
			// NumberFormatException out of parse.
			probeRefCount=Integer.decode(elements[0]);
			break;
		case CORE_REF_COUNT_FIELD:
			coreRefCount=Integer.decode(elements[0]);
			break;
		case SERIAL_NUMBER_FIELD:
			serialNumber=elements[0];
			break;
		}
	}
	
	@Override
	public String toString(){
		// Null fields print as "null". Only hasJTAG is shown among the capability flags.
		return String.format("Index %d: %s, %s, %s, vid=%s pid=%s %s %s probe_ref_count=%d core_ref_count=%d", //$NON-NLS-1$
				index,
				description,
				manufacturer,
				path,
				vid,
				pid,
				hasJTAG?"hasJTAG":"noJTAG", //$NON-NLS-1$ //$NON-NLS-2$
				probeType,
				probeRefCount,
				coreRefCount
		);
	}
}
