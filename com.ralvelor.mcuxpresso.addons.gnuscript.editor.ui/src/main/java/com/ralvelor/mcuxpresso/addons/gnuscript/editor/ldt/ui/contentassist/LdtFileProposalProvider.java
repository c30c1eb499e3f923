/*
 * Content assist for LDT files, with every proposal inherited unchanged from
 * AbstractLdtFileProposalProvider.
 */
package com.ralvelor.mcuxpresso.addons.gnuscript.editor.ldt.ui.contentassist;

public class LdtFileProposalProvider extends AbstractLdtFileProposalProvider {
}
