package com.ralvelor.mcuxpresso.core.debug.support.pe.trace;

import com.ralvelor.mcuxpresso.swo.core.model.ISWOModel;
import com.ralvelor.mcuxpresso.swo.core.parsers.swo.AbstractSWOParser;

public class PEMicroSwoParser extends AbstractSWOParser {

	/**
	 * The model goes only to the superclass; this class never reads it.
	 */
	public PEMicroSwoParser(ISWOModel model) {
		super(model);
	}

	@Override
	public void parse(byte[] data) {
		// Incoming data is ignored; this parser does not decode anything.
	}

}
