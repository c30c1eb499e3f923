/*
 * Content assist comes entirely from the base proposal provider; nothing is added here.
 */
package com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.ui.contentassist;

public class GNULinkerScriptProposalProvider extends AbstractGNULinkerScriptProposalProvider
{
  
}
