package com.ralvelor.mcuxpresso.core.datamodels.manifest;

import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.BoardType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.PackageType;
import com.ralvelor.mcuxpresso.datamodels.generic.types.IGenericSdkBoard;
import com.ralvelor.mcuxpresso.datamodels.generic.types.IGenericSdkPackage;

/**
 * SDK package wrapper
 *
 */
public final class SDKPackageAdapter implements IGenericSdkPackage {

	private final PackageType pack;
	
	public SDKPackageAdapter(PackageType pack) {
		super();
		this.pack = pack;
	}

	/**
	 * Get package identifier
	 * 
	 * @return
	 */
	@Override
	public String getId() {
		return this.pack.getId();
	}

	/**
	 * Get package name
	 * 
	 * @return
	 */
	@Override
	public String getName() {
		return this.pack.getName();
	}

	/**
	 * Convenience method to get a dummy instance of the board based on a package
	 * 
	 * @return
	 */
	public IGenericSdkBoard createDummyBoard() {
		// The dummy board holds this same package object and has no id, name, memories or examples
		// set.
		BoardType dummyBoard = new BoardType();
		dummyBoard.setPackage(this.pack);
		return new SDKBoardAdapter(dummyBoard);
	}
	
	@Override
	public Object getObject() {
		return pack;
	}	

}
