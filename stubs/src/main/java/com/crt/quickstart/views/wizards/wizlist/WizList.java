/*
 * Stand-in for the IDE core's com.crt.quickstart.views.wizards.wizlist.WizList (not served by any
 * registry): the list of project wizards offered by the old-style import.
 */
package com.crt.quickstart.views.wizards.wizlist;

public class WizList {
}
