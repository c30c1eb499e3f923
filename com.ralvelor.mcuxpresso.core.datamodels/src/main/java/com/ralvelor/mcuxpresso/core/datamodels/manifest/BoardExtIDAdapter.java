/*
 * A JAXB adapter between a board id string in the XML and a BoardType. Reading wraps the string in
 * a new BoardType that holds only the id, and writing gives back the id of the object.
 */
package com.ralvelor.mcuxpresso.core.datamodels.manifest;

import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.BoardType;

import javax.xml.bind.annotation.adapters.XmlAdapter;

/**
 * Adapter to map the board identifier, which is a string on the XML and an object in Java
 *
 */
public class BoardExtIDAdapter extends XmlAdapter<String, BoardType> {

	@Override
	public BoardType unmarshal(String v) throws Exception {
		// Only the id is taken from the XML string; the manifest replaces this object with the
		// board it names once the whole manifest is read.
		BoardType result = new BoardType();
		result.setId(v);
		return result;
	}

	@Override
	public String marshal(BoardType v) throws Exception {
		// A null board gives a null string, so no id is written for it.
		if (v != null) {
			return v.getId();
		}
		return null;
	}
}
