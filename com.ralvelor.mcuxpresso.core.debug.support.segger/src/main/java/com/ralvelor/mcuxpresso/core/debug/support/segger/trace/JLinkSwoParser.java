/*
 * Ties a J-Link SWO parser to an SWO model through the shared parser base; parse ignores every
 * buffer it receives.
 */
package com.ralvelor.mcuxpresso.core.debug.support.segger.trace;

import com.ralvelor.mcuxpresso.swo.core.model.ISWOModel;
import com.ralvelor.mcuxpresso.swo.core.parsers.swo.AbstractSWOParser;

public class JLinkSwoParser extends AbstractSWOParser {

  public JLinkSwoParser(ISWOModel model) {
    super(model);
  }

  @Override
  public void parse(byte[] buffer) {
  }

}
