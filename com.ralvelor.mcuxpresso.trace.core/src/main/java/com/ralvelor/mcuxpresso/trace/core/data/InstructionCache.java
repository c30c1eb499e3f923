package com.ralvelor.mcuxpresso.trace.core.data;

import com.ralvelor.mcuxpresso.trace.core.IRam;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.ui.IMemento;

/**This class encases the page caching mechanism used to get memory from target memory as well as some basic file loading and saving.
 */
public class InstructionCache{

	IRam memory;
	/**
	 * Clears the low 10 bits so any address maps to the start of its 1 KiB page. For example,
	 * 0x12345 maps to page 0x12000 at offset 0x345.
	 */
	private static final int mask1k = 0xFFFFFC00;
	private static final int blockSize = 1024;
	private final String TAG_INST_CACHE = "InstructionCache";
	private final String TAG_MEM_BLOCK = "MemoryBlock";
	private final String TAG_ADDRESS = "Address";

	/**
	 * Keys are page-aligned start addresses, values the bytes of one page. A block whose text
	 * fails decoding is stored with a null value, which get treats as uncached.
	 */
	Map<Integer,byte[]> cache = new HashMap<Integer,byte[]>();

	public InstructionCache(IRam memory){
		this.memory = memory;
	}

	/**
	 * A cache built from a memento has no target memory, so get throws for any page not loaded
	 * here.
	 */
	public InstructionCache(IMemento m){

		IMemento icache = m.getChild(TAG_INST_CACHE);
		if(icache==null){
			//no instruction cache found. Where's the RAM access?
			memory = null;
			return;
		}
		for(IMemento b :icache.getChildren(TAG_MEM_BLOCK)){
			Integer address = b.getInteger(TAG_ADDRESS);
			String s = b.getTextData();
			// Blocks lacking an address or text are skipped.
			if(address!=null && s!=null){
				byte bs[] = decodeBytes(s);
				cache.put(address, bs);
			}
		}
	}

	/** Gets bytes from the cache. This will load memory from target into the cache as available.
	 * @param address Address from which to read
	 * @return 4 bytes of the instruction. Caution! Instructions may be 16 bits in length!
	 * @throws IllegalArgumentException if the address is not cached and cannot be read from target memory
	 */
	public byte[] get(int address){
		Integer page1Int = address&mask1k;
		byte[] page1 = cache.get(page1Int);
		byte[] ret = new byte[4];
		if(page1==null){
			if(memory==null){
				throw new IllegalArgumentException("Unable to access address requested as it is not cached and we don't have access to target memory.");
			} else {
				try{
					// blockSize/4 = 256 words, which is exactly one page.
					page1 = memory.readWords(page1Int, blockSize/4);
				}catch(Exception e){
					throw new IllegalArgumentException("Unable to access address requested in target memory. Address = "+String.format("%08x", page1Int)+":"+e.getMessage());
				}
				if(page1!=null)
					cache.put(page1Int, page1);
			}
		}
		int page2offsetInt = address&0x3FF;
		// Offsets 1021 to 1023 leave fewer than 4 bytes in this page. For example, offset 1022
		// takes 2 bytes from this page and 2 from the next.
		if(page2offsetInt>1020){
			// you are asking for a word inside the last three bytes of the page, so read in the next page
			byte[] page2 = get(page1Int+blockSize);
			int arraycopy1len = blockSize-page2offsetInt;
			System.arraycopy(page1, page2offsetInt, ret, 0, arraycopy1len);
			System.arraycopy(page2, 0, ret, arraycopy1len, 4-arraycopy1len);
		} else {
			System.arraycopy(page1, page2offsetInt, ret, 0, 4);
		}
		return ret;
	}

	/**Saves this data to a memento structure. Use CacheFactory to construct an InstructionCache from this data later on
	 * @param m Memento to save to
	 */
	public void save(IMemento m){
		IMemento icache = m.createChild(TAG_INST_CACHE);
		for(Map.Entry<Integer, byte[]> e : cache.entrySet()){
			IMemento b = icache.createChild(TAG_MEM_BLOCK);
			b.putInteger(TAG_ADDRESS, e.getKey());
			// The checksum is always appended, because decodeBytes treats the last two hex digits
			// as the checksum.
			b.putTextData(encodeBytes(e.getValue(), true));
		}
	}


	/**Encodes an array of bytes as a string using hex formatting.
	 * @param bytes Bytes to encode
	 * @param doCheckSum Whether to do a TCP style checksum byte at the end of the string.
	 * @return A string with the byte data
	 */
	public static String encodeBytes(byte[] bytes, boolean doCheckSum){
		StringBuffer sb = new StringBuffer();
		byte checkSum=0;
		for(byte b:bytes){
			int i = b&0xFF;
			// The checksum is the byte sum modulo 256, using signed wrap-around.
			checkSum+=b;
			sb.append(String.format("%02x", i));
		}
		if(doCheckSum){
			// Negation makes all bytes plus the checksum sum to zero modulo 256. For example,
			// bytes 01 02 sum to 3, so the output is "0102fd".
			checkSum*=-1;
			int i = checkSum&0xFF;
			sb.append(String.format("%02x", i));
		}
		return sb.toString();
	}

	/**Decodes a string of bytes from hex format returning an array of the actual bytes. The checksum is validated and truncated when being read.
	 * @param s String to decode
	 * @return A byte[] of the data, or null if there was a formatting / checksum error.
	 */
	public static byte[] decodeBytes(String s){
		byte checkSum=0;
		// Clearing the lowest bit of the length means an odd-length string differs from it and is
		// rejected.
		int bits = s.length()>>1<<1; // this is how we round down to ignore overflow data easily
		if(bits!=s.length()){
			return null;
		}
		// The final two hex digits are the checksum, so the array has one byte less than half the
		// length.
		byte[] ret = new byte[(s.length()>>1)-1]; //additional one byte is for checksum
		for(int i=0;i<s.length()-2;i+=2){
			int iByte = Integer.parseInt(s.substring(i, i+2),16);
			ret[i>>1]=(byte)iByte;
			checkSum+=ret[i>>1];
		}
		int iByte = Integer.parseInt(s.substring(s.length()-2, s.length()),16); //do the checksum
		checkSum+=(byte)iByte;
		// Accepted only if data plus checksum sums to zero modulo 256. Text encoded without a
		// checksum therefore loses its last byte or fails here.
		if(checkSum!=0){
			return null;
		}

		return ret;
	}

}
